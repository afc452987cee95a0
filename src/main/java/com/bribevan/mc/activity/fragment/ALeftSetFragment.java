/*
 * Drives the left sliding menu's five buttons, which switch the main activity between two content
 * containers and keep one button drawn as selected. initSet finds the containers and buttons
 * through the activity and wires a listener on each. The listeners share index, selectedbtn and
 * selecteddra, so each click first restores the previously selected button's normal drawable
 * before marking its own. News and picture mode use the "content" container with the "newslist"
 * fragment, while search, help and settings put tagged fragments into "content2". Every path that
 * changes the view ends by toggling the sliding menu.
 */
package com.bribevan.mc.activity.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import android.view.View;
import android.widget.ImageButton;

import com.bribevan.mc.activity.AMainActivity;
import com.bribevan.mc.activity.R;
import com.bribevan.mc.application.MyApp;

public class ALeftSetFragment extends BaseFragment{
	
	private View flayout;
	private View flayout2;
	private ImageButton newsBtn;
	private ImageButton searchBtn;
	private ImageButton picMode;
	private ImageButton helpBtn;
	private ImageButton setBtn;

	/**
	 * Button currently drawn as selected; selecteddra holds the unselected drawable to put back on
	 * it when another button takes over.
	 */
	private ImageButton selectedbtn;
	private int selecteddra;

