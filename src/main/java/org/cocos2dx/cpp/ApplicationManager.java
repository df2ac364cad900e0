package org.cocos2dx.cpp;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dev.axmol.lib.AxmolActivity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

public class ApplicationManager extends AxmolActivity {
    private static final String TAG = "ApplicationManager";
    /**
     * Captured once when the class initializes and never reassigned, so it holds whatever
     * AppActivity.getsActivity() returned at that moment; every method that reads it depends on
     * that value.
     */
    private static AppActivity sActivity = AppActivity.getsActivity();

    /**
     * Serializes the legacy preferences file into one string. Each entry is the key, a 0x1f
     * character, the value's toString and a 0x1e character, so entries a=1 and b=true give a,
     * 0x1f, 1, 0x1e, b, 0x1f, true, 0x1e. Entry order follows the map from getAll. On any
     * exception the error is logged and the text appended so far is returned.
     */
    public static String dumpLegacyPrefs()
    {
        StringBuilder sb = new StringBuilder();
        try {
            Context context = AxmolActivity.getContext();
            final SharedPreferences prefs = context.getSharedPreferences("Cocos2dxPrefsFile", Context.MODE_PRIVATE);
            Map<String, ?> map = prefs.getAll();
            for(Map.Entry<String, ?> entry : map.entrySet())
            {
                Object value = entry.getValue();
                // Only these scalar types are written; string sets, the other kind of value
                // SharedPreferences can hold, are skipped.
                if(value instanceof Boolean || value instanceof Integer || value instanceof Long || value instanceof Float || value instanceof String)
                {
                    sb.append(entry.getKey());
                    sb.append((char)0x1f);
                    sb.append(value.toString());
                    sb.append((char)0x1e);
                }
            }
        }
        catch(Exception e)
        {
            Log.e(TAG, "dumpLegacyPrefs failed", e);
        }
        return sb.toString();
    }

    public static String getApplicationPackageName()
    {
        Log.v(TAG, "getApplicationPackageName");
        // A fixed package id is returned rather than one read from the context, so rateApp always
        // points at that listing.
        return "com.tappocket.dragonvillage";
    }

