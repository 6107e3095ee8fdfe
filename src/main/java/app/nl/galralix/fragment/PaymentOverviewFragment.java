/*
 * Shows a cart's checkout overview as a list of PaymentItem rows (amount, deal item, date,
 * reservation details, extra option, address, payment method), plus balance, stamp and loyalty
 * sections. createPaymentOverview builds the rows once from mCartResource during onCreateView.
 * updateCart later rewrites those same rows in place whenever the cart changes, either on resume
 * or through a CartResourceUpdatedEvent from the Otto bus. Row taps are routed to PaymentActivity
 * methods, and the extra option checkbox goes through onClicked to the registered listener. While
 * resumed, the fragment is registered on the bus and polls payment status on a Timer; onPause
 * undoes both. setCartResource must be called before the view is created, because onCreateView
 * dereferences mCartResource right away.
 */
package app.nl.galralix.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import app.nl.galralix.R;
import app.nl.galralix.base.fragment.SDBaseFragment;
import app.nl.galralix.data.adapters.BalanceAdapterSD;
import app.nl.galralix.data.adapters.PaymentItemAdapter;
import app.nl.galralix.data.events.AvailabilityNumEntitiesEvent;
import app.nl.galralix.data.events.CartResourceUpdatedEvent;
import app.nl.galralix.data.events.NumberOfTypeReservationEvent;
import app.nl.galralix.data.events.PaymentInfoMessageEvent;
import app.nl.galralix.data.events.SplitPaymentMethodEvent;
import app.nl.galralix.features.payment.PaymentActivity;
import app.nl.galralix.features.payment.googlePay.GooglePayUtils;
import app.nl.galralix.models.requests.CartRequest;
import app.nl.galralix.models.requests.ReservationInfoRequest;
import app.nl.galralix.models.resources.AddressResource;
import app.nl.galralix.models.resources.AmountWrapper;
import app.nl.galralix.models.resources.AvailabilityAmountOptionResource;
import app.nl.galralix.models.resources.CartAvailabilityResource;
import app.nl.galralix.models.resources.CartResource;
import app.nl.galralix.models.resources.CartSummary;
import app.nl.galralix.models.resources.PaymentItem;
import app.nl.galralix.models.resources.PaymentMethod;
import app.nl.galralix.services.BusProvider;
import app.nl.galralix.services.rest.service.RestService;
import app.nl.galralix.utils.Utils;
import app.nl.galralix.utils.constant.Alignment;
import app.nl.galralix.utils.constant.Constants;
import app.nl.galralix.view.ListView;

import com.facebook.FacebookSdk;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as both the list's item click listener and the adapter's checkbox listener. Row taps arrive
 * in onItemClick, and checkbox taps arrive in onClicked.
 */
