/*
 * Loads an inspiration page and the search bar that scopes it through asynchronous Retrofit calls,
 * each reporting back through a completion callback. The public three-value getInspiration fetches
 * the search bar first and resolves a geo point from it. That point comes from the search bar's
 * own coordinates, the device location or the stored selected city, and only then is the
 * inspiration requested with it. When the point is resolved on the device, the changed search bar
 * is also sent back in a patch request whose reply is ignored. Deal pages are fetched separately
 * with an already known geo point.
 */
package app.nl.galralix.features.inspiration.repository

import android.app.Activity

import app.nl.galralix.Application
import app.nl.galralix.models.resources.CityResource
import app.nl.galralix.models.resources.inspirations.Inspiration
import app.nl.galralix.models.resources.inspirations.InspirationDealsResponse
import app.nl.galralix.models.resources.inspirations.InspirationSearchBar
import app.nl.galralix.models.resources.inspirations.InspirationSearchBarRequest
import app.nl.galralix.services.LocationService
import app.nl.galralix.services.rest.service.RestService
import app.nl.galralix.utils.Utils

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object InspirationsRepository{



    /**
     * The completion gets all three values only when the search bar, a geo point and the
     * inspiration are all non-null. Any failure along the chain yields three nulls, so checking
     * the first argument is enough.
     */
    fun getInspiration ( slug : String, activity: Activity, completion : (inspiration : Inspiration?, searchBar : InspirationSearchBar?, geoPoint : String?) -> Unit){
        getSearchBar(slug, activity) { searchBar, geoPoint ->
            if ( searchBar != null && geoPoint != null){
                getInspiration( slug, geoPoint) { inspiration ->
                    if (inspiration != null){
                        completion.invoke(inspiration, searchBar, geoPoint)
                    }else{
                        completion.invoke(null, null, null)
                    }
                }
            }else{
                completion.invoke(null, null, null)
            }
        }
    }

    fun getInspiration ( slug : String, geoPoint : String, completion : (inspiration : Inspiration?) -> Unit){
        RestService.getInspirationsEndPoint().getInspiration(  slug, geoPoint).enqueue(object : Callback<Inspiration?> {
            override fun onResponse(call: Call<Inspiration?>, response: Response<Inspiration?>) {
                // Retrofit gives a null body for an unsuccessful response, so that case and a
                // network failure both reach the caller as null.
                completion.invoke(response.body())
            }

            override fun onFailure(call: Call<Inspiration?>, t: Throwable) {
                completion.invoke(null)
            }
        })
    }

    private fun getSearchBar(slug: String, activity: Activity, completion: (searchBar : InspirationSearchBar?, geoPoint : String?)-> Unit){

        RestService.getInspirationsEndPoint().getSearchBar(slug, getCurrentCityUnique() , slug).enqueue(object : Callback<InspirationSearchBar?>{
            override fun onResponse(call: Call<InspirationSearchBar?>, response: Response<InspirationSearchBar?>) {
                // A null body ends the chain with two nulls, which getInspiration turns into three
                // nulls.
                val searchBar = response.body()
                if (searchBar != null){
                    // A city with known coordinates is used as is; otherwise the device location is looked up
                    if (searchBar.isCityLocation && searchBar.hasValidCoordinates){
                        completion.invoke(searchBar, Utils.getPoint( searchBar.latitude, searchBar.longitude))
                    }else{
                        getCurrentLocation(searchBar, slug, activity, completion)
                    }
                }else completion.invoke(null, null)
            }

            override fun onFailure(call: Call<InspirationSearchBar?>, t: Throwable) {
                completion.invoke(null, null)
            }
        })
    }



    /**
     * Overwrites the given search bar in place with the device coordinates and a null location
     * name. It then reports that search bar with a geo point built from those coordinates; without
     * a location fix it falls back to the stored city.
     */
    internal fun getCurrentLocation(searchBar: InspirationSearchBar, slug: String, activity: Activity, completion: (searchBar : InspirationSearchBar?, geoPoint : String?) -> Unit)  {

        LocationService(activity).getCurrentLocation {
            if (it != null){
                searchBar.update(null, it.latitude, it.longitude)
                // The patch is only enqueued, and its reply is discarded, so the completion below
                // runs without waiting for the server.
                patchSearchBar(searchBar, slug ) {
                }
                completion.invoke( searchBar, Utils.getPoint( searchBar.latitude, searchBar.longitude))
            }else{
                fallbackToCurrentCity(searchBar, slug ) { searchBar, geoPoint ->
                    completion.invoke(searchBar, geoPoint)
                }
            }
        }

    }

    /**
     * Uses the selected city's name and coordinates. If no city is stored, the completion gets two
     * nulls.
     */
    private fun fallbackToCurrentCity(searchBar: InspirationSearchBar,  slug: String, completion: (searchBar : InspirationSearchBar?, geoPoint : String?) -> Unit){
        val city = getCurrentCity()
        if (city != null ){
            searchBar.update(city.name, city.location.latitude, city.location.longitude)
            patchSearchBar(searchBar, slug ) {
            }
            completion.invoke(searchBar, Utils.getPoint( searchBar.latitude, searchBar.longitude))
        }else{
            completion.invoke(null, null)
        }
    }

    private fun patchSearchBar(searchBar: InspirationSearchBar,  slug : String, completion: (searchBar: InspirationSearchBar?) -> Unit){
        // The request is built from the search bar's current fields, so it must follow the update
        // call that set them.
        patchSearchBar(InspirationSearchBarRequest( searchBar.latitude, searchBar.longitude, searchBar.location), slug, completion)
    }

    fun patchSearchBar( request : InspirationSearchBarRequest, slug : String, completion : (searchBar : InspirationSearchBar?) -> Unit){

        // On a network failure the completion is never invoked. On an unsuccessful response it
        // receives a null body.
        RestService.getInspirationsEndPoint().updateSearchBar( slug , getCurrentCityUnique() , request, slug ).enqueue(object : Callback<InspirationSearchBar>{
            override fun onResponse(call: Call<InspirationSearchBar>, response: Response<InspirationSearchBar>) {
                completion.invoke(response.body())
            }

            override fun onFailure(call: Call<InspirationSearchBar>, t: Throwable) {

            }
        })
    }

    fun getDealCategoryNextPage(url : String, geoPoint: String, completion: (inspirationDealsResponse: InspirationDealsResponse?) -> Unit) {
        // The url is handed to the endpoint as given together with the geo point. Both a failed
        // call and a missing body report null.
        RestService.getInspirationsEndPoint().getDeals(url, geoPoint ).enqueue(object : Callback<InspirationDealsResponse>{
            override fun onResponse(call: Call<InspirationDealsResponse>, response: Response<InspirationDealsResponse>) {
                completion.invoke(response.body())
            }

            override fun onFailure(call: Call<InspirationDealsResponse>, t: Throwable) {
                completion.invoke(null)
            }
        })
    }


    /**
     * Returns null when nothing is stored under the selectedCity key. In that case
     * getCurrentCityUnique sends an empty string in the search bar requests.
     */
    private fun getCurrentCity() : CityResource? = Application.getModelObject("selectedCity", CityResource::class.java)
    private fun getCurrentCityUnique() : String = getCurrentCity()?.unique ?: ""
}
