/*
 * Binds the referenties screen: a ConstraintLayout holding a search box and SearchView, a
 * ListView, a category title, and an empty state with its background and texts. It also holds an
 * error-state layout with a try-again button, a no-entries text, and several images. inflate
 * produces the tree from R.layout.referenties and hands it to bind. bind resolves fourteen
 * required children in alphabetical order of their IDs and builds one holder with final
 * references. If any of the fourteen is absent, bind throws, naming the first absent ID in that
 * order, and no holder is created.
 */
package com.ixtadex.nvkc.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class ReferentiesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonTryAgain;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView categoryTitleTextView;

  /**
   * A ConstraintLayout found below the root, and therefore a different view from rootView.
   */
  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ImageView emptyBackground;

  @NonNull
  public final TextView emptySubtitle;

  @NonNull
  public final TextView emptyTitle;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ConstraintLayout provisionsErrorState;

  @NonNull
  public final View provisionsSearchBox;

  @NonNull
  public final SearchView provisionsSearchView;

  @NonNull
  public final ListView referentiesListView;

  @NonNull
  public final TextView textviewNoEntries;

  private ReferentiesBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonTryAgain,
      @NonNull CardView cardView, @NonNull TextView categoryTitleTextView,
      @NonNull ConstraintLayout constraintLayout2, @NonNull ImageView emptyBackground,
      @NonNull TextView emptySubtitle, @NonNull TextView emptyTitle, @NonNull ImageView imageView2,
      @NonNull ImageView imageView3, @NonNull ConstraintLayout provisionsErrorState,
      @NonNull View provisionsSearchBox, @NonNull SearchView provisionsSearchView,
      @NonNull ListView referentiesListView, @NonNull TextView textviewNoEntries) {
    this.rootView = rootView;
    this.buttonTryAgain = buttonTryAgain;
    this.cardView = cardView;
    this.categoryTitleTextView = categoryTitleTextView;
    this.constraintLayout2 = constraintLayout2;
    this.emptyBackground = emptyBackground;
    this.emptySubtitle = emptySubtitle;
    this.emptyTitle = emptyTitle;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.provisionsErrorState = provisionsErrorState;
    this.provisionsSearchBox = provisionsSearchBox;
    this.provisionsSearchView = provisionsSearchView;
    this.referentiesListView = referentiesListView;
    this.textviewNoEntries = textviewNoEntries;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReferentiesBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, no attaching, so the caller places getRoot() in a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReferentiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false because with true the inflater returns parent and bind would look
    // for these IDs in the wrong tree; parent still provides layout params.
    View root = inflater.inflate(R.layout.referenties, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must not be null in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReferentiesBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so when a check breaks out of this block, id holds exactly
    // the ID that was not found.
    missingId: {
      id = R.id.button_try_again;
      // Searched first, so if the layout loses several of these IDs, button_try_again is the one
      // reported.
      Button buttonTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (buttonTryAgain == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.categoryTitleTextView;
      TextView categoryTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitleTextView == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.empty_background;
      ImageView emptyBackground = ViewBindings.findChildViewById(rootView, id);
      if (emptyBackground == null) {
        break missingId;
      }

      id = R.id.empty_subtitle;
      TextView emptySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (emptySubtitle == null) {
        break missingId;
      }

      id = R.id.empty_title;
      TextView emptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitle == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.provisionsErrorState;
      ConstraintLayout provisionsErrorState = ViewBindings.findChildViewById(rootView, id);
      if (provisionsErrorState == null) {
        break missingId;
      }

      id = R.id.provisionsSearchBox;
      View provisionsSearchBox = ViewBindings.findChildViewById(rootView, id);
      if (provisionsSearchBox == null) {
        break missingId;
      }

      id = R.id.provisionsSearchView;
      SearchView provisionsSearchView = ViewBindings.findChildViewById(rootView, id);
      if (provisionsSearchView == null) {
        break missingId;
      }

      id = R.id.referentiesListView;
      ListView referentiesListView = ViewBindings.findChildViewById(rootView, id);
      if (referentiesListView == null) {
        break missingId;
      }

      id = R.id.textview_no_entries;
      TextView textviewNoEntries = ViewBindings.findChildViewById(rootView, id);
      if (textviewNoEntries == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. The constructor only stores references,
      // so the fields point into the tree passed to bind and change along with it.
      return new ReferentiesBinding((ConstraintLayout) rootView, buttonTryAgain, cardView,
          categoryTitleTextView, constraintLayout2, emptyBackground, emptySubtitle, emptyTitle,
          imageView2, imageView3, provisionsErrorState, provisionsSearchBox, provisionsSearchView,
          referentiesListView, textviewNoEntries);
    }
    // For example, if every lookup up to empty_title succeeds but imageView2 is absent, id equals
    // R.id.imageView2 and the message ends in "id/imageView2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
