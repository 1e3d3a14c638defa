package com.ixtadex.nvkc.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.ixtadex.nvkc.main.R;

/**
 * A view binding class for the layout resource {@code list_item_domain.xml}. Instances of this class
 * hold direct references to each view that defines an ID in this layout.
 * <p>
 * This class may be used to access views defined in this layout by their ID, for example from
 * within a {@code View.OnClickListener} implementation. It is also possible to search for each view
 * by its ID; {@link #getRoot()} is provided as a convenience to access the root view.
 */
public final class ListItemDomainBinding implements ViewBinding {
  /**
   * The layout's root is the button itself, so rootView and domainButton are the same object.
   */
  @NonNull
  private final AppCompatButton rootView;

  @NonNull
  public final AppCompatButton domainButton;

  private ListItemDomainBinding(@NonNull AppCompatButton rootView,
      @NonNull AppCompatButton domainButton) {
    this.rootView = rootView;
    this.domainButton = domainButton;
  }

  @Override
  @NonNull
  public AppCompatButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDomainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDomainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching here would make inflate return the parent
    // instead of the button.
    View root = inflater.inflate(R.layout.list_item_domain, parent, false);
    // attachToParent set to true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDomainBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView" instead of at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup takes place. The root itself is cast, so any root that is not an
    // AppCompatButton throws ClassCastException.
    AppCompatButton domainButton = (AppCompatButton) rootView;

    return new ListItemDomainBinding((AppCompatButton) rootView, domainButton);
  }
}
