/*
 * Turns a list of content blocks, plus an optional topic header, into rows of a list view, each
 * block built from its models as a stack of item views. getView reads the display settings from
 * the shared preferences on every call and builds new views every time instead of reusing
 * convertView. Each model's type, from "m1" to "m6", picks a view class, fills it from the block
 * and its first one or two items, and wires MyOnClick listeners. These listeners either open an
 * item or open the block's list screen. The options field is shared state: setDefaultPicResource
 * must run before each displayImage call so the placeholder fits that image slot.
 */
package com.bribevan.mc.activity.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.bribevan.mc.activity.ContentActivity_40;
import com.bribevan.mc.activity.ImgContentActivity;
import com.bribevan.mc.activity.R;
import com.bribevan.mc.activity.SpecialListActivity;
import com.bribevan.mc.activity.TopicView;
import com.bribevan.mc.activity.viewer.widget.ModelView1;
import com.bribevan.mc.activity.viewer.widget.ModelView2;
import com.bribevan.mc.activity.viewer.widget.ModelView3;
import com.bribevan.mc.activity.viewer.widget.ModelView4;
import com.bribevan.mc.activity.viewer.widget.ModelView5;
import com.bribevan.mc.activity.viewer.widget.ModelView6;
import com.bribevan.mc.activity.viewer.widget.TimeView;
import com.bribevan.mc.application.MyApp;
import com.bribevan.mc.utils.DateUtils;
import com.bribevan.mc.utils.FileCacheUtil;
import com.bribevan.mc.utils.Utils;
import com.bribevan.mc.xmlparser.Block;
import com.bribevan.mc.xmlparser.Item;
import com.bribevan.mc.xmlparser.Model;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.io.Serializable;
import java.text.ParseException;
import java.util.List;

public class SpecialChannelAdapter extends BaseAdapter {

	/**
	 * The hosting screen: it is the context for every view built here, the start point for the
	 * screens MyOnClick opens, and is checked in case 2 to avoid reopening the list screen.
	 */
	private Activity activity;
	/**
	 * Settings store read on every getView and hasTopicView call: "picmode", "imgLoadMode" and
	 * "nightMode".
	 */
	private SharedPreferences sp;
	private List<Block> blocks;// 所有模块列表
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * Image options built by setDefaultPicResource; they are replaced before each image load, so
	 * they always hold the placeholder of the slot loaded last.
	 */
	private DisplayImageOptions options;
	/**
	 * Topics for the header row; with fewer than two topics no header is shown.
	 */
	private List<Item> topicList = null;
	private MyApp myApp;
	/**
	 * Only swaps the reference; the list view shows the new blocks only after the adapter is
	 * notified of the change.
	 */
	public void setBlockList(List<Block> blockList) {
		this.blocks = blockList;
	}

	/**
	 * Models of the block being built by the latest content-row call; each such call overwrites
	 * it.
	 */
	private List<Model> models;// 单个模块下面的所有条数-集合

	/**
	 * All references are kept as given; blocks may be null, and getCount then reports zero rows.
	 */
	public SpecialChannelAdapter(Activity context, SharedPreferences sp,
			List<Block> blocks, List<Item> topicList,MyApp app) {
		this.blocks = blocks;
		this.activity = context;
		this.sp = sp;
		this.topicList = topicList;
		this.myApp=app;
	}

	@Override
	public int getCount() {

		// Each block takes two rows: the even row holds its content and the odd row after it a
		// separator. With 3 blocks there are 6 rows: 0, 2 and 4 are blocks and 1, 3 and 5 are
		// separators. The topic header adds row 0 in front, so 3 blocks then take rows 1 to 6.
		return blocks == null ? 0 : blocks.size() * 2 + (hasTopicView() ? 1 : 0);
	}

	@Override
	public Object getItem(int location) {
		// Both rows of a pair map to the same block, so rows 4 and 5 both return blocks.get(2).
		// Below the topic header rows 5 and 6 return it.
		return blocks.get((hasTopicView() ? location - 1 : location) / 2);
	}

	/** The topic header shows, as in getView, in picture mode "1" with two or more topics. */
	private boolean hasTopicView() {
		return "1".equals(sp.getString("picmode", "1")) && topicList != null && topicList.size() > 1;
	}

