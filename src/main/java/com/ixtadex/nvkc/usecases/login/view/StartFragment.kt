/*
 * Entry screen of the login flow, offering register, caretaker login and public access, each
 * reached through the Navigation component. The register and public buttons appear only when their
 * string resources equal "true". onStart applies button styles and, if the stored
 * only-change-location flag is set, clears it and navigates straight on.
 */
package com.ixtadex.nvkc.usecases.login.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import com.ixtadex.nvkc.controllers.SharedPreferencesController
import com.ixtadex.nvkc.controllers.ThemeController
import com.ixtadex.nvkc.main.R
import com.ixtadex.nvkc.main.databinding.FragmentStartBinding

class StartFragment : Fragment() {

    private val binding get() = _binding!!
    private var _binding: FragmentStartBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentStartBinding.inflate(inflater, container, false)

        binding.buttonRegister.setOnClickListener { registerClicked() }
        // Only the exact string "true" shows the button, and any other value hides it.
        binding.buttonRegister.visibility = if (resources.getString(R.string.registerEnabled) == "true") View.VISIBLE else View.GONE
        binding.buttonCaretaker.setOnClickListener { caretakerClicked() }
        binding.buttonPublic.setOnClickListener { publicClicked() }

        binding.buttonPublic.visibility = if (resources.getString(R.string.showPublic) == "true") View.VISIBLE else View.GONE

        return binding.root
    }

    override fun onStart() {
        super.onStart()

        setTheme()

        val onlyChangeLocation = SharedPreferencesController.getOnlyChangeLocation()
        if (onlyChangeLocation) {
            // The flag is reset before navigating, so the jump happens once and is not repeated on
            // the next onStart.
            SharedPreferencesController.setOnlyChangeLocation(false)
            Navigation.findNavController(requireView()).navigate(R.id.action_only_change_location)
        }
    }

    private fun setTheme() {
        // Register gets the primary style and the other two buttons the secondary style.
        ThemeController.stylePrimaryButton(binding.buttonRegister)
        ThemeController.styleSecondaryButton(binding.buttonCaretaker)
        ThemeController.styleSecondaryButton(binding.buttonPublic)
    }

    private fun registerClicked() {
        // Only this route passes an argument, isRegistering set to true.
        val argument = bundleOf("isRegistering" to true)
        Navigation.findNavController(requireView()).navigate(R.id.action_register, argument)
    }

    private fun caretakerClicked() {
        Navigation.findNavController(requireView()).navigate(R.id.action_login_caretaker)
    }

    private fun publicClicked() {
        // Both preference writes happen before navigation.
        SharedPreferencesController.setLoggedinPatient()
        SharedPreferencesController.setDisclaimerAccepted(false)
        Navigation.findNavController(requireView()).navigate(R.id.action_login_public)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
