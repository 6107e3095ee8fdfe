/*
 * Hosts a single terms fragment in the shared menu-screen layout and sets the toolbar title from
 * it. Closing through the close view or the up arrow is delegated to the back-press dispatcher, so
 * it behaves like a system back press.
 */
package app.nl.galralix

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentTransaction

import app.nl.galralix.fragment.TermsFragment
import app.nl.galralix.utils.Tablet

class TermsAndConditionsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_menu_screen)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        // This runs after `setSupportActionBar`, so `supportActionBar` is already available for
        // the up-arrow setup and for the title set later.
        Tablet.init(this)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
        }
        findViewById<ConstraintLayout>(R.id.close).setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        setTermsAndConditionsFragment()
    }

    private fun setTermsAndConditionsFragment() {
        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        val fragment = TermsFragment.newInstance()
        // The title comes from the newly created fragment before the commit, while that fragment
        // is still unattached.
        supportActionBar?.title = fragment.getTitle()
        // `commit` is asynchronous, so the fragment is added after `onCreate` returns, not
        // immediately.
        transaction.replace(R.id.fragment_container, fragment)
        transaction.commit()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow is treated as a back press, and the superclass result is still returned.
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }
}
