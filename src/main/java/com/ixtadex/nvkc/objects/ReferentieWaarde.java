package com.ixtadex.nvkc.objects;

/**
 * One reference value of a provision; Opmerking is the optional note it applies to.
 */
public class ReferentieWaarde {
    public String Opmerking;
    public String Waarde;
}
