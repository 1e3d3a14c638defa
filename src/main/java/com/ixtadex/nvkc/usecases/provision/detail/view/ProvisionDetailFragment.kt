/*
 * Shows the details of one provision. On view creation it gets a fragment-scoped view model, turns
 * on the action bar's up arrow and asks the view model to fetch the provision named by the "id"
 * argument. Every response the view model emits switches between a progress bar and the list. Any
 * status other than loading or failed also fills the title and builds a ProvisionDetailAdapter
 * wired to four click listeners. Those listeners read values from view tags. They then open a
 * recalculation or significance screen on the back stack, place a consult call, or queue a file
 * download.
 */
package com.ixtadex.nvkc.usecases.provision.detail.view

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixtadex.nvkc.fragments.RecalculateFragment
import com.ixtadex.nvkc.fragments.SignificantieFragment
import com.ixtadex.nvkc.main.R
import com.ixtadex.nvkc.main.databinding.FragmentNewProvisionDetailBinding
import com.ixtadex.nvkc.managers.LabgidsApplication
import com.ixtadex.nvkc.objects.Provision
import com.ixtadex.nvkc.usecases.login.model.ResponseModel
import com.ixtadex.nvkc.usecases.login.view.superclass.LoginFragment
import com.ixtadex.nvkc.usecases.provision.detail.adapter.ProvisionDetailAdapter
import com.ixtadex.nvkc.usecases.provision.detail.viewmodel.ProvisionDetailViewModel

class ProvisionDetailFragment  : LoginFragment() {
    private lateinit var recyclerView: RecyclerView
    private lateinit var viewModel: ProvisionDetailViewModel
    private lateinit var titleTextView: TextView
    private lateinit var titleIconView: ImageView
    private lateinit var provisionDetailLoadingProgressBar: ProgressBar
    private var _binding: FragmentNewProvisionDetailBinding? = null
    /**
     * Throws when read before onCreateView or after onDestroyView, because _binding is null
     * outside that window.
     */
    private val binding
        get() = _binding!!
    var localUri: Uri? = null
    /**
     * Every download gets this same file name in the app's external Downloads folder.
     */
    val PUBLIC_NAME = "name-of-the-file.ext"
    /**
     * Holds the id returned by DownloadManager.enqueue; -1 means no download has been queued.
     */
    private var mDownloadReference: Long = -1
    val VIEW_BIJLAGE_REQUEST = 100

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewModel = ViewModelProvider(this).get(ProvisionDetailViewModel::class.java)
        // action bar titel
        val activity = activity as AppCompatActivity
        // The cast needs an AppCompatActivity host, and the !! throws if that activity has no
        // support action bar.
        val supportActionBar = activity.supportActionBar!!
        supportActionBar.setDisplayHomeAsUpEnabled(true)
        supportActionBar.title = getString(R.string.provisionScreenTitle)
        supportActionBar.subtitle = null
        // Without this the fragment would not receive the up-arrow item in onOptionsItemSelected.
        setHasOptionsMenu(true)

        _binding = FragmentNewProvisionDetailBinding.inflate(inflater, container, false)
        val root: View = binding.root

        recyclerView = binding.provisionDetailListView
        titleTextView = binding.itemTitleText
        titleIconView = binding.itemIconImageview
        provisionDetailLoadingProgressBar = binding.provisionDetailLoadingProgressBar

        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // With no "id" argument nothing is fetched, and the observer below never leaves its
        // initial state.
        arguments?.getString("id")?.let {
            viewModel.fetchData(it)
        }

        // Tied to viewLifecycleOwner so that no update reaches the views after onDestroyView has
        // cleared the binding.
        viewModel.responseModel.observe(viewLifecycleOwner) { response ->
            when (response.status) {
                ResponseModel.Status.LOADING_DATA -> {
                    provisionDetailLoadingProgressBar.visibility = View.VISIBLE
                    recyclerView.visibility = View.GONE
                }
                // Without data (no network, or no such provision) only the error below is shown.
                ResponseModel.Status.FAILED -> {
                    provisionDetailLoadingProgressBar.visibility = View.INVISIBLE
                }
                else -> {
                    provisionDetailLoadingProgressBar.visibility = View.INVISIBLE
                    setTitle(viewModel.data)
                    viewModel.adapter = ProvisionDetailAdapter(
                        viewModel.data,
                        requireContext(),
                        factorClick,
                        callClick,
                        attachmentClick,
                        significantieClick
                    )
                    recyclerView.adapter = viewModel.adapter
                    recyclerView.visibility = View.VISIBLE
                }
            }
            // Checked after the status switch, so an error code is shown whatever the status is,
            // loading included.
            response.errorCode?.let { showError(it) }
        }

