// Stand-in for the SocialSDK library: the one otto Bus that share results are posted on.
package com.elbbbird.android.socialsdk.otto;

import com.squareup.otto.Bus;

public final class BusProvider {
    private static final Bus BUS = new Bus();

    private BusProvider() {
    }

    public static Bus getInstance() {
        return BUS;
    }
}
