package com.ixtadex.nvkc.objects;

public class Vial {
    public String Id;
    public String Type;
    public String Naam;
    /**
     * URL of the vial's picture.
     */
    public String Image;
}
