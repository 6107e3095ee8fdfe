/*
 * Holds the nearby-deals feed as rows, where each row is a list of deal items shown together.
 * Phones get the rows as received. Tablets get a regrouped copy in which every multi-item row is
 * split into single-item rows and personalization rows are moved to a set position. DIFF_CALLBACK
 * lets a list adapter compare rows by list equality.
 */
package app.nl.galralix.models.resources;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import app.nl.galralix.Application;
import app.nl.galralix.features.personalization.model.PersonalizationIndex;
import app.nl.galralix.features.personalization.model.data.PersonalizationPlanningItemNearby;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

public class NearbyDealsResource implements Serializable {

    private ArrayList<ArrayList<NearbyDealItemResource>> deals;

    public ArrayList<ArrayList<NearbyDealItemResource>> getDeals() {
        // The grouping is chosen on every call, so tablet and phone layouts read the same stored
        // data differently.
        return Application.isTablet()
            ? getDealsUngroup()
            : deals;
    }

    /**
     * Builds a new list on each call and leaves the stored rows unchanged. For example, rows
     * [[a,b],[c]] become [[a],[b],[c]].
     */
    public ArrayList<ArrayList<NearbyDealItemResource>> getDealsUngroup() {

        ArrayList<ArrayList<NearbyDealItemResource>> result = new ArrayList<>();
        for (ArrayList<NearbyDealItemResource> dealSublist : deals) {

            if (dealSublist.size() > 1) {
                for (NearbyDealItemResource dealItem : dealSublist) {
                    result.add(new ArrayList<>(Arrays.asList(dealItem)));
                }
            } else {
                // A single-item row holding a personalization item is inserted at the index
                // PersonalizationIndex supplies instead of being appended. That index must not
                // exceed the number of rows built so far, or ArrayList.add throws.
                if (dealSublist.size() > 0 && (dealSublist.get(0) instanceof PersonalizationPlanningItemNearby)) {
                    int index = PersonalizationIndex.INSTANCE.getPositionIndex();
                    result.add(index, dealSublist);

                    continue;
                }
                result.add(dealSublist);
            }
        }

        return result;
    }

    public static final DiffUtil.ItemCallback<ArrayList<NearbyDealItemResource>> DIFF_CALLBACK = new DiffUtil.ItemCallback<ArrayList<NearbyDealItemResource>>() {
        @Override
        public boolean areItemsTheSame(
            @NonNull ArrayList<NearbyDealItemResource> oldUser, @NonNull ArrayList<NearbyDealItemResource> newUser) {
            // ArrayList.equals compares sizes and each element pair in order using the elements'
            // equals, so identity and content checks give the same result.
            return oldUser.equals(newUser);
        }

        @Override
        public boolean areContentsTheSame(
            @NonNull ArrayList<NearbyDealItemResource> oldUser, @NonNull ArrayList<NearbyDealItemResource> newUser) {
            return oldUser.equals(newUser);
        }
    };
}
