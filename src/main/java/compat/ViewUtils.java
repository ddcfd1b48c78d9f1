/*
 * Passes through View.getLayoutDirection, giving the view's resolved layout direction.
 */
package compat;

import android.view.View;

public final class ViewUtils {

    public static int getLayoutDirection(View view) {
        return view.getLayoutDirection();
    }
}
