/*
 * Checks the app's screens under Robolectric: the splash timer and its cancellation, where the
 * home buttons lead, the single banner ad that moves between screens, and the system-bar flags
 * each screen restores. Time passes only when the main looper is idled for a set amount, so the
 * splash checks are tied to the 2500 ms delay.
 */
package com.alnonex.funnyquotes.main;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.alnonex.funnyquotes.R;
import com.alnonex.funnyquotes.StartApp;
import com.alnonex.funnyquotes.application.Application;
import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Before
    public void createProviders() throws Exception {
        // Each test creates the manifest's content providers first, as a device does at start-up.
        StartApp.createProviders(RuntimeEnvironment.getApplication());
    }

    @Test
    public void splashOpensHomeAfterTwoAndAHalfSeconds() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // 2400 ms is just short of the 2500 ms delay, so nothing may start yet; the next 100 ms
        // reach it exactly.
        ShadowLooper.idleMainLooper(2400, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Left before the delay ends: home does not open.
        ActivityController<SplashActivity> left = Robolectric.buildActivity(SplashActivity.class).setup();
        // Pausing, stopping and destroying the splash before the delay ends must cancel its
        // pending start of home.
        left.pause().stop().destroy();
        ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(left.get()).getNextStartedActivity());
    }

    @Test
    public void homeButtonsOpenTheListAndTheStorePage() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();

        home.findViewById(R.id.ivPlay).performClick();
        assertEquals(DisplayQuoteActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        home.findViewById(R.id.ivMoreApps).performClick();
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https", store.getData().getScheme());
    }

    @Test
    public void theOneBannerMovesToEachScreenOnceLoaded() {
        Application app = (Application) RuntimeEnvironment.getApplication();
        // A new application starts with no banner loaded, so the home screen takes the path that
        // requests one.
        assertFalse(app.isAdLoaded());
        // Not loaded yet: the screen asks for the banner and attaches it when it arrives.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        assertTrue(app.isAdLoaded());
        LinearLayout homeAds = home.get().findViewById(R.id.adLayout);
        assertEquals(1, homeAds.getChildCount());
        View banner = homeAds.getChildAt(0);
        assertTrue(banner instanceof AdView);

        // Each new screen takes the same AdView out of the previous container, since a view can
        // have only one parent, which leaves home's container empty.
        for (Class<? extends BaseActivity> screen : new Class[]{DisplayQuoteActivity.class, QuotesActivity.class}) {
            LinearLayout ads = Robolectric.buildActivity(screen).setup().get().findViewById(R.id.adLayout);
            assertSame(banner, ads.getChildAt(0));
            assertEquals(0, homeAds.getChildCount());
        }
        // Resuming home moves the banner back into its container.
        home.pause().resume();
        assertSame(homeAds, banner.getParent());
    }

    @Test
    public void screensHideTheSystemBarsAgain() {
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        View decor = home.get().getWindow().getDecorView();
        // The flag set is compared as a whole, so adding or dropping any single flag in the
        // screens changes this expected value.
        assertEquals(5894, decor.getSystemUiVisibility());

        decor.setSystemUiVisibility(0);
        // Clearing the flags and dispatching the change mimics the system showing the bars; the
        // screen must set the same flags again.
        decor.dispatchSystemUiVisibilityChanged(0);
        assertEquals(5894, decor.getSystemUiVisibility());

        decor.setSystemUiVisibility(0);
        // Resuming must also restore the flags, even with no visibility-change event.
        home.pause().resume();
        assertEquals(5894, decor.getSystemUiVisibility());
    }
}
