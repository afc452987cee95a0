package com.cydarex.playsdk;

import android.view.Surface;

import java.io.IOException;

/**
 * The player for SurfaceTexture rendering: it wraps another player and hands every call on, and
 * reports itself (the wrapper) to the listeners, as the views hold the wrapper.
 */
public class TextureMediaPlayer implements IMediaPlayer {
    private final IMediaPlayer backend;

    public TextureMediaPlayer(IMediaPlayer backend) {
        this.backend = backend;
    }

    public IMediaPlayer getInternalMediaPlayer() {
        return backend;
    }

    @Override
    public void setDataSource(String path) throws IOException {
        backend.setDataSource(path);
    }

    @Override
    public void setAudioStreamType(int streamType) {
        backend.setAudioStreamType(streamType);
    }

    @Override
    public void setScreenOnWhilePlaying(boolean screenOn) {
        backend.setScreenOnWhilePlaying(screenOn);
    }

    @Override
    public void prepareAsync() throws IllegalStateException {
        backend.prepareAsync();
    }

    @Override
    public void start() throws IllegalStateException {
        backend.start();
    }

    @Override
    public void pause() throws IllegalStateException {
        backend.pause();
    }

    @Override
    public void stop() throws IllegalStateException {
        backend.stop();
    }

    @Override
    public boolean isPlaying() {
        return backend.isPlaying();
    }

    @Override
    public void seekTo(long msec) throws IllegalStateException {
        backend.seekTo(msec);
    }

    @Override
    public long getCurrentPosition() {
        return backend.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return backend.getDuration();
    }

    @Override
    public int getVideoWidth() {
        return backend.getVideoWidth();
    }

    @Override
    public int getVideoHeight() {
        return backend.getVideoHeight();
    }

    @Override
    public int getVideoSarNum() {
        return backend.getVideoSarNum();
    }

    @Override
    public int getVideoSarDen() {
        return backend.getVideoSarDen();
    }

    @Override
    public void setSurface(Surface surface) {
        backend.setSurface(surface);
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        backend.setVolume(leftVolume, rightVolume);
    }

    @Override
    public void reset() {
        backend.reset();
    }

    @Override
    public void release() {
        backend.release();
    }

    @Override
    public void setOnPreparedListener(final OnPreparedListener listener) {
        backend.setOnPreparedListener(listener == null ? null : mp -> listener.onPrepared(this));
    }

    @Override
    public void setOnCompletionListener(final OnCompletionListener listener) {
        backend.setOnCompletionListener(listener == null ? null : mp -> listener.onCompletion(this));
    }

    @Override
    public void setOnBufferingUpdateListener(final OnBufferingUpdateListener listener) {
        backend.setOnBufferingUpdateListener(listener == null ? null : (mp, percent) -> listener.onBufferingUpdate(this, percent));
    }

    @Override
    public void setOnSeekCompleteListener(final OnSeekCompleteListener listener) {
        backend.setOnSeekCompleteListener(listener == null ? null : mp -> listener.onSeekComplete(this));
    }

    @Override
    public void setOnVideoSizeChangedListener(final OnVideoSizeChangedListener listener) {
        backend.setOnVideoSizeChangedListener(listener == null ? null
                : (mp, width, height, sarNum, sarDen) -> listener.onVideoSizeChanged(this, width, height, sarNum, sarDen));
    }

    @Override
    public void setOnErrorListener(final OnErrorListener listener) {
        backend.setOnErrorListener(listener == null ? null : (mp, what, extra) -> listener.onError(this, what, extra));
    }

    @Override
    public void setOnInfoListener(final OnInfoListener listener) {
        backend.setOnInfoListener(listener == null ? null : (mp, what, extra) -> listener.onInfo(this, what, extra));
    }
}
