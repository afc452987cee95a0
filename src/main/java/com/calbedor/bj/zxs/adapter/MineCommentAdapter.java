/*
 * A list adapter for the user's comments, built on BaseAppAdapter, which supplies the list,
 * inflater and context fields used here. Each row reuses the item_mine_collect layout and shows
 * the comment's title, its publisher in the content text view, and its image loaded through
 * GlideHelper. Tapping a row opens XinWenPingLunActivity. updateData swaps in a new list and
 * redraws.
 */
package com.calbedor.bj.zxs.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.api.entity.MineCommentBean;
import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.calbedor.bj.zxs.activity.XinWenPingLunActivity;
import com.calbedor.bj.zxs.glide.GlideHelper;

import java.util.List;

/**
 * 我的评论适配器
 */

public class MineCommentAdapter extends BaseAppAdapter<MineCommentBean.CommentBean> {
    private OnClickListener mClickListener;
    private OnDeleteListener mDeleteListener;

    public void updateData(List<MineCommentBean.CommentBean> list) {
        // Keeps the caller's list reference, so later changes the caller makes to that list show
        // up at the next redraw.
        this.list = list;
        this.notifyDataSetChanged();
    }

    public MineCommentAdapter(List<MineCommentBean.CommentBean> list, Activity context) {
        super(list, context);
    }

    public void setOnClickListener(OnClickListener listener) {
        mClickListener = listener;
    }

    public void setOnDeleteListener(OnDeleteListener listener) {
        mDeleteListener = listener;
    }


    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder;
        // The standard holder pattern. A new row is inflated and tagged with its holder, and a
        // recycled row gives its holder back through getTag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_mine_collect, parent, false);
            mHolder = new ViewHolder(convertView);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        //重置复用的控件内容
        mHolder.tvTitle.setText(null);
        mHolder.tvContent.setText(null);
        mHolder.ivCollectPic.setImageResource(R.drawable.image_moren_fang);
        //        3.设置数据
        MineCommentBean.CommentBean mine = list.get(position);
        if (mine != null) {
            mHolder.tvTitle.setText(mine.getTitle());
            mHolder.tvContent.setText(mine.getPublisher());
            GlideHelper.loadUrlImage(context, mine.getImgurl(), mHolder.ivCollectPic);
        }

//        4.设置子控件监听事件
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                Intent intent = new Intent(context, XinWenPingLunActivity.class);
                intent.putExtra("url", "更多评论url");
                context.startActivity(intent);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        return convertView;
    }

    /**
     * Caches the three child views so that recycled rows skip findViewById.
     */
    class ViewHolder {
        private TextView tvTitle;
        private TextView tvContent;
        private ImageView ivCollectPic;


        ViewHolder(View view) {
            tvTitle = view.findViewById(R.id.tv_collect_title);
            tvContent = view.findViewById(R.id.tv_collect_content);
            ivCollectPic = view.findViewById(R.id.iv_collect_pic);
        }
    }

    /**
     * Takes the index of the tapped row in the list.
     */
    public interface OnClickListener {
        /**
         * 点击事件回调
         *
         * @param position child position
         */
        void onClick(int position);
    }

    /**
     * Takes the index of the row to delete in the list.
     */
    public interface OnDeleteListener {
        /**
         * 删除事件回调
         *
         * @param position child position
         */
        void onDelete(int position);
    }
}
