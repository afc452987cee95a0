/*
 * Holds credits as text, starting empty rather than null, and an undoneOrder flag; the class has
 * only getters.
 */
package com.api.entity;

/**
 * describe:获取信息，判断是否可以注销
 */

public class CancellationInfoEntity extends BaseUserEntity {
    private String credits = "";
    private boolean undoneOrder;

    public String getCredits() {
        return credits;
    }

    public boolean isUndoneOrder() {
        return undoneOrder;
    }
}
