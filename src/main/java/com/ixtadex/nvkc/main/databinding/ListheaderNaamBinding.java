package com.ixtadex.nvkc.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtadex.nvkc.main.R;

/**
 * A view binding class for the layout resource {@code listheader_naam.xml}. Instances of this class
 * hold direct references to each view that defines an ID in this layout.
 * <p>
 * This class may be used to access views defined in this layout by their ID, for example from
 * within a {@code View.OnClickListener} implementation. It is also possible to search for each view
 * by its ID; {@link #getRoot()} is provided as a convenience to access the root view.
 */
public final class ListheaderNaamBinding implements ViewBinding {
  /**
   * Root of listheader_naam.xml. bind casts it to FrameLayout, so the layout's root tag must
   * match.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Uses the framework ID android.R.id.text1 rather than an app-defined ID.
   */
  @NonNull
  public final TextView text1;

  private ListheaderNaamBinding(@NonNull FrameLayout rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListheaderNaamBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the header is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListheaderNaamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching through inflate would return the parent
    // instead of this root.
    View root = inflater.inflate(R.layout.listheader_naam, parent, false);
    // attachToParent set to true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListheaderNaamBinding bind(@NonNull View rootView) {
    // A missing view is reported by its ID in the exception below.
    int id;
    // id is set before the search, so a missing text1 is reported as "android:id/text1".
    missingId: {
      id = android.R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      // ClassCastException if the root is not a FrameLayout.
      return new ListheaderNaamBinding((FrameLayout) rootView, text1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
