package com.ixtadex.nvkc.objects;

/**
 * One collection volume of a provision, shown in ascending Order.
 */
public class Volume {
    public String Key;
    public String Value;
    public int Order;
}
