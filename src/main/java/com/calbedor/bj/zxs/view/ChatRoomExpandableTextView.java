/*
 * Expandable text for chat-room comments that colors the leading nickname span before the text is
 * set. The span is gray by day, darker gray at night, and blue when the logged-in user wrote the
 * comment.
 */
package com.calbedor.bj.zxs.view;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import com.api.entity.CommentEntity;
import com.bilibili.magicasakura.manage.SkinCompatManager;
import com.calbedor.bj.zxs.utils.UserCenter;

public class ChatRoomExpandableTextView extends ExpandableTextView {

    private CommentEntity commentEntity;
    /**
     * Stays 0 until a non-null nickname is set, and then the span covers nothing; a null nickname
     * keeps the previous length.
     */
    private int nickNameLength = 0;

    public ChatRoomExpandableTextView(Context context) {
        super(context);

    }

    public ChatRoomExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatRoomExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCommentEntity(CommentEntity commentEntity) {
        this.commentEntity = commentEntity;
    }

    public void setNickName(String nickName) {
        if (nickName != null) {
            this.nickNameLength = nickName.length();
        }
    }

    /**
     * commentEntity and its passport must be set before this runs whenever a user is logged in.
     * nickNameLength must not exceed the builder's length, or setSpan throws.
     */
    @Override
    public void setTextInner(SpannableStringBuilder spannableStringBuilder) {

        String color = "#FF999999";
        if (!SkinCompatManager.getInstance().isInNightMode()) {
            color = "#FF999999";
        } else {
            color = "#FF555555";
        }
        // The comment's author refer id is matched against the current user's id, and the match
        // overrides the day and night grays.
        if (UserCenter.instance.isLogin() && commentEntity.getPassport().getIsv_refer_id() != null
                && commentEntity.getPassport().getIsv_refer_id().equals(UserCenter.instance.getUserId2())) {

            color = "#FF3F97F6";
        }

        //设置颜色
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor(color)),
                0, nickNameLength, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        this.setText(spannableStringBuilder);
    }
}
