/*
 * Shows one contact's details, loaded by id on a background task and added to the layout row by
 * row. onCreateView reads the id and title arguments, sets the action bar and starts bindContact.
 * Its doInBackground calls ContactController.find, and its onPostExecute adds the image, a name
 * header, email and phone rows with their buttons, and the contact's key/value properties to
 * contactContent. The phone button reads the number from the telefoon field set by that task,
 * while the email button carries its address as a view tag.
 */
package com.ixtadex.nvkc.fragments;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;
import com.ixtadex.nvkc.activities.NavigationActivity;
import com.ixtadex.nvkc.controllers.ContactController;
import com.ixtadex.nvkc.controllers.SharedPreferencesController;
import com.ixtadex.nvkc.controllers.ThemeController;
import com.ixtadex.nvkc.main.R;
import com.ixtadex.nvkc.managers.LabgidsApplication;
import com.ixtadex.nvkc.objects.Contact;
import com.ixtadex.nvkc.objects.KeyValueItem;
import com.ixtadex.nvkc.services.TagHandler;

public class ContactDetailsFragment extends Fragment {

    /**
     * Argument keys that callers must set; ContactFragment fills both before opening this
     * fragment.
     */
    public static final  String ID_ARGUMENT = "id";
    public static final  String TITLE_ARGUMENT = "title";

    //Root view
    private LinearLayout contactContent;

