// Stand-in for the skin library of com.bilibili.magicasakura: the skin manager. It loads a skin through
// the loader strategy of its type (built in: "red" and "night", which take <name>_<skin> resources of
// the app; others are added by the app, e.g. for downloaded packages; a package the app put in the skin
// directory as a zip file is unpacked into a folder of its name before its loader reads it), keeps the chosen skin in
// SkinPreference, restores it on start, and tells every activity when it changes (Tintable screens and
// views tint(), SizeChangeable ones changeTextSize()). init(context) is called by the Application, or
// else by the skin AppCompat delegate when the first activity is created.
package com.bilibili.magicasakura.manage;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.bilibili.magicasakura.observe.SkinObservable;
import com.bilibili.magicasakura.observe.SkinObserver;
import com.bilibili.magicasakura.sizechange.SizeChangeable;
import com.bilibili.magicasakura.utils.SkinConfigEntity;
import com.bilibili.magicasakura.utils.SkinFileUtils;
import com.bilibili.magicasakura.utils.SkinPreference;
import com.bilibili.magicasakura.utils.SkinUtils;
import com.bilibili.magicasakura.widgets.Tintable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class SkinCompatManager extends SkinObservable {
    public static final int SKIN_LOADER_STRATEGY_NONE = -1;
    /** Format version of skin packages this build reads (the app's skin lists and packages are version 6). */
    public static final int SKIN_VERSION = 6;

    public interface SkinLoaderListener {
        void onStart();

        void onSuccess();

        void onFailed(String errMsg);
    }

    /** Loads one kind of skin and answers for its resources (null: not in the skin). */
    public interface SkinLoaderStrategy {
        /** Loads skinName (and sets it up in SkinCompatResources); returns its name, or null when it can't be loaded. */
        String loadSkinInBackground(Context context, String skinName);

        String getTargetResourceEntryName(Context context, String skinName, int resId);

        ColorStateList getColor(Context context, String skinName, int resId);

        ColorStateList getColorStateList(Context context, String skinName, int resId);

        Drawable getDrawable(Context context, String skinName, int resId);

        int getType();
    }

    /** A skin made of the app's own resources named <entry>_<skin name>. */
    private static final class BuiltInStrategy implements SkinLoaderStrategy {
        private final int type;

        BuiltInStrategy(int type) {
            this.type = type;
        }

        @Override
        public String loadSkinInBackground(Context context, String skinName) {
            SkinCompatResources.getInstance().setupSkin(context.getResources(), context.getPackageName(), skinName, this);
            return skinName;
        }

        @Override
        public String getTargetResourceEntryName(Context context, String skinName, int resId) {
            return context.getResources().getResourceEntryName(resId) + "_" + skinName;
        }

        @Override
        public ColorStateList getColor(Context context, String skinName, int resId) {
            return null;
        }

        @Override
        public ColorStateList getColorStateList(Context context, String skinName, int resId) {
            return null;
        }

        @Override
        public Drawable getDrawable(Context context, String skinName, int resId) {
            return null;
        }

        @Override
        public int getType() {
            return type;
        }
    }

    private static volatile SkinCompatManager sInstance;

    private final SparseArray<SkinLoaderStrategy> mStrategies = new SparseArray<>();
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private Context mAppContext;
    private String mCurSkinName = "";
    private boolean mSkinApplied;
    private boolean mUseFilter;
    private SkinConfigEntity mSkinConfig;

    public static SkinCompatManager getInstance() {
        if (sInstance == null) {
            synchronized (SkinCompatManager.class) {
                if (sInstance == null) {
                    sInstance = new SkinCompatManager();
                }
            }
        }
        return sInstance;
    }

    /** Sets the manager up for the app: preferences, built-in skins, activity hooks, and the saved skin. */
    public static SkinCompatManager init(Context context) {
        SkinCompatManager manager = getInstance();
        if (manager.mAppContext != null) {
            return manager;
        }
        manager.mAppContext = context.getApplicationContext();
        SkinPreference.init(context);
        SkinCompatResources.getInstance().init(context);
        manager.addStrategy(new BuiltInStrategy(SkinUtils.getSkinType("red")));
        manager.addStrategy(new BuiltInStrategy(SkinUtils.getSkinType("night")));
        if (manager.mAppContext instanceof Application) {
            ((Application) manager.mAppContext).registerActivityLifecycleCallbacks(new ActivityHooks());
        }
        return manager;
    }

    /** Adds a loader strategy; a saved skin of its type is loaded now. */
    public SkinCompatManager addStrategy(SkinLoaderStrategy strategy) {
        mStrategies.put(strategy.getType(), strategy);
        if (mAppContext != null && !mSkinApplied) {
            SkinPreference pref = SkinPreference.getInstance();
            if (pref.getSkinStrategy() == strategy.getType() && !TextUtils.isEmpty(pref.getSkinName())) {
                String saveName = TextUtils.isEmpty(pref.getSkinSaveName()) ? pref.getSkinName() : pref.getSkinSaveName();
                loadSkin(saveName, pref.getSkinName(), false, null, strategy.getType());
            }
        }
        return this;
    }

    /**
     * Loads the skin saveName (its package or built-in name) shown to the user as cname, by the strategy
     * of type strategyType, in the background; savePreference keeps it as the chosen skin.
     */
    public void loadSkin(final String saveName, final String cname, final boolean savePreference,
                         final SkinLoaderListener listener, final int strategyType) {
        final SkinLoaderStrategy strategy = mStrategies.get(strategyType);
        if (listener != null) {
            listener.onStart();
        }
        if (strategy == null || mAppContext == null) {
            if (listener != null) {
                listener.onFailed("No skin loader for type " + strategyType);
            }
            return;
        }
        mExecutor.execute(() -> {
            String loaded;
            try {
                unpack(new File(SkinFileUtils.getSkinDir(mAppContext), saveName));
                loaded = strategy.loadSkinInBackground(mAppContext, saveName);
            } catch (IOException | RuntimeException e) {
                loaded = null;
            }
            final boolean ok = loaded != null;
            mMainHandler.post(() -> {
                if (!ok) {
                    if (listener != null) {
                        listener.onFailed("Failed to load skin " + cname);
                    }
                    return;
                }
                mCurSkinName = cname;
                mSkinApplied = true;
                if (savePreference) {
                    SkinPreference.getInstance().setSkinName(cname).setSkinStrategy(strategyType)
                            .setSkinSaveName(saveName).commitEditor();
                }
                notifyUpdateSkin();
                if (listener != null) {
                    listener.onSuccess();
                }
            });
        });
    }

    /** A skin package left in the skin directory as a zip file becomes a folder of the same name holding its entries. */
    private static void unpack(File skin) throws IOException {
        if (!skin.isFile()) {
            return;
        }
        File zip = new File(skin.getPath() + ".zip");
        if (!skin.renameTo(zip)) {
            throw new IOException("cannot move " + skin);
        }
        try (ZipFile file = new ZipFile(zip)) {
            for (ZipEntry entry : Collections.list(file.entries())) {
                File out = new File(skin, entry.getName());
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                out.getParentFile().mkdirs();
                try (InputStream in = file.getInputStream(entry); OutputStream o = new FileOutputStream(out)) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) {
                        o.write(buf, 0, n);
                    }
                }
            }
        } finally {
            zip.delete();
        }
    }

    public void loadRedSkin() {
        loadSkin("red", "red", true, null, SkinUtils.getSkinType("red"));
    }

    public void loadNightSkin() {
        loadSkin("night", "night", true, null, SkinUtils.getSkinType("night"));
    }

    public void restoreDefaultTheme() {
        restoreDefaultTheme(null);
    }

    /** Back to the app's own resources, also as the saved choice. */
    public void restoreDefaultTheme(SkinLoaderListener listener) {
        if (listener != null) {
            listener.onStart();
        }
        SkinCompatResources.getInstance().reset();
        mCurSkinName = "";
        mSkinApplied = false;
        mSkinConfig = null;
        if (mAppContext != null) {
            SkinPreference.getInstance().setSkinName("").setSkinStrategy(SKIN_LOADER_STRATEGY_NONE)
                    .setSkinSaveName("").commitEditor();
        }
        notifyUpdateSkin();
        if (listener != null) {
            listener.onSuccess();
        }
    }

    public String getCurSkinName() {
        return mCurSkinName;
    }

    /** Whether a skin (not the app's own look) is in use. */
    public boolean isSkinApplied() {
        return mSkinApplied;
    }

    public boolean isInNightMode() {
        return "night".equals(mCurSkinName);
    }

    /** The grey filter over the app's colours (see DrawableUtils.getFilterColor). */
    public boolean isUseFilter() {
        return mUseFilter;
    }

    public void setUseFilter(boolean useFilter) {
        if (mUseFilter != useFilter) {
            mUseFilter = useFilter;
            notifyUpdateSkin();
        }
    }

    /** The layout settings of the current skin package, or null. */
    public SkinConfigEntity getSkinConfig() {
        return mSkinConfig;
    }

    public void setSkinConfig(SkinConfigEntity skinConfig) {
        mSkinConfig = skinConfig;
    }

    public int getSkinVersion() {
        return SKIN_VERSION;
    }

    /** Whether the stored skins were saved by a build reading another package version. */
    public boolean isSkinVersionChanged() {
        return mAppContext != null && SkinPreference.getInstance().getSkinVersion() != SKIN_VERSION;
    }

    /** Leaves skins of another package version: back to the default look, and the version recorded. */
    public void resetSkinVersion() {
        restoreDefaultTheme(null);
        if (mAppContext != null) {
            SkinPreference.getInstance().setSkinVersion(SKIN_VERSION).commitEditor();
        }
    }

    /** Re-applies the skin and text size to an activity's screen and views. */
    static void apply(Activity activity) {
        if (activity instanceof Tintable) {
            ((Tintable) activity).tint();
        }
        if (activity instanceof SizeChangeable) {
            ((SizeChangeable) activity).changeTextSize();
        }
        if (activity.getWindow() != null) {
            apply(activity.getWindow().peekDecorView());
        }
    }

    static void apply(View view) {
        if (view == null) {
            return;
        }
        if (view instanceof Tintable) {
            ((Tintable) view).tint();
        }
        if (view instanceof SizeChangeable) {
            ((SizeChangeable) view).changeTextSize();
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                apply(group.getChildAt(i));
            }
        }
    }

    private static final class ActivityHooks implements Application.ActivityLifecycleCallbacks {
        private final Map<Activity, SkinObserver> mObservers = new HashMap<>();

        @Override
        public void onActivityCreated(final Activity activity, Bundle savedInstanceState) {
            SkinObserver observer = new SkinObserver() {
                @Override
                public void onSkinChanged() {
                    apply(activity);
                }

                @Override
                public void onObservableUpdate(SkinObservable observable, Object data) {
                    apply(activity);
                }
            };
            mObservers.put(activity, observer);
            SkinObservable.observeAll(observer);
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            SkinObserver observer = mObservers.remove(activity);
            if (observer != null) {
                SkinObservable.stopObservingAll(observer);
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    }
}
