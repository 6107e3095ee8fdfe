/*
 * Looks up the logged-in member's active cart on the server and opens the matching screen: a
 * payment screen for a cart, or the reservations screen for an open reservation. getActiveCart is
 * the only public entry point. Its callback picks one of two follow-up requests, getCart or
 * getVoucherInfo, and each of those launches an activity from its own callback, using the activity
 * passed in at the start. All three requests are asynchronous Retrofit calls, so nothing is
 * returned to the caller and the only result is a launched screen. The singleton wraps the
 * application context, but the request methods are static and never touch the instance.
 */
package app.nl.galralix.services;

import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import app.nl.galralix.Application;
import app.nl.galralix.features.payment.PaymentActivity;
import app.nl.galralix.features.reservations.MyReservationsActivity;
import app.nl.galralix.models.resources.ActiveCartResource;
import app.nl.galralix.models.resources.CartResource;
import app.nl.galralix.models.resources.OpenReservationResource;
import app.nl.galralix.models.resources.VoucherInfoResource;
import app.nl.galralix.models.resources.login.MemberResource;
import app.nl.galralix.services.rest.service.RestService;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentService extends ContextWrapper {

    private static PaymentService sInstance;

    public static PaymentService getInstance() {
        return getInstance(Application.getAppContext());
    }

    /**
     * The first call creates the instance from the application context of the given context and
     * runs init. Later calls ignore the argument and return that same object.
     */
    private static PaymentService getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PaymentService(context.getApplicationContext());
            sInstance.init();
        }

        return sInstance;
    }

    private PaymentService(Context base) {
        super(base);
    }

    private void init() {
    }

    /**
     * Returns without any request when nobody is logged in or the member is null. Otherwise it
     * asks for the active cart by the member's unique id.
     */
    public static void getActiveCart(final AppCompatActivity activity) {
        MemberResource member = LoginManager.getInstance().getMember();
        if (!LoginManager.getInstance().isLoggedIn() || member == null) {
            return;
        }

        Call<ActiveCartResource> serviceCall = RestService.getSDEndPoint().getActiveCart(member.getUnique());
        serviceCall.enqueue(new Callback<ActiveCartResource>() {
                @Override
                public void onResponse(Call<ActiveCartResource> call, Response<ActiveCartResource> response) {
                        // An empty body, for example on an error status, ends the flow with no
                        // screen opened.
                        if(response.body() != null) {

                            final ActiveCartResource activeCartResource = response.body();

                            // A null type also ends the flow here.
                            if(activeCartResource.getType() != null) {
                                // Only two cases lead anywhere: CART with a non-empty cart link,
                                // and OPEN_RESERVATION with a non-null reservation request. Any
                                // other combination does nothing, for example CART with an empty
                                // link.
                                if (activeCartResource.getType().equals(ActiveCartResource.Type.CART) &&
                                        !TextUtils.isEmpty(response.body().getCartLink())) {
                                    getCart(response.body().getCartLink(), activity);
                                } else if (activeCartResource.getType().equals(ActiveCartResource.Type.OPEN_RESERVATION) &&
                                        activeCartResource.getOpenReservationRequest() != null) {

                                    getVoucherInfo(activity, activeCartResource.getOpenReservationRequest(), activeCartResource.getVoucherInfoLink());
                                }
                            }
                        }
                    }

                // A failed active-cart request is dropped without reporting, unlike the two
                // follow-up requests, which send their failures to Crashlytics.
                @Override
                public void onFailure(Call<ActiveCartResource> call, Throwable t) {
                }
            });
    }

    /**
     * Fetches voucher info by the open reservation's unique id, then opens the reservations screen
     * from the callback.
     */
    private static void getVoucherInfo(final AppCompatActivity activity, final OpenReservationResource openReservationResource, String voucherInfoLink) {

        Call<VoucherInfoResource> serviceCall = RestService.getSDEndPoint().getReservation(openReservationResource.getUnique());
        serviceCall.enqueue(new Callback<VoucherInfoResource>() {
            @Override
            public void onResponse(Call<VoucherInfoResource> call, Response<VoucherInfoResource> response) {
                if (response.body() != null) {
                    VoucherInfoResource voucherInfoResource = response.body();
                    if (voucherInfoResource != null) {
                        // The screen receives both the reservation taken from the active-cart
                        // response and the voucher info fetched here.
                        MyReservationsActivity.launch(activity, openReservationResource, voucherInfoResource);
                    }
                }
            }

            @Override
            public void onFailure(Call<VoucherInfoResource> call, Throwable t) {
                // Report the exception to Crashlytics
                FirebaseCrashlytics.getInstance().recordException(t);
            }
        });
    }

    /**
     * Passes the cart link from the active-cart response straight to the endpoint and opens the
     * payment screen with the returned cart.
     */
    private static void getCart(String cartLink, final AppCompatActivity activity) {
        Call<CartResource> cartResourceCall = RestService.getSDEndPoint().getCart(cartLink);
        cartResourceCall.enqueue(new Callback<CartResource>() {
            @Override
            public void onResponse(Call<CartResource> call, Response<CartResource> response) {
                if (response.body() != null) {
                    CartResource cartResource = response.body();

                    if (cartResource != null) {
                        // Sets a static flag on PaymentActivity before launching it, marking that
                        // this payment came from the active-cart lookup. Nothing in this class
                        // resets the flag.
                        PaymentActivity.didStartFromActiveCart = true;
                        PaymentActivity.launch(activity, cartResource);
                    }
                }
            }

            @Override
            public void onFailure(Call<CartResource> call, Throwable t) {
                // Report the exception to Crashlytics
                FirebaseCrashlytics.getInstance().recordException(t);
            }
        });
    }
}
