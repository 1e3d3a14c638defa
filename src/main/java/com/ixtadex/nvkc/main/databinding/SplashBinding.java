/*
 * Holds typed references to the splash layout: a FrameLayout root and twelve views under it,
 * namely two LinearLayouts, a ListView, an ImageView, a ProgressBar and seven TextViews. Both
 * inflate methods funnel into bind. Bind looks up every child id in turn and throws
 * NullPointerException naming the first absent one, so callers get either a complete binding or
 * none at all. The one-argument inflate builds a detached root, while the three-argument one can
 * also attach it to a given parent.
 */
package com.ixtadex.nvkc.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtadex.nvkc.main.R;

/**
 * The private constructor leaves bind as the only way to build an instance. Every public field is
 * final and NonNull, set once from a successful lookup.
 */
public final class SplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout locatiePicker;

  @NonNull
  public final ListView locatielistView;

  @NonNull
  public final ImageView splashLogo;

  @NonNull
  public final ProgressBar splashProgressBar;

  @NonNull
  public final LinearLayout splashProgressView;

  @NonNull
  public final TextView splashStatusGebruikerText;

  @NonNull
  public final TextView splashStatusStatusText;

  @NonNull
  public final TextView splashStatusUpdateContactenText;

  @NonNull
  public final TextView splashStatusUpdateInformatieText;

  @NonNull
  public final TextView splashStatusUpdateMeldingenText;

  @NonNull
  public final TextView splashStatusUpdateReferentiesText;

  @NonNull
  public final TextView splashStatusUpdateStoringenText;

  /**
   * Arguments arrive in the same order the ids are checked in bind; the constructor only stores
   * them and does no checks of its own.
   */
  private SplashBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout locatiePicker,
      @NonNull ListView locatielistView, @NonNull ImageView splashLogo,
      @NonNull ProgressBar splashProgressBar, @NonNull LinearLayout splashProgressView,
      @NonNull TextView splashStatusGebruikerText, @NonNull TextView splashStatusStatusText,
      @NonNull TextView splashStatusUpdateContactenText,
      @NonNull TextView splashStatusUpdateInformatieText,
      @NonNull TextView splashStatusUpdateMeldingenText,
      @NonNull TextView splashStatusUpdateReferentiesText,
      @NonNull TextView splashStatusUpdateStoringenText) {
    this.rootView = rootView;
    this.locatiePicker = locatiePicker;
    this.locatielistView = locatielistView;
    this.splashLogo = splashLogo;
    this.splashProgressBar = splashProgressBar;
    this.splashProgressView = splashProgressView;
    this.splashStatusGebruikerText = splashStatusGebruikerText;
    this.splashStatusStatusText = splashStatusStatusText;
    this.splashStatusUpdateContactenText = splashStatusUpdateContactenText;
    this.splashStatusUpdateInformatieText = splashStatusUpdateInformatieText;
    this.splashStatusUpdateMeldingenText = splashStatusUpdateMeldingenText;
    this.splashStatusUpdateReferentiesText = splashStatusUpdateReferentiesText;
    this.splashStatusUpdateStoringenText = splashStatusUpdateStoringenText;
  }

  /**
   * Returns the same FrameLayout that bind cast from its argument, typed narrower than the View
   * the ViewBinding interface declares.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent with attachToParent false means the root gets no parent layout parameters and
   * stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because addView is called on it without a
   * check.
   */
  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The attach flag passed here is always false, so the inflater returns the inflated layout
    // root rather than the parent, which is what bind needs. Parent only supplies layout
    // parameters, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path below with id
    // still holding the id that failed; only a full pass reaches the return inside the block.
    missingId: {
      id = R.id.locatiePicker;
      LinearLayout locatiePicker = ViewBindings.findChildViewById(rootView, id);
      if (locatiePicker == null) {
        break missingId;
      }

      id = R.id.locatielistView;
      ListView locatielistView = ViewBindings.findChildViewById(rootView, id);
      if (locatielistView == null) {
        break missingId;
      }

      id = R.id.splashLogo;
      ImageView splashLogo = ViewBindings.findChildViewById(rootView, id);
      if (splashLogo == null) {
        break missingId;
      }

      id = R.id.splashProgressBar;
      ProgressBar splashProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (splashProgressBar == null) {
        break missingId;
      }

      id = R.id.splashProgressView;
      LinearLayout splashProgressView = ViewBindings.findChildViewById(rootView, id);
      if (splashProgressView == null) {
        break missingId;
      }

      // The seven status TextViews are checked last. So if a layout lacks both splashLogo and one
      // of these, the exception names splashLogo, the earlier id.
      id = R.id.splashStatusGebruikerText;
      TextView splashStatusGebruikerText = ViewBindings.findChildViewById(rootView, id);
      if (splashStatusGebruikerText == null) {
        break missingId;
      }

      id = R.id.splashStatusStatusText;
      TextView splashStatusStatusText = ViewBindings.findChildViewById(rootView, id);
      if (splashStatusStatusText == null) {
        break missingId;
      }

      id = R.id.splashStatusUpdateContactenText;
      TextView splashStatusUpdateContactenText = ViewBindings.findChildViewById(rootView, id);
      if (splashStatusUpdateContactenText == null) {
        break missingId;
      }

      id = R.id.splashStatusUpdateInformatieText;
      TextView splashStatusUpdateInformatieText = ViewBindings.findChildViewById(rootView, id);
      if (splashStatusUpdateInformatieText == null) {
        break missingId;
      }

      id = R.id.splashStatusUpdateMeldingenText;
      TextView splashStatusUpdateMeldingenText = ViewBindings.findChildViewById(rootView, id);
      if (splashStatusUpdateMeldingenText == null) {
        break missingId;
      }

      id = R.id.splashStatusUpdateReferentiesText;
      TextView splashStatusUpdateReferentiesText = ViewBindings.findChildViewById(rootView, id);
      if (splashStatusUpdateReferentiesText == null) {
        break missingId;
      }

      id = R.id.splashStatusUpdateStoringenText;
      TextView splashStatusUpdateStoringenText = ViewBindings.findChildViewById(rootView, id);
      if (splashStatusUpdateStoringenText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException even after all twelve lookups succeed.
      return new SplashBinding((FrameLayout) rootView, locatiePicker, locatielistView, splashLogo,
          splashProgressBar, splashProgressView, splashStatusGebruikerText, splashStatusStatusText,
          splashStatusUpdateContactenText, splashStatusUpdateInformatieText,
          splashStatusUpdateMeldingenText, splashStatusUpdateReferentiesText,
          splashStatusUpdateStoringenText);
    }
    // For a missing splashProgressBar, for example, the message becomes the fixed prefix followed
    // by that id's full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
