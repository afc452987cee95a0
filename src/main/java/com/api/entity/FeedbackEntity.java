/*
 * Describes one feedback category row for a multi-type list: a category name that defaults to
 * empty, optional subcategory strings and a selected flag.
 */
package com.api.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class FeedbackEntity implements MultiItemEntity {
    private String category = "";
    private List<String> subCategory;
    private boolean isParent = true;
    private boolean isSelected;

    public String getCategory() {
        return category;
    }

    /**
     * Maps the parent flag to an item type: 0 for parent rows, which is the default since isParent
     * starts true, and 1 once setParent(false) has been called.
     */
    @Override
    public int getItemType() {
        if (isParent) {
            return 0;
        } else {
            return 1;
        }
    }

    public List<String> getSubCategory() {
        return subCategory;
    }

    public boolean isParent() {
        return isParent;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setParent(boolean parent) {
        isParent = parent;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSubCategory(List<String> subCategory) {
        this.subCategory = subCategory;
    }
}
