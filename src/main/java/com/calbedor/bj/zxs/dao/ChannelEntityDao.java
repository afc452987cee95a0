package com.calbedor.bj.zxs.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.api.entity.ChannelEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CHANNEL_ENTITY".
 */
public class ChannelEntityDao extends AbstractDao<ChannelEntity, Long> {

    public static final String TABLENAME = "CHANNEL_ENTITY";

    /**
     * Properties of entity ChannelEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property fname = new Property(1, String.class, "fname", false, "FNAME");
        public final static Property name = new Property(2, String.class, "name", false, "NAME");
        public final static Property cname = new Property(3, String.class, "cname", false, "CNAME");
        public final static Property isShow = new Property(4, String.class, "isShow", false, "IS_SHOW");
        public final static Property type = new Property(5, String.class, "type", false, "TYPE");
        public final static Property isFixed = new Property(6, String.class, "isFixed", false, "IS_FIXED");
        public final static Property image = new Property(7, String.class, "image", false, "IMAGE");
        public final static Property content = new Property(8, String.class, "content", false, "CONTENT");
        public final static Property isNew = new Property(9, String.class, "isNew", false, "IS_NEW");
        public final static Property isClick = new Property(10, boolean.class, "isClick", false, "IS_CLICK");
        public final static Property selectChsDay = new Property(11, String.class, "selectChsDay", false, "SELECT_CHS_DAY");
        public final static Property selectChsNight = new Property(12, String.class, "selectChsNight", false, "SELECT_CHS_NIGHT");
        public final static Property selectChtDay = new Property(13, String.class, "selectChtDay", false, "SELECT_CHT_DAY");
        public final static Property selectChtNight = new Property(14, String.class, "selectChtNight", false, "SELECT_CHT_NIGHT");
        public final static Property noSelectChsDay = new Property(15, String.class, "noSelectChsDay", false, "NO_SELECT_CHS_DAY");
        public final static Property noSelectChsNight = new Property(16, String.class, "noSelectChsNight", false, "NO_SELECT_CHS_NIGHT");
        public final static Property noSelectChtDay = new Property(17, String.class, "noSelectChtDay", false, "NO_SELECT_CHT_DAY");
        public final static Property noSelectChtNight = new Property(18, String.class, "noSelectChtNight", false, "NO_SELECT_CHT_NIGHT");
        public final static Property cardWord = new Property(19, String.class, "cardWord", false, "CARD_WORD");
        public final static Property isShowCardPic = new Property(20, String.class, "isShowCardPic", false, "IS_SHOW_CARD_PIC");
        public final static Property isShare = new Property(21, String.class, "isShare", false, "IS_SHARE");
        public final static Property pdShareUrl = new Property(22, String.class, "pdShareUrl", false, "PD_SHARE_URL");
        public final static Property pdShareTitle = new Property(23, String.class, "pdShareTitle", false, "PD_SHARE_TITLE");
        public final static Property shareAbstract = new Property(24, String.class, "shareAbstract", false, "SHARE_ABSTRACT");
        public final static Property shareMinimg = new Property(25, String.class, "shareMinimg", false, "SHARE_MINIMG");
        public final static Property shareCard = new Property(26, String.class, "shareCard", false, "SHARE_CARD");
        public final static Property pdShareFtTitle = new Property(27, String.class, "pdShareFtTitle", false, "PD_SHARE_FT_TITLE");
        public final static Property shareFtAbstract = new Property(28, String.class, "shareFtAbstract", false, "SHARE_FT_ABSTRACT");
        public final static Property statusBar = new Property(29, String.class, "statusBar", false, "STATUS_BAR");
        public final static Property earthImg = new Property(30, String.class, "earthImg", false, "EARTH_IMG");
        public final static Property smallPlus = new Property(31, String.class, "smallPlus", false, "SMALL_PLUS");
        public final static Property magnifierImg = new Property(32, String.class, "magnifierImg", false, "MAGNIFIER_IMG");
        public final static Property logoImg = new Property(33, String.class, "logoImg", false, "LOGO_IMG");
        public final static Property searchText = new Property(34, String.class, "searchText", false, "SEARCH_TEXT");
        public final static Property channelBackground = new Property(35, String.class, "channelBackground", false, "CHANNEL_BACKGROUND");
        public final static Property isHaveSub = new Property(36, String.class, "isHaveSub", false, "IS_HAVE_SUB");
        public final static Property noSelectWordColor = new Property(37, String.class, "noSelectWordColor", false, "NO_SELECT_WORD_COLOR");
        public final static Property selectWordColor = new Property(38, String.class, "selectWordColor", false, "SELECT_WORD_COLOR");
        public final static Property topBackground = new Property(39, String.class, "topBackground", false, "TOP_BACKGROUND");
        public final static Property searchBackground = new Property(40, String.class, "searchBackground", false, "SEARCH_BACKGROUND");
        public final static Property bgImage = new Property(41, String.class, "bgImage", false, "BG_IMAGE");
        public final static Property pictureRatio = new Property(42, String.class, "pictureRatio", false, "PICTURE_RATIO");
        public final static Property isControlStyle = new Property(43, String.class, "isControlStyle", false, "IS_CONTROL_STYLE");
        public final static Property cutHomeImg = new Property(44, String.class, "cutHomeImg", false, "CUT_HOME_IMG");
        public final static Property isProvince = new Property(45, String.class, "isProvince", false, "IS_PROVINCE");
        public final static Property loading_word_color = new Property(46, String.class, "loading_word_color", false, "LOADING_WORD_COLOR");
        public final static Property refresh_icon_color = new Property(47, String.class, "refresh_icon_color", false, "REFRESH_ICON_COLOR");
        public final static Property isAsh = new Property(48, String.class, "isAsh", false, "IS_ASH");
    }

    public ChannelEntityDao(DaoConfig config) {
        super(config);
    }

    public ChannelEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"CHANNEL_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: id
                "\"FNAME\" TEXT," + // 1: fname
                "\"NAME\" TEXT," + // 2: name
                "\"CNAME\" TEXT," + // 3: cname
                "\"IS_SHOW\" TEXT," + // 4: isShow
                "\"TYPE\" TEXT," + // 5: type
                "\"IS_FIXED\" TEXT," + // 6: isFixed
                "\"IMAGE\" TEXT," + // 7: image
                "\"CONTENT\" TEXT," + // 8: content
                "\"IS_NEW\" TEXT," + // 9: isNew
                "\"IS_CLICK\" INTEGER NOT NULL," + // 10: isClick
                "\"SELECT_CHS_DAY\" TEXT," + // 11: selectChsDay
                "\"SELECT_CHS_NIGHT\" TEXT," + // 12: selectChsNight
                "\"SELECT_CHT_DAY\" TEXT," + // 13: selectChtDay
                "\"SELECT_CHT_NIGHT\" TEXT," + // 14: selectChtNight
                "\"NO_SELECT_CHS_DAY\" TEXT," + // 15: noSelectChsDay
                "\"NO_SELECT_CHS_NIGHT\" TEXT," + // 16: noSelectChsNight
                "\"NO_SELECT_CHT_DAY\" TEXT," + // 17: noSelectChtDay
                "\"NO_SELECT_CHT_NIGHT\" TEXT," + // 18: noSelectChtNight
                "\"CARD_WORD\" TEXT," + // 19: cardWord
                "\"IS_SHOW_CARD_PIC\" TEXT," + // 20: isShowCardPic
                "\"IS_SHARE\" TEXT," + // 21: isShare
                "\"PD_SHARE_URL\" TEXT," + // 22: pdShareUrl
                "\"PD_SHARE_TITLE\" TEXT," + // 23: pdShareTitle
                "\"SHARE_ABSTRACT\" TEXT," + // 24: shareAbstract
                "\"SHARE_MINIMG\" TEXT," + // 25: shareMinimg
                "\"SHARE_CARD\" TEXT," + // 26: shareCard
                "\"PD_SHARE_FT_TITLE\" TEXT," + // 27: pdShareFtTitle
                "\"SHARE_FT_ABSTRACT\" TEXT," + // 28: shareFtAbstract
                "\"STATUS_BAR\" TEXT," + // 29: statusBar
                "\"EARTH_IMG\" TEXT," + // 30: earthImg
                "\"SMALL_PLUS\" TEXT," + // 31: smallPlus
                "\"MAGNIFIER_IMG\" TEXT," + // 32: magnifierImg
                "\"LOGO_IMG\" TEXT," + // 33: logoImg
                "\"SEARCH_TEXT\" TEXT," + // 34: searchText
                "\"CHANNEL_BACKGROUND\" TEXT," + // 35: channelBackground
                "\"IS_HAVE_SUB\" TEXT," + // 36: isHaveSub
                "\"NO_SELECT_WORD_COLOR\" TEXT," + // 37: noSelectWordColor
                "\"SELECT_WORD_COLOR\" TEXT," + // 38: selectWordColor
                "\"TOP_BACKGROUND\" TEXT," + // 39: topBackground
                "\"SEARCH_BACKGROUND\" TEXT," + // 40: searchBackground
                "\"BG_IMAGE\" TEXT," + // 41: bgImage
                "\"PICTURE_RATIO\" TEXT," + // 42: pictureRatio
                "\"IS_CONTROL_STYLE\" TEXT," + // 43: isControlStyle
                "\"CUT_HOME_IMG\" TEXT," + // 44: cutHomeImg
                "\"IS_PROVINCE\" TEXT," + // 45: isProvince
                "\"LOADING_WORD_COLOR\" TEXT," + // 46: loading_word_color
                "\"REFRESH_ICON_COLOR\" TEXT," + // 47: refresh_icon_color
                "\"IS_ASH\" TEXT);"); // 48: isAsh
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHANNEL_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChannelEntity entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String fname = entity.getFname();
        if (fname != null) {
            stmt.bindString(2, fname);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String cname = entity.getCname();
        if (cname != null) {
            stmt.bindString(4, cname);
        }

        String isShow = entity.getIsShow();
        if (isShow != null) {
            stmt.bindString(5, isShow);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(6, type);
        }

        String isFixed = entity.getIsFixed();
        if (isFixed != null) {
            stmt.bindString(7, isFixed);
        }

        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(8, image);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(9, content);
        }

        String isNew = entity.getIsNew();
        if (isNew != null) {
            stmt.bindString(10, isNew);
        }
        stmt.bindLong(11, entity.getIsClick() ? 1L : 0L);

        String selectChsDay = entity.getSelectChsDay();
        if (selectChsDay != null) {
            stmt.bindString(12, selectChsDay);
        }

        String selectChsNight = entity.getSelectChsNight();
        if (selectChsNight != null) {
            stmt.bindString(13, selectChsNight);
        }

        String selectChtDay = entity.getSelectChtDay();
        if (selectChtDay != null) {
            stmt.bindString(14, selectChtDay);
        }

        String selectChtNight = entity.getSelectChtNight();
        if (selectChtNight != null) {
            stmt.bindString(15, selectChtNight);
        }

        String noSelectChsDay = entity.getNoSelectChsDay();
        if (noSelectChsDay != null) {
            stmt.bindString(16, noSelectChsDay);
        }

        String noSelectChsNight = entity.getNoSelectChsNight();
        if (noSelectChsNight != null) {
            stmt.bindString(17, noSelectChsNight);
        }

        String noSelectChtDay = entity.getNoSelectChtDay();
        if (noSelectChtDay != null) {
            stmt.bindString(18, noSelectChtDay);
        }

        String noSelectChtNight = entity.getNoSelectChtNight();
        if (noSelectChtNight != null) {
            stmt.bindString(19, noSelectChtNight);
        }

        String cardWord = entity.getCardWord();
        if (cardWord != null) {
            stmt.bindString(20, cardWord);
        }

        String isShowCardPic = entity.getIsShowCardPic();
        if (isShowCardPic != null) {
            stmt.bindString(21, isShowCardPic);
        }

        String isShare = entity.getIsShare();
        if (isShare != null) {
            stmt.bindString(22, isShare);
        }

        String pdShareUrl = entity.getPdShareUrl();
        if (pdShareUrl != null) {
            stmt.bindString(23, pdShareUrl);
        }

        String pdShareTitle = entity.getPdShareTitle();
        if (pdShareTitle != null) {
            stmt.bindString(24, pdShareTitle);
        }

        String shareAbstract = entity.getShareAbstract();
        if (shareAbstract != null) {
            stmt.bindString(25, shareAbstract);
        }

        String shareMinimg = entity.getShareMinimg();
        if (shareMinimg != null) {
            stmt.bindString(26, shareMinimg);
        }

        String shareCard = entity.getShareCard();
        if (shareCard != null) {
            stmt.bindString(27, shareCard);
        }

        String pdShareFtTitle = entity.getPdShareFtTitle();
        if (pdShareFtTitle != null) {
            stmt.bindString(28, pdShareFtTitle);
        }

        String shareFtAbstract = entity.getShareFtAbstract();
        if (shareFtAbstract != null) {
            stmt.bindString(29, shareFtAbstract);
        }

        String statusBar = entity.getStatusBar();
        if (statusBar != null) {
            stmt.bindString(30, statusBar);
        }

        String earthImg = entity.getEarthImg();
        if (earthImg != null) {
            stmt.bindString(31, earthImg);
        }

        String smallPlus = entity.getSmallPlus();
        if (smallPlus != null) {
            stmt.bindString(32, smallPlus);
        }

        String magnifierImg = entity.getMagnifierImg();
        if (magnifierImg != null) {
            stmt.bindString(33, magnifierImg);
        }

        String logoImg = entity.getLogoImg();
        if (logoImg != null) {
            stmt.bindString(34, logoImg);
        }

        String searchText = entity.getSearchText();
        if (searchText != null) {
            stmt.bindString(35, searchText);
        }

        String channelBackground = entity.getChannelBackground();
        if (channelBackground != null) {
            stmt.bindString(36, channelBackground);
        }

        String isHaveSub = entity.getIsHaveSub();
        if (isHaveSub != null) {
            stmt.bindString(37, isHaveSub);
        }

        String noSelectWordColor = entity.getNoSelectWordColor();
        if (noSelectWordColor != null) {
            stmt.bindString(38, noSelectWordColor);
        }

        String selectWordColor = entity.getSelectWordColor();
        if (selectWordColor != null) {
            stmt.bindString(39, selectWordColor);
        }

        String topBackground = entity.getTopBackground();
        if (topBackground != null) {
            stmt.bindString(40, topBackground);
        }

        String searchBackground = entity.getSearchBackground();
        if (searchBackground != null) {
            stmt.bindString(41, searchBackground);
        }

        String bgImage = entity.getBgImage();
        if (bgImage != null) {
            stmt.bindString(42, bgImage);
        }

        String pictureRatio = entity.getPictureRatio();
        if (pictureRatio != null) {
            stmt.bindString(43, pictureRatio);
        }

        String isControlStyle = entity.getIsControlStyle();
        if (isControlStyle != null) {
            stmt.bindString(44, isControlStyle);
        }

        String cutHomeImg = entity.getCutHomeImg();
        if (cutHomeImg != null) {
            stmt.bindString(45, cutHomeImg);
        }

        String isProvince = entity.getIsProvince();
        if (isProvince != null) {
            stmt.bindString(46, isProvince);
        }

        String loading_word_color = entity.getLoading_word_color();
        if (loading_word_color != null) {
            stmt.bindString(47, loading_word_color);
        }

        String refresh_icon_color = entity.getRefresh_icon_color();
        if (refresh_icon_color != null) {
            stmt.bindString(48, refresh_icon_color);
        }

        String isAsh = entity.getIsAsh();
        if (isAsh != null) {
            stmt.bindString(49, isAsh);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ChannelEntity entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String fname = entity.getFname();
        if (fname != null) {
            stmt.bindString(2, fname);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String cname = entity.getCname();
        if (cname != null) {
            stmt.bindString(4, cname);
        }

        String isShow = entity.getIsShow();
        if (isShow != null) {
            stmt.bindString(5, isShow);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(6, type);
        }

        String isFixed = entity.getIsFixed();
        if (isFixed != null) {
            stmt.bindString(7, isFixed);
        }

        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(8, image);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(9, content);
        }

        String isNew = entity.getIsNew();
        if (isNew != null) {
            stmt.bindString(10, isNew);
        }
        stmt.bindLong(11, entity.getIsClick() ? 1L : 0L);

        String selectChsDay = entity.getSelectChsDay();
        if (selectChsDay != null) {
            stmt.bindString(12, selectChsDay);
        }

        String selectChsNight = entity.getSelectChsNight();
        if (selectChsNight != null) {
            stmt.bindString(13, selectChsNight);
        }

        String selectChtDay = entity.getSelectChtDay();
        if (selectChtDay != null) {
            stmt.bindString(14, selectChtDay);
        }

        String selectChtNight = entity.getSelectChtNight();
        if (selectChtNight != null) {
            stmt.bindString(15, selectChtNight);
        }

        String noSelectChsDay = entity.getNoSelectChsDay();
        if (noSelectChsDay != null) {
            stmt.bindString(16, noSelectChsDay);
        }

        String noSelectChsNight = entity.getNoSelectChsNight();
        if (noSelectChsNight != null) {
            stmt.bindString(17, noSelectChsNight);
        }

        String noSelectChtDay = entity.getNoSelectChtDay();
        if (noSelectChtDay != null) {
            stmt.bindString(18, noSelectChtDay);
        }

        String noSelectChtNight = entity.getNoSelectChtNight();
        if (noSelectChtNight != null) {
            stmt.bindString(19, noSelectChtNight);
        }

        String cardWord = entity.getCardWord();
        if (cardWord != null) {
            stmt.bindString(20, cardWord);
        }

        String isShowCardPic = entity.getIsShowCardPic();
        if (isShowCardPic != null) {
            stmt.bindString(21, isShowCardPic);
        }

        String isShare = entity.getIsShare();
        if (isShare != null) {
            stmt.bindString(22, isShare);
        }

        String pdShareUrl = entity.getPdShareUrl();
        if (pdShareUrl != null) {
            stmt.bindString(23, pdShareUrl);
        }

        String pdShareTitle = entity.getPdShareTitle();
        if (pdShareTitle != null) {
            stmt.bindString(24, pdShareTitle);
        }

        String shareAbstract = entity.getShareAbstract();
        if (shareAbstract != null) {
            stmt.bindString(25, shareAbstract);
        }

        String shareMinimg = entity.getShareMinimg();
        if (shareMinimg != null) {
            stmt.bindString(26, shareMinimg);
        }

        String shareCard = entity.getShareCard();
        if (shareCard != null) {
            stmt.bindString(27, shareCard);
        }

        String pdShareFtTitle = entity.getPdShareFtTitle();
        if (pdShareFtTitle != null) {
            stmt.bindString(28, pdShareFtTitle);
        }

        String shareFtAbstract = entity.getShareFtAbstract();
        if (shareFtAbstract != null) {
            stmt.bindString(29, shareFtAbstract);
        }

        String statusBar = entity.getStatusBar();
        if (statusBar != null) {
            stmt.bindString(30, statusBar);
        }

        String earthImg = entity.getEarthImg();
        if (earthImg != null) {
            stmt.bindString(31, earthImg);
        }

        String smallPlus = entity.getSmallPlus();
        if (smallPlus != null) {
            stmt.bindString(32, smallPlus);
        }

        String magnifierImg = entity.getMagnifierImg();
        if (magnifierImg != null) {
            stmt.bindString(33, magnifierImg);
        }

        String logoImg = entity.getLogoImg();
        if (logoImg != null) {
            stmt.bindString(34, logoImg);
        }

        String searchText = entity.getSearchText();
        if (searchText != null) {
            stmt.bindString(35, searchText);
        }

        String channelBackground = entity.getChannelBackground();
        if (channelBackground != null) {
            stmt.bindString(36, channelBackground);
        }

        String isHaveSub = entity.getIsHaveSub();
        if (isHaveSub != null) {
            stmt.bindString(37, isHaveSub);
        }

        String noSelectWordColor = entity.getNoSelectWordColor();
        if (noSelectWordColor != null) {
            stmt.bindString(38, noSelectWordColor);
        }

        String selectWordColor = entity.getSelectWordColor();
        if (selectWordColor != null) {
            stmt.bindString(39, selectWordColor);
        }

        String topBackground = entity.getTopBackground();
        if (topBackground != null) {
            stmt.bindString(40, topBackground);
        }

        String searchBackground = entity.getSearchBackground();
        if (searchBackground != null) {
            stmt.bindString(41, searchBackground);
        }

        String bgImage = entity.getBgImage();
        if (bgImage != null) {
            stmt.bindString(42, bgImage);
        }

        String pictureRatio = entity.getPictureRatio();
        if (pictureRatio != null) {
            stmt.bindString(43, pictureRatio);
        }

        String isControlStyle = entity.getIsControlStyle();
        if (isControlStyle != null) {
            stmt.bindString(44, isControlStyle);
        }

        String cutHomeImg = entity.getCutHomeImg();
        if (cutHomeImg != null) {
            stmt.bindString(45, cutHomeImg);
        }

        String isProvince = entity.getIsProvince();
        if (isProvince != null) {
            stmt.bindString(46, isProvince);
        }

        String loading_word_color = entity.getLoading_word_color();
        if (loading_word_color != null) {
            stmt.bindString(47, loading_word_color);
        }

        String refresh_icon_color = entity.getRefresh_icon_color();
        if (refresh_icon_color != null) {
            stmt.bindString(48, refresh_icon_color);
        }

        String isAsh = entity.getIsAsh();
        if (isAsh != null) {
            stmt.bindString(49, isAsh);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ChannelEntity readEntity(Cursor cursor, int offset) {
        ChannelEntity entity = new ChannelEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // fname
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // cname
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // isShow
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // type
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // isFixed
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // image
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // content
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // isNew
            cursor.getShort(offset + 10) != 0, // isClick
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // selectChsDay
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // selectChsNight
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // selectChtDay
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // selectChtNight
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // noSelectChsDay
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // noSelectChsNight
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // noSelectChtDay
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // noSelectChtNight
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // cardWord
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // isShowCardPic
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // isShare
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // pdShareUrl
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // pdShareTitle
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // shareAbstract
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // shareMinimg
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // shareCard
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // pdShareFtTitle
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // shareFtAbstract
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // statusBar
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // earthImg
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // smallPlus
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // magnifierImg
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // logoImg
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // searchText
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // channelBackground
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // isHaveSub
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // noSelectWordColor
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // selectWordColor
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // topBackground
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // searchBackground
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // bgImage
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // pictureRatio
            cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43), // isControlStyle
            cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44), // cutHomeImg
            cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45), // isProvince
            cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46), // loading_word_color
            cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47), // refresh_icon_color
            cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48) // isAsh
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ChannelEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFname(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCname(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIsShow(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setType(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIsFixed(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setImage(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setContent(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setIsNew(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setIsClick(cursor.getShort(offset + 10) != 0);
        entity.setSelectChsDay(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setSelectChsNight(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setSelectChtDay(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setSelectChtNight(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setNoSelectChsDay(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setNoSelectChsNight(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setNoSelectChtDay(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setNoSelectChtNight(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setCardWord(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setIsShowCardPic(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setIsShare(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setPdShareUrl(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setPdShareTitle(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setShareAbstract(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setShareMinimg(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setShareCard(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setPdShareFtTitle(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setShareFtAbstract(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setStatusBar(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setEarthImg(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setSmallPlus(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setMagnifierImg(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setLogoImg(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setSearchText(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setChannelBackground(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setIsHaveSub(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setNoSelectWordColor(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setSelectWordColor(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setTopBackground(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setSearchBackground(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setBgImage(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setPictureRatio(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setIsControlStyle(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        entity.setCutHomeImg(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
        entity.setIsProvince(cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45));
        entity.setLoading_word_color(cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46));
        entity.setRefresh_icon_color(cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47));
        entity.setIsAsh(cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48));
    }

    @Override
    protected final Long updateKeyAfterInsert(ChannelEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ChannelEntity entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ChannelEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
