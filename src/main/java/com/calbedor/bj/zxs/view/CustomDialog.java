/*
 * A Dialog with a fluent Builder that gathers a title, a message or custom content, up to three
 * buttons and cancelability. createDialog reads them once and fills a fixed layout. A button is
 * shown only when its text was set. Its click handler, when a listener is given, calls the
 * listener with the dialog and the matching BUTTON_ constant, and clicks do not dismiss the
 * dialog, so listeners must do that themselves. Setters may be called in any order. createAndShow
 * is createDialog followed by show, and setDialogShowing writes the dialog's showing flag by
 * reflection.
 */
package com.calbedor.bj.zxs.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.lang.reflect.Field;

public class CustomDialog extends Dialog {
    /**
     * createDialog uses this constructor with the app's dialog style.
     */
    public CustomDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    // 使用系统默认的Theme
    public CustomDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private Context context;
        private String messageText;
        private String titleText;
        private String positiveText;
        private String neutralText;
        private String negativeText;
        private OnClickListener positiveListener;
        private OnClickListener neutralListener;
        private OnClickListener negativeListener;
        /**
         * Defaults to true, which also turns on cancel on an outside touch in createDialog.
         */
        private boolean cancelable = true;
        private View contentView;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.messageText = message;
            return this;
        }

        // 设置对话框是否可取消
        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        // 设置Message
        public Builder setMessageRes(int messageRes) {
            // Needs a plain-text string resource. getText returns a CharSequence, and styled text
            // would fail the cast to String.
            this.messageText = (String) context.getText(messageRes);
            return this;
        }

        public Builder setTitleRes(int titleRes) {
            this.titleText = (String) context.getText(titleRes);
            return this;
        }

        public Builder setTitle(String title) {
            this.titleText = title;
            return this;
        }

        /**
         * Used only when no message is set, because createDialog prefers messageText.
         */
        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        public Builder setPositiveButtonRes(int positiveRes,
                                            OnClickListener listener) {
            this.positiveText = (String) context.getText(positiveRes);
            this.positiveListener = listener;
            return this;
        }

        // 第一个参数为按钮的文字，回调函数响应这个按钮的OnClick事件
        public Builder setPositiveButton(String positiveText,
                                         OnClickListener listener) {
            this.positiveText = positiveText;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNeutralButtonRes(int neutralRes,
                                           OnClickListener listener) {
            this.neutralText = (String) context.getText(neutralRes);
            this.neutralListener = listener;
            return this;
        }

        // 第二个响应的按钮
        public Builder setNeutralButton(String neutralText,
                                        OnClickListener listener) {
            this.neutralText = neutralText;
            this.neutralListener = listener;
            return this;
        }

        public Builder setNegativeButtonRes(int negativeRes,
                                            OnClickListener listener) {
            this.negativeText = (String) context.getText(negativeRes);
            this.negativeListener = listener;
            return this;
        }

        // 第三个响应的按钮
        public Builder setNegativeButton(String negativeText,
                                         OnClickListener listener) {
            this.negativeText = negativeText;
            this.negativeListener = listener;
            return this;
        }

        public void setDialogShowing(DialogInterface dialog, boolean state) {
            try {
                // Reads the field from the direct superclass of the dialog's runtime class, which
                // is Dialog for a CustomDialog. When that class lacks the field, the exception is
                // printed and the state is left unchanged.
                Field field = dialog.getClass().getSuperclass()
                        .getDeclaredField("mShowing");
                field.setAccessible(true);
                // 通过反射设置对话框的mShowing状态
                field.set(dialog, state);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public CustomDialog createDialog() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // Each call builds a new dialog and layout, so one Builder can produce several
            // independent dialogs.
            final CustomDialog dialog = new CustomDialog(context,
                    R.style.custom_dialog_style);
            // Inflated without a parent. addContentView supplies the full-width, wrap-height
            // params.
            View layout = inflater.inflate(R.layout.layout_custom_dialog, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // 设置标题
            ((TextView) layout.findViewById(R.id.dialog_title)).setText(titleText);

            // The button row is made visible as soon as any button has text. Otherwise it keeps
            // the visibility set in the layout.
            LinearLayout ll = layout.findViewById(R.id.dialog_ll);
            // 如果有第一个按钮，展示第一个按钮和相应内容，相应内容包括按钮的Text和OnClickListener
            if (positiveText != null) {
                ((Button) layout.findViewById(R.id.dialog_positiveButton))
                        .setText(positiveText);
                // A button with text but no listener is shown without a click handler being set
                // here.
                if (positiveListener != null) {
                    ((Button) layout.findViewById(R.id.dialog_positiveButton))
                            .setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    NBSActionInstrumentation.onClickEventEnter(v, this);
                                    // The listener receives the dialog built in this call, not a
                                    // reference kept by the Builder.
                                    positiveListener.onClick(dialog,
                                            BUTTON_POSITIVE);

                                    NBSActionInstrumentation.onClickEventExit();
                                }
                            });
                }
                ll.setVisibility(View.VISIBLE);
            } else {
                // 如果没有第一个按钮，把第一个按钮设为不可见
                layout.findViewById(R.id.dialog_positiveButton).setVisibility(
                        View.GONE);
            }

            if (neutralText != null) {
                ((Button) layout.findViewById(R.id.dialog_NeutralButton))
                        .setText(neutralText);
                if (neutralListener != null) {
                    ((Button) layout.findViewById(R.id.dialog_NeutralButton))
                            .setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    NBSActionInstrumentation.onClickEventEnter(v, this);
                                    neutralListener.onClick(dialog,
                                            BUTTON_NEUTRAL);

                                    NBSActionInstrumentation.onClickEventExit();
                                }
                            });
                }
                ll.setVisibility(View.VISIBLE);
            } else {
                // 如果没有第二个按钮，把第二个按钮设为不可见
                layout.findViewById(R.id.dialog_NeutralButton).setVisibility(
                        View.GONE);
            }
            if (negativeText != null) {
                ((Button) layout.findViewById(R.id.dialog_negativeButton))
                        .setText(negativeText);
                if (negativeListener != null) {
                    ((Button) layout.findViewById(R.id.dialog_negativeButton))
                            .setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    NBSActionInstrumentation.onClickEventEnter(v, this);
                                    negativeListener.onClick(dialog,
                                            BUTTON_NEGATIVE);

                                    NBSActionInstrumentation.onClickEventExit();
                                }
                            });
                }
                ll.setVisibility(View.VISIBLE);
            } else {
                layout.findViewById(R.id.dialog_negativeButton).setVisibility(
                        View.GONE);
            }

            // 设置展示内容
            if (messageText != null) {// 如果有message，就展示。
                ((TextView) layout.findViewById(R.id.dialog_message))
                        .setText(messageText);
            } else if (contentView != null) {// 如果有其他布局，就放到自定义的content里面
                ((LinearLayout) layout.findViewById(R.id.dialog_content))
                        .removeAllViews();
                ((LinearLayout) layout.findViewById(R.id.dialog_content))
                        .addView(contentView, new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT));
            }

            dialog.setCancelable(cancelable);
            // Outside-touch cancelling is switched on only for cancelable dialogs.
            if (cancelable) {
                dialog.setCanceledOnTouchOutside(true);
            }
            dialog.setContentView(layout);
            return dialog;
        }

        public CustomDialog createAndShow() {
            // show runs on the dialog that was just built, and that dialog is returned so the
            // caller can dismiss it later.
            CustomDialog dialog = createDialog();
            dialog.show();
            return dialog;
        }
    }

}
