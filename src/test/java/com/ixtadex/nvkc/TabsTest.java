/*
 * Checks the home screen's bottom tabs on a NavigationActivity built directly, without the splash
 * or a stub server: how tabs share the fragment back stack, how back walks it, and that a
 * recreated activity keeps its tab. The main looper is idled after each step so pending fragment
 * transactions have run before the checks.
 */
package com.ixtadex.nvkc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixtadex.nvkc.activities.NavigationActivity;
import com.ixtadex.nvkc.fragments.CallFragment;
import com.ixtadex.nvkc.fragments.ContactFragment;
import com.ixtadex.nvkc.fragments.ProvisionFragment;
import com.ixtadex.nvkc.main.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class TabsTest {

    /**
     * Idling the main looper after back lets any posted fragment work finish before the caller
     * checks.
     */
    private static void back(NavigationActivity home) {
        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int selectedTab(NavigationActivity home) {
        return ((BottomNavigationView) home.findViewById(R.id.bottomNavigationView)).getSelectedItemId();
    }

    @Test
    public void eachTabKeepsOneFragmentAndBackWalksBackThroughTheTabs() {
        NavigationActivity home = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        AppRunner.selectTab(home, R.id.navigation_calls);
        Fragment calls = AppRunner.shown(home);
        AppRunner.selectTab(home, R.id.navigation_contacts);
        AppRunner.selectTab(home, R.id.navigation_contacts);
        AppRunner.selectTab(home, R.id.navigation_calls);

        assertSame(calls, AppRunner.shown(home));
        // Four entries fit one for the first tab and one per switch: provisions, calls, contacts,
        // calls; picking contacts again adds none and the calls fragment is reused.
        assertEquals(4, home.getSupportFragmentManager().getBackStackEntryCount());

        back(home);
        assertTrue(AppRunner.shown(home) instanceof ContactFragment);
        assertEquals(R.id.navigation_contacts, selectedTab(home));
        back(home);
        assertTrue(AppRunner.shown(home) instanceof CallFragment);
        back(home);
        assertTrue(AppRunner.shown(home) instanceof ProvisionFragment);
        assertEquals(R.id.navigation_provisions, selectedTab(home));
        assertFalse(home.isFinishing());
        // With only the first tab's entry left, back finishes the activity rather than popping.
        back(home);
        assertTrue(home.isFinishing());
    }

    @Test
    public void aRecreatedHomeKeepsItsTabAndBackStack() {
        ActivityController<NavigationActivity> controller = Robolectric.buildActivity(NavigationActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        AppRunner.selectTab(controller.get(), R.id.navigation_calls);

        // recreate() runs the activity through a configuration change; the tab and back stack must
        // come back from saved state.
        NavigationActivity home = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(AppRunner.shown(home) instanceof CallFragment);
        assertEquals(R.id.navigation_calls, selectedTab(home));
        // Two entries: provisions and calls.
        assertEquals(2, home.getSupportFragmentManager().getBackStackEntryCount());
    }
}
