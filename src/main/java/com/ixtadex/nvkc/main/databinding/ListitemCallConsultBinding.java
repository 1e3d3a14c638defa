/*
 * Holds direct references to the icon and three text views of one list row, so callers can fill
 * the row without repeated lookups. Instances come from inflate, which builds the row from its
 * layout resource and may attach it to a parent, or from bind on a root that is already inflated.
 * Both paths end in bind, which constructs the holder only when all four children are found.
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

public final class ListitemCallConsultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView callRowConsultIcon;

  @NonNull
  public final TextView callRowConsultNumber;

  @NonNull
  public final TextView callRowConsultOpeningHours;

  @NonNull
  public final TextView callRowConsultTitle;

  private ListitemCallConsultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView callRowConsultIcon, @NonNull TextView callRowConsultNumber,
      @NonNull TextView callRowConsultOpeningHours, @NonNull TextView callRowConsultTitle) {
    this.rootView = rootView;
    this.callRowConsultIcon = callRowConsultIcon;
    this.callRowConsultNumber = callRowConsultNumber;
    this.callRowConsultOpeningHours = callRowConsultOpeningHours;
    this.callRowConsultTitle = callRowConsultTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemCallConsultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since addView is then called on it.
   */
  @NonNull
  public static ListitemCallConsultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent but passing false lets the inflater derive layout params from it, while the
    // actual add is left to the explicit addView below.
    View root = inflater.inflate(R.layout.listitem_call_consult, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemCallConsultBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block. Because id is overwritten before every search,
    // it still holds the ID that failed, so the exception names the first missing view in the
    // order icon, number, opening hours, title.
    missingId: {
      id = R.id.call_row_consult_icon;
      ImageView callRowConsultIcon = ViewBindings.findChildViewById(rootView, id);
      if (callRowConsultIcon == null) {
        break missingId;
      }

      id = R.id.call_row_consult_number;
      TextView callRowConsultNumber = ViewBindings.findChildViewById(rootView, id);
      if (callRowConsultNumber == null) {
        break missingId;
      }

      id = R.id.call_row_consult_opening_hours;
      TextView callRowConsultOpeningHours = ViewBindings.findChildViewById(rootView, id);
      if (callRowConsultOpeningHours == null) {
        break missingId;
      }

      id = R.id.call_row_consult_title;
      TextView callRowConsultTitle = ViewBindings.findChildViewById(rootView, id);
      if (callRowConsultTitle == null) {
        break missingId;
      }

      return new ListitemCallConsultBinding((ConstraintLayout) rootView, callRowConsultIcon,
          callRowConsultNumber, callRowConsultOpeningHours, callRowConsultTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
