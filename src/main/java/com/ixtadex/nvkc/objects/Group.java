package com.ixtadex.nvkc.objects;

/**
 * A location the user can choose. Read by Gson, so the field names are the JSON keys.
 */
public class Group {
    public String Id;
    public String Name;
}
