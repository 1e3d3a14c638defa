/*
 * Binds the listitem_detail_middle card: a CardView root, a divider view and two text views with
 * the platform IDs text1 and text2. The root also serves as the cardviewPhone field, so only three
 * children are looked up by ID. inflate builds the card from its layout and routes it to bind,
 * which builds the holder once all three are found.
 */
package com.ixtadex.nvkc.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtadex.nvkc.main.R;

public final class ListitemDetailMiddleBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardviewPhone;

  @NonNull
  public final View listitemDetailDivider;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  private ListitemDetailMiddleBinding(@NonNull CardView rootView, @NonNull CardView cardviewPhone,
      @NonNull View listitemDetailDivider, @NonNull TextView text1, @NonNull TextView text2) {
    this.rootView = rootView;
    this.cardviewPhone = cardviewPhone;
    this.listitemDetailDivider = listitemDetailDivider;
    this.text1 = text1;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemDetailMiddleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemDetailMiddleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes layout params here; attachment waits for the addView below, which
    // needs parent non-null.
    View root = inflater.inflate(R.layout.listitem_detail_middle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemDetailMiddleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast rather than searched for, so cardviewPhone and rootView are the same
      // CardView; a root that is not a CardView throws ClassCastException before any lookup.
      CardView cardviewPhone = (CardView) rootView;

      // Lookups run divider, text1, text2, and id tracks the one being tried, so a card missing
      // both text views reports only text1.
      id = R.id.listitem_detail_divider;
      View listitemDetailDivider = ViewBindings.findChildViewById(rootView, id);
      if (listitemDetailDivider == null) {
        break missingId;
      }

      id = android.R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = android.R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      return new ListitemDetailMiddleBinding((CardView) rootView, cardviewPhone,
          listitemDetailDivider, text1, text2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
