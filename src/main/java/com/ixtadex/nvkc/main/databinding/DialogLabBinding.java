/*
 * Wraps the views of the dialog_lab layout in typed, non-null fields. Both inflate overloads end
 * in bind. bind finds the four children below the root, casts the root to LinearLayout and builds
 * the binding. A missing child ends in a NullPointerException that names its resource, so no
 * half-filled object is ever returned.
 */
package com.ixtadex.nvkc.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtadex.nvkc.main.R;

public final class DialogLabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView LabDialogEmpty;

  @NonNull
  public final TextView LabDialogTitle;

  @NonNull
  public final View labDialogSeperator;

  @NonNull
  public final ListView locatielistView;

  /**
   * The constructor is private, so the only way in is bind, which reaches this call after all four
   * lookups have returned non-null views.
   */
  private DialogLabBinding(@NonNull LinearLayout rootView, @NonNull TextView LabDialogEmpty,
      @NonNull TextView LabDialogTitle, @NonNull View labDialogSeperator,
      @NonNull ListView locatielistView) {
    this.rootView = rootView;
    this.LabDialogEmpty = LabDialogEmpty;
    this.LabDialogTitle = LabDialogTitle;
    this.labDialogSeperator = labDialogSeperator;
    this.locatielistView = locatielistView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLabBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, and the root
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, because inflate would otherwise return the parent
    // instead of the layout root, and bind needs the root.
    View root = inflater.inflate(R.layout.dialog_lab, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, so that case needs a non-null parent or
      // addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLabBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.LabDialogEmpty;
      TextView LabDialogEmpty = ViewBindings.findChildViewById(rootView, id);
      if (LabDialogEmpty == null) {
        break missingId;
      }

      id = R.id.LabDialogTitle;
      TextView LabDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (LabDialogTitle == null) {
        break missingId;
      }

      id = R.id.labDialogSeperator;
      View labDialogSeperator = ViewBindings.findChildViewById(rootView, id);
      if (labDialogSeperator == null) {
        break missingId;
      }

      id = R.id.locatielistView;
      ListView locatielistView = ViewBindings.findChildViewById(rootView, id);
      if (locatielistView == null) {
        break missingId;
      }

      // The cast expects the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogLabBinding((LinearLayout) rootView, LabDialogEmpty, LabDialogTitle,
          labDialogSeperator, locatielistView);
    }
    // id still holds the lookup that failed: if only LabDialogTitle is absent, the block is left
    // with id = R.id.LabDialogTitle and the message ends with that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
