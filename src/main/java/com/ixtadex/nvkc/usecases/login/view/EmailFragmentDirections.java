/*
 * Builds the navigation requests that leave the email screen, with one NavDirections class per
 * target, each holding its own argument map and a fixed action id. The domain target carries an
 * optional isRegistering flag that defaults to false. The disclaimer and start targets carry an
 * optional selectedLocation that defaults to "Ixtadex". Defaults are applied only when
 * getArguments builds the Bundle, so the getters and equals see just what was set. The
 * group-to-start action is forwarded to NavElabgidsDirections.
 */
package com.ixtadex.nvkc.usecases.login.view;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.ixtadex.nvkc.main.NavElabgidsDirections;
import com.ixtadex.nvkc.main.R;

import java.util.HashMap;

public class EmailFragmentDirections {
  /**
   * Private, since only the static factories are meant to be used.
   */
  private EmailFragmentDirections() {
  }

  @NonNull
  public static ActionEmailFragmentToDomainFragment actionEmailFragmentToDomainFragment() {
    // No argument is required. Call setIsRegistering on the result to pass true.
    return new ActionEmailFragmentToDomainFragment();
  }

  @NonNull
  public static ActionEmailFragmentToDisclaimerFragment actionEmailFragmentToDisclaimerFragment() {
    // A fresh object on each call. Chain setSelectedLocation to override the default.
    return new ActionEmailFragmentToDisclaimerFragment();
  }

  @NonNull
  public static ActionEmailFragmentToStartFragment actionEmailFragmentToStartFragment() {
    // Same argument rules as the disclaimer request but with its own action id.
    return new ActionEmailFragmentToStartFragment();
  }

  @NonNull
  public static NavElabgidsDirections.ActionGroupFragmentToStartFragment actionGroupFragmentToStartFragment() {
    // Delegates, so the object and its action id come from NavElabgidsDirections.
    return NavElabgidsDirections.actionGroupFragmentToStartFragment();
  }

  public static class ActionEmailFragmentToDomainFragment implements NavDirections {
    @NonNull
    private final HashMap arguments = new HashMap();

    private ActionEmailFragmentToDomainFragment() {
    }

    @NonNull
    public ActionEmailFragmentToDomainFragment setIsRegistering(boolean isRegistering) {
      // Boxed into a Boolean. Any value, false included, marks the key present.
      arguments.put("isRegistering", isRegistering);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outResult = new Bundle();
      // Unset writes false, so the receiving screen always finds the key in the bundle.
      if (arguments.containsKey("isRegistering")) {
        boolean isRegistering = (boolean) arguments.get("isRegistering");
        __outResult.putBoolean("isRegistering", isRegistering);
      }
      else {
        __outResult.putBoolean("isRegistering", false);
      }
      return __outResult;
    }

