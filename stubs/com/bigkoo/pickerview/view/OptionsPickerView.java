// Stand-in for Android-PickerView (com.bigkoo.pickerview) (OptionsPickerView), which no registry serves: a bottom dialog with
// two linked wheels (the kankan WheelView stand-in): the first lists the options, the second the
// sub-options of the first's current one; Confirm reports both indexes, Cancel closes. Items show as
// their toString().
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.ArrayWheelAdapter;

public class OptionsPickerView<T> {

    private final Context context;
    private final OnOptionsSelectListener listener;
    private List<T> options1 = new ArrayList<>();
    private List<? extends List<T>> options2;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setPicker(List<T> options1, List<? extends List<T>> options2) {
        this.options1 = options1 != null ? options1 : new ArrayList<>();
        this.options2 = options2;
    }

    private String[] texts(List<T> items) {
        String[] texts = new String[items == null ? 0 : items.size()];
        for (int k = 0; k < texts.length; k++) {
            texts[k] = String.valueOf(items.get(k));
        }
        return texts;
    }

    public void show() {
        final Dialog dialog = new Dialog(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        LinearLayout buttons = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText(android.R.string.cancel);
        Button confirm = new Button(context);
        confirm.setText(android.R.string.ok);
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        LinearLayout wheels = new LinearLayout(context);
        final WheelView first = new WheelView(context);
        final WheelView second = new WheelView(context);
        wheels.addView(first, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        wheels.addView(second, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(wheels);
        first.setViewAdapter(new ArrayWheelAdapter<>(context, texts(options1)));
        second.setViewAdapter(new ArrayWheelAdapter<>(context, texts(subOptions(0))));
        first.addChangingListener((wheel, oldValue, newValue) ->
                second.setViewAdapter(new ArrayWheelAdapter<>(context, texts(subOptions(newValue)))));
        cancel.setOnClickListener(v -> dialog.dismiss());
        confirm.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null && !options1.isEmpty()) {
                listener.onOptionsSelect(first.getCurrentItem(), second.getCurrentItem(), 0, v);
            }
        });
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    private List<T> subOptions(int index) {
        return options2 != null && index < options2.size() ? options2.get(index) : null;
    }
}
