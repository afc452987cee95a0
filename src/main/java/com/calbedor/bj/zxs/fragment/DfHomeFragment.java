/*
 * Shows a regional news list built on BaseListFragment. fetchData loads the first page of area
 * news, a top-stories banner header and a weather header, while fetchMoreData and fetchRefreshData
 * feed later pages and pull-to-refresh through the same GetDataCallBack. The channel, column and
 * city read from the arguments in onAttach drive every request. Each weather result rebuilds the
 * weather header and swaps it in at header position 0; after that, an item decoration draws a
 * "change city" tip over the list until it is tapped, and shared preferences record the dismissal.
 * An EventBus subscription shows or hides a floating entrance.
 */
package com.calbedor.bj.zxs.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.BaseBundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.api.HttpCallback;
import com.api.entity.ActivityEntranceEntity;
import com.api.entity.NewsListEntity;
import com.api.entity.WeatherEntity;
import com.api.entity.XinWenTopsLunBoBean;
import com.api.exception.ApiException;
import com.api.service.GetAreaNewListApi;
import com.api.service.GetNewsTopApi;
import com.api.service.WeatherApi;
import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.calbedor.bj.zxs.activity.changecity.ChangeCityActivityNew;
import com.calbedor.bj.zxs.adapter.SiteHomeHeaderAdapter;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.base.BaseListFragment;
import com.calbedor.bj.zxs.dao.WeatherEntityDao;
import com.calbedor.bj.zxs.db.DaoManager;
import com.calbedor.bj.zxs.event.NotifyActivityEntranceEvent;
import com.calbedor.bj.zxs.glide.GlideHelper;
import com.calbedor.bj.zxs.log.CnsLog;
import com.calbedor.bj.zxs.utils.NetUtil;
import com.calbedor.bj.zxs.utils.ScreenUtil;
import com.calbedor.bj.zxs.utils.SharePreferences;
import com.calbedor.bj.zxs.utils.SubscribeDataManager;
import com.calbedor.bj.zxs.utils.UIUtils;
import com.calbedor.bj.zxs.utils.WeatherAreaCodeUtil;
import com.calbedor.bj.zxs.view.LoopViewPager;
import com.calbedor.bj.zxs.view.ScaleTransformer;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DfHomeFragment extends BaseListFragment {

    /**
     * Inflated once in onViewsInitialized and reused across loads; topHeaderAdded tracks whether
     * the adapter currently holds it.
     */
    private View headerView;
    private LoopViewPager bannerPager;
    /**
     * Replaced by a new inflation on every showWeatherHeader call; the previous instance is kept
     * only long enough to remove it from the adapter.
     */
    private View weatherHeaderView;

    private String cityName;
    private boolean topHeaderAdded = false;
    private boolean weatherHeaderAdded = false;
    /**
     * Created in showChangeCityTip and removed from the RecyclerView in dismissChangeCityTip; it
     * stays null while the tip has already been dismissed in an earlier session.
     */
    ChangeCityTipDecoration changeCityTipDecoration;

    /**
     * Reads the channel and site keys from the fragment arguments; without arguments every field
     * keeps its previous value. Both cityName and fromPage come from the same "name" key.
     */
    private void initArguments() {
        BaseBundle bundle = getArguments();
        if (bundle != null) {

            listId = bundle.getString("channel");
            channel = bundle.getString("channel_cname");
            //站点名称
            cityName = bundle.getString("name");
            //主题名称
            fromSection = bundle.getString("titleFname");

            fromPage = bundle.getString("name");
            columnId = bundle.getString("code");
        }
    }

    /**
     * Only acts while no weather header is in the list. For a subscribed channel whose city maps
     * to an area code, it shows cached weather when offline and live weather otherwise; in every
     * other case it adds a header with the weather layout hidden, so the change-location button
     * still appears.
     */
    private void loadWeather() {
        if (!weatherHeaderAdded && SubscribeDataManager.getInstance().isSubscribedCname(channel)) {
            final WeatherAreaCodeUtil.WeatherAreaCodeEntity areaCodeEntity = WeatherAreaCodeUtil.findByProvince(cityName);
            if (areaCodeEntity == null) {
                showWeatherHeader(null, null);
            } else {
                // 0: no network, fall back to the cached weather
                if (NetUtil.getNetworkType(activity) == 0) {
                    // unique() yields null when no row is cached for this area code, and
                    // showWeatherHeader then hides the weather layout.
                    showWeatherHeader(DaoManager.getInstance().getSession().getWeatherEntityDao().queryBuilder().where(WeatherEntityDao.Properties.adcode.eq(areaCodeEntity.getCode())).unique(), areaCodeEntity);
                } else {
                    new WeatherApi(activity).requestWeather(areaCodeEntity.getCode(), new HttpCallback<WeatherEntity>() {
                        @Override
                        public void onError(ApiException exception) {
                            showWeatherHeader(null, areaCodeEntity);
                        }

                        @Override
                        public void onSuccess(WeatherEntity weatherEntity) {
                            showWeatherHeader(weatherEntity, areaCodeEntity);
                            // The cache holds one row per area and is looked up by the area
                            // code the server returned, not by the requested code.
                            WeatherEntity dbWeatherEntity = DaoManager.getInstance().getSession().getWeatherEntityDao().queryBuilder().where(WeatherEntityDao.Properties.adcode.eq(weatherEntity.getAdcode())).unique();
                            if (dbWeatherEntity == null) {
                                DaoManager.getInstance().getSession().getWeatherEntityDao().insert(weatherEntity);
                            } else {
                                // Deleting before inserting keeps a single row per adcode, which
                                // the unique() lookups rely on, since greenDAO's unique() throws
                                // when more than one row matches.
                                DaoManager.getInstance().getSession().getWeatherEntityDao().delete(dbWeatherEntity);
                                DaoManager.getInstance().getSession().getWeatherEntityDao().insert(weatherEntity);
                            }
                        }
                    });
                }
            }
        } else {
            // Reached when the channel is not subscribed or a header already exists; only the
            // first case adds the empty header.
            if (!weatherHeaderAdded)
                showWeatherHeader(null, null);
        }
    }

    /**
     * Fills the header only when both the weather and the area code are present; a null in either
     * hides the weather layout but keeps the change-location click.
     */
    private void showWeatherHeader(@Nullable WeatherEntity entity, @Nullable WeatherAreaCodeUtil.WeatherAreaCodeEntity areaCodeEntity) {
        View oldHeaderView = weatherHeaderView;
        weatherHeaderView = LayoutInflater.from(activity).inflate(R.layout.layout_weather_header, null, false);
        ImageView ivWeather = weatherHeaderView.findViewById(R.id.iv_weather);
        TextView tvTemperature = weatherHeaderView.findViewById(R.id.tv_temperature);
        TextView tvAddress = weatherHeaderView.findViewById(R.id.tv_address);
        LinearLayout llChangeLocation = weatherHeaderView.findViewById(R.id.ll_change_location);
        if (entity != null && areaCodeEntity != null) {
            ivWeather.setImageResource(WeatherAreaCodeUtil.getWeatherIcon(entity.getWeatherCode()));
            tvAddress.setText(entity.getCityName());
            // For example dayweather "Sunny", daytemp "30", nighttemp "22", daywind "N" and
            // daypower "3" render as "Sunny 30/22°C N3".
            tvTemperature.setText(entity.getDayweather() + " " + entity.getDaytemp() + "/" + entity.getNighttemp() + "°C " + entity.getDaywind() + entity.getDaypower());
        } else {
            weatherHeaderView.findViewById(R.id.weatherLayout).setVisibility(View.GONE);
        }
        llChangeLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, ChangeCityActivityNew.class);
                startActivity(intent);
            }
        });
        // Removing the old header first keeps exactly one weather header in the list; index 0
        // places it above the banner header.
        if (weatherHeaderAdded) {
            adapter.removeHeaderView(oldHeaderView);
        }
        adapter.addHeaderView(weatherHeaderView, 0);
        weatherHeaderAdded = true;
        // Posting defers the tip until the new header has been laid out, because the decoration
        // reads header.getBottom(), which is still 0 before layout.
        weatherHeaderView.post(new Runnable() {
            @Override
            public void run() {
                showChangeCityTip();
            }
        });
    }

    /**
     * Removes the decoration, forces a redraw so the bitmap disappears, and stores the flag that
     * makes later showChangeCityTip calls return early.
     */
    private void dismissChangeCityTip() {
        recyclerView.removeItemDecoration(changeCityTipDecoration);
        if (recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
        SharePreferences.putUserInfo(getContext(), "isHaveShowChangeCityTip", true);
    }

    @Override
    protected void fetchMoreData(final GetDataCallBack callback, int page, List<NewsListEntity> newsEntityList) {
        // Paging requests bypass the cache and pass the already loaded list along with the page
        // number.
        GetAreaNewListApi api = new GetAreaNewListApi(activity);
        api.setCacheEnabled(false);
        api.fetchAreaNewListPaged(page, channel, languageCode, columnId, newsEntityList, new HttpCallback<List<NewsListEntity>>() {
            @Override
            public void onError(ApiException exception) {
                callback.onError(exception);
            }

            @Override
            public void onSuccess(List<NewsListEntity> newsListEntities) {
                callback.onSuccess(newsListEntities);
            }
        });
    }

    @Override
    protected void fetchData(final GetDataCallBack callback) {
        GetAreaNewListApi api = new GetAreaNewListApi(activity);
        api.setCacheEnabled(true);
        api.fetchAreaNewListPaged(1, channel, languageCode, columnId, null, new HttpCallback<List<NewsListEntity>>() {
            @Override
            public void onError(ApiException exception) {
                callback.onError(exception);
            }

            @Override
            public void onSuccess(List<NewsListEntity> newsListEntities) {
                callback.onSuccess(newsListEntities);
            }
        });
        GetNewsTopApi getNewsTopApi = new GetNewsTopApi(activity);
        getNewsTopApi.fetchByCategory(columnId, channel, languageCode, new HttpCallback<List<XinWenTopsLunBoBean>>() {
            @Override
            public void onError(ApiException exception) {
                // A failed banner load removes the header if it is shown, so a stale banner does
                // not linger after a reload.
                if (topHeaderAdded) {
                    removeHeaderView(headerView);
                    topHeaderAdded = false;
                }
            }

            @Override
            public void onSuccess(List<XinWenTopsLunBoBean> xinWenTopsLunBoBeans) {
                // Looping is enabled only for two or more stories. Each success replaces the pager
                // adapter, but the header itself is added only once.
                bannerPager.setBoundaryLooping(xinWenTopsLunBoBeans.size() > 1);
                bannerPager.setAdapter(new SiteHomeHeaderAdapter(xinWenTopsLunBoBeans, activity, cityName, fromSection));
                if (!topHeaderAdded) {
                    adapter.addHeaderView(headerView);
                    topHeaderAdded = true;
                }
            }
        });

        loadWeather();
    }


    @Override
    public int getListType() {
        return 2;
    }

    @Override
    public void fetchRefreshData(final GetDataCallBack callback) {
        // Refresh uses the unpaged request and leaves the cache setting at the API's default.
        GetAreaNewListApi api = new GetAreaNewListApi(activity);
        api.fetchAreaNewList(channel, languageCode, columnId, new HttpCallback<List<NewsListEntity>>() {
            @Override
            public void onError(ApiException exception) {
                callback.onError(exception);
            }

            @Override
            public void onSuccess(List<NewsListEntity> newsListEntities) {
                callback.onSuccess(newsListEntities);
            }
        });

    }


    @Override
    public void onViewsInitialized() {
        //添加 banner
        headerView = LayoutInflater.from(activity).inflate(R.layout.layout_header_site, null, false);
        bannerPager = headerView.findViewById(R.id.viewpager);
        // Keeps up to three pages on each side alive so the scale transformer can animate
        // neighbouring pages.
        bannerPager.setOffscreenPageLimit(3);
        bannerPager.setPageTransformer(true, new ScaleTransformer());
        loadFloatingEntrance();
    }

    @Override
    public void onAttach(@NonNull Activity context) {
        super.onAttach(context);
        // Registration here pairs with unregister in onDestroy; initArguments runs after it so
        // every fetch sees the channel and column values.
        EventBus.getDefault().register(this);
        initArguments();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyActivityEntrance(NotifyActivityEntranceEvent event) {
        ActivityEntranceEntity entity = event.getEntrance();
        if (entity == null || entity.getFloating() == null || AppConstant.floatingEntranceClosed) {
            floatingBean = null;
            luckyLayout.setVisibility(View.GONE);
        } else {
            GlideHelper.loadImageWithPlaceholder(activity, entity.getFloating().getPicture(), R.drawable.placeholder_default_float, luckyDrawButton);
            luckyLayout.setVisibility(View.VISIBLE);
            floatingBean = entity.getFloating();
        }
    }

    public void showChangeCityTip() {
        // The stored flag is set only by dismissChangeCityTip, so the tip appears in each session
        // until the user taps it once.
        boolean isHaveShowChangeCityTip = (boolean) SharePreferences.getUserInfo(getContext(), "isHaveShowChangeCityTip", false);
        if (isHaveShowChangeCityTip) {
            return;
        }
        changeCityTipDecoration = new ChangeCityTipDecoration(recyclerView, weatherHeaderView);
        changeCityTipDecoration.setCloseListener(() -> dismissChangeCityTip());
        recyclerView.addItemDecoration(changeCityTipDecoration);
        if (recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    @NBSInstrumented
    public class ChangeCityTipDecoration extends RecyclerView.ItemDecoration {
        RecyclerView recyclerView;
        private final Paint paint;
        private final int dividerTop;

        boolean tipVisible;
        private int bitmapWidth;
        int bitmapHeight;
        CloseClickListener closeListener;
        int screenWidth = ScreenUtil.getScreenWidth();

        public ChangeCityTipDecoration(RecyclerView recyclerView, View header) {
            this.recyclerView = recyclerView;
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setColor(Color.BLACK);
            // For example, with a header bottom of 300px and 6dp equal to 18px at density 3,
            // dividerTop is 282.
            dividerTop = header.getBottom() - UIUtils.dp2px(this.recyclerView.getContext(), 6);
            tipVisible = true;
            // a tap on the tip bitmap closes it
            this.recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
                @Override
                public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                    float x = e.getX();
                    float y = e.getY();
                    if (tipVisible && y > dividerTop && y < dividerTop + bitmapHeight && x > ScreenUtil.getScreenWidth() - bitmapWidth) {
                        if (closeListener != null) {
                            closeListener.close();
                            // Clearing tipVisible stops further interception; returning true
                            // consumes the event even when no listener is set.
                            tipVisible = false;
                        }
                        return true;
                    }
                    return super.onInterceptTouchEvent(rv, e);
                }
            });

        }

        public void setCloseListener(CloseClickListener listener) {
            closeListener = listener;
        }

        @Override
        public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.onDrawOver(c, parent, state);
            View child = parent.getChildAt(0);
            int first = parent.getChildAdapterPosition(child);
            if (first == 0) {
                //是第一条
                Bitmap inputBitmapNormal = NBSBitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.change_city_tip);
                bitmapWidth = inputBitmapNormal.getWidth();
                bitmapHeight = inputBitmapNormal.getHeight();
                float top = child.getTop() + dividerTop;
                float left = parent.getPaddingLeft() + screenWidth - bitmapWidth;
                CnsLog.d("width = " + bitmapWidth + " height = " + bitmapHeight + " dividerTop:" + top);
                c.drawBitmap(inputBitmapNormal, left, top, paint);
            }
        }
    }

    /**
     * Fired by the decoration when its tip is tapped; the fragment passes dismissChangeCityTip.
     */
    interface CloseClickListener {
        void close();
    }
}
