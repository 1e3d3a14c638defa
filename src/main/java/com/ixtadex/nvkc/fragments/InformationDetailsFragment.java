/*
 * Shows one information item. The arguments bundle supplies an id, a background task looks the
 * item up through InformationController, and when it finishes the task fills in the title, the
 * last-update date and an HTML body shown in a WebView. onCreateView sets up the action bar and
 * binds the views before it starts the task, so the views the task writes to are already in place.
 * The Up button pops the back stack, and onResume marks the information tab in the host
 * NavigationActivity.
 */
package com.ixtadex.nvkc.fragments;

import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.ixtadex.nvkc.activities.NavigationActivity;
import com.ixtadex.nvkc.controllers.InformationController;
import com.ixtadex.nvkc.controllers.ThemeController;
import com.ixtadex.nvkc.main.R;
import com.ixtadex.nvkc.objects.Informatie;

import java.text.SimpleDateFormat;

/**
 * Details view fragment for information.
 */
public class InformationDetailsFragment extends Fragment {

	/**
	 * Argument keys that InformationFragment fills when an item row is tapped; only the id is read
	 * here.
	 */
	public static final String TITLE_ARGUMENT = "titel";
	public static final String ID_ARGUMENT = "id";
	private TextView datumview;
	private TextView titleview;
	private WebView webView;

	public InformationDetailsFragment() {
		// Required empty public constructor
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View view = inflater.inflate(R.layout.informatiedetails, container, false);

		Bundle bundle = getArguments();
		ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setTitle(getString(R.string.Details_informatie));
		actionBar.setSubtitle(null);

		datumview = view.findViewById(R.id.informatieDatumTextView);
		titleview = view.findViewById(R.id.informatieTitelTextView);
		webView = view.findViewById(R.id.informatieDetailWebView);

		webView.setBackgroundColor(Color.TRANSPARENT);
		webView.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);

		// getArguments() must return a bundle, and its id entry drives the lookup; a missing
		// bundle fails on this line.
		String id = bundle.getString(ID_ARGUMENT);
		new bindInformatie().execute(id);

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
		((NavigationActivity) getActivity()).selectTab(R.id.navigation_information);
		super.onResume();
	}

	/**
	 * Looks the item up off the main thread and binds the result on the main thread; a null result
	 * leaves the views empty.
	 */
	private class bindInformatie extends AsyncTask<String, Void, Informatie>  {

		@Override
		protected Informatie doInBackground(String... params) {
			return InformationController.find(params[0]);
		}

		@Override
		protected void onPostExecute(Informatie informatie) {
			if (informatie == null) {
				return;
			}
			
			// getString below needs the fragment to be attached, so a task that finishes after the
			// user has left stops here.
			if (getActivity() == null) {
				return;
			}
			
			titleview.setText(informatie.Titel);
			titleview.setTextColor(ThemeController.getMainColor());

			// The day has no leading zero, the month name is written out in full in the default
			// locale, and the year has four digits.
			SimpleDateFormat formatter = new SimpleDateFormat("d MMMM yyyy");
			datumview.setText(getString(R.string.last_update_prefix) + " " + formatter.format(informatie.Datum));
			
			// The message body goes in as markup inside a page with no margin and a transparent
			// background, so it sits directly on the layout behind the WebView.
			String html = "<!DOCTYPE html><html><head><title>Informatie</title><style>.small{font-size:smaller;}</style></head><body style=\"background-color:transparent;margin:0px;padding:0px;\">" + informatie.Bericht +"</body></html>";
			webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
			webView.setBackgroundColor(Color.TRANSPARENT);
		}
	}

}
