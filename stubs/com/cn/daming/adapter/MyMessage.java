// Stand-in for the com.cn.daming drag-grid library (MyMessage), which no registry serves: the cell type the app fills its grids with.
package com.cn.daming.adapter;

public class MyMessage extends DragMessage {
}
