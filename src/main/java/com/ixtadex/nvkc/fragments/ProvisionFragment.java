/*
 * Lists provisions one category level at a time: the subcategories and provisions of the category
 * whose id comes in the arguments, or of the root category when there is none. The bindParent task
 * loads both from ProvisionController on a background thread and installs a ProvisionsAdapter on
 * the list. The search view swaps in query results through searchReferentiewaarden, and clearing
 * it reloads the category. Tapping a category pushes a new ProvisionFragment with "id", "titel"
 * and "hasParent", while tapping a provision opens ProvisionDetailFragment. If no category can be
 * resolved, an error view offers a retry that restarts SplashActivity.
 */
package com.ixtadex.nvkc.fragments;

import android.app.Activity;
import android.content.Intent;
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
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.ixtadex.nvkc.activities.NavigationActivity;
import com.ixtadex.nvkc.activities.SplashActivity;
import com.ixtadex.nvkc.adapters.ProvisionsAdapter;
import com.ixtadex.nvkc.controllers.ProvisionController;
import com.ixtadex.nvkc.main.R;
import com.ixtadex.nvkc.objects.Folder;
import com.ixtadex.nvkc.objects.Provision;
import com.ixtadex.nvkc.usecases.provision.detail.view.ProvisionDetailFragment;

import java.util.ArrayList;

@SuppressWarnings("ConstantConditions")
public class ProvisionFragment extends Fragment {

    //region Variables
    private ListView referentiesListView;
    private ConstraintLayout errorView;
    private SearchView provisionsSearchView;
    private TextView categoryTitleTextView;
    private TextView noEntries;

    /**
     * Set only by bindParent; search results are installed on the list without being stored here.
     */
    private ProvisionsAdapter mAdapter = null;
    /**
     * Kept so the query listener can restore the category title's visibility when the search is
     * cleared.
     */
    private Bundle args;
    private String categorieId;
    //endregion

    //region Override
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View result = inflater.inflate(R.layout.referenties, container, false);

        args = getArguments();

