/*
 * Click handler for the exit dialog. It refreshes the kernel and calls systemExit when exitOnClose
 * is false. It then shows the like_game toast and schedules StartupTask mode 0.
 */
package ads;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import axblare.torcsgreat.MyKernel;
import axblare.torcsgreat.R;

public final class ExitDialogListener implements DialogInterface.OnClickListener {
    public final MyKernel kernel;
    public final boolean exitOnClose;

    public ExitDialogListener(MyKernel kernel, boolean exitOnClose) {
        this.kernel = kernel;
        this.exitOnClose = exitOnClose;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        AssetConfig.refreshKernel(this.kernel);
        if (!this.exitOnClose) {
            MyKernel.systemExit();
        }
        this.kernel.showToastString(AssetConfig.resources.getString(R.string.like_game), Toast.LENGTH_SHORT);
        // The handler uses the main looper, so the task runs on the UI thread after 6000 ms,
        // whatever thread clicked.
        new Handler(Looper.getMainLooper()).postDelayed(new StartupTask(0), 6000);
    }
}
