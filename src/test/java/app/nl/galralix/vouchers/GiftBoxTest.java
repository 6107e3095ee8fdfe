package app.nl.galralix.vouchers;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.nl.galralix.AppHost;
import app.nl.galralix.R;

/** Job 26, gift box: from the menu, a category, a box in it and a message; the server makes the box's PDF. */
@RunWith(RobolectricTestRunner.class)
public class GiftBoxTest {
    @Test
    public void chosenCategoryBoxIsMadeAsPdf() throws Exception {
        AppHost host = new AppHost(AppHost.AMSTERDAM);
        host.startOnboarded();
        host.tap(R.id.action_menu);
        host.tapText("Gift box");
        host.tap(R.id.gift_box_category_imageView); // the first category: Food & drinks
        assertTrue(host.screenText().contains("High tea on the Grote Markt"));
        assertFalse(host.screenText(), host.screenText().contains("button"));
        host.tap(R.id.gift_box_category_imageView); // its first box
        assertFalse(host.screenText(), host.screenText().contains("button"));
        host.type(R.id.personalMessageInput, "Happy birthday");
        host.tap(R.id.print_button);
        assertTrue(AppHost.API.requests().contains("POST /gift-box/gb-d-ams-sushi/"));
        assertTrue(AppHost.API.received().contains("Happy birthday"));
    }
}
