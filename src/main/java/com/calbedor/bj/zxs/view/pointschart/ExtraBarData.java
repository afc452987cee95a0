package com.calbedor.bj.zxs.view.pointschart;

/**
 * What a bar of the points chart stands for: the date range it covers (the list reloads for it when
 * the bar is tapped) and the date and points texts shown for it.
 */
public class ExtraBarData {
    private String startDate = "";
    private String endDate = "";
    private String dateText = "";
    private String pointsText = "";

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getDateText() {
        return dateText;
    }

    public void setDateText(String dateText) {
        this.dateText = dateText;
    }

    public String getPointsText() {
        return pointsText;
    }

    public void setPointsText(String pointsText) {
        this.pointsText = pointsText;
    }
}
