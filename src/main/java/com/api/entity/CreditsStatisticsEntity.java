/*
 * Carries a response code and a list of BarChartData rows, each pairing a long credits value with
 * a day string and an int month, on top of what BaseUserEntity provides.
 */
package com.api.entity;

import java.util.List;

public class CreditsStatisticsEntity extends BaseUserEntity {

    private String code;
    private List<BarChartData> data;

    public static class BarChartData {
        private long credits;
        private String day;
        private int month;

        public long getCredits() {
            return credits;
        }

        public String getDay() {
            return day;
        }

        public int getMonth() {
            return month;
        }

        public void setCredits(long credits) {
            this.credits = credits;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public void setMonth(int month) {
            this.month = month;
        }

    }

    public String getCode() {
        return code;
    }

    public List<BarChartData> getData() {
        return data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Stores the caller's list reference without copying, so later changes to that list show
     * through getData; data stays null until set.
     */
    public void setData(List<BarChartData> data) {
        this.data = data;
    }


}
