package com.ixtadex.nvkc.objects;

/**
 * A laboratory that can be chosen. Read by Gson from res/raw/labs, so the field names are the
 * JSON keys.
 */
public class Lab {
    public String id;
    public String labName;
    public String appName;
    public String serviceUrl;
    public String feedbackEmail;
    public String feedbackEmailCC;
    public boolean showPublic;
    /**
     * "#RRGGBB", or null.
     */
    public String mainColor;
    public String warningColor;
}
