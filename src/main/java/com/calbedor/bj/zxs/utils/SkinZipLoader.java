/*
 * Loads a downloaded skin from a folder under SkinFileUtils.getSkinDir and serves its colors and
 * images to the skin library as a SkinCompatManager.SkinLoaderStrategy. loadSkinInBackground must
 * succeed first: it reads config.json, rejects a version mismatch, registers the config, fills
 * mColorMap from colors.json and hands this loader to SkinCompatResources. After that, getColor
 * and getColorStateList look up a resource's entry name in mColorMap, and getDrawable looks for a
 * PNG of the same name in the skin's android folder. Each lookup returns null when the skin has no
 * entry for that resource.
 */
package com.calbedor.bj.zxs.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.bilibili.magicasakura.drawables.DrawableUtils;
import com.bilibili.magicasakura.manage.SkinCompatManager;
import com.bilibili.magicasakura.manage.SkinCompatResources;
import com.bilibili.magicasakura.utils.SkinConfigEntity;
import com.bilibili.magicasakura.utils.SkinFileUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * 换肤处理类
 */

public class SkinZipLoader implements SkinCompatManager.SkinLoaderStrategy {

    /**
     * Holds resource entry names mapped to color strings, read from colors.json by loadSkinInBackground. Until a
     * skin loads, it is empty and the color lookups return null.
     */
    private Map<String, String> mColorMap = new HashMap<>();

    @Override
    public String loadSkinInBackground(Context context, String skinName) {
        // For example, the skin name "night" gives the directory <skinDir>/night/skin, which must
        // exist or the method returns null at once.
        String skinPkgPath = SkinFileUtils.getSkinDir(context) + File.separator + skinName + File.separator + "skin";
        File file = new File(skinPkgPath);
        if (file.exists()) {
            FileInputStream fis;
            try {
                //读取config 文件
                fis = new FileInputStream(skinPkgPath + File.separator + "config.json");
                InputStreamReader inputStreamReader = new InputStreamReader(fis, "UTF-8");
                BufferedReader reader = new BufferedReader(inputStreamReader);
                StringBuilder sb = new StringBuilder();
                String line;
                // readLine drops line breaks, so the lines are joined without separators, which
                // JSON does not need between tokens.
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                }
                reader.close();
                inputStreamReader.close();
                Gson gson = new Gson();
                String readJson = sb.toString();
                SkinConfigEntity configEntity = gson.fromJson(readJson, SkinConfigEntity.class);
                // An empty config.json parses to null and stops the load.
                if (configEntity == null) return null;

                int curVersion = SkinCompatManager.getInstance().getSkinVersion();
                // A version different from SkinCompatManager.getInstance().getSkinVersion() rejects the skin before
                // colors.json is read.
                if (configEntity.getVersion() != curVersion) return null;
                // The config is registered before colors.json is opened, so a read failure there
                // returns null with this config already set.
                SkinCompatManager.getInstance().setSkinConfig(configEntity);

                //读取颜色文件
                fis = new FileInputStream(skinPkgPath + File.separator + "colors.json");
                inputStreamReader = new InputStreamReader(fis, "UTF-8");
                reader = new BufferedReader(inputStreamReader);
                sb = new StringBuilder();
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                }
                reader.close();
                inputStreamReader.close();

                gson = new Gson();
                Type type = new TypeToken<Map<String, String>>() {
                }.getType();
                readJson = sb.toString();
                // An empty colors.json yields null here, which is why the lookups test mColorMap
                // for null. A version mismatch returns earlier, so the previous map stays in
                // place.
                mColorMap = gson.fromJson(readJson, type);
                SkinCompatResources.getInstance().setupSkin(context.getResources(), context.getPackageName(), skinName, this);
                return skinName;
            } catch (IOException | JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public String getTargetResourceEntryName(Context context, String skinName, int resId) {
        // Entry names are not remapped; this returns null for every resource.
        return null;
    }

    @Override
    public ColorStateList getColor(Context context, String skinName, int resId) {
        if (mColorMap != null && mColorMap.size() > 0) {
            // The lookup is by entry name, so R.color.title_bg is looked up as "title_bg" in
            // colors.json.
            String entryName = context.getResources().getResourceEntryName(resId);
            if (mColorMap.get(entryName) != null) {
                // Color.parseColor accepts forms like "#RRGGBB" or "#AARRGGBB" and throws
                // IllegalArgumentException on other text; "#FF0000" becomes 0xFFFF0000.
                int color = Color.parseColor(mColorMap.get(entryName));
                // When SkinCompatManager.getInstance().isUseFilter() is true, the parsed color is passed through
                // DrawableUtils.a before wrapping.
                if (SkinCompatManager.getInstance().isUseFilter()) {
                    color = DrawableUtils.getFilterColor(color);
                }
                return ColorStateList.valueOf(color);
            }
        }
        return null;
    }

    @Override
    public ColorStateList getColorStateList(Context context, String skinName, int resId) {
        if (mColorMap != null && mColorMap.size() > 0) {
            String entryName = context.getResources().getResourceEntryName(resId);
            if (mColorMap.get(entryName) != null) {
                // Same lookup as getColor, so each entry yields a single-color list with no
                // per-state variants.
                int color = Color.parseColor(mColorMap.get(entryName));
                if (SkinCompatManager.getInstance().isUseFilter()) {
                    color = DrawableUtils.getFilterColor(color);
                }
                return ColorStateList.valueOf(color);
            }
        }
        return null;
    }

    @Override
    public Drawable getDrawable(Context context, String skinName, int resId) {
        String path = SkinFileUtils.getSkinDir(context) + File.separator + skinName + File.separator + "skin" + File.separator + "android";
        String entryName = context.getResources().getResourceEntryName(resId);
        String typeName = context.getResources().getResourceTypeName(resId);
        // Only drawable resources are served. The entry ic_back resolves to
        // <skinDir>/<skinName>/skin/android/ic_back.png, and other types, such as mipmap, return
        // null.
        if (typeName.equalsIgnoreCase("drawable")) {
            File imgFile = new File(path, entryName + ".png");
            if (imgFile.exists()) {
                return Drawable.createFromPath(imgFile.getAbsolutePath());
            }
        }
        return null;
    }

    @Override
    public int getType() {
        return 1;
    }
}
