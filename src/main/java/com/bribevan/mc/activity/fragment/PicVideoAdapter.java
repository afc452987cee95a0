/*
 * Feeds a scrolling news list, giving each item one of three row layouts: an inline video player,
 * a single large picture, or a strip of three pictures. getView maps each list position to an
 * item, skipping the first item when hasTopic is set. It then inflates or reuses a layout for that
 * view type and binds the title, comment count, share button, images and click handlers through
 * the holder classes. Inline playback goes through the adapter field videoItem, which holds the
 * row now playing so that play can stop it before another row starts. Static MyApp fields carry
 * the current play index, a pause flag, a one-time data-usage dialog flag, and the last opened URL
 * and title view.
 */
package com.bribevan.mc.activity.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bribevan.mc.activity.AMainActivity_new;
import com.bribevan.mc.activity.ClickVideoIntentAnotherActivity;
import com.bribevan.mc.activity.CommentListActivity;
import com.bribevan.mc.activity.ContentActivity_40;
import com.bribevan.mc.activity.ImgContentActivity;
import com.bribevan.mc.activity.NewPlayActivity;
import com.bribevan.mc.activity.R;
import com.bribevan.mc.activity.SpecialListActivity;
import com.bribevan.mc.activity.TopicListActivity;
import com.bribevan.mc.activity.VideoPlayer1;
import com.bribevan.mc.activity.viewer.widget.CustomDialog;
import com.bribevan.mc.activity.viewer.widget.FullScreenVideoView;
import com.bribevan.mc.application.MyApp;
import com.bribevan.mc.http.RequestByHttpGet;
import com.bribevan.mc.utils.CustomShareBoard;
import com.bribevan.mc.utils.FileCacheUtil;
import com.bribevan.mc.utils.SocializeConfigUtil;
import com.bribevan.mc.utils.Utils;
import com.bribevan.mc.xmlparser.AdItem;
import com.bribevan.mc.xmlparser.Item;
import com.nineoldandroids.view.ViewHelper;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.umeng.socialize.bean.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TimeZone;

public class PicVideoAdapter extends BaseAdapter {
	/**
	 * Placeholder drawable picked when a row is inflated; each new inflation overwrites it,
	 * choosing a night or day variant from MyApp.nightMode.
	 */
	private int defaultPicId;
	/**
	 * Adapter-wide image options, rebuilt by every setDefaultPicResource call and read by the
	 * single-picture load in getView. Holder methods use their own inherited field of the same
	 * name instead.
	 */
	private DisplayImageOptions options;
	private List<Item> newsList = null;
	LinearLayout linearLayout = null;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	private boolean hasTopic = false;
	private AdItem adItem = null;
	/**
	 * Parsed from adItem's index in the constructor; stays 0 when there is no ad or the index is
	 * blank.
	 */
	private int adPositon = 0;

	protected CustomShareBoard shareBoard = null;
	protected MyApp myApp = null;
	
	/**
	 * Static, so every adapter instance shares one share controller; setShare hands it to
	 * SocializeConfigUtil before showing the share board.
	 */
	protected static UMSocialService mController = UMServiceFactory
			.getUMSocialService("com.umeng.share", RequestType.SOCIAL);
	
	
	/**
	 * Receives the prepared MediaPlayer in ViewHolder1's onPrepared, but only when the guard there
	 * lets playback start.
	 */
	protected MediaPlayer mPlayer = null;
	/**
	 * Set to true when a row's full-screen button launches VideoPlayer1.
	 */
	public boolean fScreen = false;
	/**
	 * Holder of the row whose video was last started; play compares it with the tapped holder to
	 * choose between switching rows and toggling pause.
	 */
	public ViewHolder1 videoItem = null;
	/**
	 * View type codes must stay within 0 to 2, because getViewTypeCount reports 3 and the list
	 * framework requires every type to lie below that count.
	 */
	private final int TYPE_1 = 0;
	private final int TYPE_2 = 1;
	private final int TYPE_3 = 2;
	private Activity mContext;
	LayoutInflater inflater;

	/**
	 * The ad index is trimmed before parsing, so " 3 " gives adPositon 3. A non-numeric index
	 * throws NumberFormatException out of the constructor.
	 */
	public PicVideoAdapter(Activity context, List<Item> newsList,
			boolean hasTopic, AdItem adItem, MyApp myApp) {
		mContext = context;
		this.inflater = LayoutInflater.from(mContext);
		this.hasTopic = hasTopic;
		this.adItem = adItem;
		this.newsList = newsList;
		if (adItem != null && adItem.getIndex() != null
				&& adItem.getIndex().trim().length() > 0) {
			adPositon = Integer.parseInt(adItem.getIndex().trim());
		}
		this.myApp = myApp;

	}

	@Override
	public int getCount() {
		// One fewer row is reported when hasTopic is set, matching the shifted indexing in
		// getItemViewType, getItem and getView.
		return hasTopic ? newsList.size() - 1 : newsList.size();
	}

	/**
	 * Only swaps the reference, so the caller must notify the list of the change. The hasTopic
	 * offset still applies to the new list.
	 */
	public void setNewList(List<Item> newsList) {
		this.newsList = newsList;
	}

	/**
	 * Mapping: "m1" with a non-blank video address gives TYPE_1, "m1" without one gives TYPE_2,
	 * "m1s" in any case gives TYPE_2, and "m3" gives TYPE_3. Every other or null type falls back
	 * to TYPE_2. The "m1" and "m3" checks are case-sensitive, so "M1" lands in TYPE_2. With
	 * hasTopic, position 0 reads newsList[1].
	 */
	@Override
	public int getItemViewType(int position) {
		int newsIndex;
		if (hasTopic) {
			newsIndex = position + 1;
		} else {
			newsIndex = position;
		}
		Item news = newsList.get(newsIndex);
		int type = TYPE_2;
		if ("m1".equals(news.getmType())) {
			if (news.getSpaddress() != null
					&& news.getSpaddress().trim().length() > 0) {
				type = TYPE_1;
			} else {
				type = TYPE_2;
			}
		} else {
			if ("m1s".equalsIgnoreCase(news.getmType())) {
				type = TYPE_2;
			} else {
				if ("m3".equals(news.getmType())) {
					type = TYPE_3;
				}
			}
		}
		return type;
	}
	
