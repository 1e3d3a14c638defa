/*
 * Turns provision folders and provisions into one list of typed cells for a ListView: separator
 * headers, folder rows and item rows with a colour-coded icon. The constructor builds the list
 * once: a Categorieën header, the folders whose Blok is 1, a Bepalingen header, then every
 * provision. Both headers appear only when categories is non-null and both lists are non-empty.
 * Item cells take their icon colour from the provision's vial colour when Provision reports it
 * valid. Otherwise they keep -1, which getView turns into a test tube icon.
 */
package com.ixtadex.nvkc.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtadex.nvkc.main.R;
import com.ixtadex.nvkc.objects.Folder;
import com.ixtadex.nvkc.objects.Provision;

import java.util.ArrayList;
import java.util.Date;

public class ProvisionsAdapter extends BaseAdapter {
    public enum CellType {
        SEPARATOR, CATEGORY, ITEM
    }

    private final LayoutInflater mInflater;

    private final ArrayList<ListCell> cells = new ArrayList<>();

    public ProvisionsAdapter(Activity activity, ArrayList<Folder> categories, ArrayList<Provision> items, boolean showDropDown) {
        mInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A null categories list is allowed and turns separators off, but items must be non-null
        // because addItems iterates over it.
        boolean multipleSections = categories != null && categories.size() > 0 && items.size() > 0;
        cells.addAll(addCategories(categories, multipleSections));
        cells.addAll(addItems(items, multipleSections));
        this.notifyDataSetChanged();
    }

    private ArrayList<ListCell> addCategories(ArrayList<Folder> categories, boolean useSeparators) {
        ArrayList<ListCell> result = new ArrayList<>();
        // Repeats the null check, so a null list gives no category cells at all.
        if (categories != null) {
            if (useSeparators) result.add(new ListCell("Categorieën", CellType.SEPARATOR));
            for (Folder category : categories) {
                if (category.Blok == 1) {
                    result.add(new ListCell(category));
                }
            }
        }
        return result;
    }

    private ArrayList<ListCell> addItems(ArrayList<Provision> items, boolean useSeparators) {
        ArrayList<ListCell> result = new ArrayList<>();
        if (useSeparators) {
            result.add(new ListCell("Bepalingen", CellType.SEPARATOR));
        }
        for (Provision item : items) {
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
        return cells.get(position).type != CellType.SEPARATOR;
    }

    public CellType getCellType(int pos) {
        return cells.get(pos).type;
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ListCell cell = cells.get(position);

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
                catTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_folder, 0, R.drawable.list_arrow, 0);
                break;

            case ITEM:
                // A fresh row is inflated for every cell, so a colour filter set for one item
                // never stays on the icon of another.
                convertView = mInflater.inflate(R.layout.listitem_item, null);

                TextView txt = convertView.findViewById(R.id.itemtextview);
                ImageView img = convertView.findViewById(R.id.itemIconImageview);

                if (txt != null) txt.setText(cell.title);

                // -1 means no valid vial colour; each break below leaves the switch once the icon
                // is set.
                if (cell.color != -1) {
                    // The codes 99 and 12 pick fixed drawables with no tint, and any other colour
                    // gets a tinted circle.
                    if (cell.color == 99) {
                        img.setImageResource(R.drawable.dotted_circle_filled);
                        break;
                    }
                    if (cell.color == 12) {
                        img.setImageResource(R.drawable.circle);
                        break;
                    }
                    img.setImageResource(R.drawable.circle);
                    // Masks off everything above the low 24 bits, so alpha is dropped: -16711936,
                    // which is 0xFF00FF00, formats as #00FF00, and parseColor reads that as an
                    // opaque colour.
                    img.setColorFilter(Color.parseColor(String.format("#%06X", 0xFFFFFF & cell.color)));
                    break;
                }

                img.setImageResource(R.drawable.ic_test_tube_filled);
                break;
        }
        return convertView;
    }


    public static class ListCell {
        public CellType type;
        public String id;
        public String title;
        public String content;
        public Date date;
        public String rootCategory;
        /**
         * Boxed and defaulted to -1, which separators and folder cells keep; only the Provision
         * constructor can change it.
         */
        private Integer color = -1;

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
        public ListCell(Provision item) {
            this.type = CellType.ITEM;
            this.id = item.Id;
            this.title = item.Parameter;
            // Only a colour the provision reports as valid is stored, so invalid ones render as
            // the test tube icon.
            if (item.isValidVialColor()) {
                color = item.getVialColor();
            }
            this.rootCategory = item.CategorieId;
        }
    }
}
