/*
 * Shows a four-page vertical help pager built from separately inflated layouts, where a button on
 * the last page opens or closes the host activity's sliding menu. onCreateView inflates the
 * container, builds the page list and hands it to VerticalAdapter, and registers this fragment as
 * the pager's page-change listener. The button's listener is only attached once the last page is
 * selected.
 */
package com.bribevan.mc.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bribevan.mc.activity.AMainActivity;
import com.bribevan.mc.activity.R;
import com.bribevan.mc.activity.viewer.widget.VerticalAdapter;
import com.bribevan.mc.activity.viewer.widget.VerticalViewPager;

import java.util.ArrayList;
import java.util.List;

public class AHelpFragment extends BaseFragment implements VerticalViewPager.OnPageChangeListener{

	/**
	 * v3 is kept in a field because onPageSelected looks up the button inside it.
	 */
	private View v0,v1,v2,v3;
	private LayoutInflater mInflater;
	private VerticalViewPager vp;  
	private VerticalAdapter vpAdapter;
	private List<View> views;  
	private ImageView btn;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.soft_desc, container,false);
		views = new ArrayList<View>();
		mInflater = LayoutInflater.from(getActivity());
		v0 = mInflater.inflate(R.layout.layout_p4, null);
		v1 = mInflater.inflate(R.layout.layout_p1, null);
		v2 = mInflater.inflate(R.layout.layout_p2, null);
		v3 = mInflater.inflate(R.layout.layout_p3, null);
		// List order is page order: index 0 is layout_p4, and index 3 is v3 (layout_p3), the page
		// checked in onPageSelected.
		views.add(v0);
		views.add(v1);
		views.add(v2);
		views.add(v3);
		vp = (VerticalViewPager)view.findViewById(R.id.viewpager);
		vpAdapter = new VerticalAdapter(views);
		vp.setAdapter(vpAdapter);
		vp.setOnPageChangeListener(this);
		return view;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}

	@Override
	public void onPageSelected(int position) {
		// on the last page, the button toggles the sliding menu
		if(position==3) {
			// Position 3 is the last of the four views added in onCreateView; each visit to that
			// page sets the listener again, replacing the earlier one.
			btn = (ImageView) v3.findViewById(R.id.btn);
			btn.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					((AMainActivity)getActivity()).getSlidingMenu().toggle();
				}
			});
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		
	}
	
	
	
}
