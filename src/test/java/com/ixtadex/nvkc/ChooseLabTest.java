/*
 * Robolectric tests for the lab choice screen. openLabs builds ChooseLabActivity and runs the app
 * until its list has rows, and labs finds that list by id. The tests search and shake to change
 * the list, then pick a lab and check the stored choice and the started login screen. Finally they
 * remove a lab from the database and open the screen again.
 */
package com.ixtadex.nvkc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.SearchView;

import com.ixtadex.nvkc.activities.ChooseLabActivity;
import com.ixtadex.nvkc.activities.LoginActivity;
import com.ixtadex.nvkc.controllers.SharedPreferencesController;
import com.ixtadex.nvkc.main.R;
import com.ixtadex.nvkc.managers.LabDBHelper;
import com.ixtadex.nvkc.objects.Lab;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChooseLabTest {

    /**
     * Starts ChooseLabActivity, as the host starts it, and runs it until the labs are listed.
     */
    private static Activity openLabs() {
        Activity activity = Robolectric.buildActivity(ChooseLabActivity.class).setup().get();
        // The list is still empty when setup returns, so the app runs until at least one lab row
        // is there.
        return AppRunner.runUntil(activity, () -> labs(activity).getCount() > 0);
    }

    private static ListView labs(Activity activity) {
        return activity.findViewById(R.id.labListView);
    }

    @Test
    public void theLabsAreListedSearchedAndAShakeRevealsTheDemoLab() {
        Activity activity = openLabs();
        // Three labs are listed before the shake adds the demo lab.
        assertEquals(3, labs(activity).getCount());
        SearchView search = activity.findViewById(R.id.labSearchView);

        search.setQuery("amstel", false);
        AppRunner.runUntil(activity, () -> labs(activity).getCount() == 1);
        assertEquals("amstelland", ((Lab) labs(activity).getItemAtPosition(0)).id);

        search.setQuery("", false);
        AppRunner.runUntil(activity, () -> labs(activity).getCount() == 3);
        // The shake only reveals the demo lab once the search is empty again, taking the count
        // from 3 to 4.
        AppRunner.shake();
        AppRunner.runUntil(activity, () -> labs(activity).getCount() == 4);
    }

    @Test
    public void aChosenLabIsStoredAndOpensTheLoginAndLaterStartsReadTheDatabase() {
        ListView labs = labs(openLabs());
        int zuidrand = 0;
        // The position of zuidrand is searched for, so the test does not depend on the list's
        // order.
        while (!"zuidrand".equals(((Lab) labs.getItemAtPosition(zuidrand)).id))
            zuidrand++;

        // A click with a null view and the position as id is enough to store the lab and start the
        // login.
        labs.performItemClick(null, zuidrand, zuidrand);

        assertEquals("zuidrand", SharedPreferencesController.getChosenLab());
        assertEquals("Labgids Zuidrand", SharedPreferencesController.getChosenName());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        LabDBHelper.Companion.remove(LabDBHelper.Companion.get("amstelland"));
        // After amstelland is deleted from the database, a fresh screen lists 2 labs, because the
        // list is read from the database on each start.
        assertEquals(2, labs(openLabs()).getCount());
    }
}
