/*
 * Handles JPush tag-operation results by their sequence number. A result with sequence 105 saves
 * its returned tags to user configuration. Sequences 1001 (clean) and 1000 (add) drive a
 * clean-then-add flow, and each step may be reissued. Every result is then posted on EventBus as a
 * SetJPushTagsEvent before the superclass handles it. The two static flags hold the retry state
 * across calls and instances.
 */
package com.calbedor.bj.zxs.receiver;

import android.content.Context;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageService;

import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.event.SetJPushTagsEvent;
import com.calbedor.bj.zxs.utils.UserConfigurationUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * Description：极光推送服务初始化的结果回调，用于本地保存
 */
public class CustomJPushMessageService extends JPushMessageService{
    /**
     * This is set once an add is reissued, and it is cleared by a successful add or by a
     * successful clean.
     */
    private static boolean sAddTagsRetried;
    /**
     * It is toggled by each failed clean. Starting from false, the first failure sets it true and
     * reissues the clean; the second sets it false and does nothing; a third would reissue again.
     */
    private static boolean sCleaningTags;

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        if (jPushMessage.getSequence() == 105) {
            if (jPushMessage.getErrorCode() == 0){
                Set<String> tags = jPushMessage.getTags();
                // The returned set is copied into a list for storage.
                List<String> alljpushTags=new ArrayList<>(tags);
                UserConfigurationUtils.putStringList(AppApplication.getContext(),"all_jpush_tags",alljpushTags);
            }
        }else if(jPushMessage.getSequence() == 1001){
            // Sequence 1001 matches the cleanTags call here: a failed clean is reissued once with
            // the same sequence, a failed reissue is not repeated, and success then adds the fixed
            // tags as sequence 1000.
            if (jPushMessage.getErrorCode() != 0){
                sCleaningTags = !sCleaningTags;
                if (sCleaningTags){
                    JPushInterface.cleanTags(context,1001);
                }
            }else {
                sCleaningTags = false;
                //图文直播的ID
                Set<String> tags=new HashSet<>();
                tags.add("image_notification");
                tags.add("live_date");
                //兑吧的
                tags.add("duiba");
                // This is cleared before the add, so the add started by this clean gets its own
                // single retry.
                sAddTagsRetried = false;
                JPushInterface.addTags(context,1000,tags);
            }
        }else if(jPushMessage.getSequence() == 1000){
            // A failed add with sequence 1000 reissues the same add once; another retry is
            // allowed only after a later success or a new clean.
            if (jPushMessage.getErrorCode() == 0){
                sAddTagsRetried = false;
            }else if (!sAddTagsRetried){
                sAddTagsRetried = true;
                //图文直播的ID
                Set<String> tags=new HashSet<>();
                tags.add("image_notification");
                tags.add("live_date");
                //兑吧的
                tags.add("duiba");
                JPushInterface.addTags(context,1000,tags);
            }
        }
        // The event is posted for every sequence, including unrecognized ones and failures, after
        // any reissue has been requested.
        EventBus.getDefault().post(new SetJPushTagsEvent(jPushMessage));
        super.onTagOperatorResult(context, jPushMessage);
    }

    /**
     * This and the overrides below only delegate to the superclass.
     */
    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        super.onCommandResult(context, cmdMessage);
    }

    @Override
    public void onConnected(Context context, boolean b) {
        super.onConnected(context, b);
    }

    @Override
    public void onRegister(Context context, String s) {
        super.onRegister(context, s);
    }
}
