// Stand-in for an androidx.activity internal class whose synthetic accessor DownloadTask(3) calls.
package androidx.activity;

public class g_2 {
    // Nothing of the back-press path runs in this app; the call only has to resolve.
    public static void access$001(g_2 target) {
    }
}
