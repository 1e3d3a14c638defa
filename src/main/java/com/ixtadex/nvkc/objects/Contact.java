package com.ixtadex.nvkc.objects;

import java.util.ArrayList;

public class Contact {
    public String Id;
    public String Naam;
    /**
     * URL of the contact's photo.
     */
    public String Afbeelding;
    public String Emailadres;
    public String Telefoon;
    /**
     * Null when the contact has no properties.
     */
    public ArrayList<KeyValueItem> Properties;
    public String CategorieId;

    /**
     * The name used to sort the contacts and to group them by first letter.
     */
    public String getComparableName() {
        return Naam.trim();
    }
}
