package com.calbedor.bj.zxs.item.newslist;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.api.entity.NewsListEntity;
import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.activity.news.Screens;
import com.chad.library.adapter.base.BaseViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** The hot rank card of a news list. */
@RunWith(RobolectricTestRunner.class)
public class DlfHotRankNewsItemProviderTest {

    @Test
    public void aCardWithNoRankedItemsShowsItsTitle() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DlfHotRankNewsItemProvider provider = new DlfHotRankNewsItemProvider(activity, "");
        provider.mContext = activity;
        View card = LayoutInflater.from(activity).inflate(R.layout.item_dlf_hot_rank, null);
        NewsListEntity data = new NewsListEntity();
        data.setTitle("热榜");
        data.setDlfList(new ArrayList<>());
        provider.convert(new BaseViewHolder(card), data, 0);
        assertTrue(Screens.texts(card), Screens.texts(card).contains("热榜"));
    }
}
