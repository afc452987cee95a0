/*
 * Data holder for one station row shown by DishesAdapter, filled either field by field or through
 * one of three constructors that each set a different subset of fields. Identity is split across
 * two fields whose names are crossed in the accessors: getId and setId(int) use the Integer cid,
 * while getCid and setCid(String) use the String id. The public parent_id and parentname fields
 * drive the list's grouping, and isDingYue decides how the subscribe button looks.
 */
package com.calbedor.bj.zxs.zhandian.stickylistheaders.sample;

public class DishBean {
	private static final long serialVersionUID = -6465237897027410019L;
	private String continent;
	public String name;
	public String type;
	public String id;
	public String cpt;
	private String picture;
	public String url;
	private String code;
	public Integer cid;
	private String cname;
	private String isDingYue;
	public String isCity;
	public String isHuamei;
	public String isQiaoXiang;
	private String fname;
	/**
	 * DishesAdapter.getHeaderId returns this value, so rows with the same parent_id fall under one
	 * sticky header whose title is parentname.
	 */
	public int parent_id;//父类Id
	public String parentname;//父类Name
	public Integer orderId;
	public Integer selected;

	public String getContinent() {
		return continent;
	}

	public void setContinent(String continent) {
		this.continent = continent;
	}
	public String getFname() {
		return fname;
	}
	public void setFname(String fname) {
		this.fname = fname;
	}
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}

	public String getCname() {
		return cname;
	}
	public void setCname(String cname) {
		this.cname = cname;
	}

	public String getPicture() {
		return picture;
	}
	public void setPicture(String picture) {
		this.picture = picture;
	}
	public String getCpt() {
		return cpt;
	}
	public void setCpt(String cpt) {
		this.cpt = cpt;
	}
	/**
	 * Unlike setCid(String), which writes the String id field, this overload writes the Integer
	 * cid field directly.
	 */
	public void setCid(Integer cid) {
		this.cid = cid;
	}

	/**
	 * Writes the String id field; setId(int) below writes cid instead.
	 */
	public void setId(String id) {
		this.id = id;
	}
	public String getIsQiaoXiang() {
		return isQiaoXiang;
	}

	public void setIsQiaoXiang(String isQiaoXiang) {
		this.isQiaoXiang = isQiaoXiang;
	}

	public String getIsHuamei() {
		return isHuamei;
	}

	public void setIsHuamei(String isHuamei) {
		this.isHuamei = isHuamei;
	}

	public String getIsCity() {
		return isCity;
	}

	public void setIsCity(String isCity) {
		this.isCity = isCity;
	}

	public static long getSerialVersionUID() {
		return serialVersionUID;
	}
	
	public int getParent_id() {
		return parent_id;
	}

	public void setParent_id(int parent_id) {
		this.parent_id = parent_id;
	}
	
	public String getIsDingYue() {
		return isDingYue;
	}

	public void setIsDingYue(String isDingYue) {
		this.isDingYue = isDingYue;
	}

	public String getParentname() {
		return parentname;
	}

	public void setParentname(String parentname) {
		this.parentname = parentname;
	}

	public DishBean(){}
	/**
	 * Leaves cid, orderId and selected null and parent_id 0, so getId and getOrderId throw
	 * NullPointerException on unboxing for an object built this way.
	 */
	public DishBean(String cname, String code,  String picture, String name, String url, String isCity, String isHuamei, String isQiaoXiang){
		this.picture = picture;
		this.name = name;
		this.url = url;
		this.isCity= isCity;
		this.isHuamei = isHuamei;
		this.isQiaoXiang = isQiaoXiang;

		this.cname = cname;
		this.code = code;

	}
	/**
	 * Same as the eight-argument constructor, with fname also set.
	 */
	public DishBean(String cname, String code, String picture, String name, String url, String isCity, String isHuamei, String isQiaoXiang, String fname){
		this.picture = picture;
		this.name = name;
		this.url = url;
		this.isCity= isCity;
		this.isHuamei = isHuamei;
		this.isQiaoXiang = isQiaoXiang;

		this.cname = cname;
		this.code = code;

		this.fname = fname;
	}

	// the int id is stored in cid and the string cid in id
	public DishBean(int id, String type, String cid, String url, String name,
					int orderId, int selected) {
		this.cid = id ;
		this.type = type;
		this.url = url;
		this.name = name;
		this.id = cid ;
		this.orderId = orderId;
		this.selected = selected;
	}

	/**
	 * Unboxes cid, so cid must be set first, for example by the seven-argument constructor or
	 * setId(int).
	 */
	public int getId() {
		return cid;
	}
	public String getCid() {
		return id;
	}

	public String getName() {
		return name;
	}


	public String getType() {
		return type;
	}
	public String getUrl() {
		return url;
	}

	/**
	 * Unboxes orderId, which stays null unless set by the seven-argument constructor or
	 * setOrderId.
	 */
	public int getOrderId() {
		return orderId;
	}

	public Integer getSelected() {
		return selected;
	}

	public void setId(int mId) {
		this.cid  = mId;
	}
	public void setCid(String cid) {
		this.id = cid;
	}

	public void setName(String mName) {
		this.name = mName;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setType(String type) {
		this.type = type;
	}
	public void setOrderId(int orderId) {
		this.orderId = orderId;
	}

    public void setSelected(Integer selected) {
		this.selected = selected;
	}
	/**
	 * Reports only continent and name; all other fields are left out.
	 */
	@Override
	public String toString() {
		return "DishBean{ continent='" + continent + '\'' +
				", name='" + name + '\'' +
				'}';
	}
}
