/*
 * Holds one sub-channel entry, with name, type, icon, share text and picture, summaries, a
 * background picture, and two optional nested holders for column data. Only order has a setter;
 * the other fields are read-only here and null unless assigned.
 */
package com.api.entity;

public class NewsSubChannelEntity  {

    private String icon;

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    /**
     * Plain int, 0 until setOrder.
     */
    private int order;

    public DynamicColumnInfo getDynamicColumnInfo() {
        return dynamicColumnInfo;
    }

    public ColumnInfo getColumnInfo() {
        return columnInfo;
    }

    private DynamicColumnInfo dynamicColumnInfo;

    /**
     * Kept as a string; this class does not branch on it.
     */
    private String type;
    private String fname;

    public String getFname() {
        return fname;
    }

    private ColumnInfo columnInfo ;

    /**
     * A non-static inner class, so creating one in code needs an outer instance, as in outer.new
     * ColumnInfo().
     */
    public   class ColumnInfo{

        private String tabName;

        public String getTabName() {
            return tabName;
        }

        public String getTitle() {
            return title;
        }

        private String title;
    }

    /**
     * Also a non-static inner class; it carries a column's name, newstype, share fields, exid,
     * title and description, and maps none of them to view types.
     */
    public  class DynamicColumnInfo {
        private String colname;
        /**
         * 添加类型
         */
        private String newstype;

        public String getSharePic() {
            return sharePic;
        }

        private String sharePic;
        private String exid;
        private String title;

        public String getExid() {
            return exid;
        }

        public String getColname() {
            return colname;
        }

        public String getShareTtl() {
            return shareTtl;
        }

        public String getTabShareUrl() {
            return tabShareUrl;
        }

        private String shareTtl;

        private String tabShareUrl;

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getNewstype() {
            return newstype;
        }

        private String desc;
    }


    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    private String name;

    public String getContent() {
        return content;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getSharePic() {
        return sharePic;
    }

    private String content;

    private String shareTitle;

    private String sharePic;

    /**
     * isAiTopic is a raw string, not a boolean; callers compare the value themselves.
     */
    private String isAiTopic;

    private String subColumnName;

    private String bgPicture;

    private String cnsMediaSummary;

    private String cnsMediaFsummary;

    public String getIsAiTopic() {
        return isAiTopic;
    }

    public String getSubColumnName() {
        return subColumnName;
    }

    public String getBgPicture() {
        return bgPicture;
    }

    public String getCnsMediaSummary() {
        return cnsMediaSummary;
    }

    public String getCnsMediaFsummary() {
        return cnsMediaFsummary;
    }
}
