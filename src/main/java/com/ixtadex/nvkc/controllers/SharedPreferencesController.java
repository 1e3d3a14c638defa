/*
 * Stores the app's settings as key/value pairs in one private SharedPreferences file named after
 * the package. Every public accessor goes through four private helpers that prefix the key with
 * the package name, so "lab" is stored as the package name plus ".lab". Reads never throw: a
 * missing key or a failed read gives null for strings and false for booleans, which is what the
 * has/is methods test. Writes are committed synchronously, while reset clears the whole file with
 * apply.
 */
package com.ixtadex.nvkc.controllers;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixtadex.nvkc.managers.LabgidsApplication;
import com.ixtadex.nvkc.objects.Group;
import com.ixtadex.nvkc.objects.Phone;

public class SharedPreferencesController {

    /**
     * Writes with commit(), which blocks until the value is stored, so a read right after sees it.
     * After a null value is written, getString returns null for that key.
     */
    private static void setString(String key, String value) {
        Context context = LabgidsApplication.getContext();
        final String packageName = context.getPackageName();
        SharedPreferences sharedPref =
                context.getSharedPreferences(packageName, Context.MODE_PRIVATE);
        key = packageName + "." + key;
        sharedPref.edit().putString(key, value).commit();
    }
    /**
     * Returns null both for a missing key and when the read throws, for instance when the key
     * holds a non-string value.
     */
    private static String getString(String key) {
        Context context = LabgidsApplication.getContext();
        final String packageName = context.getPackageName();
        SharedPreferences sharedPref =
                context.getSharedPreferences(packageName, Context.MODE_PRIVATE);
        try {
            key = packageName + "." + key;
            return sharedPref.getString(key, null);
        }
        catch(Exception ex) {
            return null;
        }
    }
    private static void setBoolean(String key, boolean value) {
        Context context = LabgidsApplication.getContext();
        final String packageName = context.getPackageName();
        SharedPreferences sharedPref =
                context.getSharedPreferences(packageName, Context.MODE_PRIVATE);
        key = packageName + "." + key;
        sharedPref.edit().putBoolean(key, value).commit();
    }
    /**
     * Defaults to false when the key is missing or the read fails, so an unset flag reads as
     * false.
     */
    private static boolean getBoolean(String key) {
        Context context = LabgidsApplication.getContext();
        final String packageName = context.getPackageName();
        SharedPreferences sharedPref =
                context.getSharedPreferences(packageName, Context.MODE_PRIVATE);
        try {
            key = packageName + "." + key;
            return sharedPref.getBoolean(key, false);
        }
        catch(Exception ex) {
            return false;
        }
    }

    /**
     * True for any stored value, including an empty string.
     */
    public static boolean hasChosenLab() {
        return getChosenLab() != null;
    }
    public static String getChosenLab() {
        return getString("lab");
    }
    public static void setChosenLab(String value) {
        setString("lab", value);
    }
    public static String getChosenName() {
        return getString("appName");
    }
    public static void setChosenName(String value) {
        setString("appName", value);
    }
    public static String getCurrentIconName() {return getString("iconName");}
    public static void setCurrentIconName(String value) {setString("iconName", value);}
    /**
     * Reads the preference up to three times; null, an empty string or "default" all count as the
     * default icon.
     */
    public static boolean isIconDefault() {
        return getCurrentIconName() == null || getCurrentIconName().equals("") || getCurrentIconName().equals("default");
    }
    public static boolean hasMainColor() {
        return getMainColor() != null;
    }
    public static String getMainColor() {
        return getString("mainColor");
    }
    public static void setMainColor(String value) {
        setString("mainColor", value);
    }
    public static boolean hasWarningColor() {
        return getWarningColor() != null;
    }
    public static String getWarningColor() {
        return getString("warningColor");
    }
    public static void setWarningColor(String value) {
        setString("warningColor", value);
    }

    /**
     * True whenever the key holds any value, even an empty string; hasLogin below also requires at
     * least one character.
     */
    public static boolean isLoggedin() {
        return getLoggedin() != null;
    }
    public static String getLoggedin() {
        return getString("loggedin");
    }
    public static boolean hasLogin() {
        String login = getLoggedin();
        return login != null && login.length() > 0;
    }
    public static void setLoggedin(String value) {
        setString("loggedin", value);
    }
    /**
     * Marks a patient session by storing the literal "Patiënt" under the login key. isLoggedin and
     * hasLogin then both become true, and isPatient compares against the same literal, spelling
     * included.
     */
    public static void setLoggedinPatient() {
        setString("loggedin", "Patiënt");
    }
    public static boolean isPatient() {
        // Calling equals on the constant keeps this false, without throwing, when no login is
        // stored.
        return "Patiënt".equals(getString("loggedin"));
    }

    public static boolean hasLocatie() { return getLocatie() != null; }
    public static String getLocatie() { return getString("locatie"); }
    public static void setLocatie(String value) { setString("locatie", value); }

