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
 * A view binding class for the layout resource {@code list_item_group.xml}. Instances of this class
 * hold direct references to each view that defines an ID in this layout.
 * <p>
 * This class may be used to access views defined in this layout by their ID, for example from
 * within a {@code View.OnClickListener} implementation. It is also possible to search for each view
 * by its ID; {@link #getRoot()} is provided as a convenience to access the root view.
 */
public final class ListItemGroupBinding implements ViewBinding {
  /**
   * The root of list_item_group.xml is the button, so rootView and groupButton refer to the same
   * view.
   */
  @NonNull
  private final AppCompatButton rootView;

  @NonNull
  public final AppCompatButton groupButton;

  private ListItemGroupBinding(@NonNull AppCompatButton rootView,
      @NonNull AppCompatButton groupButton) {
    this.rootView = rootView;
    this.groupButton = groupButton;
  }

  @Override
  @NonNull
  public AppCompatButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. Attaching through inflate would hand back the parent
    // instead of the button.
    View root = inflater.inflate(R.layout.list_item_group, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemGroupBinding bind(@NonNull View rootView) {
    // A null root is reported as "rootView" before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast directly with no lookup. A root of another type throws ClassCastException.
    AppCompatButton groupButton = (AppCompatButton) rootView;

    return new ListItemGroupBinding((AppCompatButton) rootView, groupButton);
  }
}
