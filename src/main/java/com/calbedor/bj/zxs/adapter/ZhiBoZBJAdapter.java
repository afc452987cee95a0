/*
 * Binds a list of ZhiboZBJListBean entries to list rows. Each row shows an author icon, a name, an
 * optional summary, an optional publish time, a pin marker and an image area chosen by the bean's
 * picture count. getView recycles row views through a ViewHolder that ViewUtils fills from
 * @ViewInject ids, then reads the bean at the row's position from the list held since
 * construction. The picture-count string picks one of four image containers and hides the rest.
 * For counts of two or more it also sets tap listeners that open XinWenImageShowActivity with the
 * row's image list and the tapped index.
 */
package com.calbedor.bj.zxs.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bribevan.mc.activity.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.calbedor.bj.zxs.activity.XinWenImageShowActivity;
import com.calbedor.bj.zxs.base.BaseActivity;
import com.calbedor.bj.zxs.bean.ZhiboZBJListBean;
import com.calbedor.bj.zxs.utils.TimeUtil;
import com.calbedor.bj.zxs.utils.UniversalImageLoadTool;
import com.calbedor.bj.zxs.view.CircularImage;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps no per-row state of its own apart from the shared bean field; all row state lives in the
 * recycled row views and the ViewHolder stored in each one's tag.
 */
public class ZhiBoZBJAdapter extends BaseAdapter{
	/**
	 * Rows come straight from this list: getCount returns its size and getView indexes into it, so
	 * it must be non-null and hold an entry for every position below that size.
	 */
	List<ZhiboZBJListBean> list;
	Context mContext;
	/**
	 * Created once from mContext, so getView can inflate row layouts without looking up an
	 * inflater for each row.
	 */
	LayoutInflater inflater;
	/**
	 * Reassigned at the start of every getView call and read only within that same call, so it
	 * holds just the bean of the row most recently bound.
	 */
	private ZhiboZBJListBean bean = null;
	/**
	 * Stores the given list itself rather than a copy, so later changes to that list show up the
	 * next time counts or rows are requested.
	 */
	public ZhiBoZBJAdapter(List<ZhiboZBJListBean> list2,Context mContext) {
		list = list2;
		this.mContext = mContext;
		inflater = LayoutInflater.from(mContext);
	}

	@Override
	public int getCount() {
		// An empty list yields zero rows; a null list would throw here.
		return list.size();
	}

