/*
 * Shows customer service as three tabs (contact, FAQ and company info) built from values that
 * launch stores in the private Data object before starting the activity. onCreate binds the views
 * and toolbar, then calls initializeAdapter, which makes a new ViewPagerAdapter and fills it
 * through setupServiceViewPager. A SettingsEvent received between onResume and onPause rebuilds
 * the tabs the same way. The selected tab index sets the WhatsApp button alignment and decides
 * whether back first closes an open FAQ item.
 */
package app.nl.galralix

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager

import app.nl.galralix.data.adapters.ViewPagerAdapter
import app.nl.galralix.data.events.FaqItemClosedEvent
import app.nl.galralix.data.events.SettingsEvent
import app.nl.galralix.databinding.ActivityCustomerServiceBinding
import app.nl.galralix.fragment.FaqContentListFragment
import app.nl.galralix.fragment.ServiceCompanyFragment
import app.nl.galralix.fragment.ServiceContactFragment
import app.nl.galralix.models.resources.customerservice.CompanyInfoResource
import app.nl.galralix.models.resources.customerservice.ContactResource
import app.nl.galralix.models.resources.customerservice.FAQResource
import app.nl.galralix.services.BusProvider
import app.nl.galralix.utils.Tablet
import app.nl.galralix.utils.constant.Alignment

import com.google.android.material.tabs.TabLayout
import com.squareup.otto.Subscribe

import java.util.ArrayList

class CustomerServiceActivity : BaseActivity() {

    /**
     * Last keyboard state seen, so onKeyboardVisibilityChanged reacts only when the state flips.
     */
    private var isKeyboardVisible = false

    var mContainer: ConstraintLayout? = null

    var viewPager: ViewPager? = null

    var tabLayout: TabLayout? = null

