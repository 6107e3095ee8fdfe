/*
 * Feeds nearby deal groups into an Android Paging list, making one call per page for the request's
 * coordinates and selected tag. loadInitial stores how many groups the server returned, puts an
 * empty group in front and hands on next key 0. loadAfter fetches by that key, trims the initial
 * groups from page 0 and hands on key plus one. loadInitial hides the shared loader on every
 * outcome, while loadAfter never does and loadBefore adds nothing, so paging only moves forward.
 */
package app.nl.galralix.models.resources;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.paging.PageKeyedDataSource;

import app.nl.galralix.models.requests.NearbyDealsRequest;
import app.nl.galralix.services.LoaderService;
import app.nl.galralix.services.rest.service.RestService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Keys are integer page numbers, and each list item is itself one group of deal items as the
 * server sends it.
 */
public class NearbyDealsDataSource extends PageKeyedDataSource<Integer, ArrayList<NearbyDealItemResource>> {

    private final Context context;

    private NearbyDealsResource firstCallResource;
    /**
     * Group count of the initial response, taken before the empty group is added; loadAfter
     * removes that many groups from page 0.
     */
    private int firstCallCount;
    private NearbyDealsRequest request;

    public NearbyDealsDataSource(Context context, NearbyDealsRequest request) {
        this.context = context;
        this.request = request;
    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull LoadInitialCallback<Integer, ArrayList<NearbyDealItemResource>> callback) {
        // The initial call sends no page number and true as its last argument, where loadAfter
        // sends a page and false.
        RestService.getSDEndPoint().getNearbyDealItems(request.getCoordinates(), request.getSelectedTag(), "list", true)
                .enqueue(new Callback<NearbyDealsResource>() {
                    @Override
                    public void onResponse(Call<NearbyDealsResource> call, Response<NearbyDealsResource> response) {

                        // Stop here when the service reports itself unavailable
                        if (response.errorBody() != null) {
                            APIError error = RestService.convertAPIError(response.errorBody());
                            // A missing error or missing type becomes 0, so only a parsed error of
                            // the unavailable type ends the call early; other errors fall through
                            // to the hide below.
                            int responseType = (error != null && error.getType() != null) ? error.getType() : 0;
                            if (responseType == ErrorType.SERVICE_UNAVAILABLE) {
                                LoaderService.getInstance().hide(context);
                                return;
                            }
                        }

                        if (response.isSuccessful()) {
                            NearbyDealsResource result = response.body();
                            if (result == null) {
                                // A success without a body goes through onFailure, which hides the
                                // loader, and the return keeps the hide below from running a
                                // second time.
                                onFailure(call, new HttpException(response));
                                return;
                            }

                            NearbyDealsDataSource.this.firstCallResource = result;
                            List<ArrayList<NearbyDealItemResource>> deals = result.getDeals();
                            NearbyDealsDataSource.this.firstCallCount = deals.size();

                            // The empty group at index 0 makes the size one larger than the server
                            // sent. For example, 3 groups become 4, and loadAfter later clears the
                            // 3 groups the server sent.
                            deals.add(0, new ArrayList<>());
                            // Items start at position 0 and the total equals the list size, so no
                            // placeholders follow; the null previous key stops backward loading,
                            // and next key 0 makes the first loadAfter ask for page 0.
                            callback.onResult(deals, 0, deals.size(), null, 0);

                        }
                        LoaderService.getInstance().hide(context);
                    }

                    @Override
                    public void onFailure(Call<NearbyDealsResource> call, Throwable t) {
                        LoaderService.getInstance().hide(context);
                    }
                });
    }

    public boolean isInitialRequest(int page) {
        return page == 0;
    }


    @Override
    public void loadAfter(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, ArrayList<NearbyDealItemResource>> callback) {
        int page = params.key;
        RestService.getSDEndPoint().getNearbyDealItems(request.getCoordinates(), page, request.getSelectedTag(), "list", false)
                .enqueue(new Callback<NearbyDealsResource>() {
                    @Override
                    public void onResponse(Call<NearbyDealsResource> call, Response<NearbyDealsResource> response) {
                        if (response.isSuccessful()) {
                            NearbyDealsResource result = response.body();
                            if (result == null) {
                                onFailure(call, new HttpException(response));
                                return;
                            }

                            List<ArrayList<NearbyDealItemResource>> deals = result.getDeals();
                            // Page 0 must hold at least firstCallCount groups, or subList throws
                            // IndexOutOfBoundsException. With 3 initial groups and 5 on page 0,
                            // only the last 2 are passed on.
                            if (isInitialRequest(page)) {
                                // Page 0 repeats what the initial call returned. Clearing the
                                // first entries, as many as the server sent initially, keeps only
                                // the new groups.
                                deals.subList(0, NearbyDealsDataSource.this.firstCallCount).clear();
                            }

                            // The next key is one past this page, so page 0 leads to 1 and page 1
                            // leads to 2.
                            callback.onResult(deals, page + 1);
                        }
                    }

                    @Override
                    public void onFailure(Call<NearbyDealsResource> call, Throwable t) {

                    }
                });
    }

    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, ArrayList<NearbyDealItemResource>> callback) {

    }
}
