package com.ixtadex.nvkc.objects;

/**
 * A named value, such as an attachment (name and url) or a property (name and BB code text).
 */
public class KeyValueItem {
    public String Key;
    public String Value;
}
