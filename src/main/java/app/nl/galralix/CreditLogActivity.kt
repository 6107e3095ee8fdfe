/*
 * Hosts the credit log screen in the shared menu-screen layout, putting a new CreditLogFragment
 * into the container and copying its title into the toolbar.
 */
package app.nl.galralix

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout

import app.nl.galralix.fragment.CreditLogFragment
import app.nl.galralix.utils.Tablet

class CreditLogActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_menu_screen)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)

        Tablet.init(this)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The custom toolbar back area and the home arrow in onOptionsItemSelected both go through
        // the back-press dispatcher, so either one leads to the same back handling.
        findViewById<ConstraintLayout>(R.id.toolbarBackButton).setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        setCreditLogFragment()
    }

    private fun setCreditLogFragment() {
        val transaction = supportFragmentManager.beginTransaction()
        val fragment = CreditLogFragment.newInstance()
        supportActionBar?.title = fragment.title
        transaction.replace(R.id.fragment_container, fragment)
        transaction.commit()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // After handling home, the method still returns the superclass result rather than
            // true, so the event is also passed on.
            android.R.id.home -> {
                onBackPressedDispatcher.onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }
}
