/*
 * Groups a list of ConCernEntity items under one group that has a code, a type, a display name, a
 * colour and a selection flag. The group owns its subList: setSubList copies the given items into
 * it, while getSubList hands out that same list. dealHMData reorders a caller's list in place by
 * continent code. isHuaMei tells whether this group's code is "osmedia".
 */
package com.api.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ConcernGroupEntity implements Serializable {
    /**
     * Fixed serial version, so instances written through Serializable stay readable as long as the
     * fields stay compatible.
     */
    private static final long serialVersionUID = -2178502711120522824L;

    private String name;
    private String code;
    private String cnsMediaType;
    private String fname;
    private String vColor;
    /**
     * Created once and never replaced, so a reference returned by getSubList stays valid across
     * setSubList calls.
     */
    private List<ConCernEntity> subList = new ArrayList<>();
    private boolean select;

    /**
     * 华媒数据排序
     */
    public void dealHMData(List<ConCernEntity> cEs) {
        // Puts each item into a bucket by its continent code, then clears the list and refills it
        // bucket by bucket. The order of items within a bucket is kept, and the list passed in
        // must be modifiable.
        List<ConCernEntity> bmzList = new ArrayList<>();
        List<ConCernEntity> dyzList = new ArrayList<>();
        List<ConCernEntity> fzList = new ArrayList<>();
        List<ConCernEntity> njzList = new ArrayList<>();
        List<ConCernEntity> nmzList = new ArrayList<>();
        List<ConCernEntity> ozList = new ArrayList<>();
        List<ConCernEntity> yzList = new ArrayList<>();
        for (ConCernEntity entity : cEs) {
            if ("bmz".equals(entity.getContinent())) {
                bmzList.add(entity);
            } else if ("dyz".equals(entity.getContinent())) {
                dyzList.add(entity);
            } else if ("fz".equals(entity.getContinent())) {
                fzList.add(entity);
            } else if ("njz".equals(entity.getContinent())) {
                njzList.add(entity);
            } else if ("nmz".equals(entity.getContinent())) {
                nmzList.add(entity);
            } else if ("oz".equals(entity.getContinent())) {
                ozList.add(entity);
            } else if ("yz".equals(entity.getContinent())) {
                yzList.add(entity);
            }
        }
//        清除原数据
        cEs.clear();

        // The refill order is bmz, dyz, fz, njz, nmz, oz, yz. Items whose continent matches none
        // of these, including null, are dropped, so [yz A, bmz B, other C, yz D] becomes [B, A,
        // D].
        cEs.addAll(bmzList);
        cEs.addAll(dyzList);
        cEs.addAll(fzList);
        cEs.addAll(njzList);
        cEs.addAll(nmzList);
        cEs.addAll(ozList);
        cEs.addAll(yzList);
    }

    public String getCnsMediaType() {
        return cnsMediaType;
    }

    public String getCode() {
        return code;
    }

    public String getFname() {
        return fname;
    }

    public String getName() {
        return name;
    }

    public List<ConCernEntity> getSubList() {
        return subList;
    }

    public String getvColor() {
        return vColor;
    }

    public boolean isHuaMei() {
        // The constant comes first in equals, so a null code gives false rather than an exception.
        return "osmedia".equals(code);
    }

    public boolean isSelect() {
        return select;
    }

    public void setCnsMediaType(String cnsMediaType) {
        this.cnsMediaType = cnsMediaType;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setSubList(List<ConCernEntity> subList) {
        // Copies the items, so later changes to the argument do not reach this group.
        this.subList.clear();
        this.subList.addAll(subList);
    }

    public void setvColor(String vColor) {
        this.vColor = vColor;
    }

}
