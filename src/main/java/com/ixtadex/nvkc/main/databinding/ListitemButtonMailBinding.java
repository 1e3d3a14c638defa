package com.ixtadex.nvkc.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtadex.nvkc.main.R;

/**
 * A view binding class for the layout resource {@code listitem_button_mail.xml}. Instances of this class
 * hold direct references to each view that defines an ID in this layout.
 * <p>
 * This class may be used to access views defined in this layout by their ID, for example from
 * within a {@code View.OnClickListener} implementation. It is also possible to search for each view
 * by its ID; {@link #getRoot()} is provided as a convenience to access the root view.
 */
public final class ListitemButtonMailBinding implements ViewBinding {
  /**
   * Root of listitem_button_mail.xml. bind casts it to ConstraintLayout, so the layout's root tag
   * must match.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child of the root found by R.id.emailButton. It must be a Button, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final Button emailButton;

  private ListitemButtonMailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button emailButton) {
    this.rootView = rootView;
    this.emailButton = emailButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemButtonMailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the item is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemButtonMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching through inflate would return the parent
    // instead of this root.
    View root = inflater.inflate(R.layout.listitem_button_mail, parent, false);
    // attachToParent set to true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemButtonMailBinding bind(@NonNull View rootView) {
    // A missing view is reported by its ID in the exception below.
    int id;
    // id is set before the search so a break leaves it on the missing view.
    missingId: {
      id = R.id.emailButton;
      Button emailButton = ViewBindings.findChildViewById(rootView, id);
      if (emailButton == null) {
        break missingId;
      }

      // ClassCastException if the root is not a ConstraintLayout.
      return new ListitemButtonMailBinding((ConstraintLayout) rootView, emailButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
