/*
 * Declares three channel kinds, NORMAL, SUB and SECONDARY, in that ordinal order.
 */
package com.api.entity;

public enum ChannelType {
    NORMAL, SUB, SECONDARY;

}
