/*
 * Supplies the navigation action from the group fragment to the start fragment, with an optional
 * selectedLocation argument. The static factory returns a new action object with no arguments set.
 * When the action is used, getArguments packs the location into a Bundle and falls back to
 * "Ixtadex" if it was never set.
 */
package com.ixtadex.nvkc.main;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

public class NavElabgidsDirections {
    private NavElabgidsDirections() {
    }

    /**
     * Each call returns a fresh object with an empty map, so setters never affect another
     * navigation.
     */
    public static ActionGroupFragmentToStartFragment actionGroupFragmentToStartFragment() {
        return new ActionGroupFragmentToStartFragment();
    }

    public static class ActionGroupFragmentToStartFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionGroupFragmentToStartFragment() {
        }

        /**
         * Returns this so calls can be chained; null is stored as given and later written as null,
         * not as the default.
         */
        public ActionGroupFragmentToStartFragment setSelectedLocation(String selectedLocation) {
            this.arguments.put("selectedLocation", selectedLocation);
            return this;
        }

        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("selectedLocation")) {
                String selectedLocation = (String) this.arguments.get("selectedLocation");
                __result.putString("selectedLocation", selectedLocation);
            } else {
                // Applies only when the setter was never called.
                __result.putString("selectedLocation", "Ixtadex");
            }
            return __result;
        }

        public int getActionId() {
            // The same resource id for every instance of this class.
            return R.id.action_groupFragment_to_startFragment;
        }

        public String getSelectedLocation() {
            return (String) this.arguments.get("selectedLocation");
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionGroupFragmentToStartFragment that = (ActionGroupFragmentToStartFragment) object;
            // Key presence counts, so an action with null set explicitly is not equal to one with
            // nothing set.
            if (this.arguments.containsKey("selectedLocation") != that.arguments.containsKey("selectedLocation")) {
                return false;
            }
            if (getSelectedLocation() != null) {
                if (!getSelectedLocation().equals(that.getSelectedLocation())) {
                    return false;
                }
            } else if (that.getSelectedLocation() != null) {
                return false;
            }
            // Both sides are this class, so the ids always match here; the check keeps equality
            // tied to the action id as well.
            if (getActionId() == that.getActionId()) {
                return true;
            }
            return false;
        }

        public int hashCode() {
            int result = 1;
            result = 31 * result + (getSelectedLocation() != null ? getSelectedLocation().hashCode() : 0);
            // Example with no location: (31 * 1 + 0) * 31 + action id.
            return 31 * result + getActionId();
        }

        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("ActionGroupFragmentToStartFragment(actionId=").append(getActionId());
            sb.append("){");
            sb.append("selectedLocation=").append(getSelectedLocation());
            sb.append("}");
            return sb.toString();
        }
    }
}
