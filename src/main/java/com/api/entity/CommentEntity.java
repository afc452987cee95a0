/*
 * greenDAO-persisted comment record keyed by comment_id, with the author details held in a nested
 * Passport object that a converter stores as a JSON string column. Most values, including the
 * counts and the creation time, are kept as strings exactly as received. A transient boolean,
 * isCommentShowAll, lives only in memory and is never written to the table. Both constructors are
 * marked @Keep so that greenDAO code generation leaves them in place.
 */
package com.api.entity;

import com.calbedor.bj.zxs.utils.GsonUtils;

import java.io.Serializable;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Keep;
import org.greenrobot.greendao.annotation.Transient;
import org.greenrobot.greendao.converter.PropertyConverter;

@Entity(
        nameInDb = "CommentEntity",
        createInDb = true
)
public class CommentEntity implements Serializable {
    private static final long serialVersionUID = 1402039625185946458L;
    @Transient private boolean isCommentShowAll;
    @Id
    private String comment_id;
    private String content;
    /**
     * Stored in a String column through PassportConvert, which turns the object into JSON on write
     * and back into an object on read.
     */
    @Convert(converter = PassportConvert.class, columnType = String.class)
    private Passport passport;
    private String top;
    private String from;
    /**
     * Support and oppose counts are strings, so any arithmetic needs parsing by the caller.
     */
    private String support_count;
    private String oppose_count;
    private String create_time;
    private String ip_location;
    private String zwId;

    @Keep

    public CommentEntity() {
    }

    /**
     * All-fields constructor kept for greenDAO; its parameters cover every persisted field in
     * declaration order, and the transient flag is not a parameter, so it stays false.
     */
    @Keep

    public CommentEntity(String comment_id, String content, Passport passport, String top, String from, String support_count, String oppose_count, String create_time, String ip_location, String zwId) {
        this.comment_id = comment_id;
        this.content = content;
        this.passport = passport;
        this.top = top;
        this.from = from;
        this.support_count = support_count;
        this.oppose_count = oppose_count;
        this.create_time = create_time;
        this.ip_location = ip_location;
        this.zwId = zwId;
    }

    public String getComment_id() {
        return comment_id;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getFrom() {
        return from;
    }

    public String getIp_location() {
        return ip_location;
    }

    public String getOppose_count() {
        return oppose_count;
    }

    public Passport getPassport() {
        return passport;
    }

    public String getSupport_count() {
        return support_count;
    }

    public String getTop() {
        return top;
    }

    public String getZwId() {
        return zwId;
    }

    public boolean isCommentShowAll() {
        return isCommentShowAll;
    }

    public void setCommentShowAll(boolean commentShowAll) {
        isCommentShowAll = commentShowAll;
    }

    public void setComment_id(String comment_id) {
        this.comment_id = comment_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setIp_location(String ip_location) {
        this.ip_location = ip_location;
    }

    public void setOppose_count(String oppose_count) {
        this.oppose_count = oppose_count;
    }

    public void setPassport(Passport passport) {
        this.passport = passport;
    }

    public void setSupport_count(String support_count) {
        this.support_count = support_count;
    }

    public void setTop(String top) {
        this.top = top;
    }

    public void setZwId(String zwId) {
        this.zwId = zwId;
    }

    /**
     * Nested author details; Serializable so that a serialized comment can carry its passport
     * along.
     */
    public static class Passport implements Serializable {

        private String img_url;
        private String isv_refer_id;
        private String nickname;

        public String getImg_url() {
            return img_url;
        }

        public String getIsv_refer_id() {
            return isv_refer_id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public void setIsv_refer_id(String isv_refer_id) {
            this.isv_refer_id = isv_refer_id;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }

    public static class PassportConvert implements PropertyConverter<Passport, String> {

        @Override
        public Passport convertToEntityProperty(String databaseValue) {
            // Parses the stored JSON text back into a Passport through GsonUtils.
            return GsonUtils.fromJson(databaseValue, Passport.class);
        }

        @Override
        public String convertToDatabaseValue(Passport entityProperty) {
            // Serialises the Passport to a JSON string for the column.
            return GsonUtils.toJson(entityProperty);
        }

    }

}
