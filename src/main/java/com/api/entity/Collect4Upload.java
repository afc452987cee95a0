/*
 * Plain record for an article entry with a database key, an article id, classify, curtime and an
 * isEcns flag. It has a full constructor, an empty one, and getters and setters.
 */
package com.api.entity;

public class Collect4Upload {
    /**
     * A boxed Long, so it may be null, unlike the primitive isEcns.
     */
    private Long dbId; // 数据库主键id

    private String id;//	文章id

    private String classify;	//文章类别

    private String curtime;


    private boolean isEcns;


    public Collect4Upload(Long dbId, String id, String classify, String curtime, boolean isEcns) {
        this.dbId = dbId;
        this.id = id;
        this.classify = classify;
        this.curtime = curtime;
        this.isEcns = isEcns;
    }

    public Collect4Upload() {
    }

    public String getCurtime() {
        return curtime;
    }

    public void setCurtime(String curtime) {
        this.curtime = curtime;
    }

    public String getClassify() {
        return classify;
    }

    public void setClassify(String classify) {
        this.classify = classify;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Prints only id and classify; dbId, curtime and isEcns are left out.
     */
    @Override
    public String toString() {
        return "Collect4Upload{" +
                "id='" + id + '\'' +
                ", classify='" + classify + '\'' +
                '}';
    }

    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    /**
     * The getter is named getIsEcns rather than isEcns, and it pairs with setIsEcns.
     */
    public boolean getIsEcns() {
        return this.isEcns;
    }

    public void setIsEcns(boolean isEcns) {
        this.isEcns = isEcns;
    }


}
