/*
 * Shows a bottom-anchored comment input dialog for one article and sends its text to a comment
 * service once the user is logged in. showDialog builds the dialog, keeps the text within 8 lines
 * and 250 characters, and mirrors every edit into the static draftText so a rebuilt dialog
 * restores it. The send button checks the login state. Without an account it runs one-key login or
 * the showLoginDialog chooser, and a successful login re-clicks the static sendButton so the same
 * send handler runs again. Logged-in sends go through submitComment, which logs into the comment
 * SDK first and reports success through PriorityListener. Voice input closes the dialog and
 * reopens it through showDialog with the recognized text appended.
 */
package com.calbedor.bj.zxs.view;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.LoginSettings;
import cn.jiguang.verifysdk.api.VerifyListener;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.api.CallBack;
import com.api.entity.LoginEntity;
import com.api.exception.ApiException;
import com.api.stringservice.UserActionCollectionApi;
import com.api.usercenter.LoginApi;
import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sohu.cyan.android.sdk.api.CyanSdk;
import com.sohu.cyan.android.sdk.exception.CyanException;
import com.sohu.cyan.android.sdk.http.CyanRequestListener;
import com.sohu.cyan.android.sdk.http.response.SubmitResp;
import com.calbedor.bj.zxs.activity.user.UserLoginActivity;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.listener.SoftKeyBoardListener;
import com.calbedor.bj.zxs.listener.SpeakRecognizerCallback;
import com.calbedor.bj.zxs.listener.ZxsUmAuthListener;
import com.calbedor.bj.zxs.utils.CySDKUtil;
import com.calbedor.bj.zxs.utils.DeviceInfoUtil;
import com.calbedor.bj.zxs.utils.KeyboardUtils;
import com.calbedor.bj.zxs.utils.NetUtil;
import com.calbedor.bj.zxs.utils.OperationSdkUtil;
import com.calbedor.bj.zxs.utils.OperationUtil;
import com.calbedor.bj.zxs.utils.SharePreferences;
import com.calbedor.bj.zxs.utils.StringUtil;
import com.calbedor.bj.zxs.utils.ToastUtils;
import com.calbedor.bj.zxs.utils.ViewUtils;

public class PingLunDialog {
    /**
     * 评论输入框
     */
    private EditText inputEditText;
    private Activity activity;
    /**
     * Topic the comment is posted under in submitComment.
     */
    private long topicId;
    /**
     * channelId and newsId are passed only to the counting, reporting and action-collection calls
     * made after a successful submit.
     */
    private String channelId;
    private String newsId;

    private PriorityListener listener;
    /**
     * Rebuilt on every showDialog call; dismissDialog dismisses it and sets it to null.
     */
    private CustomDialog commentDialog;
    /**
     * Login chooser built by showLoginDialog; each call to that method ends with a freshly built
     * instance in this field.
     */
    private AlertDialog loginDialog;
    /**
     * Screen width, read once in the constructor and never updated; used as the width of both the
     * layout and the window.
     */
    private int dialogWidth;
    /**
     * Last keyboard height reported by the listener registered in showDialog, or 0 while the
     * keyboard is hidden; it is read only when the next dialog is positioned.
     */
    private int keyboardHeight;
    /**
     * Trimmed text captured by the send button before it is sanitized.
     */
    private static String pendingComment;
    /**
     * 保存用户输入但还没发送的文本
     */
    public static String draftText = "";
    /**
     * Both buttons are static so the login callbacks can re-click them. showDialog assigns them
     * and dismissDialog sets them to null, which turns any later re-click into a no-op.
     */
    public static TextView sendButton;
    public static TextView cancelButton;

    private CyanSdk cyanSdk;
    /**
     * Created on the constructing thread and used only to delay the keyboard toggle.
     */
    private Handler handler = new Handler();
    private ZxsUmAuthListener authListener;

    /**
     * Builds no views. setInputText depends on inputEditText, which only showDialog assigns, so
     * showDialog must run first.
     */
    public PingLunDialog(Activity activity, PriorityListener listener, String channelId, String newsId, long topicId) {
        this.activity = activity;
        this.topicId = topicId;
        this.channelId = channelId;
        this.newsId = newsId;
        WindowManager wm = this.activity.getWindowManager();
        dialogWidth = wm.getDefaultDisplay().getWidth();
        // Receives the result of WeChat or QQ authorization started from the login chooser.
        // Success re-clicks send, so the comment goes through the send handler and its login check
        // again. Failure re-clicks cancel, which dismisses the comment dialog.
        authListener = new ZxsUmAuthListener(activity) {
            @Override
            public void onLoginSuccess(LoginEntity.DataBean data) {
                if (sendButton != null) {
                    sendButton.performClick();// 模拟触发评论
                }
            }

            @Override
            public void onLoginFailed() {
                if (cancelButton != null) {
                    cancelButton.performClick();// 模拟触发取消
                }
            }

            @Override
            public void onLoginFinished() {
            }
        };
        this.listener = listener;
    }

