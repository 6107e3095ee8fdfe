/*
 * Walks the customer-service screen. A contact form with a category and an e-mail but no question
 * is refused with a required-field message. The same form with a question is sent, and its text
 * reaches the test server. Then the FAQ tab lists questions under their topic and opens one's
 * answer.
 */
package app.nl.galralix.account;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.nl.galralix.AppHost;
import app.nl.galralix.R;

/** Job 24: customer service refuses the contact form without a question, sends it with one; the FAQ opens an answer. */
@RunWith(RobolectricTestRunner.class)
public class CustomerServiceTest {
    @Test
    public void contactFormAndFaq() throws Exception {
        AppHost host = new AppHost(AppHost.AMSTERDAM);
        host.startOnboarded();
        host.openMenuItem("Customer service");
        Steps.tapField(host, R.id.dropdown_contact_categories);
        host.tapText("My order");
        host.type(R.id.input_contact_email, "dirk@example.com");
        host.tap(R.id.button_send_form);
        assertTrue(host.screenText(), host.screenText().contains("This field is required."));
        // Dismissing the dialog lets the form take the question; the category and e-mail are not
        // entered again before the second send.
        host.tapText("OK");
        host.type(R.id.input_contact_question, "Can I change my booking?");
        host.tap(R.id.button_send_form);
        assertTrue(host.screenText(), host.screenText().contains("We have received your question."));
        assertTrue(AppHost.API.received(), AppHost.API.received().contains("Can I change my booking?"));
        host.tapText("OK");
        host.tapText("FAQ");
        // FAQ rows read as the topic in brackets, a separator, then the question.
        assertTrue(host.screenText(), host.screenText().contains("[Ordering] | How do I pay?"));
        host.tapItem("How do I pay?");
        assertTrue(host.screenText(), host.screenText().contains("With iDEAL, credit card, Bancontact or your credit."));
    }
}
