/*
 * Supplies an expandable list in which each group is a key string and its children are the strings
 * that map holds under that key. A child row shows its string as a title, then searches every
 * TabBean's news list for an item with the same title to fill the picture, title-style icon,
 * source, time and read count. getGroupView and getChildView read the group key from
 * ZTDetailActivity.parent, while the count methods use this adapter's parent list, so the two
 * lists must agree index by index. The last measured heights of a group label and a child layout
 * are kept in static fields.
 */
package com.calbedor.bj.zxs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.calbedor.bj.zxs.activity.ZTDetailActivity;
import com.calbedor.bj.zxs.bean.TabBean;
import com.calbedor.bj.zxs.bean.XinWenListViewBean;
import com.calbedor.bj.zxs.utils.TimeUtil;
import com.calbedor.bj.zxs.utils.UniversalImageLoadTool;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ExpandableAdapter extends BaseExpandableListAdapter{
	private List<String> parent;
	private  Map<String, List<String>> map;
	private List<TabBean> beans;
	private Context context;
	/**
	 * Both heights come from getHeight on the view being bound, which is 0 until that view has
	 * been laid out.
	 */
	public static int parent_height;
	public static int child_height;
	

	public ExpandableAdapter(List<TabBean> beans,List<String> parent, Map<String, List<String>> map, Context context) {
		this.parent = parent;
		this.map = map;
		this.context = context;
		this.beans = beans;
	}
	@Override
	public Object getChild(int groupPosition, int childPosition) {
		String key = parent.get(groupPosition);
		// Unlike getChildrenCount, this does not check for a missing key; map.get returning null
		// would throw here.
		return map.get(key).get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View covertView,
			ViewGroup parentView) {
		String key = ZTDetailActivity.parent.get(groupPosition);
		final String info = map.get(key).get(childPosition);
		
		if (covertView == null) {
			// Inflated without a parent the first time; a recycled view is reused as it is.
			covertView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
					.inflate(R.layout.layout_child, null);
		
		}
		final LinearLayout lin = (LinearLayout) covertView.findViewById(R.id.lin);
		child_height = lin.getHeight();
		
		final TextView tv = (TextView) covertView.findViewById(R.id.second_textview);
		tv.setText(info);
		
		XinWenListViewBean bean = null;
		// Every tab's list is scanned in full. When several items share the title, the last one
		// found is the one copied into the new bean.
		if(beans!=null&&beans.size()>0){
			for (TabBean b: beans) {
				List<XinWenListViewBean> xwBeans = new ArrayList<XinWenListViewBean>();
				xwBeans = b.getTabNewListList();
				
				for(XinWenListViewBean bean1:xwBeans){
					if(((TextView) tv).getText().toString().equals(bean1.getTitle())){
						bean = new XinWenListViewBean();
						bean.setId(bean1.getId());
						bean.setTitle(bean1.getTitle()); 
						bean.setId(bean1.getId());
						bean.setPicture(bean1.getPicture());
						bean.setTitleStyle(bean1.getTitleStyle());
						bean.setClassify(bean1.getClassify());
						bean.setReadCount(bean1.getReadCount());
						bean.setSource(bean1.getSource());
						bean.setPubtime(bean1.getPubtime());
					}
				}
			}
		}
		// No matching news item: fall back to an empty bean so the placeholders are shown
		if(bean==null){
			bean = new XinWenListViewBean();
		}
		ImageView image = (ImageView) covertView.findViewById(R.id.image_item_index_content);
		// Without a picture, the drawable named "placehold" is looked up by name in package
		// com.calbedor.bj.zxs.
		if(bean.getPicture()!=null&&!"".equals(bean.getPicture())){
			UniversalImageLoadTool.disPlay(bean.getPicture(), image,context);
		}else{
			int img_id = context.getResources().getIdentifier("placehold", "drawable","com.calbedor.bj.zxs");
			image.setImageResource(img_id);
		}
		ImageView titleStyle =(ImageView) covertView.findViewById(R.id.left_titleStyle);
		// The title-style icon is shown only when it has a URL, and is hidden otherwise so a
		// recycled row does not keep an old icon.
		if(bean.getTitleStyle()!=null&&!"".equals(bean.getTitleStyle())){
			UniversalImageLoadTool.disPlay(bean.getTitleStyle(), titleStyle,context);
			titleStyle.setVisibility(View.VISIBLE);
			
		}else{
			titleStyle.setVisibility(View.GONE);
		}
		
		TextView source = (TextView) covertView.findViewById(R.id.left_source);
		// The literal text "null" counts as missing, just as null and empty do.
		if(bean.getSource()!=null&&!"".equals(bean.getSource())&&!"null".equals(bean.getSource())){
			source.setText(bean.getSource());
			source.setVisibility(View.VISIBLE);
		}else{
			source.setVisibility(View.GONE);
		}
		TextView time_tv = (TextView) covertView.findViewById(R.id.left_time);
		if(bean.getPubtime()!=null&&!"".equals(bean.getPubtime())&&!"null".equals(bean.getPubtime())){
			// TimeUtil.getTime converts the raw publish time into the displayed text.
			String time = TimeUtil.getTime(bean.getPubtime());
			time_tv.setText(time);
			time_tv.setVisibility(View.VISIBLE);
		}else{
			time_tv.setVisibility(View.GONE);
		}
		TextView readCount_tv = (TextView) covertView.findViewById(R.id.left_comment_count);
		// The read-count label uses the same publish-time test as above. With no publish time it
		// shows a fixed zero count.
		if(bean.getPubtime()!=null&&!"".equals(bean.getPubtime())&&!"null".equals(bean.getPubtime())){
			String readCount = TimeUtil.formatReadCount(bean.getReadCount());
			// Leading spaces pad the count away from the time text.
			readCount_tv.setText("    "+readCount);
		}else{
			readCount_tv.setText("     0阅");
		}
		
		// On a click, the title scan runs again and shows one long toast for each matching item,
		// so duplicate titles give several toasts.
		lin.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				// The enter and exit calls bracket the handler for the tracing library.
				NBSEventTraceEngine.onClickEventEnter(view, this);
				if(beans!=null&&beans.size()>0){
					for (TabBean b: beans) {
						List<XinWenListViewBean> xwBeans = new ArrayList<XinWenListViewBean>();
						xwBeans = b.getTabNewListList();
						
						for(XinWenListViewBean bean1:xwBeans){
							if(((TextView) tv).getText().toString().equals(bean1.getTitle())){
								Toast.makeText(context, "跳转到详情", Toast.LENGTH_LONG).show();
							}
						}
					}
				}
				NBSEventTraceEngine.onClickEventExit();
			}
		});
		
		return lin;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		String key = parent.get(groupPosition);
		// A key with no list in the map gives 0 children.
		List<String> childs = map.get(key);
		int size = 0;
		if (childs != null)
			size = childs.size();
		return size;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return parent.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return parent.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View covertView, ViewGroup parentView) {
		if (covertView == null) {
			covertView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
					.inflate(R.layout.layout_parent, null);
		}
		TextView tv = (TextView) covertView.findViewById(R.id.parent_textview);
		// The label is the group key with two leading spaces.
		tv.setText("  "+ZTDetailActivity.parent.get(groupPosition));
		
		parent_height = tv.getHeight();
				
		return tv;
	}

	@Override
	public boolean hasStableIds() {
		// The ids are positions, so they stay stable only while the lists keep their order.
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

}
