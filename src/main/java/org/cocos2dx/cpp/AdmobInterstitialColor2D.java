/*
 * Manages one AdMob interstitial for the slot "Interstitial_Color2D" and reports its lifecycle to
 * native code. loadInterstitialColor2DAd posts InterstitialAd.load to the UI thread, and its
 * callback either stores the loaded ad in a volatile static field or clears it, then calls the
 * matching native method with the slot name. showInterstitialColor2DAd, also run on the UI thread,
 * checks that field, attaches full-screen callbacks and shows the ad. Dismissal, a failed show or
 * an exception from show each clear the field and fire the closed callback, so each loaded ad is
 * shown at most once and must be loaded again.
 */
package org.cocos2dx.cpp;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class AdmobInterstitialColor2D {
	private static final String TAG = AdmobInterstitialColor2D.class.getSimpleName();
	private static final String interstitialColor2DAdName = "Interstitial_Color2D";
	/**
	 * Refreshed from AppActivity by init, the availability check and show, so posted UI work uses
	 * the most recent activity.
	 */
	private static AppActivity sActivity = AppActivity.getsActivity();
	/**
	 * Set by init; the load path builds its own fresh AdRequest.Builder instead.
	 */
	static AdRequest.Builder builder;

	/**
	 * Volatile because it is written inside UI-thread tasks and read by
	 * isInterstitialColor2DAdsAvailable on whatever thread calls it.
	 */
	private static volatile InterstitialAd mInterstitialAdColor2D = null;

	static InterstitialAd getInterstitialAd() {
		return mInterstitialAdColor2D;
	}

	static void setInterstitialAd(InterstitialAd ad) {
		mInterstitialAdColor2D = ad;
	}

	public static void initInterstitialColor2DAd() {
		Log.v(TAG, "initInterstitialAd");

		// Drops any loaded ad, so availability reads false until the next load succeeds.
		mInterstitialAdColor2D = null;
		sActivity = AppActivity.getsActivity();
		builder = new AdRequest.Builder();
	}

	public static boolean isInterstitialColor2DAdsAvailable() {
		sActivity = AppActivity.getsActivity();
		return mInterstitialAdColor2D != null;
	}

	public static void loadInterstitialColor2DAd(final String adUnitId) {
		Log.v(TAG, "loadInterstitialAd");

		// Posts using the activity from the last refresh, while the load itself takes the current
		// activity from AppActivity.
		sActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				//Create the request
				AdRequest adRequest = new AdRequest.Builder().build();
				InterstitialAd.load(AppActivity.getsActivity(),
						adUnitId, adRequest,
						new InterstitialAdLoadCallback() {
							@Override
							public void onAdLoaded(InterstitialAd interstitialAd) {
								// The mInterstitialAd reference will be null until
								// an ad is loaded.
								super.onAdLoaded(interstitialAd);
								// The ad is stored before native code is told, so a native handler
								// that checks availability at once sees true.
								setInterstitialAd(interstitialAd);
								onFireAdmobInterstitialColor2DAdLoaded(interstitialColor2DAdName);
							}

							@Override
							public void onAdFailedToLoad(LoadAdError loadAdError) {
								// Handle the error
								super.onAdFailedToLoad(loadAdError);
								// A failed load also discards any earlier ad, so availability is
								// false after any failure.
								setInterstitialAd(null);
								onFireAdmobInterstitialColor2DAdFailedToLoad(interstitialColor2DAdName);
							}
						});
			}
		});
	}

	public static void showInterstitialColor2DAd() {
		sActivity = AppActivity.getsActivity();

		sActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {

				// A missing ad only logs and returns; native code gets no callback in this case.
				if (!isInterstitialColor2DAdsAvailable()) {
					Log.d("TAG", "The interstitial wasn't loaded yet.");
					return;
				}

				getInterstitialAd().setFullScreenContentCallback(new FullScreenContentCallback() {
					@Override
					public void onAdDismissedFullScreenContent() {
						// Called when fullscreen content is dismissed.
						super.onAdDismissedFullScreenContent();
						// Clearing here makes availability false, so the game has to load a new ad
						// before showing again.
						setInterstitialAd(null);
						onFireAdmobInterstitialColor2DAdClosed(interstitialColor2DAdName);
					}

					@Override
					public void onAdFailedToShowFullScreenContent(AdError adError) {
						// Called when fullscreen content failed to show.
						super.onAdFailedToShowFullScreenContent(adError);
						// A failed show is reported to native code as closed, the same as a normal
						// dismissal.
						setInterstitialAd(null);
						onFireAdmobInterstitialColor2DAdClosed(interstitialColor2DAdName);
					}

					@Override
					public void onAdImpression() {
						// Called when an impression is recorded for an ad.
						super.onAdImpression();
					}

					@Override
					public void onAdShowedFullScreenContent() {
						// Called when fullscreen content is shown.
						super.onAdShowedFullScreenContent();
					}
				});

				try {
					// show comes after the callback is attached so that dismissal and failure are
					// reported.
					getInterstitialAd().show(AppActivity.getsActivity());
				} catch (RuntimeException e) {
					Log.e("TAG", "ad show failed", e);
					// Same outcome as the failure callback: the ad is dropped and native code sees
					// the slot as closed.
					setInterstitialAd(null);
					onFireAdmobInterstitialColor2DAdClosed(interstitialColor2DAdName);
				}

			}
		});
	}

	/**
	 * Each native method receives the constant slot name "Interstitial_Color2D".
	 */
	public static native void onFireAdmobInterstitialColor2DAdLoaded(String adName);
	public static native void onFireAdmobInterstitialColor2DAdFailedToLoad(String adName);
	public static native void onFireAdmobInterstitialColor2DAdClosed(String adName);

}
