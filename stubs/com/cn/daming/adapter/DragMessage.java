// Stand-in for the com.cn.daming drag-grid library (DragMessage), which no registry serves: one cell of a drag grid.
package com.cn.daming.adapter;

public class DragMessage {

    /** The cell's text. */
    public String msg;
    /** A mark the app may set on the cell. */
    public int flag;
}
