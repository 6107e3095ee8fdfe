package app.nl.galralix.fragment.navigator

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer

import app.nl.galralix.AboutThisAppActivity
import app.nl.galralix.Application
import app.nl.galralix.CollaborationFormActivity
import app.nl.galralix.CreditLogActivity
import app.nl.galralix.CustomerServiceActivity
import app.nl.galralix.InactiveAccountActivity
import app.nl.galralix.LoginActivity
import app.nl.galralix.MainActivity
import app.nl.galralix.MemberDetailsActivity
import app.nl.galralix.MemberPasswordActivity
import app.nl.galralix.PrivacyPolicyActivity
import app.nl.galralix.R
import app.nl.galralix.TermsAndConditionsActivity
import app.nl.galralix.base.fragment.SDBaseFragment
import app.nl.galralix.data.listeners.OnMenuItemClickListener
import app.nl.galralix.extension.getDp
import app.nl.galralix.extension.gone
import app.nl.galralix.extension.invisible
import app.nl.galralix.extension.visible
import app.nl.galralix.features.inbox.model.UnreadMessageCount
import app.nl.galralix.features.inbox.service.UnreadMessagesService
import app.nl.galralix.features.inspiration.dialogs.LanguageBottomSheet
import app.nl.galralix.features.member.activity.MemberAddressActivity
import app.nl.galralix.features.member.activity.MemberPhoneNumberActivity
import app.nl.galralix.features.member.activity.Origin
import app.nl.galralix.features.menu.enums.MenuItemType
import app.nl.galralix.features.menu.models.MenuItem
import app.nl.galralix.features.menu.models.MenuOption
import app.nl.galralix.fragment.AccountOverviewFragment
import app.nl.galralix.interfaces.AccountHelper
import app.nl.galralix.interfaces.OnActivityResult
import app.nl.galralix.interfaces.TabBarFragment
import app.nl.galralix.models.bundle.CitySelectBundle
import app.nl.galralix.models.resources.CityResource
import app.nl.galralix.models.resources.DevelopmentCommandResponse
import app.nl.galralix.repositories.DevelopmentRepository
import app.nl.galralix.repositories.SearchBarRepository
import app.nl.galralix.services.RepositoryCallback
import app.nl.galralix.utils.KeyboardUtil
import app.nl.galralix.utils.Navigate
import app.nl.galralix.utils.deepLink.DeepLinkHandler
import app.nl.galralix.utils.constant.RequestCode
import app.nl.galralix.utils.Utils
import app.nl.galralix.utils.localehandler.LocaleHandler
import app.nl.galralix.view.bottomsheet.DataType

