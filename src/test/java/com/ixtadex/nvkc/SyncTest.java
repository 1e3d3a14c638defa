package com.ixtadex.nvkc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;

import com.ixtadex.nvkc.activities.LoginActivity;
import com.ixtadex.nvkc.activities.NavigationActivity;
import com.ixtadex.nvkc.activities.SplashActivity;
import com.ixtadex.nvkc.controllers.ContactController;
import com.ixtadex.nvkc.controllers.InformationController;
import com.ixtadex.nvkc.controllers.MalfunctionController;
import com.ixtadex.nvkc.controllers.NewsController;
import com.ixtadex.nvkc.controllers.ProvisionController;
import com.ixtadex.nvkc.controllers.SharedPreferencesController;
import com.ixtadex.nvkc.controllers.VialController;
import com.ixtadex.nvkc.services.TelephoneServices;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class SyncTest {
    @Rule
    public StubServer stub = new StubServer();

    private List<String> dataDownloads() {
        return stub.server.requests().stream().filter(r -> r.contains("/GetAll?groupId=")).collect(Collectors.toList());
    }

    @Test
    public void aLoggedInStartSyncsEveryDataSetAndOpensHome() {
        AppRunner.logIn("jan@tergooi.example", "g1");

        Activity screen = AppRunner.start(SplashActivity.class);

        assertTrue(screen instanceof NavigationActivity);
        assertTrue(stub.server.requests().contains("/Api/v2/User/Check?email=jan%40tergooi.example"));
        assertEquals("Bepalingen", ProvisionController.getRootCategorie().Naam);
        assertNotNull(VialController.find("V1").Image);
        assertEquals("Contacten", ContactController.getRootCategorie().Naam);
        assertNotNull(InformationController.getRootCategorie());
        assertNotNull(NewsController.getRootCategorie());
        assertEquals(3, MalfunctionController.getAll(false).size());
        assertEquals(2, TelephoneServices.getTelephonesFromInternal().size());
        assertEquals("41", SharedPreferencesController.getReferentiesVersie());
        assertEquals("12", SharedPreferencesController.getContactenVersie());
        assertNotNull(SharedPreferencesController.getLastUpdateDate());
    }

    @Test
    public void aSecondStartWithUnchangedVersionsDownloadsNothingButThePhones() {
        AppRunner.logIn("jan@tergooi.example", "g1");
        AppRunner.start(SplashActivity.class);
        int before = dataDownloads().size();

        Activity screen = AppRunner.start(SplashActivity.class);

        assertTrue(screen instanceof NavigationActivity);
        List<String> again = dataDownloads().subList(before, dataDownloads().size());
        assertEquals(List.of("/Api/v2/Telephone/GetAll?groupId=g1"), again);
    }

    @Test
    public void aStartWithoutNetworkGoesOnWithWhatIsStored() {
        AppRunner.logIn("jan@tergooi.example", "g1");
        AppRunner.start(SplashActivity.class);
        int before = stub.server.requests().size();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);

        Activity screen = AppRunner.start(SplashActivity.class);

        assertTrue(screen instanceof NavigationActivity);
        List<String> requests = stub.server.requests();
        assertTrue(requests.subList(before, requests.size()).stream().allMatch(r -> r.contains("/Area/")));
        assertEquals("Bepalingen", ProvisionController.getRootCategorie().Naam);
    }

    @Test
    public void aUserTheServerReportsBlockedOrUnknownIsLoggedOff() {
        for (String email : new String[]{"piet@tergooi.example", "weg@tergooi.example"}) {
            AppRunner.logIn(email, "g1");

            Activity screen = AppRunner.start(SplashActivity.class);

            assertTrue(email, screen instanceof LoginActivity);
            assertFalse(SharedPreferencesController.isLoggedin());
            assertNull(SharedPreferencesController.getLocatie());
        }
        assertTrue(dataDownloads().isEmpty());
    }

    @Test
    public void aPublicUserIsNotCheckedAndGetsNoMalfunctions() {
        SharedPreferencesController.setLoggedinPatient();
        SharedPreferencesController.setLocatie("g1");
        SharedPreferencesController.setDisclaimerAccepted(true);

        Activity screen = AppRunner.start(SplashActivity.class);

        assertTrue(screen instanceof NavigationActivity);
        assertTrue(stub.server.requests().stream().noneMatch(r -> r.contains("/User/") || r.contains("/Malfunction/")));
        assertTrue(stub.server.requests().contains("/Api/v2/Information/GetAll?groupId=g1&email=Pati%C3%ABnt"));
        assertEquals(0, MalfunctionController.getAll(false).size());
    }
}
