/*
 * Carries the body of a login or registration call, serialized by Gson. The constructor fills
 * language, city, app id and member reference from application state. token and id stay null until
 * setSocialLoginData supplies them, and type selects basic, facebook or google login.
 */
package app.nl.galralix.models.resources;

import app.nl.galralix.Application;
import app.nl.galralix.utils.MightBeBug;
import app.nl.galralix.utils.localehandler.LocaleHandler;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LoginRequest implements Serializable {

    public enum Type {
        basic, facebook, google
    }

    protected Type type;

    protected String email;
    protected String password;
    protected String token;
    protected String id;
    protected String language;
    protected String city;
    @SerializedName("app_id")
    protected String appId;
    protected String reference;
    protected String campaign;
    protected Boolean doRegister;

    public LoginRequest(Type type, String email, String password, Boolean doRegister) {
        this.type = type;
        this.email = email;
        this.password = password;
        this.language = LocaleHandler.Companion.getInstance().getCurrentSDLocale();
        this.city = getSelectedCityUnique();
        this.appId = "galralix_nl";
        // Reads the stored "memberReference" string, with "" as fallback.
        this.reference = Application.getString("memberReference", "");
        this.doRegister = doRegister;
    }

    public void setSocialLoginData(String token, String id) {
        this.token = token;
        this.id = id;
    }


    /**
     * Returns the unique of the stored "selectedCity". It returns "" after posting a
     * NO_CITY_UNIQUE log when the city or its unique is missing or empty.
     */
    private String getSelectedCityUnique() {
        CityResource selectedCity = Application.getModelObject("selectedCity", CityResource.class);

        // Without a selected city an empty string is sent
        if(selectedCity == null || selectedCity.getUnique() == null || selectedCity.getUnique().isEmpty()) {
            new MightBeBug.Log(MightBeBugType.NO_CITY_UNIQUE).post();
            return "";
        }

        return selectedCity.getUnique();
    }
}