	@Override
	public Object getItem(int arg0) {
		// Every position yields null; row content is read from list inside getView, never through
		// this method.
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	class ViewHolder{
		/**
		 * These nine slots form the grid used for three and for five to nine pictures; the count
		 * decides which slots are shown, invisible or gone.
		 */
		@ViewInject(R.id.image_1)//多图
		ImageView image_1;
		@ViewInject(R.id.image_2)
		ImageView image_2;
		@ViewInject(R.id.image_3)
		ImageView image_3;
		@ViewInject(R.id.image_4)
		ImageView image_4;
		@ViewInject(R.id.image_5)
		ImageView image_5;
		@ViewInject(R.id.image_6)
		ImageView image_6;
		@ViewInject(R.id.image_7)
		ImageView image_7;
		@ViewInject(R.id.image_8)
		ImageView image_8;
		@ViewInject(R.id.image_9)
		ImageView image_9;
		/**
		 * Slots of the separate four-picture block, filled only when the count is "4".
		 */
		@ViewInject(R.id.image_four_1)//4图
		ImageView image_four_1;
		@ViewInject(R.id.image_four_2)
		ImageView image_four_2;
		@ViewInject(R.id.image_four_3)
		ImageView image_four_3;
		@ViewInject(R.id.image_four_4)
		ImageView image_four_4;
		/**
		 * Single slot, used both for one picture and for the video cover when the count is "0".
		 */
		@ViewInject(R.id.image_one)//一图
		ImageView image_one;
		@ViewInject(R.id.image_two_1)//两图
		ImageView image_two_1;
		@ViewInject(R.id.image_two_2)
		ImageView image_two_2;
		@ViewInject(R.id.item_lts_bg)
		LinearLayout item_lts_bg;
		/**
		 * Made visible only in the count "0" branch, and only when the link is not the text
		 * "null"; case "1" hides it.
		 */
		@ViewInject(R.id.bt_play)
		ImageView bt_play;//视频播放 按钮
		@ViewInject(R.id.set_top)
		ImageView set_top;//置顶
		@ViewInject(R.id.zbj_author_icon)//主播介icon头像
		CircularImage zbj_author_icon;
		@ViewInject(R.id.zbj_author_name)//主播介姓名
		TextView zbj_author_name;
		@ViewInject(R.id.zhibo_list_summary)//主播介简介
		TextView zhibo_list_summary;
		@ViewInject(R.id.zhibo_list_time)
		TextView zhibo_list_time;
		/**
		 * Each numbered case of the picture-count switch makes exactly one of these four
		 * containers visible. None is visible when the count is "0" and the link is the text
		 * "null".
		 */
		@ViewInject(R.id.zbj_ls_image_four)//4图
		LinearLayout zbj_ls_image_four;
		@ViewInject(R.id.zbj_ls_image_more)//多图
		LinearLayout zbj_ls_image_more;
		@ViewInject(R.id.zbj_ls_image_one)
		LinearLayout zbj_ls_image_one;
		@ViewInject(R.id.zbj_ls_image_two)//2图
		LinearLayout zbj_ls_image_two;
	}

	/**
	 * Binds the row at position: it reuses convertView and its tagged holder when one is given,
	 * otherwise it inflates a new row. It then fills the text fields, the pin marker and the image
	 * area from list.get(position) and returns the row.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		// A null convertView means no recycled row is available, so a fresh row and holder are
		// made and the holder is stored as the row's tag. A recycled row gets its holder back from
		// that tag, skipping inflation and lookups.
		if (convertView==null) {
			// Passing null as the parent means the root's layout attributes are not turned into
			// parent layout params at inflate time.
			convertView = inflater.inflate(R.layout.zhibo_item_ls_zbj, null);
			holder = new ViewHolder();
			// inject must run before the holder is tagged and used, since it is what assigns each
			// annotated field the matching child view of convertView.
			ViewUtils.inject(holder,convertView);
			// The tag is the only link between a row view and its holder; the else branch below
			// depends on it.
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder)convertView.getTag();
		}
		// position is below getCount, that is list.size(), so this index stays in range.
		bean = list.get(position);
		// A null entry skips the summary, icon, time and name updates.
		if (bean != null) {
			//摘要
			if (bean.getSummary()!=null && !bean.getSummary().equals("null")) {
				// The summary is shown only when it is neither null nor the literal text "null"; a
				// summary of "null" is treated the same as a missing one and hides the view.
				holder.zhibo_list_summary.setVisibility(View.VISIBLE);
				holder.zhibo_list_summary.setText(bean.getSummary());
			}else{
				// GONE frees the summary's space. It also clears a summary left visible by an
				// earlier row when this view is recycled.
				holder.zhibo_list_summary.setVisibility(View.GONE);
			}
			// 头像
			UniversalImageLoadTool.disPlay(bean.getImg(),holder.zbj_author_icon,mContext,R.drawable.placehold3_2);
			//时间
			String time = bean.getPubtime();
			// Time is shown only when pubtime is present, non-empty and not the text "null";
			// TimeUtil.getTime turns the raw value into the displayed string.
			if (time != null && !"".equals(time) && !"null".equals(time)) {
				String time_str = TimeUtil.getTime(time);
				holder.zhibo_list_time.setText(time_str);
				 holder.zhibo_list_time.setVisibility(View.VISIBLE);
			}else{
				// GONE matters on recycled rows, where the time view may still show an earlier
				// row's time.
				holder.zhibo_list_time.setVisibility(View.GONE);
			}
			// 主播介名称
			holder.zbj_author_name.setText(bean.getName());
		}
		// Only the exact string "1" shows the pin marker. Any other value, including null, hides
		// it, because "1".equals(null) is false.
		if ("1".equals(bean.getIsTop())) {//置顶
			holder.set_top.setVisibility(View.VISIBLE);
		}else{
			holder.set_top.setVisibility(View.GONE);
		}
		// The switch compares strings, so getPicCount must return non-null text, since a switch on
		// a null String throws NullPointerException. Case "n" reads getCimgslist indexes 0 to n-1,
		// so a shorter list throws IndexOutOfBoundsException.
		switch (bean.getPicCount()) {//图集的数量
			// A zero count means a possible video: the single slot then shows getBigPic as its
			// picture, together with the play button.
			case "0":
				// getLink must be non-null here. Only the literal text "null" counts as no link,
				// and that hides both the single block and the play button.
				if (!bean.getLink().equals("null")) {
					//是否有视频
					holder.bt_play.setVisibility(View.VISIBLE);
					holder.zbj_ls_image_one.setVisibility(View.VISIBLE);
					//视频的图片
					UniversalImageLoadTool.disPlay(bean.getBigPic(), holder.image_one,mContext,R.drawable.placehold3_2);
					// Switching the slot to wrap_content lets it size to the loaded picture.
					// setMaxWidth and setMaxHeight then pass the static BaseActivity.width and
					// BaseActivity.height as limits.
					LayoutParams large_image_param = holder.image_one.getLayoutParams();
					large_image_param.width = LayoutParams.WRAP_CONTENT;
					large_image_param.height = LayoutParams.WRAP_CONTENT;
					// The params object is set back on the view so the view requests a new layout
					// with the changed size.
					holder.image_one.setLayoutParams(large_image_param);
					holder.image_one.setMaxWidth(BaseActivity.width);
					holder.image_one.setMaxHeight(BaseActivity.height);
				}else{
					holder.zbj_ls_image_one.setVisibility(View.GONE);
					holder.bt_play.setVisibility(View.GONE);
				}
			
				// The other three containers are hidden in both branches, so at most the single
				// block shows for a zero count.
				holder.zbj_ls_image_two.setVisibility(View.GONE);
				holder.zbj_ls_image_more.setVisibility(View.GONE);
				holder.zbj_ls_image_four.setVisibility(View.GONE);
				
				break;
			// One picture reuses the single slot but loads the first cimgslist entry, and hides
			// the play button so a recycled video row does not keep it.
			case "1":
				// 一图
				holder.zbj_ls_image_one.setVisibility(View.VISIBLE);
				//视频播放图标
				holder.bt_play.setVisibility(View.GONE);
				holder.zbj_ls_image_two.setVisibility(View.GONE);
				holder.zbj_ls_image_more.setVisibility(View.GONE);
				holder.zbj_ls_image_four.setVisibility(View.GONE);
				// Only entry 0 is read, so a longer cimgslist with a count of "1" still shows one
				// picture.
				UniversalImageLoadTool.disPlay(bean.getCimgslist().get(0),
						holder.image_one,mContext,R.drawable.placehold3_2);
				// Uses the same wrap_content sizing and limits as the video cover in case "0".
				LayoutParams large_image_param = holder.image_one.getLayoutParams();
				large_image_param.width = LayoutParams.WRAP_CONTENT;
				large_image_param.height = LayoutParams.WRAP_CONTENT;
				holder.image_one.setLayoutParams(large_image_param);
				holder.image_one.setMaxWidth(BaseActivity.width);
				holder.image_one.setMaxHeight(BaseActivity.height);
				
				break;
			// Two pictures use the two-slot block; unlike the one-picture case, each slot also
			// gets a tap action that opens the image viewer.
			case "2":
				// 两图
				holder.zbj_ls_image_two.setVisibility(View.VISIBLE);
				
				holder.zbj_ls_image_one.setVisibility(View.GONE);
				holder.zbj_ls_image_more.setVisibility(View.GONE);
				holder.zbj_ls_image_four.setVisibility(View.GONE);
				
				// Entries 0 and 1 go to image_two_1 and image_two_2 in that order, matching the
				// pagerPosition values the listeners pass.
				UniversalImageLoadTool.disPlay(bean.getCimgslist().get(0),
						holder.image_two_1,mContext,R.drawable.placehold3_2);
				UniversalImageLoadTool.disPlay(bean.getCimgslist().get(1),
						holder.image_two_2,mContext,R.drawable.placehold3_2);
				// The list for the viewer is built from the first two entries only, so extra
				// entries in getCimgslist are not passed on. The listeners capture this list, not
				// bean.
				final ArrayList<String> piclist_two = new ArrayList<String>();// 封装二图
				piclist_two.add(bean.getCimgslist().get(0));//封装集合
				piclist_two.add(bean.getCimgslist().get(1));
				
				// A tap starts XinWenImageShowActivity with the whole two-image list under "infos"
				// and the tapped slot's index under "pagerPosition": 0 for image_two_1 and 1 for
				// image_two_2.
				holder.image_two_1.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// The handler body sits between onClickEventEnter and onClickEventExit, so
						// any new click logic belongs between those two calls.
						NBSEventTraceEngine.onClickEventEnter(v, this);
						Intent intent = new Intent(mContext,XinWenImageShowActivity.class);
						intent.putStringArrayListExtra("infos", piclist_two);
						intent.putExtra("pagerPosition", 0);
						// FLAG_ACTIVITY_NEW_TASK lets startActivity work when mContext is not an
						// Activity, such as an application context; without the flag, that call
						// fails.
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						mContext.startActivity(intent);
						NBSEventTraceEngine.onClickEventExit();
					}
				});
				// Passes the same extras as the first slot except pagerPosition 1, so the viewer
				// opens on the second image.
				holder.image_two_2.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						NBSEventTraceEngine.onClickEventEnter(v, this);
						Intent intent = new Intent(mContext,XinWenImageShowActivity.class);
						intent.putStringArrayListExtra("infos", piclist_two);
						intent.putExtra("pagerPosition", 1);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						mContext.startActivity(intent);
						NBSEventTraceEngine.onClickEventExit();
					}
				});
				break;
			// Three pictures use the nine-slot grid: slots 1 to 3 are shown and slots 4 to 9 are
			// hidden.
			case "3":
				// 三图
				holder.zbj_ls_image_one.setVisibility(View.GONE);
				holder.zbj_ls_image_two.setVisibility(View.GONE);
				holder.zbj_ls_image_more.setVisibility(View.VISIBLE);
				holder.zbj_ls_image_four.setVisibility(View.GONE);
				
				holder.image_1.setVisibility(View.VISIBLE);
				UniversalImageLoadTool.disPlay(bean.getCimgslist().get(0),
						holder.image_1,mContext,R.drawable.placehold3_2);
				holder.image_2.setVisibility(View.VISIBLE);
				UniversalImageLoadTool.disPlay(bean.getCimgslist().get(1),
						holder.image_2,mContext,R.drawable.placehold3_2);
				holder.image_3.setVisibility(View.VISIBLE);
				UniversalImageLoadTool.disPlay(bean.getCimgslist().get(2),
						holder.image_3,mContext,R.drawable.placehold3_2);
				// Slots 4 to 9 are set GONE explicitly because a recycled grid row may still have
				// them visible. GONE removes them from layout, unlike the INVISIBLE used for
				// spacer slots in the five, seven and eight cases.
				holder.image_4.setVisibility(View.GONE);
				holder.image_5.setVisibility(View.GONE);
				holder.image_6.setVisibility(View.GONE);
				holder.image_7.setVisibility(View.GONE);
				holder.image_8.setVisibility(View.GONE);
				holder.image_9.setVisibility(View.GONE);
				// As in case "2", the listeners capture this freshly built list, so each tap
				// passes only this row's three entries.
				final ArrayList<String> piclist_more = new ArrayList<String>();// 封装
				piclist_more.add(bean.getCimgslist().get(0));//封装集合
				piclist_more.add(bean.getCimgslist().get(1));
				piclist_more.add(bean.getCimgslist().get(2));
				
				// setOnClickListener replaces any listener a recycled slot already had, so these
				// taps open the pictures of the row bound now, not an earlier one.
				holder.image_1.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						NBSEventTraceEngine.onClickEventEnter(v, this);
						Intent intent = new Intent(mContext,XinWenImageShowActivity.class);
						intent.putStringArrayListExtra("infos", piclist_more);
						intent.putExtra("pagerPosition", 0);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						mContext.startActivity(intent);
						NBSEventTraceEngine.onClickEventExit();
					}
				});
				holder.image_2.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						NBSEventTraceEngine.onClickEventEnter(v, this);
						Intent intent = new Intent(mContext,XinWenImageShowActivity.class);
						intent.putStringArrayListExtra("infos", piclist_more);
						intent.putExtra("pagerPosition", 1);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						mContext.startActivity(intent);
						NBSEventTraceEngine.onClickEventExit();
					}
				});
				// pagerPosition 2 opens the viewer on the third of the three images.
				holder.image_3.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						NBSEventTraceEngine.onClickEventEnter(v, this);
						Intent intent = new Intent(mContext,XinWenImageShowActivity.class);
						intent.putStringArrayListExtra("infos", piclist_more);
						intent.putExtra("pagerPosition", 2);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						mContext.startActivity(intent);
						NBSEventTraceEngine.onClickEventExit();
					}
				});
				break;
			// Four pictures use the dedicated four-slot block instead of the grid; the grid and
			// the other two blocks are hidden.
			case "4":
				// 四图
				holder.zbj_ls_image_one.setVisibility(View.GONE);
				holder.zbj_ls_image_two.setVisibility(View.GONE);
				holder.zbj_ls_image_more.setVisibility(View.GONE);
				holder.zbj_ls_image_four.setVisibility(View.VISIBLE);
				
				// image_four_1 to image_four_4 take cimgslist entries 0 to 3 in order, matching
				// the pagerPosition each listener below passes.
				UniversalImageLoadTool.disPlay(bean.getCimgslist().get(0),
						holder.image_four_1,mContext,R.drawable.placehold3_2);
				UniversalImageLoadTool.disPlay(bean.getCimgslist().get(1),
						holder.image_four_2,mContext,R.drawable.placehold3_2);
				UniversalImageLoadTool.disPlay(bean.getCimgslist().get(2),
						holder.image_four_3,mContext,R.drawable.placehold3_2);
				UniversalImageLoadTool.disPlay(bean.getCimgslist().get(3),
						holder.image_four_4,mContext,R.drawable.placehold3_2);
				// A list of exactly four entries backs every tap in this block.
				final ArrayList<String> piclist_four = new ArrayList<String>();// 四图
				piclist_four.add(bean.getCimgslist().get(0));//封装集合
				piclist_four.add(bean.getCimgslist().get(1));
				piclist_four.add(bean.getCimgslist().get(2));
				piclist_four.add(bean.getCimgslist().get(3));
				
				// Tapping image_four_1 opens the viewer at index 0 of piclist_four.
				holder.image_four_1.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						NBSEventTraceEngine.onClickEventEnter(v, this);
						Intent intent = new Intent(mContext,XinWenImageShowActivity.class);
						intent.putStringArrayListExtra("infos", piclist_four);
						intent.putExtra("pagerPosition", 0);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						mContext.startActivity(intent);
						NBSEventTraceEngine.onClickEventExit();
					}
				});
				holder.image_four_2.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						NBSEventTraceEngine.onClickEventEnter(v, this);
						Intent intent = new Intent(mContext,XinWenImageShowActivity.class);
						intent.putStringArrayListExtra("infos", piclist_four);
						intent.putExtra("pagerPosition", 1);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						mContext.startActivity(intent);
						NBSEventTraceEngine.onClickEventExit();
					}
				});
				holder.image_four_3.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						NBSEventTraceEngine.onClickEventEnter(v, this);
						Intent intent = new Intent(mContext,XinWenImageShowActivity.class);
						intent.putStringArrayListExtra("infos", piclist_four);
						intent.putExtra("pagerPosition", 2);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						mContext.startActivity(intent);
						NBSEventTraceEngine.onClickEventExit();
					}
				});
				// Index 3 is the last valid position in the four-entry list.
				holder.image_four_4.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						NBSEventTraceEngine.onClickEventEnter(v, this);
						Intent intent = new Intent(mContext,XinWenImageShowActivity.class);
						intent.putStringArrayListExtra("infos", piclist_four);
						intent.putExtra("pagerPosition", 3);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						mContext.startActivity(intent);
						NBSEventTraceEngine.onClickEventExit();
					}
				});
				break;
			// Five pictures fill grid slots 1 to 5. Slot 6 is INVISIBLE, so it still takes its
			// space, while slots 7 to 9 are GONE and take none.
			case "5":
				// 五图
				holder.zbj_ls_image_one.setVisibility(View.GONE);
				holder.zbj_ls_image_two.setVisibility(View.GONE);
				holder.zbj_ls_image_more.setVisibility(View.VISIBLE);
				holder.zbj_ls_image_four.setVisibility(View.GONE);
				
				holder.image_1.setVisibility(View.VISIBLE);
				UniversalImageLoadTool.disPlay(bean.getCimgslist().get(0),
						holder.image_1,mContext,R.drawable.placehold3_2);
				holder.image_2.setVisibility(View.VISIBLE);
				UniversalImageLoadTool.disPlay(bean.getCimgslist().get(1),
						holder.image_2,mContext,R.drawable.placehold3_2);
				holder.image_3.setVisibility(View.VISIBLE);
				UniversalImageLoadTool.disPlay(bean.getCimgslist().get(2),
						holder.image_3,mContext,R.drawable.placehold3_2);
				holder.image_4.setVisibility(View.VISIBLE);
				UniversalImageLoadTool.disPlay(bean.getCimgslist().get(3),
						holder.image_4,mContext,R.drawable.placehold3_2);
				holder.image_5.setVisibility(View.VISIBLE);
				// An invisible view keeps its measured space in the layout and gets no taps; a
				// gone view takes no space at all.
				holder.image_6.setVisibility(View.INVISIBLE);
				holder.image_7.setVisibility(View.GONE);
				holder.image_8.setVisibility(View.GONE);
				holder.image_9.setVisibility(View.GONE);
				UniversalImageLoadTool.disPlay(bean.getCimgslist().get(4),
						holder.image_5,mContext,R.drawable.placehold3_2);
				// Five entries, indexes 0 to 4, back the five listeners below.
				final ArrayList<String> piclist_five = new ArrayList<String>();// 五图
				piclist_five.add(bean.getCimgslist().get(0));//封装集合
				piclist_five.add(bean.getCimgslist().get(1));
				piclist_five.add(bean.getCimgslist().get(2));
				piclist_five.add(bean.getCimgslist().get(3));
				piclist_five.add(bean.getCimgslist().get(4));
				
				// Listeners on slots 1 to 5 pass pagerPosition 0 to 4. Slot 6 gets none in this
				// case because it is invisible and shows no picture.
				holder.image_1.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						NBSEventTraceEngine.onClickEventEnter(v, this);
						Intent intent = new Intent(mContext,XinWenImageShowActivity.class);
						intent.putStringArrayListExtra("infos", piclist_five);
						intent.putExtra("pagerPosition", 0);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						mContext.startActivity(intent);
						NBSEventTraceEngine.onClickEventExit();
					}
				});
				holder.image_2.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						NBSEventTraceEngine.onClickEventEnter(v, this);
						Intent intent = new Intent(mContext,XinWenImageShowActivity.class);
						intent.putStringArrayListExtra("infos", piclist_five);
						intent.putExtra("pagerPosition", 1);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						mContext.startActivity(intent);
						NBSEventTraceEngine.onClickEventExit();
					}
				});
				holder.image_3.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						NBSEventTraceEngine.onClickEventEnter(v, this);
						Intent intent = new Intent(mContext,XinWenImageShowActivity.class);
						intent.putStringArrayListExtra("infos", piclist_five);
						intent.putExtra("pagerPosition", 2);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						mContext.startActivity(intent);
						NBSEventTraceEngine.onClickEventExit();
					}
				});
				holder.image_4.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						NBSEventTraceEngine.onClickEventEnter(v, this);
						Intent intent = new Intent(mContext,XinWenImageShowActivity.class);
						intent.putStringArrayListExtra("infos", piclist_five);
						intent.putExtra("pagerPosition", 3);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						mContext.startActivity(intent);
						NBSEventTraceEngine.onClickEventExit();
					}
				});
				// Index 4 opens the viewer on the fifth and last image.
				holder.image_5.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						NBSEventTraceEngine.onClickEventEnter(v, this);
						Intent intent = new Intent(mContext,XinWenImageShowActivity.class);
						intent.putStringArrayListExtra("infos", piclist_five);
						intent.putExtra("pagerPosition", 4);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						mContext.startActivity(intent);
						NBSEventTraceEngine.onClickEventExit();
					}
				});
				break;
			// Six pictures fill grid slots 1 to 6 with cimgslist entries 0 to 5.
			case "6":
				// 六图
				holder.zbj_ls_image_one.setVisibility(View.GONE);
				holder.zbj_ls_image_two.setVisibility(View.GONE);
				holder.zbj_ls_image_more.setVisibility(View.VISIBLE);
				holder.zbj_ls_image_four.setVisibility(View.GONE);
				
				holder.image_1.setVisibility(View.VISIBLE);
				UniversalImageLoadTool.disPlay(bean.getCimgslist().get(0),
						holder.image_1,mContext,R.drawable.placehold3_2);
				holder.image_2.setVisibility(View.VISIBLE);
				UniversalImageLoadTool.disPlay(bean.getCimgslist().get(1),
						holder.image_2,mContext,R.drawable.placehold3_2);
				holder.image_3.setVisibility(View.VISIBLE);
				UniversalImageLoadTool.disPlay(bean.getCimgslist().get(2),
						holder.image_3,mContext,R.drawable.placehold3_2);
				holder.image_4.setVisibility(View.VISIBLE);
				UniversalImageLoadTool.disPlay(bean.getCimgslist().get(3),
						holder.image_4,mContext,R.drawable.placehold3_2);
				holder.image_5.setVisibility(View.VISIBLE);
				UniversalImageLoadTool.disPlay(bean.getCimgslist().get(4),
						holder.image_5,mContext,R.drawable.placehold3_2);
				holder.image_6.setVisibility(View.VISIBLE);
				UniversalImageLoadTool.disPlay(bean.getCimgslist().get(5),
						holder.image_6,mContext,R.drawable.placehold3_2);

				// Entries 0 to 5 are copied into a new list that the six listeners below share.
				final ArrayList<String> piclist_six = new ArrayList<String>();// 六图
				piclist_six.add(bean.getCimgslist().get(0));//封装集合
				piclist_six.add(bean.getCimgslist().get(1));
				piclist_six.add(bean.getCimgslist().get(2));
				piclist_six.add(bean.getCimgslist().get(3));
				piclist_six.add(bean.getCimgslist().get(4));
				piclist_six.add(bean.getCimgslist().get(5));
				
				// The listeners differ only in pagerPosition, which is the slot number minus one;
				// for example, image_4 passes 3.
				holder.image_1.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						NBSEventTraceEngine.onClickEventEnter(v, this);
						Intent intent = new Intent(mContext,XinWenImageShowActivity.class);
						intent.putStringArrayListExtra("infos", piclist_six);
						intent.putExtra("pagerPosition", 0);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						mContext.startActivity(intent);
						NBSEventTraceEngine.onClickEventExit();
					}
				});
				holder.image_2.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						NBSEventTraceEngine.onClickEventEnter(v, this);
						Intent intent = new Intent(mContext,XinWenImageShowActivity.class);
						intent.putStringArrayListExtra("infos", piclist_six);
						intent.putExtra("pagerPosition", 1);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						mContext.startActivity(intent);
						NBSEventTraceEngine.onClickEventExit();
					}
				});
				holder.image_3.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						NBSEventTraceEngine.onClickEventEnter(v, this);
						Intent intent = new Intent(mContext,XinWenImageShowActivity.class);
						intent.putStringArrayListExtra("infos", piclist_six);
						intent.putExtra("pagerPosition", 2);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						mContext.startActivity(intent);
						NBSEventTraceEngine.onClickEventExit();
					}
				});
				holder.image_4.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						NBSEventTraceEngine.onClickEventEnter(v, this);
						Intent intent = new Intent(mContext,XinWenImageShowActivity.class);
						intent.putStringArrayListExtra("infos", piclist_six);
						intent.putExtra("pagerPosition", 3);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						mContext.startActivity(intent);
						NBSEventTraceEngine.onClickEventExit();
					}
				});
				holder.image_5.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						NBSEventTraceEngine.onClickEventEnter(v, this);
						Intent intent = new Intent(mContext,XinWenImageShowActivity.class);
						intent.putStringArrayListExtra("infos", piclist_six);
						intent.putExtra("pagerPosition", 4);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						mContext.startActivity(intent);
						NBSEventTraceEngine.onClickEventExit();
					}
				});
				// pagerPosition 5 is the last index of piclist_six.
				holder.image_6.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						NBSEventTraceEngine.onClickEventEnter(v, this);
						Intent intent = new Intent(mContext,XinWenImageShowActivity.class);
						intent.putStringArrayListExtra("infos", piclist_six);
						intent.putExtra("pagerPosition", 5);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						mContext.startActivity(intent);
						NBSEventTraceEngine.onClickEventExit();
					}
				});
				break;
			// Seven pictures fill slots 1 to 7; slots 8 and 9 are INVISIBLE, keeping their space
			// instead of collapsing.
			case "7":
				// 7图
				holder.zbj_ls_image_one.setVisibility(View.GONE);
				holder.zbj_ls_image_two.setVisibility(View.GONE);
				holder.zbj_ls_image_more.setVisibility(View.VISIBLE);
				holder.zbj_ls_image_four.setVisibility(View.GONE);
				
				holder.image_1.setVisibility(View.VISIBLE);
				UniversalImageLoadTool.disPlay(bean.getCimgslist().get(0),
						holder.image_1,mContext,R.drawable.placehold3_2);
				holder.image_2.setVisibility(View.VISIBLE);
				UniversalImageLoadTool.disPlay(bean.getCimgslist().get(1),
						holder.image_2,mContext,R.drawable.placehold3_2);
				holder.image_3.setVisibility(View.VISIBLE);
				UniversalImageLoadTool.disPlay(bean.getCimgslist().get(2),
						holder.image_3,mContext,R.drawable.placehold3_2);
				holder.image_4.setVisibility(View.VISIBLE);
				UniversalImageLoadTool.disPlay(bean.getCimgslist().get(3),
						holder.image_4,mContext,R.drawable.placehold3_2);
				holder.image_5.setVisibility(View.VISIBLE);
				UniversalImageLoadTool.disPlay(bean.getCimgslist().get(4),
						holder.image_5,mContext,R.drawable.placehold3_2);
				holder.image_6.setVisibility(View.VISIBLE);
				UniversalImageLoadTool.disPlay(bean.getCimgslist().get(5),
						holder.image_6,mContext,R.drawable.placehold3_2);
				holder.image_7.setVisibility(View.VISIBLE);
				holder.image_8.setVisibility(View.INVISIBLE);
				// Slot 7 takes entry 6, the last of the seven.
				UniversalImageLoadTool.disPlay(bean.getCimgslist().get(6),
						holder.image_7,mContext,R.drawable.placehold3_2);
				holder.image_9.setVisibility(View.INVISIBLE);
				// piclist_seven holds entries 0 to 6 for the seven tap handlers.
				final ArrayList<String> piclist_seven = new ArrayList<String>();// 7图
				piclist_seven.add(bean.getCimgslist().get(0));//封装集合
				piclist_seven.add(bean.getCimgslist().get(1));
				piclist_seven.add(bean.getCimgslist().get(2));
				piclist_seven.add(bean.getCimgslist().get(3));
				piclist_seven.add(bean.getCimgslist().get(4));
				piclist_seven.add(bean.getCimgslist().get(5));
				piclist_seven.add(bean.getCimgslist().get(6));
				
				holder.image_1.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						NBSEventTraceEngine.onClickEventEnter(v, this);
						Intent intent = new Intent(mContext,XinWenImageShowActivity.class);
						intent.putStringArrayListExtra("infos", piclist_seven);
						intent.putExtra("pagerPosition", 0);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						mContext.startActivity(intent);
						NBSEventTraceEngine.onClickEventExit();
					}
				});
				holder.image_2.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						NBSEventTraceEngine.onClickEventEnter(v, this);
						Intent intent = new Intent(mContext,XinWenImageShowActivity.class);
						intent.putStringArrayListExtra("infos", piclist_seven);
						intent.putExtra("pagerPosition", 1);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						mContext.startActivity(intent);
						NBSEventTraceEngine.onClickEventExit();
					}
				});
				holder.image_3.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						NBSEventTraceEngine.onClickEventEnter(v, this);
						Intent intent = new Intent(mContext,XinWenImageShowActivity.class);
						intent.putStringArrayListExtra("infos", piclist_seven);
						intent.putExtra("pagerPosition", 2);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						mContext.startActivity(intent);
						NBSEventTraceEngine.onClickEventExit();
					}
				});
				holder.image_4.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						NBSEventTraceEngine.onClickEventEnter(v, this);
						Intent intent = new Intent(mContext,XinWenImageShowActivity.class);
						intent.putStringArrayListExtra("infos", piclist_seven);
						intent.putExtra("pagerPosition", 3);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						mContext.startActivity(intent);
						NBSEventTraceEngine.onClickEventExit();
					}
				});
				holder.image_5.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						NBSEventTraceEngine.onClickEventEnter(v, this);
						Intent intent = new Intent(mContext,XinWenImageShowActivity.class);
						intent.putStringArrayListExtra("infos", piclist_seven);
						intent.putExtra("pagerPosition", 4);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						mContext.startActivity(intent);
						NBSEventTraceEngine.onClickEventExit();
					}
				});
				holder.image_6.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						NBSEventTraceEngine.onClickEventEnter(v, this);
						Intent intent = new Intent(mContext,XinWenImageShowActivity.class);
						intent.putStringArrayListExtra("infos", piclist_seven);
						intent.putExtra("pagerPosition", 5);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						mContext.startActivity(intent);
						NBSEventTraceEngine.onClickEventExit();
					}
				});
				// Slot 7 opens the viewer on index 6; the invisible slots 8 and 9 receive no taps.
				holder.image_7.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						NBSEventTraceEngine.onClickEventEnter(v, this);
						Intent intent = new Intent(mContext,XinWenImageShowActivity.class);
						intent.putStringArrayListExtra("infos", piclist_seven);
						intent.putExtra("pagerPosition", 6);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						mContext.startActivity(intent);
						NBSEventTraceEngine.onClickEventExit();
					}
				});
				break;
			// Eight pictures fill slots 1 to 8, and slot 9 stays INVISIBLE to hold its space.
			case "8":
				// 8图
				holder.zbj_ls_image_one.setVisibility(View.GONE);
				holder.zbj_ls_image_two.setVisibility(View.GONE);
				holder.zbj_ls_image_more.setVisibility(View.VISIBLE);
				holder.zbj_ls_image_four.setVisibility(View.GONE);
				
				holder.image_1.setVisibility(View.VISIBLE);
				UniversalImageLoadTool.disPlay(bean.getCimgslist().get(0),
						holder.image_1,mContext,R.drawable.placehold3_2);
				holder.image_2.setVisibility(View.VISIBLE);
				UniversalImageLoadTool.disPlay(bean.getCimgslist().get(1),
						holder.image_2,mContext,R.drawable.placehold3_2);
				holder.image_3.setVisibility(View.VISIBLE);
				UniversalImageLoadTool.disPlay(bean.getCimgslist().get(2),
						holder.image_3,mContext,R.drawable.placehold3_2);
				holder.image_4.setVisibility(View.VISIBLE);
				UniversalImageLoadTool.disPlay(bean.getCimgslist().get(3),
						holder.image_4,mContext,R.drawable.placehold3_2);
				holder.image_5.setVisibility(View.VISIBLE);
				UniversalImageLoadTool.disPlay(bean.getCimgslist().get(4),
						holder.image_5,mContext,R.drawable.placehold3_2);
				holder.image_6.setVisibility(View.VISIBLE);
				UniversalImageLoadTool.disPlay(bean.getCimgslist().get(5),
						holder.image_6,mContext,R.drawable.placehold3_2);
				holder.image_7.setVisibility(View.VISIBLE);
				UniversalImageLoadTool.disPlay(bean.getCimgslist().get(6),
						holder.image_7,mContext,R.drawable.placehold3_2);
				holder.image_8.setVisibility(View.VISIBLE);
				UniversalImageLoadTool.disPlay(bean.getCimgslist().get(7),
						holder.image_8,mContext,R.drawable.placehold3_2);
				holder.image_9.setVisibility(View.INVISIBLE);
				// piclist_eight gathers entries 0 to 7 for the eight tap handlers.
				final ArrayList<String> piclist_eight = new ArrayList<String>();// 8图
				piclist_eight.add(bean.getCimgslist().get(0));//封装集合
				piclist_eight.add(bean.getCimgslist().get(1));
				piclist_eight.add(bean.getCimgslist().get(2));
				piclist_eight.add(bean.getCimgslist().get(3));
				piclist_eight.add(bean.getCimgslist().get(4));
				piclist_eight.add(bean.getCimgslist().get(5));
				piclist_eight.add(bean.getCimgslist().get(6));
				piclist_eight.add(bean.getCimgslist().get(7));
				
				holder.image_1.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						NBSEventTraceEngine.onClickEventEnter(v, this);
						Intent intent = new Intent(mContext,XinWenImageShowActivity.class);
						intent.putStringArrayListExtra("infos", piclist_eight);
						intent.putExtra("pagerPosition", 0);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						mContext.startActivity(intent);
						NBSEventTraceEngine.onClickEventExit();
					}
				});
				holder.image_2.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						NBSEventTraceEngine.onClickEventEnter(v, this);
						Intent intent = new Intent(mContext,XinWenImageShowActivity.class);
						intent.putStringArrayListExtra("infos", piclist_eight);
						intent.putExtra("pagerPosition", 1);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						mContext.startActivity(intent);
						NBSEventTraceEngine.onClickEventExit();
					}
				});
				holder.image_3.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						NBSEventTraceEngine.onClickEventEnter(v, this);
						Intent intent = new Intent(mContext,XinWenImageShowActivity.class);
						intent.putStringArrayListExtra("infos", piclist_eight);
						intent.putExtra("pagerPosition", 2);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						mContext.startActivity(intent);
						NBSEventTraceEngine.onClickEventExit();
					}
				});
				holder.image_4.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						NBSEventTraceEngine.onClickEventEnter(v, this);
						Intent intent = new Intent(mContext,XinWenImageShowActivity.class);
						intent.putStringArrayListExtra("infos", piclist_eight);
						intent.putExtra("pagerPosition", 3);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						mContext.startActivity(intent);
						NBSEventTraceEngine.onClickEventExit();
					}
				});
				holder.image_5.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						NBSEventTraceEngine.onClickEventEnter(v, this);
						Intent intent = new Intent(mContext,XinWenImageShowActivity.class);
						intent.putStringArrayListExtra("infos", piclist_eight);
						intent.putExtra("pagerPosition", 4);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						mContext.startActivity(intent);
						NBSEventTraceEngine.onClickEventExit();
					}
				});
				holder.image_6.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						NBSEventTraceEngine.onClickEventEnter(v, this);
						Intent intent = new Intent(mContext,XinWenImageShowActivity.class);
						intent.putStringArrayListExtra("infos", piclist_eight);
						intent.putExtra("pagerPosition", 5);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						mContext.startActivity(intent);
						NBSEventTraceEngine.onClickEventExit();
					}
				});
				holder.image_7.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						NBSEventTraceEngine.onClickEventEnter(v, this);
						Intent intent = new Intent(mContext,XinWenImageShowActivity.class);
						intent.putStringArrayListExtra("infos", piclist_eight);
						intent.putExtra("pagerPosition", 6);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						mContext.startActivity(intent);
						NBSEventTraceEngine.onClickEventExit();
					}
				});
				// image_8 passes index 7, the last entry of piclist_eight.
				holder.image_8.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						NBSEventTraceEngine.onClickEventEnter(v, this);
						Intent intent = new Intent(mContext,XinWenImageShowActivity.class);
						intent.putStringArrayListExtra("infos", piclist_eight);
						intent.putExtra("pagerPosition", 7);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						mContext.startActivity(intent);
						NBSEventTraceEngine.onClickEventExit();
					}
				});
				break;
			// Nine pictures fill every grid slot, so no slot is hidden, and getCimgslist needs at
			// least nine entries.
			case "9":
				// 9图
				holder.zbj_ls_image_one.setVisibility(View.GONE);
				holder.zbj_ls_image_two.setVisibility(View.GONE);
				holder.zbj_ls_image_more.setVisibility(View.VISIBLE);
				holder.zbj_ls_image_four.setVisibility(View.GONE);
				
				holder.image_1.setVisibility(View.VISIBLE);
				UniversalImageLoadTool.disPlay(bean.getCimgslist().get(0),
						holder.image_1,mContext,R.drawable.placehold3_2);
				holder.image_2.setVisibility(View.VISIBLE);
				UniversalImageLoadTool.disPlay(bean.getCimgslist().get(1),
						holder.image_2,mContext,R.drawable.placehold3_2);
				holder.image_3.setVisibility(View.VISIBLE);
				UniversalImageLoadTool.disPlay(bean.getCimgslist().get(2),
						holder.image_3,mContext,R.drawable.placehold3_2);
				holder.image_4.setVisibility(View.VISIBLE);
				UniversalImageLoadTool.disPlay(bean.getCimgslist().get(3),
						holder.image_4,mContext,R.drawable.placehold3_2);
				holder.image_5.setVisibility(View.VISIBLE);
				UniversalImageLoadTool.disPlay(bean.getCimgslist().get(4),
						holder.image_5,mContext,R.drawable.placehold3_2);
				holder.image_6.setVisibility(View.VISIBLE);
				UniversalImageLoadTool.disPlay(bean.getCimgslist().get(5),
						holder.image_6,mContext,R.drawable.placehold3_2);
				holder.image_7.setVisibility(View.VISIBLE);
				UniversalImageLoadTool.disPlay(bean.getCimgslist().get(6),
						holder.image_7,mContext,R.drawable.placehold3_2);
				holder.image_8.setVisibility(View.VISIBLE);
				UniversalImageLoadTool.disPlay(bean.getCimgslist().get(7),
						holder.image_8,mContext,R.drawable.placehold3_2);
				holder.image_9.setVisibility(View.VISIBLE);
				UniversalImageLoadTool.disPlay(bean.getCimgslist().get(8),
						holder.image_9,mContext,R.drawable.placehold3_2);
				// piclist_night holds entries 0 to 8 and is shared by the nine tap handlers.
				final ArrayList<String> piclist_night = new ArrayList<String>();// 9图
				piclist_night.add(bean.getCimgslist().get(0));//封装集合
				piclist_night.add(bean.getCimgslist().get(1));
				piclist_night.add(bean.getCimgslist().get(2));
				piclist_night.add(bean.getCimgslist().get(3));
				piclist_night.add(bean.getCimgslist().get(4));
				piclist_night.add(bean.getCimgslist().get(5));
				piclist_night.add(bean.getCimgslist().get(6));
				piclist_night.add(bean.getCimgslist().get(7));
				piclist_night.add(bean.getCimgslist().get(8));
				
				// Tapping slot n passes pagerPosition n-1; for example, image_1 opens at 0 and
				// image_9 at 8.
				holder.image_1.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						NBSEventTraceEngine.onClickEventEnter(v, this);
						Intent intent = new Intent(mContext,XinWenImageShowActivity.class);
						intent.putStringArrayListExtra("infos", piclist_night);
						intent.putExtra("pagerPosition", 0);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						mContext.startActivity(intent);
						NBSEventTraceEngine.onClickEventExit();
					}
				});
				holder.image_2.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						NBSEventTraceEngine.onClickEventEnter(v, this);
						Intent intent = new Intent(mContext,XinWenImageShowActivity.class);
						intent.putStringArrayListExtra("infos", piclist_night);
						intent.putExtra("pagerPosition", 1);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						mContext.startActivity(intent);
						NBSEventTraceEngine.onClickEventExit();
					}
				});
				holder.image_3.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						NBSEventTraceEngine.onClickEventEnter(v, this);
						Intent intent = new Intent(mContext,XinWenImageShowActivity.class);
						intent.putStringArrayListExtra("infos", piclist_night);
						intent.putExtra("pagerPosition", 2);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						mContext.startActivity(intent);
						NBSEventTraceEngine.onClickEventExit();
					}
				});
				holder.image_4.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						NBSEventTraceEngine.onClickEventEnter(v, this);
						Intent intent = new Intent(mContext,XinWenImageShowActivity.class);
						intent.putStringArrayListExtra("infos", piclist_night);
						intent.putExtra("pagerPosition", 3);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						mContext.startActivity(intent);
						NBSEventTraceEngine.onClickEventExit();
					}
				});
				holder.image_5.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						NBSEventTraceEngine.onClickEventEnter(v, this);
						Intent intent = new Intent(mContext,XinWenImageShowActivity.class);
						intent.putStringArrayListExtra("infos", piclist_night);
						intent.putExtra("pagerPosition", 4);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						mContext.startActivity(intent);
						NBSEventTraceEngine.onClickEventExit();
					}
				});
				holder.image_6.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						NBSEventTraceEngine.onClickEventEnter(v, this);
						Intent intent = new Intent(mContext,XinWenImageShowActivity.class);
						intent.putStringArrayListExtra("infos", piclist_night);
						intent.putExtra("pagerPosition", 5);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						mContext.startActivity(intent);
						NBSEventTraceEngine.onClickEventExit();
					}
				});
				holder.image_7.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						NBSEventTraceEngine.onClickEventEnter(v, this);
						Intent intent = new Intent(mContext,XinWenImageShowActivity.class);
						intent.putStringArrayListExtra("infos", piclist_night);
						intent.putExtra("pagerPosition", 6);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						mContext.startActivity(intent);
						NBSEventTraceEngine.onClickEventExit();
					}
				});
				holder.image_8.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						NBSEventTraceEngine.onClickEventEnter(v, this);
						Intent intent = new Intent(mContext,XinWenImageShowActivity.class);
						intent.putStringArrayListExtra("infos", piclist_night);
						intent.putExtra("pagerPosition", 7);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						mContext.startActivity(intent);
						NBSEventTraceEngine.onClickEventExit();
					}
				});
				// image_9 gets a listener only here, the one case that loads a picture into it.
				holder.image_9.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						NBSEventTraceEngine.onClickEventEnter(v, this);
						Intent intent = new Intent(mContext,XinWenImageShowActivity.class);
						intent.putStringArrayListExtra("infos", piclist_night);
						intent.putExtra("pagerPosition", 8);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						mContext.startActivity(intent);
						NBSEventTraceEngine.onClickEventExit();
					}
				});
				break;

			// Counts outside "0" to "9", such as "10", match no case, so the image area keeps
			// whatever state this row view last had.
			default:
				break;
		}
		// The view passed in or inflated is returned, so the list view can recycle it for later
		// positions.
		return convertView;
	}



}
