// Stand-in for JieCaoVideoPlayer (fm.jiecao.jcvideoplayer_lib) (JCVideoPlayerStandard), which no registry serves: the player with
// a thin progress line at the bottom, a replay button after the end, and a completion listener.
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ProgressBar;
import android.widget.TextView;

public class JCVideoPlayerStandard extends JCVideoPlayer {

    public interface OnCompleteListener {
        void complete();
    }

    public ProgressBar bottomProgressBar;
    public TextView restart_and_share;
    private OnCompleteListener completeListener;

    public JCVideoPlayerStandard(Context context) {
        this(context, null);
    }

    public JCVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
        bottomProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        bottomProgressBar.setMax(100);
        addView(bottomProgressBar, new LayoutParams(LayoutParams.MATCH_PARENT,
                (int) (2 * getResources().getDisplayMetrics().density), Gravity.BOTTOM));
        restart_and_share = new TextView(context);
        restart_and_share.setText("重播");
        restart_and_share.setTextColor(Color.WHITE);
        restart_and_share.setVisibility(GONE);
        restart_and_share.setOnClickListener(v -> {
            restart_and_share.setVisibility(GONE);
            startButton.setVisibility(VISIBLE);
            prepareVideo();
        });
        addView(restart_and_share, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setonCompleteListener(OnCompleteListener listener) {
        completeListener = listener;
    }

    @Override
    void onProgress(int percent) {
        super.onProgress(percent);
        bottomProgressBar.setProgress(percent);
    }

    @Override
    public void onCompletion() {
        super.onCompletion();
        if (completeListener != null) {
            completeListener.complete();
        }
    }
}
