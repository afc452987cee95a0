/*
 * Renders a news comment list in which each row shows the comment text, time, author, avatar and
 * like and dislike counts, and lets the user like or dislike a comment through the server.
 * createView reuses rows through ViewHolder and reads the login token from preferences. It stores
 * each vote icon's state as an Integer tag, where 0 means already chosen and 1 means not, taken
 * from the bean's praise type. The click handlers read those tags to refuse a repeat or an
 * opposite vote. On success the bean's count and type and the row's views change together, so a
 * recycled row redraws the same state; otherwise one lazily built dialog prompts the user to log
 * in.
 */
package com.calbedor.bj.zxs.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bribevan.mc.activity.R;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lidroid.xutils.http.RequestParams;
import com.calbedor.bj.zxs.activity.user.UserLoginActivity;
import com.calbedor.bj.zxs.bean.HotCommentDataBean;
import com.calbedor.bj.zxs.bean.UserBackDatasBean;
import com.calbedor.bj.zxs.utils.CallBackResponseContent;
import com.calbedor.bj.zxs.utils.SharePreferences;
import com.calbedor.bj.zxs.utils.ToastFactory;
import com.calbedor.bj.zxs.utils.UniversalImageLoadTool;
import com.calbedor.bj.zxs.utils.XutilsRequestUtil;

import java.util.List;

/**
 * 新闻评论列表Adapter
 * 
 */
public class HotCommentAdapter extends AppBaseAdapter<HotCommentDataBean> {

	private TextView tv_tltle;
	private Button btn_finish;
	private Button btn_cancel2;
	private AlertDialog deleteDialog;
	/**
	 * Parses the vote responses into UserBackDatasBean; both vote callbacks share this one
	 * instance.
	 */
	private Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd hh:mm:ss").create();
	/**
	 * Refreshed on every createView call, so the vote requests send the token read when the row
	 * was last bound.
	 */
	private  String token;

	public HotCommentAdapter(List<HotCommentDataBean> list, Context context) {
		super(list, context);
	}
    /**
     * Builds the login prompt only on the first call and keeps the dialog and its three views in
     * fields for later calls. show() runs before the layout is set, so the custom layout replaces
     * the AlertDialog's default content rather than being replaced by it. The listeners are
     * attached again on every call but do the same thing each time.
     */
    private void showStartDialog() {
		if (deleteDialog == null) {
			deleteDialog = new AlertDialog.Builder(context).create();
			deleteDialog.show();
			Window view = deleteDialog.getWindow();				view.setContentView(R.layout.dialog_delete);
			btn_finish = (Button) view.findViewById(R.id.btn_delete); 			btn_cancel2 = (Button) view.findViewById(R.id.btn_cancel); 			tv_tltle = (TextView) view.findViewById(R.id.tv_groupname);		}
		tv_tltle.setText("请先登录");
		btn_finish.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens the login screen and closes the prompt; choosing cancel only closes it.
				context.startActivity(new Intent(context, UserLoginActivity.class));

				deleteDialog.dismiss();
			}
		});
		btn_cancel2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				deleteDialog.dismiss();
			}
		});
		deleteDialog.show();
	   }

	@Override
	public View createView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_listview_hot_comment, parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
