/*
 * Unwraps the member from an "_embedded" JSON object.
 */
package app.nl.galralix.models.resources;

import app.nl.galralix.models.resources.login.MemberResource;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MemberPasswordResource extends BaseResource {
    @SerializedName("_embedded")
    protected Embedded embedded;

    /**
     * Returns null when either "_embedded" or its member is missing, so callers must check the
     * result.
     */
    public MemberResource getMember() {
        if(embedded != null && embedded.member != null) {
            return embedded.member;
        }
        return null;
    }

    public class Embedded implements Serializable {
        protected MemberResource member;
    }
}