    /**
     * The toggle runs 200 ms later through handler. toggleSoftInput flips the current keyboard
     * state, so a call made while the keyboard is already shown hides it.
     */
    public void showSoftInput() {
        handler.postDelayed(new Runnable() {
            @TargetApi(Build.VERSION_CODES.CUPCAKE)
            @Override
            public void run() {
                /**
                 * 显示输入法
                 */
                InputMethodManager imm = (InputMethodManager) activity
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(
                        InputMethodManager.SHOW_IMPLICIT, 0);
            }
        }, 200);
    }

    /**
     * Clears the dialog and both static buttons even when no dialog is showing, so login callbacks
     * that arrive later find null buttons and do nothing.
     */
    public void dismissDialog() {
        if (commentDialog != null) {
            if (commentDialog.isShowing()) {
                commentDialog.dismiss();
            }
            commentDialog = null;
        }
        if (sendButton != null) {
            sendButton = null;
        }
        cancelButton = null;
    }

    /**
     * Each call builds a new dialog and view tree and replaces inputEditText and the static
     * buttons. A previous dialog that is still showing is closed only after the new one is
     * configured.
     */
    @TargetApi(Build.VERSION_CODES.CUPCAKE)
    public void showDialog() {
        CustomDialog previousDialog = commentDialog;
        commentDialog = new CustomDialog(activity, R.style.custom_dialog_style);

        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.dialog_contact_changegroup, null);

        sendButton = (TextView) layout.findViewById(R.id.btn_change);
        cancelButton = (TextView) layout.findViewById(R.id.btn_cancel);
        inputEditText = (EditText) layout.findViewById(R.id.et_text);
        inputEditText.setCursorVisible(true);
        inputEditText.setFocusable(true);
        inputEditText.setFocusableInTouchMode(true);
        inputEditText.requestFocus();
        TextView btnVoice = layout.findViewById(R.id.btn_voice);
        // Restores text typed in an earlier dialog. No watcher fires for this setText, because the
        // watcher is only added below.
        if (!TextUtils.isEmpty(draftText)) {
            setInputText(draftText);
        }

