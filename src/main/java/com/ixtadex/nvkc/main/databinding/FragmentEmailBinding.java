/*
 * Holds typed references to the views of fragment_email: an email EditText, two TextViews, a plain
 * background View and a progress bar. The two inflate overloads funnel into bind. bind fetches the
 * five children one by one and casts the root to ConstraintLayout. If any child is absent, bind
 * stops at it and throws a NullPointerException naming it.
 */
package com.ixtadex.nvkc.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtadex.nvkc.main.R;

public final class FragmentEmailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editTextTextEmailAddress;

  @NonNull
  public final TextView emailSubtitle;

  /**
   * This field is typed as plain View, so any view class with this ID satisfies the lookup.
   */
  @NonNull
  public final View emailsWhiteBackground;

  @NonNull
  public final ProgressBar loadingProgressBar;

  /**
   * It is looked up under R.id.textview_domainChoice, so the field name and the resource name
   * differ.
   */
  @NonNull
  public final TextView textviewDomainChoice;

  private FragmentEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editTextTextEmailAddress, @NonNull TextView emailSubtitle,
      @NonNull View emailsWhiteBackground, @NonNull ProgressBar loadingProgressBar,
      @NonNull TextView textviewDomainChoice) {
    this.rootView = rootView;
    this.editTextTextEmailAddress = editTextTextEmailAddress;
    this.emailSubtitle = emailSubtitle;
    this.emailsWhiteBackground = emailsWhiteBackground;
    this.loadingProgressBar = loadingProgressBar;
    this.textviewDomainChoice = textviewDomainChoice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root pick up parent's layout params
    // while still returning the root itself.
    View root = inflater.inflate(R.layout.fragment_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.editTextTextEmailAddress;
      EditText editTextTextEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (editTextTextEmailAddress == null) {
        break missingId;
      }

      id = R.id.emailSubtitle;
      TextView emailSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (emailSubtitle == null) {
        break missingId;
      }

      id = R.id.emailsWhiteBackground;
      View emailsWhiteBackground = ViewBindings.findChildViewById(rootView, id);
      if (emailsWhiteBackground == null) {
        break missingId;
      }

      id = R.id.loadingProgressBar;
      ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      // The ID here is R.id.textview_domainChoice; renaming that resource without changing this
      // line fails at compile time, not at run time.
      id = R.id.textview_domainChoice;
      TextView textviewDomainChoice = ViewBindings.findChildViewById(rootView, id);
      if (textviewDomainChoice == null) {
        break missingId;
      }

      return new FragmentEmailBinding((ConstraintLayout) rootView, editTextTextEmailAddress,
          emailSubtitle, emailsWhiteBackground, loadingProgressBar, textviewDomainChoice);
    }
    // If the first four children exist but textview_domainChoice does not, id is
    // R.id.textview_domainChoice at this point and the message names it, even though four lookups
    // succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
