/*
 * Shows the signed-in member's phone numbers, lets them add, edit, delete or pick one, and reports
 * the choice to the rest of the app over the event bus. getPhoneNumbers loads the list into
 * mPhoneNumbers, and initializePhoneNumberView either shows it or opens the entry form straight
 * away when it is empty. The same layout holds both the swipe list and the form. Visibility
 * changes switch between them, and mSelectedPhoneResource decides whether a form submit updates an
 * existing number or creates a new one. A pick posts PhoneNumberChangedEvent and steps back.
 * close() decides what the back action does, based on the flags mContinueWithFlow, mSelected and
 * addingFirstPhoneNumber.
 */
package app.nl.galralix.fragment;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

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
import app.nl.galralix.data.adapters.CountryCodeArrayAdapter;
import app.nl.galralix.data.adapters.PhoneNumberAdapter;
import app.nl.galralix.data.events.PhoneNumberChangedEvent;
import app.nl.galralix.data.events.SetTitleEventSD;
import app.nl.galralix.data.events.SetToolAndNavigationBarEvent;
import app.nl.galralix.data.events.ToggleMenuEvent;
import app.nl.galralix.features.payment.PaymentActivity;
import app.nl.galralix.features.reservations.MyReservationsActivity;
import app.nl.galralix.models.requests.MemberPhoneRequest;
import app.nl.galralix.models.requests.MemberRequest;
import app.nl.galralix.models.resources.APIError;
import app.nl.galralix.models.resources.CountryCodeResource;
import app.nl.galralix.models.resources.ErrorType;
import app.nl.galralix.models.resources.MemberPhoneResource;
import app.nl.galralix.models.resources.PhoneNumberResource;
import app.nl.galralix.models.resources.Result;
import app.nl.galralix.models.resources.login.MemberResource;
import app.nl.galralix.modules.launchers.IntentLauncher;
import app.nl.galralix.services.BusProvider;
import app.nl.galralix.services.LoaderService;
import app.nl.galralix.services.LoginManager;
import app.nl.galralix.services.rest.service.RestService;
import app.nl.galralix.utils.KeyboardUtil;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import nl.galralix.inputs.TextInput;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Besides its own methods, it serves as the list's row-click and swipe-menu listener, and as a
 * Retrofit callback for member updates.
 */
