/*
 * Shows one reservation's details, vouchers and notes inside a MyReservationsActivity, and turns
 * taps into bus events, dialogs, calls, calendar intents or a REST cancel request. The reservation
 * resource arrives through the fragment arguments and is split into reservation, voucher and info
 * fields in onCreate. onCreateView builds the voucher list adapter and then fills every section
 * from those fields. Tapping a voucher row stores that voucher and opens a bottom sheet built from
 * its drawers. Tapping a sheet row dispatches on the row's action, and the sheet is then dismissed
 * unless a branch returned early.
 */
package app.nl.galralix.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.nl.galralix.Application;
import app.nl.galralix.R;
import app.nl.galralix.base.fragment.SDBaseFragment;
import app.nl.galralix.data.adapters.ReservationDetailRecyclerAdapter;
import app.nl.galralix.data.adapters.VoucherLinkAdapter;
import app.nl.galralix.data.events.EditReservationOverviewEvent;
import app.nl.galralix.data.events.VoucherSelectedEvent;
import app.nl.galralix.databinding.FragmentReservationDetailsBinding;
import app.nl.galralix.features.reservations.MyReservationsActivity;
import app.nl.galralix.listener.VoucherItemOnClickListener;
import app.nl.galralix.models.requests.ReservationRequest;
import app.nl.galralix.models.resources.CalendarInfo;
import app.nl.galralix.models.resources.CityResource;
import app.nl.galralix.models.resources.Drawer;
import app.nl.galralix.models.resources.LinkResource;
import app.nl.galralix.models.resources.ReservationDetailsResource;
import app.nl.galralix.models.resources.ReservationResource;
import app.nl.galralix.models.resources.ReservationsItemResource;
import app.nl.galralix.models.resources.VoucherAbstractResource;
import app.nl.galralix.models.resources.VoucherInfoResource;
import app.nl.galralix.services.BusProvider;
import app.nl.galralix.services.LoaderService;
import app.nl.galralix.services.LoginManager;
import app.nl.galralix.services.rest.service.RestService;
import app.nl.galralix.utils.BottomSheetHandler;
import app.nl.galralix.utils.KeyboardUtil;
import app.nl.galralix.utils.Navigate;
import app.nl.galralix.utils.Utils;
import app.nl.galralix.utils.constant.Alignment;

import com.facebook.FacebookSdk;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.flipboard.bottomsheet.OnSheetDismissedListener;

