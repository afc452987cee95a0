package com.calbedor.bj.zxs.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.calbedor.bj.zxs.app.AppManager;
import com.calbedor.bj.zxs.utils.DeviceInfoUtil;
import com.calbedor.bj.zxs.utils.ScreenUtil;
import com.calbedor.bj.zxs.utils.Utils;

/**
 * Lists companion apps. Each row opens its app when installed and otherwise leads to an install
 * source.
 */
public class AppTuiJianAdapter extends BaseAdapter {

	private Activity activity;
	private LayoutInflater inflater;

	/**
	 * Indexed by row position. There are three default entries but only two names, so only the
	 * first two are shown. The googleplay channel narrows the list to one.
	 */
	private int[] icons = new int[]{R.drawable.qiaobao, R.drawable.zxjw,R.drawable.ecns};
	private String[] names ;
	private String[] contents ;
	private String[] downloadUrls ;
	private String[] packageNames ;

	public AppTuiJianAdapter(Activity activity){
		this.activity = activity;
		inflater = LayoutInflater.from(activity);
		// The googleplay channel lists one app with no download URLs. downloadUrls stays null
		// there and is read only in the non-googleplay branch of the click handler. Every array
		// that is read must be at least as long as names, because getCount uses names.
		if("googleplay".equals(DeviceInfoUtil.b(activity))){
			names = new String[]{activity.getResources().getString(R.string.app_tj_qiaobao_name)};
			contents = new String[]{activity.getResources().getString(R.string.app_tj_qiaobao_content)};
			packageNames = new String[]{activity.getResources().getString(R.string.app_tj_qiaobao_packagename)};
			icons = new int[]{R.drawable.qiaobao};
		}else{
			names = new String[]{activity.getResources().getString(R.string.app_tj_qiaobao_name),activity.getResources().getString(R.string.app_tj_zxjw_name)};
			downloadUrls = new String[]{activity.getResources().getString(R.string.app_tj_qiaobao_url),activity.getResources().getString(R.string.app_tj_zxjw_url)};
			contents = new String[]{activity.getResources().getString(R.string.app_tj_qiaobao_content),activity.getResources().getString(R.string.app_tj_zxjw_content)};
			packageNames = new String[]{activity.getResources().getString(R.string.app_tj_qiaobao_packagename),activity.getResources().getString(R.string.app_tj_zxjw_packagename)};
		}
	}


	/**
	 * There are no item objects or stable ids. Rows are addressed by position only.
	 */
	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public int getCount() {
		return names.length;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		final int finalPosition = position;
		// Checked on every bind and captured by the click listener, so a row shows install state
		// as of its last bind.
		final boolean installed = Utils.isAppInstalled(activity, packageNames[finalPosition]);

		ViewHolder viewHolder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.xinwen_app_tuijian_more_item, null);
			viewHolder = new ViewHolder(convertView);
			// The icon size is set only when a view is inflated. Recycled views keep it.
			ViewGroup.LayoutParams layoutParams = viewHolder.icon.getLayoutParams();
			layoutParams.width = ScreenUtil.getRightImageHeight();
			layoutParams.height = ScreenUtil.getRightImageHeight();
			viewHolder.icon.setLayoutParams(layoutParams);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		viewHolder.icon.setImageDrawable(activity.getResources().getDrawable(icons[finalPosition]));
		viewHolder.nameView.setText(names[finalPosition]);
		viewHolder.contentView.setText(contents[finalPosition]);

		if(installed){
			viewHolder.openButton.setText(activity.getResources().getString(R.string.app_open));
			viewHolder.openButton.setBackground(activity.getResources().getDrawable(R.drawable.shape_line_corner_blue_full));
		}else{
			viewHolder.openButton.setText(activity.getResources().getString(R.string.install));
			viewHolder.openButton.setBackground(activity.getResources().getDrawable(R.drawable.shape_line_corner_green_full));
		}

		viewHolder.openButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v, this);
				if(installed){
					AppManager.getInstance().startOtherApp(activity, packageNames[finalPosition]);
				}else{
					if("googleplay".equals(DeviceInfoUtil.b(activity))){
						openMarket(packageNames[finalPosition]);
					}else{
						Intent intent = new Intent(Intent.ACTION_VIEW);
						intent.setData(Uri.parse(downloadUrls[finalPosition]));
						activity.startActivity(intent);
					}
				}
				NBSActionInstrumentation.onClickEventExit();
			}
		});
		return convertView;
	}

	class ViewHolder {
		ImageView icon;
		TextView nameView;
		TextView contentView;
		TextView openButton;

		public ViewHolder(View convertView) {
			icon =convertView.findViewById(R.id.app_tj_img);
			nameView =convertView.findViewById(R.id.app_tuijian_name);
			contentView =convertView.findViewById(R.id.app_tuijian_content);
			openButton =convertView.findViewById(R.id.app_tuijian_open_and_download);
		}
	}

	private void openMarket(String finalPackageName) {
		try {
			// An empty package name returns without any message.
			if(TextUtils.isEmpty(finalPackageName)){
				return;
			}
			Uri uri = Uri.parse("market://details?id=" + finalPackageName);
			Intent intent = new Intent("android.intent.action.VIEW", uri);
			// Limits the intent to the Play Store app. If that app is absent, startActivity throws
			// and the catch shows a toast.
			intent.setPackage("com.android.vending");
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			activity.startActivity(intent);
		} catch (Exception e) {
			Toast.makeText(activity, "无法跳转谷歌市场", Toast.LENGTH_SHORT).show();
		}
	}
}
