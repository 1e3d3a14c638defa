/*
 * Carries one navigation argument, selectedLocation, in a private map, and converts it to and from
 * a Bundle or a SavedStateHandle. Both static readers and both writers use "Ixtadex" when the key
 * is absent, so callers always get a value after a round trip. Builder is the only way to create
 * an instance from chosen values, and it copies maps in both directions. equals and hashCode
 * depend on key presence and the stored string.
 */
package com.ixtadex.nvkc.main;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class NavElabgidsArgs implements NavArgs {
    /**
     * Raw map keyed by argument name; "selectedLocation" is the only key any method puts into it.
     */
    private final HashMap arguments = new HashMap();

    private NavElabgidsArgs() {
    }

    private NavElabgidsArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    public static NavElabgidsArgs fromBundle(Bundle bundle) {
        NavElabgidsArgs __result = new NavElabgidsArgs();
        // Sets the class loader before any read so the bundle can unpack parcelled values with
        // this app's classes.
        bundle.setClassLoader(NavElabgidsArgs.class.getClassLoader());
        // Only a missing key gets the default; a key that is present with a null value keeps null.
        if (bundle.containsKey("selectedLocation")) {
            String selectedLocation = bundle.getString("selectedLocation");
            __result.arguments.put("selectedLocation", selectedLocation);
        } else {
            __result.arguments.put("selectedLocation", "Ixtadex");
        }
        return __result;
    }

    public static NavElabgidsArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        NavElabgidsArgs __result = new NavElabgidsArgs();
        if (savedStateHandle.contains("selectedLocation")) {
            String selectedLocation = savedStateHandle.get("selectedLocation");
            __result.arguments.put("selectedLocation", selectedLocation);
        } else {
            __result.arguments.put("selectedLocation", "Ixtadex");
        }
        return __result;
    }

    /**
     * Returns null when the key is missing, which happens only for an instance built by an empty
     * Builder.
     */
    public String getSelectedLocation() {
        return (String) this.arguments.get("selectedLocation");
    }

    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // An empty Builder's instance has no key, so this writes "Ixtadex" even though
        // getSelectedLocation returned null.
        if (this.arguments.containsKey("selectedLocation")) {
            String selectedLocation = (String) this.arguments.get("selectedLocation");
            __result.putString("selectedLocation", selectedLocation);
        } else {
            __result.putString("selectedLocation", "Ixtadex");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (this.arguments.containsKey("selectedLocation")) {
            String selectedLocation = (String) this.arguments.get("selectedLocation");
            __result.set("selectedLocation", selectedLocation);
        } else {
            __result.set("selectedLocation", "Ixtadex");
        }
        return __result;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        NavElabgidsArgs that = (NavElabgidsArgs) object;
        // Key presence is compared first, so an instance with selectedLocation explicitly set to
        // null differs from one where it was never set, though both hash alike.
        if (this.arguments.containsKey("selectedLocation") != that.arguments.containsKey("selectedLocation")) {
            return false;
        }
        if (getSelectedLocation() != null) {
            if (!getSelectedLocation().equals(that.getSelectedLocation())) {
                return false;
            }
            return true;
        } else if (that.getSelectedLocation() != null) {
            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        int result = 1;
        // With a null location: 31 * 1 + 0 = 31.
        result = 31 * result + (getSelectedLocation() != null ? getSelectedLocation().hashCode() : 0);
        return result;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("NavElabgidsArgs{");
        sb.append("selectedLocation=").append(getSelectedLocation());
        sb.append("}");
        return sb.toString();
    }

    public static final class Builder {
        private final HashMap arguments;

        public Builder() {
            this.arguments = new HashMap();
        }

        /**
         * Copies the original's map, so later setter calls leave the original unchanged.
         */
        public Builder(NavElabgidsArgs original) {
            this.arguments = new HashMap();
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        public NavElabgidsArgs build() {
            // The constructor copies the map again, so setters called after build do not change
            // the built instance.
            NavElabgidsArgs result = new NavElabgidsArgs(this.arguments);
            return result;
        }

        public Builder setSelectedLocation(String selectedLocation) {
            this.arguments.put("selectedLocation", selectedLocation);
            return this;
        }

        public String getSelectedLocation() {
            return (String) this.arguments.get("selectedLocation");
        }
    }
}
