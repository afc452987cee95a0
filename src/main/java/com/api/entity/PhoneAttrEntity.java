package com.api.entity;

import java.io.Serializable;
import java.util.List;

public class PhoneAttrEntity implements Serializable {
    private List<AllEntity> common;
    private List<AllEntity> all;
    private String title;

    public List<AllEntity> getCommon() {
        return common;
    }

    public void setCommon(List<AllEntity> common) {
        this.common = common;
    }

    public List<AllEntity> getAll() {
        return all;
    }

    public void setAll(List<AllEntity> all) {
        this.all = all;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public static class AllEntity implements Serializable {
        private String name;
        private String code;
        private String initial;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getInitial() {
            return initial;
        }

        public void setInitial(String initial) {
            this.initial = initial;
        }
    }
}
