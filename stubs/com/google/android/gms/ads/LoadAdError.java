// Stand-in for Google Mobile Ads' LoadAdError (its ads come from Google's ad servers, out of reach
// here).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    /** The code of a request that can't be served, as for an empty ad unit id. */
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
