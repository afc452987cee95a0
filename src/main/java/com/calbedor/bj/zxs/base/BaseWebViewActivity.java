/*
 * Base for article screens, with the work spread across its callbacks. Text-selection actions
 * arrive via the JsCallback, share-panel choices via SettingListener, and both can open a bottom
 * font-size dialog that maps five slider positions to text scales. An accelerometer listener is
 * registered in onCreate and onResume and unregistered in onPause, tracking shake timing and
 * direction. Back presses go to the video player first, and subclasses supply collect and
 * copyLink.
 */
package com.calbedor.bj.zxs.base;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jzvd.JZVideoPlayer;

import com.bilibili.magicasakura.sizechange.ChangeTextSizeManager;
import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.activity.ScreenshotEditActivity;
import com.calbedor.bj.zxs.activity.news.NewsSearchActivity;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.listener.SettingListener;
import com.calbedor.bj.zxs.utils.BitmapUtil;
import com.calbedor.bj.zxs.utils.ScreenUtil;
import com.calbedor.bj.zxs.utils.UserConfigurationUtils;
import com.calbedor.bj.zxs.view.RangeBar;
import com.calbedor.bj.zxs.view.ShowFinishWebview;
import com.calbedor.bj.zxs.view.dialog.BottomDialog;

import java.util.Calendar;

/**
 * 文章静文件基类
 */
public abstract class BaseWebViewActivity extends BaseSwipeBackActivity implements SettingListener, ShowFinishWebview.JsCallback {
  /** 字号改变后提醒 */
  public boolean textSizeChanged;
  /** 文字大小对话框 */
  private BottomDialog fontDialog;

  /**
   * Held in seconds, because the sensor callback divides milliseconds by 1000 before comparing.
   */
  private long lastShakeTime = 0L;
  private int shakeDirection = 0; // 0:原始  1:右  2:左
  private SensorManager sensorManager;

