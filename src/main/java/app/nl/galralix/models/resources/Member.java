/*
 * Holds a member's profile as public fields with plain getters that return the stored values, null
 * included.
 */
package app.nl.galralix.models.resources;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.Date;

public class Member implements Serializable {

    public Date birth_date;

    public String last_name;

    public String first_name;

    public String phone;

    public String email;

    public String user_name;

    public String language;

    public String unique;

    /**
     * Returns the first letter of first_name followed by a dot, so "sam" gives "s.", and "" for a
     * null or empty name.
     */
    public String getInitial() {
        if(first_name != null && !TextUtils.isEmpty(first_name)) {
            return String.format("%s.", first_name.charAt(0));
        }
        return "";
    }

    public String getLastName() {
        return last_name;
    }

    public String getFirstName() {
        return first_name;
    }

    public Date getBirthDate() {
        return birth_date;
    }

    public String getLanguage() {
        return language;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getUnique() {
        return unique;
    }

    public String getUserName() {
        return user_name;
    }
}
