// Stand-in for the skin library's AppCompat delegate (com.bilibili.magicasakura, in androidx.appcompat.app
// to reach AppCompatDelegateImpl): one AppCompat delegate per activity that applies the current skin to
// the content each time it is set. The views the screen inflates follow the skin too: the colour
// resources of their background, text colour, image tint and card background are taken from the current
// skin (the night skin's <name>_night, a downloaded skin's colour of that name) as they are inflated and
// whenever the skin changes, but where the code has since set its own. The first one sets the skin
// manager up if the Application has not.
package androidx.appcompat.app;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;

import com.bilibili.magicasakura.manage.SkinCompatManager;
import com.bilibili.magicasakura.manage.SkinCompatResources;
import com.bilibili.magicasakura.observe.SkinObservable;
import com.bilibili.magicasakura.observe.SkinObserver;
import com.bilibili.magicasakura.widgets.Tintable;

public class SkinAppCompatDelegateImpl extends AppCompatDelegateImpl {
    private static final Map<Activity, AppCompatDelegate> sDelegates = new WeakHashMap<>();
    /** The skinned attributes, in the ascending order obtainStyledAttributes reads them in. */
    private static final int[] ATTRS = {android.R.attr.textColor, android.R.attr.background, android.R.attr.tint,
            androidx.appcompat.R.attr.tint, androidx.cardview.R.attr.cardBackgroundColor};

    static {
        Arrays.sort(ATTRS);
    }

    /** A view's colour resources by attribute (0: none), and what it showed of each after the last skinning. */
    private static final class Colours {
        final int[] ids = new int[ATTRS.length];
        final Object[] shown = new Object[ATTRS.length];
    }

    private final Activity mSkinActivity;
    private final Map<View, Colours> mSkinned = new WeakHashMap<>();
    private final SkinObserver mObserver = new SkinObserver() {
        @Override
        public void onSkinChanged() {
            for (Map.Entry<View, Colours> e : new ArrayList<>(mSkinned.entrySet())) {
                skin(e.getKey(), e.getValue(), true);
            }
        }

        @Override
        public void onObservableUpdate(SkinObservable observable, Object data) {
            onSkinChanged();
        }
    };

    private SkinAppCompatDelegateImpl(Activity activity, AppCompatCallback callback) {
        super(activity, callback);
        mSkinActivity = activity;
    }

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        SkinCompatManager.init(mSkinActivity).addObserver(mObserver);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SkinCompatManager.getInstance().deleteObserver(mObserver);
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

    @Override
    public View createView(View parent, String name, Context context, AttributeSet attrs) {
        View view = super.createView(parent, name, context, attrs);
        Colours colours = new Colours();
        boolean any = false;
        TypedArray array = context.obtainStyledAttributes(attrs, ATTRS);
        for (int i = 0; i < ATTRS.length; i++) {
            int id = array.getResourceId(i, 0);
            if (id != 0 && "color".equals(context.getResources().getResourceTypeName(id))) {
                colours.ids[i] = id;
                any = true;
            }
        }
        array.recycle();
        if (!any || "fragment".equals(name)) {
            return view;
        }
        if (view == null) {
            // The views AppCompat leaves to the inflater are made here as the inflater makes them.
            LayoutInflater inflater = LayoutInflater.from(context);
            try {
                view = name.indexOf('.') < 0 ? inflater.onCreateView(context, parent, name, attrs)
                        : inflater.createView(context, name, null, attrs);
            } catch (ClassNotFoundException e) {
                return null;
            }
        }
        if (!(view instanceof Tintable)) {
            skin(view, colours, !SkinCompatResources.getInstance().isDefaultSkin());
            mSkinned.put(view, colours);
        }
        return view;
    }

    /** Gives the view the current skin's colours (if apply) where it still shows the last ones given. */
    private static void skin(View view, Colours colours, boolean apply) {
        for (int i = 0; i < ATTRS.length; i++) {
            Object shown = shown(view, ATTRS[i]);
            if (colours.ids[i] == 0 || shown == null || (colours.shown[i] != null && !Objects.equals(shown, colours.shown[i]))) {
                colours.ids[i] = 0;
                continue;
            }
            if (apply) {
                ColorStateList colour = SkinCompatResources.getColorStateList(view.getContext(), colours.ids[i]);
                if (ATTRS[i] == android.R.attr.textColor) {
                    ((TextView) view).setTextColor(colour);
                } else if (ATTRS[i] == android.R.attr.background) {
                    view.setBackgroundColor(colour.getDefaultColor());
                } else if (ATTRS[i] == androidx.cardview.R.attr.cardBackgroundColor) {
                    ((CardView) view).setCardBackgroundColor(colour);
                } else {
                    ((ImageView) view).setImageTintList(colour);
                }
            }
            colours.shown[i] = shown(view, ATTRS[i]);
        }
    }

    /** What the view shows of the attribute (its colour list or background colour), or null where it has none. */
    private static Object shown(View view, int attr) {
        if (attr == android.R.attr.textColor) {
            return view instanceof TextView ? ((TextView) view).getTextColors() : null;
        }
        if (attr == android.R.attr.background) {
            Drawable background = view.getBackground();
            return background instanceof ColorDrawable ? (Object) ((ColorDrawable) background).getColor() : background;
        }
        if (attr == androidx.cardview.R.attr.cardBackgroundColor) {
            return view instanceof CardView ? ((CardView) view).getCardBackgroundColor() : null;
        }
        return view instanceof ImageView ? ((ImageView) view).getImageTintList() : null;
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
