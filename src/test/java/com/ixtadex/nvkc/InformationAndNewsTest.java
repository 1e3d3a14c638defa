/*
 * Robolectric tests for the information and news tabs, run against the StubServer rule. Each test
 * logs in, syncs and opens a tab, then uses AppRunner to wait for the list, tap rows or type a
 * search, and waits again for the expected rows. The rows helper waits for the list to be filled
 * before reading it. The webText helper returns the last HTML that a web view was given. The tests
 * cover folder navigation, details pages, search, date texts, newest-first order and the empty
 * state.
 */
package com.ixtadex.nvkc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ixtadex.nvkc.activities.NavigationActivity;
import com.ixtadex.nvkc.fragments.InformationDetailsFragment;
import com.ixtadex.nvkc.fragments.NewsDetailsFragment;
import com.ixtadex.nvkc.main.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InformationAndNewsTest {
    @Rule
    public StubServer stub = new StubServer();

    private static List<String> rows(NavigationActivity home, int list) {
        // filledList is called on each read, so a list replaced after navigation or a search is
        // found again.
        return AppRunner.rowTexts(AppRunner.filledList(home, list));
    }

    private static String webText(NavigationActivity home, int webView) {
        // Reads the data of the last loadDataWithBaseURL call that Robolectric recorded on that
        // web view.
        return shadowOf((WebView) home.findViewById(webView)).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void theInformationTabShowsFoldersAndItemsAndAnItemsDetails() {
        NavigationActivity home = AppRunner.home("jan@tergooi.example", "g1");
        AppRunner.selectTab(home, R.id.navigation_information);
        AppRunner.runUntil(home, () -> rows(home, R.id.informatieListView).contains("Aanvragen en afname"));
        assertTrue(rows(home, R.id.informatieListView).containsAll(List.of("Openingstijden laboratorium", "Vervoer van monsters")));

        AppRunner.clickRow(AppRunner.filledList(home, R.id.informatieListView), "Aanvragen en afname");
        // The folder's contents replace the list, and it must hold exactly these two items.
        AppRunner.runUntil(home, () -> rows(home, R.id.informatieListView).equals(List.of("Nuchter bloedafname", "Aanvraagformulier huisartsen")));
        AppRunner.clickRow(AppRunner.filledList(home, R.id.informatieListView), "Nuchter bloedafname");
        AppRunner.runUntil(home, () -> AppRunner.shown(home) instanceof InformationDetailsFragment
                && ((TextView) home.findViewById(R.id.informatieTitelTextView)).length() > 0);

        assertEquals("Nuchter bloedafname", ((TextView) home.findViewById(R.id.informatieTitelTextView)).getText().toString());
        String date = ((TextView) home.findViewById(R.id.informatieDatumTextView)).getText().toString();
        // The date label must start with the last-update prefix string and end in the year 2024.
        assertTrue(date, date.startsWith(home.getString(R.string.last_update_prefix)) && date.endsWith("2024"));
        // The details page is loaded as a full HTML document.
        assertTrue(webText(home, R.id.informatieDetailWebView).contains("<body"));
    }

    @Test
    public void theInformationAndNewsSearchesFilterByTitle() {
        NavigationActivity home = AppRunner.home("jan@tergooi.example", "g1");
        AppRunner.selectTab(home, R.id.navigation_information);
        AppRunner.filledList(home, R.id.informatieListView);
        ((SearchView) home.findViewById(R.id.informationSearchView)).setQuery("nuchter", false);
        // The information search keeps only titles that match nuchter.
        AppRunner.runUntil(home, () -> rows(home, R.id.informatieListView).equals(List.of("Nuchter bloedafname")));

        AppRunner.selectTab(home, R.id.navigation_news);
        // The news fragment is created after the tab switch, so its search view appears only
        // later.
        AppRunner.runUntil(home, () -> home.findViewById(R.id.newsSearchView) != null);
        AppRunner.filledList(home, R.id.newsListView);
        ((SearchView) home.findViewById(R.id.newsSearchView)).setQuery("online", false);
        // Two texts match online; the first is the item's title.
        AppRunner.runUntil(home, () -> rows(home, R.id.newsListView).size() == 2);
        assertEquals("Online afspraak voor bloedafname", rows(home, R.id.newsListView).get(0));
    }

    @Test
    public void theNewsTabShowsItsItemsNewestFirstWithDatesAndAnItemsDetails() {
        NavigationActivity home = AppRunner.home("jan@tergooi.example", "g1");
        AppRunner.selectTab(home, R.id.navigation_news);
        // The synced news list shows nine texts in all.
        AppRunner.runUntil(home, () -> rows(home, R.id.newsListView).size() == 9);

        List<String> rows = rows(home, R.id.newsListView);
        assertEquals("Archief", rows.get(1));
        // The texts are flattened in view order: Archief is at 1, and the three titles are at 3, 5
        // and 7 in newest-first order.
        assertEquals(List.of("Nieuwe referentiewaarden vitamine D", "Bloedafname Blaricum zaterdag gesloten", "Online afspraak voor bloedafname"),
                List.of(rows.get(3), rows.get(5), rows.get(7)));
        // The text at 4, after the first title, is a date ending in 2024.
        assertTrue(rows.get(4), rows.get(4).endsWith("2024"));

        AppRunner.clickRow(AppRunner.filledList(home, R.id.newsListView), "Online afspraak voor bloedafname");
        AppRunner.runUntil(home, () -> AppRunner.shown(home) instanceof NewsDetailsFragment
                && ((TextView) home.findViewById(R.id.newsTitelTextView)).length() > 0);
        assertEquals("Online afspraak voor bloedafname", ((TextView) home.findViewById(R.id.newsTitelTextView)).getText().toString());
        assertTrue(((TextView) home.findViewById(R.id.newsDatumTextView)).getText().toString().endsWith("2024"));
        assertTrue(webText(home, R.id.newsDetailWebView).contains("<body"));
    }

    @Test
    public void anEmptyNewsFolderShowsItsEmptyStateUntilASearchFindsItems() {
        NavigationActivity home = AppRunner.home("jan@tergooi.example", "g1");
        AppRunner.selectTab(home, R.id.navigation_news);
        AppRunner.runUntil(home, () -> rows(home, R.id.newsListView).contains("Archief"));
        Fragment root = AppRunner.shown(home);
        AppRunner.clickRow(AppRunner.filledList(home, R.id.newsListView), "Archief");
        // Waits until a new fragment has replaced the root and its list is empty, so the empty
        // folder is what is being checked.
        AppRunner.runUntil(home, () -> AppRunner.shown(home) != root && rows(home, R.id.newsListView).isEmpty());
        assertEquals(View.VISIBLE, home.findViewById(R.id.newsSearchBoxEmptyState).getVisibility());

        ((SearchView) home.findViewById(R.id.newsSearchView)).setQuery("online", false);
        // A search from the empty folder still finds the two online texts, and the list replaces
        // the empty state.
        AppRunner.runUntil(home, () -> rows(home, R.id.newsListView).size() == 2);

        assertEquals(View.VISIBLE, home.findViewById(R.id.newsListView).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.newsSearchBoxEmptyState).getVisibility());
    }

    @Test
    public void withoutNewsTheNewsTabShowsItsEmptyState() {
        // Logged in as a different user at group g2, for whom the test expects no news.
        NavigationActivity home = AppRunner.home("anna@tergooi.example", "g2");
        AppRunner.selectTab(home, R.id.navigation_news);
        // filledList returns once an adapter is set, even one with no rows, which is the case
        // checked here.
        AppRunner.filledList(home, R.id.newsListView);

        assertEquals(View.VISIBLE, home.findViewById(R.id.newsSearchBoxEmptyState).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.newsListView).getVisibility());
    }
}
