/*
 * Binds the app-icon change dialog layout to typed fields for a card, an image and a text view
 * inside a ConstraintLayout root. inflate builds the tree from the dialog_app_icon_change layout,
 * attaches it only on request, and then calls bind. bind checks the three children in order and
 * stops at the first missing one. It then throws a NullPointerException whose message holds that
 * view's resource name.
 */
package com.ixtadex.nvkc.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtadex.nvkc.main.R;

/**
 * Every field is set from a successful lookup, so none is null on a constructed instance.
 */
public final class DialogAppIconChangeBinding implements ViewBinding {
    public final CardView dialogChangeLabCardview;
    public final ImageView dialogChangeLabImageview;
    public final TextView dialogChangeLabTextview;
    private final ConstraintLayout rootView;

    private DialogAppIconChangeBinding(ConstraintLayout rootView, CardView dialogChangeLabCardview, ImageView dialogChangeLabImageview, TextView dialogChangeLabTextview) {
        this.rootView = rootView;
        this.dialogChangeLabCardview = dialogChangeLabCardview;
        this.dialogChangeLabImageview = dialogChangeLabImageview;
        this.dialogChangeLabTextview = dialogChangeLabTextview;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static DialogAppIconChangeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing false to the inflater takes layout params from the parent without adding the view;
     * adding happens below.
     */
    public static DialogAppIconChangeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_app_icon_change, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogAppIconChangeBinding bind(View rootView) {
        // id is moved forward before each lookup; for example, a missing text view leaves id at
        // R.id.dialogChangeLabTextview.
        int id = R.id.dialogChangeLabCardview;
        CardView dialogChangeLabCardview = ViewBindings.findChildViewById(rootView, R.id.dialogChangeLabCardview);
        if (dialogChangeLabCardview != null) {
            id = R.id.dialogChangeLabImageview;
            ImageView dialogChangeLabImageview = ViewBindings.findChildViewById(rootView, R.id.dialogChangeLabImageview);
            if (dialogChangeLabImageview != null) {
                id = R.id.dialogChangeLabTextview;
                TextView dialogChangeLabTextview = ViewBindings.findChildViewById(rootView, R.id.dialogChangeLabTextview);
                if (dialogChangeLabTextview != null) {
                    // Requires rootView to be a ConstraintLayout, or the cast throws
                    // ClassCastException.
                    return new DialogAppIconChangeBinding((ConstraintLayout) rootView, dialogChangeLabCardview, dialogChangeLabImageview, dialogChangeLabTextview);
                }
            }
        }
        // Only the first missing view is reported, because the nested checks stop there.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
