// Stand-in for the SocialSDK library: a share result (type 0 success, 1 failed, 2 cancelled).
package com.elbbbird.android.socialsdk.otto;

public class ShareBusEvent {
    public static final int TYPE_SUCCESS = 0;
    public static final int TYPE_FAILURE = 1;
    public static final int TYPE_CANCEL = 2;

    private final int type;
    private final int platform;
    private int id;
    private Exception exception;

    public ShareBusEvent(int type, int platform) {
        this.type = type;
        this.platform = platform;
    }

    public ShareBusEvent(int type, int platform, int id) {
        this(type, platform);
        this.id = id;
    }

    public ShareBusEvent(int type, int platform, Exception exception) {
        this(type, platform);
        this.exception = exception;
    }

    public int getType() {
        return type;
    }

    public int getPlatform() {
        return platform;
    }

    public int getId() {
        return id;
    }

    public Exception getException() {
        return exception;
    }
}
