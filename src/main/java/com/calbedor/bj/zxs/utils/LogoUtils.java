/*
 * Maps tag, type and article-type strings from list data to the icons drawn beside them.
 * getListItemDrawable either builds a TextDrawable from a "text_color" tag or picks a bundled
 * drawable by the tag's file-name suffix. getTagIconRes and getTypeIconRes return resource ids,
 * and getTypeDrawable returns a drawable for the same short codes, with its own "text_color"
 * branch that paints a rounded background span. The methods share no state. Each lookup is an
 * ordered if/else chain where the first match wins, and unknown input falls to a fixed default, -1
 * or null depending on the method.
 */
package com.calbedor.bj.zxs.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.view.RoundBackgroundColorSpan;
import com.calbedor.bj.zxs.view.TextDrawable;

public class LogoUtils {
    /**
     * Delegates with an empty tagLabel; the label is only read by the "Top.png" branch.
     */
    public static Drawable getListItemDrawable(Context context,String tag){
        return  getListItemDrawable(context,tag,"");
    }
    /**
     * Returns null for an empty tag and for any tag that no branch matches, so callers must handle
     * a missing icon.
     */
    public static Drawable getListItemDrawable(Context context,String tag,String tagLabel){
        if(!TextUtils.isEmpty(tag)) {
            // An underscore selects the text badge: "abc_X" is split into content "abc" and color
            // "X". With limit -1 trailing empty parts are kept, so strArray has at least two
            // elements here and "abc_" yields an empty color; parts after a second underscore are
            // ignored.
            if(tag.contains("_")){
                String[] strArray =     tag.split("_", -1);
                String content=strArray[0];//内容
                String color=strArray[1];//颜色
                TextDrawable textDrawable1=new TextDrawable(context);
                textDrawable1.setText(content);
                textDrawable1.setTextSize(35);
                // Only three color names are recognised; any other color, including an empty one,
                // makes no setTextColor call at all.
                if(color.equals("红色")){
                    textDrawable1.setTextColor(Color.parseColor("#D8413A"));
                }else if(color.equals("灰色")) {
                    textDrawable1.setTextColor(Color.parseColor("#A8A9AB"));
                }else if(color.equals("蓝色")) {
                    textDrawable1.setTextColor(Color.parseColor("#30A4FB"));
                }
                // Returned before any suffix check, so a file-name tag containing an underscore,
                // e.g. "home_video.png", is shown as the text "home" (color "video.png" matches
                // nothing) and never as the video icon.
                return textDrawable1;
            }else if(tag.endsWith("home-special.png") || tag.endsWith("special.png")) {
                return context.getResources().getDrawable(R.drawable.list_item_special);
            } else if(tag.endsWith("home-activity.png") || tag.endsWith("activity.png")) {
                return context.getResources().getDrawable(R.drawable.list_item_activity);
            } else if(tag.endsWith("home-live.png")) {
                return context.getResources().getDrawable(R.drawable.list_item_live);
            } else if(tag.endsWith("home-picture.png") || tag.endsWith("picture.png")) {
                return context.getResources().getDrawable(R.drawable.list_item_picture);
            } else if(tag.endsWith("home-video.png") || tag.endsWith("video.png")) {
                return context.getResources().getDrawable(R.drawable.list_item_video);
            } else if(tag.endsWith("home-spread.png") || tag.endsWith("Extension.png")) {
                return context.getResources().getDrawable(R.drawable.list_item_extension);
            } else if(tag.endsWith("tufa.png") || tag.endsWith("Burst.png")) {
                return context.getResources().getDrawable(R.drawable.list_item_burst);
            } else if(tag.endsWith("redian.png") || tag.endsWith("hot.png")) {
                return context.getResources().getDrawable(R.drawable.list_item_hot);
            } else if(tag.endsWith("shendu.png") || tag.endsWith("depth.png")) {
                return context.getResources().getDrawable(R.drawable.list_item_depth);
            } else if(tag.endsWith("diaocha.png") || tag.endsWith("investigation.png")) {
                return context.getResources().getDrawable(R.drawable.list_item_investigation);
            }else if(tag.endsWith("Top.png")&&!context.getResources().getString(R.string.j_tosubscribeto).equals(tagLabel)&&!context.getResources().getString(R.string.f_tosubscribeto).equals(tagLabel)) {
                return context.getResources().getDrawable(R.drawable.list_item_top);
            } else if(tag.endsWith("Sole.png")) {
                return context.getResources().getDrawable(R.drawable.list_item_sole);
            } else if(tag.endsWith("Plan.png")) {
                return context.getResources().getDrawable(R.drawable.list_item_plan);
            } else if(tag.endsWith("Recommend.png")) {
                return context.getResources().getDrawable(R.drawable.list_item_recommend);
            }else if(tag.endsWith("AD.png")) {
                return context.getResources().getDrawable(R.drawable.list_item_ad);
            }else if(tag.endsWith("GIF.png")) {
                return context.getResources().getDrawable(R.drawable.list_item_gif);
            }   else if(tag.endsWith("graphic.png")) {
                return context.getResources().getDrawable(R.drawable.list_item_graphic);
            }else if(tag.endsWith("H5.png")) {
                return context.getResources().getDrawable(R.drawable.list_item_h5);
            }else if(tag.endsWith("Cartoon.png")) {
                return context.getResources().getDrawable(R.drawable.list_item_cartoon);
            }else if(tag.endsWith("animation.png")) {
                return context.getResources().getDrawable(R.drawable.list_item_animation);
            }else if("http://i2.newsportal.example/app/icon/live.png".trim().equals(tag.trim())){
                return context.getResources().getDrawable(R.drawable.list_item_live_on);
            }else if(tag.endsWith("prevue.png")){
                return context.getResources().getDrawable(R.drawable.list_item_prevue);
            }
            else if(tag.endsWith("playback.png")){
                return context.getResources().getDrawable(R.drawable.list_item_playback);
            }else if(tag.endsWith("Trailer.png")){
                return context.getResources().getDrawable(R.drawable.list_item_trailer);
            }
        }
        return null;
    }

