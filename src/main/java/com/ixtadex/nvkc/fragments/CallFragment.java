/*
 * Shows the stored telephone entries in a list and, on a tap, asks for confirmation before opening
 * the dialler with the chosen number. The list comes from
 * TelephoneServices.getTelephonesFromInternal() through PhoneCallAdapter, and the adapter's view
 * type for the tapped row decides whether the lab number or a consult number is used. For consult
 * rows TelephoneServices.phoneOpen picks between the opened and closed number, and any exception
 * from it falls back to the closed number. The fragment casts its host to AppCompatActivity and
 * NavigationActivity, so it only works inside an activity that is both.
 */
package com.ixtadex.nvkc.fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.ixtadex.nvkc.activities.NavigationActivity;
import com.ixtadex.nvkc.adapters.PhoneCallAdapter;
import com.ixtadex.nvkc.main.R;
import com.ixtadex.nvkc.objects.Phone;
import com.ixtadex.nvkc.services.TelephoneServices;

public class CallFragment extends Fragment {

    //Root view
    private ListView callListView;
    /**
     * Only ever switched to visible, when the list is empty at view creation; otherwise the
     * layout's own visibility applies.
     */
    private TextView noEntries;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.call, container, false);

        // Throws if the host has no support action bar, because the result is used without a null
        // check.
        ActionBar ab = ((AppCompatActivity) getActivity()).getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setTitle(R.string.titleCalls);

        callListView = view.findViewById(R.id.callListView);
        callListView.setOnItemClickListener(onClick);

        // The list is read once per view creation and is not refreshed while the fragment is
        // shown.
        PhoneCallAdapter adapter = new PhoneCallAdapter(getActivity(), TelephoneServices.getTelephonesFromInternal());
        callListView.setAdapter(adapter);

        noEntries = view.findViewById(R.id.textviewNoEntries);
        if (adapter.getCount() == 0){
            noEntries.setVisibility(View.VISIBLE);
        }

        // Needed so this fragment receives onOptionsItemSelected for the Up arrow enabled above.
        setHasOptionsMenu(true);
        return view;
    }

    private AdapterView.OnItemClickListener onClick = new  AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // The adapter's items must be Phone objects or this cast throws.
            Phone phone = (Phone) parent.getItemAtPosition(position);
            // The adapter's view type, not the Phone object, decides which number gets dialled.
            // Any type other than TYPE_OFFICE or TYPE_CONSULT does nothing on tap.
            int type = callListView.getAdapter().getItemViewType(position);

            // TYPE_OFFICE: lab phone, TYPE_CONSULT: doctor consult phone
            switch (type) {
                case PhoneCallAdapter.TYPE_OFFICE:
                    // The Yes choice is the neutral button. ACTION_DIAL only opens the dialler
                    // with the number filled in and places no call itself.
                    new android.app.AlertDialog.Builder(getActivity())
                            .setTitle(R.string.globalCall)
                            .setMessage(R.string.officeCall)
                            .setNegativeButton(R.string.globalNo,null)
                            .setNeutralButton(R.string.globalYes, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    Intent callIntent = new Intent(Intent.ACTION_DIAL);
                                    // Uses PhoneLab from the tapped Phone, captured when the row
                                    // was tapped.
                                    callIntent.setData(Uri.parse("tel:" + phone.PhoneLab));
                                    startActivity(callIntent);
                                }
                            })
                            .show();
                    break;
                case PhoneCallAdapter.TYPE_CONSULT:

                    // Starts as false so that if phoneOpen throws, the closed number and the
                    // closed message are used.
                    boolean open = false;
                    try {
                        open = TelephoneServices.phoneOpen(phone);
                    }catch(Exception ex){
                        Log.e("CallFragment", String.valueOf(ex.getMessage()));
                    }
                    // The number is fixed when the row is tapped, not when Yes is pressed, so a
                    // dialog left open keeps its number.
                    final String number = (open) ? phone.PhoneOpened : phone.PhoneClosed;
                    new android.app.AlertDialog.Builder(getActivity())
                            .setTitle(R.string.globalCall)
                            .setMessage((open) ? R.string.consultCallOpen: R.string.consultCallClosed)
                            .setNegativeButton(R.string.globalNo,null)
                            .setNeutralButton(R.string.globalYes, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    Intent callIntent = new Intent(Intent.ACTION_DIAL);
                                    callIntent.setData(Uri.parse("tel:" + number));
                                    startActivity(callIntent);
                                }
                            })
                            .show();

            }

        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //handle action bar item clicks here
        switch (item.getItemId()) {
            case android.R.id.home:
                // Returns to the previous fragment on the back stack; with an empty back stack
                // nothing is popped.
                getActivity().getSupportFragmentManager().popBackStack();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Keeps NavigationActivity's calls tab selected, including when this fragment reappears after
     * a back-stack pop.
     */
    @Override
    public void onResume() {
        ((NavigationActivity)getActivity()).selectTab(R.id.navigation_calls);
        super.onResume();
    }
}
