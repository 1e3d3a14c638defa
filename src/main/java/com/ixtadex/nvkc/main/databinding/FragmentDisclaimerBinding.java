/*
 * Gives typed access to the agree button, loading progress bar and web view of
 * fragment_disclaimer, whose root is a ConstraintLayout. inflate builds the view tree and hands it
 * to bind. bind resolves the three children in declaration order and either returns a binding or
 * throws, naming the first absent ID.
 */
package com.ixtadex.nvkc.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtadex.nvkc.main.R;

public final class FragmentDisclaimerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button agreeButton;

  @NonNull
  public final ProgressBar disclaimerLoadingProgressBar;

  @NonNull
  public final WebView disclaimerWebView;

  /**
   * Every field is final and set once here, so a binding always points at the same view tree it
   * was built from.
   */
  private FragmentDisclaimerBinding(@NonNull ConstraintLayout rootView, @NonNull Button agreeButton,
      @NonNull ProgressBar disclaimerLoadingProgressBar, @NonNull WebView disclaimerWebView) {
    this.rootView = rootView;
    this.agreeButton = agreeButton;
    this.disclaimerLoadingProgressBar = disclaimerLoadingProgressBar;
    this.disclaimerWebView = disclaimerWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_disclaimer, parent, false);
    if (attachToParent) {
      // The root is added as the last child of parent, after inflation has already used parent to
      // build its layout params.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDisclaimerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.agreeButton;
      // The lookups stop at the first null, so later IDs are never searched when an earlier one is
      // absent.
      Button agreeButton = ViewBindings.findChildViewById(rootView, id);
      if (agreeButton == null) {
        break missingId;
      }

      id = R.id.disclaimerLoadingProgressBar;
      ProgressBar disclaimerLoadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerLoadingProgressBar == null) {
        break missingId;
      }

      id = R.id.disclaimerWebView;
      WebView disclaimerWebView = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerWebView == null) {
        break missingId;
      }

      return new FragmentDisclaimerBinding((ConstraintLayout) rootView, agreeButton,
          disclaimerLoadingProgressBar, disclaimerWebView);
    }
    // getResourceName turns the integer ID back into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
