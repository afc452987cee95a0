package com.api.entity;

/**
 * 用户信息;
 */


public class UserInfoEntity {

}
