/*
 * Models a reply made of a result flag, a message and a list of comment records, each one a
 * CommentBean. All fields are public, so code may read and write them directly without the
 * accessors.
 */
package com.api.entity;

import java.util.ArrayList;

public class MineCommentBean {
    public boolean result;
    public String msg;
    public ArrayList<CommentBean> data;

    /**
     * CommentBean is a non-static inner class, so each instance is bound to an enclosing
     * MineCommentBean and must be created through one, as outer.new CommentBean().
     */
    public class CommentBean{
        public String comment_id;
        public String docid;
        public String uid;
        public String create_time;
        public String status;
        public String cid;
        public String cname;
        public String type;
        public String author;
        public String publisher;
        public String title;
        public String imgurl;
        public String url;

        /**
         * Only publisher, title and imgurl have accessors. The other ten fields are reached only
         * as public fields.
         */
        public String getPublisher() {
            return publisher;
        }

        public void setPublisher(String publisher) {
            this.publisher = publisher;
        }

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

        /**
         * The text carries the label CollectBean and lists all thirteen fields in declaration
         * order, with null fields printed as null.
         */
        @Override
        public String toString() {
            return "CollectBean [comment_id=" + comment_id + ", docid="
                    + docid + ", uid=" + uid + ", create_time=" + create_time
                    + ", status=" + status + ", cid=" + cid + ", cname=" + cname
                    + ", type=" + type + ", author=" + author + ", publisher="
                    + publisher + ", title=" + title + ", imgurl=" + imgurl
                    + ", url=" + url + "]";
        }
    }
}
