/*
 * Holds the single selectedLocation argument of the start screen and moves it between a Bundle, a
 * SavedStateHandle and this object. The readers store the incoming value when the key exists, and
 * the default otherwise. The writers put the default back when the key is missing from the map.
 * The Builder's map is copied into each built object, so later Builder changes do not reach
 * objects already built.
 */
package com.ixtadex.nvkc.usecases.login.view;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Arguments of the start screen. selectedLocation is optional and defaults to "Ixtadex".
 */
public class StartFragmentArgs implements NavArgs {
  @NonNull
  private final HashMap arguments = new HashMap();

  private StartFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private StartFragmentArgs(@NonNull HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static StartFragmentArgs fromBundle(@NonNull Bundle bundle) {
    StartFragmentArgs __result = new StartFragmentArgs();
    bundle.setClassLoader(StartFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("selectedLocation")) {
      String selectedLocation;
      // Unlike selectedDomain in EmailFragmentArgs, there is no null check. A key present with
      // null is stored as null.
      selectedLocation = bundle.getString("selectedLocation");
      __result.arguments.put("selectedLocation", selectedLocation);
    }
    else {
      // A missing key gets the default, so args read here always contain the key.
      __result.arguments.put("selectedLocation", "Ixtadex");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static StartFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    StartFragmentArgs __result = new StartFragmentArgs();
    if (savedStateHandle.contains("selectedLocation")) {
      String selectedLocation;
      // Same rule as fromBundle: a present key is copied as it is, even when it holds null.
      selectedLocation = savedStateHandle.get("selectedLocation");
      __result.arguments.put("selectedLocation", selectedLocation);
    }
    else {
      __result.arguments.put("selectedLocation", "Ixtadex");
    }
    return __result;
  }

  @NonNull
  public String getSelectedLocation() {
    // Returns null for args from an empty Builder, since only the writers apply the default.
    return (String) arguments.get("selectedLocation");
  }

  /**
   * Writes "Ixtadex" when the key is absent, so args built from an empty Builder still produce the
   * default.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("selectedLocation")) {
      String selectedLocation = (String) arguments.get("selectedLocation");
      __result.putString("selectedLocation", selectedLocation);
    }
    else {
      __result.putString("selectedLocation", "Ixtadex");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("selectedLocation")) {
      String selectedLocation = (String) arguments.get("selectedLocation");
      __result.set("selectedLocation", selectedLocation);
    }
    else {
      // Same default as toBundle, so both writers agree for args built without a location.
      __result.set("selectedLocation", "Ixtadex");
    }
    return __result;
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
    StartFragmentArgs that = (StartFragmentArgs) object;
    // Presence is compared before value, so empty args and args set to "Ixtadex" are unequal.
    if (arguments.containsKey("selectedLocation") != that.arguments.containsKey("selectedLocation")) {
      return false;
    }
    if (getSelectedLocation() != null ? !getSelectedLocation().equals(that.getSelectedLocation()) : that.getSelectedLocation() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Unset gives 31 * 1 + 0 = 31. No action id is mixed in here.
    result = 31 * result + (getSelectedLocation() != null ? getSelectedLocation().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "StartFragmentArgs{"
        + "selectedLocation=" + getSelectedLocation()
        + "}";
  }

  public static final class Builder {
    @NonNull
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull StartFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Starts empty, since selectedLocation has a default and no argument is required.
     */
    public Builder() {
    }

    @NonNull
    public StartFragmentArgs build() {
      StartFragmentArgs result = new StartFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setSelectedLocation(@NonNull String selectedLocation) {
      // No null check here, unlike setSelectedDomain in EmailFragmentArgs.
      this.arguments.put("selectedLocation", selectedLocation);
      return this;
    }

    @NonNull
    public String getSelectedLocation() {
      // Returns null until setSelectedLocation runs or the source args held a value.
      return (String) arguments.get("selectedLocation");
    }
  }
}
