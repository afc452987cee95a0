/*
 * Describes one channel entry. compareTo orders entries by cname and then by name, so sorting
 * groups entries that share a cname. Some fields are public and can be assigned directly as well
 * as through setters. The constructors fill different subsets of fields and route the id values
 * crosswise: an int id lives in field cid, and a String cid lives in field id.
 */
package com.calbedor.bj.zxs.bean;

import java.io.Serializable;

/**
 * 新闻栏目
 *
 */
public class XinWenChannelItem implements Serializable,Comparable{

	/**
	 * Kept fixed so that adding or removing fields does not change the class's serialization
	 * identifier.
	 */
	private static final long serialVersionUID = -6465237897027410019L;

	private String continent;
	/**
	 * Holds the value passed as an int id through setId(int), getId and the seven-argument
	 * constructor, not the String cid.
	 */
	public Integer cid;
	/**
	 * Holds the String passed as cid; getCid and setCid(String) read and write it.
	 */
	public String id;
	public String type;
	public String name;
	public String url;
	/**
	 * An Integer, so it can be null. getOrderId unboxes it to int and throws NullPointerException
	 * if it was never set.
	 */
	public Integer orderId;
	public Integer selected;
	private String cname;
	private String code;
    public String fname;
    public String parentname;
	private String picture;
	public int parent_id;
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

	public String getParentname() {
		return parentname;
	}

	public void setParentname(String parentname) {
		this.parentname = parentname;
	}

	/**
	 * Two setOrderId overloads exist: an int argument picks setOrderId(int), an Integer picks this
	 * one, and both store into the same field.
	 */
	public void setOrderId(Integer orderId) {
		this.orderId = orderId;
	}


    public String getIsDingYue() {
        return isDingYue;
    }

    public void setIsDingYue(String isDingYue) {
        this.isDingYue = isDingYue;
    }

    private String isDingYue;
	public String getCname() {
		return cname;
	}

	public void setCname(String cname) {
		this.cname = cname;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getCpt() {
		return cpt;
	}

	public void setCpt(String cpt) {
		this.cpt = cpt;
	}

	/**
	 * setCid(Integer) writes field cid, whereas setCid(String) writes field id, so the static type
	 * of the argument decides which field changes.
	 */
	public void setCid(Integer cid) {
		this.cid = cid;
	}

	/**
	 * Writes field id, the same field setCid(String) writes, while setId(int) writes cid.
	 */
	public void setId(String id) {
		this.id = id;
	}

	public String cpt;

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

    public String  isHuamei;
    public String  isQiaoXiang;

    public String isCity;

	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

	public int getParent_id() {
		return parent_id;
	}

	public void setParent_id(int parent_id) {
		this.parent_id = parent_id;
	}

    /**
     * Leaves every reference field null and parent_id at 0.
     */
    public XinWenChannelItem() {
    }
    /**
     * Sets only name and cname, the two fields compareTo reads, so entries built this way can be
     * sorted.
     */
    public XinWenChannelItem(String name,String cname) {
    	this.name=name;
    	this.cname=cname;
    }
    public XinWenChannelItem(String cname,String code,String picture,String name, String url, String isCity,
                             String isHuamei,String isQiaoXiang) {
		this.picture=picture;
    	this.name = name;
    	this.url = url;
        this.isCity = isCity;
    	this.isHuamei=isHuamei;
    	this.isQiaoXiang=isQiaoXiang;
    	this.cname=cname;
    	this.code=code;

    }

    /**
     * Same as the eight-argument constructor plus fname; id, cid, type, orderId and selected stay
     * null.
     */
    public XinWenChannelItem(String cname,String code,String picture,String name, String url, String isCity,
                             String isHuamei,String isQiaoXiang,String fname) {
		this.picture=picture;
    	this.name = name;
    	this.url = url;
        this.isCity = isCity;
    	this.isHuamei=isHuamei;
    	this.isQiaoXiang=isQiaoXiang;
    	this.cname=cname;
    	this.code=code;
    	this.fname=fname;
    }

    /**
     * The int parameter id goes into field cid and the String parameter cid into field id,
     * matching getId and getCid; orderId and selected are boxed from int. Example: arguments (3,
     * "news", "x", ...) give getId()==3 and getCid()=="x".
     */
    public XinWenChannelItem(int id,String type, String cid, String url, String name, int orderId, int selected) {
        this.cid = id;
        this.type = type;
        this.url = url;
        this.name = name;
        this.id = cid;
        this.orderId = orderId;
        this.selected = selected;
    }

	public String getPicture() {
		return picture;
	}

	public void setPicture(String picture) {
		this.picture = picture;
	}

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

    public int getOrderId() {
        return orderId;
    }

    /**
     * Returns the Integer as is, so unlike getOrderId it gives null rather than throwing when
     * unset.
     */
    public Integer getSelected() {
        return selected;
    }

    public void setId(int id) {
        this.cid = id;
    }

    public void setCid(String cid) {
        this.id = cid;
    }

    public void setName(String name) {
        this.name = name;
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



    @Override
    public String toString() {
        // Prints name, selected, cname, fname and parentname; a null reference shows as null.
        return "XinWenChannelItem{" +
                "name='" + name + '\'' +
                ", selected=" + selected +
                ", cname='" + cname + '\'' +
                ", fname='" + fname + '\'' +
                ", parentname='" + parentname + '\'' +
                '}';
    }

    @Override
    public int compareTo(Object o) {
        // o must be a XinWenChannelItem, or the cast throws ClassCastException. Both cname values
        // must be non-null, and both names too when the cnames tie.
        XinWenChannelItem p = (XinWenChannelItem) o;
        // Example: cname "A" against "B" gives a negative number. With equal cnames "A", the names
        // "x" and "y" decide, again negative.
        int num = cname.compareTo(p.cname);
        if(num == 0){
            num = name.compareTo(p.name);
        }
        return num;
    }
}
