package com.bribevan.mc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bribevan.mc.utils.Utils;

/**
 * The guide shown on the first launch of a version: the help pages to swipe through; the button
 * of the last page opens the main screen.
 */
public class WelcomPageActivity extends BaseActivity {

    private static final int[] PAGES = {R.layout.layout_p1, R.layout.layout_p2, R.layout.layout_p3};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewPager pager = new ViewPager(this);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return PAGES.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = LayoutInflater.from(WelcomPageActivity.this).inflate(PAGES[position], container, false);
                View button = page.findViewById(R.id.btn);
                if (button != null && position == PAGES.length - 1) {
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openMain();
                        }
                    });
                }
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        setContentView(pager);
    }

    private void openMain() {
        Intent intent = new Intent(this, Utils.useSlidingMenu(getApplicationContext())
                ? AMainActivity.class : AMainActivity_new.class);
        startActivity(intent);
        finish();
    }
}
