/*
 * Holds one channel's settings as a serializable bean: names, string flags and many image, color
 * and share strings, each with a getter and setter. Identity rests on cname alone, because equals
 * and hashCode both read only that field, so two instances with different ids but the same cname
 * count as one channel in sets and maps. Most flags are kept as strings, and only isAsh is
 * interpreted here, through isGrayMode. The full constructor fills every field except stablId,
 * which callers set separately.
 */
package com.api.entity;

import java.io.Serializable;

/**
 * All fields are strings, a Long, a long or a boolean, so default Java serialization covers the
 * whole object without custom readObject or writeObject methods.
 */
public class ChannelEntity implements Serializable {
    /**
     * A fixed serialVersionUID lets serialized instances be read back after compatible changes to
     * the class; altering this number makes previously stored instances fail to deserialize with
     * an InvalidClassException.
     */
    private static final long serialVersionUID = -640069208083517333L;
    /**
     * The eight fields fname through content are public, so callers can read and write them
     * directly as well as through the accessors; any logic added to a setter would not run for
     * direct writes.
     */
    public String fname;
    public String name;
    public String cname;
    /**
     * Flags such as isShow, isFixed, isNew, isShare and isHaveSub are strings, not booleans, and
     * this class gives no meaning to their values, except isAsh in isGrayMode.
     */
    public String isShow;
    public String type;
    public String isFixed;
    public String image;
    public String content;
    private String isNew;
    /**
     * Boxed Long, so id can be null, for example after the no-arg constructor; unboxing a null id
     * into a long throws a NullPointerException.
     */
    private Long id;
    /**
     * The only boolean-typed flag; the full constructor takes it as a parameter and the no-arg
     * constructor leaves it false.
     */
    private boolean isClick;
    private String selectChsDay;
    private String selectChsNight;
    private String selectChtDay;
    private String selectChtNight;
    private String noSelectChsDay;
    private String noSelectChsNight;
    private String noSelectChtDay;
    private String noSelectChtNight;
    private String cardWord;
    private String isShowCardPic;
    private String isShare;
    private String pdShareUrl;
    private String pdShareTitle;
    private String shareAbstract;
    private String shareMinimg;
    private String shareCard;
    private String pdShareFtTitle;
    private String shareFtAbstract;
    private String statusBar;
    private String earthImg;
    private String smallPlus;
    private String magnifierImg;
    private String logoImg;
    private String searchText;
    private String channelBackground;
    private String isHaveSub;
    private String noSelectWordColor;
    private String selectWordColor;
    private String topBackground;
    private String searchBackground;
    private String bgImage;
    private String pictureRatio;
    private String isControlStyle;
    private String cutHomeImg;
    private String isProvince;
    /**
     * These two fields keep their underscores, and so do their accessors (getLoading_word_color,
     * getRefresh_icon_color), so renaming a field means renaming its accessor pair too.
     */
    private String loading_word_color;
    private String refresh_icon_color;//刷新等待框颜色
    private String isAsh;//是否置灰
    /**
     * Primitive long with no constructor parameter: it is 0 after either constructor and changes
     * only through setStablId, so 0 cannot be told apart from "never set".
     */
    private long stablId;

