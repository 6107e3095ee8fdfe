/*
 * Shows the user's reservations as a list with an empty state and add buttons, and gives each
 * reservation a bottom-sheet action drawer. The ReservationsResource and screen Type arrive as
 * Serializable arguments, or from saved state after recreation. onCreateView binds the views and
 * calls loadScreen, which builds the adapter and chooses between the list and the empty view.
 * Tapping a reservation stores it as the selection and opens the drawer sheet, which lives on the
 * host MyReservationsActivity. Tapping a drawer entry closes the sheet, and the entry's action
 * runs in a one-shot dismissal listener: it posts a bus event, starts an intent, opens a sub-sheet
 * or calls the cancel endpoint.
 */
package app.nl.galralix.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.nl.galralix.Application;
import app.nl.galralix.R;
import app.nl.galralix.base.fragment.SDBaseFragment;
import app.nl.galralix.data.adapters.ReservationRecyclerAdapterSD;
import app.nl.galralix.data.adapters.SDDrawerAdapter;
import app.nl.galralix.data.adapters.SubDrawerRecyclerViewAdapterSD;
import app.nl.galralix.data.events.AddReservationEvent;
import app.nl.galralix.data.events.CompanyBankruptEvent;
import app.nl.galralix.data.events.EditReservationEvent;
import app.nl.galralix.data.events.EditReservationOverviewEvent;
import app.nl.galralix.data.events.ReservationByCampaignEvent;
import app.nl.galralix.data.events.ReservationDetailEvent;
import app.nl.galralix.data.events.ReviewAddSelectedEvent;
import app.nl.galralix.databinding.FragmentReservationOverviewBinding;
import app.nl.galralix.features.reservations.MyReservationsActivity;
import app.nl.galralix.listener.DrawerItemOnClickListener;
import app.nl.galralix.listener.VoucherItemOnClickListener;
import app.nl.galralix.models.resources.CalendarInfo;
import app.nl.galralix.models.resources.Drawer;
import app.nl.galralix.models.resources.ReservationsItemResource;
import app.nl.galralix.models.resources.ReservationsResource;
import app.nl.galralix.models.resources.VoucherInfoResource;
import app.nl.galralix.services.BusProvider;
import app.nl.galralix.services.LoaderService;
import app.nl.galralix.services.rest.service.RestService;
import app.nl.galralix.utils.KeyboardUtil;
import app.nl.galralix.utils.Navigate;
import app.nl.galralix.utils.Utils;
import app.nl.galralix.utils.WhatsAppService;
import app.nl.galralix.utils.constant.Alignment;
import app.nl.galralix.utils.constant.Constants;
import app.nl.galralix.view.SDRecyclerView;
import app.nl.galralix.view.ScrollViewBottomFade;

import com.facebook.FacebookSdk;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.flipboard.bottomsheet.OnSheetDismissedListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles four kinds of clicks and events. Taps on main-list items arrive through
 * VoucherItemOnClickListener, taps on drawer rows through AdapterView.OnItemClickListener, and
 * taps on sub-drawer rows through DrawerItemOnClickListener.onItemClick(int). It also receives
 * sheet state changes, which toggle the FAB.
 */
