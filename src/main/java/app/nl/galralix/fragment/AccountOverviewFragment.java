/*
 * Shows the account menu in a RecyclerView, filled from a menu REST call, and routes taps to a
 * listener or to logout and host-switch dialogs. The last MenuResponse is kept in a field and in
 * saved state, so a recreated view can show it at once and then refresh it quietly. While resumed,
 * the fragment is registered on the event bus, and member, phone, address and login events trigger
 * a menu refresh. The isRetrievingMenu flag makes those event refreshes skip while a menu request
 * is in flight. Separately, the member is fetched again from the server and replaced in
 * LoginManager; a member the server no longer knows is logged out and sent to the login screen.
 */
package app.nl.galralix.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.nl.galralix.Application;
import app.nl.galralix.LoginActivity;
import app.nl.galralix.R;
import app.nl.galralix.base.fragment.SDBaseFragment;
import app.nl.galralix.data.events.AddressChangedEvent;
import app.nl.galralix.data.events.MemberUpdatedEvent;
import app.nl.galralix.data.events.PhoneNumberChangedEvent;
import app.nl.galralix.data.listeners.OnMenuItemClickListener;
import app.nl.galralix.databinding.FragmentAccountOverviewBinding;
import app.nl.galralix.features.menu.adapters.MenuAdapter;
import app.nl.galralix.features.menu.enums.MenuItemType;
import app.nl.galralix.features.menu.events.LoginEvent;
import app.nl.galralix.features.menu.interfaces.CompletionHandler;
import app.nl.galralix.features.menu.models.MenuItem;
import app.nl.galralix.features.menu.models.MenuResponse;
import app.nl.galralix.models.resources.APIError;
import app.nl.galralix.models.resources.CityResource;
import app.nl.galralix.models.resources.ErrorType;
import app.nl.galralix.models.resources.login.MemberResource;
import app.nl.galralix.services.ApiHostService;
import app.nl.galralix.services.BusProvider;
import app.nl.galralix.services.LoaderService;
import app.nl.galralix.services.LoginManager;
import app.nl.galralix.services.RequestManager;
import app.nl.galralix.services.rest.service.RestService;
import app.nl.galralix.utils.Utils;
import app.nl.galralix.utils.constant.RequestCode;
import app.nl.galralix.utils.security.services.SDSecurityHandshakeService;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;

