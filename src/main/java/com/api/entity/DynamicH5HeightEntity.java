/*
 * Record of a height for each item id, with a boxed database id that may be null and a primitive
 * height that defaults to 0.
 */
package com.api.entity;

public class DynamicH5HeightEntity {
    private Long id; // 数据库主键id
    private String itemId;
    private int itemHeight;

    /**
     * The full constructor sets all three fields; the empty one leaves id and itemId null and
     * itemHeight at 0.
     */
    public DynamicH5HeightEntity(Long id, String itemId, int itemHeight) {
        this.id = id;
        this.itemId = itemId;
        this.itemHeight = itemHeight;
    }

    public DynamicH5HeightEntity() {
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public int getItemHeight() {
        return itemHeight;
    }

    public void setItemHeight(int itemHeight) {
        this.itemHeight = itemHeight;
    }


    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
