/*
 * Fills a list of the user's messages. Each row shows a title, a publish time and an optional
 * picture, and tapping it opens the article detail screen with the message id. Rows reuse
 * convertView and keep a ViewHolder in its tag, so the view lookups happen once per inflated view.
 * Data is read from the list inherited from BaseAppAdapter, and updateDate replaces that list and
 * refreshes the views.
 */
package com.calbedor.bj.zxs.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.api.entity.UserMyMessageBean;
import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.calbedor.bj.zxs.activity.NewsZwDetailsActivity;
import com.calbedor.bj.zxs.glide.GlideHelper;

import java.util.List;

public class UserMyMessageAdapter extends BaseAppAdapter<UserMyMessageBean> {

    /**
     * Set only by updateDate, together with the inherited list; rows are drawn from the inherited
     * list.
     */
    List<UserMyMessageBean> mList;

    public UserMyMessageAdapter(List<UserMyMessageBean> data, Activity context) {
        super(data, context);
    }

    /**
     * Both fields are pointed at the caller's list and then the adapter is refreshed; the
     * inherited list is what createView reads.
     */
    public void updateDate(List<UserMyMessageBean> data) {
        this.mList = data;
        this.list = data;
        this.notifyDataSetChanged();
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        // A new view is inflated only when none is recycled; otherwise the cached holder is taken
        // back from the tag.
        if (convertView == null) {
            // Inflated without a parent, so the parent's layout params are not applied to the row
            // root.
            convertView = inflater.inflate(R.layout.my_message_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        final UserMyMessageBean bean = list.get(position);

        if (bean != null) {
            holder.my_message_title.setText(bean.getTitle());
            holder.my_message_pub_time.setText(bean.getPubtime());
            // An empty or null picture hides the image, so a recycled row never keeps the previous
            // message's picture.
            if (bean.getPicture() == null || "".equals(bean.getPicture())) {
                holder.my_message_image.setVisibility(View.GONE);
            } else {
                holder.my_message_image.setVisibility(View.VISIBLE);
                // The image is made visible again first, because an earlier bind may have set it
                // to GONE.
                GlideHelper.loadUrlImage(context, bean.getPicture(), holder.my_message_image);
            }
        }

        // A new listener is set on every bind so that it captures this position's bean and not the
        // bean the view was last used for.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The instrumentation enter and exit calls wrap the click handling as a pair.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                Intent intent = new Intent(context, NewsZwDetailsActivity.class);
                intent.putExtra("id", bean.getId());
                context.startActivity(intent);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        return convertView;
    }

    // ViewHolder
    class ViewHolder {
        public TextView my_message_title;
        public TextView my_message_pub_time;
        public ImageView my_message_image;

        public ViewHolder(View view) {
            my_message_title = (TextView) view.findViewById(R.id.my_message_title);
            my_message_pub_time = (TextView) view.findViewById(R.id.my_message_pub_time);
            my_message_image = (ImageView) view.findViewById(R.id.my_message_image);
        }
    }
}
