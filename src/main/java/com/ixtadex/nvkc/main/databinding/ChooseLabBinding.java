/*
 * Binds the lab-choice layout to typed fields for its card, progress bar, inner ConstraintLayout,
 * list view and search view. inflate builds the tree from the choose_lab layout, adds it to the
 * parent only when asked, and hands it to bind. bind checks the five children in a fixed order and
 * stops at the first one it cannot find, then throws a NullPointerException that names its id.
 */
package com.ixtadex.nvkc.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SearchView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtadex.nvkc.main.R;

/**
 * Each public field is non-null once an instance exists, because bind throws rather than pass a
 * missing view to the constructor.
 */
public final class ChooseLabBinding implements ViewBinding {
    public final CardView cardView;
    public final ProgressBar chooseLabProgressBar;
    public final ConstraintLayout constraintLayout;
    public final ListView labListView;
    public final SearchView labSearchView;
    private final ConstraintLayout rootView;

    private ChooseLabBinding(ConstraintLayout rootView, CardView cardView, ProgressBar chooseLabProgressBar, ConstraintLayout constraintLayout, ListView labListView, SearchView labSearchView) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.chooseLabProgressBar = chooseLabProgressBar;
        this.constraintLayout = constraintLayout;
        this.labListView = labListView;
        this.labSearchView = labSearchView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ChooseLabBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing false to the inflater keeps the parent's layout params without adding the view
     * twice.
     */
    public static ChooseLabBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.choose_lab, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ChooseLabBinding bind(View rootView) {
        // id follows each lookup; for example, if the card is found but the progress bar is not,
        // id is chooseLabProgressBar when the exception is built.
        int id = R.id.cardView;
        CardView cardView = ViewBindings.findChildViewById(rootView, R.id.cardView);
        if (cardView != null) {
            id = R.id.chooseLabProgressBar;
            ProgressBar chooseLabProgressBar = ViewBindings.findChildViewById(rootView, R.id.chooseLabProgressBar);
            if (chooseLabProgressBar != null) {
                id = R.id.constraintLayout;
                // This is a separate field from rootView, although both are ConstraintLayouts.
                ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, R.id.constraintLayout);
                if (constraintLayout != null) {
                    id = R.id.labListView;
                    ListView labListView = ViewBindings.findChildViewById(rootView, R.id.labListView);
                    if (labListView != null) {
                        id = R.id.labSearchView;
                        SearchView labSearchView = ViewBindings.findChildViewById(rootView, R.id.labSearchView);
                        if (labSearchView != null) {
                            // The root must itself be a ConstraintLayout for this cast to succeed.
                            return new ChooseLabBinding((ConstraintLayout) rootView, cardView, chooseLabProgressBar, constraintLayout, labListView, labSearchView);
                        }
                    }
                }
            }
        }
        // The message holds the resource name of the first missing view, not a list of all missing
        // views.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
