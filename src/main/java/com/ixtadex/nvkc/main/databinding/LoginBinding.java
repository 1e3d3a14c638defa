/*
 * Wraps the login layout, exposing only its ConstraintLayout root and no child views. Both inflate
 * overloads route to bind, which has no children to resolve and just checks the root and casts it.
 */
package com.ixtadex.nvkc.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixtadex.nvkc.main.R;

public final class LoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LoginBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    // With no child lookups to perform, this explicit check is the only guard against a null root;
    // casting null succeeds, so without it the binding would be built with a null root that
    // getRoot would then return.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LoginBinding((ConstraintLayout) rootView);
  }
}
