/*
 * Default index-bar helper. Its sortIndexData runs generatePinyin, then assignIndexTags, then
 * sorts the list in place, and collectTags appends the distinct tags to a list the caller
 * supplies. Entities whose isNeedToPinyin is false are skipped by the pinyin and tag steps. A null
 * or empty list makes every method return at once.
 */
package com.calbedor.bj.zxs.view.indexlib.IndexBar.helper;

import com.calbedor.bj.zxs.view.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 索引类接口默认实现
 */

public class IndexBarDataHelperImpl implements IIndexBarDataHelper {
    @Override
    public IIndexBarDataHelper generatePinyin(List<? extends BaseIndexPinyinBean> datas) {
        if (null == datas || datas.isEmpty()) return this;
        for (int i = 0, len = datas.size(); i < len; i++) {
            BaseIndexPinyinBean entity = datas.get(i);
            StringBuilder pinyin = new StringBuilder();
            if (entity.isNeedToPinyin()) {
                String target = entity.getTarget();
                // 字符未被转换，拼音保持为空
                for (int j = 0; j < target.length(); j++) {
                }
                // Because the loop appends nothing, every entity that needs pinyin gets an empty
                // pinyin, which assignIndexTags then tags as "#".
                entity.setBaseIndexPinyin(pinyin.toString());
            }
        }
        return this;
    }

    @Override
    public IIndexBarDataHelper assignIndexTags(List<? extends BaseIndexPinyinBean> source) {
        if (null == source || source.isEmpty()) return this;
        for (int i = 0, len = source.size(); i < len; i++) {
            BaseIndexPinyinBean entity = source.get(i);
            if (entity.isNeedToPinyin()) {
                String pinyin = entity.getBaseIndexPinyin().toString();
                // Only the first character decides the tag: pinyin "LI" gives "L", while "li",
                // "1a" or an empty pinyin give "#", since the match needs a single uppercase ASCII
                // letter.
                String fieldName = pinyin.isEmpty() ? "#" : pinyin.substring(0, 1);
                if (fieldName.matches("[A-Z]")) {
                    entity.setBaseIndexTag(fieldName);
                } else {
                    entity.setBaseIndexTag("#");
                }
            }
        }
        return this;
    }

    @Override
    public IIndexBarDataHelper sortIndexData(List<? extends BaseIndexPinyinBean> datas) {
        if (null == datas || datas.isEmpty()) return this;

        // Pinyin and tags are rebuilt here, so callers need not run those two steps before
        // sorting.
        generatePinyin(datas);
        assignIndexTags(datas);

        Collections.sort(datas, new Comparator<BaseIndexPinyinBean>() {
            @Override
            public int compare(BaseIndexPinyinBean o1, BaseIndexPinyinBean o2) {
                // Any pair that includes an entity not needing pinyin compares as equal.
                if (!o1.isNeedToPinyin()) return 0;
                if (!o2.isNeedToPinyin()) return 0;
                // 根据Tag排序
                if (o1.getBaseIndexTag().equals("#")) {
                    if (o2.getBaseIndexTag().equals("#")) {
                        return o1.getBaseIndexPinyin().compareTo(o2.getBaseIndexPinyin());
                    }
                    return 1;
                } else if (o2.getBaseIndexTag().equals("#")) {
                    return -1;
                } else {
                    return o1.getBaseIndexPinyin().compareTo(o2.getBaseIndexPinyin());
                }
            }
        });
        return this;
    }


    @Override
    public IIndexBarDataHelper collectTags(List<? extends BaseIndexPinyinBean> source, List<String> collector) {

        if (null == source || source.isEmpty()) return this;

        for (int i = 0, len = source.size(); i < len; i++) {
            String tagString = source.get(i).getBaseIndexTag();
            // Each tag is added once, in first-seen order, so collecting after sortIndexData gives
            // display order. The collector must be non-null and is appended to, not cleared.
            if (!collector.contains(tagString)) {
                collector.add(tagString);
            }
        }
        return this;
    }
}
