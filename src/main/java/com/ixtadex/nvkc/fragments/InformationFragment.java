/*
 * Lists the information folders and items of one category and lets the user drill down or search.
 * onCreateView reads an optional category id and title, binds the list and the search field, then
 * starts bindList; with no arguments, the root category is used. Tapping a category row pushes a
 * new InformationFragment for that folder, and tapping an item row pushes an
 * InformationDetailsFragment; both go onto the back stack. Typing swaps in a flat list of matches
 * through searchInformatie, and clearing the text reloads the category view.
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
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.ixtadex.nvkc.activities.NavigationActivity;
import com.ixtadex.nvkc.adapters.InformationAdapter;
import com.ixtadex.nvkc.controllers.InformationController;
import com.ixtadex.nvkc.main.R;
import com.ixtadex.nvkc.objects.Folder;
import com.ixtadex.nvkc.objects.Informatie;

import java.util.ArrayList;

/**
 * Information view fragment, which shows all information sorted by categories.
 * There's an AsyncTask which retrieves all the information
 */
public class InformationFragment extends Fragment {

	private InformationAdapter mAdapter;
	private ListView informatieListView;
	/**
	 * Null stands for the root category; it is kept so that an empty search can rebuild the same
	 * category list.
	 */
	private String categorieId;
	private SearchView informationSearchView;
	private TextView noEntries;

	public InformationFragment() {
		// Required empty public constructor
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.informatie, container, false);
		Bundle bundle = getArguments();
		// Arguments are optional here: a null bundle is the top-level entry, which uses the string
		// resource as its title.
		categorieId = bundle != null ? bundle.getString("id") : null;

		ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);

		if (bundle != null) {
			actionBar.setTitle(bundle.getString("titel"));
		} else {
			actionBar.setTitle(R.string.titleInformatie);
		}

		informatieListView = view.findViewById(R.id.informatieListView);
		informatieListView.setOnItemClickListener(onClick);

		informationSearchView = view.findViewById(R.id.informationSearchView);
		informationSearchView.setOnQueryTextListener(queryListener);

		noEntries = view.findViewById(R.id.textviewNoEntries);

		new bindList().execute(categorieId);

		setHasOptionsMenu(true);
		return view;
	}

	private final AdapterView.OnItemClickListener onClick = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			InformationAdapter adapter = (InformationAdapter) informatieListView.getAdapter();
			InformationAdapter.CellType type = adapter.getCellType(position);
			Bundle bundle = new Bundle();
			Fragment newFragment;
			FragmentTransaction transaction;
			switch (type) {
			case CATEGORY:
				// A category row opens another instance of this fragment; the keys "id" and
				// "titel" match what onCreateView reads, so the child shows that folder with its
				// title.
				InformationAdapter.ListCell categorie = (InformationAdapter.ListCell) adapter.getItem(position);
				bundle.putString(InformationDetailsFragment.ID_ARGUMENT, categorie.id);
				bundle.putString(InformationDetailsFragment.TITLE_ARGUMENT, categorie.title);
				newFragment = new InformationFragment();
				newFragment.setArguments(bundle);
				transaction = getActivity().getSupportFragmentManager().beginTransaction();
				transaction.replace(R.id.fragmentContainer, newFragment);
				transaction.addToBackStack(null);
				transaction.commit();
				break;
			case ITEM:
				InformationAdapter.ListCell information = (InformationAdapter.ListCell) adapter.getItem(position);
				bundle.putString(InformationDetailsFragment.ID_ARGUMENT, information.id);
				bundle.putString(InformationDetailsFragment.TITLE_ARGUMENT, information.title);
				newFragment = new InformationDetailsFragment();
				newFragment.setArguments(bundle);
				transaction = getActivity().getSupportFragmentManager().beginTransaction();
				transaction.replace(R.id.fragmentContainer, newFragment);
				transaction.addToBackStack(null);
				transaction.commit();
				break;
			default:
				break;
			}
		}
	};

	private final SearchView.OnQueryTextListener queryListener = new SearchView.OnQueryTextListener() {
		@Override
		public boolean onQueryTextSubmit(String query) {
			// Returning false leaves submission to the SearchView's default handling; results
			// already update as the text changes.
			return false;
		}

		@Override
		public boolean onQueryTextChange(String newText) {
			// Each change starts a new task; empty text restores the listing for categorieId
			// instead of searching.
			if (!newText.isEmpty()) {
				new searchInformatie().execute(newText);
			} else {
				new bindList().execute(categorieId);
			}
			return false;
		}
	};

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			getActivity().getSupportFragmentManager().popBackStack();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onResume() {
		((NavigationActivity) getActivity()).selectTab(R.id.navigation_information);
		super.onResume();
	}

	private class searchInformatie extends AsyncTask<String, Void, ArrayList<Informatie>>  {

		@Override
		protected ArrayList<Informatie> doInBackground(String... params) {
			return InformationController.getAllByQuery(params[0]);
		}

		@Override
		protected void onPostExecute(ArrayList<Informatie> informaties) {
			InformationAdapter adapter;
			// A null result clears the list and shows noEntries; the matches are shown without
			// folder rows because the categories are passed as null.
			if (informaties != null) {
				adapter = new InformationAdapter(getActivity(), null, informaties, false);
			} else {
				adapter = null;
			}

			informatieListView.setAdapter(adapter);
			noEntries.setVisibility(adapter == null || adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * Async task that retrieves all the information, sorted by categories.
	 */
	private class bindList extends AsyncTask<String, Void, InformationAdapter> {

		@Override
		protected InformationAdapter doInBackground(String... params) {
			String catId = params[0];
			// With no category given, the root folder's id is used; if there is no root folder
			// either, null is returned and the list stays as it was.
			if (catId == null) {
				Folder rootCategorie = InformationController.getRootCategorie();
				if (rootCategorie != null) {
					catId = rootCategorie.Id;
				}
			}
			if (catId == null) {
				return null;
			}
			
			ArrayList<Folder> categorieen = InformationController.getAllCategorieByParent(catId);
			// The subfolders are listed together with this category's items, and the adapter is
			// built here on the worker thread.
			ArrayList<Informatie> informaties = InformationController.getAllByCategorie(catId, false);
			
			return new InformationAdapter(getActivity(), categorieen, informaties, false);
		}

		@Override
		protected void onPostExecute(InformationAdapter informationAdapter) {

			try {
				// The adapter is kept in mAdapter as well as set on the list; a null adapter
				// leaves the list and noEntries unchanged.
				mAdapter = informationAdapter;

				if ( mAdapter != null ){
					informatieListView.setAdapter(mAdapter);
					// No items in the adapter
					noEntries.setVisibility(mAdapter.getCount() == 0 ? View.VISIBLE : View.GONE);
				}
			} catch (Exception e) {
				// Any exception while binding is logged under the tag Global and goes no further.
				Log.e("Global","Error: " + e.getMessage());

			}
		}
	}
}
