/*
 * Lets the user pick a city from a bundled SQLite database and returns it to the caller. On
 * creation, a worker thread copies city.db from the assets into app data if it is absent, loads
 * all cities, and posts GET_CITY so the main thread shows the full list unless history is already
 * shown. The recently chosen cities are stored as one "|"-joined string under history_city in the
 * cns_app preferences and are shown first. Typing filters the full list by name or pinyin. A tap
 * saves the city to preferences and history, puts it in the result intent and finishes.
 */
package com.bribevan.mc.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bribevan.mc.application.MyApp;
import com.bribevan.mc.bean.City;
import com.bribevan.mc.sqlite.CityDB;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 选择城市列表
 */
public class CityActivity extends BaseActivity {
	private ImageView mBackBtn, clearSeachBox;
	/**
	 * Written by the loader thread and read by the main thread; null when the database file could
	 * not be prepared.
	 */
	private volatile CityDB mCityDB;
	/**
	 * All cities from the database; it starts as an empty list, so a search before loading
	 * finishes finds nothing.
	 */
	private volatile List<City> data = null;
	/**
	 * Search results; this list is cleared and refilled on each text change.
	 */
	private List<String> newlist = new ArrayList<String>();
	/**
	 * Names of all cities in database order, shown once loading finishes.
	 */
	private List<String> citynameList = new ArrayList<String>();
	private EditText edit_search;
	private ListView listView;
	private TextView deleteHistory;
	private TextView historyListTitleView;
	private View bottomDivider, layout, titleLayout;
	private ArrayAdapter<String> adapter;
	/**
	 * History entries parsed at startup, newest first; null when there is no history or after it
	 * has been cleared.
	 */
	private String[] historyCitys = null;

