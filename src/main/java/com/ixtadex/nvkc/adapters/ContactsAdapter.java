/*
 * Turns a folder list and a contact list into one flat list of typed cells for a ListView. Folders
 * come first, then contacts sorted by name with a letter header before each new initial. Titled
 * separators split the two groups only when both are non-empty. getView inflates a fresh layout
 * per cell type and loads contact pictures with Glide, while separators and letter headers are
 * shown but cannot be selected.
 */
package com.ixtadex.nvkc.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;
import com.ixtadex.nvkc.controllers.SharedPreferencesController;
import com.ixtadex.nvkc.main.R;
import com.ixtadex.nvkc.objects.Contact;
import com.ixtadex.nvkc.objects.Folder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

public class ContactsAdapter extends BaseAdapter {
	/**
	 * Built once in the constructor; a cell's position in this list is both its adapter position
	 * and its item id.
	 */
	private final ArrayList<ListCell> mCells = new ArrayList<>();
	private final LayoutInflater mInflater;

	public ContactsAdapter(Activity activity, ArrayList<Folder> categories, ArrayList<Contact> contacts) {
		mInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Separators appear only when there is at least one folder and at least one contact; with
		// one group alone the list shows no section titles.
		boolean multipleSections = categories != null && categories.size() > 0 && contacts.size() > 0;
		// Sorts the caller's list in place, ignoring case, so the letter headers in addItems come
		// out in order.
		Collections.sort(contacts, (t0, t1) -> t0.getComparableName().compareToIgnoreCase(t1.getComparableName()));
		mCells.addAll(addCategories(categories, multipleSections));
		mCells.addAll(addItems(contacts, multipleSections));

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

	private ArrayList<ListCell> addItems(ArrayList<Contact> contacts, boolean showSeparator) {
		ArrayList<ListCell> cells = new ArrayList<>();
		if (showSeparator)
			cells.add(new ListCell("Contacten", CellType.SEPARATOR));

		// A space never matches an uppercased initial letter, so the first contact gets a header
		// unless its name begins with a space.
		String lastLetter = " ";
		if (contacts != null) {
			for (int i = 0; i < contacts.size(); i++) {
				Contact contact = contacts.get(i);
				// Example: the sorted names anna, bart, Bob give header A before anna and header B
				// before bart, and none before Bob because BOB starts with B. Uppercasing uses a
				// fixed locale, so the result does not depend on the device language.
				if (!contact.getComparableName().toUpperCase(Locale.GERMANY).startsWith(lastLetter)) {
					lastLetter = contact.getComparableName().toUpperCase(Locale.GERMANY).substring(0, 1);
					cells.add(new ListCell(lastLetter, CellType.HEADER));
				}
				cells.add(new ListCell(contact));
			}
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
		// Separators and letter headers cannot be clicked; folders and contacts can.
		return mCells.get(i).type != CellType.SEPARATOR && mCells.get(i).type != CellType.HEADER;
	}

	@Override
	public int getViewTypeCount() {
		return 4;
	}

	public CellType getCellType(int position) {
		return mCells.get(position).type;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		ListCell cell = mCells.get(i);

		// Each call inflates a new view and does not reuse the recycled view passed in.
		switch (cell.type) {
			case SEPARATOR:
				view = mInflater.inflate(R.layout.listspacing, null);
				((TextView) view.findViewById(R.id.separator_title)).setText(cell.title);
				break;
			case HEADER:
				view = mInflater.inflate(R.layout.listheader, null);
				((TextView) view.findViewById(android.R.id.text1)).setText(cell.title);
				break;
			case CATEGORY:
				view = mInflater.inflate(R.layout.listitem_categorie, null);
				TextView tv = view.findViewById(android.R.id.text1);
				tv.setText(cell.title);
				tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_folder, 0, R.drawable.list_arrow, 0);
				break;
			case ITEM:
				view = mInflater.inflate(R.layout.listcontactitem_clickable, null);

				((TextView) view.findViewById(android.R.id.text1)).setText(cell.title);
				ImageView iv = view.findViewById(android.R.id.icon);

				// The contacts version serves as the cache signature, so a new version makes Glide
				// reload pictures instead of serving cached ones; the avatar placeholder shows
				// until the load finishes.
				Glide.with(viewGroup.getContext())
						.load(cell.picture)
						.signature(new ObjectKey(SharedPreferencesController.getContactenVersie()))
						.centerCrop()
						.placeholder(R.drawable.ic_avatar_circle)
						.into(iv);
				break;

		}

		return view;
	}

    public enum CellType {SEPARATOR, CATEGORY, HEADER, ITEM}

    /**
     * One list row; only the fields set by the matching constructor are filled, and the rest stay
     * null.
     */
    public static class ListCell {
		public String id;
		public String title;
		public String content;
		public CellType type;
		public Date date;
		public String rootCategory;
		public String picture;

		/**
		 * Used for separators and letter headers, which carry only a title.
		 */
		public ListCell(String strTitle, CellType cellType) {
			title = strTitle;
			type = cellType;
		}

		public ListCell(Folder category) {
			type = CellType.CATEGORY;
			id = category.Id;
			title = category.Naam;
		}

		public ListCell(Contact item) {
			type = CellType.ITEM;
			id = item.Id;
			title = item.Naam;
			picture = item.Afbeelding;
			rootCategory = item.CategorieId;
		}
	}
}
