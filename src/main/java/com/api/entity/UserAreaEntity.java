/*
 * Pairs a section title with the CityEntity items listed under it in an area search; the
 * constructor and setList store the given list reference itself, not a copy.
 */
package com.api.entity;

import java.util.List;

/**
 * des:区域搜索的实体类
 */
public class UserAreaEntity {
    private String title;
    private List<CityEntity> list;

    public UserAreaEntity(String title, List<CityEntity> list) {
        this.title = title;
        this.list = list;
    }

    public List<CityEntity> getList() {
        return list;
    }

    public String getTitle() {
        return title;
    }

    public void setList(List<CityEntity> list) {
        this.list = list;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
