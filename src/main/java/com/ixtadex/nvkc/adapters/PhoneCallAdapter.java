/*
 * Lays out each phone entry as three consecutive rows: a title row with its name, an office row
 * with the lab number and today's hours, and a consult row whose label and number depend on
 * whether the line is open now. Phones are copied and sorted by name ignoring case. Each position
 * maps back to its phone by integer division by 3 and to its row kind by the remainder. A recycled
 * view may come from a different row kind, so each case checks for one of its own views and
 * inflates its layout when that view is missing.
 */
package com.ixtadex.nvkc.adapters;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixtadex.nvkc.main.R;
import com.ixtadex.nvkc.objects.Phone;
import com.ixtadex.nvkc.services.TelephoneServices;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class PhoneCallAdapter extends BaseAdapter {

    private final LayoutInflater layoutInflater;
    private final ArrayList<Phone> phones = new ArrayList<>();

    public enum ListPhone {
    }

    public static final int TYPE_TITLE = 0;
    public static final int TYPE_OFFICE = 1;
    public static final int TYPE_CONSULT = 2;

    public PhoneCallAdapter(Activity ctx, List<Phone> phoneList) {
        layoutInflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Copies the elements, so the sort below does not reorder the caller's list; phoneList
        // must be non-null.
        phones.addAll(phoneList);
        Collections.sort(phones, (lhs, rhs) -> lhs.Name.compareToIgnoreCase(rhs.Name));

        this.notifyDataSetChanged();
    }

    @Override
    public Phone getItem(int position) {
        // Position 7 gives phone index 7 / 3 = 2, the third phone in sorted order.
        return phones.get(position / 3);
    }

    @Override
    public long getItemId(int position) {
        // All three rows of one phone share the same id.
        return position / 3;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 7 gives 7 % 3 = 1, which is TYPE_OFFICE.
        return position % 3;
    }

    @Override
    public int getCount() {
        return phones.size() * 3;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Phone phone = getItem(position);
        if (phone == null) return convertView;

        // Calendar numbers the days from Sunday as 1 to Saturday as 7, and the office and consult
        // rows both show the hours for this day.
        int dayOfWeek = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);

        switch (getItemViewType(position)) {
            case TYPE_TITLE:
                if (convertView == null || convertView.findViewById(R.id.call_row_title) == null) {
                    convertView = layoutInflater.inflate(R.layout.listitem_call_title, null);
                }

                TextView titleTextView = convertView.findViewById(R.id.call_row_title);
                titleTextView.setText(phone.Name);
                convertView.setClickable(false);
                break;
            case TYPE_OFFICE:
                if (convertView == null || convertView.findViewById(R.id.call_row_office_number) == null) {
                    convertView = layoutInflater.inflate(R.layout.listitem_call_office, null);
                }

                TextView numberOfficeTextView = convertView.findViewById(R.id.call_row_office_number);
                TextView timeOfficeTextView = convertView.findViewById(R.id.call_row_office_opening_hours);
                numberOfficeTextView.setText(phone.PhoneLab);
                timeOfficeTextView.setText(phone.getOpenTimeForDay(dayOfWeek) + " - " + phone.getClosedTimeForDay(dayOfWeek));
                break;
            case TYPE_CONSULT:
                if (convertView == null || convertView.findViewById(R.id.call_row_consult_title) == null) {
                    convertView = layoutInflater.inflate(R.layout.listitem_call_consult, null);
                }

                boolean isOpen = false;
                // Any failure while checking is logged, and the row falls back to the closed
                // state.
                try {
                    isOpen = TelephoneServices.phoneOpen(phone);
                } catch (Exception e) {
                    Log.e("PhoneCallAdapter", String.valueOf(e.getMessage()));
                }

                TextView titleConsultTextView = convertView.findViewById(R.id.call_row_consult_title);
                TextView numberConsultTextView = convertView.findViewById(R.id.call_row_consult_number);
                TextView timeConsultTextView = convertView.findViewById(R.id.call_row_consult_opening_hours);
                titleConsultTextView.setText(isOpen ? R.string.homeConsultButton : R.string.homeAchterwachtButton);
                numberConsultTextView.setText(isOpen ? phone.PhoneOpened : phone.PhoneClosed);
                timeConsultTextView.setText(phone.getOpenTimeForDay(dayOfWeek) + " - " + phone.getClosedTimeForDay(dayOfWeek));
                break;
        }

        return convertView;
    }
}
