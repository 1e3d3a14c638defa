/*
 * Builds the navigation requests that leave the domain screen. Each static factory returns a fresh
 * NavDirections object that pairs a fixed action id with its own argument map, and callers chain
 * setters onto it. The navigation library then reads getActionId and getArguments, and
 * getArguments fills in defaults for optional arguments left unset. The group-to-start action is
 * not built here but forwarded to NavElabgidsDirections, as the email and group classes also do.
 */
package com.ixtadex.nvkc.usecases.login.view;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.ixtadex.nvkc.main.NavElabgidsDirections;
import com.ixtadex.nvkc.main.R;

import java.util.HashMap;

public class DomainFragmentDirections {
  /**
   * Private, so the class is used only through its static factories.
   */
  private DomainFragmentDirections() {
  }

  @NonNull
  public static ActionDomainFragmentToStartFragment actionDomainFragmentToStartFragment() {
    // Each call returns a new instance, so setters on one request never affect another.
    return new ActionDomainFragmentToStartFragment();
  }

  @NonNull
  public static ActionDomainFragmentToEmailFragment actionDomainFragmentToEmailFragment(
      @NonNull String selectedDomain) {
    // selectedDomain is required, so it is taken here and checked for null in the constructor
    // rather than left to a setter.
    return new ActionDomainFragmentToEmailFragment(selectedDomain);
  }

  @NonNull
  public static NavElabgidsDirections.ActionGroupFragmentToStartFragment actionGroupFragmentToStartFragment() {
    // Delegates, so the returned object and its action id come from NavElabgidsDirections, not
    // from this class.
    return NavElabgidsDirections.actionGroupFragmentToStartFragment();
  }

  /**
   * Carries one optional argument, selectedLocation. If it is never set, the bundle still gets
   * "Ixtadex", but getSelectedLocation returns null.
   */
  public static class ActionDomainFragmentToStartFragment implements NavDirections {
    @NonNull
    private final HashMap arguments = new HashMap();

    private ActionDomainFragmentToStartFragment() {
    }

    @NonNull
    public ActionDomainFragmentToStartFragment setSelectedLocation(@NonNull String selectedLocation) {
      // Stored without a null check. A stored null still counts as present, so getArguments would
      // write null rather than "Ixtadex".
      arguments.put("selectedLocation", selectedLocation);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      // A new Bundle on each call, so callers can change it without touching this object.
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
      ActionDomainFragmentToStartFragment that = (ActionDomainFragmentToStartFragment) object;
      // Presence is compared before value. An instance left unset is therefore unequal to one set
      // explicitly to "Ixtadex", even though both build the same bundle.
      if (arguments.containsKey("selectedLocation") != that.arguments.containsKey("selectedLocation")) {
        return false;
      }
      // Null-tolerant value comparison, reached only when both sides agree on whether the key is
      // present.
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
      // Unset gives 31 * (31 * 1 + 0) + actionId = 961 + actionId. An explicit "Ixtadex" adds its
      // string hash instead, in line with equals treating the two as different.
      result = 31 * result + (getSelectedLocation() != null ? getSelectedLocation().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionDomainFragmentToStartFragment(actionId=" + getActionId() + "){"
          + "selectedLocation=" + getSelectedLocation()
          + "}";
    }

    @Override
    public int getActionId() {
      // A fixed action id. equals and hashCode both include it, so directions with equal arguments
      // but different actions never match.
      return R.id.action_domainFragment_to_startFragment;
    }
  }

  public static class ActionDomainFragmentToEmailFragment implements NavDirections {
    @NonNull
    private final HashMap arguments = new HashMap();

    private ActionDomainFragmentToEmailFragment(@NonNull String selectedDomain) {
      // Rejects null at creation, so selectedDomain is in the map from the start and getArguments
      // always writes it.
      if (selectedDomain == null) {
        throw new IllegalArgumentException("Argument \"selectedDomain\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selectedDomain", selectedDomain);
    }

    @NonNull
    public ActionDomainFragmentToEmailFragment setIsRegistering(boolean isRegistering) {
      // Boxed into a Boolean. Any value, false included, marks the key present for equals.
      arguments.put("isRegistering", isRegistering);
      return this;
    }

    @NonNull
    public ActionDomainFragmentToEmailFragment setSelectedDomain(@NonNull String selectedDomain) {
      if (selectedDomain == null) {
        throw new IllegalArgumentException("Argument \"selectedDomain\" is marked as non-null but was passed a null value.");
      }
      arguments.put("selectedDomain", selectedDomain);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outResult = new Bundle();
      // isRegistering is optional, and when absent the bundle gets false.
      if (arguments.containsKey("isRegistering")) {
        boolean isRegistering = (boolean) arguments.get("isRegistering");
        __outResult.putBoolean("isRegistering", isRegistering);
      }
      else {
        __outResult.putBoolean("isRegistering", false);
      }
      // Always true for instances of this class, because the constructor stores selectedDomain and
      // no method removes it.
      if (arguments.containsKey("selectedDomain")) {
        String selectedDomain = (String) arguments.get("selectedDomain");
        __outResult.putString("selectedDomain", selectedDomain);
      }
      return __outResult;
    }

    public boolean getIsRegistering() {
      return (boolean) arguments.get("isRegistering");
    }

    @NonNull
    public String getSelectedDomain() {
      return (String) arguments.get("selectedDomain");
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
      ActionDomainFragmentToEmailFragment that = (ActionDomainFragmentToEmailFragment) object;
      // Presence and then value, for each argument in turn, followed by the action id. The first
      // mismatch ends the comparison.
      if (arguments.containsKey("isRegistering") != that.arguments.containsKey("isRegistering")) {
        return false;
      }
      if (getIsRegistering() != that.getIsRegistering()) {
        return false;
      }
      if (arguments.containsKey("selectedDomain") != that.arguments.containsKey("selectedDomain")) {
        return false;
      }
      if (getSelectedDomain() != null ? !getSelectedDomain().equals(that.getSelectedDomain()) : that.getSelectedDomain() != null) {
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
      // true adds 1 and false adds 0, so with isRegistering true the first step gives 31 * 1 + 1 =
      // 32.
      result = 31 * result + (getIsRegistering() ? 1 : 0);
      result = 31 * result + (getSelectedDomain() != null ? getSelectedDomain().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionDomainFragmentToEmailFragment(actionId=" + getActionId() + "){"
          + "isRegistering=" + getIsRegistering()
          + ", selectedDomain=" + getSelectedDomain()
          + "}";
    }

    @Override
    public int getActionId() {
      // The id of the action that leads from the domain screen to the email screen.
      return R.id.action_domainFragment_to_emailFragment;
    }
  }
}
