/*
 * Checks that starting AppActivity publishes it through getsActivity and that the bridge reports
 * the app's version name, 1.0.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class AppActivityTest extends BridgeTest {
    @Test
    public void startsAndHandsItselfToTheBridges() {
        assertSame(activity, AppActivity.getsActivity());
        assertEquals("1.0", ApplicationManager.getVersionName());
    }
}
