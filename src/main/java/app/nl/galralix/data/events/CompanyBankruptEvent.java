/*
 * Bundles two immutable strings, a details link and a company name, set once in the constructor
 * and returned as given.
 */
package app.nl.galralix.data.events;

public class CompanyBankruptEvent {

    private final String memberVoucherDetailsLink;
    private final String companyName;

    /**
     * Both parameters are String, so swapping them still compiles.
     */
    public CompanyBankruptEvent(String memberVoucherDetailsLink, String companyName) {
        this.memberVoucherDetailsLink = memberVoucherDetailsLink;
        this.companyName = companyName;
    }

    public String getMemberVoucherDetailsLink() {
        return memberVoucherDetailsLink;
    }
    public String getCompanyName() {
        return companyName;
    }
}