import nl.galralix.inputs.TextInput;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AccountOverviewFragment extends SDBaseFragment {

    private FragmentAccountOverviewBinding binding;
    private OnMenuItemClickListener listener;
    private MenuAdapter menuAdapter;
    private MemberResource mMember;
    private MenuResponse menuResponse;
    /**
     * Bundle key under which onSaveInstanceState stores the menu and onCreateView reads it back.
     */
    private final String MENU_RESPONSE_KEY = "MENU_RESPONSE_KEY";
    /**
     * Set when a tap opens login, either a LOGIN item or a login-required item while logged out.
     * The next onResume reloads the menu and clears the flag.
     */
    private boolean didEnterLogin;
    /**
     * True from the start of a menu request until its response or failure. The event handlers and
     * updateMenuItems check it; didTapMenu, didChangeLanguage and onResume do not.
     */
    private boolean isRetrievingMenu;

    public AccountOverviewFragment() {
    }

    public AccountOverviewFragment setListener(OnMenuItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mMember = LoginManager.getInstance().getMember();

        // Uses the no-argument variant, so the member is refreshed but the menu is not reloaded
        // afterwards.
        updateMemberIfNeeded();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAccountOverviewBinding.inflate(getLayoutInflater());

        if (getActivity() != null)
            getActivity().setTitle(getTranslation("6405.App_menuNavigationBarTitle"));

        // Must run before reloadMenu below, which hands the response to menuAdapter.
        setupAdapter();

        // Check if we can restore the menu, if not we will retrieve it.
        if (savedInstanceState != null) {
            menuResponse = (MenuResponse) savedInstanceState.getSerializable(MENU_RESPONSE_KEY);
            if (menuResponse != null) {
                reloadMenu(menuResponse);
                getMenu(false);
            } else {
                binding.menuRecyclerView.setVisibility(View.GONE);
                getMenu(true);
            }
        } else {
            // With no saved state the field can still hold a menu when this same instance gets a
            // new view, so it is shown before a quiet refresh. Otherwise the list stays hidden
            // until the first response arrives, with the loader shown.
            if (menuResponse != null) {
                reloadMenu(menuResponse);
                getMenu(false);
            } else {
                binding.menuRecyclerView.setVisibility(View.GONE);
                getMenu(true);
            }
        }
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Bus events are only received between this call and the unregister in onPause.
        BusProvider.getInstance().register(this);

        mMember = LoginManager.getInstance().getMember();

        // If the user entered the LoginActivity we want the menu to be reloaded
        if (didEnterLogin) {
            getMenu(false);
            didEnterLogin = false;
        }
    }

    public void notifyAdapterOfUnreadMessages() {
        if (menuAdapter != null) menuAdapter.notifyNewUnreadMessages();
    }

    public void didTapMenu() {
        getMenu(true);
    }

    @Override
    public void onPause() {
        super.onPause();

        BusProvider.getInstance().unregister(this);
    }

    public static AccountOverviewFragment newInstance() {
        AccountOverviewFragment fragment = new AccountOverviewFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        // Save the menu so we won't have to fetch it again.
        if (menuResponse != null) {
            outState.putSerializable(MENU_RESPONSE_KEY, menuResponse);
        }

        super.onSaveInstanceState(outState);
    }

    public void updateMemberIfNeeded() {
        if (LoginManager.getInstance().isLoggedIn()) {
            mMember = LoginManager.getInstance().getMember();
            updateMember(false);
        }
    }

    public void didChangeLanguage() {
        getMenu(true);
    }

    /**
     * Logged in: refetches the member and reloads the menu afterwards when reload is true. Logged
     * out: quietly refreshes the menu, but only if one was already loaded.
     */
    public void updateMemberIfNeeded(boolean reload) {
        if (LoginManager.getInstance().isLoggedIn()) {
            mMember = LoginManager.getInstance().getMember();
            updateMember(reload);
        } else {
            if (menuResponse != null) {
                getMenu(false);
            }
        }
    }

    private void updateMember(final boolean refresh) {
        // No stored member means no request and no loader.
        if (mMember == null)
            return;

        showLoader();
        RestService.getSDEndPoint().getMember(mMember.getUnique())
                .enqueue(new Callback<MemberResource>() {

                    @Override
                    public void onResponse(@NonNull Call<MemberResource> call, @NonNull Response<MemberResource> response) {
                        hideLoader();

                        if (response.body() == null) {
                            if (response.errorBody() != null) {
                                APIError apiError = RestService.convertAPIError(response.errorBody());
                                // A missing error type counts as 0, so only an explicit
                                // member-not-found type takes the logout path.
                                int type = (apiError.getType() != null) ? apiError.getType() : 0;

                                if (type == ErrorType.MEMBER_NOT_FOUND) {

                                    /** Member does not exist anymore **/

                                    LoginManager.getInstance().logout();

                                    if (getActivity() != null) {
                                        LoginActivity.launch(getActivity(), RequestCode.ACCOUNT);
                                    }

                                    // Returns before the generic error dialog below, so a removed
                                    // member only sees the login screen.
                                    return;
                                }
                            }

                            // Any other empty response, with or without an error body, shows the
                            // response description in an error dialog.
                            Utils.showErrorDialog(getActivity(), response.toString());
                            return;
                        }

                        mMember = response.body();

                        // Stored in LoginManager so other screens read the fresh member.
                        LoginManager.getInstance().updateMember(mMember);

                        if (refresh)
                            updateMenuItems();

                    }

                    @Override
                    public void onFailure(@NonNull Call<MemberResource> call, Throwable t) {
                        // A network failure only hides the loader; the stored member stays as it
                        // was.
                        hideLoader();
                    }
                });
    }

    private void setupAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        binding.menuRecyclerView.setLayoutManager(layoutManager);
        menuAdapter = new MenuAdapter(getContext(), item -> {
            // LOGOUT and ENVIRONMENT items are handled here and never reach the listener directly.
            // Every other item is forwarded after noting whether it leads to login.
            if (item.getType() != null && item.getType() == MenuItemType.LOGOUT) {
                showLogoutDialog(item);
            } else if (item.getType() != null && item.getType() == MenuItemType.ENVIRONMENT) {
                showTestNodeDialog();
            } else {
                if (item.getType() != null && item.getType() == MenuItemType.LOGIN) {
                    didEnterLogin = true;
                }
                if (item.isLoggedInRequired() && !LoginManager.getInstance().isLoggedIn()) {
                    didEnterLogin = true;
                }
                if (listener != null) {
                    listener.onClick(item);
                }
            }
        });

        binding.menuRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                return false;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }
        });

        binding.menuRecyclerView.setAdapter(menuAdapter);
    }

    private void getMenu(boolean showLoader) {
        getMenu(showLoader, null);
    }

    /**
     * Does nothing while detached from an activity, and then the completion handler is not called
     * either. When showLoader is false, the request runs without a visible loader.
     */
    private void getMenu(final boolean showLoader, final CompletionHandler completionHandler) {

        if (getActivity() != null) {
            if (showLoader) {
                hideLoader();
                LoaderService.getInstance().show(getActivity());
            }

            Call<MenuResponse> call = RestService.getSDEndPoint().getMenu();
            // Set only after the call is built, so the event handlers skip fetching from here
            // until a callback resets it.
            isRetrievingMenu = true;

            call.enqueue(new Callback<MenuResponse>() {
                @Override
                public void onResponse(@NonNull Call<MenuResponse> call, @NonNull Response<MenuResponse> response) {
                    if (AccountOverviewFragment.this.getActivity() != null && showLoader) {
                        LoaderService.getInstance().hide(AccountOverviewFragment.this.getActivity());
                    }

                    // An error response has a null body. The list is still made visible but keeps
                    // its old items, while the cached menuResponse becomes null and is then not
                    // saved by onSaveInstanceState.
                    reloadMenu(response.body());

                    menuResponse = response.body();
                    isRetrievingMenu = false;

                    if (completionHandler != null) {
                        // Called on success and on failure alike, so callers such as the logout
                        // flow continue either way.
                        completionHandler.completed();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<MenuResponse> call, Throwable t) {
                    if (AccountOverviewFragment.this.getActivity() != null && showLoader) {
                        LoaderService.getInstance().hide(AccountOverviewFragment.this.getActivity());
                    }

                    isRetrievingMenu = false;

                    if (completionHandler != null) {
                        completionHandler.completed();
                    }
                }
            });
        }
    }

    private void reloadMenu(MenuResponse response) {
        // Made visible even for a null response, which undoes the hidden state set in
        // onCreateView.
        binding.menuRecyclerView.setVisibility(View.VISIBLE);

        if (response != null) {
            menuAdapter.updateMenu(response);
        }
    }

    private void showLogoutDialog(final MenuItem item) {
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dialog)
                    .setPositiveButton(getTranslation("3984.App_logout"), (dialog, which) -> {
                        LoginManager.getInstance().logout();
                        RequestManager.getInstance().getGalraLixSettings();

                        getMenu(true, () -> {
                            binding.menuRecyclerView.smoothScrollToPosition(0);
                            SDSecurityHandshakeService.INSTANCE.clearSecurityProperties();

                            if (listener != null) {
                                listener.onClick(item);
                            }
                        });


                    })
                    .setNegativeButton(getTranslation("3985.App_cancelButton"), (dialog, which) -> dialog.dismiss())
                    .setMessage(getTranslation("3986.App_logoutMessageDialog"))
                    .setTitle(getTranslation("3984.App_logout"))
                    .setCancelable(false)
                    .create()
                    .show();
        }
    }

    public void updateMenuItems() {
        // Skips while a request is running, to avoid a second parallel menu request.
        if (!isRetrievingMenu)
            getMenu(false);
    }

    @Subscribe
    public void onPhoneNumberChanged(PhoneNumberChangedEvent event) {
        if (!isRetrievingMenu)
            getMenu(false);
    }

    public void onPhoneNumberChanged() {
        if (!isRetrievingMenu)
            getMenu(false);
    }

    @Subscribe
    public void onMemberUpdated(MemberUpdatedEvent event) {
        // The member is refreshed even when the menu fetch is skipped.
        mMember = LoginManager.getInstance().getMember();
        if (!isRetrievingMenu)
            getMenu(false);
    }

    @Subscribe
    public void onAddressChanged(AddressChangedEvent event) {
        if (!isRetrievingMenu)
            getMenu(false);
    }

    @Subscribe
    public void onMemberLogin(LoginEvent event) {
        // Unlike the other events, a login shows the loader while the menu loads.
        if (!isRetrievingMenu)
            getMenu(true);
    }

    /**
     * Lets the host mark that it opened login itself, so the next onResume reloads the menu.
     */
    public void setDidEnterLogin(boolean didEnterLogin) {
        this.didEnterLogin = didEnterLogin;
    }

    /******* NODE CHANGER *******/

    private void showTestNodeDialog() {
        if (getActivity() == null || getActivity().isFinishing())
            return;

        View view;

        LayoutInflater inflater = LayoutInflater.from(getActivity());

        // Reuses the email dialog layout; its email field holds the domain prefix.
        view = inflater.inflate(R.layout.dialog_member_email, null);

        final TextInput nodeDomainPrefix = view.findViewById(R.id.input_email);
        nodeDomainPrefix.setTitle("Domain prefix:");
        nodeDomainPrefix.setPlaceholder("nodeprefix");

        String customDomainPrefix = ApiHostService.INSTANCE.getCustomDomainPrefix();
        // Prefills the prefix that is currently set, if any.
        if (customDomainPrefix != null) nodeDomainPrefix.setText(customDomainPrefix);

        final AlertDialog dialog = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dialog)
                .setTitle("Nodes")
                .setView(view)
                .setMessage("Vul hieronder de domain prefix van je test-node in:")
                .setPositiveButton("Gebruik test-node", null)
                .setNeutralButton("Gebruik live api", null)
                .setNegativeButton("Annuleer", null)
                .create();

        dialog.setOnShowListener(dialogInterface -> {

            Button testnodeButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            testnodeButton.setOnClickListener(v -> {
                String domainPrefix = nodeDomainPrefix.getText().toString();

                dialog.dismiss();

                // An empty prefix opens a second dialog whose retry button brings this one back.
                if (domainPrefix.isEmpty()) {
                    showNodeDomainPrefixEmptyDialog();
                    return;
                }

                try {

                    ApiHostService.INSTANCE.setCustomHost(domainPrefix);
                    didChangeNode();

                } catch (Exception e) {

                    // If setCustomHost throws, didChangeNode is skipped and only this toast
                    // appears.
                    Toast.makeText(getActivity(), "Deze node is niet geldig, probeer het opnieuw.", Toast.LENGTH_LONG).show();
                }
            });

            Button liveapiButton = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
            liveapiButton.setOnClickListener(v -> {
                dialog.dismiss();

                ApiHostService.INSTANCE.clearCustomHost();
                didChangeNode();
            });

            Button cancelButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            cancelButton.setOnClickListener(v -> dialog.dismiss());
        });

        dialog.show();
    }

    private void showNodeDomainPrefixEmptyDialog() {
        if (getActivity() == null || getActivity().isFinishing())
            return;

        final AlertDialog dialog = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dialog)
                .setTitle("Mislukt")
                .setMessage("Je moet wel een domain prefix invullen om een test-node te gebruiken.")
                .setPositiveButton("Probeer opnieuw", null)
                .setNegativeButton("Annuleer", null)
                .create();

        dialog.setOnShowListener(dialogInterface -> {

            Button tryAgainButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            tryAgainButton.setOnClickListener(view -> {
                dialog.dismiss();
                showTestNodeDialog();
            });

            Button cancelButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            cancelButton.setOnClickListener(view -> dialog.dismiss());
        });

        dialog.show();
    }

    /**
     * Reloads settings and cities from the new host and restarts the app with the previously
     * selected city, matched by its unique value. With no selected city, no unique value, no city
     * list, or no city with that value on the new host, it stops without a restart.
     */
    private void didChangeNode() {
        if (getActivity() == null) return;

        RequestManager.getInstance().getGalraLixSettings();

        CityResource selectedCityResource = Application.getModelObject("selectedCity", CityResource.class);
        if (selectedCityResource == null)
            return;

        String citySlug = selectedCityResource.getUnique();
        if (citySlug == null)
            return;

        RequestManager.getInstance().reloadCities(getActivity(), () -> {
            ArrayList<CityResource> allCities = Application.getModelObjectArrayList("cities", CityResource.class);
            if (allCities == null)
                return;

            CityResource newSelectedCity = null;

            for (CityResource resource : allCities) {
                if (resource.getUnique() != null && resource.getUnique().equals(citySlug)) {
                    newSelectedCity = resource;
                    // Replaces the stored city with the instance from the reloaded list before the
                    // restart.
                    Application.set("selectedCity", newSelectedCity);
                    break;
                }
            }

            if (newSelectedCity == null)
                return;

            Application.restartApp(true);
        });
    }

}
