/*
 * Holds the result of a token request: the token text, the problem fields title, type, status and
 * detail, an optional alert, flags asking for email or password, and the member nested under
 * _embedded. Gson fills it from JSON through field names and annotations. The String constructor
 * builds one holding only a token.
 */
package app.nl.galralix.models.resources.login;

import app.nl.galralix.models.resources.Alert;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Because Token is Serializable, serializing it also serializes embedded and alert, so those types
 * must be serializable too for it to succeed.
 */
public class Token implements Serializable
{

    @SerializedName("_embedded")
    protected Embedded embedded;

    private String token;
    private String title;
    private String type;

    private Integer status;
    private String detail;

    private Alert alert;

    @SerializedName("need_email")
    private boolean needEmail;

    @SerializedName("need_password")
    private boolean needPassword;

    public Token(){

    }

    public Token(String token){
        this.token = token;
    }

    /**
     * @return The embedded member
     */
    public MemberResource getMember()
    {

        // Returns null when the response carried no _embedded object.
        if(embedded != null) {

            return embedded.getMember();

        }else{

            return null;

        }

    }

    /**
     * @return The token
     */
    public String getToken()
    {
        return token;
    }

    /**
     *
     * @return The title
     */
    public String getTitle() {
        return title;
    }

    /**
     *
     * @return The type
     */
    public String getType() {
        return type;
    }

    /**
     *
     * @return The status
     */
    public Integer getStatus() {
        return status;
    }

    /**
     * @return The detail
     */
    public String getDetail() {
        return detail;
    }

    /**
     * @return The alert
     */
    public Alert getAlert() {
        return alert;
    }

    /**
     * @return The needEmail boolean
     */
    public boolean isNeedEmail() {
        return needEmail;
    }

    /**
     * @return The needPassword boolean
     */
    public boolean needsPassword() {
        return needPassword;
    }
}
