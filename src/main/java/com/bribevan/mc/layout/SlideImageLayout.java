/*
 * Builds the pages of an image slideshow and its dot indicators, and routes clicks on a page to
 * the right screen. getSlideImageLayout inflates one image page per URL and loads the image
 * through Universal Image Loader, using a placeholder chosen by night mode. getLinearLayout wraps
 * a page for the pager. setCircleImageLayout must size the dot array before getCircleImageLayout
 * fills it. Every page's click listener reads the shared pageIndex, which the caller keeps current
 * through setPageIndex, and then looks up that entry in topicList.
 */
package com.bribevan.mc.layout;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bribevan.mc.activity.AbsContentActivity;
import com.bribevan.mc.activity.ImgContentActivity;
import com.bribevan.mc.activity.R;
import com.bribevan.mc.application.MyApp;
import com.bribevan.mc.http.RequestByHttpGet;
import com.bribevan.mc.utils.FileUtil;
import com.bribevan.mc.utils.Utils;
import com.bribevan.mc.xmlparser.Item;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class SlideImageLayout{
	private Context context = null;
	private ImageView[] imageViews = null;
	private ImageView imageView = null;
	/**
	 * Index into topicList that every click listener reads, not the index of the page that was
	 * tapped; it starts at 0 and changes only through setPageIndex.
	 */
	private int pageIndex=0;
	private List<Item> topicList=null;		
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * One listener instance per layout, but the set of URIs it remembers is static, so the fade-in
	 * state is shared by all instances.
	 */
	private ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();
	/**
	 * Rebuilt on every getSlideImageLayout call, so a night mode change takes effect on the next
	 * page built.
	 */
	private DisplayImageOptions options; // 设置图片显示相关参数
	private MyApp myApp;
	
	public SlideImageLayout(Context context,List<Item> topicList,MyApp myApp){
		this.context = context;
		this.topicList=topicList;
		this.myApp=myApp;
	}
	
	/**
	 * The placeholder is read from MyApp.nightMode at call time. With an SD card, images are
	 * cached on disc; without one, they are cached in memory. When loadPic is false, no load is
	 * started and the stub drawable is set as the background instead.
	 */
	public View getSlideImageLayout(String imgUrl, boolean loadPic){
		int picId;
		if(MyApp.nightMode){
			picId=R.drawable.default_top_pic_night;
		}else{
			picId=R.drawable.default_top_pic;
		}
		
		if(FileUtil.HAS_SD_CARD){
			options = new DisplayImageOptions.Builder()
					.showStubImage(picId)
					.showImageForEmptyUri(picId)
					.showImageOnFail(picId) // 设置图片Uri为空或是错误的时候显示的图片
					.cacheOnDisc()
					.displayer(new SimpleBitmapDisplayer())
					.build();
		}else{
			options = new DisplayImageOptions.Builder()
			.showStubImage(picId)
			.showImageForEmptyUri(picId)
			.showImageOnFail(picId) // 设置图片Uri为空或是错误的时候显示的图片
			.cacheInMemory()
			.displayer(new SimpleBitmapDisplayer())
			.build();
		}
		
		View convertView = LayoutInflater.from(context).inflate(R.layout.top_pic_item, null);
		ImageView iv = (ImageView) convertView.findViewById(R.id.topPic);
		iv.setScaleType(ImageView.ScaleType.FIT_XY);
		// Each page gets its own listener instance, yet all of them act on the item at pageIndex.
		iv.setOnClickListener(new ImageOnClickListener());
		
		if(loadPic){
			imageLoader.displayImage(imgUrl, iv, options, animateFirstListener);
		}else{
			iv.setBackgroundResource(R.drawable.ic_stub_img_item);
		}

		return convertView;
	}
	
	//布局
	public View getLinearLayout(View view, int width, int height) {  
		// The view is given weight 1 and 10 px of horizontal padding; setPadding takes pixels, not
		// dp.
		LinearLayout linerLayout = new LinearLayout(context);   
		LinearLayout.LayoutParams linerLayoutParames = new LinearLayout.LayoutParams(width, height);  
		linerLayoutParames.weight = 1;  
		linerLayout.setPadding(10, 0, 10, 0);   
		linerLayout.addView(view, linerLayoutParames);  

		return linerLayout;  
	}  
	
	//设置圈图标图所在linerLayout中组件的个数，即广告viewList的个数
	public void setCircleImageLayout(int size) {
		// Replaces the array, so dots created earlier are no longer tracked; call this before any
		// getCircleImageLayout call.
		this.imageViews = new ImageView[size];
	}
	
	public ImageView getCircleImageLayout(int index) {  
		// Each dot is a fresh 10x10 px view. Index 0 starts as selected and every other index as
		// unselected. An index at or beyond the size passed to setCircleImageLayout throws
		// ArrayIndexOutOfBoundsException.
		imageView = new ImageView(context);  
		imageView.setLayoutParams(new ViewGroup.LayoutParams(10,10));
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);  
		imageViews[index] = imageView;  
		if (index == 0) {  
			imageViews[index].setBackgroundResource(R.drawable.dot_selected);  
		} else {  
			imageViews[index].setBackgroundResource(R.drawable.dot_none);  
		}  

		return imageViews[index];
	}  

	
	//修改显示页面
	public void setPageIndex(int pageIndex) {  
		// Changes only which item a click opens; it does not update the dot backgrounds.
		this.pageIndex = pageIndex;  
	}  
	
	//页面被点击时响应的事件
	private class ImageOnClickListener implements View.OnClickListener{
		
		@Override
		public void onClick(View v) {			
			// Throws if pageIndex is outside topicList.
			Item item=topicList.get(pageIndex);
			String type=item.getType();
			String zwUrl = item.getUrl();
			zwUrl=RequestByHttpGet.getFullUrl(zwUrl, MyApp.preZwUrl, null);
			
			// "pic" opens ImgContentActivity, "zw" opens AbsContentActivity, and "ad" hands the
			// URL to ACTION_VIEW. Any other non-empty type falls through to the same URL test used
			// for an empty type.
			if(type!=null&&!"".equals(type)){
				if("pic".equals(type)){
					Intent intent = new Intent(context, ImgContentActivity.class);
					intent.putExtra("zwUrl", zwUrl);
					context.startActivity(intent);
				}else if("zw".equals(type)){
					Intent intent = new Intent(context, AbsContentActivity.class);
					intent.putExtra("zwUrl", zwUrl);
					context.startActivity(intent);
				}else if("ad".equals(type)){
    				Uri uri = Uri.parse(zwUrl);  
    				Intent it = new Intent(Intent.ACTION_VIEW, uri); 
    				context.startActivity(it);
    			}else{
    				// The URL is opened externally only when it starts with "http" and
    				// Utils.processUrl returns "blank"; otherwise it opens in AbsContentActivity.
    				if(zwUrl.startsWith("http")&& "blank".equals(Utils.processUrl(zwUrl))) {
    					if(!zwUrl.contains("://")) {
    						zwUrl = "http://"+zwUrl;
    					}
    					Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse(zwUrl) ); 
    					context.startActivity(it);
    				} else {
    					Intent intent = new Intent(context, AbsContentActivity.class);
    					intent.putExtra("zwUrl", zwUrl);
    					context.startActivity(intent);
    				}
				}
			}else{
				// A null or empty type takes the same route as an unknown type.
				if(zwUrl.startsWith("http")&& "blank".equals(Utils.processUrl(zwUrl))) {
					if(!zwUrl.contains("://")) {
						zwUrl = "http://"+zwUrl;
					}
					Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse(zwUrl) ); 
					context.startActivity(it);
				} else {
					Intent intent = new Intent(context, AbsContentActivity.class);
					intent.putExtra("zwUrl", zwUrl);
					context.startActivity(intent);
				}
			}						
		}		
	}
	
	private static class AnimateFirstDisplayListener extends SimpleImageLoadingListener {

		/**
		 * Synchronized because image loads complete off the calling thread; entries are never
		 * removed here, so each URI fades in at most once per process.
		 */
		static final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());

		@Override
		public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
			// A failed load passes a null bitmap, so the URI is not recorded and a later
			// successful load can still fade in.
			if (loadedImage != null) {
				ImageView imageView = (ImageView) view;
				boolean firstDisplay = !displayedImages.contains(imageUri);
				if (firstDisplay) {
					// A 500 ms fade plays only on the first successful display of a given URI.
					FadeInBitmapDisplayer.animate(imageView, 500);
					displayedImages.add(imageUri);
				}
			}
		}
	}
}
