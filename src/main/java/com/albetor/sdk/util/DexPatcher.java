/*
 * Collects dex patch files from a fixed subdirectory and splices their class-loading elements in
 * front of the app's own. It does this through reflection on BaseDexClassLoader's pathList and its
 * dexElements array. collectPatchFiles must run first, because it fills the static loadedFiles
 * set. installPatches and reapplyPatches then pass that set to applyPatches, which ensures an
 * output directory exists, builds a DexClassLoader per file and prepends its elements. Since
 * elements are searched in order, classes looked up after the merge resolve to the patch first.
 */
package com.albetor.sdk.util;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.albetor.sdk.test.BugClass;

import dalvik.system.DexClassLoader;
import dalvik.system.PathClassLoader;

import java.io.File;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.HashSet;

/**
 * desc: 利用 dalvik.system.DexClassLoader 和反射，遍历补丁目录下所有 maa_sdk_*.dex 补丁，
 * 并将其 dexElements 合并到当前 ClassLoader 的 dexElements 之前。
 */
public class DexPatcher {

    private static final String zipSuffix = ".zip";
    private static final String jarSuffix = ".jar";
    private static final String apkSuffix = ".apk";
    private static final String dexSuffix = ".dex";
    private static String odexDirName = "odex";
    /**
     * Directory under the internal files dir that is passed to each DexClassLoader as its
     * optimized output directory.
     */
    private static final String dexDirName = "maa_dex";

    public static void installPatches(Context context) {
        applyPatches(context, loadedFiles);
    }



    /**
     * Returns true if at least one file matched; the set accumulates across calls, and adding an
     * equal File path again has no effect.
     */
    public static boolean collectPatchFiles(final Context context) {

        // Below API 21 it returns false and adds nothing.
        if (Build.VERSION.SDK_INT < 21){
            return false;
        }

        String dirName = AppPaths.getStoragePath(context);
        // An empty or null storage path falls back to the app's internal files directory.
        dirName = TextUtils.isEmpty(dirName) ? context.getFilesDir().getAbsolutePath() : dirName;
        String paths = dirName + File.separator + "com.velreria.sdk" + File.separator + "maa_fix";
        File file = new File(paths);
        boolean isPathLoaded =false;
        // listFiles returns null when the directory is missing or is not a directory, so the
        // result stays false.
        final File[] files = file.listFiles();
        if (files != null){
            for(File f : files){
                // The name must start with maa_sdk_ and end with .dex: maa_sdk_1.dex matches,
                // while maa_sdk_1.jar and patch.dex do not.
                if(f.getName().startsWith("maa_sdk_") && f.getName().endsWith(dexSuffix)){
                    isPathLoaded =true;
                    loadedFiles.add(f);
                    logDebug("add file " + f.getAbsolutePath());
                }
            }
        }
        return isPathLoaded;
    }

    private static void logDebug(String message) {
        Log.d(DexPatcher.class.getSimpleName(), message);
    }

    private static void applyPatches(final Context context, HashSet<File> loadedFiles) {

        String dexPath = context.getFilesDir().getAbsolutePath() + File.separator + dexDirName;

        //创建解压目标路径的各级文件夹
        File fileDir = new File(dexPath);
        // If the directory cannot be created, it returns before touching the class loader.
        if (!fileDir.exists()) {
            boolean mkdirs = fileDir.mkdirs();
            if (!mkdirs) {
                logDebug("dex unZip fail, path " + fileDir.getAbsolutePath());
                return;
            }
        }

        PathClassLoader pathClassLoader;
        DexClassLoader dexClassLoader;

        String dexoutputDir = fileDir.getAbsolutePath();

        try {
            // 获取全部的补丁
            pathClassLoader = (PathClassLoader) context.getClassLoader();
            // HashSet order is unspecified, and each pass prepends, so the last patch processed
            // ends up first: after A the array is [A, app], and after B it is [B, A, app].
            for (File neededPatch : loadedFiles) {
                logDebug("dex（补丁）目录 " + neededPatch.getAbsolutePath());

                // 每个补丁dex创建一个 DexClassLoader
                dexClassLoader = new DexClassLoader(neededPatch.getAbsolutePath(), dexoutputDir, null, pathClassLoader);

                // 补丁dexElements
                Object baseDexElements = getDexElements(getPathList(dexClassLoader));

                // 当前应用的 dexElements
                Object newDexElements = getDexElements(getPathList(pathClassLoader));

                //  合并成新的
                Object mergeDexElments = combineArrays(baseDexElements, newDexElements);

                // 弄回去
                Object pathList = getPathList(pathClassLoader);
                // Writes the merged array back onto the app loader's pathList, replacing its
                // dexElements.
                setField(pathList, pathList.getClass(), "dexElements", mergeDexElments);
            }


            // Reached even when the set is empty, in which case nothing was merged.
            logDebug("fix success");

            // 实例化测试类 BugClass
            BugClass bugClass = new BugClass();

        } catch (Exception e) {
            // Any failure stops the remaining patches; elements already written back stay in
            // place.
            logDebug(Log.getStackTraceString(e));
        }
    }


    private static void setField(Object obj, Class<?> cl, String field, Object value) throws NoSuchFieldException, IllegalAccessException {
        // getDeclaredField searches only the given class and not its superclasses, which is why
        // callers pass the declaring class explicitly.
        Field declaredField = cl.getDeclaredField(field);
        declaredField.setAccessible(true);
        declaredField.set(obj, value);
    }


    private static Object getField(Object obj, Class<?> cl, String field) throws NoSuchFieldException, IllegalAccessException {
        Field localField = cl.getDeclaredField(field);
        localField.setAccessible(true);
        return localField.get(obj);
    }


    private static Object getPathList(Object baseDexClassLoader) throws ClassNotFoundException, NoSuchFieldException, IllegalAccessException {
        // pathList is declared on BaseDexClassLoader, so the lookup names that class even though
        // the object is a subclass.
        return getField(baseDexClassLoader, Class.forName("dalvik.system.BaseDexClassLoader"), "pathList");
    }


    private static Object getDexElements(Object pathList) throws NoSuchFieldException, IllegalAccessException {
        return getField(pathList, pathList.getClass(), "dexElements");
    }


    /**
     * Builds an array of length i + j with the left elements first, e.g. 1 patch element and 3 app
     * elements give 4, with the patch at index 0; the element type comes from the left array.
     */
    private static Object combineArrays(Object arrayLhs, Object arrayRhs) {
        Class<?> clazz = arrayLhs.getClass().getComponentType();
        int i = Array.getLength(arrayLhs);
        int j = Array.getLength(arrayRhs);
        int k = i + j;
        assert clazz != null;
        Object result = Array.newInstance(clazz, k);
        System.arraycopy(arrayLhs, 0, result, 0, i);
        System.arraycopy(arrayRhs, 0, result, i, j);
        return result;
    }


    private static HashSet<File> loadedFiles = new HashSet<>();

    static {
        loadedFiles.clear();
    }

    private static void reapplyPatches(final Context context) {
        // Does the same work as installPatches, using the same static set.
        applyPatches(context, loadedFiles);
    }


}
