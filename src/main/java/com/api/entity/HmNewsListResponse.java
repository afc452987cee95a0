package com.api.entity;

/**
 * describe:华美
 */

public class HmNewsListResponse extends BaseEntity<HmNewListTopEntity> {


}