	private SharedPreferences sp = null;
	private SharedPreferences.Editor editor = null;
	/**
	 * Host activity, set in onCreate; the cast means this fragment only works inside
	 * AMainActivity.
	 */
	private AMainActivity context = null;
	/**
	 * Section code: 0 news, 1 search, 3 picture mode, 4 help, 5 settings; clicking the button of
	 * the section already shown only toggles the menu.
	 */
	private int index = 0;
	private FragmentManager fragmentManager = null;
	private MyApp myApp;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = (AMainActivity) getActivity();
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		
		super.onActivityCreated(savedInstanceState);
		// Runs here rather than in onCreate because initSet looks up buttons and containers in the
		// activity's view hierarchy.
		initSet();		
	}

	private void initSet() {
		fragmentManager = context.getSupportFragmentManager();
		myApp = (MyApp)getActivity().getApplication();
		// The stored "picmode" string is "1" or "0"; a missing value is read as "1".
		sp = getActivity().getSharedPreferences("cns_app", Context.MODE_MULTI_PROCESS);
		editor = sp.edit();
		flayout = context.findViewById(R.id.content);
		flayout2 = context.findViewById(R.id.content2);
		newsBtn = (ImageButton) getActivity().findViewById(R.id.newsBtn);
		searchBtn = (ImageButton) getActivity().findViewById(R.id.searchBtn);
		picMode = (ImageButton) getActivity().findViewById(R.id.picMode);
		helpBtn = (ImageButton) getActivity().findViewById(R.id.helpBtn);
		setBtn = (ImageButton) getActivity().findViewById(R.id.setBtn);
		// News starts selected, matching the initial index of 0.
		selectedbtn = newsBtn;
		selecteddra = R.drawable.left_set_news;
		newsBtn.setBackgroundResource(R.drawable.left_set_news_selected);
		newsBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(index==0) {
					context.getSlidingMenu().toggle();
				} else {
					flayout2.setVisibility(View.INVISIBLE);
					flayout.setVisibility(View.VISIBLE);
					index = 0;
					if(selectedbtn!=null) {
						selectedbtn.setBackgroundResource(selecteddra);
					}
					newsBtn.setBackgroundResource(R.drawable.left_set_news_selected);
					selectedbtn = newsBtn;
					selecteddra = R.drawable.left_set_news;
					// Reuse the tagged news list if the manager has it, otherwise add one under
					// "newslist", so repeat visits show the same instance instead of stacking new
					// ones.
					ANewsListFragment newslistfragment = (ANewsListFragment) fragmentManager.findFragmentByTag("newslist");
					if(newslistfragment==null) {
						fragmentManager.beginTransaction().add(R.id.content, new ANewsListFragment(), "newslist").commit();
					} else {
						fragmentManager.beginTransaction().show(newslistfragment).commit();
					}
					context.getSlidingMenu().toggle();
				}
			}
		});
		searchBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(index==1) {
					context.getSlidingMenu().toggle();
				} else {
					flayout.setVisibility(View.INVISIBLE);
					flayout2.setVisibility(View.VISIBLE);
					index = 1;
					if(selectedbtn!=null) {
						selectedbtn.setBackgroundResource(selecteddra);
					}
					searchBtn.setBackgroundResource(R.drawable.left_set_search_selected);
					selectedbtn = searchBtn;
					selecteddra = R.drawable.left_set_search;
					ASearchFragment searchfragment = (ASearchFragment) fragmentManager.findFragmentByTag("search");
					// replace swaps whatever fragment sits in content2 for the search fragment,
					// reusing the tagged instance when the manager still holds it.
					fragmentManager.beginTransaction()
					.replace(R.id.content2, (searchfragment==null)?new ASearchFragment():searchfragment, "search").commit();
					context.getSlidingMenu().toggle();
				}
			}
		});
		// The initial icon reflects the stored mode: "1" shows left_set_no_pic, any other value
		// left_set_pic.
		String picmode = sp.getString("picmode", "1");
		if("1".equals(picmode)) {
			picMode.setBackgroundResource(R.drawable.left_set_no_pic);
		} else {
			picMode.setBackgroundResource(R.drawable.left_set_pic);
		}
		picMode.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// myApp.clicking is set for the duration of this handler; a click that arrives
				// while it is true is only logged.
				if(myApp.clicking) {
					System.out.println("myApp.clicking");
				} else {	
					myApp.clicking = true;
					flayout2.setVisibility(View.INVISIBLE);
					flayout.setVisibility(View.VISIBLE);
					// Called before index becomes 3 so it still sees the section being left.
					hideContent2Fragments();
					index = 3;
					String picmode = sp.getString("picmode", "1");
					// Flips the mode. For example, the default "1" is stored as "0", the button
					// shows left_set_pic_selected and later restores to left_set_pic; "0" or any
					// other value goes back to "1" with the no_pic drawables. No check skips
					// repeat clicks here, so each click flips the mode again.
					if("1".equals(picmode)) {
						if(selectedbtn!=null) {
							selectedbtn.setBackgroundResource(selecteddra);
						}
						picMode.setBackgroundResource(R.drawable.left_set_pic_selected);
						selectedbtn = picMode;
						selecteddra = R.drawable.left_set_pic;
						editor.putString("picmode", "0");
						editor.commit();
					} else {
						if(selectedbtn!=null) {
							selectedbtn.setBackgroundResource(selecteddra);
						}
						picMode.setBackgroundResource(R.drawable.left_set_no_pic_selected);
						selectedbtn = picMode;
						selecteddra = R.drawable.left_set_no_pic;
						editor.putString("picmode", "1");
						editor.commit();
					}
					// An existing news list is told to refresh through updatePicMode; otherwise a
					// new one is added under the tag, and either way it is then shown.
					ANewsListFragment newslistfragment = (ANewsListFragment) fragmentManager.findFragmentByTag("newslist");
					if(newslistfragment!=null) {
						newslistfragment.updatePicMode();
					} else {
						newslistfragment = new ANewsListFragment();
						fragmentManager.beginTransaction().add(R.id.content, newslistfragment, "newslist").commit();
					}
					fragmentManager.beginTransaction().show(newslistfragment).commit();
					context.getSlidingMenu().toggle();
					myApp.clicking = false;
				}
			}
		});
		helpBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(index==4) {
					context.getSlidingMenu().toggle();
				} else {
					flayout.setVisibility(View.INVISIBLE);
					flayout2.setVisibility(View.VISIBLE);
					index = 4;
					if(selectedbtn!=null) {
						selectedbtn.setBackgroundResource(selecteddra);
					}
					helpBtn.setBackgroundResource(R.drawable.left_set_help_selected);
					selectedbtn = helpBtn;
					selecteddra = R.drawable.left_set_help;
					// Same pattern as search: the tagged help fragment is reused if present and
					// replaces whatever is in content2.
					AHelpFragment helpfragment = (AHelpFragment) fragmentManager.findFragmentByTag("help");
					fragmentManager.beginTransaction()
					.replace(R.id.content2, (helpfragment==null)?new AHelpFragment():helpfragment, "help").commit();
					context.getSlidingMenu().toggle();
				}
			}
		});
		setBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(index==5) {
					context.getSlidingMenu().toggle();
				} else {
					flayout.setVisibility(View.INVISIBLE);
					flayout2.setVisibility(View.VISIBLE);
					index = 5;
					if(selectedbtn!=null) {
						selectedbtn.setBackgroundResource(selecteddra);
					}
					setBtn.setBackgroundResource(R.drawable.left_set_set_selected);
					selectedbtn = setBtn;
					selecteddra = R.drawable.left_set_set;
					// Same pattern for settings, under the "set" tag.
					ASetFragment setfragment = (ASetFragment) fragmentManager.findFragmentByTag("set");
					fragmentManager.beginTransaction()
					.replace(R.id.content2, (setfragment==null)?new ASetFragment():setfragment, "set").commit();
					context.getSlidingMenu().toggle();
				}
			}
		});
	}
	
	/**
	 * Looks up the content2 fragment of the current section (1 search, 4 help, 5 settings) by its
	 * tag; any other index, such as 0 or 3, does nothing.
	 */
	private void hideContent2Fragments() {
		if(index==1) {
			ASearchFragment searchfragment = (ASearchFragment) fragmentManager.findFragmentByTag("search");
			if(null!=searchfragment) {
				fragmentManager.beginTransaction().hide(searchfragment);
			}
		} else if(index==4) {
			AHelpFragment helpfragment = (AHelpFragment) fragmentManager.findFragmentByTag("help");
			if(null!=helpfragment) {
				fragmentManager.beginTransaction().hide(helpfragment);
			}
		} else if(index==5) {
			ASetFragment setfragment = (ASetFragment) fragmentManager.findFragmentByTag("set");
			if(null!=setfragment) {
				fragmentManager.beginTransaction().hide(setfragment);
			}
		}
	}
	
	
	
}
