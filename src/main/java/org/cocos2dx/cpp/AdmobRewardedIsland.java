/*
 * Manages one AdMob rewarded ad for the slot "Rewarded_Island" and forwards loading, reward and
 * close events to native code. The load request is posted to the UI thread, and its callback
 * stores the ad in a volatile static field or clears it before calling the loaded or failed native
 * method. Showing first checks the field on the caller's thread, then checks again inside the UI
 * task before attaching full-screen callbacks and calling show with a reward listener. A reward
 * passes its type and amount to native code; dismissal, a failed show or an exception from show
 * clear the field and report the slot as closed.
 */
package org.cocos2dx.cpp;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class AdmobRewardedIsland {

	private static final String TAG = AdmobRewardedIsland.class.getSimpleName();
	private static final String rewardedIslandAdName = "Rewarded_Island";
	/**
	 * Refreshed only by the availability check, so load and show use whatever activity that check
	 * last stored.
	 */
	private static AppActivity sActivity = AppActivity.getsActivity();

	/**
	 * Volatile because UI-thread callbacks write it and the availability check can run on the
	 * caller's thread.
	 */
	private static volatile RewardedAd mRewardedAd = null;

	static String getTag() {
		return TAG;
	}

	static RewardedAd getRewardedAd() {
		return mRewardedAd;
	}

	static void setRewardedAd(RewardedAd ad) {
		mRewardedAd = ad;
	}

	public static void initRewardedIslandAd() {
		// Unlike the interstitial slots, init only clears the held ad and does not refresh the
		// activity.
		mRewardedAd = null;
	}

	public static boolean isRewardedIslandAdsAvailable() {
		sActivity = AppActivity.getsActivity();

		if (mRewardedAd != null) {
			return true;
		} else {
			return false;
		}
	}

	public static void loadRewardedIslandAd(final String adUnitId) {
		Log.v(TAG, "loadRewardedIslandAd load called: " + adUnitId);

		sActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AdRequest adRequest = new AdRequest.Builder().build();
				// The load takes the current activity from AppActivity, while the post above goes
				// through the stored one.
				RewardedAd.load(AppActivity.getsActivity(),
						adUnitId, adRequest,
						new RewardedAdLoadCallback() {

							@Override
							public void onAdLoaded(RewardedAd rewardedAd) {
								super.onAdLoaded(rewardedAd);
								// Stored before the native call, so native code can show the ad
								// straight from its loaded handler.
								setRewardedAd(rewardedAd);
								Log.v(getTag(), "loadRewardedIslandAd onRewardedAdLoaded");
								onFireAdmobRewardedIslandAdLoaded(rewardedIslandAdName);
							}

							@Override
							public void onAdFailedToLoad(LoadAdError adError) {
								super.onAdFailedToLoad(adError);
								// A failed load also drops any earlier ad; the error code is
								// logged but not passed to native code.
								setRewardedAd(null);
								Log.v(getTag(), "loadRewardedIslandAd onRewardedAdFailedToLoad code: " + adError.getCode());
								onFireAdmobRewardedIslandAdFailedToLoad(rewardedIslandAdName);
							}
						});
			}
		});

		// Logged right after posting, so it prints before the posted load has run.
		Log.v(TAG, "loadRewardedIslandAd load called 7");
	}

	public static void showRewardedIslandAd() {
		Log.v(TAG, "showRewardedIslandAd");

		// This early check skips posting a task when there is no ad; it also refreshes the stored
		// activity used by the post below.
		if (isRewardedIslandAdsAvailable() == false) {
			return;
		}

		sActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Checked again on the UI thread, because the ad can be cleared between the first
				// check and this task running.
				if (isRewardedIslandAdsAvailable() == false) {
					return;
				}

				getRewardedAd().setFullScreenContentCallback(new FullScreenContentCallback() {
					@Override
					public void onAdDismissedFullScreenContent() {
						// Called when fullscreen content is dismissed.
						super.onAdDismissedFullScreenContent();
						// Cleared so the next show needs a fresh load; the closed event follows
						// any reward event already sent.
						setRewardedAd(null);
						onFireAdmobRewardedIslandAdClosed(rewardedIslandAdName);
					}

					@Override
					public void onAdFailedToShowFullScreenContent(AdError adError) {
						// Called when fullscreen content failed to show.
						super.onAdFailedToShowFullScreenContent(adError);
						// Native code gets the same closed event for a failed show as for a
						// dismissal.
						setRewardedAd(null);
						onFireAdmobRewardedIslandAdClosed(rewardedIslandAdName);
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
					getRewardedAd().show(AppActivity.getsActivity(), new OnUserEarnedRewardListener() {
						@Override
						public void onUserEarnedReward(RewardItem rewardItem) {
							// The reward's type and amount go straight to native code along with
							// the slot name; the ad stays held until it is dismissed or fails.
							onFireAdMobRewardedIslandRewarded(rewardedIslandAdName, rewardItem.getType(), rewardItem.getAmount());
						}
					});
				} catch (RuntimeException e) {
					Log.e("TAG", "rewarded ad show failed", e);
					// Same as the failure callback: the ad is dropped and closed is reported with
					// no reward.
					setRewardedAd(null);
					onFireAdmobRewardedIslandAdClosed(rewardedIslandAdName);
				}

			}
		});
	}

	public static native void onFireAdmobRewardedIslandAdLoaded(String adName);
	public static native void onFireAdmobRewardedIslandAdFailedToLoad(String adName);
	/**
	 * The only native method here with extra arguments, the reward type and amount as a double.
	 */
	public static native void onFireAdMobRewardedIslandRewarded(String adName, String rewardType, double rewardAmount);
	public static native void onFireAdmobRewardedIslandAdClosed(String adName);

}