	@Override
	public int getViewTypeCount() {
		// Must equal the number of distinct values getItemViewType can return.
		return 3;
	}

	@Override
	public Object getItem(int positon) {
		return hasTopic ? (Item) newsList.get(positon + 1) : (Item) newsList
				.get(positon);
	}

	/**
	 * Returns the index into newsList rather than the list position, so with hasTopic position 2
	 * has id 3.
	 */
	@Override
	public long getItemId(int position) {
		return hasTopic ? position + 1 : position;
	}

	/**
	 * Runs in two phases. The first creates or recovers the holder for this view type. The second
	 * binds the current item on every call, so everything bound there replaces whatever a recycled
	 * row showed before.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final int index;
		if (hasTopic) {
			index = position + 1;
		} else {
			index = position;
		}
		// Screen width in pixels, used to size the video container and poster of TYPE_1 rows.
		WindowManager wm = (WindowManager) mContext
				.getSystemService(Context.WINDOW_SERVICE);
		// Example: on a 1080-pixel-wide display this is 1080, which the sizing below turns into a
		// 1080x607 video area and a 1080x810 poster.
		int width = wm.getDefaultDisplay().getWidth();
		final Item news = newsList.get(index);

		ViewHolder1 holder1 = null;
		ViewHolder2 holder2 = null;
		ViewHolder3 holder3 = null;
		// getItemViewType applies the topic offset itself
		int type = this.getItemViewType(position);
		if (convertView == null) {
			switch (type) {
			case TYPE_1:
				// Inflated without a parent, so the root element's XML layout attributes are not
				// converted to LayoutParams. The child views looked up below keep theirs.
				convertView = inflater.inflate(R.layout.news_pic_list_video_item,
						null);
				// The ViewHolder1 constructor looks up the player controls itself, so this layout
				// must contain the play button, seek bar, time labels, bottom bar, spinner, video
				// icon and full-screen button.
				holder1 = new ViewHolder1(convertView);
				convertView.setTag(holder1);
				holder1.newsPic = (ImageView) convertView.findViewById(R.id.newsPic);
				holder1.duration = (TextView) convertView.findViewById(R.id.duration);
				holder1.mVideo = (FullScreenVideoView) convertView.findViewById(R.id.video);
				holder1.rl_pic_layout = (RelativeLayout) convertView.findViewById(
						R.id.rl_list_pic_item_layout);
				holder1.rl_list_video_layout = (RelativeLayout) convertView
						.findViewById(R.id.rl_list_video);
				RelativeLayout.LayoutParams videoParams = (RelativeLayout.LayoutParams) 
						holder1.rl_list_video_layout.getLayoutParams();
				// Multiplying and dividing by 480 leaves the width unchanged; the height follows
				// 16:9. For width 1080: 1080 * 9 / 16 = 607 after integer division.
				videoParams.width = Double.valueOf(width * 480 / 480.0).intValue();
				videoParams.height = videoParams.width * 9 / 16;
				
				holder1.rl_list_video_layout.setLayoutParams(videoParams);
				
				holder1.newsPic = (ImageView) convertView.findViewById(R.id.newsPic);
				// The holder is stored on the poster and video views as well as on the root, so a
				// handler given only one of those views can reach the whole row.
				holder1.newsPic.setTag(holder1);
				holder1.mVideo.setTag(holder1);
				defaultPicId = MyApp.nightMode ? R.drawable.default_pic_0_night
						: R.drawable.default_pic_0;
				// Each video holder keeps its own options built from the placeholder chosen at
				// inflation time; the poster load in the binding phase uses these.
				holder1.options = new DisplayImageOptions.Builder()
						.showStubImage(defaultPicId)
						.showImageForEmptyUri(defaultPicId)
						.showImageOnFail(defaultPicId).cacheInMemory()
						.cacheOnDisc().displayer(new RoundedBitmapDisplayer(0))
						.build();
				break;
				
			case TYPE_2:
				convertView = inflater.inflate(R.layout.news_pic_list_item_1pic,
						parent, false);
				holder2 = new ViewHolder2(convertView);
				convertView.setTag(holder2);
				holder2.videoIcon = (ImageView) convertView
						.findViewById(R.id.video_icon);
				holder2.pic = (ImageView) convertView.findViewById(R.id.pic);
				defaultPicId = MyApp.nightMode ? R.drawable.default_pic_0_night
						: R.drawable.default_pic_0;
				holder2.options = new DisplayImageOptions.Builder()
						.showStubImage(defaultPicId)
						.showImageForEmptyUri(defaultPicId)
						.showImageOnFail(defaultPicId).cacheInMemory()
						.cacheOnDisc().displayer(new RoundedBitmapDisplayer(0))
						.build();
				holder2.clickLayout = convertView.findViewById(R.id.click_layout);
				holder2.imgCount = (TextView) convertView.findViewById(R.id.imgCount);
				
				holder2.showTime = (TextView) convertView.findViewById(R.id.timeShow);
				break;
				
			case TYPE_3:
				convertView = inflater.inflate(R.layout.news_pic_list_item_3pic,
						parent, false);
				holder3 = new ViewHolder3(convertView);
				convertView.setTag(holder3);
				holder3.pic1 = (ImageView) convertView.findViewById(R.id.pic1);
				holder3.pic2 = (ImageView) convertView.findViewById(R.id.pic2);
				holder3.pic3 = (ImageView) convertView.findViewById(R.id.pic3);
				defaultPicId = MyApp.nightMode ? R.drawable.default_pic_1_night
						: R.drawable.default_pic_1;
				holder3.options = new DisplayImageOptions.Builder()
						.showStubImage(defaultPicId)
						.showImageForEmptyUri(defaultPicId)
						.showImageOnFail(defaultPicId).cacheInMemory()
						.cacheOnDisc().displayer(new RoundedBitmapDisplayer(0))
						.build();
				holder3.clickLayout = convertView.findViewById(R.id.click_layout);
				break;
			}

		} else {
			switch (type) {
			case TYPE_1:
				holder1 = (ViewHolder1) convertView.getTag();
				break;
			case TYPE_2:
				holder2 = (ViewHolder2) convertView.getTag();
				break;
			case TYPE_3:
				holder3 = (ViewHolder3) convertView.getTag();
				break;
			}

		}
		switch (type) {
 		case TYPE_1:
			// Saved on the holder so the full-screen button, wired once in the constructor,
			// launches whichever item is bound now.
			holder1.videoTitle = news.getTitle();
			holder1.videoUrl = news.getSpaddress();
			holder1.setTitle(news.getTitle());
			// Tapping a video title opens ClickVideoIntentAnotherActivity with a one-item list at
			// index 0.
			holder1.title.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent=new Intent();

					ArrayList<Item> tempList = new ArrayList<Item>();
					tempList.add(news);
					intent.putExtra("newslist", tempList);
					intent.putExtra("index", 0);
					intent.setClass(mContext, ClickVideoIntentAnotherActivity.class);
					
					int netType = Utils.getNetWorkType(mContext);
					// The warning dialog appears at most once while MyApp.isShowVideoDialog is
					// true, and only when getNetWorkType returns neither 4 nor 0. The flag is
					// cleared before showing, so later taps skip the dialog even if this one is
					// cancelled.
					if (netType != 4 && netType != 0 && MyApp.isShowVideoDialog) {
						MyApp.isShowVideoDialog = false;
						// Kept in the adapter field so the nested button listeners can dismiss it;
						// each new warning replaces the reference.
						dialog = new CustomDialog(mContext, 280, 280, R.layout.reg_dialog,
								R.style.Theme_dialog);
						Window dialogWindow = dialog.getWindow();
						WindowManager.LayoutParams lp = dialogWindow
								.getAttributes();
						lp.gravity = Gravity.CENTER;
						dialogWindow.setAttributes(lp);
						dialog.show();
						TextView tv_num = (TextView) dialog
								.findViewById(R.id.tv_reg_dialog_num);
						// The dialog layout is reused: its count view is hidden, and the title and
						// body are set to a notice that playing without Wi-Fi uses mobile data.
						tv_num.setVisibility(View.GONE);
						TextView tv_title = (TextView) dialog
								.findViewById(R.id.tv_reg_dialog_title);
						tv_title.setText("流量提示");
						TextView tv_content = (TextView) dialog
								.findViewById(R.id.tv_reg_dialog_content);
						tv_content.setText("未连接wifi网络，在线播放会消耗您的手机流量。");
						TextView tv_cancel = (TextView) dialog.findViewById(R.id.tv_button_reg_cancel);
						tv_cancel.setOnClickListener(new OnClickListener() {
							
							@Override
							public void onClick(View v) {
								dialog.dismiss();
							}
						});
						TextView tv_confirm = (TextView) dialog.findViewById(R.id.tv_button_reg_confirm);
						tv_confirm.setText("播放");
						tv_confirm.setOnClickListener(new OnClickListener() {
							
							@Override
							public void onClick(View v) {
								// The activity starts only from the confirm button; cancel just
								// dismisses, leaving nothing launched.
								dialog.dismiss();
								mContext.startActivity(intent);
								MyApp.readedNewsUrl = news.getUrl();
								MyApp.tvReadedTitle = (TextView) v;
							}
						});
					} else {
						mContext.startActivity(intent);
						// Records the opened URL and the tapped view in MyApp so other screens can
						// use them as the last read item.
						MyApp.readedNewsUrl = news.getUrl();
						MyApp.tvReadedTitle = (TextView) v;
					}

				}
			});

			holder1.setNewsComment(news);

			if (news.getS_icon() != null && news.getS_icon().trim().length() > 0) {
				holder1.showState(news.getS_icon());
			}
			// The play handler recovers the holder from the clicked view's tag rather than
			// capturing holder1.
			holder1.rl_list_video_layout.setTag(holder1);
			// i is the already offset index into newsList. play uses it directly for newsList.get
			// and MyApp.currentPlayID, so no hasTopic shift may be added later.
			final int i = index;
			holder1.rl_list_video_layout.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Cleared so that onPrepared, which checks this flag, will start the video
					// this tap requests.
					MyApp.isPause = false;
					final ViewHolder1 holer = (ViewHolder1) v.getTag();
					int netType = Utils.getNetWorkType(mContext);
					if (netType != 4 && netType != 0 && MyApp.isShowVideoDialog) {
						MyApp.isShowVideoDialog = false;
						dialog = new CustomDialog(mContext, 280, 280, R.layout.reg_dialog,
								R.style.Theme_dialog);
						Window dialogWindow = dialog.getWindow();
						WindowManager.LayoutParams lp = dialogWindow
								.getAttributes();
						lp.gravity = Gravity.CENTER;
						dialogWindow.setAttributes(lp);
						dialog.show();
						TextView tv_num = (TextView) dialog
								.findViewById(R.id.tv_reg_dialog_num);
						tv_num.setVisibility(View.GONE);
						TextView tv_title = (TextView) dialog
								.findViewById(R.id.tv_reg_dialog_title);
						tv_title.setText("流量提示");
						TextView tv_content = (TextView) dialog
								.findViewById(R.id.tv_reg_dialog_content);
						tv_content.setText("未连接wifi网络，在线播放会消耗您的手机流量。");
						TextView tv_cancel = (TextView) dialog.findViewById(R.id.tv_button_reg_cancel);
						tv_cancel.setOnClickListener(new OnClickListener() {
							
							@Override
							public void onClick(View v) {
								dialog.dismiss();
							}
						});
						TextView tv_confirm = (TextView) dialog.findViewById(R.id.tv_button_reg_confirm);
						tv_confirm.setText("播放");
						tv_confirm.setOnClickListener(new OnClickListener() {
							
							@Override
							public void onClick(View v) {
								dialog.dismiss();
								play(holer, i);
							}
						});
					} else {
						play(holer, i);
					}
				}

			});
			// The duration label is shown only when the item has a non-empty duration string.
			if (news.getDuration() != null
					&& !TextUtils.isEmpty(news.getDuration())) {
				holder1.duration.setText(news.getDuration());
				holder1.duration.setVisibility(View.VISIBLE);
			}
			// Rebinding resets the row to its idle state: playback stopped, poster and play icon
			// shown, spinner hidden, control bar collapsed. endFlag is set so that the next tap on
			// this holder reloads from the URL instead of resuming.
			holder1.mVideo.stopPlayback();
			holder1.newsPic.setVisibility(View.VISIBLE);
			holder1.videoIcion.setVisibility(View.VISIBLE);
			holder1.progressBar.setVisibility(View.GONE);
			if (holder1.mBottomView.getVisibility() == View.VISIBLE) {
				holder1.showOrHide();
			}
			holder1.endFlag = true;
			int defaultPicPic = MyApp.nightMode ? R.drawable.default_pic_0_night
					: R.drawable.default_pic_0;
			// Updates only the adapter-level options; the poster load a few lines below uses
			// holder1.options.
			setDefaultPicResource(defaultPicPic);
			RelativeLayout.LayoutParams laParams = (RelativeLayout.LayoutParams) holder1.newsPic
					.getLayoutParams();
			// The poster spans the screen width at 4:3, so a width of 1080 gives a height of 810.
			laParams.width = Double.valueOf(width * 480 / 480.0).intValue();
			laParams.height = laParams.width * 3 / 4;
			holder1.newsPic.setLayoutParams(laParams);
			holder1.newsPic.setScaleType(ScaleType.FIT_XY);
			imageLoader.displayImage(news.getImg(), holder1.newsPic,holder1.options);

			holder1.rl_list_video_layout.setVisibility(View.VISIBLE);
			// The stored index is what onPrepared compares with MyApp.currentPlayID before
			// starting playback.
			holder1.setPosition(index);
			
			holder1.setShare(news);
			
			// The heart button is hidden when the item has no pv value.
			if (news.getPv() == null || news.getPv().trim().length() <= 0) {
				holder1.heartButton.setVisibility(View.INVISIBLE);
			}

			holder1.bbsId = news.getBbsid();
			if (MyApp.nightMode) {
				holder1.nightMode(convertView);
			} else {
				holder1.dayMode(convertView);
			}
			break;
		case TYPE_2:

			holder2.setTitle(news.getTitle());
			holder2.setNewsComment(news);
			
			holder2.bbsId = news.getBbsid();
			
			// The image count is set as text; Item supplies it as a string.
			holder2.imgCount.setText(news.getImgCount());
			holder2.clickLayout.setTag(holder2);
			holder2.clickLayout.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// The URL is made absolute by adding a fixed host prefix unless it is empty.
					// Routing by type: "zw" opens ContentActivity_40 with a one-item list; "list"
					// opens TopicListActivity with the raw URL; "block" opens SpecialListActivity
					// with the raw URL and title; "tp" opens ImgContentActivity with the prefixed
					// URL. Any other type opens ContentActivity_40.
					String zwUrl = news.getUrl();	
					final String zwType = news.getType();		
					if(!"".equals(zwUrl)){
						zwUrl = "http://ku.m.newsapp.example/capp" + zwUrl;				
					} else{
						zwUrl = "";
					}
					// The prefixed URL and the row's title view are stored before the launch; the
					// title comes from the holder in the clicked view's tag.
					MyApp.readedNewsUrl = zwUrl;
					MyApp.tvReadedTitle = ((ViewHolder2) v.getTag()).title;
					Intent intent = new Intent();
					if ("zw".equals(zwType)) {

						ArrayList<Item> tempList = new ArrayList<Item>();
						tempList.add(news);
						intent.putExtra("newslist", tempList);
						intent.putExtra("index", 0);
						intent.setClass(mContext, ContentActivity_40.class);
					}else if("list".equals(zwType)){
						intent.putExtra("topicUrl", news.getUrl());
						intent.setClass(mContext, TopicListActivity.class);
					}else if("block".equals(zwType)){
						intent.putExtra("url", news.getUrl());
						intent.putExtra("title", news.getTitle());
						intent.setClass(mContext, SpecialListActivity.class);
					}else if("tp".equals(zwType)){
						intent.putExtra("zwUrl", zwUrl);
						intent.setClass(mContext, ImgContentActivity.class);
					}else {

						ArrayList<Item> tempList = new ArrayList<Item>();
						tempList.add(news);
						intent.putExtra("newslist", tempList);
						intent.putExtra("index", 0);
						intent.setClass(mContext, ContentActivity_40.class);
					}
					mContext.startActivity(intent);
				}
			});
			if (news.getS_icon() != null && news.getS_icon().trim().length() > 0) {
				holder2.showState(news.getS_icon());
			}

			// "m1s" items use a 750:835 portrait frame, so a 1080-pixel screen gives 1080 * 835 /
			// 750 = 1202. Every other item here uses 16:9, giving 607 for the same width.
			if ("m1s".equalsIgnoreCase(news.getmType())) {
				LayoutParams laParams2 = new LayoutParams(
						  MyApp.screenWith,
						  MyApp.screenWith*835/750);
				holder2.pic.setLayoutParams(laParams2);
				int defaultM1sPic = MyApp.nightMode ? R.drawable.default_m1s_night
						: R.drawable.default_m1s;
				setDefaultPicResource(defaultM1sPic);
			} else {
				LayoutParams laParams2 = new LayoutParams(
						  MyApp.screenWith,
						  MyApp.screenWith * 9 / 16);
				holder2.pic.setLayoutParams(laParams2);
				int defaultPic = MyApp.nightMode ? R.drawable.default_pic_0_night
						: R.drawable.default_pic_0;
				setDefaultPicResource(defaultPic);
			}
			// The picture loads only when an image URL exists. The video badge is then shown only
			// if the item also has a video address.
			if (news.getImg() != null && news.getImg().trim().length() > 0) {
				// Uses the adapter options just rebuilt by setDefaultPicResource in the branch
				// above, so the placeholder matches the chosen aspect.
				imageLoader.displayImage(news.getImg(), holder2.pic,
						options);
				if (news.getSpaddress() != null
						&& news.getSpaddress().trim().length() > 0) {
					holder2.videoIcon.setVisibility(View.VISIBLE);
				} else {
					holder2.videoIcon.setVisibility(View.GONE);
				}
			}
			
			holder2.setShare(news);
			
			if (news.getPv() == null || news.getPv().trim().length() <= 0) {
				holder2.heartButton.setVisibility(View.INVISIBLE);
			}
			
			// When myApp.isAyPic is set and the item has a publish time, the row shows a time
			// label in place of the comment count; otherwise the comment count is shown and the
			// time label hidden.
			if(news.getPubtime()!=null&&news.getPubtime().trim().length()>0&&myApp.isAyPic){
				holder2.showTime.setVisibility(View.VISIBLE);
				// Utils.IsToday formats the publish time for the label.
				holder2.showTime.setText(Utils.IsToday(news.getPubtime()));
				holder2.newsComment.setVisibility(View.GONE);
			}else{
				holder2.showTime.setVisibility(View.GONE);
				holder2.newsComment.setVisibility(View.VISIBLE);
			}
			
			if (MyApp.nightMode) {
				holder2.nightMode(convertView);
			} else {
				holder2.dayMode(convertView);
			}
			break;
		case TYPE_3:
			holder3.setTitle(news.getTitle());
			holder3.setNewsComment(news);
			
			holder3.clickLayout.setTag(holder3);
			holder3.clickLayout.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// Same routing as single-picture rows, but with no "tp" case: anything other
					// than "zw", "list" or "block" opens ImgContentActivity with the prefixed URL.
					String zwUrl = news.getUrl();	
					final String zwType = news.getType();
					if(!"".equals(zwUrl)){
						zwUrl = "http://ku.m.newsapp.example/capp" + zwUrl;				
					} else{
						zwUrl = "";
					}
					MyApp.readedNewsUrl = zwUrl;
					MyApp.tvReadedTitle = ((ViewHolder3) v.getTag()).title;
					Intent intent = new Intent();
					if ("zw".equals(zwType)) {

						ArrayList<Item> tempList = new ArrayList<Item>();
						tempList.add(news);
						intent.putExtra("newslist", tempList);
						intent.putExtra("index", 0);
						intent.setClass(mContext, ContentActivity_40.class);
					}else if("list".equals(zwType)){
						intent.putExtra("topicUrl", news.getUrl());
						intent.setClass(mContext, TopicListActivity.class);
					}else if("block".equals(zwType)){
						intent.putExtra("url", news.getUrl());
						intent.putExtra("title", news.getTitle());
						intent.setClass(mContext, SpecialListActivity.class);
					}else {
						intent.putExtra("zwUrl", zwUrl);
						intent.setClass(mContext, ImgContentActivity.class);
					}
					mContext.startActivity(intent);
				}
			});
			
			holder3.bbsId = news.getBbsid();

			// The comment view is hidden when the item has no discussion id, or when its count is
			// null or exactly "-1".
			if (holder3.bbsId == null || holder3.bbsId.trim().length() ==0) {
				holder3.comment.setVisibility(View.INVISIBLE);
			}else{
				if (news.getBbscount() == null || news.getBbscount().equals("-1")) {
					holder3.comment.setVisibility(View.INVISIBLE);
				}else{
					holder3.comment.setVisibility(View.VISIBLE);
				}
			}
			
			if (news.getS_icon() != null && news.getS_icon().trim().length() > 0) {
				holder3.showState(news.getS_icon());
			}
			if (news.getImgs() != null && news.getImgs().trim().length() > 0) {
				// split takes a regex, so the pipe is escaped. At most three URLs are used: "a|b"
				// loads pic1 and pic2 and leaves pic3 as it was.
				String[] imgs = news.getImgs().split("\\|");
				if (imgs.length >= 1) {
					imageLoader.displayImage(imgs[0], holder3.pic1, holder3.options);
				}
				if (imgs.length >= 2) {
					imageLoader.displayImage(imgs[1], holder3.pic2, holder3.options);
				}
				if (imgs.length >= 3) {
					imageLoader.displayImage(imgs[2], holder3.pic3, holder3.options);
				}
			}
			
			holder3.setShare(news);
			
			if (news.getPv() == null || news.getPv().trim().length() <= 0) {
				holder3.heartButton.setVisibility(View.INVISIBLE);
			}
			
			if (MyApp.nightMode) {
				holder3.nightMode(convertView);
			} else {
				holder3.dayMode(convertView);
			}
			break;
		}
		return convertView;
	}

	/**
	 * Builds a fresh options object into the adapter field. Stub, empty-URL and failure images all
	 * use the given drawable, with memory and disk caching and no corner rounding.
	 */
	public void setDefaultPicResource(int picResource) {
		options = new DisplayImageOptions.Builder()
				.showStubImage(picResource).showImageForEmptyUri(picResource)
				.showImageOnFail(picResource).cacheInMemory().cacheOnDisc()
				.displayer(new RoundedBitmapDisplayer(0)).build();
	}

