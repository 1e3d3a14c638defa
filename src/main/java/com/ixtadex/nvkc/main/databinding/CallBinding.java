/*
 * Binds the call layout, a ConstraintLayout holding a list view and a "no entries" text view, to
 * typed fields. inflate creates the view tree without attaching it, attaches it only on request,
 * and then passes it to bind. bind looks up each required child in turn and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.ixtadex.nvkc.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtadex.nvkc.main.R;

public final class CallBinding implements ViewBinding {
    public final ListView callListView;
    private final ConstraintLayout rootView;
    public final TextView textviewNoEntries;

    private CallBinding(ConstraintLayout rootView, ListView callListView, TextView textviewNoEntries) {
        this.rootView = rootView;
        this.callListView = callListView;
        this.textviewNoEntries = textviewNoEntries;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static CallBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CallBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is passed as false here so the parent only supplies layout params;
        // attaching is done below when requested.
        View root = inflater.inflate(R.layout.call, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, or this throws.
            parent.addView(root);
        }
        return bind(root);
    }

    public static CallBinding bind(View rootView) {
        // id always holds the view currently being looked up, so the exception names exactly the
        // missing one.
        int id = R.id.callListView;
        ListView callListView = ViewBindings.findChildViewById(rootView, R.id.callListView);
        if (callListView != null) {
            id = R.id.textviewNoEntries;
            TextView textviewNoEntries = ViewBindings.findChildViewById(rootView, R.id.textviewNoEntries);
            if (textviewNoEntries != null) {
                // The root must be a ConstraintLayout, or this cast throws ClassCastException.
                return new CallBinding((ConstraintLayout) rootView, callListView, textviewNoEntries);
            }
        }
        // Reached only when a lookup returned null; id still holds that view's id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
