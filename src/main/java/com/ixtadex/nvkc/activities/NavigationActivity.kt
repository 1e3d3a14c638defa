/*
 * Hosts the main screen: a bottom bar that swaps tab fragments into one container, plus an options
 * menu for notifications, settings, feedback email and logging off. Tab taps go through
 * NavigationBarListener, which names each back stack entry with a tab tag and skips the
 * transaction when the top entry already has that tag. The notifications item pushes an unnamed
 * entry into the same container. Back presses pop this shared stack until one entry remains, and
 * then the activity finishes.
 */
package com.ixtadex.nvkc.activities

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ShareCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.navigation.NavigationBarView
import com.ixtadex.nvkc.controllers.MalfunctionController
import com.ixtadex.nvkc.controllers.UserController
import com.ixtadex.nvkc.fragments.CallFragment
import com.ixtadex.nvkc.fragments.ContactFragment
import com.ixtadex.nvkc.fragments.InformationFragment
import com.ixtadex.nvkc.fragments.MalfunctionFragment
import com.ixtadex.nvkc.fragments.NewsFragment
import com.ixtadex.nvkc.fragments.ProvisionFragment
import com.ixtadex.nvkc.main.R
import com.ixtadex.nvkc.main.databinding.HomeNavigationBinding

/**
 * These tags become back stack entry names, and setCurrentFragment compares them with the top
 * entry's name to detect a repeat tap on the current tab.
 */
private const val CALL = "call"
private const val CONTACT = "contact"
private const val INFORMATION = "information"
private const val NEWS = "news"
private const val PROVISION = "provisions"

class NavigationActivity : AppCompatActivity() {
    private lateinit var binding: HomeNavigationBinding
    /**
     * Both badge views come from the notifications action view and are assigned in
     * onCreateOptionsMenu, so setupBadge throws if it is called before the menu exists.
     */
    private lateinit var notificationBadge: TextView
    private lateinit var notificationIcon: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = HomeNavigationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar?.setDisplayHomeAsUpEnabled(false)

        val bottomNavigationView = binding.bottomNavigationView

        bottomNavigationView.setOnItemSelectedListener(NavigationBarListener(supportFragmentManager))

