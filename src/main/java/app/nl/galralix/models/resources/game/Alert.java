/*
 * Describes a dialog to show: message, title, code, amount, button labels and a dialog type. Gson
 * fills it from the JSON keys below, or one of three preset methods fills it. The two non-empty
 * constructors pick a preset, either from a dialog type or from an award, and each preset
 * overwrites every field. The getters hide missing values: strings fall back to a blank and the
 * amount to zero, while getType can still return null.
 */
package app.nl.galralix.models.resources.game;

import app.nl.galralix.utils.constant.Constants;
import app.nl.galralix.view.dialog.rps.RpsDialog;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import javax.annotation.Nullable;

public class Alert implements Serializable {

    @SerializedName("message")
    protected String alertMessage;

    @SerializedName("title")
    protected String alertTitle;

    @SerializedName("code")
    protected String code;

    @SerializedName("amount")
    protected Double amount;

    @SerializedName("button")
    protected String button;

    @SerializedName("extra_button")
    protected String extraButton;

    @SerializedName("type")
    protected RpsDialog.DialogType type;

    public Alert() {
    }

    /**
     * A null type, or any type other than the two handled below, leaves every field null. The
     * getters then return blanks and zero, and getType returns null.
     */
    public Alert(@Nullable RpsDialog.DialogType type) {
        if (type == null) {
            return;
        }
        switch (type) {
            case CLOSE_GAME:
                CloseGameAlertType();
                break;
            case DISABLED_ACTION_TYPE:
                ActionDisabledAlertType();
                break;
        }
    }

    public Alert(AwardResource awardResource) {
        PrizeAlertType(awardResource);
    }

    public String getAlertMessage() {
        return alertMessage == null ? Constants.STRINGS_BLANK : alertMessage;
    }

    public String getAlertTitle() {
        return alertTitle == null ? Constants.STRINGS_BLANK : alertTitle;
    }

    public Double getAmount() {
        return amount == null ? Double.valueOf(0) : amount;
    }

    public String getButton() {
        return button == null ? "" : button;
    }

    public String getCode() {
        return code == null ? "" : code;
    }

    public RpsDialog.DialogType getType() {
        return type;
    }

    public String getExtraButton() {
        return extraButton == null ? "" : extraButton;
    }

    public void CloseGameAlertType() {
        alertMessage = "9133.RockPaperScissors_AlertCloseGameMessage";
        alertTitle = "9132.RockPaperScissors_AlertCloseGameTitle";
        code = "";
        amount = Double.valueOf(0);
        // The primary button uses the same string as the title.
        button = "9132.RockPaperScissors_AlertCloseGameTitle";
        extraButton = "9134.RockPaperScissors_AlertCloseGameButton1";
        type = RpsDialog.DialogType.CLOSE_GAME;
    }

    public void ActionDisabledAlertType() {
        alertMessage = "10038.RockPaperScissors_AlertInvalidActionMessage";
        alertTitle = "10037.RockPaperScissors_AlertInvalidActionTitle";
        code = "";
        amount = Double.valueOf(0);
        button = "10039.RockPaperScissors_AlertInvalidActionButton";
        extraButton = "";
        type = RpsDialog.DialogType.DISABLED_ACTION_TYPE;
    }

    /**
     * Reads code and amount through the award's getters, so a missing code becomes an empty string
     * and a missing amount becomes zero.
     */
    public void PrizeAlertType(AwardResource awardResource) {
        // Left null so that getAlertMessage returns Constants.STRINGS_BLANK, because this preset
        // shows no message text.
        alertMessage = null;
        alertTitle = "9137.RockPaperScissors_AlertGiftcardTitle";
        code = awardResource.getCode();
        amount = awardResource.getAmount();
        button = "9138.RockPaperScissors_AlertGiftcardButton";
        extraButton = "";
        type = RpsDialog.DialogType.TICKET_TYPE;
    }
}