        // A missing bundle and a bundle without "id" both give null, which bindParent resolves to
        // the root category.
        categorieId = args != null ? args.getString("id") : null;

        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        // The up arrow shows whenever more than one back stack entry exists. Otherwise it shows
        // only for a level opened with arguments, so the top level reached with no arguments has
        // no arrow.
        if (getActivity().getSupportFragmentManager().getBackStackEntryCount() > 1) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        } else {
            actionBar.setDisplayHomeAsUpEnabled(args != null);
        }

        if (args != null) {
            // The click listener sets hasParent to whether the tapping level had arguments. The
            // root's children therefore get false and the category title, and everything below
            // them gets true and the subcategory title.
            if (args.getBoolean("hasParent"))
                actionBar.setTitle(getString(R.string.provisionSubCategoryTitle));
            else
                actionBar.setTitle(getString(R.string.provisionCategoryTitle));
        } else {
            // The top level, opened without arguments, shows the app name.
            actionBar.setTitle(R.string.app_name);
        }

        // Initialiseer de listview met de references
        referentiesListView = result.findViewById(R.id.referentiesListView);
        referentiesListView.setOnItemClickListener(onClick);
        provisionsSearchView = result.findViewById(R.id.provisionsSearchView);
        provisionsSearchView.setOnQueryTextListener(queryListener);

        // Initialiseer de categorie titel
        categoryTitleTextView = result.findViewById(R.id.categoryTitleTextView);
        // Only levels opened from a tapped category have a "titel" to show above the list.
        if (args != null) {
            categoryTitleTextView.setVisibility(View.VISIBLE);
            categoryTitleTextView.setText(args.getString("titel"));
        } else {
            categoryTitleTextView.setVisibility(View.GONE);
        }
        noEntries = result.findViewById(R.id.textview_no_entries);

        errorView = result.findViewById(R.id.provisionsErrorState);
        View retryButton = result.findViewById(R.id.button_try_again);
        // Retry restarts the app from SplashActivity and finishes the current activity. The null
        // check covers a click that arrives after the fragment has been detached.
        retryButton.setOnClickListener(v -> {
            Activity activity = getActivity();
            if (activity != null) {
                startActivity(new Intent(activity, SplashActivity.class));
                activity.finish();
            }
        });

        //controle of rootCategories worden getoond of alle bepalingen zonder geen category of een category
        new bindParent().execute(categorieId);

        setHasOptionsMenu(true);

        return result;
    }

    /**
     * The up-arrow decision from onCreateView is repeated here because the back stack count can
     * change while this fragment sits underneath another one, before it is shown again.
     */
    @Override
    public void onResume() {
        ((NavigationActivity) getActivity()).selectTab(R.id.navigation_provisions);

        Bundle args = getArguments();

        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();

        if (getActivity().getSupportFragmentManager().getBackStackEntryCount() > 1) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        } else {
            actionBar.setDisplayHomeAsUpEnabled(args != null);
        }
        super.onResume();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                getActivity().getSupportFragmentManager().popBackStack();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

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
            if (!s.isEmpty()) {
                // The category title is hidden during a search because the query does not pass the
                // current category.
                new searchReferentiewaarden().execute(s);
                categoryTitleTextView.setVisibility(View.GONE);
            } else {
                new bindParent().execute(categorieId);
                // Shows the title again only where onCreateView showed it, which is for levels
                // opened with arguments.
                categoryTitleTextView.setVisibility(args != null ? View.VISIBLE : View.GONE);
            }
            return false;
        }
    };

    private final AdapterView.OnItemClickListener onClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            ProvisionsAdapter adapter = (ProvisionsAdapter) referentiesListView.getAdapter();
            // The cell type is checked before the item is cast to ListCell, so other cell types
            // never reach the cast.
            ProvisionsAdapter.CellType cellType = adapter.getCellType(position);
            // Measures whether this level itself has arguments. The new child level receives it as
            // "hasParent", which picks its title.
            boolean hasParent = getArguments() != null;
            Bundle b = new Bundle();
            FragmentTransaction fragmentTransaction;
            switch (cellType) {
                case CATEGORY:
                    ProvisionsAdapter.ListCell c = (ProvisionsAdapter.ListCell) adapter.getItem(position);
                    b.putString("id", c.id);
                    b.putString("titel", c.title);
                    // Only category levels get "hasParent". The detail fragment receives just "id"
                    // and "titel".
                    b.putBoolean("hasParent", hasParent);
                    Fragment provisionFragment = new ProvisionFragment();
                    provisionFragment.setArguments(b);
                    fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.fragmentContainer, provisionFragment);
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();
                    break;
                case ITEM:
                    ProvisionsAdapter.ListCell listCell = (ProvisionsAdapter.ListCell) adapter.getItem(position);
                    b.putString("id", listCell.id);
                    b.putString("titel", listCell.title);
                    Fragment detailsFragment = new ProvisionDetailFragment();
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
    private class bindParent extends AsyncTask<String, Void, ProvisionsAdapter> {
        @Override
        protected ProvisionsAdapter doInBackground(String[] params) {
            // Stays null when neither the given id nor a root category is available, and
            // onPostExecute then shows the error view.
            ProvisionsAdapter result = null;

            String categorieId = params[0];
            if (categorieId == null) {
                Folder c = ProvisionController.getRootCategorie();
                if (c != null)
                    categorieId = c.Id;
            }

            if (categorieId != null) {
                ArrayList<Folder> categories = ProvisionController.getAllCategorieByParent(categorieId);
                // The subfolders and the provisions of the category are loaded separately and
                // combined in one adapter.
                ArrayList<Provision> provisions = ProvisionController.getAllByCategorie(categorieId);
                result = new ProvisionsAdapter(getActivity(), categories, provisions, false);
            }

            return result;
        }

        @Override
        protected void onPostExecute(ProvisionsAdapter adapter) {
            try {
                mAdapter = adapter;
                if (mAdapter != null) {
                    referentiesListView.setAdapter(mAdapter);
                    // An empty category still installs its adapter, but the no-entries text is
                    // shown beside it.
                    if (mAdapter.getCount() == 0) {
                        noEntries.setVisibility(View.VISIBLE);
                    } else {
                        noEntries.setVisibility(View.GONE);
                    }
                } else {
                    // The error view appears only when no category could be resolved. An empty
                    // category uses the no-entries text instead.
                    errorView.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                Log.e("Global", "Error: " + e.getMessage());
            }
        }
    }

    private class searchReferentiewaarden extends AsyncTask<String, Void, ArrayList<Provision>> {
        @Override
        protected ArrayList<Provision> doInBackground(String[] params) {
            return ProvisionController.getAllByQuery(params[0]);
        }

        @Override
        protected void onPostExecute(ArrayList<Provision> provisions) {
            ProvisionsAdapter adapter = null;
            if (provisions != null)
                adapter = new ProvisionsAdapter(getActivity(), null, provisions, false);
            referentiesListView.setAdapter(adapter);
            // A null result and an empty result both show the no-entries text, and the error view
            // is left as it is.
            noEntries.setVisibility(adapter == null || adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
        }
    }
    //endregion
}
