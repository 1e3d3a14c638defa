/*
 * Flattens folders and information items into one list of typed cells for a ListView. Folders come
 * first and items follow in the order given, with titled separators between the two groups only
 * when both are non-empty. Unlike the contacts list there is no sorting and there are no letter
 * headers, and items reuse the folder row layout without icons.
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
import com.ixtadex.nvkc.objects.Informatie;

import java.util.ArrayList;
import java.util.Date;

public class InformationAdapter extends BaseAdapter {
	private final ArrayList<ListCell> mCells = new ArrayList<>();
	private final LayoutInflater mInflater;

	public InformationAdapter(Activity activity, ArrayList<Folder> categories, ArrayList<Informatie> items, boolean scrollLandscape) {
		mInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// As in the contacts adapter, separators need at least one folder and at least one item;
		// the item list must be non-null here and in addItems.
		boolean multipleSections = categories != null && categories.size() > 0 && items.size() > 0;
		mCells.addAll(addCategories(categories, multipleSections));
		mCells.addAll(addItems(items, multipleSections));

		notifyDataSetChanged();
	}


	private ArrayList<ListCell> addCategories(ArrayList<Folder> categories, boolean showSeparator) {
		ArrayList<ListCell> cells = new ArrayList<>();
		if (categories != null) {
			if (showSeparator)
				cells.add(new ListCell("Categorieën", CellType.SEPARATOR));
			for (Folder folder : categories) {
				cells.add(new ListCell(folder));
			}
		}
		return cells;
	}

	private ArrayList<ListCell> addItems(ArrayList<Informatie> items, boolean showSeparator) {
		ArrayList<ListCell> cells = new ArrayList<>();
		if (showSeparator)
			cells.add(new ListCell("Informatie", CellType.SEPARATOR));

		// Items keep the caller's order; nothing is sorted.
		for (Informatie informatie : items) {
			cells.add(new ListCell(informatie));
		}

		return cells;
	}

	@Override
	public int getCount() {
		return mCells.size();
	}

	@Override
	public Object getItem(int i) {
		return mCells.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public boolean isEnabled(int i) {
		// Only separators are disabled; folders and items both respond to clicks.
		return mCells.get(i).type != CellType.SEPARATOR;
	}

	@Override
	public int getViewTypeCount() {
		return 3;
	}

	public CellType getCellType(int position) {
		return mCells.get(position).type;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		ListCell cell = mCells.get(i);

		// A new view is inflated for every position, and the recycled view argument is ignored.
		switch (cell.type) {
			case SEPARATOR:
				view = mInflater.inflate(R.layout.listspacing, null);
				((TextView) view.findViewById(R.id.separator_title)).setText(cell.title);
				break;
			case CATEGORY:
				view = mInflater.inflate(R.layout.listitem_categorie, null);
				TextView tv = view.findViewById(android.R.id.text1);
				tv.setText(cell.title);
				tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_folder, 0, R.drawable.list_arrow, 0);
				break;
			case ITEM:
				// Items use the folder layout but skip the folder and arrow drawables, so they
				// appear as plain text rows.
				view = mInflater.inflate(R.layout.listitem_categorie, null);
				((TextView) view.findViewById(android.R.id.text1)).setText(cell.title);
				break;
		}

		return view;
	}

    public enum CellType {SEPARATOR, CATEGORY, ITEM}

    /**
     * Row model; id and rootCategory link an item back to its folder, while content and date are
     * never filled by these constructors.
     */
    public static class ListCell {
		public String id;
		public String title;
		public String content;
		public CellType type;
		public Date date;
		public String rootCategory;

		public ListCell(String strTitle, CellType cellType) {
			title = strTitle;
			type = cellType;
		}

		public ListCell(Folder category) {
			type = CellType.CATEGORY;
			id = category.Id;
			title = category.Naam;
		}

		/**
		 * Copies the item's title and category id into the cell.
		 */
		public ListCell(Informatie item) {
			type = CellType.ITEM;
			id = item.Id;
			title = item.Titel;
			rootCategory = item.CategorieId;
		}
	}
}