public class MyReservationsOverviewFragment extends SDBaseFragment implements AdapterView.OnItemClickListener, VoucherItemOnClickListener, BottomSheetLayout.OnSheetStateChangeListener, DrawerItemOnClickListener {
    /**
     * Source of the list. When it is null, loadScreen shows the empty-state view.
     * onSaveInstanceState saves it, so a value replaced by reloadReservationOverview survives
     * recreation.
     */
    private ReservationsResource mReservationsResource;
    /**
     * Cached in onCreate and cleared in onDestroy. initializeAdapter builds nothing while this is
     * null.
     */
    private AppCompatActivity mActivity;
    SDRecyclerView mReservationsRecyclerView;
    private RecyclerView mVoucherListView;
    LinearLayout mNoReservationWrapper;
    ScrollViewBottomFade mReservationWrapper;
    FloatingActionButton mFABReservationButton;
    Button mAddReservationButton;
    Button mAddReservationButton2;
    TextView mNoReservationText;
    private ReservationRecyclerAdapterSD mAdapter;
    private SDDrawerAdapter mDrawerAdapter;
    private BottomSheetLayout mBottomSheet;
    /**
     * Reservation whose drawer is open. onVoucherItemClicked sets it, and the drawer actions,
     * calendar, mail subject, review and cancel flows read it later.
     */
    private ReservationsItemResource mSelectedReservationResource;
    private Dialog mLoadingDialog;
    private FragmentReservationOverviewBinding binding;
    /**
     * Chooses which event the add buttons post and what payload the refresh event after a cancel
     * carries.
     */
    private Type mType;

    /**
     * Created in showSubBottomSheet. onItemClick(int) reads it to resolve the tapped sub-item.
     */
    private SubDrawerRecyclerViewAdapterSD mSubDrawerRecyclerViewAdapter;
    /**
     * Last tapped drawer entry. The drawer's dismissal listener reads it, and so does the
     * sub-drawer handler, which checks that its action is DIRECTIONS_LIST.
     */
    private Drawer drawerItem;

