/*
 * Applies the app's main color, the chosen app name and the lab's logo to Android views, and
 * exposes the warning color to callers. Colors come from color resources through the application
 * context, while the title and the logo name come from SharedPreferencesController.
 */
package com.ixtadex.nvkc.controllers;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixtadex.nvkc.main.R;
import com.ixtadex.nvkc.managers.LabgidsApplication;

public class ThemeController {

    public static int getMainColor()
    {
        return ContextCompat.getColor(LabgidsApplication.getContext(), R.color.main);
    }
    public static int getWarningColor()
    {
        return ContextCompat.getColor(LabgidsApplication.getContext(), R.color.warning);
    }

    public static void setupActionBar(ActionBar actionBar) {
        int mainColor = getMainColor();
        actionBar.setBackgroundDrawable(new ColorDrawable(mainColor));
        actionBar.setTitle(SharedPreferencesController.getChosenName());
    }

    public static void setupNavigationBar(BottomNavigationView bottomNavigationView) {
        int mainColor = getMainColor();
        ColorDrawable colorDrawable = new ColorDrawable(mainColor);
        bottomNavigationView.setBackground(colorDrawable);
        bottomNavigationView.setItemBackground(colorDrawable);
    }

    public static void setLogo(ImageView imageView) {
        // Looks up a drawable named "logo_" plus the chosen lab, so lab "abc" loads logo_abc;
        // getIdentifier gives 0 when no such drawable exists. The lookup runs even when imageView
        // is null.
        int resourceId = LabgidsApplication.getContext().getResources().getIdentifier("logo_" + SharedPreferencesController.getChosenLab(), "drawable", LabgidsApplication.getContext().getPackageName());
        if(imageView != null)
            imageView.setImageResource(resourceId);
    }

    public static void stylePrimaryButton(Button button) {
        // Tints the existing background drawable instead of replacing it, so its shape is kept.
        button.getBackground().setTint(getMainColor());
    }
    /**
     * The button's background must be a GradientDrawable, or the cast fails. It gets a 6-pixel
     * outline and text, both in the main color.
     */
    public static void styleSecondaryButton(Button button) {
        ((GradientDrawable)button.getBackground()).setStroke(6, getMainColor());
        button.setTextColor(getMainColor());
    }
}
