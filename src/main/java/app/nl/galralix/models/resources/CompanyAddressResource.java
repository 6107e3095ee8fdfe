/*
 * Company contact record whose eight values are passed to the constructor and read back through
 * matching getters, with no setters.
 */
package app.nl.galralix.models.resources;

public class CompanyAddressResource extends BaseResource {

    protected String companyName;
    protected String street;
    protected String postalCodeCity;
    protected String country;
    protected String phoneNumber;
    protected String vat;
    protected String kvk;

    /**
     * Stored and returned as is; nothing in this class interprets it.
     */
    protected int imgFlag;

    /**
     * Seven of the arguments are Strings, so swapping two of them still compiles; argument order
     * must match the parameter list.
     */
    public CompanyAddressResource(String companyName, String street, String postalCodeCity, String country, String phoneNumber, String vat, String kvk, int imgFlag){
        this.companyName = companyName;
        this.street = street;
        this.postalCodeCity = postalCodeCity;
        this.country = country;
        this.phoneNumber = phoneNumber;
        this.vat = vat;
        this.kvk = kvk;

        this.imgFlag = imgFlag;
    }

    public String getCompanyName() { return companyName;}

    public String getStreet() { return street;}

    public String getPostalCodeCity() { return postalCodeCity;}

    public String getCountry() { return country;}

    public String getPhoneNumber() { return phoneNumber;}

    public String getVat() { return vat;}

    /**
     * The getter is spelled getKvK while the field is kvk.
     */
    public String getKvK() { return kvk;}

    public int getImgFlag() { return imgFlag;}
}