public class MemberPhoneListFragment extends SDBaseFragment implements
        Callback<MemberResource>,
        SwipeMenuListView.OnMenuItemClickListener,
        AdapterView.OnItemClickListener {

    /**
     * The same key is used for the arguments bundle and for the saved instance state, so the mode
     * survives recreation.
     */
    private static final String SELECT_MODE = "selectMode";

    private AppCompatActivity mActivity;
    private PhoneNumberAdapter mAdapter;
    private ArrayList<PhoneNumberResource> mPhoneNumbers = new ArrayList<>();
    /**
     * When true, the next onDeleteEvent opens every row's swipe menu; when false, it closes it.
     * Editing or deleting a row resets it to true.
     */
    private boolean mToggleDelete = true;
    /**
     * Set once a number has been passed on through onPhoneNumberSelected; from then on, close()
     * skips its form and first-number handling.
     */
    private boolean mContinueWithFlow = false;
    /**
     * Records that a number was explicitly chosen; without it, close() still posts the first
     * number as the changed one.
     */
    private boolean mSelected = false;
    /**
     * The number the form is editing; null means the form creates a new number on submit.
     */
    private PhoneNumberResource mSelectedPhoneResource;
    private boolean mSelectMode;
    private boolean isKeyboardVisible;
    private CountryCodeArrayAdapter mCountryCodeAdapter;
    private CountryCodeResource mCountryCodes;
    /**
     * True when the fetched list came back empty and the form was opened automatically; close()
     * then returns true at once.
     */
    private boolean addingFirstPhoneNumber = false;

    @BindView(R.id.content_view) RelativeLayout contentView;

    @BindView(R.id.input_title) TextInput mPhoneDescription;
    @BindView(R.id.input_phonenumber) TextInput mPhoneNumberInput;

    @BindView(R.id.fab_add_phonenumber) FloatingActionButton mFabAddPhoneNumber;
    @BindView(R.id.listView) SwipeMenuListView mListView;
    @BindView(R.id.ll_listview_wrapper) LinearLayout mListViewWrapper;
    @BindView(R.id.ll_wrapper_phone_form) LinearLayout mPhoneForm;

    @BindView(R.id.txt_phone_edit) TextView mPhoneEditButton;
    @BindView(R.id.txt_empty_view) TextView mNoPhonesMessage;

    @BindView(R.id.empty_listview) LinearLayout mEmptyList;
    @BindView(R.id.phone_button_wrapper) FrameLayout mPhoneWrapper;

    @BindView(R.id.btn_add_phonenumber) Button mButtonAddPhoneNumber;
    @BindView(R.id.btn_add_phonenumber_2) Button mButtonAddPhoneNumber2;


    /**
     * The boolean is autoboxed into the bundle, and onCreate reads it back with getBoolean.
     */
    public static MemberPhoneListFragment newInstance(boolean selectMode) {
        MemberPhoneListFragment fragment = new MemberPhoneListFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable(SELECT_MODE, selectMode);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mActivity = (AppCompatActivity) getActivity();

        // On first creation the mode comes from the arguments; after recreation it comes from
        // onSaveInstanceState. Either way, a missing key means select mode.
        if (savedInstanceState == null) {
            mSelectMode = getArguments().getBoolean(SELECT_MODE, true);
        } else {
            mSelectMode = savedInstanceState.getBoolean(SELECT_MODE, true);
        }

        // The bar event's flags depend on the host: a payment host gets (true, false) and a
        // reservations host gets (false, false).
        if (mActivity instanceof PaymentActivity) {
            BusProvider.getInstance().post(new SetToolAndNavigationBarEvent(true, false));
        }

        if (mActivity instanceof MyReservationsActivity) {
            BusProvider.getInstance().post(new SetToolAndNavigationBarEvent(false, false));
        }

        // Lets onCreateOptionsMenu add the notifications menu; the form screens turn this off
        // again while they are visible.
        setHasOptionsMenu(true);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_member_phone_list, container, false);
        ButterKnife.bind(this, view);

        // Loads the cached country codes first, because setupCountryCodeData only reuses them when
        // they are non-null.
        mCountryCodes = Application.getModelObject("country_codes", CountryCodeResource.class);

        Utils.fullScreenInset(view, (AppCompatActivity) getActivity());

        // The return value is ignored here; initializeCountryCodes runs either now or when the
        // fetch answers.
        setupCountryCodeData();

        //interface cleanup/initial
        if (isViewInitialized(mEmptyList)) mEmptyList.setVisibility(GONE);
        if (isViewInitialized(mListViewWrapper)) mListViewWrapper.setVisibility(GONE);
        if (isViewInitialized(mFabAddPhoneNumber)) mFabAddPhoneNumber.setVisibility(GONE);

        if (isViewInitialized(mNoPhonesMessage)) mNoPhonesMessage.setText(getTranslation("4074.App_noPhonenumbersPlaceholder"));

        if (isViewInitialized(mButtonAddPhoneNumber)) mButtonAddPhoneNumber.setText(getTranslation("4039.App_titleAddPhonenumber"));
        if (isViewInitialized(mButtonAddPhoneNumber2)) mButtonAddPhoneNumber2.setText(getTranslation("4039.App_titleAddPhonenumber"));

        // The list view and its adapter must exist before the fetch answers, because
        // initializePhoneNumberView does nothing while mAdapter is null.
        initializePhoneListView();
        getPhoneNumbers();

        if (isViewInitialized(mPhoneNumberInput)) {
            mPhoneNumberInput
                    .setTitle(getTranslation("11903.App_InputPhoneNumberTitle"))
                    .setPlaceholder(getTranslation("11901.App_InputPhoneNumberPlaceholder"));
        }

        if (isViewInitialized(mPhoneDescription)) {
            mPhoneDescription
                    .setTitle(getTranslation("11921.App_InputPhoneNumberTitleTitle"))
                    .setPlaceholder(getTranslation("10722.App_InputPlaceholderTitlePhoneNumber"));
        }

        addKeyboardListener(contentView);

        BusProvider.getInstance().post(new SetTitleEventSD(getTranslation("3629.App_cartPhoneNumber")));

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Registering here and unregistering in onPause keeps bus events flowing to this fragment
        // only while it is resumed.
        BusProvider.getInstance().register(this);

        // Make sure the selectedPhoneResource is set to the first in PhoneNumbersList
        if (!mPhoneNumbers.isEmpty() && !(isElementInitialized(mPhoneForm) && mPhoneForm.getVisibility() == VISIBLE)) {
            // The step is skipped while the form is visible, so an edit in progress keeps its
            // target number.
            mSelectedPhoneResource = mPhoneNumbers.get(0);
        }

        BusProvider.getInstance().post(new ToggleMenuEvent(true));

        // setWhatsAppButtonAlignment is passed ABOVE_FLOATING_ACTION_BUTTON here.
        setWhatsAppButtonAlignment(Alignment.ABOVE_FLOATING_ACTION_BUTTON);
    }

    @Override
    public void onPause() {
        super.onPause();

        BusProvider.getInstance().unregister(this);
        BusProvider.getInstance().post(new ToggleMenuEvent(false));
        KeyboardUtil.hideKeyboard(getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The callbacks check mAdapter for null before use, which keeps them from touching the
        // released adapter after destruction.
        mActivity = null;
        mListView = null;
        mAdapter = null;
    }

    @Override
    public void onDestroyView() {

        // Both host types get the same (true, false) bar event when the view goes away.
        if(getActivity() instanceof PaymentActivity) {
            BusProvider.getInstance().post(new SetToolAndNavigationBarEvent(true, false));
        }
        if(getActivity() instanceof MyReservationsActivity) {
            BusProvider.getInstance().post(new SetToolAndNavigationBarEvent(true, false));
        }

        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(SELECT_MODE, mSelectMode);

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if(getActivity() != null) {
            getActivity().getMenuInflater().inflate(R.menu.notifications, menu);
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        // The index follows the order in which initializePhoneListView adds the items: delete is
        // added first (0) and edit second (1).
        switch (index) {
            case 0: // Delete
                this.onPhoneNumberDelete(mPhoneNumbers.get(position));
                break;
            case 1: // Edit
                this.onPhoneNumberEdit(mPhoneNumbers.get(position));
                break;
        }

        // Returning false tells the swipe list to close the opened menu after the click.
        return false;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        // In select mode the server is told which number was chosen. The row at the same position
        // is then passed on, and the response body is not read.
        if (mSelectMode) {
            LoaderService.getInstance().show(getActivity());
            String uniqueId = mPhoneNumbers.get(position).getUnique();

            RestService.getSDEndPoint().selectPhoneNumber(uniqueId).enqueue(new Callback<PhoneNumberResource>() {
                @Override
                public void onResponse(Call<PhoneNumberResource> call, Response<PhoneNumberResource> response) {
                    hideDialog();
                    mSelected = true;
                    onPhoneNumberSelected(mPhoneNumbers.get(position));
                }

                @Override
                public void onFailure(Call<PhoneNumberResource> call, Throwable t) {
                    hideDialog();
                    // On a transport failure nothing is selected and the fragment stays on the
                    // list.
                    Utils.showErrorDialog(getActivity(), t);
                }
            });

        } else {
            LoaderService.getInstance().show(getActivity());
            // Outside select mode, the tapped number is sent as a member update, and the member
            // and token stored in LoginManager are refreshed from the reply.
            if (LoginManager.getInstance().getMember() != null) {

                MemberRequest memberRequest = new MemberRequest(mPhoneNumbers.get(position));
                String api_token = LoginManager.getInstance().getMember().getUnique();

                RestService.getSDEndPoint().updateMember(api_token, memberRequest).enqueue(new Callback<MemberResource>() {
                    @Override
                    public void onResponse(Call<MemberResource> call, Response<MemberResource> response) {
                        hideDialog();
                        if (response.body() != null) {
                            LoginManager.getInstance().updateMember(response.body());
                            LoginManager.getInstance().updateToken(response.body().getToken());
                            // The reply's list replaces the local one, so later position lookups
                            // use the server's order.
                            mPhoneNumbers = (ArrayList<PhoneNumberResource>) response.body().getPhoneNumbers();

                            if (mAdapter != null && mPhoneNumbers != null) {
                                mAdapter.setContent(mPhoneNumbers);
                            }
                        }

                        // Select the first phoneNumber in the list
                        mSelected = true;
                        // mSelected is set even when the body was null; in that case the old
                        // list's first entry is used.
                        if (mPhoneNumbers != null && !mPhoneNumbers.isEmpty()) {
                            onPhoneNumberSelected(mPhoneNumbers.get(0));
                        }
                    }

                    @Override
                    public void onFailure(Call<MemberResource> call, Throwable t) {
                        hideDialog();
                        Utils.showErrorDialog(getActivity(), t);
                    }
                });

            } else {
                // With no signed-in member there is nothing to send, so only the loader is
                // removed.
                hideDialog();
            }
        }
    }

    /**
     * Fetches every number of the signed-in member. On a body, it replaces mPhoneNumbers and
     * redraws through initializePhoneNumberView. A null body shows a generic error with the
     * response text. The loader is hidden in every outcome.
     */
    private void getPhoneNumbers() {
        LoaderService.getInstance().show(getActivity());

        // A signed-in member must be present, since its unique id is read without a check.
        String api_token = LoginManager.getInstance().getMember().getUnique();

        RestService.getSDEndPoint().getAllPhoneNumbers(api_token).enqueue(new Callback<MemberPhoneResource>() {
            @Override
            public void onResponse(Call<MemberPhoneResource> call, Response<MemberPhoneResource> response) {

                MemberPhoneResource addressResource = response.body();
                if (addressResource != null) {

                    mPhoneNumbers = (ArrayList<PhoneNumberResource>) addressResource.getAllPhoneNumbers();
                    initializePhoneNumberView();
                } else {
                    Utils.showErrorDialog(getContext(), getTranslation("3415.App_appGlobalErrorDescription"), response.toString());
                }

                LoaderService.getInstance().hide(getActivity());
            }

            @Override
            public void onFailure(Call<MemberPhoneResource> call, Throwable t) {
                LoaderService.getInstance().hide(getActivity());
                Utils.showErrorDialog(getActivity(), t);
            }
        });
    }

    /**
     * A non-empty list shows the list and the add button. An empty one opens the form and sets
     * addingFirstPhoneNumber, so back can leave directly. Nothing happens at all when the adapter
     * has not been created.
     */
    public void initializePhoneNumberView() {

        if (mAdapter != null) {
            mAdapter.setContent(mPhoneNumbers);

            if(!mPhoneNumbers.isEmpty()) {
                if(isElementInitialized(mEmptyList)){
                    mEmptyList.setVisibility(GONE);
                }
                if(isElementInitialized(mListViewWrapper)){
                    mListViewWrapper.setVisibility(VISIBLE);
                }
                if(isElementInitialized(mFabAddPhoneNumber)){
                    mFabAddPhoneNumber.setVisibility(VISIBLE);
                }

                addingFirstPhoneNumber = false;
            } else {
                // Show add phonenumberDialog
                addingFirstPhoneNumber = true;
                showAddPhoneNumberDialog();
            }
        }
    }

    /**
     * Called from outside to open or close the delete swipe menus. It opens a menu for each index
     * up to the list size, and the close branch calls smoothCloseMenu.
     */
    public void onDeleteEvent() {
        if(isElementInitialized(mListView)) {
            if (mToggleDelete) {
                for (int i = 0; i < mPhoneNumbers.size(); i++) {
                    mListView.smoothOpenMenu(i);
                }
            } else {
                mListView.smoothCloseMenu();
            }
        }

        // The toggle flips even when the list view is not bound.
        mToggleDelete = !mToggleDelete;
    }

    /**
     * Submits the form. With mSelectedPhoneResource set, it updates that number by its unique id;
     * otherwise it creates a new number for the signed-in member. Field values are read before any
     * request is made.
     */
    @OnClick(R.id.txt_phone_edit)
    public void addOrEditAddress() {
        KeyboardUtil.hideKeyboard(getActivity());
        clearAllFocus();

        if (isElementInitialized(mPhoneNumberInput) && isElementInitialized(mPhoneDescription)) {
            // The chosen country prefix is sent separately from the typed number.
            String countryCode = mPhoneNumberInput.getPrefix();
            String number = mPhoneNumberInput.getText();
            String name = mPhoneDescription.getText();

            LoaderService.getInstance().show(getActivity());

            if (mSelectedPhoneResource != null) {

                MemberPhoneRequest memberPhoneRequest = new MemberPhoneRequest(name, countryCode, number);
                String api_token = mSelectedPhoneResource.getUnique();

                RestService.getSDEndPoint().updatePhoneNumber(api_token, memberPhoneRequest).enqueue(new Callback<PhoneNumberResource>() {
                    @Override
                    public void onResponse(Call<PhoneNumberResource> call, Response<PhoneNumberResource> response) {
                        hideDialog();
                        if (response.body() != null) {
                            // The list is shown first and then fetched again, so the edited row
                            // appears once the fetch returns.
                            goToPhoneListScreen();
                            getPhoneNumbers();

                        } else {
                            // A reply without a body goes to handleError, which may mark fields
                            // and keep the form open.
                            handleError(response);
                        }
                    }

                    @Override
                    public void onFailure(Call<PhoneNumberResource> call, Throwable t) {
                        hideDialog();
                        // A failed update still returns to the list before showing the error.
                        goToPhoneListScreen();
                        Utils.showErrorDialog(getActivity(), t);
                    }
                });

            } else {
                if (LoginManager.getInstance().getMember() != null) {

                    String memberUnique = LoginManager.getInstance().getMember().getUnique();

                    MemberPhoneRequest memberPhoneRequest = new MemberPhoneRequest(name, countryCode, number, memberUnique);

                    RestService.getSDEndPoint().createPhoneNumber(memberPhoneRequest).enqueue(new Callback<PhoneNumberResource>() {
                        @Override
                        public void onResponse(Call<PhoneNumberResource> call, Response<PhoneNumberResource> response) {
                            hideDialog();
                            if (response.body() != null) {
                                mSelected = true;
                                // A newly created number is chosen at once, which also steps back
                                // through onPhoneNumberSelected.
                                onPhoneNumberSelected(response.body());

                            } else {
                                handleError(response);
                            }
                        }

                        @Override
                        public void onFailure(Call<PhoneNumberResource> call, Throwable t) {
                            hideDialog();
                            goToPhoneListScreen();
                            Utils.showErrorDialog(getActivity(), t);
                        }
                    });
                }
            }
        }
    }

    @OnClick(R.id.btn_add_phonenumber)
    public void onAddPhoneButtonClicked() {
        showAddPhoneNumberDialog();
    }

    @OnClick(R.id.btn_add_phonenumber_2)
    public void onAddPhoneButtonClicked2() {
        showAddPhoneNumberDialog();

    }

    @OnClick(R.id.fab_add_phonenumber)
    public void showAddPhoneNumberDialog() {
        showAddPhoneNumberDialog(null);
    }

    /**
     * Turns the screen into the entry form and records which number is being edited. The fields
     * are filled only when setupCountryCodeData reports that codes are available. When codes are
     * still being fetched, the form opens with its previous contents, and the prefix is set later
     * by initializeCountryCodes.
     */
    public void showAddPhoneNumberDialog(PhoneNumberResource phoneNumberResource) {
        BusProvider.getInstance().post(new ToggleMenuEvent(false));
        setHasOptionsMenu(false);

        // Stored before anything else, so that a submit from this form targets the right number,
        // or null for a new one.
        mSelectedPhoneResource = phoneNumberResource;

        if(isElementInitialized(mEmptyList)) mEmptyList.setVisibility(GONE);
        if(isElementInitialized(mListViewWrapper)) mListViewWrapper.setVisibility(GONE);
        if(isElementInitialized(mFabAddPhoneNumber)) mFabAddPhoneNumber.setVisibility(GONE);
        if(isElementInitialized(mPhoneWrapper)) mPhoneWrapper.setVisibility(VISIBLE);
        if(isElementInitialized(mPhoneForm)) mPhoneForm.setVisibility(VISIBLE);

        if (setupCountryCodeData()) {

            if (isElementInitialized(mPhoneNumberInput) && isElementInitialized(mPhoneDescription) && isElementInitialized(mPhoneEditButton)) {
                Activity activity = getActivity();

                // Edit mode: the fields are filled from the stored number, and its own country
                // code becomes the prefix. The flag comes from the entry that getCountryCode()
                // picks from the full list.
                if (phoneNumberResource != null) {

                    mPhoneNumberInput.setText(phoneNumberResource.getNumber());
                    mPhoneDescription.setText(phoneNumberResource.getEditName());
                    mPhoneEditButton.setText(getTranslation("3643.App_dialogBtnAddAddress"));

                    mCountryCodes.getSelectedCountryCode(phoneNumberResource.getCountryCode());

                    mPhoneNumberInput.setPrefix(phoneNumberResource.getCountryCode());

                    if (mCountryCodes != null) {
                        mPhoneNumberInput.setLeftCombineIcons(mCountryCodes.getFullList().get(getCountryCode()).getFlagIcon());
                    }

                    if (activity != null && !activity.isFinishing()) {
                        BusProvider.getInstance().post(new SetTitleEventSD(getTranslation("4040.App_titleChangePhonenumber")));
                    }

                } else {
                    // Create mode: the fields are cleared, and both the prefix and the flag come
                    // from the entry that getCountryCode() picks.
                    mPhoneNumberInput.setText("");
                    mPhoneDescription.setText("");
                    mPhoneEditButton.setText(getTranslation("4039.App_titleAddPhonenumber"));

                    mPhoneNumberInput.setPrefix(mCountryCodes.getFullList().get(getCountryCode()).getCode());
                    mPhoneNumberInput.setLeftCombineIcons(mCountryCodes.getFullList().get(getCountryCode()).getFlagIcon());

                    if (activity != null && !activity.isFinishing()) {
                        BusProvider.getInstance().post(new SetTitleEventSD(getTranslation("4039.App_titleAddPhonenumber")));
                    }
                }
            }
        }
    }

    /**
     * Uses the cached codes when the stored timestamp is within MONTHS_3 and the cache is
     * non-null. Otherwise it fetches them, caches them with a new timestamp, and initializes them
     * on arrival. The result only says whether some codes are held right now. For example, with an
     * expired but non-null cache it refetches and still returns true, so callers proceed with the
     * old codes.
     */
    private boolean setupCountryCodeData() {
        long timestamp = Application.getLong("country_codes_timestamp");

        if (!Utils.isTimestampExpired(timestamp, Constants.MONTHS_3) && mCountryCodes != null) {
            initializeCountryCodes(mCountryCodes);
        } else {
            RestService.getSDEndPoint().getCountryCodes().enqueue(new Callback<CountryCodeResource>() {
                @Override
                public void onResponse(Call<CountryCodeResource> call, Response<CountryCodeResource> response) {
                    if (response.body() != null) {
                        mCountryCodes = response.body();
                        Application.set("country_codes", mCountryCodes);
                        Application.set("country_codes_timestamp", Utils.getCurrentTimeStamp());
                        initializeCountryCodes(mCountryCodes);
                    }
                }

                @Override
                public void onFailure(Call<CountryCodeResource> call, Throwable t) {

                }
            });
        }

        return mCountryCodes != null;
    }

    /**
     * Sets the default prefix and makes the number input open a bottom sheet listing every code.
     * Picking a code sets both the prefix and the flag. Nothing happens while the fragment has no
     * context.
     */
    private void initializeCountryCodes(CountryCodeResource countryCodes) {
        if(getContext() != null) {
            mPhoneNumberInput.setPrefix(countryCodes.getFullList().get(getCountryCode()).getCode());
            mPhoneNumberInput.onClick(isClicked -> {
                if (isClicked) {
                    new SDBottomSheetDialogFragment<CountryCodeResource.CountryCode>(this)
                            .setTitle(getTranslation("3699.App_accountItemPhoneNumber"))
                            .setData(countryCodes.getFullList())
                            .setCallback((OnItemClickListener<CountryCodeResource.CountryCode>) (view, position, code) -> {
                                mPhoneNumberInput.setPrefix(code.getCode());
                                mPhoneNumberInput.setLeftCombineIcons(code.getFlagIcon());
                            })
                            .show(getActivity().getSupportFragmentManager(), "fragment");
                }
            });
        }
    }

    /**
     * Leaves the form for the list. The list and add button are shown even when the list is empty,
     * and the title is set on the activity directly rather than through a bus event.
     */
    private void goToPhoneListScreen() {
        this.setHasOptionsMenu(true);

        if(isElementInitialized(mEmptyList)) mEmptyList.setVisibility(GONE);
        if(isElementInitialized(mListViewWrapper)) mListViewWrapper.setVisibility(VISIBLE);
        if(isElementInitialized(mFabAddPhoneNumber)) mFabAddPhoneNumber.setVisibility(VISIBLE);
        if(isElementInitialized(mPhoneForm)) mPhoneForm.setVisibility(GONE);
        if(isElementInitialized(mPhoneWrapper)) mPhoneWrapper.setVisibility(GONE);

        BusProvider.getInstance().post(new ToggleMenuEvent(true));

        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            activity.setTitle(getTranslation("3629.App_cartPhoneNumber"));
        }

    }

    /**
     * Builds the swipe menu shared by all rows, wires both listeners, and creates the adapter. The
     * adapter needs the activity captured in onCreate.
     */
    private void initializePhoneListView() {
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {

                // No items are added while the fragment is detached, because resources are read
                // from it.
                if (getActivity() != null) {
                    // The menu items are built with the application context held by FacebookSdk.
                    SwipeMenuItem editItem = new SwipeMenuItem(FacebookSdk.getApplicationContext());

                    editItem.setBackground(new ColorDrawable(getResources().getColor(R.color.buttonOrange)));
                    editItem.setWidth((int) getResources().getDimension(R.dimen.default_spacing_4_0x));
                    editItem.setIcon(R.drawable.ic_border_color_white_24dp);

                    SwipeMenuItem deleteItem = new SwipeMenuItem(FacebookSdk.getApplicationContext());

                    deleteItem.setBackground(new ColorDrawable(getResources().getColor(R.color.buttonRed)));
                    deleteItem.setWidth((int) getResources().getDimension(R.dimen.default_spacing_4_0x));
                    deleteItem.setIcon(R.drawable.ic_delete_white_24dp);

                    // add to menu
                    menu.addMenuItem(deleteItem);
                    menu.addMenuItem(editItem);
                }
            }
        };

        if (isElementInitialized(mListView)) {
            mListView.setMenuCreator(creator);
            mListView.setSwipeDirection(SwipeMenuListView.DIRECTION_LEFT);
            mListView.setOnMenuItemClickListener(this);
            mListView.setOnItemClickListener(this);
        }

        if (mActivity != null && isElementInitialized(mListView)) {
            mAdapter = new PhoneNumberAdapter(mActivity);
            mListView.setAdapter(mAdapter);
        }
    }


    /**
     * The one-argument form always steps back after choosing.
     */
    public void onPhoneNumberSelected(PhoneNumberResource phoneNumberResource) {
        onPhoneNumberSelected(phoneNumberResource, true);
    }

    /**
     * Marks the flow as continued and posts the chosen number so listeners can pick it up. The
     * back press comes before the event, and then the member's number is reported as changed.
     */
    public void onPhoneNumberSelected(PhoneNumberResource phoneNumberResource, boolean goBack) {
        mContinueWithFlow = true;

        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing() && goBack) {
            getActivity().onBackPressed();
        }

        BusProvider.getInstance().post(new PhoneNumberChangedEvent(phoneNumberResource));

        this.changedMemberPhoneNumber();
    }

    /**
     * Opens the form prefilled with this number and closes any open swipe menu, so the next delete
     * toggle starts from the opening state.
     */
    public void onPhoneNumberEdit(PhoneNumberResource phoneNumberResource) {
        this.setHasOptionsMenu(false);
        showAddPhoneNumberDialog(phoneNumberResource);

        if(isElementInitialized(mListView)) mListView.smoothCloseMenu();
        mToggleDelete = true;
    }

    /**
     * The swipe menu closes right away, without waiting for the server. A transport failure hides
     * the loader, shows an error and leaves the list as it is.
     */
    public void onPhoneNumberDelete(final PhoneNumberResource phoneNumberResource) {
        // The loader stays up until the delete answers in either callback.
        LoaderService.getInstance().show(getActivity());

        RestService.getSDEndPoint().deletePhoneNumber(phoneNumberResource.getUnique()).enqueue(new Callback<Result>() {
            @Override
            public void onResponse(Call<Result> call, Response<Result> response) {
                hideDialog();

                // Even a rejected delete reloads the list so it matches the server. The API error
                // is shown with a cancel button. A FAILED_VALIDATION error also gets a button that
                // opens this number in the edit form.
                if (!response.isSuccessful()) {
                    getPhoneNumbers();

                    APIError apiError = RestService.convertAPIError(response.errorBody());
                    if (getActivity() != null && apiError != null) {

                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dialog)
                                .setTitle(apiError.getMessage())
                                .setMessage(apiError.getDetail())
                                .setNegativeButton(getTranslation("3985.App_cancelButton"), null);

                        if (apiError.getStatus() == ErrorType.FAILED_VALIDATION) {
                            alertDialogBuilder.setPositiveButton(getTranslation("6937.App_deleteLastPhoneNumberButton"), (dialogInterface, i) -> {
                                onPhoneNumberEdit(phoneNumberResource);
                            });
                        }

                        alertDialogBuilder.show();
                    }
                } else {
                    // A successful delete reloads the whole list rather than removing the row
                    // locally.
                    getPhoneNumbers();
                }
            }

            @Override
            public void onFailure(Call<Result> call, Throwable t) {
                hideDialog();
                Utils.showErrorDialog(getActivity(), t);
            }
        });

        if(isElementInitialized(mListView)) mListView.smoothCloseMenu();
        // Reset so that the next delete toggle opens menus again.
        mToggleDelete = true;
    }

    /**
     * Handles a member update reply: it refreshes the stored member and token and redraws the list
     * from the returned numbers. Unlike the inline callback in onItemClick, nothing is selected.
     */
    @Override
    public void onResponse(Call<MemberResource> call, Response<MemberResource> response) {
        hideDialog();
        if (response.body() != null) {
            LoginManager.getInstance().updateMember(response.body());
            LoginManager.getInstance().updateToken(response.body().getToken());

            mPhoneNumbers = (ArrayList<PhoneNumberResource>) response.body().getPhoneNumbers();

            if (isElementInitialized(mAdapter) && isElementInitialized(mPhoneNumbers))
                mAdapter.setContent(mPhoneNumbers);
        } else {
            handleError(response);
        }
    }

    @Override
    public void onFailure(Call<MemberResource> call, Throwable t) {
        hideDialog();
        Utils.showErrorDialog(getActivity(), t);
    }

    /**
     * Only a FAILED_VALIDATION_EXTRA error reaches the fields and the alert. Any other parsed
     * error body is dropped after the loader is hidden, and a missing error body shows the raw
     * response text.
     */
    private void handleError(Response response) {
        hideDialog();

        if (response.errorBody() != null) {
            APIError apiError = RestService.convertAPIError(response.errorBody());
            if (apiError != null) {

                if (apiError.getStatus() == ErrorType.FAILED_VALIDATION_EXTRA) {
                    // Error fields are marked first and valid fields cleared after, so a key in
                    // both lists ends up cleared. For example, errors ["number"] with valid
                    // ["number", "name"] leaves neither input in error.
                    updateErrorInputFields(apiError);
                    updateValidInputFields(apiError);
                    showErrorAlertDialog(apiError);
                }
            }
        } else {
            Utils.showErrorDialog(getActivity(), response.toString());
        }
    }

    /**
     * Maps the server's field keys "number" and "name" to the number input and the description
     * input; other keys are ignored.
     */
    private void updateErrorInputFields(APIError apiError) {
        if (apiError != null && apiError.getErrors() != null) {
            for (String error : apiError.getErrors()) {
                if (error.equals("number") && mPhoneNumberInput != null) {
                    mPhoneNumberInput.setErrorEnabled(true);

                } else if (error.equals("name") && mPhoneDescription != null) {
                    mPhoneDescription.setErrorEnabled(true);
                }
            }
        }
    }

    /**
     * Focuses the field the server named and raises the keyboard; an empty or unknown name does
     * nothing.
     */
    private void requestFocusOnInputText(APIError apiError) {
        if (apiError != null && apiError.getFocusField() != null && !apiError.getFocusField().equals("")) {
            if (apiError.getFocusField().equals("number") && mPhoneNumberInput != null) {
                requestFocusAndKeyboardFor(mPhoneNumberInput);
            } else if (apiError.getFocusField().equals("name") && mPhoneDescription != null) {
                requestFocusAndKeyboardFor(mPhoneDescription);
            }
        }
    }

    /**
     * Builds a non-cancelable alert from the error. With a call-to-action button, the positive
     * button runs the action and the negative one focuses the field; without one, a single button
     * focuses the field. The error is logged even when the activity is finishing and the dialog is
     * not shown.
     */
    private void showErrorAlertDialog(APIError apiError) {
        if (getActivity() != null && apiError != null && apiError.getAlert() != null) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dialog)
                    .setTitle(apiError.getAlert().getTitle())
                    .setMessage(apiError.getAlert().getMessage())
                    .setCancelable(false);

            if (apiError.getAlert().getCallToActionButton() != null) {
                alertDialogBuilder.setPositiveButton(apiError.getAlert().getCallToActionButton(), (dialogInterface, i) -> {
                        handleCallToAction(apiError);
                    });

                alertDialogBuilder.setNegativeButton(apiError.getAlert().getPositiveButtonTitle(), (dialogInterface, i) -> {
                        requestFocusOnInputText(apiError);
                    });
            } else {
                alertDialogBuilder.setPositiveButton(apiError.getAlert().getPositiveButtonTitle(), (dialogInterface, i) -> {
                        requestFocusOnInputText(apiError);
                    });
            }

            if (getActivity() != null && !getActivity().isFinishing()) {
                alertDialogBuilder.show();
            }

            // The map is filled inside an anonymous HashMap subclass, so it carries the code, link
            // and type strings.
            Utils.logGenericErrorIfNeeded(apiError.getAlert().getTitle(), apiError.getAlert().getMessage(), new HashMap<String, Object>() {{
                put("code", apiError.getCode());
                put("link", apiError.getLink());
                put("type", apiError.getTypeString());
            }});

        }
    }

    /**
     * Only opens the browser when the alert carries a link.
     */
    private void handleCallToAction(APIError apiError) {
        if(apiError != null && apiError.getAlert() != null) {
            // A "link" call to action opens its link in the browser, as on the gift card screen.
            String link = apiError.getAlert().getCallToActionLink();
            if (link != null) {
                IntentLauncher.INSTANCE.launchBrowser(link);
            }
        }
    }

    /**
     * Clears the error state on each input the server accepted; null entries are skipped.
     */
    private void updateValidInputFields(APIError apiError) {
        if (apiError != null && apiError.getValidFields() != null) {
            for (String validField : apiError.getValidFields()) {
                if (validField != null) {
                    if (validField.equals("number") && mPhoneNumberInput != null) {
                        mPhoneNumberInput.setErrorEnabled(false);
                    } else if (validField.equals("name") && mPhoneDescription != null) {
                        mPhoneDescription.setErrorEnabled(false);
                    }
                }
            }
        }
    }

    private void hideDialog() {
        LoaderService.getInstance().hide(getActivity());
    }

    /**
     * Decides what the back action does. It returns true right away while the first number is
     * being added. Before any choice: an open form is closed back to the list or empty view and
     * false is returned; otherwise a non-empty list selects its first entry and returns false,
     * stepping back only outside select mode. After that, an unselected non-empty list posts its
     * first entry and returns false. Anything else returns true.
     */
    public boolean close() {
        if (addingFirstPhoneNumber) {
            return true;
        } else {
            if (!mContinueWithFlow) {
                if (isElementInitialized(mPhoneForm) && mPhoneForm.getVisibility() == VISIBLE) {
                    this.setHasOptionsMenu(true);
                    if(isElementInitialized(mPhoneWrapper)) mPhoneWrapper.setVisibility(GONE);
                    mPhoneForm.setVisibility(GONE);

                    BusProvider.getInstance().post(new ToggleMenuEvent(true));

                    BusProvider.getInstance().post(new SetTitleEventSD(getTranslation("3629.App_cartPhoneNumber")));

                    // The adapter's content decides whether the empty placeholder or the list
                    // comes back.
                    if (isElementInitialized(mAdapter) && mAdapter.isEmpty()) {
                        if(isElementInitialized(mEmptyList)) mEmptyList.setVisibility(VISIBLE);
                    } else {
                        if(isElementInitialized(mListViewWrapper)) mListViewWrapper.setVisibility(VISIBLE);
                    }
                    if (isElementInitialized(mFabAddPhoneNumber)) mFabAddPhoneNumber.setVisibility(VISIBLE);

                    return false;
                } else if (!mPhoneNumbers.isEmpty()) {
                    mSelected = true;
                    onPhoneNumberSelected(mPhoneNumbers.get(0), !mSelectMode);
                    return false;
                }
            }

            // Reached when the flow already continued or the list is empty; this posts the first
            // number only if nothing was ever chosen.
            if (!mSelected && !mPhoneNumbers.isEmpty()) {
                BusProvider.getInstance().post(new PhoneNumberChangedEvent(mPhoneNumbers.get(0)));
                return false;
            }

            return true;
        }
    }

    /**
     * Hiding the keyboard clears focus from every input.
     */
    @Override
    public void onKeyboardVisibilityChanged(boolean isVisible) {
        super.onKeyboardVisibilityChanged(isVisible);
        this.isKeyboardVisible = isVisible;

        if (!isVisible) {
            this.isKeyboardVisible = isVisible;
            if(!isVisible) {
                clearAllFocus();
            }
        }
    }

    @Override
    public ArrayList<View> getInputList() {
        return new ArrayList<>(Arrays.asList(mPhoneDescription, mPhoneNumberInput));
    }

    @Override
    public Activity getKeyboardListenerContext() {
        return getActivity();
    }

    @Override
    public String getTitle() {
        return getTranslation("3629.App_cartPhoneNumber");
    }

    private void requestFocusAndKeyboardFor(TextInput textInput){
        if(getActivity() != null) {
            textInput.requestFocus();
            KeyboardUtil.showKeyboard(getActivity());
        }
    }

    /**
     * Used for views and also for plain objects such as the adapter and the list.
     */
    private boolean isElementInitialized(Object view) {
        return view != null;
    }
}
