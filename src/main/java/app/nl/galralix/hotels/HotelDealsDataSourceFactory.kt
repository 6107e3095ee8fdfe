/*
 * Creates a fresh HotelDealsDataSource with the same dates, amount and geo point each time the
 * paging library asks for one. Each instance is also handed to a private LiveData holder through
 * postValue, which sets the value on the main thread later.
 */
package app.nl.galralix.hotels

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import app.nl.galralix.models.resources.NearbyDealItemResource

class HotelDealsDataSourceFactory(
        private val context: Context,
        private val fromDate: String,
        private val tillDate: String,
        private val amount: Int,
        private val geoPoint: String
) : DataSource.Factory<Int, ArrayList<NearbyDealItemResource>>() {

    private val hotelDealsDataSourceLiveData = MutableLiveData<HotelDealsDataSource>()


    override fun create(): DataSource<Int, ArrayList<NearbyDealItemResource>> {
        val dataSource = HotelDealsDataSource(context, fromDate, tillDate, amount, geoPoint)
        hotelDealsDataSourceLiveData.postValue(dataSource)
        return dataSource
    }
}
