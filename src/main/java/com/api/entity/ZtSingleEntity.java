/*
 * Holds a share picture, tab name and topic name, each public and starting as an empty string,
 * plus a NewsListEntity list exposed only by getter.
 */
package com.api.entity;

import java.util.List;

public class ZtSingleEntity {
    public String sharePic = "";
    public String tabName = "";
    public String topicName = "";
    private List<NewsListEntity> list;

    public String getSharePic() {
        return sharePic;
    }

    public String getTabName() {
        return tabName;
    }

    public String getTopicName() {
        return topicName;
    }

    public List<NewsListEntity> getList() {
        return list;
    }
}
