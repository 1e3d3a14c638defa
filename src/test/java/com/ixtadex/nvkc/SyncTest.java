/*
 * Checks what the app downloads and stores when it starts from SplashActivity, against the stub
 * server that the StubServer rule runs on the default port for each test. Each test first sets up
 * a login, starts the app, then asserts on the screen reached, on the controllers' stored data and
 * on the stub's request log, which keeps every request's raw, still URL-encoded path and query in
 * arrival order. Tests that need other data rewrite it into a TemporaryFolder and restart the stub
 * from there.
 */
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

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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
import com.ixtadex.nvkc.objects.Storing;
import com.ixtadex.nvkc.services.TelephoneServices;
import com.ixtadex.nvkc.stubs.ApiStubServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.OffsetDateTime;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class SyncTest {
    @Rule
    public StubServer stub = new StubServer();
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /**
     * Keeps only data-set downloads, Api/v2/<Kind>/GetAll?groupId=..; Group/GetAll and Area/GetAll
     * take email instead, so they drop out.
     */
    private List<String> dataDownloads() {
        return stub.server.requests().stream().filter(r -> r.contains("/GetAll?groupId=")).collect(Collectors.toList());
    }

    @Test
    public void aLoggedInStartSyncsEveryDataSetAndOpensHome() {
        AppRunner.logIn("jan@tergooi.example", "g1");

        Activity screen = AppRunner.start(SplashActivity.class);

        assertTrue(screen instanceof NavigationActivity);
        // The log holds the encoded query, so '@' must be matched as %40.
        assertTrue(stub.server.requests().contains("/Api/v2/User/Check?email=jan%40tergooi.example"));
        assertEquals("Bepalingen", ProvisionController.getRootCategorie().Naam);
        assertNotNull(VialController.find("V1").Image);
        assertEquals("Contacten", ContactController.getRootCategorie().Naam);
        assertNotNull(InformationController.getRootCategorie());
        assertNotNull(NewsController.getRootCategorie());
        assertEquals(3, MalfunctionController.getAll(false).size());
        Storing m1 = MalfunctionController.getAll(false).stream().filter(m -> m.Titel.equals("Storing hematologie-analyser")).findFirst().get();
        // Compares instants, so both the offset and the half second count: 07:45:00.500+01:00 is
        // 06:45:00.500 UTC.
        assertEquals(OffsetDateTime.parse("2024-03-14T07:45:00.500+01:00").toInstant().toEpochMilli(), m1.Datum.getTime());
        assertEquals(2, TelephoneServices.getTelephonesFromInternal().size());
        assertEquals("41", SharedPreferencesController.getReferentiesVersie());
        assertEquals("12", SharedPreferencesController.getContactenVersie());
        assertNotNull(SharedPreferencesController.getLastUpdateDate());
    }

    /**
     * The stand-in's data sets of group g1, as its data file holds them.
     */
    private static JsonObject g1Data() throws IOException {
        // Parses the file anew on each call, so callers may change the returned tree freely.
        return new JsonParser().parse(Files.readString(Paths.get("stubs/data/group-g1.json"))).getAsJsonObject();
    }

    /**
     * Serves the stand-in's data again, with group g1's provisions replaced by provisions.
     */
    private void serveProvisions(JsonObject provisions) throws IOException {
        // A fresh folder per call; organization.json and group-g2.json are copied unchanged
        // because the stub's constructor reads organization.json and a group file for every group
        // it lists, throwing UncheckedIOException if one is missing.
        Path dir = temp.newFolder().toPath();
        for (String name : new String[]{"organization.json", "group-g2.json"})
            Files.copy(Paths.get("stubs/data", name), dir.resolve(name));
        JsonObject g1 = g1Data();
        g1.add("Provision", provisions);
        Files.writeString(dir.resolve("group-g1.json"), g1.toString());
        // The old server must release DEFAULT_PORT before the new one binds it, or start throws
        // UncheckedIOException; assigning stub.server lets the rule's after() stop the new one.
        stub.server.stop();
        stub.server = new ApiStubServer(dir);
        stub.server.start(ApiStubServer.DEFAULT_PORT);
    }

    @Test
    public void aProvisionUpdateThatFailsKeepsTheStoredProvisions() throws IOException {
        AppRunner.logIn("jan@tergooi.example", "g1");
        AppRunner.start(SplashActivity.class);
        JsonObject provisions = g1Data().getAsJsonObject("Provision");
        // Two broken updates, each with a newer version: one whose first reference range lacks
        // Name, one that is only an Error flag with no lists.
        provisions.addProperty("Version", "42");
        provisions.getAsJsonArray("ReferenceRanges").get(0).getAsJsonObject().remove("Name");
        JsonObject error = new JsonObject();
        error.addProperty("Version", "43");
        error.addProperty("Error", true);

        for (JsonObject failing : new JsonObject[]{provisions, error}) {
            serveProvisions(failing);
            // Each start must still reach home and keep the provisions stored before.
            assertTrue(AppRunner.start(SplashActivity.class) instanceof NavigationActivity);
            assertEquals("Bepalingen", ProvisionController.getRootCategorie().Naam);
        }

        // A well-formed update with no folders is taken: the stored root goes and version 44 is
        // kept, so stored provisions can be replaced, which the failing cases above must not do.
        JsonObject withoutProvisions = new JsonObject();
        withoutProvisions.addProperty("Version", "44");
        withoutProvisions.add("Folders", new JsonArray());
        serveProvisions(withoutProvisions);
        assertTrue(AppRunner.start(SplashActivity.class) instanceof NavigationActivity);
        assertNull(ProvisionController.getRootCategorie());
        assertEquals("44", SharedPreferencesController.getReferentiesVersie());
    }

    @Test
    public void aSecondStartWithUnchangedVersionsDownloadsNothingButThePhones() {
        AppRunner.logIn("jan@tergooi.example", "g1");
        AppRunner.start(SplashActivity.class);
        // Counted after the first start, so only the second start's downloads are compared.
        int before = dataDownloads().size();

        Activity screen = AppRunner.start(SplashActivity.class);

        assertTrue(screen instanceof NavigationActivity);
        List<String> again = dataDownloads().subList(before, dataDownloads().size());
        // The stub has no GetVersion for Telephone, so phones are the only set downloaded again.
        assertEquals(List.of("/Api/v2/Telephone/GetAll?groupId=g1"), again);
    }

    @Test
    public void aStartWithoutNetworkGoesOnWithWhatIsStored() {
        AppRunner.logIn("jan@tergooi.example", "g1");
        AppRunner.start(SplashActivity.class);
        int before = stub.server.requests().size();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info the app sees itself offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        Activity screen = AppRunner.start(SplashActivity.class);

        assertTrue(screen instanceof NavigationActivity);
        List<String> requests = stub.server.requests();
        // Only Area requests may follow; allMatch also passes when none were made.
        assertTrue(requests.subList(before, requests.size()).stream().allMatch(r -> r.contains("/Area/")));
        assertEquals("Bepalingen", ProvisionController.getRootCategorie().Naam);
    }

    @Test
    public void aUserTheServerReportsBlockedOrUnknownIsLoggedOff() {
        for (String email : new String[]{"piet@tergooi.example", "weg@tergooi.example"}) {
            AppRunner.logIn(email, "g1");

            // Each address must land on LoginActivity with the login and the stored location
            // cleared.
            Activity screen = AppRunner.start(SplashActivity.class);

            assertTrue(email, screen instanceof LoginActivity);
            assertFalse(SharedPreferencesController.isLoggedin());
            assertNull(SharedPreferencesController.getLocatie());
        }
        // No data set is downloaded for either user, so the check ends the start before any sync.
        assertTrue(dataDownloads().isEmpty());
    }

    @Test
    public void aPublicUserIsNotCheckedAndGetsNoMalfunctions() {
        // Sets up a public user directly, with group g1 and the disclaimer accepted.
        SharedPreferencesController.setLoggedinPatient();
        SharedPreferencesController.setLocatie("g1");
        SharedPreferencesController.setDisclaimerAccepted(true);

        Activity screen = AppRunner.start(SplashActivity.class);

        assertTrue(screen instanceof NavigationActivity);
        assertTrue(stub.server.requests().stream().noneMatch(r -> r.contains("/User/") || r.contains("/Malfunction/")));
        // The public user's e-mail is sent as Patiënt, with ë in UTF-8 encoded as %C3%AB.
        assertTrue(stub.server.requests().contains("/Api/v2/Information/GetAll?groupId=g1&email=Pati%C3%ABnt"));
        assertEquals(0, MalfunctionController.getAll(false).size());
    }
}
