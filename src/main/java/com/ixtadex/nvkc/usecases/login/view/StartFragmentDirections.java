/*
 * Builds the navigation actions that leave the start screen: public login, caretaker login,
 * registration, a location change, and a group-to-start action that is shared with another graph.
 * Each static factory returns a fresh action object, and callers may chain setters on it before
 * handing it to the navigation controller. Arguments live in a per-instance map and are only
 * turned into a Bundle when getArguments is called, so any setter must run before that call. The
 * location-change action has no arguments, so it is a plain id-only object.
 */
package com.ixtadex.nvkc.usecases.login.view;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.ixtadex.nvkc.main.NavElabgidsDirections;
import com.ixtadex.nvkc.main.R;

import java.util.HashMap;

public class StartFragmentDirections {
  /**
   * Private so instances come only from the static factory methods below.
   */
  private StartFragmentDirections() {
  }

  @NonNull
  public static ActionLoginPublic actionLoginPublic() {
    return new ActionLoginPublic();
  }

  @NonNull
  public static ActionLoginCaretaker actionLoginCaretaker() {
    return new ActionLoginCaretaker();
  }

  @NonNull
  public static ActionRegister actionRegister() {
    return new ActionRegister();
  }

  @NonNull
  public static NavDirections actionOnlyChangeLocation() {
    // No arguments travel with this action, so an id-only directions object is enough.
    return new ActionOnlyNavDirections(R.id.action_only_change_location);
  }

  @NonNull
  public static NavElabgidsDirections.ActionGroupFragmentToStartFragment actionGroupFragmentToStartFragment(
      ) {
    // Delegates to the outer graph's directions, so this screen and the group screen build an
    // identical action object.
    return NavElabgidsDirections.actionGroupFragmentToStartFragment();
  }

  /**
   * Login action for public users, carrying one optional selected-location string.
   */
  public static class ActionLoginPublic implements NavDirections {
    /**
     * Holds only values set explicitly through setters. Whether a key is present is what separates
     * "set by caller" from "use default".
     */
    private final HashMap arguments = new HashMap();

    private ActionLoginPublic() {
    }

    @NonNull
    public ActionLoginPublic setSelectedLocation(@NonNull String selectedLocation) {
      // The key must match the one getArguments, getSelectedLocation and equals read. Renaming it
      // in only one place would silently drop the value.
      this.arguments.put("selectedLocation", selectedLocation);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("selectedLocation")) {
        String selectedLocation = (String) arguments.get("selectedLocation");
        __result.putString("selectedLocation", selectedLocation);
      } else {
        // When nothing was set, the receiving screen still gets a location: this fixed default
        // string, never an absent key.
        __result.putString("selectedLocation", "Contoso");
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getSelectedLocation() {
      // Reads the map directly, so it returns null when the setter was never called, even though
      // getArguments would supply the default.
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
      ActionLoginPublic that = (ActionLoginPublic) object;
      // Compares key presence first, so an instance with the default string set explicitly differs
      // from one where nothing was set, even when both produce the same Bundle.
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
      // With location hash h and action id a, the result is 31*(31*1 + h) + a = 961 + 31h + a. An
      // unset location contributes h = 0.
      result = 31 * result + (getSelectedLocation() != null ? getSelectedLocation().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    @NonNull
    public String toString() {
      return "ActionLoginPublic(actionId=" + getActionId() + "){"
          + "selectedLocation=" + getSelectedLocation()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_login_public;
    }
  }

  /**
   * Caretaker login action, carrying an optional isRegistering flag that defaults to false in the
   * Bundle.
   */
  public static class ActionLoginCaretaker implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionLoginCaretaker() {
    }

    @NonNull
    public ActionLoginCaretaker setIsRegistering(boolean isRegistering) {
      // The boolean is autoboxed into the raw map. getArguments and getIsRegistering unbox it
      // again with a cast.
      this.arguments.put("isRegistering", isRegistering);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("isRegistering")) {
        boolean isRegistering = (boolean) arguments.get("isRegistering");
        __result.putBoolean("isRegistering", isRegistering);
      } else {
        __result.putBoolean("isRegistering", false);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsRegistering() {
      // Unlike getArguments, this applies no false default. It unboxes whatever the map holds for
      // the key.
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
      ActionLoginCaretaker that = (ActionLoginCaretaker) object;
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
      // With action id a, this gives 31*32 + a = 992 + a when the flag is true, and 31*31 + a =
      // 961 + a when it is false.
      result = 31 * result + (getIsRegistering() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    @NonNull
    public String toString() {
      return "ActionLoginCaretaker(actionId=" + getActionId() + "){"
          + "isRegistering=" + getIsRegistering()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_login_caretaker;
    }
  }

  /**
   * Registration action. Its argument handling matches ActionLoginCaretaker, and only its action
   * id differs.
   */
  public static class ActionRegister implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionRegister() {
    }

    @NonNull
    public ActionRegister setIsRegistering(boolean isRegistering) {
      this.arguments.put("isRegistering", isRegistering);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("isRegistering")) {
        boolean isRegistering = (boolean) arguments.get("isRegistering");
        __result.putBoolean("isRegistering", isRegistering);
      } else {
        __result.putBoolean("isRegistering", false);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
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
      ActionRegister that = (ActionRegister) object;
      if (arguments.containsKey("isRegistering") != that.arguments.containsKey("isRegistering")) {
        return false;
      }
      // Like the caretaker action, equality needs the same key presence, the same flag value and
      // the same action id.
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
      result = 31 * result + (getIsRegistering() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    @NonNull
    public String toString() {
      return "ActionRegister(actionId=" + getActionId() + "){"
          + "isRegistering=" + getIsRegistering()
          + "}";
    }

    @Override
    public int getActionId() {
      // This id is what tells the navigation graph which destination to open, and it also feeds
      // equals, hashCode and toString.
      return R.id.action_register;
    }
  }
}
