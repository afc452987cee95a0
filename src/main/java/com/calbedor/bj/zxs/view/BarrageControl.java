/*
 * Feeds chat items into a ListView one at a time. Items wait in pendingItems, and a task on a
 * Handler bound to the constructing thread's Looper moves one into displayedItems every 2 seconds
 * and records it in historyItems. When nothing is pending and at least 5 items have been shown,
 * the task replays the history in order, and it trims the display once it grows large. The adapter
 * is built on displayedItems itself, so each change to that list is followed by
 * notifyDataSetChanged. startBarrage and stopBarrage post and remove the task.
 */
package com.calbedor.bj.zxs.view;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.widget.ListView;

import com.api.entity.ChatRoomListEntity;
import com.calbedor.bj.zxs.adapter.BarrageAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class BarrageControl {
    /**
     * Counts enqueues since the replay last wrapped. Those newest history entries are left out of
     * the current replay cycle.
     */
    int pendingCount = 0;
    /**
     * Index in historyItems of the next item to replay.
     */
    private int nextIndex = 0;

    ListView listView;
    Lock lock;
    Handler handler;
    BarrageAdapter adapter;
    final String tag = "BarrageControl";
    MyRunnable scrollTask;

    //显示队列
    List<ChatRoomListEntity> displayedItems = new ArrayList<>();
    //已滚过队列
    List<ChatRoomListEntity> historyItems = new ArrayList<>();
    //待滚队列
    List<ChatRoomListEntity> pendingItems = new ArrayList<>();




     class MyRunnable implements Runnable{

        @Override
        public void run() {
            Log.d("data", "My-run");
            if (pendingItems.size() > 0) {
                lock.lock();
                // The item is shown and added to history before it leaves pendingItems, all under
                // the lock that the enqueue methods also take.
                displayedItems.add(pendingItems.get(0));
                adapter.notifyDataSetChanged();
                listView.smoothScrollToPosition(displayedItems.size() - 1);
                historyItems.add(pendingItems.get(0));
                pendingItems.remove(0);
                lock.unlock();
            } else if(historyItems.size() >= 5) {
                // At 130 displayed rows, the oldest 30 are dropped, leaving 100. Animation records
                // are cleared and the list jumps to the last row without animating.
                if(displayedItems.size() >= 130){
                    for(int t = 0; t < 30;t++){
                        displayedItems.remove(0);
                        Log.d("data","删除");
                    }
                    adapter.clearAnimationRecords();
                    listView.setSelection(displayedItems.size() - 1);
                }
                // 重复播放已滚过的弹幕
                if ((historyItems.size() - pendingCount) <= nextIndex) {//nextIndex标记下一条应该显示的下标
                    nextIndex = 0;
                    pendingCount = 0;
                }
                    displayedItems.add(historyItems.get(nextIndex));
                    nextIndex += 1;
                    adapter.notifyDataSetChanged();
                    listView.smoothScrollToPosition(displayedItems.size() - 1);
            }
            // Posts itself again on every branch, so the loop runs until stopBarrage removes it.
            handler.postDelayed(scrollTask, 2000);


        }
    };

    public BarrageControl(Context context, ListView listView) {
        this.listView = listView;
        adapter = new BarrageAdapter(context, displayedItems);
        listView.setAdapter(adapter);
        lock = new ReentrantLock();
        scrollTask = new MyRunnable();

        handler = new Handler();


        // Seeds the list with five blank rows before any real content.
        for (int i = 0; i < 5; ++i) {
            ChatRoomListEntity barrage = new ChatRoomListEntity();
            barrage.setContent("");
            displayedItems.add(barrage);
            adapter.notifyDataSetChanged();
        }
        listView.smoothScrollToPosition(displayedItems.size() - 1);
    }


    /**
     * A single-item batch goes through enqueueText, which trims and pads it. Larger batches are
     * appended unchanged under the lock, and an empty list only logs a warning.
     */
    public void enqueueBatch(List<ChatRoomListEntity> content){



        if(content.size() == 1){
            ChatRoomListEntity entity = content.get(0);
            enqueueText(entity.getContent());
        }else if(content.size() == 1){
            ChatRoomListEntity barrage = content.get(0);
            enqueueText(barrage.getContent());
        }else{
            if(content.size() > 0){

                lock.lock();
                pendingItems.addAll(content);

                pendingCount += 1;
                lock.unlock();
            }else {
                Log.w(tag, "content was null");
            }
        }
    }

    //将弹幕加入待滚队列
    public void enqueueText(String content) {
        // Empty text is rejected. A null string throws here, before the lock is taken.
        if (content.isEmpty() || content.length() == 0) {
            Log.w(tag, "content was null");
            return;
        }
        lock.lock();
        // Trims the text, then pads one space on each side, so "  hi " becomes " hi ".
        content = content.trim();

        ChatRoomListEntity barrage = new ChatRoomListEntity();
        barrage.setContent(" " + content + " ");

        pendingItems.add(barrage);
        pendingCount += 1;
        lock.unlock();
    }

    /**
     * Clears all three lists and both counters under the lock, then seeds five blank rows again.
     * It leaves the scroll task running.
     */
    public void reset() {
        lock.lock();
        displayedItems.clear();
        historyItems.clear();
        pendingItems.clear();

        pendingCount = 0;
        nextIndex = 0;
        adapter.clearAnimationRecords();

        for (int i = 0; i < 5; ++i) {
            ChatRoomListEntity barrage = new ChatRoomListEntity();
            barrage.setContent("");
            displayedItems.add(barrage);
        }
        adapter.notifyDataSetChanged();
        listView.setSelection(displayedItems.size() - 1);
        lock.unlock();
    }
    public void stopBarrage(){
        // Removes every pending post of the task.
        handler.removeCallbacks(scrollTask);
    }

    public void startBarrage(){
        // Each call posts the task once more. Pair it with stopBarrage so only one loop runs.
        handler.post(scrollTask);
    }

    public void refreshAdapter(){
        adapter.hideBarrage();
        adapter.notifyDataSetChanged();
    }


}
