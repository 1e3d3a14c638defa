/*
 * Lists all malfunctions and opens the details of a tapped one. onCreateView sets the action bar,
 * binds the list and the empty-state view, then starts bindList, which loads every malfunction
 * through MalfunctionController and builds the adapter on a worker thread. Tapping a malfunction
 * row pushes a MalfunctionDetailsFragment with that row's id and title onto the back stack, and Up
 * pops it again. onResume marks the provisions tab in the host NavigationActivity.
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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.ixtadex.nvkc.activities.NavigationActivity;
import com.ixtadex.nvkc.adapters.MalfunctionsAdapter;
import com.ixtadex.nvkc.controllers.MalfunctionController;
import com.ixtadex.nvkc.main.R;
import com.ixtadex.nvkc.objects.Storing;

import java.util.ArrayList;

/**
 * Fragment for representing a list of all the malfunctions.
 * Malfunctions will be retrieved through an AsyncTask.
 */
public class MalfunctionFragment extends Fragment {

	private MalfunctionsAdapter mAdapter;
	/**
	 * The click listener reads the bound adapter back from this list.
	 */
	public ListView storingenListView;
	private View emptyState;


	public MalfunctionFragment() {
		// Required empty public constructor
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View view = inflater.inflate(R.layout.storingen, container, false);

		ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setTitle(R.string.titleMalfunction);

		storingenListView = view.findViewById(R.id.storingenListView);
		storingenListView.setOnItemClickListener(onClick);

		emptyState = view.findViewById(R.id.malfunctionListEmptyState);

		new bindList().execute();

		setHasOptionsMenu(true);
		return view;
	}

	private final AdapterView.OnItemClickListener onClick = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			MalfunctionsAdapter adapter = (MalfunctionsAdapter) storingenListView.getAdapter();
			// The cast of getItem to Storing below depends on this view-type check.
			int type = adapter.getItemViewType(position);
			Bundle bundle = new Bundle();
			Fragment newFragment;
			FragmentTransaction transaction;

			// Only TYPE_STORING rows open details; taps on cells of other types do nothing.
			if (type == MalfunctionsAdapter.TYPE_STORING) {
				Storing storing = (Storing) adapter.getItem(position);
				// "id" and "titel" are the keys that MalfunctionDetailsFragment reads back from
				// its arguments.
				bundle.putString("id", storing.Id);
				bundle.putString("titel", storing.Titel);
				newFragment = new MalfunctionDetailsFragment();
				newFragment.setArguments(bundle);
				transaction = getActivity().getSupportFragmentManager().beginTransaction();
				transaction.replace(R.id.fragmentContainer, newFragment);
				// Put on the back stack so that Up or Back returns to this list.
				transaction.addToBackStack(null);
				transaction.commit();
			}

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
		((NavigationActivity) getActivity()).selectTab(R.id.navigation_provisions);
		super.onResume();
	}

	/**
	 * Async task that retrieves all Malfunction objects.
	 */
    private class bindList extends AsyncTask<Void, Void, MalfunctionsAdapter> {
        @Override
        protected MalfunctionsAdapter doInBackground(Void... params) {
            // Loads the whole list; the adapter is created with the current activity while still
            // on the worker thread.
            ArrayList<Storing> storingen = MalfunctionController.getAll(false);
            return new MalfunctionsAdapter(getActivity(), storingen);
        }

		@Override
		protected void onPostExecute(MalfunctionsAdapter malfunctionsAdapter) {

			try {
				mAdapter = malfunctionsAdapter;

				// An empty adapter shows emptyState over the list, and any other count hides it.
				if (mAdapter != null) {
                    storingenListView.setAdapter(mAdapter);
					// No items in the adapter
					if (mAdapter.getCount() == 0) {
						emptyState.setVisibility(View.VISIBLE);
					} else {
						emptyState.setVisibility(View.GONE);
					}
				}

			} catch (Exception e) {
				// Binding errors are logged under the tag Global and not rethrown.
				Log.e("Global", "Error: " + e.getMessage());

			}
		}
	}
}
