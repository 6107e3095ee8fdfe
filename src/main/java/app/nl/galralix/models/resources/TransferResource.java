/*
 * Carries a transfer's title and company name, the latter filled from the JSON field named
 * company_name.
 */
package app.nl.galralix.models.resources;

public class TransferResource extends BaseResource {
    private String title;
    private String company_name;

    public String getTitle() {
        return title;
    }

    public String getCompanyName() {
        return company_name;
    }
}
