/*
 * Gives typed access to the views of the omrekening layout: two EditText and TextView pairs,
 * omrekeningFactorTextView, two plain background views and textView3. inflate builds the tree from
 * R.layout.omrekening and passes it to bind. bind resolves the eight required children in a fixed
 * order and wraps them, together with the root, in a holder whose references never change. If a
 * layout edit removes or renames one of these IDs, binding fails with an exception naming that ID
 * instead of returning a holder with a null field.
 */
package com.ixtadex.nvkc.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtadex.nvkc.main.R;

public final class OmrekeningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText omrekeningFactor1EditText;

  @NonNull
  public final TextView omrekeningFactor1TextView;

  @NonNull
  public final EditText omrekeningFactor2EditText;

  @NonNull
  public final TextView omrekeningFactor2TextView;

  @NonNull
  public final TextView omrekeningFactorTextView;

  @NonNull
  public final View omrekeningWhiteBackground1;

  @NonNull
  public final View omrekeningWhiteBackground2;

  @NonNull
  public final TextView textView3;

  private OmrekeningBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText omrekeningFactor1EditText, @NonNull TextView omrekeningFactor1TextView,
      @NonNull EditText omrekeningFactor2EditText, @NonNull TextView omrekeningFactor2TextView,
      @NonNull TextView omrekeningFactorTextView, @NonNull View omrekeningWhiteBackground1,
      @NonNull View omrekeningWhiteBackground2, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.omrekeningFactor1EditText = omrekeningFactor1EditText;
    this.omrekeningFactor1TextView = omrekeningFactor1TextView;
    this.omrekeningFactor2EditText = omrekeningFactor2EditText;
    this.omrekeningFactor2TextView = omrekeningFactor2TextView;
    this.omrekeningFactorTextView = omrekeningFactorTextView;
    this.omrekeningWhiteBackground1 = omrekeningWhiteBackground1;
    this.omrekeningWhiteBackground2 = omrekeningWhiteBackground2;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OmrekeningBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload with no parent and no attaching; the caller must add getRoot() to a container
    // itself, and the root gets no layout params from a parent here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OmrekeningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new root rather than parent, which bind
    // needs; attaching is done by hand below and needs parent to be non-null.
    View root = inflater.inflate(R.layout.omrekening, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OmrekeningBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. Because id is
    // assigned before each search, it names exactly the lookup that failed.
    missingId: {
      id = R.id.omrekeningFactor1EditText;
      // Only views below rootView are searched. A view found with this ID but of another class
      // throws ClassCastException here rather than counting as missing.
      EditText omrekeningFactor1EditText = ViewBindings.findChildViewById(rootView, id);
      if (omrekeningFactor1EditText == null) {
        break missingId;
      }

      id = R.id.omrekeningFactor1TextView;
      TextView omrekeningFactor1TextView = ViewBindings.findChildViewById(rootView, id);
      if (omrekeningFactor1TextView == null) {
        break missingId;
      }

      id = R.id.omrekeningFactor2EditText;
      EditText omrekeningFactor2EditText = ViewBindings.findChildViewById(rootView, id);
      if (omrekeningFactor2EditText == null) {
        break missingId;
      }

      id = R.id.omrekeningFactor2TextView;
      TextView omrekeningFactor2TextView = ViewBindings.findChildViewById(rootView, id);
      if (omrekeningFactor2TextView == null) {
        break missingId;
      }

      id = R.id.omrekeningFactorTextView;
      TextView omrekeningFactorTextView = ViewBindings.findChildViewById(rootView, id);
      if (omrekeningFactorTextView == null) {
        break missingId;
      }

      id = R.id.omrekeningWhiteBackground1;
      View omrekeningWhiteBackground1 = ViewBindings.findChildViewById(rootView, id);
      if (omrekeningWhiteBackground1 == null) {
        break missingId;
      }

      id = R.id.omrekeningWhiteBackground2;
      View omrekeningWhiteBackground2 = ViewBindings.findChildViewById(rootView, id);
      if (omrekeningWhiteBackground2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast requires the root to be a
      // ConstraintLayout.
      return new OmrekeningBinding((ConstraintLayout) rootView, omrekeningFactor1EditText,
          omrekeningFactor1TextView, omrekeningFactor2EditText, omrekeningFactor2TextView,
          omrekeningFactorTextView, omrekeningWhiteBackground1, omrekeningWhiteBackground2,
          textView3);
    }
    // For example, if the two factor-1 views are found and omrekeningFactor2EditText is absent, id
    // still holds R.id.omrekeningFactor2EditText and the message ends in
    // "id/omrekeningFactor2EditText".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
