/*
 * Declares five private String fields, without accessors or any other methods.
 */
package com.api.entity;

/**
 * 阅读记录
 */

public class ReadHistoryEntity {

    private String
            titleName,
            titleFname,
            id,
            title,
            freshTime;

}
