/*
 * Keeps one AdMob interstitial for the slot "Interstitial_spin" and passes its lifecycle events to
 * native code. A load request is posted to the UI thread; on success the ad goes into a volatile
 * static field, on failure the field is cleared, and in both cases the matching native method gets
 * the slot name. A show request, run on the UI thread, does nothing if the field is empty and
 * otherwise installs full-screen callbacks and shows the ad. Whether the ad is dismissed, fails to
 * show or show throws, the field is cleared and the closed method fires, so each ad serves one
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

public class AdmobInterstitialSpin {
	private static final String TAG = AdmobInterstitialSpin.class.getSimpleName();
	private static final String interstitialSpinAdName = "Interstitial_spin";
	/**
	 * Refreshed by init, the availability check and show, so UI posts go to the newest activity.
	 */
	private static AppActivity sActivity = AppActivity.getsActivity();
	/**
	 * Only assigned by init; loads build a separate request builder each time.
	 */
	static AdRequest.Builder builder;

	/**
	 * Volatile because UI-thread tasks set it while the availability check may read it from
	 * another thread.
	 */
	private static volatile InterstitialAd mInterstitialAdSpin = null;

	static InterstitialAd getInterstitialAd() {
		return mInterstitialAdSpin;
	}

	static void setInterstitialAd(InterstitialAd ad) {
		mInterstitialAdSpin = ad;
	}

	public static void initInterstitialSpinAd() {
		Log.v(TAG, "initInterstitialAd");

		// Resets the slot to empty; availability stays false until a load succeeds.
		mInterstitialAdSpin = null;

		sActivity = AppActivity.getsActivity();
		builder = new AdRequest.Builder();
	}

	public static boolean isInterstitialSpinAdsAvailable() {
		sActivity = AppActivity.getsActivity();

		return mInterstitialAdSpin != null;
	}

	public static void loadInterstitialSpinAd(final String adUnitId) {
		Log.v(TAG, "loadInterstitialAd");

		// Posts through the last refreshed activity, while InterstitialAd.load gets the current
		// one from AppActivity.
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
								// Saved before the native call so that native code sees the ad as
								// available at once.
								setInterstitialAd(interstitialAd);
								onFireAdmobInterstitialSpinAdLoaded(interstitialSpinAdName);
							}

							@Override
							public void onAdFailedToLoad(LoadAdError loadAdError) {
								// Handle the error
								super.onAdFailedToLoad(loadAdError);
								// A failure also clears a previously loaded ad.
								setInterstitialAd(null);
								onFireAdmobInterstitialSpinAdFailedToLoad(interstitialSpinAdName);
							}
						});
			}
		});
	}

	public static void showInterstitialSpinAd() {
		sActivity = AppActivity.getsActivity();

		sActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {

				// An empty slot only logs; no native event is sent.
				if (!isInterstitialSpinAdsAvailable()) {
					Log.d("TAG", "The interstitial wasn't loaded yet.");
					return;
				}

				getInterstitialAd().setFullScreenContentCallback(new FullScreenContentCallback() {
					@Override
					public void onAdDismissedFullScreenContent() {
						// Called when fullscreen content is dismissed.
						super.onAdDismissedFullScreenContent();
						// Emptied here, so another load must finish before the next show.
						setInterstitialAd(null);
						onFireAdmobInterstitialSpinAdClosed(interstitialSpinAdName);
					}

					@Override
					public void onAdFailedToShowFullScreenContent(AdError adError) {
						// Called when fullscreen content failed to show.
						super.onAdFailedToShowFullScreenContent(adError);
						// Reported as closed, the same as a dismissal, so native code has a single
						// end event per show.
						setInterstitialAd(null);
						onFireAdmobInterstitialSpinAdClosed(interstitialSpinAdName);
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
					// Called only after the callbacks are attached, so every way the show ends is
					// reported.
					getInterstitialAd().show(AppActivity.getsActivity());
				} catch (RuntimeException e) {
					Log.e("TAG", "ad show failed", e);
					// Same result as a failed show: the slot is emptied and closed is reported.
					setInterstitialAd(null);
					onFireAdmobInterstitialSpinAdClosed(interstitialSpinAdName);
				}

			}
		});
	}

	/**
	 * Each method is passed the constant slot name "Interstitial_spin".
	 */
	public static native void onFireAdmobInterstitialSpinAdLoaded(String adName);
	public static native void onFireAdmobInterstitialSpinAdFailedToLoad(String adName);
	public static native void onFireAdmobInterstitialSpinAdClosed(String adName);

}
