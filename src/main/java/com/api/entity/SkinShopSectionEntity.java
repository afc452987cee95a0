/*
 * Wraps a SkinInfoEntity as an item row of a sectioned list, or makes a header row that carries
 * only text, and sorts item rows into two view types.
 */
package com.api.entity;

import com.chad.library.adapter.base.entity.SectionMultiEntity;

/**
 * 换肤商城SectionEntity ;
 */


public class SkinShopSectionEntity extends SectionMultiEntity<SkinInfoEntity> {

    private SkinInfoEntity skinInfo;

    public static  final int DEFAULT = 1; //默认效果
    public static  final int NORMAL = 2;  //普通效果

    public SkinShopSectionEntity(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public SkinShopSectionEntity(SkinInfoEntity skinInfo) {
        super(skinInfo);
        this.skinInfo = skinInfo;
    }

    @Override
    public int getItemType() {
        // Case-sensitive: only yes gives DEFAULT; YES, empty or null gives NORMAL.
        return "yes".equals(skinInfo.getDefault()) ?  DEFAULT : NORMAL;
    }

    public SkinInfoEntity getSkinInfo(){
        return this.skinInfo;
    };

}