import java.util.ArrayList;
import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReservationDetailFragment extends SDBaseFragment
    implements AdapterView.OnItemClickListener, VoucherItemOnClickListener, BottomSheetLayout.OnSheetStateChangeListener
{

    /**
     * View binding for the fragment layout, created in onCreateView; every display method writes
     * through it, so none may run before that.
     */
    FragmentReservationDetailsBinding binding;

    /**
     * Whole resource read back from the arguments; mReservation, mVouchers and mInfo are all taken
     * from it in onCreate.
     */
    private ReservationDetailsResource mReservationDetailsResource;
    private ArrayList<VoucherAbstractResource> mVouchers;
    private ReservationResource mInfo;
    private ReservationsItemResource mReservation;
    private ReservationDetailRecyclerAdapter mRecyclerViewAdapter;
    /**
     * Host activity, cast in onCreate; initializeAdapter builds no adapter while it is null.
     */
    private MyReservationsActivity mActivity;

    /**
     * Bottom sheet owned by the host activity and shared with it, not created by this fragment.
     */
    private BottomSheetLayout mBottomSheet;
    private ListView mVoucherListView;

    /**
     * Voucher row last tapped in the list; showBottomSheet builds its rows from it and
     * gotoVoucherDetail reads it later, so it must be set before either runs.
     */
    private VoucherAbstractResource mVoucherAbstractResource;
    /**
     * Adapter for the bottom sheet rows, replaced on each opening; onItemClick positions index
     * into its current content.
     */
    private VoucherLinkAdapter mVoucherLinkAdapter;

    /**
     * Must be called before the fragment is created, because onCreate reads the resource straight
     * away. It is kept in the arguments, so an instance that the system recreates has it too.
     */
    public ReservationDetailFragment setReservationDetails(ReservationDetailsResource reservationDetailsResource) {
        Bundle args = new Bundle();
        args.putSerializable("reservationDetails", reservationDetailsResource);
        setArguments(args);
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The host must be a MyReservationsActivity; the cast throws ClassCastException for any
        // other host.
        FacebookSdk.sdkInitialize(getActivity().getApplicationContext());
        mActivity = (MyReservationsActivity)getActivity();
        // Throws NullPointerException if setReservationDetails was never called, because
        // getArguments() then returns null.
        mReservationDetailsResource = (ReservationDetailsResource) getArguments().getSerializable("reservationDetails");

        mReservation = mReservationDetailsResource.getReservation();

        // vouchers may be null
        mVouchers = mReservationDetailsResource.getVouchers();
        // Info must be non-null for loadViews, since the phone, extra option and customer note
        // sections dereference it without a check.
        mInfo = mReservationDetailsResource.getInfo();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        binding = FragmentReservationDetailsBinding.inflate(inflater,container,false);

        // The sheet is taken from the activity here, before any row can be tapped, because
        // onVoucherItemClicked and onItemClick use it directly.
        mBottomSheet = ((MyReservationsActivity)getActivity()).bottomSheetLayout;

        // Must come before loadViews: displayVouchersList ends in showVouchersRecyclerView, which
        // hands the vouchers to mRecyclerViewAdapter.
        initializeAdapter();
        loadViews();
        setOnClickListeners();
        return binding.getRoot();
    }

    private void setOnClickListeners(){
        // Both the edit caption and the phone wrapper lead to onReservationEditClicked, so both
        // are ignored when the reservation cannot be modified.
        binding.viewReservationEdit.txtReservationEdit.setOnClickListener(view -> onReservationEditClicked());
        binding.wrapperSelectPhone.setOnClickListener(view -> onPhoneWrapperClicked());

    }

    /**
     * Fills each section in turn; the reservation and voucher sections skip themselves when their
     * data is null, while the others expect mInfo and its fields to be present.
     */
    public void loadViews()
    {
        displayReservationDetails();
        displayVouchersList();
        displayExtraReservationOption();
        displayCompanyNote();
        displayCustomerNote();
        displayPhoneNumber();
    }


    @Override
    public void onResume()
    {
        super.onResume();
        // Moves the shared WhatsApp button to the bottom each time the fragment becomes visible
        // again.
        setWhatsAppButtonAlignment(Alignment.BOTTOM);

        final MyReservationsActivity activityContext = (MyReservationsActivity)getActivity();
        if (activityContext != null && !activityContext.isFinishing()) {
            // String.replace swaps every ":company" in the translated text for the reservation
            // title, so a text with the placeholder once yields one title.
            activityContext.setTitle(
                getTranslation("3747.App_titleCompanyReservation").replace(":company", mReservationDetailsResource.getReservation().getTitle())
            );
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Hides the loader in case a cancel request shown by cancelReservation is still pending
        // when the fragment is destroyed.
        LoaderService.getInstance().hide(getActivity());
    }

    @Override
    public void onDetach()
    {
        // The activity is still attached here because super.onDetach has not yet run, so the
        // keyboard can be hidden through it.
        if (getActivity() != null) {
            KeyboardUtil.hideKeyboard(getActivity());
        }
        super.onDetach();
    }

    // No state is saved for this fragment
    @Override
    public void onSaveInstanceState(Bundle outState)
    {
    }

    public void onReservationEditClicked(){
        // Posts the edit event only for modifiable reservations; otherwise the tap does nothing,
        // matching the edit caption being hidden in displayReservationDetails.
        if(mReservation.isAllowToModify()) {
            BusProvider.getInstance().post(new EditReservationOverviewEvent(mReservation));
        }
    }

    public void onPhoneWrapperClicked(){
        onReservationEditClicked();
    }

    @Override
    public void onItemClick(
        AdapterView<?> parent,
        View view,
        int position,
        long id) {

        // Returns before any action, and before the sheet is dismissed, if the fragment has no
        // activity.
        final AppCompatActivity activity = (AppCompatActivity) getActivity();
        if (activity == null) {
            return;
        }

        final Application app = (Application) activity.getApplication();
        if (app == null) {
            return;
        }

        // Position indexes into the rows built in showBottomSheet, in drawer order with unknown
        // drawers left out.
        LinkResource item = mVoucherLinkAdapter.getItem(position);
        // Only VOUCHERS, SUPPORT, PRINT_VOUCHER, CLAIM_VOUCHER and AGENDA do anything here; every
        // other action falls to default and just closes the sheet.
        switch (mVoucherLinkAdapter.getItem(position).getAction()) {
            case VOUCHERS:

                // A row with a link opens that voucher's detail through the bus; without a link
                // the general voucher list is opened instead.
                if(item.getLink() != null) {
                    gotoVoucherDetail(item);
                } else {

                    if (!app.isNetworkAvailable()) {
                        Navigate.showAlertDialog(
                            activity,
                            getTranslation("4090.App_noNetwerkConnectionTitle"),
                            getTranslation("5062.App_dialogNetworkMessage")
                        );
                        // Returning here skips the dismissal at the end, so the sheet stays open
                        // behind the alert.
                        return;
                    }
                    Navigate.goToVouchers((AppCompatActivity) getActivity(), true);
                }
                break;
            case SUPPORT:
                final Calendar currentTime = Calendar.getInstance();

                // After the configured closing time a toast is shown and no call is placed; with
                // no settings loaded the check is skipped.
                if (Application.getSetting() != null && currentTime.after(Application.getSetting().getClosingTime())) {
                    Toast.makeText(getActivity(), getTranslation("3805.App_openingHoursClosed"), Toast.LENGTH_SHORT).show();
                    break;
                }

                final CityResource selectedCity = Application.getModelObject("selectedCity", CityResource.class);
                // With neither a selected city nor settings there is no number to dial.
                if (selectedCity == null && Application.getSetting() == null) {
                    break;
                }
                final String mainPhoneNumber = (Application.getSetting() != null) ? Application.getSetting().getPhoneNumber() : null;
                // A selected city always wins, even if its override is null; with no city the main
                // number is used. Example: no city stored and settings present gives the settings
                // phone number.
                final String phoneOverride = (selectedCity != null) ? selectedCity.getPhoneOverride() : mainPhoneNumber;
                Navigate.call(getActivity(), phoneOverride);

                break;
            case PRINT_VOUCHER:
                // The row's link is passed on as the voucher id to print.
                printVoucherAsGift(item.getLink());
                break;
            case CLAIM_VOUCHER:
                // Passes the reservation info, not the row, to the claim dialog.
                showClaimVoucherDialog(mInfo);
                break;
            case AGENDA:
                // open the calendar app with a prefilled event for this reservation
                Calendar cal = Calendar.getInstance();
                CalendarInfo calendarInfo = mReservation.getCalendar();
                // The calendar data comes from the reservation, not from the tapped drawer, so
                // every save-calendar row creates the same event.
                cal.setTime(calendarInfo.getDate());
                Intent intent = new Intent(Intent.ACTION_EDIT);
                intent.setData(CalendarContract.Events.CONTENT_URI);
                intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, cal.getTimeInMillis());
                intent.putExtra(CalendarContract.Events.TITLE, calendarInfo.getTitle());
                intent.putExtra(CalendarContract.Events.EVENT_LOCATION, calendarInfo.getLocation());
                intent.putExtra(CalendarContract.Events.DESCRIPTION, calendarInfo.getRemark());
                // Starts an external activity; with no app able to handle ACTION_EDIT on events,
                // startActivity throws ActivityNotFoundException.
                startActivity(intent);
                break;
            default:
                break;
        }

        // Every branch that breaks, including the closed and no-number SUPPORT cases, ends here
        // and closes the sheet.
        if(mBottomSheet.isSheetShowing()){
            mBottomSheet.dismissSheet();
        }

    }

    @Override
    public void onVoucherItemClicked(View view, int position) {

        // Remembered so the sheet rows and a later gotoVoucherDetail both refer to the voucher
        // tapped here.
        mVoucherAbstractResource = mRecyclerViewAdapter.getItem(position);

        showBottomSheet();
    }

    private void displayReservationDetails()
    {
        // Without a reservation the edit and details wrappers keep whatever visibility the layout
        // gives them.
        if (mReservation != null) {
            binding.viewReservationEdit.wrapperReservationEdit.setVisibility(View.VISIBLE);
            binding.viewReservationEdit.txtReservationEdit.setText(getTranslation("5692.App_editReservationInfoButonTitle").toUpperCase());
            binding.viewReservationEdit.txtReservationCaption.setText(getTranslation("5666.App_voucherReservationDataLabel"));

            binding.wrapperReservationDetails.setVisibility(View.VISIBLE);
            binding.txtDate.setText(mReservation.getMultiLineDateText());
            binding.txtDeal.setText(mReservation.getDealTitle());
            binding.txtCompany.setText(mReservation.getTitle());
            binding.txtPersonsAndTime.setText(mReservation.getInfoText());

            // Color.parseColor throws IllegalArgumentException for a string it cannot read, so
            // each color must be in a form such as "#RRGGBB".
            binding.txtCompany.setTextColor(Color.parseColor(mReservation.getTitleColor()));
            binding.txtDeal.setTextColor(Color.parseColor(mReservation.getDealTitleColor()));
            binding.txtDate.setTextColor(Color.parseColor(mReservation.getDateTextColor()));
            binding.txtPersonsAndTime.setTextColor(Color.parseColor(mReservation.getInfoTextColor()));

            // The edit caption and disclosure arrow appear only when modification is allowed, the
            // same rule onReservationEditClicked applies.
            binding.viewReservationEdit.txtReservationEdit.setVisibility(mReservation.isAllowToModify() ? View.VISIBLE : View.GONE);
            binding.imgDisclosure.setVisibility(mReservation.isAllowToModify() ? View.VISIBLE : View.GONE);
        }

    }

    private void displayVouchersList()
    {
        // A null voucher list leaves the section header and list untouched.
        if(mVouchers != null) {
            binding.headerVouchers.setText(getTranslation("5689.App_reservationVouchersSectionTitle"));
            showVouchersRecyclerView();
        }
    }

    private void displayPhoneNumber()
    {
        // The phone section is always shown, unlike the other optional sections.
        binding.wrapperSelectPhone.setVisibility(View.VISIBLE);
        binding.headerSelectPhone.setText(getTranslation("4365.Account_accountItemPhoneNumber"));
        setPhoneNumberData(mInfo.getPhone());
    }

    private void displayExtraReservationOption()
    {
        // Requires a reservation module and a non-null option string; an empty string hides the
        // section.
        if (!mInfo.getReservationModule().getExtraReservationOption().isEmpty())
        {
            binding.wrapperExtraOption.setVisibility(View.VISIBLE);
            binding.txtExtraOption.setText(mInfo.getReservationModule().getExtraReservationOption());
            binding.headerExtraOption.setText(getTranslation("5691.App_extraOptionSectionTitle"));
            updateExtraOptionCheckbox();
        } else {
            binding.wrapperExtraOption.setVisibility(View.GONE);
        }
    }

    private void displayCompanyNote()
    {
        // Checks each step for null before reading the note, and hides the card when the info says
        // the note must not be shown.
        if (mReservationDetailsResource != null && mReservationDetailsResource.getInfo() != null && mReservationDetailsResource.getInfo().mustShowReservationNote())
        {
            binding.viewCompanyNote.wrapperCompanyNote.setVisibility(mReservationDetailsResource.getInfo().mustShowReservationNote() ? View.VISIBLE : View.GONE);
            binding.viewCompanyNote.txtCompanyNoteTitle.setText( getTranslation("5429.App_reservationPartnerNoteTitle"));
            binding.viewCompanyNote.txtCompanyNote.setText(mReservationDetailsResource.getInfo().getReservationNote());
        }
        else {
            binding.viewCompanyNote.wrapperCompanyNote.setVisibility(View.GONE);
        }
    }

    private void displayCustomerNote()
    {
        // Requires non-null remarks; an empty string hides the customer note card.
        if (!mInfo.getRemarks().isEmpty()) {
            binding.viewCustomerNote.wrapperCustomerNote.setVisibility(View.VISIBLE);
            binding.viewCustomerNote.txtCustomerNote.setText(mInfo.getRemarks());

            // Name and initial come from the logged-in member; with no member both are blanked, so
            // no text from an earlier member remains.
            if (LoginManager.getInstance().getMember() != null) {
                binding.viewCustomerNote.txtCustomerNoteTitle.setText(LoginManager.getInstance().getMember().getSalutationName());
                binding.viewCustomerNote.initialTextView.setText(LoginManager.getInstance().getMember().getSimpleInitial());
            } else {
                binding.viewCustomerNote.txtCustomerNoteTitle.setText("");
                binding.viewCustomerNote.initialTextView.setText("");
            }
        }
        else{
            binding.viewCustomerNote.wrapperCustomerNote.setVisibility(View.GONE);
        }


    }

    private void updateExtraOptionCheckbox()
    {
        Drawable imageResource = getResources().getDrawable(R.drawable.extra_option_checkbox_background);
        // Uses the selected background when the reservation has the extra option, else the plain
        // one, so the checkbox only mirrors the stored value.
        Drawable value = mInfo.hasExtraOption() ? getResources().getDrawable(R.drawable.extra_option_checkbox_background_selected) : imageResource;
        binding.extraOptionCheckbox.setImageDrawable(value);
    }

    private void setPhoneNumberData(String value)
    {
        binding.txtPhoneNumber.setText(value);
        ReservationRequest reservationRequest  = mInfo.getReservationRequest() ;
        // Without a reservation request the number is shown but the name label keeps its previous
        // text.
        if(reservationRequest != null){
            binding.txtPhoneName.setText(reservationRequest.getPhoneNumberName());
        }
    }

    private void initializeAdapter() {

        if (mActivity != null) {
            mRecyclerViewAdapter = new ReservationDetailRecyclerAdapter(mActivity, this);
            LinearLayoutManager manager = new LinearLayoutManager(mActivity.getApplicationContext());
            binding.rvVoucherlist.setLayoutManager(manager);
            binding.rvVoucherlist.setItemAnimator(new DefaultItemAnimator());
            // Disabled so the voucher list scrolls with its parent instead of on its own.
            binding.rvVoucherlist.setNestedScrollingEnabled(false);
            binding.rvVoucherlist.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
                @Override
                public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                    // Returning false never takes over touches, so rows still get their own
                    // clicks.
                    return false;
                }

                @Override
                public void onTouchEvent(RecyclerView rv, MotionEvent e) {

                }

                @Override
                public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

                }
            });
            binding.rvVoucherlist.setAdapter(mRecyclerViewAdapter);
        }
    }

    /**
     * Required by the sheet listener interface; state changes need no handling here.
     */
    @Override
    public void onSheetStateChanged(BottomSheetLayout.State state) {
    }

    /**
     * The parameter is the tapped sheet row; its link picks which voucher link is sent, while the
     * voucher itself is the one stored by onVoucherItemClicked.
     */
    private void gotoVoucherDetail(LinkResource voucherAbstractResource){
        BusProvider.getInstance().post(
            new VoucherSelectedEvent(
                mVoucherAbstractResource,
                mVoucherAbstractResource.getVoucherLink(voucherAbstractResource.getLink()),
                mVoucherAbstractResource.getVoucherInfoLink()
            )
        );
    }

    private void showVouchersRecyclerView() {
        // Leaves the screen when there are no vouchers to show.
        if (mVouchers == null) {
            getActivity().finish();
            return;
        }
        // An empty list hides the recycler, but the adapter still receives the empty content so no
        // old rows remain.
        if (mVouchers.size() == 0) {
            binding.rvVoucherlist.setVisibility(View.GONE);
        }
        else {
            binding.rvVoucherlist.setVisibility(View.VISIBLE);
        }
        mRecyclerViewAdapter.setContent(mVouchers);
    }

    private void showBottomSheet() {
        // Inflated with the sheet as parent for layout params only; showWithSheetView does the
        // attaching.
        final View bottomSheetView = LayoutInflater
            .from(getActivity())
            .inflate(R.layout.sheet_voucher_listview, mBottomSheet, false);
        mBottomSheet.showWithSheetView(bottomSheetView);
        // A listener that only removes itself is added on each opening.
        mBottomSheet.addOnSheetDismissedListener(new OnSheetDismissedListener() {
            @Override
            public void onDismissed(BottomSheetLayout bottomSheetLayout) {
                bottomSheetLayout.removeOnSheetDismissedListener(this);
            }
        });
        // Looked up through the sheet after it is shown, because the list view lives in the
        // inflated sheet view.
        mVoucherListView = mBottomSheet.findViewById(R.id.lv_voucher);
        mVoucherLinkAdapter = new VoucherLinkAdapter(getActivity());
        ArrayList<LinkResource> content = new ArrayList<>();
        // map each drawer of the selected voucher to a bottom sheet action
        for (Drawer drawer : mVoucherAbstractResource.getDrawers()) {
            // Each known drawer view name maps to one action, so a voucher with drawers share,
            // unknown, review yields two rows, SHARE then REVIEWS, and unknown names add nothing.
            switch (drawer.getView()) {
                case "deal-details":
                    content.add(
                        new LinkResource(
                            getTranslation(drawer.getTitle()),
                            drawer.getData(),
                            LinkResource.Action.BUY_MORE,
                            BottomSheetHandler.mapIcon(drawer.getIconName()))
                    );
                    break;
                case "voucher-details":
                    content.add(
                        new LinkResource(
                            getTranslation(drawer.getTitle()),
                            drawer.getData(),
                            LinkResource.Action.VOUCHERS,
                            BottomSheetHandler.mapIcon(drawer.getIconName()))
                    );
                    break;
                case "reservation-edit":
                    // Edit and cancel rows store "#000000" as their data instead of the drawer's
                    // data.
                    content.add(
                        new LinkResource(
                            getTranslation(drawer.getTitle()),
                            "#000000",
                            LinkResource.Action.RESERVATION_EDIT,
                            BottomSheetHandler.mapIcon(drawer.getIconName()))
                    );
                    break;
                case "reservation-cancel":
                    content.add(
                        new LinkResource(
                            getTranslation(drawer.getTitle()),
                            "#000000",
                            LinkResource.Action.RESERVATION_CANCEL,
                            BottomSheetHandler.mapIcon(drawer.getIconName()))
                    );
                    break;
                case "share":
                    content.add(
                        new LinkResource(
                            getTranslation(drawer.getTitle()),
                            drawer.getData(),
                            LinkResource.Action.SHARE,
                            BottomSheetHandler.mapIcon(drawer.getIconName()))
                    );
                    break;
                case "reservation-list":
                    content.add(
                        new LinkResource(
                            getTranslation(drawer.getTitle()),
                            drawer.getData(),
                            LinkResource.Action.RESERVATION_GOTO,
                            BottomSheetHandler.mapIcon(drawer.getIconName()))
                    );
                    break;
                case "external-map":
                    content.add(
                        new LinkResource(
                            getTranslation(drawer.getTitle()),
                            drawer.getData(),
                            LinkResource.Action.ROUTE,
                            BottomSheetHandler.mapIcon(drawer.getIconName()))
                    );
                    break;
                case "save-calendar":
                    content.add(
                        new LinkResource(
                            getTranslation(drawer.getTitle()),
                            drawer.getData(),
                            LinkResource.Action.AGENDA,
                            BottomSheetHandler.mapIcon(drawer.getIconName()))
                    );
                    break;
                case "external-website":
                    content.add(
                        new LinkResource(
                            getTranslation(drawer.getTitle()),
                            drawer.getData(),
                            LinkResource.Action.RESERVATION_WEBSITE,
                            BottomSheetHandler.mapIcon(drawer.getIconName()))
                    );
                    break;
                case "external-email":
                    content.add(
                        new LinkResource(
                            getTranslation(drawer.getTitle()),
                            drawer.getData(),
                            LinkResource.Action.RESERVATION_EMAIL,
                            BottomSheetHandler.mapIcon(drawer.getIconName()))
                    );
                    break;
                case "external-phone-list":
                    content.add(
                        new LinkResource(
                            getTranslation(drawer.getTitle()),
                            drawer.getData(),
                            LinkResource.Action.EXTERNAL_DATA_LIST,
                            BottomSheetHandler.mapIcon(drawer.getIconName()))
                    );
                    break;
                case "external-phone":
                    content.add(
                        new LinkResource(
                            getTranslation(drawer.getTitle()),
                            drawer.getData(),
                            LinkResource.Action.SUPPORT,
                            BottomSheetHandler.mapIcon(drawer.getIconName()))
                    );
                    break;
                case "external-print":
                    content.add(
                        new LinkResource(
                            getTranslation(drawer.getTitle()),
                            drawer.getData(),
                            LinkResource.Action.PRINT_VOUCHER,
                            BottomSheetHandler.mapIcon(drawer.getIconName()))
                    );
                    break;
                case "claim-voucher":
                    content.add(
                        new LinkResource(
                            getTranslation(drawer.getTitle()),
                            drawer.getData(),
                            LinkResource.Action.CLAIM_VOUCHER,
                            BottomSheetHandler.mapIcon(drawer.getIconName()))
                    );
                    break;
                case "payment-form":
                    content.add(
                        new LinkResource(
                            getTranslation(drawer.getTitle()),
                            drawer.getData(),
                            LinkResource.Action.PAYMENT,
                            BottomSheetHandler.mapIcon(drawer.getIconName()))
                    );
                    break;
                case "reservation-new":
                    content.add(
                        new LinkResource(
                            getTranslation(drawer.getTitle()),
                            drawer.getData(),
                            LinkResource.Action.RESERVATION_CREATE,
                            BottomSheetHandler.mapIcon(drawer.getIconName()))
                    );
                    break;
                case "review":
                    content.add(
                        new LinkResource(
                            getTranslation(drawer.getTitle()),
                            drawer.getData(),
                            LinkResource.Action.REVIEWS,
                            BottomSheetHandler.mapIcon(drawer.getIconName()))
                    );
                    break;
                default:
            }
        }
        mVoucherLinkAdapter.setContent(content);
        mVoucherListView.setAdapter(mVoucherLinkAdapter);
        // Row taps come back to this fragment's onItemClick.
        mVoucherListView.setOnItemClickListener(this);
        // Touches on the content behind the sheet are intercepted while it is open, it does not
        // peek on dismissal, and it opens fully expanded.
        mBottomSheet.setInterceptContentTouch(true);
        mBottomSheet.setPeekOnDismiss(false);
        mBottomSheet.expandSheet();
    }

    public void showCancelReservationDialog(ReservationResource item){
        final Activity activityContext= getActivity();
        // The dialog is shown only while the activity exists and is not finishing, so no dialog is
        // attached to a closing window.
        if (activityContext != null && !activityContext.isFinishing()) {
            new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dialog)
                .setTitle(getTranslation("3756.App_cancelReservationBottomSheet"))
                .setMessage(getTranslation("3766.App_messageCancelReservation"))
                .setPositiveButton(getTranslation("3921.App_dialogButtonOK"), (di, i) -> {
                    // Confirming sends the cancel request; the negative button only closes the
                    // dialog.
                    cancelReservation(item);
                })
                .setNegativeButton(getTranslation("3767.App_backCancelReservationDialog"), (di, i) -> {
                    di.dismiss();
                })
                .show();
        }
    }

    private void cancelReservation(ReservationResource item){

        // The loader stays visible until one of the two callbacks hides it.
        LoaderService.getInstance().show(getActivity());
        // The request is identified by the reservation's unique value and runs asynchronously;
        // Retrofit on Android delivers both callbacks on the main thread.
        final Call<VoucherInfoResource> request = RestService.getSDEndPoint().cancelReservation(item.getUnique());
        request.enqueue(new Callback<VoucherInfoResource>() {
            @Override
            public void onResponse(Call<VoucherInfoResource> call, Response<VoucherInfoResource> response) {
                LoaderService.getInstance().hide(getActivity());
                // A non-2xx response shows an error dialog carrying the HTTP status message and
                // skips the success dialog.
                if (!response.isSuccessful()) {
                    Utils.showErrorDialog(getActivity(), new Exception(response.message()));
                    return;
                }


                final Activity activityContext= getActivity();
                if (activityContext != null && !activityContext.isFinishing()) {
                    new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dialog)
                        .setTitle(getTranslation("3769.App_titleSuccessfullCancelledDialog"))
                        .setMessage(getTranslation("3768.App_successCancelMessage"))
                        .setPositiveButton(getTranslation("3921.App_dialogButtonOK"), (di, i) -> {
                            // restart the activity without the voucher info extra
                            final Intent intent = getActivity().getIntent();
                            // The intent is kept before finish so the same screen can be started
                            // again with the extra removed.
                            getActivity().finish();
                            intent.removeExtra("voucherInfoResource");
                            startActivity(intent);
                        })
                        .show();
                }

            }
            @Override
            public void onFailure(Call<VoucherInfoResource> call, Throwable t) {
                // Network or conversion failures also clear the loader before the error dialog is
                // shown.
                LoaderService.getInstance().hide(getActivity());
                Utils.showErrorDialog(getActivity(), t);
            }
        });
    }

    /**
     * Same guarded dialog as the cancel one, with claim texts; its OK button runs the same
     * cancelReservation request with the given info.
     */
    public void showClaimVoucherDialog(ReservationResource model){
        final Activity activityContext= getActivity();
        if (activityContext != null && !activityContext.isFinishing()) {
            new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dialog)
                .setTitle(getTranslation("5693.App_claimVoucherAlertTitle"))
                .setMessage(getTranslation("5694.App_claimVoucherAlertMessage"))
                .setPositiveButton(getTranslation("3921.App_dialogButtonOK"), (di, i) -> {
                    cancelReservation(model);
                })
                .setNegativeButton(getTranslation("3767.App_backCancelReservationDialog"), (di, i) -> {
                    di.dismiss();
                })
                .show();
        }
    }

    private void printVoucherAsGift(String voucherId) {

        // Nothing is printed once the fragment has no activity.
        if (getActivity() == null) return;
        Utils.printPDF(voucherId, getActivity());

    }

}
