/*
 * Displays malfunction records as rows with a title and, when one is present, a formatted date.
 * The constructor keeps the caller's list itself rather than a copy and falls back to an empty
 * list on null, so getCount and getItem reflect that list's current contents.
 */
package com.ixtadex.nvkc.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixtadex.nvkc.main.R;
import com.ixtadex.nvkc.objects.Storing;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Shows storingen with a single row layout, so every position uses TYPE_STORING.
 */
public class MalfunctionsAdapter extends BaseAdapter {

    public static final int TYPE_STORING = 0;
    private final LayoutInflater mInflater;
    private ArrayList<Storing> storingenData = new ArrayList<>();

    public MalfunctionsAdapter(Activity activity, ArrayList<Storing> malfunctions) {
        mInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (malfunctions != null) {
            this.storingenData = malfunctions;
        }
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return storingenData.size();
    }

    @Override
    public Object getItem(int position) {
        return storingenData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_STORING;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        switch (getItemViewType(position)) {
            case TYPE_STORING:
                Storing storing = (Storing) getItem(position);
                // A new row is inflated on every call and convertView is not reused, so the date
                // visibility set here never carries over from another record.
                convertView = mInflater.inflate(R.layout.listitem_with_date, null);
                ((TextView) convertView.findViewById(R.id.title)).setText(storing.Titel);

                TextView notificationDateText = convertView.findViewById(R.id.date);
                if (storing.Datum != null) {
                    // Formats in German with the full month name and 24-hour time, giving day,
                    // month name, year, hours and minutes.
                    DateFormat df = new SimpleDateFormat("dd MMMM yyyy HH:mm", Locale.GERMAN);
                    notificationDateText.setVisibility(View.VISIBLE);
                    notificationDateText.setText(df.format(storing.Datum));
                } else {
                    // GONE rather than INVISIBLE, so a record without a date takes no space for
                    // the date line.
                    notificationDateText.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }

        return convertView;
    }
}
