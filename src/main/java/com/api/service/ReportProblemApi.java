package com.api.service;

import android.content.Context;

import com.api.HttpCallback;
import com.api.entity.ReportTypeEntity;

import java.util.List;

/**
 * ReportProblemApi
 * @Description:问题上报接口类
 */
public class ReportProblemApi extends BaseApi {
    public ReportProblemApi(Context mContext) {
        super(mContext);
    }

    /**
     * 问题举报
     * @param docId 文章ID
     * @param contentId 内容Id
     * @param storyId 故事Id
     * @param reason 原因ID
     * @param callback 回调
     */
    public void submitReport(String docId, String contentId, String storyId, String reason, HttpCallback<String> callback) {
        // The service takes contentId before docId, the reverse of this method's parameter order.
        // storyId and reason pass through unchanged.
        request(apiService.reportProblem(contentId, docId, storyId, reason), callback);
    }

    /**
     * 获取举报原因类型
     * @param callback 回调
     */
    public void getReportTypes(HttpCallback<List<ReportTypeEntity>> callback) {
        // Takes no arguments. The list of report types goes straight to callback.
        request(apiService.getReportTypes(), callback);
    }
}
