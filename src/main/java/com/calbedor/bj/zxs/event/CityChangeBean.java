package com.calbedor.bj.zxs.event;

import android.widget.ImageView;

import com.calbedor.bj.zxs.bean.XinWenChannelItem;
import com.calbedor.bj.zxs.view.OtherGridView;

/**
 * A channel being moved between the channel grids: the item, the floating copy of its view, where
 * the move starts, and which grid and position it leaves.
 */
public class CityChangeBean {
    private int[] startLocation;
    private XinWenChannelItem channelItem;
    private ImageView imageView;
    private String key;
    private OtherGridView other;
    private int position;

    public int[] getStartLocation() {
        return startLocation;
    }

    public void setStartLocation(int[] startLocation) {
        this.startLocation = startLocation;
    }

    public XinWenChannelItem getChannelItem() {
        return channelItem;
    }

    public void setChannelItem(XinWenChannelItem channelItem) {
        this.channelItem = channelItem;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public OtherGridView getOther() {
        return other;
    }

    public void setOther(OtherGridView other) {
        this.other = other;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
