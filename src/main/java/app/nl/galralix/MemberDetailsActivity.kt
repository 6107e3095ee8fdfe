/*
 * Hosts one MemberDetailsFragment under a toolbar with an up arrow, and routes taps on the outer
 * container and on the up arrow to the back-press dispatcher. onCreate sets the layout and the
 * action bar before adding the fragment, because the fragment step writes the fragment's title
 * into the action bar. On recreation, the fragment the fragment manager has already restored is
 * reused instead of being added a second time.
 */
package app.nl.galralix

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import app.nl.galralix.fragment.MemberDetailsFragment
import app.nl.galralix.utils.Tablet

class MemberDetailsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_menu_screen)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)

        Tablet.init(this)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // A tap anywhere on the container acts like a back press, so it closes the screen.
        findViewById<ConstraintLayout>(R.id.container).setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        setMemberDetailsFragment()
    }

    private fun setMemberDetailsFragment() {
        val transaction = supportFragmentManager.beginTransaction()

        // After a configuration change the fragment manager has already put the old fragment back
        // in this container, and reusing it avoids stacking a duplicate.
        val restoredFragment =
            supportFragmentManager.findFragmentById(R.id.fragment_container) as? MemberDetailsFragment
        val memberDetailsFragment = restoredFragment ?: MemberDetailsFragment.newInstance()
        // The title is read right after the fragment is obtained, before commit, so it can't depend on the
        // fragment's view.
        supportActionBar?.setTitle(memberDetailsFragment.title)

        // The transaction is committed only for a new fragment; when a fragment was restored, the
        // transaction begun above is left uncommitted and has no effect.
        if (restoredFragment == null) {
            transaction.replace(R.id.fragment_container, memberDetailsFragment)
            transaction.commit()
        }
    }

    public override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up arrow goes back the same way as a container tap, and the item is still passed
            // on to the superclass afterwards.
            android.R.id.home -> onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
