/*
 * Runs the launch screen, which checks the stored login, validates the user, refreshes cached data
 * for the stored location and then opens NavigationActivity. onCreate starts checkStatus, and a
 * logged-in result starts checkGebruiker. If the user is valid and the disclaimer is accepted,
 * seven update tasks start. Six of them set their own done flag in onPostExecute and call
 * showHomeScreenWhenAllTasksAreDone, which fetches areas once all six are set and opens the home
 * screen after the area callback. Each update downloads data only when the server version differs
 * from the stored one or none is stored. The logged-out and invalid-user paths go to the login or
 * lab-choice screen and close this activity.
 */
package com.ixtadex.nvkc.activities

import android.content.Intent
import android.graphics.Point
import android.os.AsyncTask
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import com.ixtadex.nvkc.controllers.AppIconController
import com.ixtadex.nvkc.controllers.AreaController
import com.ixtadex.nvkc.controllers.ChosenLabController
import com.ixtadex.nvkc.controllers.SharedPreferencesController
import com.ixtadex.nvkc.controllers.UserController
import com.ixtadex.nvkc.data.ApiClient
import com.ixtadex.nvkc.main.BuildConfig
import com.ixtadex.nvkc.main.R
import com.ixtadex.nvkc.managers.LabgidsApplication
import com.ixtadex.nvkc.services.ChangeAppIconService
import com.ixtadex.nvkc.services.ContactServices
import com.ixtadex.nvkc.services.InformationServices
import com.ixtadex.nvkc.services.MalfunctionServices
import com.ixtadex.nvkc.services.NewsServices
import com.ixtadex.nvkc.services.ProvisionServices
import com.ixtadex.nvkc.services.TelephoneServices
import com.ixtadex.nvkc.services.UserServices
import com.ixtadex.nvkc.services.VialServices
import com.ixtadex.nvkc.usecases.login.model.AreaResponseModel

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The suppression covers the deprecated AsyncTask and Display APIs used throughout the class.
 */