	/**
	 * Formatting in UTC makes a millisecond count read as elapsed time: 125000 gives "02:05". Only
	 * the minute and second fields are printed, so 3725000 ms also gives "02:05".
	 */
	private static String formatTime(long time) {
		DateFormat formatter = new SimpleDateFormat("mm:ss");
		formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
		return formatter.format(new Date(time));
	}

	/**
	 * Three cases. With no current row, the tapped holder becomes current and loads. With a
	 * different row current, that row is stopped and reset, then the tapped holder becomes current
	 * and loads. With the same row, playback toggles between pause and resume, reloading from the
	 * URL if endFlag marks it finished. currentPlayID is set first so that only the latest
	 * request's onPrepared proceeds.
	 */
	public void play(ViewHolder1 item, int position) {
		MyApp.currentPlayID = position;
		if (videoItem != null) {
			if (videoItem != item) {
				videoItem.mVideo.stopPlayback();
				// The loading spinner appears only when Utils.checkInternetConnect reports a
				// connection.
				if (Utils.checkInternetConnect(mContext)) {
					item.progressBar.setVisibility(View.VISIBLE);
				} else {
					item.progressBar.setVisibility(View.GONE);
				}
				videoItem.videoIcion.setVisibility(View.VISIBLE);

				if (videoItem.mBottomView.getVisibility() == View.VISIBLE) {
					videoItem.showOrHide();
				}
				videoItem = item;
				if (Utils.checkInternetConnect(mContext)) {
					item.progressBar.setVisibility(View.VISIBLE);
				} else {
					item.progressBar.setVisibility(View.GONE);
				}
				item.videoIcion.setVisibility(View.GONE);
				// position is already the offset index from getView, so it addresses newsList
				// directly.
				item.playVideo(newsList.get(position).getSpaddress());
			} else {
				// Pausing also shows the control bar via showOrHide and swaps the button to its
				// paused image.
				if (item.mVideo.isPlaying()) {
					item.mVideo.pause();
					item.mPlay.setImageResource(R.drawable.video_btn_down);
					item.showOrHide();
				} else {
					// endFlag is true after completion or a rebind, when the player has no media
					// ready to resume, so the URL is loaded again.
					if (item.endFlag) {
						item.endFlag = false;
						if (item.videoIcion.getVisibility() == View.VISIBLE) {
							item.videoIcion.setVisibility(View.GONE);
						}

						item.playVideo(newsList.get(position).getSpaddress());
						item.progressBar.setVisibility(View.VISIBLE);
					} else {
						item.mVideo.start();
					}

					item.showOrHide();
					item.mPlay.setImageResource(R.drawable.video_btn_on);
				}
			}
		} else {
			this.videoItem = item;
			if (Utils.checkInternetConnect(mContext)) {
				item.progressBar.setVisibility(View.VISIBLE);
			} else {
				item.progressBar.setVisibility(View.GONE);
			}
			item.videoIcion.setVisibility(View.GONE);
			item.playVideo(newsList.get(position).getSpaddress());
		}
	}
	
