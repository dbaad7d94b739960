// Stand-in for the SocialSDK library: a third-party sign-in result (type 1 failed, 2 cancelled).
package com.elbbbird.android.socialsdk.otto;

public class AuthBusEvent {
    public static final int TYPE_FAILURE = 1;
    public static final int TYPE_CANCEL = 2;

    private final int type;
    private final int platform;
    private final Exception exception;

    public AuthBusEvent(int type, int platform, Exception exception) {
        this.type = type;
        this.platform = platform;
        this.exception = exception;
    }

    public int getType() {
        return type;
    }

    public int getPlatform() {
        return platform;
    }

    public Exception getException() {
        return exception;
    }
}
