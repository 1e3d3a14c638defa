/*
 * Wraps the significantie layout in an object that holds typed references to its root LinearLayout
 * and four child views: two EditText and two TextView. Callers either inflate the layout through
 * one of the two inflate methods or pass an existing root view to bind. Both paths end in bind,
 * which resolves every child id once and throws NullPointerException if any is absent, so a
 * constructed binding never holds a null view.
 */
package com.ixtadex.nvkc.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtadex.nvkc.main.R;

/**
 * Instances come only from bind, since the constructor is private, and the final fields keep the
 * same view references for the life of the binding.
 */
public final class SignificantieBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText significantieMeting1EditText;

  @NonNull
  public final EditText significantieMeting2EditText;

  @NonNull
  public final TextView significantieVerschilOmschrijvingTextView;

  @NonNull
  public final TextView significantieVerschilTextView;

  private SignificantieBinding(@NonNull LinearLayout rootView,
      @NonNull EditText significantieMeting1EditText,
      @NonNull EditText significantieMeting2EditText,
      @NonNull TextView significantieVerschilOmschrijvingTextView,
      @NonNull TextView significantieVerschilTextView) {
    this.rootView = rootView;
    this.significantieMeting1EditText = significantieMeting1EditText;
    this.significantieMeting2EditText = significantieMeting2EditText;
    this.significantieVerschilOmschrijvingTextView = significantieVerschilOmschrijvingTextView;
    this.significantieVerschilTextView = significantieVerschilTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignificantieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent only so the root receives that parent's layout parameters; attaching
   * is left to the addView call below. When attachToParent is true, parent must be non-null,
   * because addView is called on it directly.
   */
  @NonNull
  public static SignificantieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.significantie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked in field order, and the first one not found ends the search. For example, if
   * both EditText views are found but significantieVerschilOmschrijvingTextView is not, the break
   * fires with id set to that third id, and the last lookup never runs.
   */
  @NonNull
  public static SignificantieBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.significantieMeting1EditText;
      EditText significantieMeting1EditText = ViewBindings.findChildViewById(rootView, id);
      if (significantieMeting1EditText == null) {
        break missingId;
      }

      id = R.id.significantieMeting2EditText;
      EditText significantieMeting2EditText = ViewBindings.findChildViewById(rootView, id);
      if (significantieMeting2EditText == null) {
        break missingId;
      }

      id = R.id.significantieVerschilOmschrijvingTextView;
      TextView significantieVerschilOmschrijvingTextView = ViewBindings.findChildViewById(rootView, id);
      if (significantieVerschilOmschrijvingTextView == null) {
        break missingId;
      }

      id = R.id.significantieVerschilTextView;
      TextView significantieVerschilTextView = ViewBindings.findChildViewById(rootView, id);
      if (significantieVerschilTextView == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; a root of any other type throws
      // ClassCastException here.
      return new SignificantieBinding((LinearLayout) rootView, significantieMeting1EditText,
          significantieMeting2EditText, significantieVerschilOmschrijvingTextView,
          significantieVerschilTextView);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
