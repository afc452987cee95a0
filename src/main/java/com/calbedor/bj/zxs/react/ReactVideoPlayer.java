/*
 * Wraps a JZVideoPlayerStandard as the React Native native view "ReactVideoPlayer" and maps JS
 * props onto it. The title and showBarrage props only store values in fields, while applying
 * videoUrl calls setUp with the title stored at that moment and attaches the click listeners.
 * Those listeners read and change isBarrageShow and isDefaultShow, which belong to the manager and
 * so are shared by every player it creates. Each barrage toggle reports the new state to JS
 * through RNModules.sendMsgToRn.
 */
package com.calbedor.bj.zxs.react;

import androidx.annotation.Nullable;
import android.view.View;

import cn.jzvd.JZVideoPlayerStandard;
import cn.jzvd.R;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.Map;

public class ReactVideoPlayer extends SimpleViewManager<JZVideoPlayerStandard> {
    private static final String EVENT_BARRAGE_CLICK = "onBarrageBtnClick";
    private static final String EVENT_FINISH = "onBackClick";
    /**
     * Read only when videoUrl is applied, so a title that arrives after videoUrl does not reach
     * setUp.
     */
    private String title = "";
    private ThemedReactContext mContext;
    private static final String HANDLE_METHOD_NAME = "handleTask";

    private static final int HANDLE_METHOD_ID = 1;
    private boolean isBarrageShow = false;
    private boolean isDefaultShow = true;

    @Override
    protected JZVideoPlayerStandard createViewInstance(ThemedReactContext themedReactContext) {
        mContext = themedReactContext;
        return new JZVideoPlayerStandard(themedReactContext);
    }

    @ReactProp(name = "videoUrl")
    public void setData(final JZVideoPlayerStandard videoPlayer, String videoUrl) {
        videoPlayer.setType(2);
        videoPlayer.setUp(videoUrl, 0, title);
        videoPlayer.mBarrageBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The icon is picked from the state before the flip: with isBarrageShow false,
                // dan_01 is shown, the flag becomes true and true is sent to JS.
                if(isBarrageShow){
                    videoPlayer.mBarrageBtn.setImageResource(R.drawable.dan_02);
                }else{
                    videoPlayer.mBarrageBtn.setImageResource(R.drawable.dan_01);
                }
                isBarrageShow = ! isBarrageShow;
                RNModules.sendMsgToRn(RNModules.EVENT_BARRAGE_CLICK, isBarrageShow);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        videoPlayer.startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // On a start tap while isDefaultShow is true and the barrage is off, the barrage
                // click runs, so the flag turns true and the event is sent. In every other case
                // only the dan_01 icon is set.
                if (isDefaultShow && !isBarrageShow) {
                    videoPlayer.mBarrageBtn.performClick();
                }else{
                    videoPlayer.mBarrageBtn.setImageResource(R.drawable.dan_01);
                }
                // Clearing this limits the automatic barrage toggle to the first start tap, unless
                // showBarrage sets it to true again.
                isDefaultShow = false;
                videoPlayer.pauseButton.performClick();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @ReactProp(name = "showBarrage")
    public void showBarrage(final JZVideoPlayerStandard videoPlayer, boolean isShow) {
        // Takes effect only on a later start tap, since this value is read in the start button
        // listener.
        this.isDefaultShow = isShow;
    }

    @ReactProp(name = "title")
    public void setTitle(final JZVideoPlayerStandard videoPlayer, String title) {
        this.title = title;
    }

    @Override
    public Map getExportedCustomDirectEventTypeConstants() {
        //这里注册了事件，事件的名字为 onBarrageBtnClick, registrationName 后是 JS 端接收该事件的属性名
        return MapBuilder.of(
                EVENT_BARRAGE_CLICK,
                MapBuilder.of("registrationName", EVENT_BARRAGE_CLICK)
        );
    }

    @Override
    public void receiveCommand(JZVideoPlayerStandard root, int commandId,
                               @Nullable ReadableArray args) {
    }

    @Nullable
    @Override
    public Map<String, Integer> getCommandsMap() {
        // Lets JS send commands by the name handleTask, which arrives here as command id 1.
        return MapBuilder.of(HANDLE_METHOD_NAME, HANDLE_METHOD_ID);
    }

    @Override
    public String getName() {
        return "ReactVideoPlayer";
    }
}
