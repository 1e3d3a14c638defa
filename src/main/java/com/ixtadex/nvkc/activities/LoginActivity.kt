/*
 * Hosts the navigation graph in nav_host_fragment and ties it to the action bar. The graph's
 * top-level destinations get no Up arrow, there is no drawer, and the fallback listener returns
 * false. Up presses go to the navigation controller first.
 */
package com.ixtadex.nvkc.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import com.ixtadex.nvkc.main.R

class LoginActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.login)

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = navHostFragment.navController
        val appBarConfiguration = AppBarConfiguration.Builder(
            navController.graph
        ).setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { false }
            .build()

        setupActionBarWithNavController(navController, appBarConfiguration)
    }

    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(R.id.nav_host_fragment)
        // When the controller has no destination to go back to, the default activity behaviour
        // handles Up.
        return (navController.navigateUp()
                || super.onSupportNavigateUp())
    }
}
