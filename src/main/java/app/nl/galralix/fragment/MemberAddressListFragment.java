/*
 * Shows the signed-in member's saved addresses in a swipeable list and switches the same screen to
 * an inline form for adding or editing one. onCreateView hides everything, builds the list and
 * adapter, and fetches the addresses over REST; initializeAddressView then reveals the list, or
 * opens the form when there are none. A row tap is handled one of three ways, depending on the
 * creation arguments: it sets the voucher delivery address, calls the select endpoint, or updates
 * the member. addOrEditAddress creates or updates an address and marks inputs named in validation
 * errors. hideAddressForm lets the host's back handling close the form first.
 */
package app.nl.galralix.fragment;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.nl.galralix.Application;
import app.nl.galralix.R;
import app.nl.galralix.base.fragment.SDBaseFragment;
import app.nl.galralix.data.adapters.AddressesAdapter;
import app.nl.galralix.data.events.AddressChangedEvent;
import app.nl.galralix.data.events.DeleteEvent;
import app.nl.galralix.data.events.SetTitleEventSD;
import app.nl.galralix.data.events.SetToolAndNavigationBarEvent;
import app.nl.galralix.data.events.ToggleMenuEvent;
import app.nl.galralix.interfaces.KeyboardListener;
import app.nl.galralix.models.requests.DeliveryAddressRequest;
import app.nl.galralix.models.requests.MemberAddressRequest;
import app.nl.galralix.models.requests.MemberRequest;
import app.nl.galralix.models.resources.APIError;
import app.nl.galralix.models.resources.AddressResource;
import app.nl.galralix.models.resources.CountryResource;
import app.nl.galralix.models.resources.ErrorType;
import app.nl.galralix.models.resources.MemberAddressResource;
import app.nl.galralix.models.resources.Result;
import app.nl.galralix.models.resources.login.MemberResource;
import app.nl.galralix.modules.launchers.IntentLauncher;
import app.nl.galralix.services.BusProvider;
import app.nl.galralix.services.LoaderService;
import app.nl.galralix.services.LoginManager;
import app.nl.galralix.services.rest.service.RestService;
import app.nl.galralix.utils.KeyboardUtil;
import app.nl.galralix.utils.Navigate;
import app.nl.galralix.utils.Utils;
import app.nl.galralix.utils.constant.Alignment;
import app.nl.galralix.utils.constant.Constants;
import app.nl.galralix.view.bottomsheet.SDBottomSheetDialogFragment;
import app.nl.galralix.view.interfaces.OnItemClickListener;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.facebook.FacebookSdk;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;

