/*
 * When a check box is clicked, copies its checked state into one AssetConfig flag chosen by mode.
 */
package ads;

import android.view.View;
import android.widget.CheckBox;

public final class CheckBoxClickListener implements View.OnClickListener {
    public final int mode;
    public final CheckBox checkBox;

    public CheckBoxClickListener(CheckBox checkBox, int mode) {
        this.mode = mode;
        this.checkBox = checkBox;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 sets optionEnabled and mode 1 sets soundEnabled; any other value, such as 2 or
        // -1, sets speechEnabled.
        switch (mode) {
            case 0:
                AssetConfig.optionEnabled = checkBox.isChecked();
                break;

            case 1:
                AssetConfig.soundEnabled = checkBox.isChecked();
                break;

            default:
                AssetConfig.speechEnabled = checkBox.isChecked();
                break;
        }
    }
}
