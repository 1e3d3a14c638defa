/*
 * Exposes the views of fragment_new_provision_detail as final fields: an icon, a title text, a
 * nested ConstraintLayout, a RecyclerView and a loading progress bar. Creation goes either through
 * inflate, which builds and optionally attaches the tree, or straight through bind. bind resolves
 * all five children in order and returns a binding only when none is missing.
 */
package com.ixtadex.nvkc.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtadex.nvkc.main.R;

public final class FragmentNewProvisionDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemIconImageview;

  @NonNull
  public final TextView itemTitleText;

  @NonNull
  public final RecyclerView provisionDetailListView;

  @NonNull
  public final ProgressBar provisionDetailLoadingProgressBar;

  /**
   * This is a second ConstraintLayout below the root; getRoot returns the outer one, not this.
   */
  @NonNull
  public final ConstraintLayout titleLayout;

  private FragmentNewProvisionDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemIconImageview, @NonNull TextView itemTitleText,
      @NonNull RecyclerView provisionDetailListView,
      @NonNull ProgressBar provisionDetailLoadingProgressBar,
      @NonNull ConstraintLayout titleLayout) {
    this.rootView = rootView;
    this.itemIconImageview = itemIconImageview;
    this.itemTitleText = itemTitleText;
    this.provisionDetailListView = provisionDetailListView;
    this.provisionDetailLoadingProgressBar = provisionDetailLoadingProgressBar;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewProvisionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewProvisionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout params built for that container, even though attachment
    // is deferred.
    View root = inflater.inflate(R.layout.fragment_new_provision_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewProvisionDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The order below only decides which ID is reported when several are missing; all five must be
    // present.
    missingId: {
      id = R.id.itemIconImageview;
      ImageView itemIconImageview = ViewBindings.findChildViewById(rootView, id);
      if (itemIconImageview == null) {
        break missingId;
      }

      id = R.id.itemTitleText;
      TextView itemTitleText = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleText == null) {
        break missingId;
      }

      id = R.id.provisionDetailListView;
      RecyclerView provisionDetailListView = ViewBindings.findChildViewById(rootView, id);
      if (provisionDetailListView == null) {
        break missingId;
      }

      id = R.id.provisionDetailLoadingProgressBar;
      ProgressBar provisionDetailLoadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (provisionDetailLoadingProgressBar == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      // Only views beneath rootView are searched, so this returns the child layout and never
      // rootView itself, though both are ConstraintLayouts.
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // rootView's type is not checked until here; a root of another type throws
      // ClassCastException only after all five lookups pass.
      return new FragmentNewProvisionDetailBinding((ConstraintLayout) rootView, itemIconImageview,
          itemTitleText, provisionDetailListView, provisionDetailLoadingProgressBar, titleLayout);
    }
    // For example, a root lacking itemTitleText leaves the block with id set to
    // R.id.itemTitleText, so provisionDetailListView and the lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
