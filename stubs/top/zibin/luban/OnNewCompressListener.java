// Stand-in for Luban (top.zibin.luban) (OnNewCompressListener), which no registry serves: told when the
// compression starts and how each picture came out.
package top.zibin.luban;

import java.io.File;

public interface OnNewCompressListener {

    void onStart();

    void onSuccess(String source, File compressFile);

    void onError(String source, Throwable e);
}
