/*
 * Binds a row layout with one required text view under a ConstraintLayout root; inflate builds the
 * row and hands it to bind, which looks the text view up by ID and throws if it is absent.
 */
package com.ixtadex.nvkc.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtadex.nvkc.main.R;

public final class ListitemCallTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView callRowTitle;

  private ListitemCallTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView callRowTitle) {
    this.rootView = rootView;
    this.callRowTitle = callRowTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemCallTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemCallTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is only used for layout params here; attachment happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.listitem_call_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemCallTitleBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the label just routes a missing view to the exception, whose message
    // is built from the resource name of the ID.
    missingId: {
      id = R.id.call_row_title;
      TextView callRowTitle = ViewBindings.findChildViewById(rootView, id);
      if (callRowTitle == null) {
        break missingId;
      }

      return new ListitemCallTitleBinding((ConstraintLayout) rootView, callRowTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
