// Stand-in for the skin library of com.bilibili.magicasakura: resolves colours and drawables by resource
// name from the current skin. A skin's loader strategy is asked first, then the skin's resources for
// the target entry name (in the same type), and the app's own resources when the skin has none.
package com.bilibili.magicasakura.manage;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

public class SkinCompatResources {
    private static volatile SkinCompatResources sInstance;

    private Context mAppContext;
    private Resources mResources;
    private String mSkinPkgName = "";
    private String mSkinName = "";
    private SkinCompatManager.SkinLoaderStrategy mStrategy;

    public static SkinCompatResources getInstance() {
        if (sInstance == null) {
            synchronized (SkinCompatResources.class) {
                if (sInstance == null) {
                    sInstance = new SkinCompatResources();
                }
            }
        }
        return sInstance;
    }

    void init(Context context) {
        mAppContext = context.getApplicationContext();
    }

    /** Makes skinName (from resources of pkgName, through strategy) the current skin. */
    public void setupSkin(Resources resources, String pkgName, String skinName, SkinCompatManager.SkinLoaderStrategy strategy) {
        mResources = resources;
        mSkinPkgName = pkgName;
        mSkinName = skinName;
        mStrategy = strategy;
    }

    /** Back to the app's own resources. */
    public void reset() {
        mResources = null;
        mSkinPkgName = "";
        mSkinName = "";
        mStrategy = null;
    }

    public boolean isDefaultSkin() {
        return mStrategy == null;
    }

    private int getTargetResId(Context context, int resId) {
        if (mStrategy == null || mResources == null) {
            return 0;
        }
        try {
            Resources own = context.getResources();
            String entry = mStrategy.getTargetResourceEntryName(context, mSkinName, resId);
            if (entry == null) {
                entry = own.getResourceEntryName(resId);
            }
            return mResources.getIdentifier(entry, own.getResourceTypeName(resId), mSkinPkgName);
        } catch (Resources.NotFoundException e) {
            return 0;
        }
    }

    private int getSkinColor(Context context, int resId) {
        if (mStrategy != null) {
            ColorStateList color = mStrategy.getColor(context, mSkinName, resId);
            if (color != null) {
                return color.getDefaultColor();
            }
        }
        ColorStateList list = getSkinColorStateList(context, resId);
        return list != null ? list.getDefaultColor() : ContextCompat.getColor(context, resId);
    }

    private ColorStateList getSkinColorStateList(Context context, int resId) {
        if (mStrategy != null) {
            ColorStateList list = mStrategy.getColorStateList(context, mSkinName, resId);
            if (list != null) {
                return list;
            }
        }
        int target = getTargetResId(context, resId);
        if (target != 0) {
            return mResources.getColorStateList(target, null);
        }
        return AppCompatResources.getColorStateList(context, resId);
    }

    private Drawable getSkinDrawable(Context context, int resId) {
        if (mStrategy != null) {
            String type = context.getResources().getResourceTypeName(resId);
            if ("color".equals(type)) {
                ColorStateList list = getSkinColorStateList(context, resId);
                if (list != null) {
                    return new ColorDrawable(list.getDefaultColor());
                }
            }
            Drawable drawable = mStrategy.getDrawable(context, mSkinName, resId);
            if (drawable != null) {
                return drawable;
            }
            int target = getTargetResId(context, resId);
            if (target != 0) {
                return mResources.getDrawable(target, null);
            }
        }
        return AppCompatResources.getDrawable(context, resId);
    }

    public Drawable getDrawable(int resId) {
        return getSkinDrawable(mAppContext, resId);
    }

    public static int getColor(Context context, int resId) {
        return getInstance().getSkinColor(context, resId);
    }

    public static ColorStateList getColorStateList(Context context, int resId) {
        return getInstance().getSkinColorStateList(context, resId);
    }

    public static Drawable getDrawable(Context context, int resId) {
        return getInstance().getSkinDrawable(context, resId);
    }
}
