// Stand-in for Google Mobile Ads' AdSize (its ads come from Google's ad servers, out of reach
// here).
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize();
}
