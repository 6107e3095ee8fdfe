/*
 * Lets the user pick how to pay for a cart inside a PaymentActivity, or, in bank mode, pick which
 * iDEAL bank to use. onCreate reads the mode flag and the cart, then rebuilds two static lists
 * from the cart. onCreateView fills the adapters from those lists and puts stored recurring
 * contracts in their own list above the other methods. A pick leaves the fragment as a
 * PaymentMethodEvent on the shared bus, except that an iDEAL pick outside bank mode asks the
 * activity to open bank selection. Bus events reach the fragment only between onResume and
 * onPause.
 */
package app.nl.galralix.fragment;

import android.animation.LayoutTransition;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import app.nl.galralix.R;
import app.nl.galralix.base.fragment.SDBaseFragment;
import app.nl.galralix.data.adapters.PaymentMethodAdapter;
import app.nl.galralix.data.adapters.RecurringAdapter;
import app.nl.galralix.data.events.DeleteEvent;
import app.nl.galralix.data.events.PaymentMethodEvent;
import app.nl.galralix.features.payment.PaymentActivity;
import app.nl.galralix.features.payment.googlePay.GooglePayUtils;
import app.nl.galralix.models.resources.CartPaymentMethodType;
import app.nl.galralix.models.resources.CartResource;
import app.nl.galralix.models.resources.PaymentMethod;
import app.nl.galralix.models.resources.RecurringPaymentResource;
import app.nl.galralix.services.BusProvider;
import app.nl.galralix.services.LoaderService;
import app.nl.galralix.services.rest.service.RestService;
import app.nl.galralix.utils.constant.Alignment;
import app.nl.galralix.view.ListView;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentMethodsFragment extends SDBaseFragment
        implements AdapterView.OnItemClickListener, RecurringAdapter.RecurringListener {

    /**
     * Tracks whether onDeleteEvent last opened the recurring rows; false means they are closed,
     * and each DeleteEvent flips it.
     */
    private boolean mToggleDeleteButton = false;
    private TextView mLabelRecurringContracts;
    private TextView mLabelOtherPaymentMethods;
    /**
     * Static, so every instance and any other class share one list; generatePaymentMethods clears
     * and refills it from the current cart, and getPaymentMethod hands out its entries themselves,
     * so setMediaIcon in fillPaymentMethods changes the shared object.
     */
    public static ArrayList<PaymentMethod> sPaymentMethods = new ArrayList<>();
    /**
     * Also static and rebuilt by generateIDealList; in bank mode updateBankList passes this list
     * to the adapter as its content.
     */
    public static ArrayList<PaymentMethod> sPaymentIdealBanks = new ArrayList<>();
    private ListView mPaymentMethodsListview;
    private PaymentMethodAdapter mPaymentMethodAdapter;
    private ListView mRecurringContractsListview;
    private RecurringAdapter mRecurringAdapter;
    /**
     * True when the fragment lists iDEAL banks instead of payment methods; it changes the title,
     * the list content, the delete button and click handling.
     */
    private boolean mSelectBank;
    private CartResource mCartResource;
    /**
     * Assigned only when onCreateView inflates the layout and cleared in onDestroy;
     * addRecurringPayments looks its views up here, so it must run after inflation.
     */
    private ViewGroup mRootView;

    /**
     * The flag is boxed to a Boolean by putSerializable, and getBoolean in onCreate still reads it
     * back; both keys match those written in onSaveInstanceState.
     */
    public static PaymentMethodsFragment newInstance(boolean selectBank, CartResource cartResource) {

        PaymentMethodsFragment fragment = new PaymentMethodsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("selectBank", selectBank);
        bundle.putSerializable("cart", cartResource);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the saved state wins, so a cart that has lost contracts through
        // onRecurringDelete is kept instead of the original argument.
        if (savedInstanceState == null) {
            mSelectBank = getArguments().getBoolean("selectBank");
            mCartResource = (CartResource) getArguments().getSerializable("cart");
        } else {
            mSelectBank = savedInstanceState.getBoolean("selectBank");
            mCartResource = (CartResource) savedInstanceState.getSerializable("cart");
        }

        // Runs before onCreateView so the static lists are ready when fillPaymentMethods reads
        // them; with a null cart both lists keep whatever they held before.
        generatePaymentMethods();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        PaymentActivity paymentActivity = (PaymentActivity) getActivity();
        // With a finishing activity nothing is inflated and mRootView is returned as it stands,
        // which is null on a first call.
        if (paymentActivity != null && !paymentActivity.isFinishing()) {

            mRootView = (ViewGroup) inflater.inflate(R.layout.fragment_payment_listview, container, false);
            mPaymentMethodsListview = mRootView.findViewById(R.id.listview);

            mPaymentMethodAdapter = new PaymentMethodAdapter(getActivity());
            mPaymentMethodsListview.setAdapter(mPaymentMethodAdapter);
            mPaymentMethodsListview.setOnItemClickListener(this);

            fillPaymentMethods();
        }

        // DISAPPEARING is disabled, so children hidden or removed from the root vanish at once,
        // while appearing and layout-change transitions still animate.
        LayoutTransition lt = new LayoutTransition();
        lt.disableTransitionType(LayoutTransition.DISAPPEARING);
        if (mRootView != null) {
            mRootView.setLayoutTransition(lt);
        }
        return mRootView;
    }

    @Override
    public void onResume() {

        super.onResume();

        // Paired with unregister in onPause, so DeleteEvent reaches this fragment only while it is
        // resumed.
        BusProvider.getInstance().register(this);

        PaymentActivity paymentActivity = (PaymentActivity) getActivity();
        if (paymentActivity != null && !paymentActivity.isFinishing()) {

            if (mSelectBank) {
                paymentActivity.setTitle(getTranslation("4125.App_selectBank"));
            } else {
                paymentActivity.setTitle(getTranslation("3680.App_buttonSelectPaymentMethod"));
            }

            // The activity's delete button shows only outside bank mode and only while the cart
            // still has recurring contracts; onPause hides it again.
            paymentActivity.toggleDeleteRecurringPayment(mCartResource.hasRecurringPaymentMethods() && !mSelectBank);
            setWhatsAppButtonAlignment(Alignment.BOTTOM);
        }
    }

    @Override
    public void onPause() {

        super.onPause();

        PaymentActivity paymentActivity = (PaymentActivity) getActivity();
        if (paymentActivity != null && !paymentActivity.isFinishing()) {

            paymentActivity.toggleDeleteRecurringPayment(false);
            setWhatsAppButtonAlignment(Alignment.BOTTOM);
        }

        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        mRootView = null;

        LoaderService.getInstance().hide(getActivity());
    }

    /**
     * Reads entries from sPaymentMethods, so generatePaymentMethods must already have run for the
     * current cart.
     */
    private  void fillPaymentMethods() {

        ArrayList<PaymentMethod> availablePaymentMethods = new ArrayList<>();

        // In bank mode only the iDEAL bank list is shown, and recurring contracts are left out.
        if (mSelectBank) {

            updateBankList();
        } else {

            if (mCartResource.hasRecurringPaymentMethods()) {

                addRecurringPayments();
            }

            for (CartResource.Method method : mCartResource.getAvailablePaymentMethods()) {

                // Methods without a type, and recurring ones, are left out here, so this list
                // holds only one-off methods.
                if (method.getPaymentType() != null && !method.getPaymentType().isRecurring()) {

                    if (method.getPaymentType().isGooglePay()) {
                        if (method.getGooglePayParameters() != null) {
                            // The lambda holds the same availablePaymentMethods list, so a
                            // negative answer removes the Google Pay entry from it and hands the
                            // list to the adapter again; the null return is what the callback
                            // signature expects.
                            GooglePayUtils.INSTANCE.isGooglePayMethodAvailable(method.getGooglePayParameters(), getActivity(), (available) -> {
                                if (!available) {
                                    availablePaymentMethods.remove(getPaymentMethod(method.getPaymentType()));
                                    mPaymentMethodAdapter.setContent(availablePaymentMethods);
                                }
                                return null;
                            });
                        } else {
                            availablePaymentMethods.remove(getPaymentMethod(method.getPaymentType()));
                            mPaymentMethodAdapter.setContent(availablePaymentMethods);
                        }
                    }

                    // A cart method is shown only if sPaymentMethods has an entry with the same
                    // type value; that shared entry takes the cart's icon and is added to the
                    // list.
                    PaymentMethod existingPaymentMethod = getPaymentMethod(method.getPaymentType());
                    if (existingPaymentMethod != null) {
                        existingPaymentMethod.setMediaIcon(method.getMediaIcon());
                        availablePaymentMethods.add(existingPaymentMethod);
                    }
                }
            }

            mPaymentMethodAdapter.setContent(availablePaymentMethods);
        }
    }

    /**
     * Builds one PaymentMethod per stored contract, with a recurring action type and the contract
     * reference as its unique key, which onRecurringDelete later sends to the server and uses to
     * drop the row and the contract.
     */
    private void addRecurringPayments() {

        mRecurringContractsListview = mRootView.findViewById(R.id.listview_recurring_contracts);

        mRecurringAdapter = new RecurringAdapter(getActivity());
        mRecurringContractsListview.setAdapter(mRecurringAdapter);
        mRecurringAdapter.setOnRecurringListener(this);

        ArrayList<PaymentMethod> recurringMethods = new ArrayList<>();
        for (CartResource.AvailableReference contract : mCartResource.getRecurringPayments()) {

            String desc = contract.getLabel();

            PaymentMethod paymentMethod = new PaymentMethod(contract.getName(), desc, null, true, new CartPaymentMethodType(CartPaymentMethodType.Action.recurring.name()), contract.getReference());
            paymentMethod.setMediaIcon(contract.getMediaIcon());
            paymentMethod.setUnique(contract.getReference());
            recurringMethods.add(paymentMethod);
        }

        mRecurringAdapter.setContent(recurringMethods);

        mLabelRecurringContracts = mRootView.findViewById(R.id.txt_recurring_contracts);
        mLabelRecurringContracts.setVisibility(View.VISIBLE);
        mLabelOtherPaymentMethods = mRootView.findViewById(R.id.txt_other_payment_methods);
        mLabelOtherPaymentMethods.setVisibility(View.VISIBLE);

        mLabelRecurringContracts.setText(getTranslation("4126.App_headingPayByRecurring"));
        mLabelOtherPaymentMethods.setText(getTranslation("4127.App_headingOtherPaymentMethods"));
    }

    /**
     * Linear search that returns the first static entry whose type value equals the given one, or
     * null; type must be non-null because its value is read first. If two entries share value X,
     * the earlier one is returned.
     */
    public static PaymentMethod getPaymentMethod(CartPaymentMethodType type) {

        for (PaymentMethod method : sPaymentMethods) {

            if (type.getValue().equals(method.getPaymentType().getValue())) {
                return method;
            }
        }

        return null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        // The cart saved here includes any contracts already removed by onRecurringDelete.
        outState.putBoolean("selectBank", mSelectBank);
        outState.putSerializable("cart", mCartResource);
        super.onSaveInstanceState(outState);
    }

    private void updateBankList() {

        mPaymentMethodAdapter.setContent(sPaymentIdealBanks);
    }

    @Subscribe
    public void onDeleteEvent(DeleteEvent deleteEvent) {

        // Recurring rows exist only if the cart had contracts when the view was built; without
        // them only the flag flips.
        if(mRecurringAdapter != null) {

            // The first event opens every row from index 0 to getCount() - 1, the next closes them
            // all, and so on in turn.
            if (!mToggleDeleteButton) {
                for (int i = 0; i < mRecurringAdapter.getCount(); i++) {
                    mRecurringAdapter.openItem(i);
                }
            } else {
                mRecurringAdapter.closeAllItems();
            }
        }

        mToggleDeleteButton = !mToggleDeleteButton;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Select bank in case iDEAL is selected
        if (!mSelectBank && mPaymentMethodAdapter.getItem(position).getPaymentType().isIdeal()) {

            // Outside bank mode an iDEAL tap posts nothing; the activity shows bank selection, and
            // a bank tapped there in bank mode goes to the else branch and is posted.
            PaymentActivity paymentActivity = (PaymentActivity) getActivity();
            if (paymentActivity != null) {
                paymentActivity.selectIDealBank();
            }
        } else {

            // The event carries the adapter item at the tapped position, which is a payment
            // method, or a bank in bank mode.
            BusProvider.getInstance().post(new PaymentMethodEvent(mPaymentMethodAdapter.getItem(position)));
        }
    }

    @Override
    public void onRecurringSelected(PaymentMethod paymentMethod) {

        // Back navigation starts before the event is posted, and the event uses the two-argument
        // form with true, unlike the one from onItemClick.
        getActivity().onBackPressed();
        BusProvider.getInstance().post(new PaymentMethodEvent(paymentMethod, true));
    }

    @Override
    public void onRecurringDelete(PaymentMethod paymentMethod) {

        // getUnique holds the contract reference set in addRecurringPayments.
        Call<RecurringPaymentResource> call = RestService.getSDEndPoint().deleteRecurringPayment(paymentMethod.getUnique());

        call.enqueue(new Callback<RecurringPaymentResource>() {

            @Override
            public void onResponse(Call<RecurringPaymentResource> call, Response<RecurringPaymentResource> response) {

                // The list, the cart and the activity's copy of the cart only change once a
                // successful response arrives. onFailure leaves everything as it was.
                if (!response.isSuccessful()) {
                    return;
                }
                mRecurringAdapter.deleteItem(paymentMethod.getUnique());
                mCartResource.deleteRecurringContract(paymentMethod.getUnique());

                // The activity may be detached when the response arrives; the adapter and the cart
                // still change, but the activity's cart and delete button are updated only while
                // it is attached.
                PaymentActivity activity = (PaymentActivity) getActivity();
                if (activity != null) {
                    activity.updateCartLocal(mCartResource);
                    activity.toggleDeleteRecurringPayment(mCartResource.hasRecurringPaymentMethods() && !mSelectBank);
                }

                // After the last contract is deleted, both headings are hidden, so the remaining
                // methods show with no heading.
                if (mRecurringAdapter.getCount() == 0) {
                    mLabelRecurringContracts.setVisibility(View.GONE);
                    mLabelOtherPaymentMethods.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<RecurringPaymentResource> call, Throwable t) {
            }
        });
    }

    /**
     * Generates a list of all available payment methods for PAYMENTS
     */
    private void generatePaymentMethods() {

        if (mCartResource != null) {

            // The lists are static, so clearing drops the entries of any previous cart before this
            // cart's are added.
            sPaymentMethods.clear();

            for (CartResource.Method method : mCartResource.getAvailablePaymentMethods()) {

                if (method.getPaymentType() != null) {

                    // Every method with a type is stored, recurring ones included;
                    // fillPaymentMethods filters them later.
                    sPaymentMethods.add(method.getPaymentMethod());
                }
            }

            generateIDealList();
        }
    }

    private void generateIDealList() {

        if (mCartResource != null) {

            sPaymentIdealBanks.clear();

            for(CartResource.AvailableReference reference : mCartResource.getIdealBanks()) {

                // Each bank reference becomes an iDEAL bank PaymentMethod built from its name,
                // reference and icon.
                sPaymentIdealBanks.add(PaymentMethod.iDealBank(reference.getName(), reference.getReference(), reference.getMediaIcon()));
            }
        }
    }
}
