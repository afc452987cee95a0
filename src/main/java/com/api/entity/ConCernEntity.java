/*
 * greenDAO-persisted record of a followed media source, with a Long id key and an ascending index
 * on followTime. Equality and hashing use only cnsMediaUnique, so two records with the same unique
 * value are equal in sets and maps whatever their other fields hold. getContinentName maps a
 * continent code to a localized string resource chosen by the app's current language.
 * getFollowTime substitutes the current time when no time is stored.
 */
package com.api.entity;

import android.content.Context;
import android.text.TextUtils;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;

import java.io.Serializable;
import java.util.Objects;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Index;

@Entity(
        nameInDb = "ConCern",
        createInDb = true,
        indexes = {@Index(name = "index_followTime", value = "followTime ASC")}
        , generateGettersSetters = true)
public class ConCernEntity implements Serializable {
    private static final long serialVersionUID = 3406386037572882509L;
    // Public and defaulted to an empty string, unlike the other media fields, which start null.
    public String cnsMediaType = "";//媒体类型
    // Boxed Long key, so it can be null before the record has a row.
    @Id
    Long id;
    private String  cnsMediaSummary;//媒体描述
    private String cnsMediaFsummary;//媒体简介
    private String cnsMediaLogo;
    private String cnsMediaVColor;
    private String cnsMediaUnique; // 唯一标识
    private String cnsMediaCode;
    private String cnsMediaName;
    private String cnsMediaFname;

    private String cnsMediaTitleLogo;
    // Text timestamp backing the followTime index; getFollowTime fills in a value when this is
    // empty.
    private String followTime;
    private String continent;// 所属大洲 代码

    // Persisted follow flag; both isAlreadyConcerned and getIsAlreadyConcerned return it.
    private boolean isAlreadyConcerned;

    // followStatus has no constructor parameter, so instances built by the full constructor leave
    // it null until setFollowStatus runs.
    private String followStatus;

    private String shareUrl;
    // Public flag with no constructor parameter; it is false for every newly built instance.
    public boolean isAddMore = false;


    // Sets every field except followStatus and isAddMore; it takes cnsMediaType first and id
    // second, so argument order matters when calling it.
    public ConCernEntity(String cnsMediaType, Long id, String cnsMediaSummary, String cnsMediaFsummary, String cnsMediaLogo,
                         String cnsMediaVColor, String cnsMediaUnique, String cnsMediaCode, String cnsMediaName,
                         String cnsMediaFname, String cnsMediaTitleLogo, String followTime, String continent, boolean isAlreadyConcerned, String shareUrl) {
        this.cnsMediaType = cnsMediaType;
        this.id = id;
        this.cnsMediaSummary = cnsMediaSummary;
        this.cnsMediaFsummary = cnsMediaFsummary;
        this.cnsMediaLogo = cnsMediaLogo;
        this.cnsMediaVColor = cnsMediaVColor;
        this.cnsMediaUnique = cnsMediaUnique;
        this.cnsMediaCode = cnsMediaCode;
        this.cnsMediaName = cnsMediaName;
        this.cnsMediaFname = cnsMediaFname;
        this.cnsMediaTitleLogo = cnsMediaTitleLogo;
        this.followTime = followTime;
        this.continent = continent;
        this.isAlreadyConcerned=isAlreadyConcerned;
        this.shareUrl = shareUrl;
    }



    @Override
    public boolean equals(Object o) {
        // Identity shortcut first, then an exact-class check so that subclasses never compare
        // equal to this class.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ConCernEntity that = (ConCernEntity) o;
        // Only cnsMediaUnique decides equality; Objects.equals treats two nulls as equal, so all
        // records without a unique value match each other.
        return Objects.equals(cnsMediaUnique, that.cnsMediaUnique);
    }

    public String getCnsMediaCode() {
        return cnsMediaCode;
    }

    public String getCnsMediaFname() {
        return cnsMediaFname;
    }

    public String getCnsMediaFsummary() {
        return cnsMediaFsummary;
    }

    public String getCnsMediaLogo() {
        return cnsMediaLogo;
    }

    public String getCnsMediaName() {
        return cnsMediaName;
    }

    public String getCnsMediaSummary() {
        return cnsMediaSummary;
    }

    public String getCnsMediaTitleLogo() {
        return cnsMediaTitleLogo;
    }

    public String getCnsMediaType() {
        return cnsMediaType;
    }

    public String getCnsMediaUnique() {
        return cnsMediaUnique;
    }

    public String getCnsMediaVColor() {
        return cnsMediaVColor;
    }

    public String getContinent() {
        return continent;
    }