    public static String getLocatieDb() { return getString("locatieDb"); }
    public static void setLocatieDb(String value) { setString("locatieDb", value); }

    public static String getReferentiesVersie() {
        return getString("referentiesVersie");
    }
    public static void setReferentiesVersie(String value) { setString("referentiesVersie", value); }

    public static String getVialsVersie() {
        return getString("vialVersie");
    }
    public static void setVialsVersie(String value) { setString("vialVersie", value); }

    public static String getContactenVersie() { return getString("contactenVersie"); }
    public static void setContactenVersie(String value) { setString("contactenVersie", value); }

    public static String getInformatieVersie() { return getString("informatieVersie"); }
    public static void setInformatieVersie(String value) { setString("informatieVersie", value); }

    public static String getMeldingenVersie() { return getString("meldingenVersie"); }
    public static void setMeldingenVersie(String value) { setString("meldingenVersie", value); }

    public static String getStoringenVersie() { return getString("storingenVersie"); }
    public static void setStoringenVersie(String value) { setString("storingenVersie", value); }

    public static String getLabVersie() { return getString("labVersie"); }
    public static void setLabVersie(String value) { setString("labVersie", value); }

    public static boolean getDisclaimerAccepted() { return getBoolean("disclaimerAccepted"); }
    public static void setDisclaimerAccepted(boolean value) { setBoolean("disclaimerAccepted", value);}

    /**
     * Only the group's Name is kept, and it is read back through getLocatieNaam.
     */
    public static void setLocatieProperties(Group location) {
        setString("locatieNaam", location.Name);
    }

    /**
     * Opening and closing times are stored under numbered keys, 1 for Sunday through 7 for
     * Saturday, and getTimeOpen and getTimeGesloten read them back by that number. Each setString
     * commits on its own, so the 18 values are written one at a time.
     */
    public static void setPhoneProperties(Phone phone) {
        setString("phoneName", phone.Name);
        setString("phoneOpen1", phone.SundayOpen);
        setString("phoneOpen2", phone.MondayOpen);
        setString("phoneOpen3", phone.TuesdayOpen);
        setString("phoneOpen4", phone.WednesdayOpen);
        setString("phoneOpen5", phone.ThursdayOpen);
        setString("phoneOpen6", phone.FridayOpen);
        setString("phoneOpen7", phone.SaturdayOpen);
        setString("phoneGesloten1", phone.SundayClosed);
        setString("phoneGesloten2", phone.MondayClosed);
        setString("phoneGesloten3", phone.TuesdayClosed);
        setString("phoneGesloten4", phone.WednesdayClosed);
        setString("phoneGesloten5", phone.ThursdayClosed);
        setString("phoneGesloten6", phone.FridayClosed);
        setString("phoneGesloten7", phone.SaturdayClosed);
        setString("labTelefoonnummer", phone.PhoneLab);
        setString("consultTelefoonnummer", phone.PhoneOpened);
        setString("achterwachtTelefoonnummer", phone.PhoneClosed);
    }
    /**
     * A day outside 1 to 7 reads a key that setPhoneProperties never writes, so it returns null.
     */
    public static String getTimeOpen(int day)
    {
        // The day number is appended to the key, e.g. day 2 reads "phoneOpen2".
        return getString("phoneOpen" + day);
    }
    public static String getLocatieNaam()
    {
        return getString("locatieNaam");
    }
    /**
     * Uses the same numbering as getTimeOpen: day 1 reads Sunday's closed entry.
     */
    public static String getTimeGesloten(int day)
    {
        return getString("phoneGesloten" + day);
    }
    public static void setRegistrationId(String value)
    {
        setString("registrationId", value);
    }
    public static String getRegistrationId()
    {
        return getString("registrationId");
    }
    /**
     * setPhoneVersion and getPhoneVersie both use the key "phoneVersion".
     */
    public static void setPhoneVersion(String value)
    {
        setString("phoneVersion", value);
    }
    public static String getPhoneVersie()
    {
        return getString("phoneVersion");
    }

    /**
     * Clears every key in the file, including the chosen lab, the login and the disclaimer flag.
     * apply() writes in the background, but the in-memory values are cleared at once, so reads
     * right after already see nothing.
     */
    public static void reset() {
        Context context = LabgidsApplication.getContext();
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().clear().apply();
    }

    public static void setLastUpdateDate(String dateStamp)
    {
        setString("lastUpdateDate", dateStamp);
    }
    public static String getLastUpdateDate()
    {
        return getString("lastUpdateDate");
    }

    public static void setOnlyChangeLocation(boolean newValue) {
        setBoolean("onlyChangeLocation", newValue);
    }
    /**
     * Boxes the primitive from getBoolean, so the result is never null, and an unset flag reads as
     * false.
     */
    public static Boolean getOnlyChangeLocation()
    {
        return getBoolean("onlyChangeLocation");
    }
}
