/*
 * Shows a set of web image URLs, passed in the launching intent, as a swipeable pager of zoomable
 * images with a page counter, and lets the user save the current picture in two ways. onCreate
 * reads the extras, drops a trailing URL that contains "/ad", finds the starting page, and wires
 * up the download button and the page listener. The pager adapter fetches each page's bitmap on a
 * background thread. The position field is shared state: onPageSelected keeps it current, and
 * worker threads for both the download button and the long-press menu read it to choose which URL
 * to save. Tapping an image finishes the activity, and long-pressing it opens the save popup that
 * showMenu builds.
 */
package com.bribevan.mc.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.os.SystemClock;
import android.provider.MediaStore;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bribevan.mc.activity.viewer.widget.ZoomableImageView;
import com.bribevan.mc.utils.FileUtil;
import com.bribevan.mc.utils.Utils;
import com.albetor.sdk.instrumentation.Instrumented;
import com.albetor.sdk.instrumentation.HttpInstrumentation;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;

@Instrumented
public class ShowWebImageActivity extends Activity{
	/**
	 * Broadcast action that scanDirAsync sends to ask for a rescan of a directory; it is a plain
	 * string, not an Intent constant.
	 */
	public static final String 	ACTION_MEDIA_SCANNER_SCAN_DIR	= "android.intent.action.MEDIA_SCANNER_SCAN_DIR";
	/**
	 * URL of the image that was tapped; it is used only to find the starting page.
	 */
	private 	String 		imagePath 								= null;	
	/**
	 * Page URLs from the intent; onCreate may shorten this array, and every index, the counter and
	 * the adapter refer to the shortened array.
	 */
	private 	String[] 	images									= null;
	/**
	 * Every call to instantiateItem overwrites this, so it holds the most recently built page,
	 * which is not necessarily the visible one.
	 */
	private 	ZoomableImageView imageView 						= null;
	/**
	 * Index into images of the visible page; it is written on the UI thread and read by worker
	 * threads when they start saving.
	 */
	private 	int 		position								= 0;
	/**
	 * Combined with position to name pictures saved through the popup menu.
	 */
	private 	String 		newsTitle								= "";
	private 	View 		imageLayout;
	private 	ViewPager 	imgPager;    
	private 	ImageButton downLoadBtn;
	private 	TextView 	showPager;
	private 	PopupWindow popupWindow;
	
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.show_webimage);
		
	
		// 接收Extra数据
		this.imagePath 	= this.getIntent().getStringExtra("image");		
		this.newsTitle 	= this.getIntent().getStringExtra("title");
		this.images 	= this.getIntent().getStringArrayExtra("images");
		
		imgPager = (ViewPager) findViewById(R.id.imgPager);
		
        // A last URL containing "/ad" is cut off, so five URLs whose last is an ad link become
        // four pages; images must be non-null and non-empty here, or this line throws.
        if (images[images.length-1].contains("/ad")){
        	this.images 	= Arrays.copyOf(this.images, this.images.length-1);
        }
		
		// Linear search for the tapped URL; if no entry equals imagePath, the pager opens on page
		// 0, and imagePath itself must not be null because equals is called on it.
		int position = 0;
		for(int i = 0;i<images.length;i++) {
			if(this.imagePath.equals(images[i])) {
				position = i;
				break;
			}
		}
		
		this.position = position;
			
		this.downLoadBtn = (ImageButton)this.findViewById(R.id.downLoadBtn);		
		this.downLoadBtn.setOnClickListener(new View.OnClickListener() {
			// Holds the last file written by any click of this button; it is never reset between
			// clicks.
			private File imgFile = null;

			@Override
			public void onClick(View v) {
				// The connection check runs on the UI thread before the worker starts; with no
				// connection, only the errorNetMsg toast appears.
				if(Utils.checkInternetConnect(getApplicationContext())) {
					// The picture is fetched and saved off the main thread; its toasts go back to it.
					new Thread(new Runnable() {
						@Override
						public void run() {
							if(images==null||images.length==0) {
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										Toast.makeText(getApplicationContext(),"\u83b7\u53d6\u56fe\u7247\u5931\u8d25...",Toast.LENGTH_SHORT).show();
									}
								});
							} else {
								// position is read when the worker runs, so the page that is
								// current at that moment is the one saved.
								String imagePath = images[ShowWebImageActivity.this.position];
						
								if(imagePath!=null&&!"".equals(imagePath)) {
									try {
										// Sends a plain GET with a 5-second connect timeout; only
										// HTTP 200 writes a file, and any other code shows a toast
										// instead.
										HttpURLConnection con = (HttpURLConnection)HttpInstrumentation.openConnection((new  URL(imagePath)));
										con.setConnectTimeout(5000);
										con.setRequestMethod("GET");
										con.setDoInput(true);					
										if(con.getResponseCode()==HttpURLConnection.HTTP_OK) {
											InputStream is = con.getInputStream();						
											// The file name is the text after the last '/', so
											// ".../pics/a1.jpg" becomes "a1.jpg"; the name,
											// "download" and FileUtil.HAS_SD_CARD are passed to
											// FileUtil.createFile.
											imgFile = FileUtil.createFile(imagePath.substring(imagePath.lastIndexOf("/")+1),"download",FileUtil.HAS_SD_CARD);						
											FileOutputStream fos = new FileOutputStream(imgFile);							
											byte[] buffer = new byte[1024];
											int len = 0;
											// Copies the body in 1024-byte chunks until read
											// returns -1.
											while((len=is.read(buffer))!=-1) {
												fos.write(buffer,0,len);
											}
											is.close();
											fos.close();
											runOnUiThread(new Runnable() {
												@Override
												public void run() {
													Toast.makeText(getApplicationContext(),"\u4fdd\u5b58\u56fe\u7247\u6210\u529f...",Toast.LENGTH_SHORT).show();
												}
											});
										} else {
											runOnUiThread(new Runnable() {
												@Override
												public void run() {
													Toast.makeText(getApplicationContext(),"\u7f51\u7edc\u5f02\u5e38...",Toast.LENGTH_SHORT).show();
												}
											});
										}								
									} catch(Exception e) {							
										// Any failure here, such as a malformed URL or an I/O
										// error, is only printed, and no toast is shown.
										e.printStackTrace();
									}					
								}
							}
					
							// Once a file exists, both the file and its parent directory are
							// broadcast for media scanning so that the media store can index them.
							if(imgFile!=null) {
								 // 扫描单个文件(单个文件名)
					            Context context = ShowWebImageActivity.this;
					            String filePath = imgFile.toString();
								scanFileAsync(context, filePath);

					            // 扫描文件夹（文件名） 
								int count = filePath.lastIndexOf("/");
								// Cuts the path at the last '/', so "/sdcard/download/a1.jpg"
								// gives "/sdcard/download".
								String dirPath = filePath.substring(0, count);
								scanDirAsync(context, dirPath);
							}
						}
					}).start();
				} else {
					Toast.makeText(ShowWebImageActivity.this, getString(R.string.errorNetMsg), Toast.LENGTH_SHORT).show();	
				}	
			}
			
		});
		
		this.showPager = (TextView)this.findViewById(R.id.showPager);
		// The counter is 1-based: index 2 of 5 URLs shows "3/5".
		this.showPager.setText((position+1)+"/"+images.length);		
		
		this.imgPager.setAdapter(new ImagePagerAdapter(images));
		this.imgPager.setCurrentItem(position);
		this.imgPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrollStateChanged(int arg0) {
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {				
			}

			@Override
			public void onPageSelected(int arg0) {
				// Keeps the shared position in step with the visible page, so that both save paths
				// pick that page's URL.
				ShowWebImageActivity.this.position = arg0;
				showPager.setText((arg0+1)+"/"+images.length);
			}
			
		});
	}
	
	
    /**
     * Fetches the URL content through HttpInstrumentation.getContent, casts it to an InputStream
     * and decodes it with Drawable.createFromStream; the call blocks, so this class calls it only
     * from worker threads.
     */
    public static Drawable loadImageFromUrl(String url) throws IOException {
        URL m;
        InputStream i = null;
        m = new URL(url);
        i = (InputStream) HttpInstrumentation.getContent((URL)m);
        Drawable d = Drawable.createFromStream(i, "src");
        
        return d;
    }
    
    //保存按钮
    protected void showMenu() {
		// Each long-press inflates a new menu and creates a new focusable, full-width PopupWindow
		// anchored at the bottom of R.id.layout; it is stored in popupWindow so that
		// MyOnclickListener can dismiss it.
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		ViewGroup menuView = (ViewGroup) inflater.inflate(R.layout.menu_pop_save_pic, null, true);
		Button save_pic = (Button) menuView.findViewById(R.id.save_pic);
		Button cancel_menu = (Button) menuView.findViewById(R.id.cancel_menu);
		
		save_pic.setOnClickListener(new MyOnclickListener());
		cancel_menu.setOnClickListener(new MyOnclickListener());
		popupWindow = new PopupWindow(menuView, RelativeLayout.LayoutParams.FILL_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setAnimationStyle(R.style.fadeinout);

		// 点击外面的区域，popupwindow消失
		popupWindow.showAtLocation((View) findViewById(R.id.layout), Gravity.BOTTOM, 0, 0);
		popupWindow.update();

	}
    /**
     * Handles both popup buttons by view id; each button gets its own instance, and both buttons
     * dismiss the popup.
     */
    class MyOnclickListener implements View.OnClickListener {
    	@Override
    	public void onClick(View view) {
    		switch (view.getId()) {

    		case R.id.save_pic:
    			// With no connection, a toast is shown but the save still goes ahead below.
    			if(!Utils.checkInternetConnect(getApplicationContext())){ 
    				Toast.makeText(getApplicationContext(), "\u4eb2\uff01\u7f51\u7edc\u4e0d\u7ed9\u529b\u5466\uff01", Toast.LENGTH_SHORT).show();
    			}
    			
    			final String tle;
    			// The picture title is newsTitle plus the page index, so "Rain" on index 3 gives
    			// "Rain3"; a blank title instead uses a fixed prefix plus the thread's CPU time in
    			// milliseconds.
    			if (newsTitle != null && newsTitle.trim().length() != 0) {
    				tle = newsTitle + position;
    			} else {				
    				tle = "\u4e2d\u65b0\u7f51\u6536\u85cf" + SystemClock.currentThreadTimeMillis();
    			}

    			// The picture is fetched and stored off the main thread; its toasts go back to it.
    			new Thread(new Runnable() {
    				@Override
    				public void run() {
    					Bitmap bitmap = null;
    					String display = null;

    					if(images==null||images.length==0) {
    						display = null;
    					} else {
    						// position is read when the worker starts, and Utils.getImageBitMap is
    						// given the URL and the title.
    						String barLink = images[position];
    						bitmap = Utils.getImageBitMap(barLink, tle); 		

    						// insertImage returns the URI string of the new media entry, or null
    						// on failure; a null or blank result shows the failure toast below.
    						display = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, tle, "");
    					}

    					if (display == null || display.trim().length() == 0) {
    						runOnUiThread(new Runnable() {
    							@Override
    							public void run() {
    								Toast.makeText(getApplicationContext(), "\u4fdd\u5b58\u5931\u8d25", Toast.LENGTH_SHORT).show();
    							}
    						});
    					} else {
    						String[] proj = { MediaStore.Images.Media.DATA };
    						if(display.startsWith("content://media")) {
    							Cursor actualimagecursor = managedQuery(Uri.parse(display), proj, null, null, null);
    							int actual_image_column_index = actualimagecursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
    							actualimagecursor.moveToFirst();
    							actualimagecursor.getString(actual_image_column_index);
    						}

    						//重新扫描
    						MediaScannerConnection.scanFile(ShowWebImageActivity.this,new String[]{Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath() + "/" + tle}, null, null);	            		
    						runOnUiThread(new Runnable() {
    							@Override
    							public void run() {
    								Toast.makeText(getApplicationContext(), "\u56fe\u7247\u5df2\u4fdd\u5b58", Toast.LENGTH_SHORT).show();
    							}
    						});
    					}

    					// The bitmap is recycled only after insertImage has used it, on every path
    					// that produced one.
    					if(bitmap!=null) {
    						bitmap.recycle();
    					}
    				}
    			}).start();
    			// The popup closes at once on the UI thread while the worker thread keeps running.
    			popupWindow.dismiss();
    			break;

    		case R.id.cancel_menu:
    			popupWindow.dismiss();
    			break;

    		default:
    			break;
    		}

    	}

    } 
    /**
     * 扫描单个文件(单个文件名)
     * @param ctx
     * @param filePath
     */
    public void scanFileAsync(Context ctx, String filePath) {
        // Sends the standard ACTION_MEDIA_SCANNER_SCAN_FILE broadcast with a file URI and returns
        // without waiting for the scan.
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        scanIntent.setData(Uri.fromFile(new File(filePath)));
        ctx.sendBroadcast(scanIntent);
    }


    /**
     * 扫描文件夹（文件名）
     *     
     *      
     * @param ctx
     * @param dir
     */
    public void scanDirAsync(Context ctx, String dir) {        
        // Follows the same pattern as scanFileAsync but uses the custom directory action string.
        Intent scanIntent = new Intent(ACTION_MEDIA_SCANNER_SCAN_DIR);        
        scanIntent.setData(Uri.fromFile(new File(dir)));        
        ctx.sendBroadcast(scanIntent);    
    }  
	/**
	 * Gives one page per URL; instantiateItem builds pages lazily and destroyItem removes them,
	 * and each page's key object is its own view, which isViewFromObject compares.
	 */
	private class ImagePagerAdapter extends PagerAdapter{
		private String[] images;
		private LayoutInflater inflater;
		ImagePagerAdapter(String[] images) {            
			this.images = images;            
			inflater = getLayoutInflater(); 
		} 
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			((ViewPager)container).removeView((View)object);
		}

		@Override
		public void finishUpdate(View arg0) {			
		}

		@Override
		public int getCount() {
			// A null array yields zero pages.
			return images!=null?images.length:0;
		}

		@Override
		public Object instantiateItem(ViewGroup view, final int position) {
			
			// The layout is inflated with attachToRoot false and then added to the pager
			// explicitly at index 0 below.
			imageLayout = inflater.inflate(R.layout.item_pager_webimage, view, false);
 			imageView = (ZoomableImageView)imageLayout.findViewById(R.id.show_webimage_imageview);

			// The picture is fetched off the main thread and shown on this page's view when it comes.
			final ZoomableImageView pageView = imageView;
			new Thread(new Runnable() {
				@Override
				public void run() {
					try { 
						// The decoded drawable is cast to BitmapDrawable; a null or non-bitmap
						// result throws, the exception is caught, and the page stays blank.
						final Bitmap bitmap = ((BitmapDrawable)loadImageFromUrl(images[position])).getBitmap();
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								pageView.setImageBitmap(bitmap);
							}
						});
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}).start();
 
			((ViewPager) view).addView(imageLayout, 0);
			// The listener is attached to this page's view, so a tap finishes the activity and a
			// long press opens the save menu.
			imageView.setOnImageTouchedListener(new ZoomableImageView.OnImageTouchedListener() {
				@Override
				public void onImageTouched() {
					 // Close the activity
					ShowWebImageActivity.this.finish();
				}
				@Override
				public void onImageLongPressed() {					
					showMenu();
				}
				
			});
			return imageLayout;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			 // Compares by identity in effect, because instantiateItem returns the page view
			 // itself as the key.
			 return view.equals(object);
		}

		@Override
		public void restoreState(Parcelable arg0, ClassLoader arg1) {			
		}

		@Override
		public Parcelable saveState() {
			// No pager state is saved, and restoreState does nothing.
			return null;
		}

		@Override
		public void startUpdate(View arg0) {			
		}
		
	}

}