@Suppress("DEPRECATION")
class SplashActivity : AppCompatActivity() {
    /**
     * Set by both the success and the failure callback of updateAreas, so a failed area request
     * never blocks the home screen.
     */
    var areasUpdateDone = false
    /**
     * Each of these six flags starts false and is set only in the onPostExecute of its matching
     * task, and none is ever reset. showHomeScreenWhenAllTasksAreDone needs all six to be true.
     */
    var contactenUpdateDone = false
    var referentiesUpdateDone = false
    var vialUpdateDone = false
    var informatieUpdateDone = false
    var meldingenUpdateDone = false
    var storingenUpdateDone = false
    /**
     * Each status text is made visible in its task's onPreExecute and hidden again in that task's
     * onPostExecute.
     */
    lateinit var splashStatusGebruikerText: TextView
    lateinit var splashStatusStatusText: TextView
    lateinit var splashStatusUpdateReferentiesText: TextView
    lateinit var splashStatusUpdateContactenText: TextView
    lateinit var splashStatusUpdateInformatieText: TextView
    lateinit var splashStatusUpdateMeldingenText: TextView
    lateinit var splashStatusUpdateStoringenText: TextView
    lateinit var splashProgressBar: ProgressBar
    lateinit var locatiePicker: LinearLayout
    lateinit var locatielistView: ListView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.splash)

        // An intent carrying EXIT=true finishes the activity straight away, so no service starts
        // and no check runs.
        val exitApp = intent.getBooleanExtra("EXIT", false)
        if (exitApp) {
            finish()
            return
        }

        // ChangeAppIconService is started on every normal launch, before any login check.
        startService(Intent(this, ChangeAppIconService::class.java))

        val display = windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        val splashProgressView = findViewById<LinearLayout>(R.id.splashProgressView)

        splashProgressBar = findViewById(R.id.splashProgressBar)
        locatiePicker = findViewById(R.id.locatiePicker)
        locatielistView = findViewById(R.id.locatielistView)
        splashStatusStatusText = findViewById(R.id.splashStatusStatusText)
        splashStatusGebruikerText = findViewById(R.id.splashStatusGebruikerText)
        splashStatusUpdateReferentiesText =
            findViewById(R.id.splashStatusUpdateReferentiesText)
        splashStatusUpdateContactenText = findViewById(R.id.splashStatusUpdateContactenText)
        splashStatusUpdateInformatieText = findViewById(R.id.splashStatusUpdateInformatieText)
        splashStatusUpdateMeldingenText = findViewById(R.id.splashStatusUpdateMeldingenText)
        splashStatusUpdateStoringenText = findViewById(R.id.splashStatusUpdateStoringenText)

        val params = splashProgressView.layoutParams
        // The progress view is sized to half the screen height plus half the progress bar height.
        // The bar is not laid out yet, so it is measured here.
        splashProgressBar.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        // For example, a screen height of 1920 px and a measured bar height of 96 px give 960 + 48
        // = 1008 px.
        params.height = size.y / 2 + splashProgressBar.measuredHeight / 2
        // A lab that was chosen while nobody is logged in is cleared and the icon reset to
        // "default". Because this runs before checkStatus, that task then sees a logged-out state
        // and routes to the lab choice or the login screen.
        if (SharedPreferencesController.hasChosenLab() && !SharedPreferencesController.isLoggedin()) {

            SharedPreferencesController.setChosenLab(null)
            AppIconController.showIconChangedDialog("default", this, null)

        }

        // onCreate already runs on the UI thread, which AsyncTask requires for starting a task.
        // The thread-pool executor lets this task run without waiting on the serial executor that
        // the update tasks use.
        runOnUiThread { checkStatus().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR) }
    }

    /**
     * Reads the login flag off the main thread, then decides in onPostExecute, on the UI thread,
     * whether to validate the user or leave this screen.
     */
    private inner class checkStatus : AsyncTask<Void?, Void?, Boolean>() {
        override fun doInBackground(vararg params: Void?): Boolean {
            return SharedPreferencesController.isLoggedin()
        }

        override fun onPreExecute() {
            splashStatusStatusText.visibility = View.VISIBLE
            splashProgressBar.visibility = View.VISIBLE
        }

        override fun onPostExecute(loggedIn: Boolean) {
            // Without a login the user check and updates are skipped and the login screen opens,
            // or first the lab choice in builds that can choose a lab.
            if (!loggedIn) {
                if (BuildConfig.CAN_CHOOSE_LAB) showChooseLabScreen() else showLoginScreen()
            } else {
                // Uses the thread pool like checkStatus, so the user check does not queue behind
                // other serial tasks.
                checkGebruiker().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
                splashStatusStatusText.visibility = View.GONE
            }
        }
    }

    /**
     * Refreshes the provision (reference) data for the stored location and records when that
     * refresh was attempted.
     */
    private inner class updateReferentie : AsyncTask<Void?, Void?, Void?>() {

        override fun onPreExecute() {
            splashStatusUpdateReferentiesText.visibility = View.VISIBLE
        }

        override fun doInBackground(vararg params: Void?): Void? {
            if (!LabgidsApplication.isNetworkAvailable()) {
                return null
            }
            val version =
                ProvisionServices.getVersion(SharedPreferencesController.getLocatie())
            // A null server version ends the task without downloading and without touching the
            // last-update date.
            if (version == null) {
                return null
            } else {
                // A stored version equal to the server's skips the download, while a missing or
                // different stored version fetches everything for the location.
                if (SharedPreferencesController.getReferentiesVersie() == null ||
                    SharedPreferencesController.getReferentiesVersie() != version
                ) {
                    ProvisionServices.updateAll(SharedPreferencesController.getLocatie())
                }
                // The date is written whenever a server version was obtained, even when no
                // download was needed. It uses a day-month-year layout with 24-hour time, and the
                // fixed locale keeps the format the same on every device.
                SharedPreferencesController.setLastUpdateDate(
                    SimpleDateFormat(
                        "dd-MM-yyyy HH:mm:ss",
                        Locale.GERMAN
                    ).format(Date())
                )
            }
            return null
        }

        override fun onPostExecute(result: Void?) {
            // onPostExecute runs even when doInBackground returned early for lack of network, so
            // an offline start still counts this task as done.
            referentiesUpdateDone = true
            splashStatusUpdateReferentiesText.visibility = View.GONE
            showHomeScreenWhenAllTasksAreDone()
        }
    }

    /**
     * Has no onPreExecute and no status text, but its flag still gates the home screen.
     */
    private inner class updateVials : AsyncTask<Void?, Void?, Void?>() {


        override fun doInBackground(vararg params: Void?): Void? {
            if (!LabgidsApplication.isNetworkAvailable()) {
                return null
            }
            // Same version rule as updateReferentie: a download happens only on a missing or
            // differing stored vials version.
            val version = VialServices.getVersion(SharedPreferencesController.getLocatie())
            if (version == null) {
                return null
            } else {
                if (SharedPreferencesController.getVialsVersie() == null ||
                    SharedPreferencesController.getVialsVersie() != version
                ) {
                    VialServices.updateAll(SharedPreferencesController.getLocatie())
                }
            }
            return null
        }

        override fun onPostExecute(result: Void?) {

            vialUpdateDone = true
            showHomeScreenWhenAllTasksAreDone()
        }

    }

    /**
     * Refreshes contact data with the same version rule and shows its own status text while it
     * runs.
     */
    private inner class updateContacten : AsyncTask<Void?, Void?, Void?>() {


        override fun onPreExecute() {
            splashStatusUpdateContactenText.visibility = View.VISIBLE
        }

        override fun doInBackground(vararg params: Void?): Void? {
            if (!LabgidsApplication.isNetworkAvailable()) {
                return null
            }
            val version = ContactServices.getVersion(SharedPreferencesController.getLocatie())
            if (version == null) {
                return null
            } else {
                if (SharedPreferencesController.getContactenVersie() == null ||
                    SharedPreferencesController.getContactenVersie() != version
                ) {
                    ContactServices.updateAll(SharedPreferencesController.getLocatie())
                }
            }
            return null
        }

        override fun onPostExecute(result: Void?) {
            contactenUpdateDone = true
            splashStatusUpdateContactenText.visibility = View.GONE
            showHomeScreenWhenAllTasksAreDone()
        }
    }

    /**
     * Uses the provision version only as a check that the server answers, then refreshes telephone
     * data every time without comparing stored versions. It has no onPostExecute and no done flag,
     * so the home screen does not wait for it.
     */
    private inner class updateTelephone : AsyncTask<Void?, Void?, Void?>() {

        override fun doInBackground(vararg params: Void?): Void? {
            if (!LabgidsApplication.isNetworkAvailable()) {
                return null
            }
            val version = ProvisionServices.getVersion(SharedPreferencesController.getLocatie())
            if (version == null) {
                return null
            } else {
                TelephoneServices.updateAll(SharedPreferencesController.getLocatie())
            }
            return null
        }

    }

    /**
     * Refreshes information data, and the download also receives the logged-in user value.
     */
    private inner class updateInformatie : AsyncTask<Void?, Void?, Void?>() {
        override fun onPreExecute() {
            splashStatusUpdateInformatieText.visibility = View.VISIBLE
        }

        override fun doInBackground(vararg params: Void?): Void? {
            if (!LabgidsApplication.isNetworkAvailable()) {
                return null
            }
            val locatie = SharedPreferencesController.getLocatie()
            // The elvis return ends the task when the server reports no version, which matches the
            // explicit null checks in the other tasks.
            val version = InformationServices.getVersion(locatie) ?: return null
            if (SharedPreferencesController.getInformatieVersie() == null ||
                SharedPreferencesController.getInformatieVersie() != version
            ) {
                InformationServices.updateAll(
                    locatie,
                    SharedPreferencesController.getLoggedin()
                )
            }
            return null
        }

        override fun onPostExecute(result: Void?) {
            informatieUpdateDone = true
            splashStatusUpdateInformatieText.visibility = View.GONE
            showHomeScreenWhenAllTasksAreDone()
        }
    }

    /**
     * Refreshes news (meldingen) for the location, with the logged-in user passed to the download.
     */
    private inner class updateMeldingen : AsyncTask<Void?, Void?, Void?>() {


        override fun onPreExecute() {
            splashStatusUpdateMeldingenText.visibility = View.VISIBLE
        }

        override fun doInBackground(vararg params: Void?): Void? {
            if (!LabgidsApplication.isNetworkAvailable()) {
                return null
            }
            val locatie = SharedPreferencesController.getLocatie()
            val version = NewsServices.getVersion(locatie)
            if (version != null) {
                if (SharedPreferencesController.getMeldingenVersie() == null ||
                    SharedPreferencesController.getMeldingenVersie() != version
                ) {
                    NewsServices.updateAll(locatie, SharedPreferencesController.getLoggedin())
                }
            }
            return null
        }

        override fun onPostExecute(result: Void?) {
            meldingenUpdateDone = true
            splashStatusUpdateMeldingenText.visibility = View.GONE
            showHomeScreenWhenAllTasksAreDone()
        }
    }

    /**
     * Refreshes malfunction data, but only for non-patient users.
     */
    private inner class updateStoringen : AsyncTask<Void?, Void?, Void?>() {


        override fun onPreExecute() {
            splashStatusUpdateStoringenText.visibility = View.VISIBLE
        }

        override fun doInBackground(vararg params: Void?): Void? {
            if (!LabgidsApplication.isNetworkAvailable()) {
                return null
            }
            val locatie = SharedPreferencesController.getLocatie()
            // Patients skip the request entirely, yet onPostExecute still sets the flag, so the
            // home screen is not held up.
            if (!SharedPreferencesController.isPatient()) {
                val version = MalfunctionServices.getVersion(locatie)
                if (version != null) {
                    if (SharedPreferencesController.getStoringenVersie() == null ||
                        SharedPreferencesController.getStoringenVersie() != version
                    ) {
                        MalfunctionServices.updateAll(locatie)
                    }
                }
            }
            return null
        }

        override fun onPostExecute(result: Void?) {
            storingenUpdateDone = true
            splashStatusUpdateStoringenText.visibility = View.GONE
            showHomeScreenWhenAllTasksAreDone()
        }
    }

    /**
     * Called from each of the six tracked onPostExecute methods and from both area callbacks.
     * Because execute() runs the update tasks one after another on AsyncTask's serial executor,
     * only the last of the six to finish gets past the first check.
     */
    fun showHomeScreenWhenAllTasksAreDone() {
        if (contactenUpdateDone && referentiesUpdateDone && vialUpdateDone &&
            informatieUpdateDone && meldingenUpdateDone && storingenUpdateDone
        ) {
            // Areas are fetched last; their callback calls this method again
            if (!areasUpdateDone) {
                // The first pass with all six flags set starts the area request. Its callback
                // calls this method again with areasUpdateDone true, which takes the else branch.
                updateAreas()
            } else {
                splashProgressBar.visibility = View.GONE
                startActivity(Intent(this, NavigationActivity::class.java))
                // Finishing removes the splash screen from the back stack.
                finish()
            }

        }
    }

    /**
     * Decides whether the stored user may continue, then either starts the data refresh or logs
     * the user off.
     */
    private inner class checkGebruiker : AsyncTask<Void?, Void?, Boolean>() {
        override fun onPreExecute() {
            splashStatusGebruikerText.visibility = View.VISIBLE
        }

        override fun doInBackground(vararg params: Void?): Boolean {
            return when {
                // Patients are accepted without a server check.
                SharedPreferencesController.isPatient() -> {
                    true
                }
                // Without a network connection the user is also accepted, and the update tasks
                // that follow each return early.
                !LabgidsApplication.isNetworkAvailable() -> {
                    true
                }
                else -> {
                    val gebruiker = UserServices.checkUser(SharedPreferencesController.getLoggedin())
                    // A null result from checkUser or an inactive user both yield false.
                    gebruiker?.Active() == true
                }
            }
        }

        override fun onPostExecute(validGebruiker: Boolean) {
            // A valid user who has not accepted the disclaimer is also logged off and sent to
            // login.
            if (validGebruiker && SharedPreferencesController.getDisclaimerAccepted()) {
                updateInformatie().execute()
                updateReferentie().execute()
                updateVials().execute()
                updateContacten().execute()
                updateMeldingen().execute()
                updateStoringen().execute()
                // Started last, and its completion is not tracked by any flag.
                updateTelephone().execute()
            } else {
                // showLoginScreen also clears the stored login value after Logoff.
                UserController.Logoff()
                showLoginScreen()
            }
            splashStatusGebruikerText.visibility = View.GONE
        }
    }

    /**
     * The coroutine only enqueues the call, and Retrofit delivers the result later through the
     * callback. getLoggedin() must be non-null here, or the !! throws.
     */
    private fun updateAreas() {
        lifecycleScope.launch(Dispatchers.IO) {
            ApiClient.controller
                .getAreas(SharedPreferencesController.getLoggedin()!!)
                .enqueue(object : Callback<AreaResponseModel> {
                    override fun onResponse(
                        call: Call<AreaResponseModel>,
                        response: Response<AreaResponseModel>
                    ) {
                        val body = response.body()
                        // Every HTTP response, including an error status with a null body, is
                        // handled here and marks areas as done.
                        AreaController.putAll(body?.areas)
                        areasUpdateDone = true
                        showHomeScreenWhenAllTasksAreDone()
                    }

                    // A transport failure also marks areas as done, so the home screen opens
                    // without fresh area data.
                    override fun onFailure(call: Call<AreaResponseModel>, t: Throwable) {
                        areasUpdateDone = true
                        showHomeScreenWhenAllTasksAreDone()
                    }
                })
        }
    }

    private fun showChooseLabScreen() {

        // The stored lab is reset before ChooseLabActivity opens, and finish() keeps the splash
        // screen off the back stack.
        ChosenLabController.resetLab()
        startActivity(Intent(this, ChooseLabActivity::class.java))
        finish()

    }

    private fun showLoginScreen() {
        // The stored login value is cleared before the login screen opens, so a later launch
        // starts from a logged-out state.
        SharedPreferencesController.setLoggedin(null)
        startActivity(Intent(this, LoginActivity::class.java))
        finish()
    }
}
