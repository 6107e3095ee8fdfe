/*
 * Builds and shows a game dialog that reports the user's choice back through a callback. The
 * dialog type picks one of two layouts: a ticket layout or a result layout. The chosen layout is
 * filled with translated texts and an optional formatted amount. Each button sends a DialogAction
 * and a string to the callback. The input can be raw values, an Alert or an APIError. The dialog
 * object is created only inside show(), so show() must run before hide().
 */
package app.nl.galralix.view.dialog.rps

import android.app.Activity
import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Spanned
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.nl.galralix.R
import app.nl.galralix.extension.invisible
import app.nl.galralix.extension.visible
import app.nl.galralix.models.resources.APIError
import app.nl.galralix.models.resources.game.Alert
import app.nl.galralix.utils.currencyformatter.CurrencyFormatter
import app.nl.galralix.view.dialog.CustomDialogBaseClass
import app.nl.galralix.view.dialog.CustomDialogCallback
import com.google.gson.annotations.SerializedName

/**
 * win_code is returned with the negative button's action, and a non-null, non-zero amount is
 * merged into the message text.
 */
class RpsDialog(
    type: DialogType?,
    private val context: Activity?,
    private val title: String?,
    private val message: String?,
    private val win_code: String?,
    private val amount: Double?,
    private val buttonPositiveText: String?,
    private val buttonNegativeText: String?,
    private val callback: CustomDialogCallback<String>?
) : CustomDialogBaseClass() {

    /**
     * The setter is private but still mutable, because the APIError constructor can replace the
     * type after the primary constructor has set it.
     */
    var type: DialogType? = type
        private set
    private var alert: Alert? = null

    /**
     * Assigned only in init when context is non-null; every use sits behind an isContextSet()
     * check, so it is never read unassigned.
     */
    private lateinit var dialogBuilder: AlertDialog.Builder

    /**
     * Each layout assigns only its own subset of these views, so a view from the other layout
     * stays unassigned and must not be touched on that path.
     */
    private lateinit var titleTextView: TextView
    private lateinit var messageTextView: TextView
    private lateinit var dialogButtonPositive: Button
    private lateinit var dialogButtonNegative: Button
    /**
     * Assigned in createDialog(); calling hide() before show(), or when context is null, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var rpsCustomDialog: AlertDialog
    private lateinit var winnerCodeTextView: TextView
    private lateinit var close: ImageView
    private lateinit var copyCodeMessage: RelativeLayout
    private lateinit var headerImage: ImageView
    private lateinit var price: TextView
    private lateinit var copyCodeMessageButton: ImageView
    private lateinit var copyCaption: TextView

    /**
     * Sent to callback.onAction to tell the caller which outcome the pressed button stands for.
     */
    enum class DialogAction {
        close,
        resume,
        claim,
        copy_code,
        none;
    }

    /**
     * Alert fields map to dialog texts: extraButton becomes the positive label and button becomes
     * the negative label.
     */
    constructor(alert: Alert, context: Activity?, callback: CustomDialogCallback<String>?) : this(
        alert.type,
        context,
        alert.alertTitle,
        alert.alertMessage,
        alert.code,
        alert.amount,
        alert.extraButton,
        alert.button,
        callback
    ) {
        this.alert = alert
    }

    /**
     * The amount of 0.0 skips price formatting, and the empty positive text hides the positive
     * button. That leaves only the negative button, labelled from a translation key.
     */
    constructor(alert: APIError, context: Activity?, callback: CustomDialogCallback<String>?) : this(
        DialogType.ERROR_TYPE,
        context,
        alert.title,
        alert.detail,
        "",
        0.0,
        "",
        "9132.RockPaperScissors_AlertCloseGameTitle",
        callback
    ) {
        // Compares with the lowercased enum name, so only "too_many_tournaments_played_today" with
        // underscores matches, not the hyphenated serialized form.
        alert.errorType?.let {
            if (it == DialogType.TOO_MANY_TOURNAMENTS_PLAYED_TODAY.name.lowercase()) {
                type = DialogType.TOO_MANY_TOURNAMENTS_PLAYED_TODAY
            }
        }
    }

    /**
     * Runs before the secondary constructor bodies, so the builder exists even while the APIError
     * constructor is still adjusting type.
     */
    init {
        context?.let {
            dialogBuilder = AlertDialog.Builder(context, R.style.AppTheme_RockPaperScissor_AlertDialog)
        }
    }

    /**
     * The SerializedName values are the JSON strings Gson maps to each constant;
     * DISABLED_ACTION_TYPE has none, so Gson matches its constant name.
     */
    enum class DialogType {
        @SerializedName("loser")
        LOSER_TYPE,
        @SerializedName("unfortunately")
        UNFORTUNATELY_TYPE,
        @SerializedName("winner-tournament")
        WINNER_TOURNAMENT_TYPE,
        @SerializedName("winner-round")
        WINNER_ROUND_TYPE,
        @SerializedName("winner-round-money")
        WINNER_ROUND_MONEY_TYPE,
        @SerializedName("close-game")
        CLOSE_GAME,
        @SerializedName("inactive")
        INACTIVE_TYPE,
        @SerializedName("error")
        ERROR_TYPE,
        @SerializedName("ticket")
        TICKET_TYPE,
        DISABLED_ACTION_TYPE,
        @SerializedName("too-many-tournaments-played-today")
        TOO_MANY_TOURNAMENTS_PLAYED_TODAY
    }

    /**
     * getDialogCustomView() also sets the builder's view, so it must run before create(), or the
     * dialog would have no content.
     */
    private fun createDialog(){
        if (isContextSet()) {
            if (type == DialogType.TICKET_TYPE) {
                initializeAndSetTicketDialogUIComponents(getDialogCustomView())
            } else {
                initializeAndSetDialogUIComponents(getDialogCustomView())
            }
            rpsCustomDialog = dialogBuilder.create()

        }
    }

    /**
     * Callers reach this only after isContextSet() returned true, which the !! relies on.
     */
    private fun getDialogCustomView(): View {
        val dialogCustomView = if (type == DialogType.TICKET_TYPE) {
            context!!.layoutInflater.inflate(R.layout.dialog_rps_ticket, null)
        } else {
            context!!.layoutInflater.inflate(R.layout.dialog_rps_result, null)
        }
        dialogBuilder.setView(dialogCustomView)

        return dialogCustomView
    }

    /**
     * Ticket layout: the negative button copies the code and leaves the dialog open, while the
     * close icon dismisses it.
     */
    private fun initializeAndSetTicketDialogUIComponents(dialogCustomView: View) {
        // Get views and layout
        price = dialogCustomView.findViewById(R.id.price_textView)
        close = dialogCustomView.findViewById(R.id.close_ticket)
        winnerCodeTextView = dialogCustomView.findViewById(R.id.win_code_textView)
        titleTextView = dialogCustomView.findViewById(R.id.title_textView)
        dialogButtonNegative = dialogCustomView.findViewById(R.id.dialog_button_negative)
        copyCodeMessage = dialogCustomView.findViewById(R.id.ll_copy_code)
        copyCaption = dialogCustomView.findViewById(R.id.copy_caption)
        copyCodeMessageButton = dialogCustomView.findViewById(R.id.close_button)

        // Customize views
        winnerCodeTextView.visible()
        val action = DialogAction.copy_code

        // Hides the copy banner before dismissing, then reports close with an empty string.
        close.setOnClickListener {
            copyCodeMessage.invisible()
            rpsCustomDialog.dismiss()
            callback?.onAction(DialogAction.close, "")
        }

        // Only hides the banner; the dialog stays open.
        copyCodeMessageButton.setOnClickListener {
            copyCodeMessage.invisible()
        }

        // Does not dismiss: it shows the banner and sends copy_code with the win code, or an empty
        // string if the code is null.
        dialogButtonNegative.setOnClickListener {
            copyCodeMessage.visible()
            callback?.onAction(action, win_code ?: "")
        }

        // Initialize content
        amount?.let { amount ->
            price.text = getPriceFormatted(amount)
            // Small amounts get a 24sp text size; for example, 0.5 shrinks, while 1.0 keeps the
            // layout's size.
            if (amount < 1.0) price.textSize = 24f
        }

        // The code itself goes through getTranslation like the other texts.
        winnerCodeTextView.text = getTranslation(win_code ?: "")
        // Turns the two characters backslash and n into real line breaks, so a title such as
        // "A\\nB" shows on two lines.
        val titleText = getTranslation(title ?: "").replace("\\n", "\n")
        titleTextView.text = titleText
        dialogButtonNegative.text = getTranslation(buttonNegativeText ?: "")
        copyCaption.text = getTranslation("9139.RockPaperScissors_MessageBanner")
    }

    /**
     * Result layout: the header image and the negative button's action both depend on type.
     */
    private fun initializeAndSetDialogUIComponents(dialogCustomView: View) {
        // Get views and layout
        messageTextView = dialogCustomView.findViewById(R.id.message_textView)
        dialogButtonPositive = dialogCustomView.findViewById(R.id.dialog_button_positive)
        headerImage = dialogCustomView.findViewById(R.id.header_image_view)
        titleTextView = dialogCustomView.findViewById(R.id.title_textView)
        dialogButtonNegative = dialogCustomView.findViewById(R.id.dialog_button_negative)

        // Customize views
        var action = DialogAction.resume
        // A null type matches no branch with an action, so action stays resume.
        when (type) {
            DialogType.LOSER_TYPE -> {
                headerImage.setImageResource(R.drawable.ic_rps_top_cry_lost)
                action = DialogAction.close
            }
            DialogType.UNFORTUNATELY_TYPE -> {
                headerImage.setImageResource(R.drawable.ic_rps_top_not_sorrowful)
                action = DialogAction.claim
            }
            DialogType.WINNER_ROUND_TYPE -> {
                headerImage.setImageResource(R.drawable.ic_rps_top_win1)
                action = DialogAction.none
            }
            DialogType.WINNER_ROUND_MONEY_TYPE -> {
                headerImage.setImageResource(R.drawable.ic_rps_top_win2)
                action = DialogAction.none
            }
            DialogType.WINNER_TOURNAMENT_TYPE -> {
                headerImage.setImageResource(R.drawable.ic_rps_top_5euro_win)
                action = DialogAction.claim
            }
            DialogType.CLOSE_GAME -> {
                headerImage.setImageResource(R.drawable.ic_rps_top_close_game)
                action = DialogAction.close
            }
            DialogType.INACTIVE_TYPE -> {
                headerImage.setImageResource(R.drawable.ic_rps_top_inactive)
                action = DialogAction.close
            }
            DialogType.ERROR_TYPE -> {
                headerImage.setImageResource(R.drawable.ic_rps_top_general_error)
                action = DialogAction.close
            }
            DialogType.TOO_MANY_TOURNAMENTS_PLAYED_TODAY -> {
                headerImage.setImageResource(R.drawable.ic_rps_too_many_tourmanents_played)
                action = DialogAction.close
            }
            DialogType.DISABLED_ACTION_TYPE -> {
                headerImage.setImageResource(R.drawable.ic_rps_top_general_error)
                action = DialogAction.none
            }
            DialogType.TICKET_TYPE -> {
                winnerCodeTextView.visible()
                action = DialogAction.copy_code
            }
            null -> {}
        }

        // APIError dialogs pass 0.0 and take the plain branch; an Alert amount such as 5.0 is
        // merged into the translated caption as HTML.
        if (amount != null && amount != 0.0) {
            val caption = getTranslation(message ?: "")
            messageTextView.text = getCaptionPriceFormatted(caption, amount)
        } else {
            messageTextView.text = getTranslation(message ?: "")

        }

        // GONE rather than INVISIBLE, so a hidden positive button takes no space.
        dialogButtonPositive.visibility = if (buttonPositiveText.isNullOrBlank()) View.GONE else View.VISIBLE
        dialogButtonPositive.text = getTranslation(buttonPositiveText ?: "")

        // Always reports resume, whatever the type.
        dialogButtonPositive.setOnClickListener {
            rpsCustomDialog.dismiss()
            callback?.onAction(DialogAction.resume, "")
        }

        // Initialize content
        titleTextView.text = getTranslation(title ?: "")
        dialogButtonNegative.text = getTranslation(buttonNegativeText ?: "")

        // Reports the action chosen by type, together with the win code.
        dialogButtonNegative.setOnClickListener {
            rpsCustomDialog.dismiss()
            callback?.onAction(action, win_code ?: "")
        }
    }

    /**
     * Builds a new dialog on every call. With a null type the dialog is created but never shown.
     * It cannot be cancelled, so back or an outside tap does not close it.
     */
    fun show() {
        if (isContextSet()) {
            createDialog()
            type?.let {
                rpsCustomDialog.setCancelable(false)
                rpsCustomDialog.show()
                // Set after show(), so the dialog window's default background does not show around
                // the layout.
                rpsCustomDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }

    fun hide() {
        rpsCustomDialog.dismiss()
    }

    private fun isContextSet(): Boolean {
        return (context != null)
    }

    /**
     * Both formatters delegate to CurrencyFormatter and return Spanned text ready for a TextView.
     */
    fun getPriceFormatted(price: Double): Spanned {
        return CurrencyFormatter.format(price)
    }

    fun getCaptionPriceFormatted(caption: String, price: Double): Spanned {
        return CurrencyFormatter.formatInHtml(caption, price)
    }
}
