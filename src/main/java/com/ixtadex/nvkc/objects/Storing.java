package com.ixtadex.nvkc.objects;

import java.util.Date;

/**
 * A malfunction notice.
 */
public class Storing {
    public String Id;
    public String Titel;
    public Date Datum;
    /**
     * Plain text.
     */
    public String Bericht;
}
