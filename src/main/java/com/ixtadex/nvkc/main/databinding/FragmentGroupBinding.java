/*
 * Collects the four children of fragment_group (two TextViews, a RecyclerView and a ProgressBar)
 * and its ConstraintLayout root into an immutable holder. inflate turns the layout into views and
 * optionally adds them to a parent. bind then locates each child beneath the root and builds the
 * holder, or throws with the first missing ID's name.
 */
package com.ixtadex.nvkc.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtadex.nvkc.main.R;

public final class FragmentGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView groupExplainer;

  @NonNull
  public final RecyclerView groupListView;

  @NonNull
  public final ProgressBar groupLoadingProgressBar;

  @NonNull
  public final TextView groupSubtitle;

  /**
   * Stores the references as given; no lookup or check happens here, because all validation is in
   * bind.
   */
  private FragmentGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView groupExplainer, @NonNull RecyclerView groupListView,
      @NonNull ProgressBar groupLoadingProgressBar, @NonNull TextView groupSubtitle) {
    this.rootView = rootView;
    this.groupExplainer = groupExplainer;
    this.groupListView = groupListView;
    this.groupLoadingProgressBar = groupLoadingProgressBar;
    this.groupSubtitle = groupSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the attachToParent branch below is never entered from this
    // overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_group, parent, false);
    // When attachToParent is false, the returned root has no parent and the caller must add it to
    // a hierarchy itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets any failed lookup jump straight past the constructor call to the
    // shared error path.
    missingId: {
      id = R.id.groupExplainer;
      TextView groupExplainer = ViewBindings.findChildViewById(rootView, id);
      if (groupExplainer == null) {
        break missingId;
      }

      id = R.id.groupListView;
      RecyclerView groupListView = ViewBindings.findChildViewById(rootView, id);
      if (groupListView == null) {
        break missingId;
      }

      id = R.id.groupLoadingProgressBar;
      ProgressBar groupLoadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (groupLoadingProgressBar == null) {
        break missingId;
      }

      id = R.id.groupSubtitle;
      TextView groupSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (groupSubtitle == null) {
        break missingId;
      }

      // The root cast succeeds only when fragment_group's top element is a ConstraintLayout or a
      // subclass of it.
      return new FragmentGroupBinding((ConstraintLayout) rootView, groupExplainer, groupListView,
          groupLoadingProgressBar, groupSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
