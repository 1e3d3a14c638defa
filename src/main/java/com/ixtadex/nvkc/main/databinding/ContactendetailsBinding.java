/*
 * Binds the contact-details layout, a ScrollView that holds a rounded image and a content
 * LinearLayout, to typed fields. inflate builds the tree, adds it to the parent only when asked,
 * and hands it to bind. bind requires both children in order and throws a NullPointerException
 * naming the first one it cannot find.
 */
package com.ixtadex.nvkc.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtadex.nvkc.main.R;
import com.ixtadex.nvkc.views.RoundedImageView;

/**
 * Both public fields are non-null on any instance, because bind throws before construction if
 * either is missing.
 */
public final class ContactendetailsBinding implements ViewBinding {
    public final RoundedImageView contactAfbeelding;
    public final LinearLayout contactContent;
    private final ScrollView rootView;

    private ContactendetailsBinding(ScrollView rootView, RoundedImageView contactAfbeelding, LinearLayout contactContent) {
        this.rootView = rootView;
        this.contactAfbeelding = contactAfbeelding;
        this.contactContent = contactContent;
    }

    @Override
    public ScrollView getRoot() {
        return this.rootView;
    }

    public static ContactendetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches the view itself, so the view is added at most once, by the code
     * below.
     */
    public static ContactendetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.contactendetails, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ContactendetailsBinding bind(View rootView) {
        // If the image is found but contactContent is not, id is R.id.contactContent when the
        // exception is built.
        int id = R.id.contactAfbeelding;
        RoundedImageView contactAfbeelding = ViewBindings.findChildViewById(rootView, R.id.contactAfbeelding);
        if (contactAfbeelding != null) {
            id = R.id.contactContent;
            LinearLayout contactContent = ViewBindings.findChildViewById(rootView, R.id.contactContent);
            if (contactContent != null) {
                // The root must be a ScrollView; any other type makes this cast throw.
                return new ContactendetailsBinding((ScrollView) rootView, contactAfbeelding, contactContent);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
