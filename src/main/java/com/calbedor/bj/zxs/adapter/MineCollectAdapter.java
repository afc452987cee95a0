/*
 * Lists the user's saved items as rows with a title and a picture. A tap opens a detail screen
 * according to the item's type, and a long press asks whether to remove the item. Removal runs
 * from clearDialog to clearRequest, which posts the token, user id and docid. When the server
 * answers result true, the item is dropped from the list and the list is redrawn. One progress
 * dialog is created on the first removal and reused for later ones while a request runs.
 */
package com.calbedor.bj.zxs.adapter;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bribevan.mc.activity.R;
import com.lidroid.xutils.http.RequestParams;
import com.calbedor.bj.zxs.activity.XinWenDetailsActivity;
import com.calbedor.bj.zxs.bean.MineColletBean;
import com.calbedor.bj.zxs.utils.CallBackResponseContent;
import com.calbedor.bj.zxs.utils.SharePreferences;
import com.calbedor.bj.zxs.utils.UniversalImageLoadTool;
import com.calbedor.bj.zxs.utils.XutilsRequestUtil;

import java.util.List;

import org.json.JSONObject;

/**
 * 我的收藏adapter
 * 
 */
public class MineCollectAdapter extends AppBaseAdapter<MineColletBean.CollectBean> {

    private ProgressDialog progress;

	public MineCollectAdapter(List<MineColletBean.CollectBean> list, Context context) {
		super(list, context);
	}
	
	 /** 刷新数据 */
      public void updateData( List<MineColletBean.CollectBean> list) {
                     // Replaces the backing list and notifies the adapter so the list view redraws
                     // from it. clearRequest passes in the same list after removing an item.
                     this.list = list;
                    notifyDataSetChanged();
               }

	@Override
	public View createView( final int position,  View convertView,  ViewGroup parent) {
		final ViewHolder holder;
		if (convertView == null) {
			// 对照响应的item 的xml
			convertView = inflater.inflate(R.layout.item_mine_collect, parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// 获取数据源
		final MineColletBean.CollectBean collectBean= list.get(position);
		System.out.println("collectBean----------------------"+collectBean);
		if (collectBean != null) {
			holder.tvTitle.setText(collectBean.getTitle());
			UniversalImageLoadTool.disPlay(collectBean.getImgurl(), holder.ivCollectPic, context);
		}
       
		 // Returning true consumes the long press, so the normal click listener does not fire
		 // after it.
		 convertView.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick( View v) {
				clearDialog(position);
				return true;
			}
		});
		 
		 convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick( View v) {
				
				System.out.println("type----------------------"+collectBean.type);
				Intent collectIntent = null;
				// Types "1" to "4" open the detail screen with url and docid, and "6" opens it
				// with the url only. Type "5" and any other type leave the intent null, so nothing
				// starts.
				if("1".equals(collectBean.type)||"2".equals(collectBean.type)||"3".equals(collectBean.type)||"4".equals(collectBean.type)){
					collectIntent = new Intent(context, XinWenDetailsActivity.class);
					collectIntent.putExtra("url", collectBean.url);
					collectIntent.putExtra("docid",collectBean.docid);
				}
				if("5".equals(collectBean.type)){
				}
                if("6".equals(collectBean.type)){
                	collectIntent = new Intent(context, XinWenDetailsActivity.class);
    				collectIntent.putExtra("url", collectBean.url);
				}
                
                if(collectIntent!=null){
                	context.startActivity(collectIntent);
                }
				
			}
		});
		return convertView;
	}

	
	 /**
	  * Builds a new styled dialog on each long press, full width with 100 px of side padding.
	  * Confirming sends the removal for the position captured when the row was bound.
	  */
	 private void clearDialog( final int position) {
		    //自定义dialog
		    final Dialog dialog = new Dialog(context,R.style.CustomDialog);
			
		    //获取dialog所在的窗体
		    Window win = dialog.getWindow();
		    //设置窗体内边距
		    win.getDecorView().setPadding(100, 0, 100, 0);
		    android.view.WindowManager.LayoutParams lp = win.getAttributes();
		    lp.width =WindowManager.LayoutParams.FILL_PARENT;
		    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		    win.setAttributes(lp);
		    //设置显示的布局
		    dialog.setContentView(R.layout.cancel_dialog);
		    //获取控件
		    Button okBtn = (Button)dialog.findViewById(R.id.dialog_positive_button);
			Button canclebtn = (Button)dialog.findViewById(R.id.dialog_negative_button);
			//设置事件
			okBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick( View v) {
					clearRequest(position);
					dialog.dismiss();
				}
			});
			canclebtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick( View v) {
					dialog.dismiss();
				}
			});
			dialog.show();
	 }
	 
	  /**
	   * Builds a spinner with a loading message that the back key can dismiss.
	   */
	  private ProgressDialog getProgressBar() {
          // 实例化进度条
          ProgressDialog mypDialog = new ProgressDialog(context);
          // 设置进度条风格，风格为圆形，旋转的
          mypDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
          // 设置ProgressDialog 提示信息
          mypDialog.setMessage("页面加载中，请稍后..");
          // 设置ProgressDialog 进度条进度不明确
          mypDialog.setIndeterminate(false);
          // 设置ProgressDialog 是否可以按退回键取消
          mypDialog.setCancelable(true);
          return mypDialog;
      }

	
	/**
	 * Resolves the position to its item before the request is sent. The callback removes that
	 * object by reference, not by index, so the item removed is the one looked up here.
	 */
	private void clearRequest(final int position){
		if (progress == null) {
			progress = getProgressBar();
		}
		progress.show();
		RequestParams params = new RequestParams();
		params.addBodyParameter("token", (String) SharePreferences.getToken(context, ""));
		params.addBodyParameter("uid", (String) SharePreferences.getUserId(context, ""));
		final MineColletBean.CollectBean item = list.get(position);
		params.addBodyParameter("docid", item.getDocid());
		XutilsRequestUtil.requestParamsData(params, "http://app.example/app.php?s=/Favorite/cancel/", new CallBackResponseContent() {
			@Override
			public void getResponseContent(String result) throws Exception {
				 if (progress != null && progress.isShowing()) {
     				progress.dismiss();
     			}
				// A result of true removes the item and refreshes the list; otherwise the server's
				// "msg" text is shown.
				JSONObject object = new JSONObject(result);
				if (object.getBoolean("result")) {
					list.remove(item);
					updateData(list);
				}else{
					// A duration of 0 is Toast.LENGTH_SHORT.
					Toast.makeText(context, object.getString("msg"), 0).show();
				}
			}
			
			@Override
			public void getFailContent(String result) {
				 if (progress != null && progress.isShowing()) {
      				progress.dismiss();
      			}
				 Toast.makeText(context, "failed", 0).show();
			}
		});
	}
	
	 /**
	  * Holds the row's title and picture views, found once when the row is inflated.
	  */
	 class ViewHolder {
		private TextView tvTitle;
		private ImageView ivCollectPic;

		ViewHolder(View v) {
			tvTitle = (TextView) v.findViewById(R.id.tv_collect_title);
			ivCollectPic = (ImageView) v.findViewById(R.id.iv_collect_pic);
		}
	}
}
