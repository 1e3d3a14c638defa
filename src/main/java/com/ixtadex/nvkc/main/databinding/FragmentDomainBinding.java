/*
 * Binds fragment_domain's explainer and subtitle texts, RecyclerView list and loading progress bar
 * to final fields of one object. Callers inflate the layout or pass an existing root to bind. bind
 * checks the four children in order and only then constructs the binding, so every field is
 * non-null once an instance exists.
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

public final class FragmentDomainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView domainExplainer;

  @NonNull
  public final RecyclerView domainListView;

  @NonNull
  public final ProgressBar domainLoadingProgressBar;

  @NonNull
  public final TextView domainSubtitle;

  private FragmentDomainBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView domainExplainer, @NonNull RecyclerView domainListView,
      @NonNull ProgressBar domainLoadingProgressBar, @NonNull TextView domainSubtitle) {
    this.rootView = rootView;
    this.domainExplainer = domainExplainer;
    this.domainListView = domainListView;
    this.domainLoadingProgressBar = domainLoadingProgressBar;
    this.domainSubtitle = domainSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that was passed to bind, typed more narrowly than the View
    // that ViewBinding declares.
    return rootView;
  }

  @NonNull
  public static FragmentDomainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDomainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // R.layout.fragment_domain fixes which layout is inflated; bind does not check that, only that
    // the four IDs exist beneath the root.
    View root = inflater.inflate(R.layout.fragment_domain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDomainBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.domainExplainer;
      TextView domainExplainer = ViewBindings.findChildViewById(rootView, id);
      if (domainExplainer == null) {
        break missingId;
      }

      id = R.id.domainListView;
      // The generic result is cast on assignment, so a view with this ID that is not a
      // RecyclerView fails with ClassCastException rather than being reported as missing.
      RecyclerView domainListView = ViewBindings.findChildViewById(rootView, id);
      if (domainListView == null) {
        break missingId;
      }

      id = R.id.domainLoadingProgressBar;
      ProgressBar domainLoadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (domainLoadingProgressBar == null) {
        break missingId;
      }

      id = R.id.domainSubtitle;
      TextView domainSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (domainSubtitle == null) {
        break missingId;
      }

      return new FragmentDomainBinding((ConstraintLayout) rootView, domainExplainer, domainListView,
          domainLoadingProgressBar, domainSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Absence is signalled as a NullPointerException, so callers that want to catch a layout
    // mismatch must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