        return root
    }

    /**
     * The icon changes only when isValidVialColor is true; otherwise it keeps whatever the layout
     * gives it. A ColorVial of 99 gives the dotted filled circle and 12 gives the plain outline.
     * Any other value keeps circle_filled and tints it with vialColor.
     */
    private fun setTitle(data: Provision) {
        titleTextView.text = data.Parameter
        if (data.isValidVialColor) {
            titleIconView.setImageResource(R.drawable.circle_filled)
            val colorVial = data.ColorVial
            when {
                colorVial != 99 -> when {
                    colorVial != null && colorVial == 12 -> {
                        titleIconView.setImageResource(R.drawable.circle)
                    }
                    else -> {
                        // Masking with 0xFFFFFF drops the top byte, so the string always has six
                        // hex digits: a vialColor of 0x7F00FF00 becomes "#00FF00". The !! throws
                        // if vialColor is null.
                        titleIconView.setColorFilter(
                            Color.parseColor(
                                String.format(
                                    "#%06X",
                                    0xFFFFFF and data.vialColor!!
                                )
                            )
                        )
                    }
                }
                else -> {
                    titleIconView.setImageResource(R.drawable.dotted_circle_filled)
                }
            }
        }
    }

    /**
     * The view must carry a Double under tagVerschil, or the cast throws. The new fragment
     * replaces the container and is added to the back stack, so Back returns to this screen.
     */
    private val significantieClick = View.OnClickListener { v ->
        val bundle = Bundle()
        bundle.putDouble("verschil", v.getTag(R.string.tagVerschil) as Double)
        val fragment = SignificantieFragment()
        fragment.arguments = bundle
        val transaction = requireActivity().supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fragmentContainer, fragment)
        transaction.addToBackStack(null)
        transaction.commit()
    }

    /**
     * Needs a Double factor and two String labels in the view's tags; a missing or wrongly typed
     * tag makes its cast throw.
     */
    private val factorClick = View.OnClickListener { v ->
        val bundle = Bundle()
        bundle.putDouble(
            "factor",
            v.getTag(R.string.tagFactor) as Double
        )
        bundle.putString(
            "factorLabel1",
            v.getTag(R.string.tagFactorLabel1) as String
        )
        bundle.putString(
            "factorLabel2",
            v.getTag(R.string.tagFactorLabel2) as String
        )
        val fragment = RecalculateFragment()
        fragment.arguments = bundle
        val transaction = requireActivity().supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fragmentContainer, fragment)
        transaction.addToBackStack(null)
        transaction.commit()
    }

    private val callClick = View.OnClickListener {
        LabgidsApplication.callConsult(activity)
    }

    /**
     * The URL and notification title come from the clicked view's tags. Each click queues a new
     * download and overwrites the stored id.
     */
    private val attachmentClick = View.OnClickListener { v ->
        val manager = requireActivity().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val url = v.getTag(R.string.tagUrl) as String
        val request = DownloadManager.Request(Uri.parse(url))
        request.setTitle(v.getTag(R.string.tagTitel) as String) // Title for notification.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
        request.setVisibleInDownloadsUi(false)
        request.setDestinationInExternalFilesDir(
            activity, Environment.DIRECTORY_DOWNLOADS,
            PUBLIC_NAME
        )
        mDownloadReference = manager.enqueue(request)
    }

    /**
     * Only the VIEW_BIJLAGE_REQUEST code clears the download state; any other result is ignored
     * here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == VIEW_BIJLAGE_REQUEST) {
            cleanup()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy while the fragment instance may live on, for example on the
        // back stack.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        cleanup()
    }

    /**
     * Resets both fields to the "nothing pending" state, but only when both are already set.
     */
    private fun cleanup() {
        if (localUri != null && mDownloadReference != -1L) {
            localUri = null
            mDownloadReference = -1
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // This is the up arrow turned on in onCreateView. It pops the fragment back stack instead
        // of finishing the activity.
        if (item.itemId == android.R.id.home) {
            requireActivity().supportFragmentManager.popBackStack()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
