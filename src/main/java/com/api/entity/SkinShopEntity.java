package com.api.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A group of the skin shop: its title and the skins in it.
 */
public class SkinShopEntity implements Serializable {
    private String name;
    private List<SkinInfoEntity> list;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<SkinInfoEntity> getList() {
        return list;
    }

    public void setList(List<SkinInfoEntity> list) {
        this.list = list;
    }
}
