/*
 * Holds the arguments the email screen receives: a required selectedDomain string and an optional
 * isRegistering flag that defaults to false. Instances come from a Bundle or a SavedStateHandle
 * through the static readers, or from the Builder. toBundle and toSavedStateHandle convert them
 * back under the same two keys. The readers fill in the default and reject a missing or null
 * selectedDomain, so the args they return hold both keys. Values live in a raw HashMap that is
 * copied on construction, so an args object does not change when its Builder changes later.
 */
package com.ixtadex.nvkc.usecases.login.view;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class EmailFragmentArgs implements NavArgs {
  @NonNull
  private final HashMap arguments = new HashMap();

  /**
   * Used by the readers, which fill the map themselves.
   */
  private EmailFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private EmailFragmentArgs(@NonNull HashMap argumentsMap) {
    // Copies the Builder's entries, so the Builder can go on changing after build.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static EmailFragmentArgs fromBundle(@NonNull Bundle bundle) {
    EmailFragmentArgs __result = new EmailFragmentArgs();
    // Sets the class loader before any read, so the Bundle can unparcel values with this app's
    // classes.
    bundle.setClassLoader(EmailFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("isRegistering")) {
      boolean isRegistering = bundle.getBoolean("isRegistering");
      __result.arguments.put("isRegistering", isRegistering);
    }
    else {
      // A missing isRegistering falls back to false, so args read here always hold a Boolean for
      // getIsRegistering to unbox.
      __result.arguments.put("isRegistering", false);
    }
    if (bundle.containsKey("selectedDomain")) {
      String selectedDomain;
      selectedDomain = bundle.getString("selectedDomain");
      // A present key that holds null is rejected here. A missing key is rejected below with a
      // different message.
      if (selectedDomain == null) {
        throw new IllegalArgumentException("Argument \"selectedDomain\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("selectedDomain", selectedDomain);
    }
    else {
      throw new IllegalArgumentException("Required argument \"selectedDomain\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static EmailFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    EmailFragmentArgs __result = new EmailFragmentArgs();
    if (savedStateHandle.contains("isRegistering")) {
      // SavedStateHandle.get is untyped, so the value is cast by assignment and unboxed to a
      // boolean.
      boolean isRegistering = savedStateHandle.get("isRegistering");
      __result.arguments.put("isRegistering", isRegistering);
    }
    else {
      // The same default of false that fromBundle applies.
      __result.arguments.put("isRegistering", false);
    }
    if (savedStateHandle.contains("selectedDomain")) {
      String selectedDomain;
      selectedDomain = savedStateHandle.get("selectedDomain");
      if (selectedDomain == null) {
        throw new IllegalArgumentException("Argument \"selectedDomain\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("selectedDomain", selectedDomain);
    }
    else {
      throw new IllegalArgumentException("Required argument \"selectedDomain\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public boolean getIsRegistering() {
    // Unboxes the stored Boolean, which the readers always store.
    return (boolean) arguments.get("isRegistering");
  }

  @NonNull
  public String getSelectedDomain() {
    return (String) arguments.get("selectedDomain");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Args from the Builder may lack isRegistering, so false is written in that case.
    // selectedDomain is present on every construction path.
    if (arguments.containsKey("isRegistering")) {
      boolean isRegistering = (boolean) arguments.get("isRegistering");
      __result.putBoolean("isRegistering", isRegistering);
    }
    else {
      __result.putBoolean("isRegistering", false);
    }
    if (arguments.containsKey("selectedDomain")) {
      String selectedDomain = (String) arguments.get("selectedDomain");
      __result.putString("selectedDomain", selectedDomain);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    // Mirrors toBundle with SavedStateHandle.set, so fromSavedStateHandle on the result reads back
    // the same values.
    if (arguments.containsKey("isRegistering")) {
      boolean isRegistering = (boolean) arguments.get("isRegistering");
      __result.set("isRegistering", isRegistering);
    }
    else {
      __result.set("isRegistering", false);
    }
    if (arguments.containsKey("selectedDomain")) {
      String selectedDomain = (String) arguments.get("selectedDomain");
      __result.set("selectedDomain", selectedDomain);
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
    EmailFragmentArgs that = (EmailFragmentArgs) object;
    // Unlike the direction classes, no action id is compared, so only the two arguments decide
    // equality.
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With isRegistering false and selectedDomain "x": 31 * (31 * 1 + 0) + "x".hashCode() = 961 +
    // 120 = 1081.
    result = 31 * result + (getIsRegistering() ? 1 : 0);
    result = 31 * result + (getSelectedDomain() != null ? getSelectedDomain().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "EmailFragmentArgs{"
        + "isRegistering=" + getIsRegistering()
        + ", selectedDomain=" + getSelectedDomain()
        + "}";
  }

  /**
   * Starts either from an existing args object or from the required domain, then applies setters
   * before build.
   */
  public static final class Builder {
    @NonNull
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull EmailFragmentArgs original) {
      // Copies the entries, so changes to this Builder leave original untouched.
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull String selectedDomain) {
      if (selectedDomain == null) {
        throw new IllegalArgumentException("Argument \"selectedDomain\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selectedDomain", selectedDomain);
    }

    @NonNull
    public EmailFragmentArgs build() {
      // The args constructor copies this map, so one Builder can build several independent
      // objects.
      EmailFragmentArgs result = new EmailFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setIsRegistering(boolean isRegistering) {
      this.arguments.put("isRegistering", isRegistering);
      return this;
    }

    @NonNull
    public Builder setSelectedDomain(@NonNull String selectedDomain) {
      // Same null rule as the String constructor, so the Builder never holds a null domain.
      if (selectedDomain == null) {
        throw new IllegalArgumentException("Argument \"selectedDomain\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selectedDomain", selectedDomain);
      return this;
    }

    public boolean getIsRegistering() {
      return (boolean) arguments.get("isRegistering");
    }

    @NonNull
    public String getSelectedDomain() {
      return (String) arguments.get("selectedDomain");
    }
  }
}
