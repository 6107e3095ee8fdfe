/*
 * Hosts the development playground fragment under a toolbar with an up button and a translated
 * title. Between onResume and onPause the activity is registered on the Otto bus, so
 * SetTitleEventSD events replace the toolbar title only while it is in the foreground.
 */
package app.nl.galralix.features.playground

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.widget.Toolbar

import app.nl.galralix.BaseActivity
import app.nl.galralix.R
import app.nl.galralix.data.events.SetTitleEventSD
import app.nl.galralix.services.BusProvider
import app.nl.galralix.utils.Tablet

import com.squareup.otto.Subscribe

class PlaygroundActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_playground)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)

        // This must come before supportActionBar is used below. Until then supportActionBar is
        // null, and the up-button and title calls would be skipped.
        setSupportActionBar(toolbar)
        // The fragment is added only on first creation, so on recreation the restored instance
        // and back stack are kept.
        Tablet.init(this)

        title = getTranslation("Playground")
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        if (savedInstanceState == null) {
            showPlaygroundFragment()
        }
    }

    private fun showPlaygroundFragment() {
        val transaction = supportFragmentManager.beginTransaction()
        val playgroundFragment = DevelopmentPlaygroundFragment.newInstance()

        // The four animations are enter, exit, pop enter and pop exit. They must be set before
        // replace to apply to it.
        transaction.setCustomAnimations(R.anim.frag_in, R.anim.frag_out, R.anim.frag_in_pop, R.anim.frag_out_pop)
        transaction.replace(R.id.fragment_container, playgroundFragment)
        transaction.commit()
    }

    override fun onResume() {
        super.onResume()
        BusProvider.getInstance().register(this)
    }

    override fun onPause() {
        super.onPause()
        BusProvider.getInstance().unregister(this)
    }

    @Subscribe
    fun onSetTitleEvent(setTitleEvent: SetTitleEventSD) {
        // A null action bar makes this a no-op.
        supportActionBar?.title = setTitleEvent.title
    }

    companion object {
        /**
         * Launch the PlaygroundActivity
         * @param callingActivity (Activity) activity used to start the playground
         */
        fun launch(callingActivity: Activity) {
            // overridePendingTransition must follow startActivity directly to apply the slide
            // animation to this launch.
            val intent = Intent(callingActivity, PlaygroundActivity::class.java)
            callingActivity.startActivity(intent)
            callingActivity.overridePendingTransition(R.anim.view_slide_up_fast, R.anim.view_slide_down)
        }
    }
}