    public boolean getIsRegistering() {
      return (boolean) arguments.get("isRegistering");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      @SuppressWarnings("unchecked")
      ActionEmailFragmentToDomainFragment that = (ActionEmailFragmentToDomainFragment) object;
      // Presence first, then value, then action id. The first mismatch returns false.
      if (arguments.containsKey("isRegistering") != that.arguments.containsKey("isRegistering")) {
        return false;
      }
      if (getIsRegistering() != that.getIsRegistering()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // true adds 1 and false adds 0, then the action id is folded in: with true the result is 31
      // * (31 * 1 + 1) + actionId = 992 + actionId.
      result = 31 * result + (getIsRegistering() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionEmailFragmentToDomainFragment(actionId=" + getActionId() + "){"
          + "isRegistering=" + getIsRegistering()
          + "}";
    }

    @Override
    public int getActionId() {
      // The id of the action that leads from the email screen back to the domain screen.
      return R.id.action_emailFragment_to_domainFragment;
    }
  }

  /**
   * Carries the optional selectedLocation argument; the bundle gets "Ixtadex" when it is unset.
   */
  public static class ActionEmailFragmentToDisclaimerFragment implements NavDirections {
    @NonNull
    private final HashMap arguments = new HashMap();

    private ActionEmailFragmentToDisclaimerFragment() {
    }

    @NonNull
    public ActionEmailFragmentToDisclaimerFragment setSelectedLocation(@NonNull String selectedLocation) {
      // Stored without a null check. A stored null counts as present and reaches the bundle as
      // null instead of the default.
      arguments.put("selectedLocation", selectedLocation);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      // A new Bundle on each call, with the default filled in when the key is absent.
      Bundle __outResult = new Bundle();
      if (arguments.containsKey("selectedLocation")) {
        String selectedLocation = (String) arguments.get("selectedLocation");
        __outResult.putString("selectedLocation", selectedLocation);
      }
      else {
        __outResult.putString("selectedLocation", "Ixtadex");
      }
      return __outResult;
    }

    @NonNull
    public String getSelectedLocation() {
      // Returns null while unset, even though the bundle would carry "Ixtadex".
      return (String) arguments.get("selectedLocation");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      @SuppressWarnings("unchecked")
      ActionEmailFragmentToDisclaimerFragment that = (ActionEmailFragmentToDisclaimerFragment) object;
      // Presence is compared first, so an unset argument and an explicit "Ixtadex" are unequal
      // despite producing identical bundles.
      if (arguments.containsKey("selectedLocation") != that.arguments.containsKey("selectedLocation")) {
        return false;
      }
      if (getSelectedLocation() != null ? !getSelectedLocation().equals(that.getSelectedLocation()) : that.getSelectedLocation() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Unset hashes as 0, so the result is 31 * (31 * 1 + 0) + actionId = 961 + actionId.
      result = 31 * result + (getSelectedLocation() != null ? getSelectedLocation().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionEmailFragmentToDisclaimerFragment(actionId=" + getActionId() + "){"
          + "selectedLocation=" + getSelectedLocation()
          + "}";
    }

    @Override
    public int getActionId() {
      // The id of the action that leads from the email screen to the disclaimer screen.
      return R.id.action_emailFragment_to_disclaimerFragment;
    }
  }

  /**
   * Same argument and default as the disclaimer request, but with the start action id.
   */
  public static class ActionEmailFragmentToStartFragment implements NavDirections {
    @NonNull
    private final HashMap arguments = new HashMap();

    private ActionEmailFragmentToStartFragment() {
    }

    @NonNull
    public ActionEmailFragmentToStartFragment setSelectedLocation(@NonNull String selectedLocation) {
      // Overwrites any earlier value, so the last call wins.
      arguments.put("selectedLocation", selectedLocation);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outResult = new Bundle();
      // The default is applied at bundle time only, so equals still separates an unset object from
      // one set to "Ixtadex".
      if (arguments.containsKey("selectedLocation")) {
        String selectedLocation = (String) arguments.get("selectedLocation");
        __outResult.putString("selectedLocation", selectedLocation);
      }
      else {
        __outResult.putString("selectedLocation", "Ixtadex");
      }
      return __outResult;
    }

    @NonNull
    public String getSelectedLocation() {
      return (String) arguments.get("selectedLocation");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      @SuppressWarnings("unchecked")
      ActionEmailFragmentToStartFragment that = (ActionEmailFragmentToStartFragment) object;
      // Presence is compared before value, as in the disclaimer request.
      if (arguments.containsKey("selectedLocation") != that.arguments.containsKey("selectedLocation")) {
        return false;
      }
      if (getSelectedLocation() != null ? !getSelectedLocation().equals(that.getSelectedLocation()) : that.getSelectedLocation() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getSelectedLocation() != null ? getSelectedLocation().hashCode() : 0);
      // The location hash, or 0 when unset, is combined with the action id in the same 31-based
      // steps.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionEmailFragmentToStartFragment(actionId=" + getActionId() + "){"
          + "selectedLocation=" + getSelectedLocation()
          + "}";
    }

    @Override
    public int getActionId() {
      // The id of the action that leads from the email screen to the start screen.
      return R.id.action_emailFragment_to_startFragment;
    }
  }
}
