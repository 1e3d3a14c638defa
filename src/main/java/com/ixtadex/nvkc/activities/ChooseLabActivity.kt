/*
 * Shows a searchable list of labs and, when one is tapped, stores it in ChosenLabController and
 * opens LoginActivity. Lab data is loaded on the IO dispatcher, from LabDBHelper when a lab
 * version is stored in shared preferences and otherwise from a bundled raw resource, which is then
 * also passed to LabServices.updateAll. showLabs pulls the entry with id "demo" out of the list
 * before the rest reach the adapter. A shake can later add that demo entry back, but only once.
 * The shake listener is active only between onResume and onPause, and onDestroy cancels the
 * loading job.
 */
package com.ixtadex.nvkc.activities

import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Bundle
import android.view.View
import android.widget.SearchView
import androidx.appcompat.app.AppCompatActivity
import com.ixtadex.nvkc.adapters.LabAdapter
import com.ixtadex.nvkc.controllers.ChosenLabController
import com.ixtadex.nvkc.controllers.SharedPreferencesController
import com.ixtadex.nvkc.main.databinding.ChooseLabBinding
import com.ixtadex.nvkc.managers.LabDBHelper
import com.ixtadex.nvkc.managers.ShakeEventListener
import com.ixtadex.nvkc.objects.Lab
import com.ixtadex.nvkc.services.LabServices
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class ChooseLabActivity : AppCompatActivity(), CoroutineScope {
    private lateinit var binding: ChooseLabBinding
    /**
     * Each coroutine launched here runs on the IO dispatcher and is tied to job, so job must be
     * assigned before the first launch and before any access of this property.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + job
    private lateinit var job: Job
    private lateinit var demo: Lab

    private lateinit var sensorManager: SensorManager
    private var sensorListener = ShakeEventListener()
    private var demoAdded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ChooseLabBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val adapter = LabAdapter(this)
        binding.labListView.adapter = adapter

        // The chosen lab is kept in a shared controller rather than put in the intent.
        binding.labListView.setOnItemClickListener { parent, _, position, _ ->
            val selectedLab = parent.getItemAtPosition(position) as Lab
            ChosenLabController.setLab(selectedLab)
            val i = Intent(this, LoginActivity::class.java)
            startActivity(i)

        }

        binding.labSearchView.setOnQueryTextListener(queryListener)

        sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // Shaking the device reveals the hidden demo lab once
        sensorListener.setOnShakeListener(object : ShakeEventListener.OnShakeListener {
            override fun onShake() {
                // demo is only set once showLabs has found a "demo" entry, so a shake before
                // loading finishes, or with no such entry, does nothing.
                if (demoAdded || !::demo.isInitialized)
                    return

                demoAdded = true
                val labAdapter = binding.labListView.adapter as LabAdapter
                labAdapter.addDemoLab(demo)
                // Reapplies the current query so the added entry obeys the active search.
                labAdapter.filter.filter(binding.labSearchView.query)
            }
        })

        // Load requested data
        job = Job()
        launch {
            // The launch already runs on IO, so getLabs stays off the main thread here.
            val data = withContext(coroutineContext)
            {
                getLabs()
            }
            // A null version means getLabs read the raw resource, so that data is handed to
            // updateAll.
            if (SharedPreferencesController.getLabVersie() == null) {
                LabServices.updateAll(data)
            }
            // showLabs changes views, so it must run on the main thread.
            withContext(Dispatchers.Main) {
                showLabs(data)
            }
        }


    }


    private fun showLabs(labs: MutableList<Lab>) {
        for (lab in labs) {
            if (lab.id == "demo") {
                demo = lab
                // The break right after the removal keeps the loop from advancing over a list it
                // has just modified, which would throw ConcurrentModificationException.
                labs.remove(lab)
                break
            }
        }

        val labAdapter = binding.labListView.adapter as LabAdapter
        labAdapter.addLabs(labs)
        // Filtering with the current query applies any text typed while loading was still running.
        labAdapter.filter.filter(binding.labSearchView.query)

        binding.chooseLabProgressBar.visibility = View.GONE
    }

    private fun getLabs(): MutableList<Lab> {
        return when (SharedPreferencesController.getLabVersie() != null) {

            true -> {
                LabDBHelper.getAll() as MutableList<Lab>
            }

            false -> {
                val input =
                    resources.openRawResource(com.ixtadex.nvkc.main.R.raw.labs)
                LabServices.getLabsFromRaw(input)
            }
        }
    }

    private val queryListener: SearchView.OnQueryTextListener =
        object : SearchView.OnQueryTextListener {
            // Returning false leaves submit handling to the SearchView; filtering happens as the
            // text changes.
            override fun onQueryTextSubmit(s: String): Boolean {
                return false
            }

            override fun onQueryTextChange(text: String): Boolean {
                val labAdapter = binding.labListView.adapter as LabAdapter
                labAdapter.filter.filter(text)
                return false
            }
        }

    override fun onResume() {
        super.onResume()
        // The listener receives accelerometer events only while the activity is in the foreground.
        sensorManager.registerListener(
            sensorListener,
            sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
            SensorManager.SENSOR_DELAY_UI
        )
    }

    override fun onPause() {
        sensorManager.unregisterListener(sensorListener)
        super.onPause()
    }

    override fun onDestroy() {
        job.cancel()
        super.onDestroy()
    }
}
