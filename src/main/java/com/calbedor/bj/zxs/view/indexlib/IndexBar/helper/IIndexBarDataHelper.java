/*
 * Contract for preparing list entities for an alphabetical index bar: build each entity's pinyin,
 * derive its index tag, sort by tag and gather the distinct tags. Every method returns the helper,
 * so calls can be chained.
 */
package com.calbedor.bj.zxs.view.indexlib.IndexBar.helper;

import com.calbedor.bj.zxs.view.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.util.List;

public interface IIndexBarDataHelper {
    /**
     * 为实体类生成拼音
     */
    IIndexBarDataHelper generatePinyin(List<? extends BaseIndexPinyinBean> datas);

    /**
     * 收集索引标题
     *
     */
    IIndexBarDataHelper collectTags(List<? extends BaseIndexPinyinBean> source, List<String> target);

    /**
     * 为索引实体类设置索引标题
     */
    IIndexBarDataHelper assignIndexTags(List<? extends BaseIndexPinyinBean> source);

    /**
     * 根据索引标题排序
     */
    IIndexBarDataHelper sortIndexData(List<? extends BaseIndexPinyinBean> source);
}
