/*
 * Keeps a private copy of ZhuanTiParentBean items and turns each one into a list row showing its
 * title and, when it has one, a picture. The constructor copies every given item, while
 * setListData replaces the contents with items from index 3 onward and then asks the list to
 * redraw. getView reuses rows through a ViewHolder stored in the row's tag, whose fields are
 * filled by xUtils view injection.
 */
package com.calbedor.bj.zxs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bribevan.mc.activity.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.calbedor.bj.zxs.bean.ZhuanTiParentBean;
import com.calbedor.bj.zxs.utils.UniversalImageLoadTool;

import java.util.ArrayList;
import java.util.List;

public class ChannelContentAdapter extends BaseAdapter {
	
	/**
	 * getCount, getItem and getView all read this list.
	 */
	private List<ZhuanTiParentBean> mList = new ArrayList<ZhuanTiParentBean>();

    public List<ZhuanTiParentBean> list;

    public Context context;

    public LayoutInflater inflater;

    public ChannelContentAdapter(List<ZhuanTiParentBean> list, Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        // Copies the items, so later changes to the caller's list do not show up here; a null list
        // throws at addAll.
        mList.addAll(list);
    }

    @Override
    public int getCount() {
        if (mList != null && !mList.isEmpty()) {
            return mList.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    
    
    /**
     * The first three items of the new list are skipped. For five items, only those at index 3 and
     * 4 are kept. A null list, or one with three or fewer items, leaves the adapter empty.
     */
    public void setListData(List<ZhuanTiParentBean> list) {
		if (mList != null && mList.size() > 0) {
			mList.clear();
		}
		if(list!=null&&list.size()>3){
			for(int i=3;i<list.size();i++){
				mList.add(list.get(i));
			}
		}
		notifyDataSetChanged();
	}

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewholder = null;

        // A holder is created and injected only for a freshly inflated row; recycled rows already
        // carry theirs in the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_listview_index_item, parent, false);
            viewholder = new ViewHolder();
            ViewUtils.inject(viewholder, convertView);
            convertView.setTag(viewholder);

        } else {
            viewholder = (ViewHolder) convertView.getTag();
        }
        ZhuanTiParentBean newsItem = mList.get(position);
        if (newsItem != null) {
            // Visibility is set in both branches because a recycled row may still show the
            // previous item's state. Only an empty string hides the image; a null picture still
            // goes to the loader.
            if ("".equals(newsItem.getPicture())) {
                viewholder.image.setVisibility(View.GONE);
            } else {
                viewholder.image.setVisibility(View.VISIBLE);
                UniversalImageLoadTool.disPlay(newsItem.getPicture(), viewholder.image, context);
            }

            viewholder.textHeadContent.setText(newsItem.getTitle());
        }

        return convertView;
    }

    private static class ViewHolder {

        @ViewInject(R.id.image_item_index_content)
        private ImageView image;

        @ViewInject(R.id.text_layout_item_index_content)
        private TextView textHeadContent;

        @ViewInject(R.id.text_layout_item_index_content_commons)
        private TextView textCommonNum;
    }

}