    /**
     * Assigns each parameter to the field of the same name, covering every field except stablId.
     * The parameter order does not follow the field order (id comes first, and isNew sits before
     * isClick), and almost every parameter is a String, so two swapped neighbouring arguments
     * still compile and silently land in the wrong fields.
     */
    public ChannelEntity(Long id, String fname, String name, String cname, String isShow, String type,
                         String isFixed, String image, String content, String isNew, boolean isClick, String selectChsDay
            , String selectChsNight, String selectChtDay
            , String selectChtNight
            , String noSelectChsDay
            , String noSelectChsNight
            , String noSelectChtDay
            , String noSelectChtNight
            , String cardWord
            , String isShowCardPic
            , String isShare
            , String pdShareUrl
            , String pdShareTitle
            , String shareAbstract
            , String shareMinimg
            , String shareCard
            , String pdShareFtTitle
            , String shareFtAbstract
            , String statusBar
            , String earthImg
            , String smallPlus
            , String magnifierImg
            , String logoImg
            , String searchText
            , String channelBackground
            , String isHaveSub
            , String noSelectWordColor
            , String selectWordColor, String topBackground
            , String searchBackground
            , String bgImage
            , String pictureRatio
            , String isControlStyle
            , String cutHomeImg
            , String isProvince
            , String loading_word_color
            , String refresh_icon_color, String isAsh) {
        this.id = id;
        this.fname = fname;
        this.name = name;
        this.cname = cname;
        this.isShow = isShow;
        this.type = type;
        this.isFixed = isFixed;
        this.image = image;
        this.content = content;
        this.isNew = isNew;
        this.isClick = isClick;
        this.selectChsDay = selectChsDay;
        this.selectChsNight = selectChsNight;
        this.selectChtDay = selectChtDay;
        this.selectChtNight = selectChtNight;
        this.noSelectChsDay = noSelectChsDay;
        this.noSelectChsNight = noSelectChsNight;
        this.noSelectChtDay = noSelectChtDay;
        this.noSelectChtNight = noSelectChtNight;
        this.cardWord = cardWord;
        this.isShowCardPic = isShowCardPic;
        this.isShare = isShare;
        this.pdShareUrl = pdShareUrl;
        this.pdShareTitle = pdShareTitle;
        this.shareAbstract = shareAbstract;
        this.shareMinimg = shareMinimg;
        this.shareCard = shareCard;
        this.pdShareFtTitle = pdShareFtTitle;
        this.shareFtAbstract = shareFtAbstract;
        this.statusBar = statusBar;
        this.earthImg = earthImg;
        this.smallPlus = smallPlus;
        this.magnifierImg = magnifierImg;
        this.logoImg = logoImg;
        this.searchText = searchText;
        this.channelBackground = channelBackground;
        this.isHaveSub = isHaveSub;
        this.noSelectWordColor = noSelectWordColor;
        this.selectWordColor = selectWordColor;
        this.topBackground = topBackground;
        this.searchBackground = searchBackground;
        this.bgImage = bgImage;
        this.pictureRatio = pictureRatio;
        this.isControlStyle = isControlStyle;
        this.cutHomeImg = cutHomeImg;
        this.isProvince = isProvince;
        this.loading_word_color = loading_word_color;
        this.refresh_icon_color = refresh_icon_color;
        this.isAsh = isAsh;
    }

    /**
     * Leaves all reference fields null and stablId 0; the explicit isClick = false only restates
     * the default for a boolean field.
     */
    public ChannelEntity() {
        isClick = false;
    }

    /**
     * Two ChannelEntity objects are equal when their cname strings are equal; id, stablId, name
     * and every other field are ignored, so records with ids 1 and 2 that both have cname "a" are
     * equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ChannelEntity) {
            ChannelEntity channelBean = (ChannelEntity) obj;
            return this.cname.equals(channelBean.cname);
        } else {
            // Reached only when obj is not a ChannelEntity, null included, and Object.equals
            // compares references, so this branch always returns false.
            return super.equals(obj);
        }
    }

    /**
     * Hashes only cname, which matches equals, so equal entities share a hash; a null cname maps
     * to 0 instead of throwing.
     */
    @Override
    public int hashCode() {
        return cname == null ? 0 : cname.hashCode();
    }

    public String getBgImage() {
        return bgImage;
    }

    public void setBgImage(String bgImage) {
        this.bgImage = bgImage;
    }

    public String getCardWord() {
        return cardWord;
    }

    public void setCardWord(String cardWord) {
        this.cardWord = cardWord;
    }

    public long getStablId() {
        return stablId;
    }

