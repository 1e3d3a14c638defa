/*
 * Saves or clears the chosen lab's id, colours and app name in SharedPreferencesController;
 * resetting also asks AppIconController to go back to the "default" icon.
 */
package com.ixtadex.nvkc.controllers

import com.ixtadex.nvkc.objects.Lab

object ChosenLabController {
    /**
     * Lets Java callers use this as a static method.
     */
    @JvmStatic
    fun resetLab() {
        SharedPreferencesController.setChosenLab(null)
        SharedPreferencesController.setMainColor(null)
        SharedPreferencesController.setWarningColor(null)
        SharedPreferencesController.setChosenName(null)
        AppIconController.changeIcon("default")
    }

    fun setLab(lab: Lab) {
        SharedPreferencesController.setChosenLab(lab.id)
        SharedPreferencesController.setMainColor(lab.mainColor)
        SharedPreferencesController.setWarningColor(lab.warningColor)
        SharedPreferencesController.setChosenName(lab.appName)
    }
}
