package com.calbedor.bj.zxs.adapter;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;

import com.api.entity.MineCommentBean;
import com.calbedor.bj.zxs.activity.news.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;

/** The user's comments: each row shows the article's title and its publisher. */
@RunWith(RobolectricTestRunner.class)
public class MineCommentAdapterTest {

    @Test
    public void aRowShowsTheTitleAndThePublisher() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MineCommentBean.CommentBean comment = new MineCommentBean().new CommentBean();
        comment.setTitle("城市更新计划进入第二阶段");
        comment.setPublisher("中国新闻网");
        MineCommentAdapter adapter = new MineCommentAdapter(new ArrayList<>(Collections.singletonList(comment)), activity);

        String shown = Screens.texts(adapter.getView(0, null, new FrameLayout(activity)));
        assertTrue(shown, shown.contains("城市更新计划进入第二阶段"));
        assertTrue(shown, shown.contains("中国新闻网"));
    }
}
