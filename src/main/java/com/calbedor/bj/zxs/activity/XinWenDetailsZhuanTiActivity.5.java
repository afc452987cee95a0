package com.calbedor.bj.zxs.activity;
import android.content.Context;
import android.content.Intent;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jzvd.JZVideoPlayerStandard;
import com.api.entity.XinWenZhuanTiBean;
import com.api.entity.XinWenZhuanTiListBean;
import com.api.entity.XinWenZhuanTiListItemBean;
import com.bilibili.magicasakura.manage.SkinCompatManager;
import com.bribevan.mc.activity.R;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.base.BaseSwipeBackActivity;
import com.calbedor.bj.zxs.glide.GlideHelper;
import com.calbedor.bj.zxs.listener.SettingListener;
import com.calbedor.bj.zxs.listener.ShareCallback;
import com.calbedor.bj.zxs.utils.ReadRecordUtil;
import com.calbedor.bj.zxs.utils.RouterUtils;
import com.calbedor.bj.zxs.utils.ScreenUtil;
import com.calbedor.bj.zxs.utils.TimeUtil;
import com.calbedor.bj.zxs.view.CircleIndicator;
import com.calbedor.bj.zxs.view.LoopViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

//专题
@NBSInstrumented
public class XinWenDetailsZhuanTiActivity extends BaseSwipeBackActivity implements View.OnClickListener,ShareCallback,SettingListener {
    private String id;
    private String picture;
    /**
     * This must be set before rows are bound, since getChildView reads getIsShowButton from it
     * when binding the last row of the last group.
     */
    private XinWenZhuanTiBean ztBean;
    @ViewInject(R.id.zt_bg)
    private RelativeLayout zt_bg;
	private int currentPosition = 0;//当前正在播放视频的位置
	private int currentParentPosition = 0;//当前正在播放视频的所在哪条数据
	private int currentCount = 0;//当前正在播放视频是此条数据的第几个视频
    /**
     * Expandable list adapter for the topic page. groupBean holds the groups and childMap holds
     * each group's items keyed by group position; the last-row checks assume the keys run 0 to n-1
     * with one entry per group. The group's newstype picks the style for all its children, and
     * otherwise each child's classify and showType pick one.
     */
    private class MyExpandableAdapter extends BaseExpandableListAdapter {
		private Context mContext;
		private List<XinWenZhuanTiListBean> groupBean;
		private Map<Integer, List<XinWenZhuanTiListItemBean>> childMap;
		private int lines, p;
		/**
		 * This shadows the activity's id field; the all-news click handlers below read this one.
		 */
		private String id;