	/**
	 * One dialog reference shared by all rows; the most recent warning dialog overwrites it.
	 */
	protected CustomDialog dialog;
	/**
	 * Holds one inline video row: poster, player, control bar, seek bar and timers. Its handler
	 * and runnable belong to the holder, so each row hides its own bar and updates its own time
	 * display.
	 */
	public class ViewHolder1 extends BaseHolder {
		ImageView newsPic;
		
		View mBottomView;
		private TextView mPlayTime;
		private TextView mDurationTime;
		private ImageView mPlay;
		public ImageView videoIcion; // 视频小图标

		private SeekBar mSeekBar;
		public ProgressBar progressBar;
		public ImageView fullScreen;
		
		/**
		 * Delay in milliseconds before an opened control bar hides itself.
		 */
		private final int HIDE_TIME = 4000;
		public FullScreenVideoView mVideo;
		public SurfaceHolder surfaceHolder;
		public String url;
		/**
		 * Ticks once a second after preparation and only sends message 1 to mHandler. The view
		 * updates therefore run on the handler's thread, not on the timer thread.
		 */
		public Timer timer;
		/**
		 * True when the video ended or the row was rebound; play then reloads instead of calling
		 * start.
		 */
		public boolean endFlag = false;
		/**
		 * When non-zero, onPrepared seeks to this offset in milliseconds right after starting.
		 */
		private int playTime;
		
