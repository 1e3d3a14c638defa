/*
 * Wraps the listspacing layout, a FrameLayout root with one TextView whose resource id is
 * separator_title and whose field is separatorTitle. Callers obtain an instance only through bind,
 * directly or via either inflate overload, and bind rejects a tree lacking that view.
 */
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

public final class ListspacingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView separatorTitle;

  private ListspacingBinding(@NonNull FrameLayout rootView, @NonNull TextView separatorTitle) {
    this.rootView = rootView;
    this.separatorTitle = separatorTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListspacingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListspacingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listspacing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListspacingBinding bind(@NonNull View rootView) {
    // The lookup uses the underscore resource id separator_title, while the field uses the
    // camel-cased separatorTitle; the two names differ only in that form.
    TextView separatorTitle = ViewBindings.findChildViewById(rootView, R.id.separator_title);
    if (separatorTitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(R.id.separator_title)));
    }

    // The cast requires a FrameLayout root, otherwise ClassCastException.
    return new ListspacingBinding((FrameLayout) rootView, separatorTitle);
  }
}
