/*
 * Binds the four child views of an office call row, one icon and three text views, to public final
 * fields after a single lookup pass. The private constructor is called only from bind. Callers
 * reach bind either directly with an existing root or through inflate, which first inflates the
 * listitem_call_office layout and optionally adds it to a parent.
 */
package com.ixtadex.nvkc.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtadex.nvkc.main.R;

public final class ListitemCallOfficeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView callRowOfficeIcon;

  @NonNull
  public final TextView callRowOfficeNumber;

  @NonNull
  public final TextView callRowOfficeOpeningHours;

  @NonNull
  public final TextView callRowOfficeTitle;

  private ListitemCallOfficeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView callRowOfficeIcon, @NonNull TextView callRowOfficeNumber,
      @NonNull TextView callRowOfficeOpeningHours, @NonNull TextView callRowOfficeTitle) {
    this.rootView = rootView;
    this.callRowOfficeIcon = callRowOfficeIcon;
    this.callRowOfficeNumber = callRowOfficeNumber;
    this.callRowOfficeOpeningHours = callRowOfficeOpeningHours;
    this.callRowOfficeTitle = callRowOfficeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemCallOfficeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemCallOfficeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false whatever attachToParent is; attaching is done by the addView
    // call, which fails on a null parent.
    View root = inflater.inflate(R.layout.listitem_call_office, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemCallOfficeBinding bind(@NonNull View rootView) {
    int id;
    // ViewBindings.findChildViewById searches below rootView, so the root itself never matches
    // these IDs. The first null result jumps past the return to the error path with id still set:
    // a missing opening-hours view, for example, reports that ID, and the title view is never
    // searched.
    missingId: {
      id = R.id.call_row_office_icon;
      ImageView callRowOfficeIcon = ViewBindings.findChildViewById(rootView, id);
      if (callRowOfficeIcon == null) {
        break missingId;
      }

      id = R.id.call_row_office_number;
      TextView callRowOfficeNumber = ViewBindings.findChildViewById(rootView, id);
      if (callRowOfficeNumber == null) {
        break missingId;
      }

      id = R.id.call_row_office_opening_hours;
      TextView callRowOfficeOpeningHours = ViewBindings.findChildViewById(rootView, id);
      if (callRowOfficeOpeningHours == null) {
        break missingId;
      }

      id = R.id.call_row_office_title;
      TextView callRowOfficeTitle = ViewBindings.findChildViewById(rootView, id);
      if (callRowOfficeTitle == null) {
        break missingId;
      }

      return new ListitemCallOfficeBinding((ConstraintLayout) rootView, callRowOfficeIcon,
          callRowOfficeNumber, callRowOfficeOpeningHours, callRowOfficeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
