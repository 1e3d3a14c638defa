/*
 * Wraps the news screen layout so callers get typed references to its card, two images,
 * empty-state texts, list and search views. The inflate overloads build the view tree from
 * R.layout.news and hand its root to bind. bind looks up each required child by ID in a fixed
 * order and stops at the first one it cannot find; otherwise it builds one holder whose fields
 * never change. Whether a caller inflates here or passes an existing root to bind, the root must
 * be a ConstraintLayout and all nine children must exist, or bind throws.
 */
package com.ixtadex.nvkc.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtadex.nvkc.main.R;

public final class NewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView newsEmptyBackground;

  @NonNull
  public final TextView newsEmptySubtitle;

  @NonNull
  public final TextView newsEmptyTitle;

  @NonNull
  public final ListView newsListView;

  @NonNull
  public final View newsSearchBox;

  @NonNull
  public final ConstraintLayout newsSearchBoxEmptyState;

  @NonNull
  public final SearchView newsSearchView;

  private NewsBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView imageView2, @NonNull ImageView newsEmptyBackground,
      @NonNull TextView newsEmptySubtitle, @NonNull TextView newsEmptyTitle,
      @NonNull ListView newsListView, @NonNull View newsSearchBox,
      @NonNull ConstraintLayout newsSearchBoxEmptyState, @NonNull SearchView newsSearchView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageView2 = imageView2;
    this.newsEmptyBackground = newsEmptyBackground;
    this.newsEmptySubtitle = newsEmptySubtitle;
    this.newsEmptyTitle = newsEmptyTitle;
    this.newsListView = newsListView;
    this.newsSearchBox = newsSearchBox;
    this.newsSearchBoxEmptyState = newsSearchBoxEmptyState;
    this.newsSearchView = newsSearchView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root's own
    // layout_ attributes are not applied until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because with true the inflater returns
    // parent instead of the new root and bind would search the wrong tree; parent is still passed
    // so it can supply layout params. A true attachToParent therefore needs a non-null parent,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so breaking out of this block leaves id
    // holding the first missing view in this order.
    missingId: {
      id = R.id.cardView;
      // findChildViewById searches the views below rootView, and its generic return type means a
      // view with this ID but a different class throws ClassCastException at this assignment
      // instead of returning null.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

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

      id = R.id.newsListView;
      ListView newsListView = ViewBindings.findChildViewById(rootView, id);
      if (newsListView == null) {
        break missingId;
      }

      id = R.id.newsSearchBox;
      View newsSearchBox = ViewBindings.findChildViewById(rootView, id);
      if (newsSearchBox == null) {
        break missingId;
      }

      id = R.id.newsSearchBoxEmptyState;
      ConstraintLayout newsSearchBoxEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (newsSearchBoxEmptyState == null) {
        break missingId;
      }

      id = R.id.newsSearchView;
      SearchView newsSearchView = ViewBindings.findChildViewById(rootView, id);
      if (newsSearchView == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast throws ClassCastException if the root
      // passed to bind is not a ConstraintLayout.
      return new NewsBinding((ConstraintLayout) rootView, cardView, imageView2, newsEmptyBackground,
          newsEmptySubtitle, newsEmptyTitle, newsListView, newsSearchBox,
          newsSearchBoxEmptyState, newsSearchView);
    }
    // Turns the numeric ID into its package:type/entry resource name. For example, if cardView is
    // found but imageView2 is not, id still equals R.id.imageView2 and the message ends in
    // "id/imageView2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
