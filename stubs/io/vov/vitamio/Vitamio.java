// Stand-in for Vitamio (io.vov.vitamio) (Vitamio), which no registry serves: Vitamio's own codecs are native
// code; here Android's player does the playing, so there is nothing to set up.
package io.vov.vitamio;

import android.content.Context;

public final class Vitamio {

    private Vitamio() {
    }

    /** Whether the player is ready to use: Android's built-in player always is. */
    public static boolean isInitialized(Context context) {
        return true;
    }
}
