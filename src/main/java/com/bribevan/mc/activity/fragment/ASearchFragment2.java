/*
 * Searches for items, shows them 20 at a time in a PullDownView list, and themes itself for day or
 * night from MyApp.nightMode. A search can start from the button, from Enter, or from a
 * pull-to-refresh. It fetches the whole result on a new thread and sends the raw reply to mHandler
 * as LOAD_DATA. The handler parses the reply into list, works out totalPage and shows the first
 * page. Later pages come from onMore, which slices the already parsed list rather than fetching
 * again and sends each slice as ON_MORE. Hiding the fragment clears the results and the box.
 */
package com.bribevan.mc.activity.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.bribevan.mc.activity.AbsContentActivity;
import com.bribevan.mc.activity.MyAdapter;
import com.bribevan.mc.activity.PullDownView;
import com.bribevan.mc.activity.R;
import com.bribevan.mc.application.MyApp;
import com.bribevan.mc.http.RequestByHttp;
import com.bribevan.mc.http.RequestByHttpGet;
import com.bribevan.mc.utils.Utils;
import com.bribevan.mc.xmlparser.Item;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ASearchFragment2 extends BaseFragment implements PullDownView.OnPullDownListener {

	private Button btnSearch;
	
	private LinearLayout linear;
	
	private ImageButton sousuo_sc;
	private EditText sousuo_ss;
	private ImageView sousuo_fh;
	
	private ListView sousuo_list;
	
	private View layout;
	
	private MyAdapter mSimpleAdapter;

	private String zwUrl = "";

	private HashMap<String, Item> idmap = new HashMap<String, Item>();
	
	private ArrayList<HashMap<String, Object>> listItem = new ArrayList<HashMap<String,Object>>();
	
	/**
	 * Message codes for mHandler: LOAD_DATA carries the raw reply string, ON_MORE carries a slice
	 * of list or null, and NO_CONNECT carries nothing and changes nothing in the handler.
	 */
	protected static final int ON_REFRESH = 1;
	protected static final int ON_MORE = 2;
	protected static final int LOAD_DATA = 0;
	private static final int NO_CONNECT = 3;
	
	/**
	 * page counts the 20-item pages shown so far, starting at 1; totalPage is set from the size of
	 * list on each LOAD_DATA.
	 */
	private int page = 1;
	private int totalPage = 0;
	/**
	 * pyl is the first visible position plus one, taken at the start of each handled message so
	 * the scroll spot can be restored after rows are appended.
	 */
	private int pyl = 0;
	/**
	 * Holds every parsed result of the last search; onMore slices it, so LOAD_DATA must have
	 * filled it first.
	 */
	private List<Item> list = null;
	private String sousuotext;
	
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // ADJUST_PAN makes the window pan rather than resize when the keyboard opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        
        //避免fragment重复创建
        setRetainInstance(true);
    }

	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
		View view = inflater.inflate(R.layout.search_new, container, false);

		init(view);
		
		if(MyApp.nightMode) {
			night();
		}
		
        return view;
    }

	private void init(View v) {
		layout = v;
		
		sousuo_sc = (ImageButton) v.findViewById(R.id.sousuo_sc);
		sousuo_ss = (EditText) v.findViewById(R.id.sousuo_ss);

		linear = (LinearLayout) v.findViewById(R.id.sousuo_linear);
		
		//清空搜索内容
		sousuo_sc.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				sousuo_sc.setVisibility(View.GONE);
				sousuo_ss.setText("");
				
				ASearchFragment2.this.getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
				return true;
			}
		});

		//隐藏逻辑返回按钮
		sousuo_fh = (ImageView) v.findViewById(R.id.sousuo_fh);
		// INVISIBLE hides the button but keeps its space in the layout.
		sousuo_fh.setVisibility(View.INVISIBLE);
		
		mPullDownView = (PullDownView) v.findViewById(R.id.searchlist);
		mPullDownView.setOnPullDownListener(this);
		// Paging, header and footer stay off until a search returns results; LOAD_DATA turns them
		// on.
		mPullDownView.enableAutoFetchMore(false, 1);
		//隐藏header和底部
		mPullDownView.setHideFooter();
		mPullDownView.setHideHeader();
		
		sousuo_list = mPullDownView.getListView();
		mSimpleAdapter = new MyAdapter(getActivity(), listItem, MyApp.nightMode?R.layout.item_night:R.layout.item, new String[] { "ItemTitle", "ItemPubtime" }, new int[] { R.id.ItemTitle, R.id.ItemPubtime }, sousuo_ss, myApp);
		sousuo_list.setAdapter(mSimpleAdapter);
		
		sousuo_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The lookup uses the row id rather than the position; when no Item is stored for
				// it, for example for a header or footer row, the click does nothing.
				Item item = idmap.get(id+"");
				
				//非空判断
				if(item != null) {
					MyApp.isSearchContent = true;
					
					String url = item.getUrl();
					// Empty URLs, or ones not starting with "http", get MyApp.preZwUrl in front;
					// the others are used unchanged.
					if("".equals(url) || !url.startsWith("http")) {
						zwUrl = MyApp.preZwUrl + item.getUrl();
					} else {
						zwUrl = item.getUrl();
					}
					
					Intent intent = new Intent(getActivity(),AbsContentActivity.class);
					intent.putExtra("zwUrl", zwUrl);
					Bundle bundle = new Bundle();
					// The whole Item travels in the extras as a Serializable, next to the URL.
					bundle.putSerializable("newsItem",item);
					intent.putExtras(bundle);
					startActivity(intent);
				}
			}
		});
		
		if(MyApp.nightMode) {
			night();
		} else {
			dayMode();
		}

		btnSearch = (Button) v.findViewById(R.id.btn_search);
		btnSearch.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				search(v);
			}
		});

		// This local shadows the field of the same name and finds the same view.
		final LinearLayout linear = (LinearLayout) v.findViewById(R.id.sousuo_linear);
		
		sousuo_ss.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// The release of Enter runs a search; false is returned either way, so the key
				// event still reaches its default handling.
				if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
		            search(v);
				}
				return false;
			}
		});

		sousuo_ss.addTextChangedListener(new TextWatcher() {
			private CharSequence temp;
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				temp = s;
			}
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				if(temp.length() > 0) {
					sousuo_sc.setVisibility(View.VISIBLE);
				} else {
					sousuo_sc.setVisibility(View.GONE);
				}
			}
		});
	}
	
	/**
	 * Returns false on both paths, the empty-input toast and a started request; the reply reaches
	 * the list only through mHandler.
	 */
	public boolean search(View v) {
		String url;
		
		InputMethodManager manager = ((InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
		if (manager.isActive()) {
			manager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
		}
		//取出查询字段内容
		sousuotext = sousuo_ss.getText().toString();
		
		// Input that is empty or only whitespace shows a toast and sends nothing.
		if (sousuotext != null && !"".equals(sousuotext)&& !"".equals(sousuotext.trim())) {
			sousuotext = sousuotext.trim();
			sousuo_ss.setText(sousuotext);
		} else {
			Toast.makeText(getActivity(), "请输入查询内容！", Toast.LENGTH_SHORT).show();
			return false;
		}
		try {
			sousuotext = URLEncoder.encode(sousuotext, "UTF-8");
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		
		// For the query "a b" the URL is MyApp.searchUrl + "?q=a+b".
		url = MyApp.searchUrl+"?q=" + sousuotext;
		
		new Thread() {
			public void run() {
				String result = RequestByHttpGet.doGet2(url);
				// The reply string travels as msg.obj; a null reply makes the handler turn paging
				// off instead of parsing.
				Message msg = mHandler.obtainMessage(LOAD_DATA, result);
				msg.sendToTarget();
			}
		}.start();

		return false;
	}
	
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		
		// Hiding resets everything a search changed: rows, the no-data image, the text, the
		// keyboard and the paging widgets, so the next showing starts blank.
		if(hidden) {
			listItem.clear();
			linear.setBackgroundResource(0);
			// A new adapter is built so the row layout follows the current mode.
			mSimpleAdapter = new MyAdapter(getActivity(),listItem,!MyApp.nightMode?R.layout.item:R.layout.item_night,new String[] { "ItemTitle", "ItemPubtime" }, new int[] { R.id.ItemTitle, R.id.ItemPubtime },sousuo_ss,myApp);
			sousuo_list.setAdapter(mSimpleAdapter);
			
			sousuo_ss.setText("");
			sousuo_ss.setHint("在此输入搜索内容");
			InputMethodManager manager = ((InputMethodManager) sousuo_ss.getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
			if (manager.isActive()) {
				manager.hideSoftInputFromWindow(sousuo_ss.getApplicationWindowToken(), 0);
			}
			
			mPullDownView.enableAutoFetchMore(false, 1);
			mPullDownView.setHideFooter();
			mPullDownView.setHideHeader();
		} else {
			// On showing again, the theme and adapter are rebuilt, since the mode may have changed
			// while the fragment was hidden.
			if(MyApp.nightMode) {
				night();
			} else {
				dayMode();
			}
			
			mSimpleAdapter = new MyAdapter(getActivity(),listItem,!MyApp.nightMode?R.layout.item:R.layout.item_night,new String[] { "ItemTitle", "ItemPubtime" }, new int[] { R.id.ItemTitle, R.id.ItemPubtime },sousuo_ss,myApp);
			sousuo_list.setAdapter(mSimpleAdapter);
		}
	}
	
	@Override
	void night() {
		layout.setBackgroundColor(getResources().getColor(R.color.night_mode_background));
		
		sousuo_ss.setBackgroundResource(R.drawable.bg_edittext_night);
		sousuo_ss.setTextColor(getResources().getColor(R.color.setting_font_color_night));
		
		//夜间模式分隔线设置
		sousuo_list.setDivider(new ColorDrawable(getResources().getColor(R.color.news_divider_nightmode)));
		sousuo_list.setDividerHeight(1);
	}

	@Override
	void dayMode() {
		layout.setBackgroundColor(getResources().getColor(R.color.background_white));

		sousuo_ss.setBackgroundResource(R.drawable.bg_edittext);
		sousuo_ss.setTextColor(getResources().getColor(R.color.setting_font_color));
		
		//设置分隔线
		sousuo_list.setDivider(new ColorDrawable(getResources().getColor(R.color.news_divider)));
		sousuo_list.setDividerHeight(1);
	}
	
	@Override
	public void onRefresh() {
		boolean b = false;
		// getActivity is only used while attached; when detached, b stays false and the offline
		// branch runs.
		if(isAdded()) {
			b = Utils.checkInternetConnect(getActivity());
		}

		if(b) {
			// A refresh starts again from the first page and scrolls to the top.
			page = 1;
			sousuo_list.setSelection(0);
			
			//取出查询字段内容
			sousuotext = sousuo_ss.getText().toString();
			
			if(sousuotext != null && !"".equals(sousuotext)&& !"".equals(sousuotext.trim())){
				sousuotext = sousuotext.trim();
				sousuo_ss.setText(sousuotext);
			}else{
				// With an empty box the refresh sends no request.
				return;
			}
			
			try {
				sousuotext = URLEncoder.encode(sousuotext,"UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			
			final String url = MyApp.searchUrl + "?q=" + sousuotext;
			
			new Thread(new Runnable() {
				public void run() {
					String result = RequestByHttpGet.doGet2(url);
					
					Message msg = mHandler.obtainMessage(LOAD_DATA, result);
					msg.sendToTarget();
					
					mPullDownView.RefreshComplete();
				}
			}).start();
		} else {
			page = 1;
			mPullDownView.RefreshComplete();
			
			// NO_CONNECT leaves the list unchanged; the toast below informs the user.
			Message msg = mHandler.obtainMessage(NO_CONNECT);
			msg.sendToTarget();

			if(isAdded()) {
				Toast.makeText(getActivity(), getString(R.string.errorNetMsg), Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	public void onMore() {
		boolean b = Utils.checkInternetConnect(getActivity());
		
		if(b) {
			List<Item> tempList = null;
			
			// Pages are cut from list, not fetched. With 45 items totalPage is 3: page 1 yields
			// subList(20, 40), page 2 yields subList(40, 45) with the end clamped to the size, and
			// at page 3 a null slice is sent.
			if(page < totalPage) {
				mPullDownView.setShowFooter();
				
				tempList = list.subList(page*20, page*20+20>list.size()?list.size():(page*20+20));
				mPullDownView.notifyDidMore();
				
				Message msg = mHandler.obtainMessage(ON_MORE);
				msg.obj = tempList;
				msg.sendToTarget();
				
				// The handler computes idmap keys from page. When onMore runs on the handler's
				// thread, the message is handled after this increment, so the first call raises
				// page to 2 and gives keys 20 to 39.
				page++;
			} else {
				// A null slice tells the handler that every page is already shown.
				Message msg = mHandler.obtainMessage(ON_MORE);
				msg.obj = tempList;
				msg.sendToTarget();
			}
		} else {
			mPullDownView.notifyDidMore();
			
			Message msg = mHandler.obtainMessage(NO_CONNECT);
			msg.sendToTarget();
			
			Toast.makeText(getActivity(), getString(R.string.errorNetMsg), Toast.LENGTH_SHORT).show();
		}
	}

	private Handler mHandler = new Handler() {
		@Override
		@SuppressLint("NewApi")
		public void handleMessage(Message msg) {
			if(sousuo_list != null) {
				// Taken before rows are added, then passed to setSelectionFromTop so appending
				// does not jump the scroll position.
				pyl = sousuo_list.getFirstVisiblePosition() + 1;
			}
			
			switch (msg.what) {
			case LOAD_DATA:
				if(msg.obj != null) {
					String result = (String)msg.obj;
					
					// Any non-null reply turns paging, header and footer on; an empty or failed
					// parse turns them off again below.
					mPullDownView.enableAutoFetchMore(true, 1);
					mPullDownView.setShowFooter();
					mPullDownView.setShowHeader();
					if("500".equals(result) || "501".equals(result)) {
						String msgStr = Utils.checkCode(result);
						Toast.makeText(getActivity(), msgStr, Toast.LENGTH_SHORT).show();
					} else {
						try {
							list = RequestByHttp.getParseService(MyApp.searchUrl).parse(result);
						} catch (ParseException e) {
							e.printStackTrace();
							list = null;
						}
						listItem.clear();
						
						//列表页面返回分页处理
						if(list != null && list.size() > 20) {
							//设置总页数
							totalPage = list.size()%20!=0?list.size()/20+1:list.size()/20;
						} else {
							totalPage = 1;
						}
						
						if(list != null && list.size() > 0) {
							// A single page shows every item, at most 20; otherwise only the first
							// 20 are shown and the rest wait for onMore.
							for(int i = 0; i < (totalPage==1?list.size():20); i++) {
								Item item = list.get(i);
								HashMap<String, Object> map = new HashMap<String, Object>();
								map.put("ItemTitle", item.getTitle());
								map.put("ItemPubtime", item.getPubtime());
								
								// The first page uses keys 0 to 19; earlier entries under these
								// keys are overwritten, not removed.
								idmap.put(i+"", item);
								
								listItem.add(map);
							}
							
							// A fresh adapter replaces the old one so the row layout matches the
							// current mode.
							mSimpleAdapter = new MyAdapter(getActivity(),listItem,MyApp.nightMode?R.layout.item_night:R.layout.item,new String[] { "ItemTitle", "ItemPubtime" }, new int[] { R.id.ItemTitle, R.id.ItemPubtime },sousuo_ss,myApp);
							sousuo_list.setAdapter(mSimpleAdapter);
							
							linear.setBackgroundResource(0);
						} else {
							mPullDownView.enableAutoFetchMore(false, 1);
							mPullDownView.setHideFooter();
							mPullDownView.setHideHeader();
							linear.setBackgroundResource(R.drawable.xw_wu);
						}
					}
				} else {
					// A null reply leaves the rows as they were and turns paging off.
					mPullDownView.enableAutoFetchMore(false, 1);
					mPullDownView.setHideFooter();
					mPullDownView.setHideHeader();
				}
				break;
			case ON_REFRESH:
			case ON_MORE:
				List<Item> addList = (List<Item>)msg.obj;
				if(addList != null && addList.size() != 0){
					for(int i = 0; i < addList.size(); i++) {
						Item item = addList.get(i);
						HashMap<String, Object> map = new HashMap<String, Object>();
						map.put("ItemTitle", item.getTitle());
						map.put("ItemPubtime", item.getPubtime());
						
						// Keys continue after the rows already shown: with page at 2, the slice's
						// rows get 20 + i.
						idmap.put((20*(page-1)+i)+"", item);
						
						listItem.add(map);
					}

					mSimpleAdapter.notifyDataSetChanged();
					linear.setBackgroundResource(0);
					
					sousuo_list.setSelectionFromTop(pyl, 0);
				}else{
					
					// An empty or null slice marks the end of list, so the footer is switched to
					// its final state.
					mPullDownView.mIsFetchMoreing = false;// 关闭加载更多动画
					mPullDownView.mFooterTextView.setText("已显示全部内容");// 修改文字
					mPullDownView.mFooterLoadingView.setVisibility(View.INVISIBLE);// 关闭加载图标
				}
				break;
			case NO_CONNECT:
				break;
			default:
				break;
			}
		}
	};
	
}
