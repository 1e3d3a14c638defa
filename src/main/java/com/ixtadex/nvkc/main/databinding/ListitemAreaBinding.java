package com.ixtadex.nvkc.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtadex.nvkc.main.R;

/**
 * A view binding class for the layout resource {@code listitem_area.xml}. Instances of this class
 * hold direct references to each view that defines an ID in this layout.
 * <p>
 * This class may be used to access views defined in this layout by their ID, for example from
 * within a {@code View.OnClickListener} implementation. It is also possible to search for each view
 * by its ID; {@link #getRoot()} is provided as a convenience to access the root view.
 */
public final class ListitemAreaBinding implements ViewBinding {
  /**
   * Root of listitem_area.xml. bind casts it to LinearLayout, so the layout's root tag must match.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each text has its own container (email, owner, phone), so a whole row can be shown or hidden
   * through the container.
   */
  @NonNull
  public final LinearLayout areaEmailContainer;

  @NonNull
  public final TextView areaEmailText;

  @NonNull
  public final LinearLayout areaOwnerContainer;

  @NonNull
  public final TextView areaOwnerText;

  @NonNull
  public final LinearLayout areaPhoneContainer;

  @NonNull
  public final TextView areaPhoneText;

  private ListitemAreaBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout areaEmailContainer, @NonNull TextView areaEmailText,
      @NonNull LinearLayout areaOwnerContainer, @NonNull TextView areaOwnerText,
      @NonNull LinearLayout areaPhoneContainer, @NonNull TextView areaPhoneText) {
    this.rootView = rootView;
    this.areaEmailContainer = areaEmailContainer;
    this.areaEmailText = areaEmailText;
    this.areaOwnerContainer = areaOwnerContainer;
    this.areaOwnerText = areaOwnerText;
    this.areaPhoneContainer = areaPhoneContainer;
    this.areaPhoneText = areaPhoneText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the item is inflated detached and with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching through inflate would return the parent
    // instead of the item root.
    View root = inflater.inflate(R.layout.listitem_area, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemAreaBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is reported in the exception below.
    int id;
    // id is set before each search so a break leaves it on the missing view. The order is email,
    // owner, then phone, with each container checked before its text.
    missingId: {
      id = R.id.area_email_container;
      LinearLayout areaEmailContainer = ViewBindings.findChildViewById(rootView, id);
      if (areaEmailContainer == null) {
        break missingId;
      }

      id = R.id.area_email_text;
      TextView areaEmailText = ViewBindings.findChildViewById(rootView, id);
      if (areaEmailText == null) {
        break missingId;
      }

      id = R.id.area_owner_container;
      LinearLayout areaOwnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (areaOwnerContainer == null) {
        break missingId;
      }

      id = R.id.area_owner_text;
      TextView areaOwnerText = ViewBindings.findChildViewById(rootView, id);
      if (areaOwnerText == null) {
        break missingId;
      }

      id = R.id.area_phone_container;
      LinearLayout areaPhoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (areaPhoneContainer == null) {
        break missingId;
      }

      id = R.id.area_phone_text;
      TextView areaPhoneText = ViewBindings.findChildViewById(rootView, id);
      if (areaPhoneText == null) {
        break missingId;
      }

      // All six views were found by this point. A root that is not a LinearLayout still throws
      // ClassCastException here.
      return new ListitemAreaBinding((LinearLayout) rootView, areaEmailContainer, areaEmailText,
          areaOwnerContainer, areaOwnerText, areaPhoneContainer, areaPhoneText);
    }
    // The ID becomes text in the form "package:id/name", for example ending in
    // "id/area_email_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
