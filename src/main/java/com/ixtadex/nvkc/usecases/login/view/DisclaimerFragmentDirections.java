/*
 * Supplies the navigation actions that leave the disclaimer screen. One goes to the group screen
 * with no arguments. The other goes to the start screen and carries a selected location string,
 * which the argument bundle fills with "Examplelab" when it was never set.
 */
package com.ixtadex.nvkc.usecases.login.view;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.ixtadex.nvkc.main.R;

import java.util.HashMap;

public class DisclaimerFragmentDirections {
    private DisclaimerFragmentDirections() {
    }

    @NonNull
    public static ActionGroupFragmentToStartFragment actionGroupFragmentToStartFragment() {
        return new ActionGroupFragmentToStartFragment();
    }

    @NonNull
    public static NavDirections actionDisclaimerFragmentToGroupFragment() {
        // Carries only the action id, with an empty argument bundle.
        return new ActionOnlyNavDirections(R.id.action_disclaimerFragment_to_groupFragment);
    }

    /**
     * Holds the start-screen action's arguments in a map until getArguments turns them into a
     * Bundle.
     */
    public static class ActionGroupFragmentToStartFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionGroupFragmentToStartFragment() {
        }

        @NonNull
        public ActionGroupFragmentToStartFragment setSelectedLocation(
                @NonNull String selectedLocation) {
            // Returns this so calls chain, as in
            // actionGroupFragmentToStartFragment().setSelectedLocation(location).
            this.arguments.put("selectedLocation", selectedLocation);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // A new Bundle is built on every call, so changing the returned Bundle does not affect
            // this object.
            if (arguments.containsKey("selectedLocation")) {
                String selectedLocation = (String) arguments.get("selectedLocation");
                __result.putString("selectedLocation", selectedLocation);
            } else {
                __result.putString("selectedLocation", "Examplelab");
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_groupFragment_to_startFragment;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getSelectedLocation() {
            // Returns null when no location was set, unlike getArguments, which substitutes the
            // default.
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
            ActionGroupFragmentToStartFragment that = (ActionGroupFragmentToStartFragment) object;
            if (arguments.containsKey("selectedLocation") != that.arguments.containsKey(
                    "selectedLocation")) {
                return false;
            }
            if (getSelectedLocation() != null ? !getSelectedLocation().equals(
                    that.getSelectedLocation()) : that.getSelectedLocation() != null) {
                return false;
            }
            // Equality also needs the same action id, which is the same for every instance of this
            // class.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // The location hash (0 for null) is folded in first: a null location gives 31 * 31
            // plus the action id.
            result = 31 * result + (getSelectedLocation() != null ? getSelectedLocation().hashCode()
                    : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionGroupFragmentToStartFragment(actionId=" + getActionId() + "){" +
                    "selectedLocation=" + getSelectedLocation() +
                    "}";
        }
    }
}