    private lateinit var binding: ActivityCustomerServiceBinding
    private var mAdapter: ViewPagerAdapter? = null
    /**
     * Index of the selected tab: 0 contact, 1 FAQ, 2 company info, following the order the
     * fragments are added in setupServiceViewPager.
     */
    private var mCurrentOpenTab = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCustomerServiceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must run before addKeyboardListener below, which receives mContainer; called later, the
        // listener would get null.
        initializeViews()

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)

        Tablet.init(this)

        if (supportActionBar != null) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }

        initializeAdapter()
        addKeyboardListener(mContainer)
        setupWhatsAppButton()

        findViewById<ConstraintLayout>(R.id.toolbarBackButton).setOnClickListener {
            // Calls the overridden onBackPressed directly, so the FAQ item handling there also
            // applies to the toolbar button.
            onBackPressed()
        }
    }

    private fun initializeViews() {
        mContainer = binding.root
        viewPager = binding.viewpager
        tabLayout = binding.tabs
    }

    /**
     * Otto delivers this only while the activity is registered, between onResume and onPause; it
     * rebuilds the adapter, so the tab titles are read again through getTranslation.
     */
    @Subscribe
    fun onSettingsEvent(settingsEvent: SettingsEvent?) {
        initializeAdapter()
    }

    override fun onResume() {
        super.onResume()
        BusProvider.getInstance().register(this)
    }

    override fun onPause() {
        super.onPause()
        BusProvider.getInstance().unregister(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Data is process-wide. It is kept across a configuration change, so the recreated screen
        // reads the same lists; once it is cleared, any later creation sees the empty fallbacks
        // from the getters below.
        if (!isChangingConfigurations) {
            Data.clear()
        }
    }

    private fun initializeAdapter() {
        // A fresh adapter is made on every call, replacing the previous one, even when the pager
        // is missing and the method returns early.
        title = getTranslation("3390.App_menuItemCustomerService")
        val fragmentManager: FragmentManager = supportFragmentManager
        mAdapter = ViewPagerAdapter(fragmentManager)
        if (viewPager == null) {
            return
        }
        viewPager?.adapter = mAdapter
        if (tabLayout != null) {
            tabLayout?.setupWithViewPager(viewPager)
        }
        setupServiceViewPager(viewPager)
    }

    private fun setupServiceViewPager(viewPager: ViewPager?) {
        if (mAdapter != null) {
            // Emptied first so that a rebuild does not append a second set of three tabs.
            mAdapter?.clearFragments()
        }
        if (mAdapter != null) {
            mAdapter?.addFragment(
                ServiceContactFragment.newInstance(contactList), getTranslation("3671.App_headingContact")
            )
        }
        if (mAdapter != null) {
            mAdapter?.addFragment(FaqContentListFragment.newInstance(faq), getTranslation("3670.App_faqTabItem"))
        }
        if (mAdapter != null) {
            mAdapter?.addFragment(
                ServiceCompanyFragment.newInstance(companyInfoList), getTranslation("3677.App_companyInfo")
            )
        }
        if (mAdapter != null) {
            mAdapter?.notifyDataSetChanged()
        }
        val tabLayout = tabLayout
        if (tabLayout != null) {
            tabLayout.tabMode = TabLayout.MODE_FIXED
            tabLayout.tabGravity = TabLayout.GRAVITY_FILL
            tabLayout.setupWithViewPager(viewPager)
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    mCurrentOpenTab = tab.position
                    // Example: selecting contact (position 0) aligns the button above the bottom
                    // navigation; FAQ (1) or company info (2) aligns it at the bottom.
                    setWhatsAppButtonAlignment(
                        if (mCurrentOpenTab == 0) Alignment.ABOVE_BOTTOM_NAVIGATION else Alignment.BOTTOM
                    )
                    onReset()
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    // do nothing
                }

                override fun onTabReselected(tab: TabLayout.Tab) {
                    // do nothing
                }
            })
        }
        // viewPager is the parameter here; initializeAdapter returns before calling this when the
        // field is null, so the !! holds on that path.
        viewPager!!.adapter = mAdapter
        // Picks the starting page from the tab passed to launch; with null, no page is chosen
        // here.
        if (Data.tab != null) {
            when (Data.tab) {
                Tab.contact -> viewPager.currentItem = 0
                Tab.faq -> viewPager.currentItem = 1
                Tab.companyInfo -> viewPager.currentItem = 2
                null -> {}
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // Only the FAQ tab gets extra handling, so index 1 must stay the FAQ position set up in
        // setupServiceViewPager.
        if (mAdapter != null && mCurrentOpenTab == 1) {
            val fm = supportFragmentManager
            // The tag is looked up before popping, and popBackStack is asynchronous, so the
            // visibility check below still sees the fragment as it was before this back press.
            val topFragment = fm.findFragmentByTag("FAQ_ITEM")
            if (fm.backStackEntryCount > 0) {
                fm.popBackStack()
            }
            // When an FAQ item is showing, the event is posted and the activity stays open;
            // otherwise back proceeds normally.
            if (topFragment != null && topFragment.isVisible) {
                BusProvider.getInstance().post(FaqItemClosedEvent())
                return
            }
            super.onBackPressed()
            return
        }
        super.onBackPressed()
    }

    /**
     * These getters read Data on each call, so a rebuild picks up values stored by a later launch,
     * and nulls become an empty list or a new FAQResource.
     */
    private val contactList: ArrayList<ContactResource>
        get() = Data.contactList ?: ArrayList()
    private val faq: FAQResource
        get() = Data.faq ?: FAQResource()
    private val companyInfoList: ArrayList<CompanyInfoResource>
        get() = Data.companyInfoList ?: ArrayList()

    override fun getKeyboardListenerContext(): Activity {
        return this
    }

    override fun onKeyboardVisibilityChanged(visible: Boolean) {
        super.onKeyboardVisibilityChanged(visible)
        // Repeated reports of the same state are ignored; clearAllFocus runs only when the
        // keyboard goes from shown to hidden.
        if (isKeyboardVisible != visible) {
            isKeyboardVisible = visible
            getWhatsAppButton()?.configureVisibility(isKeyboardVisible, getWhatsAppConfig())
            if (isKeyboardVisible == false) {
                clearAllFocus()
            }
        }
    }

    override fun enableWhatsAppButton(): Boolean {
        return true
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    /**
     * Each value names a page: contact 0, faq 1, companyInfo 2, as mapped in
     * setupServiceViewPager.
     */
    enum class Tab {
        contact,
        faq,
        companyInfo
    }

    /**
     * Holds the launch arguments in memory instead of Intent extras; a new process starts with
     * every field null, and the getters then supply empty data.
     */
    private object Data {
        var contactList: ArrayList<ContactResource>? = null
        var faq: FAQResource? = null
        var companyInfoList: ArrayList<CompanyInfoResource>? = null
        var tab: Tab? = null
        fun clear() {
            contactList = null
            faq = null
            companyInfoList = null
            tab = null
        }
    }

    companion object {
        fun launch(
            activity: Activity,
            contactList: ArrayList<ContactResource>?,
            faq: FAQResource?,
            companyInfoList: ArrayList<CompanyInfoResource>?,
            tab: Tab?,
        ) {
            // Values are stored before startActivity so that the new instance's onCreate reads
            // them; a second launch overwrites any earlier ones.
            Data.contactList = contactList
            Data.faq = faq
            Data.companyInfoList = companyInfoList
            Data.tab = tab
            val intent = Intent(activity, CustomerServiceActivity::class.java)
            activity.startActivity(intent)
            // Applies the slide animations to this transition, so it must follow startActivity.
            activity.overridePendingTransition(R.anim.view_slide_up_fast, R.anim.view_slide_down)
        }
    }
}
