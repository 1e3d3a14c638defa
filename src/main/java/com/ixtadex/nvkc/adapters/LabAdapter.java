/*
 * Backs a filterable list of labs, each row showing the lab name, the app name and a per-lab
 * launcher icon loaded with Glide. Two lists are kept: labs holds every lab added, sorted by name,
 * and filteredLabs is the list that getCount, getItem and getView read. filteredLabs is replaced
 * only when the filter publishes, so rows appear only after getFilter().filter(...) has run. The
 * filter must run again after addLabs or addDemoLab for the new labs to show. Access to labs is
 * synchronized because the filter reads it on a worker thread.
 */
package com.ixtadex.nvkc.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixtadex.nvkc.main.R;
import com.ixtadex.nvkc.managers.LabgidsApplication;
import com.ixtadex.nvkc.objects.Lab;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class LabAdapter extends BaseAdapter implements Filterable {
    private final LayoutInflater layoutInflater;
    private final ArrayList<Lab> labs = new ArrayList<>();
    private ArrayList<Lab> filteredLabs = new ArrayList<>();
    private final LabFilter filter = new LabFilter();

    public LabAdapter(Activity activity) {
        layoutInflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return filteredLabs.size();
    }

    @Override
    public Lab getItem(int position) {
        return filteredLabs.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions in the filtered list, so the same lab gets a different id after the
        // filter changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = layoutInflater.inflate(R.layout.listitem_lab, null);

        Lab lab = getItem(position);

        TextView labName = convertView.findViewById(R.id.labRowLabName);
        TextView appName = convertView.findViewById(R.id.labRowAppName);
        labName.setText(lab.labName);
        appName.setText(lab.appName);

        ImageView labImageview = convertView.findViewById(R.id.labRowImage);
        // Looks up a drawable named after the lab id, so id 12 gives ic_launcher_12; getIdentifier
        // returns 0 when no such drawable exists, and the generic launcher icon is the placeholder
        // while Glide loads.
        int resId = LabgidsApplication.getContext().getResources().getIdentifier("ic_launcher_" + lab.id, "drawable", LabgidsApplication.getContext().getPackageName());
        Glide.with(parent.getContext())
                .load(resId)
                .centerCrop()
                .placeholder(R.drawable.ic_launcher)
                .into(labImageview);
        return convertView;
    }

    public void addDemoLab(Lab demoLab) {
        synchronized (labs) {
            // The demo lab goes first, but a later addLabs sorts the whole list and moves it to
            // its name-ordered place.
            labs.add(0, demoLab);
        }
        this.notifyDataSetChanged();
    }

    public void addLabs(List<Lab> newLabs) {
        synchronized (labs) {
            labs.addAll(newLabs);
            // Sorting uses case-sensitive String order, so a name starting with a capital sorts
            // before one starting in lowercase; no notify follows, so callers must run the filter
            // to show the new labs.
            Collections.sort(labs, new Comparator<Lab>() {
                @Override
                public int compare(Lab lhs, Lab rhs) {
                    return lhs.labName.compareTo(rhs.labName);
                }
            });
        }
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    private class LabFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Both sides are lowercased for a case-insensitive substring match on either name, and
            // an empty constraint matches every lab.
            String search = constraint.toString().toLowerCase();

            FilterResults results = new FilterResults();

            ArrayList<Lab> filtered = new ArrayList<>();
            // Matches keep the sorted order of labs. The filter runs on a worker thread, so it
            // holds labs while addLabs could change them.
            synchronized (labs) {
                for (int i=0; i<labs.size(); i++) {
                    Lab lab = labs.get(i);
                    if (lab.labName.toLowerCase().contains(search) || lab.appName.toLowerCase().contains(search)) {
                        filtered.add(lab);
                    }
                }
            }
            results.values = filtered;
            results.count = filtered.size();

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the UI thread; the cast holds because performFiltering always stores an
            // ArrayList of Lab in values.
            filteredLabs = (ArrayList<Lab>)results.values;
            notifyDataSetChanged();
        }
    }
}