class MenuFragment : SDBaseFragment(),
    View.OnTouchListener, OnMenuItemClickListener,AccountHelper,TabBarFragment{

    companion object {
        private const val PEEK_SHEET_LANGUAGE_MAX_HEIGHT = 1000f
    }

    internal var accountOverviewFragment : AccountOverviewFragment? = null
    private var selectedMenuItem : MenuItem? = null
    private var selectedMenuType: MenuItemType? = null
    private var bundleCity : CityResource? = null
    private var mustInitialize : Boolean = true
    private var unreadMessageObserver: Observer<UnreadMessageCount>? = null
    private var requestCode : Int = 0
    private var BundleFromVoucherActivity : Boolean = false
    private var dataForDelivery : String = ""
    private var voucherUnique : String = ""
    private var mustUpdateList = false

    private var isLocalLanguageChange: Boolean = false

    // View to open on resume: "policy" or "terms"
    private var goToViewBundle : String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = inflater.inflate(R.layout.fragment_menu, container, false).also {
        // The root forwards touches to onTouch, which consumes them.
        it.setOnTouchListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeToolbar()
        // A city passed through setCityResource before the view exists is kept. The selected city
        // is used only as a fallback.
        if (bundleCity == null){
            bundleCity = DeepLinkHandler.selectedCity
        }
    }

    private fun initializeToolbar(){
        requireView().findViewById<TextView>(R.id.toolbarTitle)?.text = getTranslation("6406.App_menuSectionsMenuTitle")
        showBackButton(false)
        requireView().findViewById<Toolbar>(R.id.menu_toolbar)?.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    override fun onStop() {
        super.onStop()
        // Removing the observer here pairs with handleUnreadMessages in onResume, so only one
        // registration is active at a time.
        unreadMessageObserver?.let {UnreadMessagesService.removeObserverOnMessageCount(it)}
    }

    override fun onResume() {
        super.onResume()

        val mainActivity = getMainActivityReference()
        // All resume work is skipped unless the main activity reports this fragment as its active
        // view. That includes the unread observer, the unread fetch, initialization and any
        // pending policy or terms view.
        if (mainActivity?.activeView !is MenuFragment)
            return

        handleUnreadMessages()
        UnreadMessagesService.getUnreadMessages()

        if (mustInitialize){
            // This returns before mustInitialize is cleared. While requestCode is ACCOUNT_ADDRESS and the
            // fragment was opened from vouchers, every resume opens the address screen again and
            // skips the pending view and menu settings below.
            if(this.requestCode == RequestCode.ACCOUNT_ADDRESS && BundleFromVoucherActivity){
                goToAddressOverview()
                return
            }else{
                showOrCreateAccountOverview()
            }
            mustInitialize = false
        }else{
            accountOverviewFragment?.didTapMenu()
        }
        // onClick(null) dispatches on the selectedMenuType that setGoToView stored. Both values
        // are cleared afterwards so the pending view opens only once.
        if (goToViewBundle != null) {
            onClick(null)
            goToViewBundle = null
            selectedMenuType = null
        }
        showLightStatusBarIcon(false)
        setupMenuSettings()
    }

    private fun handleUnreadMessages() {
        // The observer is created once and reused. onStop removes it and every resume registers it
        // again.
        if (unreadMessageObserver != null) {
            UnreadMessagesService.observeUnreadMessageCount(this, unreadMessageObserver!!)
        } else {
            // This is captured by the observer, so it survives re-registration. The adapter is
            // refreshed only when the count changes, but the badge is set or removed on every
            // emission.
            var currentUnreadMessageCount: UnreadMessageCount? = null

            unreadMessageObserver = object : Observer<UnreadMessageCount> {
                override fun onChanged(element: UnreadMessageCount) {
                    element?.let {
                        if (currentUnreadMessageCount != it) {
                            currentUnreadMessageCount = it
                            accountOverviewFragment?.notifyAdapterOfUnreadMessages()
                        }

                        if (it.hasUnreadMessages) {
                            getMainActivityReference().addBadgeToBottomNavigation(R.id.action_menu)
                        } else {
                            getMainActivityReference().removeBadgeFromBottomNavigation()
                        }
                    }
                }
            }

            UnreadMessagesService.observeUnreadMessageCount(this, unreadMessageObserver!!)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()

        activity?.let {
            KeyboardUtil.hideKeyboard(it)

            // Opened from vouchers, back always returns to vouchers. Otherwise a visible overview
            // on a phone leaves for home, and every other case shows the overview again.
            if (!BundleFromVoucherActivity) {
                // Check if account overview is visible
                val fragment = it.supportFragmentManager.findFragmentByTag("ACCOUNT_OVERVIEW")

                if(fragment != null && fragment is AccountOverviewFragment && fragment.isVisible){
                    if(Application.isTablet()){
                        showOrCreateAccountOverview()
                    } else {
                        setDivertOnBackPressed(false)
                        navigateTo(MainActivity.HOME)
                    }
                } else{
                    showOrCreateAccountOverview()
                }
            } else {
                if (it is AppCompatActivity){
                    Navigate.goToVouchers(it, false)
                }
            }
        }
    }

    private fun showOrCreateAccountOverview(){
        activity?.let {
            val fragmentManager = it.supportFragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()
            val title = getTranslation("6406.App_menuSectionsMenuTitle")

            // A new overview is added only once. Later calls replace the container with the stored
            // instance.
            accountOverviewFragment?.let {accountOverview ->
                showAccountOverview(fragmentManager,fragmentTransaction,accountOverview)
            } ?: run {
                createAndShowAccountOverview(fragmentManager,fragmentTransaction)
            }

            requireView().findViewById<TextView>(R.id.toolbarTitle)?.text = title
            mustUpdateList = false
        }
        setupMenuSettings()
    }

    private fun showAccountOverview(fragmentManager : FragmentManager,fragmentTransaction: FragmentTransaction,accountOverview: AccountOverviewFragment){
        // Only the reuse path passes mustUpdateList on. Both paths reset it to false afterwards.
        accountOverview.updateMemberIfNeeded(mustUpdateList)
        fragmentTransaction.setCustomAnimations(
            R.anim.frag_in,
            R.anim.frag_out,
            R.anim.frag_in_pop,
            R.anim.frag_out_pop
        )
        fragmentTransaction.replace(requireView().findViewById<FrameLayout>(R.id.menu_fragment_container).id,accountOverview)
        fragmentTransaction.commit()
        // Popping inclusively with a null name clears every back stack entry, so the overview
        // becomes the root of this manager.
        fragmentManager.popBackStack(null,FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    private fun createAndShowAccountOverview(fragmentManager : FragmentManager, fragmentTransaction: FragmentTransaction){
        accountOverviewFragment = AccountOverviewFragment()
        accountOverviewFragment?.let{
            it.setListener(this)
            fragmentTransaction.add(requireView().findViewById<FrameLayout>(R.id.menu_fragment_container).id, it);
            fragmentTransaction.commit()
            fragmentManager.popBackStack(null,FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    private fun setupMenuSettings(){
        showBottomNavigation(true)
        showBackButton(false)
        setDivertOnBackPressed(false)
        requireView().findViewById<ImageButton>(R.id.menu_settings_button)?.invisible()
        getMainViewButton()?.mainView?.gone()

        // The WhatsApp button sits at 0 while the bottom navigation shows and above the system nav
        // bar when it is hidden.
        setWhatsAppButtonPosition(if (isBottomNavigationVisible) 0 else Utils.getNavBarHeight(activity as AppCompatActivity?))
    }

    fun openLanguageSelect(languages: ArrayList<MenuOption>) {
        LanguageBottomSheet<MenuOption>()
            .setTitle(getTranslation("9736.App_MenuDrawerSelectLanguage"))
            .setData(languages)
            .setType(DataType.LANGUAGE)
            .setLayoutRes(R.layout.sheet_menu_language_drawer)
            .setCallback { _, position, _ ->
                val language = languages[position]
                val bcp47Language = language.value
                setLanguage(bcp47Language)
            }
            .show(requireActivity().supportFragmentManager, "BOTTOM_SHEET_DIALOG")
    }

    private fun navigateToViewAfterCitySelect(bundle: CitySelectBundle) {
        launchCitySelect(bundle,object : OnActivityResult{
            override fun onResult(result: ActivityResult) {
                // A logged-in member who must change their password gets no navigation, whatever
                // the result.
                if (member != null && isLoggedIn() && member!!.needToAlterPassword()){
                    return
                }

                if (result.resultCode != Activity.RESULT_OK) return
                val activity = activity ?: return

                // The fragment goes to deals only after RESULT_OK and while it is still attached
                // to an AppCompatActivity.
                if (activity is AppCompatActivity) Navigate.goToDeals(true)
            }
        })
    }

    private fun shouldShowInActiveAccountActivity(item: MenuItem?) : Boolean{
        // This is true only when the item requires activation and the member needs it. A null item
        // or member gives false.
        return if(item != null && member != null) !(!item.isActivationRequired || !member!!.needsActivation()) else false
    }

    private fun shouldShowLoginForm(item: MenuItem?) : Boolean{
        // This is true only for a non-null item that requires login while the user is logged out.
        return !(item == null || !item.isLoggedInRequired || isLoggedIn())
    }

    fun goToLoginFrom() {
        directLoginFrom(false)
    }

    fun directLoginFrom(goToRegister: Boolean) {
        // Nothing is launched when no menu type is selected. Each type maps to its own login
        // source value, and unlisted types use LOGIN_MEMBER.
        selectedMenuType?.let {
            val loginSource = when(it) {
               MenuItemType.VOUCHERS -> RequestCode.VOUCHERS
                MenuItemType.RESERVATIONS -> RequestCode.RESERVATIONS
                MenuItemType.SHARING_IS_CARING -> RequestCode.SHARING_IS_CARING
                MenuItemType.GIFTCARD -> RequestCode.GIFT_CARD
                MenuItemType.INBOX -> RequestCode.INBOX
                MenuItemType.RECRUITMENT -> RequestCode.RECRUITMENT
                MenuItemType.PROMO_CAMPAIGN -> RequestCode.PROMO_CAMPAIGN
                MenuItemType.STAMP_CAMPAIGN -> RequestCode.STAMPCARD
                MenuItemType.RPS -> RequestCode.ROCK_PAPER_SCISSOR
                else -> RequestCode.LOGIN_MEMBER
            }

            LoginActivity.launch(
                requireActivity(),
                loginSource
            )
        }
    }

    private fun setLanguage(language: String) {
        Log.i("TAG", "Update language $language")
        // The loader stays up until updateLocale invokes its callback.
        showLoader()

        LocaleHandler.getInstance().updateLocale(language) {
            hideLoader()
        }
    }

    fun setCityResource(city: CityResource?) : MenuFragment{
        bundleCity = city
        return this
    }

    fun setGoToView(goToViewBundle: String): MenuFragment {
        // Only "policy" and "terms" are accepted. Any other value clears a pending view. Returns
        // this so calls can be chained.
        if (goToViewBundle == "policy" || goToViewBundle == "terms") {
            this.goToViewBundle = goToViewBundle
            selectedMenuType = if (goToViewBundle == "policy")
                MenuItemType.PRIVACY
            else
                MenuItemType.TERMS_AND_CONDITIONS
        } else {
            this.goToViewBundle = null
        }
        return this
    }

    // This eats the touch events
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // Returning true consumes every touch on the root so it never reaches views behind the
        // menu. On tablets the end of each touch gesture also acts as back.
        if (Application.isTablet() && event?.actionMasked == MotionEvent.ACTION_UP) onBackPressed()
        return true
    }

    override fun onClick(menuItem: MenuItem?) {
        if (menuItem != null) {
            selectedMenuItem = menuItem
            selectedMenuType = menuItem.type
            // DEEPLINK items skip the login gate even when login is required. Without an overview
            // fragment the click is dropped, yet it still returns.
            if (shouldShowLoginForm(selectedMenuItem) && selectedMenuType != MenuItemType.DEEPLINK) {
                accountOverviewFragment?.let {
                    it.setDidEnterLogin(true)
                    goToLoginFrom()
                }
                return
            }
            if (shouldShowInActiveAccountActivity(menuItem)) {
                // A null type falls through to launchSelectedMenuType instead of opening the
                // inactive account screen.
                menuItem.type?.let { menuItemType ->
                    InactiveAccountActivity.launch(requireActivity(), menuItemType.inactiveAccountSource())
                    return
                }
            }
            launchSelectedMenuType()
        } else {
            // A null item comes from the pending-view path in onResume, and only PRIVACY and TERMS
            // act on it.
            when (selectedMenuType) {
                MenuItemType.PRIVACY -> showPrivacyView()
                MenuItemType.TERMS_AND_CONDITIONS -> showTermAndConditionView()
                else -> {}
            }
        }
    }

    private fun launchSelectedMenuType() {
        val manager = requireActivity().supportFragmentManager
        val transaction = manager.beginTransaction()
        selectedMenuType?.let {
            when(it) {
                MenuItemType.VOUCHERS -> Navigate.goToVouchers(requireActivity() as AppCompatActivity,true)
                MenuItemType.INBOX -> Navigate.goToInbox(activity)
                MenuItemType.RESERVATIONS -> Navigate.goToReservations(requireActivity(),null, true)
                MenuItemType.GIFTCARD -> activity?.let {act -> Navigate.goToGiftcard(act) }
                MenuItemType.RECRUITMENT -> Navigate.goToRecruitment(requireActivity())
                MenuItemType.SHARING_IS_CARING -> Navigate.goToSharingIsCaring(requireActivity())
                MenuItemType.PROMO_CAMPAIGN -> activity?.let { act -> Navigate.goToPromoCampaign(act) }
                MenuItemType.RPS -> Navigate.goToRockPaperScissor(requireActivity())
                MenuItemType.STAMP_CAMPAIGN -> {
                    // Without a selected city the stamp campaign is not opened.
                    DeepLinkHandler.selectedCity?.let { city ->
                        Navigate.goToStampCampaign(requireActivity(), city.unique)
                    }
                }
                MenuItemType.PRIVACY -> showPrivacyView()
                MenuItemType.TERMS_AND_CONDITIONS -> showTermAndConditionView()
                MenuItemType.LOGIN -> goToLoginFrom()
                MenuItemType.DEEPLINK -> selectedMenuItem?.link?.let { link -> Navigate.handleInternalDeepLink(link,requireActivity()) }
                MenuItemType.UPDATE -> Navigate.openPlayStore(requireActivity())
                MenuItemType.CREDITS -> goToCreditLog()
                MenuItemType.CUSTOMER_SERVICE -> Navigate.goToCustomerService(requireActivity(), CustomerServiceActivity.Tab.contact)
                MenuItemType.CITY_SELECT -> navigateToViewAfterCitySelect(CitySelectBundle(true, DeepLinkHandler.cities, null))
                MenuItemType.ACCOUNT -> {
                    goToPersonalInformation()
                    // adjustToolbar below runs after this and may set the WhatsApp position again.
                    setWhatsAppButtonPosition(Utils.getNavBarHeight(activity as AppCompatActivity?))
                }
                MenuItemType.ADDRESS -> goToAddressOverview()
                MenuItemType.PHONE -> goToPhoneNumberOverview()
                MenuItemType.CHANGE_PASSWORD -> goToChangePassword()
                MenuItemType.NOTIFICATIONS -> activity?.let { Navigate.goToNotifications(it as AppCompatActivity) }
                MenuItemType.LANGUAGE -> selectedMenuItem?.options?.let {options -> openLanguageSelect(options) }
                MenuItemType.COLLABORATION -> goToCollaborationForm()
                MenuItemType.ABOUT -> goToAboutThisApp()
                MenuItemType.CLEAR_CITY -> navigateToViewAfterCitySelect(CitySelectBundle(false, null, null, arrayListOf(), false, false, false, true))
                MenuItemType.GIFTBOX -> Navigate.goToGiftBox(activity)
                MenuItemType.LOGOUT -> { navigateTo(MainActivity.HOME) }
                MenuItemType.RESET_SEARCH_BAR -> activity?.let { SearchBarRepository.resetSearchBar(it) }
                MenuItemType.DEVELOPMENT_COMMAND -> selectedMenuItem?.link?.let { command -> handleDevelopmentCommand(command) }
                else -> {}
            }
            // This runs for every type, including those that only start another activity.
            adjustToolbar()
        }
    }

    private fun handleDevelopmentCommand(command: String) {
        // On success the response's alert is shown. On failure the error string is shown in an
        // error dialog.
        DevelopmentRepository.executeDevelopmentCommand(command, object : RepositoryCallback<DevelopmentCommandResponse, String> {
            override fun onResponse(data: DevelopmentCommandResponse) {
                showAlert(data.alert)
            }

            override fun onFailure(error: String) {
                Utils.showErrorDialog(activity, error)
            }
        })
    }

    private fun showAlert(alert: DevelopmentCommandResponse.Alert) {
        activity?.let {
            AlertDialog.Builder(it, R.style.AppTheme_Dialog).apply {
                setTitle(alert.title)
                setMessage(alert.message)
                setPositiveButton(alert.button) { dialog, _ ->
                    // Respond to positive button press
                    dialog.dismiss()
                }
            }.show()
        }
    }

    private fun adjustToolbar() {
        selectedMenuType?.let { type ->
            // Grouped by MenuItemType ordinal
            when (type.ordinal) {
                22, 23, 4, 21, 24, 6, 15, 16, 17, 18 -> {
                    showBackButton(true)
                    setDivertOnBackPressed(true)
                    showBottomNavigation(false)
                    setWhatsAppButtonPosition(if (isBottomNavigationVisible) 0 else Utils.getNavBarHeight(activity as AppCompatActivity?))

                    // The settings button is visible only for PHONE. Every other type in this
                    // group hides it.
                    requireView().findViewById<ImageButton>(R.id.menu_settings_button)?.let {
                        if (type == MenuItemType.PHONE)
                            it.visible()
                        else
                            it.invisible()
                    }
                }
                else -> {
                    // This returns early so that adjustWhatsAppButton runs exactly once for types
                    // outside the group. The call below covers the group and a null
                    // selectedMenuType.
                    adjustWhatsAppButton()
                    return
                }
            }
        }

        adjustWhatsAppButton()
    }

    private fun adjustWhatsAppButton() {
        selectedMenuType?.let { type ->
            // Grouped by MenuItemType ordinal
            val navBarHeight = when(type.ordinal) {
                22, 23, 4, 6 -> {
                    Utils.getNavBarHeight(activity as AppCompatActivity?)
                }
                21, 24, 15, 18 -> {
                    Utils.getNavBarHeight(activity as AppCompatActivity?) + BOTTOM_NAVIGATION_HEIGHT.getDp()
                }
                16, 17 -> {
                    Utils.getNavBarHeight(activity as AppCompatActivity?) + FLOATING_ACTION_BUTTON_HEIGHT.getDp()
                }
                else -> 0
            }

            setWhatsAppButtonPosition(navBarHeight)
        }
    }

    private fun showBackButton(visible: Boolean) {
        requireView().findViewById<Toolbar>(R.id.menu_toolbar)?.let {
            it.navigationIcon = if (visible) getAppDrawable(R.drawable.button_back_icon) else null
        }
    }

    private fun setToolbarTitle(fragment : SDBaseFragment?){
        fragment?.let {
            requireView().findViewById<TextView>(R.id.toolbarTitle)?.text = it.getTitle()
        }
    }

    private fun showPrivacyView(){
        Navigate.goToMenuScreen(requireActivity(), PrivacyPolicyActivity::class.java, false)
    }

    private fun showTermAndConditionView(){
        Navigate.goToMenuScreen(requireActivity(), TermsAndConditionsActivity::class.java, false)
    }

    override fun updateLanguage() : Boolean {
        // Update the menu title
        requireView().findViewById<TextView>(R.id.toolbarTitle)?.text = getTranslation("6406.App_menuSectionsMenuTitle")
        accountOverviewFragment?.didChangeLanguage()

        return true
    }

    private fun goToCreditLog(){
        Navigate.goToMenuScreen(requireActivity(), CreditLogActivity::class.java, true)
    }

    private fun goToPersonalInformation() {
        getMainViewButton()?.mainView?.gone()
        Navigate.goToMenuScreen(requireActivity(), MemberDetailsActivity::class.java, true)
    }

    private fun goToAddressOverview() {
        context?.let {
            val source = if (BundleFromVoucherActivity){
                Origin.VOUCHER
            }else{
                null
            }
            startActivity(MemberAddressActivity.newInstance(it, source,voucherUnique))
        }
    }

    private fun goToPhoneNumberOverview(){
        context?.let {
            startActivity(MemberPhoneNumberActivity.newInstance(it))
        }
    }

    private fun goToChangePassword(){
        Navigate.goToMenuScreen(requireActivity(), MemberPasswordActivity::class.java, true)
    }

    private fun goToCollaborationForm(){
        Navigate.goToMenuScreen(requireActivity(), CollaborationFormActivity::class.java, false)
    }

    private fun goToAboutThisApp() {
        Navigate.goToMenuScreen(requireActivity(), AboutThisAppActivity::class.java, false)
    }

    /**
     * Called with no argument, this clears the flag.
     */
    fun mustUpdateList(update : Boolean = false){
        mustUpdateList = update
    }

    override fun onActiveTabClicked() {}
}