    //variables
    private String telefoon;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.contactendetails, container, false);

        // Assumed non-null: without arguments the title lookup below throws.
        Bundle args = getArguments();

        ActionBar ab = ((AppCompatActivity)requireActivity()).getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setTitle(args.getString(TITLE_ARGUMENT));
        // Clears any subtitle a previous screen left on the shared action bar.
        ab.setSubtitle(null);

        contactContent = view.findViewById(R.id.contactContent);

        // The view is returned empty and filled later, when the task finishes on the main thread.
        new bindContact().execute(args.getString(ID_ARGUMENT));

        setHasOptionsMenu(true);
        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //handle action bar item clicks here
        switch (item.getItemId()) {
            case android.R.id.home:
                getActivity().getSupportFragmentManager().popBackStack();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private View.OnClickListener emailClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag holds result.Emailadres. The button is added only when the contact has one.
            String email = (String)v.getTag(R.string.tagEmail);
            // ACTION_SEND with EXTRA_EMAIL as a one-element array prefills the recipient; the
            // chooser lets the user pick the mail app.
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("text/plain");
            i.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{email});
            startActivity(Intent.createChooser(i, "Verstuur e-mail..."));
        }
    };

    /**
     * Reads telefoon at click time; the phone button is only added after onPostExecute has set
     * that field.
     */
    private View.OnClickListener telefoonClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            new android.app.AlertDialog.Builder(getActivity())
                    .setTitle(R.string.globalCall)
                    .setMessage(R.string.globalCallText)
                    .setNegativeButton(R.string.globalNo, null)
                    .setNeutralButton(R.string.globalYes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent callIntent = new Intent(Intent.ACTION_DIAL);
                            callIntent.setData(Uri.parse("tel:" + telefoon));
                            startActivity(callIntent);
                        }
                    }).show();
        }
    };

    /**
     * doInBackground runs off the main thread; onPostExecute runs on the main thread and may be
     * called after the fragment has left its activity.
     */
    private class bindContact extends AsyncTask<String, Void, Contact> {

        @Override
        protected Contact doInBackground(String... params) {
            return ContactController.find(params[0]);
        }

        @Override
        protected void onPostExecute(Contact result) {
            // An unknown contact leaves the details area empty, showing only the title from the
            // arguments.
            if (result == null) return;


            // getActivity() is null once the fragment is detached, so nothing is inflated or added
            // then.
            Activity activity = getActivity();
            if (activity == null) {
                return;
            }

            //Store the phonenumber
            telefoon = result.Telefoon;

            LayoutInflater layoutInflater = activity.getLayoutInflater();

            // The contacts version in the Glide signature becomes part of the cache key, so a new
            // version loads the image again instead of using the cached one.
            if (result.Afbeelding != null) {
                View view = getView();
                if (view != null) {
                    ImageView afbeelding = view.findViewById(R.id.contactAfbeelding);
                    Glide.with(view.getContext())
                            .load(result.Afbeelding)
                            .signature(new ObjectKey(SharedPreferencesController.getContactenVersie()))
                            .centerCrop()
                            .placeholder(R.drawable.contact)
                            .into(afbeelding);
                }else{
                    Log.w("ContactenDetails", "getView() returned null in onPostExecute");
                }
            }

            //Name Header
            View headerView = layoutInflater.inflate(R.layout.listheader_naam, null);
            ((TextView) headerView.findViewById(android.R.id.text1)).setText(result.Naam);
            ((TextView) headerView.findViewById(android.R.id.text1)).setTextColor(ThemeController.getMainColor());
            // Rows are appended in order, so the header is first, then email, phone, buttons and
            // properties.
            contactContent.addView(headerView);

            View rowView;
            // A length above 1 is required, so a one-character value such as "-" counts as absent
            // and gets neither a row nor a button.
            boolean hasEmail = result.Emailadres != null && result.Emailadres.length() > 1;
            boolean hasPhone = result.Telefoon != null && result.Telefoon.length() > 1;

            //Email
            if (hasEmail) {

                rowView = layoutInflater.inflate(R.layout.listitem_double_email, null);
                // The email row gets the top-rounded background and the phone row the bottom one,
                // so together they look like one group.
                rowView.setBackgroundResource(R.drawable.listitem_background_top);
                ((TextView) rowView.findViewById(android.R.id.text1)).setText(result.Emailadres);
                rowView.setClickable(false);
                contactContent.addView(rowView);

            }

            //Phone
            if (hasPhone) {

                rowView = layoutInflater.inflate(R.layout.listitem_double_telefoon, null);
                rowView.setBackgroundResource(R.drawable.listitem_background_bottom);
                ((TextView) rowView.findViewById(android.R.id.text1)).setText(result.Telefoon);
                rowView.setClickable(false);
                contactContent.addView(rowView);
            }


            //email button
            if (hasEmail) {
                rowView = layoutInflater.inflate(R.layout.listitem_button_mail, null);
                Button emailButton = rowView.findViewById(R.id.emailButton);
                emailButton.setClickable(true);
                emailButton.setOnClickListener(emailClick);
                contactContent.addView(rowView);
                // The tag is set after addView but before any click can happen; emailClick reads
                // it back with the same key.
                emailButton.setTag(R.string.tagEmail, result.Emailadres);
            }

            //call button
            if (hasPhone) {
                rowView = layoutInflater.inflate(R.layout.listitem_button_phone, null);
                Button phoneButton = rowView.findViewById(R.id.phoneButton);
                phoneButton.setClickable(true);
                phoneButton.setOnClickListener(telefoonClick);
                contactContent.addView(rowView);
            }

            if (result.Properties != null) {
                for (int i = 0; i < result.Properties.size(); i++) {
                    KeyValueItem kvi = result.Properties.get(i);

                    rowView = layoutInflater.inflate(R.layout.listitem_detail_middle, null);

                    // Background by position: with three properties, index 0 gets the top
                    // background, 1 keeps the layout's default and 2 gets the bottom one; with one
                    // property, index 0 gets top_bottom and the last-row branch is skipped.
                    if (i == 0) {
                        //change divider
                        View divider = rowView.findViewById(R.id.listitem_detail_divider);
                        // The first row hides its divider because there is no row above it in the
                        // group.
                        divider.setVisibility(View.INVISIBLE);

                        //Change background if only one exists
                        if (result.Properties.size() == 1) {
                            rowView.setBackgroundResource(R.drawable.listitem_background_top_bottom);
                        } else {
                            rowView.setBackgroundResource(R.drawable.listitem_background_top);
                        }
                    } else if (i == result.Properties.size()-1) {
                        rowView.setBackgroundResource(R.drawable.listitem_background_bottom);
                    }
                    ((TextView) rowView.findViewById(android.R.id.text1)).setText(kvi.Key);

                    TextView tv = rowView.findViewById(android.R.id.text2);

                    // The value is stored as BBCode and turned into HTML first; TagHandler handles
                    // tags that Html.fromHtml does not know itself.
                    String html = LabgidsApplication.getNiceHtmlFromBbCode(kvi.Value);

                    // The mode-taking overload exists from API 24 on; older devices use the
                    // three-argument form.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        tv.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, null, new TagHandler()));
                    } else {
                        tv.setText(Html.fromHtml(html, null, new TagHandler()));
                    }
                    contactContent.addView(rowView);
                }
            }
        }
    }

    /**
     * Keeps NavigationActivity's contacts tab selected while a contact's details are shown.
     */
    @Override
    public void onResume() {
        ((NavigationActivity)getActivity()).selectTab(R.id.navigation_contacts);
        ((NavigationActivity)getActivity()).selectTab(R.id.navigation_contacts);
        super.onResume();
    }
}
