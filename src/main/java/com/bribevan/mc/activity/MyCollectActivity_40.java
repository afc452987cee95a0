/*
 * Shows either the saved favorites list or the pushed news list, chosen by the "isPush" intent
 * extra, in a day or night layout. Each onResume reloads the matching list from DBManager_History
 * into newsList and hands it to MyAdapter. It then shows either the list or an empty-state image.
 * A long press deletes one entry from the database and the in-memory list after a confirm dialog,
 * and the clear button removes the whole list the same way. A tap opens the item in a detail
 * screen picked by list kind and item type.
 */
package com.bribevan.mc.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bribevan.mc.R;
import com.bribevan.mc.activity.viewer.widget.CustomDialog;
import com.bribevan.mc.application.MyApp;
import com.bribevan.mc.sqlite.DBManager_History;
import com.bribevan.mc.utils.Utils;
import com.bribevan.mc.xmlparser.Item;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;
import java.util.List;

/**
 * 4.0的收藏及推送列表
 */
public class MyCollectActivity_40 extends BaseActivity {

	private View layout;
	private ImageView showEmptyList; // 空白提示
	private View topDivider;// 顶部分割线
	
	private ImageButton back;// 返回按钮
	private ListView listView;// 收藏的listview
	private TextView tvTitle;// 标题
	private TextView clearButton;// 清空按钮
	private ArrayList<Item> newsList = new ArrayList<Item>();// 新闻列表
	/**
	 * Read once in onCreate and then passed to initView, the listeners and the adapter, so one
	 * activity instance never switches between the two lists.
	 */
	private boolean isPush;// 是否是推送列表
	private int index;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if(MyApp.nightMode){
			setContentView(R.layout.myhost_40_night);
		}else{
			setContentView(R.layout.myhost_40);
		}
		
		isPush = getIntent().getBooleanExtra("isPush", false);
		
		initView(isPush);
		
		dialog = new CustomDialog(this, 280, 280,
				R.layout.reg_dialog, R.style.Theme_dialog);// 初始化对话框