    /**
     * Stores both values under the same keys that onCreate and onSaveInstanceState read. The three
     * places must use identical keys.
     */
    public static MyReservationsOverviewFragment newInstance(ReservationsResource reservationsResource, Type type) {
        MyReservationsOverviewFragment f = new MyReservationsOverviewFragment();

        Bundle args = new Bundle();
        args.putSerializable("key_my_reservations", reservationsResource);
        args.putSerializable("key_type_reservations_screen", type);

        f.setArguments(args);

        return f;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the current fields rather than the original arguments, so reloaded data is what
        // comes back after recreation.
        outState.putSerializable("key_my_reservations", mReservationsResource);
        outState.putSerializable("key_type_reservations_screen", mType);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FacebookSdk.sdkInitialize(getActivity().getApplicationContext());

        mActivity = (AppCompatActivity) getActivity();

        // A fresh creation reads the factory arguments. A recreation reads the saved state, which
        // holds any resource set later through reloadReservationOverview.
        if (savedInstanceState == null) {
            mReservationsResource = (ReservationsResource) getArguments().getSerializable("key_my_reservations");
            mType = (Type) getArguments().getSerializable("key_type_reservations_screen");
        } else {
            mReservationsResource = (ReservationsResource) savedInstanceState.getSerializable("key_my_reservations");
            mType = (Type) savedInstanceState.getSerializable("key_type_reservations_screen");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view fields must be assigned before loadScreen runs, because loadScreen reads all of
        // them.
        binding = FragmentReservationOverviewBinding.inflate(inflater, container, false);

        mReservationsRecyclerView = binding.rvVoucherlist;
        mAddReservationButton2 = binding.btnAddReservation2;
        mNoReservationWrapper = binding.wrapperNoReservations;
        mFABReservationButton = binding.fab;
        mAddReservationButton = binding.btnAddReservation;
        mNoReservationText = binding.txtNoReservations;
        mReservationWrapper = binding.wrapperReservations;

        // All three add controls route to onAddReservationButtonClicked through thin wrappers.
        binding.btnAddReservation.setOnClickListener(view -> onAddReservationButtonClicked());
        binding.btnAddReservation2.setOnClickListener(view -> onAddReservationTextClicked());
        binding.fab.setOnClickListener(view -> onAddReservationFABClicked());

        // loadScreen casts the host to MyReservationsActivity to take its bottomSheetLayout, so
        // this fragment only works inside that activity.
        loadScreen();

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        setWhatsAppButtonAlignment(Alignment.ABOVE_FLOATING_ACTION_BUTTON);

        AppCompatActivity activity = (AppCompatActivity) getActivity();

        if (activity != null && !activity.isFinishing()) {
            // With a company name, the :company placeholder in the translated title is replaced by
            // that name and set through the host activity. Otherwise the generic "my reservations"
            // title is used.
            if (mReservationsResource != null && mReservationsResource.getCompanyName() != null) {
                ((MyReservationsActivity) getActivity()).setActivityTitle(getTranslation("5658.App_companyReservationsNavigationBarTitle").replace(":company", mReservationsResource.getCompanyName()));
            } else {
                activity.setTitle(getTranslation("4217.App_infoTitleMyReservations"));
            }
        }


        hideLoadingDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hides the shared loader, which cancelReservation may still be showing if its request has
        // not returned.
        LoaderService.getInstance().hide(getActivity());

        // Dropping these references makes a later initializeAdapter skip its work, because it
        // checks mActivity for null.
        mActivity = null;
        mAdapter = null;
    }

    @Override
    public void onDetach() {
        // Hides the keyboard while the activity is still reachable, before the detach completes.
        if (getActivity() != null)
            KeyboardUtil.hideKeyboard(getActivity());
        super.onDetach();
    }

    /**
     * Creates a new adapter, layout manager and animator on every call, and loadScreen calls it on
     * each reload. The adapter gets this fragment as its click listener, so item taps reach
     * onVoucherItemClicked.
     */
    private void initializeAdapter() {
        if (mActivity != null) {
            mAdapter = new ReservationRecyclerAdapterSD(mActivity, this);
            LinearLayoutManager llm = new LinearLayoutManager(mActivity.getApplicationContext());
            mReservationsRecyclerView.setLayoutManager(llm);
            mReservationsRecyclerView.setItemAnimator(new DefaultItemAnimator());
            mReservationsRecyclerView.setNestedScrollingEnabled(false);
            // The touch listener returns false for every intercept and does nothing with events,
            // so it never takes over a gesture.
            mReservationsRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
                @Override
                public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                    return false;
                }

                @Override
                public void onTouchEvent(RecyclerView rv, MotionEvent e) {

                }

                @Override
                public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

                }
            });
            mReservationsRecyclerView.setAdapter(mAdapter);
        }
    }

    /**
     * Requires a selected reservation. If that reservation has no drawer, no sheet opens.
     * Otherwise it inflates sheet_voucher into the activity's sheet and fills an SDDrawerAdapter
     * whose row taps arrive at onItemClick(AdapterView...).
     */
    private void showBottomSheet() {
        if (mSelectedReservationResource.getDrawer() == null)
            return;

        mBottomSheet.showWithSheetView(LayoutInflater.from(getActivity()).inflate(R.layout.sheet_voucher, mBottomSheet, false));

        mVoucherListView = mBottomSheet.findViewById(R.id.rv_vouchers);
        mDrawerAdapter = new SDDrawerAdapter(getActivity(), this);
        LinearLayoutManager llm = new LinearLayoutManager(mActivity.getApplicationContext());
        mVoucherListView.setLayoutManager(llm);
        mVoucherListView.setItemAnimator(new DefaultItemAnimator());
        mVoucherListView.setNestedScrollingEnabled(false);
        mVoucherListView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
        mVoucherListView.setAdapter(mDrawerAdapter);
        // The content comes from the selected reservation's drawer.
        mDrawerAdapter.setContent(mSelectedReservationResource.getDrawer());

        mBottomSheet.setPeekSheetTranslation(10000.0f);
        mBottomSheet.setInterceptContentTouch(true);
        // Peeking on dismiss is turned off and the sheet is opened fully expanded.
        mBottomSheet.setPeekOnDismiss(false);
        mBottomSheet.expandSheet();
    }

    public void onAddReservationButtonClicked() {
        AppCompatActivity activity = (AppCompatActivity) getActivity();

        // Without a network, only an alert is shown and no event is posted.
        if (!((Application) activity.getApplication()).isNetworkAvailable())
            Navigate.showAlertDialog(activity, getTranslation("4090.App_noNetwerkConnectionTitle"),
                    getTranslation("5062.App_dialogNetworkMessage"));
        else {
            // In campaign mode, the campaign unique from the host activity goes with an
            // EditReservationEvent. In the all mode, a plain AddReservationEvent is posted. mType
            // must be non-null here, because equals is called on it.
            if (mType.equals(Type.byCampaign)) {
                String campaignUnique = ((MyReservationsActivity) getActivity()).getCampaignUnique();
                BusProvider.getInstance().post(new EditReservationEvent(campaignUnique));
            } else {
                BusProvider.getInstance().post(new AddReservationEvent());
            }
        }
    }

    public void onAddReservationTextClicked() {
        onAddReservationButtonClicked();
    }

    public void onAddReservationFABClicked() {
        onAddReservationButtonClicked();
    }

    @Override
    public void onVoucherItemClicked(View view, int position) {
        // Stores the selection before showing the sheet, because every later drawer action reads
        // this field rather than a position.
        mSelectedReservationResource = mAdapter.getItem(position);
        showBottomSheet();
    }

    @Override
    public void onItemClick(int position) {
        // Sub-drawer tap. It closes the sheet and acts in the dismissal callback. Only a
        // DIRECTIONS_LIST parent with a non-null sub-item value opens that value as a web link.
        Drawer.DrawerSubItem subDrawerItem = mSubDrawerRecyclerViewAdapter.getItem(position);
        if (mBottomSheet.isSheetShowing())
            mBottomSheet.dismissSheet();

        mBottomSheet.addOnSheetDismissedListener(new OnSheetDismissedListener() {
            @Override
            public void onDismissed(BottomSheetLayout bottomSheetLayout) {
                // The listener removes itself first, so it runs for one dismissal only and later
                // sheet closings do not repeat the action.
                mBottomSheet.removeOnSheetDismissedListener(this);
                if (drawerItem.getAction() == Drawer.DrawerItemAction.DIRECTIONS_LIST && subDrawerItem.getValue() != null) {
                    Navigate.web(getActivity(), subDrawerItem.getValue());
                }
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // Stored in a field so the dismissal listener, presentDrawerAlert and the sub-drawer
        // handler all see the same entry.
        drawerItem = mDrawerAdapter.getItem(position);

        if (mBottomSheet.isSheetShowing()) {
            mBottomSheet.dismissSheet();
        }

        // The chosen action runs only after the sheet has closed, in the dismissal callback.
        mBottomSheet.addOnSheetDismissedListener(new OnSheetDismissedListener() {
            @Override
            public void onDismissed(BottomSheetLayout bottomSheetLayout) {
                mBottomSheet.removeOnSheetDismissedListener(this);
                // An entry with an alert shows the dialog instead of its action. Only
                // RESERVATION_CANCEL can still run after the user confirms.
                if (drawerItem.hasAlert()) {
                    presentDrawerAlert(drawerItem);
                } else {
                    // Each action that needs the entry's data string does nothing when that data
                    // is null.
                    switch (drawerItem.getAction()) {
                        case RESERVATION_DETAILS:
                            BusProvider.getInstance().post(new ReservationDetailEvent(mSelectedReservationResource));
                            break;
                        case RESERVATION_EDIT:
                            BusProvider.getInstance().post(new EditReservationOverviewEvent(mSelectedReservationResource));
                            break;
                        case RESERVATION_CANCEL:
                            cancelReservation(mSelectedReservationResource);
                            break;
                        case VOUCHER_CAMPAIGN_RESERVATION:
                            if (drawerItem.getData() != null)
                                Navigate.goToVouchersByReservation((AppCompatActivity) getActivity(), drawerItem.getData());
                            break;
                        case WEB:
                        case DIRECTIONS:
                            if (drawerItem.getData() != null)
                                Navigate.web(getActivity(), drawerItem.getData());
                            break;
                        case PHONE:
                            if (drawerItem.getData() != null)
                                Navigate.call(getActivity(), drawerItem.getData());
                            break;
                        case WHATSAPP:
                            if (drawerItem.getData() != null) {
                                // The lambda passed to openWhatsApp dials the same data as a phone
                                // number through Navigate.call.
                                new WhatsAppService(getContext())
                                        .openWhatsApp(drawerItem.getData(), () -> {
                                            Navigate.call(getActivity(), drawerItem.getData());
                                            return null;
                                        });
                            }
                            break;
                        case MAIL:
                            if (drawerItem.getData() != null) {
                                // The data becomes a mailto address. In the subject template,
                                // :title is replaced by the reservation title, and the chooser has
                                // no title.
                                Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + drawerItem.getData()));
                                emailIntent.putExtra(Intent.EXTRA_SUBJECT, getTranslation("5436.App_subjectTitleReservationEmail").replace(":title", mSelectedReservationResource.getTitle()));
                                startActivity(Intent.createChooser(emailIntent, null));
                            }
                            break;
                        case REVIEW:
                            gotoAddReview();
                            break;
                        case SHARE:
                            if (drawerItem.getData() != null) {
                                Navigate.shareIsCaring((AppCompatActivity) getActivity(), mSelectedReservationResource.getTitle(), drawerItem.getData());
                            }
                            break;
                        case PRINT:
                            if (drawerItem.getData() != null) {
                                printVoucher(drawerItem.getData());
                            }
                            break;
                        case DEAL_INFO:
                            if (drawerItem.getData() != null) {
                                Navigate.goToDeal(getActivity(), drawerItem.getData());
                            }
                            break;
                        case BANKRUPT:
                            if (drawerItem.getData() != null) {
                                BusProvider.getInstance().post(new CompanyBankruptEvent(drawerItem.getData(), mSelectedReservationResource.getTitle()));
                            }
                            break;
                        case CALENDAR:
                            addReservationToCalendar();
                            break;
                        case DIRECTIONS_LIST:
                            // A sub-sheet opens for one or more sub-items. With none, the tap just
                            // closes the sheet.
                            if (drawerItem.getDrawerSubItems() != null && drawerItem.getDrawerSubItems().size() > 0) {
                                // Opens the sub-sheet only when the list is non-null and
                                // non-empty. With no items, the tap just closes the sheet.
                                showSubBottomSheet(drawerItem.getDrawerSubItems());
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        });

    }

    /**
     * Replaces the content of the same activity sheet with sheet_sub_drawer. The adapter gets this
     * fragment as its listener, so row taps reach onItemClick(int).
     */
    private void showSubBottomSheet(ArrayList<Drawer.DrawerSubItem> subItems) {
        if (subItems == null)
            return;

        mSubDrawerRecyclerViewAdapter = new SubDrawerRecyclerViewAdapterSD(getActivity(), subItems, this);

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.sheet_sub_drawer, mBottomSheet, false);
        RecyclerView recyclerView = view.findViewById(R.id.rv_voucher);

        LinearLayoutManager llm = new LinearLayoutManager(mActivity.getApplicationContext());
        recyclerView.setLayoutManager(llm);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mSubDrawerRecyclerViewAdapter);

        //Calculating and set the height for the Bottom sheet
        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams();
        // The bottom margin is a share of the device height, taken from
        // Constants.DRAWER_TOP_PERCENTAGE and converted to pixels by Utils.
        mlp.setMargins(0, 0, 0, Utils.getDeviceHeightPercentageInPx(getActivity(), Constants.DRAWER_TOP_PERCENTAGE));
        recyclerView.setLayoutParams(mlp);
        mBottomSheet.showWithSheetView(view);

        mBottomSheet.setInterceptContentTouch(true);
        mBottomSheet.setPeekOnDismiss(false);
        mBottomSheet.expandSheet();
    }

    @Override
    public void onSheetStateChanged(BottomSheetLayout.State state) {
        // The FAB is hidden while the sheet is expanded or peeked, and shown in every other state.
        if (state == BottomSheetLayout.State.EXPANDED || state == BottomSheetLayout.State.PEEKED) {
            mFABReservationButton.setVisibility(View.GONE);
        } else {
            mFABReservationButton.setVisibility(View.VISIBLE);
        }
    }

    private void gotoAddReview() {
        BusProvider.getInstance().post(new ReviewAddSelectedEvent(mSelectedReservationResource));
    }

    /**
     * Does nothing once the fragment is detached. Otherwise it hands the drawer data to
     * Utils.printPDF.
     */
    private void printVoucher(String dataDrawerItem) {
        if (getActivity() == null)
            return;

        Utils.printPDF(dataDrawerItem, getActivity());
    }

    /**
     * Shows the loader and enqueues a cancel call keyed by the reservation's unique. Both
     * callbacks hide the loader first. The response body is not read; only the success status is
     * checked.
     */
    private void cancelReservation(final ReservationsItemResource reservationItemResource) {
        LoaderService.getInstance().show(getActivity());
        RestService.getSDEndPoint().cancelReservation(reservationItemResource.getUnique()).enqueue(new Callback<VoucherInfoResource>() {
            @Override
            public void onResponse(Call<VoucherInfoResource> call, Response<VoucherInfoResource> response) {
                LoaderService.getInstance().hide(getActivity());
                Activity activity = getActivity();
                // If the fragment has been detached or the activity is finishing, the result is
                // dropped without any dialog.
                if (activity == null || activity.isFinishing()){
                    return;
                }

                if (!response.isSuccessful()) {
                    // A non-2xx response shows an error built from the HTTP status message, and no
                    // refresh follows.
                    Utils.showErrorDialog(activity, new Exception(response.message()));
                    return;
                }

                new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dialog)
                        .setTitle(getTranslation("3769.App_titleSuccessfullCancelledDialog"))
                        .setMessage(getTranslation("3768.App_successCancelMessage"))
                        .setPositiveButton(getTranslation("3921.App_dialogButtonOK"), (dialog, which) -> {
                            // The refresh is posted whether the success dialog is closed with OK
                            // or cancelled.
                            refreshReservationOverview(reservationItemResource);
                        })
                        .setOnCancelListener(dialog -> refreshReservationOverview(reservationItemResource))
                        .show();
            }

            @Override
            public void onFailure(Call<VoucherInfoResource> call, Throwable t) {
                LoaderService.getInstance().hide(getActivity());
                // A network failure shows the throwable in an error dialog.
                Utils.showErrorDialog(getActivity(), t);
            }
        });
    }
    
    /**
     * Host must be MyReservationsActivity. It rebuilds the adapter, takes the activity's sheet and
     * sets the default texts, then picks a view. With three reservations, the list is shown and
     * the adapter is filled. With an empty list or a null resource, the empty wrapper is shown.
     */
    public void loadScreen() {
        initializeAdapter();
        mBottomSheet = ((MyReservationsActivity) getActivity()).bottomSheetLayout;

        mFABReservationButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.textGreen)));
        mAddReservationButton.setText(getTranslation("3884.App_makeReservation"));
        mAddReservationButton2.setText(getTranslation("3884.App_makeReservation"));
        // This generic empty message is set first, so the company-specific message further down
        // can override it.
        mNoReservationText.setText(getTranslation("5662.App_noReservationsMessage"));

        if (mReservationsResource != null) {
            // Once the resource is non-null, getReservations must return a non-null list.
            if (mReservationsResource.getReservations().size() > 0) {
                mNoReservationWrapper.setVisibility(View.GONE);
                mReservationWrapper.setVisibility(View.VISIBLE);
                mAdapter.setContent(mReservationsResource.getReservations());
                mAdapter.notifyDataSetChanged();
            } else {
                mNoReservationWrapper.setVisibility(View.VISIBLE);
                mReservationWrapper.setVisibility(View.GONE);
            }

            // A company name overrides both the title and the empty-state message by filling the
            // :company placeholder.
            if (mReservationsResource.getCompanyName() != null) {
                ((MyReservationsActivity) getActivity()).setActivityTitle(getTranslation("5658.App_companyReservationsNavigationBarTitle").replace(":company", mReservationsResource.getCompanyName()));
                mNoReservationText.setText(getTranslation("5664.App_noReservationsMadeForCampanyMessage").replace(":company", mReservationsResource.getCompanyName()));
            }

        } else {
            mNoReservationWrapper.setVisibility(View.VISIBLE);
            mReservationWrapper.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the data and redraws through loadScreen. The next onSaveInstanceState stores this
     * new resource.
     */
    public void reloadReservationOverview(ReservationsResource resource) {
        mReservationsResource = resource;
        loadScreen();
    }

    public Type getType() {
        return mType;
    }

    /**
     * Does nothing without a context or an alert. If the alert has a button label, that button
     * runs the follow-up action and a Back button just closes the dialog. Without a label, the
     * dialog shows only OK and runs nothing.
     */
    private void presentDrawerAlert(Drawer drawerItem) {
        if (getContext() == null)
            return;

        if (drawerItem.getAlert() == null) {
            return;
        }

        Drawer.Alert alert = drawerItem.getAlert();

        AlertDialog.Builder builder = new AlertDialog.Builder(
                getContext(), R.style.AppTheme_Dialog);
        builder.setTitle(alert.getTitle());
        builder.setMessage(alert.getMessage());

        if (alert.getButton() != null) {
            builder.setPositiveButton(alert.getButton(), (dialog, which) -> handleDrawerActionAfterAlert(drawerItem));
            builder.setNegativeButton(getTranslation("3922.App_dialogButtonBack"), null);
        } else {
            builder.setNegativeButton(getTranslation("3921.App_dialogButtonOK"), null);
        }

        builder.show();
    }

    /**
     * Only a cancel continues after confirmation, using the currently selected reservation. Any
     * other action ends with the alert.
     */
    private void handleDrawerActionAfterAlert(Drawer drawerItem) {
        switch (drawerItem.getAction()) {
            case RESERVATION_CANCEL:
                cancelReservation(mSelectedReservationResource);
                break;
            default:
                break;
        }
    }

    /**
     * all lists every reservation; byCampaign is scoped to the campaign that the host activity
     * provides.
     */
    public enum Type {
        all,
        byCampaign
    }

    /**
     * Requires the selected reservation to have calendar info with a date. ACTION_EDIT on the
     * Events URI opens the calendar's event editor, prefilled with the start time, title, location
     * and remark. No end time is passed.
     */
    private void addReservationToCalendar() {
        Calendar cal = Calendar.getInstance();
        CalendarInfo calendarInfo = mSelectedReservationResource.getCalendar();
        cal.setTime(calendarInfo.getDate());
        Intent intent = new Intent(Intent.ACTION_EDIT);

        intent.setData(CalendarContract.Events.CONTENT_URI);
        intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, cal.getTimeInMillis());
        intent.putExtra(CalendarContract.Events.TITLE, calendarInfo.getTitle());
        intent.putExtra(CalendarContract.Events.EVENT_LOCATION, calendarInfo.getLocation());
        intent.putExtra(CalendarContract.Events.DESCRIPTION, calendarInfo.getRemark());
        startActivity(intent);
    }


    /**
     * Safe to call repeatedly, because the field is nulled after dismissing, so a second call
     * finds nothing to dismiss.
     */
    public void hideLoadingDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }

    /**
     * In the all mode, the event carries null and false. In the byCampaign mode, it carries the
     * cancelled item and true.
     */
    private void refreshReservationOverview(ReservationsItemResource reservationItemResource){
        BusProvider.getInstance().post(new
                ReservationByCampaignEvent(this.getType().equals(Type.all) ? null : reservationItemResource,
                !this.getType().equals(Type.all)));
    }
}
