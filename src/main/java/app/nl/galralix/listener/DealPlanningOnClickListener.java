/*
 * Callbacks to open popular deals and optionally react to loaded category lists.
 */
package app.nl.galralix.listener;

public interface DealPlanningOnClickListener {
    void goToPopularDeals();

    default void onCategoryDealListLoaded(String category){};
}
