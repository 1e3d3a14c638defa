/*
 * Gives typed access to the five named children of the meldingendetails layout, four TextViews and
 * a WebView, under a LinearLayout root. The inflate overloads build the tree and pass its root to
 * bind, which resolves the children in a fixed order. bind aborts on the first missing one with a
 * NullPointerException naming its resource and otherwise hands all five to the private
 * constructor, whose final fields tie the binding to those views.
 */
package com.ixtadex.nvkc.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtadex.nvkc.main.R;

public final class MeldingendetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView TextviewNieuws;

  @NonNull
  public final TextView newsDatumTextView;

  @NonNull
  public final WebView newsDetailWebView;

  @NonNull
  public final TextView newsTitelTextView;

  @NonNull
  public final TextView newsTitelTextView1;

  private MeldingendetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView TextviewNieuws, @NonNull TextView newsDatumTextView,
      @NonNull WebView newsDetailWebView, @NonNull TextView newsTitelTextView,
      @NonNull TextView newsTitelTextView1) {
    this.rootView = rootView;
    this.TextviewNieuws = TextviewNieuws;
    this.newsDatumTextView = newsDatumTextView;
    this.newsDetailWebView = newsDetailWebView;
    this.newsTitelTextView = newsTitelTextView;
    this.newsTitelTextView1 = newsTitelTextView1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeldingendetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeldingendetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.meldingendetails, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeldingendetailsBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in this order: Textview_Nieuws, newsDatumTextView, newsDetailWebView,
    // newsTitelTextView, newsTitelTextView1. Each null result stores its id and breaks out, so the
    // first absent view in that order is the one reported; with only the WebView missing, for
    // example, the two title lookups never run.
    missingId: {
      // The resource id Textview_Nieuws keeps its underscore, while the field drops it to become
      // TextviewNieuws; the lookup id and the field name differ only by that underscore.
      TextView TextviewNieuws = ViewBindings.findChildViewById(rootView, R.id.Textview_Nieuws);
      if (TextviewNieuws == null) {
        id = R.id.Textview_Nieuws;
        break missingId;
      }
      TextView newsDatumTextView = ViewBindings.findChildViewById(rootView, R.id.newsDatumTextView);
      if (newsDatumTextView == null) {
        id = R.id.newsDatumTextView;
        break missingId;
      }
      WebView newsDetailWebView = ViewBindings.findChildViewById(rootView, R.id.newsDetailWebView);
      if (newsDetailWebView == null) {
        id = R.id.newsDetailWebView;
        break missingId;
      }
      TextView newsTitelTextView = ViewBindings.findChildViewById(rootView, R.id.newsTitelTextView);
      if (newsTitelTextView == null) {
        id = R.id.newsTitelTextView;
        break missingId;
      }
      TextView newsTitelTextView1 = ViewBindings.findChildViewById(rootView, R.id.newsTitelTextView1);
      if (newsTitelTextView1 == null) {
        id = R.id.newsTitelTextView1;
        break missingId;
      }
      // Reached only when every lookup succeeded; the cast requires a LinearLayout at the top of
      // the inflated tree.
      return new MeldingendetailsBinding((LinearLayout) rootView, TextviewNieuws, newsDatumTextView,
          newsDetailWebView, newsTitelTextView, newsTitelTextView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
