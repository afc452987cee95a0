/*
 * Pages through a fixed list of prebuilt views, each with a title TextView filled from the
 * LunBoViewBean at the same index. bindViewData pairs view i with bean i, so it needs the bean
 * list to have at least as many entries as the view list. A tap on a title starts an intent
 * carrying the item's url and id. Each page object is the view itself, so instantiateItem returns
 * the view and isViewFromObject compares identity.
 */
package com.calbedor.bj.zxs.adapter;

import android.content.Context;
import android.content.Intent;
import androidx.viewpager.widget.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.bean.LunBoViewBean;
import com.calbedor.bj.zxs.fragment.XinWenListFragment;

import java.util.List;

public class IndexTextShowPagerAdapter extends PagerAdapter {

	private Context mContext;
	private List<LunBoViewBean> mNewsBean;
	private List<View> mViewList;

	public IndexTextShowPagerAdapter(Context context, List<LunBoViewBean> list, List<View> viewList) {
		this.mContext = context;
		this.mNewsBean = list;
		this.mViewList = viewList;
	}

	public void bindViewData() {
		for (int i = 0; i < mViewList.size(); i++) {
			TextView tv = (TextView) mViewList.get(i).findViewById(R.id.text_index_show_viewpager);
			final LunBoViewBean newsItemShowCommonBean = mNewsBean.get(i);
			tv.setText(newsItemShowCommonBean.getTitle());
			tv.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick( View v) {
				
					String link = newsItemShowCommonBean.getUrl();
					String docid = newsItemShowCommonBean.getId();
					String flag="";
					// Takes the link's last three characters, so "a/b.xml" gives "xml". An empty
					// link, or one of three characters or fewer, leaves the flag as "".
					if(!TextUtils.isEmpty(link)&&link.length()>3){
						flag = link.substring(link.length()-3, link.length());
					}
					Intent intent;
					if("xml".equals(flag)){
					 intent = new Intent(mContext, XinWenListFragment.class);
					}else{
						 intent = new Intent(mContext, XinWenListFragment.class);		
					}
					intent.putExtra("url", link);
					intent.putExtra("id", docid);
					mContext.startActivity(intent);
				}
			});
		}
	}

	@Override
	public boolean isViewFromObject( View arg0,  Object arg1) {
		return arg0 == arg1;
	}

	@Override
	public int getCount() {
		// A null view list gives zero pages.
		return mViewList == null ? 0 : mViewList.size();
	}

	@Override
	public void destroyItem( ViewGroup container,  int position,  Object object) {
		// Positions are reduced modulo the view count, so with 3 views position 4 uses view 1.
		// While getCount returns the list size, positions stay within range anyway.
		container.removeView(mViewList.get(position % mViewList.size()));

	}

	@Override
	public Object instantiateItem( ViewGroup container,  int position) {
		// Adds the view at index 0 of the container and returns that same view as the page key.
		container.addView(mViewList.get(position % mViewList.size()), 0);
		return mViewList.get(position % mViewList.size());
	}
}
