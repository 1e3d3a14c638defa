package com.ixtadex.nvkc.objects;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;

/**
 * A lab test ("bepaling") with its details.
 */
public class Provision {
    public String Id;
    public String CategorieId;
    public String Parameter;
    /**
     * The difference above which two measurements differ significantly, or null.
     */
    public Double Verschil;
    /**
     * The conversion factor between the two units in FactorLabel, or null.
     */
    public Double Factor;
    public String[] FactorLabel;
    public int KleurDop;
    public String Uid;
    public String Loinc;
    public String VialId;
    public String AreaId;
    public String VialType;
    public String Material;
    public String Condities;
    public ArrayList<Volume> Volumes;
    public ArrayList<KeyValueItem> Bijlagen;
    public ArrayList<KeyValueItem> Properties;
    public ArrayList<ReferentieWaarde> Waardes;
    /**
     * An RGB colour, or 12 (an outlined circle) or 99 (a dotted circle); null or -1 when the vial
     * has no colour.
     */
    public Integer ColorVial;

    public boolean isValidVialColor() {
        return ColorVial != null && ColorVial != -1;
    }

    public Integer getVialColor() {
        return ColorVial;
    }

    /**
     * The reference values by their note; a value without a note has a null key.
     */
    public LinkedHashMap<String, String> getReferentieHashMap() {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        for (ReferentieWaarde waarde : Waardes) {
            map.put(waarde.Opmerking, waarde.Waarde);
        }
        return map;
    }

    /**
     * The volumes in ascending Order.
     */
    public LinkedHashMap<String, String> getVolumeHashMap() {
        ArrayList<Volume> sorted = new ArrayList<>(Volumes);
        Collections.sort(sorted, (lhs, rhs) -> Integer.compare(lhs.Order, rhs.Order));
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        for (Volume volume : sorted) {
            map.put(volume.Key, volume.Value);
        }
        return map;
    }
}
