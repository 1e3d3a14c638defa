/*
 * Builds the settings screen in code by inflating header and row layouts and appending them, in a
 * fixed order, to one LinearLayout. The rows are the logged-in user with a logout button, the
 * current location, then the app version, API base URL, last update date and a button that reruns
 * the splash flow. When the build allows choosing a lab, a background task loads the chosen lab
 * and inserts its row into the same layout afterwards, relying on that fixed order for its
 * position. Rows that leave the screen start another activity and finish this one.
 */
package com.ixtadex.nvkc.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NavUtils;

import com.bumptech.glide.Glide;
import com.ixtadex.nvkc.controllers.ChosenLabController;
import com.ixtadex.nvkc.controllers.SharedPreferencesController;
import com.ixtadex.nvkc.controllers.ThemeController;
import com.ixtadex.nvkc.controllers.UserController;
import com.ixtadex.nvkc.data.ApiClient;
import com.ixtadex.nvkc.main.BuildConfig;
import com.ixtadex.nvkc.main.R;
import com.ixtadex.nvkc.managers.LabDBHelper;
import com.ixtadex.nvkc.managers.LabgidsApplication;
import com.ixtadex.nvkc.objects.Lab;

public class InstellingenActivity extends AppCompatActivity {
	/**
	 * Container that every section is appended to; BindLab writes to it later too, so the child
	 * order built in onCreate decides where the lab row lands.
	 */
	private LinearLayout instellingenContent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.instellingen);

		ActionBar ab = getSupportActionBar();
		ab.setTitle(R.string.titleInstellingen);
		ab.setDisplayHomeAsUpEnabled(true);

		LayoutInflater inflater = getLayoutInflater();
		instellingenContent = findViewById(R.id.instellingenContent);

		// Child 0 of the container; the insert index used in BindLab counts from this header.
		View separator = inflater.inflate(R.layout.listheader, null);
		((TextView) separator.findViewById(android.R.id.text1)).setText(R.string.labelLoggedInAs);
		instellingenContent.addView(separator);

		View cell = inflater.inflate(R.layout.listitem_user, null);
		((TextView) cell.findViewById(android.R.id.text1)).setText(SharedPreferencesController
				.getLoggedin());
		instellingenContent.addView(cell);


		cell = inflater.inflate(R.layout.listitem_button, null);
		cell.setClickable(true);
		((TextView) cell.findViewById(android.R.id.text1)).setText(getString(R.string.labLogoutUitloggen));
		((TextView) cell.findViewById(android.R.id.text1)).setTextColor(ThemeController.getMainColor());
		cell.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Logout asks for confirmation first: the negative button has no listener and only
				// closes the dialog, while the neutral button performs the logout.
				new AlertDialog.Builder(InstellingenActivity.this)
						.setTitle(R.string.titleUitloggen)
						.setMessage(R.string.settingsUitloggenText)
						.setNegativeButton(R.string.globalNo, null)
						.setNeutralButton(R.string.globalYes, (dialog, which) -> {
							// Clears the login, then opens LoginActivity and finishes, so back
							// does not return to this settings screen.
							UserController.Logoff();
							startActivity(new Intent(InstellingenActivity.this, LoginActivity.class));
							InstellingenActivity.this.finish();
						}).show();
			}
		});
		instellingenContent.addView(cell);


		separator = inflater.inflate(R.layout.listheader, null);
		((TextView) separator.findViewById(android.R.id.text1)).setText(R.string.titleLocation);
		instellingenContent.addView(separator);

		// This is child 4 until BindLab inserts the lab row at index 4, which moves this location
		// row to index 5.
		cell = inflater.inflate(R.layout.listitem_location, null);
		TextView titleTextView = cell.findViewById(android.R.id.text1);
		cell.setClickable(true);
		cell.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				UserController.ChangeLocation();
				// The flag is stored before LoginActivity is launched, so it is already set when
				// that activity starts.
				SharedPreferencesController.setOnlyChangeLocation(true);
				startActivity(new Intent(InstellingenActivity.this, LoginActivity.class));
				InstellingenActivity.this.finish();
			}
		});
		titleTextView.setText(SharedPreferencesController.getLocatieNaam());
		instellingenContent.addView(cell);

		separator = inflater.inflate(R.layout.listheader, null);
		((TextView) separator.findViewById(android.R.id.text1)).setText("Over deze app");
		instellingenContent.addView(separator);

		cell = inflater.inflate(R.layout.listitem_info, null);
		((TextView) cell.findViewById(android.R.id.text1)).setText("Versie");
		((TextView) cell.findViewById(android.R.id.text2)).setText(LabgidsApplication.getVersion());
		instellingenContent.addView(cell);

		// Kept in its own variable because its URL text is set again while the update button below
		// is built.
		View urlCell = inflater.inflate(R.layout.listitem_url, null);
		((TextView) urlCell.findViewById(android.R.id.text1)).setText("URL");
		((TextView) urlCell.findViewById(android.R.id.text2)).setText(ApiClient.INSTANCE.getBASE_URL());
		instellingenContent.addView(urlCell);

		cell = inflater.inflate(R.layout.listitem_url, null);
		((TextView) cell.findViewById(android.R.id.text1)).setText("Bijgewerkt");
		((TextView) cell.findViewById(android.R.id.text2)).setText(SharedPreferencesController.getLastUpdateDate());
		instellingenContent.addView(cell);

		cell = inflater.inflate(R.layout.listitem_button_bijwerken, null);
		cell.setClickable(true);
		((TextView) cell.findViewById(android.R.id.text1)).setText(getString(R.string.updateinformationbutton_settings));
		((TextView) cell.findViewById(android.R.id.text1)).setTextColor(ThemeController.getMainColor());
		((TextView) urlCell.findViewById(android.R.id.text2)).setText(ApiClient.INSTANCE.getBASE_URL());
		cell.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				// Updating is done by restarting SplashActivity and finishing this screen, not by
				// refreshing the rows in place.
				startActivity(new Intent(InstellingenActivity.this, SplashActivity.class));
				finish();
			}
		});
		instellingenContent.addView(cell);

		// Runs only in builds with lab choice; the lookup runs off the main thread and the row is
		// added in onPostExecute.
		if (BuildConfig.CAN_CHOOSE_LAB)
			new BindLab().execute(SharedPreferencesController.getChosenLab());
	}

	/**
	 * Wipes the local database through UserController, then restarts from SplashActivity and
	 * finishes this screen.
	 */
	public void forceVersion() {
		UserController.ResetDb();
		startActivity(new Intent(this, SplashActivity.class));
		finish();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				// The action bar's up arrow navigates to the parent activity declared for this
				// one; every other menu item falls through to the default handling.
				NavUtils.navigateUpTo(this, NavUtils.getParentActivityIntent(this));
				return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Opens a chooser for a plain-text send intent addressed to one fixed feedback address.
	 */
	private final View.OnClickListener feedbackClick = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@labgids.example"});
			startActivity(Intent.createChooser(intent, "Verstuur feedback e-mail..."));
		}
	};

	/**
	 * Loads the chosen lab from the local database on a background thread, then on the main thread
	 * inserts a row for it that lets the user reset the lab.
	 */
	private class BindLab extends AsyncTask<String, Void, Lab> {
		@Override
		protected Lab doInBackground(String... strings) {
			// Reads only the first argument, the chosen lab id passed in from onCreate.
			return LabDBHelper.Companion.get(strings[0]);
		}

		@Override
		protected void onPostExecute(Lab lab) {
			// No row is added when no lab is found for the id.
			if (lab == null)
				return;

			View cell = getLayoutInflater().inflate(R.layout.listitem_lab, null);
			((TextView) cell.findViewById(R.id.labRowLabName)).setText(lab.labName);
			((TextView) cell.findViewById(R.id.labRowAppName)).setText(lab.appName);

			ImageView imageView = cell.findViewById(R.id.labRowImage);
			// Looks up a drawable named ic_launcher_ plus the lab id at runtime; getIdentifier
			// returns 0 when no drawable has that name.
			int resId = getResources().getIdentifier("ic_launcher_" + lab.id, "drawable", getPackageName());


			// Uses the application context, so the image request follows the application's
			// lifecycle rather than this activity's.
			Glide.with(LabgidsApplication.getContext())
					.load(resId)
					.centerCrop()
					.placeholder(R.drawable.ic_launcher)
					.into(imageView);
 			// Index 4 puts the lab row right after the location header. The ten children built in
 			// onCreate are user header, user, logout, location header, location and so on, so the
 			// location row moves from 4 to 5.
 			instellingenContent.addView(cell, 4);

			cell.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					new AlertDialog.Builder(InstellingenActivity.this)
							.setTitle(R.string.titleUitloggen)
							.setMessage(R.string.labLogoutDialogText)
							.setNegativeButton(R.string.labLogoutCancel, null)
							.setNeutralButton(R.string.labLogoutUitloggen, new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									// Clears the chosen lab and the login before moving on, so the
									// next lab choice starts without a user.
									ChosenLabController.resetLab();
									UserController.Logoff();

									// Start intent
									Intent intent = new Intent(InstellingenActivity.this, ChooseLabActivity.class);
									// CLEAR_TOP together with finishAffinity removes this task's
									// activities, so back cannot return to screens of the previous
									// lab.
									intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
									startActivity(intent);
									finishAffinity();
								}
							}).show();
				}
			});
		}
	}

	@Override
	public void onResume() {
		// Closes settings when the user is no longer logged in on returning to the foreground;
		// super.onResume still runs after finish as the framework requires.
		if(!SharedPreferencesController.isLoggedin()) {
			finish();
		}
		super.onResume();
	}
}
