/*
 * Tests ApplicationManager's device, app, network, store, review and crash-report bridges against
 * Robolectric shadows. Telephony, package manager, connectivity and system properties are set per
 * test, intents the bridge starts are read back from the activity in start order, and the in-app
 * review runs through the PlayStore shadow, which records the review info that was requested and
 * the one that was launched.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.review.testing.FakeReviewManager;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSystemProperties;
import org.robolectric.shadows.ShadowTelephonyManager;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Replaces ReviewManagerFactory for this class only, so inAppReview gets the recording fake.
 */
@Config(shadows = ApplicationManagerTest.PlayStore.class)
public class ApplicationManagerTest extends BridgeTest {
    /**
     * Stands for another game; it counts as installed only where a test installs it.
     */
    private static final String GAME = "com.example.othergame";

    /** Plays the Play Store's part in a review: its flow as the review library's own fake runs it. */
    @Implements(ReviewManagerFactory.class)
    public static class PlayStore {
        /**
         * Static so the test can read what the fake saw; overwritten on each request and each
         * launch.
         */
        static ReviewInfo requested;
        static ReviewInfo launched;

        @Implementation
        protected static ReviewManager create(Context context) {
            return new FakeReviewManager(context) {
                @Override
                public Task<ReviewInfo> requestReviewFlow() {
                    Task<ReviewInfo> request = super.requestReviewFlow();
                    // Read at once: the fake's request task has to be complete already here, or
                    // getResult would throw.
                    requested = request.getResult();
                    return request;
                }

                @Override
                public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
                    // Recorded before delegating, so it is kept whatever the launch itself does.
                    launched = reviewInfo;
                    return super.launchReviewFlow(activity, reviewInfo);
                }
            };
        }
    }

    /**
     * ApplicationManager keeps the activity it finds when the class is first used; Robolectric keeps
     * classes loaded from one test to the next, so each test hands it its own, as a new process would.
     */
    @Before
    public void firstUseAfterStart() throws Exception {
        // The name must match ApplicationManager's static field exactly, or every test here fails
        // with NoSuchFieldException before its body runs.
        Field captured = ApplicationManager.class.getDeclaredField("sActivity");
        captured.setAccessible(true);
        // A static field, so the instance argument is null.
        captured.set(null, activity);
    }

    private ShadowTelephonyManager telephony() {
        return shadowOf((TelephonyManager) activity.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE));
    }

    /**
     * Each call takes the next intent started from the activity, in start order; null once none
     * are left.
     */
    private Intent nextStarted() {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Registers a resolver entry, so the package manager reports packageName's Main activity as a
     * handler for exactly this intent.
     */
    private void handles(Intent intent, String packageName) {
        ResolveInfo handler = new ResolveInfo();
        handler.activityInfo = new ActivityInfo();
        handler.activityInfo.packageName = packageName;
        handler.activityInfo.name = packageName + ".Main";
        handler.activityInfo.applicationInfo = new ApplicationInfo();
        handler.activityInfo.applicationInfo.packageName = packageName;
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(intent, handler);
    }

    private void handles(String uri, String packageName) {
        handles(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)), packageName);
    }

    @Test
    public void deviceFacts() {
        ShadowBuild.setBrand("acme");
        ShadowBuild.setModel("x1");
        ShadowBuild.setVersionRelease("15");
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");

        // The device name joins brand and model with a hyphen: acme and x1 give acme-x1.
        assertEquals("acme-x1", ApplicationManager.getDeviceName());
        assertEquals("15", ApplicationManager.getDeviceOSVersion());
        assertEquals("a1b2c3", ApplicationManager.getDeviceUDID());
    }

    @Test
    public void appFacts() {
        assertEquals("com.tappocket.dragonvillage", ApplicationManager.getApplicationPackageName());
        assertEquals(1, ApplicationManager.getVersionCode());
    }

    @Test
    public void countryCodeTakesSimThenNetworkThenLocale() {
        RuntimeEnvironment.setQualifiers("fr-rBE");
        telephony().setSimCountryIso("DE");
        telephony().setNetworkCountryIso("NL");
        // A two-letter SIM country wins over network and locale, lower-cased: DE becomes de.
        assertEquals("de", ApplicationManager.getUserCountryCode());

        // A three-letter SIM code is passed over, and the network country is used instead.
        telephony().setSimCountryIso("DEU");
        assertEquals("nl", ApplicationManager.getUserCountryCode());

        telephony().setNetworkCountryIso("");
        // With neither a usable SIM code nor a network code, the region of the fr-rBE locale, BE,
        // is used.
        assertEquals("be", ApplicationManager.getUserCountryCode());
    }

    @Test
    public void countryCodeOfCdmaPhoneComesFromOperatorTable() {
        RuntimeEnvironment.setQualifiers("fr");
        telephony().setSimCountryIso("");
        telephony().setNetworkCountryIso("NL");
        telephony().setPhoneType(TelephonyManager.PHONE_TYPE_CDMA);
        ShadowSystemProperties.override("ro.cdma.home.operator.numeric", "450001");
        // On a CDMA phone without a SIM country the operator number set here is expected to map to
        // kr, taking priority over the network country NL.
        assertEquals("kr", ApplicationManager.getUserCountryCode());

        ShadowSystemProperties.override("ro.cdma.home.operator.numeric", "99");
        // An operator value the table gives nothing for is expected to yield 01, with no fallback
        // to the network or locale code.
        assertEquals("01", ApplicationManager.getUserCountryCode());
    }

    @Test
    public void dumpLegacyPrefsListsPlainValues() {
        activity.getSharedPreferences("Cocos2dxPrefsFile", Context.MODE_PRIVATE).edit()
                .putString("name", "Ann").putInt("level", 7).putBoolean("sound", true)
                .putStringSet("items", new HashSet<>(Arrays.asList("a", "b"))).commit();

        Set<String> entries = new HashSet<>(Arrays.asList(ApplicationManager.dumpLegacyPrefs().split("\u001e")));
        // The string set is left out: only plain string, int and boolean values are listed.
        assertEquals(new HashSet<>(Arrays.asList("name\u001fAnn", "level\u001f7", "sound\u001ftrue")), entries);
    }

    @Test
    public void connectionFollowsActiveNetwork() {
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertTrue(ApplicationManager.isConnectedToInternet());

        // With no active network the answer is false rather than an exception.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertFalse(ApplicationManager.isConnectedToInternet());
    }

    @Test
    public void installedGameIsLaunchedAndMissingOneOpensItsMarketPage() {
        PackageInfo game = new PackageInfo();
        game.packageName = GAME;
        shadowOf(activity.getPackageManager()).installPackage(game);
        // Gives the package a launcher activity so the start call can resolve it.
        handles(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(GAME), GAME);

        assertTrue(ApplicationManager.isGameInstalledWithPackageName(GAME));
        ApplicationManager.startInstalledGameWithPackageName(GAME);
        // The launch intent targets the resolved Main component of the installed game.
        assertEquals(new ComponentName(GAME, GAME + ".Main"), nextStarted().getComponent());

        assertFalse(ApplicationManager.isGameInstalledWithPackageName("com.example.missing"));
        ApplicationManager.startInstalledGameWithPackageName("com.example.missing");
        // A package that is not installed opens its market details page instead, started as a new
        // task.
        Intent store = nextStarted();
        assertEquals(Uri.parse("market://details?id=com.example.missing"), store.getData());
        assertTrue((store.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void playStoreOpenTypeChoosesHowTheGamePageOpens() {
        // The campaign is URL-encoded as utm_source=banner inside the referrer parameter.
        String market = "market://details?id=" + GAME + "&referrer=utm_source%3Dbanner";
        // Nothing is fetched in a test, so this default is the value Remote Config returns for
        // gpsOpenType.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Map.of("gpsOpenType", "1"));
        ApplicationManager.startGameFromPlayStoreWithPackageName(GAME, "banner");
        // Type 1 with no handler for the market link falls back to the http web page.
        assertEquals(Uri.parse("http://play.google.com/store/apps/details?id=" + GAME + "&referrer=utm_source%3Dbanner"),
                nextStarted().getData());

        // Once the Play Store package handles the market link, type 1 sends the link to that
        // package explicitly.
        handles(market, "com.android.vending");
        ApplicationManager.startGameFromPlayStoreWithPackageName(GAME, "banner");
        Intent option1 = nextStarted();
        assertEquals(Uri.parse(market), option1.getData());
        assertEquals("com.android.vending", option1.getComponent().getPackageName());

        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Map.of("gpsOpenType", "2"));
        ApplicationManager.startGameFromPlayStoreWithPackageName(GAME, "banner");
        Intent option2 = nextStarted();
        assertEquals(Uri.parse(market), option2.getData());
        // Type 2 opens the same market link with no component, so the system picks the app.
        assertNull(option2.getComponent());
    }

    @Test
    public void rateOpensMarketPageElseWebPage() {
        ApplicationManager.showPopUpRate();
        // Before activity checks are turned on, the rate popup opens the market page.
        assertEquals(Uri.parse("market://details?id=com.tappocket.dragonvillage"), nextStarted().getData());

        // With checks on, starting an intent that nothing resolves throws, so rateApp is expected
        // to fall back to the https page the browser handles.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        handles("https://play.google.com/store/apps/details?id=com.tappocket.dragonvillage", "com.android.chrome");
        ApplicationManager.rateApp();
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.tappocket.dragonvillage"), nextStarted().getData());
    }

    @Test
    public void inAppReviewLaunchesFlowWithReviewItGot() {
        ApplicationManager.inAppReview();
        // Idled so any work the review flow posted to the main thread has run before the check.
        shadowOf(Looper.getMainLooper()).idle();
        // The launch must use the very ReviewInfo the request returned.
        assertSame(PlayStore.requested, PlayStore.launched);
        assertNotNull(PlayStore.launched);
    }

    @Test
    public void crashReportsGetLogLinesKeysAndUser() {
        // The tag is expected in the Crashlytics line as E/tag: message.
        ApplicationManager.log("no save file", "SaveGame.cpp");
        ApplicationManager.setString("stage", "12");
        // Email and user name are expected as the custom keys email and username, and the
        // identifier as the Crashlytics user id.
        ApplicationManager.setUserEmail("ann@example.com");
        ApplicationManager.setUserName("ann");
        ApplicationManager.setUserIdentifier("u-42");

        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        assertEquals("E/SaveGame.cpp: no save file", crashlytics.getLogs().get(crashlytics.getLogs().size() - 1));
        assertEquals("12", crashlytics.getCustomKeys().get("stage"));
        assertEquals("ann@example.com", crashlytics.getCustomKeys().get("email"));
        assertEquals("ann", crashlytics.getCustomKeys().get("username"));
        assertEquals("u-42", crashlytics.getUserId());
    }
}
