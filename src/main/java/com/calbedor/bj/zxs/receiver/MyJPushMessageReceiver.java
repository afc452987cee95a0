/*
 * Handles the results of push tag operations, which are told apart by their sequence numbers.
 * Sequence 105 stores the returned tag set. Sequence 1001 follows a set-tags request, cleaning
 * tags on failure and adding three fixed custom tags on success. Sequence 1000 follows the
 * custom-tag addition and retries it once. Two static flags carry the retry state from one
 * callback to the next, and every result is then broadcast as a SetJPushTagsEvent.
 */
package com.calbedor.bj.zxs.receiver;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.event.SetJPushTagsEvent;
import com.calbedor.bj.zxs.utils.UserConfigurationUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * 标签操作结果回调
 */
public class MyJPushMessageReceiver extends JPushMessageReceiver{

    /**
     * True while a clean issued after a failed 1001 operation is outstanding; static so the state
     * persists across callbacks in the process.
     */
    private static boolean cleaningTags = false;

    /**
     * True once a failed 1000 addition has been retried, which blocks a second retry.
     */
    private static boolean addTagsRetried = false;

    @Override
    public void onTagOperatorResult(Context context, JPushMessage result) {
        
        if(result.getSequence() == 105){
            // 保存此用户自定义标签
            if(result.getErrorCode() == 0){
                Set<String> tags = result.getTags();
                ArrayList<String> tagList = new ArrayList<>(tags);
                // The full tag set from a successful query is persisted as a list under
                // "all_jpush_tags".
                UserConfigurationUtils.putStringList(AppApplication.getInstance(), "all_jpush_tags", tagList);
            }
        }else if(result.getSequence() == 1001){
            // 设置用户标签失败，清除标签
            if(result.getErrorCode() != 0){
                // cleanTags reuses sequence 1001. A successful clean therefore re-enters this
                // branch and adds the custom tags; a failed clean is reissued once, not again.
                cleaningTags = !cleaningTags;
                // Trace: a failure with the flag false sets it true and issues the clean. If that
                // clean also fails, the flag flips back to false and no further clean is issued.
                if(cleaningTags){
                    JPushInterface.cleanTags(context, 1001);
                }
            }else{
                // Reset so that a later failure starts a new clean attempt.
                cleaningTags = false;
                // 设置标签成功，添加自定义标签
                Set<String> customTags = new HashSet<>();
                // 图片通知
                customTags.add("image_notification");
                // 直播预约提醒
                customTags.add("live_date");
                // 兑吧页面设置
                customTags.add("duiba");
                // Sequence 1000 routes the result of this addition to the retry branch below.
                JPushInterface.addTags(context, 1000, customTags);
            }
        }else if(result.getSequence() == 1000){
            // 自定义标签增加失败，再次新增
            if(result.getErrorCode() != 0 && !addTagsRetried){
                addTagsRetried = true;
                // The retry reuses sequence 1000; it is issued once after a failure.
                Set<String> customTags = new HashSet<>();
                // 图片通知
                customTags.add("image_notification");
                // 直播预约提醒
                customTags.add("live_date");
                // 兑吧页面设置
                customTags.add("duiba");
                // 再次更新自定义标签
                JPushInterface.addTags(context, 1000, customTags);
            }else{
                // A success or a second failure clears the flag, so a later failure gets one retry
                // again.
                addTagsRetried = false;
            }
        }
        // 通知标签操作结果
        EventBus.getDefault().post(new SetJPushTagsEvent(result));
        super.onTagOperatorResult(context, result);
    }
    
}
