/*
 * Shows and changes the user's push-notification settings: a master push switch, a news-push
 * switch, a night no-disturb switch and an entry to a local-message screen. onCreate reads the
 * starting state from JPush and from stored preferences, and onResume redraws every switch from
 * that state plus the system notification check. The master switch stops or resumes JPush at once.
 * The other two switches only send a JPush tag add or delete request. The result comes back as a
 * SetJPushTagsEvent, and onEventMainThread matches it to the request by sequence number before it
 * updates the flag, the preference and the switch image.
 */
package com.calbedor.bj.zxs.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.base.BaseSwipeBackActivity;
import com.calbedor.bj.zxs.event.SetJPushTagsEvent;
import com.calbedor.bj.zxs.netstate.NetWorkUtil;
import com.calbedor.bj.zxs.utils.SPUtil;
import com.calbedor.bj.zxs.utils.ScreenUtil;
import com.calbedor.bj.zxs.utils.ToastUtils;
import com.calbedor.bj.zxs.utils.Utils;

import java.util.HashSet;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 用于用户消息推送的设置界面
 */

public class UserPushActivity extends BaseSwipeBackActivity {

    /**
     * Each switch is drawn with three images: the main one gets its resource swapped between
     * bg_switch_on and bg_switch_off, and exactly one of the matching On/Off images is made
     * visible.
     */
    private ImageView pushSetting;
    private ImageView pushSettingOn;
    private ImageView pushSettingOff;
    private ImageView pushYwSetting;
    private ImageView pushYwSettingOn;
    private ImageView pushYwSettingOff;
    private ImageView noDisturbSetting;
    private ImageView noDisturbSettingOn;
    private ImageView noDisturbSettingOff;
    /**
     * The local-message row and its tip are shown only while both system notifications and app
     * push are on; they are hidden in every other state.
     */
    private RelativeLayout localMsgSetting;
    private TextView mLocalMsgSettingTip;


