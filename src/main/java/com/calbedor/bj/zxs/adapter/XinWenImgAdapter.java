/*
 * Lists picture-gallery items (XinWenImgListBean) with title, source, publish time, picture count
 * and a cover image, and lets the user share any row through an UmengSharePopupwindow. Rows use an
 * xUtils-injected ViewHolder cached on the tag, and the cover's size is set once per newly
 * inflated row from SkinnableBaseActivity's large image dimensions. The constructor registers the
 * adapter as the share listener, so share outcomes come back through onResult, onError and
 * onCancel, each of which shows a toast. The title colour shows read state first, then night mode.
 */
package com.calbedor.bj.zxs.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bribevan.mc.activity.R;
import com.bribevan.mc.activity.exploreexpress.umeng.UmengSharePopupwindow;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.bean.XinWenImgListBean;
import com.calbedor.bj.zxs.nightmode.SkinnableBaseActivity;
import com.calbedor.bj.zxs.utils.TimeUtil;
import com.calbedor.bj.zxs.utils.ToastFactory;
import com.calbedor.bj.zxs.utils.UniversalImageLoadTool;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;

public class XinWenImgAdapter extends BaseAdapter implements UMShareListener {
	Context mContext;
	List<XinWenImgListBean> list;
	LayoutInflater inflater ;
	private UmengSharePopupwindow uShare;

	public XinWenImgAdapter(List<XinWenImgListBean> mList ,Activity mContext) {
		super();
		this.list = mList;
		this.mContext = mContext;
		this.inflater = LayoutInflater.from(mContext);
		this.uShare = new UmengSharePopupwindow(mContext);
		// Registering this adapter is what routes share callbacks to the methods below.
		uShare.setUMShareListener(this);
	}

	@Override
	public int getCount() {
		// The list must not be null, or this throws NullPointerException.
		return list.size();
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder =null;
		if(convertView ==null){
			convertView = inflater.inflate(R.layout.xinwen_image_list_item_new,null);
			holder=new ViewHolder();
			// Fills each @ViewInject field of the holder with the view found in convertView under
			// its id.
			ViewUtils.inject(holder, convertView);

			// The cover size is applied only when a row is created; recycled rows keep the size
			// they already have.
			ViewGroup.LayoutParams image_param =  holder.iv_wk_corver.getLayoutParams();
			image_param.width = SkinnableBaseActivity.large_image_width;
			image_param.height =SkinnableBaseActivity.large_image_height;
			
			holder.iv_wk_corver.setLayoutParams(image_param);
			convertView.setTag(holder);
		}else{
			holder =(ViewHolder) convertView.getTag();
		}
		final XinWenImgListBean bean =list.get(position);
		holder.yingxiang_list_title.setText(bean.getTitle());

		// A read item gets the time colour in either mode; unread titles are white in night mode
		// and black otherwise.
		if(bean.isReading()){
			holder.yingxiang_list_title.setTextColor(mContext.getResources().getColor(R.color.zxs_fragment_item_time));
		}else if(AppApplication.getApp().isNightMode()){
			holder.yingxiang_list_title.setTextColor(Color.WHITE);
		}else{
			holder.yingxiang_list_title.setTextColor(Color.BLACK);
		}
		// parseInt throws NumberFormatException on a null or non-numeric count. Counts below 10
		// get a leading space, e.g. "7" shows as " 7" while "12" stays "12".
		if(Integer.parseInt(bean.getPicCount())>=10){
			holder.picCount.setText(bean.getPicCount() );
		}else{
			holder.picCount.setText(" "+bean.getPicCount() );
		}

		// A null, empty or literal "null" source hides the label; otherwise it gets a trailing " |
		// " separator.
		if(bean.getSource() ==null || "".equals(bean.getSource())|| "null".equals(bean.getSource())){
			holder.yingxiang_list_source.setVisibility(View.GONE);

		}else{
			holder.yingxiang_list_source.setVisibility(View.VISIBLE);
			holder.yingxiang_list_source.setText(bean.getSource()+" | ");
		}

		String time =  bean.getPubtime();
		// The same three cases hide the time; anything else is formatted by TimeUtil.getTime.
		if(time==null || "".equals(time) || "null".equals(time)){
			holder.yingxiang_list_time.setVisibility(View.GONE);
		}else{

			String time_str =TimeUtil.getTime(time);

			holder.yingxiang_list_time.setText(time_str);
			holder.yingxiang_list_time.setVisibility(View.VISIBLE);
		}

		// A non-empty cover URL is loaded with a 16:9 placeholder; an empty or null one hides the
		// cover.
		if(bean.getPicture() !=null && !"".equals(bean.getPicture())){
			UniversalImageLoadTool.disPlay(bean.getPicture(), holder.iv_wk_corver,mContext, R.drawable.placehold16_9);
			holder.iv_wk_corver.setVisibility(View.VISIBLE);
		}else{
			holder.iv_wk_corver.setVisibility(View.GONE);
		}
		// A new listener is made on every bind and captures this position's bean, so a recycled
		// row shares whatever item it currently shows.
		holder.xinwen_list_img_share.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSEventTraceEngine.onClickEventEnter(v, this);
				// Share title, picture and URL are set before the popup is shown so that it shares
				// this row's item.
				uShare.initShareParam("中新网客户端",bean.getTitle(), bean.getPicture(), bean.getShareUrl());
				uShare.showPopupwindow();
				// A detail layout is inflated only to get the anchor view passed to
				// showAtLocation, which places the popup at the bottom centre.
				View convertView = LayoutInflater.from(mContext)
						.inflate(R.layout.xinwen_activity_news_detailes, null);
				uShare.showAtLocation((View) convertView
								.findViewById(R.id.relate_news_detail_layout),
						Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
				NBSEventTraceEngine.onClickEventExit();
			}
		});
		return convertView;
	}

	/**
	 * Fields are bound by the resource ids in their annotations when ViewUtils.inject runs in
	 * getView.
	 */
	class ViewHolder{
		@ViewInject(R.id.iv_wk_cover)
		ImageView iv_wk_corver;
		@ViewInject(R.id.yingxiang_list_title)
		TextView yingxiang_list_title;
		@ViewInject(R.id.yingxiang_list_source)
		TextView yingxiang_list_source;
		@ViewInject(R.id.yingxiang_list_time)
		TextView yingxiang_list_time;
		@ViewInject(R.id.picCount)
		TextView picCount;
		@ViewInject(R.id.xinwen_list_img_share)
		ImageView xinwen_list_img_share;
	}

	@Override
	public void onStart(SHARE_MEDIA share_media) {


	}

	@Override
	public void onResult(SHARE_MEDIA share_media) {
		// Called when a share completes and shows a success toast; the two methods below show
		// failure and cancel toasts.
		ToastFactory.getToast(mContext,"分享成功").show();

	}

	@Override
	public void onError(SHARE_MEDIA share_media, Throwable throwable) {
		ToastFactory.getToast(mContext,"分享失败").show();
	}

	@Override
	public void onCancel(SHARE_MEDIA share_media) {
		ToastFactory.getToast(mContext,"分享取消").show();
	}
}
