package com.ixtadex.nvkc.services;

import android.util.Log;

import com.ixtadex.nvkc.managers.JsonHelper;
import com.ixtadex.nvkc.objects.Gebruiker;

import org.json.JSONException;
import org.json.JSONObject;

public class UserServices {
    private static final String TAG = "UserServices";

    /**
     * The user with this e-mail address as the server reports it, or null when the server does
     * not know the address or gives no answer.
     */
    public static Gebruiker checkUser(String email) {
        JSONObject jsonData = JsonHelper.getFromUrl("Api/v2/User/Check?email=" + JsonHelper.urlEncode(email));
        if (jsonData == null || jsonData.isNull("User"))
            return null;

        try {
            JSONObject user = jsonData.getJSONObject("User");
            Gebruiker gebruiker = new Gebruiker();
            gebruiker.Id = JsonHelper.getStringOrNull(user, "Id");
            gebruiker.Email = JsonHelper.getStringOrNull(user, "Email");
            gebruiker.Activated = user.optBoolean("Activated");
            gebruiker.Disabled = user.optBoolean("Disabled");
            return gebruiker;
        } catch (JSONException e) {
            Log.e(TAG, e.getMessage());
        }
        return null;
    }
}
