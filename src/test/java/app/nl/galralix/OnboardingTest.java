package app.nl.galralix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.nl.galralix.models.resources.CityResource;
import app.nl.galralix.view.onboarding.FirstBootActivity;

/** Onboarding through the app's own code, showing only its own step: the location step picks the nearest open city. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {
    @Test
    public void locationStepPicksNearestOpenCity() throws Exception {
        // Groningen is the seed's nearest city here but opening soon; Utrecht is the nearest open one.
        AppHost host = new AppHost(new double[] {52.45, 6.5});
        host.start();
        assertFalse(host.screenText(), host.screenText().contains("Btn") || host.screenText().contains("language_btn"));
        // The user opens the language list and turns the device: the step is made anew and goes on.
        host.tap(R.id.language_button);
        host.top().recreate();
        host.settle();
        host.tap(R.id.btn_firstboot_action);
        assertEquals("c-utr", Application.getModelObject("selectedCity", CityResource.class).getUnique());
    }
}