    /**
     * Reads the CDMA home operator property by reflection on the hidden SystemProperties class and
     * maps its first three digits, the mobile country code, to an upper-case ISO country code. For
     * example, 310004 gives 310 and so US. Unlisted codes, a missing or too-short property, or any
     * reflection failure leave cc null.
     */
    @SuppressLint("PrivateApi")
    private static String getCDMACountryIso() {
        String cc = null;

        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class);
            // The Class object can serve as the receiver because get is static, and invoke ignores
            // the receiver for static methods.
            String p = (String) get.invoke(c, "ro.cdma.home.operator.numeric");
            int result = Integer.parseInt(p.substring(0, 3));
            switch(result) {
                case 204:
                    cc = "NL";
                    break;
                case 232:
                    cc = "AT";
                    break;
                case 247:
                    cc = "LV";
                    break;
                case 255:
                    cc = "UA";
                    break;
                case 262:
                    cc = "DE";
                    break;
                case 283:
                    cc = "AM";
                    break;
                case 310:
                case 311:
                case 312:
                case 316:
                    cc = "US";
                    break;
                case 330:
                    cc = "PR";
                    break;
                case 414:
                    cc = "MM";
                    break;
                case 434:
                    cc = "UZ";
                    break;
                case 450:
                    cc = "KR";
                    break;
                case 455:
                    cc = "MO";
                    break;
                case 460:
                    cc = "CN";
                    break;
                case 619:
                    cc = "SL";
                    break;
                case 634:
                    cc = "SD";
            }
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException | NumberFormatException | IndexOutOfBoundsException e) {
        } catch (NullPointerException e) {
        }

        return cc;
    }

    /**
     * Tries the SIM country, then the CDMA property on CDMA phones or the network country on
     * others, then the first locale's country. It returns the first two-letter result in lower
     * case; a value of any other length is passed over. When every source fails, the literal "01"
     * is returned.
     */
    private static String getDeviceCountryCode(Context context) {
        String countryCode = null;
        TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        if(telephonyManager != null) {
            countryCode = telephonyManager.getSimCountryIso();
            if(countryCode != null && countryCode.length() == 2) {
                return countryCode.toLowerCase();
            }

            // On CDMA phones the network country is not used and the system property is read
            // instead.
            if(telephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_CDMA) {
                countryCode = getCDMACountryIso();
            } else {
                countryCode = telephonyManager.getNetworkCountryIso();
            }

            if(countryCode != null && countryCode.length() == 2) {
                return countryCode.toLowerCase();
            }
        }

        // Reached only when there is no telephony service or neither telephony source gave two
        // letters.
        countryCode = context.getResources().getConfiguration().getLocales().get(0).getCountry();
        if(countryCode != null && countryCode.length() == 2) {
            return countryCode.toLowerCase();
        }

        return "01";
    }

    public static String getDeviceName()
    {
        Log.v(TAG, "getDeviceName");
        // Joins brand and model with a hyphen, so brand acme and model X1 give acme-X1.
        String strModel = android.os.Build.BRAND + "-" + android.os.Build.MODEL;
        return strModel;
    }

    public static String getDeviceOSVersion()
    {
        Log.v(TAG, "getDeviceOSVersion");
        String strDevice = android.os.Build.VERSION.RELEASE;
        return strDevice;
    }

    public static String getDeviceUDID()
    {
        Log.v(TAG, "getDeviceUDID");
        // Read fresh from secure settings on each call and returned unchanged.
        String strDevice = Settings.Secure.getString(AxmolActivity.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        return strDevice;
    }

    public static String getUserCountryCode() {
        // Delegates using the application context of the cached activity.
        return getDeviceCountryCode(sActivity.getApplicationContext());
    }

    /**
     * The 0 default survives only if the package manager cannot find this app's own package.
     */
    public static int getVersionCode() {
        int versionCode = 0;
        try {
            versionCode = AppActivity.getsActivity().getPackageManager().getPackageInfo(AppActivity.getsActivity().getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    public static String getVersionName() {
        // The "0.0" default survives only if the package manager cannot find this app's own
        // package.
        String versionName = "0.0";
        try {
            versionName = AppActivity.getsActivity().getPackageManager().getPackageInfo(AppActivity.getsActivity().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Runs the two-step Play review flow. requestReviewFlow fetches a ReviewInfo asynchronously,
     * and launchReviewFlow starts only when that request succeeds. The launch's completion
     * listener logs without checking task1's outcome. A failed request is only logged, and nothing
     * reports back to the caller.
     */
    public static void inAppReview() {
        Log.v(TAG,"Kavi test inAppReview start");

        com.google.android.play.core.review.ReviewManager manager = com.google.android.play.core.review.ReviewManagerFactory.create(AppActivity.getsActivity());
        Task request = manager.requestReviewFlow();
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                Log.v(TAG,"Kavi test inAppReview requestTask successfull");

                // We got the ReviewInfo object
                ReviewInfo reviewInfo = (ReviewInfo) task.getResult();
                Task flow = manager.launchReviewFlow(AppActivity.getsActivity(), reviewInfo);
                flow.addOnCompleteListener(task1 -> {
                    Log.v(TAG,"Kavi test inAppReview launchTask successfull reviewInfo: "+reviewInfo.describeContents());
                });
            } else {
                Log.v(TAG,"Kavi test inAppReview requestTask failed");
            }
        });
    }

    public static boolean isConnectedToInternet() {
        ConnectivityManager connectivity = (ConnectivityManager) sActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo nInfo = connectivity.getActiveNetworkInfo();
        // True only when an active network exists and reports itself connected; actual internet
        // reachability is not tested.
        return nInfo != null && nInfo.isConnected();
    }

    /**
     * Installed means getPackageInfo found the package; NameNotFoundException gives false.
     */
    public static boolean isGameInstalledWithPackageName(String packageName) {
        PackageManager pm = sActivity.getPackageManager();
        boolean isInstalled;
        try {
            pm.getPackageInfo(packageName, 0);
            isInstalled = true;
        } catch (PackageManager.NameNotFoundException e) {
            isInstalled = false;
        }
        return isInstalled;
    }

    public static void log(String message, String file_name){
        // Prefixes the file name, so ("boom", "Battle") is logged as E/Battle: boom.
        message = "E/"+file_name+": "+message;
        FirebaseCrashlytics.getInstance().log(message);
    }

    public static void openPlayStoreOption1(String packageName, String utmContent) {
        boolean success = false;
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName + "&referrer=utm_source%3D" + utmContent));
        PackageManager pm = sActivity.getPackageManager();
        final List<ResolveInfo> otherApps = pm.queryIntentActivities(i, 0);
        for (ResolveInfo otherApp : otherApps) {
            if (otherApp.activityInfo.applicationInfo.packageName.equals("com.android.vending")) {
                final ActivityInfo otherAppActivity = otherApp.activityInfo;
                final ComponentName componentName = new ComponentName(otherAppActivity.applicationInfo.packageName, otherAppActivity.name);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.setComponent(componentName);
                success = safeStartActivity(i);
                // Only the first matching store activity is tried.
                break;
            }
        }
        if (!success) {
            safeStartActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName + "&referrer=utm_source%3D" + utmContent)));
        }
    }

    /**
     * Uses the same URLs as option 1, but the market intent stays implicit, so the system picks
     * the handler. The web URL is used only when starting the market intent throws.
     */
    public static void openPlayStoreOption2(String packageName, String utmContent) {
        boolean success = false;
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName + "&referrer=utm_source%3D" + utmContent));
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        success = safeStartActivity(i);
        if (!success) {
            safeStartActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName + "&referrer=utm_source%3D" + utmContent)));
        }
    }

    public static void rateApp(){
        if (!safeStartActivity(rateIntentForUrl("market://details"))) {
            // fallback
            safeStartActivity(rateIntentForUrl("https://play.google.com/store/apps/details"));
        }
    }

    private static Intent rateIntentForUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("%s?id=%s", url, getApplicationPackageName())));
        // NO_HISTORY keeps the store out of the back stack once the user leaves it; MULTIPLE_TASK
        // with NEW_DOCUMENT opens it as its own document task.
        int flags = Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT;
        intent.addFlags(flags);
        return intent;
    }

    /**
     * Returns whether startActivity finished without a RuntimeException. That includes
     * ActivityNotFoundException when no app handles the intent. Callers use false to choose a
     * fallback URL.
     */
    private static boolean safeStartActivity(Intent intent) {
        boolean success = false;

        try
        {
            sActivity.startActivity(intent);
            success = true;
        }
        catch(RuntimeException e)
        {
            Log.e(TAG, "startActivity failed: " + intent,e);
        }

        return success;
    }

    public static void setString(
            String key,
            String value) {
        Log.v(TAG, "setString");
        // Stored as a Crashlytics custom key, so setting the same key again overwrites the earlier
        // value for later reports.
        FirebaseCrashlytics.getInstance().setCustomKey(key,value);
    }

    public static void setUserEmail(String email) {
        Log.v(TAG, "setUserEmail");
        // The email goes in as a custom key named email, not as the Crashlytics user id.
        FirebaseCrashlytics.getInstance().setCustomKey("email",email);
    }

    public static void setUserIdentifier(String userId)
    {
        Log.v(TAG, "setUserIdentifier");
        // Sets the Crashlytics user id attached to reports sent after this call.
        FirebaseCrashlytics.getInstance().setUserId(userId);
    }

    public static void setUserName(String username)
    {
        Log.v(TAG, "setUserName");
        FirebaseCrashlytics.getInstance().setCustomKey("username",username);
    }

    public static void showPopUpRate(){
        Log.v(TAG,"showPopUpRate");
        // Goes straight to the store listing, not through the in-app review flow in inAppReview.
        rateApp();
    }

    public static void startGameFromPlayStoreWithPackageName(String packageName, String utmContent) {
        // Only the exact remote config value "1" selects option 1; any other value selects option
        // 2.
        if (FirebaseManager.getRemoteConfigValue("gpsOpenType").equals("1")) {
            Log.v(TAG,"FPG test gpsOpenType: 1");
            openPlayStoreOption1(packageName,utmContent);
        }else {
            Log.v(TAG,"FPG test gpsOpenType: 2");
            openPlayStoreOption2(packageName,utmContent);
        }
    }

    public static void startInstalledGameWithPackageName(String packageName) {
        Intent intent = sActivity.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            // Not installed: open the store page instead
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=" + packageName));
        }
        // Added in both cases so the started app runs in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        safeStartActivity(intent);
    }
}
