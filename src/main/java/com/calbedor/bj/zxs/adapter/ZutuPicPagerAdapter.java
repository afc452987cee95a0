/*
 * Pages through a list of Images in a ViewPager, one zoomable PhotoView per page loaded from
 * getSrc through UniversalImageLoadTool, with author, an "n/total" counter and description.
 * Tapping an image toggles the description panel through one adapter-wide flag. A long press
 * downloads that image to a timestamped .jpg in external storage, and the shared callback then
 * asks the media scanner to index the file and shows a centred toast with the result.
 */
package com.calbedor.bj.zxs.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import androidx.viewpager.widget.PagerAdapter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bribevan.mc.activity.R;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.calbedor.bj.zxs.bean.zutu.Images;
import com.calbedor.bj.zxs.utils.ImageDownloadUtils;
import com.calbedor.bj.zxs.utils.UniversalImageLoadTool;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class ZutuPicPagerAdapter extends PagerAdapter {
	private List<Images> zutus = new ArrayList<Images>();
	private Context context;
	private LayoutInflater inflater;
	private boolean first = false;

	public ZutuPicPagerAdapter(List<Images> list, Context context) {
		super();
		this.zutus = list;
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return zutus.isEmpty() ? 0 : zutus.size();
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		// instantiateItem returns the page's root view as its key object, so identity comparison
		// is enough here.
		return arg0 == arg1;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Removes the same root view that instantiateItem added to the container.
		container.removeView((View) object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
		// Inflated without a parent; the view is added to the container by hand once its content
		// is set.
		View root = inflater.inflate(R.layout.xinwen_item_zutu_viewpager, null);
		final PhotoView img = (PhotoView) root.findViewById(R.id.pv_image);
		final RelativeLayout rl_desc = (RelativeLayout) root.findViewById(R.id.rl_text_zutu_desc);
		TextView tv_title = (TextView) root.findViewById(R.id.tv_zutu_detail_title);
		TextView tv_number = (TextView) root.findViewById(R.id.tv_zutu_detail_number);
		TextView tv_desc = (TextView) root.findViewById(R.id.tv_zutu_detail_desc);
		if (!zutus.isEmpty()) {
			UniversalImageLoadTool.disPlay(zutus.get(position).getSrc(), img, context);
			tv_title.setText(zutus.get(position).getAuth());
			// Example: position 0 of a 5-item list shows "1/5".
			tv_number.setText((position + 1) + "/" + zutus.size());
			tv_desc.setText(zutus.get(position).getDesc());
			container.addView(root);
			img.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {

				@Override
				public void onPhotoTap(View view, float x, float y) {
					// first starts false, so the first tap makes the panel VISIBLE and the next
					// tap hides it; the flag is shared by all pages, not kept per page.
					if (first) {
						rl_desc.setVisibility(View.GONE);
						first = false;
					} else {
						rl_desc.setVisibility(View.VISIBLE);
						first = true;
					}
				}
			});
			img.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View view) {
					// The current time in milliseconds names the file so each save gets a new
					// name; returning true consumes the long press.
					ImageDownloadUtils.getHttpUtils().download(zutus.get(position).getSrc(),
							Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".jpg", callback);
					return true;
				}
			});
		} else {
			root = null;
		}

		return root;
	}
	/**
	 * One callback serves every download started from any page.
	 */
	RequestCallBack<File> callback = new RequestCallBack<File>() {
		@Override
		public void onSuccess(ResponseInfo<File> responseInfo) {
			// The scan broadcast makes the media store index the saved file so it appears to other
			// apps.
			Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
			Uri uri = Uri.fromFile(responseInfo.result);
			intent.setData(uri);
			context.sendBroadcast(intent);
			centerToast("保存成功");
		}
		@Override
		public void onFailure(HttpException error, String msg) {
			centerToast("保存失败");
		}
	};
	/**
	 * Shows a short toast centred on screen with zero offsets; both download results report
	 * through it.
	 */
	public void centerToast(String str){
		Toast toast = Toast.makeText(context, str, Toast.LENGTH_SHORT);
		// 设置toast显示的位置
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}
	
}
