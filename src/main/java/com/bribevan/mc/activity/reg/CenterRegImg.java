/*
 * Runs the last registration step, where the user picks a header picture and a sex and then
 * submits. A picture comes from the camera or the gallery, goes through the system crop to a
 * 128x128 bitmap, is shown rounded, and is saved as a PNG whose path is kept in filePath.
 * Submitting posts the registration parameters on a worker thread, and myHandler then runs the
 * later steps in order: upload the picture if hasImg is set, then send username and sex if hasInfo
 * is set, then open the success screen. The hasImg, hasInfo and errorMsg fields carry state
 * between these asynchronous steps.
 */
package com.bribevan.mc.activity.reg;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.bribevan.mc.activity.BaseActivity;
import com.bribevan.mc.activity.R;
import com.bribevan.mc.activity.viewer.widget.CustomDialog;
import com.bribevan.mc.application.MyApp;
import com.bribevan.mc.jsonparser.ParseJSONService;
import com.bribevan.mc.utils.FileUtil;
import com.bribevan.mc.utils.Utils;
import com.bribevan.mc.xmlparser.LoginInfo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class CenterRegImg extends BaseActivity {
	
	/**
	 * Request codes for the three activity results; onActivityResult routes on them, and a crop
	 * result leads on to sentPicToNext.
	 */
	private static final int BROWSE_IMAGE = 111;
	private static final int TAKE_IMAGE = 112;
	private static final int CUT_IMAGE = 113;
	/**
	 * The handler uses these as message codes for the info-update and picture-upload steps; the
	 * registration step uses the literal 1.
	 */
	private static final int UPDATE_INFO = 3;
	private static final int UPLOAD_HEADER_IMG = 4;

	/**
	 * Both the camera capture and the cropped PNG use this one name, so each new picture replaces
	 * the last.
	 */
	private static final String IMG_NAME = "header_img.jpg";
	
	private ImageView headImg;
	private TextView tv_Male;
	private TextView tv_Female;
	private ImageView maleChecked;
	private ImageView femaleChecked;
	
	private Button ignore;
	private Button submit;
	private ImageView returnButton;
	
	private String sex = "";   // 1：男   2：女
	
	private PopupWindow popupWindow;
	
	HashMap<String, String> para = null;

	/**
	 * Holds the file the camera writes to and, after cropping, the saved PNG; filePath is set only
	 * once that PNG has been written.
	 */
	private File file = null;
	private String filePath = null;
	private String errorMsg = null;
	
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	private DisplayImageOptions options;
	private ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();
	
	/**
	 * The submit and ignore buttons set these flags, and myHandler reads them after registration
	 * succeeds to decide which follow-up requests to send.
	 */
	private Boolean hasImg = false;
	private Boolean hasInfo = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Restores the capture file after the activity is recreated, which can happen while the
		// camera app is in front, so the TAKE_IMAGE result can still find the photo.
		if (savedInstanceState != null) {
			String savedPath = savedInstanceState.getString("file");
			if (savedPath != null) {
				file = new File(savedPath);
			}
		}
		setContentView(R.layout.center_reg_headimg_sex);
		init();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (file != null) {
			outState.putString("file", file.getAbsolutePath());
		}
	}
	
	private void init() {
		// dialog is inherited; it is built here and rebuilt on each back click before the confirm
		// dialog is shown.
		dialog = new CustomDialog(this, 280, 280, R.layout.reg_dialog,
                R.style.Theme_dialog);
		returnButton = (ImageView) findViewById(R.id.ib_center_reg_image_sex_returnBtn);
		returnButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog = new CustomDialog(CenterRegImg.this, 280, 280,
		                R.layout.reg_dialog, R.style.Theme_dialog);
				showCustomDialog2Button("完成这一步就注册成功了，\n确定返回吗？");
			}
		});
		headImg = (ImageView) findViewById(R.id.iv_reg_head_image);
		headImg.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showMenu();
			}
		});
		tv_Male = (TextView) findViewById(R.id.tv_reg_sex_male);
		tv_Male.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				maleChecked.setVisibility(View.VISIBLE);
				femaleChecked.setVisibility(View.GONE);
				sex = "1";
			}
		});
		maleChecked = (ImageView) findViewById(R.id.iv_male_checked);
		maleChecked.setVisibility(View.GONE);
		tv_Female = (TextView) findViewById(R.id.tv_reg_sex_female);
		tv_Female.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				maleChecked.setVisibility(View.GONE);
				femaleChecked.setVisibility(View.VISIBLE);
				sex = "2";
			}
		});
		ignore = (Button) findViewById(R.id.btn_reg_img_ignore);
		ignore.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				hasImg = false;
				String userName = MyApp.regParamMap.get("username");
				if("".equals(userName)) {
					hasInfo = false;
				} else {
					hasInfo = true;
				}
				submit();
			}
		});
		submit = (Button) findViewById(R.id.btn_reg_img_submit);
		submit.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// A blank or null filePath means no cropped picture was saved, so only the info
				// step follows registration.
				if(filePath != null && filePath.trim().length() > 0) {
					hasImg = true;
					hasInfo = true;
				}else {
					hasImg = false;
					hasInfo = true;
				}
				submit();
			}
		});
		femaleChecked = (ImageView) findViewById(R.id.tv_female_checked);
		
		// With external storage present, images are cached on disk; without it, they are cached in
		// memory. Both variants show the default header picture as stub and fallback and round its
		// corners by 90.
		if(FileUtil.HAS_SD_CARD) {
			options = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.center_default_header_img)
				.showImageForEmptyUri(R.drawable.center_default_header_img)
				.showImageOnFail(R.drawable.center_default_header_img)
				.cacheOnDisc()
				.displayer(new RoundedBitmapDisplayer(90))
				.build();
		}else {
			options = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.center_default_header_img)
				.showImageForEmptyUri(R.drawable.center_default_header_img)
				.showImageOnFail(R.drawable.center_default_header_img)
				.cacheInMemory()
				.displayer(new RoundedBitmapDisplayer(90))
				.build();
		}
	}
	
	
	/**
	 * Sends MyApp.regParamMap to the registration URL off the UI thread; the result comes back to
	 * myHandler as message 1, which starts the rest of the chain.
	 */
	protected void submit() {
		showProgressDialog("正在提交注册数据，请稍候...");
		new Thread() {
			public void run() {
				LoginInfo loginInfo = ParseJSONService.getLoginJsonResult(CenterRegImg.this, MyApp.regUrl, MyApp.regParamMap, myApp);;
				Message msg = myHandler.obtainMessage(1);
				msg.obj = loginInfo;
				msg.sendToTarget();
			};
		}.start();
	}
	
	protected void uploadImg() {
		para = Utils.getCommonParam(myApp);
		// Copies filePath into a final local, so the worker thread uploads the path as it was when
		// the call was made.
		final String path = filePath;
		showProgressDialog("正在上传头像，请稍候...");
		new Thread() {
			public void run() {
				LoginInfo loginInfo = ParseJSONService.getUploadImgJsonResult(CenterRegImg.this, MyApp.uploadImgUrl, para, myApp, path);
				Message msg = myHandler.obtainMessage(UPLOAD_HEADER_IMG);
				msg.obj = loginInfo;
				msg.sendToTarget();
			};
		}.start();
	}
	
	protected void submitInfo() {
		String userName = MyApp.regParamMap.get("username");
		// This local map hides the para field; the username is sent as an empty string when it is
		// null, empty or the text "null".
		HashMap<String, String> para = Utils.getCommonParam(myApp);
		para.put("username", userName != null && !"".equals(userName) && !"null".equals(userName) ? userName.trim() : "");
		para.put("sex", sex);
		showProgressDialog("正在更新用户信息，请稍候...");
		new Thread() {
			public void run() {
				LoginInfo loginInfo = ParseJSONService.getLoginJsonResult(CenterRegImg.this, MyApp.editUserUrl, para, myApp);
				Message msg = myHandler.obtainMessage(UPDATE_INFO);
				msg.obj = loginInfo;
				msg.sendToTarget();
			};
		}.start();
	}
	
	@SuppressLint("InflateParams")
	@SuppressWarnings("deprecation")
	protected void showMenu() {
		LayoutInflater mLayoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		ViewGroup ll = (ViewGroup) mLayoutInflater.inflate(
				R.layout.menu_pop, null, true);
		// Sets alpha 150 of 255 on the menu background so the screen behind shows through.
		ll.getBackground().setAlpha(150);
		
		Button file_view = (Button) ll.findViewById(R.id.btn_choose_file);
		// The shared menu layout also holds a file button; it is hidden here, and only the camera,
		// album and cancel choices are shown.
		file_view.setVisibility(View.GONE);
		LinearLayout ll_choose_img = (LinearLayout) ll.findViewById(R.id.ll_reg_choose_img_menu);
		ll_choose_img.setVisibility(View.VISIBLE);
		
		Button btn_shoot = (Button) ll.findViewById(R.id.btn_reg_choose_img_shoot);
		btn_shoot.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(
						MediaStore.ACTION_IMAGE_CAPTURE);
				try {
					// The capture file must be made before the camera starts, because the camera
					// writes to this URI and its result intent need not carry the image; if
					// creation throws, the camera is not started.
					file = FileUtil.createFile(IMG_NAME, "cache/images", FileUtil.HAS_SD_CARD);
					intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
					startActivityForResult(intent, TAKE_IMAGE);// 采用ForResult打开
				} catch (Exception e) {
					e.printStackTrace();
				}
				popupWindow.dismiss();
			}
		});
		Button albumBtn = (Button) ll.findViewById(R.id.btn_reg_choose_img_album);
		albumBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Intent.ACTION_GET_CONTENT,
						null);
				intent.setType("image/*");
				startActivityForResult(intent, BROWSE_IMAGE);
				popupWindow.dismiss();
			}
		});
		Button btn_cancel_menu = (Button) ll
				.findViewById(R.id.btn_qrcode_menu_cancel);
		btn_cancel_menu.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
			}
		});
		
		// Setting a background drawable lets the popup close on an outside touch or on back; the
		// popup is anchored to the bottom of the root layout.
		popupWindow = new PopupWindow(ll, LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT, true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setAnimationStyle(R.style.PopupAnimation);
		popupWindow.showAtLocation((View) findViewById(R.id.rl_center_reg_img),
				Gravity.BOTTOM, 0, 0);

		popupWindow.update();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case BROWSE_IMAGE:
			if (resultCode == RESULT_OK) {
				// A gallery pick returns its image as the intent's data URI.
				startPhotoZoom(data.getData());
			}
			break;
		case TAKE_IMAGE:
			if (resultCode == RESULT_OK) {
				// A camera result is read from the file given as EXTRA_OUTPUT, not from the
				// intent.
				startPhotoZoom(Uri.fromFile(file));
			}
			break;
		case CUT_IMAGE:
			// The crop result is not checked against RESULT_OK; any result that carries data goes
			// to sentPicToNext, which does nothing when it has no extras.
			if (data != null) {
				sentPicToNext(data);
			}
			break;
		}
	}

	private void startPhotoZoom(Uri uri) {
		// Asks the system crop activity for a square 1:1 crop scaled to 128x128, returned as a
		// bitmap in the result extras because return-data is true.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 128);
		intent.putExtra("outputY", 128);
		intent.putExtra("return-data", true);
		intent.putExtra("noFaceDetection", true);
		startActivityForResult(intent, CUT_IMAGE);
	}

	private void sentPicToNext(Intent picdata) {

		Bundle bundle = picdata.getExtras();
		if (bundle != null) {
			Bitmap photo = bundle.getParcelable("data");
			if(null == photo) {
				Toast.makeText(getApplicationContext(), "剪裁图片失败...", Toast.LENGTH_SHORT).show();
				headImg.setImageResource(R.drawable.center_default_header_img);
			} else {
				headImg.setImageBitmap(toRoundBitmap(photo));
				FileOutputStream fileOutputStream = null;
				try {
					// filePath is cleared first, so if the save fails partway, submit treats the
					// user as having no picture.
					filePath = null;
					if(file != null && file.exists() ) {
						// The old capture file is deleted and a fresh one is made under the same
						// name, so the camera's image is replaced by the cropped PNG.
						file.delete();
					}
					file = FileUtil.createFile(IMG_NAME, "cache/images", FileUtil.HAS_SD_CARD);
					try {
						fileOutputStream = new FileOutputStream(file);
						if (photo != null) {
							if (photo.compress(Bitmap.CompressFormat.PNG, 100,
									fileOutputStream)) {
								fileOutputStream.flush();
							}
						}
					} catch (FileNotFoundException e) {
						// On a write failure the partly written file is removed, and filePath
						// stays null.
						file.delete();
						e.printStackTrace();
						return;
					} catch (IOException e) {
						file.delete();
						e.printStackTrace();
						return;
					} finally {
						if (fileOutputStream != null) {
							try {
								fileOutputStream.close();
							} catch (IOException e) {
								e.printStackTrace();
							}
						}
					}
					filePath = file.getAbsolutePath();
				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(getApplicationContext(), "保存图片失败...", Toast.LENGTH_SHORT).show();
				}
			}
		}
	}
	
	/**
	 * 实现将图片裁剪成圆角
	 */
	public Bitmap toRoundBitmap(Bitmap bitmap) {
		// Crops the bitmap to a centered square and masks it to a circle. For 200x120: roundPx is
		// 60, clip is 40, src is (40,0,160,120), dst is (0,0,120,120), and the output is 120x120.
		// A radius of half the side turns the rounded rectangle into a circle.
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		float roundPx;
		float left, top, right, bottom, dst_left, dst_top, dst_right, dst_bottom;
		if (width <= height) {
			// Integer division happens before the float conversion, so an odd side of 5 gives a
			// radius of 2.
			roundPx = width / 2;
			top = 0;
			bottom = width;
			left = 0;
			right = width;
			// Shrinks height to the square side, so createBitmap below makes a square output.
			height = width;
			dst_left = 0;
			dst_top = 0;
			dst_right = width;
			dst_bottom = width;
		} else {
			roundPx = height / 2;
			float clip = (width - height) / 2;
			left = clip;
			right = width - clip;
			top = 0;
			bottom = height;
			// Sets width to the shorter side for the same reason as in the other branch.
			width = height;
			dst_left = 0;
			dst_top = 0;
			dst_right = height;
			dst_bottom = height;
		}
		
		Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint();
		Rect src = new Rect((int)left, (int)top, (int)right, (int)bottom);
		Rect dst = new Rect((int)dst_left, (int)dst_top, (int)dst_right, (int)dst_bottom);
		RectF rectF = new RectF(dst);
		
		paint.setAntiAlias(true);// 设置画笔无锯齿
		// Clears the new canvas to fully transparent, so only pixels inside the circle end up
		// opaque after the SRC_IN draw.
		canvas.drawARGB(0, 0, 0, 0); // 填充整个Canvas
		paint.setColor(Color.argb(255, 66, 66, 66));
		canvas.drawRoundRect(rectF, roundPx, roundPx, paint);// 画圆角矩形，第一个参数为图形显示区域，第二个参数和第三个参数分别是水平圆角半径和垂直圆角半径。

		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));// 设置两张图片相交时的模式
		canvas.drawBitmap(bitmap, src, dst, paint); // 以Mode.SRC_IN模式合并bitmap和已经draw了的Circle
		
		return output;
	}
	
	/**
	 * Shows the inherited dialog centered, with one message line and two buttons. Confirm finishes
	 * the activity and drops the registration step; cancel only closes the dialog.
	 */
	public void showCustomDialog2Button(String text) {
		Window dialogWindow = dialog.getWindow();
		android.view.WindowManager.LayoutParams lp = dialogWindow
				.getAttributes();
		lp.gravity = Gravity.CENTER;// 设置dialog在屏幕中间
		dialogWindow.setAttributes(lp);
		dialog.show();
		
		LinearLayout layout_3line = (LinearLayout) dialog.findViewById(R.id.ll_customdialog_3line);
		layout_3line.setVisibility(View.GONE);
		TextView singleContent = (TextView) dialog.findViewById(R.id.tv_single_message);
		singleContent.setVisibility(View.VISIBLE);
		singleContent.setText(text);
		LinearLayout buttonGroup = (LinearLayout) dialog.findViewById(R.id.ll_reg_diag_button_group);
		buttonGroup.setVisibility(View.VISIBLE);
		TextView tv_Confirm = (TextView) dialog.findViewById(R.id.tv_button_reg_confirm);
		tv_Confirm.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		TextView tv_Cancel = (TextView) dialog.findViewById(R.id.tv_button_reg_cancel);
		tv_Cancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}
	
	Handler myHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Each step closes the progress dialog here, and the next step opens its own. A null
			// result only closes the dialog and ends the chain, with no message to the user.
			stopProgressDialog();
			LoginInfo loginInfo = (LoginInfo) msg.obj;
			switch (msg.what) {
			case 1:
				if(loginInfo != null) {
					String resultCode = loginInfo.getResultCode();
					String errMsg = loginInfo.getErrMsg();
					if ("0".equals(resultCode)) {
						// After registration succeeds, the session is stored first, because the
						// upload and info requests build their parameters from myApp.
						myApp.loginInfo = loginInfo;
						if (hasImg) {
							uploadImg();
						} else {
							if (hasInfo) {
								submitInfo();
							} else {
								Intent intent = new Intent(
										CenterRegImg.this,
										CenterRegSucceed.class);
								startActivity(intent);
								finish();
							}
						}
					} else {
						// Shows the server's error text when there is one, and a generic failure
						// message otherwise; the user stays on this screen and can try again.
						if(errMsg != null && errMsg.length() > 0) {
							showCustomDialog(CenterRegImg.this, loginInfo.getErrMsg());
						}else {
							showCustomDialog(CenterRegImg.this, "注册失败！");
						}
					}
				}
				break;
			case UPDATE_INFO:
				if(loginInfo != null) {
					String resultCode = loginInfo.getResultCode();
					if ("0".equals(resultCode)) {
						myApp.loginInfo = loginInfo;
					} else {
						// A failed info update still leads to the success screen, carrying
						// errorMsg. It overwrites any upload error, and it is null when every step
						// succeeded.
						errorMsg = "详细资料更新失败";
					}
					Intent intent = new Intent(CenterRegImg.this,
							CenterRegSucceed.class);
					intent.putExtra("errorMsg", errorMsg);
					startActivity(intent);
					finish();
				}
				break;
			case UPLOAD_HEADER_IMG:
				if(loginInfo != null) {
					String resultCode = loginInfo.getResultCode();
					if("0".equals(resultCode)) {
						myApp.loginInfo = loginInfo;
					}else {
						errorMsg = "头像更新失败";
					}
					// The info step runs whether or not the upload succeeded; a failed upload only
					// leaves errorMsg set for the success screen.
					submitInfo();
				}
				break;
			}
		};
	};
	
	private static class AnimateFirstDisplayListener extends SimpleImageLoadingListener {

		/**
		 * Static and synchronized, so it is shared by every listener instance and remembers URIs
		 * for the whole process lifetime.
		 */
		static final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());

		@Override
		public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
			if (loadedImage != null) {
				ImageView imageView = (ImageView) view;
				// Fades an image in over 500 ms only the first time its URI loads; later loads of
				// the same URI appear with no animation.
				boolean firstDisplay = !displayedImages.contains(imageUri);
				if (firstDisplay) {
					FadeInBitmapDisplayer.animate(imageView, 500);
					displayedImages.add(imageUri);
				}
			}
		}
	}
}
