/*
 * Lets the user pick a reservation date from a server-driven calendar, and for time-sensitive
 * offers also a time slot from a bottom sheet. The request and voucher travel in the fragment's
 * arguments and saved state. The availability resource is handed over through the Application-wide
 * store and is treated as possibly null throughout. Each onResume refills the form fields and
 * requests the calendar; every calendar selection triggers a new calendar request, and a selected
 * date either opens the slot sheet or is posted at once. Results and navigation requests leave the
 * fragment only as events on the BusProvider bus, which is registered between onResume and
 * onPause.
 */
package app.nl.galralix.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.nl.galralix.Application;
import app.nl.galralix.R;
import app.nl.galralix.base.fragment.SDBaseFragment;
import app.nl.galralix.calendar.SDCalendarDefaults;
import app.nl.galralix.data.adapters.SlotsAdapter;
import app.nl.galralix.data.events.ReservationGoToEvent;
import app.nl.galralix.data.events.UpdateReservationEvent;
import app.nl.galralix.databinding.FragmentReservationDateSelectBinding;
import app.nl.galralix.extension.ActivityExtensionKt;
import app.nl.galralix.features.reservations.MyReservationsActivity;
import app.nl.galralix.interfaces.ViewInitializable;
import app.nl.galralix.models.requests.ReservationRequest;
import app.nl.galralix.models.resources.ReservationAvailabilityResource;
import app.nl.galralix.models.resources.VoucherInfoResource;
import app.nl.galralix.models.resources.availability.Availability;
import app.nl.galralix.models.resources.availability.Slot;
import app.nl.galralix.services.BusProvider;
import app.nl.galralix.services.LoaderService;
import app.nl.galralix.services.rest.service.RestService;
import app.nl.galralix.utils.constant.Alignment;
import app.nl.galralix.utils.localehandler.LocaleHandler;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import nl.galralix.inputs.TextInput;
import nl.galralix.sdcalendar.adapters.SDCalendarAdapter;
import nl.galralix.sdcalendar.decoration.CalendarMonthsItemDecoration;
import nl.galralix.sdcalendar.models.SDCalendarResponse;
import nl.galralix.sdcalendar.models.SDCalendarSelectedValue;
import nl.galralix.sdcalendar.models.SDCalendarSettings;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReservationDateSelectFragment extends SDBaseFragment implements ViewInitializable {
    LinearLayout availabilityForm;

    LinearLayout mTimesSheet;
    LinearLayout mAvailability;
    RecyclerView calendarRecyclerView;
    FrameLayout mOverlay;

    TextInput numOfEntityInput;
    TextInput additionalPeopleSpinner;
    TextInput arrangementInput;

    /**
     * Null until the first calendar response arrives. onResume clears it so that the next response
     * builds a new adapter instead of updating an old one.
     */
    private SDCalendarAdapter calendarAdapter;

    private ReservationRequest mReservationRequest;
    private VoucherInfoResource mVoucherInfoResource;
    /**
     * Taken from the Application store rather than the bundle, so every use checks it for null.
     */
    private ReservationAvailabilityResource reservationAvailabilityResource;
    /**
     * Main-type amount and additional-people count, copied from the request in onCreate.
     * mNumOfPeople is sent with every calendar and slot request and drives the availability check.
     */
    private int mNumOfPeople, mTotalAdditionalPeople;

    private Animation mAnimSlideUp;
    private Animation mAnimSlideDown;
    private FragmentReservationDateSelectBinding binding;

    public ReservationDateSelectFragment() {
    }

    public static ReservationDateSelectFragment newInstance(ReservationRequest reservationRequest, ReservationAvailabilityResource reservationAvailabilityResource, VoucherInfoResource voucherInfoResource) {
        ReservationDateSelectFragment reservationDateSelectFragment = new ReservationDateSelectFragment();
        Bundle args = new Bundle();
        args.putSerializable("reservationRequest", reservationRequest);
        args.putSerializable("voucherInfoResource", voucherInfoResource);

        // The availability resource is not put in the bundle. onCreate reads it back from the
        // Application store under this same key.
        Application.set("ReservationAvailabilityResource",reservationAvailabilityResource);

        reservationDateSelectFragment.setArguments(args);
        return reservationDateSelectFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState == null) {
            mReservationRequest = (ReservationRequest) getArguments().getSerializable("reservationRequest");
            mVoucherInfoResource = (VoucherInfoResource) getArguments().getSerializable("voucherInfoResource");
        } else {
            mReservationRequest = (ReservationRequest) savedInstanceState.getSerializable("reservationRequest");
            mVoucherInfoResource = (VoucherInfoResource) savedInstanceState.getSerializable("voucherInfoResource");
        }

        mNumOfPeople = mReservationRequest.getNumberOfType();
        mTotalAdditionalPeople = mReservationRequest.getFormAdditionalPeople();


        reservationAvailabilityResource = Application.getModelObject("ReservationAvailabilityResource", ReservationAvailabilityResource.class);
        initAnimation();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentReservationDateSelectBinding.inflate(inflater, container, false);

        numOfEntityInput = binding.availabilityForm.dropdownNumOfEntity;
        arrangementInput = binding.availabilityForm.dropdownArrangement;
        additionalPeopleSpinner = binding.availabilityForm.dropdownAdditionalPeople;

        mTimesSheet = binding.bottomsheet;
        mAvailability = binding.wrapperAvailability;
        calendarRecyclerView = binding.calendarRecyclerView;
        mOverlay = binding.blackOverlay;
        availabilityForm = binding.availabilityForm.getRoot();

        // These listeners cover taps on the whole input. getCalendarAndFillFields also sets
        // separate onClick handlers on the same inputs.
        numOfEntityInput.setOnClickListener(v -> onChangeNumOfEntity());
        additionalPeopleSpinner.setOnClickListener(v -> changeAdditionalPeople());
        arrangementInput.setOnClickListener(v -> changeAdditionalPeople());

        return binding.getRoot();
    }

    public void getCalendarAndFillFields() {

        // Without a calendar id no request is made, and the calendar stays empty.
        if (reservationAvailabilityResource != null && reservationAvailabilityResource.getCalendarUnique() != null)
            loadCalendar(reservationAvailabilityResource.getCalendarUnique());

        // Runs on every resume, so the alert appears again each time there is still no
        // availability for the chosen amount.
        presentNoAvailabilityAlertIfNeeded();

        // Tapping the dimmed overlay closes the slot sheet and clears the calendar selection.
        // These are the same steps as the sheet's close button in openSlots.
        mOverlay.setOnClickListener(view -> {
            if (mTimesSheet != null && mTimesSheet.getVisibility() == View.VISIBLE) {
                mTimesSheet.startAnimation(mAnimSlideDown);
                mOverlay.animate().alpha(0f).setDuration(200).withEndAction(() -> {
                    mOverlay.setVisibility(View.GONE);
                    mOverlay.clearAnimation();
                }).start();
            }

            unselectCalendar();
            mTimesSheet.setVisibility(View.GONE);
        });

        // The amount field shows only for a positive count with an availability resource. Zero or
        // a negative count hides it.
        if (mNumOfPeople > 0 && reservationAvailabilityResource != null) {
            numOfEntityInput.setText(reservationAvailabilityResource.getAmountOptionTitleForAmount(mNumOfPeople));
            numOfEntityInput.setTitle(reservationAvailabilityResource.getAmountLabel());
            numOfEntityInput.onClick(drawableClicked -> onChangeNumOfEntity());
            numOfEntityInput.setVisibility(View.VISIBLE);
        } else {
            numOfEntityInput.setVisibility(View.GONE);
        }

        // The additional-people picker needs a non-empty option list. Its current value is shown
        // by the option title for mTotalAdditionalPeople.
        if (reservationAvailabilityResource != null && !reservationAvailabilityResource.getAdditionalAmountOptionList().isEmpty()) {
            additionalPeopleSpinner.setText(reservationAvailabilityResource.getAmountOptionTitleForAdditionalPeople(mTotalAdditionalPeople));
            additionalPeopleSpinner.setTitle(reservationAvailabilityResource.getAdditionalPeopleLabel());
            additionalPeopleSpinner.onClick(drawableClicked -> changeAdditionalPeople());
            additionalPeopleSpinner.setVisibility(View.VISIBLE);
        } else {
            additionalPeopleSpinner.setVisibility(View.GONE);
        }

        // The arrangement picker appears only for vouchers with several deal items and an
        // availability resource.
        if (mVoucherInfoResource.hasMultipleDealItems() && reservationAvailabilityResource != null) {

            arrangementInput.setText(reservationAvailabilityResource.getMultiDealDescription());
            arrangementInput.setTitle(getTranslation("7533.App_reservationLabelMultiDealSelect"));
            arrangementInput.onClick(drawableClicked -> changeDealArrangement());
            arrangementInput.setVisibility(View.VISIBLE);

        } else {
            arrangementInput.setVisibility(View.GONE);
        }

        SDCalendarSettings settings = new SDCalendarSettings();
        settings.setTopSpacing(0);
        calendarRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // This method runs on every resume, so the months decoration is added only when none
        // exists, to keep spacing from stacking.
        if (calendarRecyclerView.getItemDecorationCount() == 0) {
            calendarRecyclerView.addItemDecoration(new CalendarMonthsItemDecoration(settings));
        }
        calendarRecyclerView.setNestedScrollingEnabled(false);

        availabilityForm.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        BusProvider.getInstance().register(this);

        setWhatsAppButtonAlignment(Alignment.BOTTOM);

        // Dropping the adapter here makes the calendar response requested just below create and
        // attach a new adapter with fresh callbacks.
        calendarAdapter = null;

        getCalendarAndFillFields();

        Activity activity = getActivity();

        // The title is set only while the activity is alive; the fields above are filled either
        // way.
        if (activity == null || activity.isFinishing())
            return;

        activity.setTitle(getTranslation("3690.App_titleSelectDateTime"));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the register call in onResume, so bus events reach this fragment only while
        // it is resumed.
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The availability resource is left out because onCreate reads it from the Application
        // store instead.
        outState.putSerializable("reservationRequest", mReservationRequest);
        outState.putSerializable("voucherInfoResource", mVoucherInfoResource);
        super.onSaveInstanceState(outState);
    }

    /**
     * Both animations are loaded once per creation and reused by every opening and closing of the
     * slot sheet. Their listeners hide the button returned by getWhatsAppButton while the sheet
     * slides up and show it again once the sheet has slid down.
     */
    private void initAnimation() {
        mAnimSlideUp = AnimationUtils.loadAnimation(getActivity(), R.anim.view_slide_up);
        mAnimSlideDown = AnimationUtils.loadAnimation(getActivity(), R.anim.view_slide_down);

        mAnimSlideUp.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (getWhatsAppButton() != null)
                    getWhatsAppButton().setVisibility(View.GONE);
            }

            @Override
            public void onAnimationEnd(Animation animation) { }

            @Override
            public void onAnimationRepeat(Animation animation) { }
        });
        mAnimSlideDown.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) { }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (getWhatsAppButton() != null)
                    getWhatsAppButton().setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) { }
        });
    }

    // region ON CLICK HANDLERS

    public void onChangeNumOfEntity() {
        // These handlers do not navigate themselves. Each one only posts a ReservationGoToEvent
        // naming the target screen on the bus.
        BusProvider.getInstance().post(new ReservationGoToEvent(MyReservationsActivity.Screen.numberofentities));
    }

    public void changeAdditionalPeople() {
        BusProvider.getInstance().post(new ReservationGoToEvent(MyReservationsActivity.Screen.additionalpeople));
    }

    public void changeDealArrangement() {
        BusProvider.getInstance().post(new ReservationGoToEvent(MyReservationsActivity.Screen.arrangement));
    }

    private void presentNoAvailabilityAlertIfNeeded() {

        // There is no alert when the resource offers availability for the chosen amount. A null
        // resource always leads to the alert.
        if (reservationAvailabilityResource != null && reservationAvailabilityResource.hasAvailabilityForAmount(mNumOfPeople)) {
            return;
        }

        Activity activity = getActivity();

        if (activity == null || activity.isFinishing()) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dialog);
        builder.setTitle(getTranslation("5959.App_reservationNoAvailabillityAlertTitle"));
        // Fills the ":amount" placeholder. For example, with a null resource and 3 people the
        // message gets "3"; otherwise it gets the resource's option title for 3.
        String amountTitle = reservationAvailabilityResource != null ? reservationAvailabilityResource.getAmountOptionTitleForAmount(mNumOfPeople) : String.valueOf(mNumOfPeople);
        builder.setMessage(getTranslation("5960.App_reservationNoAvailabillityAlertMessage").replace(":amount", amountTitle));
        // The dialog is not cancelable, so the user must pick either cancel or call customer
        // service.
        builder.setCancelable(false);
        builder.setNegativeButton(getTranslation("5962.App_reservationNoAvailabillityAlertCancelButton"), (dialog, which) -> cancelReservation());
        builder.setPositiveButton(getTranslation("5961.App_reservationNoAvailabillityAlertCallCustomerServiceButton"), (dialog, which) -> ActivityExtensionKt.callCustomerService(getActivity()));
        builder.show();
    }

    private void cancelReservation() {
        // A flow started from the vouchers activity closes that whole activity. Otherwise, popping
        // with a null name and INCLUSIVE removes every back stack entry.
        if (getActivity() != null && getActivity() instanceof MyReservationsActivity && ((MyReservationsActivity) getActivity()).didStartReservationFlowFromVouchersActivity) {
            getActivity().finish();
        } else {
            getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    // endregion

    // region CALENDAR STUFF

    private String getCalendarFlow() {
        // Falls back to the voucher flow name when there is no resource. The same flow string is
        // used for both calendar and slot requests.
        if (reservationAvailabilityResource == null) {
            return "reservation-with-voucher";
        }

        return reservationAvailabilityResource.getCalendarFlow();
    }

    private void loadCalendar(String uniqueID) {
        // The first request carries an empty selection map.
        loadCalendar(uniqueID, new HashMap<>());
    }

    private void loadCalendar(final String uniqueID, final HashMap<String, String> selected) {
        // Each request shows the shared loader, and both callbacks hide it again on success or
        // failure.
        LoaderService.getInstance().show(getContext());

        RestService.getAvailabilityEndPoint().getCalendar(getCalendarFlow(), uniqueID, mNumOfPeople, selected).enqueue(new Callback<SDCalendarResponse>() {
            @Override
            public void onResponse(Call<SDCalendarResponse> call, Response<SDCalendarResponse> response) {
                LoaderService.getInstance().hide(getContext());

                // A response that arrives while the fragment is detached (null context) is
                // dropped, apart from hiding the loader.
                if (response.body() != null && getContext() != null) {
                    SDCalendarResponse resource = response.body();

                    if (calendarAdapter != null) {
                        calendarAdapter.updateCalendar(resource);
                    } else {
                        calendarAdapter = SDCalendarDefaults.Companion.createCalendarAdapter(resource, getCalendarFlow(), getContext());
                        // Each day tap or endpoint request from the adapter refetches the calendar
                        // with the adapter's selection map. That response can in turn carry a
                        // selected date, which is handled below.
                        calendarAdapter.setCallBack((day, selectedMap) -> {
                            loadCalendar(uniqueID, selectedMap);
                            return null;
                        });
                        calendarAdapter.setEndpointCallBack((endpoint, selectedMap) -> {
                            loadCalendar(uniqueID, selectedMap);
                            return null;
                        });
                        calendarRecyclerView.setAdapter(calendarAdapter);
                    }

                    // Only a Date selection goes on. Time-sensitive offers need a slot pick first;
                    // other offers post the parsed date at once as the reservation date.
                    if (resource.getSelectedValue() != null && resource.getSelectedValue() instanceof SDCalendarSelectedValue.Date) {
                        String dateString = ((SDCalendarSelectedValue.Date) resource.getSelectedValue()).getDate();
                        if (reservationAvailabilityResource == null) return;
                        if (reservationAvailabilityResource.isTimeSensitive()) {
                            loadSlots(uniqueID, dateString);
                        } else {
                            Date date = getDate(dateString);
                            BusProvider.getInstance().post(new UpdateReservationEvent(MyReservationsActivity.Screen.date, date));
                        }
                    }
                }
            }


            @Override
            public void onFailure(Call<SDCalendarResponse> call, Throwable t) {
                LoaderService.getInstance().hide(getContext());
            }
        });
    }

    private void loadSlots(final String uniqueID, final String date) {
        LoaderService.getInstance().show(getContext());

        // Slots are requested for the chosen date and the same people count as the calendar.
        RestService.getAvailabilityEndPoint().getSlots(getCalendarFlow(), uniqueID, date, mNumOfPeople).enqueue(new Callback<ArrayList<Slot>>() {
            @Override
            public void onResponse(Call<ArrayList<Slot>> call, Response<ArrayList<Slot>> response) {
                LoaderService.getInstance().hide(getContext());

                // A missing body leaves the sheet closed; the loader has already been hidden
                // above.
                if (response.body() == null) {
                    return;
                }

                ReservationDateSelectFragment.this.openSlots(response.body(), uniqueID, date);
            }

            @Override
            public void onFailure(Call<ArrayList<Slot>> call, Throwable t) {
                LoaderService.getInstance().hide(getContext());
            }
        });
    }

    private void openSlots(ArrayList<Slot> slots, String uniqueID, final String date) {

        // Slot responses arriving after the fragment has detached are ignored.
        if (getActivity() == null)
            return;

        ((TextView)mTimesSheet.findViewById(R.id.txt_persons_date)).setText(getTranslation("3968.App_availableTimesLabel"));
        ((ImageView)mTimesSheet.findViewById(R.id.img_btn_close)).setOnClickListener(v -> {
            if (mTimesSheet.getVisibility() == View.VISIBLE) {
                mTimesSheet.startAnimation(mAnimSlideDown);
                mOverlay.animate().alpha(0f).setDuration(200).withEndAction(() -> {
                    mOverlay.setVisibility(View.GONE);
                    mOverlay.clearAnimation();
                }).start();
            }

            unselectCalendar();
            mTimesSheet.setVisibility(View.GONE);
        });

        RecyclerView recyclerView = mTimesSheet.findViewById(R.id.rv_times);
        // The grid uses the smallest column span among the slots, capped at 4. For example, spans
        // 4, 2 and 3 give 2 columns, and an empty list keeps 4.
        int numberOfColumns = 4;

        for (Slot slot : slots) {
            if (slot.getColumnSpan() < numberOfColumns) {
                numberOfColumns = slot.getColumnSpan();
            }
        }

        // Each opening adds a margin decoration, so the first existing one is removed beforehand
        // to keep spacing from growing.
        if (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
        }

        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), numberOfColumns));
        recyclerView.addItemDecoration(new MarginDecoration(getActivity().getResources().getDimensionPixelSize(R.dimen.item_margin)));
        // A slot tap passes the slot together with this request's date. The lambda returns null as
        // the callback's result.
        SlotsAdapter mSlotsAdapter = new SlotsAdapter(slots, getActivity(), slot -> {
            didSelectSlot(slot, date);

            return null;
        });
        recyclerView.setAdapter(mSlotsAdapter);

        // The sheet becomes visible before its slide-up starts, and the overlay fades in over 500
        // ms. Closing reverses this with a 200 ms fade.
        mTimesSheet.setVisibility(View.VISIBLE);
        mTimesSheet.startAnimation(mAnimSlideUp);
        mOverlay.setVisibility(View.VISIBLE);
        mOverlay.animate().alpha(1f).setDuration(500);
    }

    private void didSelectSlot(Slot slot, String dateString) {
        Date date = getDate(dateString);
        // The slot value must be "hours:minutes". For example, "14:30" sets hour 14 and minute 30
        // on the parsed day. A value without a colon, or with non-numeric parts, throws here.
        String[] timeNumbers = slot.getValue().split("\\:");

        date.setHours(Integer.parseInt(timeNumbers[0]));
        date.setMinutes(Integer.parseInt(timeNumbers[1]));

        // This event carries an Availability built from the slot value and holding the full
        // date-time, unlike the date-only event posted in loadCalendar.
        Availability reservationAvailability = new Availability(slot.getValue());
        reservationAvailability.addDate(date);
        BusProvider.getInstance().post(new UpdateReservationEvent(MyReservationsActivity.Screen.date, reservationAvailability));
    }

    private Date getDate(String dateString) {
        // Server dates are parsed with the yyyy-MM-dd pattern and the app's locale.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", LocaleHandler.Companion.getInstance().getLocale());

        Date date;
        try {
            date = dateFormat.parse(dateString);
        } catch (ParseException e) {
            // An unparseable string falls back to the current date and time instead of failing.
            date = new Date();
        }
        return date;
    }

    private void unselectCalendar() {
        // Does nothing before the first calendar response, because no adapter exists yet.
        if (calendarAdapter != null) {
            calendarAdapter.unselect();
        }
    }

    // endregion
}
