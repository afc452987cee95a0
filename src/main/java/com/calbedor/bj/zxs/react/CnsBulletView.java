/*
 * Binds a React Native view named "CnsBulletView" to a NotouchListview and drives a BarrageControl
 * for each view instance. The JS prop "dataSouce" arrives as a JSON array; it is parsed on the
 * calling thread, and the list is then built on the UI queue thread. Each view keeps its own
 * control in a map. A new data set replaces that view's old control, and dropping the view stops
 * and removes it.
 */
package com.calbedor.bj.zxs.react;

import com.api.entity.ChatRoomListEntity;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.calbedor.bj.zxs.view.BarrageControl;
import com.calbedor.bj.zxs.view.NotouchListview;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 组件实现类
 */
@NBSInstrumented
@SuppressWarnings({"ElifCanBeReplaced", "ConstantConditions"})
public class CnsBulletView extends SimpleViewManager<NotouchListview> {
    // Most recently created control across all views; it is cleared on drop only when it belongs
    // to the dropped view.
    private BarrageControl barrageControl;
    // One control per live view, so a view's old barrage can be reset and stopped before it is
    // replaced or dropped.
    private final Map<NotouchListview, BarrageControl> mControls = new HashMap<>();
    private ThemedReactContext mContext;

    private ArrayList<ChatRoomListEntity> mBarrageData;

    @Override
    protected NotouchListview createViewInstance(ThemedReactContext themedReactContext) {
        // Stored so that setData can post work to the UI queue thread; it holds the context of the
        // last view created.
        mContext = themedReactContext;
        return new NotouchListview(themedReactContext);
    }

    @SuppressWarnings({"CheckResult", "SingleStatementInBlock"})
    @ReactProp(name = "dataSouce")
    public void setData(final NotouchListview listview,String string) {
        Gson gson = new Gson();              //创建 Gson.
        Type type = new TypeToken<List<ChatRoomListEntity>>() {}.getType(); //指定类型
        // Gson returns null for a null or empty string, which the size check inside the runnable
        // guards against.
        final ArrayList<ChatRoomListEntity> mBarrageData = gson.fromJson(string, type); //转换成 type 类型.

       mContext.runOnUiQueueThread(new Runnable() {
            @Override
            public void run() {
                // Any earlier control for this view is reset and stopped first, so two barrages
                // never run in the same list.
                BarrageControl oldControl = mControls.get(listview);
                if(oldControl != null){
                    oldControl.reset();
                    oldControl.stopBarrage();
                }
                barrageControl  = new BarrageControl(listview.getContext(),listview);
                mControls.put(listview, barrageControl);

                // A control is always created and registered, but it is only started and fed when
                // the parsed list has items.
                if (mBarrageData != null && mBarrageData.size() > 0) {
                    barrageControl.startBarrage();
                    mBarrageData.addAll(mBarrageData);
                    barrageControl.enqueueBatch(mBarrageData);
                }
            }
        });
    }

    @Override
    public void onDropViewInstance(NotouchListview view) {
        super.onDropViewInstance(view);
        // Removing the entry before stopping means a later setData for another view cannot find
        // this control.
        BarrageControl control = mControls.remove(view);
        if (control != null) {
            control.reset();
            control.stopBarrage();
            if (barrageControl == control) {
                barrageControl = null;
            }
        }
    }

    @Override
    public String getName() {
        return "CnsBulletView";
    }
}
