/*
 * Robolectric tests that drive the login flow end to end against a local stub API, from the splash
 * screen through the start, domain, e-mail, disclaimer and group screens to the home activity. The
 * helpers chain together: toEmail starts the app and reaches the e-mail screen, submitEmail types
 * an address and presses Go, and agree accepts the disclaimer and waits for the group screen.
 * shown reads which fragment the navigation host currently shows. Each test then checks what the
 * login stored through SharedPreferencesController, or the message of the dialog the app raised.
 */
package com.ixtadex.nvkc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.ixtadex.nvkc.activities.LoginActivity;
import com.ixtadex.nvkc.activities.NavigationActivity;
import com.ixtadex.nvkc.activities.SplashActivity;
import com.ixtadex.nvkc.controllers.ProvisionController;
import com.ixtadex.nvkc.controllers.SharedPreferencesController;
import com.ixtadex.nvkc.main.R;
import com.ixtadex.nvkc.stubs.ApiStubServer;
import com.ixtadex.nvkc.usecases.login.view.DisclaimerFragment;
import com.ixtadex.nvkc.usecases.login.view.DomainFragment;
import com.ixtadex.nvkc.usecases.login.view.EmailFragment;
import com.ixtadex.nvkc.usecases.login.view.GroupFragment;
import com.ixtadex.nvkc.usecases.login.view.StartFragment;
import com.sun.net.httpserver.HttpServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * The stub answers the app's API calls on ApiStubServer.DEFAULT_PORT. The failing-server test
     * stops it and starts it again on that same port.
     */
    @Rule
    public StubServer stub = new StubServer();

    private static Fragment shown(Activity login) {
        // The current screen is the primary navigation fragment of the NavHostFragment's child
        // manager, not a fragment of the activity's own manager. The casts assume the login
        // activity hosts R.id.nav_host_fragment.
        return ((NavHostFragment) ((LoginActivity) login).getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment))
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static Activity runUntilShown(Activity login, Class<? extends Fragment> fragment) {
        // Hands back what AppRunner.runUntil returns once the shown fragment is an instance of the
        // given class, so callers such as toEmail can return that activity.
        return AppRunner.runUntil(login, () -> fragment.isInstance(shown(login)));
    }

    /**
     * From the start screen: the button, then the domain, up to the e-mail screen.
     */
    private static Activity toEmail(String button, String domain) {
        Activity login = AppRunner.start(SplashActivity.class);
        AppRunner.clickText(login, button);
        runUntilShown(login, DomainFragment.class);
        // Domains appear only once the app has loaded them, so the run waits for the domain's text
        // before clicking it.
        AppRunner.runUntil(login, () -> AppRunner.screenTexts(login).contains(domain));
        AppRunner.clickText(login, domain);
        return runUntilShown(login, EmailFragment.class);
    }

    private static void submitEmail(Activity login, String name) {
        EditText email = login.findViewById(R.id.editTextTextEmailAddress);
        email.setText(name);
        // IME_ACTION_GO submits the field as the keyboard's Go key would. Tests that expect a
        // refusal call this several times on the same screen.
        email.onEditorAction(EditorInfo.IME_ACTION_GO);
    }

    /**
     * Runs the app until a dialog shows; returns its message.
     */
    private static String dialogMessage(Activity login) {
        // isShowing is checked as well, since the latest dialog may be one that was already
        // closed. Tests that raise several dialogs call ShadowAlertDialog.reset between them.
        AppRunner.runUntil(login, () -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /**
     * On the disclaimer: waits for its text, then agrees.
     */
    private static void agree(Activity login) {
        runUntilShown(login, DisclaimerFragment.class);
        // The WebView content is only read after the agree button has become enabled. The
        // assertion then checks that the loaded HTML holds the disclaimer heading.
        AppRunner.runUntil(login, () -> login.findViewById(R.id.agreeButton).isEnabled());
        assertTrue(shadowOf((WebView) login.findViewById(R.id.disclaimerWebView)).getLastLoadDataWithBaseURL().data.contains("<h2>Disclaimer</h2>"));
        login.findViewById(R.id.agreeButton).performClick();
        runUntilShown(login, GroupFragment.class);
    }

    @Test
    public void aCaretakerWithOneGroupLogsInAndLandsHome() {
        // The caretaker flow picks the domain first, so only the local part of the address is
        // typed.
        Activity login = toEmail("Inloggen als zorgverlener", "tergooi.example");

        submitEmail(login, "jan");
        agree(login);
        // With a single group, the app goes on to home without showing a group choice.
        Activity home = AppRunner.runUntilShown(login, NavigationActivity.class);

        // The stored login joins the typed name, an @ and the chosen domain.
        assertEquals("jan@tergooi.example", SharedPreferencesController.getLoggedin());
        assertEquals("g1", SharedPreferencesController.getLocatie());
        assertTrue(SharedPreferencesController.getDisclaimerAccepted());
        // settle lets the sync that home starts finish before the root category is read.
        AppRunner.settle(home);
        assertEquals("Bepalingen", ProvisionController.getRootCategorie().Naam);
    }

    @Test
    public void aShakeAddsTheHiddenDomainAndSeveralGroupsAreListed() {
        Activity login = AppRunner.start(SplashActivity.class);
        AppRunner.clickText(login, "Inloggen als zorgverlener");
        runUntilShown(login, DomainFragment.class);
        AppRunner.runUntil(login, () -> AppRunner.screenTexts(login).contains("tergooi.example"));
        // Before the shake the hidden domain is not listed, while the public one already is.
        assertTrue(!AppRunner.screenTexts(login).contains("vendor.example"));

        // The shake adds the hidden domain to the list already on screen, and the next line clicks
        // it without a separate wait.
        AppRunner.shake();
        AppRunner.clickText(login, "vendor.example");
        runUntilShown(login, EmailFragment.class);
        submitEmail(login, "beheer");
        agree(login);
        // This account has several groups, so after the disclaimer the app lists them instead of
        // going straight home.
        AppRunner.runUntil(login, () -> AppRunner.screenTexts(login).contains("Blaricum"));
        assertTrue(AppRunner.screenTexts(login).contains("Hilversum"));
        AppRunner.clickText(login, "Blaricum");
        AppRunner.settle(AppRunner.runUntilShown(login, NavigationActivity.class));

        // Choosing the second listed group stores its id. The sync that follows stores the
        // references version the stub serves.
        assertEquals("g2", SharedPreferencesController.getLocatie());
        assertEquals("17", SharedPreferencesController.getReferentiesVersie());
    }

    @Test
    public void aWrongOrRefusedAddressGivesItsMessageAndStaysOnTheScreen() {
        Activity login = toEmail("Inloggen als zorgverlener", "tergooi.example");
        // Each case pairs an input with its expected message id, stored as text. The empty field
        // and an address outside the chosen domain both fail validation, while the other two names
        // get the unknown and blocked messages.
        String[][] cases = {
                {"", R.string.loginValidation + ""},
                {"jan@elders.example", R.string.loginValidation + ""},
                {"onbekend", R.string.loginUnkown + ""},
                {"piet", R.string.loginBlocked + ""},
        };
        for (String[] c : cases) {
            submitEmail(login, c[0]);
            // The input serves as the assertion message, so a failure names the case. The id is
            // parsed back from the text it was stored as.
            assertEquals(c[0], login.getString(Integer.parseInt(c[1])), dialogMessage(login));
            // Dismissing and resetting clear the dialog, so the next case's dialogMessage waits
            // for a new one instead of reading this one.
            ShadowAlertDialog.getLatestAlertDialog().dismiss();
            ShadowAlertDialog.reset();
            assertTrue(shown(login) instanceof EmailFragment);
        }
        // No refused case may leave a login stored.
        assertTrue(!SharedPreferencesController.hasLogin());
    }

    @Test
    public void aFailingServerGivesTheGeneralErrorOnLoginAndOnRegistration() throws IOException {
        for (String button : new String[]{"Inloggen als zorgverlener", "Registreren"}) {
            Activity login = toEmail(button, "tergooi.example");
            // The stub is stopped so that its port can be taken by a server that answers every
            // path with status 500.
            stub.server.stop();
            HttpServer failing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), ApiStubServer.DEFAULT_PORT), 0);
            failing.createContext("/", exchange -> {
                // A response length of -1 sends the headers with no response body.
                exchange.sendResponseHeaders(500, -1);
                exchange.close();
            });
            failing.start();
            try {
                submitEmail(login, "jan");
                assertEquals(button, login.getString(R.string.globalErrorMessage), dialogMessage(login));
            } finally {
                failing.stop(0);
                stub.server.start(ApiStubServer.DEFAULT_PORT);
            }
            // Reset so that the next round's dialogMessage does not see this round's dialog.
            ShadowAlertDialog.reset();
        }
    }

    @Test
    public void anAddressNotYetActivatedIsRefused() {
        Activity login = toEmail("Inloggen als zorgverlener", "huisarts.example");

        submitEmail(login, "nieuw");

        // The refusal keeps the user on the e-mail screen.
        assertEquals(login.getString(R.string.loginActivate), dialogMessage(login));
        assertTrue(shown(login) instanceof EmailFragment);
    }

    @Test
    public void registeringSendsTheAddressToTheServerAndReturnsToTheStartScreen() {
        Activity login = toEmail("Registreren", "huisarts.example");

        submitEmail(login, "nieuwe.arts");

        assertEquals(login.getString(R.string.loginRegisterSucces), dialogMessage(login));
        // The recorded requests show that the app sent the full address, with the @
        // percent-encoded as %40 in the query.
        assertTrue(stub.server.requests().contains("/Api/v2/User/Add?email=nieuwe.arts%40huisarts.example"));
        // The neutral button closes the success dialog and leads back to the start screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        runUntilShown(login, StartFragment.class);
    }

    @Test
    public void thePublicUserAgreesAndGetsThePublicGroup() {
        Activity login = AppRunner.start(SplashActivity.class);

        // The patient path skips the domain and e-mail screens and goes straight to the
        // disclaimer.
        AppRunner.clickText(login, "Verder als patiënt");
        agree(login);
        AppRunner.settle(AppRunner.runUntilShown(login, NavigationActivity.class));

        // The public user gets the same group id and root category as a caretaker with one group.
        assertTrue(SharedPreferencesController.isPatient());
        assertEquals("g1", SharedPreferencesController.getLocatie());
        assertEquals("Bepalingen", ProvisionController.getRootCategorie().Naam);
    }
}
