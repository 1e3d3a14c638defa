/*
 * Robolectric tests of the provisions tab, run against the stub API after AppRunner.home has set
 * up a logged-in home. They cover the folder tree, search, a provision's detail cards and the
 * calculators reached from them. provisions waits for the list fragment and its filled list,
 * details walks a folder and a provision to the detail RecyclerView, and cards builds every card
 * of that list so tests can read and tap it. openCalculator combines these helpers to reach a
 * calculator screen from the hemoglobin details. Other tests cover the download manager, the
 * consult phone dialog, the error view and the no-network message.
 */
package com.ixtadex.nvkc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DialogFragment;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtadex.nvkc.activities.NavigationActivity;
import com.ixtadex.nvkc.activities.SplashActivity;
import com.ixtadex.nvkc.controllers.SharedPreferencesController;
import com.ixtadex.nvkc.fragments.ProvisionFragment;
import com.ixtadex.nvkc.fragments.RecalculateFragment;
import com.ixtadex.nvkc.fragments.SignificantieFragment;
import com.ixtadex.nvkc.main.R;
import com.ixtadex.nvkc.objects.Phone;
import com.ixtadex.nvkc.services.TelephoneServices;
import com.ixtadex.nvkc.usecases.provision.detail.adapter.ProvisionDetailAdapter.ViewTypes;
import com.ixtadex.nvkc.usecases.provision.detail.view.ProvisionDetailFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ProvisionTest {
    @Rule
    public StubServer stub = new StubServer();

    /**
     * The provisions list on screen, once it is filled.
     */
    private static ListView provisions(NavigationActivity home) {
        AppRunner.runUntil(home, () -> AppRunner.shown(home) instanceof ProvisionFragment);
        return AppRunner.filledList(home, R.id.referentiesListView);
    }

    /**
     * From home: the folder, then the provision; returns the details list once it is filled.
     */
    private static RecyclerView details(NavigationActivity home, String folder, String provision) {
        // provisions is called again for the second click because opening the folder refills the
        // list.
        AppRunner.clickRow(provisions(home), folder);
        AppRunner.clickRow(provisions(home), provision);
        // The adapter is only present once the details have loaded, so the run waits for both the
        // fragment and a non-null adapter.
        AppRunner.runUntil(home, () -> AppRunner.shown(home) instanceof ProvisionDetailFragment
                && ((RecyclerView) home.findViewById(R.id.provisionDetailListView)).getAdapter() != null);
        return home.findViewById(R.id.provisionDetailListView);
    }

    /**
     * Every card of the details, made and filled by the list's adapter as the list does when it
     * scrolls to it.
     */
    @SuppressWarnings("unchecked")
    private static List<View> cards(RecyclerView list) {
        // The unchecked cast lets createViewHolder and bindViewHolder be called with the list's
        // own holder type.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        List<View> cards = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A new holder is made and bound for each position, so every card exists even if the
            // list never laid it out. These views are separate from the ones attached on screen.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            cards.add(holder.itemView);
        }
        return cards;
    }

    /**
     * Taps the calculator row with this text in the details of HB and runs until the fragment shows.
     */
    private static Fragment openCalculator(NavigationActivity home, String row, Class<? extends Fragment> fragment) {
        for (View card : cards(details(home, "Hematologie", "Hemoglobine")))
            if (AppRunner.texts(card).contains(row))
                AppRunner.click(card, row);
        AppRunner.runUntil(home, () -> fragment.isInstance(AppRunner.shown(home)));
        return AppRunner.shown(home);
    }

    @Test
    public void theTabShowsTheFoldersAndProvisionsAndFoldersOpenNested() {
        NavigationActivity home = AppRunner.home("jan@tergooi.example", "g1");
        List<String> root = AppRunner.rowTexts(provisions(home));
        // The root level holds at least the two top folders.
        assertTrue(root.toString(), root.containsAll(List.of("Hematologie", "Klinische chemie")));

        AppRunner.clickRow(provisions(home), "Klinische chemie");
        // Opening a folder refills the same list and sets the category title, and subfolders and
        // provisions are listed together.
        AppRunner.runUntil(home, () -> AppRunner.rowTexts(provisions(home)).contains("Elektrolyten"));
        assertEquals("Klinische chemie", ((TextView) home.findViewById(R.id.categoryTitleTextView)).getText().toString());
        assertTrue(AppRunner.rowTexts(provisions(home)).containsAll(List.of("Glucose (nuchter)", "Kreatinine", "C-reactief proteïne (CRP)")));
        AppRunner.clickRow(provisions(home), "Elektrolyten");
        AppRunner.runUntil(home, () -> AppRunner.rowTexts(provisions(home)).contains("Kalium"));

        // Back leaves the nested folder for its parent, the up item returns to the root, and back
        // at the root finishes home.
        home.onBackPressed();
        AppRunner.runUntil(home, () -> AppRunner.rowTexts(provisions(home)).contains("Elektrolyten"));
        shadowOf(home).clickMenuItem(android.R.id.home);
        AppRunner.runUntil(home, () -> AppRunner.rowTexts(provisions(home)).contains("Hematologie"));
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void aProvisionWithAVialColourShowsItsCircle() {
        NavigationActivity home = AppRunner.home("jan@tergooi.example", "g1");
        AppRunner.clickRow(provisions(home), "Hematologie");
        ListView list = provisions(home);
        AppRunner.runUntil(home, () -> AppRunner.rowTexts(provisions(home)).contains("Leukocyten"));

        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // getView with no recycled view builds each row straight from the adapter, whether or
            // not the ListView has laid it out.
            View row = list.getAdapter().getView(i, null, list);
            // Only the Hemoglobine row is checked; its icon must carry a colour filter.
            if (AppRunner.texts(row).contains("Hemoglobine"))
                assertNotNull(((android.widget.ImageView) row.findViewById(R.id.itemIconImageview)).getColorFilter());
        }
    }

    @Test
    public void theSearchLooksInNameInformationReferenceValuesIdAndUid() {
        NavigationActivity home = AppRunner.home("jan@tergooi.example", "g1");
        android.widget.SearchView search = home.findViewById(R.id.provisionsSearchView);
        // Each query must leave exactly one result row, the provision it should find, so no folder
        // rows may remain.
        String[][] cases = {{"leuko", "Leukocyten"}, {"egfr", "Kreatinine"}, {"135 - 145", "Natrium"}, {"crea", "Kreatinine"}, {"krea01", "Kreatinine"}};
        for (String[] c : cases) {
            search.setQuery(c[0], false);
            // The lambda reads c from the current loop round, so each wait checks that query's
            // expected name.
            AppRunner.runUntil(home, () -> AppRunner.rowTexts(provisions(home)).equals(List.of(c[1])));
        }

        // An empty query brings the folder tree back at the root.
        search.setQuery("", false);
        AppRunner.runUntil(home, () -> AppRunner.rowTexts(provisions(home)).contains("Hematologie"));
    }

    @Test
    public void aProvisionsDetailsShowEveryCardItHolds() {
        NavigationActivity home = AppRunner.home("jan@tergooi.example", "g1");
        RecyclerView list = details(home, "Hematologie", "Hemoglobine");

        // The toolbar reads Bepaling, while the provision's own name appears in the header text.
        assertEquals("Bepaling", home.getSupportActionBar().getTitle().toString());
        assertEquals("Hemoglobine", ((TextView) home.findViewById(R.id.itemTitleText)).getText().toString());
        List<ViewTypes> types = new ArrayList<>();
        // Each item view type is an ordinal of ViewTypes, so it maps back to the enum constant.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++)
            types.add(ViewTypes.values()[list.getAdapter().getItemViewType(i)]);
        // The stub's hemoglobin provision yields fourteen cards in this fixed order, with the CALL
        // card last.
        assertEquals(List.of(ViewTypes.REFERENCE_VALUES, ViewTypes.IMAGE, ViewTypes.COLLECTION_MATERIAL, ViewTypes.TUBE_TYPE,
                ViewTypes.VOLUMES, ViewTypes.CONDITIONS, ViewTypes.ATTACH, ViewTypes.PROPERTIES, ViewTypes.COLOR,
                ViewTypes.FACTOR, ViewTypes.AREA, ViewTypes.UID, ViewTypes.LOINC, ViewTypes.CALL), types);

        List<String> shown = new ArrayList<>();
        // Texts are read from the bound cards rather than the screen, so cards that would sit
        // below the visible area count too.
        for (View card : cards(list))
            shown.addAll(AppRunner.texts(card));
        assertTrue(shown.toString(), shown.containsAll(List.of("Referentiewaarden", "Man", "8,5 - 11,0 mmol/L", "Afnamemateriaal",
                "Buistype", "Afnamevolume", "Afnamecondities", "Bijlagen", "Afname-instructie.pdf", "Calculator", "HB01", "59260-0")));
        // The consult contact's name, e-mail and phone number are among the shown texts.
        assertTrue(shown.containsAll(List.of("Dr. M. de Vries", "m.devries@tergooi.example", "035-6881250")));
        assertTrue(shown.stream().anyMatch(t -> t.startsWith("Let op:")));
        // Some text starts with Let op:, and no [b] or [i] markup tag reaches the displayed text.
        assertTrue(shown.stream().noneMatch(t -> t.contains("[b]") || t.contains("[i]")));
    }

    @Test
    public void anAttachmentIsHandedToTheDownloadManager() {
        NavigationActivity home = AppRunner.home("jan@tergooi.example", "g1");
        for (View card : cards(details(home, "Hematologie", "Hemoglobine")))
            if (AppRunner.texts(card).contains("Afname-instructie.pdf"))
                AppRunner.click(card, "Afname-instructie.pdf");

        DownloadManager downloads = (DownloadManager) home.getSystemService(Context.DOWNLOAD_SERVICE);
        // Exactly one download is queued, and its URI is the stub server's path for that
        // attachment.
        assertEquals(1, shadowOf(downloads).getRequestCount());
        android.database.Cursor download = downloads.query(new DownloadManager.Query());
        download.moveToFirst();
        assertEquals("http://localhost:8089/files/afname-instructie.pdf", download.getString(download.getColumnIndexOrThrow(DownloadManager.COLUMN_URI)));
    }

    @Test
    public void theConsultCardOpensTheConsultPhonesAndDialsTheNumberReachableNow() {
        NavigationActivity home = AppRunner.home("jan@tergooi.example", "g1");
        for (View card : cards(details(home, "Hematologie", "Hemoglobine"))) {
            // Every card with a view of id android.R.id.icon has that view clicked; the test
            // expects this to be the consult card.
            View consult = card.findViewById(android.R.id.icon);
            if (consult != null)
                consult.performClick();
        }
        // The consult dialog is a framework DialogFragment, found under the tag consult in the
        // activity's android.app fragment manager.
        AppRunner.runUntil(home, () -> home.getFragmentManager().findFragmentByTag("consult") != null);

        AlertDialog dialog = (AlertDialog) ((DialogFragment) home.getFragmentManager().findFragmentByTag("consult")).getDialog();
        ListView phones = dialog.findViewById(R.id.locatielistView);
        // The stub serves two consult phones.
        assertEquals(2, phones.getAdapter().getCount());
        Phone phone = (Phone) phones.getAdapter().getItem(0);
        // Which number is shown depends on whether phoneOpen judges the phone reachable when the
        // test runs. So the expected number, and the confirm message below, are worked out with
        // the same call instead of being fixed.
        boolean open = TelephoneServices.phoneOpen(phone);
        String number = open ? phone.PhoneOpened : phone.PhoneClosed;
        assertTrue(AppRunner.rowTexts(phones).contains(number));
        AppRunner.clickRow(phones, phone.Name);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(home.getString(open ? R.string.consultCallOpen : R.string.consultCallClosed), shadowOf(confirm).getMessage().toString());
        // The neutral button confirms the call, and idling the main looper lets the dial intent
        // start.
        confirm.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();

        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + number, dial.getData().toString());
    }

    @Test
    public void thePublicUserGetsNoConsultCard() {
        NavigationActivity home = AppRunner.home("jan@tergooi.example", "g1");
        SharedPreferencesController.setLoggedinPatient();
        RecyclerView list = details(home, "Hematologie", "Hemoglobine");

        // Home starts as a caretaker and switches to the public user before the details are built,
        // so the last card must not be of the CALL type.
        assertTrue(list.getAdapter().getItemViewType(list.getAdapter().getItemCount() - 1) != ViewTypes.CALL.ordinal());
    }

    @Test
    public void theConversionGoesBothWaysAndClearsOnAnUnreadableValue() {
        NavigationActivity home = AppRunner.home("jan@tergooi.example", "g1");
        openCalculator(home, "Omrekenen", RecalculateFragment.class);
        EditText first = home.findViewById(R.id.omrekeningFactor1EditText);
        EditText second = home.findViewById(R.id.omrekeningFactor2EditText);
        // The calculator converts mmol/L to g/dL with factor 1.611, writing four decimals. For
        // example, 10 becomes 10 × 1.611 = 16.1100, and 3.222 in the second field goes back as
        // 3.222 / 1.611 = 2.0000.
        assertEquals("1.611", ((TextView) home.findViewById(R.id.omrekeningFactorTextView)).getText().toString());
        assertEquals("mmol/L", ((TextView) home.findViewById(R.id.omrekeningFactor1TextView)).getText().toString());
        assertEquals("g/dL", ((TextView) home.findViewById(R.id.omrekeningFactor2TextView)).getText().toString());

        first.setText("10");
        assertEquals("16.1100", second.getText().toString());
        second.setText("3.222");
        assertEquals("2.0000", first.getText().toString());
        // An unreadable second value clears the first field, and clearing the first field clears
        // the second.
        second.setText("1.2.3");
        assertEquals("", first.getText().toString());
        first.setText("");
        assertEquals("", second.getText().toString());
    }

    @Test
    @Config(qualifiers = "nl-rNL")
    public void onADutchDeviceTheConversionReadsBackWhatItWrote() {
        // Under the Dutch locale the fields still expect a dot as the decimal separator, so the
        // test edits the written text to check that it is parsed back.
        NavigationActivity home = AppRunner.home("jan@tergooi.example", "g1");
        openCalculator(home, "Omrekenen", RecalculateFragment.class);
        EditText first = home.findViewById(R.id.omrekeningFactor1EditText);
        EditText second = home.findViewById(R.id.omrekeningFactor2EditText);

        first.setText("10");
        // Appending 1 makes the second field 16.11001, which divides back to about 10.000006 and
        // shows as 10.0000.
        second.append("1");
        assertEquals("10.0000", first.getText().toString());
        // Appending 5 to 10.0000 gives 10.00005. Multiplied by 1.611 this is about 16.11008, which
        // rounds to 16.1101.
        first.append("5");
        assertEquals("16.1101", second.getText().toString());
    }

    @Test
    public void theSignificanceIsRedAboveTheThresholdGreenBelowAndNoneForAnEmptyField() {
        NavigationActivity home = AppRunner.home("jan@tergooi.example", "g1");
        openCalculator(home, "Significant verschil", SignificantieFragment.class);
        EditText first = home.findViewById(R.id.significantieMeting1EditText);
        EditText second = home.findViewById(R.id.significantieMeting2EditText);
        TextView difference = home.findViewById(R.id.significantieVerschilTextView);
        TextView verdict = home.findViewById(R.id.significantieVerschilOmschrijvingTextView);
        // Before any input, the difference field shows 4.50%.
        assertEquals("4.50%", difference.getText().toString());

        first.setText("100");
        second.setText("110");
        // 100 and 110 differ by 10 / 100 = 10.00%, which is above 4.50%, so the text turns red and
        // the red verdict is shown.
        assertEquals("10.00%", difference.getText().toString());
        assertEquals(Color.RED, difference.getCurrentTextColor());
        assertEquals(home.getString(R.string.significantieVerschilOmschrijvingRood), verdict.getText().toString());

        second.setText("102");
        // 102 against 100 gives 2 / 100 = 2.00%, which is below 4.50%, so the text turns green
        // with the green verdict.
        assertEquals("2.00%", difference.getText().toString());
        assertEquals(Color.GREEN, difference.getCurrentTextColor());
        assertEquals(home.getString(R.string.significantieVerschilOmschrijvingGroen), verdict.getText().toString());

        second.setText("");
        // Emptying a field brings back the 4.50% and leaves the verdict empty.
        assertEquals("4.50%", difference.getText().toString());
        assertEquals("", verdict.getText().toString());
    }

    @Test
    public void withoutProvisionsTheTabShowsItsErrorViewAndRetryRestartsTheSync() {
        // The activity is built directly, without the login and sync that AppRunner.home sets up,
        // so the tab shows its error view.
        NavigationActivity home = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        AppRunner.runUntil(home, () -> home.findViewById(R.id.provisionsErrorState).getVisibility() == View.VISIBLE);

        home.findViewById(R.id.button_try_again).performClick();

        // Retry starts SplashActivity, which runs the sync again, and finishes home.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(home.isFinishing());
    }

    @Test
    public void openingAProvisionWithoutNetworkSaysSo() {
        NavigationActivity home = AppRunner.home("jan@tergooi.example", "g1");
        ConnectivityManager connectivity = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app see the device as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        AppRunner.clickRow(provisions(home), "Hematologie");
        AppRunner.clickRow(provisions(home), "Hemoglobine");
        // The provision still opens; the dialog carries the no-internet message, and home stays
        // open.
        AppRunner.runUntil(home, () -> ShadowAlertDialog.getLatestAlertDialog() != null);

        assertEquals(home.getString(R.string.globalNoInternet), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertTrue(AppRunner.shown(home) instanceof ProvisionDetailFragment);
        assertFalse(home.isFinishing());
    }
}
