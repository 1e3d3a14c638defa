/*
 * Starts the app at SplashActivity without logging in first and checks it ends on LoginActivity
 * with StartFragment shown and its three buttons visible.
 */
package com.ixtadex.nvkc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ixtadex.nvkc.activities.LoginActivity;
import com.ixtadex.nvkc.activities.SplashActivity;
import com.ixtadex.nvkc.main.R;
import com.ixtadex.nvkc.usecases.login.view.StartFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void aFreshInstallStartsOnTheLoginStartScreen() {
        Activity screen = AppRunner.start(SplashActivity.class);

        assertTrue(screen instanceof LoginActivity);
        // The nav host's child fragment manager holds the navigation destinations; its primary
        // navigation fragment is the one currently shown.
        Fragment shown = ((LoginActivity) screen).getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(shown instanceof StartFragment);
        // Each button must be VISIBLE, not INVISIBLE or GONE.
        for (int button : new int[]{R.id.button_caretaker, R.id.button_register, R.id.button_public})
            assertEquals(View.VISIBLE, screen.findViewById(button).getVisibility());
    }
}
