// Stand-in for Anko (org.jetbrains.anko CustomLayoutPropertiesKt), which no registry serves: layout
// margin helpers, in the one form the Kotlin code calls them (as static methods of this class).
package org.jetbrains.anko;

import android.view.ViewGroup;

public final class CustomLayoutPropertiesKt {

    private CustomLayoutPropertiesKt() {
    }

    /** Sets the left and right margins. */
    public static void setHorizontalMargin(ViewGroup.MarginLayoutParams params, int margin) {
        params.leftMargin = margin;
        params.rightMargin = margin;
    }
}
