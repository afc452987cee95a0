package com.api.entity;

import java.io.Serializable;

public class PointsActionHistoryEntity implements Serializable {
    private Long dbId;
    private String id;
    private String type;

    public PointsActionHistoryEntity() {
    }

    public PointsActionHistoryEntity(Long dbId, String id, String type) {
        this.dbId = dbId;
        this.id = id;
        this.type = type;
    }

    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
