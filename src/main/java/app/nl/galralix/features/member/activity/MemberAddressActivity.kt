package app.nl.galralix.features.member.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager

import androidx.navigation.NavDirections
import androidx.navigation.findNavController

import app.nl.galralix.BaseActivity
import app.nl.galralix.databinding.ActivityMemberAddressBinding
import app.nl.galralix.extension.gone
import app.nl.galralix.extension.visible
import app.nl.galralix.utils.Tablet
import app.nl.galralix.utils.constant.Alignment

class MemberAddressActivity: BaseActivity() {

    private lateinit var binding: ActivityMemberAddressBinding
    private var navigationDestination: NavDirections? = null
    var originActivity: Origin? = null
    var voucherUnique: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        Tablet.init(this@MemberAddressActivity)

        if (savedInstanceState != null) {
            // The key written by newInstance is listOf(ORIGIN).joinToString(), which for one
            // element is just ORIGIN. Restored state is read in preference to the launch intent.
            val origin = savedInstanceState.getSerializable(listOf(ORIGIN).joinToString()) as? Origin
            if (origin != null) {
                // originActivity stays null when the extra is absent or is not an Origin.
                originActivity = origin
            }

            voucherUnique = savedInstanceState.getString("voucherUnique", null)
        } else {
            if (intent.extras != null) {
                intent.extras?.let {
                    val origin = it.getSerializable(listOf(ORIGIN).joinToString()) as? Origin
                    if(origin != null){
                        originActivity = origin
                    }
                    voucherUnique = it.getString("voucherUnique", null)
                }
            }
        }

        // Inflation happens after the extras are read, so originActivity and voucherUnique are
        // already set when the view is built.
        binding = ActivityMemberAddressBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()
        Tablet.init(this@MemberAddressActivity)
        modifyScreenOrientation()
        setupWhatsAppButton()
        setWhatsAppButtonAlignment(Alignment.ABOVE_FLOATING_ACTION_BUTTON)
        setTopBarOnBackPressed()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(listOf(ORIGIN).joinToString(), originActivity)
        outState.putString("voucherUnique", voucherUnique)
    }

    fun setTopBarTitle(title: String) {
        binding.toolbarTitle.text = title
    }

    /**
     * A null destination makes the toolbar back button close the activity instead of navigating.
     */
    fun setTopBarBackButtonDestination(navDirection: NavDirections?) {
        navigationDestination = navDirection
    }

    private fun setTopBarOnBackPressed() {
        binding.menuToolbar.setNavigationOnClickListener {
            if (navigationDestination != null) {
                binding.navHostFragment.findNavController().navigate(navigationDestination!!)
            } else {
                finish()
            }
        }
    }

    fun showSettingsButtonTopBar() {
        binding.menuSettingsButton.visible()
    }

    fun hideSettingsButtonTopBar() {
        binding.menuSettingsButton.gone()
    }

    /**
     * Each call replaces the previously set click action.
     */
    fun setSettingsButtonTopBarAction(callback: () -> Unit) {
        binding.menuSettingsButton.setOnClickListener {
            callback()
        }
    }

    fun hideWhatsappButton() {
        getWhatsAppButton()?.gone()
    }

    fun showWhatsappButton() {
        getWhatsAppButton().visible()
    }

    fun setWhatsappButtonAlignment(alignment: Alignment) {
        setWhatsAppButtonAlignment(alignment)
    }

    fun finishAddressActivity() {
        finish()
    }

    override fun enableWhatsAppButton(): Boolean {
        return true
    }

    companion object {
        const val ORIGIN = "MemberAddressActivityOrigin"

        /**
         * Null origin and voucherUnique are still put as extras. Reading them back yields null, so
         * originActivity stays null.
         */
        fun newInstance(context: Context, origin: Origin? = null, voucherUnique: String? = null): Intent = Intent(context, MemberAddressActivity::class.java).also {
            it.putExtra(listOf(ORIGIN).joinToString(), origin)
            it.putExtra("voucherUnique", voucherUnique)
        }
    }
}
