/*
 * Holds one section of a topic or paper page, with its name, newstype and display flags, its child
 * items, and optionally one child stored as childBean, and picks the section's view type for three
 * adapters. getItemType checks the section's own classify markers, then newstype, then falls back
 * to the childBean's classify and showType. getZtNewItemType puts two timeline rows in front of
 * getItemType, and getZaoWanPagerItemType reads newstype and the children's classify for the paper
 * pager. Strings default to empty, while colnamePositonPrefix starts at -1 and position and order
 * at 0.
 */
package com.api.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NewsSpecialParentListEntity implements MultiItemEntity, Serializable {
    private String colname = "";

    public String getClassify() {
        return classify;
    }

    public void setClassify(String classify) {
        this.classify = classify;
    }

    private String id = "";
    private String exid = "";
    private String tabShareUrl = "";
    private String isShow = "";
    private String ratio = "";
    private String isShowTitle = "";

    private String newstype = "";
    private String isAutoSwitch = "";

    /*** 头部和尾部字段  **/
    public final static int TYPE_VIEW_TWO_PIC = 30;

    /**
     * The TYPE_ values 30 to 35 differ from every other number these methods return (0 to 26, and
     * 36, 37), so one adapter can register all of them.
     */
    public final static int TYPE_TONGLAN = 31;

    public final static int TYPE_SPECIAL_HEAD = 32;   //头部

    public final static int TYPE_SPECIAL_FOOTER = 33;   //尾部

    public final static int TYPE_SPECIAL_AUTO_VP = 34;   //自动播放

    public final static int TYPE_SPECIAL_GROUP_FOOTER = 35;   //组合尾部

    /**
     * Accessors for childBean under another name; childBean is null until set and is what
     * getItemType falls back to.
     */
    public NewsSpecialChildLisEntity getNewsSpecialChildListBean() {
        return childBean;
    }

    public void setNewsSpecialChildListBean(NewsSpecialChildLisEntity newsSpecialChildListBean) {
        this.childBean = newsSpecialChildListBean;
    }

    /*viewpage 专题的包含的子部分*/
    private ArrayList<NewsSpecialChildLisEntity> list = new ArrayList<>();
    /**
     * Section-level classify, compared only with the specialHead, specialFooter and
     * special_group_Footer markers; the child's own classify is a separate value.
     */
    private String classify = "";
    private NewsSpecialChildLisEntity childBean;

    public String getRatio() {
        return ratio;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    public String getIsShowTitle() {
        return isShowTitle;
    }

    public void setIsShowTitle(String isShowTitle) {
        this.isShowTitle = isShowTitle;
    }

    public String getTabShareUrl() {
        return tabShareUrl;
    }

    public void setTabShareUrl(String tabShareUrl) {
        this.tabShareUrl = tabShareUrl;
    }

    public String getIsShow() {
        return isShow;
    }

    public void setIsShow(String isShow) {
        this.isShow = isShow;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Plain int, 0 until setPosition; nothing here derives it.
     */
    private int position;

    public String getExid() {
        return exid;
    }

    public void setExid(String exid) {
        this.exid = exid;
    }

    public String getNewstype() {
        return newstype;
    }

    public void setNewstype(String newstype) {
        this.newstype = newstype;
    }

    public String getIsAutoSwitch() {
        return isAutoSwitch;
    }

    public void setIsAutoSwitch(String isAutoSwitch) {
        this.isAutoSwitch = isAutoSwitch;
    }

    /**
     * Returns the list field itself, so a caller's changes alter this section; the setter likewise
     * keeps the given list, replacing the initial empty one.
     */
    public ArrayList<NewsSpecialChildLisEntity> getItemBeans() {
        return list;
    }

    public void setItemBeans(ArrayList<NewsSpecialChildLisEntity> itemBeans) {
        this.list = itemBeans;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getColname() {
        return colname;
    }

    public void setColname(String colname) {
        this.colname = colname;
    }


    @Override
    public String toString() {
        // itemBeans prints through ArrayList.toString, which calls each child's toString.
        return "NewsSpecialParentListEntity{" +
                "colname='" + colname + '\'' +
                ", id='" + id + '\'' +
                ", newstype='" + newstype + '\'' +
                ", itemBeans=" + list +
                '}';
    }

    @Override
    public int getItemType() {
        // Section markers come first and newstype second, so a specialHead section with newstype
        // swiperbar still gives 32.
        if ("specialHead".equals(classify)) {
            return TYPE_SPECIAL_HEAD;
        } else if ("specialFooter".equals(classify)) {
            return TYPE_SPECIAL_FOOTER;
        } else if ("special_group_Footer".equals(classify)) {
            return TYPE_SPECIAL_GROUP_FOOTER;
        } else if ("videoTwoPic".equals(newstype)) {
            return TYPE_VIEW_TWO_PIC;
        } else if ("tonglan".equals(newstype)) {
            return TYPE_TONGLAN;
        } else if ("swiperbar".equals(newstype)) {
            // Only the exact string y gives 34; any other value, including empty or Y, gives 10.
            if ("y".equals(isAutoSwitch)) {
                return TYPE_SPECIAL_AUTO_VP;
            } else {
                return 10;
            }
        } else {
            // 其余类型按子条目的 classify 和 showType 决定
            if (childBean != null) {
                // These locals shadow the field classify, so in this branch classify means the
                // child's value, not the section's.
                String classify = childBean.getClassify();
                String showType = childBean.getShowType();
                // Example: a section with no marker and any other newstype, holding a childBean of
                // zw with m2, gives 3.
                if ("zw".equals(classify) || "zt".equals(classify)) {
                    if ("-1".equals(showType)) {
                        return 0;
                    } else if ("m0".equals(showType)) {
                        return 1;
                    } else if ("m1".equals(showType)) {
                        return 4;
                    } else if ("m2".equals(showType)) {
                        return 3;
                    } else if ("m3".equals(showType)) {
                        return 2;
                    }
                } else if ("zy".equals(classify)) {
                    if ("-1".equals(showType)) {
                        return 0;
                    } else if ("m0".equals(showType)) {
                        return 1;
                    } else if ("m1".equals(showType)) {
                        return 4;
                    } else if ("m2".equals(showType)) {
                        return 3;
                    } else if ("m3".equals(showType)) {
                        return 2;
                    }
                } else if ("hotnewszy".equals(classify)) {
                    return 26;
                } else if ("zwsp".equals(classify)) {
                    if ("-1".equals(showType)) {
                        return 0;
                    } else if ("m0".equals(showType)) {
                        return 1;
                    } else if ("m1".equals(showType)) {
                        return 22;
                    } else if ("m2".equals(showType)) {
                        return 3;
                    } else if ("m3".equals(showType)) {
                        return 2;
                    }
                } else if ("pic".equals(classify)) {
                    // pic with -1 gives 0 here, while NewsSpecialChildLisEntity.getItemType gives
                    // 5 for the same pair.
                    if ("-1".equals(showType)) {
                        return 0;
                    } else if ("m0".equals(showType)) {
                        return 1;
                    } else if ("m1".equals(showType)) {
                        return 5;
                    } else if ("m2".equals(showType)) {
                        return 3;
                    } else if ("m3".equals(showType)) {
                        return 2;
                    }

                } else if ("sp".equals(classify)) {
                    if ("-1".equals(showType)) {
                        return 0;
                    } else if ("m0".equals(showType)) {
                        return 1;
                    } else if ("m1".equals(showType)) {
                        return 22;
                    } else if ("m2".equals(showType)) {
                        return 3;
                    } else if ("m3".equals(showType)) {
                        return 2;
                    }

                } else if ("zb".equals(classify)) {
                    if ("-1".equals(showType)) {
                        return 0;
                    } else if ("m0".equals(showType)) {
                        return 1;
                    } else if ("m1".equals(showType)) {
                        // m1 gives 7 only under zb.
                        return 7;
                    } else if ("m2".equals(showType)) {
                        return 3;
                    } else if ("m3".equals(showType)) {
                        return 2;
                    }

                }
            }
        }
        // Also reached when the child's classify or showType matches none of the branches, e.g. zb
        // with m4.
        return 0;
    }

    /** The section's place in the paper; the newer paper screen keys its channel pages by it. */
    private int order;

    public int getOrder() {
        return order;
    }

    /** View type in the new topic screen: its live timeline rows are 36 and "more" 37. */
    public int getZtNewItemType() {
        // The timeline checks run before getItemType, so newstype timeline_item gives 36 even in a
        // section whose classify is specialHead.
        if ("timeline_item".equals(newstype)) {
            return 36;
        } else if ("timeline_more".equals(newstype)) {
            return 37;
        }
        return getItemType();
    }

    private String isShowDesc;
    /**
     * A single ZBJListEntity, null until setZbjListEntity; liveRoomList below is a separate list.
     */
    private ZBJListEntity zbjListEntity;
    /** A timeLine section's live-room entries. */
    private List<ZBJListEntity> liveRoomList = new ArrayList<>();

    public String getIsShowDesc() {
        return isShowDesc;
    }

    public ZBJListEntity getZbjListEntity() {
        return zbjListEntity;
    }

    public void setZbjListEntity(ZBJListEntity zbjListEntity) {
        this.zbjListEntity = zbjListEntity;
    }

    /**
     * Returns the list itself; it starts empty and this class has no setter for it.
     */
    public List<ZBJListEntity> getLiveRoomList() {
        return liveRoomList;
    }

    /** The live a timeLine section's "more" row opens. */
    private String zbId;

    public String getZbId() {
        return zbId;
    }

    /**
     * View type in the morning/evening paper pager: newstype videoTwoPic gives 2, swiperbar 5,
     * poster 4; a section of lives only 3, the calendar; anything else 1, the mixed rows.
     */
    public int getZaoWanPagerItemType() {
        // newstype is checked before the children, so a swiperbar whose children are all zb gives
        // 5, not 3.
        if ("videoTwoPic".equals(newstype)) {
            return 2;
        } else if ("swiperbar".equals(newstype)) {
            return 5;
        } else if ("poster".equals(newstype)) {
            return 4;
        }
        // livesOnly starts true only for a non-empty list, then each child's test is ANDed in:
        // [zb, zb] gives 3, [zb, sp] gives 1, an empty list gives 1, and a child with null
        // classify counts as not zb.
        boolean livesOnly = !list.isEmpty();
        for (NewsSpecialChildLisEntity child : list) {
            livesOnly &= "zb".equals(child.getClassify());
        }
        return livesOnly ? 3 : 1;
    }

    /** The section's number in the paper, from 0; -1 shows no number. */
    private int colnamePositonPrefix = -1;

    public int getColnamePositonPrefix() {
        return colnamePositonPrefix;
    }

    public void setColnamePositonPrefix(int colnamePositonPrefix) {
        this.colnamePositonPrefix = colnamePositonPrefix;
    }
}
