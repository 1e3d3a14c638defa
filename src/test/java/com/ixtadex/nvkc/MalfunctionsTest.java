/*
 * Robolectric tests of the malfunction bell on the home screen. Its badge and icon follow the
 * number of malfunctions the stub serves. Tapping the bell opens their list, and tapping a row
 * opens a details screen. bellIcon reads which drawable resource the bell's image was created
 * from, so the filled and plain icons can be told apart.
 */
package com.ixtadex.nvkc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtadex.nvkc.activities.NavigationActivity;
import com.ixtadex.nvkc.controllers.SharedPreferencesController;
import com.ixtadex.nvkc.fragments.MalfunctionDetailsFragment;
import com.ixtadex.nvkc.fragments.MalfunctionFragment;
import com.ixtadex.nvkc.main.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MalfunctionsTest {
    @Rule
    public StubServer stub = new StubServer();

    private static int bellIcon(NavigationActivity home) {
        return shadowOf(((ImageView) home.findViewById(R.id.notification_icon)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void theBellCountsTheMalfunctionsAndOpensTheirListAndDetails() {
        NavigationActivity home = AppRunner.home("jan@tergooi.example", "g1");
        AppRunner.runUntil(home, () -> home.findViewById(R.id.notification_badge) != null);

        TextView badge = home.findViewById(R.id.notification_badge);
        assertEquals(View.VISIBLE, badge.getVisibility());
        // Three malfunctions give a visible badge that reads 3, together with the filled bell.
        assertEquals("3", badge.getText().toString());
        assertEquals(R.drawable.ic_bell_filled, bellIcon(home));

        ((View) badge.getParent()).performClick();
        // The click goes to the badge's parent, which opens the list screen; the run waits for
        // that screen.
        AppRunner.runUntil(home, () -> AppRunner.shown(home) instanceof MalfunctionFragment);
        List<String> rows = AppRunner.rowTexts(AppRunner.filledList(home, R.id.storingenListView));
        assertTrue(rows.toString(), rows.containsAll(List.of("Storing hematologie-analyser", "Vertraging uitslagen CRP", "Buizenpost buiten gebruik")));
        // At least one row must be a date line: a two-digit day starting with 1, a month word, a
        // year and a clock time.
        assertTrue(rows.toString(), rows.stream().anyMatch(row -> row.matches("1\\d \\S+ 2024 \\d\\d:\\d\\d")));

        AppRunner.clickRow(AppRunner.filledList(home, R.id.storingenListView), "Vertraging uitslagen CRP");
        AppRunner.runUntil(home, () -> AppRunner.shown(home) instanceof MalfunctionDetailsFragment
                && ((TextView) home.findViewById(R.id.storingBerichtTextView)).length() > 0);
        // The details show the date in short day/month/year form and the message text, and the
        // title bar takes the malfunction's name.
        assertTrue(((TextView) home.findViewById(R.id.storingDatumTextView)).getText().toString().matches("\\d+/\\d+/24"));
        assertTrue(((TextView) home.findViewById(R.id.storingBerichtTextView)).getText().toString().startsWith("Uitslagen van CRP kunnen"));
        assertEquals("Vertraging uitslagen CRP", home.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void withoutMalfunctionsThePlainBellHasNoBadgeAndTheListIsEmpty() {
        // A patient login with a location and an accepted disclaimer makes SplashActivity open
        // home directly, which the cast relies on.
        SharedPreferencesController.setLoggedinPatient();
        SharedPreferencesController.setLocatie("g1");
        SharedPreferencesController.setDisclaimerAccepted(true);
        NavigationActivity home = (NavigationActivity) AppRunner.start(com.ixtadex.nvkc.activities.SplashActivity.class);
        AppRunner.runUntil(home, () -> home.findViewById(R.id.notification_badge) != null);

        // Without malfunctions, the badge stays in the layout but is invisible, and the plain bell
        // is used.
        assertEquals(View.INVISIBLE, home.findViewById(R.id.notification_badge).getVisibility());
        assertEquals(R.drawable.ic_bell, bellIcon(home));

        ((View) home.findViewById(R.id.notification_badge).getParent()).performClick();
        AppRunner.runUntil(home, () -> AppRunner.shown(home) instanceof MalfunctionFragment);
        // The list is waited on until it is filled, even though it has no rows, before the empty
        // state is checked.
        AppRunner.filledList(home, R.id.storingenListView);
        assertEquals(View.VISIBLE, home.findViewById(R.id.malfunctionListEmptyState).getVisibility());
    }
}
