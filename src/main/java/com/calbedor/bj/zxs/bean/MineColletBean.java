package com.calbedor.bj.zxs.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The user's favourites as the older collect list receives them.
 */
public class MineColletBean implements Serializable {
    private List<CollectBean> list;

    public List<CollectBean> getList() {
        return list;
    }

    public void setList(List<CollectBean> list) {
        this.list = list;
    }

    /** One favourite: its title and picture. */
    public static class CollectBean implements Serializable {
        private String title;
        private String imgurl;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }
    }
}
