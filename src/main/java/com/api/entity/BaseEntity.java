/*
 * Common reply envelope: ResultFilter treats msgcode 0 as success and returns data, and throws for
 * any other code.
 */
package com.api.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * describe:接口返回的基础结构
 */

public class BaseEntity<T> implements Serializable {
    @SerializedName("msgcode")
    public int msgcode;
    @SerializedName("message")
    public String message;
    @SerializedName("data")
    public T data;
}
