/*
 * Mirrors MemberDetailsActivity for a MemberPasswordFragment: a toolbar with an up arrow,
 * container taps that act as back presses, and reuse of a restored fragment so recreation adds no
 * second copy. The action bar title is taken from the fragment before any commit.
 */
package app.nl.galralix

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import app.nl.galralix.fragment.MemberPasswordFragment
import app.nl.galralix.utils.Tablet

class MemberPasswordActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_menu_screen)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)

        Tablet.init(this)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        findViewById<ConstraintLayout>(R.id.container).setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        setMemberPasswordFragment()
    }

    private fun setMemberPasswordFragment() {
        val transaction = supportFragmentManager.beginTransaction()

        val restored = supportFragmentManager.findFragmentById(R.id.fragment_container) as? MemberPasswordFragment
        // A new fragment gets false as its newInstance argument, while a restored one keeps the
        // arguments it was first created with.
        val memberDetailsFragment = restored ?: MemberPasswordFragment.newInstance(false)
        supportActionBar?.setTitle(memberDetailsFragment.title)

        // The transaction is committed only when nothing was restored into the container.
        if (restored == null) {
            transaction.replace(R.id.fragment_container, memberDetailsFragment)
            transaction.commit()
        }
    }

    public override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up arrow triggers the same back-press path as a tap on the container.
            android.R.id.home -> onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
