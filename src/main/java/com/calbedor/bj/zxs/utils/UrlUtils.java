/*
 * Builds and edits URL query strings by parsing the part after the first "?" into an ordered
 * key-to-value map, changing that map, and writing it back as "base?k=v&k=v". putParam,
 * putParamKeepExisting, putParams, appendParams and appendCommonParams all go through buildUrl,
 * and they differ only in whether incoming keys replace keys already in the URL. removeParams and
 * buildUrl both rely on parseQuery. Key order follows first appearance, since every map here is a
 * LinkedHashMap. The remaining methods return fixed fallback addresses for null or empty input.
 */
package com.calbedor.bj.zxs.utils;

import android.text.TextUtils;

import com.calbedor.bj.zxs.app.AppApplication;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class UrlUtils {

    public static final String QUERY_START = "?";
    public static final String PARAM_SEPARATOR = "&";
    public static final String KEY_VALUE_SEPARATOR = "=";

    public static void main(String[] args) {

    }

    /**
     * Replaces any existing value of name; e.g. putParam("a?x=1","x","2") gives "a?x=2".
     */
    public static String putParam(String URL, String name, String value){
        return putParamFlagged(URL,name,value,true);
    }

    /**
     * An empty URL yields "" and an empty name returns the trimmed URL unchanged. Otherwise the
     * single pair is wrapped in a map so buildUrl does the merge. A null value is written with an
     * empty value, as "k=".
     */
    public static String putParamFlagged( String URL,String name, String value, boolean overwrite){
        if(TextUtils.isEmpty(URL)){
            return "";
        }
        if(TextUtils.isEmpty(name)){
            return URL.trim();
        }
        LinkedHashMap<String,String> params = new LinkedHashMap<>();
        params.put(name.trim(), value);
        return buildUrl(URL,params,overwrite);
    }

    /**
     * Adds name only if the URL lacks it: putParamKeepExisting("a?x=1","x","2") stays "a?x=1",
     * while name "y" gives "a?x=1&y=2".
     */
    public static String putParamKeepExisting( String URL,String name, String value){
        return putParamFlagged(URL,name,value,false);
    }

    public static String putParams(String URL, LinkedHashMap<String,String> params){
        return buildUrl(URL,params,true);
    }

    /**
     * Merges the given parameters into the query of the URL. When overwrite is false,
     * parameters already present in the URL keep their values and are removed from params.
     */
    public static String buildUrl(String URL, LinkedHashMap<String, String> params,boolean overwrite) {
        if (TextUtils.isEmpty(URL)){
            return "";
        }
        if(params==null||params.size()<1){
            return URL.trim();
        }
        URL=URL.trim();
        String main = URL;
        // main keeps everything before the first "?". The old query is not copied as text; it is
        // rebuilt from the parsed map.
        int paramdot = URL.indexOf("?");
        if (paramdot > -1) {
            main = URL.substring(0, paramdot);
        }

        // parseQuery returns null both when there is no query and when the URL ends in "?", so an
        // empty map is used for both cases.
        LinkedHashMap<String, String> urlparams = parseQuery(URL);
        if(urlparams==null){
            urlparams=new LinkedHashMap<String,String>();
        }
        // Trimmed, non-empty keys are copied first so the comparison against the URL's keys uses
        // trimmed names. Matches are then removed from the caller's params, not from the copy, so
        // the following loop skips them. Example: URL "a?x=1" with params {x=2, y=3} leaves params
        // as {y=3} and gives "a?x=1&y=3".
        if(!overwrite){
            LinkedHashMap<String,String> tmpparams = new LinkedHashMap<>(params.size());
            Set<Map.Entry<String, String>> tmpentrySet = params.entrySet();
            for (Map.Entry<String, String> entry : tmpentrySet) {
                if(!TextUtils.isEmpty(entry.getKey())){
                    tmpparams.put(entry.getKey().trim(), entry.getValue());
                }
            }
            tmpentrySet = tmpparams.entrySet();
            Set<Map.Entry<String, String>> tmpurlentrySet = urlparams.entrySet();
            for (Map.Entry<String, String> entry : tmpentrySet) {
                for (Map.Entry<String, String> urlentry : tmpurlentrySet) {
                    if(!TextUtils.isEmpty(entry.getKey()) && entry.getKey().trim().equals(urlentry.getKey())){
                        params.remove(entry.getKey().trim());
                    }
                }
            }
        }
        // put on a key the URL already has replaces its value but keeps its position, so
        // overwritten keys stay where they were and new keys go to the end.
        Set<Map.Entry<String, String>> entrySet = params.entrySet();
        for (Map.Entry<String, String> entry : entrySet) {
            urlparams.put(entry.getKey().trim(), entry.getValue());
        }
        if (urlparams!=null&&urlparams.size()>0) {
            Set<String> keys = urlparams.keySet();
            // Each pair is followed by "&", and the last character is cut off afterwards. Because
            // urlparams is non-empty here, that character is always the trailing "&".
            StringBuffer param1 = new StringBuffer(main);
            param1.append("?");
            for (String key : keys) {
                param1.append(key);
                param1.append("=");
                param1.append(urlparams.get(key)==null?"":urlparams.get(key));
                param1.append("&");
            }
            param1.deleteCharAt(param1.length() - 1);
            return param1.toString();
        }
        else{
            return main;
        }
    }

    public static String appendParams(String URL, LinkedHashMap<String,String> params){
        return buildUrl(URL,params,false);
    }

    /**
     * Adds each common pair through putParamKeepExisting, so values already in the URL win. The
     * URL is re-parsed and rebuilt once per pair.
     */
    public static String appendCommonParams(String URL){
        Map<String, String> commonmap = commonParams();
        Set<Map.Entry<String, String>> entrySet = commonmap.entrySet();
        for (Map.Entry<String, String> entry : entrySet) {
            URL=putParamKeepExisting(URL,entry.getKey(),entry.getValue().toString());
        }
        return URL;
    }

    /**
     * A new map is built on each call, so language, version, device id and user id are read fresh.
     * Insertion order is the order the keys get appended.
     */
    private static Map<String, String> commonParams() {
        Map<String, String> commonmap= new LinkedHashMap<>();
        commonmap.put("language", LocaleUtils.getLanguage());
        commonmap.put("version_chinanews", DeviceInfoUtil.getVersionName(AppApplication.getContext()));
        commonmap.put("deviceId_chinanews", DeviceInfoUtil.getDeviceId(AppApplication.getContext()));
        commonmap.put("platform_chinanews", "android");
        commonmap.put("source", "newsportal");
        commonmap.put("appKey", "YOUR_APP_KEY");
        commonmap.put("userId", UserCenter.instance.getUserId2());
        return commonmap;
    }

    /**
     * Removes each named key, trimmed, skipping null or empty names, and rebuilds the URL. For
     * example, removeParams("a?x=1&y=2","x") gives "a?y=2", and removing both keys gives "a". A
     * URL with no "?", or ending in "?", comes back trimmed but otherwise unchanged.
     */
    public static String removeParams(String URL, String... params){
        if(TextUtils.isEmpty(URL)){
            return "";
        }
        if(params==null||params.length<1){
            return URL.trim();
        }
        String finalurl = URL.trim();
        int lastindex = finalurl.length()-1;
        int paramdot = finalurl.indexOf("?");
        if (paramdot > -1) {
            if(lastindex==paramdot){
                return finalurl;
            }
            LinkedHashMap<String, String> urlparams = parseQuery(finalurl);
            if(urlparams!=null&&urlparams.size()>0){
                for (String p: params ) {
                    if(!TextUtils.isEmpty(p)){
                        urlparams.remove(p.trim());
                    }
                }
            }
            // When no parameters remain, the "?" is dropped as well and only the base is returned.
            String main = finalurl.substring(0, paramdot);
            finalurl = main;
            if(urlparams!=null&&urlparams.size()>0){
                StringBuffer param1 = new StringBuffer(main);
                param1.append("?");
                for (String key : urlparams.keySet()) {
                    param1.append(key);
                    param1.append("=");
                    param1.append(urlparams.get(key));
                    param1.append("&");
                }
                param1.deleteCharAt(param1.length() - 1);
                finalurl = param1.toString();
            }
        }
        return finalurl;
    }

    /**
     * Returns null for an empty URL, a URL with no "?", or nothing after the "?"; otherwise
     * returns the query as a map. A repeated key keeps the last value at the first occurrence's
     * position, so "a?x=1&x=2" gives {x=2}. Empty segments from "&&" are skipped, and values are
     * not URL-decoded.
     */
    public static LinkedHashMap<String,String> parseQuery(String URL){
        if (TextUtils.isEmpty(URL)) return null;
        String finalurl= URL.trim();
        int lastindex = finalurl.length()-1;
        int paramdot = finalurl.indexOf("?");
        if (paramdot > -1) {
            if(lastindex==paramdot){
                return null;
            }
            String main = finalurl.substring(0, paramdot);
            String query = finalurl.substring(paramdot+1);
            if(!TextUtils.isEmpty(query)){
                String[] params = query.split("&");
                LinkedHashMap<String,String> paramsmap= new LinkedHashMap<>();
                for (String param: params) {
                    if(!TextUtils.isEmpty(param)){
                        // Everything after the first "=" becomes the value, so
                        // "k=a=b" yields "a=b". A bare "k" maps to "", and an entry with an empty
                        // key such as "=v" is skipped.
                        String[] kv = param.split("=", 2);
                        String key=kv[0];
                        if(!TextUtils.isEmpty(key)){
                            if(kv.length>1){
                                paramsmap.put(key.trim(),kv[1]);
                            } else{
                                paramsmap.put(key.trim(),"");
                            }
                        }
                    }
                }
                return paramsmap;
            }
        }
        return null;
    }

    /**
     * Only null or "" triggers the fixed fallback; a string of spaces is returned as is.
     */
    public static String getImageUrlOrDefault(String imageUrl) {
        if (imageUrl == null || "".equals(imageUrl)) {
            return "http://www.newsportal.example/fileftp/2021/09/2021-09-14/U867P4T47D48934F24532DT20210914144702.png";
        }
        return imageUrl;
    }

    /**
     * Same rule as the image fallback, with a fixed icon address.
     */
    public static String getIconUrlOrDefault(String iconUrl) {
        if (iconUrl == null || TextUtils.isEmpty(iconUrl)) {
            return "https://i2.newsportal.example/newsapp/icon/logo.jpg";
        }
        return iconUrl;
    }

    /**
     * Same rule again, with a fixed page address for the "more" link.
     */
    public static String getMoreUrlOrDefault(String iconUrl) {
        if (iconUrl == null || "".equals(iconUrl)) {
            return "http://www.newsportal.example/m/apps/?isPage=1&target=_blank";
        }
        return iconUrl;
    }
}
