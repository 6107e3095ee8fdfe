/*
 * Shows one about-this-app page: the activity sets up its toolbar, then places a new
 * AboutThisAppFragment in the fragment container and uses that fragment's title as the action bar
 * title.
 */
package app.nl.galralix

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout

import app.nl.galralix.fragment.AboutThisAppFragment
import app.nl.galralix.utils.Tablet

class AboutThisAppActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_menu_screen)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        // The support action bar exists only after this call, so the up-arrow setup and the title
        // set in setAboutThisAppFragment must come later.
        setSupportActionBar(toolbar)

        Tablet.init(this)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        findViewById<ConstraintLayout>(R.id.toolbarBackButton).setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        setAboutThisAppFragment()
    }

    private fun setAboutThisAppFragment() {
        val transaction = supportFragmentManager.beginTransaction()
        val fragment = AboutThisAppFragment.newInstance()
        supportActionBar?.title = fragment.title
        // replace runs on every onCreate, so after recreation a new instance takes the place of
        // any fragment the manager restored.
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

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }
}
