/*
 * Wraps one static AdMob banner view and places it in the activity's layout. initBannerAd creates
 * the view and attaches a listener, loadBannerAd sets the ad unit and requests an ad, and
 * showBannerAd adds the view to the content layout at the top or bottom. All state is static and
 * shared: the activity read at class load, the single AdView and the isAdLoaded flag. initBannerAd
 * must run first, because loadBannerAd and showBannerAd use the view without a null check.
 */
package org.cocos2dx.cpp;

import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class AdmobBannerAndroid {
	
	private static final String TAG = AdmobBannerAndroid.class.getSimpleName();
	/**
	 * Read once when the class is initialized and never refreshed in this class, so every later
	 * call uses that activity.
	 */
	private static AppActivity sActivity = AppActivity.getsActivity();
	private static AdView mAdView = null;
	/**
	 * showBannerAd does nothing until this is true; this class only reads it.
	 */
	public static boolean isAdLoaded = false;
	
	static AdView getAdView() {
		return mAdView;
	}
	
	static AppActivity getActivity() {
		return sActivity;
	}
	
	public static void initBannerAd() {
		
		// The view is created and sized on the caller's thread, and only the listener hookup is
		// posted to the UI thread, which reads the view back through getAdView.
		mAdView = new AdView(sActivity);
		mAdView.setAdSize(AdSize.BANNER);
		
		sActivity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				AdView adView = getAdView();
				
				adView.setAdListener(new AdmobBannerListener());
			}
		});
	}
	
	public static boolean isBannerAdsAvailable() {
		// Both conditions are needed: a created view alone does not count until isAdLoaded is set.
		if (mAdView != null && isAdLoaded) {
			return true;
		}

		return false;
	}

	public static void loadBannerAd(final String adUnitId) {
		Log.v(TAG, "Banner loadBannerAd: " + adUnitId);

		sActivity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				
				AdView adView = getAdView();
				adView.setAdUnitId(adUnitId);
				
				AdRequest.Builder builder = new AdRequest.Builder();
				// A default request with no extra options; the result reaches the listener
				// attached in initBannerAd.
				adView.loadAd(builder.build());
			}
		});
	}
	
	public static void removeBannerAd() {
		sActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AdView adView = getAdView();
				// These null checks let removeBannerAd run harmlessly before init or when the
				// banner is not attached.
				if (adView != null) {
					if (adView.getParent() != null) {
						((ViewGroup) adView.getParent()).removeView(adView);
					}
				}
			}
		});
	}
	
	public static void showBannerAd(int alignment) {
		if (isBannerAdsAvailable() == false) {
			return;
		}

		// 0 = top, 1 = bottom
		
		sActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				
				// Called from the UI thread, runOnUiThread runs the removal at once, so the view
				// has no parent before addView below, which would otherwise throw for a view that
				// already has one.
				removeBannerAd();
				
				AppActivity activity = getActivity();
				AdView adView = getAdView();
				
				ViewGroup content = activity.findViewById(android.R.id.content);
				
				FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
				// Top is the default, so an alignment other than 0 or 1 also puts the banner at
				// the top; for example alignment 1 gives BOTTOM | CENTER_HORIZONTAL.
				params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
				
				if (alignment == 0) {				
					// top
					params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
				} else if (alignment == 1) {
					// bottom
					params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
				}
				
				adView.setLayoutParams(params);

				// The banner is added over the existing content, full width and as tall as its own
				// content.
				content.addView(adView);
			}
		});
	}
}
