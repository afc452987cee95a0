// Stand-in for the skin library's AppCompat delegate (com.bilibili.magicasakura, in androidx.appcompat.app
// to reach AppCompatDelegateImpl): one AppCompat delegate per activity that applies the current skin to
// the content each time it is set. The first one sets the skin manager up if the Application has not.
package androidx.appcompat.app;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.Map;
import java.util.WeakHashMap;

import com.bilibili.magicasakura.manage.SkinCompatManager;
import com.bilibili.magicasakura.widgets.Tintable;

public class SkinAppCompatDelegateImpl extends AppCompatDelegateImpl {
    private static final Map<Activity, AppCompatDelegate> sDelegates = new WeakHashMap<>();

    private final Activity mSkinActivity;

    private SkinAppCompatDelegateImpl(Activity activity, AppCompatCallback callback) {
        super(activity, callback);
        mSkinActivity = activity;
    }

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        SkinCompatManager.init(mSkinActivity);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        sDelegates.remove(mSkinActivity);
    }

    public static AppCompatDelegate get(Activity activity, AppCompatCallback callback) {
        AppCompatDelegate delegate = sDelegates.get(activity);
        if (delegate == null) {
            delegate = new SkinAppCompatDelegateImpl(activity, callback);
            sDelegates.put(activity, delegate);
        }
        return delegate;
    }

    @Override
    public void setContentView(View v) {
        super.setContentView(v);
        tint(v);
    }

    @Override
    public void setContentView(int resId) {
        super.setContentView(resId);
        tint(findViewById(android.R.id.content));
    }

    @Override
    public void setContentView(View v, ViewGroup.LayoutParams lp) {
        super.setContentView(v, lp);
        tint(v);
    }

    private static void tint(View view) {
        if (view instanceof Tintable) {
            ((Tintable) view).tint();
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                tint(group.getChildAt(i));
            }
        }
    }
}
