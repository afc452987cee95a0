/*
 * Caches the five TextViews of one list_gold row, looked up once in the constructor, so
 * GoldAdapter can rebind a recycled row without repeated findViewById calls.
 */
package com.bribevan.mc.bean;

import android.view.View;
import android.widget.TextView;

import com.bribevan.mc.activity.R;

class ViewHolder {
	TextView country2;
	TextView silver;
	TextView bronze;
	TextView gold_number;
	TextView number;

	public ViewHolder(View convertView) {
		country2 = (TextView) convertView.findViewById(R.id.country2);
		silver = (TextView) convertView.findViewById(R.id.silver);
		bronze = (TextView) convertView.findViewById(R.id.bronze);
		gold_number = (TextView) convertView.findViewById(R.id.gold_number);
		number = (TextView) convertView.findViewById(R.id.number);
	}
}
