/*
 * Holds one line as a NormalLine or MosaicLine type plus the PointInfo objects added to it, in
 * order. getPoints returns the live list, so changes made through it alter this line.
 */
package com.calbedor.bj.zxs.view;

import java.util.ArrayList;
import java.util.List;

/**
 * 马赛克参数
 */

public class LineInfo {
    public enum LineType{
        NormalLine, MosaicLine;
    }
    private List<PointInfo> points = new ArrayList<>();
    private LineType type;

    public LineInfo(LineType type){
        this.type = type;
    }

    public void addPoint(PointInfo pi){
        points.add(pi);
    }

    public List<PointInfo> getPoints(){
        return points;
    }

    public LineType getType(){
        return type;
    }
}
