/*
 * Shows the logged-in user's profile and lets the user edit it. All profile data lives in
 * myApp.loginInfo. onCreate binds the views and builds the avatar and country popups, then
 * initUserInfo fills the views, so the wheels must exist before it runs. Direct edits (profile
 * submit, birthday, location, avatar upload) call ParseJSONService on a new thread and post the
 * LoginInfo result to myHandler, keyed by msg.what. On result code "0", myHandler replaces
 * myApp.loginInfo and refreshes the views. Nickname, sex, phone and mail are edited in other
 * screens, and onActivityResult then rereads them from myApp.loginInfo.
 */
package com.bribevan.mc.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.text.ClipboardManager;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.bribevan.mc.activity.reg.CenterChangInfoActivity;
import com.bribevan.mc.activity.reg.CenterChangePwdActivity;
import com.bribevan.mc.activity.reg.CenterEditPhoneMailActivity;
import com.bribevan.mc.activity.viewer.widget.DateWheelMain;
import com.bribevan.mc.application.MyApp;
import com.bribevan.mc.jsonparser.ParseJSONService;
import com.bribevan.mc.utils.CommonData;
import com.bribevan.mc.utils.FileUtil;
import com.bribevan.mc.utils.Utils;
import com.bribevan.mc.xmlparser.LoginInfo;
import com.bribevan.mc.xmlparser.UserInfo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;
import kankan.wheel.widget.adapters.ArrayWheelAdapter;

@SuppressLint("NewApi")
public class CenterEditUserInfoActivity extends BaseActivity implements OnClickListener {
    /**
     * The values 2 to 9 are msg.what codes that only myHandler sees. The values 101 to 104 and 111
     * to 113 are request codes that come back through onActivityResult.
     */
    private static final int UPLOAD_HEADER_IMG = 2;
    private static final int UPDATE_INFO = 3;
    private static final int PHONECODE = 4; // 获取手机验证码
    private static final int EMAILCODE = 5; // 获取邮箱验证码
    private static final int CHECKPHONE = 6; // 验证手机
    private static final int CHECKEMAIL = 7; // 验证邮箱
    private static final int EDITPHONE = 103;
	private static final int EDITEMAIL = 104;

	private MyApp myApp;
	private DisplayImageOptions options;

	private ImageView returnBtn; // 返回
	private ImageButton submitBtn; // 提交

	private TextView tv_MyQrCode; // 我的二维码

	private TextView tv_LoginID_EditText;// 登录账号

	private TextView tv_solecode_user_info; // 唯一标示码
	private TextView tv_exp_user_info; // 经验
	private TextView tv_coin_user_info; // 金币
	private TextView tv_nickname_user_info; // 昵称

	private ImageView headImg;
	/**
	 * Recycled after a successful UPDATE_INFO result and on the back key, in both cases only when
	 * non-null.
	 */
	private Bitmap bp = null;
	/**
	 * Shared by three steps in order. TakePhotoListener makes it the camera's output target. The
	 * TAKE_IMAGE result crops from it. sentPicToNext then deletes it and recreates it as the file
	 * to upload.
	 */
	private File file = null;
	private TextView tv_ChangePwd;// 更换密码
	private RelativeLayout changePasswordLayout;// 更换密码布局
	private static final int BROWSE_IMAGE = 111;// 浏览图片
	private static final int TAKE_IMAGE = 112;// 照相的时候需要的返回码
	private static final int CUT_IMAGE = 113;// 裁剪返回
	/**
	 * Camera captures and cropped results use this same name under "cache/images", so each new
	 * file replaces the previous one.
	 */
	private static final String IMG_NAME = "header_img.jpg";

	private LayoutInflater headerInflater;
	private View headerLayout;
	private PopupWindow headerMenu;
	private ImageButton takePhoto;
	private ImageButton viewPhoto;
	private ImageButton cancelBtn;

	private TextView nickName;// 昵称
	private TableRow nickNameLayout;// 修改昵称
	private static final int EDIT_NICKNAME = 101; // 编辑昵称
	private TextView showBirthday;// 生日
	private String birthday;
	private TableRow birthdayLayout;// 生日布局
	private PopupWindow dateMenu;// 时间选择框
	protected static final int UPDATE_BIRTHDAY = 8; // 更新生日
	private TextView area;// 选择区域
	private ImageButton selectArea;// 修改区域
	private TextView phoneNum;// 手机
	private LinearLayout editPhoneLayout;// 编辑手机布局
	private TextView email;// 邮箱
	private LinearLayout editMailLayout;// 编辑邮箱布局
	private TextView showSex;// 性别
	private String sex = ""; // 性别
	private TableRow sexLayout;// 性别布局
	private static final int EDIT_SEX = 102; // 编辑性别
	private PopupWindow countryMenu;// 国家和地区选择框
	private ImageButton back;// 后退按钮
	private ImageButton submit;// 提交按钮
	/**
	 * True while the country wheel is being dragged. It stops the city list from being rebuilt on
	 * every intermediate change; it is rebuilt once when scrolling finishes.
	 */
	private boolean scrolling = false; // 判断选择框滚动状态
	protected static final int UPDATE_LOCATION = 9; // 更新所在地（区域）
	
	private TextView quit;

	private WheelView country;// 国家
	private WheelView city;// 地区
	
	/**
	 * Row i holds the province names for countries[i]. Both arrays are indexed by the same
	 * position in initUserInfo, updateCities and SubmitBtnListener, so they must stay in step.
	 */
	private String[][] cities=CommonData.cities; // 国家和地区的名字
	private String[] countries=CommonData.countries; // 国家和地区的名字

	/**
	 * Several methods reassign this field. The worker threads they start read the field when they
	 * run, so each thread uses whatever map was assigned last.
	 */
	private HashMap<String, String> para; // 申明公共参数集合
	private UserInfo user; // 申明用户信息对象
	private CustomProgressDialog progressDialog; // 申明自定义进度条
	private LayoutInflater countryInflater;// 申明布局加载器
	private View countryLayout;//布局
	private TextView showPhoneCheck; // 验证手机
	private TextView showEmailCheck; // 验证邮箱
	private TextView loginType;  //登录类型

