/*
 * Lists the times available for the cart's deal and saves the time the user taps. The time list
 * comes from the cart's availability for its item amount. A tap writes the time and label into the
 * cart's reservation info and sends a cart update. On success the screen closes, the new cart is
 * posted on the bus, and the listener passed to newInstance is told.
 */
package app.nl.galralix.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;

import app.nl.galralix.data.adapters.TimeAdapter;
import app.nl.galralix.data.events.CartResourceUpdatedEvent;
import app.nl.galralix.databinding.FragmentPaymentListviewBinding;
import app.nl.galralix.features.payment.PaymentActivity;
import app.nl.galralix.models.requests.CartRequest;
import app.nl.galralix.models.requests.ReservationInfoRequest;
import app.nl.galralix.models.resources.CartAvailabilityResource;
import app.nl.galralix.models.resources.CartResource;
import app.nl.galralix.models.resources.availability.Availability;
import app.nl.galralix.services.BusProvider;
import app.nl.galralix.services.LoaderService;
import app.nl.galralix.services.rest.service.RestService;
import app.nl.galralix.utils.constant.Alignment;
import app.nl.galralix.view.ListView;

import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentTimeFragment extends Fragment implements AdapterView.OnItemClickListener {

    ListView mPaymentOverviewListview;

    private TimeAdapter mTimeAdapter;
    private CartResource mCartResource;
    private OnTimeSelectListener mOnTimeSelectListener;
    /**
     * Maps each key to an availability. Its iteration order decides the order of mAvailability and
     * so the adapter positions.
     */
    private LinkedTreeMap<String, Availability> mTimes;
    private ArrayList<Availability> mAvailability;

    public interface OnTimeSelectListener {
        void timeUpdateSuccessful();
        void timeUpdateFailed();
    }

    /**
     * The listener is stored only on this instance and not in the arguments bundle, so it is not
     * restored when the fragment is recreated.
     */
    public static PaymentTimeFragment newInstance(CartResource cartResource, OnTimeSelectListener onTimeSelectListener) {
        PaymentTimeFragment paymentTimeFragment = new PaymentTimeFragment();
        paymentTimeFragment.setOnTimeSelectListener(onTimeSelectListener);

        Bundle args = new Bundle();
        args.putSerializable("cart", cartResource);
        paymentTimeFragment.setArguments(args);

        return paymentTimeFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState == null) {
            mCartResource = (CartResource) getArguments().getSerializable("cart");
        } else {
            mCartResource = (CartResource) savedInstanceState.getSerializable("cart");
        }
    }

    FragmentPaymentListviewBinding binding;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPaymentListviewBinding.inflate(getLayoutInflater(), container, false);
        mPaymentOverviewListview = binding.listview;

        // mAvailability is still null on first creation when it is set here; showAvailableTimes
        // right after replaces it with the real list.
        mTimeAdapter = new TimeAdapter(getActivity());
        mPaymentOverviewListview.setAdapter(mTimeAdapter);
        mTimeAdapter.setContent(mAvailability);
        mPaymentOverviewListview.setOnItemClickListener(this);

        // The cart and its deal info must be non-null here, or this line throws.
        showAvailableTimes(mCartResource.getDealInfo().getAvailability());
        return binding.getRoot();
    }

    /**
     * Without reservation info nothing happens: no request, no loader and no listener call.
     */
    public void updateTimeSelected(Availability availability) {
        if (mCartResource.getReservationInfo() != null) {
            LoaderService.getInstance().show(getActivity());
            ReservationInfoRequest reservationInfoRequest = mCartResource.getReservationInfo();
            // The time and label are written into the reservation info object taken from the cart
            // before it is wrapped in the request.
            reservationInfoRequest.setTime(availability.getTime());
            reservationInfoRequest.setTimeLabel(availability.getLabel());
            CartRequest cartRequest = new CartRequest(reservationInfoRequest);

            Call<CartResource> call = RestService.getSDEndPoint().updateCart(mCartResource.getUnique(), cartRequest);
            call.enqueue(new Callback<CartResource>() {
                @Override
                public void onResponse(Call<CartResource> call, Response<CartResource> response) {
                    if (response.body() != null) {
                        // Leaves this screen first, unless the user has left it already, then
                        // replaces the cart, posts the new cart on the bus for other screens, and
                        // notifies the listener. With an empty body, only the loader is hidden.
                        if (isAdded()) {
                            getActivity().onBackPressed();
                        }

                        mCartResource = response.body();
                        BusProvider.getInstance().post(new CartResourceUpdatedEvent(mCartResource));
                        mOnTimeSelectListener.timeUpdateSuccessful();
                    }
                    LoaderService.getInstance().hide(getActivity());
                }

                @Override
                public void onFailure(Call<CartResource> call, Throwable t) {
                    // A network failure leaves the cart unchanged and hides the loader, after
                    // telling the listener.
                    mOnTimeSelectListener.timeUpdateFailed();
                    LoaderService.getInstance().hide(getActivity());
                }
            });

        }
    }

    /**
     * Rebuilds both collections from scratch. A missing cart or availability leaves the adapter
     * with an empty list.
     */
    private void showAvailableTimes(CartAvailabilityResource availabilityResource) {
        mAvailability = new ArrayList<>();
        mTimes = new LinkedTreeMap<>();
        if (mCartResource != null) {
            if (availabilityResource != null) {
                // The cast requires the returned map to be a LinkedTreeMap, or it throws
                // ClassCastException. Keys come back in insertion order, so a map built as "10:00"
                // then "10:30" gives adapter positions 0 and 1 in that order.
                mTimes = (LinkedTreeMap<String, Availability>) availabilityResource.getAvailableTimes(mCartResource.getDealItemAmount());

                for (String key : mTimes.keySet()) {
                    Availability time = mTimes.get(key);
                    mAvailability.add(time);
                }
            }

        }
        mTimeAdapter.setContent(mAvailability);
    }

    @Override
    public void onResume() {
        super.onResume();
        PaymentActivity paymentActivity = (PaymentActivity) getActivity();
        if(paymentActivity != null && !paymentActivity.isFinishing()) {
            // The activity is checked first, because a missing or finishing host has no button to
            // move.
            paymentActivity.setWhatsAppButtonAlignment(Alignment.BOTTOM);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the cart under the same key that onCreate reads on recreation.
        outState.putSerializable("cart", mCartResource);
        super.onSaveInstanceState(outState);
    }

    private void setOnTimeSelectListener(OnTimeSelectListener onTimeSelectListener) {
        mOnTimeSelectListener = onTimeSelectListener;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The position indexes the list built in showAvailableTimes, so a tap sends the matching
        // availability to the server.
        updateTimeSelected(mTimeAdapter.getItem(i));
    }
}
