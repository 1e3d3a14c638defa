package com.ixtadex.nvkc.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtadex.nvkc.main.R;

/**
 * A view binding class for the layout resource {@code informatiedetails.xml}. Instances of this class
 * hold direct references to each view that defines an ID in this layout.
 * <p>
 * This class may be used to access views defined in this layout by their ID, for example from
 * within a {@code View.OnClickListener} implementation. It is also possible to search for each view
 * by its ID; {@link #getRoot()} is provided as a convenience to access the root view.
 */
public final class InformatiedetailsBinding implements ViewBinding {
  /**
   * Root of informatiedetails.xml. bind casts the inflated root to ConstraintLayout, so the
   * layout's root tag and this type must match.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView informatieDatumTextView;

  @NonNull
  public final WebView informatieDetailWebView;

  @NonNull
  public final TextView informatieTitelTextView;

  /**
   * The layout ID is separator_details, and the field is its camel-case form. Searching the layout
   * for the field name will not find it.
   */
  @NonNull
  public final View separatorDetails;

  private InformatiedetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView informatieDatumTextView, @NonNull WebView informatieDetailWebView,
      @NonNull TextView informatieTitelTextView, @NonNull View separatorDetails) {
    this.rootView = rootView;
    this.informatieDatumTextView = informatieDatumTextView;
    this.informatieDetailWebView = informatieDetailWebView;
    this.informatieTitelTextView = informatieTitelTextView;
    this.separatorDetails = separatorDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InformatiedetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InformatiedetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Inflating with attach set would return the
    // parent instead of the root that bind expects.
    View root = inflater.inflate(R.layout.informatiedetails, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InformatiedetailsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is reported in the exception below.
    int id;
    // id is set before each search, so a break leaves it on the view that could not be found.
    missingId: {
      id = R.id.informatieDatumTextView;
      TextView informatieDatumTextView = ViewBindings.findChildViewById(rootView, id);
      if (informatieDatumTextView == null) {
        break missingId;
      }

      id = R.id.informatieDetailWebView;
      WebView informatieDetailWebView = ViewBindings.findChildViewById(rootView, id);
      if (informatieDetailWebView == null) {
        break missingId;
      }

      id = R.id.informatieTitelTextView;
      TextView informatieTitelTextView = ViewBindings.findChildViewById(rootView, id);
      if (informatieTitelTextView == null) {
        break missingId;
      }

      id = R.id.separator_details;
      View separatorDetails = ViewBindings.findChildViewById(rootView, id);
      if (separatorDetails == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException rather than the
      // missing-view exception.
      return new InformatiedetailsBinding((ConstraintLayout) rootView, informatieDatumTextView,
          informatieDetailWebView, informatieTitelTextView, separatorDetails);
    }
    // The ID is turned into "package:id/name" text so the message names the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
