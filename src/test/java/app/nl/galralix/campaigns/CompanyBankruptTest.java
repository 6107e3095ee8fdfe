package app.nl.galralix.campaigns;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.nl.galralix.AppHost;

/** Job 33, company bankrupt: the voucher of a bankrupt company shows the server's bankrupt message instead of the voucher. */
@RunWith(RobolectricTestRunner.class)
public class CompanyBankruptTest {
    @Test
    public void bankruptCompanysVoucher() throws Exception {
        AppHost host = new AppHost(AppHost.AMSTERDAM);
        host.startOnboarded();
        host.logIn("ben@example.com", "Welcome123!");
        host.openMenuItem("My vouchers");
        host.tapText("Café Noorderhaven");
        host.tapText("Company bankrupt");
        assertTrue(host.screenText(), host.screenText().contains("Café Noorderhaven is bankrupt. Your voucher can no longer be used there."));
        assertTrue(AppHost.API.requests().contains("GET /member-voucher-details/v-ben-1/"));
    }
}
