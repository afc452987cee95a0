/*
 * One task row with code, name, credits, counts and completion state, all kept as Strings with
 * getters and setters.
 */
package com.api.entity;

/**
 * describe:积分子项实体类
 */

public class IntegralCenterItemEntity {
    /**
     * Six fields start as empty strings, so reading them gives null only if a setter stores null;
     * condition has no default and starts null.
     */
    private String taskCode = "";
    private String credits = "";
    /**
     * totalNum and completedNum are numbers in text form, so parse them before comparing, since
     * "10" sorts before "9" as text.
     */
    private String totalNum = "";
    private String taskName = "";
    /**
     * completed is a String, not a boolean.
     */
    private String completed = "";
    private String completedNum = "";
    private String condition;

    public String getTaskCode() {
        return taskCode;
    }

    public void setTaskCode(String taskCode) {
        this.taskCode = taskCode;
    }

    public String getCredits() {
        return credits;
    }

    public void setCredits(String credits) {
        this.credits = credits;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getCompleted() {
        return completed;
    }

    public void setCompleted(String completed) {
        this.completed = completed;
    }

    public String getCompletedNum() {
        return completedNum;
    }

    public void setCompletedNum(String completedNum) {
        this.completedNum = completedNum;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }
}