public class PaymentOverviewFragment extends SDBaseFragment implements AdapterView.OnItemClickListener,
        PaymentItemAdapter.onCheckBoxClickedListener {

    // -----------------------------------------------------------------------------------------------------
    // Listener
    // -----------------------------------------------------------------------------------------------------

    public interface OnExtraReservationOptionListener {
        /**
         * Receives the cart after the extra option checkbox has been flipped in its reservation
         * info, so the new state can be read from getReservationInfo().isChecked().
         */
        void onExtraOptionChanged(CartResource cartResource);
    }

    // -----------------------------------------------------------------------------------------------------
    // View
    // -----------------------------------------------------------------------------------------------------
    private LinearLayout mStampWrapper;
    /**
     * Stamp and loyalty views are looked up in onCreateView and written by createPaymentOverview,
     * updateCart and updateLoyaltyCampaignSection, so those methods must not run before the view
     * exists.
     */
    private TextView mStampsDetails;
    private TextView mPaymentDealDescription;
    private TextView mStampsNumber;
    private View mStampDivider;
    private TextView mLoyaltyCampaignDetails;
    private LinearLayout mLoyaltyCampaignWrapper;
    private TextView mLoyaltyCampaignNumber;
    private View mLoyaltyCampaignDivider;
    /**
     * Cleared in onDestroy; the other view fields keep their references.
     */
    private ViewGroup mRootView;

    // -----------------------------------------------------------------------------------------------------
    // Data
    // -----------------------------------------------------------------------------------------------------

    private PaymentItemAdapter mPaymentAdapter;
    /**
     * Filled in updateBalance from the cart's balance items and divider position.
     */
    private BalanceAdapterSD mBalanceAdapter;

    /**
     * Rows built by createPaymentOverview and handed to the adapter. Later updates work on the
     * adapter's getContent list instead of this field.
     */
    private ArrayList<PaymentItem> mPaymentOverview = new ArrayList<>();
    /**
     * Replaced by setCartResource, by onCartResourceUpdatedEvent and by a successful
     * patchAlertSeen response. onCreateView, createPaymentOverview and updateCart dereference it
     * without a null check.
     */
    private CartResource mCartResource;
    /**
     * Null means no method has been chosen, which updateCart handles in its "not selected yet"
     * branch. It is set from credits or the cart's selected method in createPaymentOverview, and
     * reset from the event in onCartResourceUpdatedEvent.
     */
    private PaymentMethod mPaymentMethod;

    /**
     * Held per instance, so the listener is referenced only as long as this fragment is.
     */
    private OnExtraReservationOptionListener mOnExtraReservationOptionListener;
    /**
     * Records whether onResume actually registered this fragment. onResume skips registration when
     * the activity is missing or finishing, so onPause unregisters only when this flag is set.
     */
    private boolean mIsBusRegistered = false;
    private ScrollView scrollView;
    /**
     * Milliseconds between payment status checks. It is static, so every instance shares it.
     */
    private static long pollingInterval = 6000;
    /**
     * Non-null only between startPolling and stopPolling; the timer task and stopPolling both test
     * it.
     */
    private Timer pollingTimer;

    /**
     * Stores the cart and returns this for chaining. With presentAlert, showCartAlertIfNeeded runs
     * at once, but it only shows a dialog when a context is already available.
     */
    public PaymentOverviewFragment setCartResource(CartResource cartResource, boolean presentAlert) {
        mCartResource = cartResource;
        if (presentAlert) {
            showCartAlertIfNeeded();
        }
        return this;
    }

    /**
     * Set through setWhatsAppIsDisplayed and read only in onCreateView. Its value picks the
     * balance list's bottom margin, so it has to be set before the view is created.
     */
    private boolean isDisplayed;
    /**
     * Becomes true only after a dialog was actually shown. onCreateView checks it so a recreated
     * view does not show the same alert again.
     */
    private boolean showCartAlertHasShown = false;

    public PaymentOverviewFragment() {
    }

    public PaymentOverviewFragment setWhatsAppIsDisplayed(boolean isDisplayed) {
        this.isDisplayed = isDisplayed;
        return this;
    }

    /**
     * When add is true and a context exists, the bottom padding is 72 dp converted to pixels;
     * otherwise it is zero. Depends on scrollView, which is only assigned in onCreateView.
     */
    public void configureBottomScrollPadding(boolean add) {
        if(add && getContext() != null) {
            scrollView.setPadding(0, 0, 0, Utils.dp2px(getContext(), 72));
        } else {
            scrollView.setPadding(0, 0, 0, 0);
        }
    }

    // -----------------------------------------------------------------------------------------------------
    // Life cycle
    // -----------------------------------------------------------------------------------------------------

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Initializes the Facebook SDK with the application context. getActivity() is expected to
        // be non-null here, since the fragment is attached during onCreate.
        FacebookSdk.sdkInitialize(getActivity().getApplicationContext());
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without attaching to the container; the fragment framework adds the returned
        // view.
        mRootView = (ViewGroup) inflater.inflate(R.layout.fragment_payment_overview, container, false);

        ListView paymentListView = mRootView.findViewById(R.id.listview_payment_overview);
        mPaymentAdapter = new PaymentItemAdapter(getActivity(), this);

        mPaymentDealDescription = mRootView.findViewById(R.id.txt_deal_description);
        // First dereference of mCartResource, so this line fails if setCartResource was never
        // called.
        mPaymentDealDescription.setText(mCartResource.getTitle());
        scrollView = mRootView.findViewById(R.id.paymentOverviewScrollView);

        final ListView balanceListView = mRootView.findViewById(R.id.listview_balance);

        mBalanceAdapter = new BalanceAdapterSD(getActivity());
        balanceListView.setAdapter(mBalanceAdapter);

        // When the cart says balance should not be shown, both the deal description and the
        // balance list are hidden.
        if(!mCartResource.shouldShowBalance()){
            mPaymentDealDescription.setVisibility(View.GONE);
            balanceListView.setVisibility(View.GONE);
        }

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // The balance list gets an 80 dp bottom margin when setWhatsAppIsDisplayed(true) was
        // called, and 32 dp otherwise. Both values are converted to pixels for this device.
        if (isDisplayed) {
            params.setMargins(0, 0, 0, Utils.dp2px(getContext(), 80));
        } else  {
            params.setMargins(0, 0, 0, Utils.dp2px(getContext(), 32));
        }

        balanceListView.setLayoutParams(params);
        mStampDivider = mRootView.findViewById(R.id.divider_stamp);
        mStampWrapper = mRootView.findViewById(R.id.ll_wrapper_stamp);
        mStampsDetails = mRootView.findViewById(R.id.txt_stamps_details);
        mStampsNumber = mRootView.findViewById(R.id.txt_amount_stamps);

        mLoyaltyCampaignDivider = mRootView.findViewById(R.id.divider_loyalty_campaign);
        mLoyaltyCampaignWrapper = mRootView.findViewById(R.id.ll_wrapper_loyalty_campaign);
        mLoyaltyCampaignDetails = mRootView.findViewById(R.id.txt_loyalty_campaign_details);
        mLoyaltyCampaignNumber = mRootView.findViewById(R.id.txt_amount_loyalty_campaign);

        // Must run after the stamp and loyalty views above are found, because it writes into them
        // directly.
        createPaymentOverview();

        paymentListView.setAdapter(mPaymentAdapter);
        // The adapter receives the freshly built rows; updateCart later reads them back through
        // getContent.
        mPaymentAdapter.setContent(mPaymentOverview);

        paymentListView.setOnItemClickListener(this);

        RelativeLayout splitPaymentWrapper = mRootView.findViewById(R.id.wrapper_split_payment);
        TextView splitPaymentTxt = mRootView.findViewById(R.id.tv_split_payment);

        // Tapping the split payment row only posts a SplitPaymentMethodEvent on the bus; handling
        // happens in whichever subscriber is registered.
        splitPaymentWrapper.setOnClickListener(v -> BusProvider.getInstance().post(new SplitPaymentMethodEvent()));
        splitPaymentWrapper.setVisibility(mCartResource.hasSplitPayment() ? View.VISIBLE : View.GONE);

        if (mCartResource.hasSplitPayment()) {
            splitPaymentTxt.setText(this.getTranslation("7882.App_cartButtonSplitPayment"));
        }

        // Covers the case where setCartResource asked for an alert before a context existed, so
        // nothing was shown at that point.
        if(!showCartAlertHasShown) {
            showCartAlertIfNeeded();
        }

        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if(getActivity() != null) {
            // Casts to PaymentActivity, so this fragment may only be hosted by that activity.
            // Padding follows whether the activity enables its WhatsApp button.
            PaymentActivity paymentActivity = (PaymentActivity)getActivity();
            boolean shouldShow = paymentActivity.enableWhatsAppButton();

            configureBottomScrollPadding(shouldShow);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        PaymentActivity paymentActivity = (PaymentActivity) getActivity();
        // Work here is skipped when there is no activity or it is finishing. Registration comes
        // first so events posted during the refresh can reach this fragment.
        if (paymentActivity != null && !paymentActivity.isFinishing()) {
            BusProvider.getInstance().register(this);
            mIsBusRegistered = true;
            // Re-syncs the rows and balance with a cart that may have changed while paused.
            // updateCart reads the adapter content set in onCreateView.
            updateCart();
            updateBalance();
            paymentActivity.setTitle(this.getTranslation("3965.App_cartYourOrder"));
            paymentActivity.addButtonSheet();
            // The button sits 24 dp higher when the split payment row is visible; otherwise it
            // uses the bottom alignment value.
            paymentActivity.updateButtonPosition(mCartResource.hasSplitPayment() ? Utils.dp2px(getActivity(), 24) : Alignment.BOTTOM.getAlignment());
        }

        // Paired with the false post in onPause, so subscribers see true while the overview is
        // resumed.
        BusProvider.getInstance().post(new PaymentInfoMessageEvent(true));
        // Runs on every resume, even when the activity check above failed.
        startPolling();
    }

    public void onSaveInstanceState(Bundle outState) {
        // State is intentionally not saved
    }

    @Override
    public void onPause() {
        super.onPause();

        // Posted before unregistering, so this fragment's own bus state does not affect delivery
        // to other subscribers.
        BusProvider.getInstance().post(new PaymentInfoMessageEvent(false));
        if (mIsBusRegistered) {
            BusProvider.getInstance().unregister(this);
            mIsBusRegistered = false;
        }

        // Stops status checks while the fragment is not in the foreground.
        stopPolling();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mRootView = null;
    }

    // -----------------------------------------------------------------------------------------------------
    // Payment polling
    // -----------------------------------------------------------------------------------------------------

    private void startPolling() {
        // The first check runs immediately (delay 0), then every pollingInterval ms on the Timer's
        // background thread. checkPaymentStatus therefore does not run on the main thread.
        pollingTimer = new Timer();
        pollingTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Skips the check once stopPolling has cleared the field.
                if(pollingTimer != null) {
                    checkPaymentStatus();
                }
            }
        }, 0, pollingInterval);
    }

    private void stopPolling() {
        // The null check lets stopPolling be called repeatedly: from onPause, from a successful
        // status check and from patchAlertSeen.
        if (pollingTimer != null) {
            // cancel prevents further runs, purge drops the cancelled task from the queue, and
            // setting null marks polling as stopped for the task's own guard.
            pollingTimer.cancel();
            pollingTimer.purge();
            pollingTimer = null;
        }
    }

    private void checkPaymentStatus() {
        // The timer can fire after the fragment has been detached; in that case there is nothing
        // to ask.
        if (getActivity() == null) {
            return;
        }

        if (getActivity() instanceof PaymentActivity) {
            ((PaymentActivity) getActivity()).checkPaymentStatus(success -> {
                if (success) {
                    stopPolling();
                }
            });
        }
    }

    // -----------------------------------------------------------------------------------------------------
    // Payment overview
    // -----------------------------------------------------------------------------------------------------

    private void createPaymentOverview() {

        // Replaces the list on each call, so rows are never duplicated across rebuilds.
        mPaymentOverview = new ArrayList<>();

        // Reservation carts show the reservation count under the vouchers title. Other carts show
        // the translated voucher label with the deal item amount, so a numberOfType of 3 gives
        // meta "3".
        if (mCartResource.getReservationInfo() != null) {

            int numberOfType = mCartResource.getReservationInfo().getNumberOfType();

            mPaymentOverview.add(new PaymentItem(
                    mCartResource.getVouchersTitle(),
                    null,
                    String.valueOf(numberOfType),
                    true,
                    PaymentItem.PaymentOption.AMOUNT_SELECT,
                    false));

            // The deal item row appears only when the cart has more than one deal item. Its flag
            // is cleared when item mutation is blocked.
            if (showDealItemSelect()) {
                mPaymentOverview.add(new PaymentItem(
                        mCartResource.getTitle(),
                        null,
                        "",
                        !mCartResource.isMutateItemBlocked(),
                        PaymentItem.PaymentOption.DEAL_ITEM_SELECT,
                        false
                ));
            }


            // Check for reservation summary for day/times
            if (mCartResource.getReservationSummary() != null) {
                // The date row is added only when a reservation summary exists. Its flag comes
                // from showTimeSelect, i.e. last minute or time sensitive deals.
                CartSummary.Reservation reservationSummary = mCartResource.getReservationSummary();
                String primaryLabel = reservationSummary.getPrimaryLabel();
                String secondaryLabel = reservationSummary.getSecondaryLabel();

                mPaymentOverview.add(new PaymentItem(
                        primaryLabel,
                        secondaryLabel,
                        "",
                        showTimeSelect(),
                        PaymentItem.PaymentOption.DATE_SELECT,
                        true));
            }

            // Adds the translated "add details" prompt when extra info has not been seen.
            // Otherwise the phone name and number are shown, unless the phone text is empty, in
            // which case the prompt is shown again.
            if (!mCartResource.getReservationInfo().hasSeenExtraInfo()) {
                mPaymentOverview.add(new PaymentItem(
                        this.getTranslation("5073.App_addReservationDetailsButtonTitle"),
                        null,
                        "",
                        true,
                        PaymentItem.PaymentOption.DATE_INFO,
                        true));
            } else {
                String phoneNumber = Constants.STRINGS_BLANK;
                String title = Constants.STRINGS_BLANK;

                // The phone name is read only when a phone value exists; otherwise both strings
                // keep the STRINGS_BLANK default.
                if(mCartResource.getReservationInfo().getPhone() != null) {
                    phoneNumber = mCartResource.getReservationInfo().getPhone();
                    title = mCartResource.getReservationInfo().getPhoneName();
                }

                if (TextUtils.isEmpty(phoneNumber)) {
                    mPaymentOverview.add(new PaymentItem(
                            this.getTranslation("5073.App_addReservationDetailsButtonTitle"),
                            null,
                            "",
                            true,
                            PaymentItem.PaymentOption.DATE_INFO,
                            true));
                } else {
                    mPaymentOverview.add(new PaymentItem(
                            title,
                            phoneNumber,
                            "",
                            true,
                            PaymentItem.PaymentOption.DATE_INFO,
                            true));
                }
            }

        } else {
            mPaymentOverview.add(new PaymentItem(
                    this.getTranslation("4243.App_numberOfVouchers"),
                    null,
                    String.valueOf(mCartResource.getDealItemAmount()),
                    true,
                    PaymentItem.PaymentOption.AMOUNT_SELECT,
                    false));


            if (showDealItemSelect()) {
                mPaymentOverview.add(new PaymentItem(
                        mCartResource.getTitle(),
                        null,
                        "",
                        !mCartResource.isMutateItemBlocked(),
                        PaymentItem.PaymentOption.DEAL_ITEM_SELECT,
                        false
                ));
            }
        }

        //Show reservation info extra option
        if (mCartResource != null &&
                mCartResource.getDealInfo().hasExtraOption()) {

            // Checkbox state mirrors the reservation info's isChecked flag and is false for carts
            // without reservation info.
            mPaymentOverview.add(new PaymentItem(
                    mCartResource.getDealInfo().getExtraOption(),
                    null,
                    "",
                    false,
                    PaymentItem.PaymentOption.EXTRA_OPTION,
                    true,
                    true,
                    (mCartResource.getReservationInfo() != null && mCartResource.getReservationInfo().isChecked())
            ));
        }

        // Only carts with an address requirement get this row. With no address it shows the add
        // prompt. Otherwise, street "Kerkstraat" with number "12" becomes the title "Kerkstraat
        // 12", unless a saved edit name takes the title and moves street and number to the
        // subtitle.
        if (mCartResource.hasRequirement(CartResource.RequirementName.address)) {
            AddressResource address = mCartResource.getAddress();

            if (address == null) {
                mPaymentOverview.add(new PaymentItem(
                        this.getTranslation("4244.App_btnAddShippingAddress"),
                        null,
                        "",
                        true,
                        PaymentItem.PaymentOption.ADDRESS_SELECT,
                        true));
            } else {
                if (TextUtils.isEmpty(address.getEditName())) {
                    mPaymentOverview.add(new PaymentItem(
                            String.format("%s %s", address.getStreet(), address.getNumber()),
                            String.format("%s %s", address.getPostalCode(), address.getCity()),
                            "",
                            true,
                            PaymentItem.PaymentOption.ADDRESS_SELECT,
                            false));
                } else {
                    mPaymentOverview.add(new PaymentItem(
                            address.getEditName(),
                            String.format("%s %s", address.getStreet(), address.getNumber()),
                            "",
                            true,
                            PaymentItem.PaymentOption.ADDRESS_SELECT,
                            false));
                }
            }
        }

        if (mCartResource.shouldShowPaymentMethod()) {
            //Check if the user can only pay with credits (credit amount is satisfying the integral amount due)
            if (mCartResource.getAmountRemaining() == 0) {

                //independent of required payment we replace the payment option with credits
                mPaymentMethod = PaymentMethod.credits();

                // When nothing remains to pay, the credits method replaces any selected method. It
                // is built with the flag off.
                PaymentItem credits = new PaymentItem(
                        mPaymentMethod.getTitle(),
                        null,
                        "",
                        false,
                        PaymentItem.PaymentOption.METHOD_SELECT,
                        true);

                credits.setMediaIcon(mPaymentMethod.getMediaIcon());
                mPaymentOverview.add(credits);

            } else if (mCartResource.isRequirementMet(CartResource.RequirementName.method_type) ||
                    mCartResource.isRequirementMet(CartResource.RequirementName.method_reference)) {

                // If the cart has no selected method, mPaymentMethod keeps whatever value it had
                // before this rebuild.
                if (mCartResource.getSelectedPaymentMethod() != null) {
                    mPaymentMethod = mCartResource.getSelectedPaymentMethod();
                }

                if (mPaymentMethod != null) {
                    PaymentItem methodItem = new PaymentItem(
                            mPaymentMethod.getTitle(),
                            mPaymentMethod.getSubTitle(),
                            mPaymentMethod.getMeta(),
                            mPaymentMethod.showDisclosure(),
                            PaymentItem.PaymentOption.METHOD_SELECT,
                            true
                    );

                    methodItem.setMediaIcon(mPaymentMethod.getMediaIcon());
                    mPaymentOverview.add(methodItem);
                } else {
                    // A met method requirement but no known method still falls back to the select
                    // prompt, the same as the unmet case below.
                    mPaymentOverview.add(new PaymentItem(
                            this.getTranslation("3680.App_buttonSelectPaymentMethod"),
                            null,
                            "",
                            true,
                            PaymentItem.PaymentOption.METHOD_SELECT,
                            true));
                }
            } else {
                mPaymentOverview.add(new PaymentItem(
                        this.getTranslation("3680.App_buttonSelectPaymentMethod"),
                        null,
                        "",
                        true,
                        PaymentItem.PaymentOption.METHOD_SELECT,
                        true));
            }
        }

        // The cart's selected method, if present, overrides mPaymentMethod after the rows are
        // built, including the credits method chosen above.
        PaymentMethod paymentMethod = mCartResource.getSelectedPaymentMethod();
        if (paymentMethod != null) {
            mPaymentMethod = paymentMethod;
        }

        //Stamps
        if(this.mCartResource.hasStampCampaign()) {
            // Stamp count goes in the number view; the stamp name and cost are written on two
            // lines in the details view.
            int amount = this.mCartResource.getNumStamps();
            mStampsNumber.setText(String.valueOf(amount));
            String text = String.format("%s\n%s", this.mCartResource.getNameStamps(), this.mCartResource.getStampsCost());
            mStampsDetails.setText(text);
            mStampDivider.setVisibility(View.VISIBLE);
            mStampWrapper.setVisibility(View.VISIBLE);
        } else {
            mStampDivider.setVisibility(View.GONE);
            mStampWrapper.setVisibility(View.GONE);
        }

        // The loyalty section is refreshed here as well as in updateBalance, so both the initial
        // build and later balance updates keep it current.
        updateLoyaltyCampaignSection();
    }

    @Nullable
    private PaymentItem getSelectedPaymentItem(ArrayList<PaymentItem> paymentOptions, PaymentItem.PaymentOption paymentOption
    ) {
        // Linear scan that returns the first row with the given option, or null.
        // createPaymentOverview adds at most one row per option, so the first match is the only
        // one.
        int selectedIndex = -1;

        for (int i = 0; i < paymentOptions.size(); i++) {
            PaymentItem current = paymentOptions.get(i);
            if (current.getPaymentOption() == paymentOption) {
                selectedIndex = i;
                break;
            }
        }

        if (selectedIndex == -1) {
            return null;
        }

        return paymentOptions.get(selectedIndex);
    }

    /**
     * Sets the extra option row's checkbox to setStamp and hands the list back to the adapter.
     * Nothing happens when there is no extra option row.
     */
    public void toggleExtraOption(boolean setStamp) {

        ArrayList<PaymentItem> paymentOptions = mPaymentAdapter.getContent();

        PaymentItem selectedPaymentItem = getSelectedPaymentItem(paymentOptions, PaymentItem.PaymentOption.EXTRA_OPTION
        );

        if (selectedPaymentItem != null) {
            selectedPaymentItem.toggleCheckboxState(setStamp);
            mPaymentAdapter.setContent(paymentOptions);
        }
    }

    /**
     * Passes the current cart to the listener, if one was set through
     * setOnExtraReservationOptionListener.
     */
    public void updateReservationExtraInfo() {
        if (mOnExtraReservationOptionListener != null) {
            mOnExtraReservationOptionListener.onExtraOptionChanged(mCartResource);
        }
    }

    /**
     * Rewrites the existing rows in place from mCartResource and then re-sets the adapter content.
     * It never adds or removes rows, so a row that did not exist at build time stays absent.
     */
    private void updateCart() {

        ArrayList<PaymentItem> paymentOptions = mPaymentAdapter.getContent();

        Integer dealItemAmount = mCartResource.getDealItemAmount();
        AddressResource address = mCartResource.getAddress();

        PaymentItem number = getSelectedPaymentItem(paymentOptions, PaymentItem.PaymentOption.AMOUNT_SELECT);
        if (number != null) {

            //Always update for reservation deals
            if (mCartResource.getReservationInfo() != null) {
                number.setTitle(mCartResource.getVouchersTitle());
                // Reservation carts take both the vouchers title and the reservation count; other
                // carts only refresh the amount.
                number.setMeta(mCartResource.getReservationInfo().getNumberOfType());
            } else {
                number.setMeta(dealItemAmount);
            }
        }

        PaymentItem dealItem = getSelectedPaymentItem(paymentOptions, PaymentItem.PaymentOption.DEAL_ITEM_SELECT);
        if (dealItem != null) {
            dealItem.setTitle(getDealTitle());
        }

        PaymentItem dateSelection = getSelectedPaymentItem(paymentOptions, PaymentItem.PaymentOption.DATE_SELECT);
        if (dateSelection != null && mCartResource.getReservationSummary() != null) {

            CartSummary.Reservation reservationSummary = mCartResource.getReservationSummary();
            String primaryLabel = reservationSummary.getPrimaryLabel();
            String secondaryLabel = reservationSummary.getSecondaryLabel();

            dateSelection.setTitle(primaryLabel);
            dateSelection.setSubTitle(secondaryLabel);
        }

        // A null address leaves the row untouched. An address whose requirement is not met reverts
        // the row to the add prompt with no subtitle.
        PaymentItem addressSelection = getSelectedPaymentItem(paymentOptions, PaymentItem.PaymentOption.ADDRESS_SELECT);
        if (addressSelection != null) {
            if (address != null) {
                if (!mCartResource.isRequirementMet(CartResource.RequirementName.address)) {
                    addressSelection.setTitle(this.getTranslation("4244.App_btnAddShippingAddress"));
                    addressSelection.setSubTitle(null);
                } else {
                    if (TextUtils.isEmpty(address.getEditName())) {
                        addressSelection.setTitle(String.format("%s %s", address.getStreet(), address.getNumber()));
                        addressSelection.setSubTitle(String.format("%s %s", address.getPostalCode(), address.getCity()));
                    } else {
                        addressSelection.setTitle(address.getEditName());
                        addressSelection.setSubTitle(String.format("%s %s", address.getStreet(), address.getNumber()));
                    }
                }
            }
        }

        if (mCartResource.shouldShowPaymentMethod()) {
            PaymentItem method = getSelectedPaymentItem(paymentOptions, PaymentItem.PaymentOption.METHOD_SELECT);
            if (method != null) {
                if(mPaymentMethod != null) {
                    // For Google Pay, the cart must list this method with Google Pay parameters.
                    // If the cart method is missing or there is no activity, the method returns
                    // early and skips the later row, content and stamp updates. Missing parameters
                    // clear the method instead.
                    if (mPaymentMethod.getPaymentType().isGooglePay()) {
                        CartResource.Method paymentCartMethod = mCartResource.getMethod(mPaymentMethod);

                        if (paymentCartMethod == null || getActivity() == null) {
                            return;
                        }

                        if (paymentCartMethod.getGooglePayParameters() == null) {
                            getPaymentActivityReference().clearPaymentMethod();
                            return;
                        }

                        // The availability check is asynchronous: updateCart continues at once,
                        // and a negative result later clears the method through the activity.
                        GooglePayUtils.INSTANCE.isGooglePayMethodAvailable(
                                paymentCartMethod.getGooglePayParameters(),
                                getActivity(), result -> {
                                    if(!result) {
                                        getPaymentActivityReference().clearPaymentMethod();
                                    }
                                    // The callback type expects a return value, so the lambda
                                    // returns null after acting.
                                    return null;
                                });
                    }

                    // An Apple Pay selection is always cleared, and the rest of the update is
                    // skipped.
                    if (mPaymentMethod.getPaymentType().isApplePay()) {
                        getPaymentActivityReference().clearPaymentMethod();
                        return;
                    }

                    if (mPaymentMethod.getPaymentType().isCredits()) {
                        // The credits title is kept only when the method type requirement is met
                        // and nothing remains to pay. With a remainder of 0 the credits title
                        // shows; with 5 the row reverts to the select prompt.
                        if (mCartResource.isRequirementMet(CartResource.RequirementName.method_type) && !(mCartResource.getAmountRemaining() > 0)) {
                            method.setTitle(mPaymentMethod.getTitle());
                            method.toggleDisclosure(false);
                            method.setMediaIcon(mPaymentMethod.getMediaIcon());
                        } else {
                            method.setTitle(this.getTranslation("3680.App_buttonSelectPaymentMethod"));
                            method.toggleDisclosure(true);
                        }
                    } else {
                        if (mPaymentMethod.getPaymentType().isIdeal()) {
                            method.setTitle(String.format("iDeal: %s", mPaymentMethod.getTitle()));
                        } else {
                            method.setTitle(mPaymentMethod.getTitle());
                        }

                        // Recurring methods swap title and subtitle, which overwrites the "iDeal:
                        // " prefix set just above.
                        if (mPaymentMethod.getPaymentType().isRecurring()) {
                            method.setSubTitle(mPaymentMethod.getTitle());
                            method.setTitle(mPaymentMethod.getSubTitle());
                        } else {
                            method.setSubTitle(null);
                        }

                        method.toggleDisclosure(true);
                        method.setMediaIcon(mPaymentMethod.getMediaIcon());
                    }

                    // A non-blank icon from the selected method wins; otherwise the icon is looked
                    // up in the cart's available methods.
                    if(!mPaymentMethod.getMediaIcon().isBlank()) {
                        method.setMediaIcon(mPaymentMethod.getMediaIcon());
                    } else {
                        setMediaIconForPaymentItem(paymentOptions, mCartResource, mPaymentMethod);
                    }

                }
                // Not selected yet
                else {
                    // With no method chosen, a cart that requires a method type or reference shows
                    // the select prompt. A cart that requires neither shows the credits-only label
                    // with the credits icon.
                    if (mCartResource.hasRequirement(CartResource.RequirementName.method_type) ||
                            mCartResource.hasRequirement(CartResource.RequirementName.method_reference)) {
                        method.setTitle(this.getTranslation("3680.App_buttonSelectPaymentMethod"));
                        method.setSubTitle(null);
                        method.toggleDisclosure(true);
                    } else {
                        method.setTitle(this.getTranslation("3684.App_paymentOnlyCredits"));
                        method.toggleDisclosure(false);
                        method.setCreditsMediaIcon();
                    }
                }
            }
        }

        // Re-syncs the extra option checkbox with the reservation info; carts without reservation
        // info keep the row's current state.
        if(mCartResource != null && !mCartResource.getDealInfo().getExtraOption().isEmpty()) {
            PaymentItem extraOption = getSelectedPaymentItem(paymentOptions, PaymentItem.PaymentOption.EXTRA_OPTION);
            if(extraOption != null && mCartResource.getReservationInfo() != null) {
                extraOption.toggleCheckboxState(mCartResource.getReservationInfo().isChecked());
            }
        }

        // Hands the mutated list back, then refreshes the deal description and the stamp section
        // the same way createPaymentOverview does.
        mPaymentAdapter.setContent(paymentOptions);
        mPaymentDealDescription.setText(getDealTitle());
        //Stamps
        if(mCartResource.hasStampCampaign()) {
            int amount = mCartResource.getNumStamps();
            mStampsNumber.setText(String.valueOf(amount));
            String text = String.format("%s\n%s", mCartResource.getNameStamps(), mCartResource.getStampsCost());
            mStampsDetails.setText(text);
            mStampDivider.setVisibility(View.VISIBLE);
            mStampWrapper.setVisibility(View.VISIBLE);
        } else {
            mStampDivider.setVisibility(View.GONE);
            mStampWrapper.setVisibility(View.GONE);
        }
    }

    /**
     * If possible update the mediaIcon of PaymentItem object retrieved from CartResource object
     */
    public void setMediaIconForPaymentItem(ArrayList<PaymentItem> paymentItems, CartResource cartResource, PaymentMethod paymentMethod) {

        // For each method row, takes the icon of the first available cart method whose payment
        // type value equals the selected one. An empty list or no match leaves the icon unchanged.
        ArrayList<CartResource.Method> availablePaymentMethods = cartResource.getAvailablePaymentMethods();

        for (PaymentItem paymentItem : paymentItems) {

            if (paymentItem.getPaymentOption() == PaymentItem.PaymentOption.METHOD_SELECT) {

                if (!availablePaymentMethods.isEmpty()) {

                    for (CartResource.Method availableMethod : availablePaymentMethods) {

                        if (availableMethod.getPaymentType().getValue().equals(paymentMethod.getPaymentType().getValue())) {
                            paymentItem.setMediaIcon(availableMethod.getMediaIcon());
                            break;
                        }
                    }
                }
            }

        }
    }

    /**
     * Does nothing without a cart. Otherwise it passes the balance items with their divider
     * position, then refreshes the loyalty section.
     */
    private void updateBalance() {

        if (mCartResource == null) {
            return;
        }

        mBalanceAdapter.setContent(mCartResource.getBalanceItems(), mCartResource.getBalanceDividerPosition());
        updateLoyaltyCampaignSection();
    }

    /**
     * Shows or hides the loyalty campaign section.
     */
    private void updateLoyaltyCampaignSection() {
        // Without a cart, the loyalty views keep their current state.
        if(mCartResource != null) {
            //Loyalty campaign
            if(mCartResource.hasLoyaltyCampaign()) {
                int amount = mCartResource.getNumLoyaltyCampaign();
                mLoyaltyCampaignNumber.setText(String.valueOf(amount));
                String text = String.format("%s", mCartResource.getNameLoyaltyCampaign());
                mLoyaltyCampaignDetails.setText(text);
                mLoyaltyCampaignDivider.setVisibility(View.VISIBLE);
                mLoyaltyCampaignWrapper.setVisibility(View.VISIBLE);
            } else {
                mLoyaltyCampaignDivider.setVisibility(View.GONE);
                mLoyaltyCampaignWrapper.setVisibility(View.GONE);
            }
        }
    }

    // -----------------------------------------------------------------------------------------------------
    // Bus subscribers
    // -----------------------------------------------------------------------------------------------------

    @Subscribe
    public void onAvailabilityNumEntitiesEvent(AvailabilityNumEntitiesEvent event) {

        // showSelectNumberOfTypeDialog posts this same event type; this handler acts only when the
        // event carries a chosen entity.
        AvailabilityAmountOptionResource amountResource = event.getEntity();

        if (amountResource != null) {
            int amount = amountResource.getAmount();

            // Writes the chosen amount into the reservation info and stores it back on the cart.
            // Carts without reservation info are left unchanged.
            if (mCartResource != null && mCartResource.getReservationInfo() != null) {
                ReservationInfoRequest reservationInfo = mCartResource.getReservationInfo();
                reservationInfo.setNumberOfType(amount);
                mCartResource.setReservationInfo(reservationInfo);
            }

            // Posted even for carts without reservation info. The chosen amount fills both values
            // of the wrapper, e.g. 4 gives AmountWrapper(4, 4).
            NumberOfTypeReservationEvent selectedDateEvent = new NumberOfTypeReservationEvent(mCartResource, new AmountWrapper(amount, amount));
            BusProvider.getInstance().post(selectedDateEvent);
        }
    }

    @Subscribe
    public void onCartResourceUpdatedEvent(CartResourceUpdatedEvent event) {
        // Takes both the cart and its selected method from the event, so mPaymentMethod becomes
        // null when the new cart has none selected.
        mCartResource = event.getCartResource();
        mPaymentMethod = mCartResource.getSelectedPaymentMethod();

        updateCart();
        updateBalance();

        // After refreshing the rows and balance, the activity is asked to move to the next unmet
        // requirement.
        getPaymentActivityReference().goToNextRequirement();
    }

    // -----------------------------------------------------------------------------------------------------
    // Listeners
    // -----------------------------------------------------------------------------------------------------

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // Casts to PaymentActivity without a type check. Several cases below call it without a
        // null check.
        PaymentActivity activity = (PaymentActivity) getActivity();
        PaymentItem item = mPaymentAdapter.getItem(position);

        switch (item.getPaymentOption()) {
            case EXTRA_OPTION:
                // onClicked flips the stored state whatever value is passed, so tapping the row
                // behaves like tapping its checkbox.
                onClicked(true);
                break;
            case AMOUNT_SELECT:
                // The amount, deal item and method rows ignore taps unless the row's disclosure
                // flag is set. The address, date info and phone rows always forward the tap.
                if (item.shouldShowDisclosure()) {
                    showSelectNumberOfTypeDialog(item);
                }
                break;
            case DEAL_ITEM_SELECT:
                if (item.shouldShowDisclosure() && activity != null) {
                    activity.selectMultiDeal(false);
                }
                break;
            case METHOD_SELECT:
                if (item.shouldShowDisclosure()) {
                    activity.selectPaymentMethod();
                }
                break;
            case ADDRESS_SELECT:
                activity.selectShippingAddress();
                break;
            case DATE_SELECT:
                if (mCartResource != null && mCartResource.getDealInfo() != null) {
                    CartAvailabilityResource availability = mCartResource.getDealInfo().getAvailability();
                    // The date picker opens only for availability flagged by isTimeSensitive.
                    // Otherwise the tap is ignored.
                    if (availability != null && availability.isTimeSensitive()) {
                        activity.selectReservationDate();
                    }
                }
                break;
            case DATE_INFO:
                activity.addReservationInfo();
                break;
            case PHONE:
                activity.showPhoneList();
                break;
            default:
                break;
        }

    }

    /**
     * Called from both the checkbox listener and the extra option row tap. It needs a cart with
     * reservation info, and otherwise returns. If isChecked is false, the row is set to true, the
     * stored flag becomes true, and then the listener is notified.
     */
    @Override
    public void onClicked(boolean state) {

        if (mCartResource == null) {
            return;
        }

        if (mCartResource.getReservationInfo() == null) {
            return;
        }

        boolean currentState = mCartResource.getReservationInfo().isChecked();

        toggleExtraOption(!currentState);
        mCartResource.getReservationInfo().setChecked(!currentState);

        updateReservationExtraInfo();
    }

    public PaymentOverviewFragment setOnExtraReservationOptionListener(OnExtraReservationOptionListener listener) {
        mOnExtraReservationOptionListener = listener;
        return this;
    }

    // -----------------------------------------------------------------------------------------------------
    // Utils
    // -----------------------------------------------------------------------------------------------------

    /**
     * Determines whether we should show an option to select another deal.
     * This is the case if the cart has more than one deal item.
     *
     * @return whether the deal item select row should be shown.
     */
    private boolean showDealItemSelect() {
        return mCartResource != null && mCartResource.getDealItems().size() > 1;
    }

    /**
     * Determines whether we should show an option to select a time.
     * This is the case for last minute deals and time sensitive deals.
     *
     * @return whether to show the time select.
     */
    private boolean showTimeSelect() {
        if (isLmdDeal()) {
            return true;
        }

        // Falls back to the deal info's time sensitive flag, and returns false without a cart or
        // deal info.
        if (mCartResource != null && mCartResource.getDealInfo() != null) {
            return mCartResource.getDealInfo().isTimeSensitive();
        }

        return false;
    }

    @NonNull
    private String getDealTitle() {
        // Returns an empty string instead of reading a title when there is no cart.
        String title = "";
        if (mCartResource != null) {
            title = mCartResource.getTitle();
        }
        return title;
    }

    private boolean isLmdDeal() {
        return mCartResource.getDealInfo().isLmdDeal();
    }

    private void showSelectNumberOfTypeDialog(PaymentItem item) {

        // Opens no dialog itself. It posts the cart's purchasables and vouchers title on the bus
        // for a subscriber to present the choice.
        AvailabilityNumEntitiesEvent numEntitiesEvent = new AvailabilityNumEntitiesEvent(
                mCartResource.getAllPurchasables(),
                mCartResource.getVouchersTitle());

        BusProvider.getInstance().post(numEntitiesEvent);
    }

    private void showCartAlertIfNeeded() {
        // Requires a cart alert and a context. Pressing the positive button reports the alert type
        // as seen.
        if(mCartResource != null && mCartResource.getCartAlert() != null && getContext() != null) {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext(), R.style.AppTheme_Dialog);

            dialogBuilder.setTitle(mCartResource.getCartAlert().getTitle())
                    .setMessage(mCartResource.getCartAlert().getMessage())
                    .setPositiveButton(mCartResource.getCartAlert().getPositiveButtonTitle(), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The alert is read again at click time because mCartResource may have
                            // been replaced while the dialog was open.
                            if(mCartResource.getCartAlert() != null) {
                                patchAlertSeen(mCartResource.getCartAlert().getType());
                            }
                        }
                    }).create();

            // The dialog is shown, and the flag set, only while the activity is running; otherwise
            // a later onCreateView can try again.
            if (getActivity() != null && !getActivity().isFinishing()) {  // Check if activity is running
                dialogBuilder.show();
                showCartAlertHasShown = true;
            }
        }
    }

    private void patchAlertSeen(String type) {
        // Sends the alert type as a cart update for the cart's unique identifier.
        CartRequest request = new CartRequest(type);

        RestService.getSDEndPoint().updateCart(mCartResource.getUnique(), request).enqueue(new Callback<CartResource>() {
            @Override
            public void onResponse(Call<CartResource> call, Response<CartResource> response) {
                // A response without a body keeps the current cart, but the cart is still released
                // and polling stopped.
                if (response.body() != null) {
                    mCartResource = response.body();
                }
                getPaymentActivityReference().releaseCart(null);

                // Stop polling
                stopPolling();
            }

            @Override
            public void onFailure(Call<CartResource> call, Throwable t) {

            }
        });
    }
}
