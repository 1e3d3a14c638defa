/*
 * Shows one malfunction report. The id from the arguments drives a background lookup through
 * MalfunctionController, and the result's date and message fill two text views. The title also
 * comes from the arguments, so it appears before the lookup finishes. Up pops the back stack, and
 * onResume selects the provisions tab in the host NavigationActivity.
 */
package com.ixtadex.nvkc.fragments;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ixtadex.nvkc.activities.NavigationActivity;
import com.ixtadex.nvkc.controllers.MalfunctionController;
import com.ixtadex.nvkc.main.R;
import com.ixtadex.nvkc.objects.Storing;

import java.text.DateFormat;

/**
 * Details view fragment for a single Malfunction.
 */
public class MalfunctionDetailsFragment extends Fragment {


	private TextView datumview;
	private TextView berichtView;

	public MalfunctionDetailsFragment() {
		// Required empty public constructor
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View view = inflater.inflate(R.layout.storingendetails, container, false);
		// The bundle is required; MalfunctionFragment supplies its "id" and "titel" entries.
		Bundle bundle = getArguments();
		ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setTitle(bundle.getString("titel"));
		actionBar.setSubtitle(null);

		datumview = view.findViewById(R.id.storingDatumTextView);
		berichtView = view.findViewById(R.id.storingBerichtTextView);

		String id = bundle.getString("id");

		new bindStoring().execute(id);

		setHasOptionsMenu(true);
		return view;
	}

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

	private class bindStoring extends AsyncTask<String, Void, Storing>  {
		@Override
		protected Storing doInBackground(String... params) {
			return MalfunctionController.find(params[0]);
		}

		@Override
		protected void onPostExecute(Storing storing) {
			// Nothing is shown for an id with no result, or when the fragment is no longer
			// attached, because the date format needs the activity as its context.
			if (storing == null) {
				return;
			}

			FragmentActivity activity = getActivity();
			if (activity == null) {
				return;
			}

            // Uses the device's short date format setting instead of a fixed pattern.
            DateFormat formatter = android.text.format.DateFormat.getDateFormat(activity);
			datumview.setText(formatter.format(storing.Datum));
			// The message is shown as plain text, not rendered as HTML.
			berichtView.setText(storing.Bericht);

		}
	}
}
