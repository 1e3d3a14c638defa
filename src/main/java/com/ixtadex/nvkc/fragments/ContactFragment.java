/*
 * Browses a tree of contact categories and searches contacts, opening deeper levels as new
 * fragments on the back stack. The "id" argument chooses the category, and without it the root
 * category from ContactController is used. bindParent loads that category's subcategories and
 * contacts off the main thread into a ContactsAdapter. A tapped category opens another
 * ContactFragment, and a tapped contact opens ContactDetailsFragment, both in
 * R.id.fragmentContainer. Text in the search view replaces the list with matching contacts through
 * searchContacten, and clearing it reloads the current category.
 */
package com.ixtadex.nvkc.fragments;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.ixtadex.nvkc.activities.NavigationActivity;
import com.ixtadex.nvkc.adapters.ContactsAdapter;
import com.ixtadex.nvkc.controllers.ContactController;
import com.ixtadex.nvkc.main.R;
import com.ixtadex.nvkc.objects.Contact;
import com.ixtadex.nvkc.objects.Folder;

import java.util.ArrayList;

public class ContactFragment extends Fragment {

    //Root view
    private ListView contactenListView;
    /**
     * Every text change starts a new load, either a search or a category reload.
     */
    private SearchView contactSearchView;
    private TextView noEntries;

    //Internal variables
    private String categorieId;

    private ContactsAdapter mAdapter = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.contacten, container, false);

        //load values from bundle if present
        Bundle args = getArguments();
        // A null id means bindParent will resolve the root category itself.
        categorieId = (args != null)?args.getString("id"):null;

        ActionBar ab = ((AppCompatActivity)getActivity()).getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        if (args != null) {
            // This screen uses the "titel" key for its title, while ContactDetailsFragment reads
            // "title".
            ab.setTitle(args.getString("titel"));
        }else{
            ab.setTitle(R.string.titleContacten);
        }

        contactenListView = view.findViewById(R.id.contactenListView);
        contactenListView.setOnItemClickListener(onClick);

        contactSearchView = view.findViewById(R.id.contactSearchView);
        contactSearchView.setOnQueryTextListener(queryListener);

        //noEntries text
        noEntries = view.findViewById(R.id.textviewNoEntries);

        // The list fills asynchronously; until then the view shows no adapter.
        new bindParent().execute(categorieId);

        setHasOptionsMenu(true);
        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //handle action bar item clicks here
        switch (item.getItemId()) {
            case android.R.id.home:
                getActivity().getSupportFragmentManager().popBackStack();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private AdapterView.OnItemClickListener onClick = new  AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            ContactsAdapter adapter = (ContactsAdapter) contactenListView.getAdapter();

            // The cell type decides the action; any type other than CATEGORY or ITEM is ignored on
            // tap.
            ContactsAdapter.CellType ct = adapter.getCellType(position);
            Bundle args;
	
	        switch (ct)
	        {
		        case CATEGORY:
                    // The category's id becomes the child fragment's categorieId, so the next
                    // level lists that category's children.
                    ContactsAdapter.ListCell cell = (ContactsAdapter.ListCell) adapter.getItem(position);

                    //open subfragment in similar container to original fragment
                    args = new Bundle();
                    args.putString("id", cell.id);
                    args.putString("titel", cell.title);

                    Fragment fragment = new ContactFragment();
                    fragment.setArguments(args);
                    FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.fragmentContainer, fragment);
                    // Adding to the back stack lets Up (popBackStack above) or Back return to this
                    // level.
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();

			        break;
		        case ITEM:
                    ContactsAdapter.ListCell item = (ContactsAdapter.ListCell) adapter.getItem(position);

                    //open contactdetail in similar container as original fragment
                    args = new Bundle();
                    // Uses ContactDetailsFragment's own key constants so both arguments match what
                    // it reads.
                    args.putString(ContactDetailsFragment.ID_ARGUMENT, item.id);
                    args.putString(ContactDetailsFragment.TITLE_ARGUMENT, item.title);

                    fragment = new ContactDetailsFragment();
                    fragment.setArguments(args);
                    fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.fragmentContainer, fragment);
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();
			        break;
		        default:
			        break;
	        }
        }
    };

    private SearchView.OnQueryTextListener queryListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextChange(String query) {

            // A non-empty query shows a flat list of matching contacts; an empty query, such as
            // after clearing, reloads the current category.
            if (!query.isEmpty()) {
                new searchContacten().execute(query);
            }else{
                new bindParent().execute(categorieId);
            }
            // Returning false leaves SearchView's default handling in place.
            return false;
        }

        @Override
        public boolean onQueryTextSubmit(String query) {
            // Searching already runs on each change, so submit adds nothing.
            return false;
        }
    };

    private class bindParent extends AsyncTask<String, Void, ContactsAdapter> {



        @Override
        protected ContactsAdapter doInBackground(String... params) {


            String id = params[0];

            // With no id given, the root folder's id is used; if there is no root, id stays null.
            if (id == null){
                Folder f = ContactController.getRootCategorie();
                if (f != null){
                    id = f.Id;
                }
            }

            // A null result makes onPostExecute keep the list as it is.
            if (id == null) return null;

            ArrayList<Folder> subs = ContactController.getAllCategorieByParent(id);
            ArrayList<Contact> contacten = ContactController.getAllByCategorie(id);

            // Subcategories and contacts of the same folder go into one adapter, which decides
            // each row's cell type.
            return new ContactsAdapter(getActivity(),subs,contacten);
        }

        @Override
        protected void onPostExecute(ContactsAdapter result) {
            try {
                mAdapter = result;
                // A null result leaves the previous adapter in place.
                if (mAdapter != null) {
                    contactenListView.setAdapter(mAdapter);

                    noEntries.setVisibility(mAdapter.getCount() == 0 ? View.VISIBLE : View.GONE);
                }
            } catch(Exception ex){
                // Errors while binding, such as the view being gone, are only logged.
                Log.e("Global", "Error: " + ex.getMessage());
            }
        }
    }

    private class searchContacten extends AsyncTask<String, Void, ArrayList<Contact>> {
        @Override
        protected ArrayList<Contact> doInBackground(String... params) {
            // params[0] is the non-empty query passed in from onQueryTextChange.
            return ContactController.getAllByQuery(params[0]);
        }

        @Override
        protected void onPostExecute(ArrayList<Contact> contacten) {

            ContactsAdapter adapter = null;
            if (contacten != null) {
                // Null subcategories, so search results contain only contacts.
                adapter = new ContactsAdapter(getActivity(), null, contacten);
            }
            // A null result sets no adapter, which empties the list, and the no-entries text is
            // then shown.
            contactenListView.setAdapter(adapter);
            noEntries.setVisibility(adapter == null || adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Keeps NavigationActivity's contacts tab selected at every level of this browser.
     */
    @Override
    public void onResume() {
        ((NavigationActivity)getActivity()).selectTab(R.id.navigation_contacts);
        super.onResume();
    }
}
