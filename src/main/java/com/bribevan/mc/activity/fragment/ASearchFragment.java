/*
 * Shows a search box and a result list. Releasing Enter trims the query, URL-encodes it as UTF-8
 * and appends it as the q parameter of MyApp.searchUrl. The request runs on a new thread, and the
 * reply is posted back to the list's UI thread. There it either becomes an error toast for "500"
 * or "501", or is parsed into Items. Each Item becomes a title and publish-time row in listItem,
 * the list given to the adapter, and is kept in idmap under its row index so that a tap can open
 * AbsContentActivity with the item's absolute URL.
 */
package com.bribevan.mc.activity.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.bribevan.mc.activity.AbsContentActivity;
import com.bribevan.mc.activity.MyAdapter;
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

public class ASearchFragment extends Fragment {
	
	private ImageView sousuo_sc;
	private EditText sousuo_ss;
	
	private ListView sousuo_list;
	
	private MyApp myApp;

	private String zwUrl = "";
	
	private HashMap<String, Item> idmap = new HashMap<String, Item>();
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance when the activity is recreated, for example on rotation, so onCreate
        // is not run again for it.
        setRetainInstance(true);
    }
	
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
		View view = inflater.inflate(R.layout.search, container, false);
		
		myApp = (MyApp) getActivity().getApplication();
		
		sousuo_sc = (ImageView) view.findViewById(R.id.iv_search_cancel);
		sousuo_ss = (EditText) view.findViewById(R.id.et_search);
		
		//清空搜索内容
		sousuo_sc.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Runs for every touch event, not only a completed tap, so the box clears as soon
				// as a finger goes down; returning true consumes the touch.
				sousuo_sc.setVisibility(View.GONE);
				sousuo_ss.setText("");
				return true;
			}
		});
		
		sousuo_list = (ListView)view.findViewById(R.id.search_history_list);
		
		// This same list goes to the adapter and is later cleared and refilled in place, followed
		// by notifyDataSetChanged, so the reference must stay the same.
		ArrayList<HashMap<String, Object>> listItem = new ArrayList<HashMap<String,Object>>();
		MyAdapter mSimpleAdapter = new MyAdapter(getActivity(),listItem,R.layout.item,new String[] { "ItemTitle", "ItemPubtime" }, new int[] { R.id.ItemTitle, R.id.ItemPubtime },sousuo_ss,myApp);
		sousuo_list.setAdapter(mSimpleAdapter);
		
		sousuo_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Rows are stored under their index as a string, so the third row, position 2, is
				// found under "2".
				Item item = idmap.get(position+"");
				
				String url = item.getUrl();
				// An empty URL, or one not starting with "http", is treated as relative and
				// prefixed with MyApp.preZwUrl; for example "/n/1.html" becomes MyApp.preZwUrl +
				// "/n/1.html".
				if("".equals(url) || !url.startsWith("http")) {
					zwUrl = MyApp.preZwUrl + item.getUrl();
				} else {
					zwUrl = item.getUrl();
				}
				
				Intent intent = new Intent(getActivity(),AbsContentActivity.class);
				intent.putExtra("zwUrl", zwUrl);
				startActivity(intent);
			}
		});

		final LinearLayout linear = (LinearLayout) view.findViewById(R.id.history_layout);
		
		sousuo_ss.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				String sousuotext;
				String url;
				
				// Only the release of Enter starts a search, so key-down and release do not send
				// two requests; other keys and key-down return false and keep their default
				// handling.
				if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
		            InputMethodManager manager = ((InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
            		if (manager.isActive()) {
                		manager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
            		}
            		url = MyApp.searchUrl;
            		//取出查询字段内容
					sousuotext = sousuo_ss.getText().toString();
					// Input that is empty or only whitespace shows a toast and returns false
					// without sending a request.
					if(sousuotext != null && !"".equals(sousuotext) && !"".equals(sousuotext.trim())) {
						sousuotext = sousuotext.trim();
						// Writing back the trimmed text makes the box show exactly what was
						// searched.
						sousuo_ss.setText(sousuotext);
					} else {
						Toast.makeText(ASearchFragment.this.getActivity(), "请输入查询内容！", Toast.LENGTH_SHORT).show();
						
						return false;
					}
					
					try {
						// Encoding keeps spaces and non-ASCII text valid in the query string; "a
						// b" becomes "a+b".
						sousuotext = URLEncoder.encode(sousuotext,"UTF-8");
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
					
					url += "?q=" + sousuotext;
					
					// The request runs off the main thread; its result is shown back on it.
					final String searchUrl = url;
					new Thread() {
						public void run() {
							final String result = RequestByHttpGet.doGet2(searchUrl);
							sousuo_list.post(new Runnable() {
								@Override
								public void run() {
									// A reply of exactly "500" or "501" is treated as an error
									// code and turned into a message by Utils.checkCode instead of
									// being parsed.
									if("500".equals(result) || "501".equals(result)) {
										String msg = Utils.checkCode(result);
										Toast.makeText(ASearchFragment.this.getActivity(), msg, Toast.LENGTH_SHORT).show();
									} else {
										List<Item> list = null;
										try {
											// The parser is picked by the base search URL, not the
											// full query URL; on a ParseException list stays null
											// and the no-data image is shown.
											list = RequestByHttp.getParseService(MyApp.searchUrl).parse(result);
										} catch (ParseException e) {
											e.printStackTrace();
										}
										// Clearing first means rows from an earlier search vanish
										// even when this one finds nothing.
										listItem.clear();
										if(list != null && list.size() > 0) {
											for(int i = 0; i < list.size(); i++) {
												Item item = list.get(i);
												HashMap<String, Object> map = new HashMap<String, Object>();
												map.put("ItemTitle", item.getTitle());
												map.put("ItemPubtime", item.getPubtime());
								
												// The key matches the row's position, which is how
												// the click listener finds the Item.
												idmap.put(i+"", item);
								
												listItem.add(map);
											}
							
											// Resource 0 removes the no-data background left by an
											// earlier empty search.
											linear.setBackgroundResource(0);
										} else {
											//显示无数据提示
											linear.setBackgroundResource(R.drawable.xw_wu);
										}
										// The adapter is told, so the list shows the new rows.
										mSimpleAdapter.notifyDataSetChanged();
									}
								}
							});
						}
					}.start();
					// Consumes the Enter release; the results are shown when the reply comes.
					return true;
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
				// temp is the sequence passed to beforeTextChanged; the clear button shows while
				// it has characters and hides when it is empty.
				if(temp.length() > 0) {
					sousuo_sc.setVisibility(View.VISIBLE);
				} else {
					sousuo_sc.setVisibility(View.GONE);
				}
			}
		});
		
        return view;
    }
    
    @Override
    public void onPause() {
    	super.onPause();
    	
    	InputMethodManager manager = ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE));
    	// The window token comes from the focused view, so nothing is done when no view has focus.
    	if (manager.isActive() && getActivity().getCurrentFocus() != null) {
    		manager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getApplicationWindowToken(), 0);
    	}
    }
    
}
