/*
 * Takes an e-mail address for the domain chosen on the previous screen and sends it to
 * EmailViewModel when the keyboard's Go action fires. In registration mode it calls addUser, and
 * otherwise it calls checkUser. The response LiveData locks the input while a request is loading,
 * shows a success dialog for INVITATION_SEND that leads back to the start screen, and passes any
 * other error to showError. The data LiveData stores the returned user as logged in, resets
 * disclaimer acceptance and opens the disclaimer screen.
 */
package com.ixtadex.nvkc.usecases.login.view

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import com.ixtadex.nvkc.controllers.SharedPreferencesController
import com.ixtadex.nvkc.controllers.ThemeController
import com.ixtadex.nvkc.main.R
import com.ixtadex.nvkc.main.databinding.FragmentEmailBinding
import com.ixtadex.nvkc.usecases.login.model.ResponseModel
import com.ixtadex.nvkc.usecases.login.model.UserModel
import com.ixtadex.nvkc.usecases.login.view.superclass.LoginFragment
import com.ixtadex.nvkc.usecases.login.viewmodel.EmailViewModel

class EmailFragment : LoginFragment(), TextView.OnEditorActionListener {
    private var _binding: FragmentEmailBinding? = null
    /**
     * Non-null accessor over _binding; it throws if used before onCreateView assigns it.
     */
    private val binding get() = _binding!!

    private lateinit var emailViewModel: EmailViewModel

    val args: EmailFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        emailViewModel = ViewModelProvider(this).get(EmailViewModel::class.java)

        if (args.isRegistering) {
            (activity as AppCompatActivity).supportActionBar!!.title = "Registeren"
        }


        // The domain is set on the view model before any request can be made, and the label below
        // reads it back.
        emailViewModel.domain = args.selectedDomain

        _binding = FragmentEmailBinding.inflate(inflater, container, false)

        // This fragment handles the editor actions itself; see onEditorAction.
        binding.editTextTextEmailAddress.setOnEditorActionListener(this)
        binding.emailSubtitle.setTextColor(ThemeController.getMainColor())

        emailViewModel.response.observe(viewLifecycleOwner) { responseModel: ResponseModel ->

            when (responseModel.status) {
                ResponseModel.Status.LOADING_DATA -> {
                    binding.loadingProgressBar.isVisible = true
                    // Disabling the field stops edits and further Go actions while the request
                    // runs.
                    binding.editTextTextEmailAddress.isEnabled = false
                }
                else -> {
                    binding.loadingProgressBar.isVisible = false
                    binding.editTextTextEmailAddress.isEnabled = true
                }
            }

            if (responseModel.errorCode != null) {
                // Re-enables the input even when an error arrives together with LOADING_DATA
                // status.
                binding.loadingProgressBar.isVisible = false
                binding.editTextTextEmailAddress.isEnabled = true
                // INVITATION_SEND comes in as an error code but is shown as a successful
                // registration.
                if (responseModel.errorCode == ResponseModel.ErrorCode.INVITATION_SEND) {
                    AlertDialog.Builder(requireContext())
                        .setTitle(R.string.titleRegistreren)
                        .setMessage(R.string.loginRegisterSucces)
                        .setNeutralButton(R.string.globalOk, registerAlertClick)
                        .show()
                } else {
                    showError(responseModel.errorCode)
                }
            }
        }

        emailViewModel.data.observe(viewLifecycleOwner) { userModel: UserModel ->
            SharedPreferencesController.setLoggedin(userModel.email)
            // Set to false so that the disclaimer screen opened next has to be accepted again.
            SharedPreferencesController.setDisclaimerAccepted(false)
            Navigation.findNavController(requireView()).navigate(R.id.action_emailFragment_to_disclaimerFragment)
        }

        binding.textviewDomainChoice.text = "@" + emailViewModel.domain
        return binding.root
    }

    /**
     * Navigeert naar het startscherm wanneer op "OK" wordt gedrukt.
     */
    val registerAlertClick: (DialogInterface, Int) -> Unit =
        { dialog: DialogInterface, which: Int ->
            Navigation.findNavController(requireView()).navigate(R.id.action_emailFragment_to_startFragment)
        }

    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Only Go starts a request; any other action, for example Done, returns false and is left
        // to the default handling.
        if (actionId == EditorInfo.IME_ACTION_GO) {
            if (args.isRegistering) {
                // The field text is passed exactly as typed, without trimming.
                emailViewModel.addUser(binding.editTextTextEmailAddress.text.toString())
            } else {
                emailViewModel.checkUser(binding.editTextTextEmailAddress.text.toString())
            }
            return true
        }
        return false
    }
}
