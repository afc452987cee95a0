/*
 * Event posted from MyDownloadService.taskEnd, carrying the finished task's URL as taskId and the
 * okdownload EndCause that says how it ended.
 */
package com.calbedor.bj.zxs.event;

import com.liulishuo.okdownload.core.cause.EndCause;
import com.calbedor.bj.zxs.base.BaseEvent;

public class UpdataDownloadStatus extends BaseEvent {
    private EndCause cause;
    private String taskId;

    public UpdataDownloadStatus(String taskId,EndCause cause) {
        this.cause = cause;
        this.taskId = taskId;
    }

    public EndCause getCause() {
        return this.cause;
    }
    public String getTaskId() {
        return this.taskId;
    }
}
