/*
 * Robolectric tests for how the app switches its icon components when a lab is chosen, reset or
 * left. A state helper reads the package manager's enabled setting for one named component. The
 * tests drive AppIconController, ChangeAppIconService and the splash and settings screens, then
 * check the stored icon name, the chosen lab and those component states. The settings test opens
 * the lab row through a nested task built by reflection, confirms the dialog and follows the
 * started activity.
 */
package com.ixtadex.nvkc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Looper;

import com.ixtadex.nvkc.activities.ChooseLabActivity;
import com.ixtadex.nvkc.activities.InstellingenActivity;
import com.ixtadex.nvkc.activities.LoginActivity;
import com.ixtadex.nvkc.activities.SplashActivity;
import com.ixtadex.nvkc.controllers.AppIconController;
import com.ixtadex.nvkc.controllers.ChosenLabController;
import com.ixtadex.nvkc.controllers.SharedPreferencesController;
import com.ixtadex.nvkc.main.R;
import com.ixtadex.nvkc.managers.LabDBHelper;
import com.ixtadex.nvkc.services.ChangeAppIconService;
import com.ixtadex.nvkc.services.LabServices;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Constructor;

@RunWith(RobolectricTestRunner.class)
public class AppIconTest {

    /**
     * Looks up the component whose class is the com.ixtadex.nvkc.tergooi package name plus "."
     * plus icon, and returns its PackageManager enabled state.
     */
    private static int state(String icon) {
        return RuntimeEnvironment.getApplication().getPackageManager()
                .getComponentEnabledSetting(new ComponentName("com.ixtadex.nvkc.tergooi", "com.ixtadex.nvkc.tergooi." + icon));
    }

    @Test
    public void changingTheIconEnablesItsAliasOnceAndResettingTheLabGoesBackToDefault() {
        // changeIcon returns false when the asked icon is already current, as default is here
        // before any other has been set, and as tergooi is below when asked a second time.
        assertFalse(AppIconController.INSTANCE.changeIcon("default"));

        assertTrue(AppIconController.INSTANCE.changeIcon("tergooi"));
        assertEquals("tergooi", SharedPreferencesController.getCurrentIconName());
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, state("tergooi"));
        assertFalse(AppIconController.INSTANCE.changeIcon("tergooi"));

        // Resetting the lab must also put the stored icon name back to default and enable the
        // default component.
        ChosenLabController.resetLab();
        assertEquals("default", SharedPreferencesController.getCurrentIconName());
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, state("default"));
    }

    @Test
    public void removingTheTaskDisablesEveryLabsAliasButTheCurrentOne() {
        AppIconController.INSTANCE.changeIcon("amstelland");

        // The service is created and handed a null intent on task removal; afterwards only the
        // current lab's component is enabled and each other listed lab's component is disabled.
        Robolectric.buildService(ChangeAppIconService.class).create().get().onTaskRemoved(null);

        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, state("amstelland"));
        for (String lab : new String[]{"tergooi", "zuidrand", "demo"})
            assertEquals(lab, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, state(lab));
    }

    @Test
    public void aLabChoiceLeftOverWithoutALoginIsClearedAndTheIconDialogShows() {
        // A lab is stored while no user is logged in.
        SharedPreferencesController.setChosenLab("zuidrand");

        // The splash screen, seeing a chosen lab without a login, clears the choice, shows the
        // icon dialog and ends on the login screen.
        assertTrue(AppRunner.start(SplashActivity.class) instanceof LoginActivity);

        assertNull(SharedPreferencesController.getChosenLab());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog.findViewById(R.id.dialogChangeLabImageview));
    }

    @Test
    public void theLabRowOfTheSettingsLogsOffFromTheLab() throws Exception {
        // Fills the lab store from the bundled raw labs resource, so that zuidrand can be fetched
        // by id just below.
        LabServices.updateAll(LabServices.getLabsFromRaw(RuntimeEnvironment.getApplication().getResources().openRawResource(R.raw.labs)));
        ChosenLabController.INSTANCE.setLab(LabDBHelper.Companion.get("zuidrand"));
        // Marks a user as logged in at group g1, so the log-off has a login to clear.
        AppRunner.logIn("jan@tergooi.example", "g1");
        InstellingenActivity settings = Robolectric.buildActivity(InstellingenActivity.class).setup().get();

        // What onCreate runs in builds that can choose a lab (BuildConfig.CAN_CHOOSE_LAB).
        Constructor<?> bindLab = Class.forName(InstellingenActivity.class.getName() + "$BindLab").getDeclaredConstructor(InstellingenActivity.class);
        // setAccessible lets the test build the nested BindLab task whatever its access; it is
        // then run with the chosen lab's id to fill the lab row.
        bindLab.setAccessible(true);
        ((AsyncTask<String, ?, ?>) bindLab.newInstance(settings)).execute(SharedPreferencesController.getChosenLab());
        AppRunner.runUntil(settings, () -> AppRunner.screenTexts(settings).contains("Klinisch Lab Zuidrand"));
        AppRunner.clickText(settings, "Klinisch Lab Zuidrand");
        // The neutral button of the dialog opened by the lab row confirms the log-off.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        // Runs the posted main-thread work, so the preferences are cleared and the next activity
        // is requested before the asserts read them.
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(SharedPreferencesController.getChosenLab());
        assertFalse(SharedPreferencesController.isLoggedin());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChooseLabActivity.class.getName(), next.getComponent().getClassName());
    }
}
