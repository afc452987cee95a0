/*
 * Serializable record with three name strings, a code, a save timestamp in epoch milliseconds and
 * a nullable boxed database id, filled by either constructor or by setters.
 */
package com.api.entity;

import java.io.Serializable;

public class ChangeCityHistoryEntity  implements Serializable {
    private static final long serialVersionUID = -642055254135126332L;
    private        String    fname    = "";//名称
    private        String    name    = "";//名称
    private        String    cname  = "";
    private   String    code="";
    /**
     * Defaults to the creation time in epoch milliseconds; the full constructor overwrites it with
     * the value passed in.
     */
    private long savetime=System.currentTimeMillis();
    /**
     * Boxed Long so it can stay null; the no-argument constructor leaves it null.
     */
    private Long dbId;

    /**
     * Copies every argument as given, including nulls, so the empty-string defaults do not hold
     * for values passed here.
     */
    public ChangeCityHistoryEntity(Long id, String fname, String name, String cname,long savetime,
                                   String code) {
        super();
        this.dbId = id;
        this.fname = fname;
        this.name=name;
        this.cname=cname;
        this.savetime=savetime;
        this.code=code;
    }
    public String getCname() {
        return cname;
    }

    public String getCode(){
        return code;
    }
    public Long getDbId() {
        return dbId;
    }

    public String getFname() {
        return fname;
    }

    public String getName() {
        return name;
    }

    public long getSavetime() {
        return savetime;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSavetime(long savetime) {
        this.savetime = savetime;
    }

    public ChangeCityHistoryEntity() {
        // Resets savetime and code, repeating what the field initialisers already did.
        savetime=System.currentTimeMillis();
        code="";
    }




}
