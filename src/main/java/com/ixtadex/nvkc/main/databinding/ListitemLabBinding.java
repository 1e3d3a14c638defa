/*
 * Collects the five named children of the listitem_lab layout, two ImageViews, two TextViews and a
 * nested LinearLayout, under a LinearLayout root. bind resolves them one after another and stops
 * at the first absent one. Both inflate overloads route through it, so every binding instance
 * carries all five views.
 */
package com.ixtadex.nvkc.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtadex.nvkc.main.R;

public final class ListitemLabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView labListItemArrow;

  @NonNull
  public final TextView labRowAppName;

  @NonNull
  public final ImageView labRowImage;

  @NonNull
  public final TextView labRowLabName;

  @NonNull
  public final LinearLayout max;

  private ListitemLabBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView labListItemArrow, @NonNull TextView labRowAppName,
      @NonNull ImageView labRowImage, @NonNull TextView labRowLabName,
      @NonNull LinearLayout max) {
    this.rootView = rootView;
    this.labListItemArrow = labListItemArrow;
    this.labRowAppName = labRowAppName;
    this.labRowImage = labRowImage;
    this.labRowLabName = labRowLabName;
    this.max = max;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemLabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemLabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listitem_lab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemLabBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order: labListItemArrow, labRowAppName, labRowImage,
    // labRowLabName, max. A missing view stores its id and breaks out, so with labRowImage and max
    // both absent, the error names labRowImage and the remaining lookups are never tried.
    missingId: {
      ImageView labListItemArrow = ViewBindings.findChildViewById(rootView, R.id.labListItemArrow);
      if (labListItemArrow == null) {
        id = R.id.labListItemArrow;
        break missingId;
      }
      TextView labRowAppName = ViewBindings.findChildViewById(rootView, R.id.labRowAppName);
      if (labRowAppName == null) {
        id = R.id.labRowAppName;
        break missingId;
      }
      ImageView labRowImage = ViewBindings.findChildViewById(rootView, R.id.labRowImage);
      if (labRowImage == null) {
        id = R.id.labRowImage;
        break missingId;
      }
      TextView labRowLabName = ViewBindings.findChildViewById(rootView, R.id.labRowLabName);
      if (labRowLabName == null) {
        id = R.id.labRowLabName;
        break missingId;
      }
      LinearLayout max = ViewBindings.findChildViewById(rootView, R.id.max);
      if (max == null) {
        id = R.id.max;
        break missingId;
      }
      // Reached only after all five lookups returned non-null; the root cast requires the inflated
      // layout to have a LinearLayout at its top.
      return new ListitemLabBinding((LinearLayout) rootView, labListItemArrow, labRowAppName,
          labRowImage, labRowLabName, max);
    }
    // Only the break path arrives here; getResourceName turns the stored numeric id into a
    // readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