        // This must follow the listener registration. Selecting the item fires
        // NavigationBarListener, which pushes the provisions fragment as the first back stack
        // entry. A recreated activity keeps its restored tab and back stack.
        if (savedInstanceState == null)
            bottomNavigationView.selectedItemId = R.id.navigation_provisions
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu, menu)

        val notification = menu.findItem(R.id.menuHomeNotifications)
        // The notifications item uses a custom action view, and taps on such a view do not reach
        // onOptionsItemSelected on their own, so the listener below forwards them with the same
        // menu item.
        val actionView = notification.actionView!!
        notificationBadge = actionView.findViewById(R.id.notification_badge)
        notificationIcon = actionView.findViewById(R.id.notification_icon)
        actionView.setOnClickListener {
            onOptionsItemSelected(notification)
        }

        setupBadge()

        return super.onCreateOptionsMenu(menu)
    }

    fun setupBadge() {
        // With malfunctions returned by getAll(false), the badge shows their count beside a filled
        // bell, for example "3" for three entries. With none, the badge is hidden but keeps its
        // layout space, and the plain bell is shown.
        val all = MalfunctionController.getAll(false)
        if (all.size > 0) {
            notificationBadge.visibility = View.VISIBLE
            notificationBadge.text = all.size.toString()
            notificationIcon.setImageDrawable(getDrawable(R.drawable.ic_bell_filled))
        } else {
            notificationBadge.visibility = View.INVISIBLE

            notificationIcon.setImageDrawable(getDrawable(R.drawable.ic_bell))
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menuHomeNotifications -> {
                val ft = supportFragmentManager.beginTransaction()

                // This entry has a null name, so no tab tag matches it, and a later tab tap always
                // pushes a new entry on top of it.
                ft.replace(R.id.fragmentContainer, MalfunctionFragment())
                ft.addToBackStack(null)
                ft.commit()

            }
            R.id.menuHomeInstellingen -> {
                startActivity(Intent(this, InstellingenActivity::class.java))
            }
            R.id.menuHomeFeedback -> {
                val feedbackEmail = resources.getString(R.string.feedbackEmail)
                // getIdentifier returns 0 when no string named feedbackEmailCC exists, which makes
                // the CC address optional.
                val feedbackCCId = resources.getIdentifier("feedbackEmailCC", "string", packageName)
                var feedbackEmailCC: String? = null
                if (feedbackCCId != 0) {
                    feedbackEmailCC = resources.getString(feedbackCCId)
                }

                val intentBuilder = ShareCompat.IntentBuilder.from(this)
                    .setType("message/rfc822")
                    .addEmailTo(feedbackEmail)
                    .setSubject("Feedback eLabgids")
                    .setChooserTitle("Kies een email app")


                if (feedbackEmailCC != null) {
                    intentBuilder.addEmailCc(feedbackEmailCC)
                }

                intentBuilder.startChooser()
            }
            R.id.menuHomeUitloggen -> {
                val builder = AlertDialog.Builder(this)
                builder.setTitle(R.string.titleUitloggen)
                    .setMessage(R.string.settingsUitloggenText)
                    .setNegativeButton(R.string.globalNo, null)
                    .setNeutralButton(R.string.globalYes) { _, _ ->
                        UserController.Logoff()

                        val intent = Intent(this, SplashActivity::class.java)
                        // If a SplashActivity is still in the task, CLEAR_TOP closes the
                        // activities above it. finish() ends this screen in either case, so back
                        // cannot return to it after logging off.
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                        startActivity(intent)
                        finish()

                    }
                    .show()

            }
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    fun selectTab(itemId: Int) {
        binding.bottomNavigationView.menu.findItem(itemId).isChecked = true
    }

    override fun onBackPressed() {
        // Popping the last entry would leave the container empty, so the activity finishes
        // instead. Example: provisions and then calls gives 2 entries; the first back shows
        // provisions and the second closes the activity.
        val count =  supportFragmentManager.backStackEntryCount
        if (count == 1) {
            finish()
            return
        }

        super.onBackPressed()
    }

    private class NavigationBarListener(val fm: FragmentManager) : NavigationBarView.OnItemSelectedListener {
        /**
         * One instance per tab is created with the listener and reused on every selection, so
         * replace re-attaches the same fragment objects each time.
         */
        private val provisionFragment = ProvisionFragment()
        private val callFragment = CallFragment()
        private val contactFragment = ContactFragment()
        private val informationFragment = InformationFragment()
        private val newsFragment = NewsFragment()


        override fun onNavigationItemSelected(item: MenuItem): Boolean {
            when (item.itemId) {
                R.id.navigation_provisions -> {
                    setCurrentFragment(provisionFragment, PROVISION)
                }
                R.id.navigation_calls -> {
                    setCurrentFragment(callFragment, CALL)
                }
                R.id.navigation_contacts -> {
                    setCurrentFragment(contactFragment, CONTACT)
                }
                R.id.navigation_information -> {
                    setCurrentFragment(informationFragment, INFORMATION)
                }
                R.id.navigation_news -> {
                    setCurrentFragment(newsFragment, NEWS)
                }
            }
            return true
        }
        private fun setCurrentFragment(fragment: Fragment, tag: String) {
            // Example: with the stack [provisions, call], tapping calls finds that the top name
            // equals CALL and does nothing. Tapping provisions pushes a third entry, so the same
            // tab can appear more than once in the stack.
            val count =  fm.backStackEntryCount
            if (count > 0) {
                val last = fm.getBackStackEntryAt(count - 1).name

                if (last != tag) {
                    fm.beginTransaction().apply {
                        replace(R.id.fragmentContainer, fragment)
                        addToBackStack(tag)
                        commit()
                    }
                }
            } else {
                fm.beginTransaction().apply {
                    replace(R.id.fragmentContainer, fragment)
                    addToBackStack(tag)
                    commit()
                }
            }
        }
    }
}
