/*
 * Holds what a file upload returns: the file size, the file URL, an original video URL and a
 * transcode job id, all kept as strings.
 */
package com.api.entity;

public class XmFileUploadResult {

    /**
     * This is a string, not a number, so callers that need arithmetic on it must parse it
     * themselves.
     */
    private String fileSize;

    private String fileUrl;

    private String originalVideoUrl;

    private String transcodeJobId;

    public String getFileSize() {
        return fileSize;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getOriginalVideoUrl() {
        return originalVideoUrl;
    }

    public String getTranscodeJobId() {
        return transcodeJobId;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setOriginalVideoUrl(String originalVideoUrl) {
        this.originalVideoUrl = originalVideoUrl;
    }

    public void setTranscodeJobId(String transcodeJobId) {
        this.transcodeJobId = transcodeJobId;
    }
}
