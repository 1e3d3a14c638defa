/*
 * Robolectric tests for the contacts tab, run against the StubServer rule. Each test logs in,
 * syncs and opens the tab. The contacts helper waits for ContactFragment and then for its list to
 * be filled, and it is called again after each navigation because the fragment and its list can
 * change. The tests walk from folders to letter-grouped contacts and to one contact's details.
 * They also filter by name and check the intents that the mail and phone buttons start.
 */
package com.ixtadex.nvkc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SearchView;

import com.ixtadex.nvkc.activities.NavigationActivity;
import com.ixtadex.nvkc.fragments.ContactDetailsFragment;
import com.ixtadex.nvkc.fragments.ContactFragment;
import com.ixtadex.nvkc.main.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ContactsTest {
    @Rule
    public StubServer stub = new StubServer();

    private static ListView contacts(NavigationActivity home) {
        // Waits for the contact fragment first, so filledList does not return a list left over
        // from another screen.
        AppRunner.runUntil(home, () -> AppRunner.shown(home) instanceof ContactFragment);
        return AppRunner.filledList(home, R.id.contactenListView);
    }

    @Test
    public void theContactsTabShowsFoldersAndContactsByLetterAndTheSearchFiltersByName() {
        NavigationActivity home = AppRunner.home("jan@tergooi.example", "g1");
        AppRunner.selectTab(home, R.id.navigation_contacts);
        // At the top level the list shows only the two folders.
        assertEquals(List.of("Laboratorium", "Klinisch chemici"), AppRunner.rowTexts(contacts(home)));

        AppRunner.clickRow(contacts(home), "Klinisch chemici");
        AppRunner.runUntil(home, () -> AppRunner.rowTexts(contacts(home)).contains("Dr. M. de Vries"));
        // Inside a folder each letter gets a header row, here D, followed by its contacts.
        assertEquals(List.of("D", "Dr. M. de Vries", "Dr. P. Bakker"), AppRunner.rowTexts(contacts(home)));
        ListView list = contacts(home);
        // Row 0 is the letter header, so row 1 is the first contact, and its icon view must hold a
        // drawable.
        assertNotNull(((ImageView) list.getAdapter().getView(1, null, list).findViewById(android.R.id.icon)).getDrawable());

        SearchView search = home.findViewById(R.id.contactSearchView);
        search.setQuery("bakker", false);
        // Searching for bakker keeps the letter header with the one matching contact.
        AppRunner.runUntil(home, () -> AppRunner.rowTexts(contacts(home)).equals(List.of("D", "Dr. P. Bakker")));
    }

    @Test
    public void aContactsDetailsShowItsRowsAndItsButtonsMailAndCall() {
        NavigationActivity home = AppRunner.home("jan@tergooi.example", "g1");
        AppRunner.selectTab(home, R.id.navigation_contacts);
        AppRunner.clickRow(contacts(home), "Klinisch chemici");
        AppRunner.runUntil(home, () -> AppRunner.rowTexts(contacts(home)).contains("Dr. M. de Vries"));
        AppRunner.clickRow(contacts(home), "Dr. M. de Vries");
        // Waits until the details fragment shows the e-mail text, because the rows fill in after
        // the fragment appears.
        AppRunner.runUntil(home, () -> AppRunner.shown(home) instanceof ContactDetailsFragment
                && AppRunner.screenTexts(home).contains("m.devries@tergooi.example"));

        List<String> shown = AppRunner.screenTexts(home);
        assertTrue(shown.toString(), shown.containsAll(List.of("Dr. M. de Vries", "035-6881250", "Functie")));
        // No text shown on screen may still contain a raw [b] tag.
        assertTrue(shown.stream().noneMatch(t -> t.contains("[b]")));

        home.findViewById(R.id.emailButton).performClick();
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The mail button starts a chooser, and the ACTION_SEND intent sits inside it under
        // EXTRA_INTENT.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("m.devries@tergooi.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        home.findViewById(R.id.phoneButton).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // The neutral button confirms the call, and the dial intent carries the number as a tel
        // URI.
        confirm.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:035-6881250", dial.getData().toString());
    }
}
