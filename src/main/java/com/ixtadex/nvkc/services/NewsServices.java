package com.ixtadex.nvkc.services;

import com.ixtadex.nvkc.controllers.SharedPreferencesController;
import com.ixtadex.nvkc.managers.DbHelper;
import com.ixtadex.nvkc.managers.JsonHelper;

public class NewsServices {
    private static final String TAG = "NewsServices";

    public static String getVersion(String groupId) {
        return JsonHelper.getVersion("Api/v2/News/GetVersion?groupId=" + groupId);
    }

    /**
     * Replaces the news folders and items with the server's set for the group, then stores its
     * version. email is the user's address, or "Patiënt" for the public user.
     */
    public static void updateAll(String groupId, String email) {
        String version = DbHelper.writeAll(TAG, JsonHelper.getFromUrl("Api/v2/News/GetAll?groupId=" + groupId + "&email=" + JsonHelper.urlEncode(email)),
                (db, jsonData) -> InformationServices.writeFoldersAndItems(db, jsonData, DbHelper.TABLE_NEWSFOLDER, DbHelper.TABLE_NEWS));
        if (version != null)
            SharedPreferencesController.setMeldingenVersie(version);
    }
}
