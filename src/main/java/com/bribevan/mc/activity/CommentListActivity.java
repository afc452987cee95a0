/*
 * Shows the comments of one news item in a pull-to-refresh list and lets a user post a new
 * comment. onCreate reads the item's data from the intent extras, wires the buttons, and fetches
 * the first page on a worker thread; onRefresh and onMore fetch further pages the same way. Each
 * worker posts its result to mUIHandler, whose message code (load, refresh or more) decides
 * whether the list is replaced or appended. Posting a comment reports back through commentHandler.
 * The adapter caches list rows in commentView, and a refresh clears that cache so the rows are
 * rebuilt.
 */
package com.bribevan.mc.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bribevan.mc.application.MyApp;
import com.bribevan.mc.http.RequestByHttpGet;
import com.bribevan.mc.http.RequestByHttpPost;
import com.bribevan.mc.utils.ShowDialog;
import com.bribevan.mc.utils.Utils;
import com.bribevan.mc.xmlparser.Comment;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class CommentListActivity extends BaseContentActivity implements
		PullDownView.OnPullDownListener,AdapterView.OnItemClickListener {
	/**
	 * Message codes that tell mUIHandler which fetch produced the result it receives.
	 */
	private static final int WHAT_DID_LOAD_DATA = 0;
	private static final int WHAT_DID_REFRESH = 1;
	private static final int WHAT_DID_MORE = 2;

	private ImageView backBtn;
	private ProgressDialog progressDialog;
	private String bbsId;
	private PullDownView mPullDownView;
	private MyAdapter mAdapter;
	/**
	 * Comments currently shown; replaced on first load or refresh and appended to by onMore.
	 */
	private List<Comment> commentList = new ArrayList<Comment>();
	/**
	 * Row views cached by the adapter in the order they were first built; cleared on refresh so
	 * rows are rebuilt from new data.
	 */
	private List<View> commentView = new ArrayList<View>();
	private ListView mListView;

	/**
	 * First visible row, saved before a page is appended so the list can be scrolled back there
	 * afterwards.
	 */
	private int savedPosition = 0;

	/**
	 * 1-based page to request next; reset to 1 on refresh and advanced by onMore. perPager is the
	 * page size used to detect the last page.
	 */
	private int pageNo = 1;
	private int perPager = 10;
	private String newsId;

	private View commentBarLayout;
	private View showCommentLayout;
	private View commentLayout;
	private EditText commentContent;
	private TextView comment_numCount;

	/**
	 * Comment count passed in by the caller; it picks the empty-state view and bounds paging in
	 * onMore.
	 */
	private int commentTotal;
	private TextView newsTitle;
	private String title;
	private String zwUrl;
	private String imgUrl;
	private RelativeLayout backImg;
	private View cancelLayout, submitLayout;
	
    private LinearLayout commen_list_back;
    private LinearLayout commen_list_share;
    private LinearLayout commen_list_edit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		if(MyApp.nightMode){
			setContentView(R.layout.comment_list_new_night);
		}else{
			setContentView(R.layout.comment_list_new);
		}

		Bundle bundle = getIntent().getExtras();
		bbsId = bundle.getString("bbsId");
		title = bundle.getString("newsTitle");

		newsTitle = (TextView) findViewById(R.id.tv_comment_title);
		mPullDownView = (PullDownView) findViewById(R.id.commentList);
		backImg = (RelativeLayout) findViewById(R.id.titleLayouti2);

		newsId = bundle.getString("newsId");
		newsTitle.setText(title);
		zwUrl = bundle.getString("zwUrl");
		imgUrl = bundle.getString("img");
		// The extra must hold a decimal integer; Integer.parseInt throws NumberFormatException for
		// null or any other text.
		commentTotal = Integer.parseInt(bundle.getString("commentTotal"));

		// With no comments, the placeholder backImg is shown instead of the list.
		if(commentTotal==0){
			mPullDownView.setVisibility(View.GONE);
			backImg.setVisibility(View.VISIBLE);
		}else{
			mPullDownView.setVisibility(View.VISIBLE);
			backImg.setVisibility(View.GONE);
		}

		commentBarLayout = findViewById(R.id.commentBarLayout2);
		showCommentLayout = (TextView) findViewById(R.id.iv_comt_write_icon2);
		commentLayout = findViewById(R.id.commentLayout2);
		commentContent = (EditText) findViewById(R.id.commentContent2);
		comment_numCount = (TextView) findViewById(R.id.comment_numCount);

		commentContent.addTextChangedListener(new TextWatcher() {
			private int maxEditNum = 200;
			private int availableNum;

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Recomputed after every edit; for example, 5 characters typed shows "5/200" with
				// 195 left.
				availableNum = maxEditNum - s.length();
				comment_numCount.setText(String.valueOf(s.length())
						+ "/200 ( 您还能输入" + availableNum + "个字 ) ");
			}
		});

		backBtn = (ImageView) findViewById(R.id.backBtn);
		commen_list_back = (LinearLayout) findViewById(R.id.commen_list_back);
		backBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		commen_list_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		commen_list_share = (LinearLayout) findViewById(R.id.commen_list_share);
		commen_list_share.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// onShareClick reads these inherited fields, so they are set first; the image is
				// only overwritten when a non-empty URL exists, otherwise shareImgNotes keeps its
				// earlier value.
				shareTitle=title;
				wapUrl=zwUrl;
				if(imgUrl!=null&&imgUrl.length()!=0){
					shareImgNotes=imgUrl;
				}
				onShareClick(v,null);
			}
		});

		cancelLayout = findViewById(R.id.cancel2);
		cancelLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				commentLayout.setVisibility(View.GONE);
				commentBarLayout.setVisibility(View.VISIBLE);

				// Hides the keyboard along with the editor so it does not stay open over the
				// restored bar.
				InputMethodManager imm = (InputMethodManager) CommentListActivity.this
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(commentContent.getWindowToken(), 0);
			}
		});

		submitLayout = findViewById(R.id.submitBtn2);
		submitLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				final String content = commentContent.getText().toString();
				final String userName = MyApp.userName;

				// Only empty strings are rejected here; the request itself sends bbsId as the
				// newsid parameter.
				if ("".equals(newsId)) {
					Toast.makeText(CommentListActivity.this, "获取新闻ID失败！",
							Toast.LENGTH_SHORT).show();
				} else if ("".equals(content)) {
					Toast.makeText(CommentListActivity.this, "请输入评论内容！",
							Toast.LENGTH_SHORT).show();
				} else {

					final List<NameValuePair> params = new ArrayList<NameValuePair>();
					params.add(new BasicNameValuePair("newsid", bbsId));
					params.add(new BasicNameValuePair("username", userName));
					params.add(new BasicNameValuePair("content", content));
					params.add(new BasicNameValuePair("commentType", "submit"));

					// The POST runs off the UI thread; commentHandler receives the parsed result
					// and dismisses this dialog.
					showProgressDialog("正在提交数据，请稍候...");
					new Thread(new Runnable() {
						@Override
						public void run() {
							List<Comment> commentInfo = RequestByHttpPost
									.doPost(MyApp.commentUrl, params);

							Message msg = new Message();
							msg.obj = commentInfo;
							commentHandler.sendMessage(msg);
						}
					}).start();
				}
			}
		});

		commen_list_edit = (LinearLayout) findViewById(R.id.commen_list_edit);
		commen_list_edit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The editor opens only when login info is present; otherwise a ShowDialog is
				// shown instead.
				if (myApp.loginInfo != null) {
					commentBarLayout.setVisibility(View.GONE);
					commentLayout.setVisibility(View.VISIBLE);

					// Focus is requested first so the toggled keyboard attaches to the comment
					// field.
					commentContent.requestFocus();

					InputMethodManager m = (InputMethodManager) commentContent.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
					m.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS); 
				} else {
					ShowDialog dialog = new ShowDialog(CommentListActivity.this, R.style.add_dialog);
					dialog.show();
				}
			}
		});
		
		mPullDownView.setOnPullDownListener(this);
		mListView = mPullDownView.getListView();

		if (MyApp.nightMode) {
			mListView.setDivider(new ColorDrawable(Color.parseColor("#373737")));// 修改分界线的颜色
			mListView.setDividerHeight(1);
		}
		
		mListView.setOnItemClickListener(this);
		// On a new instance the list is empty, so the first page is fetched and the adapter is
		// created once that data arrives.
		if (commentList.size() == 0) {
			initCommentList();
		} else {
			mAdapter = new MyAdapter(this, commentList);
			mListView.setAdapter(mAdapter);
			mPullDownView.enableAutoFetchMore(true, 1);
			mPullDownView.setShowFooter();
			mPullDownView.setShowHeader();
			mAdapter.notifyDataSetChanged();
		}
		
	}

	@Override
	public void showProgressDialog(String msg) {
		// Kept in the field so whichever handler receives the result can dismiss it.
		progressDialog = ProgressDialog.show(this, "", msg, false);
	}

	/**
	 * 获取评论列表信息
	 */
	private void initCommentList() {

		// Without a connection no request is made and only a toast is shown, so the list stays as
		// onCreate set it.
		boolean networkStatus = Utils.checkInternetConnect(this
				.getApplicationContext());

		if (networkStatus) {
			showProgressDialog(getString(R.string.loadDataMsg));
			new Thread() {
				@Override
				public void run() {

					List<Comment> commentInfo = RequestByHttpGet.doGet3(MyApp.commentListUrl
							+ "?newsid=" + bbsId
							+ "&page=" + pageNo);

					// The result goes back through mUIHandler because views may only be touched on
					// the UI thread.
					Message msg = mUIHandler.obtainMessage(WHAT_DID_LOAD_DATA);
					msg.obj = commentInfo;
					msg.sendToTarget();
				}
			}.start();
		} else {
			Toast.makeText(this, getString(R.string.errorNetMsg),Toast.LENGTH_SHORT).show();
		}
	}

	private Handler mUIHandler = new Handler() {
		public void handleMessage(Message msg) {

			List<Comment> commentInfo;

			switch (msg.what) {
			// First page: a fresh adapter replaces any earlier one. A null result leaves the
			// screen unchanged, and an empty one shows the placeholder.
			case WHAT_DID_LOAD_DATA:
				if (msg.obj != null) {
					commentInfo = (List<Comment>) msg.obj;
					if (commentInfo.size() != 0) {
						backImg.setVisibility(View.GONE);
						mPullDownView.setVisibility(View.VISIBLE);
						
						commentList = commentInfo;
						mAdapter = new MyAdapter(CommentListActivity.this,
								commentList);
						mListView.setAdapter(mAdapter);
						mPullDownView.enableAutoFetchMore(true, 1);
						mPullDownView.setShowFooter();
						mPullDownView.setHideHeader();

						// A short first page means there are no more pages; for example, 7
						// comments against a page size of 10 turns auto-fetch off and sets the
						// footer to "all shown".
						if (commentInfo.size() < perPager) {
							mPullDownView.mIsFetchMoreing = false;
							mPullDownView.mFooterTextView
									.setText("已显示全部内容");

							mPullDownView.mFooterLoadingViewRound
									.setVisibility(View.INVISIBLE);
							mPullDownView.mFooterImageView
									.setVisibility(View.INVISIBLE);
						}

						mAdapter.notifyDataSetChanged();
					}else{
						backImg.setVisibility(View.VISIBLE);
					}
				}
				break;

			case WHAT_DID_REFRESH:
				commentInfo = (List<Comment>) msg.obj;
				// A null or empty refresh result keeps the old comments on screen.
				if (commentInfo != null && commentInfo.size() != 0) {
					commentList = commentInfo;
				}
				// Clearing the row cache makes getView rebuild every row from the refreshed list.
				commentView.clear();
				// Returning here skips the progressDialog.dismiss at the end of the method.
				if (mAdapter == null) {
					return;
				}
				mAdapter.setNewList(commentList);
				mAdapter.notifyDataSetChanged();
				mPullDownView.setShowFooter();
				break;

			case WHAT_DID_MORE:
				// Saved before the append so setSelectionFromTop can restore the scroll position
				// afterwards.
				savedPosition = mListView.getFirstVisiblePosition();
				commentInfo = (List<Comment>) msg.obj;
				
				// An empty list also arrives when onMore was already on the last page and made no
				// request, so both cases end paging.
				if (commentInfo == null || commentInfo.size() == 0) {
					mPullDownView.mIsFetchMoreing = false;
					mPullDownView.mFooterTextView.setText("已显示全部内容");
					mPullDownView.mFooterLoadingViewRound
							.setVisibility(View.INVISIBLE);
					mPullDownView.mFooterImageView.setVisibility(View.INVISIBLE);
					
					backImg.setVisibility(View.GONE);
					break;
				}
				
				// An empty code on the first comment marks a normal page; any other code is
				// treated as the end of the list.
				String code=commentInfo.get(0).getCode();

				if("".equals(code)){
					commentList.addAll(commentInfo);
					mAdapter.setNewList(commentList);
					mAdapter.notifyDataSetChanged();
					mListView.setSelectionFromTop(savedPosition, 0);
				}else{
					mPullDownView.mIsFetchMoreing = false;
					mPullDownView.mFooterTextView.setText("已显示全部内容");
					mPullDownView.mFooterLoadingViewRound
							.setVisibility(View.INVISIBLE);
					mPullDownView.mFooterImageView
							.setVisibility(View.INVISIBLE);
				}

				break;
			}

			// Reached after each case except the early return above, so the progress dialog opened
			// for the request closes here.
			progressDialog.dismiss();
		}
	};

	/**
	 * 对话框
	 * @param showMessage
	 */
	private void showDialog(String showMessage) {

		new AlertDialog.Builder(this)
				.setTitle("信息提示")
				.setMessage(showMessage)
				.setPositiveButton("确定", null)
				.setCancelable(false).show();
	}

	/**
	 * 下拉刷新
	 */
	@Override
	public void onRefresh() {
		// Refresh always restarts from the first page, so a later onMore continues from page 2.
		pageNo = 1;

		new Thread(new Runnable() {
			@Override
			public void run() {

				List<Comment> commentInfo = RequestByHttpGet.doGet3(MyApp.commentListUrl
						+ "?newsid=" + bbsId
						+ "&page=" + pageNo);

				// Ends the pull-down animation before the result is posted.
				mPullDownView.RefreshComplete();
				Message msg = mUIHandler.obtainMessage(WHAT_DID_REFRESH);
				msg.obj = commentInfo;
				msg.sendToTarget();
			}
		}).start();
	}

	/**
	 * 上拉加载
	 */
	@Override
	public void onMore() {
		
		// Ceiling division by the page size: 25 comments give 24/10+1 = 3 pages, and 0 comments
		// give -1/10+1 = 1 because Java integer division truncates toward zero.
		int totalPage = (commentTotal-1)/perPager + 1;

		new Thread(new Runnable() {
			@Override
			public void run() {

				// Starts empty so that, when no further page exists, the handler receives an empty
				// list and ends paging.
				List<Comment> commentInfo = new ArrayList<Comment>();

				if(pageNo<totalPage){
					pageNo++;

					commentInfo = RequestByHttpGet.doGet3(MyApp.commentListUrl
							+ "?newsid=" + bbsId
					        + "&page=" + pageNo);
					mPullDownView.notifyDidMore();
				}

				Message msg = mUIHandler.obtainMessage(WHAT_DID_MORE);
				msg.obj = commentInfo;
				msg.sendToTarget();
			}
		}).start();
	}

	/**
	 * 评论Handler
	 */
	private Handler commentHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			// The editor is cleared and closed before the result is examined.
			commentContent.setText("");
			commentLayout.setVisibility(View.GONE);
			commentBarLayout.setVisibility(View.VISIBLE);

			progressDialog.dismiss();

			List<Comment> commentInfo = (List<Comment>) msg.obj;

			// Only the first entry is read. An empty code means the server answered, and status
			// "1" means the comment was accepted; any other code is turned into a message by
			// Utils.checkCode.
			Comment comment = commentInfo.get(0);
			String code = comment.getCode();
			String status = comment.getStatus();
			if ("".equals(code)) {
				if("1".equals(status)){
					showAlertDialog("评论成功！");
				}else{
					showAlertDialog("评论失败！");
				}

				InputMethodManager imm = (InputMethodManager) CommentListActivity.this
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(commentContent.getWindowToken(), 0);

			} else {
				showAlertDialog(Utils.checkCode(code));
			}

		}
	};

	/**
	 * 条目点击
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}

	/**
	 * 评论列表适配器
	 */
	class MyAdapter extends BaseAdapter {

		/**
		 * Refers to the list object passed in; setNewList swaps it after a refresh or an append.
		 */
		List<Comment> list;
		Context context;
		LayoutInflater mInflater;

		public MyAdapter(Context context, List<Comment> list) {
			this.list = list;
			this.context = context;
			this.mInflater = LayoutInflater.from(context);
		}

		public void setNewList(List<Comment> list) {
			this.list = list;
		}

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the position itself, not the Comment.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {

			View view;

			// A row is inflated only when the cache holds fewer views than position + 1; otherwise
			// the cached view is returned, and convertView is not used.
			if (commentView.size() < position + 1) {
				ViewHolder holder = new ViewHolder();

				Comment comment = list.get(position);

				String userName = comment.getUsername();
				String postTime = comment.getPosttime();
				String content = comment.getContent();

				view = mInflater.inflate(R.layout.list_item_comment, null);

				holder.userName = (TextView) view.findViewById(R.id.userName);
				holder.userName.setText(userName);

				holder.postTime = (TextView) view.findViewById(R.id.postTime);
				holder.postTime.setText(Utils.getDate(postTime));

				holder.content = (TextView) view.findViewById(R.id.content);
				holder.content.setText(content);

				// Night mode recolours the text and makes the content background transparent.
				if (MyApp.nightMode) {
					holder.postTime.setTextColor(Color.parseColor("#828282"));
					holder.userName.setTextColor(Color.parseColor("#65272a"));
					holder.content.setBackgroundColor(getResources().getColor(R.color.transparent));
					holder.content.setTextColor(getResources().getColor(R.color.setting_font_color_night));
				}

				view.setTag(holder);

				// Appended to the cache so later requests for this position reuse the view.
				commentView.add(view);
			} else {
				view = commentView.get(position);
			}

			return view;
		}
	}

	/**
	 * Holds the text views of one row; stored as that row's tag.
	 */
	class ViewHolder {
		private TextView postTime;
		private TextView content;
		private TextView userName;

		private ImageView showAllImg;
	}

	/**
	 * 对话框
	 * @param str
	 */
	private void showAlertDialog(String str) {
		new AlertDialog.Builder(this).setTitle("信息提示").setMessage(str)
				.setPositiveButton("确定", null).show();
	}

	@Override
	void night() {
	}
}
