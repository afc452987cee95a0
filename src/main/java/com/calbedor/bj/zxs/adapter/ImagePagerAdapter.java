/*
 * Feeds a recycling pager with full-size image pages built from a list of carousel beans, and
 * turns a tap on a page into a screen launch. getView reuses a passed-in ImageView when it has one
 * and loads the bean's image through GlideHelper with a placeholder. It then attaches a click
 * listener that routes on the bean's classify value to a detail, web, topic, scrolling-topic or
 * live screen, or to an ACTION_VIEW intent. The two title strings given at construction are copied
 * into the intents for the detail, topic and live routes.
 */
package com.calbedor.bj.zxs.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.api.entity.XinWenTopsLunBoBean;
import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.calbedor.bj.zxs.activity.LiveActivity;
import com.calbedor.bj.zxs.activity.news.NewsZTActivity;
import com.calbedor.bj.zxs.activity.news.NewsZTScrollActivity;
import com.calbedor.bj.zxs.activity.news.NewsZTWebActivity;
import com.calbedor.bj.zxs.activity.news.NewsZwDetailsActivity;
import com.calbedor.bj.zxs.glide.GlideHelper;

import java.util.List;

public class ImagePagerAdapter extends RecyclingPagerAdapter {

    private List<XinWenTopsLunBoBean> images;
    private Context context;

    /**
     * Passed on as the "titlename" and "titleFname" extras only in the detail, topic and live
     * branches; the ad and "zt" web routes leave them out.
     */
    private String titleName;
    private String titleFname;

    public ImagePagerAdapter(Context context, List<XinWenTopsLunBoBean> images, String titleName, String titleFname) {
        this.context = context;
        this.images = images;
        this.titleName = titleName;
        this.titleFname = titleFname;
    }

    @Override
    public int getCount() {
        // Page count follows the list as given, so a null entry still takes a page and shows as an
        // empty image.
        return images.size();
    }

    @SuppressLint("NewApi")
    @Override
    public View getView(final int position, View view, ViewGroup container) {
        ViewHolder holder;
        // With no view to reuse, an ImageView filling the container is built and its holder stored
        // on it; a reused view already carries its holder.
        if (view == null) {
            holder = new ViewHolder();
            view = new ImageView(context);
            view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
            holder.imageView = (ImageView) view;
            holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // The holder goes under a keyed tag so the view's plain tag stays free for Glide,
            // which keeps its own request there.
            view.setTag(R.id.glide_tag, holder);
        } else {
            holder = (ViewHolder) view.getTag(R.id.glide_tag);
        }
        // A null entry clears the image and click listener that a recycled view may still hold.
        XinWenTopsLunBoBean beanResponse = images.get(position);
        if (beanResponse != null) {
            GlideHelper.loadImageWithPlaceholder(context, beanResponse.getImgUrl(), R.drawable.placehold2_1, holder.imageView);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    // The entry is read again by position at tap time rather than taken from
                    // beanResponse, so the route follows whatever the list holds at that index
                    // when tapped.
                    String classify = images.get(position).getClassify();
                    // Article-like kinds ("zw", "pic", "zwsp", "sp") open the detail screen with
                    // id, picture, title, classify and both title strings.
                    if ("zw".equals(classify) || "pic".equals(classify) || "zwsp".equals(classify) || "sp".equals(classify)) {
                        Intent intent = new Intent(context, NewsZwDetailsActivity.class);
                        intent.putExtra("id", images.get(position).getId());
                        intent.putExtra("picture", images.get(position).getPicture());
                        intent.putExtra("title", images.get(position).getTitle());
                        intent.putExtra("classify", classify);
                        intent.putExtra("titlename", titleName);
                        intent.putExtra("titleFname", titleFname);
                        context.startActivity(intent);
                    } else if ("ad".equals(classify) || "ad-app".equals(classify) || "ad-wap".equals(classify)) {
                        String s = images.get(position).getLink();
                        // A link containing "jump:" is handed to the system as an ACTION_VIEW URI
                        // for whichever app handles it; any other link opens in the in-app web
                        // screen under the "isLinked" extra.
                        if (s.contains("jump:")) {
                            Uri uri = Uri.parse(images.get(position).getLink());
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            context.startActivity(intent);
                        } else {
                            Intent intent = new Intent(context, NewsZTWebActivity.class);
                            intent.putExtra("isLinked", s);
                            intent.putExtra("id", images.get(position).getId());
                            intent.putExtra("picture", images.get(position).getPicture());
                            intent.putExtra("title", images.get(position).getTitle());
                            context.startActivity(intent);
                        }
                    } else if ("zt".equals(classify)) {
                        // A "zt" entry always opens the web screen with its link, without the
                        // "jump:" check used for ads.
                        Intent intent = new Intent(context, NewsZTWebActivity.class);
                        intent.putExtra("id", images.get(position).getId());
                        intent.putExtra("picture", images.get(position).getPicture());
                        intent.putExtra("title", images.get(position).getTitle());
                        intent.putExtra("isLinked", images.get(position).getLink());
                        context.startActivity(intent);
                    } else if ("zy".equals(classify) || "hotnewszy".equals(classify)) {
                        // "zy" goes to NewsZTActivity and "hotnewszy" to NewsZTScrollActivity;
                        // both get the same extras.
                        Intent intent = new Intent(context,
                                "zy".equals(classify) ? NewsZTActivity.class : NewsZTScrollActivity.class);
                        intent.putExtra("id", images.get(position).getId());
                        intent.putExtra("picture", images.get(position).getPicture());
                        intent.putExtra("title", images.get(position).getTitle());
                        intent.putExtra("titlename", titleName);
                        intent.putExtra("titleFname", titleFname);
                        context.startActivity(intent);
                    } else if ("zb".equals(classify)) {
                        // "zb" opens the live screen. A classify matching none of the branches,
                        // including null, launches nothing, though the instrumentation enter and
                        // exit calls still run.
                        Intent intent = new Intent(context, LiveActivity.class);
                        intent.putExtra("id", images.get(position).getId());
                        intent.putExtra("picture", images.get(position).getPicture());
                        intent.putExtra("title", images.get(position).getTitle());
                        intent.putExtra("titlename", titleName);
                        intent.putExtra("titleFname", titleFname);
                        context.startActivity(intent);
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        } else {
            holder.imageView.setImageDrawable(null);
            view.setOnClickListener(null);
        }
        return view;
    }

    private static class ViewHolder {
        ImageView imageView;
    }
}
