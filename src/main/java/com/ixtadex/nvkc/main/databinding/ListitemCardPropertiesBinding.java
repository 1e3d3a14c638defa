/*
 * Wraps the listitem_card_properties layout, a LinearLayout root with an inner LinearLayout found
 * by the ID cardListView and exposed to callers. bind performs the one lookup and fails with a
 * named exception when that child is missing.
 */
package com.ixtadex.nvkc.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtadex.nvkc.main.R;

public final class ListitemCardPropertiesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cardListView;

  private ListitemCardPropertiesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardListView) {
    this.rootView = rootView;
    this.cardListView = cardListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemCardPropertiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemCardPropertiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached; attaching happens only through addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.listitem_card_properties, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemCardPropertiesBinding bind(@NonNull View rootView) {
    int id;
    // findChildViewById looks among the root's descendants, so the cardListView ID must sit on a
    // child, not on the root itself. When it is absent, the code falls through to the throw below.
    missingId: {
      id = R.id.cardListView;
      LinearLayout cardListView = ViewBindings.findChildViewById(rootView, id);
      if (cardListView == null) {
        break missingId;
      }

      return new ListitemCardPropertiesBinding((LinearLayout) rootView, cardListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
