package com.api.entity;

import java.io.Serializable;
import java.util.List;

public class PhoneAttrEntity implements Serializable {
    private String title;
    private List<AllEntity.CountriesEntity> common;
    private List<AllEntity> all;

    public List<AllEntity.CountriesEntity> getCommon() {
        return common;
    }

    public void setCommon(List<AllEntity.CountriesEntity> common) {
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
        private String initials;
        private List<CountriesEntity> countries;

        public String getInitials() {
            return initials;
        }

        public void setInitials(String initials) {
            this.initials = initials;
        }

        public List<CountriesEntity> getCountries() {
            return countries;
        }

        public void setCountries(List<CountriesEntity> countries) {
            this.countries = countries;
        }

        public static class CountriesEntity implements Serializable {
            private String code;
            private String country;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getCountry() {
                return country;
            }

            public void setCountry(String country) {
                this.country = country;
            }
        }
    }
}
