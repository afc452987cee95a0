/*
 * Feeds a list of Gold entries to an AdapterView, one list_gold row per entry showing rank,
 * country and gold, silver and bronze counts. Rows are recycled: a ViewHolder built when a row is
 * first inflated is stored in the row's tag and reused to rebind the texts.
 */
package com.bribevan.mc.bean;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bribevan.mc.activity.R;

import java.util.List;

/**
 * 奖牌榜的Adapter
 */
public class GoldAdapter extends BaseAdapter {
	/**
	 * Held as given, not copied, so the count and the rows follow this list's current contents.
	 */
	private List<Gold> list;
	private Context context;
	//读取xml布局时调用此对象即可。
	LayoutInflater mInflater;

	public GoldAdapter(Context context, List<Gold> list) {
		this.context = context;
		this.list = list;
		mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {

		return list.size();
	}

	@Override
	public Object getItem(int position) {

		return list.get(position);
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if(convertView == null) {
			// Inflating with the parent but attachToRoot false gives the row the parent's layout
			// params without adding it; the AdapterView adds it itself.
			convertView = mInflater.inflate(R.layout.list_gold,parent,false);
			convertView.setTag(new ViewHolder(convertView));
		}
		ViewHolder holder = (ViewHolder) convertView.getTag();
		//更新数据
		String country = list.get(position).getCountry();
		String gold = list.get(position).getGold();
		String sliver = list.get(position).getSilver();
		String bronzer = list.get(position).getBronze();
		String rank = list.get(position).getRank();
		
		holder.number.setText(rank);
		holder.gold_number.setText(gold);
		holder.bronze.setText(bronzer); 
		holder.silver.setText(sliver);
		holder.country2.setText(country);
		
		return convertView;
	}

}