        // When textFont matches neither constant, the send label and the hint stay as the layout
        // defines them.
        if (AppConstant.THEME_JIAN.equals(AppApplication.textFont)) {
            sendButton.setText(activity.getResources().getString(R.string.j_send));
            inputEditText.setHint(activity.getResources().getString(R.string.j_give_you_two_sentences));
        } else if (AppConstant.THEME_FAN.equals(AppApplication.textFont)) {
            sendButton.setText(activity.getResources().getString(R.string.f_send));
            inputEditText.setHint(activity.getResources().getString(R.string.f_give_you_two_sentences));
        }
        inputEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int line = inputEditText.getLineCount();
                int length = inputEditText.length();
                // Limits are 8 lines or 250 characters. Each setText below re-enters this watcher;
                // characters over 250 are removed in one pass, and the line limit is trimmed one
                // character per nested call until both limits hold.
                if (line > 8 || length > 250) {
                    // 首先，我们需要事先保存住当前的输入框文本；
                    String newString = s.toString();
                    // 超出限制时删除光标前超出的字符，否则删除末尾字符
                    int selectionEnd = inputEditText.getSelectionStart();
                    int excess = Math.max(1, length - 250);
                    // A collapsed cursor strictly inside the text (excess <= position < length)
                    // loses the excess characters before it. A cursor at the end, or a selection,
                    // loses the last characters. E.g. 251 chars with the cursor at 10 removes
                    // index 9; with the cursor at 251 it removes index 250.
                    if (selectionEnd == inputEditText.getSelectionEnd() && selectionEnd < newString.length() && selectionEnd >= excess) {
                        newString = newString.substring(0, selectionEnd - excess) + newString.substring(selectionEnd);
                    } else {
                        // For example, 260 characters with the cursor at the end give excess 10
                        // and leave the first 250 characters.
                        newString = newString.substring(0, s.length() - excess);
                    }
                    inputEditText.setText(newString);
                    inputEditText.setSelection(inputEditText.getText().length());
                }
                // Every change is mirrored into the static draftText, which outlives this dialog
                // and is read back by the next showDialog.
                draftText = s.toString();

            }
        });
        sendButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                pendingComment = inputEditText.getText().toString().trim();
                String comment = StringUtil.sanitize(pendingComment);
                // Input that is empty after trimming and sanitizing only shows a toast, and the
                // dialog stays open.
                if (TextUtils.isEmpty(comment)) {
                    ToastUtils.showMessageRes(R.string.commit_msg_not_null);
                } else {
                    final String accountname = AppConstant.ACCOUNT_NAME;
                    // An empty account name means no user is logged in. One-key login is tried
                    // only when the SDK is initialized and reports verification as available;
                    // otherwise the login chooser opens.
                    if (accountname.isEmpty()) {
                        if (JVerificationInterface.isInitSuccess() && JVerificationInterface.checkVerifyEnable(activity)) {
                            // A one-element array lets the two anonymous listeners share and
                            // change the flag.
                            final boolean[] isCancel = {false};
                            LoginSettings loginSettings = new LoginSettings();
                            loginSettings.setAutoFinish(true);//设置登录完成后是否自动关闭授权页
                            loginSettings.setTimeout(15 * 1000);//设置拉起授权页超时时间
                            loginSettings.setAuthPageEventListener(new AuthPageEventListener() {
                                @Override
                                public void onEvent(int cmd, String msg) {
                                    // Event 2 sets the cancel flag and event 1 clears it; onResult
                                    // reads the flag to choose between a toast and the login
                                    // chooser.
                                    if (cmd == 2) {
                                        isCancel[0] = true;
                                    } else if (cmd == 1) {
                                        isCancel[0] = false;
                                    }
                                }
                            });
                            JVerificationInterface.setCustomUIWithConfig(ViewUtils.buildAuthUIConfig(activity).build());
                            JVerificationInterface.loginAuth(activity, loginSettings, new VerifyListener() {
                                @Override
                                public void onResult(int code, String msg, String oprator) {
                                    // Code 6000 goes to the token login below and code 6002 does
                                    // nothing. Any other code shows a failure toast when the
                                    // cancel flag is set, and the login chooser otherwise.
                                    if (code != 6000) {// 登录拉起失败
                                        if (code != 6002) {
                                            if (isCancel[0]) {
                                                Toast.makeText(activity, activity.getString(R.string.one_key_login_failed), Toast.LENGTH_SHORT).show();
                                            } else {
                                                showLoginDialog();
                                            }
                                        }
                                    } else {// 一键登录，从三网一步登录获取token（或loginToken）发给后台获取用户信息
                                        // Success and error both re-click the send button,
                                        // rerunning this handler and its login check; the error
                                        // path also shows a network toast.
                                        new LoginApi().loginWithToken(activity, msg, new CallBack<LoginEntity>() {
                                            @Override
                                            public void onSuccess(LoginEntity data) {
                                                if (sendButton != null) {
                                                    sendButton.performClick();// 模拟触发评论
                                                }
                                            }

                                            @Override
                                            public void onError(ApiException e) {
                                                Toast.makeText(activity, activity.getString(R.string.no_network_connection_check_network_status), Toast.LENGTH_SHORT).show();
                                                if (sendButton != null) {
                                                    sendButton.performClick();// 模拟触发评论
                                                }
                                            }
                                        });
                                    }
                                }
                            });
                        } else {
                            showLoginDialog();
                        }
                    } else {// 已登录
                        // The dialog is dismissed before the asynchronous submit starts; the typed
                        // text stays in draftText until a successful submit clears it.
                        commentDialog.dismiss();
                        submitComment(comment, inputEditText);
                    }
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Dismissing fires the listener set below, which clears focus and hides the
                // keyboard; draftText still holds the typed text.
                commentDialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        btnVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Passes the current text so recognized speech is appended to it. The dialog is
                // torn down here and rebuilt by the recognizer callbacks.
                startVoiceInput(inputEditText.getText().toString());

                dismissDialog();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        layout.setLayoutParams(new ViewGroup.LayoutParams(dialogWidth,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        commentDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                120);
        commentDialog.addContentView(layout, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = commentDialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        // 底部
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        wlp.x = 0;
        // keyboardHeight is updated only by the listener registered at the end of this method, so
        // the first dialog uses 0 and gets y = -23. Later dialogs sit higher by the last reported
        // keyboard height.
        wlp.y = keyboardHeight - 23;
        wlp.width = dialogWidth;
        wlp.alpha = 1f;
        window.setAttributes(wlp);

        if (previousDialog != null && previousDialog.isShowing()) {
            // The old dialog's dismiss listener is removed first, because it would clear focus on
            // inputEditText, which already points at the new dialog's field.
            previousDialog.setOnDismissListener(null);
            previousDialog.dismiss();
        }
        commentDialog.setCanceledOnTouchOutside(true);
        commentDialog.show();
        // Each dismissal, whether from cancel, send or an outside touch, clears focus and sets the
        // activity's soft input mode to always hidden.
        commentDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                if (inputEditText != null)
                    inputEditText.clearFocus();
                activity.getWindow().setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            }


        });
        // Registered on every showDialog call; the recorded height affects only dialogs built
        // afterwards.
        SoftKeyBoardListener.setListener(activity, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int keyboardHeight) {
                PingLunDialog.this.keyboardHeight = keyboardHeight;
            }

            @Override
            public void keyBoardHide(int keyboardHeight) {
                PingLunDialog.this.keyboardHeight = 0;
            }
        });
    }

    /**
     * 提交评论内容
     *
     * @param comment
     */
    private void submitComment(final String comment, final EditText et) {
        cyanSdk = CyanSdk.getInstance(activity);
        String accountName = AppConstant.ACCOUNT_NAME;
        String nickName = (String) SharePreferences.getNickName(activity, "");
        String headImg = (String) SharePreferences.getHeadImg(activity, "");
        // Logs into the comment SDK with the stored account name, nickname and head image before
        // every submit; the comment is posted only from onSuccess.
        CySDKUtil.login(activity, accountName, nickName, headImg, new CySDKUtil.CyLoginCallBack() {
            @Override
            public void onSuccess() {
                try {
                    // Posts to topicId. A failed request and an exception thrown by this call both
                    // end in the same theme-dependent failure toast.
                    cyanSdk.submitComment(topicId, comment, 0, null,
                            0, 43f, null, new CyanRequestListener() {
                                @Override
                                public void onRequestSucceeded(Object response) {
                                    SubmitResp resp = (SubmitResp) response;
                                    onSubmitSucceeded(resp);
                                }

                                // Counting, reporting and action collection run on whichever
                                // thread delivers the response; only the toast, the listener call
                                // and the clearing are posted with runOnUiThread.
                                public void onSubmitSucceeded(final SubmitResp response) {
                                    // 计数
                                    OperationUtil.recordComment(channelId, newsId);
                                    OperationSdkUtil.reportComment(newsId, comment);

                                    //新闻埋点-评论点击
                                    new UserActionCollectionApi(newsId).comment(comment);

                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (AppConstant.THEME_JIAN.equals(AppApplication.textFont)) {
                                                ToastUtils.showMessageRes(R.string.j_comment_success);
                                            } else if (AppConstant.THEME_FAN.equals(AppApplication.textFont)) {
                                                ToastUtils.showMessageRes(R.string.f_comment_success);
                                            }
                                            listener.onCommentSubmitted();

                                            // et is the field captured at send time, and
                                            // showDialog may have replaced it since then;
                                            // resetting draftText as well makes the next dialog
                                            // start empty.
                                            et.setText("");
                                            draftText = "";
                                        }
                                    });
                                }

                                @Override
                                public void onRequestFailed(CyanException e) {
                                    // When textFont matches neither theme constant, no toast is
                                    // shown.
                                    if (AppConstant.THEME_JIAN.equals(AppApplication.textFont)) {
                                        ToastUtils.showMessageRes(R.string.j_comment_fail);
                                    } else if (AppConstant.THEME_FAN.equals(AppApplication.textFont)) {
                                        ToastUtils.showMessageRes(R.string.f_comment_fail);
                                    }
                                }
                            }
                    );
                } catch (Exception e) {
                    if (AppConstant.THEME_JIAN.equals(AppApplication.textFont)) {
                        ToastUtils.showMessageRes(R.string.j_comment_fail);
                    } else if (AppConstant.THEME_FAN.equals(AppApplication.textFont)) {
                        ToastUtils.showMessageRes(R.string.f_comment_fail);
                    }
                }
            }

            @Override
            public void onError() {
                if (AppConstant.THEME_JIAN.equals(AppApplication.textFont)) {
                    ToastUtils.showMessageRes(R.string.j_comment_fail);
                } else if (AppConstant.THEME_FAN.equals(AppApplication.textFont)) {
                    ToastUtils.showMessageRes(R.string.f_comment_fail);
                }
            }
        });
    }

    // 登录对话框
    private void showLoginDialog() {
        // When a reference already exists, it is dropped and the method recurses once, so every
        // call shows a newly built chooser.
        if (loginDialog == null) {
            loginDialog = new AlertDialog.Builder(activity).create();
            if (loginDialog.isShowing()) {
                loginDialog.dismiss();
            }
            // setContentView follows show() because AlertDialog installs its own content when it
            // is first shown.
            loginDialog.show();
            Window window = loginDialog.getWindow();
            window.setContentView(R.layout.dialog_login);
            TextView weichat = window.findViewById(R.id.weichat_login);
            TextView phone_login = window.findViewById(R.id.phone_login);
            TextView qq = window.findViewById(R.id.qq_login);
            TextView more = window.findViewById(R.id.more_login);

            // googleplay 渠道隐藏QQ登录
            if ("googleplay".equals(DeviceInfoUtil.getChannel(activity))) {
                qq.setVisibility(View.GONE);
            }

            // Phone login opens UserLoginActivity with fromComment set to true; the more button
            // opens it without that extra.
            phone_login.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    loginDialog.dismiss();
                    loginDialog = null;
                    Intent intent = new Intent(activity, UserLoginActivity.class);
                    intent.putExtra("fromComment", true);
                    activity.startActivity(intent);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    if (loginDialog != null) {
                        loginDialog.dismiss();
                        loginDialog = null;
                    }
                    Intent i = new Intent(activity, UserLoginActivity.class);
                    activity.startActivity(i);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            weichat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    loginDialog.dismiss();
                    loginDialog = null;
                    // showUser starts the platform's authorization, and its result reaches
                    // authListener, which re-clicks send or cancel on the comment dialog.
                    Platform pwx = ShareSDK.getPlatform(Wechat.NAME);
                    pwx.setPlatformActionListener(authListener);
                    pwx.showUser(null);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            qq.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    // This button keeps the reference, unlike the others; the next showLoginDialog
                    // call discards it through its else branch.
                    loginDialog.dismiss();
                    Platform pqq = ShareSDK.getPlatform(QQ.NAME);
                    pqq.setPlatformActionListener(authListener);
                    pqq.showUser(null);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            window.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NBSActionInstrumentation.onClickEventEnter(view, this);
                    loginDialog.dismiss();
                    loginDialog = null;
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        } else {
            loginDialog = null;
            showLoginDialog();
        }
    }

    /**
     * Also moves the cursor to the end. It requires showDialog to have assigned inputEditText
     * first.
     */
    public void setInputText(String text) {
        inputEditText.setText(text);
        inputEditText.setSelection(inputEditText.getText().length());
    }

    /**
     * Called on the UI thread after a comment is accepted, before the input field and the draft
     * are cleared.
     */
    public interface PriorityListener {
        void onCommentSubmitted();
    }

    private void startVoiceInput(String draft) {
        // A network state of 0 stops here with the net_error toast.
        if (NetUtil.getNetworkState(activity) == 0) {
            ToastUtils.showMessageRes(R.string.net_error);
            return;
        }
        if (KeyboardUtils.isSoftInputVisible(activity)) {
            KeyboardUtils.hideSoftInput(activity);
        }
        SpeakToTxtDialog speakToTxtDialog = new SpeakToTxtDialog();
        speakToTxtDialog.setCommandMode(false);
        // Both callbacks call showDialog, so one dialog is built when recognition starts and
        // another replaces it when the result arrives.
        speakToTxtDialog.setSpeakCallback(new SpeakRecognizerCallback() {
            @Override
            public void onRecognizeResult(String result) {
                showDialog();
                // draft is the text captured when the voice button was pressed, so the result is
                // appended to that text, not to anything typed during recognition.
                setInputText(draft + result);
                if (!KeyboardUtils.isSoftInputVisible(activity)) {
                    KeyboardUtils.showSoftInput(inputEditText, activity);
                }
            }

            @Override
            public void onPartialResult(String partial) {

            }

            @Override
            public void onRecognizeStart() {
                showDialog();
                setInputText(draft);
                KeyboardUtils.showSoftInput(inputEditText, activity);
            }
        });
        speakToTxtDialog.show(activity.getFragmentManager(), "searchDl");
    }
}
