/*
 * Binds the listitem_container layout, whose root LinearLayout is also the listitemContainer
 * field. getRoot and listitemContainer therefore return the same object, and bind needs no child
 * search.
 */
package com.ixtadex.nvkc.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixtadex.nvkc.main.R;

public final class ListitemContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout listitemContainer;

  private ListitemContainerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout listitemContainer) {
    this.rootView = rootView;
    this.listitemContainer = listitemContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.listitem_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemContainerBinding bind(@NonNull View rootView) {
    // An explicit null check replaces the missing-view error used by the ID lookups, since there
    // is no ID to name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root passed in is not a LinearLayout.
    LinearLayout listitemContainer = (LinearLayout) rootView;

    return new ListitemContainerBinding((LinearLayout) rootView, listitemContainer);
  }
}
