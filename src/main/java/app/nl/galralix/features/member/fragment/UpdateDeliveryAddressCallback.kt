/*
 * Retrofit callback tied to one MemberAddressActivity; both failure paths show an error dialog on
 * that activity and leave it open.
 */
package app.nl.galralix.features.member.fragment

import app.nl.galralix.features.member.activity.MemberAddressActivity
import app.nl.galralix.utils.Navigate
import app.nl.galralix.utils.Utils
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Answer to setting the delivery address of a voucher: goes on to the vouchers.
 */
class UpdateDeliveryAddressCallback(private val activity: MemberAddressActivity) : Callback<ResponseBody> {

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        // A non-2xx answer counts as a failure even though the call completed, and its body is
        // never read.
        if (!response.isSuccessful) {
            Utils.showErrorDialog(activity)
            return
        }
        Navigate.goToVouchers(activity, false)
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        Utils.showErrorDialog(activity, t)
    }
}
