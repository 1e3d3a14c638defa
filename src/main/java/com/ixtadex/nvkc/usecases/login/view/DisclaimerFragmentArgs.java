/*
 * Holds the one navigation argument of the disclaimer screen, a selected location string, in a map
 * and converts it to and from a Bundle or a SavedStateHandle. Reads and writes fall back to the
 * literal "Examplelab" whenever the key is absent. Builder gives a mutable copy, and build turns
 * it into a new instance.
 */
package com.ixtadex.nvkc.usecases.login.view;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class DisclaimerFragmentArgs implements NavArgs {
    /**
     * Raw map keyed by argument name; the getter casts rely on only String values being put under
     * "selectedLocation".
     */
    private final HashMap arguments = new HashMap();

    private DisclaimerFragmentArgs() {
    }

    private DisclaimerFragmentArgs(HashMap argumentsMap) {
        arguments.putAll(argumentsMap);
    }

    @NonNull
    public static DisclaimerFragmentArgs fromBundle(@NonNull Bundle bundle) {
        DisclaimerFragmentArgs __result = new DisclaimerFragmentArgs();
        bundle.setClassLoader(DisclaimerFragmentArgs.class.getClassLoader());
        // A key that is present with a null value is kept as null; only a missing key yields the
        // default.
        if (bundle.containsKey("selectedLocation")) {
            String selectedLocation;
            selectedLocation = bundle.getString("selectedLocation");
            __result.arguments.put("selectedLocation", selectedLocation);
        } else {
            __result.arguments.put("selectedLocation", "Examplelab");
        }
        return __result;
    }

    @NonNull
    public static DisclaimerFragmentArgs fromSavedStateHandle(
            @NonNull SavedStateHandle savedStateHandle) {
        DisclaimerFragmentArgs __result = new DisclaimerFragmentArgs();
        if (savedStateHandle.contains("selectedLocation")) {
            String selectedLocation;
            selectedLocation = savedStateHandle.get("selectedLocation");
            __result.arguments.put("selectedLocation", selectedLocation);
        } else {
            __result.arguments.put("selectedLocation", "Examplelab");
        }
        return __result;
    }

    /**
     * Returns null for an instance built from a Builder whose setSelectedLocation was never
     * called, despite the annotation.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public String getSelectedLocation() {
        return (String) arguments.get("selectedLocation");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // Instances from fromBundle or fromSavedStateHandle always hold the key; the default
        // branch serves Builder-made instances that have no location.
        if (arguments.containsKey("selectedLocation")) {
            String selectedLocation = (String) arguments.get("selectedLocation");
            __result.putString("selectedLocation", selectedLocation);
        } else {
            __result.putString("selectedLocation", "Examplelab");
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
        } else {
            __result.set("selectedLocation", "Examplelab");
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
        DisclaimerFragmentArgs that = (DisclaimerFragmentArgs) object;
        // An instance without the key and one holding a null location are unequal here, even
        // though both getters return null.
        if (arguments.containsKey("selectedLocation") != that.arguments.containsKey(
                "selectedLocation")) {
            return false;
        }
        if (getSelectedLocation() != null ? !getSelectedLocation().equals(
                that.getSelectedLocation()) : that.getSelectedLocation() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // A null location gives 31; otherwise the result is 31 plus the string's hashCode.
        result = 31 * result + (getSelectedLocation() != null ? getSelectedLocation().hashCode()
                : 0);
        return result;
    }

    @Override
    public String toString() {
        return "DisclaimerFragmentArgs{" +
                "selectedLocation=" + getSelectedLocation() +
                "}";
    }

    public static final class Builder {
        private final HashMap arguments = new HashMap();

        public Builder() {
        }

        public Builder(@NonNull DisclaimerFragmentArgs original) {
            // Copies the entries, so later setter calls on this builder leave original unchanged.
            this.arguments.putAll(original.arguments);
        }

        @NonNull
        public DisclaimerFragmentArgs build() {
            // The constructor copies the builder's map, so further builder calls do not alter the
            // built instance.
            DisclaimerFragmentArgs result = new DisclaimerFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setSelectedLocation(@NonNull String selectedLocation) {
            this.arguments.put("selectedLocation", selectedLocation);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getSelectedLocation() {
            return (String) arguments.get("selectedLocation");
        }
    }
}
