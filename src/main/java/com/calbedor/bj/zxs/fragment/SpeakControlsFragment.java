/*
 * Shows a compact playback bar for the shared text-to-speech player, with artwork, a scrolling
 * title, progress, and play, next and close buttons. From onResume to onStop it observes
 * TextSpeechManager.INSTANCE. onResume first draws the current entity through bindContent and then
 * subscribes. Each later notification is routed by its argument type in update. Taps go back to
 * the same manager, and the manager's notifications then redraw the bar. The tap handlers never
 * change the views themselves. The bars animation and the spinning buffer image are kept mutually
 * exclusive by startRotation and stopRotation.
 */
package com.calbedor.bj.zxs.fragment;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.api.entity.SpeakContentEntity;
import com.api.entity.SpeakGetMoreListEntity;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.calbedor.bj.zxs.activity.SpeakControlActivity;
import com.calbedor.bj.zxs.activity.news.NewsZwDetailsActivity;
import com.calbedor.bj.zxs.base.BaseFragment;
import com.calbedor.bj.zxs.glide.GlideHelper;
import com.calbedor.bj.zxs.netstate.NetWorkUtil;
import com.calbedor.bj.zxs.presenter.TextSpeechManager;
import com.calbedor.bj.zxs.utils.ReadRecordUtil;
import com.calbedor.bj.zxs.utils.RouterUtils;
import com.calbedor.bj.zxs.utils.ToastUtils;
import com.calbedor.bj.zxs.view.BarChartView;
import com.calbedor.bj.zxs.view.CircleImageView;
import com.calbedor.bj.zxs.view.MarqueeTextView;
import com.calbedor.bj.zxs.view.TasksCompletedView;

import java.util.Observable;
import java.util.Observer;

@NBSInstrumented
public class SpeakControlsFragment extends BaseFragment implements android.view.View.OnClickListener, Observer {
    public NBSTraceUnit traceUnit;
    private FrameLayout headerLayout;
    private CircleImageView logoView;
    private BarChartView playAnimView;
    private TasksCompletedView progressView;
    private ImageView playButton, nextButton, closeButton;
    private ConstraintLayout container;
    private MarqueeTextView titleView;
    /**
     * Created lazily on the first startRotation and reused afterwards. It repeats forever, so
     * stopRotation and onDestroy must cancel it.
     */
    private ObjectAnimator rotateAnimator;
    private ImageView bufferView;

    /**
     * The same drawable serves as placeholder and error image, so a missing or failed picture
     * looks the same as one still loading. DiskCacheStrategy.ALL keeps both the downloaded data
     * and the transformed result on disk.
     */
    private RequestOptions glideOptions = new RequestOptions()
            .placeholder(R.drawable.default_bg_speech)
            .error(R.drawable.default_bg_speech)
            .diskCacheStrategy(DiskCacheStrategy.ALL);

