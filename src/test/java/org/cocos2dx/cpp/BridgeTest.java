/*
 * Every subclass test runs against its own fully created AppActivity and an emptied GameNatives
 * call list, with the native methods of every bridge replaced by recording shadows.
 */
package org.cocos2dx.cpp;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Starts AppActivity, the app's start, before each test, with the game's native side recorded by
 * GameNatives.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {GameNatives.Color2D.class, GameNatives.Jigsaw.class, GameNatives.Spin.class,
        GameNatives.Island.class, GameNatives.AppOpen.class, GameNatives.IntMed.class,
        GameNatives.Max.class, GameNatives.Fight.class, GameNatives.Jump.class,
        GameNatives.IronSource.class, GameNatives.IronSourceIntMed.class})
public abstract class BridgeTest {
    protected AppActivity activity;

    @Before
    public void startApp() {
        // Cleared before the activity is built, so anything recorded during startup stays in the
        // list the test sees.
        GameNatives.calls.clear();
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }
}
