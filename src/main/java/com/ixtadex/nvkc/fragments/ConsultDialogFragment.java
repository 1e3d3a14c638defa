/*
 * Builds a platform dialog that lists the stored telephone entries and lets the user start a
 * consult call from it. onCreateDialog inflates the layout, tints its separator with
 * ThemeController's main colour, fills the phones list and binds it to a PhoneArrayAdapter. A
 * tapped entry is checked with TelephoneServices.phoneOpen to choose the opened or closed number,
 * then a second confirmation dialog opens the dialler. When there are no entries, an empty message
 * replaces the list.
 */
package com.ixtadex.nvkc.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtadex.nvkc.adapters.PhoneArrayAdapter;
import com.ixtadex.nvkc.controllers.ThemeController;
import com.ixtadex.nvkc.main.R;
import com.ixtadex.nvkc.objects.Phone;
import com.ixtadex.nvkc.services.TelephoneServices;

import java.util.ArrayList;

public class ConsultDialogFragment extends DialogFragment {

    private static final String TAG = "ConsultDialog";

    ListView lv;
    TextView tv;
    /**
     * Filled by populatePhones, which adds to it without clearing it first; the adapter keeps a
     * reference to this same list.
     */
    ArrayList<Phone> phones = new ArrayList<Phone>();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        LayoutInflater inflater = getActivity().getLayoutInflater();
        // Inflated without a parent because the builder's dialog becomes its container.
        View view = inflater.inflate(R.layout.dialog_lab, null);

        builder.setView(view);

        //change look based on main color
        View separator = view.findViewById(R.id.labDialogSeperator);
        separator.setBackgroundColor(ThemeController.getMainColor());

        // Must run before the adapter is built and before the empty check below, both of which
        // read phones.
        populatePhones();

        lv = view.findViewById(R.id.locatielistView);
        PhoneArrayAdapter adapter = new PhoneArrayAdapter(getActivity(),R.layout.dialog_consult_row, phones);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener((parent, itemView, position, id) -> {
            Phone p = (Phone) parent.getItemAtPosition(position);
            // Stays false when phoneOpen throws, so that entry falls back to its closed number and
            // message.
            boolean open = false;
            try {
                open = TelephoneServices.phoneOpen(p);
            }catch(Exception ex){
                Log.e(TAG, String.valueOf(ex.getMessage()));
            }

            //change the phone to be called
            final String phone = (open) ? p.PhoneOpened : p.PhoneClosed;

            // Opens over the list dialog, which stays open underneath; Yes opens the dialler
            // without placing a call.
            new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.globalCall)
                    .setMessage((open) ? R.string.consultCallOpen : R.string.consultCallClosed)
                    .setNegativeButton(R.string.globalNo, null)
                    .setNeutralButton(R.string.globalYes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent callIntent = new Intent(Intent.ACTION_DIAL);
                            callIntent.setData(Uri.parse("tel:" + phone));
                            startActivity(callIntent);
                        }
                    })
                    .show();
        });



        tv = view.findViewById(R.id.LabDialogEmpty);

        // With no entries the list is removed from the layout (GONE) and only the empty text is
        // shown.
        if (phones.size() == 0){
            tv.setVisibility(View.VISIBLE);
            lv.setVisibility(View.GONE);
        }

        return builder.create();
    }

    private void populatePhones()
    {
        phones.addAll(TelephoneServices.getTelephonesFromInternal());
    }



}
