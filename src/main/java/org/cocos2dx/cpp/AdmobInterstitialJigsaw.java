/*
 * Handles one AdMob interstitial for the slot "Interstitial_Jigsaw" and forwards its events to
 * native code. Loading is posted to the UI thread; the load callback stores the ad in a volatile
 * static field on success or clears it on failure, then calls the loaded or failed native method.
 * Showing runs on the UI thread as well: it returns quietly if no ad is held, otherwise attaches
 * full-screen callbacks and calls show. Dismissal, a failed show or a RuntimeException from show
 * each clear the field and fire the closed native method, so a new load is needed before the next
 * show.
 */
package org.cocos2dx.cpp;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class AdmobInterstitialJigsaw {
	private static final String TAG = AdmobInterstitialJigsaw.class.getSimpleName();
	private static final String interstitialJigsawAdName = "Interstitial_Jigsaw";
	/**
	 * Refreshed by init, the availability check and show so that posted UI tasks go through the
	 * current activity.
	 */
	private static AppActivity sActivity = AppActivity.getsActivity();
	/**
	 * Assigned by init only; each load creates its own request builder.
	 */
	static AdRequest.Builder builder;

	/**
	 * Volatile since UI-thread tasks write it while callers on other threads may read it through
	 * the availability check.
	 */
	private static volatile InterstitialAd mInterstitialAdJigsaw = null;

	static InterstitialAd getInterstitialAd() {
		return mInterstitialAdJigsaw;
	}

	static void setInterstitialAd(InterstitialAd ad) {
		mInterstitialAdJigsaw = ad;
	}

	public static void initInterstitialJigsawAd() {
		Log.v(TAG, "initInterstitialAd");

		// Discards any held ad, so the availability check returns false until a later load
		// succeeds.
		mInterstitialAdJigsaw = null;

		sActivity = AppActivity.getsActivity();
		builder = new AdRequest.Builder();
	}

	public static boolean isInterstitialJigsawAdsAvailable() {

		sActivity = AppActivity.getsActivity();

		return mInterstitialAdJigsaw != null;
	}

	public static void loadInterstitialJigsawAd(final String adUnitId) {
		Log.v(TAG, "loadInterstitialAd");

		// Uses the activity stored by the last refresh; the load call fetches the current one from
		// AppActivity.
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
								// Stored first so that native code reacting to the loaded event
								// already finds the ad available.
								setInterstitialAd(interstitialAd);
								onFireAdmobInterstitialJigsawAdLoaded(interstitialJigsawAdName);
							}

							@Override
							public void onAdFailedToLoad(LoadAdError loadAdError) {
								// Handle the error
								super.onAdFailedToLoad(loadAdError);
								// Any earlier ad is dropped as well, leaving the slot empty after
								// a failed load.
								setInterstitialAd(null);
								onFireAdmobInterstitialJigsawAdFailedToLoad(interstitialJigsawAdName);
							}
						});
			}
		});
	}

	public static void showInterstitialJigsawAd() {
		sActivity = AppActivity.getsActivity();

		sActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {

				// With no ad held this only logs; native code receives no event.
				if (!isInterstitialJigsawAdsAvailable()) {
					Log.d("TAG", "The interstitial wasn't loaded yet.");
					return;
				}

				getInterstitialAd().setFullScreenContentCallback(new FullScreenContentCallback() {
					@Override
					public void onAdDismissedFullScreenContent() {
						// Called when fullscreen content is dismissed.
						super.onAdDismissedFullScreenContent();
						// Emptying the slot forces a fresh load before the next show.
						setInterstitialAd(null);
						onFireAdmobInterstitialJigsawAdClosed(interstitialJigsawAdName);
					}

					@Override
					public void onAdFailedToShowFullScreenContent(AdError adError) {
						// Called when fullscreen content failed to show.
						super.onAdFailedToShowFullScreenContent(adError);
						// Native code cannot tell a failed show from a dismissal; both arrive as
						// closed.
						setInterstitialAd(null);
						onFireAdmobInterstitialJigsawAdClosed(interstitialJigsawAdName);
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
					// Runs after the callback is set, so every outcome of the show reaches native
					// code.
					getInterstitialAd().show(AppActivity.getsActivity());
				} catch (RuntimeException e) {
					Log.e("TAG", "ad show failed", e);
					// Mirrors the failure callback: the ad is dropped and closed is reported.
					setInterstitialAd(null);
					onFireAdmobInterstitialJigsawAdClosed(interstitialJigsawAdName);
				}

			}
		});
	}

	/**
	 * Each of these receives the constant slot name "Interstitial_Jigsaw".
	 */
	public static native void onFireAdmobInterstitialJigsawAdLoaded(String adName);
	public static native void onFireAdmobInterstitialJigsawAdFailedToLoad(String adName);
	public static native void onFireAdmobInterstitialJigsawAdClosed(String adName);

}
