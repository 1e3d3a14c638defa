/*
 * Shows one level of a news category tree: the subcategories and news items of the category whose
 * id comes in the arguments, or of the root category when there is none. The bindList task queries
 * NewsController on a background thread and installs the resulting adapter on the list in
 * onPostExecute. Typing in the search view replaces the listing with matching items through
 * searchNews, and clearing the text reloads the category. Tapping a category pushes a new
 * NewsFragment onto the back stack, tapping an item opens NewsDetailsFragment, and the up button
 * pops back one level, with "id" and "titel" carrying each level's category and title.
 */
package com.ixtadex.nvkc.fragments;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SearchView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.ixtadex.nvkc.activities.NavigationActivity;
import com.ixtadex.nvkc.adapters.NewsAdapter;
import com.ixtadex.nvkc.controllers.NewsController;
import com.ixtadex.nvkc.main.R;
import com.ixtadex.nvkc.objects.Folder;
import com.ixtadex.nvkc.objects.Melding;

import java.util.ArrayList;

@SuppressWarnings("ConstantConditions")
public class NewsFragment extends Fragment {

    //region Variables
    private ListView newsListView;
    private ConstraintLayout emptyState;
    private SearchView newsSearchView;

    /**
     * Category shown here, taken from the "id" argument; null stands for the root category, which
     * bindList resolves in the background. It is kept so that clearing the search restores the
     * same listing.
     */
    private String categorieId;
    private NewsAdapter mAdapter;
    //endregion

    //region Override
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View result = inflater.inflate(R.layout.news, container, false);
        Bundle arguments = getArguments();
        // A missing bundle and a bundle without "id" both give null, so either way the root
        // category is shown.
        categorieId = arguments != null ? arguments.getString("id") : null;
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        // Deeper levels take their title from "titel", which the click listener sets, while the
        // top level uses the fixed news title.
        if (arguments != null)
            actionBar.setTitle(arguments.getString("titel"));
        else
            actionBar.setTitle(R.string.titleNews);

        emptyState = result.findViewById(R.id.newsSearchBoxEmptyState);
        newsListView = result.findViewById(R.id.newsListView);
        newsListView.setOnItemClickListener(onClick);
        newsSearchView = result.findViewById(R.id.newsSearchView);
        newsSearchView.setOnQueryTextListener(queryListener);

        //controle of rootCategories worden getoond of alle meldingen zonder geen category of een category
        new bindList().execute(categorieId);

        // Without this call the fragment gets no menu callbacks, so onOptionsItemSelected would
        // never see the up button.
        setHasOptionsMenu(true);
        return result;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                // Every level is added to the back stack when it is opened, so popping returns to
                // the previous level or screen.
                getActivity().getSupportFragmentManager().popBackStack();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Highlights the news tab each time the fragment resumes, including after returning to it from
     * the back stack. The host activity must be a NavigationActivity or the cast fails.
     */
    @Override
    public void onResume() {
        ((NavigationActivity) getActivity()).selectTab(R.id.navigation_news);
        super.onResume();
    }
    //endregion

    //region Listeners
    private final SearchView.OnQueryTextListener queryListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String s) {
            return false;
        }

        @Override
        public boolean onQueryTextChange(String s) {
            // Each change to non-empty text starts its own search, so typing "abc" runs three
            // queries. An empty field brings back the category listing rather than an empty
            // result.
            if (!s.isEmpty()) {
                new searchNews().execute(s);
            } else {
                new bindList().execute(categorieId);
            }
            return false;
        }
    };
    private final AdapterView.OnItemClickListener onClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The adapter is read from the list when the click happens, so clicks on search
            // results and on the category listing both resolve to the right cell.
            NewsAdapter adapter = (NewsAdapter) newsListView.getAdapter();
            NewsAdapter.ListCell c = (NewsAdapter.ListCell) adapter.getItem(position);
            Bundle b = new Bundle();
            FragmentTransaction fragmentTransaction;
            // Only category and item cells navigate; any other cell type ignores the click.
            switch (c.type) {
                case CATEGORY:
                    b.putString("id", c.id);
                    b.putString("titel", c.title);
                    // The new instance gets the tapped category's id and title, so it lists that
                    // subcategory.
                    Fragment newsFragment = new NewsFragment();
                    newsFragment.setArguments(b);
                    fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.fragmentContainer, newsFragment);
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();
                    break;
                case ITEM:
                    b.putString("id", c.id);
                    b.putString("titel", c.title);
                    // News details receive the same "id" and "titel" keys as a category level.
                    Fragment detailsFragment = new NewsDetailsFragment();
                    detailsFragment.setArguments(b);
                    fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.fragmentContainer, detailsFragment);
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();
                    break;
                default:
                    break;
            }
        }
    };
    //endregion

    //region Classes
    private class bindList extends AsyncTask<String, Void, NewsAdapter> {
        /**
         * A null id is first resolved to the root category's id. If no root is found either, null
         * is returned and onPostExecute leaves the list as it was.
         */
        @Override
        protected NewsAdapter doInBackground(String[] params) {
            String categorieId = params[0];
            if (categorieId == null) {
                Folder rootCategorie = NewsController.getRootCategorie();
                if (rootCategorie != null)
                    categorieId = rootCategorie.Id;
            }

            if (categorieId != null) {
                ArrayList<Folder> categories = NewsController.getAllCategorieByParent(categorieId);
                // The category's subfolders and its news items are fetched separately and combined
                // in one adapter.
                ArrayList<Melding> meldingen = NewsController.getAllByCategorie(categorieId,false);
                return new NewsAdapter(getActivity(), categories, meldingen,false);
            }
            return null;
        }

        @Override
        protected void onPostExecute(NewsAdapter adapter) {
            try {
                mAdapter = adapter;
                // A null adapter means no category could be resolved, so the list and empty state
                // keep their current visibility.
                if (mAdapter != null) {
                    newsListView.setAdapter(mAdapter);
                    // For example, a category with no subfolders and no items gives a count of 0,
                    // which hides the list and shows the empty state.
                    if (mAdapter.getCount() != 0) {
                        newsListView.setVisibility(View.VISIBLE);
                        emptyState.setVisibility(View.GONE);
                    } else {
                        newsListView.setVisibility(View.GONE);
                        emptyState.setVisibility(View.VISIBLE);
                    }
                }
            } catch (Exception e) {
                Log.e("Global", "Error: " + e.getMessage());
            }
        }
    }
    private class searchNews extends AsyncTask<String, Void, ArrayList<Melding>> {
        @Override
        protected ArrayList<Melding> doInBackground(String[] params) {
            // The raw query text is passed on as typed, with no trimming or length check.
            return NewsController.getAllByQuery(params[0]);
        }

        @Override
        protected void onPostExecute(ArrayList<Melding> meldingen) {
            NewsAdapter adapter = null;
            // Search results carry no categories, only matching items. A null result removes the
            // adapter and so clears the list. As in bindList, no results show the empty state.
            if (meldingen != null)
                adapter = new NewsAdapter(getActivity(), null, meldingen,false);
            newsListView.setAdapter(adapter);
            boolean empty = adapter == null || adapter.getCount() == 0;
            newsListView.setVisibility(empty ? View.GONE : View.VISIBLE);
            emptyState.setVisibility(empty ? View.VISIBLE : View.GONE);
        }
    }
    //endregion
}