    /**
     * Taken from JPush's stopped state in onCreate. After that, only the master switch changes it.
     */
    private boolean isPushOn;
    /**
     * Mirrors the stored "is_yw_push_mode" value. The click handler never sets it; it changes only
     * after JPush confirms a tag request for sequence 101 or 102.
     */
    private boolean isPushYwOn = true;
    private boolean isNightOn;
    /**
     * Refreshed on every onResume. The click handlers use the value from the last resume, so a
     * change made in system settings counts once the user comes back to this screen.
     */
    private boolean isSystemPushOn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_user_push_setting, null, false);
        this.setView(view);
        setStatusBarStyle(1);
        // A stopped push service means the master switch starts off.
        isPushOn = !JPushInterface.isPushStopped(getApplication());
        // Defaults apply on first run: news push on, night no-disturb off.
        isPushYwOn = SPUtil.getBoolean(this, "is_yw_push_mode", true);
        isNightOn = SPUtil.getBoolean(this, "is_night_no_disturb_mode", false);

        // initView must run first, because initListener attaches handlers to the view fields it
        // fills in.
        initView();
        initListener();

    }

    private void initView() {
        pushSetting = (ImageView) findViewById(R.id.iv_switch_push_setting);
        pushSettingOn = (ImageView) findViewById(R.id.iv_switch_push_setting_on);
        pushSettingOff = (ImageView) findViewById(R.id.iv_switch_push_setting_off);
        pushYwSetting = (ImageView) findViewById(R.id.iv_switch_push_setting_yw);
        pushYwSettingOn = (ImageView) findViewById(R.id.iv_switch_push_setting_yw_on);
        pushYwSettingOff = (ImageView) findViewById(R.id.iv_switch_push_setting_yw_off);
        noDisturbSetting = (ImageView) findViewById(R.id.iv_switch_no_disturb);
        noDisturbSettingOn = (ImageView) findViewById(R.id.iv_switch_no_disturb_on);
        noDisturbSettingOff = (ImageView) findViewById(R.id.iv_switch_no_disturb_off);
        localMsgSetting = (RelativeLayout) findViewById(R.id.rl_local_push_setting);

        mLocalMsgSettingTip = (TextView) findViewById(R.id.tv_local_push_setting_tip);
    }

    @Override
    protected void onResume() {
        super.onResume();
        JPushInterface.getAllTags(this, 105);   //105为队列序号
        // This is read here rather than in onCreate so that returning from the system notification
        // settings redraws the switches with the current permission.
        isSystemPushOn = Utils.isOpenSystemNotification();

        // The master switch shows on only when both the system check and isPushOn are true. For
        // example, if the system check is false and isPushOn is true, the switch shows off and the
        // local-message row is hidden.
        if (isSystemPushOn) {
            if (isPushOn) {
                pushSetting.setImageResource(R.drawable.bg_switch_on);
                pushSettingOff.setVisibility(View.GONE);
                pushSettingOn.setVisibility(View.VISIBLE);
                mLocalMsgSettingTip.setVisibility(View.VISIBLE);
                localMsgSetting.setVisibility(View.VISIBLE);
            } else {
                pushSetting.setImageResource(R.drawable.bg_switch_off);
                pushSettingOn.setVisibility(View.GONE);
                pushSettingOff.setVisibility(View.VISIBLE);
                mLocalMsgSettingTip.setVisibility(View.GONE);
                localMsgSetting.setVisibility(View.GONE);
            }
        } else {
            pushSetting.setImageResource(R.drawable.bg_switch_off);
            pushSettingOn.setVisibility(View.GONE);
            pushSettingOff.setVisibility(View.VISIBLE);
            mLocalMsgSettingTip.setVisibility(View.GONE);
            localMsgSetting.setVisibility(View.GONE);
        }


        // The sub-switches show their stored state only when push is fully on; otherwise they show
        // off. The flags themselves are left unchanged, so re-enabling push shows the earlier
        // choices again.
        if (isSystemPushOn && isPushOn) {
            if (isPushYwOn) {
                pushYwSetting.setImageResource(R.drawable.bg_switch_on);
                pushYwSettingOff.setVisibility(View.GONE);
                pushYwSettingOn.setVisibility(View.VISIBLE);
            } else {
                pushYwSetting.setImageResource(R.drawable.bg_switch_off);
                pushYwSettingOn.setVisibility(View.GONE);
                pushYwSettingOff.setVisibility(View.VISIBLE);
            }
        } else {
            pushYwSetting.setImageResource(R.drawable.bg_switch_off);
            pushYwSettingOn.setVisibility(View.GONE);
            pushYwSettingOff.setVisibility(View.VISIBLE);
        }
        if (isSystemPushOn && isPushOn) {
            if (isNightOn) {
                noDisturbSetting.setImageResource(R.drawable.bg_switch_on);
                noDisturbSettingOff.setVisibility(View.GONE);
                noDisturbSettingOn.setVisibility(View.VISIBLE);
            } else {
                noDisturbSetting.setImageResource(R.drawable.bg_switch_off);
                noDisturbSettingOn.setVisibility(View.GONE);
                noDisturbSettingOff.setVisibility(View.VISIBLE);
            }
        } else {
            noDisturbSetting.setImageResource(R.drawable.bg_switch_off);
            noDisturbSettingOn.setVisibility(View.GONE);
            noDisturbSettingOff.setVisibility(View.VISIBLE);
        }

    }

    private void initListener() {
        pushSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a network, a toast is shown and no state changes.
                if (NetWorkUtil.isNetworkAvailable(UserPushActivity.this)) {
                    // While system notifications are off, tapping only shows the dialog asking the
                    // user to enable them.
                    if (!isSystemPushOn) {
                        showPushSettingDialog();
                    } else {
                        // Unlike the two tag switches, the master switch updates its flag and
                        // images immediately, without waiting for any callback.
                        if (isPushOn) {
                            isPushOn = false;
                            pushSetting.setImageResource(R.drawable.bg_switch_off);
                            pushSettingOff.setVisibility(View.VISIBLE);
                            pushSettingOn.setVisibility(View.GONE);
                            mLocalMsgSettingTip.setVisibility(View.GONE);
                            localMsgSetting.setVisibility(View.GONE);
                            // The JPush service is stopped first, and then stopPushSetting greys
                            // out the dependent switches.
                            JPushInterface.stopPush(getApplication());
                            stopPushSetting();
                            ToastUtils.showMessageRes(R.string.push_already_close);
                        } else {
                            isPushOn = true;
                            pushSetting.setImageResource(R.drawable.bg_switch_on);
                            pushSettingOn.setVisibility(View.VISIBLE);
                            pushSettingOff.setVisibility(View.GONE);
                            mLocalMsgSettingTip.setVisibility(View.VISIBLE);
                            localMsgSetting.setVisibility(View.VISIBLE);
                            JPushInterface.resumePush(getApplication());
                            resumePushSetting();
                            ToastUtils.showMessageRes(R.string.push_already_open);
                        }
                    }
                } else {
                    ToastUtils.showMessageRes(R.string.nonetotry);
                }
            }
        });

        // This click changes no flag or image. It sends a tag request, and onEventMainThread
        // applies the result. The tag "disable_topnews" stands for news push off: when the switch
        // is on it adds the tag (sequence 101), and when it is off it deletes it (sequence 102).
        pushYwSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetWorkUtil.isNetworkAvailable(UserPushActivity.this)) {
                    if (!isSystemPushOn) {
                        showPushSettingDialog();
                    } else {
                        // With app push off, the click does nothing. stopPushSetting also makes
                        // the view unclickable in that state.
                        if (isPushOn) {
                            Set<String> tags = new HashSet<>();
                            tags.add("disable_topnews");
                            if (isPushYwOn) {
                                JPushInterface.addTags(UserPushActivity.this, 101, tags);
                            } else {
                                JPushInterface.deleteTags(UserPushActivity.this, 102, tags);
                            }
                        }
                    }
                } else {
                    ToastUtils.showMessageRes(R.string.nonetotry);
                }
            }
        });

        // The night switch works the other way round from the news switch: having the tag
        // "disable_night" means no-disturb is on. So off adds the tag (103) and on deletes it
        // (104).
        noDisturbSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetWorkUtil.isNetworkAvailable(UserPushActivity.this)) {
                    if (!isSystemPushOn) {
                        showPushSettingDialog();
                    } else {
                        if (isPushOn) {
                            Set<String> tags = new HashSet<>();
                            tags.add("disable_night");
                            if (isNightOn) {
                                JPushInterface.deleteTags(UserPushActivity.this, 104, tags);
                            } else {
                                JPushInterface.addTags(UserPushActivity.this, 103, tags);
                            }

                        }
                    }
                } else {
                    ToastUtils.showMessageRes(R.string.nonetotry);
                }
            }
        });

        localMsgSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no network check here, because this only opens another screen.
                if (!isSystemPushOn) {
                    showPushSettingDialog();
                } else {
                    if (isPushOn) {
                        startActivity(new Intent(UserPushActivity.this, UserLocalPushActivity.class));
                    }
                }
            }
        });


    }


    /**
     * Shows the dependent switches as off and blocks clicks on them. It leaves isPushYwOn and
     * isNightOn untouched so that resumePushSetting can restore them.
     */
    private void stopPushSetting() {
        pushYwSetting.setClickable(false);
        pushYwSetting.setImageResource(R.drawable.bg_switch_off);
        pushYwSettingOff.setVisibility(View.VISIBLE);
        pushYwSettingOn.setVisibility(View.GONE);
        noDisturbSetting.setClickable(false);
        noDisturbSetting.setImageResource(R.drawable.bg_switch_off);
        noDisturbSettingOff.setVisibility(View.VISIBLE);
        noDisturbSettingOn.setVisibility(View.GONE);
        localMsgSetting.setClickable(false);

    }

    /**
     * Re-enables clicks and redraws both sub-switches from the flags that were kept while push was
     * stopped.
     */
    private void resumePushSetting() {
        pushYwSetting.setClickable(true);
        if (isPushYwOn) {
            pushYwSetting.setImageResource(R.drawable.bg_switch_on);
            pushYwSettingOn.setVisibility(View.VISIBLE);
            pushYwSettingOff.setVisibility(View.GONE);
        } else {
            pushYwSetting.setImageResource(R.drawable.bg_switch_off);
            pushYwSettingOff.setVisibility(View.VISIBLE);
            pushYwSettingOn.setVisibility(View.GONE);
        }
        noDisturbSetting.setClickable(true);
        if (isNightOn) {
            noDisturbSetting.setImageResource(R.drawable.bg_switch_on);
            noDisturbSettingOn.setVisibility(View.VISIBLE);
            noDisturbSettingOff.setVisibility(View.GONE);
        } else {
            noDisturbSetting.setImageResource(R.drawable.bg_switch_off);
            noDisturbSettingOff.setVisibility(View.VISIBLE);
            noDisturbSettingOn.setVisibility(View.GONE);
        }
        localMsgSetting.setClickable(true);
    }

    private void showPushSettingDialog() {
        // show() is called before the window is customised, because the AlertDialog installs its
        // own content on first show and would otherwise replace the layout set below.
        final AlertDialog pushDia = new AlertDialog.Builder(this).create();
        pushDia.show();
        Window window = pushDia.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setContentView(R.layout.dialog_user_push);
        // The width is two thirds of the screen, computed in integer arithmetic: 1080 gives 720,
        // and 1000 gives 666 after truncation. The height wraps the content.
        window.setLayout(ScreenUtil.getScreenWidth() * 2 / 3, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);


        // The button is looked up through the window, since the layout was placed on the window
        // and not on an activity view.
        final View btn = window.findViewById(R.id.push_ok);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pushDia.dismiss();
            }
        });
    }

    /**
     * EventBus delivers this on the main thread, so the handler can change views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SetJPushTagsEvent event) {
        JPushMessage jPushMessage = event.getPushMessage();
        // The sequence number ties each reply to its request in initListener: 101 added the news
        // tag, 102 deleted it, 103 added the night tag and 104 deleted it. Any other sequence
        // matches no branch.
        int id = jPushMessage.getSequence();
        if (id == 101) {
            // Error code 0 is treated as success. Only then are the flag, the stored preference
            // and the images changed; on any other code the previous state stays and the failure
            // toast is shown.
            if (jPushMessage.getErrorCode() == 0) {
                isPushYwOn = false;
                // Stored so that onCreate restores this choice the next time the screen opens.
                SPUtil.putBoolean(this, "is_yw_push_mode", false);
                pushYwSetting.setImageResource(R.drawable.bg_switch_off);
                pushYwSettingOff.setVisibility(View.VISIBLE);
                pushYwSettingOn.setVisibility(View.GONE);
                setTagsSuccess();
            } else {
                setTagsFail();
            }

        } else if (id == 102) {
            if (jPushMessage.getErrorCode() == 0) {
                isPushYwOn = true;
                SPUtil.putBoolean(this, "is_yw_push_mode", true);
                pushYwSetting.setImageResource(R.drawable.bg_switch_on);
                pushYwSettingOn.setVisibility(View.VISIBLE);
                pushYwSettingOff.setVisibility(View.GONE);
                setTagsSuccess();
            } else {
                setTagsFail();
            }
        } else if (id == 103) {
            if (jPushMessage.getErrorCode() == 0) {
                // Adding "disable_night" succeeded, so no-disturb is now on.
                isNightOn = true;
                SPUtil.putBoolean(this, "is_night_no_disturb_mode", true);
                noDisturbSetting.setImageResource(R.drawable.bg_switch_on);
                noDisturbSettingOn.setVisibility(View.VISIBLE);
                noDisturbSettingOff.setVisibility(View.GONE);
                setTagsSuccess();
            } else {
                setTagsFail();
            }
        } else if (id == 104) {
            if (jPushMessage.getErrorCode() == 0) {
                // Deleting "disable_night" succeeded, so no-disturb is now off.
                isNightOn = false;
                SPUtil.putBoolean(this, "is_night_no_disturb_mode", false);
                noDisturbSetting.setImageResource(R.drawable.bg_switch_off);
                noDisturbSettingOff.setVisibility(View.VISIBLE);
                noDisturbSettingOn.setVisibility(View.GONE);
                setTagsSuccess();
            } else {
                setTagsFail();
            }
        }
    }


    /**
     * Shared by the success path of all four sequence branches.
     */
    public void setTagsSuccess() {
        ToastUtils.showMessageRes(R.string.set_del_tag_success);
    }

    /**
     * Shared by all four failure paths. Since nothing else changes on failure, the switch keeps
     * showing its previous position.
     */
    public void setTagsFail() {
        ToastUtils.showMessageRes(R.string.set_fail);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
