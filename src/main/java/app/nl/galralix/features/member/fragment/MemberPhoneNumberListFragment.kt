/*
 * Shows the member's phone numbers in a swipe list where each row can be deleted or edited, and
 * where tapping a row selects that number. onViewCreated sets up the top bar of the host
 * MemberPhoneNumberActivity, the add buttons and the adapter. fillPhoneNumberList then loads the
 * numbers through MemberPhoneNumberRepository into phoneNumbers, which the click handlers index by
 * list position. A successful delete reloads the list, and a failed one opens a dialog that can
 * lead to the edit screen. Edit and create both navigate through
 * MemberPhoneNumberListFragmentDirections, and the top-bar settings button opens or closes the row
 * menus.
 */
package app.nl.galralix.features.member.fragment

import android.app.AlertDialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.findNavController
import app.nl.galralix.R
import app.nl.galralix.base.fragment.SDBaseFragment
import app.nl.galralix.data.adapters.PhoneNumberAdapter
import app.nl.galralix.databinding.FragmentMemberPhoneNumberListBinding
import app.nl.galralix.features.member.activity.MemberPhoneNumberActivity
import app.nl.galralix.features.member.viewmodel.MemberPhoneNumberRepository
import app.nl.galralix.models.resources.APIError
import app.nl.galralix.models.resources.ErrorType
import app.nl.galralix.models.resources.PhoneNumberResource
import app.nl.galralix.services.BusProvider
import app.nl.galralix.utils.constant.Alignment
import com.baoyz.swipemenulistview.SwipeMenu
import com.baoyz.swipemenulistview.SwipeMenuItem
import com.baoyz.swipemenulistview.SwipeMenuListView

class MemberPhoneNumberListFragment : SDBaseFragment() {

    lateinit var binding: FragmentMemberPhoneNumberListBinding
    /**
     * Rows handed to the adapter and read by the click listeners, so a list-view position must
     * point at the same entry here; it is cleared and refilled in place on each load.
     */
    private val phoneNumbers: ArrayList<PhoneNumberResource> = arrayListOf()
    /**
     * Toggle for the settings button: false means the next press opens every row's menu, true
     * means it closes the menu; starting or ending any swipe sets it back to false.
     */
    private var areAllSwipeMenuItemsOpen = false
    private lateinit var phoneNumberAdapter: PhoneNumberAdapter

