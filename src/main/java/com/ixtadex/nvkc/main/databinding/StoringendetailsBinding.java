/*
 * Binds the storingendetails layout: a ScrollView root and two TextViews found under it. The
 * binding is reached through inflate or bind, and bind throws NullPointerException if either
 * TextView id is missing.
 */
package com.ixtadex.nvkc.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtadex.nvkc.main.R;

/**
 * Built only by bind, so both TextView fields are final and always come from successful lookups.
 */
public final class StoringendetailsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView storingBerichtTextView;

  @NonNull
  public final TextView storingDatumTextView;

  private StoringendetailsBinding(@NonNull ScrollView rootView,
      @NonNull TextView storingBerichtTextView, @NonNull TextView storingDatumTextView) {
    this.rootView = rootView;
    this.storingBerichtTextView = storingBerichtTextView;
    this.storingDatumTextView = storingDatumTextView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static StoringendetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent only supplies layout parameters to the inflater. A true attachToParent needs a non-null
   * parent for the addView call.
   */
  @NonNull
  public static StoringendetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.storingendetails, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoringendetailsBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // If storingBerichtTextView is missing, id still equals its id when the break fires, and
    // storingDatumTextView is never looked up.
    missingId: {
      id = R.id.storingBerichtTextView;
      TextView storingBerichtTextView = ViewBindings.findChildViewById(rootView, id);
      if (storingBerichtTextView == null) {
        break missingId;
      }

      id = R.id.storingDatumTextView;
      TextView storingDatumTextView = ViewBindings.findChildViewById(rootView, id);
      if (storingDatumTextView == null) {
        break missingId;
      }

      // A root that is not a ScrollView makes this cast throw ClassCastException.
      return new StoringendetailsBinding((ScrollView) rootView, storingBerichtTextView,
          storingDatumTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
