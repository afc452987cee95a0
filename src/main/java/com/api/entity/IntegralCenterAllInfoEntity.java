/*
 * Groups an IntegralCenterHeadEntity and an IntegralCenterListEntity in one object; both start
 * null.
 */
package com.api.entity;

/**
 * describe:参数实体类
 */

public class IntegralCenterAllInfoEntity  extends BaseUserEntity{
    private IntegralCenterHeadEntity mHeadEntity;
    private IntegralCenterListEntity mListEntity;

    /**
     * The accessors drop the m prefix of the fields: getHeadEntity, setHeadEntity, getListEntity
     * and setListEntity.
     */
    public IntegralCenterHeadEntity getHeadEntity() {
        return mHeadEntity;
    }

    public void setHeadEntity(IntegralCenterHeadEntity mHeadEntity) {
        this.mHeadEntity = mHeadEntity;
    }

    public IntegralCenterListEntity getListEntity() {
        return mListEntity;
    }

    public void setListEntity(IntegralCenterListEntity mListEntity) {
        this.mListEntity = mListEntity;
    }
}
