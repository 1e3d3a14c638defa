/*
 * Shows one news message. The arguments supply an id, bindMelding looks it up through
 * NewsController in the background, and when it finishes the title, date and HTML body are filled
 * in. The action bar ends up showing the fixed news-details string, because that is set after the
 * bundle's title. Up pops the back stack, and onResume selects the news tab in the host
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
import com.ixtadex.nvkc.controllers.NewsController;
import com.ixtadex.nvkc.controllers.ThemeController;
import com.ixtadex.nvkc.main.R;
import com.ixtadex.nvkc.objects.Melding;

import java.text.SimpleDateFormat;

/**
 * Details view fragment for News.
 */
public class NewsDetailsFragment extends Fragment {

	/**
	 * Public keys for callers that build this fragment's arguments; onCreateView reads the same
	 * literal keys.
	 */
	public static final String TITLE_ARGUMENT = "titel";
	public static final String ID_ARGUMENT = "id";
	private TextView datumview;
	private TextView titleview;
	private WebView webView;

	public NewsDetailsFragment() {
		// Required empty public constructor
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View view = inflater.inflate(R.layout.meldingendetails, container, false);

		Bundle bundle = getArguments();
		ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setTitle(bundle.getString("titel"));
		actionBar.setTitle(getString(R.string.Details_nieuws));
		actionBar.setSubtitle(null);

		datumview = view.findViewById(R.id.newsDatumTextView);
		titleview = view.findViewById(R.id.newsTitelTextView);
		webView = view.findViewById(R.id.newsDetailWebView);

		// Both are set before any content loads, and the background is set to transparent again
		// after loading in onPostExecute.
		webView.setBackgroundColor(Color.TRANSPARENT);
		webView.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);

		String id = bundle.getString("id");

		new bindMelding().execute(id);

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
		((NavigationActivity) getActivity()).selectTab(R.id.navigation_news);
		super.onResume();
	}

	private class bindMelding extends AsyncTask<String, Void, Melding>  {

		@Override
		protected Melding doInBackground(String... params) {
			return NewsController.find(params[0]);
		}

		@Override
		protected void onPostExecute(Melding melding) {

			if (melding == null) {
				return;
			}
			
			// A task that finishes after the fragment has been detached stops here instead of
			// updating its views.
			if (getActivity() == null) {
				return;
			}
			
			titleview.setText(melding.Titel);
			titleview.setTextColor(ThemeController.getMainColor());

			// Unpadded day, month name in full in the default locale, four-digit year; unlike the
			// information details, no last-update prefix is added.
			SimpleDateFormat formatter = new SimpleDateFormat("d MMMM yyyy");
			datumview.setText(formatter.format(melding.Datum));
			
			// The message body goes in as raw markup inside a zero-margin, transparent page,
			// loaded with no base URL.
			String html = "<!DOCTYPE html><html><head><title>Melding</title><style>.small{font-size:smaller;}</style></head><body style=\"background-color:transparent;margin:0px;padding:0px;\">" + melding.Bericht +"</body></html>";
			webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
			webView.setBackgroundColor(Color.TRANSPARENT);
		}
	}

}