    public String getContinentName(Context context){
        // Reads the app-wide language on each call, so the result follows the current language
        // rather than one fixed when the object was built.
        String mLatestMediaLanguage = AppApplication.language;
        // The simplified and traditional branches use parallel j_ and f_ resource sets; for
        // example, continent "oz" with the traditional setting returns R.string.f_hm_oz.
        if (AppConstant.LANGUAGE_SIMPLIFIED.equals(mLatestMediaLanguage)) {
            // The seven known codes are matched exactly and case-sensitively; a null continent
            // matches none of them.
            if ("bmz".equals(continent)) {
                return context.getResources().getString(R.string.j_hm_bmz);
            } else if ("dyz".equals(continent)) {
                return context.getResources().getString(R.string.j_hm_dyz);
            } else if ("fz".equals(continent)) {
                return context.getResources().getString(R.string.j_hm_fz);
            } else if ("njz".equals(continent)) {
                return context.getResources().getString(R.string.j_hm_njz);
            } else if ("nmz".equals(continent)) {
                return context.getResources().getString(R.string.j_hm_nmz);
            } else if ("oz".equals(continent)) {
                return context.getResources().getString(R.string.j_hm_oz);
            } else if ("yz".equals(continent)) {
                return context.getResources().getString(R.string.j_hm_yz);
            }
        } else if (AppConstant.LANGUAGE_TRADITIONAL.equals(mLatestMediaLanguage)) {
            if ("bmz".equals(continent)) {
                return context.getResources().getString(R.string.f_hm_bmz);
            } else if ("dyz".equals(continent)) {
                return context.getResources().getString(R.string.f_hm_dyz);
            } else if ("fz".equals(continent)) {
                return context.getResources().getString(R.string.f_hm_fz);
            } else if ("njz".equals(continent)) {
                return context.getResources().getString(R.string.f_hm_njz);
            } else if ("nmz".equals(continent)) {
                return context.getResources().getString(R.string.f_hm_nmz);
            } else if ("oz".equals(continent)) {
                return context.getResources().getString(R.string.f_hm_oz);
            } else if ("yz".equals(continent)) {
                return context.getResources().getString(R.string.f_hm_yz);
            }
        }
        // Reached for any other language and for an unknown or null code, so callers get an empty
        // string rather than null.
        return "";
    }

    public String getFollowStatus() {
        return followStatus;
    }

    public String getFollowTime() {
        // An empty or null stored time is replaced by the current epoch milliseconds as text
        // without being stored, so repeated calls can return different values.
        return TextUtils.isEmpty(followTime) ? System.currentTimeMillis() + "" : followTime;
    }

    public Long getId() {
        return this.id;
    }

    public boolean getIsAlreadyConcerned() {
        return this.isAlreadyConcerned;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    @Override
    public int hashCode() {
        // Hashes the same single field that equals uses, so equal records land in the same hash
        // bucket.
        return Objects.hash(cnsMediaUnique);
    }

    public boolean isAlreadyConcerned() {
        return isAlreadyConcerned;
    }

    public void setCnsMediaCode(String cnsMediaCode) {
        this.cnsMediaCode = cnsMediaCode;
    }

    public void setCnsMediaFname(String cnsMediaFname) {
        this.cnsMediaFname = cnsMediaFname;
    }

    public void setCnsMediaFsummary(String cnsMediaFsummary) {
        this.cnsMediaFsummary = cnsMediaFsummary;
    }

    public void setCnsMediaLogo(String cnsMediaLogo) {
        this.cnsMediaLogo = cnsMediaLogo;
    }

    public void setCnsMediaName(String cnsMediaName) {
        this.cnsMediaName = cnsMediaName;
    }

    public void setCnsMediaSummary(String cnsMediaSummary) {
        this.cnsMediaSummary = cnsMediaSummary;
    }

    public void setCnsMediaTitleLogo(String cnsMediaTitleLogo) {
        this.cnsMediaTitleLogo = cnsMediaTitleLogo;
    }

    public void setCnsMediaType(String cnsMediaType) {
        this.cnsMediaType = cnsMediaType;
    }

    public void setCnsMediaUnique(String cnsMediaUnique) {
        this.cnsMediaUnique = cnsMediaUnique;
    }

    public void setCnsMediaVColor(String cnsMediaVColor) {
        this.cnsMediaVColor = cnsMediaVColor;
    }

    public void setContinent(String continent) {
        this.continent = continent;
    }

    public void setFollowStatus(String followStatus) {
        this.followStatus = followStatus;
    }

    public void setFollowTime(String followTime) {
        this.followTime = followTime;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsAlreadyConcerned(boolean isAlreadyConcerned) {
        this.isAlreadyConcerned = isAlreadyConcerned;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    // No-argument constructor leaving every field at its default: cnsMediaType empty, isAddMore
    // false and the rest null or false.
    public ConCernEntity() {
    }

}
