/*
 * Holds an award's code and amount, or, when built with an APIError, that error instead. showError
 * reports which case applies, and the getters give an empty code and a zero amount when values are
 * absent.
 */
package app.nl.galralix.models.resources.game;

import app.nl.galralix.models.resources.APIError;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AwardResource implements Serializable {

    @SerializedName("code")
    protected String code;

    @SerializedName("amount")
    protected Double amount;

    protected APIError error;

    public Double getAmount() {
        return amount == null ? Double.valueOf(0) : amount;
    }

    public String getCode() {
        return code == null ? "" : code;
    }

    public AwardResource() {
    }

    public AwardResource(APIError error) {
        this.error = error;
    }

    public boolean showError() {
        return error != null;
    }

    public APIError getError() {
        return error;
    }
}
