package com.api.entity;

public class ImgListEntity extends NewsListEntity {
}
