/*
 * Shows the domains loaded by DomainViewModel so the user can pick one, and then opens the e-mail
 * screen for it. The responseModel LiveData switches between the progress bar and the list and
 * reports errors through the inherited showError. The data LiveData builds a new DomainAdapter
 * whose click callback calls domainClicked. A shake listener is set up in onViewCreated,
 * registered in onResume and unregistered in onPause, and it adds one fixed extra domain to the
 * current adapter.
 */
package com.ixtadex.nvkc.usecases.login.view

import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixtadex.nvkc.adapters.DomainAdapter
import com.ixtadex.nvkc.controllers.ThemeController
import com.ixtadex.nvkc.main.R
import com.ixtadex.nvkc.main.databinding.FragmentDomainBinding
import com.ixtadex.nvkc.managers.ShakeEventListener
import com.ixtadex.nvkc.usecases.login.model.DomainModel
import com.ixtadex.nvkc.usecases.login.model.ResponseModel
import com.ixtadex.nvkc.usecases.login.view.superclass.LoginFragment
import com.ixtadex.nvkc.usecases.login.viewmodel.DomainViewModel

class DomainFragment : LoginFragment() {

    private var _binding: FragmentDomainBinding? = null
    /**
     * Non-null accessor over _binding; it throws if used before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!

    private lateinit var recyclerView: RecyclerView
    private lateinit var domainLoadingProgressBar: ProgressBar
    private lateinit var viewModel: DomainViewModel

    /**
     * Nullable because getSystemService can return null, in which case the safe calls in onResume
     * and onPause do nothing.
     */
    private var mSensorManager: SensorManager? = null
    private val mSensorListener = ShakeEventListener()
    /**
     * Limits the shake-added domain to one per fragment instance; nothing resets it, so it stays
     * true across pause and resume.
     */
    private var ixtadexAdded = false

    /**
     * Generated navigation arguments; isRegistering sets the title here and is passed on to the
     * e-mail screen.
     */
    val args: DomainFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // ViewModelProvider(this) scopes the view model to this fragment rather than the activity.
        viewModel = ViewModelProvider(this).get(DomainViewModel::class.java)

        _binding = FragmentDomainBinding.inflate(inflater, container, false)

        if (args.isRegistering) {
            (activity as AppCompatActivity).supportActionBar!!.title = "Registeren"
        }

        binding.domainSubtitle.setTextColor(ThemeController.getMainColor())



        recyclerView = binding.domainListView
        domainLoadingProgressBar = binding.domainLoadingProgressBar

        recyclerView.layoutManager = LinearLayoutManager(requireContext())

        // Observed with viewLifecycleOwner so updates stop once the fragment's view is destroyed.
        viewModel.responseModel.observe(viewLifecycleOwner) { responseModel: ResponseModel ->

            when (responseModel.status) {
                ResponseModel.Status.LOADING_DATA -> {
                    domainLoadingProgressBar.isVisible = true
                    recyclerView.isVisible = false
                }
                else -> {
                    // isInvisible hides the bar but keeps its layout space.
                    domainLoadingProgressBar.isInvisible = true
                    recyclerView.isVisible = true
                }
            }

            // Checked apart from the status, so an error is shown whatever the status is.
            if (responseModel.errorCode != null) {
                showError(responseModel.errorCode)
            }
        }

        viewModel.data.observe(viewLifecycleOwner) { domainsModel: DomainModel ->
            if (domainsModel.domains.isEmpty()) {
                showError(ResponseModel.ErrorCode.GENERIC_ERROR)
            } else {


                val domainsList = domainsModel.domains.toMutableList()
                val listener =
                    DomainClickListener { item: String -> domainClicked(item) }

                // A new adapter replaces the old one on every emission, so a domain added by a
                // shake before that is not carried over.
                recyclerView.adapter =
                    DomainAdapter(domainsList, requireContext(), listener)
                recyclerView.adapter?.notifyDataSetChanged()
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Fetched here, before onResume runs, so that onResume can register the listener.
        mSensorManager =
            ContextCompat.getSystemService(requireContext(), SensorManager::class.java)

        mSensorListener.setOnShakeListener {
            if (!ixtadexAdded) {
                ixtadexAdded = true
                // The cast to a nullable type yields null while no domains have arrived, and then
                // nothing is added.
                val adapter = recyclerView.adapter as DomainAdapter?
                adapter?.add("vendor.example")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Registered on every resume at the UI delay rate; the !! in the arguments is only
        // evaluated when the safe call found a manager.
        mSensorManager?.registerListener(
            mSensorListener,
            mSensorManager!!.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
            SensorManager.SENSOR_DELAY_UI
        )
    }

    override fun onPause() {
        // Unregistered before super.onPause so no shake callbacks arrive while paused.
        mSensorManager?.unregisterListener(
            mSensorListener
        )
        super.onPause()
    }

    /**
     * @param domain String
     * Navigates to the e-mail screen for the selected domain.
     */
    private fun domainClicked(domain: String) {
        // The keys must match the argument names that EmailFragment reads through navArgs, which
        // are isRegistering and selectedDomain.
        val bundle = bundleOf("isRegistering" to args.isRegistering, "selectedDomain" to domain)
        Navigation.findNavController(requireView()).navigate(R.id.action_domainFragment_to_emailFragment, bundle)
    }
}
