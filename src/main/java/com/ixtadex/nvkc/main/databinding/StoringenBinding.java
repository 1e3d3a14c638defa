/*
 * Binds the storingen layout, a ConstraintLayout root holding a ListView, two nested
 * ConstraintLayouts, two ImageViews and two TextViews. Both inflate methods lead to bind, which
 * resolves the seven ids in declared order. Bind throws NullPointerException with the name of the
 * first id that is missing; on success every field is non-null.
 */
package com.ixtadex.nvkc.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtadex.nvkc.main.R;

/**
 * Only bind constructs instances. The fields are final, so a binding always refers to the views of
 * the single root it was built from.
 */
public final class StoringenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ConstraintLayout malfunctionListEmptyState;

  @NonNull
  public final ImageView newsEmptyBackground;

  @NonNull
  public final TextView newsEmptySubtitle;

  @NonNull
  public final TextView newsEmptyTitle;

  @NonNull
  public final ConstraintLayout newsSearchBoxEmptyState;

  @NonNull
  public final ListView storingenListView;

  private StoringenBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView2,
      @NonNull ConstraintLayout malfunctionListEmptyState, @NonNull ImageView newsEmptyBackground,
      @NonNull TextView newsEmptySubtitle, @NonNull TextView newsEmptyTitle,
      @NonNull ConstraintLayout newsSearchBoxEmptyState, @NonNull ListView storingenListView) {
    this.rootView = rootView;
    this.imageView2 = imageView2;
    this.malfunctionListEmptyState = malfunctionListEmptyState;
    this.newsEmptyBackground = newsEmptyBackground;
    this.newsEmptySubtitle = newsEmptySubtitle;
    this.newsEmptyTitle = newsEmptyTitle;
    this.newsSearchBoxEmptyState = newsSearchBoxEmptyState;
    this.storingenListView = storingenListView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoringenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false as the attach flag to the inflater keeps the return value as the inflated root,
   * which bind needs. When attachToParent is true, parent must not be null, because addView is
   * called on it.
   */
  @NonNull
  public static StoringenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.storingen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoringenBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups run in field order, so the id named in an exception is the first missing one in that
    // order, not necessarily the only one.
    missingId: {
      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.malfunctionListEmptyState;
      ConstraintLayout malfunctionListEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (malfunctionListEmptyState == null) {
        break missingId;
      }

      // The three ids with underscores map to camelCase fields: news_empty_background is stored as
      // newsEmptyBackground, and the subtitle and title ids below follow the same pattern.
      id = R.id.news_empty_background;
      ImageView newsEmptyBackground = ViewBindings.findChildViewById(rootView, id);
      if (newsEmptyBackground == null) {
        break missingId;
      }

      id = R.id.news_empty_subtitle;
      TextView newsEmptySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (newsEmptySubtitle == null) {
        break missingId;
      }

      id = R.id.news_empty_title;
      TextView newsEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsEmptyTitle == null) {
        break missingId;
      }

      id = R.id.newsSearchBoxEmptyState;
      ConstraintLayout newsSearchBoxEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (newsSearchBoxEmptyState == null) {
        break missingId;
      }

      id = R.id.storingenListView;
      ListView storingenListView = ViewBindings.findChildViewById(rootView, id);
      if (storingenListView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; otherwise ClassCastException
      // is thrown after all seven lookups have passed.
      return new StoringenBinding((ConstraintLayout) rootView, imageView2,
          malfunctionListEmptyState, newsEmptyBackground, newsEmptySubtitle, newsEmptyTitle,
          newsSearchBoxEmptyState, storingenListView);
    }
    // Reached only through a break, so id is the one that failed, and getResourceName gives its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
