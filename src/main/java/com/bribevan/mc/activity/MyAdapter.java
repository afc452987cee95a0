package com.bribevan.mc.activity;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.bribevan.mc.application.MyApp;

import java.util.List;
import java.util.Map;

/** The search result list: each row's first text (the title) shows the word in the search box in red. */
public class MyAdapter extends SimpleAdapter {

    private final EditText searchBox;
    private final int titleId;

    public MyAdapter(Context context, List<? extends Map<String, ?>> data, int resource,
                     String[] from, int[] to, EditText searchBox, MyApp myApp) {
        super(context, data, resource, from, to);
        this.searchBox = searchBox;
        this.titleId = to.length > 0 ? to[0] : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        View title = view.findViewById(titleId);
        String keyword = searchBox == null ? null : searchBox.getText().toString().trim();
        if (title instanceof TextView && keyword != null && keyword.length() > 0) {
            TextView text = (TextView) title;
            String s = text.getText().toString();
            SpannableString span = new SpannableString(s);
            for (int i = s.indexOf(keyword); i >= 0; i = s.indexOf(keyword, i + keyword.length())) {
                span.setSpan(new ForegroundColorSpan(Color.RED), i, i + keyword.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            text.setText(span);
        }
        return view;
    }
}
