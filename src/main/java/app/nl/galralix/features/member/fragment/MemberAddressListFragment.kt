/*
 * Shows the member's saved addresses in a swipe-menu list and lets the user select, edit, delete
 * or add one. Addresses come from MemberAddressRepository and are copied into both `addresses` and
 * the adapter. Tapping a row posts the selection to the REST service, and handleOnResponse then
 * acts on the hosting MemberAddressActivity's origin: it updates a voucher's delivery address, or
 * refreshes and finishes the activity, or reloads the list. Swipe actions lead to deleteAddress,
 * which reloads on success or shows an error dialog, and to editAddress, which navigates to the
 * edit fragment. The fragment is on the event bus from onCreate to onDestroy, where it announces
 * the first address before unregistering.
 */
package app.nl.galralix.features.member.fragment

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.navigation.findNavController
import app.nl.galralix.R
import app.nl.galralix.base.fragment.SDBaseFragment
import app.nl.galralix.data.adapters.AddressesAdapter
import app.nl.galralix.data.events.AddressChangedEvent
import app.nl.galralix.databinding.FragmentMemberAddressListBinding
import app.nl.galralix.features.member.activity.MemberAddressActivity
import app.nl.galralix.features.member.activity.Origin
import app.nl.galralix.features.member.viewmodel.MemberAddressRepository
import app.nl.galralix.models.requests.DeliveryAddressRequest
import app.nl.galralix.models.resources.APIError
import app.nl.galralix.models.resources.AddressResource
import app.nl.galralix.models.resources.ErrorType
import app.nl.galralix.services.BusProvider
import app.nl.galralix.services.rest.service.RestService
import app.nl.galralix.utils.constant.Alignment
import com.baoyz.swipemenulistview.SwipeMenuCreator
import com.baoyz.swipemenulistview.SwipeMenuItem
import com.baoyz.swipemenulistview.SwipeMenuListView
import com.facebook.FacebookSdk
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MemberAddressListFragment : SDBaseFragment() {

    /**
     * Mirrors the adapter's content, because list-view row and menu positions are used as indexes
     * into it; it is only replaced together with a setContent call.
     */
    val addresses = ArrayList<AddressResource>()
    private lateinit var addressesAdapter: AddressesAdapter
    private val memberAddressRepository = MemberAddressRepository()
    private lateinit var binding: FragmentMemberAddressListBinding
    /**
     * Set only by the top bar toggle after it opens every row's menu; any swipe start or end
     * clears it, so the next toggle press opens the menus again instead of closing.
     */
    private var areAllSwipeMenuItemsOpen = false

    /**
     * Null when the fragment is detached or hosted by another activity type; every block guarded
     * by it then does nothing.
     */
    private val memberAddressActivity: MemberAddressActivity? get() {
        return activity as? MemberAddressActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BusProvider.getInstance().register(this)
    }

    private fun setTopBarTitleAndWhatsappButtonAlignment() {
        memberAddressActivity?.apply {
            setWhatsappButtonAlignment(Alignment.ABOVE_FLOATING_ACTION_BUTTON)
            showSettingsButtonTopBar()
            // Toggles the swipe menus of all addresses open or closed
            setSettingsButtonTopBarAction {
                if (areAllSwipeMenuItemsOpen) {
                    binding.addressesSwipeMenuListView.smoothCloseMenu()
                } else {
                    // Opens each row's menu by position, so with three addresses this calls
                    // smoothOpenMenu for 0, 1 and 2.
                    for (index in addresses.indices) {
                        binding.addressesSwipeMenuListView.smoothOpenMenu(index)
                    }
                    areAllSwipeMenuItemsOpen = true
                }
            }
            setTopBarTitle(getTranslation("4077.App_memberProfileAddress"))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The event is posted before unregistering and carries only the first address; an empty
        // list posts nothing.
        if (addresses.isNotEmpty()) BusProvider.getInstance().post(AddressChangedEvent(addresses.first()))
        BusProvider.getInstance().unregister(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMemberAddressListBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTopBarTitleAndWhatsappButtonAlignment()

        // Installs the menu creator and listeners for the initial empty list; fillAddressList
        // installs them again after each load.
        setOnSwipeListener()

        memberAddressActivity?.apply {
            // The adapter must exist before fillAddressList runs, since its callback calls
            // setContent on it.
            addressesAdapter = AddressesAdapter(this)

            setTopBarBackButtonDestination(null)

            binding.addAddressButton.text = this@MemberAddressListFragment.getTranslation("3639.App_btnAddAddress")

            binding.addAddressButton.setOnClickListener {
                openCreateNewAddress()
            }

            binding.addAddressFloatingActionButton.setOnClickListener {
                openCreateNewAddress()
            }

            binding.addressesSwipeMenuListView.adapter = addressesAdapter

            fillAddressList()
        }
    }

    /**
     * Shows the loader and fetches the addresses. A non-null result replaces both `addresses` and
     * the adapter content, while a null result leaves the previous list on screen. The loader is
     * hidden in both cases.
     */
    fun fillAddressList() {
        showLoader()
        memberAddressRepository.getMemberAddresses { newAddresses ->
            newAddresses?.let {
                addresses.clear()
                addresses.addAll(it)
                addressesAdapter.setContent(it)
                setOnSwipeListener()
            }
            hideLoader()
        }
    }

    private fun setOnSwipeListener() {
        memberAddressActivity?.let { requiredMemberAddressActivity ->
            val creator = SwipeMenuCreator { menu ->
                val deleteItem = SwipeMenuItem(
                    FacebookSdk.getApplicationContext()
                )
                deleteItem.background = ColorDrawable(
                    resources.getColor(R.color.buttonRed)
                )
                // Both menu items use the same width dimension, so the revealed menu is twice that
                // width.
                deleteItem.width = requiredMemberAddressActivity.resources.getDimension(R.dimen.default_spacing_4_0x).toInt()
                deleteItem.setIcon(R.drawable.ic_delete_white_24dp)
                menu.addMenuItem(deleteItem)

                val editButton = SwipeMenuItem(
                    FacebookSdk.getApplicationContext()
                )
                editButton.background = ColorDrawable(resources.getColor(R.color.buttonOrange))
                editButton.width = requiredMemberAddressActivity.resources.getDimension(R.dimen.default_spacing_4_0x).toInt()
                editButton.setIcon(R.drawable.ic_border_color_white_24dp)
                menu.addMenuItem(editButton)
            }

            binding.addressesSwipeMenuListView.menuCreator = creator
            // Menus are revealed by swiping a row to the left.
            binding.addressesSwipeMenuListView.swipeDirection = SwipeMenuListView.DIRECTION_LEFT

            binding.addressesSwipeMenuListView.setOnSwipeListener(object : SwipeMenuListView.OnSwipeListener {
                override fun onSwipeStart(position: Int) {
                    // Any manual swipe means the rows may no longer all be open, so the flag is
                    // cleared on both start and end.
                    areAllSwipeMenuItemsOpen = false
                }

                override fun onSwipeEnd(position: Int) {
                    areAllSwipeMenuItemsOpen = false
                }
            })

            binding.addressesSwipeMenuListView.setOnItemClickListener { _, _, position, _ ->
                showLoader()

                // Relies on `addresses` having the same order as the adapter; the tapped row
                // position picks the matching resource.
                val address = addresses[position]

                val call = RestService.getSDEndPoint().selectAddress(address.unique)
                call.enqueue(object : Callback<AddressResource> {
                    override fun onFailure(call: Call<AddressResource>, t: Throwable) {
                        // The reload shows the list as the server now holds it; fillAddressList
                        // also hides the loader once its own fetch completes.
                        fillAddressList()
                        hideLoader()
                    }

                    override fun onResponse(call: Call<AddressResource>,
                                            response: Response<AddressResource>) {
                        // Retrofit calls onResponse for any HTTP status; error responses reload
                        // the list like a network failure instead of going on to handleOnResponse.
                        if (!response.isSuccessful) {
                            fillAddressList()
                            hideLoader()
                            return
                        }
                        // Passes on the locally held address, not the response body.
                        handleOnResponse(address)
                    }
                })
            }

            // Menu index 0 is the delete item, 1 the edit item
            binding.addressesSwipeMenuListView.setOnMenuItemClickListener { position, _, index ->
                val address = addresses[position]

                when (index) {
                    0 -> {
                        deleteAddress(address)
                    }

                    1 -> {
                        editAddress(address)
                    }
                }

                // Returning false lets the list close the swiped menu once the action has started.
                false
            }
        }
    }

    /**
     * Reads voucherUnique and originActivity from the host activity and branches on the origin.
     * With VOUCHER and a voucher unique it updates that voucher's delivery address, and with
     * VOUCHER but no unique it only reloads. PAYMENT and STAMP_CAMPAIGN refresh the list and
     * finish the activity, a null origin reloads, and any other origin does nothing.
     */
    fun handleOnResponse(address: AddressResource) {
        memberAddressActivity?.apply {
                    val voucherUnique = voucherUnique
                    val originActivity = originActivity
                    when (originActivity) {
                        Origin.VOUCHER -> {
                            if (voucherUnique != null) {
                                updateDeliveryAddress(address,
                                                      voucherUnique)
                            } else {
                                fillAddressList()
                            }
                        }

                        Origin.PAYMENT,
                        Origin.STAMP_CAMPAIGN -> {
                            // Finishing the activity destroys this fragment, so the refreshed
                            // first address is the one that onDestroy posts in its
                            // AddressChangedEvent.
                            memberAddressRepository.getMemberAddresses { newAddresses ->
                                newAddresses?.let {
                                    addresses.clear()
                                    addresses.addAll(it)
                                }
                                finishAddressActivity()
                            }
                        }
                        null -> {
                            fillAddressList()
                        }
                        else -> {}
                    }
                    // Runs right away, while the delivery update or the refresh started above may
                    // still be pending.
                    this@MemberAddressListFragment.hideLoader()
                }
    }

    /**
     * Sends the address's unique as a DeliveryAddressRequest for the given voucher;
     * UpdateDeliveryAddressCallback, built with the host activity, handles the result.
     */
    private fun updateDeliveryAddress(address: AddressResource, voucherUnique: String) {
        memberAddressActivity?.apply {
                    val request = DeliveryAddressRequest(address.unique)

                    val call =
                        RestService.getSDEndPoint().updateDeliveryAddress(voucherUnique, request)

                    call.enqueue(UpdateDeliveryAddressCallback(this))
                }
    }

    private fun deleteAddress(address: AddressResource) {
        showLoader()

        // On success the list is reloaded, which also hides the loader; on failure handleAPIError
        // hides it and shows a dialog.
        memberAddressRepository.deleteMemberAddress(address, {
            fillAddressList()
        }, { error ->
            handleAPIError(error, address)
        })
    }

    /**
     * Builds a dialog with the error's message as title and its detail as body, plus a cancel
     * button. Only a FAILED_VALIDATION status adds a positive button, which opens the same address
     * for editing.
     */
    private fun handleAPIError(alert: APIError, address: AddressResource) {
        memberAddressActivity?.let { requiredMemberAddressActivity ->
            val dialog = AlertDialog.Builder(requiredMemberAddressActivity, R.style.AppTheme_Dialog)
            dialog.setTitle(alert.message)
            dialog.setMessage(alert.detail)
            dialog.setNegativeButton(getTranslation("3985.App_cancelButton"), null)

            if (alert.status == ErrorType.FAILED_VALIDATION) {
                dialog.setPositiveButton(getTranslation("6937.App_deleteLastPhoneNumberButton")) { _, _ ->
                    editAddress(address)
                }
            }

            // The loader is hidden before the dialog appears so that it does not stay over the
            // dialog.
            hideLoader()
            dialog.show()
        }
    }

    private fun editAddress(address: AddressResource) {
        // Passes the EDIT type and the address to edit, whereas openCreateNewAddress passes nulls
        // for both arguments.
        val action = MemberAddressListFragmentDirections.actionMemberAddressListFragmentToMemberAddressEditFragment(
            MemberAddressEditFragment.Companion.TYPE.EDIT.type, address)
        binding.root.findNavController().navigate(action)
    }

    private fun openCreateNewAddress() {
        // The loader is shown before navigating, and nothing in this method hides it again.
        showLoader()
        val action = MemberAddressListFragmentDirections.actionMemberAddressListFragmentToMemberAddressEditFragment(null, null)
        binding.root.findNavController().navigate(action)
    }

    companion object {
        @JvmStatic
        fun newInstance(): MemberAddressListFragment {
            val fragment = MemberAddressListFragment()
            val args = Bundle()
            fragment.setArguments(args)
            return fragment
        }
    }
}
