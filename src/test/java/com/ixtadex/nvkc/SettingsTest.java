/*
 * Robolectric tests of the settings screen, the home menu's log-out and feedback items, and the
 * location change and sync that settings can start. home stores the Hilversum group's properties
 * before calling AppRunner.home, so screens that show the location name can find it. settings
 * opens the settings screen from the home menu. answer clicks a dialog button and nextStarted
 * reads the next started intent, both idling the main looper so posted work has run.
 */
package com.ixtadex.nvkc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.core.app.NavUtils;

import com.ixtadex.nvkc.activities.InstellingenActivity;
import com.ixtadex.nvkc.activities.LoginActivity;
import com.ixtadex.nvkc.activities.NavigationActivity;
import com.ixtadex.nvkc.activities.SplashActivity;
import com.ixtadex.nvkc.controllers.SharedPreferencesController;
import com.ixtadex.nvkc.controllers.UserController;
import com.ixtadex.nvkc.main.R;
import com.ixtadex.nvkc.objects.Group;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Rule
    public StubServer stub = new StubServer();

    /**
     * Starts the app as this user at Hilversum (g1), as a login leaves it, and returns its home.
     */
    private static NavigationActivity home(String email) {
        // AppRunner.home receives only the group id, so the group's name is stored here for the
        // settings screen to show.
        Group hilversum = new Group();
        hilversum.Id = "g1";
        hilversum.Name = "Hilversum";
        SharedPreferencesController.setLocatieProperties(hilversum);
        return AppRunner.home(email, "g1");
    }

    private static InstellingenActivity settings(NavigationActivity home) {
        shadowOf(home).clickMenuItem(R.id.menuHomeInstellingen);
        return AppRunner.runUntilShown(home, InstellingenActivity.class);
    }

    private static Intent nextStarted() {
        // Idling first lets a start posted to the main looper happen before the next started
        // intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void answer(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // Idling after the click runs whatever the button posted, such as the log-off and the
        // start of the next activity.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theSettingsShowTheLoginLocationVersionServerAndLastUpdateAndUpLeadsHome() {
        Activity settings = settings(home("jan@tergooi.example"));

        List<String> shown = AppRunner.screenTexts(settings);
        // The screen lists the login, the log-out row, the location name, the app version, the
        // server address, the last update date and the update row.
        assertTrue(shown.toString(), shown.containsAll(List.of("Instellingen", "jan@tergooi.example", "Uitloggen", "Hilversum", "4.0.2",
                "http://localhost:8089/", SharedPreferencesController.getLastUpdateDate(), "Gegevens bijwerken")));

        // The up item is handled, and the declared parent of the settings screen is the home
        // activity.
        assertTrue(shadowOf(settings).clickMenuItem(android.R.id.home));
        assertEquals(NavigationActivity.class.getName(), NavUtils.getParentActivityIntent(settings).getComponent().getClassName());
    }

    @Test
    public void theSettingsCloseWhenTheyResumeWithoutALogin() {
        home("jan@tergooi.example");
        // The settings screen is built directly and then paused, so the log-off happens while it
        // is in the background.
        ActivityController<InstellingenActivity> settings = org.robolectric.Robolectric.buildActivity(InstellingenActivity.class).setup();
        settings.pause();

        UserController.Logoff();
        // Resuming without a login makes the settings screen finish itself.
        settings.resume();

        assertTrue(settings.get().isFinishing());
    }

    @Test
    public void theUpdateButtonSyncsAgainAndTheSettingsShowTheNewDate() {
        Activity settings = settings(home("jan@tergooi.example"));
        // An old fixed date is stored so that the new sync can be seen to change it.
        SharedPreferencesController.setLastUpdateDate("01-01-2024 00:00:00");

        AppRunner.clickText(settings, "Gegevens bijwerken");
        // The update button closes the settings screen and reopens home, which syncs.
        NavigationActivity home = AppRunner.runUntilShown(settings, NavigationActivity.class);

        assertTrue(settings.isFinishing());
        assertNotEquals("01-01-2024 00:00:00", SharedPreferencesController.getLastUpdateDate());
        // Settings opened again show the newly stored date.
        assertTrue(AppRunner.screenTexts(settings(home)).contains(SharedPreferencesController.getLastUpdateDate()));
    }

    @Test
    public void theLocationRowLetsTheUserChooseAnotherGroupWhoseDataIsSynced() {
        Activity settings = settings(home("anna@tergooi.example"));

        AppRunner.clickText(settings, "Hilversum");
        // Tapping the location clears it at once, before the login screen opens for a new choice.
        assertNull(SharedPreferencesController.getLocatie());
        Activity login = AppRunner.runUntilShown(settings, LoginActivity.class);
        // This user has several groups, and the login screen lists them.
        AppRunner.runUntil(login, () -> AppRunner.screenTexts(login).contains("Blaricum"));
        AppRunner.clickText(login, "Blaricum");
        AppRunner.settle(AppRunner.runUntilShown(login, NavigationActivity.class));

        assertEquals("g2", SharedPreferencesController.getLocatie());
        assertEquals("17", SharedPreferencesController.getReferentiesVersie());
        // After the choice, the new group's references version is stored and the
        // only-change-location flag reads false again.
        assertFalse(SharedPreferencesController.getOnlyChangeLocation());
    }

    @Test
    public void theMenusLogOutAsksFirstAndYesLogsOffToTheLoginScreen() {
        NavigationActivity home = home("jan@tergooi.example");

        shadowOf(home).clickMenuItem(R.id.menuHomeUitloggen);
        // The negative answer keeps both the login and home.
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(SharedPreferencesController.isLoggedin());
        assertFalse(home.isFinishing());

        shadowOf(home).clickMenuItem(R.id.menuHomeUitloggen);
        // The neutral answer logs off, clears the location and leads to LoginActivity.
        answer(DialogInterface.BUTTON_NEUTRAL);
        assertFalse(SharedPreferencesController.isLoggedin());
        assertNull(SharedPreferencesController.getLocatie());
        assertTrue(AppRunner.settle(home) instanceof LoginActivity);
    }

    @Test
    public void theSettingsLogOutLogsOffSoTheNextStartAsksForALogin() {
        Activity settings = settings(home("jan@tergooi.example"));

        AppRunner.clickText(settings, "Uitloggen");
        answer(DialogInterface.BUTTON_NEUTRAL);

        // The log-out starts LoginActivity, and a fresh start from SplashActivity also ends on the
        // login screen because no login is stored.
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertFalse(SharedPreferencesController.isLoggedin());
        assertTrue(AppRunner.start(SplashActivity.class) instanceof LoginActivity);
    }

    @Test
    public void feedbackOpensAChooserWithAnEmailToTheFeedbackAddress() {
        NavigationActivity home = home("jan@tergooi.example");

        shadowOf(home).clickMenuItem(R.id.menuHomeFeedback);

        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual e-mail intent as EXTRA_INTENT, which carries one recipient,
        // a fixed subject and no CC.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertArrayEquals(new String[]{"feedback@labgids.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Feedback eLabgids", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertNull(mail.getStringArrayExtra(Intent.EXTRA_CC));
    }
}
