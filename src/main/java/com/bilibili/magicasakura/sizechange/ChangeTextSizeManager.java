/*
 * Process-wide holder of the text size scale. It persists the scale through SkinPreference and,
 * when the scale is changed with updateScale, tells observers through the inherited
 * SkinObservable.
 */
package com.bilibili.magicasakura.sizechange;

import com.bilibili.magicasakura.observe.SkinObservable;
import com.bilibili.magicasakura.utils.SkinPreference;

public class ChangeTextSizeManager extends SkinObservable {
    private float scale = 1.0f;
    private static volatile ChangeTextSizeManager instance;

    private ChangeTextSizeManager(){
        // Starts from the stored scale; a stored value exactly equal to 0.9f is replaced by the
        // default and written back.
        scale = SkinPreference.getInstance().getTextSizeScale();
        if(scale == 0.9f){
            setScale(SkinPreference.DEFAULT_TEXT_SIZE_SCALE);
        }
    }

    /**
     * Returns the instance without creating it; may be null.
     */
    public static ChangeTextSizeManager peekInstance(){
        return instance;
    }

    public static ChangeTextSizeManager getInstance(){
        if(instance == null){
            // Double-checked creation; the volatile field lets other threads see the fully built
            // instance.
            synchronized (ChangeTextSizeManager.class){
                if(instance == null){
                    instance = new ChangeTextSizeManager();
                }
            }
        }
        return instance;
    }

    public void updateScale(float scale){
        setScale(scale);
        notifyUpdateSkin();
    }

    public float getScale() {
        return scale;
    }

    /**
     * Persists at once but notifies no observers; updateScale is the call that makes views
     * refresh.
     */
    public void setScale(float scale){
        this.scale = scale;
        SkinPreference.getInstance().setTextSizeScale(scale).commitEditor();
    }


}
