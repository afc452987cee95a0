/*
 * Wraps a list of IntegralCenterItemEntity rows; the list is stored and returned by reference and
 * is null until set.
 */
package com.api.entity;

import java.util.List;

/**
 * describe:积分列表实体类
 */

public class IntegralCenterListEntity extends BaseUserEntity{
    private List<IntegralCenterItemEntity> list;

    public List<IntegralCenterItemEntity> getList() {
        return list;
    }

    public void setList(List<IntegralCenterItemEntity> list) {
        this.list = list;
    }
}