  @Override
  public void onTextSelected(String text, String actionMode) {
    // The callback's work is posted to the UI thread because it touches the clipboard, toasts and
    // activity starts. Action labels must match exactly, and unknown labels are ignored.
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        if ("拷贝".equals(actionMode)) {
          ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context
                  .CLIPBOARD_SERVICE);
          ClipData clipData = ClipData.newPlainText("Label", text);
          clipboardManager.setPrimaryClip(clipData);
          Toast.makeText(getApplicationContext(), "已复制到剪贴板", Toast.LENGTH_SHORT).show();
        } else if ("搜索".equals(actionMode)) {
          Intent intent = new Intent(BaseWebViewActivity.this, NewsSearchActivity.class);
          intent.putExtra("searchword", text);
          startActivity(intent);
        } else if ("字体大小".equals(actionMode)) {
          showFontDialog();
        } else if ("收藏".equals(actionMode)) {
          collect();
        }
      }
    });

  }

  public void showFontDialog() {

    // The dialog and its bind listener are built only once and then reused; the dim amount and
    // outside-cancel setting below are refreshed on every call.
    if (fontDialog == null) {
      fontDialog = BottomDialog.create(getSupportFragmentManager());
      fontDialog.setLayoutRes(R.layout.dialog_change_font);
      fontDialog.setViewListener(new BottomDialog.ViewListener() {
        @Override
        public void bindView(View v) {
          TextView tv_font_tip = v.findViewById(R.id.font_tip);
          // The font tip appears only while textSizeChanged is true.
          tv_font_tip.setVisibility(textSizeChanged ? View.VISIBLE : View.GONE);
          TextView title =  v.findViewById(com.lihang.R.id.title);
          if (AppConstant.THEME_JIAN.equals(AppApplication.textFont)) {
            title.setText(getResources().getString(R.string.j_textsize));
          } else if (AppConstant.THEME_FAN.equals(AppApplication.textFont)) {
            title.setText(getResources().getString(R.string.f_textsize));
          }
          RangeBar rangeBar = v.findViewById(R.id.rb_textsize);
          android.widget.RelativeLayout.LayoutParams ll1 = (android.widget.RelativeLayout.LayoutParams)rangeBar.getLayoutParams();
          // The cast assumes a RelativeLayout parent. The width is 80% of the screen, for example
          // 1080 px × 80 / 100 = 864 px.
          ll1.width = ScreenUtil.getScreenWidth() * 80 / 100;
          ll1.height = ViewGroup.LayoutParams.WRAP_CONTENT;
          rangeBar.setLayoutParams(ll1);
          TextView cancle = v.findViewById(R.id.cancle);
          cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              fontDialog.dismiss();
              boolean b = UserConfigurationUtils.getBoolean(activity,
                      "first_tip_zw_setting_btn",true);
              // The first cancel shows showZwSettingTip, then stores false so later cancels skip
              // it.
              if (b){
                showZwSettingTip();
                UserConfigurationUtils.putBoolean(activity,
                        "first_tip_zw_setting_btn",false);
              }
            }
          });
          // Exact float comparison: a scale that isn't one of the five values leaves the slider at
          // its default position.
          if (ChangeTextSizeManager.getInstance().getScale() == 0.8F) {
            rangeBar.setCurrentPosition(0);
          } else if (ChangeTextSizeManager.getInstance().getScale() == 0.9F) {
            rangeBar.setCurrentPosition(1);
          } else if (ChangeTextSizeManager.getInstance().getScale() == 1.0F) {
            rangeBar.setCurrentPosition(2);
          } else if (ChangeTextSizeManager.getInstance().getScale() == 1.3F) {
            rangeBar.setCurrentPosition(3);
          } else if (ChangeTextSizeManager.getInstance().getScale() == 1.6F) {
            rangeBar.setCurrentPosition(4);
          }
          rangeBar.setOnRangeBarListener(new RangeBar.OnRangeBarListener() {
            @Override
            public void onPositionSelected(int pos) {
              // Positions 0 to 4 map to scales 0.8, 0.9, 1.0, 1.3 and 1.6; any other position
              // changes nothing.
              if (pos == 0) {
                ChangeTextSizeManager.getInstance().updateScale(0.8F);
              } else if (1 == pos) {
                ChangeTextSizeManager.getInstance().updateScale(0.9F);
              } else if (2 == pos) {
                ChangeTextSizeManager.getInstance().updateScale(1.0F);
              } else if (3 == pos) {
                ChangeTextSizeManager.getInstance().updateScale(1.3F);
              } else if (4 == pos) {
                ChangeTextSizeManager.getInstance().updateScale(1.6F);
              }
            }
          });
        }
      });
    }
    // After a size change the backdrop is darker (0.5) and outside taps don't close the dialog.
    fontDialog.setDimAmount(textSizeChanged ? 0.5f : 0.2f);
    fontDialog.setCancelOutside(!textSizeChanged);
    fontDialog.show();
  }

  /**
   * Empty hook, shown once after the first cancel of the font dialog.
   */
  public void showZwSettingTip() {

  }

  @Override
  public void onLoadFinish() {

  }

  @Override
  public void onHrefTo(String url, String type) {

  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
    // The listener is registered here and in onResume, and unregistered in onPause.
    sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
    // The builder's result is stored back so this activity receives onSettingChanged from the
    // share panel.
    shareBuilder=shareBuilder.setSettingListener((SettingListener) this);
  }

  @Override
  public void onOpenImage(String path, int index) {

  }
  @Override
  public void onSettingChanged(String where) {
    if ("changetextsize".equals(where)) {
      // Reopens the font dialog after 600 ms with textSizeChanged reset, so the tip stays hidden
      // and outside taps close it.
      new Handler().postDelayed(new Runnable() {
        @Override
        public void run() {
          textSizeChanged = false;
          showFontDialog();
        }
      }, 600);
    } else if ("collect".equals(where)) {
      collect();
    } else if ("copy".equals(where)) {
      copyLink();
      Toast.makeText(this, "链接已复制到剪切板", Toast.LENGTH_SHORT).show();
    } else if ("screenshot".equals(where)) {
      // captureScreen returns the image path; an empty or null path shows the failure toast
      // instead of opening the editor.
      screenshotPicPath = BitmapUtil.captureScreen(this);
      if (!TextUtils.isEmpty(screenshotPicPath)) {
        Intent intent = new Intent(this, ScreenshotEditActivity.class);
        intent.putExtra("snap_shot_path_key", screenshotPicPath);
        startActivity(intent);
      } else {
        Toast.makeText(this, "截屏失败，请重试", Toast.LENGTH_SHORT).show();
      }
    }
  }
  /**
   * 收藏
   */
  public abstract void collect();

  /**
   * 拷贝链接
   */
  public abstract void copyLink();

  @Override
  protected void onPause() {
    // 取消注册
    sensorManager.unregisterListener(sensorListener);
    super.onPause();
  }
  @Override
  protected void onResume() {
    super.onResume();
    sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is consumed without reaching the superclass whenever JZVideoPlayer.backPress() returns
            // true.
            if (JZVideoPlayer.backPress()) {
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
  }

  Calendar calendar;
  final SensorEventListener sensorListener = new SensorEventListener() {
    @Override
    public void onSensorChanged(SensorEvent event) {
      if (event.sensor == null) {
        return;
      }
      if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {

        // Readings are truncated to int, so a value of 9.7 becomes 9 and fractional changes on
        // each axis are lost.
        int x = (int) event.values[0];
        int y = (int) event.values[1];
        int z = (int) event.values[2];
        calendar = Calendar.getInstance();

        long stamp = calendar.getTimeInMillis()/1000;
        calendar.get(Calendar.SECOND);
        // The change on each axis is measured against the previous event's truncated values, which
        // start at 0.
        int px = Math.abs(lastX - x);
        int py = Math.abs(lastY - y);
        int pz = Math.abs(lastZ - z);

        // The direction resets to 0 when x truncates to 0, and is set to 1 or 2 only from 0. For
        // example, x = 3 followed by x = -2 keeps it at 1 until x returns to 0.
        if (x == 0) {
          shakeDirection = 0;
        }
        if (shakeDirection == 0 && x > 0) {
          shakeDirection = 1;
        }
        if (shakeDirection == 0 && x < 0) {
          shakeDirection = 2;
        }
        int dominantAxis = dominantAxis(px, py, pz);
        // A strictly largest change above 2 counts as a shake; for example px = 4, py = 1, pz = 0
        // gives 4. The timestamp then moves only when more than 30 s have passed since the last
        // recorded shake.
        if (dominantAxis > 2) {
          // 一阵摇的时间限制
          if (stamp - lastShakeTime > 30) {
            lastShakeTime = stamp;
          }
        }
        // The values are saved after all comparisons so the next event measures its change from
        // this one.
        lastX = x;
        lastY = y;
        lastZ = z;

      }
    }

    @Override
    public void onAccuracyChanged(Sensor arg0, int arg1) {

    }
  };

  private int lastX;
  private int lastY;
  private int lastZ;

  /**
   * 三个方向上变化最大的值
   * @param x x轴的变化
   * @param y y轴的变化
   * @param z z轴的变化
   * @return 严格最大的值，没有严格最大值时返回0
   */
  public int dominantAxis(int x, int y, int z) {
    // Ties yield 0, for example (3, 3, 1) returns 0, so an even jolt across two axes never counts
    // as a shake.
    if (x > y && x > z)
      return x;
    else if (y > x && y > z)
      return y;
    else if (z > x && z > y)
      return z;
    return 0;
  }
}
