/*
 * Carries one CartResource.RequirementName value, fixed at construction; handlers read it through
 * getNextRequirement to learn which requirement comes next.
 */
package app.nl.galralix.data.events;

import app.nl.galralix.models.resources.CartResource;

public class PaymentNextRequirementEvent {
    private final CartResource.RequirementName nextRequirement;

    public PaymentNextRequirementEvent(CartResource.RequirementName nextRequirement) {
        this.nextRequirement = nextRequirement;
    }

    public CartResource.RequirementName getNextRequirement() {
        return nextRequirement;
    }
}
