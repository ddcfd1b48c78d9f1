// Stand-in for androidx.appcompat.widget.Toolbar: a plain View with the member DownloadTask(14) posts.
package androidx.appcompat.widget;

import android.content.Context;
import android.view.View;

public class Toolbar extends View {
    public Toolbar(Context context) {
        super(context);
    }

    // The app sets no toolbar menu, so there is nothing to refresh.
    public void u() {
    }
}
