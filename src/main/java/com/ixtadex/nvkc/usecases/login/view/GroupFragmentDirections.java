/*
 * Offers the group screen's only outgoing navigation, forwarding to NavElabgidsDirections for the
 * action to the start screen.
 */
package com.ixtadex.nvkc.usecases.login.view;

import androidx.annotation.NonNull;

import com.ixtadex.nvkc.main.NavElabgidsDirections;

public class GroupFragmentDirections {
  private GroupFragmentDirections() {
  }

  @NonNull
  public static NavElabgidsDirections.ActionGroupFragmentToStartFragment actionGroupFragmentToStartFragment() {
    return NavElabgidsDirections.actionGroupFragmentToStartFragment();
  }
}
