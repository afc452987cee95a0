/*
 * Shows a pull-to-refresh list of news items for one channel. It fills the list first from JSON
 * cached under "star_news1", then from paged POST requests. Network callbacks parse the response's
 * "news" array and pass results to a Handler: message 1 rebuilds the adapter from a whole new
 * list, and ON_MORE appends a later page. Page 1 replaces the list, rewrites the cache and counts
 * how many fetched items the old cache lacked, to show an update hint. onMore raises the shared
 * page counter before each request, and tapping an item of type "zw" opens a detail screen with
 * the whole list.
 */
package com.bribevan.mc.activity.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bribevan.mc.activity.ContentActivity_40;
import com.bribevan.mc.activity.PullDownView;
import com.bribevan.mc.activity.R;
import com.bribevan.mc.activity.viewer.widget.PullDownProgressBar;
import com.bribevan.mc.utils.Utils;
import com.bribevan.mc.xmlparser.Item;

import java.io.Serializable;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.conn.ConnectTimeoutException;
import org.xutils.ex.HttpException;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class StarFragment extends BaseFragment implements AdapterView.OnItemClickListener,
		PullDownView.OnPullDownListener {

    /**
     * Handler message code for an appended page; code 1, written literally, means the whole list
     * was replaced.
     */
    private static final int ON_MORE = 2;
    private CommonNewsAdapter mAdapter;
    /**
     * Replaced wholesale by cache reads and page-1 responses, extended in place by later pages,
     * and handed in full to the detail screen on click.
     */
    private List<Item> list = new ArrayList<Item>();
    /**
     * Next page to request, where 1 means a refresh; onMore raises it before requesting and
     * onError lowers it when the failed request was still the latest later page.
     */
    private int page = 1;
    private PullDownView mPullDownView;
    private ListView listView;

    private Dialog dialog;
	private TextView updateNewest;
	private TextView updateTips;
	
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.star_fragment,container,false);
        mPullDownView = (PullDownView) view.findViewById(R.id.star_list);
		updateNewest = (TextView) view.findViewById(R.id.ay_update_newest);
		updateTips = (TextView) view.findViewById(R.id.ay_update_tips);
		ay_update_lay = (LinearLayout) view.findViewById(R.id.ay_update_lay);
        PullDownProgressBar.setImageView(R.drawable.refresh2);
        listView = mPullDownView.getListView();
        mPullDownView.setOnPullDownListener(this);
        listView.setOnItemClickListener(this);

        // The cache is shown in both branches so the list has content at once; a fresh page is
        // requested only when a connection is reported.
        if (Utils.checkInternetConnect(getActivity())) {
            getCache();
            function();
        } else {
            getCache();
        }

        return view;
    }
	
	private void getCache() {
		String ayVideoNews = Utils.getJsonInfoByChannel(getActivity(),"star_news1");
		// An empty or whitespace-only cache counts as no cache and leaves the list unchanged.
		if (ayVideoNews != null && ayVideoNews.trim().length() > 0) {
			list = JSON.parseArray(ayVideoNews, Item.class);
			// Rendering goes through the handler, the same path the network result takes, so all
			// adapter work happens in handleMessage.
			handler.sendEmptyMessage(1);
		}
	}

    /**
     * Posts one page request with the parameters as a pretty-printed JSON string in body field
     * "data" and a 10 second connect timeout; each callback routes by the page captured at call
     * time.
     */
    void function() {
    	RequestParams params = new RequestParams("http://news.example/olyApp/newslist.json");
		Map<String, String> map = new HashMap<String, String>();
		// Captured so the callbacks know which page they answer even after onRefresh or onMore has
		// changed page.
		final int reqPage = page;
		map.put("page", page+"");
		map.put("pageSize", "24");
		map.put("channel", "2016ayapp-mx");
		String json = JSON.toJSONString(map, true);
		params.addBodyParameter("data", json);
		params.setConnectTimeout(10 * 1000);
		x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {

			@Override
			public void onCancelled(org.xutils.common.Callback.CancelledException arg0) {}

			@Override
			public void onError(Throwable throwable, boolean arg1) {
				// Rolls back only if no newer request moved the counter: a failed page 3 with page
				// still 3 sets page to 2, so the next onMore asks for 3 again; page 1 is never
				// rolled back.
				if (reqPage > 1 && page == reqPage) {
					page = reqPage - 1;
					mPullDownView.notifyDidMore();
				}
				if (throwable instanceof HttpException) { // 网络错误
					HttpException httpEx = (HttpException) throwable;
					int responseCode = httpEx.getCode();
					String msg = httpEx.getMessage();
					String result = httpEx.getResult();
				} else if (throwable instanceof ConnectTimeoutException || throwable instanceof SocketTimeoutException) {
					// Only timeouts produce a message to the user; other errors are silent.
					Toast.makeText(getActivity(), "网络异常，请求超时！", Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onFinished() {
				// Runs after both success and error, so the refresh indicator always stops.
				mPullDownView.RefreshComplete();
			}
			@Override
			public void onSuccess(String arg0) {
				// The fragment may be detached when the response arrives; without a host activity
				// the cache calls below cannot run.
				if (getActivity() == null) {
					return;
				}
				JSONObject jsonObject = JSON.parseObject(arg0);
				String news = jsonObject.getString("news");
				int updateNum = 0;
				// Example: if 24 items arrive and 21 are found in the old cache by equality,
				// updateNum is 3 and the tip says 3 items were updated; with no cache the "newest"
				// label shows instead.
				if ("1".equals(reqPage+"")) {
					// The old cache must be read before it is overwritten below, or the comparison
					// would be against the new data.
					String ayVideoNews = Utils.getJsonInfoByChannel(getActivity(), "star_news1");
					list = JSON.parseArray(news, Item.class);
					if (ayVideoNews != null && ayVideoNews.trim().length() > 0) {
						List<Item> oldNews = JSON.parseArray(ayVideoNews, Item.class);
						for (int i = 0;i < list.size();i++) {
							if (!oldNews.contains(list.get(i))) {
								updateNum++;
							}
						}
						if (updateNum == 0) {
							updateNewest.setVisibility(View.VISIBLE);
							updateTips.setVisibility(View.GONE);
						} else {
							updateNewest.setVisibility(View.GONE);
							updateTips.setVisibility(View.VISIBLE);
							updateTips.setText("更新了" + updateNum + "条");
						}
					} else {
						updateNewest.setVisibility(View.VISIBLE);
						updateTips.setVisibility(View.GONE);
					}
					Utils.saveJsonInfoByChannel(getActivity(), "star_news1", news);
					handler.sendEmptyMessage(1);
				} else {
					List<Item> moreList = JSON.parseArray(news, Item.class);
					for(int i=0; i < moreList.size(); i++) {
						// Copies m_type into mType for each appended item, as handleMessage does
						// for a full list.
						moreList.get(i).setmType(moreList.get(i).getM_type());
					}
					// Ends the "loading more" state before the items are appended on the handler.
					mPullDownView.notifyDidMore();
					Message msg = handler.obtainMessage(ON_MORE);
					msg.obj = moreList;
					msg.sendToTarget();
				}
			}
		});
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case 1:
                // The m_type to mType copy here covers cached and freshly fetched lists alike.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setmType(list.get(i).getM_type());
                }
                // A new adapter is built because list is a new object after every parse.
                mAdapter = new CommonNewsAdapter(getActivity(), list, null, null,
                        myApp, false,false);
                listView.setAdapter(mAdapter);
                updataeLayShowHint();
    			mPullDownView.setShowFooter();
    			mPullDownView.mFooterImageView.setVisibility(View.VISIBLE);
    			mPullDownView.mFooterLoadingViewRound.setVisibility(View.GONE);
                mPullDownView.setShowHeader();
                mAdapter.notifyDataSetChanged();
                mPullDownView.RefreshComplete();
                // Fewer than 10 items is taken as the whole channel, so loading more is turned off
                // and the footer reads "all content shown".
                if (list.size()< 10) {
                	mPullDownView.mIsFetchMoreing=false;
                	mPullDownView.mFooterTextView.setText("已显示全部内容");
                	mPullDownView.mFooterLoadingViewRound.setVisibility(View.INVISIBLE);
                	mPullDownView.mFooterImageView.setVisibility(View.INVISIBLE);
				}
                break;
            case ON_MORE:
            	List<Item> moreList = (List<Item>) msg.obj;
    			if (moreList == null || moreList.size() == 0) {
    				mPullDownView.mIsFetchMoreing = false;
    				mPullDownView.mFooterTextView.setText("已显示全部内容");
    				mPullDownView.mFooterLoadingViewRound.setVisibility(View.INVISIBLE);
    				mPullDownView.mFooterImageView.setVisibility(View.INVISIBLE);
    			} else {
    				// An empty code on the first item marks a valid page, and any other code ends
    				// loading like an empty page; items already in list by equality are skipped,
    				// so overlapping pages add no duplicates.
    				if(("").equals(moreList.get(0).getCode())){
    					for(int i=0;i<moreList.size();i++){
    	        			if(!list.contains(moreList.get(i))){
    	        				list.add(moreList.get(i));
    	        			}
    	        		}
    					mAdapter.setNewList(list);
    					mAdapter.notifyDataSetChanged();
    					mPullDownView.RefreshComplete();
    				}else {
    					mPullDownView.mIsFetchMoreing = false;
        				mPullDownView.mFooterTextView.setText("已显示全部内容");
    					mPullDownView.mFooterLoadingViewRound.setVisibility(View.INVISIBLE);
    					mPullDownView.mFooterImageView.setVisibility(View.INVISIBLE);
    				}
    			}
    			break;
            default:
                break;
            }
        }
    };

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    	// The adapter's row id, not the position, selects the item in list.
    	int index = (int)id;
        Item news = list.get(index);
        String type = news.getType();
        Intent intent = new Intent();
        // Sets every item's url from toUrl before the list is passed on, so the detail screen gets
        // the field for all items, not only the tapped one.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setUrl(list.get(i).getToUrl());
        }
        // Only items of type "zw" open anything; taps on other types do nothing.
        if("zw".equals(type)){
            intent.putExtra("newslist", (Serializable)list);
            intent.putExtra("index", index);
            intent.setClass(getActivity(), ContentActivity_40.class);
            startActivity(intent);
        }
    }

    @Override
    public void onRefresh() {
		// Reset before the connection check, so even after a failed refresh the next onMore
		// continues from page 2.
		page = 1;
    	if (Utils.checkInternetConnect(getActivity())) {
            function();
		} else {
			mPullDownView.RefreshComplete();
			showTextToast(getString(R.string.errorNetMsg));
		}
    }
    @Override
    public void onMore() {
    	if (Utils.checkInternetConnect(getActivity())) {
        	// Raised before the request so it asks for the new page; onError restores it on
        	// failure.
        	page = page+1;
        	mPullDownView.setShowFooter();
        	function();
		}else {
			// Without a connection the "more" state ends at once and page stays unchanged.
			mPullDownView.notifyDidMore();
			showTextToast(getString(R.string.errorNetMsg));
		}
    }
}
