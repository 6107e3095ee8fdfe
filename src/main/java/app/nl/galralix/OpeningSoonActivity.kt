/*
 * Shows an opening-soon screen for one city, which is read from the launching intent or from saved
 * state, with translated texts that embed the city name. The follow button opens notifications for
 * the city. The nearest-city button finishes with RESULT_CODE_NEAREST so the launcher can react.
 * When a result with request code 1 and RESULT_OK comes back, the screen returns the stored city
 * list and the selected city as its own result and closes. If no city is found, it logs to
 * Crashlytics and finishes before any other setup runs.
 */
package app.nl.galralix

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import app.nl.galralix.databinding.ActivityOpeningSoonBinding
import app.nl.galralix.models.resources.CityResource
import app.nl.galralix.utils.Navigate
import app.nl.galralix.utils.Tablet
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.firebase.crashlytics.FirebaseCrashlytics

class OpeningSoonActivity : BaseActivity() {

    private lateinit var city: CityResource
    /**
     * This is created in onCreate only after a city is known, so it stays null if the activity
     * finishes early.
     */
    private var fusedLocationClient: FusedLocationProviderClient? = null
    private lateinit var binding: ActivityOpeningSoonBinding

    //  Our activity container, clicks on it are handled as overlay clicks
    var container: ConstraintLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityOpeningSoonBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        Tablet.init(this)

        container = findViewById(R.id.container)
        container?.setOnClickListener { onOverlayClicked() }

        setupCity(savedInstanceState)
        // setupCity finishes the activity when no city is available
        if (!::city.isInitialized) return

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)

        // The city name becomes the screen title shown in the toolbar.
        title = city.name
        setupMessage()
        setupListeners()
    }

    /**
     * @param savedInstanceState
     *
     * this setups how we will retrieve the city object from either Intent or onSavedInstanceState
     */
    private fun setupCity(savedInstanceState: Bundle?){
        // A fresh start reads the extra that launch put in the intent, while a recreated activity
        // reads the copy that onSaveInstanceState stored.
        val city = if(savedInstanceState == null) {
            intent.getSerializableExtra(ARG_CITY) as CityResource?
        }
        else {
            savedInstanceState.getSerializable(ARG_CITY) as CityResource?
        }

        if(city == null) {
            FirebaseCrashlytics.getInstance()
                .recordException(Throwable("OpeningSoonActivity - OnCreate - City is null, Activity can't be started"))
            // finish() does not stop onCreate from continuing, so onCreate checks afterwards
            // whether city was set and returns early if not.
            finish()
            return
        }
        else {

            this.city = city
        }
    }

    private fun setupMessage() {

        binding.openingSoonTitleTextview.text = getTranslation("5621.App_cityOpeningSoonTitle")
        // Each ":city" placeholder is replaced with the name, and if the city has no name the view
        // gets null and shows no text.
        binding.openingSoonMessageTextview.text = city.name?.let {
            getTranslation("5622.App_cityOpeningSoonMessage").replace(":city", it)
        }

        binding.followCityButton.text = city.name?.let { name ->
            getTranslation("5623.App_cityOpeningSoonFollowCityButtonTitle").replace(":city", name)
        }

        binding.btnOpenNearestCity.text =
            getTranslation("5624.App_cityOpeningSoonOpenNearestCityButtonTitle")
    }

    private fun setupListeners() {
        binding.followCityButton.setOnClickListener(){
            Navigate.goToNotifications(this, city)
        }

        binding.btnOpenNearestCity.setOnClickListener {
            // The returned intent has no extras, so the result code alone tells the launcher to
            // open the nearest city.
            val returnIntent = Intent()

            setResult(RESULT_CODE_NEAREST, returnIntent)

            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_NOTIFICATIONS && resultCode == RESULT_OK) {
            val intent = Intent()
            // The list comes from Application storage under the key "cities", and the selected
            // city under "selectedCity".
            intent.putExtra(ARG_CITIES, Application.getModelObjectArrayList(ARG_CITIES, CityResource::class.java))
            intent.putExtra(ARG_CITY, Application.getModelObject("selectedCity", CityResource::class.java))
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    public override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The guard is needed because the activity can finish before city is assigned, and reading
        // an uninitialized lateinit property throws.
        if (::city.isInitialized) outState.putSerializable(ARG_CITY, city)
    }

    companion object {

        private const val ARG_CITY = "city"
        private const val ARG_CITIES = "cities"
        private const val REQUEST_CODE_NOTIFICATIONS = 1

        @JvmField
        var RESULT_CODE_NEAREST = 100


        /**
         * Method to transition to this Activity
         * activity: The activity from which the transition will occur
         * city: The city that we want to display on this Activity
         */
        @JvmStatic
        fun launch(activity: Activity, city: CityResource) {
            val intent = Intent(activity, OpeningSoonActivity::class.java)
            intent.putExtra(ARG_CITY, city)
            // Starting for result with request code 1 means the launching activity receives
            // RESULT_CODE_NEAREST or RESULT_OK under that code.
            activity.startActivityForResult(intent, REQUEST_CODE_NOTIFICATIONS)
            // The slide transition replaces the default animation for the activity that was just
            // started.
            activity.overridePendingTransition(R.anim.view_slide_up_fast, R.anim.view_slide_down)
        }
    }
}
