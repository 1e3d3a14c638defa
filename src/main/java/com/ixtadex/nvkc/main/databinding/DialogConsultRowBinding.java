/*
 * Binds one consult row layout, a RelativeLayout holding three text views, to typed fields whose
 * names keep the capitalised ids. inflate builds the tree from dialog_consult_row, adds it to the
 * parent only when asked, and passes it to bind. bind requires the contact, name and open views in
 * that order and throws a NullPointerException naming the first missing id.
 */
package com.ixtadex.nvkc.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtadex.nvkc.main.R;

/**
 * All three text fields are non-null on any instance, because the constructor runs only after
 * every lookup succeeds.
 */
public final class DialogConsultRowBinding implements ViewBinding {
    public final TextView ConsultRowContact;
    public final TextView ConsultRowName;
    public final TextView ConsultRowOpen;
    private final RelativeLayout rootView;

    private DialogConsultRowBinding(RelativeLayout rootView, TextView ConsultRowContact, TextView ConsultRowName, TextView ConsultRowOpen) {
        this.rootView = rootView;
        this.ConsultRowContact = ConsultRowContact;
        this.ConsultRowName = ConsultRowName;
        this.ConsultRowOpen = ConsultRowOpen;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static DialogConsultRowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater always gets false here, so the row is added to the parent at most once.
     */
    public static DialogConsultRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_consult_row, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogConsultRowBinding bind(View rootView) {
        // If ConsultRowContact and ConsultRowName are found but ConsultRowOpen is not, id is
        // R.id.ConsultRowOpen when the exception is built.
        int id = R.id.ConsultRowContact;
        TextView ConsultRowContact = ViewBindings.findChildViewById(rootView, R.id.ConsultRowContact);
        if (ConsultRowContact != null) {
            id = R.id.ConsultRowName;
            TextView ConsultRowName = ViewBindings.findChildViewById(rootView, R.id.ConsultRowName);
            if (ConsultRowName != null) {
                id = R.id.ConsultRowOpen;
                TextView ConsultRowOpen = ViewBindings.findChildViewById(rootView, R.id.ConsultRowOpen);
                if (ConsultRowOpen != null) {
                    // rootView must be a RelativeLayout, or this cast throws ClassCastException.
                    return new DialogConsultRowBinding((RelativeLayout) rootView, ConsultRowContact, ConsultRowName, ConsultRowOpen);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
