/*
 * Runs the gift box flow as three steps (category list, print selection and packaging), showing
 * one fragment at a time in giftbox_main_activity_view. Categories come from giftBoxViewModel
 * through loadData. When they arrive, the activity sets the title, shows the category step and
 * hides the loader. activeFragmentCategory records the current step so navigateBackPressed can
 * move one step back. The public selected* fields hold the user's choices for later steps and for
 * printGiftbox, which fetches and prints a PDF.
 */
package app.nl.galralix.features.giftbox.activities

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.nl.galralix.R
import app.nl.galralix.extension.observeOnce
import app.nl.galralix.extension.getUniqueCode
import app.nl.galralix.extension.toCategory
import app.nl.galralix.features.giftbox.enums.GiftBoxFragment
import app.nl.galralix.features.giftbox.fragments.GiftBoxCategoryFragment
import app.nl.galralix.features.giftbox.fragments.GiftboxPackageFragment
import app.nl.galralix.features.giftbox.fragments.GiftboxSelectPrintFragment
import app.nl.galralix.features.giftbox.models.Category
import app.nl.galralix.features.giftbox.models.GiftboxCategory
import app.nl.galralix.services.LoaderService
import app.nl.galralix.utils.KeyboardUtil
import app.nl.galralix.utils.Tablet
import app.nl.galralix.utils.Utils
import app.nl.galralix.utils.constant.Constants

class GiftboxActivity : GiftBoxBaseActivity() {

    private var container: ConstraintLayout? = null

    /**
     * Only setTitle and isGiftboxCategoriesInitialized check isInitialized. The print and
     * packaging branches of showFragment read this field directly, so categories must have loaded
     * before either step is shown.
     */
    lateinit var giftboxCategories: GiftboxCategory
    var selectedCategory: Category = Category()
    /**
     * Set from the packaging step's data in showFragment and sent by printGiftbox as the gift box
     * identifier.
     */
    var selectedGiftboxUniqueCode: String = ""
    /**
     * Sent alongside the unique code in printGiftbox.
     */
    var selectedGiftboxMessage: String = ""

    private var activeFragment: Fragment? = null
    /**
     * Set when stepping back from print to category. The loadData observer consumes it to call
     * onDataUpdated on the fresh category fragment, then clears it.
     */
    private var mustReloadData: Boolean = false
    private var activeFragmentCategory: GiftBoxFragment = GiftBoxFragment.GIFTBOX_CATEGORY

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_giftbox)

        // onResume hides the loader again, and it runs after onCreate, so this loader does not
        // necessarily stay up until the categories arrive.
        LoaderService.getInstance().show(this)

        loadData()

        container = findViewById<ConstraintLayout?>(R.id.gift_box_constraint_layout)

        setupWhatsAppButton()
        Tablet.init(this)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)

        setSupportActionBar(toolbar)

        // Tapping the root layout acts like the back action, one step back or closing the
        // activity.
        if (container != null) {
            container!!.setOnClickListener {
                onBackPressed()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        LoaderService.getInstance().hide(this)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.giftbox, menu)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        return true
    }

    /**
     * super is not called, so the system back action only hides the keyboard and steps through
     * navigateBackPressed.
     */
    override fun onBackPressed() {
        KeyboardUtil.hideKeyboard(this)
        navigateBackPressed()
    }


    //Handles the home (up) and close buttons
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                navigateBackPressed()
            }
            // Close finishes the activity from any step. The call still falls through to super
            // below.
            R.id.close_button -> finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * From packaging it returns to print, reusing selectedCategory. From print it shows a new
     * category fragment, sets mustReloadData and requests the categories again. From category it
     * finishes the activity.
     */
    private fun navigateBackPressed() {
        when (activeFragmentCategory) {
            GiftBoxFragment.GIFTBOX_CATEGORY -> {
                finish()
            }

            GiftBoxFragment.GIFTBOX_PRINT -> {
                mustReloadData = true
                showFragment(GiftBoxFragment.GIFTBOX_CATEGORY, null)
                loadData()
            }

            GiftBoxFragment.GIFTBOX_PACKAGING -> {
                showFragment(GiftBoxFragment.GIFTBOX_PRINT, selectedCategory)
            }
        }
    }

    override fun enableWhatsAppButton(): Boolean = true

    private fun loadData() {
        // Each emission replaces the categories and resets the UI to the category step, so any
        // update returns the user there.
        giftBoxViewModel.getGiftBoxCategories().observe(this@GiftboxActivity,
            {
                giftboxCategories = it
                supportActionBar!!.title = giftboxCategories.categoryPageTitle
                showFragment(GiftBoxFragment.GIFTBOX_CATEGORY, null)

                LoaderService.getInstance().hide(this@GiftboxActivity)

                // The cast holds because showFragment just above set activeFragment to a new
                // GiftBoxCategoryFragment.
                if (mustReloadData && activeFragment != null) {
                    (activeFragment as GiftBoxCategoryFragment).onDataUpdated()
                    mustReloadData = false
                }
            })
    }

    /**
     * data is ignored for the category step, converted with toCategory for print and with
     * getUniqueCode for packaging. Each call builds a new fragment, replaces the container's
     * content, records the step, pushes a back stack entry and commits.
     */
    fun showFragment(selectedFragment: GiftBoxFragment, data: Any?) {
        val transaction = supportFragmentManager.beginTransaction()

        activeFragmentCategory = selectedFragment

        when (selectedFragment) {
            GiftBoxFragment.GIFTBOX_CATEGORY -> {
                activeFragment = GiftBoxCategoryFragment()
                transaction.replace(R.id.giftbox_main_activity_view, activeFragment as GiftBoxCategoryFragment)

                setTitle(if (this::giftboxCategories.isInitialized) {
                    giftboxCategories.categoryPageTitle
                } else {
                    Constants.STRINGS_BLANK
                })
            }

            GiftBoxFragment.GIFTBOX_PRINT -> {
                selectedCategory = data.toCategory()
                activeFragment = GiftboxSelectPrintFragment()
                transaction.replace(R.id.giftbox_main_activity_view, activeFragment as GiftboxSelectPrintFragment)
                setTitle(giftboxCategories.giftboxPageTitle)
            }

            GiftBoxFragment.GIFTBOX_PACKAGING -> {
                selectedGiftboxUniqueCode = data.getUniqueCode()
                activeFragment = GiftboxPackageFragment()
                transaction.replace(R.id.giftbox_main_activity_view, activeFragment as GiftboxPackageFragment)
                setTitle(giftboxCategories.contentPageTitle)
            }
        }

        transaction.addToBackStack(null)
        transaction.commit()
    }

    /**
     * Clears earlier content in the view model before requesting this gift box, hides the loader
     * when a result is observed through observeOnce, and prints that result's content as a PDF.
     */
    fun printGiftbox() {
        LoaderService.getInstance().show(this)

        giftBoxViewModel.resetGiftBoxContent()

        giftBoxViewModel.getGiftBoxItem(
                selectedGiftboxUniqueCode,
                selectedGiftboxMessage).observeOnce(this@GiftboxActivity,
                {
                    LoaderService.getInstance().hide(this@GiftboxActivity)
                    Utils.printDownloadedPDF(it.content, this@GiftboxActivity)
                })
    }

    //Sets the action bar title once the categories are loaded
    private fun setTitle(title: String) {
        if (this::giftboxCategories.isInitialized) {
            supportActionBar!!.title = title
        }
    }

    fun isGiftboxCategoriesInitialized(): Boolean {
        return this::giftboxCategories.isInitialized
    }
}
