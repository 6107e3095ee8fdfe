/*
 * Holds the profile block of the menu response: a logged-in flag plus avatar, name, email and
 * message strings. Each string getter returns an empty string when the JSON omits the field.
 * isLoggedIn is false when "is_logged_in" is missing, because Gson leaves the primitive at its
 * default.
 */
package app.nl.galralix.features.menu.models;

import androidx.annotation.NonNull;

import app.nl.galralix.models.resources.MenuListResource;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import javax.annotation.Nullable;

public class MenuProfile implements Serializable, MenuListResource {

    @SerializedName("is_logged_in")
    private boolean isLoggedIn;

    @Nullable
    private String avatar;

    private String name;

    private String email;

    private String message;

    public boolean isLoggedIn() { return this.isLoggedIn; }

    @NonNull
    public String getAvatar() { return this.avatar == null ? "" : avatar; }

    @NonNull
    public String getName() { return this.name == null ? "" : name; }

    @NonNull
    public String getEmail() {
        return this.email == null ? "" : email;
    }

    @NonNull
    public String getMessage() {
        return this.message == null ? "" : message;
    }
}