// 令牌
		token = SharePreferences.getToken(context, "0").toString();
		// The token has just been read with "0" as its default. A null bean skips all binding, so
		// a recycled row keeps the previous comment's texts and listeners.
		final HotCommentDataBean newsBean = list.get(position);

		if (newsBean != null) {
			holder.tvTitle.setText(newsBean.getContent());

			holder.tvTime.setText(newsBean.getHowLong());
			holder.tvAuthorName.setText(newsBean.getNickName());
			// The counts are kept as decimal strings, because the vote callbacks parse and rewrite
			// them.
			holder.tvZanNum.setText(newsBean.getPraiseNum());
			holder.tvCaiNum.setText(newsBean.getTreadNum());
			
		String userHeadUrl =	newsBean.getHeadPortrait();
			
			if(userHeadUrl.contains("http")){
				
			}else{
				 userHeadUrl = "http://app.example/app.php?"+userHeadUrl;
			}
			UniversalImageLoadTool.disCirclePlay(userHeadUrl, holder.ivHead, R.drawable.logo_login, context);

			// A praise type of "0" means liked and "1" means disliked; any other value shows both
			// icons off with both tags at 1.
			if(newsBean.getPraiseType().equals("0")){ // 已经点过赞
				holder.ivCommentZan.setImageResource(R.drawable.icon_news_detail_zan_on);
				holder.ivCommentCai.setImageResource(R.drawable.icon_news_detail_cai_off);
				holder.ivCommentZan.setTag(0);
				holder.ivCommentCai.setTag(1);
			}else if(newsBean.getPraiseType().equals("1")){
				// 已经点过踩
				holder.ivCommentCai.setImageResource(R.drawable.icon_news_detail_cai_on);
				holder.ivCommentZan.setImageResource(R.drawable.icon_news_detail_zan_off);
				holder.ivCommentCai.setTag(0);
				holder.ivCommentZan.setTag(1);
			}else{
               // 没有点赞也没有点踩
				holder.ivCommentCai.setImageResource(R.drawable.icon_news_detail_cai_off);
				holder.ivCommentZan.setImageResource(R.drawable.icon_news_detail_zan_off);
				holder.ivCommentCai.setTag(1);
				holder.ivCommentZan.setTag(1);
			}
			
			holder.ivCommentZan.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick( View v) {
				
				
					// Tag 0 on this icon means the comment is already liked. A liked comment
					// cannot be unliked, and a disliked one cannot be liked.
					if((Integer)v.getTag()==0){
						ToastFactory.getToast(context,"不能取消赞").show();
					}else if (((Integer)holder.ivCommentCai.getTag()==0)){
						ToastFactory.getToast(context,"您已点过踩，不能再点赞").show();
						
					}else if((Integer)holder.ivCommentCai.getTag()==0){
						ToastFactory.getToast(context,"您已点过踩，不能再点赞").show();
						
					}else{
						// Liking and disliking post to the same endpoint. Only "type" differs,
						// with "0" here and "1" in the dislike handler, together with the comment
						// id, token and news id.
						RequestParams requestParams = new RequestParams();
						requestParams.addBodyParameter("nid", newsBean.getNid());
						requestParams.addBodyParameter("type", "0");
						requestParams.addBodyParameter("token", token);
						requestParams.addBodyParameter("newsId", newsBean.getNewsId());
						XutilsRequestUtil.requestParamsData(requestParams, "http://app.example/app.php?newsComment/addNewsCommentPraise.action"
								, new CallBackResponseContent() {	
									@Override
									public void getResponseContent(String result) {
										UserBackDatasBean userBackData = gson.fromJson(result, UserBackDatasBean.class);
										if(userBackData!=null&&userBackData.getResult().equals("true")){
										   // Increments the count held by the bean, so "12"
										   // becomes 13 and is stored back as "13". A later rebind
										   // of this row then shows the new count and the liked
										   // icon.
										   int i = Integer.parseInt(newsBean.getPraiseNum())+1;
										   newsBean.setPraiseNum(i+"");
										   newsBean.setPraiseType("0");
										   holder.tvZanNum.setText(String.valueOf(i));
										   ToastFactory.getToast(context,"点赞成功").show();
										   holder.ivCommentZan.setTag(0);
										   holder.ivCommentZan.setImageResource(R.drawable.icon_news_detail_zan_on);
										}else{
											// Any response that is not result "true" shows the
											// login prompt and keeps the icon's tag at 1, so the
											// user can tap again after logging in.
											showStartDialog();
											holder.ivCommentZan.setTag(1);
										}
									
									}	
									// A network failure is ignored: no message is shown and the
									// row stays as it was.
									@Override
									public void getFailContent(String result) {
									}
						});		
					}

					
				}
			});
			
			holder.ivCommentCai.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
				
					
					// Mirrors the like handler: tag 0 means already disliked, and a liked comment
					// cannot be disliked.
					if((Integer)v.getTag()==0){
						ToastFactory.getToast(context,"不能取消踩").show();
					}else if (((Integer)holder.ivCommentZan.getTag()==0)){
						ToastFactory.getToast(context,"您已点过赞，不能再点踩").show();
						
					}else{
						RequestParams requestParams = new RequestParams();

						requestParams.addBodyParameter("nid",newsBean.getNid());
						requestParams.addBodyParameter("type", "1");
						requestParams.addBodyParameter("token", token);
						requestParams.addBodyParameter("newsId", newsBean.getNewsId());

						XutilsRequestUtil.requestParamsData(requestParams, "http://app.example/app.php?newsComment/addNewsCommentPraise.action"
								, new CallBackResponseContent() {	
							@Override
							public void getResponseContent(String result) {
								UserBackDatasBean userBackData = gson.fromJson(result, UserBackDatasBean.class);
								if(userBackData!=null&&userBackData.getResult().equals("true")){
									// Same bookkeeping as a like, on the dislike count: "3"
									// becomes 4, and the praise type becomes "1".
									int i = Integer.parseInt(newsBean.getTreadNum())+1;
									holder.tvCaiNum.setText(String.valueOf(i));
									newsBean.setTreadNum(i+"");
									newsBean.setPraiseType("1");
									ToastFactory.getToast(context,"点踩成功").show();
									holder.ivCommentCai.setTag(0);
									holder.ivCommentCai.setImageResource(R.drawable.icon_news_detail_cai_on);
								}else{
									showStartDialog();
									holder.ivCommentCai.setTag(1);
								}
							}	
							@Override
							public void getFailContent(String result) {
							}
						});
						
						
						
						
					}

					
				}
			});
 
	  
			
		}

		return convertView;
	}

	/**
	 * Caches the row's views, found once when the row is inflated, so scrolling does not repeat
	 * findViewById. Being static, it holds no reference to the adapter.
	 */
	private static class ViewHolder {
		private TextView tvTitle;
		private TextView tvTime;
		private TextView tvAuthorName;
		private ImageView ivHead;
		private TextView tvZanNum;
		private TextView tvCaiNum;
		private ImageView ivCommentZan;
		private ImageView ivCommentCai;

		ViewHolder(View v) {
			tvTitle = (TextView) v.findViewById(R.id.tv_title);
			tvTime = (TextView) v.findViewById(R.id.tv_time);
			tvAuthorName = (TextView) v.findViewById(R.id.tv_author_name);
			tvZanNum = (TextView) v.findViewById(R.id.tv_zan_num);
			tvCaiNum = (TextView) v.findViewById(R.id.tv_cai_num);
			ivHead = (ImageView) v.findViewById(R.id.iv_author_head);
			ivCommentZan = (ImageView) v.findViewById(R.id.cb_comment_zan);
			ivCommentCai = (ImageView) v.findViewById(R.id.cb_comment_cai);
		}
	}
}
