/*
 * Serializable news item with only public String fields, all null until assigned, and no accessors
 * or checks.
 */
package com.api.entity;

import java.io.Serializable;

/**
 * 功能：活动滚图下新闻实体类
 */

public class CnsProductPastNewsEntity implements Serializable {

    public String title;
    public String pubtime;
    public String level;
    public String id;
    public String classify;
    public String showType;
    public String picture;
    public String inTopicList;
}
