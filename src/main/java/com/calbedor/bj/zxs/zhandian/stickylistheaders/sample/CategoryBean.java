/*
 * Plain data holder for one category: its id, its name and whether it is selected.
 */
package com.calbedor.bj.zxs.zhandian.stickylistheaders.sample;

public class CategoryBean {

	public long id;
    public String name;
    public boolean isSelected;//是否选中
}
