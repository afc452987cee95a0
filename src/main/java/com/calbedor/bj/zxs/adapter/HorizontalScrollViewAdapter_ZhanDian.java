/*
 * Builds item views for a strip of channel items, each with a name, a picture loaded through Glide
 * and a close icon; it offers adapter-style methods without extending an Android adapter class.
 * While ZhanDianfragment.isShow is set, the close icons are visible and each picture starts a
 * shake that keeps swapping between two rotations until the flag is cleared.
 */
package com.calbedor.bj.zxs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Util;
import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.bean.XinWenChannelItem;
import com.calbedor.bj.zxs.fragment.ZhanDianfragment;

import java.util.ArrayList;

public class HorizontalScrollViewAdapter_ZhanDian {

	private Context mContext;
	private ArrayList<XinWenChannelItem> channels;
	private LayoutInflater mInflater;
	/**
	 * Screen density times ICON_WIDTH and ICON_HEIGHT places the rotation pivot at the icon centre
	 * in pixels.
	 */
	float mDensity;
	private static final int ICON_WIDTH = 80;
	private static final int ICON_HEIGHT = 94;
	/**
	 * Each half-swing lasts 80 ms.
	 */
	private static final int ANIMATION_DURATION = 80;	
	/**
	 * These five starting angles, in degrees, are used in turn so that neighbouring icons do not
	 * swing together.
	 */
	private static final float DEGREE_0 = 1.8f;
	private static final float DEGREE_1 = -2.0f;		
	private static final float DEGREE_2 = 2.0f;	
	private static final float DEGREE_3 = -1.5f;		
	private static final float DEGREE_4 = 1.5f;
	/**
	 * Counts how many shakes have started and selects the next angle.
	 */
	private int mCount = 0;
	
	

	public HorizontalScrollViewAdapter_ZhanDian(Context context, ArrayList<XinWenChannelItem> channels,
			float density) {
		mContext = context;
		this.channels = channels;
		mInflater = LayoutInflater.from(context);
		this.mDensity= density;
	}

	public int getCount() {
		return channels.size();
	}

	public Object getItem(int position) {
		return channels.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.activity_index_share_item,
					parent, false);
			viewHolder.mImg = (ImageView) convertView
					.findViewById(R.id.id_index_gallery_item_image);
			viewHolder.share_item_tv = (TextView) convertView.findViewById(R.id.share_item_tv);
			viewHolder.lin_item = (LinearLayout) convertView.findViewById(R.id.lin_item);
			viewHolder.close = (ImageView) convertView.findViewById(R.id.close);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
	
		if(ZhanDianfragment.isShow){
			viewHolder.close.setVisibility(View.VISIBLE);
			// A shake starts only while ZhanDianfragment.mStartShake is false.
			if(!ZhanDianfragment.mStartShake){
				shakeAnimation(viewHolder.mImg);
			}
		}else {
			viewHolder.close.setVisibility(View.GONE);
		}
	
		if(position<channels.size()) {				
			viewHolder.share_item_tv.setText(channels.get(position).getName());
			// Glide is called only on the main thread. Otherwise the image keeps whatever picture
			// it already had.
			if(Util.isOnMainThread()){
				Glide.with(AppApplication.getApp()).load(channels.get(position).getPicture()).into(viewHolder.mImg);
			}
		}
		
		
		return convertView;
	}

	private class ViewHolder {
		LinearLayout lin_item;
		ImageView mImg;
		TextView share_item_tv;
		ImageView close;
	}
	
	private void shakeAnimation(final View v){
		// For example, the sixth shake has mCount 5, so c is 0 and DEGREE_0 is used again.
		int c = mCount++ % 5;
		float rotate;
		if(c == 0){
			rotate=DEGREE_0;
		}else if(c == 1){
			rotate=DEGREE_1;
		}else if(c == 2){
			rotate=DEGREE_2;
		}else if(c == 3){
			rotate=DEGREE_3;
		}else{
			rotate=DEGREE_4;
		}


		// mra swings from +rotate to -rotate and mrb swings back. With rotate 1.8 and density 2,
		// the swing goes between 1.8 and -1.8 degrees around the pivot (80, 94).
		final RotateAnimation mra = new RotateAnimation(rotate, -rotate,
				mDensity * ICON_WIDTH/ 2, mDensity * ICON_HEIGHT / 2);
		final RotateAnimation mrb = new RotateAnimation(-rotate, rotate,
				mDensity * ICON_WIDTH / 2, mDensity * ICON_HEIGHT / 2);
		mra.setDuration(ANIMATION_DURATION);
		mrb.setDuration(ANIMATION_DURATION);
		mra.setAnimationListener(new Animation.AnimationListener() {
			public void onAnimationStart(Animation animation) {}
			public void onAnimationRepeat(Animation animation) {}
			// Each animation starts the other when it ends, but only while isShow is set; clearing
			// the flag stops the shake once the current swing finishes.
			public void onAnimationEnd(Animation animation) {
				if(ZhanDianfragment.isShow){
					mra.reset();
					v.startAnimation(mrb);
				}
			}
		});
		mrb.setAnimationListener(new Animation.AnimationListener() {
			public void onAnimationStart(Animation animation) {}
			public void onAnimationRepeat(Animation animation) {}
			public void onAnimationEnd(Animation animation) {
				if(ZhanDianfragment.isShow){
					mrb.reset();
					v.startAnimation(mra);
				}
			}
		});				
		v.startAnimation(mra);	
	}


}