		// newsList is still the empty initial list here, because getDataFromDB only runs in
		// onResume, so on a fresh create this branch is skipped and onResume sets the adapter.
		if (newsList != null && newsList.size() > 0) {
			listView.setAdapter(new MyAdapter(newsList,isPush));
		}
	}

	/**
	 * Replaces newsList with a new list object from the database rather than refilling the old
	 * one, so an adapter holding the earlier reference has to be handed the new one through
	 * setList, as onResume does.
	 */
	private void getDataFromDB(boolean isPush){
		newsList.clear();
		DBManager_History db = new DBManager_History(MyCollectActivity_40.this);
		if(isPush){
			newsList = db.getPushNewsList();
		}else{
			newsList = db.getFavoriteNewsList();
		}
	}
	
	private void initView(final boolean isPush) {

		showEmptyList = (ImageView)findViewById(R.id.showEmptyList);
		int resId;
		if(isPush){
			resId = R.drawable.nopush;
		}else{
			resId = R.drawable.nocollection;
		}
		showEmptyList.setImageResource(resId);
		
		topDivider = findViewById(R.id.top_divider);
		
		layout = findViewById(R.id.collectlayout);
		tvTitle = (TextView) findViewById(R.id.textView1);
		tvTitle.setText(isPush?"新闻推送":"收藏");
		back = (ImageButton) findViewById(R.id.sousuo_fh);
		listView = (ListView) findViewById(R.id.collect_list);

		// Returning true consumes the long press, so the item click listener does not also open
		// the row.
		listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(final AdapterView<?> parent,
					final View view, final int position, long id) {
				if (dialog == null) {
					dialog = new CustomDialog(MyCollectActivity_40.this, 280, 280,
							R.layout.reg_dialog, R.style.Theme_dialog);
				}
				showCustomDialogWithTitle(dialog, "是否删除此条新闻?", null, "确定",
						new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								DBManager_History db = new DBManager_History(MyCollectActivity_40.this);
								if(isPush){
									// position is the row that was long-pressed; that row is
									// removed from the database, keyed by its URL, and then from
									// newsList at the same index.
									db.deletePushNews(newsList.get(position).getUrl());
								}else{
									db.deleteFavoriteNews(newsList.get(position).getUrl());
								}
								// Removing from newsList also changes the adapter's data, because
								// after onResume the adapter holds this same list object.
								newsList.remove(position);
								if (listView.getAdapter() != null) {
									((MyAdapter) listView.getAdapter())
											.notifyDataSetChanged();
								}
								if (newsList.size() == 0) {
									listView.setVisibility(View.GONE);
									showEmptyList.setVisibility(View.VISIBLE);
								}
								dialog.dismiss();
							}
						});
				Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
				// Pattern of no initial delay followed by 100 ms of vibration; a repeat index of
				// -1 plays it once.
				long[] pattern = { 0, 100, };
				vibrator.vibrate(pattern, -1);
				return true;
			}
		});
		/** 点击进入详情页或图片大图 */
		listView.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						Item news = newsList.get(position);
						Intent intent = new Intent();
						// Push entries always open AbsContentActivity by URL. Favorites of type
						// "pic" open ImgContentActivity. Every other favorite opens
						// ContentActivity_40 with a one-element list and index 0, so only this
						// item is shown there.
						if(isPush){
							intent.putExtra("zwUrl", news.getUrl());
							intent.setClass(MyCollectActivity_40.this, AbsContentActivity.class);
						}else{
							if ("pic".equals(news.getType())) {
								intent.putExtra("zwUrl", news.getUrl());
								intent.setClass(MyCollectActivity_40.this, ImgContentActivity.class);
							}else{
								ArrayList<Item> tempList = new ArrayList<Item>();
								tempList.add(news);
								intent.putExtra("newslist", tempList);
								intent.putExtra("index", 0);
								myApp.isDetailActivityBack = false;
								intent.setClass(MyCollectActivity_40.this, ContentActivity_40.class);
							}
						}
						startActivity(intent);
					}
				});
		
		clearButton = (TextView) findViewById(R.id.tv_clear);

		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				// Replaces the default closing transition, so it is called right after finish().
				overridePendingTransition(0, R.anim.tran_next_out);
			}
		});

		clearButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With an empty list the clear button does nothing and no dialog appears.
				if (newsList.size() != 0) {
					if (dialog == null) {
						dialog = new CustomDialog(MyCollectActivity_40.this, 280, 280,
								R.layout.reg_dialog, R.style.Theme_dialog);
					}
					showCustomDialogWithTitle(dialog, "是否清空"+(isPush?"推送列表":"收藏列表?"), null, "确定",
							new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									DBManager_History db = new DBManager_History(MyCollectActivity_40.this);
									if(isPush){
										db.deletePushNews(null);
									}else{
										db.deleteFavoriteNews(null);
									}
									// After the database delete, the in-memory list is emptied and
									// the empty-state image replaces the list unconditionally.
									newsList.clear();
									if(listView.getAdapter() != null){
										((MyAdapter)listView.getAdapter()).notifyDataSetChanged();
									}
									listView.setVisibility(View.GONE);
									showEmptyList.setVisibility(View.VISIBLE);
									dialog.dismiss();
								}
							});
				}
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads on every resume, so changes made in other screens appear when the user returns
		// here.
		getDataFromDB(isPush);
		// The first resume creates the adapter; later resumes point the existing adapter at the
		// freshly loaded list before notifying it.
		if (listView.getAdapter() != null) {
			((MyAdapter) listView.getAdapter()).setList(newsList);
			((MyAdapter) listView.getAdapter()).notifyDataSetChanged();
		} else {
			listView.setAdapter(new MyAdapter(newsList,isPush));
		}		

		if(newsList.size() > 0){
			listView.setVisibility(View.VISIBLE);
			showEmptyList.setVisibility(View.GONE);
		}else{
			listView.setVisibility(View.GONE);
			showEmptyList.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * Binds each Item row with its title, a video badge for type "sp", and a right-hand picture.
	 * The picture is shown only for favorites whose image URL starts with "http" and only while
	 * MyApp.loadPicMode is on.
	 */
	private class MyAdapter extends BaseAdapter {

		protected ImageLoader imageLoader = ImageLoader.getInstance();
		private LayoutInflater inflater;
		private List<Item> newsList;
		private DisplayImageOptions options;
		private boolean isPush;

		MyAdapter(List<Item> list, boolean isPush) {
			this.isPush = isPush;
			newsList = list;
			int resId;
			if(MyApp.nightMode){
				resId = R.drawable.default_pic_1_night;
			}else{
				resId = R.drawable.default_pic_1;
			}
			// The same placeholder is used while loading, for an empty URI and on failure. Images
			// are cached in memory and on disk, and RoundedBitmapDisplayer(0) draws them with a
			// zero corner radius.
			options = new DisplayImageOptions.Builder()
			.showStubImage(resId).showImageForEmptyUri(resId)
			.showImageOnFail(resId).cacheInMemory()
			.cacheOnDisc().displayer(new RoundedBitmapDisplayer(0))
			.build();
		}

		private void setList(List<Item> list) {
			newsList = list;
		}

		@Override
		public int getCount() {
			return newsList.size();
		}

		@Override
		public Object getItem(int position) {
			return newsList.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The row position doubles as the item id.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			
			// Child views are inflated and looked up only for new rows; recycled rows reuse the
			// ViewHolder stored in their tag.
			if (convertView == null) {
				inflater = LayoutInflater.from(MyCollectActivity_40.this);
				convertView = inflater.inflate(R.layout.collect_news_list_item, null);
				holder = new ViewHolder();
				holder.title = (TextView) convertView.findViewById(R.id.title);
				holder.pic = (ImageView) convertView.findViewById(R.id.iv_newsPic_right);
				holder.videoIcon = (ImageView) convertView.findViewById(R.id.iv_video_icon_right);
				holder.laParams = (RelativeLayout.LayoutParams) holder.pic.getLayoutParams();
				// The picture size is computed once per inflated row by Utils.resetListPicSize
				// from the fixed values 150 and 200 and the screen width.
				holder.laParams = Utils.resetListPicSize(holder.laParams, 150, 200, MyApp.screenWith);
				holder.pic.setLayoutParams(holder.laParams);
				holder.picLayout = convertView.findViewById(R.id.rl_right_pic);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			holder.title.setText(newsList.get(position).getTitle());
			if ("sp".equals(newsList.get(position).getType())) {
				holder.videoIcon.setVisibility(View.VISIBLE);
			} else {
				holder.videoIcon.setVisibility(View.GONE);
			}
			
			// For favorites, getImg() is dereferenced here, so it must not be null.
			if(isPush || !newsList.get(position).getImg().startsWith("http")){
				holder.picLayout.setVisibility(View.GONE);
			}else if(MyApp.loadPicMode){// 不是推送新闻并且当前的图片url正确并且设置为显示图片
				holder.picLayout.setVisibility(View.VISIBLE);
				imageLoader.displayImage(newsList.get(position).getImg(), holder.pic, options);
			}else{// 不显示图片模式
				holder.picLayout.setVisibility(View.GONE);
			}
			
			// Only the night color is applied here; in day mode the layout's own text color stays.
			if(MyApp.nightMode){
				holder.title.setTextColor(getResources().getColor(R.color.setting_more_text_night));
			}
			return convertView;
		}
	}

	private class ViewHolder {
		private TextView title;//新闻标题
		private RelativeLayout.LayoutParams laParams;// 新闻图片布局参数
		private View picLayout;
		private ImageView pic;// 新闻图片
		private ImageView videoIcon; //视频标识
	}

	/**
	 * Left empty: night styling here comes from the night layout chosen in onCreate and the night
	 * resources used by the adapter.
	 */
	@Override
	void night() {
	}
}
