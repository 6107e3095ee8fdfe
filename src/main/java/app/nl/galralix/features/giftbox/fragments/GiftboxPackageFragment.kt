/*
 * Lets the user type a personal message for the chosen gift box and send it to print. Labels and
 * placeholder text come from the activity's GiftboxCategory, read once in onActivityCreated.
 * Pressing print stores the message on the activity, asks it to print and disables the button
 * until the next onResume to block repeat taps. A keyboard listener on the main view tracks
 * keyboard visibility to adjust the WhatsApp button and clear focus.
 */
package app.nl.galralix.features.giftbox.fragments

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout

import app.nl.galralix.R
import app.nl.galralix.features.giftbox.baseclass.BaseFragment
import app.nl.galralix.features.giftbox.models.GiftboxCategory
import app.nl.galralix.interfaces.KeyboardListener
import app.nl.galralix.services.LoaderService
import app.nl.galralix.utils.KeyboardUtil
import app.nl.galralix.utils.Navigate
import app.nl.galralix.utils.constant.Alignment

import java.util.ArrayList

import nl.galralix.inputs.TextInput

class GiftboxPackageFragment : BaseFragment(), KeyboardListener {
    private lateinit var giftbox: GiftboxCategory
    /**
     * Last keyboard state seen, so callbacks act only on real changes and onDestroyView knows
     * whether to hide the keyboard.
     */
    private var isKeyboardVisible: Boolean = false

    private lateinit var messageInput: TextInput

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_giftbox_package, container, false)
        messageInput = rootView.findViewById<TextInput>(R.id.personalMessageInput)
        return rootView
    }

    override fun onResume() {
        super.onResume()
        // handle double click exception
        requireView().findViewById<CoordinatorLayout>(R.id.print_button).isClickable = true
        setWhatsAppButtonAlignment(Alignment.ABOVE_BOTTOM_NAVIGATION)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Must run before setUIComponents, which reads all labels from giftbox.
        this.giftbox = this.getGiftboxCategory()
        this.setUIComponents()
        this.addKeyboardListener(requireView().findViewById<CoordinatorLayout>(R.id.mainView))
    }

    private fun setUIComponents() {
        this.setEditTextHintText()
        this.setEditTextPlaceholderText()
        this.setButtonsText()
        this.addOnTextChange()
        this.setOnClickListeners()
    }

    private fun setEditTextHintText() {
        this.messageInput.setTitle(this.giftbox.contentBoxLabel)
    }

    private fun setEditTextPlaceholderText() {
        this.messageInput.setPlaceholder(this.giftbox.contentBoxPlaceholder)
    }

    private fun setButtonsText() {
        requireView().findViewById<Button>(R.id.go_to_deals_button).text = this.giftbox.contentDealLinkLabel
        requireView().findViewById<TextView>(R.id.print_text_view).text = this.giftbox.contentButtonLabel
    }

    private fun addOnTextChange() {
        requireView().findViewById<Button>(R.id.go_to_deals_button).setOnClickListener { Navigate.goToDeals() }
    }

    private fun setOnClickListeners() {
        requireView().findViewById<CoordinatorLayout>(R.id.print_button).setOnClickListener {
            // handle double click exception
            requireView().findViewById<CoordinatorLayout>(R.id.print_button).isClickable = false
            LoaderService.getInstance().show(activity)
            // Stores the typed text as the activity's selected message, then triggers the print.
            this.printGiftbox(messageInput.getText())
        }
    }

    override fun onKeyboardVisibilityChanged(visible: Boolean) {
        super.onKeyboardVisibilityChanged(visible)

        // Callbacks that repeat the current state are ignored. On a change, the WhatsApp button is
        // reconfigured with the new state, and focus is cleared when the keyboard closes.
        if (this.isKeyboardVisible != visible){
            isKeyboardVisible = visible
            getWhatsAppButton()?.configureVisibility(isKeyboardVisible, getWhatsAppButtonConfig())
            if (!isKeyboardVisible) {
                clearAllFocus()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        if (isKeyboardVisible) {
            // Closes a keyboard that is still open so it does not stay on screen after this view
            // is destroyed.
            KeyboardUtil.hideKeyboard(activity)
        }
    }

    override fun getInputList(): ArrayList<View> {
        // The message field is the only input reported to the keyboard listener.
        return ArrayList(listOf(messageInput))
    }

    override fun getKeyboardListenerContext(): Activity? {
        // as? yields null when the fragment has no activity.
        return this.activity as? Activity
    }
}
