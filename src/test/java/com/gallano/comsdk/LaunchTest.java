/*
 * Checks the launch path. The Application is MyApplication with TalkingData switched on and
 * initialised. SplashWelcomActivity shows one layout and starts MainActivity exactly when
 * splash_millisecond has passed, and a splash brought to front finishes at once. The last test
 * checks how MResource resolves resources by name in the app package.
 */
package com.gallano.comsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.os.SystemClock;
import android.view.ViewGroup;

import com.gallano.comsdk.user.MyApplication;
import com.gallano.comsdk.user.SDKDataManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

public class LaunchTest extends AppTestCase {

    /**
     * The manifest's launcher intent, so the splash is built the way Android would start it.
     */
    private static Intent launcherIntent() {
        Application app = RuntimeEnvironment.getApplication();
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    @Test
    public void splashShowsItsLayoutThenStartsMainActivityAndFinishes() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        assertTrue(SDKDataManager.NEED_TALKINGDATA);
        assertTrue(logs("TalkingData").contains("init appId=YOUR_TALKINGDATA_APP_ID partnerId=9002"));

        long start = SystemClock.uptimeMillis();
        SplashWelcomActivity splash =
                Robolectric.buildActivity(SplashWelcomActivity.class, launcherIntent()).setup().get();
        ViewGroup content = splash.findViewById(android.R.id.content);
        assertEquals(1, content.getChildCount());
        // The splash wait is read from the string resource splash_millisecond and parsed as
        // milliseconds.
        long delay = Long.parseLong(MResource.getStringByName("splash_millisecond"));

        // Moves the clock to one millisecond before start plus delay, where start was taken before
        // setup, so nothing may have started yet. The next millisecond must start MainActivity and
        // finish the splash.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(start + delay - 1 - SystemClock.uptimeMillis()));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashBroughtToFrontFinishesAtOnce() {
        // FLAG_ACTIVITY_BROUGHT_TO_FRONT marks a launch that only reorders an existing task. The
        // splash must finish during create and start nothing even after 10 seconds.
        Intent intent = launcherIntent().addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        SplashWelcomActivity splash =
                Robolectric.buildActivity(SplashWelcomActivity.class, intent).create().get();
        assertTrue(splash.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void resourcesAreFoundByNameInTheAppPackage() {
        MResource.init(Robolectric.buildActivity(SplashWelcomActivity.class, launcherIntent()).get());
        assertEquals("true", MResource.getStringByName("need_showmovie"));
        assertNotEquals(0, MResource.getLayoutByName("activity_splash_welcom"));
        assertNotEquals(0, MResource.getResourceID("splash_millisecond", "string"));

        // Unknown view ids and layouts come back as 0, while an unknown string name throws
        // Resources.NotFoundException.
        assertEquals(0, MResource.getIdByName("no_such_view"));
        assertEquals(0, MResource.getLayoutByName("no_such_layout"));
        assertThrows(Resources.NotFoundException.class, () -> MResource.getStringByName("no_such_string"));
    }
}