    companion object {
        @JvmStatic
        fun newInstance() = MemberPhoneNumberListFragment().apply {
            arguments = Bundle()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BusProvider.getInstance().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMemberPhoneNumberListBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        super.onViewCreated(view, savedInstanceState)
        setTopBarTitleAndWhatsappButtonAlignment()
        setOnSwipeListener()
        // The adapter, buttons and list load all need the host activity; without it the method
        // stops here, after the top-bar and swipe setup, which return quietly on their own.
        val activity = getMemberPhoneNumberActivity() ?: return
        phoneNumberAdapter = PhoneNumberAdapter(activity)
        activity.setTopBarBackButtonDestination(null)

        binding.addPhoneNumberButton.text = getTranslation("4039.App_titleAddPhonenumber")
        binding.addPhoneNumberButton.setOnClickListener { createPhoneNumber() }
        binding.addPhoneNumberFloatingActionButton.setOnClickListener { createPhoneNumber() }
        // The adapter is attached before the load starts, so the setContent call in the callback
        // updates the adapter the list view already shows.
        binding.phoneNumbersSwipeMenuListView.adapter = phoneNumberAdapter

        fillPhoneNumberList()
    }

    private fun getMemberPhoneNumberActivity(): MemberPhoneNumberActivity? =
        (activity as MemberPhoneNumberActivity?)

    private fun fillPhoneNumberList() {
        showLoader()
        // A null result leaves the old rows as they were, but the loader is still hidden.
        MemberPhoneNumberRepository.getMemberPhoneNumbers { phoneNumbers ->
            phoneNumbers?.let { it ->
                this.phoneNumbers.clear()
                this.phoneNumbers.addAll(it)
                phoneNumberAdapter.setContent(this@MemberPhoneNumberListFragment.phoneNumbers)
                // The listeners are set again after new content arrives; they read the same
                // phoneNumbers list, which now holds the fresh rows.
                setOnSwipeListener()
            }
            hideLoader()
        }
    }

    private fun setOnSwipeListener() {
        val activity = getMemberPhoneNumberActivity() ?: return
        with(binding) {
            // Each row's menu gets delete at index 0 and edit at index 1, the order the menu-item
            // listener below switches on.
            phoneNumbersSwipeMenuListView.setMenuCreator { menu: SwipeMenu ->
                val deleteItem = SwipeMenuItem(activity).apply {
                    background = ColorDrawable(resources.getColor(R.color.buttonRed))
                    width = resources.getDimension(R.dimen.default_spacing_4_0x).toInt()
                    setIcon(R.drawable.ic_delete_white_24dp)
                }
                val editItem = SwipeMenuItem(activity).apply {
                    background = ColorDrawable(resources.getColor(R.color.buttonOrange))
                    width = resources.getDimension(R.dimen.default_spacing_4_0x).toInt()
                    setIcon(R.drawable.ic_border_color_white_24dp)
                }
                menu.addMenuItem(deleteItem)
                menu.addMenuItem(editItem)
            }

            // Menus open only by swiping left.
            phoneNumbersSwipeMenuListView.setSwipeDirection(SwipeMenuListView.DIRECTION_LEFT)
            phoneNumbersSwipeMenuListView.setOnSwipeListener(object :
                SwipeMenuListView.OnSwipeListener {
                override fun onSwipeStart(position: Int) {
                    areAllSwipeMenuItemsOpen = false
                }

                override fun onSwipeEnd(position: Int) {
                    areAllSwipeMenuItemsOpen = false
                }
            })

            // Selecting runs behind the loader; a non-null result is reported with
            // phoneNumberChanged, and the activity finishes in both cases, even when the result is
            // null.
            phoneNumbersSwipeMenuListView.setOnItemClickListener { _, _, position, _ ->
                showLoader()
                val selectedNumber = phoneNumbers[position]
                MemberPhoneNumberRepository.selectPhoneNumber(selectedNumber) {
                    hideLoader()
                    it?.let {
                        activity.phoneNumberChanged(it)
                    }
                    activity.finish()
                }
            }

            phoneNumbersSwipeMenuListView.setOnMenuItemClickListener { position, _, index ->
                val phoneNumberResource = phoneNumbers[position]

                // index is the item's place in the menu built above: 0 is delete, 1 is edit, and
                // any other index does nothing.
                when (index) {
                    1 -> {
                        editPhoneNumber(phoneNumberResource)
                    }
                    0 -> {
                        deletePhoneNumber(phoneNumberResource)
                    }
                }
                // Returning false lets the swipe menu close once the item is handled.
                false
            }
        }
    }

    /**
     * On success the loader is not hidden here: fillPhoneNumberList shows its own loader and hides
     * it when the reload ends. On failure handleAPIError hides it.
     */
    private fun deletePhoneNumber(phoneNumberResource: PhoneNumberResource) {
        showLoader()
        MemberPhoneNumberRepository.deletePhoneNumber(
            phoneNumberResource,
            callback = {
                fillPhoneNumberList()
            },
            showAlert = {
                handleAPIError(it, phoneNumberResource)
            })
    }

    /**
     * Builds a dialog titled with the error message and showing its detail, with a cancel button.
     * Only a FAILED_VALIDATION status adds a second button, and that button opens the edit screen
     * for the same number.
     */
    private fun handleAPIError(it: APIError, phoneNumberResource: PhoneNumberResource) {
        val activity = getMemberPhoneNumberActivity() ?: return
        val dialog = AlertDialog.Builder(activity, R.style.AppTheme_Dialog).apply {
            setTitle(it.message)
            setMessage(it.detail)
            setNegativeButton(getTranslation("3985.App_cancelButton"), null)
            if (it.status == ErrorType.FAILED_VALIDATION) {
                setPositiveButton(getTranslation("6937.App_deleteLastPhoneNumberButton")) { _, _ ->
                    editPhoneNumber(phoneNumberResource)
                }
            }
        }
        hideLoader()
        dialog.show()
    }

    private fun editPhoneNumber(phoneNumberResource: PhoneNumberResource) {
        // Passes the EDIT type with the number to change; createPhoneNumber passes CREATE with a
        // null number.
        val action =
            MemberPhoneNumberListFragmentDirections
                .actionMemberPhoneNumberListFragmentToMemberPhoneNumberEditFragment(
                    MemberPhoneNumberEditFragment.Companion.TYPE.EDIT.type, phoneNumberResource
                )
        binding.root.findNavController().navigate(action)
    }

    private fun createPhoneNumber() {
        val action =
            MemberPhoneNumberListFragmentDirections
                .actionMemberPhoneNumberListFragmentToMemberPhoneNumberEditFragment(MemberPhoneNumberEditFragment.Companion.TYPE.CREATE.type, null)
        binding.root.findNavController().navigate(action)
    }

    private fun setTopBarTitleAndWhatsappButtonAlignment() {
        // The callback below captures this local binding, not the property.
        val binding = binding
        getMemberPhoneNumberActivity()?.apply {
            setWhatsappButtonAlignment(Alignment.ABOVE_FLOATING_ACTION_BUTTON)
            showSettingsButtonTopBar()
            setSettingsButtonTopBarAction(callback = {

                if (areAllSwipeMenuItemsOpen) {
                    // A single close call is made, with no position.
                    binding.phoneNumbersSwipeMenuListView.smoothCloseMenu()
                } else {
                    // Opens each row's menu in turn; with three numbers, smoothOpenMenu is called
                    // for positions 0, 1 and 2.
                    for (position in phoneNumbers.indices) {
                        binding.phoneNumbersSwipeMenuListView.smoothOpenMenu(position)
                    }
                }
                areAllSwipeMenuItemsOpen = !areAllSwipeMenuItemsOpen
            })
            setTopBarTitle(getTranslation("11903.App_InputPhoneNumberTitle"))
        }
    }
}
