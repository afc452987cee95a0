/*
 * Supplies ViewPager pages for a site home carousel, one page per XinWenTopsLunBoBean in the given
 * list. Each page inflates item_site_home_header and shows the item's image and its title with a
 * type icon in front. A tap opens a screen chosen by the item's classify value: article-like
 * types, ads, topics, zy pages and live items each go to their own activity. The site title name
 * and fname given to the constructor are passed on to the detail, zy and live screens.
 */
package com.calbedor.bj.zxs.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.api.entity.XinWenTopsLunBoBean;
import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.calbedor.bj.zxs.activity.LiveActivity;
import com.calbedor.bj.zxs.activity.news.NewsZTActivity;
import com.calbedor.bj.zxs.activity.news.NewsZTScrollActivity;
import com.calbedor.bj.zxs.activity.news.NewsZTWebActivity;
import com.calbedor.bj.zxs.activity.news.NewsZwDetailsActivity;
import com.calbedor.bj.zxs.glide.GlideHelper;
import com.calbedor.bj.zxs.utils.LogoUtils;
import com.calbedor.bj.zxs.view.MyImageSpan;

import java.util.List;

public class SiteHomeHeaderAdapter extends PagerAdapter {
    private List<XinWenTopsLunBoBean> beans;
    private Context context;
    private String titleName;
    private String titleFname;

    public SiteHomeHeaderAdapter(List<XinWenTopsLunBoBean> beans, Context context, String titleName, String fname) {
        this.beans = beans;
        this.context = context;
        this.titleName = titleName;
        this.titleFname = fname;
    }

    @Override
    public int getCount() {
        // Needs a non-null list and gives one page per bean, with no looping.
        return beans.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        XinWenTopsLunBoBean item = beans.get(position);
        // The view is inflated without a parent, then added to the container below and returned as
        // the page object.
        View view = LayoutInflater.from(context).inflate(R.layout.item_site_home_header, null, false);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_site_home);
        TextView titleView = (TextView) view.findViewById(R.id.title_text);
        String classify = item.getClassify();
        int classifyIcon = R.drawable.type_zt;
        // 非专题类型处理
        if (!"zt".equals(classify)) {
            // LogoUtils returns -1 for a type that has no icon. That value becomes 0, which later
            // selects the plain title.
            classifyIcon = LogoUtils.getTypeIconRes(item.getClassify());
            if (classifyIcon == -1) {
                classifyIcon = 0;
            }
        }
        // The two leading spaces give the image span a character to replace at index 0 and leave
        // one space between the icon and the title.
        SpannableString spannableContent = new SpannableString("  " + item.getTitle());
        spannableContent.setSpan(new MyImageSpan(context, classifyIcon), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // When the icon is 0 the plain title is shown, and the span built above is not used.
        titleView.setText(classifyIcon == 0 ? item.getTitle() : spannableContent);
        GlideHelper.loadImageWithPlaceholder(context, item.getImgUrl(), R.drawable.placehold2_1, imageView);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The bean is read from the list at tap time using the captured position, so the
                // click acts on whatever the list holds at that index then.
                String type = beans.get(position).getClassify();

                // zw, pic, zwsp and sp open NewsZwDetailsActivity with id, picture, title,
                // classify and both site names. A type that matches no branch does nothing.
                if ("zw".equals(type) || "pic".equals(type) || "zwsp".equals(type) || "sp".equals(type)) {
                    Intent intent = new Intent(context, NewsZwDetailsActivity.class);
                    intent.putExtra("id", beans.get(position).getId());
                    intent.putExtra("picture", beans.get(position).getPicture());
                    intent.putExtra("title", beans.get(position).getTitle());
                    intent.putExtra("classify", type);
                    intent.putExtra("titlename", titleName);
                    intent.putExtra("titleFname", titleFname);
                    context.startActivity(intent);
                } else if ("ad".equals(type) || "ad-app".equals(type) || "ad-wap".equals(type)) {
                    String link = beans.get(position).getLink();
                    // Ad links containing jump: go to the system as an ACTION_VIEW intent. Any
                    // other link opens in NewsZTWebActivity under the isLinked extra.
                    if (link.contains("jump:")) {
                        Uri uri = Uri.parse(beans.get(position).getLink());
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, NewsZTWebActivity.class);
                        intent.putExtra("isLinked", link);
                        intent.putExtra("id", beans.get(position).getId());
                        intent.putExtra("picture", beans.get(position).getPicture());
                        intent.putExtra("title", beans.get(position).getTitle());
                        context.startActivity(intent);
                    }
                } else if ("zt".equals(type)) {
                    Intent intent = new Intent(context, NewsZTWebActivity.class);
                    intent.putExtra("id", beans.get(position).getId());
                    intent.putExtra("picture", beans.get(position).getPicture());
                    intent.putExtra("title", beans.get(position).getTitle());
                    intent.putExtra("isLinked", beans.get(position).getLink());
                    context.startActivity(intent);
                } else if ("zy".equals(type) || "hotnewszy".equals(type)) {
                    // zy opens NewsZTActivity and hotnewszy opens NewsZTScrollActivity, both with
                    // the same extras.
                    Intent intent = new Intent(context, "zy".equals(type) ?
                            NewsZTActivity.class : NewsZTScrollActivity.class);
                    intent.putExtra("id", beans.get(position).getId());
                    intent.putExtra("picture", beans.get(position).getPicture());
                    intent.putExtra("title", beans.get(position).getTitle());
                    intent.putExtra("titlename", titleName);
                    intent.putExtra("titleFname", titleFname);
                    context.startActivity(intent);
                } else if ("zb".equals(type)) {
                    Intent intent = new Intent(context, LiveActivity.class);
                    intent.putExtra("id", beans.get(position).getId());
                    intent.putExtra("picture", beans.get(position).getPicture());
                    intent.putExtra("title", beans.get(position).getTitle());
                    intent.putExtra("titlename", titleName);
                    intent.putExtra("titleFname", titleFname);
                    context.startActivity(intent);
                }
                // Closes the instrumentation bracket opened at the start of onClick, after
                // whichever branch ran.
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The identity check works because instantiateItem returns the view it added as the page
        // object.
        return view == object;
    }
}
