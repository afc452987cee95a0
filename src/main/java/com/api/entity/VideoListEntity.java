package com.api.entity;

public class VideoListEntity extends NewsListEntity {
}
