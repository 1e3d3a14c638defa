/*
 * Holds the one navigation argument of the domain screen, an isRegistering flag, and moves it
 * between a map, a Bundle and a SavedStateHandle, defaulting to false whenever reading finds no
 * key. Builder collects the flag in its own map, and build copies it into a new instance. equals,
 * hashCode and toString all read the flag through getIsRegistering.
 */
package com.ixtadex.nvkc.usecases.login.view;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class DomainFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private DomainFragmentArgs() {
    }

    private DomainFragmentArgs(HashMap argumentsMap) {
        arguments.putAll(argumentsMap);
    }

    @NonNull
    public static DomainFragmentArgs fromBundle(@NonNull Bundle bundle) {
        DomainFragmentArgs __result = new DomainFragmentArgs();
        bundle.setClassLoader(DomainFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("isRegistering")) {
            boolean isRegistering;
            isRegistering = bundle.getBoolean("isRegistering");
            __result.arguments.put("isRegistering", isRegistering);
        } else {
            // A missing key means not registering, so fromBundle always leaves the key present.
            __result.arguments.put("isRegistering", false);
        }
        return __result;
    }

    @NonNull
    public static DomainFragmentArgs fromSavedStateHandle(
            @NonNull SavedStateHandle savedStateHandle) {
        DomainFragmentArgs __result = new DomainFragmentArgs();
        if (savedStateHandle.contains("isRegistering")) {
            boolean isRegistering;
            // get returns a Boolean that is unboxed here, so a key stored with a null value throws
            // NullPointerException.
            isRegistering = savedStateHandle.get("isRegistering");
            __result.arguments.put("isRegistering", isRegistering);
        } else {
            __result.arguments.put("isRegistering", false);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsRegistering() {
        // Unboxing throws NullPointerException when the key is absent, which happens only for a
        // Builder-made instance whose setIsRegistering was never called.
        return (boolean) arguments.get("isRegistering");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // Instances from fromBundle or fromSavedStateHandle always hold the key; the false branch
        // serves Builder-made instances without the flag.
        if (arguments.containsKey("isRegistering")) {
            boolean isRegistering = (boolean) arguments.get("isRegistering");
            __result.putBoolean("isRegistering", isRegistering);
        } else {
            __result.putBoolean("isRegistering", false);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("isRegistering")) {
            boolean isRegistering = (boolean) arguments.get("isRegistering");
            __result.set("isRegistering", isRegistering);
        } else {
            __result.set("isRegistering", false);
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
        DomainFragmentArgs that = (DomainFragmentArgs) object;
        if (arguments.containsKey("isRegistering") != that.arguments.containsKey("isRegistering")) {
            return false;
        }
        if (getIsRegistering() != that.getIsRegistering()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // true hashes to 32 and false to 31.
        result = 31 * result + (getIsRegistering() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "DomainFragmentArgs{" +
                "isRegistering=" + getIsRegistering() +
                "}";
    }

    public static final class Builder {
        private final HashMap arguments = new HashMap();

        public Builder() {
        }

        public Builder(@NonNull DomainFragmentArgs original) {
            // Copies the entries, so later setter calls on this builder leave original unchanged.
            this.arguments.putAll(original.arguments);
        }

        @NonNull
        public DomainFragmentArgs build() {
            // The constructor copies the builder's map, so further builder calls do not alter the
            // built instance.
            DomainFragmentArgs result = new DomainFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setIsRegistering(@SuppressWarnings("unused") boolean isRegistering) {
            this.arguments.put("isRegistering", isRegistering);
            return this;
        }

        @SuppressWarnings("unchecked")
        public boolean getIsRegistering() {
            // Throws NullPointerException on unboxing if setIsRegistering has not been called on
            // this builder.
            return (boolean) arguments.get("isRegistering");
        }
    }
}
