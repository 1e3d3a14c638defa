/*
 * Binds the listitem_card_single layout, whose ConstraintLayout root contains a LinearLayout with
 * the ID cardListView. It uses the same child ID as ListitemCardPropertiesBinding but expects a
 * ConstraintLayout root instead of a LinearLayout. inflate and bind follow the same single-lookup
 * path.
 */
package com.ixtadex.nvkc.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtadex.nvkc.main.R;

public final class ListitemCardSingleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout cardListView;

  private ListitemCardSingleBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout cardListView) {
    this.rootView = rootView;
    this.cardListView = cardListView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemCardSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemCardSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given; attachment is left to the conditional
    // addView that follows.
    View root = inflater.inflate(R.layout.listitem_card_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemCardSingleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cardListView;
      LinearLayout cardListView = ViewBindings.findChildViewById(rootView, id);
      if (cardListView == null) {
        break missingId;
      }

      // Reached only after the lookup succeeded; the ConstraintLayout cast throws if bind is given
      // a different root type.
      return new ListitemCardSingleBinding((ConstraintLayout) rootView, cardListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
