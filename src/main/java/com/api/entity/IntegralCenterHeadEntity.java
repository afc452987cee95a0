/*
 * Holds credits as a long starting at 0, not as a String.
 */
package com.api.entity;

/**
 * describe:当前积分
 */

public class IntegralCenterHeadEntity extends BaseUserEntity{
    private long credits;

    public long getCredits() {
        return credits;
    }

    public void setCredits(long credits) {
        this.credits = credits;
    }
}
