/*
 * An information item: its title, date, HTML text and category id.
 */
package com.ixtadex.nvkc.objects;

import java.util.Date;

public class Informatie {
    public String Id;
    public String Titel;
    public Date Datum;
    /**
     * HTML text.
     */
    public String Bericht;
    public String CategorieId;
}
