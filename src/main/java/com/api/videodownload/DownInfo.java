/*
 * Plain state holder for one download: the source url, the total and already-read byte counts, a
 * numeric state, the local save path, the attached service and listener, and whether resuming by
 * range is allowed. DownObserver reads the listener from it when built or refreshed, and writes
 * lengths and state into it as progress, errors and completion arrive. The state is stored as an
 * int and converted to and from DownloadState by the overloaded setter and getDownloadState.
 */
package com.api.videodownload;

public class DownInfo {

    /**
     * 下载的id
     */
    private String url;

    /**
     * 需要下载文件的总长度
     */
    private long countLength;

    /**
     * 已经下载文件的长度
     */
    private long readLength;

    /**
     * 当前的下载状态
     */
    private int state;

    /**
     * 保存文件的本地地址
     */
    private String savePath;

    /**
     * 下载服务
     */
    private DownloadService downloadService;

    /**
     * 监听
     */
    private DownloadListener downloadListener;

    private boolean supportRange;//下载是否支持断点续传 如果不操作默认false不支持

    /**
     * Takes every stored value except the service and listener, which are attached afterwards
     * through their setters.
     */
    public DownInfo(String url, long countLength, long readLength, int state, String savePath, boolean supporRange) {
        this.url = url;
        this.countLength = countLength;
        this.readLength = readLength;
        this.state = state;
        this.savePath = savePath;
        this.supportRange = supporRange;
    }

    public DownInfo() {
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getCountLength() {
        return countLength;
    }

    public void setCountLength(long countLength) {
        this.countLength = countLength;
    }

    public long getReadLength() {
        return readLength;
    }

    public void setReadLength(long readLength) {
        this.readLength = readLength;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Stores whatever number the enum reports, so getState returns that number from then on.
     */
    public void setState(DownloadState downloadState) {
        this.setState(downloadState.getState());
    }

    /**
     * Maps 0 to 4 onto START, DOWNLOADING, PAUSE, STOP and ERROR in that order; any other number,
     * negatives included, yields FINISH, so the result is never null.
     */
    public DownloadState getDownloadState() {
        DownloadState downloadState = null;
        switch (this.getState()) {
            case 0:
                downloadState = DownloadState.START;
                break;
            case 1:
                downloadState = DownloadState.DOWNLOADING;
                break;
            case 2:
                downloadState = DownloadState.PAUSE;
                break;
            case 3:
                downloadState = DownloadState.STOP;
                break;
            case 4:
                downloadState = DownloadState.ERROR;
                break;
            default:
                downloadState = DownloadState.FINISH;
                break;
        }
        return downloadState;
    }

    public String getSavePath() {
        return savePath;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    /***************** 下载的服务 *************/
    public DownloadService getDownloadService() {
        return downloadService;
    }

    public void setDownloadService(DownloadService downloadService) {
        this.downloadService = downloadService;
    }

    /***************** 下载的监听 *************/
    public DownloadListener getDownloadListener() {
        return downloadListener;
    }

    public void setDownloadListener(DownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }


    public void setSupportRange(boolean supportRange) {
        this.supportRange = supportRange;
    }

    /**
     * 下载是否支持断点续传
     */
    public boolean isSupportRange() {
        return supportRange;
    }
    /**
     * 下载是否支持断点续传
     */
    public boolean isRangeSupported() {
        // Returns the same flag as isSupportRange, which is the one DownObserver checks before
        // posting progress.
        return supportRange;
    }
}
