/*
 * Lets the user pick a group after login. It asks GroupViewModel to fetch groups for the stored
 * login, then watches two LiveData streams: one for loading and error status, and one for the
 * group list. An empty list reports a generic error, a single group is chosen automatically, and
 * two or more are shown in a RecyclerView. Choosing a group saves it through
 * SharedPreferencesController and launches SplashActivity. The binding is valid only between
 * onCreateView and onDestroyView.
 */
package com.ixtadex.nvkc.usecases.login.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixtadex.nvkc.activities.SplashActivity
import com.ixtadex.nvkc.adapters.GroupAdapter
import com.ixtadex.nvkc.controllers.SharedPreferencesController
import com.ixtadex.nvkc.controllers.ThemeController
import com.ixtadex.nvkc.main.databinding.FragmentGroupBinding
import com.ixtadex.nvkc.objects.Group
import com.ixtadex.nvkc.usecases.login.model.ResponseModel
import com.ixtadex.nvkc.usecases.login.view.superclass.LoginFragment
import com.ixtadex.nvkc.usecases.login.viewmodel.GroupViewModel

class GroupFragment : LoginFragment() {

    private lateinit var viewModel: GroupViewModel
    lateinit var adapter: GroupAdapter
    private lateinit var recyclerView: RecyclerView
    private lateinit var groupLoadingProgressBar: ProgressBar

    /**
     * Throws if read after onDestroyView has set _binding to null, so only use it while the view
     * exists.
     */
    private val binding get() = _binding!!
    private var _binding: FragmentGroupBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing this fragment as owner scopes the ViewModel to the fragment, so it outlives
        // configuration changes of the view.
        viewModel = ViewModelProvider(this)[GroupViewModel::class.java]
        _binding = FragmentGroupBinding.inflate(inflater, container, false)

        recyclerView = binding.groupListView
        groupLoadingProgressBar = binding.groupLoadingProgressBar

        binding.groupSubtitle.setTextColor(ThemeController.getMainColor())

        recyclerView.layoutManager = LinearLayoutManager(requireContext())

        // Show the loading state and any error reported by the ViewModel
        viewModel.responseModel.observe(viewLifecycleOwner) { responseModel ->
            when (responseModel.status) {
                ResponseModel.Status.LOADING_DATA -> {
                    groupLoadingProgressBar.visibility = View.VISIBLE
                    recyclerView.visibility = View.GONE
                }
                else -> {
                    // Any status other than LOADING_DATA shows the list, and INVISIBLE keeps the
                    // progress bar's layout space while the list switches from GONE.
                    groupLoadingProgressBar.visibility = View.INVISIBLE
                    recyclerView.visibility = View.VISIBLE
                }
            }
            // The error is shown whenever an errorCode is present, whatever the status is.
            responseModel.errorCode?.let { errorCode -> showError(errorCode) }
        }

        // With zero groups no list is built, and with exactly one group the user is sent on
        // without any click.
        viewModel.data.observe(viewLifecycleOwner) { groupModel ->
            if (groupModel.groups.isEmpty()) {
                showError(ResponseModel.ErrorCode.GENERIC_ERROR)
            } else if (groupModel.groups.size == 1){
                groupClicked(groupModel.groups[0])
            } else {
                val clickListener = GroupClickListener { group -> groupClicked(group) }
                // Each emission builds a new adapter, with the listener routing row clicks back to
                // groupClicked.
                recyclerView.adapter = GroupAdapter(groupModel, requireContext(), clickListener)
                recyclerView.adapter?.notifyDataSetChanged()
            }
        }

        // This runs on every onCreateView, so coming back to this fragment fetches the groups
        // again.
        val loggedin = SharedPreferencesController.getLoggedin()
        viewModel.fetchData(loggedin)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    // called when a group is chosen (or is the only one)
    // it saves the location and starts the SplashActivity
    fun groupClicked(group :Group) {
        // The Id is stored as the location, and the whole group is stored separately as its
        // properties.
        SharedPreferencesController.setLocatie(group.Id)
        SharedPreferencesController.setLocatieProperties(group)

        val intent = Intent(activity, SplashActivity::class.java)
        // NO_HISTORY keeps SplashActivity out of the back stack once the user leaves it.
        intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
        startActivity(intent)
    }

    /**
     * Click listener for group items that forwards the clicked group.
     */
    class GroupClickListener(val clickListener: (group: Group) -> Unit) {
        fun onClick(group: Group) = clickListener(group)
    }
}
