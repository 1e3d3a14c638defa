/*
 * Builds a dialog that lists lab telephone numbers from TelephoneServices, with a divider tinted
 * in the theme's main color. Tapping a number asks for confirmation in a second dialog, and
 * confirming opens the phone dialer with that number filled in. When no numbers are available, the
 * list is hidden and an empty-state text is shown instead.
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
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtadex.nvkc.adapters.PhoneArrayAdapter;
import com.ixtadex.nvkc.controllers.ThemeController;
import com.ixtadex.nvkc.main.R;
import com.ixtadex.nvkc.objects.Phone;
import com.ixtadex.nvkc.services.TelephoneServices;

import java.util.ArrayList;
import java.util.List;

public class LabDialogFragment extends DialogFragment {
    /**
     * populatePhones fills this list during onCreateDialog, and it is then handed to the adapter,
     * so the adapter shows its contents.
     */
    List<Phone> phones = new ArrayList<>();
    ListView lv;
    TextView tv;

    private static final String TAG = "LabDialog";


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Get the layout inflater
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View v = inflater.inflate(R.layout.dialog_lab,null);
        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout
        builder.setView(v);
        final View divider = v.findViewById(R.id.labDialogSeperator);
        divider.setBackgroundColor(ThemeController.getMainColor());

        populatePhones();


        lv = v.findViewById(R.id.locatielistView);
        PhoneArrayAdapter adapter = new PhoneArrayAdapter(getActivity(), android.R.layout.simple_list_item_1,phones);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Declared final so that the confirmation button's listener can read the tapped
                // entry.
                final Phone phone = (Phone) parent.getItemAtPosition(position);
                new AlertDialog.Builder(getActivity())
                        .setTitle(R.string.globalCall)
                        .setMessage(R.string.globalCallText)
                        .setNegativeButton(R.string.globalNo, null)
                        .setNeutralButton(R.string.globalYes, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // ACTION_DIAL opens the dialer with the entry's PhoneLab number
                                // entered but does not place the call, so no call permission is
                                // needed.
                                Intent intent = new Intent(Intent.ACTION_DIAL);
                                Uri uri = Uri.parse("tel:" + phone.PhoneLab);
                                intent.setData(uri);
                                startActivity(intent);
                            }
                        }).show();
            }
        });

        tv = v.findViewById(R.id.LabDialogEmpty);
        // Checked after populatePhones has run, so an empty result hides the list in favour of the
        // LabDialogEmpty text.
        if(phones.size() == 0){
            tv.setVisibility(View.VISIBLE);
            lv.setVisibility(View.GONE);
        }

        // Create the AlertDialog object and return it
        return builder.create();
    }

    private void populatePhones() {
        // Appends to the list rather than replacing it, then logs the list under the tag test.
        phones.addAll(TelephoneServices.getTelephonesFromInternal());

        Log.d("test",phones.toString());
    }

}
