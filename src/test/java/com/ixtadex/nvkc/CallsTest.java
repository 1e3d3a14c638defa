/*
 * Robolectric tests for the calls tab and for the rule that decides whether a consult line counts
 * as open. A logged-in home screen syncs the phones, opens the calls tab, and the test checks the
 * rows. It then taps rows, checks each confirm dialog's message and reads the number handed to the
 * dialler. Other tests build phones with the same times on every day and call
 * TelephoneServices.phoneOpen or PhoneCallAdapter directly.
 */
package com.ixtadex.nvkc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.ixtadex.nvkc.activities.NavigationActivity;
import com.ixtadex.nvkc.main.R;
import com.ixtadex.nvkc.objects.Phone;
import com.ixtadex.nvkc.services.TelephoneServices;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CallsTest {
    @Rule
    public StubServer stub = new StubServer();

    /**
     * Taps the row, confirms the dialog that asks to call, and returns the number the dialler gets.
     */
    private static String confirmCall(ListView calls, String row, int message) {
        // clickRow runs the main looper, so the confirm dialog already exists when it is fetched
        // next.
        AppRunner.clickRow(calls, row);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog's message must equal the string resource passed as message, which tells the
        // office dialog from the open and closed consult dialogs.
        assertEquals(calls.getContext().getString(message), shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // For the URI tel:035-6881250 the scheme-specific part is 035-6881250.
        return dial.getData().getSchemeSpecificPart();
    }

    @Test
    public void theCallsTabListsEachPhoneAndDialsTheOfficeOrTheConsultLine() {
        NavigationActivity home = AppRunner.home("jan@tergooi.example", "g1");
        AppRunner.selectTab(home, R.id.navigation_calls);
        ListView calls = AppRunner.filledList(home, R.id.callListView);

        // The synced phone with Id T2; whether it is open now decides which consult number and
        // label its row shows.
        Phone phone = TelephoneServices.getTelephonesFromInternal().stream().filter(p -> p.Id.equals("T2")).findFirst().get();
        boolean open = TelephoneServices.phoneOpen(phone);
        // Calendar numbers the days from Sunday as 1 to Saturday as 7, and this value goes
        // unchanged to the phone's per-day time getters.
        int day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        List<String> rows = AppRunner.rowTexts(calls);
        assertEquals("Klinisch chemicus van dienst", rows.get(0));
        assertTrue(rows.contains("035-6881250"));
        assertTrue(rows.contains(phone.getOpenTimeForDay(day) + " - " + phone.getClosedTimeForDay(day)));
        assertTrue(rows.contains(home.getString(open ? R.string.homeConsultButton : R.string.homeAchterwachtButton)));
        assertTrue(rows.contains("Laboratorium Hilversum"));

        assertEquals("035-6881250", confirmCall(calls, "035-6881250", R.string.officeCall));
        // When open, the consult row dials 035-6881251 with the consultCallOpen message; when
        // closed, it dials 035-6881000 with consultCallClosed.
        String consult = open ? "035-6881251" : "035-6881000";
        assertEquals(consult, confirmCall(calls, consult, open ? R.string.consultCallOpen : R.string.consultCallClosed));
    }

    @Test
    public void withoutPhonesTheCallsTabSaysThereAreNoEntries() {
        // Built without a login or a sync, so the calls tab has no phones to list.
        NavigationActivity home = Robolectric.buildActivity(NavigationActivity.class).setup().get();

        AppRunner.selectTab(home, R.id.navigation_calls);

        assertEquals(View.VISIBLE, home.findViewById(R.id.textviewNoEntries).getVisibility());
    }

    @Test
    public void theConsultLineIsOpenFromItsOpeningTimeUntilItsClosingTime() {
        Calendar now = Calendar.getInstance();
        String time = String.format("%02d:%02d", now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE));
        // Each case gives an opening time, a closing time and the expected result. 00:00 to 24:00
        // is open, and a line opening at the current minute is already open. A line closing at the
        // current minute is closed, and so is 00:00 to 00:00.
        String[][] cases = {{"00:00", "24:00", "true"}, {time, "24:00", "true"}, {"00:00", time, "false"}, {"00:00", "00:00", "false"}};
        for (String[] c : cases) {
            Phone phone = phoneOpenEveryDay(c[0], c[1]);
            assertEquals(c[0] + "-" + c[1], Boolean.parseBoolean(c[2]), TelephoneServices.phoneOpen(phone));
        }
    }

    @Test
    public void aPhoneWithoutTimesForTodayCountsAsClosed() {
        // A phone with null times for every day; phoneOpen throws on it, yet the adapter still
        // shows it as closed.
        Phone phone = phoneOpenEveryDay(null, null);
        phone.Name = "Zonder tijden";
        phone.PhoneClosed = "035-1111111";
        boolean threw = false;
        try {
            TelephoneServices.phoneOpen(phone);
        } catch (RuntimeException e) {
            threw = true;
        }
        assertTrue(threw);

        NavigationActivity home = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        ListView list = new ListView(home);
        // The adapter gets this single phone directly, with no sync, and rowTexts reads its row.
        list.setAdapter(new com.ixtadex.nvkc.adapters.PhoneCallAdapter(home, List.of(phone)));
        List<String> rows = AppRunner.rowTexts(list);
        assertTrue(rows.containsAll(List.of(home.getString(R.string.homeAchterwachtButton), "035-1111111")));
        assertFalse(rows.contains(home.getString(R.string.homeConsultButton)));
    }

    private static Phone phoneOpenEveryDay(String open, String closed) {
        Phone phone = new Phone();
        // The chained assignment gives all seven days the same opening time, and the next line
        // does the same for the closing times.
        phone.MondayOpen = phone.TuesdayOpen = phone.WednesdayOpen = phone.ThursdayOpen = phone.FridayOpen = phone.SaturdayOpen = phone.SundayOpen = open;
        phone.MondayClosed = phone.TuesdayClosed = phone.WednesdayClosed = phone.ThursdayClosed = phone.FridayClosed = phone.SaturdayClosed = phone.SundayClosed = closed;
        return phone;
    }
}
