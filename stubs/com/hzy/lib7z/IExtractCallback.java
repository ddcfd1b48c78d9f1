// Stand-in for lib7z's extraction callback interface.
package com.hzy.lib7z;

public interface IExtractCallback {
    void onStart();

    void onGetFileNum(int count);

    void onProgress(String name, long size);

    void onError(int code, String message);

    void onSucceed();
}
