/*
 * Hosts the collaboration form: onCreate wires the toolbar and its custom back button, then shows
 * a fresh CollaborationFormFragment whose title becomes the action bar title.
 */
package app.nl.galralix

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout

import app.nl.galralix.fragment.CollaborationFormFragment
import app.nl.galralix.utils.Tablet

class CollaborationFormActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_menu_screen)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)

        Tablet.init(this)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        findViewById<ConstraintLayout>(R.id.toolbarBackButton).setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        setCollaborationFromFragment()
    }

    private fun setCollaborationFromFragment() {
        val transaction = supportFragmentManager.beginTransaction()
        val fragment = CollaborationFormFragment.newInstance()
        // This reads the action bar set up in onCreate; had setSupportActionBar not run yet, the
        // safe call would skip the title silently.
        supportActionBar?.title = fragment.title
        transaction.replace(R.id.fragment_container, fragment)
        transaction.commit()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressedDispatcher.onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Returning true without inflating anything lets the menu show while adding no items of its
     * own; the home arrow is handled in onOptionsItemSelected.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }
}
