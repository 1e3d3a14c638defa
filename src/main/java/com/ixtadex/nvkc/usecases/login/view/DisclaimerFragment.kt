/*
 * Shows disclaimer HTML from DisclaimerViewModel in a WebView and lets the user accept it, which
 * stores the acceptance and moves on to the group screen. One observer watches the response state:
 * it swaps the progress bar and the WebView, locks the agree button while data loads, and passes
 * any error code to the inherited showError. A second observer renders each disclaimer that is
 * posted.
 */
package com.ixtadex.nvkc.usecases.login.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.ixtadex.nvkc.controllers.SharedPreferencesController
import com.ixtadex.nvkc.controllers.ThemeController
import com.ixtadex.nvkc.main.databinding.FragmentDisclaimerBinding
import com.ixtadex.nvkc.usecases.login.model.ResponseModel
import com.ixtadex.nvkc.usecases.login.view.superclass.LoginFragment
import com.ixtadex.nvkc.usecases.login.viewmodel.DisclaimerViewModel

class DisclaimerFragment : LoginFragment() {
    private var _binding: FragmentDisclaimerBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!

    private lateinit var viewModel: DisclaimerViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Scoped to this fragment, so the view model and its loaded data outlive a recreated view.
        viewModel = ViewModelProvider(this)[DisclaimerViewModel::class.java]
        _binding = FragmentDisclaimerBinding.inflate(inflater, container, false)
        ThemeController.styleSecondaryButton(binding.agreeButton)
        binding.agreeButton.setOnClickListener { acceptDisclaimer() }
        setHasOptionsMenu(true)

        // Observing with viewLifecycleOwner stops updates once the view is destroyed.
        viewModel.responseModel.observe(viewLifecycleOwner) { responseModel ->
            when (responseModel.status) {
                ResponseModel.Status.LOADING_DATA -> {
                    binding.disclaimerLoadingProgressBar.visibility = View.VISIBLE
                    binding.disclaimerWebView.visibility = View.GONE
                    binding.agreeButton.isEnabled = false
                }
                else -> {
                    // Every status other than LOADING_DATA, errors included, shows the WebView and
                    // re-enables the button, so the user can still agree after a failed load.
                    binding.disclaimerLoadingProgressBar.visibility = View.INVISIBLE
                    binding.disclaimerWebView.visibility = View.VISIBLE
                    binding.agreeButton.isEnabled = true
                }
            }
            responseModel.errorCode?.let { showError(it) }
        }
        // Renders the disclaimer string as HTML with no base URL.
        viewModel.data.observe(viewLifecycleOwner) { disclaimerModel ->
            binding.disclaimerWebView.loadDataWithBaseURL(
                null,
                disclaimerModel.disclaimer,
                "text/html",
                "utf-8",
                null
            )
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.agreeButton.setOnClickListener { acceptDisclaimer() }
    }

    private fun acceptDisclaimer() {
        // The flag is written before navigation starts.
        SharedPreferencesController.setDisclaimerAccepted(true)
        findNavController().navigate(DisclaimerFragmentDirections.actionDisclaimerFragmentToGroupFragment())
    }
}
