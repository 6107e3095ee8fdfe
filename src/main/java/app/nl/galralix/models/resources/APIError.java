/*
 * Holds an error that Gson reads from JSON or that code builds, and hands its values out with
 * fallbacks so callers rarely see null. Most string getters turn null into "", while getType and
 * getStatus parse numeric text and fall back to 0 and ErrorType.INTERNAL_ERROR. The ApiErrorType
 * constructor fills in a stock code, title and message through getGenericError or
 * getRPSGenericError. Fields groups string constants such as "email" and "pin".
 */
package app.nl.galralix.models.resources;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

@SuppressWarnings("NullableProblems")
public class APIError implements Serializable {

    @SerializedName("error_type")   private String errorType;
    private String code;
    private String type;
    private String status;
    private String detail;
    private String title;
    private String message;
    private String link;
    private String button;
    @SerializedName("errors")   private ArrayList<String> errors;

    private Alert alert;

    /**
     * valid and field are exposed as getValidFields and getFocusField. Neither has a setter or a
     * constructor argument, so they are only filled from JSON.
     */
    @SerializedName("valid")    private ArrayList<String> valid;
    private String field;

    /**
     * SOURCE retention drops the annotation at compile time, but the constants inside can still be
     * read as Fields.EMAIL and the like.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Fields {
        public static final String BIRTH_DATE = "birth_date";
        public static final String NAME = "name";
        public static final String COUNTRY_CODE = "country_code";
        public static final String COUNTRY = "country";
        public static final String CITY = "city";
        public static final String POSTAL_CODE = "postal_code";
        public static final String STREET = "street";
        public static final String NUMBER = "number";
        public static final String CODE = "code";
        public static final String CARD_NUMBER = "cardnumber";
        public static final String CVC_CODE = "cvccode";
        public static final String MONTH = "month";
        public static final String YEAR = "year";
        public static final String FIRST_NAME = "first_name";
        public static final String LAST_NAME = "last_name";
        public static final String REMARK = "remark";
        public static final String PHONE_NUMBER = "phone_number";
        public static final String SALUTATION = "salutation";
        public static final String EMAIL = "email";
        public static final String PASSWORD = "password";
        public static final String CURRENT_PASSWORD = "current_password";
        public static final String NEW_PASSWORD = "new_password";
        public static final String REPEAT_NEW_PASSWORD = "repeat_new_password";
        public static final String CONTACT_EMAIL = "contact_email";
        public static final String CONTACT_PHONE_NUMBER = "contact_phone_number";
        public static final String CONTACT_COMPANY_NAME = "contact_company_name";
        public static final String CONTACT_WEBSITE = "contact_website";
        public static final String CONTACT_CATEGORY = "contact_category";
        public static final String CONTACT_QUESTION = "contact_question";
        public static final String CONTACT_COMPANY_LOCATION = "contact_company_location";
        public static final String CONTACT_PERSON = "contact_person";
        public static final String PIN = "pin";
    }

    public APIError() {}

    public APIError(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public APIError(String message) {
        this.code = "";
        this.message = message;
    }

    public APIError(String code, String title, String message) {
        this.code = code;
        this.title = title;
        this.message = message;
    }

    public String getCode() {
        return code != null ? code : "";
    }

    public String getErrorType() {
        return errorType != null ? errorType : "";
    }

    /**
     * parseInt throws NumberFormatException on null as well as on non-numeric text. A missing type
     * and "abc" both give 0, and "12" gives 12.
     */
    public Integer getType() {
        try {
            return Integer.parseInt(type);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public String getTypeString() {
        return type != null ? type : "";
    }

    /**
     * Parses the same way as getType, but a failure gives ErrorType.INTERNAL_ERROR instead of 0,
     * so a missing status reads as that value.
     */
    public int getStatus() {
        try {
            return Integer.parseInt(status);
        } catch (NumberFormatException e) {
            return ErrorType.INTERNAL_ERROR;
        }
    }

    public String getDetail() {
        return detail != null ? detail : "";
    }

    public String getTitle() {
        return title != null ? title : "";
    }

    public String getMessage() {
        return message != null ? message : "";
    }

    public String getButton() {
        // TextUtils.isEmpty covers both null and "", so either one yields the fixed fallback
        // string below.
        if (TextUtils.isEmpty(button)) {
            return "{{3922.App_dialogButtonBack}}";
        }
        return button;
    }

    /**
     * Unlike most getters here, link and alert are returned as stored and may be null.
     */
    public String getLink() {
        return link;
    }

    public Alert getAlert() {
        return alert;
    }

    /**
     * Returns nothing and overwrites code and message in place, leaving title unchanged. The
     * constructor calls it for GENERIC and API_ERROR.
     */
    public void getGenericError() {
        this.code = "";
        this.message = "3415.App_appGlobalErrorDescription";
    }

    /**
     * Overwrites code, title and message. The constructor calls it for GENERIC_RPS.
     */
    public void getRPSGenericError() {
        this.code = "";
        this.title = "9092.RockPaperScissors_defaultErrorTitle";
        this.message = "9093.RockPaperScissors_defaultErrorMessage";
    }

    /**
     * When errors is absent, each call returns a new empty list, so adding to the result stores
     * nothing on this error.
     */
    public ArrayList<String> getErrors() {
        return errors != null ? errors : new ArrayList<>();
    }

    public ArrayList<String> getValidFields() {
        return valid != null ? valid : new ArrayList<>();
    }

    public String getFocusField() {
        return field != null ? field : "";
    }

    public enum ApiErrorType {
        GENERIC, GENERIC_RPS, API_ERROR, THEME_DOWNLOAD_ERROR
    }

    /**
     * THEME_DOWNLOAD_ERROR sets nothing, so every string getter then returns "" and getStatus
     * falls back to ErrorType.INTERNAL_ERROR.
     */
    public APIError(ApiErrorType type) {
        switch(type) {
            case GENERIC:
            case API_ERROR:
                getGenericError();
                break;
            case GENERIC_RPS:
                getRPSGenericError();
                break;
            case THEME_DOWNLOAD_ERROR:
                break;
        }
    }
}
