/*
 * Flattens news folders and news items into one list of typed cells, which a ListView renders as
 * separators, folder rows and dated item rows. The constructor builds the cell list once: an
 * optional Categorieën header, the folders whose Blok is 1, an optional Nieuws header, then every
 * item in the given order. Headers are added only when both input lists are non-empty, and header
 * rows report disabled so they cannot be selected. Callers read the cell kind back through
 * getCellType and the cell itself through getItem.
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
import com.ixtadex.nvkc.objects.Folder;
import com.ixtadex.nvkc.objects.Melding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class NewsAdapter extends BaseAdapter {
    public enum CellType {
        SEPARATOR, CATEGORY, ITEM
    }

    private final LayoutInflater mInflater;

    private final ArrayList<ListCell> cells = new ArrayList<>();

    public NewsAdapter(Activity activity, ArrayList<Folder> categories, ArrayList<Melding> items, @SuppressWarnings("SameParameterValue") boolean showDropDown) {
        mInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        boolean multipleSections = false;
        if (categories != null) {
            // Counts every folder, not only those with Blok 1: with 2 folders all at Blok 0 and 3
            // items, separators still turn on and the Categorieën header stands with no folder
            // rows under it.
            multipleSections = categories.size() > 0 && items.size() > 0;
            cells.addAll(addCategories(categories, multipleSections));
        }
        // items must be non-null; a null categories list leaves separators off and yields only
        // item cells.
        cells.addAll(addItems(items, multipleSections));
        this.notifyDataSetChanged();
    }

    private ArrayList<ListCell> addCategories(ArrayList<Folder> categories, boolean useSeparators) {
        ArrayList<ListCell> result = new ArrayList<>();
        if (useSeparators) {
            result.add(new ListCell("Categorieën", CellType.SEPARATOR));
        }
        for (Folder category : categories) {
            if (category.Blok == 1) {
                result.add(new ListCell(category));
            }
        }
        return result;
    }

    private ArrayList<ListCell> addItems(ArrayList<Melding> items, boolean useSeparators) {
        ArrayList<ListCell> result = new ArrayList<>();
        if (useSeparators) {
            result.add(new ListCell("Nieuws", CellType.SEPARATOR));
        }
        for (Melding item : items) {
            result.add(new ListCell(item));
        }
        return result;
    }

    @Override
    public int getCount() {
        return cells.size();
    }

    @Override
    public Object getItem(int position) {
        return cells.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        // Separator cells report disabled, so ListView neither highlights them nor sends clicks
        // for them.
        return cells.get(position).type != CellType.SEPARATOR;
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    /**
     * Lets callers branch on the row kind without casting getItem to ListCell.
     */
    public CellType getCellType(int position) {
        return cells.get(position).type;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ListCell cell = cells.get(position);

        // Every case below inflates a new layout, so a recycled convertView is never reused,
        // whatever its type.
        switch (cell.type) {
            case SEPARATOR:
                convertView = mInflater.inflate(R.layout.listspacing, null);
                TextView sepTextView = convertView.findViewById(R.id.separator_title);
                sepTextView.setText(cell.title);
                break;

            case CATEGORY:
                convertView = mInflater.inflate(R.layout.listitem_categorie, null);
                TextView catTextView = convertView.findViewById(android.R.id.text1);
                catTextView.setText(cell.title);
                catTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_folder,0, R.drawable.list_arrow,0);
                break;

            case ITEM:
                convertView = mInflater.inflate(R.layout.listitem_with_date, null);
                ((TextView)convertView.findViewById(R.id.title)).setText(cell.title);
                if (cell.date != null) {
                    // Uses the device's default locale, and the day has no leading zero.
                    SimpleDateFormat df = new SimpleDateFormat("d MMMM yyyy");
                    ((TextView)convertView.findViewById(R.id.date)).setText(df.format(cell.date));
                    convertView.findViewById(R.id.date).setVisibility(View.VISIBLE);
                } else {
                    convertView.findViewById(R.id.date).setVisibility(View.GONE);
                }
                break;
        }
        return convertView;
    }

    /**
     * One row of the list, whose set fields depend on the constructor: headers carry only title
     * and type, folder cells add id, and item cells add id, date and rootCategory.
     */
    public static class ListCell {
        public CellType type;
        public String id;
        public String title;
        public String content;
        public Date date;
        public String rootCategory;

        public ListCell(String title, CellType type) {
            this.title = title;
            this.type = type;
        }

        // category
        public ListCell(Folder category) {
            this.type = CellType.CATEGORY;
            this.id = category.Id;
            this.title = category.Naam;
        }

        // item
        public ListCell(Melding item) {
            this.type = CellType.ITEM;
            this.id = item.Id;
            this.title = item.Titel;
            this.date = item.Datum;
            this.rootCategory = item.CategorieId;
        }
    }
}