	/**
	 * Number of earlier history entries kept when a new city is added in front of them.
	 */
	private final int MAX_HISTORY_CITY = 5;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.city_layout);
		initCityList();
		layout = findViewById(R.id.layout);
		titleLayout = findViewById(R.id.title_layout);
		mBackBtn = (ImageView) findViewById(R.id.city_back);
		mBackBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		edit_search = (EditText) findViewById(R.id.et_search);
		edit_search.addTextChangedListener(new MyTextWatcher());
		listView = (ListView) findViewById(R.id.listview);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// which city the user clicked
				final String city = listView.getItemAtPosition(position)
						.toString();
				// History is updated before the result is returned, and the choice is also stored
				// as cityname in the preferences.
				cacheHistorycity(city);
				SharedPreferences sp = getSharedPreferences("cns_app",
						Context.MODE_MULTI_PROCESS);
				sp.edit().putString("cityname", city).commit();
				Intent intent = new Intent(CityActivity.this,
						AMainActivity_new.class);
				intent.putExtra("cityname", city);
				// The city name is sent in the "cityname" extra.
				setResult(RESULT_OK, intent);
				finish();
			}
		});
		clearSeachBox = (ImageView) findViewById(R.id.iv_search_cancel);
		clearSeachBox.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				edit_search.setText("");
			}
		});
		bottomDivider = findViewById(R.id.bottom_divider);
		deleteHistory = (TextView) findViewById(R.id.clearHistory);
		historyListTitleView = (TextView) findViewById(R.id.history_hint);

		// initHistoryCityList fills the list when history exists; otherwise the history header,
		// divider and clear button stay hidden.
		if (initHistoryCityList()) {
			deleteHistory.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// clear the history
					historyCitys = null;
					getSharedPreferences("cns_app",
							Context.MODE_MULTI_PROCESS).edit()
							.remove("history_city").commit();
					// With the adapter removed the list is blank, so a GET_CITY arriving later
					// would fill it with all cities.
					listView.setAdapter(null);
					bottomDivider.setVisibility(View.GONE);
					deleteHistory.setVisibility(View.GONE);
					historyListTitleView.setVisibility(View.GONE);
				}
			});
		} else {
			bottomDivider.setVisibility(View.GONE);
			deleteHistory.setVisibility(View.GONE);
			historyListTitleView.setVisibility(View.GONE);
		}
	}

	/**
	 * add a new city to history city list
	 */
	protected void cacheHistorycity(String city) {
		// The chosen city goes first, followed by up to MAX_HISTORY_CITY earlier entries with any
		// copy of it dropped; with history A|B|C|D|E, choosing C stores C|A|B|D|E and choosing F
		// stores F|A|B|C|D|E.
		if (historyCitys != null && historyCitys.length > 0) {
			StringBuilder sBuilder = new StringBuilder(city);
			int len = (MAX_HISTORY_CITY >= historyCitys.length ? historyCitys.length
					: MAX_HISTORY_CITY);
			for (int i = 0; i < len; i++) {
				if (!historyCitys[i].equals(city)) {
					sBuilder.append("|");
					sBuilder.append(historyCitys[i]);
				}
			}

			getSharedPreferences("cns_app", Context.MODE_MULTI_PROCESS).edit()
					.putString("history_city", sBuilder.toString()).commit();
		} else {
			// With no earlier history, the city alone becomes the stored history.
			getSharedPreferences("cns_app", Context.MODE_MULTI_PROCESS).edit()
					.putString("history_city", city).commit();
		}
	}

	protected static final int GET_CITY = 0;
	protected static final int GET_CITY_ERROR = 10;
	/**
	 * Built on the main thread, so the list update runs there. Only GET_CITY fills the list, and
	 * other codes are ignored. It fills it only while the list is empty, so shown history or search
	 * results stay.
	 */
	private Handler cityHandler = new Handler() {
		public void handleMessage(final android.os.Message msg) {
			switch (msg.what) {
			case GET_CITY:
				if (listView.getAdapter() != null) {
					break;
				}
				// The item layout follows MyApp.nightMode as it stands when the adapter is built.
				adapter = new ArrayAdapter<String>(CityActivity.this,
						MyApp.nightMode ? R.layout.item_night : R.layout.item,
						R.id.ItemTitle, citynameList);
				listView.setAdapter(adapter);
				break;
			}
		};
	};

	private CityDB initCityDB() {
		// getDataDirectory() gives "/data", so the path is
		// "/data/data/com.bribevan.mc.activity/city.db".
		String path = "/data"
				+ Environment.getDataDirectory().getAbsolutePath() + File.separator
				+ "com.bribevan.mc.activity" + File.separator + "city.db";
		File db = new File(path);
		// The asset is copied only when the file is missing, so later starts open the existing
		// copy.
		if (!db.exists()) {
			InputStream is = null;
			FileOutputStream fos = null;
			try {
				is = getAssets().open("city.db");
				fos = new FileOutputStream(db);
				int len = -1;
				byte[] buffer = new byte[1024];
				while ((len = is.read(buffer)) != -1) {
					fos.write(buffer, 0, len);
					fos.flush();
				}
				fos.close();
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
				// The partly written file is deleted so the next start retries the copy, and null
				// tells the caller that no database is available.
				db.delete();
				return null;
			} finally {
				// Closing again here covers a failure before the explicit close calls;
				// closeQuietly logs errors instead of throwing them.
				closeQuietly(fos);
				closeQuietly(is);
			}

		}
		return new CityDB(this, path);
	}

	private void closeQuietly(Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * prepare all city list
	 */
	private void initCityList() {
		// Reset before the thread starts, so the size check sees an empty list if the database
		// cannot be opened.
		data = new ArrayList<City>();
		new Thread(new Runnable() {
			@Override
			public void run() {
				mCityDB = initCityDB();
				if (mCityDB != null) {
					prepareCityList();
				}
				// GET_CITY_ERROR is sent when nothing was loaded, and cityHandler takes no action
				// on it.
				if (data != null && data.size() > 0) {
					cityHandler.sendEmptyMessage(GET_CITY);
				} else {
					cityHandler.sendEmptyMessage(GET_CITY_ERROR);
				}
			}
		}).start();
	}

	private boolean prepareCityList() {
		// Replaces data and builds a fresh name list in the same order; the method always returns
		// true.
		data = mCityDB.getAllCity();
		citynameList = new ArrayList<String>();
		for (City city : data) {
			String cityName = city.getCity();
			citynameList.add(cityName);
		}
		return true;
	}

	/**
	 * get cached history city list
	 */
	private boolean initHistoryCityList() {
		boolean hasHistory = false;
		String historyCity = getSharedPreferences("cns_app",
				Context.MODE_MULTI_PROCESS).getString("history_city", "");
		// Splitting on the escaped "|" yields the entries, which the list shows in stored order,
		// newest first.
		if (!"".equals(historyCity) && historyCity.trim().length() != 0) {
			historyCitys = historyCity.split("\\|");
			if (historyCitys.length > 0) {
				hasHistory = true;
				adapter = new ArrayAdapter<String>(
						this,
						MyApp.nightMode ? R.layout.item_night : R.layout.item,
						R.id.ItemTitle, Arrays.asList(historyCitys));
				listView.setAdapter(adapter);
			}
		}
		return hasHistory;
	}

	/**
	 * Returns the last city whose name equals name, or a new empty City when none matches.
	 */
	private City findCity(String name) {
		City city = new City();
		for (City newcity : data) {
			if (newcity.getCity().equals(name)) {
				city = newcity;
			}
		}
		return city;
	}

	private List<String> getNewData(String input_info) {
		String city = null;
		String allpyString = null;
		for (int i = 0; i < data.size(); i++) {
			city = data.get(i).getCity();
			allpyString = data.get(i).getAllPY();
			// A city matches when its name contains the input as typed, or when its full pinyin
			// contains the input ignoring case; for input "BEI", a city with pinyin "beijing"
			// matches, and empty input matches every city.
			if (city.contains(input_info)
					|| allpyString.toLowerCase().contains(
							input_info.toLowerCase())) {
				newlist.add(city);
			}
		}
		return newlist;

	}

	@Override
	protected void onStop() {
		super.onStop();
		// Releases the database handle when the screen stops.
		if (mCityDB != null) {
			mCityDB.closeCityDB();
		}
	}

	class MyTextWatcher implements TextWatcher {

		@Override
		public void afterTextChanged(Editable s) {

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			// Every text change, including clearing the box, hides the history header and replaces
			// the list with fresh results.
			newlist.clear();
			bottomDivider.setVisibility(View.GONE);
			deleteHistory.setVisibility(View.GONE);
			historyListTitleView.setVisibility(View.GONE);
			if (edit_search.getText() != null) {
				String input_info = edit_search.getText().toString();
				newlist = getNewData(input_info);
				adapter = new ArrayAdapter<String>(CityActivity.this,
						MyApp.nightMode ? R.layout.item_night : R.layout.item,
						R.id.ItemTitle, newlist);
				listView.setAdapter(adapter);
			}
		}

	}

	@Override
	void night() {
		layout.setBackgroundColor(getResources().getColor(
				R.color.night_mode_background));
		clearSeachBox.setImageResource(R.drawable.search_cancel_icon_night);
		titleLayout.setBackgroundColor(getResources().getColor(
				R.color.setting_more_background_night));
		edit_search
				.setBackgroundResource(R.drawable.round_corner_background_gray_night);
		edit_search.setHintTextColor(getResources().getColor(
				R.color.hint_text_night));
		edit_search.setTextColor(getResources().getColor(
				R.color.setting_font_color_night));
		listView.setDivider(new ColorDrawable(Color.parseColor("#373737")));
		listView.setDividerHeight(1);
		bottomDivider.setBackgroundColor(getResources().getColor(
				R.color.news_divider_nightmode));
		deleteHistory.setTextColor(getResources().getColor(
				R.color.newstitle_nightMode));
		historyListTitleView.setTextColor(getResources().getColor(
				R.color.hint_text_night));
	}
}
