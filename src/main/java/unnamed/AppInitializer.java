package unnamed;

import android.content.Context;

/**
 * Starts the outside SDKs that may only start once the user has agreed to the agreement and the
 * privacy policy (ad network, statistics). Stand-in (README "Stand-ins"): those SDKs are the
 * stand-ins in stubs/, which need no start, so nothing is set up here.
 */
public class AppInitializer {

    public static void init(Context context) {
    }
}
