/*
 * Binds fragment_start's custom BackgroundImageView, three buttons and logo ImageView to final
 * fields under a ConstraintLayout root. bind is the single place that checks the layout: it
 * searches for the five IDs in sequence, then constructs the binding. inflate only produces the
 * view tree, optionally adds it to a parent, and defers to bind.
 */
package com.ixtadex.nvkc.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtadex.nvkc.main.R;
import com.ixtadex.nvkc.managers.BackgroundImageView;

public final class FragmentStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is typed as the app's own BackgroundImageView, so the view with this ID must be an
   * instance of that class.
   */
  @NonNull
  public final BackgroundImageView backgroundImageView;

  @NonNull
  public final Button buttonCaretaker;

  @NonNull
  public final Button buttonPublic;

  @NonNull
  public final Button buttonRegister;

  @NonNull
  public final ImageView loginLogo;

  private FragmentStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackgroundImageView backgroundImageView, @NonNull Button buttonCaretaker,
      @NonNull Button buttonPublic, @NonNull Button buttonRegister, @NonNull ImageView loginLogo) {
    this.rootView = rootView;
    this.backgroundImageView = backgroundImageView;
    this.buttonCaretaker = buttonCaretaker;
    this.buttonPublic = buttonPublic;
    this.buttonRegister = buttonRegister;
    this.loginLogo = loginLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_start, parent, false);
    // Attaching happens before bind runs and before any child is checked, so if bind then throws,
    // the root stays in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStartBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.backgroundImageView;
      BackgroundImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
        break missingId;
      }

      // The IDs here and in the next two lookups use underscores, unlike their camel-case fields.
      id = R.id.button_caretaker;
      Button buttonCaretaker = ViewBindings.findChildViewById(rootView, id);
      if (buttonCaretaker == null) {
        break missingId;
      }

      id = R.id.button_public;
      Button buttonPublic = ViewBindings.findChildViewById(rootView, id);
      if (buttonPublic == null) {
        break missingId;
      }

      id = R.id.button_register;
      Button buttonRegister = ViewBindings.findChildViewById(rootView, id);
      if (buttonRegister == null) {
        break missingId;
      }

      id = R.id.loginLogo;
      ImageView loginLogo = ViewBindings.findChildViewById(rootView, id);
      if (loginLogo == null) {
        break missingId;
      }

      // At this point all five locals are non-null, matching the @NonNull contract on every public
      // field.
      return new FragmentStartBinding((ConstraintLayout) rootView, backgroundImageView,
          buttonCaretaker, buttonPublic, buttonRegister, loginLogo);
    }
    // A missing button_public, for instance, leaves id at R.id.button_public, and the thrown
    // message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
