/*
 * Keeps the user's favorite deals in memory in one shared instance: a paged list of deal objects,
 * the set of favorited deal uniques, and a badge, each refreshed through asynchronous REST calls.
 * reloadFavorites replaces the list with the first page and refetches the uniques, and
 * fetchMoreFavorites merges later pages in. updateFavoriteState sends an add or remove, then
 * refreshes the badge and the list. Each change is pushed to the registered FavoritesObserver
 * instances, which read the data back through getDeals and containsUnique.
 */
package app.nl.galralix.utils.favorite;

import app.nl.galralix.interfaces.FavoritesObserver;
import app.nl.galralix.listener.CompletionHandler;
import app.nl.galralix.models.requests.FavoriteRequest;
import app.nl.galralix.models.resources.favorite.FavoriteResponse;
import app.nl.galralix.models.resources.favorite.FavoriteStateResponse;
import app.nl.galralix.models.resources.favorite.FavoriteUniquesResponse;
import app.nl.galralix.models.resources.planning.PlanningDeal;
import app.nl.galralix.models.resources.planning.badge.Badge;
import app.nl.galralix.services.rest.service.RestService;

import java.util.ArrayList;

import javax.annotation.Nullable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FavoritesService {

    /**
     * Created on the first getInstance call and kept in this static field from then on.
     */
    private static FavoritesService instance;

    /**
     * Holds deals in load order; a full reload replaces the list, page loads merge into it, and
     * getDeals returns it live.
     */
    private final ArrayList<PlanningDeal> deals = new ArrayList<>();
    private ArrayList<FavoriteUniquesResponse.Unique> favoriteUniques = new ArrayList<>();
    @Nullable
    private Badge favoriteBadge = null;
    private final ArrayList<FavoritesObserver> observers = new ArrayList<>();

    /**
     * Set when a page request starts and cleared in both callbacks, so fetchMoreFavorites never
     * queues a second page while one is still in flight.
     */
    private boolean isLoadingMoreFavorites = false;
    private int pageCount = 0;
    /**
     * page starts at 1 and pageCount at 0, so hasNextPage stays false until a response sets both;
     * for example, page 2 of 5 gives true and page 5 of 5 gives false.
     */
    private int page = 1;

    private FavoritesService() {
    }

    public static FavoritesService getInstance() {
        if (instance == null) {
            instance = new FavoritesService();
        }
        return instance;
    }

    public boolean containsUnique(String unique) {
        for (FavoriteUniquesResponse.Unique favoriteUnique : favoriteUniques) {
            if (favoriteUnique.getUnique().equals(unique)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the internal list itself, so callers see later updates, and any edit they make
     * changes the service's state.
     */
    public ArrayList<PlanningDeal> getDeals() {
        return deals;
    }

    public boolean hasNextPage() {
        return page < pageCount;
    }

    public void fetchMoreFavorites() {
        if (!hasNextPage()) return;
        if (isLoadingMoreFavorites) return;

        loadFavoriteDeals(page + 1);
    }

    private void loadFavoriteDeals(int page) {
        isLoadingMoreFavorites = true;

        RestService.getSDEndPoint().getFavoriteDeals(page).enqueue(new Callback<FavoriteResponse>() {
            @Override
            public void onResponse(Call<FavoriteResponse> call, Response<FavoriteResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        FavoritesService.this.page = response.body().getPage();
                        FavoritesService.this.pageCount = response.body().getPageCount();
                        updateFavoriteDealsWithNewPage(response.body().getDeals());
                    }

                    notifyFavoriteDealListChanges();
                }
                isLoadingMoreFavorites = false;
            }

            @Override
            public void onFailure(Call<FavoriteResponse> call, Throwable t) {
                isLoadingMoreFavorites = false;
            }
        });
    }

    /**
     * Drops any existing deal whose unique appears in the new page, then appends the page, so a
     * reloaded page replaces its deals instead of duplicating them; for example, [A, B, C] merged
     * with [C, D] gives [A, B, C, D], holding the new C object. The removals are collected first
     * because removing from deals while iterating over it would throw
     * ConcurrentModificationException.
     */
    private void updateFavoriteDealsWithNewPage(ArrayList<PlanningDeal> newDeals) {
        ArrayList<PlanningDeal> toRemove = new ArrayList<>();

        for (PlanningDeal existingDeal : deals) {
            for (PlanningDeal newDeal : newDeals) {
                if (newDeal.getUnique().equals(existingDeal.getUnique())) {
                    toRemove.add(existingDeal);
                }
            }
        }

        for (PlanningDeal planningDeal : toRemove) {
            deals.remove(planningDeal);
        }
        deals.addAll(newDeals);
    }

    /**
     * Refetches the current page without checking the in-flight flag, and its deals are merged
     * into the list rather than replacing it.
     */
    private void reloadLastFavoriteDealPage() {
        loadFavoriteDeals(page);
    }

    public void updateFavoriteState(
            String dealUnique,
            boolean isAlreadyFavorite,
            boolean isInFavoritesList,
            @Nullable CompletionHandler handler) {
        // A removal drops the deal from the local list before the request is sent, while an add
        // changes nothing locally until the reload that follows the response.
        if (isAlreadyFavorite) {
            removeFavoriteDeal(dealUnique);
            RestService.getSDEndPoint().removeFromFavorite(dealUnique).enqueue(new Callback<FavoriteStateResponse>() {
                @Override
                public void onResponse(Call<FavoriteStateResponse> call, Response<FavoriteStateResponse> response) {
                    prepareFavoritesUpdate(response, isInFavoritesList, handler);
                }

                @Override
                public void onFailure(Call<FavoriteStateResponse> call, Throwable t) {
                    if (handler != null) handler.completed();
                }
            });
        } else {
            FavoriteRequest request = new FavoriteRequest(dealUnique);
            RestService.getSDEndPoint().addToFavorite(request).enqueue(new Callback<FavoriteStateResponse>() {
                @Override
                public void onResponse(Call<FavoriteStateResponse> call, Response<FavoriteStateResponse> response) {
                    prepareFavoritesUpdate(response, isInFavoritesList, handler);
                }

                @Override
                public void onFailure(Call<FavoriteStateResponse> call, Throwable t) {
                    if (handler != null) handler.completed();
                }
            });
        }
    }

    private void prepareFavoritesUpdate(
            Response<FavoriteStateResponse> response,
            boolean isInFavoritesList,
            @Nullable CompletionHandler handler) {
        // The badge comes from this add or remove response, which is why the reload below passes
        // false for the badge update; any response, successful or not, reaches this point.
        if (response.body() != null) {
            favoriteBadge = response.body().getBadge();
            notifyFavoriteBadgeChanges();
        }

        // Inside the favorites list only the last loaded page is reloaded
        reloadFavorites(false, !isInFavoritesList, () -> {
            // When isInFavoritesList is true, this runs before the reloaded page arrives, because
            // that path calls the handler without waiting.
            if (handler != null) {
                handler.completed();
            }
        });
    }

    private void removeFavoriteDeal(String uniqueToRemove) {
        for (PlanningDeal deal : deals) {
            if (deal.getUnique().equals(uniqueToRemove)) {
                deals.remove(deal);
                // The break right after the remove is required, since continuing the for-each over
                // the changed ArrayList would throw ConcurrentModificationException; only the
                // first match is removed.
                break;
            }
        }
    }

    public void reloadFavorites() {
        reloadFavorites(null);
    }

    public void reloadFavorites(@Nullable CompletionHandler handler) {
        // A public reload always refetches the first page and the uniques, and takes the badge
        // from the uniques response.
        reloadFavorites(true, true, handler);
    }

    private void reloadFavorites(
            boolean shouldUpdateBadge,
            boolean shouldGetFavoriteDeals,
            @Nullable CompletionHandler handler) {
        if (shouldGetFavoriteDeals) {
            RestService.getSDEndPoint().getFavoriteDeals().enqueue(new Callback<FavoriteResponse>() {
                @Override
                public void onResponse(Call<FavoriteResponse> call, Response<FavoriteResponse> response) {
                    if (response.isSuccessful()) {
                        // Clearing here, and again below whenever a body is present, drops pages
                        // loaded earlier, and page and pageCount restart from the server's
                        // first-page values.
                        deals.clear();
                    }
                    if (response.body() != null) {
                        deals.clear();
                        deals.addAll(response.body().getDeals());
                        pageCount = response.body().getPageCount();
                        page = response.body().getPage();
                    }
                    if (response.isSuccessful()) {
                        notifyFavoriteDealListChanges();
                    }
                    // The handler waits only for this deal request, not for the uniques request
                    // sent alongside it, so the two responses may arrive in either order.
                    if (handler != null) {
                        handler.completed();
                    }
                }

                @Override
                public void onFailure(Call<FavoriteResponse> call, Throwable t) {
                    if (handler != null) {
                        handler.completed();
                    }
                }
            });

            getFavoriteUniques(shouldUpdateBadge);
        } else {
            reloadLastFavoriteDealPage();
            if (handler != null) {
                handler.completed();
            }
        }
    }

    public void getFavoriteUniques(final Boolean hasBadgeUpdate) {
        RestService.getSDEndPoint().getFavoriteDealsUnique().enqueue(new Callback<FavoriteUniquesResponse>() {
            @Override
            public void onResponse(Call<FavoriteUniquesResponse> call, Response<FavoriteUniquesResponse> response) {
                // A null body keeps the old uniques and badge, yet observers are still told the
                // list changed; a failure notifies no one.
                if (response.body() != null) {
                    favoriteUniques = response.body().getUniques();

                    // hasBadgeUpdate is a boxed Boolean, so passing null would throw here once a
                    // body arrives.
                    if (hasBadgeUpdate) {
                        favoriteBadge = response.body().getBadge();
                        notifyFavoriteBadgeChanges();
                    }
                }

                notifyFavoriteListChanges();
            }

            @Override
            public void onFailure(Call<FavoriteUniquesResponse> call, Throwable t) {
                // Fail silently.
            }
        });
    }

    public void registerObserver(FavoritesObserver observer) {
        // Duplicates are ignored, so each observer gets a single callback per notification.
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void removeObserver(FavoritesObserver observer) {
        observers.remove(observer);
    }

    private void notifyFavoriteListChanges() {
        for (FavoritesObserver observer : observers) {
            observer.onFavoritesListChanged();
        }
    }

    private void notifyFavoriteDealListChanges() {
        for (FavoritesObserver observer : observers) {
            observer.onFavoritesDealListChanged();
        }
    }

    /**
     * Sends the current badge, which stays null until a response sets it.
     */
    public void notifyFavoriteBadgeChanges() {
        for (FavoritesObserver observer : observers) {
            observer.onFavoritesBadgeChanged(favoriteBadge);
        }
    }
}