		private float width, height;
		private TextView duration;
		RelativeLayout rl_list_video_layout;
		private RelativeLayout rl_pic_layout;
		
		public ViewHolder1(View v) {
			super(v);
			mPlayTime = (TextView) v.findViewById(R.id.play_time);
			mDurationTime = (TextView) v.findViewById(R.id.total_time);
			mPlay = (ImageView) v.findViewById(R.id.play_btn);
			mSeekBar = (SeekBar) v.findViewById(R.id.seekbar);
			mBottomView = (View) v.findViewById(R.id.bottom_layout);
			progressBar = (ProgressBar) v
					.findViewById(R.id.list_video_progressBar);
			videoIcion = (ImageView) v.findViewById(R.id.videoPic);
			fullScreen = (ImageView) v.findViewById(R.id.screen_size_btn);
			// Opens VideoPlayer1 with the URL and title from the most recent bind, and sets the
			// adapter's fScreen flag.
			fullScreen.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent();
					intent.putExtra("url", videoUrl);
					intent.putExtra("title", videoTitle);
					intent.setClass(mContext, VideoPlayer1.class);
					fScreen = true;
					mContext.startActivity(intent);
				}
			});

			width = Utils.getWidthInPx(mContext);
			height = Utils.getHeightInPx(mContext);

			mSeekBar.setOnSeekBarChangeListener(mSeekBarChangeListener);

			// Toggles the bound video directly and swaps the button image to match, without
			// involving play or videoItem.
			mPlay.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mVideo.isPlaying()) {
						mVideo.pause();
						mPlay.setImageResource(R.drawable.video_btn_down);
					} else {
						mVideo.start();
						mPlay.setImageResource(R.drawable.video_btn_on);
					}
				}
			});

		}

		private String videoTitle;
		private String videoUrl;
		private int position = 0;

		void setPosition(int position) {
			this.position = position;
		}

		void playVideo(String videoUrl) {
			// Cleared before loading so play treats this row as resumable from now on.
			endFlag = false;
			this.mVideo.setVideoPath(videoUrl);
			mVideo.requestFocus();
			// After we return from this we can't render, we need to wait until
			// the onPrepared we move on
			mVideo.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
				@Override
				public void onPrepared(MediaPlayer mp) {
					// A prepare callback that arrives after the user picked another row is
					// ignored, as is one that arrives while paused. Example: tap row 3, then row 5
					// before row 3 prepares; currentPlayID is 5, so row 3's callback starts
					// nothing.
					if (!MyApp.isPause && MyApp.currentPlayID == position) {
						MyApp.isPause = false;
						mPlayer = mp;
						// The prepared video's own dimensions are passed to FullScreenVideoView
						// before starting.
						mVideo.setVideoWidth(mp.getVideoWidth());
						mVideo.setVideoHeight(mp.getVideoHeight());
						progressBar.setVisibility(View.GONE);
						newsPic.setVisibility(View.GONE);
						videoIcion.setVisibility(View.GONE);
						mVideo.start();
						if (playTime != 0) {
							mVideo.seekTo(playTime);
						}
						showOrHide();
						// getDuration is in milliseconds, so formatTime prints it as mm:ss.
						mDurationTime.setText(formatTime(mVideo.getDuration()));
						// The previous timer is cancelled first so only one ticker per holder
						// posts updates.
						if (timer != null) {
							timer.cancel();
						}
						timer = new Timer();
						timer.schedule(new TimerTask() {
							@Override
							public void run() {
								mHandler.sendEmptyMessage(1);
							}
						}, 0, 1000);
					}
				}
			});

			// Completion resets the time label, seek bar and button image, and sets endFlag so the
			// next tap reloads the video.
			mVideo.setOnCompletionListener(new OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					mPlay.setImageResource(R.drawable.video_btn_down);
					mPlayTime.setText("00:00");
					mSeekBar.setProgress(0);
					endFlag = true;
				}
			});
		}

		/**
		 * Toggles the bottom control bar with a slide animation. Hiding sets GONE only when the
		 * exit animation ends and cancels any pending auto-hide. Showing sets VISIBLE first, then
		 * schedules hideRunnable after HIDE_TIME.
		 */
		void showOrHide() {
			if (mBottomView.getVisibility() == View.VISIBLE) {// 关闭
				mBottomView.clearAnimation();
				Animation animation = AnimationUtils.loadAnimation(mContext,
						R.anim.option_leave_from_bottom);
				animation.setAnimationListener(new AnimationImp() {
					@Override
					public void onAnimationEnd(Animation animation) {
						super.onAnimationEnd(animation);
						mBottomView.setVisibility(View.GONE);
					}
				});
				mBottomView.startAnimation(animation);
				mHandler.removeCallbacks(hideRunnable);

			} else {// 开启
				mBottomView.setVisibility(View.VISIBLE);
				mBottomView.clearAnimation();
				Animation animation = AnimationUtils.loadAnimation(mContext,
						R.anim.option_entry_from_bottom);
				mBottomView.startAnimation(animation);
				mHandler.removeCallbacks(hideRunnable);
				mHandler.postDelayed(hideRunnable, HIDE_TIME);
			}

		}

		/**
		 * Empty listener so callers override only the callback they need, as showOrHide does with
		 * onAnimationEnd.
		 */
		private class AnimationImp implements Animation.AnimationListener {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
			}
		}

		/**
		 * Auto-hide is cancelled while the thumb is held and rescheduled on release, so the bar
		 * stays open during a drag.
		 */
		private SeekBar.OnSeekBarChangeListener mSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				mHandler.postDelayed(hideRunnable, HIDE_TIME);
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				mHandler.removeCallbacks(hideRunnable);
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				// Only user drags seek; the handler's own setProgress calls pass fromUser false
				// and do not feed back. Progress is treated as a percentage: 25 on a 200000 ms
				// video seeks to 50000 ms.
				if (fromUser) {
					int time = mVideo.getDuration() * progress / 100;
					mVideo.seekTo(time);
				}
			}
		};

		/**
		 * Created when the holder is built in getView, so messages run on that thread. Message 1
		 * refreshes the time and seek bar: at 30000 ms of 120000 ms it shows "00:30" and progress
		 * 25. Within the last 100 ms it resets both to zero. Message 2 toggles the bar.
		 */
		private Handler mHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				switch (msg.what) {
				case 1:
					if (mVideo != null) {
						if (mVideo.getCurrentPosition() > 0) {
							mPlayTime.setText(formatTime(mVideo
									.getCurrentPosition()));
							int progress = mVideo.getCurrentPosition() * 100
									/ mVideo.getDuration();
							mSeekBar.setProgress(progress);
							if (mVideo.getCurrentPosition() > mVideo
									.getDuration() - 100) {
								mPlayTime.setText("00:00");
								mSeekBar.setProgress(0);
							}
						} else {
							mPlayTime.setText("00:00");
							mSeekBar.setProgress(0);
						}
					}
					break;
				case 2:// 隐藏控制条
					showOrHide();
					break;

				default:
					break;
				}
			}
		};

		/**
		 * Posted with HIDE_TIME and removed by showOrHide and the seek listener; running it
		 * toggles the bar, which closes it while it is open.
		 */
		private Runnable hideRunnable = new Runnable() {
			@Override
			public void run() {
				showOrHide();
			}
		};

	}

	/**
	 * Views common to all three row layouts. The constructor calls methods on the heart and
	 * comment views straight away, so every layout must contain those ids.
	 */
	public class BaseHolder {
		protected TextView title;
		protected ImageView adv;
		protected ImageView stateIcon;
		protected TextView comment;
		protected View divider;
		protected View midDivider;
		protected TextView newsComment;
		protected TextView heartButton;
		protected TextView share;
		
		/**
		 * Read when the comment count is tapped, so the tap uses whatever discussion id the latest
		 * bind stored.
		 */
		protected String bbsId = "";
		protected DisplayImageOptions options;
		
		public BaseHolder(View convertView) {
			title = (TextView) convertView.findViewById(R.id.title);
			stateIcon = (ImageView) convertView.findViewById(R.id.iv_live_icon);
			 divider = convertView.findViewById(R.id.divider_layout);
			 midDivider = convertView.findViewById(R.id.divider);
			 newsComment = (TextView) convertView.findViewById(R.id.comment_count_below);
			 heartButton = (TextView) convertView.findViewById(R.id.consern);
			 // The heart button gets a click listener that does nothing.
			 heartButton.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
				}
			});
			 share = (TextView) convertView.findViewById(R.id.share);
			 
			// The hosting activity is cast according to myApp.isAyVideoComment: AMainActivity_new
			// when false, NewPlayActivity when true. The adapter must therefore be given that type
			// of activity, or the tap throws ClassCastException.
			newsComment.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						if(!myApp.isAyVideoComment){
							AMainActivity_new activity = (AMainActivity_new) mContext;
							activity.bbsId = bbsId;
							activity.showComment();
						}
						else{
							NewPlayActivity activity = (NewPlayActivity) mContext ;
							activity.bbsId = bbsId;
							activity.showComment();
						}
					}
				});
		}

		/**
		 * Null or blank titles are ignored, leaving the view's current text.
		 */
		protected void setTitle(String title) {
			if (title != null && title.trim().length() > 0) {

				this.title.setText(title);
			}
		}
		
		@SuppressLint("NewApi")
		protected void setNewsComment(Item news){
			int count = 0;
			try {
				if (news.getBbscount() != null) {
					count = Integer.parseInt(news.getBbscount().trim());
				}
			} catch (NumberFormatException e) {
				
			}
			
			newsComment.setVisibility(View.VISIBLE);
			// Each bind makes the count view visible at full opacity before setting its text.
			ViewHelper.setAlpha(newsComment, 1);
			if (news.getBbsid() == null || TextUtils.isEmpty(news.getBbsid())) {
				newsComment.setText(" 0");
			} else {
				if (news.getBbscount() != null && count > 0) {
					String url;
					if(news.getBbscount().trim().length() == 1)
					{
						url = "  " + news.getBbscount();
					} else if(news.getBbscount().trim().length() == 2){
						url = " " + news.getBbscount();
					} else {
						url = news.getBbscount();
					}
					newsComment.setText(url);
				} else {
					newsComment.setText(" 0");
					
				}
			}
		}

		/**
		 * Loads the ad's Android image URL into the ad view using the holder's own options; the ad
		 * view's click listener does nothing.
		 */
		protected void showAd(AdItem adItem) {
			adv.setVisibility(View.VISIBLE);
			int defaultPicId = MyApp.nightMode ? R.drawable.default_pic_0_night
					: R.drawable.default_pic_0;
			setDefaultPicResource(defaultPicId);
			imageLoader.displayImage(adItem.getImgAndroid(), adv, options);
			
			adv.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
				}
			});
		}

		/**
		 * Loads the state icon from the URL with the holder's options. The setDefaultPicResource
		 * call changes only the adapter field.
		 */
		protected void showState(String url) {
			setDefaultPicResource(R.drawable.live_icon);
			imageLoader.displayImage(url, stateIcon, options);
		}

		/**
		 * Replaces the comment listener set in the constructor with one that opens
		 * CommentListActivity, passing the title, news id, discussion id and comment total.
		 */
		protected void showComment(final Item news) {
			 newsComment.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(mContext, CommentListActivity.class);
					intent.putExtra("newsTitle", news.getTitle());
					intent.putExtra("newsId", news.getId());
					intent.putExtra("bbsId",news.getBbsid());
					intent.putExtra("commentTotal", news.getBbscount());
					mContext.startActivity(intent);
				}
			});
			
		}
		
		/**
		 * Builds share data at tap time. A blank image falls back to a fixed default image URL.
		 * Blank content falls back to the share description, then to the title. A blank link falls
		 * back to the site's home URL. The controller is configured, then the board is shown for
		 * the link.
		 */
		protected void setShare(final Item news) {
			
			share.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					String img = null;
					if (news.getImg() != null && news.getImg().trim().length() > 0) {
						img = news.getImg();
					}
					if (img == null) {
						img = "http://m.newsapp.example/huodong/201412/QRC.jpg";
					}
					String title = news.getTitle();
					String content = news.getContent();
					if (content == null || content.trim().length() == 0) {
						if (news.getShareDes() != null && news.getShareDes().trim().length() > 0) {
							content = news.getShareDes();
						}else {
							content = title;
						}
					}
					
					String shareUrl = news.getWapurl();
					if (shareUrl == null || shareUrl.trim().length() == 0) {
						shareUrl = "http://m.newsapp.example";
					}
					
					SocializeConfigUtil.setShareContent3(mController, mContext, title, content, shareUrl, img);
					SocializeConfigUtil.configPlatforms(mController, mContext);
					
					postShare(shareUrl);
					
				}
			});
		
			
		}
		
		/**
		 * Colours are set on every bind because a recycled row may have been themed in the other
		 * mode.
		 */
		protected void nightMode(View convertView) {
			convertView.setBackgroundColor(Color.parseColor("#323232"));
			title.setTextColor(Color.parseColor("#b4b4b4"));
			midDivider.setBackgroundColor(Color.parseColor("#202020"));
			share.setBackgroundColor(Color.parseColor("#323232"));
			newsComment.setBackgroundResource(R.drawable.round_corner_background_pink_night);
			newsComment.setTextColor(Color.parseColor("#b29295"));
		}
		
		protected void dayMode(View convertView) {
			convertView.setBackgroundColor(Color.parseColor("#ffffff"));
			title.setTextColor(Color.parseColor("#202020"));
			midDivider.setBackgroundColor(Color.parseColor("#d7d7d7"));
			share.setBackgroundColor(Color.parseColor("#ffffff"));
			newsComment.setBackgroundResource(R.drawable.round_corner_background_pink_selector);
			newsComment.setTextColor(Color.parseColor("#000000"));
		}
		
		/**
		 * Resolves the item URL against MyApp.preZwUrl. When the cache directory holds a file for
		 * that URL, the title gets the read colour for the current mode.
		 */
		protected void readed(Item news) {
			String zwUrl = news.getUrl();
			zwUrl = RequestByHttpGet.getFullUrl(zwUrl, MyApp.preZwUrl, null);		
			if (FileCacheUtil.getCacheFile().exists()) {
				if (FileCacheUtil.getCacheFile().isDirectory()) {
					if (FileCacheUtil.hasCacheFile(FileCacheUtil.getCacheFile(), zwUrl)) {
						title.setTextColor(mContext.getResources().getColor(MyApp.nightMode ? R.color.newstitle_readed_nightMode : R.color.newstitlereaded)); 
					}
				}
			}
		}
	}
	
	/**
	 * The parameter receives the share URL from setShare. A new board is created on each call and
	 * shown at the bottom of the activity's decor view.
	 */
	private void postShare(String content) {
		shareBoard = new CustomShareBoard(mContext, content);
		shareBoard.showAtLocation(mContext.getWindow().getDecorView(),
				Gravity.BOTTOM, 0, 0);
		
		
	}
	
	/**
	 * Only the shared views are found in the constructor; getView assigns the picture, count,
	 * badge, time and click area right after creating the holder.
	 */
	class ViewHolder2 extends BaseHolder {
		private ImageView pic;
		private TextView imgCount;
		private ImageView videoIcon;
		private TextView showTime;
		private View clickLayout;

		protected ViewHolder2(View converView) {
			super(converView);
		}

	}

	/**
	 * As with ViewHolder2, getView fills the three picture views and the click area after
	 * construction.
	 */
	class ViewHolder3 extends BaseHolder {
		private ImageView pic1;
		private ImageView pic2;
		private ImageView pic3;
		private View clickLayout;


		protected ViewHolder3(View converView) {
			super(converView);
		}

	}
}
