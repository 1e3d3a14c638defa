package com.ixtadex.nvkc.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtadex.nvkc.main.R;

/**
 * A view binding class for the layout resource {@code instellingen.xml}. Instances of this class
 * hold direct references to each view that defines an ID in this layout.
 * <p>
 * This class may be used to access views defined in this layout by their ID, for example from
 * within a {@code View.OnClickListener} implementation. It is also possible to search for each view
 * by its ID; {@link #getRoot()} is provided as a convenience to access the root view.
 */
public final class InstellingenBinding implements ViewBinding {
  /**
   * Root of instellingen.xml. bind casts the inflated root to ScrollView, so the layout's root tag
   * must stay a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout instellingenContent;

  private InstellingenBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout instellingenContent) {
    this.rootView = rootView;
    this.instellingenContent = instellingenContent;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static InstellingenBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstellingenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching through inflate would return the
    // parent, not the root that bind needs.
    View root = inflater.inflate(R.layout.instellingen, parent, false);
    // Passing true without a parent fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstellingenBinding bind(@NonNull View rootView) {
    // A missing view is reported by its ID in the exception below.
    int id;
    // id is set before the search so a break leaves it on the missing view.
    missingId: {
      id = R.id.instellingenContent;
      LinearLayout instellingenContent = ViewBindings.findChildViewById(rootView, id);
      if (instellingenContent == null) {
        break missingId;
      }

      // ClassCastException if the root is not a ScrollView.
      return new InstellingenBinding((ScrollView) rootView, instellingenContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