    /**
     * Takes no arguments, so a caller that wants the reduced bar must add an "isSimple" boolean
     * through setArguments before the fragment is attached.
     */
    public static SpeakControlsFragment newInstance() {
        return new SpeakControlsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "com.calbedor.bj.zxs.fragment.SpeakControlsFragment", container);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_quick_controls, container, false);
        headerLayout = view.findViewById(R.id.fl_header);
        logoView = view.findViewById(R.id.iv_logo);
        playAnimView = view.findViewById(R.id.anim_play);
        bufferView = view.findViewById(R.id.anim_buffer);
        progressView = view.findViewById(R.id.pb);
        this.container = view.findViewById(R.id.cl_container);
        titleView = view.findViewById(R.id.tv_title);
        playButton = view.findViewById(R.id.iv_play);
        nextButton = view.findViewById(R.id.iv_next);
        closeButton = view.findViewById(R.id.iv_close);

        headerLayout.setOnClickListener(this);
        titleView.setOnClickListener(this);
        playButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);

        // INVISIBLE rather than GONE keeps the container's space in the layout. With no arguments
        // the bar is fully shown, and setHidden can switch this later.
        if (getArguments() != null && getArguments().getBoolean("isSimple")) {
            this.container.setVisibility(View.INVISIBLE);
        } else {
            this.container.setVisibility(View.VISIBLE);
        }

        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
                "com.calbedor.bj.zxs.fragment.SpeakControlsFragment");
        return view;
    }


    /**
     * The animator repeats infinitely, so it is cancelled here so it cannot outlive the fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (rotateAnimator != null) {
            rotateAnimator.cancel();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with addObserver in onResume. Notifications that arrive while stopped are missed,
        // which is why onResume redraws from the manager's current state.
        TextSpeechManager.INSTANCE.deleteObserver(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
                "com.calbedor.bj.zxs.fragment.SpeakControlsFragment");
        super.onResume();
        // Drawing before subscribing brings the bar up to date with anything that changed while it
        // was not observing. java.util.Observable ignores a second addObserver of the same
        // observer, so a resume that is not preceded by onStop does not register twice.
        bindContent(TextSpeechManager.INSTANCE.getCurrentEntity());
        TextSpeechManager.INSTANCE.addObserver(this);
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "com.calbedor.bj.zxs.fragment.SpeakControlsFragment");
    }

    /**
     * Renders the whole bar from an entity plus the manager's progress, hasNext and play state. A
     * null entity resets every view to an empty, non-playing, next-disabled state. For state "0"
     * the bars animate and the button shows the pause icon. For "4" the pause icon stays and the
     * buffer spinner replaces the bars. Any other state shows the play icon with neither
     * animation.
     */
    private void bindContent(SpeakContentEntity entity) {
        if (entity != null) {
            GlideHelper.loadImage(activity, entity.getPicture(), glideOptions, logoView);
            titleView.setTextMarquee(entity.getTitle());

            progressView.setPercent(TextSpeechManager.INSTANCE.getProgress());
            // The next button's icon and enabled flag both follow hasNext, so a grey icon always
            // means taps are ignored.
            nextButton.setImageResource(TextSpeechManager.INSTANCE.hasNext() ? R.drawable.next : R.drawable.next_grey);
            nextButton.setEnabled(TextSpeechManager.INSTANCE.hasNext());

            if (TextSpeechManager.INSTANCE.getPlayState().equals("0")) {
                stopRotation();
                playAnimView.setVisibility(View.VISIBLE);
                playAnimView.start();
                playButton.setImageResource(R.drawable.speak_pause_small);
            } else if (TextSpeechManager.INSTANCE.getPlayState().equals("4")) {
                playButton.setImageResource(R.drawable.speak_pause_small);
                startRotation();
            } else {
                playAnimView.setVisibility(View.GONE);
                playAnimView.stop();
                playButton.setImageResource(R.drawable.speak_play_small);
                stopRotation();
            }
        } else {
            GlideHelper.loadImage(activity, "", glideOptions, logoView);
            titleView.setTextMarquee("");

            progressView.setPercent(0);
            nextButton.setImageResource(R.drawable.next_grey);
            nextButton.setEnabled(false);
            playAnimView.setVisibility(View.GONE);
            playAnimView.stop();
            playButton.setImageResource(R.drawable.speak_play_small);
            stopRotation();
        }
    }

    /**
     * The bars and the spinner never show together. The animator turns 0 to 360 degrees in 2000 ms
     * with a linear interpolator and a repeat count of -1 (infinite), so it makes one
     * constant-speed turn every two seconds. setTarget runs on every call so the target is set
     * again each time, even when the animator already exists.
     */
    private void startRotation() {
        bufferView.setVisibility(View.VISIBLE);
        playAnimView.setVisibility(View.GONE);
        playAnimView.stop();
        if (rotateAnimator == null) {
            rotateAnimator = ObjectAnimator.ofFloat(bufferView, "rotation", 0f, 360f);
            rotateAnimator.setDuration(2000);
            rotateAnimator.setInterpolator(new LinearInterpolator());
            rotateAnimator.setRepeatCount(-1);
        }
        rotateAnimator.setTarget(bufferView);
        rotateAnimator.start();
    }

    private void stopRotation() {
        // Both checks let this run safely when nothing is spinning, which bindContent and update
        // rely on because they call it on nearly every state change.
        if (bufferView.getVisibility() == View.VISIBLE) {
            bufferView.setVisibility(View.GONE);
        }
        if (rotateAnimator != null && rotateAnimator.isRunning()) {
            rotateAnimator.cancel();
        }
    }


    /**
     * container is assigned only in onCreateView, so calls made before the view exists are
     * ignored.
     */
    public void setHidden(boolean hide) {
        if (container != null) {
            container.setVisibility(hide ? View.INVISIBLE : View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Every exit path must reach onClickEventExit exactly once. The early returns below call
        // it themselves before leaving.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.fl_header:
                SpeakControlActivity.start(activity);
                break;
            case R.id.iv_next:
                // Without a network, next does not advance: the bar pauses if the state is "0" and
                // shows a loading-failed toast.
                if (!NetWorkUtil.isNetworkAvailable(activity)) {
                    if (TextSpeechManager.INSTANCE.getPlayState().equals("0")) {
                        TextSpeechManager.INSTANCE.pause();
                    }

                    ToastUtils.showMessageRes(cn.jzvd.R.string.video_loading_faild);
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }

                if (TextSpeechManager.INSTANCE.hasNext()) {
                    TextSpeechManager.INSTANCE.next();
                }
                break;
            case R.id.iv_play: {
                // Offline, only resuming is blocked. Example: offline with state "0" makes the
                // condition false, so the tap still pauses; offline with state "1" shows the toast
                // and returns.
                if (!NetWorkUtil.isNetworkAvailable(activity)
                        && !TextSpeechManager.INSTANCE.getPlayState().equals("0")) {
                    ToastUtils.showMessageRes(cn.jzvd.R.string.video_loading_faild);
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                if (TextSpeechManager.INSTANCE.getPlayState().equals("0")) {
                    TextSpeechManager.INSTANCE.pause();
                } else {
                    TextSpeechManager.INSTANCE.resume();
                }
                break;
            }
            case R.id.iv_close:
                TextSpeechManager.INSTANCE.stop();
                break;
            // Opening the current entity from the title is skipped when the host is already a
            // NewsZwDetailsActivity whose newsId equals the entity id, which avoids stacking the
            // same article. Otherwise the read record is added before navigating.
            case R.id.tv_title: {
                SpeakContentEntity entity = TextSpeechManager.INSTANCE.getCurrentEntity();
                if (entity != null) {
                    if (activity instanceof NewsZwDetailsActivity) {
                        if (!((NewsZwDetailsActivity) activity).newsId.equals(entity.getId())) {
                            ReadRecordUtil.addRecord(entity.getId());
                            RouterUtils.openEntity(entity);
                        }
                    } else {
                        ReadRecordUtil.addRecord(entity.getId());
                        RouterUtils.openEntity(entity);
                    }
                }
                break;
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Dispatches on the argument's runtime type. A String is a play state, an Integer is a
     * progress percent, a SpeakContentEntity is a new item to bind, and a SpeakGetMoreListEntity
     * refreshes the next button. Unmatched strings and other types are ignored.
     */
    @Override
    public void update(Observable o, Object arg) {
        if (arg instanceof String) {
            switch ((String) arg) {
                case "1":
                    playButton.setImageResource(R.drawable.speak_play_small);
                    playAnimView.setVisibility(View.GONE);
                    playAnimView.stop();
                    stopRotation();
                    break;
                case "0":
                    playButton.setImageResource(R.drawable.speak_pause_small);
                    playAnimView.setVisibility(View.VISIBLE);
                    playAnimView.start();
                    stopRotation();
                    break;
                case "2":
                    // The bar is cleared first and then the fragment hides itself.
                    // commitAllowingStateLoss lets the hide commit even after the activity saved
                    // its state, at the price that the hide may be lost if that state is restored.
                    bindContent(null);
                    if (activity != null) {
                        activity.getSupportFragmentManager().beginTransaction().hide(this).commitAllowingStateLoss();
                    }
                    break;
                case "3":
                    playAnimView.setVisibility(View.GONE);
                    playAnimView.stop();
                    playButton.setImageResource(R.drawable.speak_play_small);
                    stopRotation();
                    break;
                case "4":
                    startRotation();
                    break;
            }
        } else if (Integer.class.isInstance(arg)) {
            progressView.setPercent((Integer) arg);
        } else if (arg instanceof SpeakContentEntity) {
            bindContent((SpeakContentEntity) arg);
        } else if (arg instanceof SpeakGetMoreListEntity) {
            // The next button is refreshed only when getRequestSuccess() returns 0, so hasNext is
            // read again after the list may have grown.
            if (((SpeakGetMoreListEntity) arg).getRequestSuccess() == 0) {
                nextButton.setImageResource(TextSpeechManager.INSTANCE.hasNext() ? R.drawable.next : R.drawable.next_grey);
                nextButton.setEnabled(TextSpeechManager.INSTANCE.hasNext());
            }
        }
    }

    @Override
    public void onPause() {
        // The instrumentation hooks wrap each lifecycle call. Begin and pause hooks run before
        // super and end hooks after, matching the order used in onCreate, onCreateView and
        // onResume.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance()
                .fragmentSessionStarted(getClass().getName(), "com.calbedor.bj.zxs.fragment.SpeakControlsFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.calbedor.bj.zxs.fragment.SpeakControlsFragment");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }
}
