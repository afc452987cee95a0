/*
 * Speech recognition callbacks for start, final result and partial result text.
 */
package com.calbedor.bj.zxs.listener;

public interface SpeakRecognizerCallback {

        void onRecognizeStart();//开始识别回调

        void onRecognizeResult(String result);

        void onPartialResult(String m);
}
