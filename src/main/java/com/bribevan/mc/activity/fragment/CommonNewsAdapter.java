/*
 * Feeds a list view with news rows: an optional first row built by TopicView from the top list,
 * then one row per entry of the news list. getItemViewType picks one of three row layouts from
 * each item's mType, and getView either inflates that layout and caches its child views in a
 * holder stored as the view's tag, or reuses a recycled view and its holder. Each row is then
 * bound from its Item: title, summary, comment count, state icon, publish time and images. Image
 * display follows the "picmode" preference in the "cns_app" preferences and the hasPic flag, and
 * colours follow MyApp.nightMode. When a row's position matches the ad item's index, the row also
 * shows the ad image.
 */
package com.bribevan.mc.activity.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bribevan.mc.activity.EventDetail;
import com.bribevan.mc.activity.R;
import com.bribevan.mc.activity.TopicView;
import com.bribevan.mc.application.MyApp;
import com.bribevan.mc.utils.FileCacheUtil;
import com.bribevan.mc.utils.Utils;
import com.bribevan.mc.xmlparser.AdItem;
import com.bribevan.mc.xmlparser.Item;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CommonNewsAdapter extends BaseAdapter
{
	/**
	 * Opened once in the constructor; only its "picmode" value is read, defaulting to "1" when it
	 * is absent.
	 */
	private SharedPreferences sp = null;
	private Context mContext;
	private int selectItem = -1;
	private int defaultPicId;
	private DisplayImageOptions smallOptions;
	LayoutInflater inflater;
	/**
	 * Rows after the optional top row map one-to-one onto this list, so its size drives getCount.
	 */
	private List<Item> newsList = null; // 新闻list
	LinearLayout linearLayout = null;
	protected ImageLoader imageLoader = ImageLoader.getInstance(); // 图片加载
	/**
	 * Handed whole to TopicView for the first row and returned as that row's item.
	 */
	private List<Item> topList = null; // 顶部 top list
	private AdItem adItem = null; // adv
	/**
	 * Stays -1 when the ad has no index or its index fails to parse, so no row equals it; it is
	 * compared with the raw adapter position, which counts the top row.
	 */
	private int adPositon = -1; // adv position
	private MyApp myApp = null;
	/**
	 * Set only in the constructor, so replacing the news list later never adds or removes the top
	 * row.
	 */
	private boolean hasTopPic = false; // 是否有top newsList

	private boolean isHomePage = false; // 是否为首页
	/**
	 * Boxed, so it must be non-null whenever "picmode" is "0", because the checks in getView unbox
	 * it then.
	 */
	private Boolean hasPic;
	/**
	 * The four view types must stay in 0..3 because getViewTypeCount reports 4 and ListView
	 * requires each type to be below that count.
	 */
	private final int TYPE_1 = 0;
	private final int TYPE_2 = 1;
	private final int TYPE_3 = 2;
	private final int TYPE_4 = 3;

	public CommonNewsAdapter(Context context, List<Item> newsList,
			List<Item> topList, AdItem adItem, MyApp myApp,boolean isHomePage,Boolean hasPic)
	{
		this.mContext = context;
		sp = context.getSharedPreferences("cns_app", Context.MODE_MULTI_PROCESS);
		this.isHomePage = isHomePage;
		inflater = LayoutInflater.from(mContext);
		this.topList = topList;
		if (topList != null && topList.size() > 0)
		{
			hasTopPic = true;
		}
		this.adItem = adItem;
		this.newsList = newsList;
		this.myApp = myApp;
		this.hasPic = hasPic;
		// Parses the ad index once so getView only compares ints; for example " 3 " becomes 3,
		// while "x" throws and leaves -1.
		if (adItem != null
				&& (adItem.getIndex() != null && adItem.getIndex().trim()
						.length() > 0))
		{
			try
			{
				adPositon = Integer.parseInt(adItem.getIndex().trim());
			} catch (Exception e)
			{
				adPositon = -1;
			}
		}
	}

	@Override
	public int getCount()
	{
		// With no news list nothing is shown, not even the top row.
		if (newsList == null)
		{
			return 0;
		}
		// With a top list, one extra row comes first; 10 news items then give 11 rows.
		if (hasTopPic)
		{
			return newsList.size() + 1;
		} else
		{
			return newsList.size();
		}

	}

	/**
	 * Only swaps the reference; the list redraws with the new items after notifyDataSetChanged,
	 * and the top row stays as the constructor decided.
	 */
	public void setNewList(List<Item> newsList)
	{
		this.newsList = newsList;
	}

	/**
	 * 设置有多种类型显示
	 * 
	 */
	@Override
	public int getItemViewType(int position)
	{
		// For example, with a top row, position 0 gives TYPE_4 and position 3 reads
		// newsList.get(2).
		int type = TYPE_1;
		if (hasTopPic)
		{
			if (position == 0)
			{
				return TYPE_4;
			} else
			{
				position--;
			}
		}
		Item news = newsList.get(position);
		// "m1" and "m1s" share the single-picture layout, and "m1s" alone is matched ignoring
		// case; a null or unknown mType falls back to the text layout.
		if ("m0".equals(news.getmType()))
		{
			type = TYPE_1;
		} else if ("m1".equals(news.getmType()))
		{
			type = TYPE_2;
		} else if ("m1s".equalsIgnoreCase(news.getmType()))
		{
			type = TYPE_2;
		} else if ("m3".equals(news.getmType()))
		{
			type = TYPE_3;
		} else
		{
			type = TYPE_1;
		}
		return type;
	}

	@Override
	public int getViewTypeCount()
	{
		return 4;
	}

	@Override
	public Object getItem(int positon)
	{
		if (hasTopPic)
		{
			if (positon == 0)
			{
				// The top row has no single Item, so the whole top list is returned and callers
				// must check its type.
				return topList;
			} else
			{
				return newsList.get(positon - 1);
			}
		}
		return newsList.get(positon);
	}

	@Override
	public long getItemId(int position)
	{
		// With a top row, positions 0 and 1 both report id 0.
		if (hasTopPic)
		{
			if (position == 0)
			{
				return 0;
			} else
			{
				return position - 1;
			}
		}
		return position;
	}

	@Override
	public View getView(int position, View converView, ViewGroup parent)
	{
		// smallOptions is rebuilt on every call before any binding, because showState and the type
		// icon below read it from this shared field.
		int index = position;
		if (hasTopPic && position != 0)
		{
			index = position - 1;
		}
		// 小图
		smallOptions = new DisplayImageOptions.Builder().cacheInMemory()
				.cacheOnDisc().displayer(new RoundedBitmapDisplayer(0)).build();

		// The top row has no news item; with a top row, later rows are shifted back by one.
		Item news = (hasTopPic && position == 0) ? null : newsList.get(index);
		// Only the holder that matches the row type gets set; the binding switch below reads only
		// that one.
		ViewHolder1 holder1 = null;
		viewHolder2 holder2 = null;
		viewHolder3 holder3 = null;
		int type = getItemViewType(position);
		// ListView recycles views only within their own type, so a reused view's tag is always the
		// holder class created for that type.
		if (converView == null)
		{
			switch (type)
			{
				case TYPE_1:
					converView = inflater.inflate(R.layout.news_list_item,
							parent, false);
					holder1 = new ViewHolder1(converView);
					converView.setTag(holder1);
					holder1.description = (TextView) converView
							.findViewById(R.id.tv_content);
					holder1.leftPiclayout = converView
							.findViewById(R.id.rl_left_pic);
					holder1.leftPic = (ImageView) converView
							.findViewById(R.id.iv_newsPic);
					holder1.leftVideoIcon = (ImageView) converView
							.findViewById(R.id.iv_video_icon);
					holder1.rightPicLayout = converView
							.findViewById(R.id.rl_right_pic);
					holder1.rightPic = (ImageView) converView
							.findViewById(R.id.iv_newsPic_right);
					holder1.rightVideoIcon = (ImageView) converView
							.findViewById(R.id.iv_video_icon_right);
					holder1.newsType = (ImageView) converView
							.findViewById(R.id.news_type);
					holder1.showTime1 = (TextView) converView
							.findViewById(R.id.showTime_1p);
					holder1.subIconLayout = converView
							.findViewById(R.id.sub_icon_layout);
					// The placeholder is chosen from night mode at inflation time and baked into
					// the holder's options, so a recycled row keeps the placeholder of the mode it
					// was inflated under.
					defaultPicId = MyApp.nightMode ? R.drawable.default_pic_1_night :R.drawable.default_pic_1;
					holder1.options = new DisplayImageOptions.Builder()
							.showStubImage(
									defaultPicId)
							.showImageForEmptyUri(
									defaultPicId)
							.showImageOnFail(
									defaultPicId)
							.cacheInMemory()
							.cacheOnDisc()
							.displayer(
									new RoundedBitmapDisplayer(0)).build();
					break;
				case TYPE_2:
					converView = inflater.inflate(R.layout.news_list_item_1pic,
							parent, false);
					holder2 = new viewHolder2(converView);
					converView.setTag(holder2);
					holder2.videoIcon = (ImageView) converView
							.findViewById(R.id.video_icon);
					holder2.pic = (ImageView) converView
							.findViewById(R.id.pic);
					defaultPicId = MyApp.nightMode?R.drawable.default_pic_0_night:R.drawable.default_pic_0;			
					holder2.options  = new DisplayImageOptions.Builder()
					.showStubImage(
							defaultPicId)
					.showImageForEmptyUri(
							defaultPicId)
					.showImageOnFail(
							defaultPicId)
					.cacheInMemory()
					.cacheOnDisc()
					.displayer(
							new RoundedBitmapDisplayer(0))
					.build();
					break;
				case TYPE_3:
					converView = inflater.inflate(R.layout.news_list_item_3pic,
							parent, false);
					holder3 = new viewHolder3(converView);
					converView.setTag(holder3);
					holder3.pic1 = (ImageView) converView
							.findViewById(R.id.pic1);
					holder3.pic2 = (ImageView) converView
							.findViewById(R.id.pic2);
					holder3.pic3 = (ImageView) converView
							.findViewById(R.id.pic3);
					holder3.showTime3 = (TextView) converView
							.findViewById(R.id.showTime_3p);
					defaultPicId = MyApp.nightMode?R.drawable.default_pic_1_night:R.drawable.default_pic_1;				
					holder3.options  = new DisplayImageOptions.Builder()
					.showStubImage(
							defaultPicId)
					.showImageForEmptyUri(
							defaultPicId)
					.showImageOnFail(
							defaultPicId)
					.cacheInMemory()
					.cacheOnDisc()
					.displayer(
							new RoundedBitmapDisplayer(0))
					.build();		
					holder3.picLayout = converView
					.findViewById(R.id.piclayout);
					break;
				case TYPE_4:
					// The top row gets no tag; on reuse the default branches leave it untouched,
					// so it keeps what TopicView first built.
					converView = new TopicView(mContext, topList, myApp)
							.getTopicView(true);
					break;
				default:
					break;
			}
		} else
		{
			switch (type)
			{
				case TYPE_1:
					holder1 = (ViewHolder1) converView.getTag();
					break;
				case TYPE_2:
					holder2 = (viewHolder2) converView.getTag();
					break;
				case TYPE_3:
					holder3 = (viewHolder3) converView.getTag();
					break;
				default:
					break;
			}

		}

		switch (type)
		{
			case TYPE_1:
				holder1.setTitle(news.getTitle());
				if (news.getContent() != null
						&& news.getContent().trim().length() > 0)
				{
					String content = news.getContent().trim();
					holder1.description.setVisibility(View.VISIBLE);
					holder1.description.setText(Utils.startTrim(content));

				} else
				{
					holder1.description.setVisibility(View.GONE);
				}
				// A missing or zero count hides the comment label, and that visibility later
				// decides the sub-icon row.
				holder1.setNewsComment(news.getBbscount());// 评论
				// The ad is tested against the raw position, not the shifted index, so with a top
				// row an index of 3 lands on newsList.get(2).
				if (adItem != null
						&& position == adPositon)
				{
					holder1.showAd(adItem);
				} else
				{
					holder1.adv.setVisibility(View.GONE);
				}
				if (news.getS_icon() != null
						&& news.getS_icon().trim().length() > 0)
				{
					holder1.showState(news.getS_icon());
				} else
				{
					holder1.stateIcon.setVisibility(View.GONE);
				}
				// Prefers the first segment of the pipe-separated imgs field; for example
				// "a.jpg|b.jpg" gives "a.jpg", while "|b.jpg" gives null and falls back to the
				// single img field.
				String imgUrl = holder1.processImg(news.getImgs());
				if (imgUrl == null || TextUtils.isEmpty(imgUrl))
				{
					imgUrl = news.getImg();
				}
				// Pictures are hidden only in text mode ("0") and when hasPic is set; any other
				// picmode value shows them in this layout.
				if ("0".equals(sp.getString("picmode", "1"))&&hasPic)
				{
					holder1.rightPicLayout.setVisibility(View.GONE);
					holder1.leftPiclayout.setVisibility(View.GONE);

				} else
				{
					if (imgUrl != null && !TextUtils.isEmpty(imgUrl))
					{
						// A value of "l" in any case puts the picture on the left, resized through
						// Utils.resetListPicSize; every other value uses the right slot without
						// resizing.
						if (news.getlImg() != null
								&& news.getlImg().trim().length() > 0&&"l".equalsIgnoreCase(news.getlImg()))// 展示左边
						{
							holder1.rightPicLayout.setVisibility(View.GONE);
							holder1.leftPiclayout.setVisibility(View.VISIBLE);
							RelativeLayout.LayoutParams laParams = (RelativeLayout.LayoutParams) holder1.leftPic
									.getLayoutParams();
							laParams = Utils.resetListPicSize(laParams, 130,
									200,MyApp.screenWith);
							holder1.leftPic.setLayoutParams(laParams);
							imageLoader.displayImage(
									imgUrl,
									holder1.leftPic, holder1.options);
							// The left video icon is shown only when the item has a video address;
							// the right video icon is never changed here.
							if (news.getSpaddress() != null
									&& news.getSpaddress().trim().length() > 0)
							{
								holder1.leftVideoIcon.setVisibility(View.VISIBLE);
							} else
							{
								holder1.leftVideoIcon.setVisibility(View.GONE);
							}
						} else
						{// 展示右侧
							holder1.rightPicLayout.setVisibility(View.VISIBLE);
							holder1.leftPiclayout.setVisibility(View.GONE);
							imageLoader.displayImage(
									imgUrl,
									holder1.rightPic , holder1.options);

						}
					} else
					{
						// Without any image URL, home-page rows still show a left default picture
						// for "l" items, while right-slot items get the default image but their
						// layout stays hidden.
						if(isHomePage)
						{
							if (news.getlImg() != null
									&& news.getlImg().trim().length() > 0&&"l".equalsIgnoreCase(news.getlImg()))// 展示左边
							{
								holder1.rightPicLayout.setVisibility(View.GONE);
								holder1.leftPiclayout.setVisibility(View.VISIBLE);
								holder1.leftPic.setImageResource(MyApp.nightMode?R.drawable.default_pic_1_night:R.drawable.default_pic_1);
							}
							else
							{
								holder1.rightPicLayout.setVisibility(View.GONE);
								holder1.leftPiclayout.setVisibility(View.GONE);
								holder1.rightPic.setImageResource(MyApp.nightMode?R.drawable.default_pic_1_night:R.drawable.default_pic_1);
							}
						}
						else
						{						
							holder1.rightPicLayout.setVisibility(View.GONE);
							holder1.leftPiclayout.setVisibility(View.GONE);
						}
					}
				}
				if (news.getPubtime() != null
						&& news.getPubtime().trim().length() > 0)
				{
					holder1.showTime1.setVisibility(View.VISIBLE);
					holder1.showTime1.setText(Utils.IsToday(news.getPubtime()));
				} else
				{
					holder1.showTime1.setVisibility(View.GONE);
				}

				if (news.getTIcon() != null
						&& news.getTIcon().trim().length() > 0)
				{
					holder1.newsType.setVisibility(View.VISIBLE);
					imageLoader.displayImage(news.getTIcon(), holder1.newsType,
							smallOptions);
				} else
				{
					holder1.newsType.setVisibility(View.GONE);
				}
				// The sub-icon row is hidden only when both the comment count and the type icon
				// are hidden, so an empty strip never takes space.
				if (holder1.newsComment.getVisibility() == View.GONE
						&& holder1.newsType.getVisibility() == View.GONE)
				{
					holder1.subIconLayout.setVisibility(View.GONE);
				} else
				{
					holder1.subIconLayout.setVisibility(View.VISIBLE);
				}
				// Colours are reapplied on every bind, because a recycled view may have been
				// styled under the other mode.
				if(MyApp.nightMode)
				{
					holder1.nightMode(converView);
				}
				else
				{
					holder1.dayMode(converView);
				}
				break;
			case TYPE_2:
				holder2.setTitle(news.getTitle());
				if (adItem != null
						&& position == adPositon)
				{
					holder2.showAd(adItem);
				} else
				{
					holder2.adv.setVisibility(View.GONE);
				}
				if (news.getS_icon() != null
						&& news.getS_icon().trim().length() > 0)
				{
					holder2.showState(news.getS_icon());
				} else
				{
					holder2.stateIcon.setVisibility(View.GONE);
				}
				RelativeLayout.LayoutParams laParams = (RelativeLayout.LayoutParams) holder2.pic
						.getLayoutParams();
				// The "m1s" call resizes the result of the first call rather than starting afresh;
				// mType is known to be non-null here because only "m1" or "m1s" leads to TYPE_2.
				laParams = Utils.resetListPicSize(laParams, 420, 750,MyApp.screenWith);
				if(news.getmType().equalsIgnoreCase("m1s"))
				{
					laParams = Utils.resetListPicSize(laParams, 835, 750,MyApp.screenWith);
				}
				holder2.pic.setLayoutParams(laParams);
				// Unlike the text layout, this shows the picture only for picmode "1", or for "0"
				// when hasPic is false; any other value hides it.
				if ("1".equals(sp.getString("picmode", "1"))
						||("0".equals(sp.getString("picmode", "1"))&&!hasPic))
				{
				
					holder2.pic.setVisibility(View.VISIBLE);
					if (news.getImgs() != null
							&& news.getImgs().trim().length() > 0)
					{
						// split drops trailing empty strings, so an imgs value of just "|" yields
						// an empty array and reaches the home-page default branch.
						String[] img = news.getImgs().split("\\|");
						if (img.length > 0)
						{

							imageLoader.displayImage(img[0], holder2.pic,
									holder2.options);
						} else
						{
							if(isHomePage)
							{
								holder2.pic.setImageResource(MyApp.nightMode?R.drawable.default_pic_0_night:R.drawable.default_pic_0);
							}
						}
					} else if (news.getImg() != null
							&& news.getImg().trim().length() > 0)
					{
						imageLoader.displayImage(news.getImg(), holder2.pic,
								holder2.options);
					} else
					{
						if(isHomePage)
						{
							holder2.pic.setImageResource(MyApp.nightMode?R.drawable.default_pic_0_night:R.drawable.default_pic_0);
						}
					}
				} else
				{
					holder2.pic.setVisibility(View.GONE);
				}
				if(MyApp.nightMode)
				{
					holder2.nightMode(converView);
				}
				else
				{
					holder2.dayMode(converView);
				}
				break;
			case TYPE_3:
				holder3.setTitle(news.getTitle());
				if (adItem != null
						&& position == adPositon)
				{
					holder3.showAd(adItem);
				} else
				{
					holder3.adv.setVisibility(View.GONE);
				}
				if (news.getS_icon() != null
						&& news.getS_icon().trim().length() > 0)
				{
					holder3.showState(news.getS_icon());
				} else
				{
					holder3.stateIcon.setVisibility(View.GONE);
				}

				// Each of the three pictures is 216/750 of the screen width wide and 160/750 of it
				// high; on a 1080-pixel screen that is 311 by 230 with integer division, and the
				// middle margin 1080*102/7500 is 14.
				android.widget.LinearLayout.LayoutParams laParams2 = new android.widget.LinearLayout.LayoutParams(
						MyApp.screenWith
								* 216
								/ 750, MyApp.screenWith * 160 / 750);
				int margin = MyApp.screenWith*102/7500;
				// Margins are in pixels: the first picture gets 30 on the left, the last 30 on the
				// right, and the middle one the screen-relative margin on both sides.
				laParams2.setMargins(30, 8, 0, 8);
				laParams2.weight = 1;

				android.widget.LinearLayout.LayoutParams laParams3 = new android.widget.LinearLayout.LayoutParams(
						MyApp.screenWith
								* 216
								/ 750, MyApp.screenWith * 160 / 750);
				laParams3.weight = 1;
				laParams3.setMargins(margin, 8, margin, 8);

				android.widget.LinearLayout.LayoutParams laParams4 = new android.widget.LinearLayout.LayoutParams(
						MyApp.screenWith
								* 216
								/ 750, MyApp.screenWith * 160 / 750);
				laParams4.weight = 1;
				laParams4.setMargins(0, 8, 30, 8);

				holder3.pic1.setLayoutParams(laParams2);
				holder3.pic2.setLayoutParams(laParams3);
				holder3.pic3.setLayoutParams(laParams4);
				if ("1".equals(sp.getString("picmode", "1"))
						||("0".equals(sp.getString("picmode", "1"))&&!hasPic))
				{

					holder3.picLayout.setVisibility(View.VISIBLE);
					if (news.getImgs() != null
							&& news.getImgs().trim().length() > 0)
					{
						String[] imgs = news.getImgs().split("\\|");
						// Each missing slot still gets a displayImage call with null, so a
						// recycled row drops its earlier picture and the holder options' empty-URI
						// default image appears instead.
						if (imgs.length >= 1)
						{
							imageLoader.displayImage(imgs[0], holder3.pic1,
									holder3.options);
						} else
						{
							imageLoader.displayImage(null, holder3.pic1,
									holder3.options);
						}
						if (imgs.length >= 2)
						{
							imageLoader.displayImage(imgs[1], holder3.pic2,
									holder3.options);
						} else
						{
							imageLoader.displayImage(null, holder3.pic2,
									holder3.options);
						}
						if (imgs.length >= 3)
						{
							imageLoader.displayImage(imgs[2], holder3.pic3,
									holder3.options);
						} else
						{
							imageLoader.displayImage(null, holder3.pic3,
									holder3.options);
						}
					} else
					{
						imageLoader.displayImage(null, holder3.pic1, holder3.options);
						imageLoader.displayImage(null, holder3.pic2, holder3.options);
						imageLoader.displayImage(null, holder3.pic3, holder3.options);
					}
				} else
				{
					holder3.picLayout.setVisibility(View.GONE);
				}
				if (news.getPubtime() != null
						&& news.getPubtime().trim().length() > 0)
				{
					holder3.showTime3.setVisibility(View.VISIBLE);
					holder3.showTime3.setText(Utils.IsToday(news.getPubtime()));
				} else
				{
					holder3.showTime3.setVisibility(View.GONE);
				}
				if(MyApp.nightMode)
				{
					holder3.nightMode(converView);
				}
				else
				{
					holder3.dayMode(converView);
				}
				break;
			default:
				break;
		}

		return converView;
	}

	/**
	 * 时间比较(用于处理新闻间隔时间)
	 * 
	 * @param time_news
	 * @return
	 */
	public static String timeCompare(String time_news)
	{
		// Returns "" when the text does not match "yyyy-MM-dd HH:mm:ss", because the
		// ParseException is only printed.
		String retime = "";
		Date d = new Date();
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		DateFormat df4 = new SimpleDateFormat("M月d日");
		Date dt2;
		try
		{
			dt2 = df.parse(time_news);
			// The difference is cut toward zero at each division, so a time up to 59 seconds in
			// the future still gives 0 and reads "刚刚", while one further ahead goes negative and
			// shows the date.
			long minute1 = (d.getTime() - dt2.getTime()) / 1000 / 60;
			if (minute1 < 0)
			{
				retime = df4.format(dt2);
			} else if (minute1 < 60)// 一小时内
			{
				if (minute1 == 0)
				{
					retime = "刚刚";
				} else
				{
					retime = minute1 + "分钟前 ";
				}
			} else if (minute1 / 60 >= 1 && minute1 / 60 < 24)
			{
				retime = (minute1 / 60) + "小时前";
			} else
			{
				retime = df4.format(dt2);
			}
		} catch (ParseException e)
		{
			e.printStackTrace();
		}
		return retime;
	}


	/*------------------------------------------------------------------
	 * Holder内部类
	 * ------------------------------- --------------------------------*/
	private class BaseHolder {
		/**
		 * Shared by all three row layouts, so each layout must contain these ids; a missing one
		 * leaves its field null and fails when bound.
		 */
		protected ImageView adv;
		/**
		 * Filled in by getView right after construction, and also used by showAd to load the ad
		 * image.
		 */
		protected DisplayImageOptions options;
		protected TextView title;
		protected TextView newsComment;
		protected ImageView stateIcon;
		protected View divider;
		private View news_item_divider;

		protected BaseHolder(View converView)
		{
			this.title = (TextView) converView.findViewById(R.id.title);
			this.stateIcon = (ImageView) converView
					.findViewById(R.id.iv_live_icon);
			this.news_item_divider = converView
					.findViewById(R.id.news_fragment_list_item);
			this.newsComment = (TextView) converView
					.findViewById(R.id.comment_count);
			this.adv = (ImageView) converView
					.findViewById(R.id.iv_adv);
		}

		protected void setTitle(String title)
		{
			// A blank title leaves the previous text, so a recycled row can keep an earlier item's
			// title.
			if (title != null
					&& title.trim().length() > 0)
			{
				this.title.setText(title);
			}
		}

		protected void setNewsComment(String comment)
		{
			if (comment != null
					&& comment.trim().length() > 0)
			{
				int count = 0;
				try
				{
					// Non-numeric text leaves count at 0 and hides the label; for example "12"
					// shows "12评", while "abc" hides it.
					count = Integer.parseInt(comment);
				} catch (Exception e)
				{}
				if (count > 0)
				{
					newsComment.setVisibility(View.VISIBLE);
					newsComment.setText(count + "评");
				} else
				{
					newsComment.setVisibility(View.GONE);
				}
			} else
			{
				newsComment.setVisibility(View.GONE);
			}
		}

		/**
		 * 显示广告位
		 * 
		 * @param item
		 */
		protected void showAd(final AdItem item)
		{

			// The target is worked out once per bind, outside the click handler, so each click
			// reuses it.
			final String target = Utils.processUrl(item.getUrl());
			adv.setVisibility(View.VISIBLE);
			imageLoader.displayImage(item.getImgAndroid(),
					adv, options);
			adv.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// "top" opens the raw ad URL in an outside viewer through ACTION_VIEW; "blank"
					// and every other value open EventDetail with the URL as a one-element string
					// array under "eventDetail".
					if ("blank".equals(target))
					{
						Intent intent = new Intent(mContext, EventDetail.class);
						intent.putExtra("eventDetail", new String[] { item.getUrl() });
						mContext.startActivity(intent);
					} else if ("top".equals(target))
					{ // 外部浏览器打开
						Uri uri = Uri.parse(item.getUrl());
						Intent intent = new Intent(Intent.ACTION_VIEW, uri);
						mContext.startActivity(intent);
					} else
					{ // 直接跳
						Intent intent = new Intent(mContext, EventDetail.class);
						intent.putExtra("eventDetail", new String[] { item.getUrl() });
						mContext.startActivity(intent);
					}
				}
			});
		}

		protected void showState(String url)
		{
			stateIcon.setVisibility(View.VISIBLE);
			// Depends on getView having just rebuilt smallOptions; called before that, the field
			// would still be null.
			imageLoader.displayImage(url, stateIcon, smallOptions);
		}

		/**
		 * 处理URL
		 * 
		 * @param allImageUrl
		 * @return
		 */
		protected String processImg(String allImageUrl)
		{
			String url = null;
			if (allImageUrl != null
					&& allImageUrl.trim().length() > 0)
			{
				// Returns the first pipe-separated segment only when it is non-blank, else null,
				// so callers can fall back to another field.
				String smallImg[] = allImageUrl.split("\\|");
				if (smallImg.length > 0)
				{
					if (smallImg[0] != null
							&& smallImg[0].trim().length() > 0)
					{
						url = smallImg[0];
					}
				}
			}
			return url;
		}
		
		protected void nightMode(View converView)
		{
			// Resets the background selector, title colour and divider colour together so no
			// day-mode styling survives a mode switch.
			converView.setBackgroundResource(R.drawable.list_item_light_night_selector);
			title.setTextColor(mContext.getResources().getColor(R.color.newstitle_nightMode));
			news_item_divider.setBackgroundColor(mContext.getResources().getColor(R.color.news_divider_nightmode));	
		}
		
		protected void dayMode(View converView)
		{
			converView.setBackgroundResource(R.drawable.list_item_light_selector);
			title.setTextColor(mContext.getResources().getColor(R.color.newstitle));
			news_item_divider.setBackgroundColor(Color.parseColor("#F0F0F0"));	
		}
		
		protected void readed(Item news)
		{   
			// The URL must be non-null; a relative, non-empty path is prefixed with MyApp.preZwUrl
			// so it matches the key used for cached article files.
			String zwUrl = news.getUrl();//新闻正文
			if(!zwUrl.startsWith("http"))
			{
				if(!"".equals(zwUrl))
				{
				  zwUrl = MyApp.preZwUrl+zwUrl;
				}
				else
				{
					zwUrl = "";
				}
			}
			// The title is recoloured only if the cache directory exists and holds a file for this
			// URL; otherwise the colour is left as it was.
			if(FileCacheUtil.getCacheFile().exists()&&FileCacheUtil.getCacheFile().isDirectory())//有缓存目录
			{
				if(FileCacheUtil.hasCacheFile(FileCacheUtil.getCacheFile(), zwUrl))//有缓存
				{
					title.setTextColor(mContext.getResources().getColor(MyApp.nightMode?R.color.newstitle_readed_nightMode:R.color.newstitle_Readed));	
				}
			}			
		}
	}


	/**
	 * Only the title, state icon, comment label, ad view and divider are found in the base
	 * constructor; getView fills the remaining fields after inflating news_list_item.
	 */
	private class ViewHolder1 extends BaseHolder {
		private TextView description;// 内容简介
		private View leftPiclayout;
		private ImageView leftPic;// 显示的图片
		private View rightPicLayout;
		private ImageView rightPic;
		private ImageView newsType;// 新闻类型图标
		private ImageView smallVideo;// 显示Video的标志
		private ImageView leftVideoIcon;// 左边Video的标志
		private ImageView rightVideoIcon;// 右边Video的标志
		private TextView showTime1;// 显示一个图片的时间
		private View subIconLayout;

		protected ViewHolder1(View converView) {
			super(converView);
		}

	}

	/**
	 * Holder for the single-picture layout used by "m1" and "m1s"; getView fills pic and videoIcon
	 * after construction.
	 */
	class viewHolder2 extends BaseHolder {
		private ImageView videoIcon;
		private ImageView pic;
		protected viewHolder2(View converView) {
			super(converView);
		}	
	}

	/**
	 * Holder for the three-picture layout; picLayout wraps the three pictures so picmode can hide
	 * them all at once.
	 */
	class viewHolder3 extends BaseHolder {
		private TextView showTime3;// 显示时间
		private ImageView pic1;
		private ImageView pic2;
		private ImageView pic3;
		private View picLayout;
		protected viewHolder3(View converView) {
			super(converView);
		}

	}
}
