/*
 * Its only member gives a campaign unique, which is empty unless an implementer overrides it.
 */
package app.nl.galralix.models.resources;

public interface PlanningItem {

    default String getCampaignUnique() {
        return "";
    }
}
