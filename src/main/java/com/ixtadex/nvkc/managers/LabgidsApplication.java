package com.ixtadex.nvkc.managers;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.ixtadex.nvkc.fragments.ConsultDialogFragment;
import com.ixtadex.nvkc.main.BuildConfig;

/**
 * The application; it keeps the application context for the static controllers and services.
 */
public class LabgidsApplication extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    @SuppressWarnings("deprecation")
    public static boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    public static String getVersion() {
        return BuildConfig.VERSION_NAME;
    }

    /**
     * Turns BB code into HTML for Html.fromHtml: [b], [i], [u], [url]..[/url], [url=..]..[/url],
     * [list] with [*] items, and line breaks. The text itself is escaped first, so a value such as
     * "< 5" stays text. Null gives null.
     */
    public static String getNiceHtmlFromBbCode(String bbCode) {
        if (bbCode == null)
            return null;

        return TextUtils.htmlEncode(bbCode)
                .replaceAll("(?i)\\[(/?)([biu])\\]", "<$1$2>")
                .replaceAll("(?i)\\[url\\](.*?)\\[/url\\]", "<a href=\"$1\">$1</a>")
                .replaceAll("(?i)\\[url=(.*?)\\](.*?)\\[/url\\]", "<a href=\"$1\">$2</a>")
                .replaceAll("(?i)\\[list\\]\\s*", "<ul>")
                .replaceAll("(?i)\\s*\\[/list\\]", "</ul>")
                .replaceAll("\\[\\*\\]\\s*(.*?)\\s*(?=\\[\\*\\]|</ul>)", "<li>$1</li>")
                .replace("\r\n", "\n")
                .replace("\n", "<br>");
    }

    /**
     * Shows the consult phones, from which the user can call the consult line that is reachable
     * now.
     */
    @SuppressWarnings("deprecation")
    public static void callConsult(Activity activity) {
        if (activity != null)
            new ConsultDialogFragment().show(activity.getFragmentManager(), "consult");
    }
}
