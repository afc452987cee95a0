package com.api.entity;

/**
 * A row of the picture channel (NewsImgListAdapter): a sub-channel grid for classify
 * "sub_channel_list", otherwise a gallery item.
 */
public class ImgListEntity extends NewsListEntity {

    @Override
    public int getItemType() {
        return "sub_channel_list".equals(getClassify()) ? 1 : 0;
    }
}
