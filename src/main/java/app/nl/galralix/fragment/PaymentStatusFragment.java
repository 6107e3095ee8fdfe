/*
 * Shows the result of a payment and keeps checking the server until that result is final. The
 * caller passes a Status, the cart and the last payment status resource, and onResume picks the
 * screen layout from that Status. A java.util.Timer calls loadPaymentStatus, which fetches the
 * cart status over Retrofit. A complete payment goes to the activity's reservation handling and
 * then to showPayed, and a ready cart pops back to the payment overview. The continue button,
 * through retryPayment, starts the payment again after a delay. The field mPendingTimer is shared
 * by every path and is non-null only while polling.
 */
package app.nl.galralix.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.nl.galralix.R;
import app.nl.galralix.base.fragment.SDBaseFragment;
import app.nl.galralix.data.adapters.LinkAdapter;
import app.nl.galralix.databinding.FragmentPaymentStatusBinding;
import app.nl.galralix.features.payment.CartPayCallback;
import app.nl.galralix.features.payment.PaymentActivity;
import app.nl.galralix.features.payment.PaymentCompleteState;
import app.nl.galralix.features.personalization.activity.PersonalizationContainer;
import app.nl.galralix.features.personalization.model.PersonalizationViewType;
import app.nl.galralix.models.resources.CartResource;
import app.nl.galralix.models.resources.Drawer;
import app.nl.galralix.models.resources.LinkResource;
import app.nl.galralix.models.resources.MightBeBugType;
import app.nl.galralix.models.resources.PaymentMethod;
import app.nl.galralix.models.resources.PaymentStatusResource;
import app.nl.galralix.services.BusProvider;
import app.nl.galralix.services.LoaderService;
import app.nl.galralix.services.rest.service.RestService;
import app.nl.galralix.utils.MightBeBug;
import app.nl.galralix.utils.Navigate;
import app.nl.galralix.utils.constant.Alignment;
import app.nl.galralix.view.ListView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.pnikosis.materialishprogress.ProgressWheel;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives taps on the link list that showPayed fills for completed non-bank-transfer payments.
 */
public class PaymentStatusFragment extends SDBaseFragment implements AdapterView.OnItemClickListener {

    /**
     * These view fields are bound in onCreateView and are null before it runs.
     */
    ProgressWheel mPaymentProgressWheel;
    TextView mPaymentMessage;
    TextView mPaymentStatus;
    Button mContinuePaymentButton;
    ImageView mImageStatus;
    ListView mLinksListview;
    LinearLayout mPaymentLayout;
    PersonalizationContainer personalizationContainer;

    private ViewGroup mRootView;
    private Runnable mRunnable;
    private Handler mHandler = new Handler();

    private LinkAdapter mLinkAdapter;
    private CartResource mCartResource;
    private PaymentStatusResource mPaymentStatusResource;
    /**
     * Set by startPollTimer and cleared by stopPollTimer and onPause; the timer task reads it to
     * skip ticks that fire after polling was stopped.
     */
    private Timer mPendingTimer;
    private boolean didTrackPurchase = false;
    /**
     * Makes sure the missing cart_complete report goes out at most once per fragment instance,
     * because showPayed restarts polling and can run many times.
     */
    private boolean didSendMightBeBug = false;
    /**
     * Only assigned in onCreate, so onResume always branches on the status the screen was opened
     * with, not on polled results.
     */
    private Status mStatus;

    /**
     * The keys used here must match the keys read in onCreate and written in onSaveInstanceState.
     */
    public static PaymentStatusFragment newInstance(Status status, CartResource cartResource, PaymentStatusResource paymentStatusResource) {
        PaymentStatusFragment paymentStatusFragment = new PaymentStatusFragment();

        Bundle args = new Bundle();
        args.putSerializable("status", status);
        args.putSerializable("cart", cartResource);
        args.putSerializable("paymentStatusResource", paymentStatusResource);
        paymentStatusFragment.setArguments(args);

        return paymentStatusFragment;
    }