import nl.galralix.inputs.TextInput;
import nl.galralix.inputs.interfaces.TextInputListener;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MemberAddressListFragment extends SDBaseFragment implements SwipeMenuListView.OnMenuItemClickListener, AdapterView.OnItemClickListener, KeyboardListener {

    /**
     * Replaced wholesale by each server response; swipe-menu and row-click positions index
     * straight into it, so it must stay in the order given to the adapter.
     */
    private ArrayList<AddressResource> addressResourceList = new ArrayList<>();
    private boolean selectMode;
    /**
     * Boxed, but onCreate always fills it from getBoolean, so the unboxing in onResume, onPause
     * and onItemClick sees a value once onCreate has run.
     */
    private Boolean fromVouchers;
    private boolean isKeyboardVisible;
    /**
     * True means the next DeleteEvent opens every row's swipe menu; false means it closes them.
     * onAddressEdit resets it to true because it closes the open menu.
     */
    private boolean toggleDelete = true;
    private AppCompatActivity parentActivity;
    private AddressesAdapter addressListAdapter;
    /**
     * An empty or null value keeps row taps off the voucher path in onItemClick even when
     * fromVouchers is true.
     */
    private String dataForDelivery = "";
    private String voucherUnique = "";
    private CountryResource mCountries;
    /**
     * Null while the form adds a new address, and set to the address being edited;
     * addOrEditAddress picks update or create from it.
     */
    private AddressResource selectedAddress;
    /**
     * Set when the fetched list is empty and the form opened by itself; hideAddressForm then
     * returns true at once and leaves the back press alone.
     */
    private boolean addingFirstAddress;
    /**
     * Set once an address has been chosen, so later hideAddressForm calls return true and no
     * longer intercept the back press.
     */
    private boolean continueWithFlow;

    /**
     * Views below are bound in onCreateView; most uses are guarded by isViewInitialized because
     * callbacks may arrive after the view is gone.
     */
    @BindView(R.id.ll_listview_wrapper)
    LinearLayout listViewWrapper;
    @BindView(R.id.listView)
    SwipeMenuListView swipeMenuListView;
    @BindView(R.id.content_view)
    RelativeLayout contentView;
    @BindView(R.id.input_name)
    TextInput addressNameInput;
    @BindView(R.id.input_street)
    TextInput streetInput;
    @BindView(R.id.input_number)
    TextInput numberInput;
    @BindView(R.id.input_postalcode)
    TextInput postalCodeInput;
    @BindView(R.id.input_city)
    TextInput cityInput;
    @BindView(R.id.input_country)
    TextInput countrySelectInput;
    @BindView(R.id.fab_add_address)
    FloatingActionButton addAddressFloatingActionButton;
    @BindView(R.id.txt_address_edit)
    TextView editAddressButtonTitle;
    @BindView(R.id.address_button_wrapper)
    FrameLayout addressButtonWrapper;
    @BindView(R.id.ll_wrapper_address_form)
    LinearLayout addressForm;
    @BindView(R.id.btn_add_address)
    Button addAddressButton;
    @BindView(R.id.btn_add_address_2)
    Button addAddressButton2;
    @BindView(R.id.empty_listview)
    LinearLayout emptyList;
    @BindView(R.id.txt_empty_view)
    TextView emptyViewTextView;

    /**
     * Only selectMode is stored. In onCreate, fromVoucherActivity then falls back to false and the
     * two strings to null, so row taps never take the voucher path.
     */
    public static MemberAddressListFragment newInstance(boolean selectMode) {
        MemberAddressListFragment fragment = new MemberAddressListFragment();
        Bundle args = new Bundle();
        args.putSerializable("selectMode", selectMode);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Used for the voucher flow: dataForDelivery must be non-empty and fromVoucherActivity true
     * for row taps to set the voucher's delivery address identified by voucherUnique.
     */
    public static MemberAddressListFragment newInstance(boolean selectMode, boolean fromVoucherActivity, String dataForDelivery, String voucherUnique) {
        MemberAddressListFragment fragment = new MemberAddressListFragment();
        Bundle args = new Bundle();
        args.putBoolean("selectMode", selectMode);
        args.putBoolean("fromVoucherActivity", fromVoucherActivity);
        args.putString("dataForDelivery", dataForDelivery);
        args.putString("voucherUnique", voucherUnique);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept so initializeAddressListView can build the adapter with the hosting activity;
        // cleared in onDestroy.
        parentActivity = (AppCompatActivity) getActivity();
        // On first creation the values come from the arguments set by newInstance; after a restore
        // they come from the bundle written by onSaveInstanceState under the same keys.
        if (savedInstanceState == null) {
            selectMode = getArguments().getBoolean("selectMode", true);
            fromVouchers = getArguments().getBoolean("fromVoucherActivity", false);
            dataForDelivery = getArguments().getString("dataForDelivery");
            voucherUnique = getArguments().getString("voucherUnique");
        } else {
            selectMode = savedInstanceState.getBoolean("selectMode", true);
            fromVouchers = savedInstanceState.getBoolean("fromVoucherActivity", false);
            dataForDelivery = savedInstanceState.getString("dataForDelivery");
            voucherUnique = savedInstanceState.getString("voucherUnique");
        }
        // Paired with the opposite event posted in onDestroyView.
        BusProvider.getInstance().post(new SetToolAndNavigationBarEvent(true, false));
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_member_address_list, container, false);
        ButterKnife.bind(this, rootView);

        Utils.fullScreenInset(rootView, (AppCompatActivity) getActivity());

        // List, empty view and FAB start hidden; initializeAddressView or the form decides what
        // appears once the address request answers.
        if (isViewInitialized(emptyList)) {
            emptyList.setVisibility(View.GONE);
        }

        if (isViewInitialized(listViewWrapper)) {
            listViewWrapper.setVisibility(View.GONE);
        }

        if (isViewInitialized(addAddressFloatingActionButton)) {
            addAddressFloatingActionButton.setVisibility(View.GONE);
        }

        if (isViewInitialized(addAddressButton)) {
            addAddressButton.setText(getTranslation("3639.App_btnAddAddress"));
        }

        if (isViewInitialized(addAddressButton2)) {
            addAddressButton2.setText(getTranslation("3639.App_btnAddAddress"));
        }

        if (isViewInitialized(emptyViewTextView)) {
            emptyViewTextView.setText(getTranslation("3638.App_noAddressesPlaceholder"));
        }

        // Cached country list from the application store; getCountries uses it without a network
        // call while its stored timestamp is less than three months old.
        mCountries = Application.getModelObject("country", CountryResource.class);

        // The list view and adapter are set up before the request is queued, so the response
        // callback finds an adapter to fill.
        initializeAddressListView();
        getMemberAddress();
        addKeyboardListener(contentView);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered only while resumed, so onDeleteEvent receives DeleteEvent just while this
        // screen is in front.
        BusProvider.getInstance().register(this);
        // The menu toggle is skipped in the voucher flow, both here and in onPause.
        if (!fromVouchers)
            BusProvider.getInstance().post(new ToggleMenuEvent(true));
        setWhatsAppButtonAlignment(Alignment.ABOVE_FLOATING_ACTION_BUTTON);
    }

    @Override
    public void onPause() {
        super.onPause();
        BusProvider.getInstance().unregister(this);
        if (!fromVouchers)
            BusProvider.getInstance().post(new ToggleMenuEvent(false));

        KeyboardUtil.hideKeyboard(getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The post runs before the references below are cleared and needs a non-empty list.
        if (!selectMode && !addressResourceList.isEmpty()) { //Outside select mode the first address is posted as the current one
            BusProvider.getInstance().post(new AddressChangedEvent(addressResourceList.get(0)));
        }
        parentActivity = null;
        swipeMenuListView = null;
        addressListAdapter = null;
    }

    @Override
    public void onDestroyView() {
        // Reverses the bar settings posted from onCreate.
        BusProvider.getInstance().post(new SetToolAndNavigationBarEvent(false, true));
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("selectMode", selectMode);
        // Writes false when fromVouchers was never set, so the restored flag is never null.
        outState.putBoolean("fromVoucherActivity", fromVouchers != null && fromVouchers);
        outState.putString("dataForDelivery", dataForDelivery);
        outState.putString("voucherUnique", voucherUnique);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (getActivity() != null) {
            getActivity().getMenuInflater().inflate(R.menu.notifications, menu);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    // Creates the layout for the swiping list view
    private void initializeAddressListView() {
        if (isViewInitialized(swipeMenuListView) && getActivity() != null) {
            // Delete is added first and edit second, which gives them the indices 0 and 1 that
            // onMenuItemClick switches on.
            SwipeMenuCreator creator = menu -> {
                SwipeMenuItem deleteItem = new SwipeMenuItem(FacebookSdk.getApplicationContext());
                deleteItem.setBackground(new ColorDrawable(getResources().getColor(R.color.buttonRed)));
                deleteItem.setWidth((int) getActivity().getResources().getDimension(R.dimen.default_spacing_4_0x));
                deleteItem.setIcon(R.drawable.ic_delete_white_24dp);

                SwipeMenuItem openItem = new SwipeMenuItem(FacebookSdk.getApplicationContext());
                openItem.setBackground(new ColorDrawable(getResources().getColor(R.color.buttonOrange)));
                openItem.setWidth((int) getActivity().getResources().getDimension(R.dimen.default_spacing_4_0x));
                openItem.setIcon(R.drawable.ic_border_color_white_24dp);

                menu.addMenuItem(deleteItem);
                menu.addMenuItem(openItem);
            };

            swipeMenuListView.setMenuCreator(creator);
            // Menus open only by swiping left.
            swipeMenuListView.setSwipeDirection(SwipeMenuListView.DIRECTION_LEFT);
            swipeMenuListView.setOnMenuItemClickListener(this);
            swipeMenuListView.setOnItemClickListener(this);

            // Without the activity no adapter is created; addressListAdapter then stays null and
            // later setContent calls are skipped.
            if (parentActivity != null) {
                addressListAdapter = new AddressesAdapter(parentActivity);
                swipeMenuListView.setAdapter(addressListAdapter);
            }
        }
    }

    //Retrieve the list of addresses from API
    private void getMemberAddress() {
        // The loader is shown before the member check, so every branch below hides it again,
        // including the branch with no member.
        LoaderService.getInstance().show(getActivity());
        if (LoginManager.getInstance().getMember() != null) {
            RestService.getSDEndPoint().getAllAddresses(LoginManager.getInstance().getMember().getUnique()).enqueue(new Callback<MemberAddressResource>() {
                @Override
                public void onResponse(Call<MemberAddressResource> call, Response<MemberAddressResource> response) {
                    MemberAddressResource memberAddressResource = response.body();
                    if (memberAddressResource != null) {
                        // A non-null body replaces the whole list; a null body, as for an error
                        // status, leaves the old list and shows the generic error with the
                        // response text.
                        addressResourceList = memberAddressResource.getAllAddresses();
                        initializeAddressView();
                    } else {
                        Utils.showErrorDialog(getContext(), getTranslation("3415.App_appGlobalErrorDescription"), response.toString());
                    }
                    LoaderService.getInstance().hide(getActivity());
                }

                @Override
                public void onFailure(Call<MemberAddressResource> call, Throwable t) {
                    LoaderService.getInstance().hide(getActivity());
                    Utils.showErrorDialog(getActivity(), t);
                }
            });
        } else {
            LoaderService.getInstance().hide(getActivity());
        }
    }

    // Shows the address list, or the address form when there are no addresses
    public void initializeAddressView() {
        // The adapter gets the list even when it is empty, so stale rows are dropped.
        if(addressListAdapter != null)
            addressListAdapter.setContent(addressResourceList);

        if (addressResourceList != null && !addressResourceList.isEmpty()) {
            if (isViewInitialized(emptyList)) {
                emptyList.setVisibility(View.GONE);
            }
            if (isViewInitialized(listViewWrapper)) {
                listViewWrapper.setVisibility(View.VISIBLE);
            }

            if (isViewInitialized(addAddressFloatingActionButton)) {
                addAddressFloatingActionButton.setVisibility(View.VISIBLE);
            }
            addingFirstAddress = false;
        } else {
            // No addresses: the form opens straight away and back presses are not intercepted, see
            // hideAddressForm.
            addingFirstAddress = true;
            showAddPhoneNumberForm();
        }
    }

    // Shows the address form and hides the list
    public void showAddPhoneNumberForm(AddressResource address) {
        // The options menu stays hidden while the form is open; hideAddressForm and
        // goToAddressList turn it back on.
        setHasOptionsMenu(false);
        BusProvider.getInstance().post(new ToggleMenuEvent(false));

        // Stored before the inputs are filled so that addOrEditAddress later sends an update for
        // this address, or a create when it is null.
        selectedAddress = address;
        if (isViewInitialized(emptyList)) {
            emptyList.setVisibility(View.GONE);
        }
        if (isViewInitialized(listViewWrapper)) {
            listViewWrapper.setVisibility(View.GONE);
        }

        if (isViewInitialized(addAddressFloatingActionButton)) {
            addAddressFloatingActionButton.setVisibility(View.GONE);
        }

        if (isViewInitialized(addressButtonWrapper)) {
            addressButtonWrapper.setVisibility(View.VISIBLE);
        }

        if (isViewInitialized(addressForm)) {
            addressForm.setVisibility(View.VISIBLE);
        }

        if (isViewInitialized(addressNameInput)){
            addressNameInput.setTitle(getTranslation("11909.App_InputAdressTitleTitle"));
            addressNameInput.setPlaceholder(getTranslation("10740.App_InputPlaceholderTitleAddress"));
        }

        if (isViewInitialized(streetInput)){
            streetInput.setTitle(getTranslation("11904.App_InputStreetTitle"));
        }

        if (isViewInitialized(numberInput)){
            numberInput.setTitle(getTranslation("11905.App_InputHouseNumberTitle"));
        }

        if (isViewInitialized(postalCodeInput)){
            postalCodeInput.setTitle(getTranslation("11906.App_InputZipCodeTitle"));
            postalCodeInput.setPlaceholder(getTranslation("10730.App_InputPlaceholderZipCode"));
        }

        if (isViewInitialized(cityInput)){
            cityInput.setTitle(getTranslation("11907.App_InputCityTItle"));
        }

        if (isViewInitialized(countrySelectInput)){
            countrySelectInput.setTitle(getTranslation("11908.App_InputCountryTitle"));
        }

        Activity activity = getActivity();
        // Editing prefills every input from the address; adding clears them so values from an
        // earlier edit do not remain.
        if (address != null){
            if (isViewInitialized(streetInput)) {
                streetInput.setText(selectedAddress.getStreet());
            }
            if (isViewInitialized(numberInput)) {
                numberInput.setText(selectedAddress.getNumber());
            }
            if (isViewInitialized(postalCodeInput)) {
                postalCodeInput.setText(selectedAddress.getPostalCode());
            }
            if (isViewInitialized(cityInput)) {
                cityInput.setText(selectedAddress.getCity());
            }

            if (isViewInitialized(countrySelectInput)) {
                countrySelectInput.setText(selectedAddress.getCountry());
            }

            if (isViewInitialized(addressNameInput)) {
                addressNameInput.setText(selectedAddress.getName());
                addressNameInput.setPlaceholder(getTranslation("10740.App_InputPlaceholderTitleAddress"));
            }
        }else {
            if (isViewInitialized(streetInput)) {
                streetInput.setText("");
            }
            if (isViewInitialized(numberInput)) {
                numberInput.setText("");
            }
            if (isViewInitialized(postalCodeInput)) {
                postalCodeInput.setText("");
            }
            if (isViewInitialized(cityInput)) {
                cityInput.setText("");
            }

            if (isViewInitialized(countrySelectInput)) {
                countrySelectInput.setText("");
            }

            if (isViewInitialized(addressNameInput)) {
                addressNameInput.setText("");
            }
        }

        // For a new address, this fills the country input with the first country's label: right
        // away when the country cache is fresh, or when the response arrives when a network fetch
        // is needed. An existing address keeps its own country.
        getCountries(address);

        if (activity != null && !activity.isFinishing()) {
            BusProvider.getInstance().post(new SetTitleEventSD(getTranslation(address == null ? "3640.App_titleAddAddress" : "6775.App_titleChangeAddress")));
        }
        // The same button both adds and saves; only its label changes with the mode.
        editAddressButtonTitle.setText(getTranslation(address == null ? "3639.App_btnAddAddress" : "10893.App_saveAddressButtonTitle"));
    }

    //Closes the screen and posts the selected address
    public void onAddressSelected(AddressResource addressResource) {
        // Set before the back press so that, if that press reaches hideAddressForm, it returns
        // true and the screen closes instead of looping back here.
        continueWithFlow = true;
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            getActivity().onBackPressed();
        }

        // Posted even when the activity is finishing and no back press was made.
        BusProvider.getInstance().post(new AddressChangedEvent(addressResource));
    }

    //Show the address edit form
    public void onAddressEdit(AddressResource addressResource) {
        showAddPhoneNumberForm(addressResource);
        // Closing the swipe menu makes the next DeleteEvent open menus again, hence the reset
        // below.
        if (isViewInitialized(swipeMenuListView)) {
            swipeMenuListView.smoothCloseMenu();
        }
        toggleDelete = true;
    }

    //Delete the address from the list. If the API refuses, it shows the returned error
    public void onAddressDelete(AddressResource addressResource) {
        // Either outcome reloads the list from the server, so after a refused delete the row is
        // shown again as the server has it.
        LoaderService.getInstance().show(getActivity());
        RestService.getSDEndPoint().deleteAddress(addressResource.getUnique()).enqueue(new Callback<Result>() {
            @Override
            public void onResponse(Call<Result> call, Response<Result> response) {
                hideDialog();
                if (!response.isSuccessful()) {
                    getMemberAddress();
                    APIError error = RestService.convertAPIError(response.errorBody());
                    if (error != null && getActivity() != null) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dialog)
                                .setTitle(error.getMessage())
                                .setMessage(error.getDetail())
                                .setNegativeButton(getTranslation("3985.App_cancelButton"), null);
                        // For FAILED_VALIDATION the dialog offers a second button that opens this
                        // address in the edit form.
                        if (error.getStatus() == ErrorType.FAILED_VALIDATION) {
                            builder.setPositiveButton(getTranslation("6937.App_deleteLastPhoneNumberButton"), (dialog, which) -> onAddressEdit(addressResource));
                        }
                        builder.show();
                    }
                } else {
                    getMemberAddress();
                }
            }

            @Override
            public void onFailure(Call<Result> call, Throwable t) {
                // A network failure only reports the error; the list is not reloaded.
                hideDialog();
                Utils.showErrorDialog(getActivity(), t);
            }
        });
    }

    //Closes the address form or selects the first address; returns false when the back press was handled here
    public boolean hideAddressForm() {
        // Re-enabled on every call, also when the method returns true and the back press goes
        // ahead.
        setHasOptionsMenu(true);
        if (addingFirstAddress) return true;

        if (!continueWithFlow) {
            // Form open: it closes, the empty view or the list reappears depending on the
            // adapter's content, and false marks the back press as handled.
            if (isViewInitialized(addressForm) && addressForm.getVisibility() == View.VISIBLE) {

                if (isViewInitialized(addressButtonWrapper)) {
                    addressButtonWrapper.setVisibility(View.GONE);
                }

                if (isViewInitialized(addressForm)) {
                    addressForm.setVisibility(View.GONE);
                }

                BusProvider.getInstance().post(new ToggleMenuEvent(true));

                if (addressListAdapter != null && addressListAdapter.isListEmpty()) {
                    if (isViewInitialized(emptyList)) {
                        emptyList.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (isViewInitialized(listViewWrapper)) {
                        listViewWrapper.setVisibility(View.VISIBLE);
                    }
                }

                if (isViewInitialized(addAddressFloatingActionButton)) {
                    addAddressFloatingActionButton.setVisibility(View.VISIBLE);
                }
                return false;
            } else {
                // Form closed with addresses present: the first one is chosen. For a list [A, B],
                // A is posted and continueWithFlow becomes true, so a later call returns true.
                if (!addressResourceList.isEmpty()) {
                    onAddressSelected(addressResourceList.get(0));
                    return false;
                }
            }
        }
        return true;
    }

    private void hideDialog(){
        LoaderService.getInstance().hide(getActivity());
    }
    private void getCountries(AddressResource addressResource) {

        // The cache is used only when it is fresh and loaded; otherwise the list is fetched, and
        // it is stored with a new timestamp before the inputs are set up.
        if(!Utils.isTimestampExpired(Application.getLong("country_timestamp"), Constants.MONTHS_3) && mCountries != null){
            initializeCountries(mCountries, addressResource);
            return;
        }

        RestService.getSDEndPoint().getCountries().enqueue(new Callback<CountryResource>() {
            @Override
            public void onResponse(Call<CountryResource> call, Response<CountryResource> response) {
                // A null body leaves the country input without a default value and without its
                // click handler.
                if (response.body() != null) {

                    mCountries = response.body();
                    Application.set("country", mCountries);
                    Application.set("country_timestamp", Utils.getCurrentTimeStamp());

                    initializeCountries(mCountries, addressResource);
                }
            }

            @Override
            public void onFailure(Call<CountryResource> call, Throwable t) {
                Utils.showErrorDialog(getActivity(), t);
            }
        });
    }

    private void initializeCountries(CountryResource countries, AddressResource address){
        // Stored again so the bottom sheet opened later reads the list passed in here.
        mCountries = countries;
        if (!isViewInitialized(countrySelectInput)) {
            return;
        }

        // This expects at least one country in the full list; for a new address the first entry
        // becomes the default text.
        if (address == null) {
            countrySelectInput.setText(mCountries.getFullList().get(0).getLabelOne());
        }
        // The click handler is attached on every call, including for an existing address, so the
        // country can always be changed from the bottom sheet.
        countrySelectInput.onClick(new TextInputListener() {
            @Override
            public void onClick(boolean drawableClicked) {

                new SDBottomSheetDialogFragment<CountryResource.Country>(MemberAddressListFragment.this)
                        .setTitle(getTranslation("11908.App_InputCountryTitle"))
                        .setData(mCountries.getFullList())
                        .setCallback(new OnItemClickListener<CountryResource.Country>() {
                            @Override
                            public void onItemClick(View view, int position, CountryResource.Country country) {
                                // A picked entry writes getCountry(), while the default above is
                                // taken from getLabelOne().
                                countrySelectInput.setText(country.getCountry());
                            }
                        }).show(getActivity().getSupportFragmentManager(), "BOTTOM_SHEET_DIALOG");
            }
        });
    }


    @Override
    public String getTitle() {
        // Same label as goToAddressList uses for the activity title.
        return getTranslation("3698.App_accountItemAddress");
    }

    @Subscribe
    public void onDeleteEvent(DeleteEvent deleteEvent) {
        // Each row's menu is opened in turn by position; the flag then flips so the next event
        // closes them.
        if (toggleDelete) {
            for (int i = 0; i < addressResourceList.size(); i++) {
                if (isViewInitialized(swipeMenuListView)) {
                    swipeMenuListView.smoothOpenMenu(i);
                }
            }
            toggleDelete = false;
        } else {
            if (isViewInitialized(swipeMenuListView)) {
                swipeMenuListView.smoothCloseMenu();
            }
            toggleDelete = true;
        }
    }

    /**
     * Both add buttons and the FAB lead to the same empty form.
     */
    @OnClick(R.id.btn_add_address)
    public void onAddAddressButtonClicked() {
        showAddPhoneNumberForm();
    }

    @OnClick(R.id.btn_add_address_2)
    public void onAddAddressButtonClicked2() {
        showAddPhoneNumberForm();
    }

    @OnClick(R.id.fab_add_address)
    public void showAddPhoneNumberForm() {
        showAddPhoneNumberForm(null);
    }

    @OnClick(R.id.txt_address_edit)
    public void addOrEditAddress() {
        // Focus is cleared before reading the inputs; without a member nothing is sent.
        KeyboardUtil.hideKeyboard(getActivity());
        clearAllFocus();

        if (LoginManager.getInstance().getMember() == null) return;
        // Views that are not bound are read as empty strings; the country input is read without
        // that check.
        String street = streetInput == null ? "" : streetInput.getText().toString();
        String number = numberInput == null ? "" : numberInput.getText().toString();
        String postalCode = postalCodeInput == null ? "" : postalCodeInput.getText().toString();
        String city = cityInput == null ? "" : cityInput.getText().toString();
        String country =  countrySelectInput.getText();
        String name = addressNameInput == null ? "" :addressNameInput.getText().toString();

        // selectedAddress chooses between update and create; both send the same request fields.
        if (selectedAddress != null) {
            MemberAddressRequest addressRequest = new MemberAddressRequest(LoginManager.getInstance().getMember().getUnique(),
                    street,
                    number,
                    postalCode,
                    city,
                    name,
                    country);
            RestService.getSDEndPoint().updateAddress(selectedAddress.getUnique(), addressRequest).enqueue(new Callback<AddressResource>() {
                @Override
                public void onResponse(Call<AddressResource> call, Response<AddressResource> response) {
                    hideDialog();
                    // A saved update returns to the list and reloads it, so the edited values are
                    // shown from the server.
                    if (response.body() != null) {
                        goToAddressList();
                        getMemberAddress();
                    }else if (response.errorBody() != null){
                        APIError apiError = RestService.convertAPIError(response.errorBody());
                        // Only FAILED_VALIDATION_EXTRA errors of type "invalid-input" mark inputs
                        // and show the alert; other error bodies are not reported here.
                        if (apiError != null && apiError.getStatus() == ErrorType.FAILED_VALIDATION_EXTRA && apiError.getTypeString().equals("invalid-input")){
                            updateErrorInputFields(apiError);
                            updateValidInputFields(apiError);
                            showErrorAlertDialog(apiError);
                        }
                    }
                }

                @Override
                public void onFailure(Call<AddressResource> call, Throwable t) {
                    hideDialog();
                    // On a network failure the form is closed as well, and the typed values stay
                    // in the inputs until the form is opened again.
                    goToAddressList();
                    Utils.showErrorDialog(getActivity(), t);
                }
            });

        } else {
            MemberAddressRequest addressRequest = new MemberAddressRequest(LoginManager.getInstance().getMember().getUnique(),
                    street,
                    number,
                    postalCode,
                    city,
                    name,
                    country);
            RestService.getSDEndPoint().createAddress(addressRequest).enqueue(new Callback<AddressResource>() {
                @Override
                public void onResponse(Call<AddressResource> call, Response<AddressResource> response) {
                    hideDialog();
                    if (response.body() != null) {
                        // A created address is taken as the chosen one at once, which closes the
                        // screen through onAddressSelected.
                        onAddressSelected(response.body());
                    }else if (response.errorBody() != null){
                        APIError apiError = RestService.convertAPIError(response.errorBody());
                        if (apiError != null && apiError.getStatus() == ErrorType.FAILED_VALIDATION_EXTRA  && apiError.getTypeString().equals("invalid-input")){
                            updateErrorInputFields(apiError);
                            updateValidInputFields(apiError);
                            showErrorAlertDialog(apiError);
                        }
                    }
                }

                @Override
                public void onFailure(Call<AddressResource> call, Throwable t) {
                    hideDialog();
                    goToAddressList();
                    Utils.showErrorDialog(getActivity(), t);
                }
            });
        }
    }

    /**
     * Closes the form and always shows the list and FAB, unlike hideAddressForm, which shows the
     * empty view when the adapter has no rows.
     */
    private void goToAddressList(){
        if (isViewInitialized(emptyList)) {
            emptyList.setVisibility(View.GONE);
        }
        if (isViewInitialized(listViewWrapper)) {
            listViewWrapper.setVisibility(View.VISIBLE);
        }

        if (isViewInitialized(addAddressFloatingActionButton)) {
            addAddressFloatingActionButton.setVisibility(View.VISIBLE);
        }

        if (isViewInitialized(addressForm)) {
            addressForm.setVisibility(View.GONE);
        }

        if (isViewInitialized(addressButtonWrapper)) {
            addressButtonWrapper.setVisibility(View.GONE);
        }
        setHasOptionsMenu(true);
        BusProvider.getInstance().post(new ToggleMenuEvent(true));
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            activity.setTitle(getTranslation("3698.App_accountItemAddress"));
        }
    }

    //  Implements the Listener action of the list
    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        // Indices follow the order in which the SwipeMenuCreator added the items; position indexes
        // addressResourceList, which must match the adapter's rows.
        switch (index) {
            case 0: // Delete
                AddressResource addressToDelete = addressResourceList.get(position);
                onAddressDelete(addressToDelete);
                break;
            case 1: // Edit
                AddressResource addressToEdit = addressResourceList.get(position);
                onAddressEdit(addressToEdit);
                break;
        }
        // Returning false lets the swipe list close the menu after the click.
        return false;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Voucher path: needs fromVouchers and a non-empty dataForDelivery; otherwise selectMode
        // decides between the select endpoint and a member update.
        if (fromVouchers && dataForDelivery != null && !dataForDelivery.equals("")) {
            if (addressListAdapter == null || LoginManager.getInstance().getMember() == null) {
                return;
            }

            if (getContext() != null)
                LoaderService.getInstance().show(getContext());

            // The member update and the delivery-address update below are queued together with no
            // ordering; navigation to vouchers depends only on the second one, and the loader is
            // hidden only by the first.
            MemberRequest memberRequest = new MemberRequest(addressListAdapter.getItem(position));
            RestService.getSDEndPoint().updateMember(LoginManager.getInstance().getMember().getUnique(), memberRequest).enqueue(new Callback<MemberResource>() {
                @Override
                public void onResponse(Call<MemberResource> call, Response<MemberResource> response) {
                    hideDialog();

                    if (response.body() != null) {
                        LoginManager.getInstance().updateMember(response.body());
                        LoginManager.getInstance().updateToken(response.body().getToken());
                        // The member's returned addresses replace the list, so positions after
                        // this point refer to the server's order.
                        addressResourceList = response.body().getAddresses();
                        if (addressListAdapter != null && addressResourceList != null) {
                            addressListAdapter.setContent(addressResourceList);
                        }
                    }else if (response.errorBody() != null) {
                        APIError apiError = RestService.convertAPIError(response.errorBody());
                        if (apiError != null && apiError.getStatus() == ErrorType.FAILED_VALIDATION_EXTRA) {
                            updateErrorInputFields(apiError);
                            updateValidInputFields(apiError);
                            showErrorAlertDialog(apiError);
                        }
                    }
                }

                @Override
                public void onFailure(Call<MemberResource> call, Throwable t) {
                    hideDialog();
                    Utils.showErrorDialog(getActivity(), t);
                }
            });


            // Uses the tapped adapter item's unique to set the delivery address of the voucher
            // given at creation.
            DeliveryAddressRequest deliveryAddressRequest = new DeliveryAddressRequest(addressListAdapter.getItem(position).getUnique());
            RestService.getSDEndPoint().updateDeliveryAddress(voucherUnique, deliveryAddressRequest).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // onResponse runs for any HTTP status. Only a successful status navigates to
                    // vouchers; any other status shows an error and keeps the user on this screen.
                    if (response.isSuccessful()) {
                        Navigate.goToVouchers((AppCompatActivity) getActivity(), false);
                    } else {
                        Utils.showErrorDialog(getContext(), getTranslation("3415.App_appGlobalErrorDescription"), response.toString());
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Utils.showErrorDialog(getActivity(), t);
                }
            });
        } else {
            if (selectMode) {
                LoaderService.getInstance().show(getContext());
                // The unique is read now and the same position is read again in the callback,
                // which assumes the list has not been replaced in between.
                String addressUnique = addressResourceList.get(position).getUnique();
                RestService.getSDEndPoint().selectAddress(addressUnique).enqueue(new Callback<AddressResource>() {
                    @Override
                    public void onResponse(Call<AddressResource> call, Response<AddressResource> response) {
                        hideDialog();
                        // Only a successful response closes the screen with this address.
                        if (response.isSuccessful()) {
                            // Closes the screen and posts this address.
                            onAddressSelected(addressResourceList.get(position));
                        } else {
                            Utils.showErrorDialog(getContext(), getTranslation("3415.App_appGlobalErrorDescription"), response.toString());
                        }
                    }

                    @Override
                    public void onFailure(Call<AddressResource> call, Throwable t) {
                        hideDialog();
                        Utils.showErrorDialog(getActivity(), t);
                    }
                });
            } else {
                if (addressListAdapter == null || LoginManager.getInstance().getMember() == null) {
                    return;
                }

                LoaderService.getInstance().show(getContext());
                // Outside select and voucher modes, tapping a row sends it in a member update; on
                // success the member, token and list are refreshed and the screen goes back.
                MemberRequest memberRequest = new MemberRequest(addressListAdapter.getItem(position));
                RestService.getSDEndPoint().updateMember(LoginManager.getInstance().getMember().getUnique(), memberRequest).enqueue(new Callback<MemberResource>() {
                    @Override
                    public void onResponse(Call<MemberResource> call, Response<MemberResource> response) {
                        hideDialog();

                        if (response.body() != null) {
                            LoginManager.getInstance().updateMember(response.body());
                            LoginManager.getInstance().updateToken(response.body().getToken());
                            addressResourceList = response.body().getAddresses();
                            if (addressListAdapter != null && addressResourceList != null) {
                                addressListAdapter.setContent(addressResourceList);
                            }

                            Activity activity = getActivity();
                            if (activity != null && !activity.isFinishing()) {
                                getActivity().onBackPressed();
                            }

                        }else if (response.errorBody() != null) {
                            APIError apiError = RestService.convertAPIError(response.errorBody());
                            if (apiError != null && apiError.getStatus() == ErrorType.FAILED_VALIDATION_EXTRA) {
                                updateErrorInputFields(apiError);
                                updateValidInputFields(apiError);
                                showErrorAlertDialog(apiError);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<MemberResource> call, Throwable t) {
                        hideDialog();
                        Utils.showErrorDialog(getActivity(), t);
                    }
                });
            }
        }
        // Runs right after the requests are queued, before any response arrives; the early returns
        // above skip it.
        changedMemberAddress();

    }

    /**
     * Maps server field keys (street, number, postal_code, city, country, name) to inputs and
     * turns their error state on; unknown keys and null entries are ignored.
     */
    private void updateErrorInputFields(APIError apiError) { //Show the error on the appropriate input
        if (apiError != null && apiError.getErrors() != null) {
            for (String error : apiError.getErrors()) {
                if (error != null) {
                    if (error.equals("street")) {
                        if (streetInput != null) {
                            streetInput.setErrorEnabled(true);
                        }
                    }

                    if (error.equals("number")) {
                        if (numberInput != null) {
                            numberInput.setErrorEnabled(true);
                        }
                    }

                    if (error.equals("postal_code")) {
                        if (postalCodeInput != null) {
                            postalCodeInput.setErrorEnabled(true);
                        }
                    }

                    if (error.equals("city")) {
                        if (cityInput != null) {
                            cityInput.setErrorEnabled(true);
                        }
                    }

                    if (error.equals("country")) {
                        if (countrySelectInput != null) {
                            countrySelectInput.setErrorEnabled(true);
                        }
                    }

                    if (error.equals("name")) {
                        if (addressNameInput != null) {
                            addressNameInput.setErrorEnabled(true);
                        }
                    }
                }
            }
        }
    }

    /**
     * Focuses the first input that matches the focus key and shows the keyboard; country gets
     * focus without the keyboard, since its value is picked from a bottom sheet.
     */
    private void requestFocusOnInputText(APIError apiError) { //Gives Focus the field with the error

        if (apiError != null && apiError.getFocusField() != null && !apiError.getFocusField().equals("")) {
                if (apiError.getFocusField().equals("street")) {
                    if (streetInput != null) {
                        streetInput.requestFocus();
                        KeyboardUtil.showKeyboard(getActivity());
                        return;
                    }
                }

                if (apiError.getFocusField().equals("number")) {
                    if (numberInput != null) {
                        numberInput.requestFocus();
                        KeyboardUtil.showKeyboard(getActivity());
                        return;
                    }
                }

                if (apiError.getFocusField().equals("postal_code")) {
                    if (postalCodeInput != null) {
                        postalCodeInput.requestFocus();
                        KeyboardUtil.showKeyboard(getActivity());
                        return;
                    }
                }

                if (apiError.getFocusField().equals("city")) {
                    if (cityInput != null) {
                        cityInput.requestFocus();
                        KeyboardUtil.showKeyboard(getActivity());
                        return;
                    }
                }

                if (apiError.getFocusField().equals("country")) {
                    if (countrySelectInput != null) {
                        countrySelectInput.requestFocus();
                        return;
                    }
                }

                if (apiError.getFocusField().equals("name")) {
                    if (addressNameInput != null) {
                        addressNameInput.requestFocus();
                        KeyboardUtil.showKeyboard(getActivity());
                    }
                }
            }
    }

    /**
     * Called after updateErrorInputFields, so a key listed both as an error and as valid ends up
     * cleared; for errors [city] and valid fields [city, name], city is marked and then cleared
     * again.
     */
    private void updateValidInputFields(APIError apiError) { //Clear the error on the inputs that are valid
        if (apiError != null && apiError.getValidFields() != null) {
            for (String error : apiError.getValidFields()) {
                if (error != null) {
                    if (error.equals("street")) {
                        if (streetInput != null) {
                            streetInput.setErrorEnabled(false);
                        }
                    }

                    if (error.equals("number")) {
                        if (numberInput != null) {
                            numberInput.setErrorEnabled(false);
                        }
                    }

                    if (error.equals("postal_code")) {
                        if (postalCodeInput != null) {
                            postalCodeInput.setErrorEnabled(false);
                        }
                    }

                    if (error.equals("city")) {
                        if (cityInput != null) {
                            cityInput.setErrorEnabled(false);
                        }
                    }

                    if (error.equals("country")) {
                        if (countrySelectInput != null) {
                            countrySelectInput.setErrorEnabled(false);
                        }
                    }

                    if (error.equals("name")) {
                        if (addressNameInput != null) {
                            addressNameInput.setErrorEnabled(false);
                        }
                    }
                }
            }
        }
    }

    private void handleCallToAction(APIError error){
        // Nothing happens without an alert or without a link.
        if (error != null && error.getAlert() != null){
            // A "link" call to action opens its link in the browser, as on the gift card screen.
            String link = error.getAlert().getCallToActionLink();
            if (link != null) {
                IntentLauncher.INSTANCE.launchBrowser(link);
            }
        }
    }
    /**
     * Without an alert nothing is shown. Not cancelable, so only a button closes it; the button
     * with the alert's positive title moves focus to the reported field.
     */
    private void showErrorAlertDialog(APIError error) {
        if (getActivity() != null && error != null && error.getAlert() != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dialog)
                    .setTitle(error.getAlert().getTitle())
                    .setMessage(error.getAlert().getMessage())
                    .setCancelable(false);

            // With a call-to-action the alert's positive title moves to the negative slot and the
            // action takes the positive slot.
            if (error.getAlert().getCallToActionButton() != null){
                builder.setPositiveButton(error.getAlert().getCallToActionButton(), (dialog, which) -> {
                    handleCallToAction(error);
                });

                builder.setNegativeButton(error.getAlert().getPositiveButtonTitle(), (dialog, which) -> {
                    requestFocusOnInputText(error);
                });
            }else {
                builder.setPositiveButton(error.getAlert().getPositiveButtonTitle(), (dialog, which) -> {
                    requestFocusOnInputText(error);
                });
            }

            // Checked again just before showing, since the dialog can only be shown on a live
            // activity.
            if (getActivity() != null && !getActivity().isFinishing()){
                builder.show();
            }
        }
    }


    @Override
    public void onKeyboardVisibilityChanged(boolean keyboardVisible) {
        super.onKeyboardVisibilityChanged(keyboardVisible);
        // Acts only on a real change; when the keyboard hides, focus is cleared from the inputs.
        if (isKeyboardVisible != keyboardVisible) {
            isKeyboardVisible = keyboardVisible;
            if (!keyboardVisible) {
                clearAllFocus();
            }
        }
    }

    @Override
    public ArrayList<View> getInputList() {
        // The six form inputs in screen order, from name down to country; unbound ones enter the
        // list as null.
        View[] views = {addressNameInput, streetInput, numberInput, postalCodeInput, cityInput, countrySelectInput};
        return new ArrayList<>(Arrays.asList(views));
    }

    @Override
    public Activity getKeyboardListenerContext() {
        return getActivity();
    }
}
