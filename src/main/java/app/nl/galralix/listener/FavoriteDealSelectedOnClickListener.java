/*
 * Receives a refreshed favorites list and the listener that deal-planning navigation events are
 * sent to.
 */
package app.nl.galralix.listener;

import app.nl.galralix.models.resources.PlanningItem;

import java.util.ArrayList;

public interface FavoriteDealSelectedOnClickListener {
    void updateFavorites(ArrayList<PlanningItem> resources);

    void setListener(DealPlanningOnClickListener listener);
}
