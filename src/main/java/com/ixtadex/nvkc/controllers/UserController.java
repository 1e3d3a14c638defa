/*
 * Clears session preferences. Logging off forgets the login and location, while changing location
 * forgets only the location, and both then set the seven stored version strings to null through
 * ResetDb.
 */
package com.ixtadex.nvkc.controllers;

public class UserController {

    public static void Logoff()  {
        SharedPreferencesController.setLoggedin(null);
        SharedPreferencesController.setLocatie(null);
        ResetDb();
    }

    public static void ChangeLocation()  {
        SharedPreferencesController.setLocatie(null);
        ResetDb();
    }
    /**
     * Only preference values change here; the database itself is not touched.
     */
    public static void ResetDb()
    {
        SharedPreferencesController.setReferentiesVersie(null);
        SharedPreferencesController.setContactenVersie(null);
        SharedPreferencesController.setVialsVersie(null);
        SharedPreferencesController.setInformatieVersie(null);
        SharedPreferencesController.setMeldingenVersie(null);
        SharedPreferencesController.setStoringenVersie(null);
        SharedPreferencesController.setLabVersie(null);
    }
}
