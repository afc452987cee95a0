/*
 * Models a topic page as a three-level tree: the topic with its title, status, id, name and share
 * title; a list of modules, each with a title, type, header flag and item list; and items carrying
 * text, picture, video and metadata fields plus a list of picture/video pairs. Every method is a
 * getter and no setter or value-taking constructor exists, so fields keep their defaults unless
 * written directly, for example by reflection. String fields start as empty strings rather than
 * null; newsList and picDatas have no default, while each module's list starts empty.
 */
package com.api.entity;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * 专题数据
 */

public class NewsEventEntity {
    //标题
    private String title = "";
    //状态
    private String status = "";
    //专题Id
    private String id = "";
    //专题名称
    private String name = "";
    //分享标题
    private String shareTitle = "";
    //模块数据
    private List<NewsEventModuleEntity> newsList;

    public String getShareTitle() {
        return shareTitle;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Unlike the string fields, newsList has no default, so this returns null when no modules were
     * written; check before iterating.
     */
    public List<NewsEventModuleEntity> getNewsList() {
        return newsList;
    }

    /**
     * A non-static inner class, so each module is tied to an enclosing NewsEventEntity and can
     * only be created with new through such an instance.
     */
    public class NewsEventModuleEntity {
        //模块标题
        private String columnTitle = "";
        //模块类型
        private String columnType = "";
        //模块内容list
        private List<NewsEventItemEntity> list = new ArrayList<>();
        //是否显示Header
        private String isShow = "";

        /**
         * Reads columnTitle, not a field named title, so anything filling modules by field name
         * must use columnTitle.
         */
        public String getTitle() {
            return columnTitle;
        }

        /**
         * Returns columnType; as with getTitle, the getter name differs from the field it reads.
         */
        public String getType() {
            return columnType;
        }

        /**
         * Empty rather than null when nothing was written, so a plain string comparison is enough
         * to test it.
         */
        public String getIsShow() {
            return isShow;
        }

        @NonNull
        public List<NewsEventItemEntity> getList() {
            return list;
        }

        /**
         * Also a non-static inner class, one level deeper, so creating an item needs a module
         * instance, which in turn needs a topic instance.
         */
        public class NewsEventItemEntity {
            //分类
            private String classify = "";

            //详情内容
            private String contentForDetail = "";

            private String isContent = "";

            //图片1
            private String showPic1 = "";

            //栏目类型
            private String cmtp = "";

            //图片2
            private String showPic2 = "";

            //图片3
            private String showPic3 = "";

            //来源
            private String source = "";

            //视频
            private String video = "";

            //标题
            private String title = "";

            //阅读量
            private String readCount = "";

            //显示日期
            private String showDate = "";

            private String appImgSearch = "";

            //视频1
            private String showVideo1 = "";

            //视频2
            private String showVideo2 = "";

            //视频3
            private String showVideo3 = "";

            //ID
            private String id = "";

            //简介
            private String summary = "";

            private String exid = "";

            //是否有链接
            private String isLink = "";

            //图片数量
            private String picCount = "";

            private String exclassify = "";

            //刷新时间
            private String freshTime = "";

            //栏目ID
            private String cmid = "";

            //图片
            private String picture = "";

            private String important = "";

            //发布时间
            private String pubtime = "";

            private String expicture = "";

            //专题名称
            private String topicName = "";

            //专题ID
            private String topicId = "";

            //分享Url
            private String shareUrl = "";

            //内容
            private String content = "";

            private String showHM = "";

            //显示标题
            private String showTitle = "";

            //图片数据
            private List<UrlEntity> picDatas;

            public String getClassify() {
                return classify;
            }

            public String getContentForDetail() {
                return contentForDetail;
            }

            public String getIsContent() {
                return isContent;
            }

            /**
             * showPic1 to showPic3 and showVideo1 to showVideo3 are fixed slots beside picDatas;
             * nothing here keeps them in step with that list.
             */
            public String getShowPic1() {
                return showPic1;
            }

            public String getCmtp() {
                return cmtp;
            }

            public String getShowPic2() {
                return showPic2;
            }

            public String getShowPic3() {
                return showPic3;
            }

            public String getSource() {
                return source;
            }

            public String getVideo() {
                return video;
            }

            public String getTitle() {
                return title;
            }

            public String getReadCount() {
                return readCount;
            }

            public String getShowDate() {
                return showDate;
            }

            public String getAppImgSearch() {
                return appImgSearch;
            }

            public String getShowVideo1() {
                return showVideo1;
            }

            public String getShowVideo2() {
                return showVideo2;
            }

            public String getShowVideo3() {
                return showVideo3;
            }

            public String getId() {
                return id;
            }

            public String getSummary() {
                return summary;
            }

            public String getExid() {
                return exid;
            }

            public String getIsLink() {
                return isLink;
            }

            /**
             * Returned as a string, unlike the int picCount of NewsContentEntity, so numeric use
             * needs parsing, and the empty default is not a number.
             */
            public String getPicCount() {
                return picCount;
            }

            public String getExclassify() {
                return exclassify;
            }

            public String getFreshTime() {
                return freshTime;
            }

            public String getCmid() {
                return cmid;
            }

            public String getPicture() {
                return picture;
            }

            public String getImportant() {
                return important;
            }

            public String getPubtime() {
                return pubtime;
            }

            public String getExpicture() {
                return expicture;
            }

            public String getTopicName() {
                return topicName;
            }

            public String getTopicId() {
                return topicId;
            }

            public String getShareUrl() {
                return shareUrl;
            }

            public String getContent() {
                return content;
            }

            public String getShowHM() {
                return showHM;
            }

            public String getShowTitle() {
                return showTitle;
            }

            /**
             * No default, so this is null, not an empty list, when no picture data was written.
             */
            public List<UrlEntity> getPicDatas() {
                return picDatas;
            }

            /**
             * Pairs one picture with one video, both starting empty; as a third-level inner class,
             * each instance belongs to an item.
             */
            public class UrlEntity {
                //图片
                private String showPic = "";

                //视频
                private String showVideo = "";

                public String getShowPic() {
                    return showPic;
                }

                public String getShowVideo() {
                    return showVideo;
                }
            }
        }
    }
}
