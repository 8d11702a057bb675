// Stand-in for LoadAdError of the Google Mobile Ads SDK (com.google.android.gms:play-services-ads),
// which the registry does not serve in a usable version: why no ad was loaded.
package com.google.android.gms.ads;

public final class LoadAdError {

    /** The request was fine, but there is no ad to show for it. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private final int code;
    private final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    static LoadAdError noFill() {
        return new LoadAdError(ERROR_CODE_NO_FILL, "No ad service is available.");
    }

    @Override
    public String toString() {
        return "LoadAdError(" + code + ", " + message + ")";
    }
}
