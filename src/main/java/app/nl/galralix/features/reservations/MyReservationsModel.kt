/*
 * Exposes reservation and member voucher data to the UI as LiveData, filled through the shared
 * repository instance. Each fetch method starts an asynchronous repository call and returns at
 * once the same LiveData that the callback later updates, so observers see the result when it
 * arrives. Failures are wrapped into a resource built from the APIError rather than thrown. get()
 * returns the reservations stream without starting a request.
 */
package app.nl.galralix.features.reservations

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.nl.galralix.models.resources.APIError
import app.nl.galralix.models.resources.MemberVoucherDetailResource
import app.nl.galralix.models.resources.ReservationsResource
import app.nl.galralix.services.RepositoryCallback

class MyReservationsModel : ViewModel() {
    private var repository: MyReservationsRepository = MyReservationsRepository.getInstance()
    private var memberVoucherResource: MutableLiveData<MemberVoucherDetailResource?> =
        MutableLiveData<MemberVoucherDetailResource?>()
    private var reservations: MutableLiveData<ReservationsResource?> =
        MutableLiveData<ReservationsResource?>()

    fun get(): LiveData<ReservationsResource?> {
        return reservations
    }

    /**
     * Repeated calls reuse one LiveData, so observers registered after an earlier call also
     * receive this call's result.
     */
    fun getAllReservations(campaignUnique: String): LiveData<ReservationsResource?> {
        repository.getAllReservations(campaignUnique, object:
            RepositoryCallback<ReservationsResource, APIError> {

            override fun onResponse(data: ReservationsResource) {
                // Skips the assignment when the new resource equals the current value, so
                // observers are not notified again for the same data.
                if (reservations.value != data) reservations.value = data
            }

            override fun onFailure(error: APIError) {
                reservations.value = ReservationsResource(error)
            }
        })
        return reservations
    }

    fun getMemberVoucherDetails(request: String): LiveData<MemberVoucherDetailResource?> {
        repository.getVoucherDetails(request, object: RepositoryCallback<MemberVoucherDetailResource, APIError> {

            override fun onResponse(data: MemberVoucherDetailResource) {
                if (memberVoucherResource.value != data) memberVoucherResource.value = data
            }

            override fun onFailure(error: APIError) {
                memberVoucherResource.value = MemberVoucherDetailResource(error)
            }
        })
        return memberVoucherResource
    }

}
