/*
 * Wraps the listitem_card_color row, a LinearLayout root holding one required image view, and
 * exposes that image view to callers. inflate builds the row and delegates to bind, which finds
 * the image by ID.
 */
package com.ixtadex.nvkc.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtadex.nvkc.main.R;

public final class ListitemCardColorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemIconImageview;

  private ListitemCardColorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemIconImageview) {
    this.rootView = rootView;
    this.itemIconImageview = itemIconImageview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemCardColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemCardColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; when attachToParent is true the root is added below, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.listitem_card_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemCardColorBinding bind(@NonNull View rootView) {
    int id;
    // If the image view is not found, control leaves the block and a NullPointerException naming
    // its resource ID is thrown. If the root is not a LinearLayout, the cast in the return throws
    // instead.
    missingId: {
      id = R.id.itemIconImageview;
      ImageView itemIconImageview = ViewBindings.findChildViewById(rootView, id);
      if (itemIconImageview == null) {
        break missingId;
      }

      return new ListitemCardColorBinding((LinearLayout) rootView, itemIconImageview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