    public static PaymentStatusFragment newInstance() {
        return new PaymentStatusFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A null saved state means first creation, so the values come from the arguments.
        // Otherwise they come from onSaveInstanceState, so a recreated screen keeps the last
        // polled status resource and not the original argument.
        if (savedInstanceState == null) {
            mStatus = (Status) getArguments().getSerializable("status");
            mCartResource = (CartResource) getArguments().getSerializable("cart");
            mPaymentStatusResource = (PaymentStatusResource) getArguments().getSerializable("paymentStatusResource");
        } else {
            mStatus = (Status) savedInstanceState.getSerializable("status");
            mCartResource = (CartResource) savedInstanceState.getSerializable("cart");
            mPaymentStatusResource = (PaymentStatusResource) savedInstanceState.getSerializable("paymentStatusResource");
        }
        // The shared completion state is cleared each time the fragment is created, so the search
        // flag that showPayed checks reflects only what happened after this point.
        PaymentCompleteState.INSTANCE.reset();
    }

    private FragmentPaymentStatusBinding binding;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is not attached to the container here, because the fragment manager adds it
        // itself.
        binding = FragmentPaymentStatusBinding.inflate(inflater, container, false);
        mPaymentProgressWheel = binding.paymentProgressWheel;
        mPaymentMessage = binding.txtPaymentMessage;
        mPaymentStatus = binding.txtPaymentStatus;
        mContinuePaymentButton = binding.btnContinuePayment;
        mImageStatus = binding.imgStatus;
        mLinksListview = binding.listviewLinks;
        mPaymentLayout = binding.contentContainer;
        personalizationContainer = binding.personalizationContainer;
        mContinuePaymentButton.setOnClickListener((View v) -> onContinuePaymentClicked());
        mContinuePaymentButton.setText(getTranslation("3624.App_continuePaymentButton"));
        return binding.getRoot();
    }


    @Override
    public void onResume() {
        super.onResume();

        // Registered here and unregistered in onPause, so bus events reach this fragment only
        // while it is resumed.
        BusProvider.getInstance().register(this);

        // The cast requires the host to be a PaymentActivity; any other host throws
        // ClassCastException.
        PaymentActivity paymentActivity = (PaymentActivity) getActivity();
        if(paymentActivity != null && !paymentActivity.isFinishing()) {
            // mStatus must be non-null, because a switch on a null enum throws
            // NullPointerException. PENDING and PROCESSING start polling, PAYED builds the success
            // screen, and NOT_STARTED has no case, so the layout defaults stay.
            switch (mStatus) {
                case PROCESSING:
                    if (!didTrackPurchase) {
                        paymentActivity.setTitle(getTranslation("3963.App_paymentAlreadyOpen"));
                        mImageStatus.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_warning_grey_48dp));
                        mImageStatus.setVisibility(View.GONE);
                        mPaymentProgressWheel.setVisibility(View.VISIBLE);
                        mPaymentStatus.setText(getTranslation("3962.App_pleaseWait"));
                        mPaymentMessage.setText(getTranslation("3964.App_yourPaymentIsBeingFinalized"));
                        mContinuePaymentButton.setText(getTranslation("3624.App_continuePaymentButton"));
                        mContinuePaymentButton.setVisibility(View.GONE);
                        startPollTimer();
                    }
                    break;
                case CONDITIONAL_PAYED:
                    paymentActivity.setTitle(getTranslation("3917.App_thankYouForBuyingTitle"));
                    mImageStatus.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.well_done));
                    mPaymentStatus.setText(getTranslation("3917.App_thankYouForBuyingTitle"));
                    mPaymentMessage.setText(getTranslation("4245.App_shareWithFriends"));
                    mContinuePaymentButton.setVisibility(View.GONE);
                    break;
                case PAYED:
                    // Polling is stopped before showPayed, which may start it again itself if
                    // cart_complete is missing.
                    stopPollTimer();
                    showPayed();
                    break;
                case PENDING:
                    paymentActivity.setTitle(getTranslation("3963.App_paymentAlreadyOpen"));
                    mImageStatus.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_credit_card_grey_48dp));
                    mPaymentStatus.setText(getTranslation("3623.App_paymentNotCompleted"));
                    // The message is set only when a method is selected, and its ":method"
                    // placeholder is replaced with that method's title.
                    PaymentMethod paymentMethod = mCartResource.getSelectedPaymentMethod();
                    if (paymentMethod != null) {
                        mPaymentMessage.setText(getTranslation("3960.App_paymentNotCompletedMessage").replace(":method",paymentMethod.getTitle()));
                    }
                    mContinuePaymentButton.setVisibility(View.VISIBLE);
                    startPollTimer();
                    break;
                case ERROR:
                    paymentActivity.setTitle(getTranslation("4246.App_errorPending"));
                    mImageStatus.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.error));
                    mPaymentStatus.setText(getTranslation("4246.App_errorPending"));
                    mPaymentMessage.setText(getTranslation("4247.App_errorPaymentTryAgain"));
                    mContinuePaymentButton.setVisibility(View.GONE);
                    break;
            }
        }

        // Runs even when the activity is missing or finishing, unlike the status switch.
        setWhatsAppButtonAlignment(Alignment.BOTTOM);
    }

    /**
     * The first check runs 500 ms after the call and then every 2000 ms, so checks happen at about
     * 0.5 s, 2.5 s and 4.5 s. The run method executes on the Timer's own thread and only enqueues
     * a request.
     */
    private void startPollTimer() {
        mPendingTimer = new Timer();
        mPendingTimer.schedule(
                new TimerTask() {
                    @Override
                    public void run() {
                        // A tick can already be due when stopPollTimer or onPause clears the
                        // field; this check makes that tick do nothing.
                        if(mPendingTimer != null) {
                            loadPaymentStatus();
                        }
                    }
                }, 500, 2000);
    }

    /**
     * cancel stops future runs, purge drops the cancelled task, and setting the field to null
     * marks that no polling is active. Calling it again when already stopped does nothing.
     */
    private void stopPollTimer() {
        if(mPendingTimer != null) {
            mPendingTimer.cancel();
            mPendingTimer.purge();
            mPendingTimer = null;
        }
    }

    /**
     * Each tick enqueues a request without waiting for the previous one, so a reply slower than 2
     * s leaves two requests in flight. Without a cart, no request is sent.
     */
    private void loadPaymentStatus() {
        if (mCartResource == null) {
            return;
        }
        Call<PaymentStatusResource> call = RestService.getSDEndPoint().getPaymentStatus(mCartResource.getUnique());
        call.enqueue(new Callback<PaymentStatusResource>() {
            @Override
            public void onResponse(Call<PaymentStatusResource> call, Response<PaymentStatusResource> response) {
                // A response without a body is ignored and the timer keeps polling.
                if (response.body() != null) {
                    mPaymentStatusResource = response.body();

                    // A complete payment ends polling and leaves the choice between opening a
                    // reservation and showing the success screen to handleOpenReservation.
                    if (mPaymentStatusResource.isPaymentComplete()) {
                        stopPollTimer();
                        handleOpenReservation();
                    }

                    // A ready cart means the payment was not made. This returns to the payment
                    // overview entry, which stays on the back stack because the flags are 0. A
                    // screen that is gone or stopped by then cannot pop; a stopped one polls again
                    // when it resumes and pops then.
                    switch (mPaymentStatusResource.getStatus()) {
                        case ready:
                            stopPollTimer();
                            if (isAdded() && !isStateSaved()) {
                                getParentFragmentManager().popBackStack("PAYMENT_OVERVIEW", 0);
                            }
                            break;
                    }
                }
            }

            @Override
            public void onFailure(Call<PaymentStatusResource> call, Throwable t) {
                // A failed request ends polling for good. Only onResume in PENDING or PROCESSING,
                // the fallback in showPayed or a retry starts it again.
                stopPollTimer();
            }
        });

    }


    /**
     * Chooses between three outcomes: leave for deals if a search happened meanwhile, build the
     * success screen from cart_complete, or report the missing data and poll again.
     */
    private void showPayed() {
        PaymentMethod paymentMethod = mCartResource.getSelectedPaymentMethod();
        // A bank transfer changes the screen: it gets no link list, and its bottom sheet receives
        // the voucher details link.
        boolean isBankTransfer = mCartResource != null && paymentMethod != null && paymentMethod.getPaymentType().isBankTransfer();

        PaymentActivity paymentActivity = (PaymentActivity) getActivity();
        if(paymentActivity!=null && !paymentActivity.isFinishing()) {
            // Purchase tracking is requested only when the status resource carries analytics data.
            if (mPaymentStatusResource != null && mPaymentStatusResource.getAnalytics() != null) {
                paymentActivity.trackPurchaseIfNeeded();
            }


            // A search done meanwhile closes the payment flow and opens deals. The state is reset
            // first, so the next payment screen starts clean.
            if (PaymentCompleteState.INSTANCE.getHasPerformedASearch()) {
                PaymentCompleteState.INSTANCE.reset();
                getActivity().finish();
                Navigate.goToDeals(getActivity(), null);
                return;
            }
            // if CartComplete
            if (mPaymentStatusResource.getCartComplete() != null) {
                PaymentCompleteState.INSTANCE.setPresent(true);
                paymentActivity.setTitle(mPaymentStatusResource.getCartComplete().getModalTitle());
                mImageStatus.setImageDrawable(ContextCompat.getDrawable(paymentActivity, R.drawable.payment_success));
                mImageStatus.setVisibility(View.VISIBLE);

                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.CENTER_HORIZONTAL;
                mPaymentLayout.setLayoutParams(params);
                personalizationContainer.setup(getActivity(), mPaymentStatusResource.getCartComplete().getPersonalizationLinks(), PersonalizationViewType.CART_COMPLETE);

                mPaymentStatus.setText(mPaymentStatusResource.getCartComplete().getCartTitle());
                mPaymentMessage.setText(mPaymentStatusResource.getCartComplete().getCartMessage());

                if (!isBankTransfer) {
                    // Each Drawer becomes one LinkResource in the same order, so adapter position
                    // i in onItemClick matches drawer i.
                    ArrayList<LinkResource> links = new ArrayList<LinkResource>() {{
                        for (Drawer drawer : mPaymentStatusResource.getCartComplete().getDrawer()) {
                            add(new LinkResource(drawer.getTitle(), drawer.getData(), drawer.getView(), drawer.getIcon()));
                        }
                    }};

                    mLinkAdapter = new LinkAdapter(getActivity());
                    mLinkAdapter.setContent(links);

                    mLinksListview.setAdapter(mLinkAdapter);
                    mLinksListview.setOnItemClickListener(this);
                    mLinksListview.setVisibility(View.VISIBLE);
                }

                mContinuePaymentButton.setVisibility(View.GONE);
                mPaymentProgressWheel.setVisibility(View.GONE);

                mPaymentLayout.setGravity(Gravity.TOP);
                mPaymentLayout.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
                // setPadding takes pixels, so this top inset is 64 px on every screen density.
                mPaymentLayout.setPadding(0,64,0,0);

                if (!paymentActivity.isFinishing()) {
                    // The bottom sheet gets the voucher details link only for bank transfers;
                    // other methods pass null.
                    paymentActivity.addButtonSheetPaymentDone(isBankTransfer ? mPaymentStatusResource.getMemberVouchersDetailsLink() : null);
                }
            }
            else {
                // The status said complete but cart_complete was null. The report is sent once,
                // and polling resumes so that a later complete response runs handleOpenReservation
                // again.
                if (!didSendMightBeBug) {
                    didSendMightBeBug = true;
                    new MightBeBug.Log(MightBeBugType.CART_COMPLETE)
                            .setView(this.getClass().getName())
                            .setDescription("API: /cart/"+mCartResource.getUnique()+"/status/  :: returns cart_complete: null / status: complete")
                            .post();
                }

                startPollTimer();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        BusProvider.getInstance().unregister(this);

        // The timer is cancelled without purge. A tick already running sees the null field and
        // skips loading.
        if (mPendingTimer != null) {
            mPendingTimer.cancel();
            mPendingTimer = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        mRootView = null;
        if (mHandler != null && mRunnable != null) {
            mHandler.removeCallbacks(mRunnable);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Writes the same three keys that onCreate reads back on recreation.
        outState.putSerializable("status", mStatus);
        outState.putSerializable("cart", mCartResource);
        outState.putSerializable("paymentStatusResource", mPaymentStatusResource);

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        // The position indexes the adapter that showPayed filled. Actions without a case do
        // nothing.
        LinkResource selectedLink = mLinkAdapter.getItem(i);

        switch (selectedLink.getAction()) {
            case VOUCHERS:
                Navigate.goToVoucher(activity, null, mPaymentStatusResource.getVoucherInfoLink(), mPaymentStatusResource.isBankTransferPayment(), false, false);
                break;
            case RESERVATION_GOTO:
                Navigate.goToReservations(activity, null, false);
                break;
            case RESERVATION_CREATE:
                Navigate.goToReservations(activity, selectedLink.getLink(), false, false);
                break;
            case ACCOUNT_SHARING_CARING:
                Navigate.goToSharingIsCaring(activity, false, false);
                break;
        }
    }

    public enum Status {
        NOT_STARTED,
        PENDING,
        PROCESSING,
        CONDITIONAL_PAYED,
        PAYED,
        ERROR
    }

    /**
     * Returns the status the screen was opened with; polled results are kept in
     * mPaymentStatusResource instead.
     */
    public Status getPaymentStatus() {
        return mStatus;
    }


    public void onContinuePaymentClicked() {
        retryPayment();
    }

    /**
     * Shows the loader at once and starts the new payment 5 seconds later. Polling is stopped
     * first, so no status checks overlap the new attempt.
     */
    public void retryPayment() {
        LoaderService.getInstance().show(getActivity());

        new Handler().postDelayed(() -> {
            stopPollTimer();

            // If the fragment was detached during the delay, no payment is started.
            if (getActivity() == null)
                return;

            ((PaymentActivity)getActivity()).startPayment(new CartPayCallback() {
                @Override
                public void handlePaymentStatus(Status status, final PaymentStatusResource paymentStatusResource) {
                    // The branch follows the resource's own status, not the Status argument.
                    switch (paymentStatusResource.getStatus()) {
                        case init:
                        case ready:
                            // For init or ready with a non-empty link, the payment page opens in
                            // an external app. An error from startActivity, such as no app
                            // handling the link, is recorded to Crashlytics instead of crashing.
                            if (!paymentStatusResource.getAdyenLink().isEmpty()) {
                                try {
                                    Intent externalIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(paymentStatusResource.getAdyenLink()));
                                    startActivity(externalIntent);
                                } catch (Exception ex) {
                                    FirebaseCrashlytics.getInstance().recordException(ex);
                                }
                            }
                            break;
                        case complete:
                            mPaymentStatusResource = paymentStatusResource;
                            handleOpenReservation();
                            break;
                        // Any other status means the result is not known yet, so polling takes
                        // over. On failure below, polling also resumes.
                        default:
                            startPollTimer();
                            break;
                    }
                    LoaderService.getInstance().hide(getActivity());
                }

                @Override
                public void failed(String error) {
                    startPollTimer();
                    LoaderService.getInstance().hide(getActivity());
                }
            });
        }, 5_000);
    }

    /**
     * The activity decides whether a reservation opens. When its callback reports false, the
     * success screen is shown here instead. Without an activity, only a report is sent.
     */
    private void handleOpenReservation() {
        if(getPaymentActivityReference() != null) {
            getPaymentActivityReference().handleOpenReservation((bool) -> {
                if (!bool)
                    showPayed();
            });
        }
        else {
            new MightBeBug.Log(MightBeBugType.API_EXCEPTION)
                    .setView("PaymentStatusFragment")
                    .setDescription("PaymentActivity == null, cannot perform handleOpenReservation()")
                    .post();
        }
    }
}
