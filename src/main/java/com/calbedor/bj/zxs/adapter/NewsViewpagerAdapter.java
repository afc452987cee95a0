/*
 * Supplies one page fragment per news channel to a pager, choosing the fragment class from each
 * channel's type and cname. getItem builds a new fragment on every call, and the base class
 * decides when that happens. Every fragment gets the same arguments: the whole ChannelEntity plus
 * its name, cname and content strings.
 */
package com.calbedor.bj.zxs.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.api.entity.ChannelEntity;
import com.calbedor.bj.zxs.fragment.MySubscribeFragment;
import com.calbedor.bj.zxs.fragment.SecondaryChannelFragment;
import com.calbedor.bj.zxs.fragment.news.CreativeFragment;
import com.calbedor.bj.zxs.fragment.news.NewsDtH5Fragment;
import com.calbedor.bj.zxs.fragment.news.NewsDtZtFragment;
import com.calbedor.bj.zxs.fragment.news.NewsHeadlineFragment;
import com.calbedor.bj.zxs.fragment.news.NewsImgListFragment;
import com.calbedor.bj.zxs.fragment.news.NewsLiveListFragment;
import com.calbedor.bj.zxs.fragment.news.NewsOtherListFragment;
import com.calbedor.bj.zxs.fragment.news.NewsTJListFragment;
import com.calbedor.bj.zxs.fragment.news.NewsVideoListFragment;
import com.calbedor.bj.zxs.utils.StringUtil;
import com.calbedor.bj.zxs.view.indicator.indicator.FragmentListPageAdapter;

import java.util.List;

/**
 * @Desc: 新闻
 */
public class NewsViewpagerAdapter extends FragmentListPageAdapter {
    /**
     * The caller's list, stored as given. getCount and getItem read it directly, so positions must
     * stay within its size.
     */
    private List<ChannelEntity> channels;

    public NewsViewpagerAdapter(FragmentManager fm, List<ChannelEntity> channels) {

        super(fm);
        this.channels = channels;
    }


    private Fragment createFragment(ChannelEntity data) {
        Fragment newFragment = null;
        String key;

        key = data.getType();

        String k = data.getCname();
        String channel = data.getName();
        String tag = data.getContent();

        Bundle bundle = new Bundle();
        bundle.putSerializable("channelEntity", data);
        bundle.putString("channel",channel);
        bundle.putString("cname",k);
        bundle.putString("content",tag);
        // The checks run top to bottom and the first match wins, so the sub-channel flag overrides
        // any type or cname. For example, a channel of type "video" that has sub-channels gets
        // SecondaryChannelFragment, not NewsVideoListFragment.
        if (StringUtil.isTrue(data.getIsHaveSub())) {

            newFragment = new SecondaryChannelFragment();
            newFragment.setArguments(bundle);

        } else if ("picture".equals(key)||"tp".equals(k)) {
            newFragment = new NewsImgListFragment();
            newFragment.setArguments(bundle);

        } else if ("importantNews".equals(key)||"home".equals(k)) {
            newFragment = new NewsHeadlineFragment();
            newFragment.setArguments(bundle);

        } else if ("subscribe".equals(key)||"dy".equals(k)) {
            newFragment = new MySubscribeFragment();
            newFragment.setArguments(bundle);

        } else if ("video".equals(key)||"sp".equals(k)||"dsp".equals(k)|| "wsj".equals(k) || "xsy".equals(k) || "zhf".equals(k)) {
            // Besides the "video" type, several cname codes also map to the video list.
            newFragment = new NewsVideoListFragment();
            newFragment.setArguments(bundle);

        } else if ("live".equals(key)||"zb".equals(k)) {
            newFragment = new NewsLiveListFragment();
            newFragment.setArguments(bundle);
        } else if ("recommend".equals(key)||"tj".equals(k)) {
            newFragment = new NewsTJListFragment();
            newFragment.setArguments(bundle);

        }else if ("chuangyi".equals(k)) {
            // The creative page is matched only by cname, while the dynamic topic and H5 pages
            // below are matched only by type.
            newFragment = new CreativeFragment();

            newFragment.setArguments(bundle);

        }else if ("dynamicTopic".equals(key)){
            newFragment = new NewsDtZtFragment();
            newFragment.setArguments(bundle);
        }else if ("H5".equals(key)){
            newFragment = new NewsDtH5Fragment();
            newFragment.setArguments(bundle);
        }
        else {
            // Any channel that matches none of the rules above gets the generic list fragment, so
            // a fragment is always returned.
            newFragment = new NewsOtherListFragment();
            newFragment.setArguments(bundle);
        }

        return newFragment;
    }

    @Override
    public int getCount() {
        return channels.size();
    }

    @Override
    public Fragment getItem(int position) {
        ChannelEntity channel = channels.get(position);
        return createFragment(channel);
    }
}
