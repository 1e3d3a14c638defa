/*
 * Binds the contacts layout to typed fields for its card, search box, search view, contact list
 * and "no entries" text. inflate builds the tree from the contacten layout, attaches it to the
 * parent only when asked, and passes it to bind. bind looks up the five children in order and
 * builds the binding only when all of them are present. Otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package com.ixtadex.nvkc.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtadex.nvkc.main.R;

/**
 * Each field is non-null on any instance, because the only constructor is reached after every
 * lookup succeeds.
 */
public final class ContactenBinding implements ViewBinding {
    public final CardView cardView;
    public final View contactSearchBox;
    public final SearchView contactSearchView;
    public final ListView contactenListView;
    private final ConstraintLayout rootView;
    public final TextView textviewNoEntries;

    private ContactenBinding(ConstraintLayout rootView, CardView cardView, View contactSearchBox, SearchView contactSearchView, ListView contactenListView, TextView textviewNoEntries) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.contactSearchBox = contactSearchBox;
        this.contactSearchView = contactSearchView;
        this.contactenListView = contactenListView;
        this.textviewNoEntries = textviewNoEntries;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ContactenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches the view itself; attaching is done below so it is added at most
     * once.
     */
    public static ContactenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.contacten, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ContactenBinding bind(View rootView) {
        // id is updated before each lookup, so a missing contactSearchView, for example, leaves id
        // at R.id.contactSearchView for the message.
        int id = R.id.cardView;
        CardView cardView = ViewBindings.findChildViewById(rootView, R.id.cardView);
        if (cardView != null) {
            id = R.id.contactSearchBox;
            // Read as a plain View, so a changed widget type for this id cannot throw
            // ClassCastException in bind.
            View contactSearchBox = ViewBindings.findChildViewById(rootView, R.id.contactSearchBox);
            if (contactSearchBox != null) {
                id = R.id.contactSearchView;
                SearchView contactSearchView = ViewBindings.findChildViewById(rootView, R.id.contactSearchView);
                if (contactSearchView != null) {
                    id = R.id.contactenListView;
                    ListView contactenListView = ViewBindings.findChildViewById(rootView, R.id.contactenListView);
                    if (contactenListView != null) {
                        id = R.id.textviewNoEntries;
                        TextView textviewNoEntries = ViewBindings.findChildViewById(rootView, R.id.textviewNoEntries);
                        if (textviewNoEntries != null) {
                            // rootView must be a ConstraintLayout, or this cast throws
                            // ClassCastException.
                            return new ContactenBinding((ConstraintLayout) rootView, cardView, contactSearchBox, contactSearchView, contactenListView, textviewNoEntries);
                        }
                    }
                }
            }
        }
        // Thrown for the first missing child only; later children are not checked.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