    public void setStablId(long stablId) {
        this.stablId = stablId;
    }

    public String getChannelBackground() {
        return channelBackground;
    }

    public void setChannelBackground(String channelBackground) {
        this.channelBackground = channelBackground;
    }

    public String getCname() {
        return cname;
    }

    /**
     * cname is the key for equals and hashCode; changing it while the entity is a HashMap key or
     * sits in a HashSet leaves it filed under the old hash, so lookups and removal stop finding
     * it.
     */
    public void setCname(String cname) {
        this.cname = cname;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCutHomeImg() {
        return cutHomeImg;
    }

    public void setCutHomeImg(String cutHomeImg) {
        this.cutHomeImg = cutHomeImg;
    }

    public String getEarthImg() {
        return earthImg;
    }

    public void setEarthImg(String earthImg) {
        this.earthImg = earthImg;
    }

    public String getFname() {
        return fname;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    /**
     * Boxed Long: compare ids with equals rather than ==, because == on two Long objects compares
     * references outside the small cached range.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getIsAsh() {
        return isAsh;
    }

    public void setIsAsh(String isAsh) {
        this.isAsh = isAsh;
    }

    public boolean getIsClick() {
        return isClick;
    }

    /**
     * Writes the only primitive boolean flag; it takes no part in equals or hashCode, so toggling
     * it does not change how the entity matches in collections.
     */
    public void setIsClick(boolean clickFlag) {
        isClick = clickFlag;
    }

    public String getIsControlStyle() {
        return isControlStyle;
    }

    public void setIsControlStyle(String isControlStyle) {
        this.isControlStyle = isControlStyle;
    }

    public String getIsFixed() {
        return isFixed;
    }

    public void setIsFixed(String isFixed) {
        this.isFixed = isFixed;
    }

    public String getIsHaveSub() {
        return isHaveSub;
    }

    public void setIsHaveSub(String isHaveSub) {
        this.isHaveSub = isHaveSub;
    }

    public String getIsNew() {
        return isNew;
    }

    public void setIsNew(String aNew) {
        isNew = aNew;
    }


    public String getIsProvince() {
        return isProvince;
    }  // 是否优先显示本省内容

    public void setIsProvince(String isProvince) {
        this.isProvince = isProvince;
    }

    public String getIsShare() {
        return isShare;
    }

    public void setIsShare(String isShare) {
        this.isShare = isShare;
    }

    public String getIsShow() {
        return isShow;
    }

    public void setIsShow(String isShow) {
        this.isShow = isShow;
    }

    public String getIsShowCardPic() {
        return isShowCardPic;
    }

    public void setIsShowCardPic(String isShowCardPic) {
        this.isShowCardPic = isShowCardPic;
    }

    public String getLoading_word_color() {
        return loading_word_color;
    }

    public void setLoading_word_color(String loading_word_color) {
        this.loading_word_color = loading_word_color;
    }

    public String getLogoImg() {
        return logoImg;
    }

    public void setLogoImg(String logoImg) {
        this.logoImg = logoImg;
    }

    public String getMagnifierImg() {
        return magnifierImg;
    }

    public void setMagnifierImg(String magnifierImg) {
        this.magnifierImg = magnifierImg;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNoSelectChsDay() {
        return noSelectChsDay;
    }

    public void setNoSelectChsDay(String noSelectChsDay) {
        this.noSelectChsDay = noSelectChsDay;
    }

    public String getNoSelectChsNight() {
        return noSelectChsNight;
    }

    public void setNoSelectChsNight(String noSelectChsNight) {
        this.noSelectChsNight = noSelectChsNight;
    }

    public String getNoSelectChtDay() {
        return noSelectChtDay;
    }

    public void setNoSelectChtDay(String noSelectChtDay) {
        this.noSelectChtDay = noSelectChtDay;
    }

    public String getNoSelectChtNight() {
        return noSelectChtNight;
    }

    public void setNoSelectChtNight(String noSelectChtNight) {
        this.noSelectChtNight = noSelectChtNight;
    }

    public String getNoSelectWordColor() {
        return noSelectWordColor;
    }

    public void setNoSelectWordColor(String noSelectWordColor) {
        this.noSelectWordColor = noSelectWordColor;
    }

    public String getPdShareFtTitle() {
        return pdShareFtTitle;
    }

    public void setPdShareFtTitle(String pdShareFtTitle) {
        this.pdShareFtTitle = pdShareFtTitle;
    }

    public String getPdShareTitle() {
        return pdShareTitle;
    }

    public void setPdShareTitle(String pdShareTitle) {
        this.pdShareTitle = pdShareTitle;
    }

    public String getPdShareUrl() {
        return pdShareUrl;
    }

    public void setPdShareUrl(String pdShareUrl) {
        this.pdShareUrl = pdShareUrl;
    }

    public String getPictureRatio() {
        return pictureRatio;
    }

    public void setPictureRatio(String pictureRatio) {
        this.pictureRatio = pictureRatio;
    }

    public String getRefresh_icon_color() {
        return refresh_icon_color;
    }

    public void setRefresh_icon_color(String refresh_icon_color) {
        this.refresh_icon_color = refresh_icon_color;
    }

    public String getSearchBackground() {
        return searchBackground;
    }

    public void setSearchBackground(String searchBackground) {
        this.searchBackground = searchBackground;
    }

    public String getSearchText() {
        return searchText;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    public String getSelectChsDay() {
        return selectChsDay;
    }

    public void setSelectChsDay(String selectChsDay) {
        this.selectChsDay = selectChsDay;
    }

    public String getSelectChsNight() {
        return selectChsNight;
    }

    public void setSelectChsNight(String selectChsNight) {
        this.selectChsNight = selectChsNight;
    }

    public String getSelectChtDay() {
        return selectChtDay;
    }

    public void setSelectChtDay(String selectChtDay) {
        this.selectChtDay = selectChtDay;
    }

    public String getSelectChtNight() {
        return selectChtNight;
    }

    public void setSelectChtNight(String selectChtNight) {
        this.selectChtNight = selectChtNight;
    }

    public String getSelectWordColor() {
        return selectWordColor;
    }

    public void setSelectWordColor(String selectWordColor) {
        this.selectWordColor = selectWordColor;
    }

    public String getShareAbstract() {
        return shareAbstract;
    }

    public void setShareAbstract(String shareAbstract) {
        this.shareAbstract = shareAbstract;
    }

    public String getShareCard() {
        return shareCard;
    }

    public void setShareCard(String shareCard) {
        this.shareCard = shareCard;
    }

    public String getShareFtAbstract() {
        return shareFtAbstract;
    }

    public void setShareFtAbstract(String shareFtAbstract) {
        this.shareFtAbstract = shareFtAbstract;
    }

    public String getShareMinimg() {
        return shareMinimg;
    }

    public void setShareMinimg(String shareMinimg) {
        this.shareMinimg = shareMinimg;
    }

    public String getSmallPlus() {
        return smallPlus;
    }

    public void setSmallPlus(String smallPlus) {
        this.smallPlus = smallPlus;
    }

    public String getStatusBar() {
        return statusBar;
    }

    public void setStatusBar(String statusBar) {
        this.statusBar = statusBar;
    }

    public String getTopBackground() {
        return topBackground;
    }

    public void setTopBackground(String topBackground) {
        this.topBackground = topBackground;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Returns true only for the exact string "yes", and the comparison is case-sensitive, so
     * "Yes", "true" or a null isAsh all give false. Calling equals on the literal keeps a null
     * isAsh from throwing.
     */
    public boolean isGrayMode() {
        if ("yes".equals(isAsh)) {
            return true;
        }
        return false;
    }
}
