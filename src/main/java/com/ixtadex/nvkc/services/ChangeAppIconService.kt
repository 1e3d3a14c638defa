/*
 * Started service whose main job is to react when the app's task is swiped away: it then calls
 * AppIconController.removeAppIcons() and stops itself.
 */
package com.ixtadex.nvkc.services

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.util.Log
import com.ixtadex.nvkc.controllers.AppIconController

class ChangeAppIconService : Service() {

    override fun onTaskRemoved(rootIntent: Intent?) {
        Log.d("ChangeAppIconService", "onTaskRemoved")
        AppIconController.removeAppIcons()
        stopSelf()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.d("ChangeAppIconService", "Service Started")
        // START_NOT_STICKY means the system does not recreate the service after killing its
        // process unless it is started again.
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }
}
