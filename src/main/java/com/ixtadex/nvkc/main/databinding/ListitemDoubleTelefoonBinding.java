/*
 * Holds typed references to the views of the listitem_double_telefoon layout, a CardView root
 * containing a single TextView with the platform id text1. The one-argument inflate passes a null
 * parent and no attach, while the three-argument one inflates and optionally attaches. Both hand
 * the root to bind, which looks up text1 and constructs the binding.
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

public final class ListitemDoubleTelefoonBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView text1;

  private ListitemDoubleTelefoonBinding(@NonNull CardView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemDoubleTelefoonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemDoubleTelefoonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listitem_double_telefoon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemDoubleTelefoonBinding bind(@NonNull View rootView) {
    TextView text1 = ViewBindings.findChildViewById(rootView, android.R.id.text1);
    // A null lookup means the layout lacks text1; the exception message carries the full resource
    // name of the missing id rather than its number.
    if (text1 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(android.R.id.text1)));
    }

    return new ListitemDoubleTelefoonBinding((CardView) rootView, text1);
  }
}
