/*
 * Receives 7z extraction events for one pack and reports them through static fields of
 * AssetConfig. These cover an error message, a running byte count and, on success, a finish call
 * followed by a delayed hand-off to TaskRunnable kind 2.
 */
package ads;

import android.os.Handler;
import android.os.Looper;

import com.hzy.lib7z.IExtractCallback;

public final class UnzipCallback implements IExtractCallback
{
    public final String path;
    public final String pack;

    public UnzipCallback(String zippedPath, String pack) {
        path = zippedPath;
        this.pack = pack;
    }

    @Override
    public final void onError(int i, String s)
    {
        // Each error replaces any earlier message.
        AssetConfig.unzipError = "Unzip error: " + s;
    }

    @Override
    public final void onGetFileNum(int i)
    {
    }

    @Override
    public final void onProgress(String s, long l)
    {
        if (l > 0L)
        {
            // The total is shared and only grows; zero or negative progress values are ignored.
            AssetConfig.unzippedBytes = AssetConfig.unzippedBytes + l;
        }
    }

    @Override
    public final void onStart()
    {
    }

    @Override
    public final void onSucceed()
    {
        // The follow-up task runs on the main thread 2 seconds later and hands the pack to the
        // downloader.
        AssetConfig.finishUnzip(path);
        (new Handler(Looper.getMainLooper())).postDelayed(new TaskRunnable(pack, 2), 2000L);
    }
}
