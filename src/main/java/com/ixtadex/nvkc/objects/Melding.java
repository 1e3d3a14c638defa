package com.ixtadex.nvkc.objects;

import java.util.Date;

/**
 * A news item.
 */
public class Melding {
    public String Id;
    public String Titel;
    public Date Datum;
    /**
     * HTML text.
     */
    public String Bericht;
    public String CategorieId;
}
