package com.ixtadex.nvkc.services;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixtadex.nvkc.controllers.SharedPreferencesController;
import com.ixtadex.nvkc.main.BuildConfig;
import com.ixtadex.nvkc.managers.LabDBHelper;
import com.ixtadex.nvkc.objects.Lab;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;

public class LabServices {

    /**
     * Reads the labs of res/raw/labs, a JSON array of Lab objects.
     */
    public static List<Lab> getLabsFromRaw(InputStream input) {
        return new Gson().fromJson(new InputStreamReader(input, StandardCharsets.UTF_8), new TypeToken<List<Lab>>() {}.getType());
    }

    /**
     * Replaces the stored labs, and marks them stored with this build's version, so later starts
     * read them from the database.
     */
    public static void updateAll(List<Lab> labs) {
        LabDBHelper.Companion.removeAll();
        LabDBHelper.Companion.putAll(labs);
        SharedPreferencesController.setLabVersie(String.valueOf(BuildConfig.VERSION_CODE));
    }
}
