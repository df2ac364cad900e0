// Stand-in for Google Mobile Ads' AdRequest (its ads come from Google's ad servers, out of reach
// here): a request carries nothing.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
