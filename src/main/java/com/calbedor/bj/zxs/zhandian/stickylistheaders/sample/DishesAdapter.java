/*
 * Adapts a list of DishBean rows for a sticky-header list: each row shows the station name, an
 * optional group label, a subscribe button and a set-as-home button, and each header shows the
 * parentname of its rows. Taps on the name, subscribe and home views all go to one
 * ListItemClickHelp callback together with the id of the tapped view, so the callback decides what
 * each tap does. The chosen home-page name is read from SharePreferences on every bind.
 */
package com.calbedor.bj.zxs.zhandian.stickylistheaders.sample;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.calbedor.bj.zxs.utils.ListItemClickHelp;
import com.calbedor.bj.zxs.utils.SharePreferences;
import com.calbedor.bj.zxs.zhandian.stickylistheaders.StickyListHeadersAdapter;

import java.util.ArrayList;
import java.util.List;

public class DishesAdapter extends BaseAdapter implements StickyListHeadersAdapter {

	private LayoutInflater mInflater;
	private List<DishBean> dishes;
	private Context mContext;
	private ListItemClickHelp callback;
	private ArrayList<DishBean> beans;

	public DishesAdapter(Context context, List<DishBean> dishes, ListItemClickHelp callback,ArrayList<DishBean> beans) {
		mInflater = LayoutInflater.from(context);
        this.dishes = dishes;
		mContext = context;
		this.callback = callback;
		this.beans = beans;
	}

	@Override
	public int getCount() {
		return dishes.size();
	}

	@Override
	public Object getItem(int position) {
		return dishes.get(position);
	}

	@Override
	public long getItemId(final int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, final ViewGroup parent) {
		ViewHolder holder;
		// Inflates the row and caches its child views in a ViewHolder tag on first use; recycled
		// rows reuse the cached views, so every visible state below is set on both branches of
		// each check.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.dish_item_layout, parent, false);
			holder.text = (TextView) convertView.findViewById(R.id.text);
			holder.flag = (TextView) convertView.findViewById(R.id.flag);
			holder.dingyue=(TextView) convertView.findViewById(R.id.dingyue);
			holder.shouye=(TextView) convertView.findViewById(R.id.shouye);
			holder.location_tv=(TextView) convertView.findViewById(R.id.location_tv);
			holder.location_name=(TextView) convertView.findViewById(R.id.location_name);
			holder.home_img= (ImageView) convertView.findViewById(R.id.home_img);
			holder.location_img=(ImageView) convertView.findViewById(R.id.location_img);
			holder.line= convertView.findViewById(R.id.line);
			holder.area_top=(RelativeLayout) convertView.findViewById(R.id.area_top);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		DishBean bean = dishes.get(position);
		// local stations show their province label once per group
		if("地方".equals(bean.parentname)){
			// The first row has no predecessor, so its label is always shown.
			if(position==0){
				holder.area_top.setVisibility(View.GONE);
				holder.flag.setVisibility(View.VISIBLE);
				holder.flag.setText(bean.getCpt());
			}else{
				holder.area_top.setVisibility(View.GONE);
				// Shows the cpt label only when it differs from the previous row's; for cpt values
				// A, A, B the labels come out visible, invisible, visible.
				if(bean.getCpt().equals(dishes.get(position-1).getCpt())){
					holder.flag.setVisibility(View.INVISIBLE);
				}else{
					holder.flag.setVisibility(View.VISIBLE);
					holder.flag.setText(bean.getCpt());
				}
			}
			holder.text.setText(bean.getName());
		}else{
			// Rows outside the 地方 group never show the label, but INVISIBLE keeps its space in the
			// layout.
			holder.area_top.setVisibility(View.GONE);
			holder.flag.setVisibility(View.INVISIBLE);
			holder.text.setText(bean.getName());
		}
		// A bean marked "yes" gets the gray style with cancel_dingyue2 text; any other value,
		// including null, gets the red style with has_dingyue text.
		if("yes".equals(bean.getIsDingYue())){
			
			holder.dingyue.setText(mContext.getString(R.string.cancel_dingyue2));
			holder.dingyue.setTextColor(mContext.getResources().getColor(R.color.zxs_pinglun_time));
			holder.dingyue.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_line_corner_gray));
		}else{
			
			holder.dingyue.setText(mContext.getResources().getString(R.string.has_dingyue));
			holder.dingyue.setTextColor(mContext.getResources().getColor(R.color.zxs_xw_top_bg));
			holder.dingyue.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_line_corner_red));
			
		}
		// The stored home name defaults to "main" when absent; the row whose name matches it shows
		// the home icon and a "取消设置" button, others show "设为首页".
		String shouye_name = (String) SharePreferences.getUserInfo(mContext, "shouye_name", "main");
		if(shouye_name.equals(bean.getName())){
			
			holder.shouye.setText("取消设置");
			holder.home_img.setVisibility(View.VISIBLE);
			holder.shouye.setTextColor(mContext.getResources().getColor(R.color.zxs_refesh_text));
			holder.shouye.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_line_corner_blue));
		}else{
			holder.shouye.setText("设为首页");
			holder.home_img.setVisibility(View.GONE);
			holder.shouye.setTextColor(mContext.getResources().getColor(R.color.zxs_pinglun_time));
			holder.shouye.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_line_corner_gray));
		}

		// Final copies let the listeners below capture this row's position and view; the listeners
		// are replaced on each bind, so a recycled view never reports an old position.
		final int pos = position;
		final View itemView = convertView;
		// Passing the child view's id lets the shared callback tell the subscribe, home and name
		// taps apart.
		final int dingyueId = holder.dingyue.getId();
		holder.dingyue.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				NBSEventTraceEngine.onClickEventEnter(arg0, this);
				callback.onClick(itemView, parent, pos, dingyueId);
				NBSEventTraceEngine.onClickEventExit();
			}
		});
		final int shouyeId = holder.shouye.getId();
		holder.shouye.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				NBSEventTraceEngine.onClickEventEnter(arg0, this);
				callback.onClick(itemView, parent, pos, shouyeId);
				NBSEventTraceEngine.onClickEventExit();
			}
		});
		final int textId = holder.text.getId();
		holder.text.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				NBSEventTraceEngine.onClickEventEnter(arg0, this);
				callback.onClick(itemView, parent, pos, textId);
				NBSEventTraceEngine.onClickEventExit();
			}
		});
		return convertView;
	}

	@Override
	public long getHeaderId(int position) {
		// Rows sharing a parent_id share one header.
		return dishes.get(position).parent_id;
	}

	@Override
	public View getHeaderView(int position, View convertView, ViewGroup parent) {
		HeaderViewHolder holder;
		if (convertView == null) {
			holder = new HeaderViewHolder();
			convertView = mInflater.inflate(R.layout.header, parent, false);
			holder.text = (TextView) convertView.findViewById(R.id.tv_header_title);
			convertView.setTag(holder);
		} else {
			holder = (HeaderViewHolder) convertView.getTag();
		}
		// The header text is taken from the row at position, which shares the header's parent_id.
		holder.text.setText(dishes.get(position).parentname);
		return convertView;
	}

	/**
	 * Holds the single title view of a recycled header.
	 */
	class HeaderViewHolder {
		TextView text;
	}

	static class ViewHolder {
		private TextView dingyue;
		private TextView shouye;
		private TextView text;
		TextView flag;
		TextView location_tv;
		TextView location_name;
		ImageView home_img;
		ImageView location_img;
		View line;
		RelativeLayout area_top;
	}
}
