package com.ixtadex.nvkc.objects;

/**
 * A folder of provisions, contacts, information or news. Only folders with Blok 1 are listed by
 * the provision and news adapters.
 */
public class Folder {
    public String Id;
    public String Naam;
    public int Blok;
}