	private final int TIME = 99;
	private int phoneTime = 99;
	private int emailTime = 99;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * Fades an avatar in only the first time its URI is loaded.
	 */
	private ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();

	// 自定义 Handler 用于异步线程与主线程之间的通信
	Handler myHandler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			// 关闭进度条
			stopProgressDialog();
			// Null when the request produced no result; every case then does nothing beyond
			// closing the dialog.
			LoginInfo info = (LoginInfo) msg.obj;
			switch (msg.what) {
			case UPLOAD_HEADER_IMG: // 上传头像
				if (info != null) {
					String code = info.getResultCode();
					if ("0".equals(code)) {
						myApp.loginInfo = info; // 保存登录信息
						Toast.makeText(getApplicationContext(), "头像上传成功！", Toast.LENGTH_SHORT)
								.show();
						// An empty URL means the server has no avatar, so the default drawable is
						// set as the background.
						if(!"".equals(info.getUserInfo().getHeadImg())){
							imageLoader.displayImage(info.getUserInfo().getHeadImg(), headImg,options, animateFirstListener);
						}else{
							headImg.setBackgroundResource(R.drawable.center_default_header_img);
						}
					} else if ("ERROR.LOGIN.0001".equals(code)) {
						showAlertDialog(info.getErrMsg()); // 提示信息
					} else {
						Toast.makeText(getApplicationContext(),
								info.getErrMsg(), Toast.LENGTH_SHORT).show();
					}
				}
				break;
			case UPDATE_INFO: // 更新用户信息
				if (info != null) {
					String code = info.getResultCode();
					if ("0".equals(code)) {
						myApp.loginInfo = info; // 保存登录信息
						Toast.makeText(getApplicationContext(), "数据提交成功！",
								Toast.LENGTH_SHORT).show();
						if (bp != null) {
							bp.recycle(); // 回收bitmap
						}
						// 重新初始化用户信息
						initUserInfo();
					} else if ("ERROR.LOGIN.0001".equals(code)) {
						showAlertDialog(info.getErrMsg()); // 提示信息
					} else {
						Toast.makeText(getApplicationContext(),
								info.getErrMsg(), Toast.LENGTH_SHORT).show();
					}
				}
				break;
			// The two verification cases handle only success. Any other code, including the
			// offline code, is shown as a toast without the offline dialog.
			case CHECKEMAIL: // 邮箱验证
				if (info != null) {
					String code = info.getResultCode();
					if ("0".equals(code)) {
						myApp.loginInfo = info; // 保存登录信息
						Toast.makeText(getApplicationContext(), "邮箱验证完成！",
								Toast.LENGTH_SHORT).show();
						// "1" marks the address as verified and shows green; any other value shows
						// red "unverified".
						if("1".equals(myApp.loginInfo.getUserInfo().getMailAddressType())){
							showEmailCheck.setTextColor(Color.parseColor("#00FF00")); // 绿色
							showEmailCheck.setText("已验证");
						}else {
							showEmailCheck.setTextColor(Color.parseColor("#FF0000")); // 红色
							showEmailCheck.setText("未验证");
						}
						
					} else {
						Toast.makeText(getApplicationContext(),
								info.getErrMsg(), Toast.LENGTH_SHORT).show();
					}
				}
				break;
			case CHECKPHONE: // 手机
				if (info != null) {
					String code = info.getResultCode();
					if ("0".equals(code)) {
						myApp.loginInfo = info; // 保存登录信息
						Toast.makeText(getApplicationContext(), "电话号码验证完成！",
								Toast.LENGTH_SHORT).show();
						if("1".equals(myApp.loginInfo.getUserInfo().getPhoneNumType())){
							showPhoneCheck.setTextColor(Color.parseColor("#00FF00")); // 绿色
							showPhoneCheck.setText("已验证");
						}else {
							showPhoneCheck.setTextColor(Color.parseColor("#FF0000")); // 红色
							showPhoneCheck.setText("未验证");
						}
					} else {
						Toast.makeText(getApplicationContext(),
								info.getErrMsg(), Toast.LENGTH_SHORT).show();
					}
				}
				break;
			case UPDATE_LOCATION: // 更新所在地（区域）
				if (info != null) {
					String code = info.getResultCode();
					if ("0".equals(code)) {
						myApp.loginInfo = info;
						Toast.makeText(getApplicationContext(), "数据提交成功！",
								Toast.LENGTH_SHORT).show();
						// The area text becomes country and province joined by spaces. checkSubmit
						// sends the stored country, not this text, as "country".
						area.setText(info.getUserInfo().getCountry() + "      " + info.getUserInfo().getProvince());
					} else if ("ERROR.LOGIN.0001".equals(code)) {
						showAlertDialog(info.getErrMsg());
					} else {
						Toast.makeText(getApplicationContext(),
								info.getErrMsg(), Toast.LENGTH_SHORT).show();
					}
				}
				break;
			case UPDATE_BIRTHDAY: // 更新生日
				if (info != null) {
					String code = info.getResultCode();
					if ("0".equals(code)) {
						myApp.loginInfo = info;
						Toast.makeText(getApplicationContext(), "数据提交成功！",
								Toast.LENGTH_SHORT).show();
						// Shows the birthday echoed back by the server, not the value picked in
						// the wheel.
						showBirthday.setText(myApp.loginInfo.getUserInfo().getBirthday());
					} else if ("ERROR.LOGIN.0001".equals(code)) {
						showAlertDialog(info.getErrMsg());
					} else {
						Toast.makeText(getApplicationContext(),
								info.getErrMsg(), Toast.LENGTH_SHORT).show();
					}
				}
				break;
			}

		}
	};

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		myApp = (MyApp) this.getApplication();
		// MyApp.nightMode is read once here. Both layouts must declare the same view ids, because
		// every findViewById below assumes them.
		if (MyApp.nightMode) {
		    setContentView(R.layout.user_info_40_night);
        } else {
            setContentView(R.layout.user_info_40);
        }
		

		
		//判断SD卡是否存在,创建option
		if(FileUtil.HAS_SD_CARD){
			options = new DisplayImageOptions.Builder()
			.showStubImage(R.drawable.center_default_header_img) // 正在加载占位图片
			.showImageForEmptyUri(R.drawable.center_default_header_img) // 空路径占位图片
			.showImageOnFail(R.drawable.center_default_header_img)  //加载失败
			.cacheOnDisc().displayer(new RoundedBitmapDisplayer(90)).build();
		}else{
			options = new DisplayImageOptions.Builder()
			.showStubImage(R.drawable.center_default_header_img) // 正在加载占位图片
			.showImageForEmptyUri(R.drawable.center_default_header_img) // 空路径占位图片
			.showImageOnFail(R.drawable.center_default_header_img)  //加载失败
			.cacheInMemory().displayer(new RoundedBitmapDisplayer(90)).build();
		}

		tv_MyQrCode = (TextView) findViewById(R.id.tv_mybarcode_user_info);
		tv_MyQrCode.setOnClickListener(this);

		returnBtn = (ImageView) findViewById(R.id.returnBtn);
		returnBtn.setOnClickListener(this);

		submitBtn = (ImageButton) findViewById(R.id.submitBtn);
		submitBtn.setOnClickListener(this);

		tv_LoginID_EditText = (TextView) findViewById(R.id.tv_LoginID);

		tv_solecode_user_info = (TextView) findViewById(R.id.tv_solecode_user_info);
		tv_exp_user_info = (TextView) findViewById(R.id.tv_exp_user_info);
		tv_coin_user_info = (TextView) findViewById(R.id.tv_coin_user_info);
		tv_nickname_user_info = (TextView) findViewById(R.id.tv_nickname_user_info);

		headImg = (ImageView) findViewById(R.id.headImg);
		headImg.setOnClickListener(this);

		tv_ChangePwd = (TextView) findViewById(R.id.tv_userinfo_changepwd);
		tv_ChangePwd.setOnClickListener(this);
		changePasswordLayout = (RelativeLayout) findViewById(R.id.rl_changepwd_btn);

		nickName = (TextView) findViewById(R.id.nickName);
		nickNameLayout = (TableRow) findViewById(R.id.tr_nickname_layout);
		nickNameLayout.setOnClickListener(this);

		showBirthday = (TextView) findViewById(R.id.tv_birthday);
		birthdayLayout = (TableRow) findViewById(R.id.tr_birthday_layout);
		birthdayLayout.setOnClickListener(this);

		area = (TextView) findViewById(R.id.area);
		area.setOnClickListener(this);

		phoneNum = (TextView) findViewById(R.id.phoneNum);
		editPhoneLayout = (LinearLayout) findViewById(R.id.ll_center_edit_phone_layout);
		editPhoneLayout.setOnClickListener(this);

		email = (TextView) findViewById(R.id.email);
		editMailLayout = (LinearLayout) findViewById(R.id.ll_emailLayout);
		editMailLayout.setOnClickListener(this);

		showSex = (TextView) findViewById(R.id.tv_show_sex);
		sexLayout = (TableRow) findViewById(R.id.tr_sexlayout);
		sexLayout.setOnClickListener(this);
		
		showPhoneCheck = (TextView) findViewById(R.id.showPhoneCheck);
		showEmailCheck = (TextView) findViewById(R.id.showEmailCheck);
		
		quit=(TextView) findViewById(R.id.quit);
		quit.setOnClickListener(this);
		
		// 初始化头像选择框
		initHeaderMenu();
		// 初始化国家地区选择框
		initCountryMenu();
		
		// 初始化用户信息
		initUserInfo();
	}

	/**
	 * Does nothing when myApp.loginInfo or its UserInfo is null. An empty string from the server
	 * leaves the matching view's current text unchanged rather than clearing it.
	 */
	private void initUserInfo() {
		System.out.println("initUserINfo");
		LoginInfo info = myApp.loginInfo;
		if (info != null) {
			user = info.getUserInfo();
			
			if (user != null) {
				// "phone" and "email" show the login phone or mail. "sina", "qzone", "renren" and
				// "weixin" show a fixed label and hide the change-password row. Any other type
				// leaves the field as it is.
				String loginType = user.getLoginType();
				if("phone".equals(loginType)){
					tv_LoginID_EditText.setText(user.getLoginPhone());
				}else if("email".equals(loginType)){
					tv_LoginID_EditText.setText(user.getLoginMail());
				}else if("sina".equals(loginType)){
					tv_LoginID_EditText.setText("新浪微博");
					changePasswordLayout.setVisibility(View.GONE);
				}else if("qzone".equals(loginType)){
					tv_LoginID_EditText.setText("腾讯QQ");
					changePasswordLayout.setVisibility(View.GONE);
				}else if("renren".equals(loginType)){
					tv_LoginID_EditText.setText("人人网");
					changePasswordLayout.setVisibility(View.GONE);
				}else if("weixin".equals(loginType)){
					tv_LoginID_EditText.setText("微信");
					changePasswordLayout.setVisibility(View.GONE);
				}
				
				if (!"".equals(user.getSoleCode())) {
					final String soleCode=user.getSoleCode();
					tv_solecode_user_info.setText("标识码： "+ soleCode);
					// A long press vibrates for 150 ms and copies the code to the clipboard.
					// Returning false leaves the event unconsumed.
					tv_solecode_user_info.setOnLongClickListener(new View.OnLongClickListener() {
						@Override
						public boolean onLongClick(View v) {
							Vibrator vibrator= (Vibrator) getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
							vibrator.vibrate(150);
							ClipboardManager clip= (ClipboardManager) getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE); 
							clip.setText(soleCode);
							Toast.makeText(getApplicationContext(), "您的标识码已经复制到剪贴板！", Toast.LENGTH_SHORT).show();
							return false;
						}
					});
				}
				if (!"".equals(user.getScore())) {
					tv_coin_user_info.setText("金    币： " + user.getScore()+"枚");
				}
				if (!"".equals(user.getAggregateScore())) {
					tv_exp_user_info.setText("经验值： "+ user.getAggregateScore());
				}
				if (!"".equals(user.getUserName())) {
					tv_nickname_user_info.setText(user.getUserName());
				}
				if (!"".equals(user.getHeadImg())) {
					imageLoader.displayImage(user.getHeadImg(), headImg, options,animateFirstListener);
				} else {
					headImg.setPadding(0, 0, 0, 0); // 设置图片四周补白距离
					headImg.setImageResource(R.drawable.center_default_header_img);
				}
				if (!"".equals(user.getUserName())) {
					nickName.setText(user.getUserName());
				}
				// "1" shows male. Any other non-empty value shows female and normalises sex to
				// "2", which checkSubmit sends; for example "0" is displayed as female and
				// submitted as "2". A null or empty value leaves sex as "".
				if (user.getSex() != null && !"".equals(user.getSex())) {
					if ("1".equals(user.getSex())) {
						showSex.setText("男");
						sex = "1";
					} else {
						showSex.setText("女");
						sex = "2";
					}
				}
				// The birthday is filled in whether or not sex is set.
				if (!"".equals(user.getBirthday())) {
					showBirthday.setText(user.getBirthday());
				}

				// c stays 0 when the country is empty or missing from countries, so the province
				// is then looked up in cities[0].
				int c = 0;
				if (!"".equals(user.getCountry())) {
					area.setText(user.getCountry());
					for (int i = 0; i < countries.length; i++) {
						if (user.getCountry().equals(countries[i])) {
							country.setCurrentItem(i);
							c = i;
							break;
						}
					}
				}
				if (!"".equals(user.getProvince())) {
				    // Country and province are joined by four spaces here, while the
				    // UPDATE_LOCATION handler uses six. The province text is shown even if it is
				    // not found in the list.
				    String temp = user.getCountry() + "    " + user.getProvince();
					area.setText(temp);
					for (int j = 0; j < cities[c].length; j++) {
						if (cities[c][j].equals(user.getProvince())) {
							city.setCurrentItem(j);
							break;
						}
					}
				}
				if (!"".equals(user.getPhoneNum())) {
					phoneNum.setText(user.getPhoneNum());
					if("1".equals(user.getPhoneNumType())){
						showPhoneCheck.setTextColor(Color.parseColor("#00FF00")); // 绿色
						showPhoneCheck.setText("已验证");
					}else {
						showPhoneCheck.setTextColor(Color.parseColor("#FF0000")); // 红色
						showPhoneCheck.setText("未验证");
					}
				}
				if (!"".equals(user.getMailAddress())) {
					email.setText(user.getMailAddress());
					if("1".equals(user.getMailAddressType())){
						showEmailCheck.setTextColor(Color.parseColor("#00FF00")); // 绿色
						showEmailCheck.setText("已验证");
					}else {
						showEmailCheck.setTextColor(Color.parseColor("#FF0000")); // 红色
						showEmailCheck.setText("未验证");
					}
				}

			}
		}
	}

	@Override
	public void onClick(View v) {
		isShowKeyBoard();
		switch (v.getId()) {
		case R.id.quit:
		    //退出
		    showAlertDialog();
		    break; 
		case R.id.headImg:
			//头像选择
			showMenu();
			break;
		case R.id.returnBtn:
			//点击返回按钮时候退出当前activity
			finish();
			overridePendingTransition(0, R.anim.tran_next_out);
			break;
		case R.id.submitBtn:
			//点击提交按钮时候，判断相应数据的合法性
			checkSubmit();
			break;
		case R.id.tv_mybarcode_user_info:
			Log.d("fragment","tv_onclick");
			Intent i=new Intent(getApplicationContext(),MyQrCodeActivity.class);
			startActivity(i);
			break;
		case R.id.area:
			//显示国家和地区选择框
			showCountryMenu();
			break;
		case R.id.province:
			//显示国家和地区选择框
			showCountryMenu();
			break;
		case R.id.tv_userinfo_changepwd:
			//进入修改密码activity
			startActivity(new Intent(getApplicationContext(),
					CenterChangePwdActivity.class));
			break;
		case R.id.tr_nickname_layout:
			//标题栏编辑昵称，启动修改信息页面
			Intent nickNameIntent = new Intent(getApplicationContext(),
					CenterChangInfoActivity.class);
			nickNameIntent.putExtra("title", "编辑昵称");
			nickNameIntent.putExtra("name", nickName.getText().toString());
			//返回并且请求返回码为101
			startActivityForResult(nickNameIntent, EDIT_NICKNAME);
			// Registers this activity in MyApp.cacheActivity. The editor screen writes its result
			// into myApp.loginInfo, which onActivityResult reads.
			MyApp.cacheActivity = CenterEditUserInfoActivity.this;
			break;
		case R.id.tr_sexlayout:
			//编辑性别，启动修改信息页面
			Intent intent = new Intent(getApplicationContext(),
					CenterChangInfoActivity.class);
			intent.putExtra("title", "编辑性别");
			intent.putExtra("sex", sex);
			//返回并且请求返回码为102
			startActivityForResult(intent, EDIT_SEX);
			MyApp.cacheActivity = CenterEditUserInfoActivity.this;
			break;
		case R.id.tr_birthday_layout:
			//选择生日
			showBirthdayMenu();
			break;
		case R.id.ll_center_edit_phone_layout:
			//修改电话号码，启动电话信息编辑activity
			Intent phoneIntent=new Intent(CenterEditUserInfoActivity.this,CenterEditPhoneMailActivity.class);
			// A verified phone ("1") opens the editor in "delete" mode, anything else in "add"
			// mode. Both pass the displayed number as "num".
			if("1".equals(myApp.loginInfo.getUserInfo().getPhoneNumType())){
				phoneIntent.putExtra("type", "phonenum");
				phoneIntent.putExtra("action", "delete");
				phoneIntent.putExtra("num", phoneNum.getText().toString());
			}else {
				phoneIntent.putExtra("type", "phonenum");
				phoneIntent.putExtra("action", "add");
				phoneIntent.putExtra("num", phoneNum.getText().toString());
			}
			//返回并且请求返回码为103
			MyApp.cacheActivity = CenterEditUserInfoActivity.this;
			startActivityForResult(phoneIntent, EDITPHONE);
			break;
		case R.id.ll_emailLayout:
			//修改邮件信息，启动邮件信息编辑activity
			Intent mailIntent=new Intent(CenterEditUserInfoActivity.this,CenterEditPhoneMailActivity.class);
			// Same rule as the phone row, with type "mailaddress" and the displayed address as
			// "num".
			if("1".equals(myApp.loginInfo.getUserInfo().getMailAddressType())){
				mailIntent.putExtra("type", "mailaddress");
				mailIntent.putExtra("action", "delete");
				mailIntent.putExtra("num", email.getText().toString());
			}else {
				mailIntent.putExtra("type", "mailaddress");
				mailIntent.putExtra("action", "add");
				mailIntent.putExtra("num", email.getText().toString());
			}
			
			//返回并且请求返回码为104
			MyApp.cacheActivity = CenterEditUserInfoActivity.this;
			startActivityForResult(mailIntent, EDITEMAIL);
			break;
		}
	}

	/** 获取手机验证码   */
	private void getCheckPhoneCode() {
		String phone = phoneNum.getText().toString();
		if (phone != null && !"".equals(phone.trim())) {
			if (Utils.checkTelPhoneNum(phone)) { // 判断手机号码格式
				para = Utils.getCommonParam(myApp);
				try {
					para.put("loginname", phone);
					para.put("logintype", "phone");
					para.put("codetype", "edituser");
				} catch (Exception e) {
					e.printStackTrace();
				}
				showProgressDialog("正在生成验证码，请稍候...");
				new Thread() {
					public void run() {
						LoginInfo info = ParseJSONService.getLoginJsonResult(
								CenterEditUserInfoActivity.this, MyApp.getCodeUrl,
								para, myApp);
						Message msg = myHandler.obtainMessage(PHONECODE);
						msg.obj = info;
						msg.sendToTarget();
					};
				}.start();
			} else {
				Toast.makeText(getApplicationContext(), "手机号码格式不正确...", Toast.LENGTH_SHORT).show();
				phoneNum.requestFocus();
			}

		} else {
			Toast.makeText(getApplicationContext(), "请输入手机号！", Toast.LENGTH_SHORT).show();
		}
	}

	/** 获取邮箱验证码  */
	private void getCheckEmailCode() {
		String mail = email.getText().toString();

		if (mail != null && !"".equals(mail.trim())) {
			if (Utils.checkEmail(mail)) {
				para = Utils.getCommonParam(myApp);
				try {
					para.put("loginname", mail);
					para.put("logintype", "email");
					para.put("codetype", "edituser");
				} catch (Exception e) {
					e.printStackTrace();
				}
				showProgressDialog("正在生成验证码，请稍候...");
				new Thread() {
					public void run() {
						LoginInfo info = ParseJSONService.getLoginJsonResult(
								CenterEditUserInfoActivity.this, MyApp.getCodeUrl,
								para, myApp);
						Message msg = myHandler.obtainMessage(EMAILCODE);
						msg.obj = info;
						msg.sendToTarget();
					};
				}.start();
			} else {
				Toast.makeText(getApplicationContext(), "邮箱格式不正确...", Toast.LENGTH_SHORT).show();
				phoneNum.requestFocus();
			}
		} else {
			Toast.makeText(getApplicationContext(), "请输入邮箱！", Toast.LENGTH_SHORT).show();
		}
	}

	/** 选择生日日期 */
	private void showBirthdayMenu() {

		View dateView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.center_choose_birthday, null);

		final DateWheelMain chooseDate = new DateWheelMain(dateView,
				getApplication());
		chooseDate.initDateTimePicker(1990, 1, 1);
		ImageButton back = (ImageButton) dateView
				.findViewById(R.id.ib_choose_birthday_back);
		back.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dateMenu.dismiss();
			}
		});

		ImageButton submit = (ImageButton) dateView
				.findViewById(R.id.ib_choose_birthday_submit);
		submit.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// A local map rather than the para field, passed as a final argument so the submit
				// thread keeps this exact map.
				HashMap<String, String> para = Utils.getCommonParam(myApp);
				para.put("birthday", chooseDate.getTime());
				submitInfo(para, UPDATE_BIRTHDAY);
				dateMenu.dismiss();
			}
		});

		dateMenu = new PopupWindow(dateView, LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		dateMenu.setFocusable(true);
		dateMenu.setBackgroundDrawable(new ColorDrawable(0xE0000000));
		dateMenu.showAtLocation((View) findViewById(R.id.countryMenu), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
				0, 0);
	}

	/** 初始化国家和地区 */
	private void initCountryMenu() {
		countryInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		countryLayout = countryInflater.inflate(
				R.layout.center_country_city, null);

		back = (ImageButton) countryLayout
				.findViewById(R.id.back);
		submit = (ImageButton) countryLayout.findViewById(R.id.submit);
		country = (WheelView) countryLayout.findViewById(R.id.country);
		// Shows three countries and five cities at a time.
		country.setVisibleItems(3);
		country.setViewAdapter(new CountryAdapter(this));
		city = (WheelView) countryLayout.findViewById(R.id.city);
		city.setVisibleItems(5);

		// 切换国家
		country.addChangingListener(new OnWheelChangedListener() {
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				if (!scrolling) {
					updateCities(city, cities, newValue);
				}
			}
		});

		// 国家滚动监听
		country.addScrollingListener(new OnWheelScrollListener() {
			public void onScrollingStarted(WheelView wheel) {
				scrolling = true;
			}

			public void onScrollingFinished(WheelView wheel) {
				scrolling = false;
				updateCities(city, cities, country.getCurrentItem());
			}
		});
		// Moving from the initial index 0 to 1 fires the changing listener above, which fills the
		// city wheel with cities[1] before any user interaction.
		country.setCurrentItem(1);

		// 退出城市选择框事件
		back.setOnClickListener(new BackListener());

		// 选择城市
		submit.setOnClickListener(new SubmitBtnListener());

		countryMenu = new PopupWindow(countryLayout, LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		countryMenu.setFocusable(true);
		countryMenu.setBackgroundDrawable(new ColorDrawable(0xE0000000));
	}

	/** 显示国家和地区选择框 */
	private void showCountryMenu() {
		countryMenu.showAtLocation((View) findViewById(R.id.countryMenu),
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}

	/** 头像菜单 */
	private void initHeaderMenu() {
		headerInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		headerLayout = headerInflater.inflate(R.layout.center_header_img, null);

		takePhoto = (ImageButton) headerLayout.findViewById(R.id.takePhoto);
		viewPhoto = (ImageButton) headerLayout.findViewById(R.id.viewPhoto);
		cancelBtn = (ImageButton) headerLayout.findViewById(R.id.cancelBtn);

		takePhoto.setOnClickListener(new TakePhotoListener());
		viewPhoto.setOnClickListener(new ViewPhotoListener());
		cancelBtn.setOnClickListener(new CancelBtnListener());

		headerMenu = new PopupWindow(headerLayout, LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		headerMenu.setFocusable(true);
		headerMenu.setBackgroundDrawable(new ColorDrawable(0xE0000000));
	}

	private void showMenu() {
		headerMenu.showAtLocation((View) findViewById(R.id.headerMenu), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
				0, 0);
	}
	
	/** 判断提交时候相应数据的合法性   */
	private void checkSubmit() {
		String userName = nickName.getText().toString();
		String country = myApp.loginInfo != null && myApp.loginInfo.getUserInfo() != null
				? myApp.loginInfo.getUserInfo().getCountry() : area.getText().toString();
		String phone = phoneNum.getText().toString();
		String mail = email.getText().toString();

		if (phone != null && !"".equals(phone.trim())) {
			phone = phone.trim();
			if (!Utils.checkTelPhoneNum(phone)) {
				Toast.makeText(getApplicationContext(), "手机号码格式不正确...", Toast.LENGTH_SHORT).show();
				phoneNum.requestFocus();
				return;
			}
		}
		if (mail != null && !"".equals(mail.trim())) {
			mail = mail.trim();
			if (!Utils.checkEmail(mail)) {
				Toast.makeText(getApplicationContext(), "邮箱格式不正确...", Toast.LENGTH_SHORT).show();
				email.requestFocus();
				return;
			}
		}
		para = Utils.getCommonParam(myApp);
		// 用户编辑的用户信息
		// 用户昵称
		para.put("username", userName != null && !"".equals(userName)&& !"null".equals(userName) ? userName.trim() : "");
		// 用户性别：1:男 2：女
		para.put("sex", sex);
		// 国家
		para.put("country", country != null && !"".equals(country) ? country: "");
		// 手机号码
		para.put("phonenum", phone != null && !"".equals(phone) ? phone: "");
		// 邮箱地址
		para.put("mailaddress", mail != null && !"".equals(mail) ? mail : "");
		
		showProgressDialog("正在提交数据，请稍候...");
		new Thread() {
			public void run() {
				LoginInfo info = ParseJSONService.getLoginJsonResult(
						CenterEditUserInfoActivity.this, MyApp.editUserUrl, para,
						myApp);
				Message msg = myHandler.obtainMessage(UPDATE_INFO);
				msg.obj = info;
				msg.sendToTarget();
			};
		}.start();
	}

	/** 判断是否显示了键盘 */
	private boolean isShowKeyBoard() {
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		return imm.isActive();
	}

	/** 提示下线的对话框 */
	private void showAlertDialog(String msg) {
		new AlertDialog.Builder(this).setTitle("下线通知").setMessage(msg)
				.setPositiveButton("重新登录", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {	
						myApp.loginInfo=null;
						CenterEditUserInfoActivity.this.finish();
					}
				}).setCancelable(false).show();
	}
	
    @Override
    protected void onResume() {
    	//页面重启方法
        super.onResume();
    }

	/**
	 * The editor screens answer with result codes 1 to 4 for nickname, sex, phone and mail; any
	 * other code leaves the views alone. New values are read from myApp.loginInfo, so the editor
	 * must have stored them there before finishing.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		//用户对编辑信息回传的更新
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case EDIT_NICKNAME:
		    //修改昵称
			if (resultCode == 1) {
				nickName.setText(myApp.loginInfo.getUserInfo().getUserName());
				tv_nickname_user_info.setText(myApp.loginInfo.getUserInfo().getUserName());
			}
			break;

		case EDIT_SEX:
			//修改性别
			if (resultCode == 2) {
				// Takes the raw server value: "1" shows male, "2" female, and anything else blank
				// text.
				sex = myApp.loginInfo.getUserInfo().getSex();
				if ("1".equals(sex)) {
					showSex.setText("男");
				} else if ("2".equals(sex)) {
					showSex.setText("女");
				} else {
					showSex.setText("");
				}
			}
			break;
		case EDITPHONE:
		    //修改电话
			if(resultCode==3){
				phoneNum.setText(myApp.loginInfo.getUserInfo().getPhoneNum());
				// An empty number also clears the verification label, so no green or red state is
				// left next to a blank field.
				if(!"".equals(myApp.loginInfo.getUserInfo().getPhoneNum())){
					if("1".equals(myApp.loginInfo.getUserInfo().getPhoneNumType())){
						showPhoneCheck.setTextColor(Color.parseColor("#00FF00")); // 绿色
						showPhoneCheck.setText("已验证");
					}else {
						showPhoneCheck.setTextColor(Color.parseColor("#FF0000")); // 红色
						showPhoneCheck.setText("未验证");
					}
				}else {
					showPhoneCheck.setText("");
				}
			}
			break;
		case EDITEMAIL:
		    //修改信箱
			if(resultCode==4){
				email.setText(myApp.loginInfo.getUserInfo().getMailAddress());
				if(!"".equals(myApp.loginInfo.getUserInfo().getMailAddress())){
					if("1".equals(myApp.loginInfo.getUserInfo().getMailAddressType())){
						showEmailCheck.setTextColor(Color.parseColor("#00FF00")); // 绿色
						showEmailCheck.setText("已验证");
					}else {
						showEmailCheck.setTextColor(Color.parseColor("#FF0000")); // 红色
						showEmailCheck.setText("未验证");
					}
				}else {
					showEmailCheck.setText("");
				}
			}
			break;
		case BROWSE_IMAGE:
		    //从相册选择图片的回应
			if (resultCode == RESULT_OK) {
				// The gallery returns a content URI, which is handed straight to the crop screen.
				startPhotoZoom(data.getData());
			}
			break;
		case TAKE_IMAGE:
		    //拍照后的回应
			if (resultCode == RESULT_OK) {
				// The camera wrote its picture to file through EXTRA_OUTPUT, so that file's URI is
				// the crop source.
				startPhotoZoom(Uri.fromFile(file));
			}
			break;
		case CUT_IMAGE:
			// Handled for any result code when data is present; sentPicToNext then checks for the
			// bitmap itself.
			if (data != null) {
			    //剪切图片好后的回应
				sentPicToNext(data);
			}
			break;

		default:
			break;
		}
	}

	/** 上传头像 */
	private void uploadHeaderImg(String imgPath) {
		para = Utils.getCommonParam(myApp);
		final String path = imgPath;
		showProgressDialog("正在上传头像，请稍候...");
		new Thread() {
			public void run() {
				LoginInfo info = ParseJSONService.getUploadImgJsonResult(
						CenterEditUserInfoActivity.this, MyApp.uploadImgUrl, para,
						myApp, path);
				Message msg = myHandler.obtainMessage(UPLOAD_HEADER_IMG);
				msg.obj = info;
				msg.sendToTarget();
			};
		}.start();
	}

	/** 退出时释放bitmap对象 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (bp != null) {
				bp.recycle();
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	/** 截取照片返回数据 */
	private void startPhotoZoom(Uri uri) {
		// Asks for a square crop scaled to 128 by 128 pixels. Because return-data is true, the
		// bitmap comes back in the result extras under "data", which sentPicToNext reads.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 128);
		intent.putExtra("outputY", 128);
		intent.putExtra("return-data", true);
		intent.putExtra("noFaceDetection", true); // no face detection
		startActivityForResult(intent, CUT_IMAGE);
	}

	/** 将裁切的照片发送到服务器 */
	private void sentPicToNext(Intent picdata) {
		Bundle bundle = picdata.getExtras();
		if (bundle != null) {
			Bitmap photo = (Bitmap) bundle.getParcelable("data");
			if (photo == null) {
				Toast.makeText(getApplicationContext(), "剪裁图片失败...", Toast.LENGTH_SHORT).show();
				headImg.setImageResource(R.drawable.center_default_header_img);
			} else {
				FileOutputStream fileOutputStream = null;
				try {
					if (file != null && file.exists()) {
						file.delete(); // 删除原来的缓存图片
					}
					file = FileUtil.createFile(IMG_NAME, "cache/images", FileUtil.HAS_SD_CARD);
					try {
						fileOutputStream = new FileOutputStream(file);
						if (photo != null) {
							// PNG is lossless, so the quality value 100 has no effect. The stream
							// is flushed only when compress reports success.
							if (photo.compress(Bitmap.CompressFormat.PNG, 100,fileOutputStream)) { // 压缩图片写入文件
								fileOutputStream.flush();
							}
						}
					} catch (FileNotFoundException e) {
						file.delete(); // 删除文件
						e.printStackTrace();
					} catch (IOException e) {
						file.delete(); // 删除文件
						e.printStackTrace();
					} finally {
						try {
							if (fileOutputStream != null) {
								fileOutputStream.close();
							}
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
					uploadHeaderImg(file.getAbsolutePath());
				} catch (Exception e) {
					e.getStackTrace();
				} finally {
					try {
						if (fileOutputStream != null) {
							fileOutputStream.close();
						}
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	/** 拍照获取头像 */
	private class TakePhotoListener implements OnClickListener {
		@Override
		public void onClick(View v) {
			Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
			try {
			    //创建照片文件的路径
				file = FileUtil.createFile(IMG_NAME, "cache/images", FileUtil.HAS_SD_CARD);
				intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
				startActivityForResult(intent, TAKE_IMAGE);
			} catch (Exception e) {
				e.printStackTrace();
			}

			headerMenu.dismiss();
		}
	}

	/** 从相册选择图片 */
	private class ViewPhotoListener implements OnClickListener {
		@Override
		public void onClick(View v) {
			// Opens any app that can return an image; the picked URI arrives under BROWSE_IMAGE.
			Intent intent = new Intent("android.intent.action.GET_CONTENT", null);
			intent.setType("image/*");
			startActivityForResult(intent, BROWSE_IMAGE);
			headerMenu.dismiss();
		}
	}

	/** 点击取消按钮取消头像选择框 */
	private class CancelBtnListener implements OnClickListener {
		@Override
		public void onClick(View v) {
			headerMenu.dismiss();
		}
	}

	/** 国家和地区的适配器 */
	private class CountryAdapter extends AbstractWheelTextAdapter {

		protected CountryAdapter(Context context) {
			super(context, R.layout.center_country_layout, NO_RESOURCE);
			setItemTextResource(R.id.countryName);
		}

		@Override
		public View getItem(int index, View cachedView, ViewGroup parent) {
			View view = super.getItem(index, cachedView, parent);
			return view;
		}

		@Override
		public int getItemsCount() {
			return countries.length;
		}

		@Override
		protected CharSequence getItemText(int index) {
			return countries[index];
		}
	}

	/** 更新城市列表 */
	private void updateCities(WheelView city, String cities[][], int index) {
		ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<String>(this,cities[index]);
		adapter.setTextSize(18);
		city.setViewAdapter(adapter);
		city.setCurrentItem(cities[index].length / 2);
	}

	/** 选择地区的返回 */
	private class BackListener implements OnClickListener {
		public void onClick(View v) {
			countryMenu.dismiss();
		}
	}

	/** 点击提交按钮 */
	private class SubmitBtnListener implements OnClickListener {
		@Override
		public void onClick(View v) {
			HashMap<String, String> para = Utils.getCommonParam(myApp);
			// 地区
			para.put("country", countries[country.getCurrentItem()]); // 国家
			para.put("province", cities[country.getCurrentItem()][city.getCurrentItem()]); // 城市
			submitInfo(para, UPDATE_LOCATION);
			countryMenu.dismiss();
		}
	}

	/** 提交相应的修改信息 */
	private void submitInfo(final HashMap<String, String> para, final int code) {
		showProgressDialog("正在提交数据，请稍候...");
		new Thread() {
			public void run() {
				LoginInfo info = ParseJSONService.getLoginJsonResult(
						CenterEditUserInfoActivity.this, MyApp.editUserUrl, para,
						myApp);
				Message msg = myHandler.obtainMessage(code);
				msg.obj = info;
				msg.sendToTarget();
			};
		}.start();
	}
	/** 显示退出的对话框 */
	private void showAlertDialog() {
		new AlertDialog.Builder(this).setTitle("信息提示").setMessage("是否退出当前用户？")
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						para = Utils.getCommonParam(myApp);
						new Thread() {
							public void run() {
								ParseJSONService.getLoginJsonResult(
										CenterEditUserInfoActivity.this,
										MyApp.logOutUrl, para, myApp, false);
							};
						}.start();
						// 删除授权信息
						removeOauth();
						myApp.loginInfo = null;
						SharedPreferences sp = getSharedPreferences("cns_app",
								Context.MODE_MULTI_PROCESS);
						SharedPreferences.Editor editor = sp.edit();
						editor.remove("loginJson");
						editor.commit();
						finish();
					}
				}).setCancelable(false).show();
	}
	/** 移除授权 */
	private void removeOauth() {
		if (myApp.loginInfo != null) {
			user = myApp.loginInfo.getUserInfo();
			if (user != null) {
				if ("sina".equals(user.getLoginType())) {
					logout(getApplicationContext(), SHARE_MEDIA.SINA);
				} else if ("qzone".equals(user.getLoginType())) {
					logout(getApplicationContext(), SHARE_MEDIA.QZONE);
				}else if ("renren".equals(user.getLoginType())) {
					logout(getApplicationContext(), SHARE_MEDIA.RENREN);
				}else if ("weixin".equals(user.getLoginType())) {
					quite(getApplicationContext());
				}
			}
		}
	}
	/**
	 * Deletes the WEIXIN authorization through the "com.umeng.login" service. Status 200 shows a
	 * success toast and any other status a failure toast.
	 */
	private void quite(Context mContext){
		final Context mc=mContext;
		
		 final UMSocialService mControllerlogin = UMServiceFactory.getUMSocialService("com.umeng.login");
		 mControllerlogin.deleteOauth(mContext, SHARE_MEDIA.WEIXIN, new SocializeListeners.SocializeClientListener() {
	            
	            @Override
	            public void onStart() {
	                
	            }
	            
	            @Override
	            public void onComplete(int status, SocializeEntity entity) {  
	                if(status==200){
	                    Toast.makeText(mc, "退出成功.", Toast.LENGTH_SHORT).show();
	                }
	                else{
	                    Toast.makeText(mc, "退出失败",Toast.LENGTH_SHORT).show();
	                }
	            }
	    });
	}

	/**
	 * Same as quite, but for the given platform through the "com.umeng.share" service.
	 */
	private void logout(Context mContext, SHARE_MEDIA platform) {
		final Context mc=mContext;
		
		UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.share");
		mController.deleteOauth(mContext, platform, new SocializeListeners.SocializeClientListener() {
            
            @Override
            public void onStart() {
                
            }
            
            @Override
            public void onComplete(int status, SocializeEntity entity) {  
                if(status==200){
                    Toast.makeText(mc, "退出成功.", Toast.LENGTH_SHORT).show();
                }
                else{
                    Toast.makeText(mc, "退出失败",Toast.LENGTH_SHORT).show();
                }
            }
    });
	}
	
	/**
	 * Left empty; the day or night layout is chosen once in onCreate instead.
	 */
	@Override
	void night() {
		
	}

	
	/** 图片加载第一次显示监听器 */
	private static class AnimateFirstDisplayListener extends SimpleImageLoadingListener {

		static final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());

		@Override
		public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
			if (loadedImage != null) {
				ImageView imageView = (ImageView) view;
				// A null bitmap skips the bookkeeping, so a failed load does not count as a first
				// display.
				boolean firstDisplay = !displayedImages.contains(imageUri);
				if (firstDisplay) {
					FadeInBitmapDisplayer.animate(imageView, 500);
					displayedImages.add(imageUri);
				}
			}
		}
	}
}