	@Override
	public long getItemId(int position) {
		// The row position itself serves as the id, so ids are not stable across changes to the
		// block list.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Settings are read afresh on each call, so a changed setting shows on the next redraw
		// without rebuilding the adapter.
		String imgLoadMode = this.sp.getString("imgLoadMode", "1");
		boolean isNightMode = sp.getBoolean("nightMode", false);
		String picMode = sp.getString("picmode", "1");
		boolean isDisplayImg = false;
		boolean topicView = false;
		// Images load only in picture mode "1", and then either always (load mode "1") or, in load
		// mode "3", only while on Wi-Fi. For example, picmode "1" with load mode "3" and no Wi-Fi
		// leaves isDisplayImg false, so placeholders are shown.
		if ("1".equals(picMode)
				&& ("1".equals(imgLoadMode) || ("3".equals(imgLoadMode) && Utils
						.isWifiConnected(activity)))) {
			isDisplayImg = true;
		}
		// A single topic never turns the header on, whatever its image, so this agrees with
		// hasTopicView: two or more topics in picture mode "1".
		if ("1".equals(picMode) && topicList!= null && topicList.size() != 0) {
			if (topicList.size() == 1) {
				if (topicList.get(0).getImg() == null || topicList.get(0).getImg().trim().length() == 0) {
					topicView = false;
				}
			} else {
				topicView = true;
			}	
		}
	
		View view = null;
		// The header is a new TopicView on every call to this row.
		if (position == 0 && topicView) {
			TopicView topic=new TopicView(activity, topicList,myApp);
			view = topic.getTopicView(isDisplayImg);
		} else {
			if (position % 2 == 1) {
				// Turns the row into a block index: row 3 becomes block 1, which is compared with
				// block 2 below. Below the topic header row 3 becomes block 0, compared with block 1.
				position=topicView ? position/2-1 : position/2;
				// show a date separator between two blocks published on different days
				if(position>=0 && blocks.size()-position>1){
					try {
						// DateUtils.processDay compares the two neighbours' publish times; a
						// non-empty result becomes a date row between them.
						String formatTime = DateUtils.processDay(blocks.get(position).getB_pubtime(),
								blocks.get(position + 1).getB_pubtime());
						if (!TextUtils.isEmpty(formatTime)) {
							TimeView timeview = new TimeView(activity);
							timeview.setTime(formatTime);
							view = timeview;
							return view;
						}
					} catch (ParseException e) {
						e.printStackTrace();
					}
				}
				// Spacer used when no date row is shown: an empty box 40 pixels high filling the
				// row's width.
				LinearLayout llBox = new LinearLayout(activity);
				AbsListView.LayoutParams params = new AbsListView.LayoutParams(
						AbsListView.LayoutParams.FILL_PARENT, 40);
				llBox.setLayoutParams(params);
				view=llBox;
				
			} else {
				// Even rows map to blocks by halving, moved back by one when the header holds row
				// 0; row 4 gives block 2, or block 1 under the header.
				if(topicView){
					position=position/2-1;
				}else{
					position=position/2;
				}
				Block block = blocks.get(position);
				models = block.getModels();
				// Vertical box that receives one view per model with a divider between them; it
				// becomes the row.
				LinearLayout llBox = new LinearLayout(activity);
				AbsListView.LayoutParams params = new AbsListView.LayoutParams(
						AbsListView.LayoutParams.FILL_PARENT,
						AbsListView.LayoutParams.WRAP_CONTENT);
				llBox.setOrientation(LinearLayout.VERTICAL);
				llBox.setLayoutParams(params);
				// Day mode uses a white background and night mode black.
				if (!isNightMode) {
					llBox.setBackgroundColor(Color.rgb(255, 255, 255));
				} else {
					llBox.setBackgroundColor(Color.parseColor("#000000"));
				}
				if (models != null && models.size() > 0) {

					// Models go in list order; each builds at most one view, which is added to
					// llBox below.
					for (int k = 0; k < models.size(); k++) {
						Model model = models.get(k);

						// Layout "m1" is one picture item; the block title and time go into its
						// own title bar.
						if (model.getM_type().equalsIgnoreCase("m1")) {
							ModelView1 modelview1 = new ModelView1(activity);
							if (block.getB_title() != null
									&& block.getB_title().trim().length() > 0) {
								modelview1.setTitle1(block.getB_title());
							}
							// Blocks of type "tg" get the arrow on their title bar.
							if ("tg".equals(block.getB_type())) {
								modelview1.SetArrowVisible();
							}
							// A six-character color gets "#" in front, so "ff0000" becomes
							// "#ff0000"; a seven-character one is parsed as given; any other
							// length keeps the default color.
							if (block.getB_title_color() != null
									&& !TextUtils.isEmpty(block
											.getB_title_color())) {
								if (block.getB_title_color().length() == 6) {
									modelview1.getTitle1().setTextColor(
											Color.parseColor("#"
													+ block.getB_title_color()));
								} else if (block.getB_title_color().length() == 7) {
									modelview1.getTitle1().setTextColor(
											Color.parseColor(block
													.getB_title_color()));
								}
							}
							// formatTime shortens the block's publish time to the clock part when
							// it falls on today.
							if (block.getB_pubtime() != null
									&& block.getB_pubtime().trim().length() > 0) {
								modelview1.setTime(formatTime(block
										.getB_pubtime()));
							}

							if (model.getItems() != null
									&& model.getItems().size() > 0) {
								// A non-empty block URL makes the title bar open the block list
								// (key 2); without one the title bar gets no listener.
								String url = block.getB_url();
								if (url != null && url.trim().length() > 0) {
									modelview1.getTitleView()
											.setOnClickListener(
													new MyOnClick(
															null,
															null,
															0, 2, url, block
																	.getB_title()));

								}
								final Item item = (Item) model.getItems().get(0);
								if (item.getTitle() != null
										&& item.getTitle().trim().length() > 0) {
									modelview1.setTitle(item.getTitle());
								}
								modelview1.getIv_pic();
								// The placeholder must be set before displayImage, since options
								// is shared and the last call decides which stub shows.
								setDefaultPicResource(R.drawable.default560_280 );
								if (isDisplayImg) {
									imageLoader.displayImage(item.getImg(),
											modelview1.getIv_pic(), options);
								} else {
									// With images off, a null URI shows the empty-URI image, which
									// setDefaultPicResource sets to the same placeholder.
									imageLoader.displayImage(null,
											modelview1.getIv_pic(), options);
								}
								if (item.getSpaddress() != null
										&& item.getSpaddress().trim().length() > 0) {
									modelview1.getIv_videoIcon().setVisibility(
											View.VISIBLE);
								}
								view = modelview1;
								// Key 1 opens the first item at index 0 of this model's item list.
								modelview1.getBodyView().setOnClickListener(
										new MyOnClick(item, model.getItems(),
												0, 1, null, null));

							}
						} else if (model.getM_type().equalsIgnoreCase("m2")) {
							ModelView2 modelview2 = new ModelView2(activity);
							if (block.getB_title() != null
									&& block.getB_title().trim().length() > 0) {
								modelview2.setTitle(block.getB_title());
							}
							if ("tg".equals(block.getB_type())) {
								modelview2.SetArrowVisible();
							}
							if (block.getB_title_color() != null
									&& !TextUtils.isEmpty(block
											.getB_title_color())) {
								if (block.getB_title_color().length() == 6) {
									modelview2.getTitle().setTextColor(
											Color.parseColor("#"
													+ block.getB_title_color()));
								} else if (block.getB_title_color().length() == 7) {
									modelview2.getTitle().setTextColor(
											Color.parseColor(block
													.getB_title_color()));
								}
							}
							if (block.getB_pubtime() != null
									&& block.getB_pubtime().trim().length() > 0) {
								modelview2.setTime(formatTime(block
										.getB_pubtime()));
							}

							if (model.getItems() != null
									&& model.getItems().size() > 0) {
								String url = block.getB_url();
								if (url != null && url.trim().length() > 0) {
									modelview2.getTitleView()
											.setOnClickListener(
													new MyOnClick(
															null,
															null,
															0, 2, url, block
																	.getB_title()));

								}
								final Item item = (Item) model.getItems().get(0);
								if (item.getTitle() != null
										&& item.getTitle().trim().length() > 0) {
									modelview2.setTitle2(item.getTitle());
								}
								// Items already cached as read, and every item in night mode, get
								// a grey title.
								if (isRead(item.getUrl()) || isNightMode) {
									modelview2.getTitle2().setTextColor(
											Color.parseColor("#9f9f9f"));
								}
								if (item.getContent() != null
										&& item.getContent().trim().length() > 0) {
									modelview2.setDesc(item.getContent());
								}
								view = modelview2;
								if (item != null) {
									modelview2.getLayoutBody()
											.setOnClickListener(new MyOnClick(
													item, model.getItems(), 0,
													1, null, null));
								}
							}

						} else if (model.getM_type().equalsIgnoreCase("m3")) {
							ModelView3 modelview3 = new ModelView3(activity);
							if (block.getB_title() != null
									&& block.getB_title().trim().length() > 0) {
								modelview3.setTitle(block.getB_title());
							}
							if ("tg".equals(block.getB_type())) {
								modelview3.SetArrowVisible();
							}
							if (block.getB_title_color() != null
									&& !TextUtils.isEmpty(block
											.getB_title_color())) {
								if (block.getB_title_color().length() == 6) {
									modelview3.getTitle().setTextColor(
											Color.parseColor("#"
													+ block.getB_title_color()));
								} else if (block.getB_title_color().length() == 7) {
									modelview3.getTitle().setTextColor(
											Color.parseColor(block
													.getB_title_color()));
								}
							}
							if (block.getB_pubtime() != null
									&& block.getB_pubtime().trim().length() > 0) {
								modelview3.setTime(formatTime(block
										.getB_pubtime()));
							}

							// Layout "m3" shows two items side by side, so it needs at least two;
							// with only one it builds nothing.
							if (model.getItems() != null
									&& model.getItems().size() > 1) {
								String url = block.getB_url();
								if (url != null && url.trim().length() > 0) {
									modelview3.getTitleView()
											.setOnClickListener(
													new MyOnClick(
															null,
															null,
															0, 2, url, block
																	.getB_title()));
								}
								final Item item1 = (Item) model.getItems().get(0);
								final Item item2 = (Item) model.getItems().get(1);

								if (item1.getTitle() != null
										&& item1.getTitle().trim().length() > 0) {
									modelview3.setLeftTitle(item1.getTitle());
								}
								if (isRead(item1.getUrl()) || isNightMode) {
									modelview3.getLeftTitle().setTextColor(
											Color.parseColor("#9f9f9f"));
								}
								if (item1.getSpaddress() != null
										&& item1.getSpaddress().trim()
												.length() > 0) {
									modelview3.getLeftVideoIcon()
											.setVisibility(View.VISIBLE);
								}

								if (item2.getTitle() != null
										&& item2.getTitle().trim().length() > 0) {
									modelview3.setRightTitle(item2.getTitle());
								}
								if (isRead(item2.getUrl()) || isNightMode) {
									modelview3.getRightTitle().setTextColor(
											Color.parseColor("#9f9f9f"));
								}
								if (item2.getSpaddress() != null
										&& item2.getSpaddress().trim()
												.length() > 0) {
									modelview3.getRightVideoIcon()
											.setVisibility(View.VISIBLE);
								}
								setDefaultPicResource(R.drawable.default276_192);
								if (isDisplayImg) {
									imageLoader.displayImage(item1.getImg(),
											modelview3.getLeftPic(), options);
									imageLoader.displayImage(item2.getImg(),
											modelview3.getRightPic(), options);
								} else {
									imageLoader.displayImage(null,
											modelview3.getLeftPic(), options);
									imageLoader.displayImage(null,
											modelview3.getRightPic(), options);
								}
								modelview3.getLeftLayout().setOnClickListener(
										new MyOnClick(item1, model.getItems(),
												0, 1, null, null));
								// The right item opens with index 1, so the content screen starts
								// on the second entry of the same list.
								modelview3.getRightLayout().setOnClickListener(
										new MyOnClick(item2, model.getItems(),
												1, 1, null, null));
								view = modelview3;
							}
						} else if (model.getM_type().equalsIgnoreCase("m4")) {
							ModelView4 modelview4 = new ModelView4(activity);
							// For "m4", "m5" and "m6" the block title bar is shown only on the
							// block's first model, so stacked rows share one heading.
							if (k == 0) {
								if (block.getB_title() != null
										&& block.getB_title().trim().length() > 0) {
									modelview4.getTitleView().setVisibility(
											View.VISIBLE);
									if ("tg".equals(block.getB_type())) {
										modelview4.SetArrowVisible();
									}
									modelview4.setTitle2(block.getB_title());
									if (block.getB_title_color() != null
											&& !TextUtils.isEmpty(block
													.getB_title_color())) {
										if (block.getB_title_color().length() == 6) {
											modelview4.getTitle2()
													.setTextColor(
															Color.parseColor("#"
																	+ block.getB_title_color()));
										} else if (block.getB_title_color()
												.length() == 7) {
											modelview4.getTitle2()
													.setTextColor(
															Color.parseColor(block
																	.getB_title_color()));
										}
									}
									if (block.getB_pubtime() != null
											&& block.getB_pubtime().trim()
													.length() > 0) {
										modelview4.setTime(formatTime(block
												.getB_pubtime()));
									}

								}
							}
							// Stays null when the model has no items; then no click listener is
							// set, but the view is still added.
							Item item = null;
							if (model.getItems() != null
									&& model.getItems().size() > 0) {
								String url = block.getB_url();
								if (url != null && url.trim().length() > 0) {
									modelview4.getTitleView()
											.setOnClickListener(
													new MyOnClick(
															null,
															null,
															0, 2, url, block
																	.getB_title()));

								}
								item = (Item) model.getItems().get(0);
								if (item.getTitle() != null
										&& item.getTitle().trim().length() > 0) {
									modelview4.setTitle(item.getTitle());

								}
								if (isRead(item.getUrl()) || isNightMode) {
									modelview4.getTitle().setTextColor(
											Color.parseColor("#9f9f9f"));
								}
							}
							view = modelview4;
							// The whole "m4" view is clickable, not just a body part as in "m1"
							// and "m2".
							if (item != null) {
								view.setOnClickListener(new MyOnClick(item,
										model.getItems(), 0, 1, null, null));
							}

						} else if (model.getM_type().equalsIgnoreCase("m5")) {
							ModelView5 modelview5 = new ModelView5(activity);
							if (k == 0) {
								if (block.getB_title() != null
										&& block.getB_title().trim().length() > 0) {
									modelview5.getTitleView().setVisibility(
											View.VISIBLE);
									if ("tg".equals(block.getB_type())) {
										modelview5.SetArrowVisible();
									}
									modelview5.setTitle2(block.getB_title());
									if (block.getB_title_color() != null
											&& !TextUtils.isEmpty(block
													.getB_title_color())) {
										if (block.getB_title_color().length() == 6) {
											modelview5.getTitle2()
													.setTextColor(
															Color.parseColor("#"
																	+ block.getB_title_color()));
										} else if (block.getB_title_color()
												.length() == 7) {
											modelview5.getTitle2()
													.setTextColor(
															Color.parseColor(block
																	.getB_title_color()));
										}
									}
									if (block.getB_pubtime() != null
											&& block.getB_pubtime().trim()
													.length() > 0) {
										modelview5.setTime(formatTime(block
												.getB_pubtime()));
									}

								}
							}
							if (model.getItems() != null
									&& model.getItems().size() > 0) {
								String url = block.getB_url();
								if (url != null && url.trim().length() > 0) {
									modelview5.getTitleView()
											.setOnClickListener(
													new MyOnClick(
															null,
															null,
															0, 2, url, block
																	.getB_title()));

								}
								final Item item = (Item) model.getItems().get(0);
								if (item.getTitle() != null
										&& item.getTitle().trim().length() > 0) {
									modelview5.setTitle(item.getTitle());

								}
								if (item.getSpaddress() != null
										&& item.getSpaddress().trim()
												.length() > 0) {
									modelview5.getVideoIcon().setVisibility(
											View.VISIBLE);
								}
								if (isRead(item.getUrl()) || isNightMode) {
									modelview5.getTitle().setTextColor(
											Color.parseColor("#9f9f9f"));
								}
								
								setDefaultPicResource(R.drawable.default138_96);

								if (isDisplayImg) {
									imageLoader.displayImage(item.getImg(),
											modelview5.getPic(), options);
								} else {
									imageLoader.displayImage(null,
											modelview5.getPic(), options);
								}
								view = modelview5;
								view.setOnClickListener(new MyOnClick(item,
										model.getItems(), 0, 1, null, null));

							}
						} else if (model.getM_type().equalsIgnoreCase("m6")) {
							ModelView6 modelview6 = new ModelView6(activity);
							if (k == 0) {
								if (block.getB_title() != null
										&& block.getB_title().trim().length() > 0) {
									modelview6.getTitleView().setVisibility(
											View.VISIBLE);
									if ("tg".equals(block.getB_type())) {
										modelview6.SetArrowVisible();
									}
									modelview6.setTitle2(block.getB_title());
									if (block.getB_title_color() != null
											&& !TextUtils.isEmpty(block
													.getB_title_color())) {
										if (block.getB_title_color().length() == 6) {
											modelview6.getTitle2()
													.setTextColor(
															Color.parseColor("#"
																	+ block.getB_title_color()));
										} else if (block.getB_title_color()
												.length() == 7) {
											modelview6.getTitle2()
													.setTextColor(
															Color.parseColor(block
																	.getB_title_color()));
										}
									}
									if (block.getB_pubtime() != null
											&& block.getB_pubtime().trim()
													.length() > 0) {
										modelview6.setTime(formatTime(block
												.getB_pubtime()));
									}

								}
							}
							if (model.getItems() != null
									&& model.getItems().size() > 0) {
								String url = block.getB_url();
								if (url != null && url.trim().length() > 0) {
									modelview6.getTitleView()
											.setOnClickListener(
													new MyOnClick(
															null,
															null,
															0, 2, url, block
																	.getB_title()));
								}
								final Item item = (Item) model.getItems().get(0);
								if (item.getTitle() != null
										&& item.getTitle().trim().length() > 0) {
									modelview6.setTitle(item.getTitle());

								}
								if (isRead(item.getUrl()) || isNightMode) {
									modelview6.getTitle().setTextColor(
											Color.parseColor("#9f9f9f"));
								}
								if (item.getSpaddress() != null
										&& item.getSpaddress().trim()
												.length() > 0) {
									modelview6.getVideoIcon().setVisibility(
											View.VISIBLE);
								}
								setDefaultPicResource(R.drawable.default138_96);
								if (isDisplayImg) {
									imageLoader.displayImage(item.getImg(),
											modelview6.getPic(), options);
								} else {
									imageLoader.displayImage(null,
											modelview6.getPic(), options);
								}
								view = modelview6;
								view.setOnClickListener(new MyOnClick(item,
										model.getItems(), 0, 1, null, null));

							}
						}

						AbsListView.LayoutParams params2;

						// Models that built no view, such as an unknown type or an empty item
						// list, add nothing to the box.
						if (view != null) {
							llBox.addView(view);

							// A one-pixel divider goes after every view except the last model's:
							// gray in night mode, otherwise the divider drawable stretched to fit.
							if (k + 1 < models.size()) {
								ImageView image = new ImageView(activity);

								params2 = new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT, 1);
								image.setLayoutParams(params2);

								if (isNightMode) {
									image.setBackgroundColor(activity.getResources().getColor(R.color.gray));
								} else {
									image.setImageResource(R.drawable.divider);
									image.setScaleType(ImageView.ScaleType.FIT_XY);
								}
								image.setPadding(25, 0, 25, 0);
								llBox.addView(image);
							} else {

								// Children alternate view and divider, so an even count means the
								// last child is a divider, which is removed.
								if (llBox.getChildCount() % 2 == 0) {
									llBox.removeViewAt(llBox.getChildCount() - 1);
								}

							}

						}
						// Clearing the view here stops a model that builds nothing from adding the
						// previous view again, which would fail because that view already has a
						// parent.
						view = null;
					}
				}
				view=llBox;
			}
		}
		return view;
	}

	/**
	 * Returns only the part after the first 11 characters when the date prefix is today, otherwise
	 * the full string; null or blank input gives "".
	 */
	public String formatTime(String str) {
		String time = "";
		if (str != null && str.trim().length() > 0) {
			// Expects at least 11 characters, a date and a separator, as in "yyyy.MM.dd HH:mm",
			// where the date prefix is "yyyy.MM.dd ".
			String sub = str.substring(0, 11);
			// Dots become dashes so "yyyy.MM.dd " is compared in the "yyyy-MM-dd" form.
			if (sub.contains(".")) {
				sub = sub.replace('.', '-');
			}
			// A zero result from DateUtils.DateVaiue against today's date selects the short form;
			// with "yyyy-MM-dd HH:mm" that leaves "HH:mm".
			int k = DateUtils.DateVaiue(DateUtils.getDate(), sub);
			if (k == 0) {
				time = str.substring(11);
			} else {
				time = str;
			}

		}

		return time;
	}

	/**
	 * Click handler whose key picks the action: 1 opens an item with its list and index, 2 opens
	 * the block list for url and title; any other key does nothing.
	 */
	class MyOnClick implements View.OnClickListener {
		private Item news;
		private List<Item> newsList;
		private int index;
		private int key;
		private String title;
		private String url;

		MyOnClick(Item news, List<Item> newsList, int index, int key,
				String url, String title) {
			this.news = news;
			this.newsList = newsList;
			this.index = index;
			this.key = key;
			this.url = url;
			this.title = title;
		}

		@Override
		public void onClick(View v) {
			Intent intent = new Intent();
			switch (key) {
			// Key 1 needs a non-null news item; its list and index are passed on only for type
			// "zw".
			case 1:
				String zwUrl = news.getUrl();
				String zwtype = news.getType();
				// A non-empty item URL is prefixed with MyApp.preZwUrl, the same prefix isRead
				// uses for its cache lookup.
				if (!"".equals(zwUrl)) {
					zwUrl = MyApp.preZwUrl + zwUrl;

				} else {
					zwUrl = "";
				}
				// Items of type "zw" open the paged content screen with the whole list and the
				// clicked index; every other type opens the image screen with the prefixed URL.
				if ("zw".equals(zwtype)) {
					intent.putExtra("newslist", (Serializable) newsList);
					intent.putExtra("index", index);
					intent.setClass(activity, ContentActivity_40.class);
				} else {
					intent.putExtra("zwUrl", zwUrl);
					intent.setClass(activity, ImgContentActivity.class);
				}
				activity.startActivity(intent);
				break;

			case 2:
				// Nothing happens when the host already is the list screen, so a block title there
				// does not open a second list.
				if (!(activity instanceof SpecialListActivity)) {
					if (url != null && url.trim().length() > 0) {
						intent.setClass(activity, SpecialListActivity.class);
						intent.putExtra("url", url);
						intent.putExtra("title", title);
						activity.startActivity(intent);
					} else {
						// A blank URL shows the service error message instead of opening the list.
						Toast.makeText(activity, R.string.errorServiceMsg,
								Toast.LENGTH_SHORT).show();
					}

				}
				break;

			default:
				break;
			}
		}
	}

	/**
	 * Builds new options in which the given drawable stands in while loading, for an empty URI and
	 * on failure, with memory and disk caching and corners rounded by a radius of 10.
	 */
	public void setDefaultPicResource(int resource) {
		options = new DisplayImageOptions.Builder()
		.showStubImage(resource)
		.showImageForEmptyUri(resource)
		.showImageOnFail(resource)
		.cacheInMemory()
		.cacheOnDisc()
		.displayer(new RoundedBitmapDisplayer(10))
		.build();
	}
	/***
	 * 判断文章存不存在
	 */
	private boolean isRead(String key) {
		// An empty key stays empty; any other key gets the same prefix as the URL opened on click,
		// so both name the same article.
		key = "".equals(key) ? "" : MyApp.preZwUrl + key;
		// Without an existing cache directory no article counts as read.
		if (FileCacheUtil.getCacheFile().exists()
				&& FileCacheUtil.getCacheFile().isDirectory()) {
			return FileCacheUtil.hasCacheFile(FileCacheUtil.getCacheFile(),
					key);
		}
		return false;
	}

}
