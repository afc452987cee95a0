/*
 * Describes one picture by its source address, a ratio kept as text, and flags for load failure
 * and long-picture display.
 */
package com.api.entity;

import java.io.Serializable;

public class PicInfoEntity implements Serializable {
    private boolean isLoadFail = false;
    private boolean isLongPic = false;
    private String src;
    private String pictureRatio;

    /**
     * Returns 1 when no ratio was set or it is empty; otherwise it parses the text, so "1.5" gives
     * 1.5f and non-numeric text throws NumberFormatException.
     */
    public float getPictureRatio() {
        if (pictureRatio == null || pictureRatio.isEmpty()) {
            return 1;
        } else {
            return Float.parseFloat(pictureRatio);
        }
    }

    public String getSrc() {
        return src;
    }

    public boolean isLoadFail() {
        return isLoadFail;
    }

    public boolean isLongPic() {
        return isLongPic;
    }

    public void setLoadFail(boolean loadFail) {
        isLoadFail = loadFail;
    }

    public void setLongPic(boolean longPic) {
        isLongPic = longPic;
    }

    public void setPictureRatio(String pictureRatio) {
        this.pictureRatio = pictureRatio;
    }

    public void setSrc(String src) {
        this.src = src;
    }
}
