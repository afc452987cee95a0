/*
 * Callback for a comment-topic request. On success it converts each returned Comment with
 * getListItemData, appends it to the fragment's listData, and then either shows the list with a
 * new CommentAdapter or shows the placeholder when no rows exist. On failure it shows a toast and
 * the placeholder.
 */
package com.calbedor.bj.zxs.fragment;

import android.view.View;
import android.widget.Toast;

import com.sohu.cyan.android.sdk.entity.Comment;
import com.sohu.cyan.android.sdk.exception.CyanException;
import com.sohu.cyan.android.sdk.http.CyanRequestListener;
import com.sohu.cyan.android.sdk.http.response.TopicCommentsResp;

import java.util.Iterator;

class ZhiBoLTSFragment$3 implements CyanRequestListener<TopicCommentsResp> {
    final ZhiBoLTSFragment fragment;

    ZhiBoLTSFragment$3(ZhiBoLTSFragment fragment) {
        this.fragment = fragment;
    }

    public void onRequestFailed(CyanException e)
    {
        Toast.makeText(this.fragment.getActivity(), "获取评论失败", 0).show();
        this.fragment.placehold.setVisibility(View.VISIBLE);
    }

    public void onRequestSucceeded(TopicCommentsResp data)
    {
        Iterator iterator = data.comments.iterator();
        while (iterator.hasNext()) {
            Comment comment = (Comment) iterator.next();
            // Rows are appended to whatever listData already holds.
            this.fragment.listData.add(this.fragment.getListItemData(comment));
        }
        if ((this.fragment.listData != null) && (this.fragment.listData.size() != 0)) {
            this.fragment.placehold.setVisibility(View.GONE);
            this.fragment.zbj_lts_pull_list.setVisibility(View.VISIBLE);
            // Each success builds and sets a new adapter instead of notifying an existing one.
            this.fragment.adapter = this.fragment.new CommentAdapter(this.fragment.getActivity(), this.fragment.listData);
            this.fragment.zbj_lts_pull_list.setAdapter(this.fragment.adapter);
            return;
        }
        // Reached when listData ends up empty, e.g. zero comments returned and none held from
        // before.
        this.fragment.placehold.setVisibility(View.VISIBLE);
        this.fragment.zbj_lts_pull_list.setVisibility(View.GONE);
    }
}
