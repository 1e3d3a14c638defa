/*
 * Exposes the two child views of the listitem_item layout, an ImageView and a TextView inside a
 * ConstraintLayout root, as final fields. Callers inflate through either inflate overload or pass
 * an existing view to bind. Every path constructs the binding only after both children are found,
 * and a missing one raises a NullPointerException naming its resource.
 */
package com.ixtadex.nvkc.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtadex.nvkc.main.R;

public final class ListitemItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemIconImageview;

  @NonNull
  public final TextView itemtextview;

  private ListitemItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemIconImageview, @NonNull TextView itemtextview) {
    this.rootView = rootView;
    this.itemIconImageview = itemIconImageview;
    this.itemtextview = itemtextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets a non-null parent supply layout params while leaving
    // insertion to the addView call, which runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.listitem_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ImageView itemIconImageview = ViewBindings.findChildViewById(rootView, R.id.itemIconImageview);
      if (itemIconImageview == null) {
        id = R.id.itemIconImageview;
        break missingId;
      }
      TextView itemtextview = ViewBindings.findChildViewById(rootView, R.id.itemtextview);
      if (itemtextview == null) {
        id = R.id.itemtextview;
        break missingId;
      }
      // The cast assumes the layout root is a ConstraintLayout; passing a differently typed view
      // to bind throws ClassCastException here.
      return new ListitemItemBinding((ConstraintLayout) rootView, itemIconImageview, itemtextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
