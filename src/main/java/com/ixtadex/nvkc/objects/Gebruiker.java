package com.ixtadex.nvkc.objects;

/**
 * The user as the server reports it.
 */
public class Gebruiker {
    public String Id;
    public String Email;
    public boolean Activated;
    public boolean Disabled;

    /**
     * Only an activated user that is not blocked may use the app.
     */
    public boolean Active() {
        return Activated && !Disabled;
    }
}
