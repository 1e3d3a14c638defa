/*
 * Binds Phone rows to a list. For the consult row it reuses or inflates the view, asks
 * TelephoneServices.phoneOpen whether the line is open now, and fills in the name, the matching
 * number and today's hours. phoneOpen and this method each read the clock on their own.
 */
package com.ixtadex.nvkc.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ixtadex.nvkc.main.R;
import com.ixtadex.nvkc.objects.Phone;
import com.ixtadex.nvkc.services.TelephoneServices;

import java.util.Calendar;
import java.util.List;

/**
 * Lists phones. With the dialog_consult_row layout a row shows the phone's name, the consult
 * number that is reachable now and which line that is; any other layout shows the name
 * (Phone.toString) in its text1.
 */
public class PhoneArrayAdapter extends ArrayAdapter<Phone> {
    private final int resource;

    public PhoneArrayAdapter(Context context, int resource, List<Phone> phones) {
        super(context, resource, phones);
        this.resource = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Any other layout goes to ArrayAdapter's own row, which shows Phone.toString, the Name.
        if (resource != R.layout.dialog_consult_row)
            return super.getView(position, convertView, parent);

        // A recycled row is reused. Otherwise the row is inflated without attaching it, because
        // the list adds it itself.
        if (convertView == null)
            convertView = LayoutInflater.from(getContext()).inflate(resource, parent, false);

        Phone phone = getItem(position);
        boolean open = false;
        try {
            // phoneOpen throws on missing or malformed times. The catch logs it and leaves open
            // false, so the row shows the closed number and the list keeps drawing.
            open = TelephoneServices.phoneOpen(phone);
        } catch (Exception e) {
            Log.e("PhoneArrayAdapter", String.valueOf(e.getMessage()));
        }
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, which is the index Phone expects. For example,
        // Monday is 2, so the row shows MondayOpen - MondayClosed after the consult or backup
        // label.
        int dayOfWeek = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        ((TextView) convertView.findViewById(R.id.ConsultRowName)).setText(phone.Name);
        ((TextView) convertView.findViewById(R.id.ConsultRowContact)).setText(open ? phone.PhoneOpened : phone.PhoneClosed);
        ((TextView) convertView.findViewById(R.id.ConsultRowOpen)).setText(getContext().getString(open ? R.string.homeConsultButton : R.string.homeAchterwachtButton)
                + " " + phone.getOpenTimeForDay(dayOfWeek) + " - " + phone.getClosedTimeForDay(dayOfWeek));
        return convertView;
    }
}
