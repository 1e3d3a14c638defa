/*
 * Switches the launcher icon by turning package-manager components on and off, and keeps the
 * chosen icon name in SharedPreferencesController. changeIcon saves the new name before it enables
 * that icon's component. removeAppIcons then reads the saved name to choose which component to
 * keep, so calling it after changeIcon leaves only the new icon enabled. showIconChangedDialog
 * only previews the icon and does not change any component.
 */
package com.ixtadex.nvkc.controllers

import android.app.AlertDialog
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.util.Log
import android.view.LayoutInflater
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.ixtadex.nvkc.main.R
import com.ixtadex.nvkc.managers.LabgidsApplication
import com.ixtadex.nvkc.services.LabServices

/**
 * Switches the launcher icon by enabling components under PACKAGE_NAME. Each component is named
 * after an icon, for example "com.ixtadex.nvkc.tergooi.<icon>".
 */
object AppIconController {
    /**
     * Holds each icon name that changeIcon has replaced, with no duplicates, for as long as the
     * process lives.
     */
    private val toDisable = ArrayList<String>()
    private const val PACKAGE_NAME = "com.ixtadex.nvkc.tergooi"

    /**
     * Returns true only when it stored and enabled a different icon, and false when nothing
     * changed.
     */
    fun changeIcon(newIcon: String): Boolean {
        // This is skipped when the name equals the stored one, or when "default" is asked for
        // while the icon is already default. For example, stored "abc" with new "default" and
        // isIconDefault false goes ahead.
        if (SharedPreferencesController.getCurrentIconName() != newIcon && !(SharedPreferencesController.isIconDefault() && newIcon == "default")) {
            // A null stored name counts as "default".
            val iconToDisable = SharedPreferencesController.getCurrentIconName() ?: "default"
            SharedPreferencesController.setCurrentIconName(newIcon)
            val packageManager = LabgidsApplication.getContext().packageManager
            val componentToShow = "$PACKAGE_NAME.$newIcon"
            if (!toDisable.contains(iconToDisable)) {
                toDisable.add(iconToDisable)
            }
            // The component name is PACKAGE_NAME, a dot, then the icon name, so "abc" becomes
            // "<PACKAGE_NAME>.abc". DONT_KILL_APP keeps the running process alive while the
            // setting changes.
            packageManager.setComponentEnabledSetting(ComponentName(PACKAGE_NAME, componentToShow), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP)
            return true
        }
        return false
    }

    /**
     * The listener is called when the dialog closes by any means, including the OK button.
     */
    fun showIconChangedDialog(newIcon: String, context: Context, listener: DialogInterface.OnDismissListener?) {
        val builder = AlertDialog.Builder(context)
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.dialog_app_icon_change, null)
        val image = view.findViewById<ImageView>(R.id.dialogChangeLabImageview)
        var icon = R.drawable.ic_launcher
        if (newIcon != "default") {
            val resources = context.resources
            // getIdentifier returns 0 when no drawable named "ic_launcher_<newIcon>" exists.
            icon = resources.getIdentifier("ic_launcher_$newIcon", "drawable", context.packageName)
        }
        Glide.with(context).load(icon).centerCrop().placeholder(R.drawable.ic_launcher).into(image)
        builder.setView(view)
        // A null click listener still dismisses the dialog, so OK ends up calling the dismiss
        // listener.
        builder.setNeutralButton(R.string.globalOk, null)
        builder.setOnDismissListener(listener)
        builder.show()
    }

    fun removeAppIcons() {
        // If the bundled lab list cannot be read, it returns without disabling anything.
        val labs = LabServices.getLabsFromRaw(LabgidsApplication.getContext().resources.openRawResource(R.raw.labs))
                ?: return

        val packageManager = LabgidsApplication.getContext().packageManager
        for (lab in labs) {
            val id = lab.id
            Log.d("removeAppIcons", id)
            // Skips the lab whose id equals the stored icon name, so that component stays enabled.
            if (id == SharedPreferencesController.getCurrentIconName()) {
                continue
            }
            val componentToHide = "$PACKAGE_NAME.$id"
            // Every other lab's component is disabled, including ones that were already off.
            packageManager.setComponentEnabledSetting(ComponentName(PACKAGE_NAME, componentToHide), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP)
        }
    }
}
