package com.ixtadex.nvkc.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * A view binding class for the layout resource {@code informatie.xml}. Instances of this class
 * hold direct references to each view that defines an ID in this layout.
 * <p>
 * This class may be used to access views defined in this layout by their ID, for example from
 * within a {@code View.OnClickListener} implementation. It is also possible to search for each view
 * by its ID; {@link #getRoot()} is provided as a convenience to access the root view.
 */
public final class InformatieBinding implements ViewBinding {
  /**
   * Root of informatie.xml. bind casts the inflated root to ConstraintLayout, so changing the
   * layout's root tag means changing this type as well.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ListView informatieListView;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View informationSearchBox;

  @NonNull
  public final SearchView informationSearchView;

  @NonNull
  public final TextView textviewNoEntries;

  private InformatieBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull ListView informatieListView, @NonNull View informationSearchBox,
      @NonNull SearchView informationSearchView, @NonNull TextView textviewNoEntries) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.informatieListView = informatieListView;
    this.informationSearchBox = informationSearchBox;
    this.informationSearchView = informationSearchView;
    this.textviewNoEntries = textviewNoEntries;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InformatieBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InformatieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are read against it. Attaching is left
    // to the addView below, because inflating with attach set returns the parent, while bind needs
    // the layout's own root.
    View root = inflater.inflate(R.layout.informatie, parent, false);
    // attachToParent set to true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InformatieBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is reported in the exception below.
    int id;
    // id is assigned before each lookup, so after a break it still holds the ID that was just
    // searched for. When several views are absent, the lookup order decides which one is named.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.informatieListView;
      ListView informatieListView = ViewBindings.findChildViewById(rootView, id);
      if (informatieListView == null) {
        break missingId;
      }

      id = R.id.informationSearchBox;
      View informationSearchBox = ViewBindings.findChildViewById(rootView, id);
      if (informationSearchBox == null) {
        break missingId;
      }

      id = R.id.informationSearchView;
      SearchView informationSearchView = ViewBindings.findChildViewById(rootView, id);
      if (informationSearchView == null) {
        break missingId;
      }

      id = R.id.textviewNoEntries;
      TextView textviewNoEntries = ViewBindings.findChildViewById(rootView, id);
      if (textviewNoEntries == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout. Each child's type is only
      // checked when its lookup result is assigned to the typed local.
      return new InformatieBinding((ConstraintLayout) rootView, cardView, informatieListView,
          informationSearchBox, informationSearchView, textviewNoEntries);
    }
    // getResourceName gives text in the form "package:id/name" for the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
