/*
 * When a radio group's selection changes, stores the index of the checked child in AssetConfig.
 * Mode 0 stores it as the camera view and also passes it to MyKernel; any other mode stores it as
 * selectedIndex.
 */
package ads;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import axblare.torcsgreat.MyKernel;

public final class RadioChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final int mode;
    public final RadioGroup group;

    public RadioChangeListener(RadioGroup group, int mode) {
        this.mode = mode;
        this.group = group;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (mode) {
            case 0:
                // Uses the child's position, not checkedId, so the stored value follows the order
                // of the buttons in the group. Every child must be a RadioButton, or the cast
                // throws.
                for (int i = 0; i < this.group.getChildCount(); i++) {
                    RadioButton button = (RadioButton) this.group.getChildAt(i);
                    if (button.isChecked()) {
                        AssetConfig.cameraView = i;
                        break;
                    }
                }

                // If no button is checked, the loop sets nothing and the previous cameraView is
                // sent again.
                MyKernel.setCameraView(AssetConfig.cameraView);
                break;

            default:
                for (int i = 0; i < this.group.getChildCount(); i++) {
                    RadioButton button = (RadioButton) this.group.getChildAt(i);
                    if (button.isChecked()) {
                        // If nothing is checked, selectedIndex keeps its earlier value.
                        AssetConfig.selectedIndex = i;
                        break;
                    }
                }
                break;
        }
    }
}