		@Override
		public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup parent) {
			ViewHolder holder = null;
			// Only a freshly inflated view gets a new holder and the fixed image sizes. A reused
			// view takes its holder from the tag, so anything set only here must not depend on the
			// row's data.
			if (view == null) {
				LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				view = inflater.inflate(R.layout.layout_my_child, null);
				holder = new ViewHolder();
                holder.all_textview = (TextView) view.findViewById(R.id.all_textview);
				holder.child_lin = (LinearLayout) view.findViewById(R.id.lin);
				//左图片右标题
				holder.item_left_layout = (LinearLayout) view.findViewById(R.id.item_left_image_layout);
				holder.left_title = (TextView) view.findViewById(R.id.left_title);
				holder.left_source = (TextView) view.findViewById(R.id.left_source);
				holder.left_image = (ImageView) view.findViewById(R.id.left_image);
				holder.left_time = (TextView) view.findViewById(R.id.left_time);
				holder.left_picCount = (TextView) view.findViewById(R.id.left_picCount);
				holder.zhibo_img = (ImageView) view.findViewById(R.id.left_zhibo);
				holder.sp_img = (ImageView) view.findViewById(R.id.button_play);
				holder.left_titleStyle = (ImageView) view.findViewById(R.id.left_titlestyle);

                // The size comes from ScreenUtil, not from the item, so it is applied once per
                // inflated view. The params object is changed in place and set back so the new
                // width and height take effect.
                ViewGroup.LayoutParams leftImageParams = holder.left_image.getLayoutParams();
                leftImageParams.width = ScreenUtil.getLeft_image_width();
                leftImageParams.height = ScreenUtil.getLeft_image_height();
                holder.left_image.setLayoutParams(leftImageParams);
									
				//两张图
				holder.item_two_images_layout = (LinearLayout) view.findViewById(R.id.item_two_images_layout);
				holder.two_images_title = (TextView) view.findViewById(R.id.two_images_title);
				holder.two_images_source = (TextView) view.findViewById(R.id.two_images_source);
				holder.two_item_image_0 = (ImageView) view.findViewById(R.id.two_item_image_0);
				holder.two_item_image_1 = (ImageView) view.findViewById(R.id.two_item_image_1);
				holder.two_images_time = (TextView) view.findViewById(R.id.two_images_time);
				holder.two_img_picCount = (TextView) view.findViewById(R.id.two_img_picCount);
				holder.two_images_titleStyle = (ImageView) view.findViewById(R.id.two_images_titlestyle);
                holder.two_image_jg = view.findViewById(R.id.two_image_jg);
                ViewGroup.LayoutParams twoImageJgParams = holder.two_image_jg.getLayoutParams();
                twoImageJgParams.width = ScreenUtil.getTwo_image_jg_image_width();
                twoImageJgParams.height = ScreenUtil.getTwo_image_jg_image_height();
                holder.two_image_jg.setLayoutParams(twoImageJgParams);
                ViewGroup.LayoutParams twoImage0Params = holder.two_item_image_0.getLayoutParams();
                twoImage0Params.width = ScreenUtil.getTwo_image_width();
                twoImage0Params.height = ScreenUtil.getTwo_image_height();
                holder.two_item_image_0.setLayoutParams(twoImage0Params);
                ViewGroup.LayoutParams twoImage1Params = holder.two_item_image_1.getLayoutParams();
                twoImage1Params.width = ScreenUtil.getTwo_image_width();
                twoImage1Params.height = ScreenUtil.getTwo_image_height();
                holder.two_item_image_1.setLayoutParams(twoImage1Params);
				//三张图
				holder.item_images_layout = (ConstraintLayout) view.findViewById(R.id.item_images_layout);
				holder.images_title = (TextView) view.findViewById(R.id.images_title);
				holder.images_source = (TextView) view.findViewById(R.id.images_source);
				holder.images_time = (TextView) view.findViewById(R.id.images_time);
				holder.item_image_0 = (ImageView) view.findViewById(R.id.item_image_0);
				holder.item_image_1 = (ImageView) view.findViewById(R.id.item_image_1);
				holder.item_image_2 = (ImageView) view.findViewById(R.id.item_image_2);
				holder.picCount = (TextView) view.findViewById(R.id.picCount);
				holder.images_titleStyle = (ImageView) view.findViewById(R.id.images_titlestyle);

				//大图模式
				holder.item_large_layout = (LinearLayout) view.findViewById(R.id.item_large_image_layout);
				holder.large_bottom = (LinearLayout) view.findViewById(R.id.large_bottom);
				holder.large_title = (TextView) view.findViewById(R.id.large_title);
				holder.large_source = (TextView) view.findViewById(R.id.large_source);
				holder.large_image = (ImageView) view.findViewById(R.id.large_image);
				holder.large_time = (TextView) view.findViewById(R.id.large_time);
				holder.large_picCount = (TextView) view.findViewById(R.id.large_picCount);
				holder.large_play_button = (ImageView) view.findViewById(R.id.large_play_button);
				holder.large_titlestyle = (ImageView) view.findViewById(R.id.large_titlestyle);

                ViewGroup.LayoutParams largeImageParams = holder.large_image.getLayoutParams();
                largeImageParams.width = ScreenUtil.getLarge_image_width();
                largeImageParams.height = ScreenUtil.getLarge_image_height();
                holder.large_image.setLayoutParams(largeImageParams);

				//组图模式
				holder.item_large_pic_layout = (LinearLayout) view.findViewById(R.id.item_large_pic_layout);
				holder.large_pic_title = (TextView) view.findViewById(R.id.large_pic_title);
				holder.large_pic_source = (TextView) view.findViewById(R.id.large_pic_source);
				holder.large_pic_comment_count = (TextView) view.findViewById(R.id.large_pic_comment_count);
				holder.large_pic_image = (ImageView) view.findViewById(R.id.large_pic_image);
				holder.large_pic_time = (TextView) view.findViewById(R.id.large_pic_time);
				holder.large_pic_titleStyle = (ImageView) view.findViewById(R.id.large_pic_titleStylr);
				holder.large_pic_picCount = (TextView) view.findViewById(R.id.pic_picCount);
                ViewGroup.LayoutParams largePicParams = holder.large_pic_image.getLayoutParams();
                largePicParams.width = ScreenUtil.getLarge_image_width();
                // The height is two thirds of the width, and the integer division runs first:
                // width 1000 gives 1000/6 = 166, times 4 = 664, not 666.
                largePicParams.height = ScreenUtil.getLarge_image_width() / 6 * 4;
                holder.large_pic_image.setLayoutParams(largePicParams);
				//专家直播模式(直播)
				holder.item_large_zb_layout = (LinearLayout) view.findViewById(R.id.item_large_zb_layout);
				holder.large_zb_title = (TextView) view.findViewById(R.id.large_zb_title);
				holder.large_zb_source = (TextView) view.findViewById(R.id.large_zb_source);
				holder.large_zb_image = (ImageView) view.findViewById(R.id.large_zb_image);
				holder.large_zb_time = (TextView) view.findViewById(R.id.large_zb_time);
				holder.large_zb_titleStyle = (ImageView) view.findViewById(R.id.large_zb_titlestyle);
				holder.zb_biaoshi_now = (ImageView) view.findViewById(R.id.zb_biaoshi_now);
				holder.zb_biaoshi_history = (ImageView) view.findViewById(R.id.zb_biaoshi_history);
				holder.zb_history = (TextView) view.findViewById(R.id.zb_history);
				holder.zb_now = (TextView) view.findViewById(R.id.zb_now);
				holder.zb_wait = (TextView) view.findViewById(R.id.zb_wait);
				holder.large_zhibo = (ImageView) view.findViewById(R.id.large_zhibo);

                // The cast requires large_zb_image's parent in the layout to be a FrameLayout; any
                // other parent type throws ClassCastException here.
                FrameLayout.LayoutParams layoutParams_large_zb = (FrameLayout.LayoutParams) holder.large_zb_image.getLayoutParams();
                layoutParams_large_zb.width = ScreenUtil.getZb_image_width();
                layoutParams_large_zb.height = ScreenUtil.getZb_image_height();
                holder.large_zb_image.setLayoutParams(layoutParams_large_zb);

				//无图模式
				holder.item_text_layout = (LinearLayout) view.findViewById(R.id.item_text_layout);
				holder.text_title = (TextView) view.findViewById(R.id.text_title);
				holder.text_source = (TextView) view.findViewById(R.id.text_source);
				holder.text_desc = (TextView) view.findViewById(R.id.text_desc);
				holder.text_time = (TextView) view.findViewById(R.id.text_time);
				holder.text_titlestyle = (ImageView) view.findViewById(R.id.text_titlestyle);

				//新增两张图
				holder.videoTwoPic = (LinearLayout) view.findViewById(R.id.videoTwoPic);
				holder.video_image2 = (ImageView) view.findViewById(R.id.video_image2);
				holder.video_image1 = (ImageView) view.findViewById(R.id.video_image1);
				holder.fram1=(RelativeLayout) view.findViewById(R.id.fram1);
				holder.fram2= (RelativeLayout) view.findViewById(R.id.fram2);
				holder.tv1=(TextView) view.findViewById(R.id.tv1);
				holder.tv2=(TextView) view.findViewById(R.id.tv2);
				holder.sp_two_image_jg  = view.findViewById(R.id.sp_two_image_jg);
				ViewGroup.LayoutParams spTwoImageJgParams = holder.sp_two_image_jg.getLayoutParams();
				spTwoImageJgParams.width = ScreenUtil.getTwo_image_jg_image_width();
				spTwoImageJgParams.height = ScreenUtil.getTwo_image_jg_image_height();
				holder.sp_two_image_jg.setLayoutParams(spTwoImageJgParams);

				ViewGroup.LayoutParams videoImage1Params = holder.video_image1.getLayoutParams();
				videoImage1Params.width = ScreenUtil.getTwo_image_width();
				videoImage1Params.height = ScreenUtil.getTwo_image_height();
				holder.video_image1.setLayoutParams(videoImage1Params);
				ViewGroup.LayoutParams videoImage2Params = holder.video_image2.getLayoutParams();
				videoImage2Params.width = ScreenUtil.getTwo_image_width();
				videoImage2Params.height = ScreenUtil.getTwo_image_height();
				holder.video_image2.setLayoutParams(videoImage2Params);
				//视频播布局
				holder.video_large = (LinearLayout) view.findViewById(R.id.video_large);
				holder.jcVideoPlayer=(JZVideoPlayerStandard) view.findViewById(R.id.jc_video);
				holder.yxVideoTitle=(TextView) view.findViewById(R.id.yingxiang_video_title);
				holder.yxPubTime=(TextView) view.findViewById(R.id.yingxiang_video_time);
				holder.yxVideoShare=(ImageView) view.findViewById(R.id.yingxiang_video_share);
				holder.video_source = (TextView) view.findViewById(R.id.video_source);
				holder.video_titleStyle = (ImageView) view.findViewById(R.id.video_titlestyle);
                ViewGroup.LayoutParams jcVideoLayoutParams = holder.jcVideoPlayer.getLayoutParams();
                jcVideoLayoutParams.width = ScreenUtil.getLarge_image_width();
                jcVideoLayoutParams.height = ScreenUtil.getLarge_image_height();
                holder.jcVideoPlayer.setLayoutParams(jcVideoLayoutParams);
                //通栏布局
                holder.tonglan_layout = (LinearLayout) view.findViewById(R.id.item_tonglan_layout);
                holder.tonglan_image=(ImageView) view.findViewById(R.id.tonglan_image);
                holder.tonglan_title = (TextView) view.findViewById(R.id.tonglan_title);

                holder.zy_item_line = (View) view.findViewById(R.id.zy_item_line);
								holder.zy_item_line_up = (View) view.findViewById(R.id.zy_item_line_up);

								//轮播
								holder.layout_hot_swiperbar = (LinearLayout) view.findViewById(R.id.layout_hot_swiperbar);
								holder.tv_title_swiperbar = (TextView) view.findViewById(R.id.tv_title_swiperbar);
								holder.vp_item_swiperbar = (LoopViewPager) view.findViewById(R.id.vp_item_swiperbar);
								holder.indicator_item_swiperbar = (CircleIndicator) view.findViewById(R.id.indicator_item_swiperbar);

								// The else branch relies on this tag to get the holder back for a
								// reused view.
								view.setTag(holder);
			} else {
				holder = (ViewHolder) view.getTag();
			}
			// Night mode is read once per bind, so a theme change shows on a row only when that
			// row is bound again.
			final boolean isNightMode = SkinCompatManager.getInstance().isInNightMode();
			final XinWenZhuanTiListBean conunt = groupBean.get(groupPosition);
			String newstype = conunt.getNewstype();
			// childMap must hold a list for groupPosition. Map.get returns null for a missing key,
			// and the chained get then throws.
			final XinWenZhuanTiListItemBean news = childMap.get(groupPosition).get(childPosition);
			String classify = news.getClassify();
			if ("videoTwoPic".equals(newstype)) {
				// In videoTwoPic groups the last row index depends on whether the item count is
				// even. 6 items fill rows 0 to 2, so the last row is 6/2-1 = 2. 5 items also use
				// rows 0 to 2, and the last row is 5/2 = 2 because integer division drops the
				// half.
				if (childMap.get(groupPosition).size() % 2 ==0){
					// The all-news entry and the upper divider appear only on the last row of the
					// last group. Every other row hides all_textview in the else branch, so a
					// reused view does not keep it.
					if(childPosition==(childMap.get(groupPosition).size() / 2 -1)&& groupPosition  == childMap.size() - 1){
						// Only "n" or "N" hides the entry; null or any other value from
						// getIsShowButton shows it.
						if ("n".equalsIgnoreCase(ztBean.getIsShowButton())) {
							holder.all_textview.setVisibility(View.GONE);
							holder.zy_item_line_up.setVisibility(View.GONE);
						} else{
							holder.zy_item_line_up.setVisibility(View.VISIBLE);
							// The label follows the app's font setting. When mTextFont matches
							// neither JIAN nor FAN the text is not set, and a reused view keeps
							// whatever an earlier bind wrote.
							if (AppConstant.JIAN.equals(AppApplication.mTextFont)) {
								holder.all_textview.setText(getResources().getString(R.string.j_all_news));
							} else if (AppConstant.FAN.equals(AppApplication.mTextFont)) {
								holder.all_textview.setText(getResources().getString(R.string.f_all_news));
							}
							holder.all_textview.setVisibility(View.VISIBLE);
						}
					// The listener is attached whenever this is the last row, even when
					// isShowButton hid the view; a GONE view receives no clicks.
					holder.all_textview.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								NBSActionInstrumentation.onClickEventEnter(v, this);
								Intent intent = new Intent(mContext, XinWenDetailsZTMoreActivity.class);
								// Inside this anonymous class, id resolves to the adapter's own id
								// field, not the activity's, because the adapter field shadows it.
								intent.putExtra("id", id);//专题id
								// The all-news screen is always opened with type "recent" and an
								// empty exid. The name extra is left out when the font setting is
								// neither JIAN nor FAN.
								intent.putExtra("newsType", "recent");
								intent.putExtra("exid", "");//专题内关联id
								if (AppConstant.JIAN.equals(AppApplication.mTextFont)) {
									intent.putExtra("name", getResources().getString(R.string.j_all_news));
								} else if (AppConstant.FAN.equals(AppApplication.mTextFont)) {
									intent.putExtra("name", getResources().getString(R.string.f_all_news));
								}
								mContext.startActivity(intent);
								NBSActionInstrumentation.onClickEventExit();
							}
						});
					}else{
						holder.all_textview.setVisibility(View.GONE);
					}
					// The bottom divider is hidden on the last row of every group, not only the
					// last group. The same half-count rule as above picks that row.
					if(childPosition==(childMap.get(groupPosition).size() / 2 -1)){
						holder.zy_item_line.setVisibility(View.GONE);
					}else{
						holder.zy_item_line.setVisibility(View.VISIBLE);
					}
				}else{
					// With an odd count the last row is size/2: 7 items give rows 0 to 3, and 7/2
					// = 3.
					if(childPosition==(childMap.get(groupPosition).size() / 2 )&& groupPosition  == childMap.size() - 1){
						if ("n".equalsIgnoreCase(ztBean.getIsShowButton())) {
							holder.all_textview.setVisibility(View.GONE);
							holder.zy_item_line_up.setVisibility(View.GONE);
						} else{
							if (AppConstant.JIAN.equals(AppApplication.mTextFont)) {
								holder.all_textview.setText(getResources().getString(R.string.j_all_news));
							} else if (AppConstant.FAN.equals(AppApplication.mTextFont)) {
								holder.all_textview.setText(getResources().getString(R.string.f_all_news));
							}
							holder.all_textview.setVisibility(View.VISIBLE);
							holder.zy_item_line_up.setVisibility(View.VISIBLE);
						}
						holder.all_textview.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								NBSActionInstrumentation.onClickEventEnter(v, this);
								Intent intent = new Intent(mContext, XinWenDetailsZTMoreActivity.class);
								intent.putExtra("id", id);//专题id
								intent.putExtra("newsType", "recent");
								intent.putExtra("exid", "");//专题内关联id
								if (AppConstant.JIAN.equals(AppApplication.mTextFont)) {
									intent.putExtra("name", getResources().getString(R.string.j_all_news));
								} else if (AppConstant.FAN.equals(AppApplication.mTextFont)) {
									intent.putExtra("name", getResources().getString(R.string.f_all_news));
								}
								mContext.startActivity(intent);
								NBSActionInstrumentation.onClickEventExit();
							}
						});
					}else{
						holder.all_textview.setVisibility(View.GONE);
					}
					if(childPosition==(childMap.get(groupPosition).size() / 2 )){
						holder.zy_item_line.setVisibility(View.GONE);
					}else{
						holder.zy_item_line.setVisibility(View.VISIBLE);
					}
				}
			}else{
				// For every other newstype each child is one row, so the last row is simply
				// size-1.
				if(childPosition==(childMap.get(groupPosition).size() -1)&& groupPosition  == childMap.size() - 1){
					if ("n".equalsIgnoreCase(ztBean.getIsShowButton())) {
						holder.all_textview.setVisibility(View.GONE);
						holder.zy_item_line_up.setVisibility(View.GONE);
					} else{
						if (AppConstant.JIAN.equals(AppApplication.mTextFont)) {
							holder.all_textview.setText(getResources().getString(R.string.j_all_news));
						} else if (AppConstant.FAN.equals(AppApplication.mTextFont)) {
							holder.all_textview.setText(getResources().getString(R.string.f_all_news));
						}
						holder.all_textview.setVisibility(View.VISIBLE);
						holder.zy_item_line_up.setVisibility(View.VISIBLE);
					}
					holder.all_textview.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							NBSActionInstrumentation.onClickEventEnter(v, this);
							Intent intent = new Intent(mContext, XinWenDetailsZTMoreActivity.class);
							intent.putExtra("id", id);//专题id
							intent.putExtra("newsType", "recent");
							intent.putExtra("exid", "");//专题内关联id
							if (AppConstant.JIAN.equals(AppApplication.mTextFont)) {
								intent.putExtra("name", getResources().getString(R.string.j_all_news));
							} else if (AppConstant.FAN.equals(AppApplication.mTextFont)) {
								intent.putExtra("name", getResources().getString(R.string.f_all_news));
							}
							mContext.startActivity(intent);
							NBSActionInstrumentation.onClickEventExit();
						}
					});
				}else{
					holder.all_textview.setVisibility(View.GONE);
				}
				// Every row sets the divider either way, so a reused view never keeps the previous
				// row's state.
				if(childPosition==(childMap.get(groupPosition).size() -1)){
					holder.zy_item_line.setVisibility(View.GONE);
				}else{
					holder.zy_item_line.setVisibility(View.VISIBLE);
				}
			}

			//新增两张图
			if("videoTwoPic".equals(newstype)) {
				// Every layout branch sets the visibility of all top-level item layouts, because
				// one convertView is reused for rows of different styles. Any layout added to the
				// holder has to be hidden in every branch as well, or it stays visible on rows of
				// other styles.
				holder.item_left_layout.setVisibility(View.GONE);
				holder.item_two_images_layout.setVisibility(View.GONE);
				holder.item_large_layout.setVisibility(View.GONE);
				holder.item_images_layout.setVisibility(View.GONE);
				holder.item_large_pic_layout.setVisibility(View.GONE);
				holder.videoTwoPic.setVisibility(View.VISIBLE);
				holder.item_text_layout.setVisibility(View.GONE);
				holder.item_large_zb_layout.setVisibility(View.GONE);
				holder.tonglan_layout.setVisibility(View.GONE);

				holder.video_large.setVisibility(View.GONE);
				holder.layout_hot_swiperbar.setVisibility(View.GONE);
				// childPosition here counts rows of two, not items: row 3 covers items 6 and 7.
				lines=childPosition/2+1;
				p=childPosition%2;

				// Each videoTwoPic row shows two items: row childPosition holds items
				// childPosition*2 and childPosition*2+1 of the group's list. Together the two
				// tests mean size-1 < childPosition*2, so the pair's first index is past the end
				// and both cells are hidden. With 4 items, row 2 would start at index 4 and is
				// blanked; row 1 starts at index 2 and takes the else branch.
				if(childMap.get(groupPosition).size()-1 <= childPosition * 2 &&  (childMap.get(groupPosition).size()-1 != childPosition * 2)){
					holder.fram1.setVisibility(View.GONE);
					holder.fram2.setVisibility(View.GONE);
				}else{
					holder.fram1.setVisibility(View.VISIBLE);
					GlideHelper.loadImg(mContext, childMap.get(groupPosition).get(childPosition * 2).getPicture(), R.drawable.placehold3_2, holder.video_image1);
					// A title counts as missing when it is null, empty or the literal text "null".
					// The same three-way test guards title, source and pubtime throughout this
					// method.
					if (childMap.get(groupPosition).get(childPosition * 2).getTitle() == null || "".equals(childMap.get(groupPosition).get(childPosition * 2).getTitle()) || "null".equals(childMap.get(groupPosition).get(childPosition * 2).getTitle())) {
						holder.tv1.setVisibility(View.GONE);
					} else {
						holder.tv1.setText(childMap.get(groupPosition).get(childPosition * 2).getTitle());
						holder.tv1.setVisibility(View.VISIBLE);
					}
					// The title colour depends on theme and read state. In night mode a read item
					// uses night_mode_icon_dark and an unread one item_title_disabled; in day mode
					// read uses zxs_fragment_item_time and unread black. The background is set as
					// well, so a reused view does not keep the other theme's colour.
					if (isNightMode){
						if (news.isReading()) {
							holder.tv1.setTextColor(mContext.getResources().getColor(R.color.night_mode_icon_dark));
						} else {
							holder.tv1.setTextColor(mContext.getResources().getColor(R.color.item_title_disabled));
						}
						holder.tv1.setBackgroundColor(mContext.getResources().getColor(R.color.zt_bg));
					}else{
						if (news.isReading()) {
							holder.tv1.setTextColor(mContext.getResources().getColor(R.color.zxs_fragment_item_time));
						} else {
							holder.tv1.setTextColor(mContext.getResources().getColor(R.color.black));
						}
						holder.tv1.setBackgroundColor(mContext.getResources().getColor(R.color.white));
					}
					// Same test for the second cell: it passes when childPosition*2+1 is past the
					// end. With 5 items, row 2 shows index 4 in fram1, and since index 5 does not
					// exist fram2 is made INVISIBLE. An INVISIBLE view, unlike a GONE one, still
					// takes its space in the layout, so the row is measured as if it had two
					// cells.
					if(childMap.get(groupPosition).size()-1 <=( childPosition * 2 + 1) &&  (childMap.get(groupPosition).size()-1 != ( childPosition * 2 + 1))){
						holder.fram2.setVisibility(View.INVISIBLE);
						holder.fram1.setVisibility(View.VISIBLE);
					}else{
						holder.fram2.setVisibility(View.VISIBLE);
						holder.fram1.setVisibility(View.VISIBLE);
						GlideHelper.loadImg(mContext, childMap.get(groupPosition).get(childPosition * 2 + 1).getPicture(), R.drawable.placehold3_2, holder.video_image2);
						if (childMap.get(groupPosition).get(childPosition * 2 + 1).getTitle() == null || "".equals(childMap.get(groupPosition).get(childPosition * 2 + 1).getTitle()) || "null".equals(childMap.get(groupPosition).get(childPosition * 2 + 1).getTitle())) {
							holder.tv2.setVisibility(View.GONE);
						} else {
							holder.tv2.setText(childMap.get(groupPosition).get(childPosition * 2 + 1).getTitle());
							holder.tv2.setVisibility(View.VISIBLE);
						}
						if (isNightMode){
							if (news.isReading()) {
								holder.tv2.setTextColor(mContext.getResources().getColor(R.color.night_mode_icon_dark));
							} else {
								holder.tv2.setTextColor(mContext.getResources().getColor(R.color.item_title_disabled));
							}
							holder.tv2.setBackgroundColor(mContext.getResources().getColor(R.color.zt_bg));
						}else{
							if (news.isReading()) {
								holder.tv2.setTextColor(mContext.getResources().getColor(R.color.zxs_fragment_item_time));
							} else {
								holder.tv2.setTextColor(mContext.getResources().getColor(R.color.black));
							}
							holder.tv2.setBackgroundColor(mContext.getResources().getColor(R.color.white));
						}

					}

				}
				// The click handlers look up childMap when clicked, not when bound, using the
				// captured groupPosition and childPosition; if the data changes between bind and
				// click, they open whatever is at those indexes then.
				holder.video_image1.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						NBSActionInstrumentation.onClickEventEnter(v, this);
						ReadRecordUtil.addRecord(childMap.get(groupPosition).get(childPosition * 2).getId());
						Intent intent = new Intent(mContext, NewsZwDetailsActivity.class);
						intent.putExtra("id", childMap.get(groupPosition).get(childPosition * 2).getId());
						intent.putExtra("titleStyle", childMap.get(groupPosition).get(childPosition * 2).getTitleStyle());
						intent.putExtra("pubtime", childMap.get(groupPosition).get(childPosition * 2).getPubtime());
						intent.putExtra("source", childMap.get(groupPosition).get(childPosition *2).getSource());
						intent.putExtra("picture", childMap.get(groupPosition).get(childPosition * 2).getPicture());
						intent.putExtra("title", childMap.get(groupPosition).get(childPosition * 2).getTitle());
						intent.putExtra("classify", childMap.get(groupPosition).get(childPosition * 2).getClassify());
						mContext.startActivity(intent);
						NBSActionInstrumentation.onClickEventExit();
					}
				});
				holder.video_image2.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						NBSActionInstrumentation.onClickEventEnter(v, this);
						// Index childPosition*2+1 is the pair's second item. It exists exactly
						// when fram2 was made VISIBLE above.
						ReadRecordUtil.addRecord(childMap.get(groupPosition).get(childPosition * 2 + 1).getId());
						Intent intent = new Intent(mContext,NewsZwDetailsActivity.class);
						intent.putExtra("id", childMap.get(groupPosition).get(childPosition * 2 + 1).getId());
						intent.putExtra("titleStyle", childMap.get(groupPosition).get(childPosition * 2 + 1).getTitleStyle());
						intent.putExtra("pubtime", childMap.get(groupPosition).get(childPosition * 2 + 1).getPubtime());
						intent.putExtra("source", childMap.get(groupPosition).get(childPosition * 2 + 1).getSource());
						intent.putExtra("picture", childMap.get(groupPosition).get(childPosition * 2 + 1).getPicture());
						intent.putExtra("title", childMap.get(groupPosition).get(childPosition * 2 + 1).getTitle());
						intent.putExtra("classify", childMap.get(groupPosition).get(childPosition * 2 + 1).getClassify());
						mContext.startActivity(intent);
						NBSActionInstrumentation.onClickEventExit();
					}
				});
			} else if ("tonglan".equals(newstype)) { //头条通栏
				// The ratio is a height-per-width factor parsed from the group's string.
				// Float.parseFloat throws NumberFormatException for non-numeric text and
				// NullPointerException for null, so every tonglan group must carry a numeric
				// ratio.
				String upPicRatio = conunt.getRatio();
				float ratio = Float.parseFloat(upPicRatio);
				ViewGroup.LayoutParams imageParams = holder.tonglan_image.getLayoutParams();
				imageParams.width = ScreenUtil.getZb_image_width();
				// The cast truncates toward zero: width 1080 with ratio 0.5625 gives 607.5 and
				// ends as 607.
				imageParams.height = (int) (imageParams.width * ratio);
				holder.tonglan_image.setLayoutParams(imageParams);

				holder.item_left_layout.setVisibility(View.GONE);
				holder.item_two_images_layout.setVisibility(View.GONE);
				holder.item_large_layout.setVisibility(View.GONE);
				holder.item_images_layout.setVisibility(View.GONE);
				holder.item_large_pic_layout.setVisibility(View.GONE);
				holder.item_text_layout.setVisibility(View.GONE);
				holder.videoTwoPic.setVisibility(View.GONE);
				holder.item_large_zb_layout.setVisibility(View.GONE);
				holder.large_bottom.setVisibility(View.GONE);
				holder.tonglan_layout.setVisibility(View.VISIBLE);
				holder.video_large.setVisibility(View.GONE);
				holder.layout_hot_swiperbar.setVisibility(View.GONE);

				// Only the exact lowercase "y" shows the title; null, empty and "Y" all hide it.
				String isShowTitle = conunt.getIsShowTitle();
				//大图是否显示标题
				if (!TextUtils.isEmpty(isShowTitle) && "y".equals(isShowTitle)) {
					holder.tonglan_title.setText(news.getTitle());
					holder.tonglan_title.setVisibility(View.VISIBLE);
				} else {
					holder.tonglan_title.setVisibility(View.GONE);
				}

				if (isNightMode) {  //夜间模式
					if (news.isReading()) {
						holder.tonglan_title.setTextColor(mContext.getResources().getColor(R.color.night_mode_icon_dark));
					} else {
						holder.tonglan_title.setTextColor(mContext.getResources().getColor(R.color.item_title_disabled));
					}
					holder.tonglan_title.setBackgroundColor(mContext.getResources().getColor(R.color.zt_bg));
				} else {
					if (news.isReading()) {
						holder.tonglan_title.setTextColor(mContext.getResources().getColor(R.color.zxs_fragment_item_time));
					} else {
						holder.tonglan_title.setTextColor(mContext.getResources().getColor(R.color.black));
					}
					holder.tonglan_title.setBackgroundColor(mContext.getResources().getColor(R.color.white));
				}
				GlideHelper.loadImg(mContext, news.getPicture(), R.drawable.placehold3_2, holder.tonglan_image);
				// The banner goes through RouterUtils with the whole item rather than to a fixed
				// screen, so the target depends on the item.
				holder.tonglan_image.setOnClickListener(new View.OnClickListener(){
					@Override
					public void onClick(View v) {
						NBSActionInstrumentation.onClickEventEnter(v, this);
						ReadRecordUtil.addRecord(news.getId());
						String classify = news.getClassify();
						RouterUtils.otherIntentActivity(news);
						NBSActionInstrumentation.onClickEventExit();
					}
				});
			}  else if ("swiperbar".equals(newstype)) { //首页轮播组件
				holder.item_left_layout.setVisibility(View.GONE);
				holder.item_two_images_layout.setVisibility(View.GONE);
				holder.item_large_layout.setVisibility(View.GONE);
				holder.item_images_layout.setVisibility(View.GONE);
				holder.item_large_pic_layout.setVisibility(View.GONE);
				holder.item_text_layout.setVisibility(View.GONE);
				holder.videoTwoPic.setVisibility(View.GONE);
				holder.item_large_zb_layout.setVisibility(View.GONE);
				holder.tonglan_layout.setVisibility(View.GONE);

				holder.video_large.setVisibility(View.GONE);
				holder.sp_img.setVisibility(View.GONE);
				holder.zhibo_img.setVisibility(View.GONE);
				holder.left_picCount.setVisibility(View.GONE);

				holder.layout_hot_swiperbar.setVisibility(View.VISIBLE);

				String isShowTitle = conunt.getIsShowTitle();
				// Same parsing rule as tonglan: a null or non-numeric ratio throws before any
				// swiper setup.
				float ratio = Float.parseFloat(conunt.getRatio());

				// Resets the page so a reused pager does not start on the page an earlier bind
				// left it at.
				holder.vp_item_swiperbar.setCurrentItem(0);
				ViewGroup.LayoutParams layoutParams = holder.vp_item_swiperbar.getLayoutParams();
				layoutParams.width = ScreenUtil.getLarge_image_width();
				// The height follows the group's ratio at the full large-image width: width 1000
				// with ratio 0.5 gives 500 pixels.
				layoutParams.height = (int) (layoutParams.width * ratio);
				holder.vp_item_swiperbar.setLayoutParams(layoutParams);

				// The cast requires childMap to hold an ArrayList for this group; any other List
				// type throws ClassCastException here.
				final ArrayList<XinWenZhuanTiListItemBean> swwiperList = (ArrayList<XinWenZhuanTiListItemBean>) childMap.get(groupPosition);

				//轮播是否显示标题
				if ("y".equals(isShowTitle)) {
					holder.tv_title_swiperbar.setVisibility(View.VISIBLE);
					final ViewHolder mHolder = holder;
					// setOnPageChangeListener keeps a single listener, so this replaces any
					// listener an earlier bind put on the reused pager.
					holder.vp_item_swiperbar.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
						@Override
						public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

						}

						@Override
						public void onPageSelected(int position) {
							NBSActionInstrumentation.onPageSelectedEnter(position, this);
							// The size check handles a position outside the list by clearing the
							// title instead of throwing.
							if (swwiperList != null && swwiperList.size() > position) {
								mHolder.tv_title_swiperbar.setText(swwiperList.get(position).getTitle());
							} else {
								mHolder.tv_title_swiperbar.setText("");
							}
							NBSActionInstrumentation.onPageSelectedExit();
						}

						@Override
						public void onPageScrollStateChanged(int state) {

						}
					});
				} else {
					holder.tv_title_swiperbar.setVisibility(View.GONE);
				}

				// The page count is fixed when this adapter is built. Later changes to swwiperList
				// do not change getCount until the row is bound again and a new adapter is made.
				final int size = swwiperList.size();
				// A new PagerAdapter is built on every bind because it captures this row's list
				// and size. Sharing one between rows would show another group's pictures.
				PagerAdapter mPagerAdapter = new PagerAdapter() {
					@Override
					public int getCount() {
						return size;
					}

					@Override
					public Object instantiateItem(ViewGroup container, final int position) {

						ImageView img = new ImageView(mContext);
						// FIT_XY stretches each picture to the pager size computed from the ratio,
						// so a picture of another shape is distorted rather than cropped.
						img.setScaleType(ImageView.ScaleType.FIT_XY);
						img.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
						img.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								NBSActionInstrumentation.onClickEventEnter(view, this);
								// Guards the index against the captured size before reading the
								// list.
								if (size > position){
									 XinWenZhuanTiListItemBean itemBean = swwiperList.get(position);
									RouterUtils.otherIntentActivity(itemBean);
								}
								NBSActionInstrumentation.onClickEventExit();
							}
						});
						// Outside the list an empty ImageView is still added, so instantiateItem
						// always returns a view that destroyItem can later remove.
						if (size > position){
							GlideHelper.loadImg(mContext, swwiperList.get(position).getPicture() , img);
						}
						// The added view is also the key object handed back to the pager.
						// destroyItem removes it, and isViewFromObject matches it by identity.
						container.addView(img);
						return img;
					}

					@Override
					public void destroyItem(ViewGroup container, int position, Object object) {
						container.removeView((View) object);
					}

					@Override
					public boolean isViewFromObject(View view, Object object) {
						//当前的view必须等于当前的object
						return view == object;
					}
				};
				holder.vp_item_swiperbar.setAdapter(mPagerAdapter);
				// Attached after setAdapter, so the indicator is bound to a pager that already has
				// this row's adapter.
				holder.indicator_item_swiperbar.setViewPager(holder.vp_item_swiperbar);
			} else {
				// A switch on a String throws NullPointerException when classify is null, so every
				// child in a group that is not videoTwoPic, tonglan or swiperbar needs a classify.
				// An unrecognised classify reaches default and changes no visibility, so a reused
				// row keeps the layout of its previous bind.
				switch (classify) {
					// For sp, m1 plays the video inline, m3 shows three pictures, m2 two pictures,
					// m0 a left picture with the sp_img marker, and -1 text only. Any other
					// showType changes no layout.
					case "sp":
						holder.layout_hot_swiperbar.setVisibility(View.GONE);
						if ("m1".equals(news.getShowType())) {
							currentPosition =  currentParentPosition + currentCount - 1;
							currentPosition = 0;
							// currentPosition is a flat index over all rows. Each earlier group
							// adds its child count plus one, and this child adds childPosition
							// plus two. Group 0, child 0 gives 2. If group 0 has 3 children, group
							// 1, child 0 gives (3+1)+0+2 = 6. For group 0 the if branch gives the
							// same value the loop would give with zero passes.
							if (groupPosition == 0){
								currentPosition = childPosition + 1 + 1;
							} else {
								// childMap must hold a list for every group index below
								// groupPosition.
								for (int i = 0; i < groupPosition; i++){
									currentPosition += (childMap.get(i).size() + 1);
								}
								currentPosition += childPosition + 1 + 1;
							}
							holder.item_left_layout.setVisibility(View.GONE);
							holder.item_two_images_layout.setVisibility(View.GONE);
							holder.item_large_layout.setVisibility(View.GONE);
							holder.item_images_layout.setVisibility(View.GONE);
							holder.item_large_pic_layout.setVisibility(View.GONE);
							holder.item_text_layout.setVisibility(View.GONE);
							holder.videoTwoPic.setVisibility(View.GONE);
							holder.item_large_zb_layout.setVisibility(View.GONE);
							holder.tonglan_layout.setVisibility(View.GONE);
							holder.large_picCount.setVisibility(View.GONE);
							holder.video_large.setVisibility(View.VISIBLE);
							holder.zhibo_img.setVisibility(View.GONE);
							if (news.getTitle() == null || "null".equals(news.getTitle()) || "".equals(news.getTitle())) {
								holder.yxVideoTitle.setVisibility(View.GONE);
							} else {
								holder.yxVideoTitle.setText(news.getTitle());
								holder.yxVideoTitle.setVisibility(View.VISIBLE);
							}

							if (isNightMode) {
								if (news.isReading()) {
									holder.yxVideoTitle.setTextColor(mContext.getResources().getColor(R.color.night_mode_icon_dark));
								} else {
									holder.yxVideoTitle.setTextColor(mContext.getResources().getColor(R.color.item_title_disabled));
								}
								holder.yxVideoTitle.setBackgroundColor(mContext.getResources().getColor(R.color.zt_bg));
							} else {
								if (news.isReading()) {
									holder.yxVideoTitle.setTextColor(mContext.getResources().getColor(R.color.zxs_fragment_item_time));
								} else {
									holder.yxVideoTitle.setTextColor(mContext.getResources().getColor(R.color.black));
								}
								holder.yxVideoTitle.setBackgroundColor(mContext.getResources().getColor(R.color.white));
							}

							// Both the title and the cover open NewsZwDetailsActivity with
							// classify "sp" and only id, picture and title. titleStyle, pubtime
							// and source are not passed, unlike the videoTwoPic cells.
							holder.yxVideoTitle.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									NBSActionInstrumentation.onClickEventEnter(v, this);
									ReadRecordUtil.addRecord(news.getId());
									Intent intent = new Intent(mContext,
											NewsZwDetailsActivity.class);
									intent.putExtra("id", news.getId());
									intent.putExtra("picture", news.getPicture());
									intent.putExtra("title", news.getTitle());
									intent.putExtra("classify", "sp");
									mContext.startActivity(intent);
									NBSActionInstrumentation.onClickEventExit();
								}
							});
							//封面图点击事件
							holder.jcVideoPlayer.thumbImageView.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View view) {
									NBSActionInstrumentation.onClickEventEnter(view, this);
									ReadRecordUtil.addRecord(news.getId());
									Intent intent = new Intent(mContext,
											NewsZwDetailsActivity.class);
									intent.putExtra("id", news.getId());
									intent.putExtra("picture", news.getPicture());
									intent.putExtra("title", news.getTitle());
									intent.putExtra("classify", "sp");
									mContext.startActivity(intent);
									NBSActionInstrumentation.onClickEventExit();
								}
							});
							setTitleStyleImg(holder.video_titleStyle, news.getTitleStyle());
							if (news.getSource() == null || "".equals(news.getSource()) || "null".equals(news.getSource())) {
								holder.video_source.setVisibility(View.GONE);
							} else {
								String source = news.getSource();
								// Every source label in this adapter gets the same three trailing
								// spaces as part of its text.
								holder.video_source.setText(source + "   ");
								holder.video_source.setVisibility(View.VISIBLE);
							}
							if (news.getPubtime() == null || "null".equals(news.getPubtime()) || "".equals(news.getPubtime())) {
								holder.yxPubTime.setVisibility(View.GONE);
							} else {
								String time = TimeUtil.getTime(news.getPubtime());
								holder.yxPubTime.setText(time);
								holder.yxPubTime.setVisibility(View.VISIBLE);
							}

							String videoPlay = news.getVideo();
							// getVideo must not return null here. Only the part before the first
							// "|" is played: "a.mp4|b.mp4" becomes "a.mp4", and a value without
							// "|" is used whole.
							if (videoPlay.contains("|")){
								videoPlay = videoPlay.substring(0,videoPlay.indexOf("|"));
							}

							// setUp runs on every bind, so a reused player is pointed at this
							// row's video.
							holder.jcVideoPlayer.setUp(videoPlay, 1, "");

							String thumbUrl = news.getPicture();
							GlideHelper.loadImg(XinWenDetailsZhuanTiActivity.this, thumbUrl, R.drawable.placehold16_9,
									holder.jcVideoPlayer.thumbImageView);
						} else if ("m3".equals(news.getShowType())) {
							holder.item_left_layout.setVisibility(View.GONE);
							holder.item_two_images_layout.setVisibility(View.GONE);
							holder.item_large_layout.setVisibility(View.GONE);
							holder.item_images_layout.setVisibility(View.VISIBLE);
							holder.item_large_pic_layout.setVisibility(View.GONE);
							holder.item_text_layout.setVisibility(View.GONE);
							holder.videoTwoPic.setVisibility(View.GONE);
							holder.item_large_zb_layout.setVisibility(View.GONE);
							holder.tonglan_layout.setVisibility(View.GONE);

							holder.video_large.setVisibility(View.GONE);
							holder.picCount.setVisibility(View.VISIBLE);

							setTitleStyleImg(holder.images_titleStyle, news.getTitleStyle());
							if (news.getPubtime() == null || "".equals(news.getPubtime()) || "null".equals(news.getPubtime())) {
								holder.images_time.setVisibility(View.GONE);
							} else {
								String time = TimeUtil.getTime(news.getPubtime());
								holder.images_time.setText(time);
								holder.images_time.setVisibility(View.VISIBLE);
							}
							if (news.getTitle() == null || "".equals(news.getTitle()) || "null".equals(news.getTitle())) {
								holder.images_title.setVisibility(View.GONE);
							} else {
								holder.images_title.setText(news.getTitle());
								holder.images_title.setVisibility(View.VISIBLE);
							}
							if (isNightMode) {
								if (news.isReading()) {
									holder.images_title.setTextColor(mContext.getResources().getColor(R.color.night_mode_icon_dark));
								} else {
									holder.images_title.setTextColor(mContext.getResources().getColor(R.color.item_title_disabled));
								}
								holder.images_title.setBackgroundColor(mContext.getResources().getColor(R.color.zt_bg));
							} else {
								if (news.isReading()) {
									holder.images_title.setTextColor(mContext.getResources().getColor(R.color.zxs_fragment_item_time));
								} else {
									holder.images_title.setTextColor(mContext.getResources().getColor(R.color.black));
								}
								holder.images_title.setBackgroundColor(mContext.getResources().getColor(R.color.white));
							}
							if (news.getSource() == null || "".equals(news.getSource()) || "null".equals(news.getSource())) {
								holder.images_source.setVisibility(View.GONE);
							} else {
								String source = news.getSource();
								holder.images_source.setText(source + "   ");
								holder.images_source.setVisibility(View.VISIBLE);
							}
							// m3 takes its three pictures from getAppPic1 to getAppPic3 rather
							// than getPicture; m2 uses the first two.
							GlideHelper.loadImg(mContext, news.getAppPic1(), R.drawable.placehold3_2, holder.item_image_0);
							GlideHelper.loadImg(mContext, news.getAppPic2(), R.drawable.placehold3_2, holder.item_image_1);
							GlideHelper.loadImg(mContext, news.getAppPic3(), R.drawable.placehold3_2, holder.item_image_2);
						} else if ("m2".equals(news.getShowType())) {
							holder.item_left_layout.setVisibility(View.GONE);
							holder.item_two_images_layout.setVisibility(View.VISIBLE);
							holder.item_large_layout.setVisibility(View.GONE);
							holder.item_images_layout.setVisibility(View.GONE);
							holder.item_large_pic_layout.setVisibility(View.GONE);
							holder.item_text_layout.setVisibility(View.GONE);
							holder.videoTwoPic.setVisibility(View.GONE);
							holder.item_large_zb_layout.setVisibility(View.GONE);
							holder.tonglan_layout.setVisibility(View.GONE);
							holder.two_img_picCount.setVisibility(View.GONE);
							holder.video_large.setVisibility(View.GONE);
							setTitleStyleImg(holder.two_images_titleStyle, news.getTitleStyle());
							if (news.getPubtime() == null || "null".equals(news.getPubtime()) || "".equals(news.getPubtime())) {
								holder.two_images_time.setVisibility(View.GONE);
							} else {
								String time = TimeUtil.getTime(news.getPubtime());
								holder.two_images_time.setText(time);
								holder.two_images_time.setVisibility(View.VISIBLE);
							}
							if (news.getTitle() == null || "null".equals(news.getTitle()) || "".equals(news.getTitle())) {
								holder.two_images_title.setVisibility(View.GONE);
							} else {
								holder.two_images_title.setText(news.getTitle());
								holder.two_images_title.setVisibility(View.VISIBLE);
							}
							if (isNightMode) {
								if (news.isReading()) {
									holder.two_images_title.setTextColor(mContext.getResources().getColor(R.color.night_mode_icon_dark));
								} else {
									holder.two_images_title.setTextColor(mContext.getResources().getColor(R.color.item_title_disabled));
								}
								holder.two_images_title.setBackgroundColor(mContext.getResources().getColor(R.color.zt_bg));
							} else {
								if (news.isReading()) {
									holder.two_images_title.setTextColor(mContext.getResources().getColor(R.color.zxs_fragment_item_time));
								} else {
									holder.two_images_title.setTextColor(mContext.getResources().getColor(R.color.black));
								}
								holder.two_images_title.setBackgroundColor(mContext.getResources().getColor(R.color.white));
							}
							if (news.getSource() == null || "".equals(news.getSource()) || "null".equals(news.getSource())) {
								holder.two_images_source.setVisibility(View.GONE);
							} else {
								String source = news.getSource();
								holder.two_images_source.setText(source + "   ");
								holder.two_images_source.setVisibility(View.VISIBLE);
							}
							GlideHelper.loadImg(mContext, news.getAppPic1(), R.drawable.placehold3_2, holder.two_item_image_0);
							GlideHelper.loadImg(mContext, news.getAppPic2(), R.drawable.placehold3_2, holder.two_item_image_1);
						} else if ("m0".equals(news.getShowType())) {
							holder.item_left_layout.setVisibility(View.VISIBLE);
							holder.item_two_images_layout.setVisibility(View.GONE);
							holder.item_large_layout.setVisibility(View.GONE);
							holder.item_images_layout.setVisibility(View.GONE);
							holder.item_large_pic_layout.setVisibility(View.GONE);
							holder.item_text_layout.setVisibility(View.GONE);
							holder.videoTwoPic.setVisibility(View.GONE);
							holder.item_large_zb_layout.setVisibility(View.GONE);
							holder.tonglan_layout.setVisibility(View.GONE);
							holder.left_picCount.setVisibility(View.GONE);

							holder.video_large.setVisibility(View.GONE);
							holder.zhibo_img.setVisibility(View.GONE);

							setTitleStyleImg(holder.left_titleStyle, news.getTitleStyle());
							if (news.getPubtime() == null || "null".equals(news.getPubtime()) || "".equals(news.getPubtime())) {
								holder.left_time.setVisibility(View.GONE);
							} else {
								String time = TimeUtil.getTime(news.getPubtime());
								holder.left_time.setText(time);
								holder.left_time.setVisibility(View.VISIBLE);
							}
							if (news.getTitle() == null || "null".equals(news.getTitle()) || "".equals(news.getTitle())) {
								holder.left_title.setVisibility(View.GONE);
							} else {
								holder.left_title.setText(news.getTitle());
								holder.left_title.setVisibility(View.VISIBLE);
							}
							if (isNightMode) {
								if (news.isReading()) {
									holder.left_title.setTextColor(mContext.getResources().getColor(R.color.night_mode_icon_dark));
								} else {
									holder.left_title.setTextColor(mContext.getResources().getColor(R.color.item_title_disabled));
								}
								holder.left_title.setBackgroundColor(mContext.getResources().getColor(R.color.zt_bg));
							} else {
								if (news.isReading()) {
									holder.left_title.setTextColor(mContext.getResources().getColor(R.color.zxs_fragment_item_time));
								} else {
									holder.left_title.setTextColor(mContext.getResources().getColor(R.color.black));
								}
								holder.left_title.setBackgroundColor(mContext.getResources().getColor(R.color.white));
							}
							if (news.getSource() == null || "".equals(news.getSource()) || "null".equals(news.getSource())) {
								holder.left_source.setVisibility(View.GONE);
							} else {
								String source = news.getSource();
								holder.left_source.setText(source + "   ");
								holder.left_source.setVisibility(View.VISIBLE);
							}
							// sp_img is shown only in this sp m0 branch; every other m0 branch
							// hides it.
							GlideHelper.loadImg(mContext, news.getPicture(), R.drawable.placehold3_2, holder.left_image);
							holder.sp_img.setVisibility(View.VISIBLE);
						} else if ("-1".equals(news.getShowType())) {
							holder.item_left_layout.setVisibility(View.GONE);
							holder.item_two_images_layout.setVisibility(View.GONE);
							holder.item_large_layout.setVisibility(View.GONE);
							holder.item_images_layout.setVisibility(View.GONE);
							holder.item_large_pic_layout.setVisibility(View.GONE);
							holder.videoTwoPic.setVisibility(View.GONE);
							holder.item_text_layout.setVisibility(View.VISIBLE);
							holder.item_large_zb_layout.setVisibility(View.GONE);
							holder.tonglan_layout.setVisibility(View.GONE);
							holder.video_large.setVisibility(View.GONE);
							setTitleStyleImg(holder.text_titlestyle, news.getTitleStyle());
							if (news.getPubtime() == null || "".equals(news.getPubtime()) || "null".equals(news.getPubtime())) {
								holder.text_time.setVisibility(View.GONE);
							} else {
								String time = TimeUtil.getTime(news.getPubtime());
								holder.text_time.setText(time);
								holder.text_time.setVisibility(View.VISIBLE);
							}
							if (news.getSource() == null || "".equals(news.getSource()) || "null".equals(news.getSource())) {
								holder.text_source.setVisibility(View.GONE);
							} else {
								String source = news.getSource();
								holder.text_source.setText(source + "   ");
								holder.text_source.setVisibility(View.VISIBLE);
							}
							if (news.getTitle() == null || "".equals(news.getTitle()) || "null".equals(news.getTitle())) {
								holder.text_title.setVisibility(View.GONE);
							} else {
								holder.text_title.setText(news.getTitle());
								holder.text_title.setVisibility(View.VISIBLE);
							}
							if (isNightMode) {
								if (news.isReading()) {
									holder.text_title.setTextColor(mContext.getResources().getColor(R.color.night_mode_icon_dark));
								} else {
									holder.text_title.setTextColor(mContext.getResources().getColor(R.color.item_title_disabled));
								}
								holder.text_title.setBackgroundColor(mContext.getResources().getColor(R.color.zt_bg));
							} else {
								if (news.isReading()) {
									holder.text_title.setTextColor(mContext.getResources().getColor(R.color.zxs_fragment_item_time));
								} else {
									holder.text_title.setTextColor(mContext.getResources().getColor(R.color.black));
								}
								holder.text_title.setBackgroundColor(mContext.getResources().getColor(R.color.white));
							}
						}
						break;
					// For pic, m1 uses the large picture-set layout. m1, m3, m2 and m0 all show
					// the parsed picture count, and -1 shows text only.
					case "pic":
						holder.layout_hot_swiperbar.setVisibility(View.GONE);
						if ("m1".equals(news.getShowType())) {
							//大图组图模式
							holder.item_left_layout.setVisibility(View.GONE);
							holder.item_two_images_layout.setVisibility(View.GONE);
							holder.item_large_layout.setVisibility(View.GONE);
							holder.item_images_layout.setVisibility(View.GONE);
							holder.item_large_pic_layout.setVisibility(View.VISIBLE);
							holder.item_text_layout.setVisibility(View.GONE);
							holder.videoTwoPic.setVisibility(View.GONE);
							holder.item_large_zb_layout.setVisibility(View.GONE);
							holder.tonglan_layout.setVisibility(View.GONE);
							holder.video_large.setVisibility(View.GONE);

							holder.large_picCount.setVisibility(View.VISIBLE);

							// Integer.parseInt throws NumberFormatException for a null, empty or
							// non-numeric picCount, so every pic item shown as m1, m3, m2 or m0
							// needs a numeric count. Values below 10 get one leading space: "7" is
							// shown as " 7" and "12" as "12".
							if (Integer.parseInt(news.getPicCount()) >= 10) {
								holder.large_pic_picCount.setText(news.getPicCount());
							} else {
								holder.large_pic_picCount.setText(" " + news.getPicCount());
							}
							setTitleStyleImg(holder.large_pic_titleStyle, news.getTitleStyle());
							if (news.getPubtime() == null || "null".equals(news.getPubtime()) || "".equals(news.getPubtime())) {
								holder.large_pic_time.setVisibility(View.GONE);
							} else {
								String time = TimeUtil.getTime(news.getPubtime());
								holder.large_pic_time.setText(time);
								holder.large_pic_time.setVisibility(View.VISIBLE);
							}
							if (news.getTitle() == null || "null".equals(news.getTitle()) || "".equals(news.getTitle())) {
								holder.large_pic_title.setVisibility(View.GONE);
							} else {
								holder.large_pic_title.setText(news.getTitle());
								holder.large_pic_title.setVisibility(View.VISIBLE);
							}
							if (isNightMode) {
								if (news.isReading()) {
									holder.large_pic_title.setTextColor(mContext.getResources().getColor(R.color.night_mode_icon_dark));
								} else {
									holder.large_pic_title.setTextColor(mContext.getResources().getColor(R.color.item_title_disabled));
								}
								holder.large_pic_title.setBackgroundColor(mContext.getResources().getColor(R.color.zt_bg));
							} else {
								if (news.isReading()) {
									holder.large_pic_title.setTextColor(mContext.getResources().getColor(R.color.zxs_fragment_item_time));
								} else {
									holder.large_pic_title.setTextColor(mContext.getResources().getColor(R.color.black));
								}
								holder.large_pic_title.setBackgroundColor(mContext.getResources().getColor(R.color.white));
							}
							if (news.getSource() == null || "".equals(news.getSource()) || "null".equals(news.getSource())) {
								holder.large_pic_source.setVisibility(View.GONE);
							} else {
								String source = news.getSource();
								holder.large_pic_source.setText(source + "   ");
								holder.large_pic_source.setVisibility(View.VISIBLE);
							}
							// large_pic_image was sized at inflation to the large width and two
							// thirds of it in height.
							GlideHelper.loadImg(mContext, news.getPicture(), R.drawable.placehold3_2, holder.large_pic_image);
						} else if ("m3".equals(news.getShowType())) {
							holder.item_left_layout.setVisibility(View.GONE);
							holder.item_two_images_layout.setVisibility(View.GONE);
							holder.item_large_layout.setVisibility(View.GONE);
							holder.item_images_layout.setVisibility(View.VISIBLE);
							holder.item_large_pic_layout.setVisibility(View.GONE);
							holder.item_text_layout.setVisibility(View.GONE);
							holder.videoTwoPic.setVisibility(View.GONE);
							holder.item_large_zb_layout.setVisibility(View.GONE);
							holder.tonglan_layout.setVisibility(View.GONE);

							holder.video_large.setVisibility(View.GONE);
							holder.picCount.setVisibility(View.VISIBLE);

							// Same parsing and padding rule as in the m1 branch above.
							if (Integer.parseInt(news.getPicCount()) >= 10) {
								holder.picCount.setText(news.getPicCount());
							} else {
								holder.picCount.setText(" " + news.getPicCount());
							}
							setTitleStyleImg(holder.images_titleStyle, news.getTitleStyle());
							if (news.getPubtime() == null || "null".equals(news.getPubtime()) || "".equals(news.getPubtime())) {
								holder.images_time.setVisibility(View.GONE);
							} else {
								String time = TimeUtil.getTime(news.getPubtime());
								holder.images_time.setText(time);
								holder.images_time.setVisibility(View.VISIBLE);
							}
							if (news.getTitle() == null || "null".equals(news.getTitle()) || "".equals(news.getTitle())) {
								holder.images_title.setVisibility(View.GONE);
							} else {
								holder.images_title.setText(news.getTitle());
								holder.images_title.setVisibility(View.VISIBLE);
							}
							if (isNightMode) {
								if (news.isReading()) {
									holder.images_title.setTextColor(mContext.getResources().getColor(R.color.night_mode_icon_dark));
								} else {
									holder.images_title.setTextColor(mContext.getResources().getColor(R.color.item_title_disabled));
								}
								holder.images_title.setBackgroundColor(mContext.getResources().getColor(R.color.zt_bg));
							} else {
								if (news.isReading()) {
									holder.images_title.setTextColor(mContext.getResources().getColor(R.color.zxs_fragment_item_time));
								} else {
									holder.images_title.setTextColor(mContext.getResources().getColor(R.color.black));
								}
								holder.images_title.setBackgroundColor(mContext.getResources().getColor(R.color.white));
							}
							if (news.getSource() == null || "".equals(news.getSource()) || "null".equals(news.getSource())) {
								holder.images_source.setVisibility(View.GONE);
							} else {
								String source = news.getSource();
								holder.images_source.setText(source + "   ");
								holder.images_source.setVisibility(View.VISIBLE);
							}
							GlideHelper.loadImg(mContext, news.getAppPic1(), R.drawable.placehold3_2, holder.item_image_0);
							GlideHelper.loadImg(mContext, news.getAppPic2(), R.drawable.placehold3_2, holder.item_image_1);
							GlideHelper.loadImg(mContext, news.getAppPic3(), R.drawable.placehold3_2, holder.item_image_2);
						} else if ("m2".equals(news.getShowType())) {
							holder.item_left_layout.setVisibility(View.GONE);
							holder.item_two_images_layout.setVisibility(View.VISIBLE);
							holder.item_large_layout.setVisibility(View.GONE);
							holder.item_images_layout.setVisibility(View.GONE);
							holder.item_large_pic_layout.setVisibility(View.GONE);
							holder.item_text_layout.setVisibility(View.GONE);
							holder.videoTwoPic.setVisibility(View.GONE);
							holder.item_large_zb_layout.setVisibility(View.GONE);
							holder.tonglan_layout.setVisibility(View.GONE);

							holder.video_large.setVisibility(View.GONE);
							holder.two_img_picCount.setVisibility(View.VISIBLE);

							// Same parsing and padding rule: a non-numeric count throws here.
							if (Integer.parseInt(news.getPicCount()) >= 10) {
								holder.two_img_picCount.setText(news.getPicCount());
							} else {
								holder.two_img_picCount.setText(" " + news.getPicCount());
							}

							setTitleStyleImg(holder.two_images_titleStyle, news.getTitleStyle());
							if (news.getPubtime() == null || "null".equals(news.getPubtime()) || "".equals(news.getPubtime())) {
								holder.two_images_time.setVisibility(View.GONE);
							} else {
								String time = TimeUtil.getTime(news.getPubtime());
								holder.two_images_time.setText(time);
								holder.two_images_time.setVisibility(View.VISIBLE);
							}
							if (news.getTitle() == null || "null".equals(news.getTitle()) || "".equals(news.getTitle())) {
								holder.two_images_title.setVisibility(View.GONE);
							} else {
								holder.two_images_title.setText(news.getTitle());
								holder.two_images_title.setVisibility(View.VISIBLE);
							}
							if (isNightMode) {
								if (news.isReading()) {
									holder.two_images_title.setTextColor(mContext.getResources().getColor(R.color.night_mode_icon_dark));
								} else {
									holder.two_images_title.setTextColor(mContext.getResources().getColor(R.color.item_title_disabled));
								}
								holder.two_images_title.setBackgroundColor(mContext.getResources().getColor(R.color.zt_bg));
							} else {
								if (news.isReading()) {
									holder.two_images_title.setTextColor(mContext.getResources().getColor(R.color.zxs_fragment_item_time));
								} else {
									holder.two_images_title.setTextColor(mContext.getResources().getColor(R.color.black));
								}
								holder.two_images_title.setBackgroundColor(mContext.getResources().getColor(R.color.white));
							}
							if (news.getSource() == null || "".equals(news.getSource()) || "null".equals(news.getSource())) {
								holder.two_images_source.setVisibility(View.GONE);
							} else {
								String source = news.getSource();
								holder.two_images_source.setText(source + "   ");
								holder.two_images_source.setVisibility(View.VISIBLE);
							}
							GlideHelper.loadImg(mContext, news.getAppPic1(), R.drawable.placehold3_2, holder.two_item_image_0);
							GlideHelper.loadImg(mContext, news.getAppPic2(), R.drawable.placehold3_2, holder.two_item_image_1);
						} else if ("-1".equals(news.getShowType())) {
							holder.item_left_layout.setVisibility(View.GONE);
							holder.item_two_images_layout.setVisibility(View.GONE);
							holder.item_large_layout.setVisibility(View.GONE);
							holder.item_images_layout.setVisibility(View.GONE);
							holder.item_large_pic_layout.setVisibility(View.GONE);
							holder.item_text_layout.setVisibility(View.VISIBLE);
							holder.videoTwoPic.setVisibility(View.GONE);
							holder.item_large_zb_layout.setVisibility(View.GONE);
							holder.tonglan_layout.setVisibility(View.GONE);
							holder.large_picCount.setVisibility(View.VISIBLE);
							holder.video_large.setVisibility(View.GONE);
							setTitleStyleImg(holder.text_titlestyle, news.getTitleStyle());
							if (news.getPubtime() == null || "null".equals(news.getPubtime()) || "".equals(news.getPubtime())) {
								holder.text_time.setVisibility(View.GONE);
							} else {
								String time = TimeUtil.getTime(news.getPubtime());
								holder.text_time.setText(time);
								holder.text_time.setVisibility(View.VISIBLE);
							}

							if (news.getSource() == null || "".equals(news.getSource()) || "null".equals(news.getSource())) {
								holder.text_source.setVisibility(View.GONE);
							} else {
								String source = news.getSource();
								holder.text_source.setText(source + "   ");
								holder.text_source.setVisibility(View.VISIBLE);
							}
							if (news.getTitle() == null || "null".equals(news.getTitle()) || "".equals(news.getTitle())) {
								holder.text_title.setVisibility(View.GONE);
							} else {
								holder.text_title.setText(news.getTitle());
								holder.text_title.setVisibility(View.VISIBLE);
							}
							if (isNightMode) {
								if (news.isReading()) {
									holder.text_title.setTextColor(mContext.getResources().getColor(R.color.night_mode_icon_dark));
								} else {
									holder.text_title.setTextColor(mContext.getResources().getColor(R.color.item_title_disabled));
								}
								holder.text_title.setBackgroundColor(mContext.getResources().getColor(R.color.zt_bg));
							} else {
								if (news.isReading()) {
									holder.text_title.setTextColor(mContext.getResources().getColor(R.color.zxs_fragment_item_time));
								} else {
									holder.text_title.setTextColor(mContext.getResources().getColor(R.color.black));
								}
								holder.text_title.setBackgroundColor(mContext.getResources().getColor(R.color.white));
							}
						} else if ("m0".equals(news.getShowType())) {
							holder.item_left_layout.setVisibility(View.VISIBLE);
							holder.item_two_images_layout.setVisibility(View.GONE);
							holder.item_large_layout.setVisibility(View.GONE);
							holder.item_images_layout.setVisibility(View.GONE);
							holder.item_large_pic_layout.setVisibility(View.GONE);
							holder.item_text_layout.setVisibility(View.GONE);
							holder.videoTwoPic.setVisibility(View.GONE);
							holder.item_large_zb_layout.setVisibility(View.GONE);
							holder.tonglan_layout.setVisibility(View.GONE);

							// Under pic, the m0 layout shows left_picCount and hides sp_img; sp m0
							// does the opposite.
							holder.left_picCount.setVisibility(View.VISIBLE);
							holder.video_large.setVisibility(View.GONE);
							holder.zhibo_img.setVisibility(View.GONE);

							// Same parsing and padding rule as the other pic branches.
							if (Integer.parseInt(news.getPicCount()) >= 10) {
								holder.left_picCount.setText(news.getPicCount());
							} else {
								holder.left_picCount.setText(" " + news.getPicCount());
							}
							setTitleStyleImg(holder.left_titleStyle, news.getTitleStyle());
							if (news.getPubtime() == null || "null".equals(news.getPubtime()) || "".equals(news.getPubtime())) {
								holder.left_time.setVisibility(View.GONE);
							} else {
								String time = TimeUtil.getTime(news.getPubtime());
								holder.left_time.setText(time);
								holder.left_time.setVisibility(View.VISIBLE);
							}
							if (news.getTitle() == null || "null".equals(news.getTitle()) || "".equals(news.getTitle())) {
								holder.left_title.setVisibility(View.GONE);
							} else {
								holder.left_title.setText(news.getTitle());
								holder.left_title.setVisibility(View.VISIBLE);
							}
							if (isNightMode) {
								if (news.isReading()) {
									holder.left_title.setTextColor(mContext.getResources().getColor(R.color.night_mode_icon_dark));
								} else {
									holder.left_title.setTextColor(mContext.getResources().getColor(R.color.item_title_disabled));
								}
								holder.left_title.setBackgroundColor(mContext.getResources().getColor(R.color.zt_bg));
							} else {
								if (news.isReading()) {
									holder.left_title.setTextColor(mContext.getResources().getColor(R.color.zxs_fragment_item_time));
								} else {
									holder.left_title.setTextColor(mContext.getResources().getColor(R.color.black));
								}
								holder.left_title.setBackgroundColor(mContext.getResources().getColor(R.color.white));
							}
							if (news.getSource() == null || "".equals(news.getSource()) || "null".equals(news.getSource())) {
								holder.left_source.setVisibility(View.GONE);
							} else {
								String source = news.getSource();
								holder.left_source.setText(source + "   ");
								holder.left_source.setVisibility(View.VISIBLE);
							}
							GlideHelper.loadImg(mContext, news.getPicture(), R.drawable.placehold3_2, holder.left_image);
							holder.sp_img.setVisibility(View.GONE);
						}
						break;
					// For zw, m1 uses the large picture with the play button hidden. m3 and m2
					// hide their picture counts, m0 hides all markers, and -1 shows text only. Any
					// other showType changes no layout.
					case "zw":
						holder.layout_hot_swiperbar.setVisibility(View.GONE);
						if ("m1".equals(news.getShowType())) {
							//大图模式
							holder.item_left_layout.setVisibility(View.GONE);
							holder.item_two_images_layout.setVisibility(View.GONE);
							holder.item_large_layout.setVisibility(View.VISIBLE);
							holder.item_images_layout.setVisibility(View.GONE);
							holder.item_large_pic_layout.setVisibility(View.GONE);
							holder.item_text_layout.setVisibility(View.GONE);
							holder.videoTwoPic.setVisibility(View.GONE);
							holder.item_large_zb_layout.setVisibility(View.GONE);
							holder.tonglan_layout.setVisibility(View.GONE);

							holder.large_picCount.setVisibility(View.GONE);

							holder.video_large.setVisibility(View.GONE);
							setTitleStyleImg(holder.large_titlestyle, news.getTitleStyle());
							if (news.getPubtime() == null || "".equals(news.getPubtime()) || "null".equals(news.getPubtime())) {
								holder.large_time.setVisibility(View.GONE);
							} else {
								String time = TimeUtil.getTime(news.getPubtime());
								holder.large_time.setText(time);
								holder.large_time.setVisibility(View.VISIBLE);
							}
							if (news.getTitle() == null || "".equals(news.getTitle()) || "null".equals(news.getTitle())) {
								holder.large_title.setVisibility(View.GONE);
							} else {
								holder.large_title.setText(news.getTitle());
								holder.large_title.setVisibility(View.VISIBLE);
							}
							if (isNightMode) {
								if (news.isReading()) {
									holder.large_title.setTextColor(mContext.getResources().getColor(R.color.night_mode_icon_dark));
								} else {
									holder.large_title.setTextColor(mContext.getResources().getColor(R.color.item_title_disabled));
								}
								holder.large_title.setBackgroundColor(mContext.getResources().getColor(R.color.zt_bg));
							} else {
								if (news.isReading()) {
									holder.large_title.setTextColor(mContext.getResources().getColor(R.color.zxs_fragment_item_time));
								} else {
									holder.large_title.setTextColor(mContext.getResources().getColor(R.color.black));
								}
								holder.large_title.setBackgroundColor(mContext.getResources().getColor(R.color.white));
							}
							if (news.getSource() == null || "".equals(news.getSource()) || "null".equals(news.getSource())) {
								holder.large_source.setVisibility(View.GONE);
							} else {
								String source = news.getSource();
								holder.large_source.setText(source + "   ");
								holder.large_source.setVisibility(View.VISIBLE);
							}
							GlideHelper.loadImg(mContext, news.getPicture(), R.drawable.placehold3_2, holder.large_image);
							// The play button is hidden in every branch that shows
							// item_large_layout (zw, zt and zy under m1).
							holder.large_play_button.setVisibility(View.GONE);
						} else if ("m3".equals(news.getShowType())) {
							holder.item_left_layout.setVisibility(View.GONE);
							holder.item_two_images_layout.setVisibility(View.GONE);
							holder.item_large_layout.setVisibility(View.GONE);
							holder.item_images_layout.setVisibility(View.VISIBLE);
							holder.item_large_pic_layout.setVisibility(View.GONE);
							holder.item_text_layout.setVisibility(View.GONE);
							holder.videoTwoPic.setVisibility(View.GONE);
							holder.item_large_zb_layout.setVisibility(View.GONE);
							holder.tonglan_layout.setVisibility(View.GONE);

							holder.video_large.setVisibility(View.GONE);
							// Here the count is hidden; only the pic branch writes a number into
							// picCount.
							holder.picCount.setVisibility(View.GONE);

							setTitleStyleImg(holder.images_titleStyle, news.getTitleStyle());
							if (news.getPubtime() == null || "null".equals(news.getPubtime()) || "".equals(news.getPubtime())) {
								holder.images_time.setVisibility(View.GONE);
							} else {
								String time = TimeUtil.getTime(news.getPubtime());
								holder.images_time.setText(time);
								holder.images_time.setVisibility(View.VISIBLE);
							}
							if (news.getTitle() == null || "null".equals(news.getTitle()) || "".equals(news.getTitle())) {
								holder.images_title.setVisibility(View.GONE);
							} else {
								holder.images_title.setText(news.getTitle());
								holder.images_title.setVisibility(View.VISIBLE);
							}
							if (isNightMode) {
								if (news.isReading()) {
									holder.images_title.setTextColor(mContext.getResources().getColor(R.color.night_mode_icon_dark));
								} else {
									holder.images_title.setTextColor(mContext.getResources().getColor(R.color.item_title_disabled));
								}
								holder.images_title.setBackgroundColor(mContext.getResources().getColor(R.color.zt_bg));
							} else {
								if (news.isReading()) {
									holder.images_title.setTextColor(mContext.getResources().getColor(R.color.zxs_fragment_item_time));
								} else {
									holder.images_title.setTextColor(mContext.getResources().getColor(R.color.black));
								}
								holder.images_title.setBackgroundColor(mContext.getResources().getColor(R.color.white));
							}
							if (news.getSource() == null || "".equals(news.getSource()) || "null".equals(news.getSource())) {
								holder.images_source.setVisibility(View.GONE);
							} else {
								String source = news.getSource();
								holder.images_source.setText(source + "   ");
								holder.images_source.setVisibility(View.VISIBLE);
							}
							GlideHelper.loadImg(mContext, news.getAppPic1(), R.drawable.placehold3_2, holder.item_image_0);
							GlideHelper.loadImg(mContext, news.getAppPic2(), R.drawable.placehold3_2, holder.item_image_1);
							GlideHelper.loadImg(mContext, news.getAppPic3(), R.drawable.placehold3_2, holder.item_image_2);
						} else if ("m2".equals(news.getShowType())) {
							holder.item_left_layout.setVisibility(View.GONE);
							holder.item_two_images_layout.setVisibility(View.VISIBLE);
							holder.item_large_layout.setVisibility(View.GONE);
							holder.item_images_layout.setVisibility(View.GONE);
							holder.item_large_pic_layout.setVisibility(View.GONE);
							holder.item_text_layout.setVisibility(View.GONE);
							holder.videoTwoPic.setVisibility(View.GONE);
							holder.item_large_zb_layout.setVisibility(View.GONE);
							holder.tonglan_layout.setVisibility(View.GONE);
							holder.two_img_picCount.setVisibility(View.GONE);

							holder.video_large.setVisibility(View.GONE);

							setTitleStyleImg(holder.two_images_titleStyle, news.getTitleStyle());
							if (news.getPubtime() == null || "null".equals(news.getPubtime()) || "".equals(news.getPubtime())) {
								holder.two_images_time.setVisibility(View.GONE);
							} else {
								String time = TimeUtil.getTime(news.getPubtime());
								holder.two_images_time.setText(time);
								holder.two_images_time.setVisibility(View.VISIBLE);
							}
							if (news.getTitle() == null || "null".equals(news.getTitle()) || "".equals(news.getTitle())) {
								holder.two_images_title.setVisibility(View.GONE);
							} else {
								holder.two_images_title.setText(news.getTitle());
								holder.two_images_title.setVisibility(View.VISIBLE);
							}
							if (isNightMode) {
								if (news.isReading()) {
									holder.two_images_title.setTextColor(mContext.getResources().getColor(R.color.night_mode_icon_dark));
								} else {
									holder.two_images_title.setTextColor(mContext.getResources().getColor(R.color.item_title_disabled));
								}
								holder.two_images_title.setBackgroundColor(mContext.getResources().getColor(R.color.zt_bg));
							} else {
								if (news.isReading()) {
									holder.two_images_title.setTextColor(mContext.getResources().getColor(R.color.zxs_fragment_item_time));
								} else {
									holder.two_images_title.setTextColor(mContext.getResources().getColor(R.color.black));
								}
								holder.two_images_title.setBackgroundColor(mContext.getResources().getColor(R.color.white));
							}
							if (news.getSource() == null || "".equals(news.getSource()) || "null".equals(news.getSource())) {
								holder.two_images_source.setVisibility(View.GONE);
							} else {
								String source = news.getSource();
								holder.two_images_source.setText(source + "   ");
								holder.two_images_source.setVisibility(View.VISIBLE);
							}
							GlideHelper.loadImg(mContext, news.getAppPic1(), R.drawable.placehold3_2, holder.two_item_image_0);
							GlideHelper.loadImg(mContext, news.getAppPic2(), R.drawable.placehold3_2, holder.two_item_image_1);
						} else if ("-1".equals(news.getShowType())) {
							holder.item_left_layout.setVisibility(View.GONE);
							holder.item_two_images_layout.setVisibility(View.GONE);
							holder.item_large_layout.setVisibility(View.GONE);
							holder.item_images_layout.setVisibility(View.GONE);
							holder.item_large_pic_layout.setVisibility(View.GONE);
							holder.videoTwoPic.setVisibility(View.GONE);
							holder.item_text_layout.setVisibility(View.VISIBLE);
							holder.item_large_zb_layout.setVisibility(View.GONE);
							holder.tonglan_layout.setVisibility(View.GONE);

							holder.video_large.setVisibility(View.GONE);

							setTitleStyleImg(holder.text_titlestyle, news.getTitleStyle());
							if (news.getPubtime() == null || "".equals(news.getPubtime()) || "null".equals(news.getPubtime())) {
								holder.text_time.setVisibility(View.GONE);
							} else {
								String time = TimeUtil.getTime(news.getPubtime());
								holder.text_time.setText(time);
								holder.text_time.setVisibility(View.VISIBLE);
							}
							if (news.getSource() == null || "".equals(news.getSource()) || "null".equals(news.getSource())) {
								holder.text_source.setVisibility(View.GONE);
							} else {
								String source = news.getSource();
								holder.text_source.setText(source + "   ");
								holder.text_source.setVisibility(View.VISIBLE);
							}
							if (news.getTitle() == null || "".equals(news.getTitle()) || "null".equals(news.getTitle())) {
								holder.text_title.setVisibility(View.GONE);
							} else {
								holder.text_title.setText(news.getTitle());
								holder.text_title.setVisibility(View.VISIBLE);
							}
							if (isNightMode) {
								if (news.isReading()) {
									holder.text_title.setTextColor(mContext.getResources().getColor(R.color.night_mode_icon_dark));
								} else {
									holder.text_title.setTextColor(mContext.getResources().getColor(R.color.item_title_disabled));
								}
								holder.text_title.setBackgroundColor(mContext.getResources().getColor(R.color.zt_bg));
							} else {
								if (news.isReading()) {
									holder.text_title.setTextColor(mContext.getResources().getColor(R.color.zxs_fragment_item_time));
								} else {
									holder.text_title.setTextColor(mContext.getResources().getColor(R.color.black));
								}
								holder.text_title.setBackgroundColor(mContext.getResources().getColor(R.color.white));
							}
						} else if ("m0".equals(news.getShowType())) {
							holder.item_left_layout.setVisibility(View.VISIBLE);
							holder.item_two_images_layout.setVisibility(View.GONE);
							holder.item_large_layout.setVisibility(View.GONE);
							holder.item_images_layout.setVisibility(View.GONE);
							holder.item_large_pic_layout.setVisibility(View.GONE);
							holder.item_text_layout.setVisibility(View.GONE);
							holder.videoTwoPic.setVisibility(View.GONE);
							holder.item_large_zb_layout.setVisibility(View.GONE);
							holder.tonglan_layout.setVisibility(View.GONE);

							holder.video_large.setVisibility(View.GONE);
							holder.sp_img.setVisibility(View.GONE);
							holder.zhibo_img.setVisibility(View.GONE);
							holder.left_picCount.setVisibility(View.GONE);

							setTitleStyleImg(holder.left_titleStyle, news.getTitleStyle());
							if (news.getPubtime() == null || "null".equals(news.getPubtime()) || "".equals(news.getPubtime())) {
								holder.left_time.setVisibility(View.GONE);
							} else {
								String time = TimeUtil.getTime(news.getPubtime());
								holder.left_time.setText(time);
								holder.left_time.setVisibility(View.VISIBLE);
							}
							if (news.getTitle() == null || "null".equals(news.getTitle()) || "".equals(news.getTitle())) {
								holder.left_title.setVisibility(View.GONE);
							} else {
								holder.left_title.setText(news.getTitle());
								holder.left_title.setVisibility(View.VISIBLE);
							}
							if (isNightMode) {
								if (news.isReading()) {
									holder.left_title.setTextColor(mContext.getResources().getColor(R.color.night_mode_icon_dark));
								} else {
									holder.left_title.setTextColor(mContext.getResources().getColor(R.color.item_title_disabled));
								}
								holder.left_title.setBackgroundColor(mContext.getResources().getColor(R.color.zt_bg));
							} else {
								if (news.isReading()) {
									holder.left_title.setTextColor(mContext.getResources().getColor(R.color.zxs_fragment_item_time));
								} else {
									holder.left_title.setTextColor(mContext.getResources().getColor(R.color.black));
								}
								holder.left_title.setBackgroundColor(mContext.getResources().getColor(R.color.white));
							}
							if (news.getSource() == null || "".equals(news.getSource()) || "null".equals(news.getSource())) {
								holder.left_source.setVisibility(View.GONE);
							} else {
								String source = news.getSource();
								holder.left_source.setText(source + "   ");
								holder.left_source.setVisibility(View.VISIBLE);
							}
							GlideHelper.loadImg(mContext, news.getPicture(), R.drawable.placehold3_2, holder.left_image);
						}
						break;
					// zt uses the same layouts and markers as zw for each showType.
					case "zt":
						holder.layout_hot_swiperbar.setVisibility(View.GONE);
						if ("m1".equals(news.getShowType())) {
							//大图模式
							holder.item_left_layout.setVisibility(View.GONE);
							holder.item_two_images_layout.setVisibility(View.GONE);
							holder.item_large_layout.setVisibility(View.VISIBLE);
							holder.item_images_layout.setVisibility(View.GONE);
							holder.item_large_pic_layout.setVisibility(View.GONE);
							holder.item_text_layout.setVisibility(View.GONE);
							holder.videoTwoPic.setVisibility(View.GONE);
							holder.item_large_zb_layout.setVisibility(View.GONE);
							holder.tonglan_layout.setVisibility(View.GONE);

							holder.large_picCount.setVisibility(View.GONE);

							holder.video_large.setVisibility(View.GONE);

							setTitleStyleImg(holder.large_titlestyle, news.getTitleStyle());
							if (news.getPubtime() == null || "".equals(news.getPubtime()) || "null".equals(news.getPubtime())) {
								holder.large_time.setVisibility(View.GONE);
							} else {
								String time = TimeUtil.getTime(news.getPubtime());
								holder.large_time.setText(time);
								holder.large_time.setVisibility(View.VISIBLE);
							}
							if (news.getTitle() == null || "".equals(news.getTitle()) || "null".equals(news.getTitle())) {
								holder.large_title.setVisibility(View.GONE);
							} else {
								holder.large_title.setText(news.getTitle());
								holder.large_title.setVisibility(View.VISIBLE);
							}
							if (isNightMode) {
								if (news.isReading()) {
									holder.large_title.setTextColor(mContext.getResources().getColor(R.color.night_mode_icon_dark));
								} else {
									holder.large_title.setTextColor(mContext.getResources().getColor(R.color.item_title_disabled));
								}
								holder.large_title.setBackgroundColor(mContext.getResources().getColor(R.color.zt_bg));
							} else {
								if (news.isReading()) {
									holder.large_title.setTextColor(mContext.getResources().getColor(R.color.zxs_fragment_item_time));
								} else {
									holder.large_title.setTextColor(mContext.getResources().getColor(R.color.black));
								}
								holder.large_title.setBackgroundColor(mContext.getResources().getColor(R.color.white));
							}
							if (news.getSource() == null || "".equals(news.getSource()) || "null".equals(news.getSource())) {
								holder.large_source.setVisibility(View.GONE);
							} else {
								String source = news.getSource();
								holder.large_source.setText(source + "   ");
								holder.large_source.setVisibility(View.VISIBLE);
							}
							GlideHelper.loadImg(mContext, news.getPicture(), R.drawable.placehold3_2, holder.large_image);
							holder.large_play_button.setVisibility(View.GONE);
						} else if ("m3".equals(news.getShowType())) {
							holder.item_left_layout.setVisibility(View.GONE);
							holder.item_two_images_layout.setVisibility(View.GONE);
							holder.item_large_layout.setVisibility(View.GONE);
							holder.item_images_layout.setVisibility(View.VISIBLE);
							holder.item_large_pic_layout.setVisibility(View.GONE);
							holder.item_text_layout.setVisibility(View.GONE);
							holder.videoTwoPic.setVisibility(View.GONE);
							holder.item_large_zb_layout.setVisibility(View.GONE);
							holder.tonglan_layout.setVisibility(View.GONE);
							holder.picCount.setVisibility(View.GONE);

							holder.video_large.setVisibility(View.GONE);

							setTitleStyleImg(holder.images_titleStyle, news.getTitleStyle());
							if (news.getPubtime() == null || "".equals(news.getPubtime()) || "null".equals(news.getPubtime())) {
								holder.images_time.setVisibility(View.GONE);
							} else {
								String time = TimeUtil.getTime(news.getPubtime());
								holder.images_time.setText(time);
								holder.images_time.setVisibility(View.VISIBLE);
							}
							if (news.getTitle() == null || "".equals(news.getTitle()) || "null".equals(news.getTitle())) {
								holder.images_title.setVisibility(View.GONE);
							} else {
								holder.images_title.setText(news.getTitle());
								holder.images_title.setVisibility(View.VISIBLE);
							}
							if (isNightMode) {
								if (news.isReading()) {
									holder.images_title.setTextColor(mContext.getResources().getColor(R.color.night_mode_icon_dark));
								} else {
									holder.images_title.setTextColor(mContext.getResources().getColor(R.color.item_title_disabled));
								}
								holder.images_title.setBackgroundColor(mContext.getResources().getColor(R.color.zt_bg));
							} else {
								if (news.isReading()) {
									holder.images_title.setTextColor(mContext.getResources().getColor(R.color.zxs_fragment_item_time));
								} else {
									holder.images_title.setTextColor(mContext.getResources().getColor(R.color.black));
								}
								holder.images_title.setBackgroundColor(mContext.getResources().getColor(R.color.white));
							}
							if (news.getSource() == null || "".equals(news.getSource()) || "null".equals(news.getSource())) {
								holder.images_source.setVisibility(View.GONE);
							} else {
								String source = news.getSource();
								holder.images_source.setText(source + "   ");
								holder.images_source.setVisibility(View.VISIBLE);
							}
							GlideHelper.loadImg(mContext, news.getAppPic1(), R.drawable.placehold3_2, holder.item_image_0);
							GlideHelper.loadImg(mContext, news.getAppPic2(), R.drawable.placehold3_2, holder.item_image_1);
							GlideHelper.loadImg(mContext, news.getAppPic3(), R.drawable.placehold3_2, holder.item_image_2);
						} else if ("m2".equals(news.getShowType())) {
							holder.item_left_layout.setVisibility(View.GONE);
							holder.item_two_images_layout.setVisibility(View.VISIBLE);
							holder.item_large_layout.setVisibility(View.GONE);
							holder.item_images_layout.setVisibility(View.GONE);
							holder.item_large_pic_layout.setVisibility(View.GONE);
							holder.item_text_layout.setVisibility(View.GONE);
							holder.videoTwoPic.setVisibility(View.GONE);
							holder.item_large_zb_layout.setVisibility(View.GONE);
							holder.tonglan_layout.setVisibility(View.GONE);
							holder.two_img_picCount.setVisibility(View.GONE);

							holder.video_large.setVisibility(View.GONE);

							setTitleStyleImg(holder.two_images_titleStyle, news.getTitleStyle());
							if (news.getPubtime() == null || "null".equals(news.getPubtime()) || "".equals(news.getPubtime())) {
								holder.two_images_time.setVisibility(View.GONE);
							} else {
								String time = TimeUtil.getTime(news.getPubtime());
								holder.two_images_time.setText(time);
								holder.two_images_time.setVisibility(View.VISIBLE);
							}
							if (news.getTitle() == null || "".equals(news.getTitle()) || "null".equals(news.getTitle())) {
								holder.two_images_title.setVisibility(View.GONE);
							} else {
								holder.two_images_title.setText(news.getTitle());
								holder.two_images_title.setVisibility(View.VISIBLE);
							}
							if (isNightMode) {
								if (news.isReading()) {
									holder.two_images_title.setTextColor(mContext.getResources().getColor(R.color.night_mode_icon_dark));
								} else {
									holder.two_images_title.setTextColor(mContext.getResources().getColor(R.color.item_title_disabled));
								}
								holder.two_images_title.setBackgroundColor(mContext.getResources().getColor(R.color.zt_bg));
							} else {
								if (news.isReading()) {
									holder.two_images_title.setTextColor(mContext.getResources().getColor(R.color.zxs_fragment_item_time));
								} else {
									holder.two_images_title.setTextColor(mContext.getResources().getColor(R.color.black));
								}
								holder.two_images_title.setBackgroundColor(mContext.getResources().getColor(R.color.white));
							}
							if (news.getSource() == null || "".equals(news.getSource()) || "null".equals(news.getSource())) {
								holder.two_images_source.setVisibility(View.GONE);
							} else {
								String source = news.getSource();
								holder.two_images_source.setText(source + "   ");
								holder.two_images_source.setVisibility(View.VISIBLE);
							}
							GlideHelper.loadImg(mContext, news.getAppPic1(), R.drawable.placehold3_2, holder.two_item_image_0);
							GlideHelper.loadImg(mContext, news.getAppPic2(), R.drawable.placehold3_2, holder.two_item_image_1);
						} else if ("-1".equals(news.getShowType())) {
							holder.item_left_layout.setVisibility(View.GONE);
							holder.item_two_images_layout.setVisibility(View.GONE);
							holder.item_large_layout.setVisibility(View.GONE);
							holder.item_images_layout.setVisibility(View.GONE);
							holder.item_large_pic_layout.setVisibility(View.GONE);
							holder.item_text_layout.setVisibility(View.VISIBLE);
							holder.videoTwoPic.setVisibility(View.GONE);
							holder.item_large_zb_layout.setVisibility(View.GONE);
							holder.tonglan_layout.setVisibility(View.GONE);

							holder.video_large.setVisibility(View.GONE);

							setTitleStyleImg(holder.text_titlestyle, news.getTitleStyle());
							if (news.getPubtime() == null || "".equals(news.getPubtime()) || "null".equals(news.getPubtime())) {
								holder.text_time.setVisibility(View.GONE);
							} else {
								String time = TimeUtil.getTime(news.getPubtime());
								holder.text_time.setText(time);
								holder.text_time.setVisibility(View.VISIBLE);
							}
							if (news.getSource() == null || "".equals(news.getSource()) || "null".equals(news.getSource())) {
								holder.text_source.setVisibility(View.GONE);
							} else {
								String source = news.getSource();
								holder.text_source.setText(source + "   ");
								holder.text_source.setVisibility(View.VISIBLE);
							}
							if (news.getTitle() == null || "".equals(news.getTitle()) || "null".equals(news.getTitle())) {
								holder.text_title.setVisibility(View.GONE);
							} else {
								holder.text_title.setText(news.getTitle());
								holder.text_title.setVisibility(View.VISIBLE);
							}
							if (isNightMode) {
								if (news.isReading()) {
									holder.text_title.setTextColor(mContext.getResources().getColor(R.color.night_mode_icon_dark));
								} else {
									holder.text_title.setTextColor(mContext.getResources().getColor(R.color.item_title_disabled));
								}
								holder.text_title.setBackgroundColor(mContext.getResources().getColor(R.color.zt_bg));
							} else {
								if (news.isReading()) {
									holder.text_title.setTextColor(mContext.getResources().getColor(R.color.zxs_fragment_item_time));
								} else {
									holder.text_title.setTextColor(mContext.getResources().getColor(R.color.black));
								}
								holder.text_title.setBackgroundColor(mContext.getResources().getColor(R.color.white));
							}
						} else if ("m0".equals(news.getShowType())) {
							holder.item_left_layout.setVisibility(View.VISIBLE);
							holder.item_two_images_layout.setVisibility(View.GONE);
							holder.item_large_layout.setVisibility(View.GONE);
							holder.item_images_layout.setVisibility(View.GONE);
							holder.item_large_pic_layout.setVisibility(View.GONE);
							holder.item_text_layout.setVisibility(View.GONE);
							holder.videoTwoPic.setVisibility(View.GONE);
							holder.item_large_zb_layout.setVisibility(View.GONE);
							holder.tonglan_layout.setVisibility(View.GONE);

							holder.left_picCount.setVisibility(View.GONE);
							holder.video_large.setVisibility(View.GONE);
							holder.zhibo_img.setVisibility(View.GONE);
							holder.sp_img.setVisibility(View.GONE);
							setTitleStyleImg(holder.left_titleStyle, news.getTitleStyle());
							if (news.getPubtime() == null || "null".equals(news.getPubtime()) || "".equals(news.getPubtime())) {
								holder.left_time.setVisibility(View.GONE);
							} else {
								String time = TimeUtil.getTime(news.getPubtime());
								holder.left_time.setText(time);
								holder.left_time.setVisibility(View.VISIBLE);
							}
							if (news.getTitle() == null || "null".equals(news.getTitle()) || "".equals(news.getTitle())) {
								holder.left_title.setVisibility(View.GONE);
							} else {
								holder.left_title.setText(news.getTitle());
								holder.left_title.setVisibility(View.VISIBLE);
							}
							if (isNightMode) {
								if (news.isReading()) {
									holder.left_title.setTextColor(mContext.getResources().getColor(R.color.night_mode_icon_dark));
								} else {
									holder.left_title.setTextColor(mContext.getResources().getColor(R.color.item_title_disabled));
								}
								holder.left_title.setBackgroundColor(mContext.getResources().getColor(R.color.zt_bg));
							} else {
								if (news.isReading()) {
									holder.left_title.setTextColor(mContext.getResources().getColor(R.color.zxs_fragment_item_time));
								} else {
									holder.left_title.setTextColor(mContext.getResources().getColor(R.color.black));
								}
								holder.left_title.setBackgroundColor(mContext.getResources().getColor(R.color.white));
							}
							if (news.getSource() == null || "".equals(news.getSource()) || "null".equals(news.getSource())) {
								holder.left_source.setVisibility(View.GONE);
							} else {
								String source = news.getSource();
								holder.left_source.setText(source + "   ");
								holder.left_source.setVisibility(View.VISIBLE);
							}
							GlideHelper.loadImg(mContext, news.getPicture(), R.drawable.placehold3_2, holder.left_image);
						}
						break;
					case "zy":
						holder.layout_hot_swiperbar.setVisibility(View.GONE);
						// zy handles -1, m0, m1, m2 and m3, and sends any other showType,
						// including null, to the text layout in its final else. Other classifies
						// leave an unknown showType unhandled.
						if ("-1".equals(news.getShowType())) {
							holder.item_left_layout.setVisibility(View.GONE);
							holder.item_two_images_layout.setVisibility(View.GONE);
							holder.item_large_layout.setVisibility(View.GONE);
							holder.item_images_layout.setVisibility(View.GONE);
							holder.item_large_pic_layout.setVisibility(View.GONE);
							holder.videoTwoPic.setVisibility(View.GONE);
							holder.item_text_layout.setVisibility(View.VISIBLE);
							holder.item_large_zb_layout.setVisibility(View.GONE);
							holder.tonglan_layout.setVisibility(View.GONE);
							holder.video_large.setVisibility(View.GONE);
							setTitleStyleImg(holder.text_titlestyle, news.getTitleStyle());
							if (news.getPubtime() == null || "".equals(news.getPubtime()) || "null".equals(news.getPubtime())) {
								holder.text_time.setVisibility(View.GONE);
							} else {
								String time = TimeUtil.getTime(news.getPubtime());
								holder.text_time.setText(time);
								holder.text_time.setVisibility(View.VISIBLE);
							}
							if (news.getSource() == null || "".equals(news.getSource()) || "null".equals(news.getSource())) {
								holder.text_source.setVisibility(View.GONE);
							} else {
								String source = news.getSource();
								holder.text_source.setText(source + "   ");
								holder.text_source.setVisibility(View.VISIBLE);
							}
							if (news.getTitle() == null || "".equals(news.getTitle()) || "null".equals(news.getTitle())) {
								holder.text_title.setVisibility(View.GONE);
							} else {
								holder.text_title.setText(news.getTitle());
								holder.text_title.setVisibility(View.VISIBLE);
							}
							if (isNightMode) {
								if (news.isReading()) {
									holder.text_title.setTextColor(mContext.getResources().getColor(R.color.night_mode_icon_dark));
								} else {
									holder.text_title.setTextColor(mContext.getResources().getColor(R.color.item_title_disabled));
								}
								holder.text_title.setBackgroundColor(mContext.getResources().getColor(R.color.zt_bg));
							} else {
								if (news.isReading()) {
									holder.text_title.setTextColor(mContext.getResources().getColor(R.color.zxs_fragment_item_time));
								} else {
									holder.text_title.setTextColor(mContext.getResources().getColor(R.color.black));
								}
								holder.text_title.setBackgroundColor(mContext.getResources().getColor(R.color.white));
							}
						} else if ("m0".equals(news.getShowType())) {
							holder.item_left_layout.setVisibility(View.VISIBLE);
							holder.item_two_images_layout.setVisibility(View.GONE);
							holder.item_large_layout.setVisibility(View.GONE);
							holder.item_images_layout.setVisibility(View.GONE);
							holder.item_large_pic_layout.setVisibility(View.GONE);
							holder.item_text_layout.setVisibility(View.GONE);
							holder.videoTwoPic.setVisibility(View.GONE);
							holder.item_large_zb_layout.setVisibility(View.GONE);
							holder.tonglan_layout.setVisibility(View.GONE);
							holder.left_picCount.setVisibility(View.GONE);
							holder.video_large.setVisibility(View.GONE);
							// zhibo_img is shown under m0 only for zy and zb; the other m0
							// branches hide it.
							holder.zhibo_img.setVisibility(View.VISIBLE);
							holder.sp_img.setVisibility(View.GONE);
							setTitleStyleImg(holder.left_titleStyle, news.getTitleStyle());
							if (news.getPubtime() == null || "null".equals(news.getPubtime()) || "".equals(news.getPubtime())) {
								holder.left_time.setVisibility(View.GONE);
							} else {
								String time = TimeUtil.getTime(news.getPubtime());
								holder.left_time.setText(time);
								holder.left_time.setVisibility(View.VISIBLE);
							}
							if (news.getTitle() == null || "null".equals(news.getTitle()) || "".equals(news.getTitle())) {
								holder.left_title.setVisibility(View.GONE);
							} else {
								holder.left_title.setText(news.getTitle());
								holder.left_title.setVisibility(View.VISIBLE);
							}
							if (isNightMode) {
								if (news.isReading()) {
									holder.left_title.setTextColor(mContext.getResources().getColor(R.color.night_mode_icon_dark));
								} else {
									holder.left_title.setTextColor(mContext.getResources().getColor(R.color.item_title_disabled));
								}
								holder.left_title.setBackgroundColor(mContext.getResources().getColor(R.color.zt_bg));
							} else {
								if (news.isReading()) {
									holder.left_title.setTextColor(mContext.getResources().getColor(R.color.zxs_fragment_item_time));
								} else {
									holder.left_title.setTextColor(mContext.getResources().getColor(R.color.black));
								}
								holder.left_title.setBackgroundColor(mContext.getResources().getColor(R.color.white));
							}
							if (news.getSource() == null || "".equals(news.getSource()) || "null".equals(news.getSource())) {
								holder.left_source.setVisibility(View.GONE);
							} else {
								String source = news.getSource();
								holder.left_source.setText(source + "   ");
								holder.left_source.setVisibility(View.VISIBLE);
							}
							GlideHelper.loadImg(mContext, news.getPicture(), R.drawable.placehold3_2, holder.left_image);
						} else if ("m1".equals(news.getShowType())) {
							//大图模式
							holder.item_left_layout.setVisibility(View.GONE);
							holder.item_two_images_layout.setVisibility(View.GONE);
							holder.item_large_layout.setVisibility(View.VISIBLE);
							holder.item_images_layout.setVisibility(View.GONE);
							holder.item_large_pic_layout.setVisibility(View.GONE);
							holder.item_text_layout.setVisibility(View.GONE);
							holder.videoTwoPic.setVisibility(View.GONE);
							holder.item_large_zb_layout.setVisibility(View.GONE);
							holder.tonglan_layout.setVisibility(View.GONE);
							holder.large_picCount.setVisibility(View.GONE);
							holder.video_large.setVisibility(View.GONE);
							setTitleStyleImg(holder.large_titlestyle, news.getTitleStyle());
							if (news.getPubtime() == null || "null".equals(news.getPubtime()) || "".equals(news.getPubtime())) {
								holder.large_time.setVisibility(View.GONE);
							} else {
								String time = TimeUtil.getTime(news.getPubtime());
								holder.large_time.setText(time);
								holder.large_time.setVisibility(View.VISIBLE);
							}
							if (news.getTitle() == null || "null".equals(news.getTitle()) || "".equals(news.getTitle())) {
								holder.large_title.setVisibility(View.GONE);
							} else {
								holder.large_title.setText(news.getTitle());
								holder.large_title.setVisibility(View.VISIBLE);
							}
							if (isNightMode) {
								if (news.isReading()) {
									holder.large_title.setTextColor(mContext.getResources().getColor(R.color.night_mode_icon_dark));
								} else {
									holder.large_title.setTextColor(mContext.getResources().getColor(R.color.item_title_disabled));
								}
								holder.large_title.setBackgroundColor(mContext.getResources().getColor(R.color.zt_bg));
							} else {
								if (news.isReading()) {
									holder.large_title.setTextColor(mContext.getResources().getColor(R.color.zxs_fragment_item_time));
								} else {
									holder.large_title.setTextColor(mContext.getResources().getColor(R.color.black));
								}
								holder.large_title.setBackgroundColor(mContext.getResources().getColor(R.color.white));
							}
							if (news.getSource() == null || "".equals(news.getSource()) || "null".equals(news.getSource())) {
								holder.large_source.setVisibility(View.GONE);
							} else {
								String source = news.getSource();
								holder.large_source.setText(source + "   ");
								holder.large_source.setVisibility(View.VISIBLE);
							}
							GlideHelper.loadImg(mContext, news.getPicture(), R.drawable.placehold3_2, holder.large_image);
							holder.large_play_button.setVisibility(View.GONE);
						} else if ("m2".equals(news.getShowType())) {
							holder.item_left_layout.setVisibility(View.GONE);
							holder.item_two_images_layout.setVisibility(View.VISIBLE);
							holder.item_large_layout.setVisibility(View.GONE);
							holder.item_images_layout.setVisibility(View.GONE);
							holder.item_large_pic_layout.setVisibility(View.GONE);
							holder.item_text_layout.setVisibility(View.GONE);
							holder.videoTwoPic.setVisibility(View.GONE);
							holder.item_large_zb_layout.setVisibility(View.GONE);
							holder.tonglan_layout.setVisibility(View.GONE);
							holder.two_img_picCount.setVisibility(View.GONE);
							holder.video_large.setVisibility(View.GONE);
							setTitleStyleImg(holder.two_images_titleStyle, news.getTitleStyle());
							if (news.getPubtime() == null || "null".equals(news.getPubtime()) || "".equals(news.getPubtime())) {
								holder.two_images_time.setVisibility(View.GONE);
							} else {
								String time = TimeUtil.getTime(news.getPubtime());
								holder.two_images_time.setText(time);
								holder.two_images_time.setVisibility(View.VISIBLE);
							}
							if (news.getTitle() == null || "null".equals(news.getTitle()) || "".equals(news.getTitle())) {
								holder.two_images_title.setVisibility(View.GONE);
							} else {
								holder.two_images_title.setText(news.getTitle());
								holder.two_images_title.setVisibility(View.VISIBLE);
							}
							if (isNightMode) {
								if (news.isReading()) {
									holder.two_images_title.setTextColor(mContext.getResources().getColor(R.color.night_mode_icon_dark));
								} else {
									holder.two_images_title.setTextColor(mContext.getResources().getColor(R.color.item_title_disabled));
								}
								holder.two_images_title.setBackgroundColor(mContext.getResources().getColor(R.color.zt_bg));
							} else {
								if (news.isReading()) {
									holder.two_images_title.setTextColor(mContext.getResources().getColor(R.color.zxs_fragment_item_time));
								} else {
									holder.two_images_title.setTextColor(mContext.getResources().getColor(R.color.black));
								}
								holder.two_images_title.setBackgroundColor(mContext.getResources().getColor(R.color.white));
							}
							if (news.getSource() == null || "".equals(news.getSource()) || "null".equals(news.getSource())) {
								holder.two_images_source.setVisibility(View.GONE);
							} else {
								String source = news.getSource();
								holder.two_images_source.setText(source + "   ");
								holder.two_images_source.setVisibility(View.VISIBLE);
							}
							GlideHelper.loadImg(mContext, news.getAppPic1(), R.drawable.placehold3_2, holder.two_item_image_0);
							GlideHelper.loadImg(mContext, news.getAppPic2(), R.drawable.placehold3_2, holder.two_item_image_1);
						} else if ("m3".equals(news.getShowType())) {
							holder.item_left_layout.setVisibility(View.GONE);
							holder.item_two_images_layout.setVisibility(View.GONE);
							holder.item_large_layout.setVisibility(View.GONE);
							holder.item_images_layout.setVisibility(View.VISIBLE);
							holder.item_large_pic_layout.setVisibility(View.GONE);
							holder.item_text_layout.setVisibility(View.GONE);
							holder.videoTwoPic.setVisibility(View.GONE);
							holder.item_large_zb_layout.setVisibility(View.GONE);
							holder.tonglan_layout.setVisibility(View.GONE);
							holder.picCount.setVisibility(View.GONE);
							holder.video_large.setVisibility(View.GONE);
							setTitleStyleImg(holder.images_titleStyle, news.getTitleStyle());
							if (news.getPubtime() == null || "null".equals(news.getPubtime()) || "".equals(news.getPubtime())) {
								holder.images_time.setVisibility(View.GONE);
							} else {
								String time = TimeUtil.getTime(news.getPubtime());
								holder.images_time.setText(time);
								holder.images_time.setVisibility(View.VISIBLE);
							}
							if (news.getTitle() == null || "null".equals(news.getTitle()) || "".equals(news.getTitle())) {
								holder.images_title.setVisibility(View.GONE);
							} else {
								holder.images_title.setText(news.getTitle());
								holder.images_title.setVisibility(View.VISIBLE);
							}
							if (isNightMode) {
								if (news.isReading()) {
									holder.images_title.setTextColor(mContext.getResources().getColor(R.color.night_mode_icon_dark));
								} else {
									holder.images_title.setTextColor(mContext.getResources().getColor(R.color.item_title_disabled));
								}
								holder.images_title.setBackgroundColor(mContext.getResources().getColor(R.color.zt_bg));
							} else {
								if (news.isReading()) {
									holder.images_title.setTextColor(mContext.getResources().getColor(R.color.zxs_fragment_item_time));
								} else {
									holder.images_title.setTextColor(mContext.getResources().getColor(R.color.black));
								}
								holder.images_title.setBackgroundColor(mContext.getResources().getColor(R.color.white));
							}
							if (news.getSource() == null || "".equals(news.getSource()) || "null".equals(news.getSource())) {
								holder.images_source.setVisibility(View.GONE);
							} else {
								String source = news.getSource();
								holder.images_source.setText(source + "   ");
								holder.images_source.setVisibility(View.VISIBLE);
							}
							GlideHelper.loadImg(mContext, news.getAppPic1(), R.drawable.placehold3_2, holder.item_image_0);
							GlideHelper.loadImg(mContext, news.getAppPic2(), R.drawable.placehold3_2, holder.item_image_1);
							GlideHelper.loadImg(mContext, news.getAppPic3(), R.drawable.placehold3_2, holder.item_image_2);
						} else {
							//其他样式按无图模式显示
							holder.item_left_layout.setVisibility(View.GONE);
							holder.item_two_images_layout.setVisibility(View.GONE);
							holder.item_large_layout.setVisibility(View.GONE);
							holder.item_images_layout.setVisibility(View.GONE);
							holder.item_large_pic_layout.setVisibility(View.GONE);
							holder.videoTwoPic.setVisibility(View.GONE);
							holder.item_text_layout.setVisibility(View.VISIBLE);
							holder.item_large_zb_layout.setVisibility(View.GONE);
							holder.tonglan_layout.setVisibility(View.GONE);
							holder.video_large.setVisibility(View.GONE);
							setTitleStyleImg(holder.text_titlestyle, news.getTitleStyle());
							if (news.getPubtime() == null || "".equals(news.getPubtime()) || "null".equals(news.getPubtime())) {
								holder.text_time.setVisibility(View.GONE);
							} else {
								String time = TimeUtil.getTime(news.getPubtime());
								holder.text_time.setText(time);
								holder.text_time.setVisibility(View.VISIBLE);
							}
							if (news.getSource() == null || "".equals(news.getSource()) || "null".equals(news.getSource())) {
								holder.text_source.setVisibility(View.GONE);
							} else {
								String source = news.getSource();
								holder.text_source.setText(source + "   ");
								holder.text_source.setVisibility(View.VISIBLE);
							}
							if (news.getTitle() == null || "".equals(news.getTitle()) || "null".equals(news.getTitle())) {
								holder.text_title.setVisibility(View.GONE);
							} else {
								holder.text_title.setText(news.getTitle());
								holder.text_title.setVisibility(View.VISIBLE);
							}
							if (isNightMode) {
								if (news.isReading()) {
									holder.text_title.setTextColor(mContext.getResources().getColor(R.color.night_mode_icon_dark));
								} else {
									holder.text_title.setTextColor(mContext.getResources().getColor(R.color.item_title_disabled));
								}
								holder.text_title.setBackgroundColor(mContext.getResources().getColor(R.color.zt_bg));
							} else {
								if (news.isReading()) {
									holder.text_title.setTextColor(mContext.getResources().getColor(R.color.zxs_fragment_item_time));
								} else {
									holder.text_title.setTextColor(mContext.getResources().getColor(R.color.black));
								}
								holder.text_title.setBackgroundColor(mContext.getResources().getColor(R.color.white));
							}
						}
						break;
					// zwsp plays m1 inline like sp; its other showTypes show static layouts with
					// no markers.
					case "zwsp":
						holder.layout_hot_swiperbar.setVisibility(View.GONE);
						if ("-1".equals(news.getShowType())) {
							holder.item_left_layout.setVisibility(View.GONE);
							holder.item_two_images_layout.setVisibility(View.GONE);
							holder.item_large_layout.setVisibility(View.GONE);
							holder.item_images_layout.setVisibility(View.GONE);
							holder.item_large_pic_layout.setVisibility(View.GONE);
							holder.item_text_layout.setVisibility(View.VISIBLE);
							holder.videoTwoPic.setVisibility(View.GONE);
							holder.item_large_zb_layout.setVisibility(View.GONE);
							holder.tonglan_layout.setVisibility(View.GONE);
							holder.video_large.setVisibility(View.GONE);
							// This text-only branch also hides zhibo_img, which the other -1
							// branches leave as it was.
							holder.zhibo_img.setVisibility(View.GONE);
							setTitleStyleImg(holder.text_titlestyle, news.getTitleStyle());
							if (news.getPubtime() == null || "null".equals(news.getPubtime()) || "".equals(news.getPubtime())) {
								holder.text_time.setVisibility(View.GONE);
							} else {
								String time = TimeUtil.getTime(news.getPubtime());
								holder.text_time.setText(time);
								holder.text_time.setVisibility(View.VISIBLE);
							}
							if (news.getSource() == null || "".equals(news.getSource()) || "null".equals(news.getSource())) {
								holder.text_source.setVisibility(View.GONE);
							} else {
								String source = news.getSource();
								holder.text_source.setText(source + "   ");
								holder.text_source.setVisibility(View.VISIBLE);
							}
							if (news.getTitle() == null || "null".equals(news.getTitle()) || "".equals(news.getTitle())) {
								holder.text_title.setVisibility(View.GONE);
							} else {
								holder.text_title.setText(news.getTitle());
								holder.text_title.setVisibility(View.VISIBLE);
							}
							if (isNightMode) {
								if (news.isReading()) {
									holder.text_title.setTextColor(mContext.getResources().getColor(R.color.night_mode_icon_dark));
								} else {
									holder.text_title.setTextColor(mContext.getResources().getColor(R.color.item_title_disabled));
								}
								holder.text_title.setBackgroundColor(mContext.getResources().getColor(R.color.zt_bg));
							} else {
								if (news.isReading()) {
									holder.text_title.setTextColor(mContext.getResources().getColor(R.color.zxs_fragment_item_time));
								} else {
									holder.text_title.setTextColor(mContext.getResources().getColor(R.color.black));
								}
								holder.text_title.setBackgroundColor(mContext.getResources().getColor(R.color.white));
							}
						} else if ("m0".equals(news.getShowType())) {
							holder.item_left_layout.setVisibility(View.VISIBLE);
							holder.item_two_images_layout.setVisibility(View.GONE);
							holder.item_large_layout.setVisibility(View.GONE);
							holder.item_images_layout.setVisibility(View.GONE);
							holder.item_large_pic_layout.setVisibility(View.GONE);
							holder.item_text_layout.setVisibility(View.GONE);
							holder.videoTwoPic.setVisibility(View.GONE);
							holder.item_large_zb_layout.setVisibility(View.GONE);
							holder.tonglan_layout.setVisibility(View.GONE);
							holder.left_picCount.setVisibility(View.GONE);
							holder.video_large.setVisibility(View.GONE);
							holder.zhibo_img.setVisibility(View.GONE);
							setTitleStyleImg(holder.left_titleStyle, news.getTitleStyle());
							if (news.getPubtime() == null || "null".equals(news.getPubtime()) || "".equals(news.getPubtime())) {
								holder.left_time.setVisibility(View.GONE);
							} else {
								String time = TimeUtil.getTime(news.getPubtime());
								holder.left_time.setText(time);
								holder.left_time.setVisibility(View.VISIBLE);
							}
							if (news.getTitle() == null || "null".equals(news.getTitle()) || "".equals(news.getTitle())) {
								holder.left_title.setVisibility(View.GONE);
							} else {
								holder.left_title.setText(news.getTitle());
								holder.left_title.setVisibility(View.VISIBLE);
							}
							if (isNightMode) {
								if (news.isReading()) {
									holder.left_title.setTextColor(mContext.getResources().getColor(R.color.night_mode_icon_dark));
								} else {
									holder.left_title.setTextColor(mContext.getResources().getColor(R.color.item_title_disabled));
								}
								holder.left_title.setBackgroundColor(mContext.getResources().getColor(R.color.zt_bg));
							} else {
								if (news.isReading()) {
									holder.left_title.setTextColor(mContext.getResources().getColor(R.color.zxs_fragment_item_time));
								} else {
									holder.left_title.setTextColor(mContext.getResources().getColor(R.color.black));
								}
								holder.left_title.setBackgroundColor(mContext.getResources().getColor(R.color.white));
							}
							if (news.getSource() == null || "".equals(news.getSource()) || "null".equals(news.getSource())) {
								holder.left_source.setVisibility(View.GONE);
							} else {
								String source = news.getSource();
								holder.left_source.setText(source + "   ");
								holder.left_source.setVisibility(View.VISIBLE);
							}
							GlideHelper.loadImg(mContext, news.getPicture(), R.drawable.placehold3_2, holder.left_image);
							holder.sp_img.setVisibility(View.GONE);
						} else if ("m1".equals(news.getShowType())) {
							// This uses the two tracking fields rather than the group and child
							// positions the sp branch uses. With both fields at their initial 0 it
							// gives -1.
							currentPosition = currentParentPosition + currentCount - 1;
							holder.item_left_layout.setVisibility(View.GONE);
							holder.item_two_images_layout.setVisibility(View.GONE);
							holder.item_large_layout.setVisibility(View.GONE);
							holder.item_images_layout.setVisibility(View.GONE);
							holder.item_large_pic_layout.setVisibility(View.GONE);
							holder.item_text_layout.setVisibility(View.GONE);
							holder.videoTwoPic.setVisibility(View.GONE);
							holder.item_large_zb_layout.setVisibility(View.GONE);
							holder.tonglan_layout.setVisibility(View.GONE);
							holder.large_picCount.setVisibility(View.GONE);
							holder.video_large.setVisibility(View.VISIBLE);
							if (news.getTitle() == null || "null".equals(news.getTitle()) || "".equals(news.getTitle())) {
								holder.yxVideoTitle.setVisibility(View.GONE);
							} else {
								holder.yxVideoTitle.setText(news.getTitle());
								holder.yxVideoTitle.setVisibility(View.VISIBLE);
							}
							if (isNightMode) {
								if (news.isReading()) {
									holder.yxVideoTitle.setTextColor(mContext.getResources().getColor(R.color.night_mode_icon_dark));
								} else {
									holder.yxVideoTitle.setTextColor(mContext.getResources().getColor(R.color.item_title_disabled));
								}
								holder.yxVideoTitle.setBackgroundColor(mContext.getResources().getColor(R.color.zt_bg));
							} else {
								if (news.isReading()) {
									holder.yxVideoTitle.setTextColor(mContext.getResources().getColor(R.color.zxs_fragment_item_time));
								} else {
									holder.yxVideoTitle.setTextColor(mContext.getResources().getColor(R.color.black));
								}
								holder.yxVideoTitle.setBackgroundColor(mContext.getResources().getColor(R.color.white));
							}
							// The item's classify here is "zwsp", but the detail screen is still
							// started with classify "sp".
							holder.yxVideoTitle.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									NBSActionInstrumentation.onClickEventEnter(v, this);
									ReadRecordUtil.addRecord(news.getId());
									Intent intent = new Intent(mContext,
											NewsZwDetailsActivity.class);
									intent.putExtra("id", news.getId());
									intent.putExtra("picture", news.getPicture());
									intent.putExtra("title", news.getTitle());
									intent.putExtra("classify", "sp");
									mContext.startActivity(intent);
									NBSActionInstrumentation.onClickEventExit();
								}
							});
							//封面图点击事件
							holder.jcVideoPlayer.thumbImageView.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View view) {
									NBSActionInstrumentation.onClickEventEnter(view, this);
									ReadRecordUtil.addRecord(news.getId());
									Intent intent = new Intent(mContext,
											NewsZwDetailsActivity.class);
									intent.putExtra("id", news.getId());
									intent.putExtra("picture", news.getPicture());
									intent.putExtra("title", news.getTitle());
									intent.putExtra("classify", "sp");
									mContext.startActivity(intent);
									NBSActionInstrumentation.onClickEventExit();
								}
							});
							setTitleStyleImg(holder.video_titleStyle, news.getTitleStyle());
							if (news.getSource() == null || "".equals(news.getSource()) || "null".equals(news.getSource())) {
								holder.video_source.setVisibility(View.GONE);
							} else {
								String source = news.getSource();
								holder.video_source.setText(source + "   ");
								holder.video_source.setVisibility(View.VISIBLE);
							}
							if (news.getPubtime() == null || "null".equals(news.getPubtime()) || "".equals(news.getPubtime())) {
								holder.yxPubTime.setVisibility(View.GONE);
							} else {
								String time = TimeUtil.getTime(news.getPubtime());
								holder.yxPubTime.setText(time);
								holder.yxPubTime.setVisibility(View.VISIBLE);
							}

							String videoPlay = news.getVideo();
							// Same rule as sp: getVideo must not be null, and only the text before
							// the first "|" is played.
							if (videoPlay.contains("|")){
								videoPlay = videoPlay.substring(0,videoPlay.indexOf("|"));
							}

							// Called on every bind, so a reused player gets this row's video.
							holder.jcVideoPlayer.setUp(videoPlay, 1, "");

							String thumbUrl = news.getPicture();
							GlideHelper.loadImg(XinWenDetailsZhuanTiActivity.this, thumbUrl, R.drawable.placehold16_9,
									holder.jcVideoPlayer.thumbImageView);
						} else if ("m2".equals(news.getShowType())) {
							holder.item_left_layout.setVisibility(View.GONE);
							holder.item_two_images_layout.setVisibility(View.VISIBLE);
							holder.item_large_layout.setVisibility(View.GONE);
							holder.item_images_layout.setVisibility(View.GONE);
							holder.item_large_pic_layout.setVisibility(View.GONE);
							holder.item_text_layout.setVisibility(View.GONE);
							holder.videoTwoPic.setVisibility(View.GONE);
							holder.item_large_zb_layout.setVisibility(View.GONE);
							holder.tonglan_layout.setVisibility(View.GONE);
							holder.two_img_picCount.setVisibility(View.GONE);
							holder.video_large.setVisibility(View.GONE);
							setTitleStyleImg(holder.two_images_titleStyle, news.getTitleStyle());
							if (news.getPubtime() == null || "null".equals(news.getPubtime()) || "".equals(news.getPubtime())) {
								holder.two_images_time.setVisibility(View.GONE);
							} else {
								String time = TimeUtil.getTime(news.getPubtime());
								holder.two_images_time.setText(time);
								holder.two_images_time.setVisibility(View.VISIBLE);
							}
							if (news.getTitle() == null || "null".equals(news.getTitle()) || "".equals(news.getTitle())) {
								holder.two_images_title.setVisibility(View.GONE);
							} else {
								holder.two_images_title.setText(news.getTitle());
								holder.two_images_title.setVisibility(View.VISIBLE);
							}
							if (isNightMode) {
								if (news.isReading()) {
									holder.two_images_title.setTextColor(mContext.getResources().getColor(R.color.night_mode_icon_dark));
								} else {
									holder.two_images_title.setTextColor(mContext.getResources().getColor(R.color.item_title_disabled));
								}
								holder.two_images_title.setBackgroundColor(mContext.getResources().getColor(R.color.zt_bg));
							} else {
								if (news.isReading()) {
									holder.two_images_title.setTextColor(mContext.getResources().getColor(R.color.zxs_fragment_item_time));
								} else {
									holder.two_images_title.setTextColor(mContext.getResources().getColor(R.color.black));
								}
								holder.two_images_title.setBackgroundColor(mContext.getResources().getColor(R.color.white));
							}
							if (news.getSource() == null || "".equals(news.getSource()) || "null".equals(news.getSource())) {
								holder.two_images_source.setVisibility(View.GONE);
							} else {
								String source = news.getSource();
								holder.two_images_source.setText(source + "   ");
								holder.two_images_source.setVisibility(View.VISIBLE);
							}
							GlideHelper.loadImg(mContext, news.getAppPic1(), R.drawable.placehold3_2, holder.two_item_image_0);
							GlideHelper.loadImg(mContext, news.getAppPic2(), R.drawable.placehold3_2, holder.two_item_image_1);
						} else if ("m3".equals(news.getShowType())) {
							holder.item_left_layout.setVisibility(View.GONE);
							holder.item_two_images_layout.setVisibility(View.GONE);
							holder.item_large_layout.setVisibility(View.GONE);
							holder.item_images_layout.setVisibility(View.VISIBLE);
							holder.item_large_pic_layout.setVisibility(View.GONE);
							holder.item_text_layout.setVisibility(View.GONE);
							holder.videoTwoPic.setVisibility(View.GONE);
							holder.item_large_zb_layout.setVisibility(View.GONE);
							holder.tonglan_layout.setVisibility(View.GONE);
							holder.picCount.setVisibility(View.GONE);
							holder.video_large.setVisibility(View.GONE);
							setTitleStyleImg(holder.images_titleStyle, news.getTitleStyle());
							if (news.getPubtime() == null || "null".equals(news.getPubtime()) || "".equals(news.getPubtime())) {
								holder.images_time.setVisibility(View.GONE);
							} else {
								String time = TimeUtil.getTime(news.getPubtime());
								holder.images_time.setText(time);
								holder.images_time.setVisibility(View.VISIBLE);
							}
							if (news.getTitle() == null || "null".equals(news.getTitle()) || "".equals(news.getTitle())) {
								holder.images_title.setVisibility(View.GONE);
							} else {
								holder.images_title.setText(news.getTitle());
								holder.images_title.setVisibility(View.VISIBLE);
							}
							if (isNightMode) {
								if (news.isReading()) {
									holder.images_title.setTextColor(mContext.getResources().getColor(R.color.night_mode_icon_dark));
								} else {
									holder.images_title.setTextColor(mContext.getResources().getColor(R.color.item_title_disabled));
								}
								holder.images_title.setBackgroundColor(mContext.getResources().getColor(R.color.zt_bg));
							} else {
								if (news.isReading()) {
									holder.images_title.setTextColor(mContext.getResources().getColor(R.color.zxs_fragment_item_time));
								} else {
									holder.images_title.setTextColor(mContext.getResources().getColor(R.color.black));
								}
								holder.images_title.setBackgroundColor(mContext.getResources().getColor(R.color.white));
							}
							if (news.getSource() == null || "".equals(news.getSource()) || "null".equals(news.getSource())) {
								holder.images_source.setVisibility(View.GONE);
							} else {
								String source = news.getSource();
								holder.images_source.setText(source + "   ");
								holder.images_source.setVisibility(View.VISIBLE);
							}
							GlideHelper.loadImg(mContext, news.getAppPic1(), R.drawable.placehold3_2, holder.item_image_0);
							GlideHelper.loadImg(mContext, news.getAppPic2(), R.drawable.placehold3_2, holder.item_image_1);
							GlideHelper.loadImg(mContext, news.getAppPic3(), R.drawable.placehold3_2, holder.item_image_2);
						}
						break;
					// zb m1 uses the live layout with status markers, and m0 shows zhibo_img on
					// the left picture. m3, m2 and -1 use the plain layouts.
					case "zb":
						holder.layout_hot_swiperbar.setVisibility(View.GONE);
						if ("m1".equals(news.getShowType())) {
							//大图模式
							holder.item_left_layout.setVisibility(View.GONE);
							holder.item_two_images_layout.setVisibility(View.GONE);
							holder.item_large_layout.setVisibility(View.GONE);

							holder.item_images_layout.setVisibility(View.GONE);
							holder.item_large_pic_layout.setVisibility(View.GONE);
							holder.item_text_layout.setVisibility(View.GONE);
							holder.videoTwoPic.setVisibility(View.GONE);
							holder.item_large_zb_layout.setVisibility(View.VISIBLE);
							holder.tonglan_layout.setVisibility(View.GONE);

							holder.zhibo_img.setVisibility(View.VISIBLE);
							holder.left_picCount.setVisibility(View.GONE);
							holder.sp_img.setVisibility(View.GONE);
							holder.video_large.setVisibility(View.GONE);
							setTitleStyleImg(holder.large_zb_titleStyle, news.getTitleStyle());
							if (news.getPubtime() == null || "null".equals(news.getPubtime()) || "".equals(news.getPubtime())) {
								holder.large_zb_time.setVisibility(View.GONE);
							} else {
								String time = TimeUtil.getTime(news.getPubtime());
								holder.large_zb_time.setText(time);
								holder.large_zb_time.setVisibility(View.VISIBLE);
							}
							if (news.getTitle() == null || "null".equals(news.getTitle()) || "".equals(news.getTitle())) {
								holder.large_zb_title.setVisibility(View.GONE);
							} else {
								holder.large_zb_title.setText(news.getTitle());
								holder.large_zb_title.setVisibility(View.VISIBLE);
							}
							if (isNightMode) {
								if (news.isReading()) {
									holder.large_zb_title.setTextColor(mContext.getResources().getColor(R.color.night_mode_icon_dark));
								} else {
									holder.large_zb_title.setTextColor(mContext.getResources().getColor(R.color.item_title_disabled));
								}
								holder.large_zb_title.setBackgroundColor(mContext.getResources().getColor(R.color.zt_bg));
							} else {
								if (news.isReading()) {
									holder.large_zb_title.setTextColor(mContext.getResources().getColor(R.color.zxs_fragment_item_time));
								} else {
									holder.large_zb_title.setTextColor(mContext.getResources().getColor(R.color.black));
								}
								holder.large_zb_title.setBackgroundColor(mContext.getResources().getColor(R.color.white));
							}
							if (news.getSource() == null || "".equals(news.getSource()) || "null".equals(news.getSource())) {
								holder.large_zb_source.setVisibility(View.GONE);
							} else {
								String source = news.getSource();
								holder.large_zb_source.setText(source + "   ");
								holder.large_zb_source.setVisibility(View.VISIBLE);
							}
							GlideHelper.loadImg(mContext, news.getPicture(), R.drawable.placehold3_2, holder.large_zb_image);
							// The live status picks the markers. "yg" shows only zb_wait, "cydarex"
							// shows zb_biaoshi_now and zb_now, and "js" shows zb_biaoshi_history
							// and zb_history. The test ignores case, and any other value,
							// including null, hides all five.
							if ("yg".equalsIgnoreCase(news.getStatus())) {
								holder.zb_biaoshi_now.setVisibility(View.GONE);
								holder.zb_biaoshi_history.setVisibility(View.GONE);
								holder.zb_wait.setVisibility(View.VISIBLE);
								holder.zb_now.setVisibility(View.GONE);
								holder.zb_history.setVisibility(View.GONE);
							} else if ("cydarex".equalsIgnoreCase(news.getStatus())) {
								holder.zb_biaoshi_now.setVisibility(View.VISIBLE);
								holder.zb_biaoshi_history.setVisibility(View.GONE);
								holder.zb_wait.setVisibility(View.GONE);
								holder.zb_now.setVisibility(View.VISIBLE);
								holder.zb_history.setVisibility(View.GONE);
							} else if ("js".equalsIgnoreCase(news.getStatus())) {
								holder.zb_biaoshi_now.setVisibility(View.GONE);
								holder.zb_biaoshi_history.setVisibility(View.VISIBLE);
								holder.zb_wait.setVisibility(View.GONE);
								holder.zb_now.setVisibility(View.GONE);
								holder.zb_history.setVisibility(View.VISIBLE);
							} else {
								holder.zb_biaoshi_now.setVisibility(View.GONE);
								holder.zb_biaoshi_history.setVisibility(View.GONE);
								holder.zb_wait.setVisibility(View.GONE);
								holder.zb_now.setVisibility(View.GONE);
								holder.zb_history.setVisibility(View.GONE);
							}
						} else if ("m3".equals(news.getShowType())) {
							holder.item_left_layout.setVisibility(View.GONE);
							holder.item_two_images_layout.setVisibility(View.GONE);
							holder.item_large_layout.setVisibility(View.GONE);
							holder.item_images_layout.setVisibility(View.VISIBLE);
							holder.item_large_pic_layout.setVisibility(View.GONE);
							holder.item_text_layout.setVisibility(View.GONE);
							holder.videoTwoPic.setVisibility(View.GONE);
							holder.item_large_zb_layout.setVisibility(View.GONE);
							holder.tonglan_layout.setVisibility(View.GONE);

							holder.video_large.setVisibility(View.GONE);
							holder.picCount.setVisibility(View.GONE);
							setTitleStyleImg(holder.images_titleStyle, news.getTitleStyle());
							if (news.getPubtime() == null || "null".equals(news.getPubtime()) || "".equals(news.getPubtime())) {
								holder.images_time.setVisibility(View.GONE);
							} else {
								String time = TimeUtil.getTime(news.getPubtime());
								holder.images_time.setText(time);
								holder.images_time.setVisibility(View.VISIBLE);
							}
							if (news.getTitle() == null || "null".equals(news.getTitle()) || "".equals(news.getTitle())) {
								holder.images_title.setVisibility(View.GONE);
							} else {
								holder.images_title.setText(news.getTitle());
								holder.images_title.setVisibility(View.VISIBLE);
							}
							if (isNightMode) {
								if (news.isReading()) {
									holder.images_title.setTextColor(mContext.getResources().getColor(R.color.night_mode_icon_dark));
								} else {
									holder.images_title.setTextColor(mContext.getResources().getColor(R.color.item_title_disabled));
								}
								holder.images_title.setBackgroundColor(mContext.getResources().getColor(R.color.zt_bg));
							} else {
								if (news.isReading()) {
									holder.images_title.setTextColor(mContext.getResources().getColor(R.color.zxs_fragment_item_time));
								} else {
									holder.images_title.setTextColor(mContext.getResources().getColor(R.color.black));
								}
								holder.images_title.setBackgroundColor(mContext.getResources().getColor(R.color.white));
							}
							if (news.getSource() == null || "".equals(news.getSource()) || "null".equals(news.getSource())) {
								holder.images_source.setVisibility(View.GONE);
							} else {
								String source = news.getSource();
								holder.images_source.setText(source + "   ");
								holder.images_source.setVisibility(View.VISIBLE);
							}
							GlideHelper.loadImg(mContext, news.getAppPic1(), R.drawable.placehold3_2, holder.item_image_0);
							GlideHelper.loadImg(mContext, news.getAppPic2(), R.drawable.placehold3_2, holder.item_image_1);
							GlideHelper.loadImg(mContext, news.getAppPic3(), R.drawable.placehold3_2, holder.item_image_2);
						} else if ("m2".equals(news.getShowType())) {
							holder.item_left_layout.setVisibility(View.GONE);
							holder.item_two_images_layout.setVisibility(View.VISIBLE);
							holder.item_large_layout.setVisibility(View.GONE);
							holder.item_images_layout.setVisibility(View.GONE);
							holder.item_large_pic_layout.setVisibility(View.GONE);
							holder.item_text_layout.setVisibility(View.GONE);
							holder.videoTwoPic.setVisibility(View.GONE);
							holder.item_large_zb_layout.setVisibility(View.GONE);
							holder.two_img_picCount.setVisibility(View.GONE);
							holder.tonglan_layout.setVisibility(View.GONE);

							holder.video_large.setVisibility(View.GONE);
							setTitleStyleImg(holder.two_images_titleStyle, news.getTitleStyle());

							if (news.getPubtime() == null || "null".equals(news.getPubtime()) || "".equals(news.getPubtime())) {
								holder.two_images_time.setVisibility(View.GONE);
							} else {
								String time = TimeUtil.getTime(news.getPubtime());
								holder.two_images_time.setText(time);
								holder.two_images_time.setVisibility(View.VISIBLE);
							}
							if (news.getTitle() == null || "null".equals(news.getTitle()) || "".equals(news.getTitle())) {
								holder.two_images_title.setVisibility(View.GONE);
							} else {
								holder.two_images_title.setText(news.getTitle());
								holder.two_images_title.setVisibility(View.VISIBLE);
							}
							if (isNightMode) {
								if (news.isReading()) {
									holder.two_images_title.setTextColor(mContext.getResources().getColor(R.color.night_mode_icon_dark));
								} else {
									holder.two_images_title.setTextColor(mContext.getResources().getColor(R.color.item_title_disabled));
								}
								holder.two_images_title.setBackgroundColor(mContext.getResources().getColor(R.color.zt_bg));
							} else {
								if (news.isReading()) {
									holder.two_images_title.setTextColor(mContext.getResources().getColor(R.color.zxs_fragment_item_time));
								} else {
									holder.two_images_title.setTextColor(mContext.getResources().getColor(R.color.black));
								}
								holder.two_images_title.setBackgroundColor(mContext.getResources().getColor(R.color.white));
							}
							if (news.getSource() == null || "".equals(news.getSource()) || "null".equals(news.getSource())) {
								holder.two_images_source.setVisibility(View.GONE);
							} else {
								String source = news.getSource();
								holder.two_images_source.setText(source + "   ");
								holder.two_images_source.setVisibility(View.VISIBLE);
							}
							GlideHelper.loadImg(mContext, news.getAppPic1(), R.drawable.placehold3_2, holder.two_item_image_0);
							GlideHelper.loadImg(mContext, news.getAppPic2(), R.drawable.placehold3_2, holder.two_item_image_1);
						} else if ("-1".equals(news.getShowType())) {
							holder.item_left_layout.setVisibility(View.GONE);
							holder.item_two_images_layout.setVisibility(View.GONE);
							holder.item_large_layout.setVisibility(View.GONE);
							holder.item_images_layout.setVisibility(View.GONE);
							holder.item_large_pic_layout.setVisibility(View.GONE);
							holder.item_text_layout.setVisibility(View.VISIBLE);
							holder.videoTwoPic.setVisibility(View.GONE);
							holder.item_large_zb_layout.setVisibility(View.GONE);

							holder.tonglan_layout.setVisibility(View.GONE);

							holder.video_large.setVisibility(View.GONE);
							setTitleStyleImg(holder.text_titlestyle, news.getTitleStyle());
							if (news.getPubtime() == null || "null".equals(news.getPubtime()) || "".equals(news.getPubtime())) {
								holder.text_time.setVisibility(View.GONE);
							} else {
								String time = TimeUtil.getTime(news.getPubtime());
								holder.text_time.setText(time);
								holder.text_time.setVisibility(View.VISIBLE);
							}
							if (news.getSource() == null || "".equals(news.getSource()) || "null".equals(news.getSource())) {
								holder.text_source.setVisibility(View.GONE);
							} else {
								String source = news.getSource();
								holder.text_source.setText(source + "   ");
								holder.text_source.setVisibility(View.VISIBLE);
							}
							if (news.getTitle() == null || "null".equals(news.getTitle()) || "".equals(news.getTitle())) {
								holder.text_title.setVisibility(View.GONE);
							} else {
								holder.text_title.setText(news.getTitle());
								holder.text_title.setVisibility(View.VISIBLE);
							}
							if (isNightMode) {
								if (news.isReading()) {
									holder.text_title.setTextColor(mContext.getResources().getColor(R.color.night_mode_icon_dark));
								} else {
									holder.text_title.setTextColor(mContext.getResources().getColor(R.color.item_title_disabled));
								}
								holder.text_title.setBackgroundColor(mContext.getResources().getColor(R.color.zt_bg));
							} else {
								if (news.isReading()) {
									holder.text_title.setTextColor(mContext.getResources().getColor(R.color.zxs_fragment_item_time));
								} else {
									holder.text_title.setTextColor(mContext.getResources().getColor(R.color.black));
								}
								holder.text_title.setBackgroundColor(mContext.getResources().getColor(R.color.white));
							}
						} else if ("m0".equals(news.getShowType())) {
							holder.item_left_layout.setVisibility(View.VISIBLE);
							holder.item_two_images_layout.setVisibility(View.GONE);
							holder.item_large_layout.setVisibility(View.GONE);
							holder.item_images_layout.setVisibility(View.GONE);
							holder.item_large_pic_layout.setVisibility(View.GONE);
							holder.item_text_layout.setVisibility(View.GONE);
							holder.videoTwoPic.setVisibility(View.GONE);
							holder.item_large_zb_layout.setVisibility(View.GONE);

							holder.tonglan_layout.setVisibility(View.GONE);

							holder.video_large.setVisibility(View.GONE);
							holder.sp_img.setVisibility(View.GONE);
							holder.zhibo_img.setVisibility(View.VISIBLE);
							holder.left_picCount.setVisibility(View.GONE);

							setTitleStyleImg(holder.left_titleStyle, news.getTitleStyle());
							if (news.getPubtime() == null || "null".equals(news.getPubtime()) || "".equals(news.getPubtime())) {
								holder.left_time.setVisibility(View.GONE);
							} else {
								String time = TimeUtil.getTime(news.getPubtime());
								holder.left_time.setText(time);
								holder.left_time.setVisibility(View.VISIBLE);
							}
							if (news.getTitle() == null || "null".equals(news.getTitle()) || "".equals(news.getTitle())) {
								holder.left_title.setVisibility(View.GONE);
							} else {
								holder.left_title.setText(news.getTitle());
								holder.left_title.setVisibility(View.VISIBLE);
							}
							if (isNightMode) {
								if (news.isReading()) {
									holder.left_title.setTextColor(mContext.getResources().getColor(R.color.night_mode_icon_dark));
								} else {
									holder.left_title.setTextColor(mContext.getResources().getColor(R.color.item_title_disabled));
								}
								holder.left_title.setBackgroundColor(mContext.getResources().getColor(R.color.zt_bg));
							} else {
								if (news.isReading()) {
									holder.left_title.setTextColor(mContext.getResources().getColor(R.color.zxs_fragment_item_time));
								} else {
									holder.left_title.setTextColor(mContext.getResources().getColor(R.color.black));
								}
								holder.left_title.setBackgroundColor(mContext.getResources().getColor(R.color.white));
							}
							if (news.getSource() == null || "".equals(news.getSource()) || "null".equals(news.getSource())) {
								holder.left_source.setVisibility(View.GONE);
							} else {
								String source = news.getSource();
								holder.left_source.setText(source + "   ");
								holder.left_source.setVisibility(View.VISIBLE);
							}
							GlideHelper.loadImg(mContext, news.getPicture(), R.drawable.placehold3_2, holder.left_image);
						}
						break;
					default:
						break;
				}
			}
			// Set on every bind, so it replaces the listener from the view's previous row. It
			// looks up the child when clicked, records the read, then routes through RouterUtils
			// with that child bean.
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					NBSActionInstrumentation.onClickEventEnter(v, this);
					ReadRecordUtil.addRecord(childMap.get(groupPosition).get(childPosition).getId());
						RouterUtils.otherIntentActivity(childMap.get(groupPosition).get(childPosition));
					NBSActionInstrumentation.onClickEventExit();
				}
			});
			return view;
		}
	}
}