    /**
     * Never returns an invalid id: null or unknown tags fall back to R.drawable.special, the same
     * icon "zy-red" maps to. Comparisons are literal.equals(tag), so a null tag just takes the
     * default, and matching is case-sensitive.
     */
    public static int getTagIconRes(String tag){
        int marker=R.drawable.special;
        if("hots-red".equals(tag)) {
            marker = R.drawable.hot;
        }else if("zy-red".equals(tag)) {
            marker = R.drawable.special;
        }else if("zy-blue".equals(tag)) {
            marker = R.drawable.zy_blue;
        }else if("zy-grey".equals(tag)) {
            marker = R.drawable.zy_grey;
        }else if("zb-red".equals(tag)) {
            marker = R.drawable.zb_red;
        }else if("zb-grey".equals(tag)) {
            marker = R.drawable.title_logo_live_gray;
        }else if("jx-red".equals(tag)) {
            marker = R.drawable.title_logo_choice_red;
        }
        else if("jx-grey".equals(tag)) {
            marker = R.drawable.title_logo_choice_grey;
        }
        else if("tj-red".equals(tag)) {
            marker = R.drawable.title_logo_recommend_red;
        }else if("tj-grey".equals(tag)) {
            marker = R.drawable.title_logo_recommend_grey;
        }
        else if("tf-red".equals(tag)) {
            marker = R.drawable.title_logo_burst_red;
        }else if("tf-grey".equals(tag)) {
            marker = R.drawable.title_logo_burst_grey;
        }
        else if("dj-red".equals(tag)) {
            marker = R.drawable.title_logo_duiia_red;
        }else if("dj-grey".equals(tag)) {
            marker = R.drawable.title_logo_dujia_grey;
        }
        else if("ch-red".equals(tag)) {
            marker = R.drawable.title_logo_cehua_red;
        }else if("ch-grey".equals(tag)) {
            marker = R.drawable.title_logo_cehua_grey;
        }
        else if("sp-red".equals(tag)) {
            marker = R.drawable.title_logo_sp_red;
        }else if("sp-grey".equals(tag)) {
            marker = R.drawable.title_logo_sp_grey;
        }
        else if("hm-red".equals(tag)) {
            marker = R.drawable.title_logo_huamei_red;
        }else if("hm-grey".equals(tag)) {
            marker = R.drawable.title_logo_huamei_grey;
        }
        else if("twbb-grey".equals(tag)) {
            marker = R.drawable.title_logo_twbb_grey;
        }else if("twbb-red".equals(tag)) {
            marker = R.drawable.title_logo_twbb_red;
        }
        else if("lianghui".equals(tag)) {
            marker = R.drawable.lianghui_dlf;
        }
        else if("hottopic".equals(tag)) {
            marker = R.drawable.hot_dlf;
        }
        return marker;
    }
    /**
     * Returns null for a type StringUtil.isEmpty rejects and for any unknown code. Unlike
     * getTagIconRes there is no default icon and no entries for "hots-red", "zy-red", "zy-blue" or
     * the "twbb" codes.
     */
    public static Drawable getTypeDrawable(String type,Context context){
        Drawable drawable = null;
        if(!StringUtil.isEmpty(type)){
            // Same "text_color" split as getListItemDrawable, but the color picks a rounded
            // background span instead of a text color, and the size is set through a span rather
            // than setTextSize.
            if(type.contains("_")){
                String[] strArray =     type.split("_", -1);
                String content=strArray[0];//内容
                String color=strArray[1];//颜色
                TextDrawable textDrawable=new TextDrawable(context);
                SpannableString spannableString = new SpannableString(content);
                Object backgroundSpan = null;
                if(color.equals("红色")){
                    // The red badge pairs #FFDDDC with the same #D8413A used for red text in
                    // getListItemDrawable; the grey one pairs #A8A9AB with white.
                    backgroundSpan = new RoundBackgroundColorSpan(Color.parseColor("#FFDDDC"), Color.parseColor("#D8413A"));
                }else if(color.equals("灰色")){
                    backgroundSpan = new RoundBackgroundColorSpan(Color.parseColor("#A8A9AB"), Color.WHITE);
                }
                // Both spans cover the whole content, and SPAN_INCLUSIVE_INCLUSIVE makes them
                // extend over text inserted at either end.
                spannableString.setSpan(backgroundSpan, 0, content.length(),Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                // The true flag makes 12 a dip value, so the label scales with screen density
                // instead of being 12 raw pixels.
                spannableString.setSpan(new AbsoluteSizeSpan(12, true), 0, content.length(),Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                textDrawable.setText(spannableString);
                drawable=textDrawable;
            }else if("zy".equals(type)||"hotnewszy".equals(type)){
                drawable = context.getResources().getDrawable(R.drawable.special_dlf);
            }else if("hottopic".equals(type)){
                drawable = context.getResources().getDrawable(R.drawable.hot_dlf);
            }else  if("hottopic-grey".equals(type)){
                drawable = context.getResources().getDrawable(R.drawable.hot_gray);
            } else  if("zy-grey".equals(type)) {
                drawable = context.getResources().getDrawable(R.drawable.zy_grey);
            }else if("zb-red".equals(type)) {
                drawable = context.getResources().getDrawable(R.drawable.zb_red);
            }
            else if("zb-grey".equals(type)) {
                drawable = context.getResources().getDrawable(R.drawable.title_logo_live_gray);
            }
            else if("jx-red".equals(type)) {
                drawable = context.getResources().getDrawable(R.drawable.title_logo_choice_red);
            }
            else if("jx-grey".equals(type)) {
                drawable = context.getResources().getDrawable(R.drawable.title_logo_choice_grey);
            }
            else if("tj-red".equals(type)) {
                drawable = context.getResources().getDrawable(R.drawable.title_logo_recommend_red);
            }
            else if("tj-grey".equals(type)) {
                drawable = context.getResources().getDrawable(R.drawable.title_logo_recommend_grey);
            }
            else if("tf-red".equals(type)) {
                drawable = context.getResources().getDrawable(R.drawable.title_logo_burst_red);
            }
            else if("tf-grey".equals(type)) {
                drawable = context.getResources().getDrawable(R.drawable.title_logo_burst_grey);
            }
            else if("dj-red".equals(type)) {
                drawable = context.getResources().getDrawable(R.drawable.title_logo_duiia_red);
            }
            else if("dj-grey".equals(type)) {
                drawable = context.getResources().getDrawable(R.drawable.title_logo_dujia_grey);
            }
            else if("ch-red".equals(type)) {
                drawable = context.getResources().getDrawable(R.drawable.title_logo_cehua_red);
            }
            else if("ch-grey".equals(type)) {
                drawable = context.getResources().getDrawable(R.drawable.title_logo_cehua_grey);
            }
            else if("sp-red".equals(type)) {
                drawable = context.getResources().getDrawable(R.drawable.title_logo_sp_red);
            }
            else if("sp-grey".equals(type)) {
                drawable = context.getResources().getDrawable(R.drawable.title_logo_sp_grey);
            }
            else if("hm-red".equals(type)) {

                drawable = context.getResources().getDrawable(R.drawable.title_logo_huamei_red);
            }
            else if("hm-grey".equals(type)) {
                drawable = context.getResources().getDrawable(R.drawable.title_logo_huamei_grey);
            }
            else if("mnews".equals(type)) {
                drawable = context.getResources().getDrawable(R.drawable.alarmclock_dlf);
            }
            else if("enews".equals(type)) {
                drawable = context.getResources().getDrawable(R.drawable.clock_dlf);
            }
            else if("2018worldcup".equals(type)) {
                drawable = context.getResources().getDrawable(R.drawable.fifaworldcup);
            }else if("lianghui".equals(type)) {
                drawable = context.getResources().getDrawable(R.drawable.lianghui_dlf);
            }else if("seventyAnniversary".equals(type)) {
                drawable = context.getResources().getDrawable(R.drawable.seventyanniversary);
            }
        }
        return drawable;
    }

    /**
     * Returns -1 for a null or unknown article type, so callers must check before using it as a
     * resource id; "zt" maps to type_h5, while "zy" and "hotnewszy" share type_zt.
     */
    public static int getTypeIconRes(String articletype){
        int res=-1;
        if("sp".equals(articletype)) {
            res = R.drawable.type_video;
        }else if("zb".equals(articletype)){
            res = R.drawable.type_live;
        }
        else if("zy".equals(articletype) || "hotnewszy".equals(articletype)){
            res = R.drawable.type_zt;
        }else if("pic".equals(articletype)){
            res = R.drawable.type_pic;
        }else if("zt".equals(articletype)){
            res = R.drawable.type_h5;
        }
        return res;
    }
}
