/*
 * Static navigation helpers that decide which screen an Activity opens next and, when that screen
 * needs server data, fetch the data first. Most entry points follow one sequence: check login and
 * then account activation, redirecting to LoginActivity or InactiveAccountActivity with a
 * per-feature request code; check the network; show the shared LoaderService overlay; enqueue a
 * Retrofit call; then hide the overlay and launch the target with the response body. Application's
 * key-value store is read and written here under keys such as "vouchers", "selectedCity", "cities"
 * and "deeplinkURLAfterLogin". Deal links may first load planning data for the deal's city through
 * loadCityForPush before the details open. Deep links are resolved by the server and then executed
 * by DeepLinkHandler.
 */
package app.nl.galralix.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import app.nl.galralix.Application;
import app.nl.galralix.CompanyBankruptActivity;
import app.nl.galralix.CustomerServiceActivity;
import app.nl.galralix.FragmentActivity;
import app.nl.galralix.InactiveAccountActivity;
import app.nl.galralix.LoginActivity;
import app.nl.galralix.MainActivity;
import app.nl.galralix.MemberVouchersByActivity;
import app.nl.galralix.NotificationActivity;
import app.nl.galralix.OpeningSoonActivity;
import app.nl.galralix.PromoCampaignActivity;
import app.nl.galralix.R;
import app.nl.galralix.RecruitmentActivity;
import app.nl.galralix.SharingIsCaringActivity;
import app.nl.galralix.StampCampaignActivity;
import app.nl.galralix.VoucherActivity;
import app.nl.galralix.base.base_class.SDBase;
import app.nl.galralix.features.companyDetails.activity.CompanyDetailsActivity;
import app.nl.galralix.features.companyDetails.viewmodel.CompanyViewModel;
import app.nl.galralix.features.details.DealActivity;
import app.nl.galralix.features.details.hotels.HotelAvailabilityParams;
import app.nl.galralix.features.details.hotels.HotelDealActivity;
import app.nl.galralix.features.game.GameViewActivity;
import app.nl.galralix.features.game.GameViewRepository;
import app.nl.galralix.features.giftbox.activities.GiftboxActivity;
import app.nl.galralix.features.giftcard.view.GiftCardActivity;
import app.nl.galralix.features.inAppBrowser.activity.InAppBrowserBottomSheet;
import app.nl.galralix.features.inAppBrowser.model.DrawerProperties;
import app.nl.galralix.features.inbox.InboxActivity;
import app.nl.galralix.features.inspiration.activity.InspirationActivity;
import app.nl.galralix.features.inspiration.repository.InspirationsRepository;
import app.nl.galralix.features.loyaltycampaign.LoyaltyCampaignActivity;
import app.nl.galralix.features.reservations.MyReservationsActivity;
import app.nl.galralix.features.restaurants.RestaurantDealActivity;
import app.nl.galralix.features.search.models.search.SearchResultDeeplink;
import app.nl.galralix.fragment.home.repository.PlanningRepository;
import app.nl.galralix.listener.CompletionHandler;
import app.nl.galralix.models.bundle.MainActivityBundle;
import app.nl.galralix.models.requests.DeepLinkRequest;
import app.nl.galralix.models.requests.PasswordCheckRequest;
import app.nl.galralix.models.resources.APIError;
import app.nl.galralix.models.resources.CityResource;
import app.nl.galralix.models.resources.CompanyReviewDetailResource;
import app.nl.galralix.models.resources.DealResource;
import app.nl.galralix.models.resources.DeepLinkResource;
import app.nl.galralix.models.resources.ErrorType;
import app.nl.galralix.models.resources.MemberPasswordCheckRecourse;
import app.nl.galralix.models.resources.MemberVoucherResource;
import app.nl.galralix.models.resources.MightBeBugType;
import app.nl.galralix.models.resources.NotificationResource;
import app.nl.galralix.models.resources.PromoCampaignResource;
import app.nl.galralix.models.resources.PushNotification;
import app.nl.galralix.models.resources.RecruitmentResource;
import app.nl.galralix.models.resources.ReservationModuleResource;
import app.nl.galralix.models.resources.ReservationsResource;
import app.nl.galralix.models.resources.SharingIsCaringResource;
import app.nl.galralix.models.resources.StampCampaignResource;
import app.nl.galralix.models.resources.StampCardResource;
import app.nl.galralix.models.resources.VoucherInfoResource;
import app.nl.galralix.models.resources.game.GameTheme;
import app.nl.galralix.models.resources.game.Theme;
import app.nl.galralix.models.resources.login.MemberResource;
import app.nl.galralix.modules.launchers.MainActivityLauncher;
import app.nl.galralix.repositories.CustomerServiceRepository;
import app.nl.galralix.services.LoaderService;
import app.nl.galralix.services.LoginManager;
import app.nl.galralix.services.PlanningService;
import app.nl.galralix.services.RepositoryCallback;
import app.nl.galralix.services.analytics.AnalyticsService;
import app.nl.galralix.services.rest.service.RequestedFrom;
import app.nl.galralix.services.rest.service.RestService;
import app.nl.galralix.utils.deepLink.DeepLinkHandler;
import app.nl.galralix.utils.deepLink.DeepLinkParameters;
import app.nl.galralix.utils.deepLink.types.Trigger;
import app.nl.galralix.utils.security.interfaces.SecurityRequestCallback;
import app.nl.galralix.utils.security.models.SecurityRequestHeader;
import app.nl.galralix.utils.security.services.SDSecurityHandshakeService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import nl.galralix.sdcalendar.models.SDCalendarSelectedValue;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every method is static and the class keeps no fields of its own; getTranslation comes from
 * SDBase. The ConstantConditions suppression silences IDE nullability warnings on the chained
 * getters used throughout, such as getMember().needsActivation().
 */
@SuppressWarnings("ConstantConditions")
public class Navigate extends SDBase {

    /**
     * Overload for AppCompatActivity callers that only lets the caller choose whether the current
     * screen stays on the back stack; it never opens the redeemed tab and never asks for the
     * account-activated alert.
     */
    public static void goToVouchers(final AppCompatActivity from, boolean useBackstack) {
        goToVouchers(from, useBackstack, false, false);
    }

    public static void goToInbox(Activity from) {
        // A logged-out user is sent to login with this feature's request code, and this method
        // does not open the inbox itself afterwards.
        if (!LoginManager.getInstance().isLoggedIn()) {
            LoginActivity.launch(from, 28);
            return;
        }

        Intent intent = new Intent(from, InboxActivity.class);
        from.startActivity(intent);
    }

    public static void goToGiftBox(Activity from) {
        // No login, activation or network check happens here, so GiftboxActivity opens directly;
        // bannerInternalDeepLink also routes the gift-box banner view through this method.
        Intent intent = new Intent(from, GiftboxActivity.class);
        from.startActivity(intent);
    }

    /**
     * Voucher deep link entry. When logged out, the full link is stored under
     * deeplinkURLAfterLogin, login is launched, and nothing else happens here. When logged in, a
     * non-empty voucherUnique is stored under deeplink_voucher_unique before the regular voucher
     * list flow runs. voucherUnique must be non-null because isEmpty is called on it.
     */
    public static void goToVouchers(Activity from, String voucherUnique, String deeplinkURL) {
        if (!LoginManager.getInstance().isLoggedIn()) {
            Application.set("deeplinkURLAfterLogin", deeplinkURL);
            LoginActivity.launch(from, 4);
            return;
        }

        if (!voucherUnique.isEmpty()) {
            Application.set("deeplink_voucher_unique", voucherUnique);
        }

        goToVouchers(from);
    }

    /**
     * Default voucher view: the caller stays on the back stack, the active tab opens, and no
     * activation alert is requested.
     */
    public static void goToVouchers(final Activity from) {
        goToVouchers(from, true, false, false);
    }

    /**
     * Shows member vouchers after three ordered gates: login, then activation, then network. When
     * offline, the copy cached under "vouchers" is shown if present, and otherwise a no-network
     * alert appears. When online, a fresh list is fetched, cached and shown. With useBackstack
     * false, from is finished once the list launches, so back skips it.
     */
    public static void goToVouchers(final Activity from, boolean useBackstack, final boolean goToRedeemed, boolean showAccountActivatedAlert) {
        if (!LoginManager.getInstance().isLoggedIn()) {
            LoginActivity.launch(from, 4);
            return;
        } else if (LoginManager.getInstance().isLoggedIn() && LoginManager.getInstance().getMember().needsActivation()) {
            InactiveAccountActivity.launch(from, InactiveAccountActivity.InactiveAccountSource.MY_VOUCHERS);
            return;
        }

        // Read before the network check so that the offline branch can fall back to it without a
        // request.
        final MemberVoucherResource myVouchers = Application.getModelObject("vouchers", MemberVoucherResource.class);
        if(!((Application) from.getApplication()).isNetworkAvailable()) {
            // A cached object whose unique is empty counts as no cache and leads to the alert.
            // getUnique must return non-null because isEmpty is called on it.
            if (myVouchers == null || myVouchers.getUnique().isEmpty()) {
                showAlertDialog(from, getTranslation("4090.App_noNetwerkConnectionTitle"), getTranslation("5062.App_dialogNetworkMessage"));
            } else {
                VoucherActivity.launch(from, myVouchers, goToRedeemed, showAccountActivatedAlert);
            }
            return;
        }

        // Both onResponse and onFailure hide this overlay, so every outcome of the call dismisses
        // it.
        LoaderService.getInstance().show(from);

        // Sends the member's unique and the last stored location coordinates, or null when none
        // were ever stored.
        Call<MemberVoucherResource> call = RestService.getSDEndPoint().getMemberVouchers(LoginManager.getInstance().getMember().getUnique(), Application.getString("current_location_coordinates", null));
        call.enqueue(new Callback<MemberVoucherResource>() {
            @Override
            public void onResponse(Call<MemberVoucherResource> call, Response<MemberVoucherResource> response) {
                hideProgressDialog(from);

                // A missing body means an error response. Its error body is parsed into an
                // APIError, and the APIError's type picks the reaction. A missing APIError or type
                // reads as 0, which matches none of the special cases and falls through to the
                // generic error dialog below.
                if (response.body() == null) {

                    if (response.errorBody() != null) {
                        APIError error = response.errorBody() == null ? null : RestService.convertAPIError(response.errorBody());
                        int errorType = error == null || error.getType() == null ? 0 : error.getType();

                        // For this error type the member is logged out and sent back to login with
                        // the vouchers request code, and no error dialog is shown.
                        if (errorType == 40402) {
                            CityResource selectedCity = Application.getModelObject("selectedCity", CityResource.class);
                            LoginManager.getInstance().logout();
                            LoginActivity.launch(from, 4);
                            return;
                        } else if (errorType == ErrorType.NO_MORE_CUSTOM_CODES) {
                            APIError apiError = RestService.convertAPIError(response.errorBody());
                            if (apiError != null) {
                                new AlertDialog.Builder(from, R.style.AppTheme_Dialog)
                                        .setTitle(apiError.getMessage())
                                        .setMessage(apiError.getDetail())
                                        .setPositiveButton(getTranslation("3921.App_dialogButtonOK"), null)
                                        .show();
                                return;
                            }
                        } else if (errorType == ErrorType.COMPANY_IS_BANKRUPT) {
                            APIError apiError = RestService.convertAPIError(response.errorBody());
                            if (apiError != null) {
                                final Intent intent = new Intent(from, CompanyBankruptActivity.class);
                                intent.putExtra("message", apiError.getDetail());
                                intent.putExtra("companyName", apiError.getMessage());
                                from.startActivity(intent);
                                return;
                            }
                        }
                    }


                    // Reached for any bodiless response not handled above, including one without
                    // an error body; the dialog shows the Retrofit response's string form.
                    Utils.showErrorDialog(from, response.toString());
                    return;
                }

                // Refreshes the cache that the offline branch reads on a later call.
                Application.set("vouchers", response.body());

                VoucherActivity.launch(from, response.body(), goToRedeemed, showAccountActivatedAlert);

                // Runs after the launch, so the voucher screen is already on its way when the
                // calling screen closes.
                if (!useBackstack) {
                    from.finish();
                }
            }

            @Override
            public void onFailure(Call<MemberVoucherResource> call, Throwable t) {
                // Network failures only dismiss the overlay and show no dialog.
                hideProgressDialog(from);
            }
        });
    }

    /**
     * Shared dismissal for the LoaderService overlay; each callback in this class calls it first
     * so the loader never outlives the request.
     */
    private static void hideProgressDialog(Context context) {
        LoaderService.getInstance().hide(context);
    }

    /**
     * Opens a new instance of sourceActivity's own class, not a fixed gallery screen, passing the
     * deal's company name and images as extras, and then plays a slide-up entry transition.
     */
    public static void goToGallery(final Activity from, final Activity sourceActivity, final DealResource deal) {
        final Intent intent = new Intent(from, sourceActivity.getClass());
        intent.putExtra("companyName", deal.getCompanyName());
        intent.putExtra("images", deal.getImages());
        from.startActivity(intent);
        from.overridePendingTransition(R.anim.view_slide_up_fast, R.anim.heartbeat);
    }

    /**
     * ViewModelProvider scopes the CompanyViewModel to from, so repeated calls while that activity
     * lives share one instance. The details screen opens only once the fetch calls back with the
     * details.
     */
    public static void goToCompanyDetails(AppCompatActivity from, String companyUnique) {
        CompanyViewModel companyViewModel = new ViewModelProvider(from).get(CompanyViewModel.class);

        companyViewModel.fetchCompanyDetails(companyUnique, (company, reviewResponse) -> {
            // A null company ends the flow with nothing shown. The lambda returns null to satisfy
            // the Kotlin callback's Unit result.
            if (company != null) CompanyDetailsActivity.Companion.launch(from, company, reviewResponse);
            return null;
        });
    }


    /**
     * Same as the full overload but never requests the account-activated alert.
     */
    public static void goToReservations(final Activity from, final String voucherUnique, boolean useBackstack) {
        goToReservations(from, voucherUnique, useBackstack, false);
    }

    /**
     * Gating matches goToVouchers but uses its own request code and inactive source. No cache is
     * read, so an offline state always shows the no-network alert. A null body or a failure only
     * hides the loader.
     */
    public static void goToReservations(final Activity from, final String voucherUnique, boolean useBackstack, boolean showAccountActivatedAlert) {

        if (!LoginManager.getInstance().isLoggedIn()) {
            LoginActivity.launch(from, 7);
            return;
        } else if (LoginManager.getInstance().isLoggedIn() && LoginManager.getInstance().getMember().needsActivation()) {
            InactiveAccountActivity.launch(from, InactiveAccountActivity.InactiveAccountSource.MY_RESERVATIONS);
            return;
        }
        if(!((Application) from.getApplication()).isNetworkAvailable()) {
            showAlertDialog(from, getTranslation("4090.App_noNetwerkConnectionTitle"), getTranslation("5062.App_dialogNetworkMessage"));
            return;
        }

        LoaderService.getInstance().show(from);


        // voucherUnique is sent with the request together with the stored coordinates, and is also
        // passed on to the reservations screen.
        Call<ReservationsResource> call = RestService.getSDEndPoint().getAllReservations(voucherUnique, Application.getString("current_location_coordinates", null));
        call.enqueue(new Callback<ReservationsResource>() {
            @Override
            public void onResponse(Call<ReservationsResource> call, Response<ReservationsResource> response) {
                hideProgressDialog(from);

                if (response.body() != null) {
                    ReservationsResource reservationResource = response.body();
                    MyReservationsActivity.launch(from, reservationResource, voucherUnique, showAccountActivatedAlert);

                    if (!useBackstack) {
                        from.finish();
                    }
                }
            }

            @Override
            public void onFailure(Call<ReservationsResource> call, Throwable t) {
                hideProgressDialog(from);
            }
        });
    }

    /**
     * Fetches the reservation module for path with the make-reservation view, then opens
     * MyReservationsActivity with the extra true flag, the already loaded reservations, the
     * voucher info and the module. It only hides the loader and never shows it. With useBackstack
     * false, from finishes after the launch.
     */
    private static void getAvailability(String path, Activity from, final String voucherUnique, boolean showAccountActivatedAlert, final ReservationsResource reservationsResource, final VoucherInfoResource reservationInfoResource, boolean useBackstack) {
        Call<ReservationModuleResource> call = RestService.getSDEndPoint().getAvailabilityReservationModule(path, "make-reservation", null);
        call.enqueue(new Callback<ReservationModuleResource>() {
            @Override
            public void onResponse(Call<ReservationModuleResource> call, Response<ReservationModuleResource> response) {
                hideProgressDialog(from);

                if (response.body() != null) {
                    ReservationModuleResource reservationModule = response.body();
                    MyReservationsActivity.launch(from, reservationsResource, voucherUnique, showAccountActivatedAlert, true, reservationInfoResource, reservationModule);
                    if (!useBackstack) {
                        from.finish();
                    }
                }
            }

            @Override
            public void onFailure(Call<ReservationModuleResource> call, Throwable t) {
                hideProgressDialog(from);
            }
        });
    }

    /**
     * Keeps only the last slash-separated segment, so "campaigns/abc" becomes "abc". String.split
     * drops trailing empty strings, so "campaigns/abc/" also yields "abc".
     */
    public static void goToVoucherByCampaign(final AppCompatActivity from, String campaignPath) {
        String[] campaignPathParts = campaignPath.split("/");
        campaignPath = campaignPathParts[campaignPathParts.length - 1];
        MemberVouchersByActivity.launch(from, campaignPath, MemberVouchersByActivity.Type.byCampaign);
    }

    /**
     * Same last-segment extraction as goToVoucherByCampaign, opening the voucher list filtered by
     * reservation instead of by campaign.
     */
    public static void goToVouchersByReservation(final AppCompatActivity from, String voucherPath) {
        String[] voucherPathParts = voucherPath.split("/");
        voucherPath = voucherPathParts[voucherPathParts.length - 1];
        MemberVouchersByActivity.launch(from, voucherPath, MemberVouchersByActivity.Type.byReservation);
    }

    /**
     * Thin alias: pathForMessage is sent as the share text exactly as given, not resolved as a
     * path.
     */
    public static void shareIsCaring(final AppCompatActivity from, String title, String pathForMessage) {
        shareContent(from, title, pathForMessage);
    }

    /**
     * A plain-text ACTION_SEND wrapped in a chooser titled with title, so the user picks the
     * target app each time. title also fills the subject extra.
     */
    public static void shareContent(final AppCompatActivity from, String title, String shareSting) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, title);
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareSting);
        from.startActivity(Intent.createChooser(shareIntent, title));
    }

    /**
     * ACTION_DIAL only prefills the dialer and does not place the call, so no call permission is
     * needed. An empty number shows the generic error. Any exception from startActivity is
     * swallowed, so a device without a dialer gets no feedback.
     */
    public static void call(final Activity from, String number) {
        if (number.isEmpty()) {
            Utils.showErrorDialog(from, getTranslation("3415.App_appGlobalErrorDescription"));
            return;
        }

        try {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse(String.format("tel:%s", number)));
            from.startActivity(intent);
        } catch (Exception ignored) {
        }
    }

    /**
     * A null link falls back to the WhatsApp link from app settings, and if that is null too a
     * toast is shown. The phone is everything after the last "=", so "...?phone=123" gives "123".
     * A link without "=" is used whole, because lastIndexOf returns -1 and substring(0) keeps the
     * full string.
     */
    public static void whatsApp(final Activity from, String link) {
        if (link == null) link = Application.getSetting().getWhatsApp();
        if (link == null) {
            Toast.makeText(from, getTranslation("4286.App_noWhatsappInstalled"), Toast.LENGTH_SHORT).show();
            return;
        }
        String phone = link.substring(link.lastIndexOf("=") + 1);
        // The lambda handed to WhatsAppService shows the same not-installed toast and returns null
        // as the Kotlin Unit result.
        new WhatsAppService(from).openWhatsApp(phone, () -> {
            Toast.makeText(from, getTranslation("4286.App_noWhatsappInstalled"), Toast.LENGTH_SHORT).show();
            return null;
        });
    }

    /**
     * Two-entry picker: index 0 dials phone and index 1 opens WhatsApp with whatsAppLink. Any
     * index other than 1 dials.
     */
    public static void showSupportOptions(final Activity from, String phone, String whatsAppLink) {
        ArrayList<String> supportOptions = new ArrayList<String>(){{
            add(getTranslation("3691.API_vouchersMenuCallCustomerService"));
            add(getTranslation("5404.App_whatsappContactPopupText"));
        }};

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(from, android.R.layout.simple_list_item_1, supportOptions);
        AlertDialog dialog = new AlertDialog.Builder(from, R.style.AppTheme_Dialog).setAdapter(adapter, (dialog1, which) -> {
            if(which != 1) {
                call(from, phone);
            } else {
                whatsApp(from, whatsAppLink);
            }
        }).create();

        // The dialog window is made non-focusable before show, the activity's system UI visibility
        // is copied onto the dialog's decor view, and then focus is restored. This is the usual
        // way to keep flags such as immersive mode from being reset when a dialog appears.
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        // When from is finishing, the dialog is built but never shown.
        if (from != null && !from.isFinishing()) {
            dialog.show();
            dialog.getWindow().getDecorView().setSystemUiVisibility(from.getWindow().getDecorView().getSystemUiVisibility());
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
    }

    /**
     * Opens customer service without a preselected tab.
     */
    public static void goToCustomerService(Activity from) {
        goToCustomerService(from, null);
    }

    /**
     * Fetches all customer service data through the repository before opening the screen. The
     * screen opens only when topics, banner and payment methods are all non-null, with tab passed
     * through. Otherwise a non-null returnPolicy is shown as the error text, and when that is null
     * as well nothing is shown.
     */
    public static void goToCustomerService(Activity from, CustomerServiceActivity.Tab tab) {

        LoaderService.getInstance().show(from);
        CustomerServiceRepository.INSTANCE.getCustomerServiceData((topics, maintabBanner, paymentMethods, returnPolicy) -> {
            LoaderService.getInstance().hide(from);
            if (topics != null && maintabBanner != null && paymentMethods != null) {
                CustomerServiceActivity.Companion.launch(from, topics, maintabBanner, paymentMethods, tab);
            } else if (returnPolicy != null) {
                Utils.showErrorDialog(from, returnPolicy);
            }

            return null;
        });
    }

    /**
     * Builds hotel availability from deep link parameters: adults from amount, children from
     * additionalAmount, and dates from the calendar range params. Both date strings are also
     * passed to getHotelDeal with the hotel-details view, and the initial calendar params go to
     * the hotel screen unchanged.
     */
    public static void goToHotelDeal(final Activity from, DeepLinkParameters deepLinkParameters) {
        LoaderService.getInstance().show(from);

        Integer numberOfAdults = deepLinkParameters.getAmount();
        Integer numberOfChildren = deepLinkParameters.getAdditionalAmount();
        HashMap<String, String > calendarParams = deepLinkParameters.getCalendarRangeParams();
        HashMap<String, String > initCalendarParams = deepLinkParameters.getInitialCalendarParams();

        String startDateCalendar = calendarParams.containsKey("selected_value[from]") ? calendarParams.get("selected_value[from]") : null;
        String endDateCalendar = calendarParams.containsKey("selected_value[till]") ? calendarParams.get("selected_value[till]") : null;
        // The range exists only when a from date exists, and till may be null inside it. For
        // example, {selected_value[from]: A} gives DateRange(A, null), while a map without a from
        // key gives null whatever till holds.
        SDCalendarSelectedValue.DateRange calendarRange = startDateCalendar != null ? new SDCalendarSelectedValue.DateRange(startDateCalendar, endDateCalendar) : null;

        HotelAvailabilityParams hotelParams = new HotelAvailabilityParams(numberOfAdults, numberOfChildren, calendarRange);

        Call<DealResource> call = RestService.getSDEndPoint().getHotelDeal(deepLinkParameters.getUrl(), "hotel-details", startDateCalendar, endDateCalendar);
        call.enqueue(new Callback<DealResource>() {
            @Override
            public void onResponse(Call<DealResource> call, Response<DealResource> response) {
                hideProgressDialog(from);
                DealResource deal = response.body();
                CityResource selectedCity = Application.getModelObject("selectedCity", CityResource.class);

                if (deal == null) {
                    Utils.showErrorDialog(from, response.toString());
                } else if (selectedCity != null && selectedCity.getUnique() != null && !deal.getCityResource().getSlug().equals(selectedCity.getSlug())) {
                    CityResource city = getCityForDeal(deal);
                    if (city != null) {
                        loadCityForPush(from, deal, city, deepLinkParameters.getTrigger(), () -> openHotelDetails(from, deal, initCalendarParams, hotelParams));
                    } else {
                        openHotelDetails(from, deal, initCalendarParams, hotelParams);
                    }
                } else {
                    openHotelDetails(from, deal, initCalendarParams, hotelParams);
                }
            }

            @Override
            public void onFailure(Call<DealResource> call, Throwable t) {
                hideProgressDialog(from);
                Utils.showErrorDialog(from, t);
            }
        });
    }

    /**
     * Routes by the deal's target. HOTEL_DETAILS goes through openHotelDetails without calendar or
     * availability params, DETAILS opens the plain deal screen, and any other target opens
     * nothing.
     */
    private static void openDealDetails(Activity from, DealResource deal) {
        switch (deal.getDealTarget()) {
            case HOTEL_DETAILS:
                openHotelDetails(from, deal, null, null);
                break;
            case DETAILS:
                DealActivity.launch(from, deal);
                break;
            default:
                break;
        }
    }

    /**
     * A hotel without a reservation module falls back to the plain deal screen, and the calendar
     * and availability params are dropped in that case.
     */
    private static void openHotelDetails(Activity from, DealResource deal, HashMap<String, String> calendarParams, HotelAvailabilityParams availabilityParams) {
        if (deal.hasReservationModule()) {
            HotelDealActivity.launch(from, deal, calendarParams, availabilityParams);
        } else {
            DealActivity.launch(from, deal);
        }
    }

    /**
     * The inspiration screen opens only when all three results arrive non-null; otherwise the
     * loader hides and nothing opens. viewSource and the trailing false are passed through to the
     * launcher.
     */
    public static void goToInspirations(Activity from, String slug, String viewSource) {
        LoaderService.getInstance().show(from);

        InspirationsRepository.INSTANCE.getInspiration(slug, from, (inspiration, publicInspirationSearchBar, inspirationSearchBar) -> {
            LoaderService.getInstance().hide(from);
            if (inspiration != null && publicInspirationSearchBar != null && inspirationSearchBar != null) {
                InspirationActivity.Companion.launch(from, inspiration, publicInspirationSearchBar, inspirationSearchBar, viewSource, false);
            }
            return null;
        });
    }

    /**
     * Opens a deal by url without a trigger or completion handler.
     */
    public static void goToDeal(Activity from, String url) {
        goToDeal(from, url, null, null);
    }

    /**
     * The deep link's trigger later decides in loadCityForPush whether the selected city is
     * replaced.
     */
    public static void goToDeal(Activity from, DeepLinkParameters deepLinkParameters) {
        goToDeal(from, deepLinkParameters.getUrl(), deepLinkParameters.getTrigger(), null);
    }

    /**
     * An empty url completes the handler immediately and sends no request. Otherwise the handler
     * completes after the details open, after the error dialog, or after a failure. The exception
     * is the city-switch branch, which returns early and does not call it.
     */
    public static void goToDeal(Activity from, String url, Trigger trigger, CompletionHandler completionHandler) {
        if (url.isEmpty()) {
            if (completionHandler != null) {
                completionHandler.completed();
            }
            return;
        }

        LoaderService.getInstance().show(from);

        // Looks the deal up by url with null coordinates.
        Call<DealResource> call = RestService.getSDEndPoint().getDeal(null, url);
        call.enqueue(new Callback<DealResource>() {
            @Override
            public void onResponse(Call<DealResource> call, Response<DealResource> response) {
                hideProgressDialog(from);
                DealResource deal = response.body();
                CityResource selectedCity = Application.getModelObject("selectedCity", CityResource.class);

                if (deal == null) {
                    Utils.showErrorDialog(from, response.toString());
                } else if (selectedCity != null && selectedCity.getUnique() != null && !deal.getCityResource().getSlug().equals(selectedCity.getSlug())) {
                    CityResource city = getCityForDeal(deal);
                    if (city != null) {
                        // Without a callback, loadCityForPush opens the deal itself once planning
                        // loads, so this branch returns without reaching the completion handler.
                        loadCityForPush(from, deal, city, trigger, null);
                        return;
                    } else {
                        openDealDetails(from, deal);
                    }
                } else {
                    openDealDetails(from, deal);
                }

                if (completionHandler != null) {
                    completionHandler.completed();
                }
            }

            @Override
            public void onFailure(Call<DealResource> call, Throwable t) {
                hideProgressDialog(from);
                Utils.showErrorDialog(from, t);
                if (completionHandler != null) {
                    completionHandler.completed();
                }
            }
        });
    }

    /**
     * Same flow as goToDeal but looks the deal up by unique, with no coordinates, view or
     * restaurant, and no trigger or completion handler. An empty unique does nothing.
     */
    public static void goToDealForUnique(AppCompatActivity from, String unique) {
        if (unique.isEmpty()) {
            return;
        }

        LoaderService.getInstance().show(from);

        Call<DealResource> call = RestService.getSDEndPoint().getDealForUnique(null, unique, null, null);
        call.enqueue(new Callback<DealResource>() {
            @Override
            public void onResponse(Call<DealResource> call, Response<DealResource> response) {
                LoaderService.getInstance().hide(from);
                DealResource deal = response.body();

                if (deal == null) {
                    Utils.showErrorDialog(from, response.toString());

                } else {

                    CityResource selectedCity = Application.getModelObject("selectedCity", CityResource.class);
                    // Compares city uniques rather than the slugs the url variant uses;
                    // getCityForDeal still matches the cached city by slug.
                    if (selectedCity != null && selectedCity.getUnique() != null && !deal.getCityResource().getUnique().equals(selectedCity.getUnique())) {

                        CityResource city = getCityForDeal(deal);
                        if (city != null) {
                            loadCityForPush(from, deal, city, null, null);
                        } else {
                            openDealDetails(from, deal);
                        }
                    } else {
                        openDealDetails(from, deal);
                    }
                }
            }

            @Override
            public void onFailure(Call<DealResource> call, Throwable t) {
                LoaderService.getInstance().hide(from);
                Utils.showErrorDialog(from, t);
            }
        });
    }

    /**
     * Loads home planning for the deal's city and writes its results into PlanningService before
     * anything opens. The selected city is replaced only when the trigger is PUSH_NOTIFICATION;
     * other triggers load the planning but keep the selection. Without a callback the deal opens
     * through openDealDetails, and with one the callback decides what opens. A MainActivity caller
     * is told the planning changed, but only when a trigger was given.
     */
    private static void loadCityForPush(Activity from, DealResource deal, CityResource city, Trigger trigger, SDCallback callback) {
        LoaderService.getInstance().show(from);

        new PlanningRepository().getPlanning(city.getUnique(), RequestedFrom.View.HOME, true, (response, banner, tagCloud, similar, personalizationModel, exception) -> {
            if (trigger != null && trigger.equals(Trigger.PUSH_NOTIFICATION)) {
                Application.set("selectedCity", city);
            }

            LoaderService.getInstance().hide(from);
            // The PlanningService singleton receives the new city's banner, planning, tag cloud
            // and personalization data through these four setters, replacing what it held.
            PlanningService.Companion.getInstance().setBannerResponse(banner);
            PlanningService.Companion.getInstance().setPlanningResponse(response);
            PlanningService.Companion.getInstance().setTagCloudResponse(tagCloud);
            PlanningService.Companion.getInstance().setPersonalizationViewModel(personalizationModel);

            if (callback == null) {
                openDealDetails(from, deal);
            } else {
                callback.finished();
            }

            if (from instanceof MainActivity && trigger != null) {
                ((MainActivity) from).onPlanningChange();
            }

            return null;
        });
    }

    /**
     * Finds the cached city whose slug equals the deal's city slug. Returns null when the deal has
     * no city, when the "cities" cache is missing, or when no slug matches; callers then open the
     * deal without switching city.
     */
    private static CityResource getCityForDeal(DealResource deal ) {
        ArrayList<CityResource> cities = Application.getModelObjectArrayList("cities", CityResource.class);

        if (deal.getCityResource() == null) {
            return null;
        } else if (cities == null) {
            return null;
        }

        for (CityResource city : cities) {
            if (city.getSlug().equals(deal.getCityResource().getSlug())) {
                return city;
            }
        }

        return null;
    }

    /**
     * Opens the reset-password fragment screen and then registers, through a static setter on
     * FragmentActivity, a completion handler that shows a password-changed dialog on from. The
     * handler does nothing when from is finishing, because a dialog on a finishing activity cannot
     * be shown.
     */
    public static void goToChangePassword(Activity from, Integer callingRequestCode) {
        FragmentActivity.launch(from, "memberResetPassword", null, true, callingRequestCode);

        FragmentActivity.setCompletionHandler(() -> {
            if (from.isFinishing()) {
                return;
            }

            AlertDialog dialog = new AlertDialog.Builder(from, R.style.AppTheme_Dialog)
                    .setPositiveButton(getTranslation("3921.App_dialogButtonOK"), null)
                    .setMessage(getTranslation("3945.App_passwordChangedSuccessfullyDialogMessage"))
                    .setTitle(getTranslation("3944.App_passwordConfirmed"))
                    .create();
            dialog.show();
        });
    }

    /**
     * Force variant: opens the force-change screen and registers no success dialog.
     */
    public static void goToForceChangePassword(AppCompatActivity from, Integer callingRequestCode) {
        FragmentActivity.launch(from, "memberForceChangePassword", null, true, callingRequestCode);
    }

    public static void web(final Activity from, String url) {
        if (url.isEmpty()) {
            Utils.showErrorDialog(from, getTranslation("3415.App_appGlobalErrorDescription"));
            return;
        }

        if (!(url.startsWith("http://") || url.startsWith("https://"))) {
            url = "https://" + url;
        }

        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
        PackageManager pm = from.getPackageManager();
        Uri uri = Uri.parse(url);
        browserIntent.setDataAndType(uri, "text/html");

        for (ResolveInfo resolveInfo : pm.queryIntentActivities(browserIntent, 0)) {
            if (resolveInfo.activityInfo.name.contains("BrowserActivity")) {
                // Starts from the package's launch intent and overwrites its action, category,
                // component and data, so the result opens the uri in that specific activity.
                browserIntent = pm.getLaunchIntentForPackage(resolveInfo.activityInfo.packageName);
                ComponentName componentName = new ComponentName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name);
                browserIntent.setAction(Intent.ACTION_VIEW);
                browserIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                browserIntent.setComponent(componentName);
                browserIntent.setData(uri);
            }
        }

        // When the explicit target cannot start, the package is cleared and the intent resolved
        // again; a toast shows if nothing can handle it.
        try {
            from.startActivity(browserIntent);
        } catch (ActivityNotFoundException ex) {
            // Package name was set, but did not resolve to anything
            browserIntent.setPackage(null);
            if (browserIntent.resolveActivity(pm) != null) {
                from.startActivity(browserIntent);
            } else {
                Toast.makeText(from, getTranslation("24244.App_App_ActivityResolveErrorToastMessage"), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Trace through both overloads: reservationId becomes memberVoucherDetailsLink,
     * voucherInfoLink is null, isTentative is true, fromPushNotification becomes useBackstack,
     * useBackStackForVoucherList is true, and finishedPayment is false.
     */
    public static void goToPaymentForm(AppCompatActivity from, String reservationId, boolean fromPushNotification) {
        goToVoucher(from, reservationId, null, true, fromPushNotification, true);
    }

    /**
     * Parameter names differ from the full overload. They map by position to
     * memberVoucherDetailsLink, voucherInfoLink, isTentative, useBackstack and
     * useBackStackForVoucherList, with finishedPayment fixed to false.
     */
    public static void goToVoucher(AppCompatActivity from, String voucherId, String reservationId, boolean fromPushNotification, boolean bottomNavHandled, boolean shouldClearViewStack) {
        goToVoucher(from, voucherId, reservationId, fromPushNotification, bottomNavHandled, shouldClearViewStack, false);
    }

    /**
     * Like goToVouchers, except that the details link doubles as a store key. The offline fallback
     * reads the vouchers cached under memberVoucherDetailsLink, and a fresh result is stored under
     * both that key and "vouchers". A failure shows the error dialog, and useBackstack false
     * finishes from after the launch.
     */
    public static void goToVoucher(final AppCompatActivity from, final String memberVoucherDetailsLink, final String voucherInfoLink, final boolean isTentative, final boolean useBackstack, final boolean useBackStackForVoucherList, boolean finishedPayment) {

        if (!LoginManager.getInstance().isLoggedIn()) {
            LoginActivity.launch(from, 4);
            return;
        } else if (LoginManager.getInstance().isLoggedIn() && LoginManager.getInstance().getMember().needsActivation()) {
            InactiveAccountActivity.launch(from, InactiveAccountActivity.InactiveAccountSource.MY_VOUCHERS);
            return;
        }

        final MemberVoucherResource myVouchers = Application.getModelObject(memberVoucherDetailsLink, MemberVoucherResource.class);

        if(!((Application) from.getApplication()).isNetworkAvailable()) {
            if (myVouchers == null || myVouchers.getUnique().isEmpty()) {
                showAlertDialog(from, getTranslation("4090.App_noNetwerkConnectionTitle"), getTranslation("5062.App_dialogNetworkMessage"));
            } else {
                VoucherActivity.launch(from, myVouchers, memberVoucherDetailsLink, voucherInfoLink, isTentative, useBackStackForVoucherList, finishedPayment, false);
            }
            return;
        }

        LoaderService.getInstance().show(from);

        Call<MemberVoucherResource> call = RestService.getSDEndPoint().getMemberVouchers(LoginManager.getInstance().getMember().getUnique(), Application.getString("current_location_coordinates", null));
        call.enqueue(new Callback<MemberVoucherResource>() {
            @Override
            public void onResponse(Call<MemberVoucherResource> call, Response<MemberVoucherResource> response) {
                hideProgressDialog(from);

                // Unlike goToVouchers, a bodiless response shows no dialog and only hides the
                // loader.
                if (response.body() == null) {
                    return;
                }

                MemberVoucherResource vouchers = response.body();

                Application.set(memberVoucherDetailsLink, vouchers);
                Application.set("vouchers", vouchers);

                VoucherActivity.launch(from, vouchers, memberVoucherDetailsLink, voucherInfoLink, isTentative, useBackStackForVoucherList, finishedPayment, false);

                if (!useBackstack) {
                    from.finish();
                }
            }

            @Override
            public void onFailure(Call<MemberVoucherResource> call, Throwable t) {
                hideProgressDialog(from);
                Utils.showErrorDialog(from, t);
            }
        });
    }


    /**
     * Uses the selected city's unique, or an empty string that makes the next overload return
     * without doing anything.
     */
    public static void goToStampCampaign(final Activity from) {
        CityResource selectedCity = Application.getModelObject("selectedCity", CityResource.class);
        goToStampCampaign(from, selectedCity != null ? selectedCity.getUnique() : "");
    }

    /**
     * An empty city returns silently, and a logged-out user goes to login. The fetched campaign,
     * null included, goes straight to goToStampCard, which opens an empty campaign screen for
     * null. The loader is hidden here and shown again by goToStampCard while it fetches the card.
     */
    public static void goToStampCampaign(final Activity from, final String cityUnique) {
        if (cityUnique.isEmpty()) {
            return;
        }

        if (!LoginManager.getInstance().isLoggedIn()) {
            LoginActivity.launch(from, 5);
            return;
        }

        LoaderService.getInstance().show(from);

        RestService.getSDEndPoint().getStampCampaign(cityUnique).enqueue(new Callback<StampCampaignResource>() {
            @Override
            public void onResponse(Call<StampCampaignResource> call, Response<StampCampaignResource> response) {
                hideProgressDialog(from);
                goToStampCard(from, response.body());
            }

            @Override
            public void onFailure(Call<StampCampaignResource> call, Throwable t) {
                hideProgressDialog(from);
            }
        });
    }


    /**
     * Promo content requires login but not activation. A null body shows an error with a fixed
     * text, and a failure shows the throwable.
     */
    public static void goToPromoCampaign(final Activity from) {
        if (!LoginManager.getInstance().isLoggedIn()) {
            LoginActivity.launch(from, 16);
            return;
        }

        LoaderService.getInstance().show(from);

        RestService.getSDEndPoint().getPromoCampaignContent().enqueue(new Callback<PromoCampaignResource>() {
            @Override
            public void onResponse(Call<PromoCampaignResource> call, Response<PromoCampaignResource> response) {
                hideProgressDialog(from);

                if (response.body() != null) {
                    PromoCampaignResource promoCampaignContent = response.body();
                    PromoCampaignActivity.launch(from, promoCampaignContent);
                } else {
                    Utils.showErrorDialog(from, "failed response");
                }
            }

            @Override
            public void onFailure(Call<PromoCampaignResource> call, Throwable t) {
                hideProgressDialog(from);
                Utils.showErrorDialog(from, t);
            }
        });
    }

    /**
     * A null campaign, or one without a unique, opens the screen without campaign or card and with
     * the flag false. Otherwise the member's stamp card is fetched: no card gives the same empty
     * screen, and a card opens both with the flag true. The member is read without a login check,
     * which relies on goToStampCampaign having checked already.
     */
    public static void goToStampCard(final Activity from, final StampCampaignResource campaign) {
        if (campaign == null || campaign.getUnique() == null) {
            StampCampaignActivity.launch(from, null, null, false);
            return;
        }

        LoaderService.getInstance().show(from);

        RestService.getSDEndPoint().getStampCard(campaign.getUnique(), LoginManager.getInstance().getMember().getUnique()).enqueue(new Callback<StampCardResource>() {
            @Override
            public void onResponse(Call<StampCardResource> call, Response<StampCardResource> response) {
                hideProgressDialog(from);
                StampCardResource stampCard = response.body();
                if (stampCard == null) {
                    StampCampaignActivity.launch(from, null, null, false);
                } else {
                    StampCampaignActivity.launch(from, campaign, stampCard, true);
                }
            }

            @Override
            public void onFailure(Call<StampCardResource> call, Throwable t) {
                hideProgressDialog(from);
            }
        });
    }

    /**
     * Passes the selected city exactly as read from the cache, which may be null.
     */
    public static void goToOpeningSoon(final Activity from) {
        CityResource selectedCity = Application.getModelObject("selectedCity", CityResource.class);
        OpeningSoonActivity.launch(from, selectedCity);
    }

    /**
     * Delegates to the overload that checks login and activation and opens the gift card screen
     * without a code.
     */
    public static void goToGiftcard(final Activity from) {
        goToGiftcard(from, false);
    }

    /**
     * When logged out, the code is stored under "code" before login is launched. Logged in, the
     * screen opens with the code, and no activation check is made on this path.
     */
    public static void goToGiftcard(final Activity from, final String code) {
        if (!LoginManager.getInstance().isLoggedIn()) {
            Application.set("code", code);
            LoginActivity.launch(from, 6);
            return;
        }

        GiftCardActivity.Companion.launch(from, code);
    }

    /**
     * Opens the gift card screen without a prefilled code after the login and activation checks.
     */
    public static void goToGiftcard(final Activity from, boolean useBackstack) {
        if (!LoginManager.getInstance().isLoggedIn()) {
            LoginActivity.launch(from, 6);
            return;
        } else if (LoginManager.getInstance().isLoggedIn() && LoginManager.getInstance().getMember().needsActivation()) {
            InactiveAccountActivity.launch(from, InactiveAccountActivity.InactiveAccountSource.GIFTCARD);
            return;
        }

        GiftCardActivity.Companion.launch(from, null);
    }

    /**
     * Same gating as the boolean overload but with a code. The capital C in the name separates it
     * from goToGiftcard, and here the logged-out path stores nothing.
     */
    public static void goToGiftCard(final AppCompatActivity from, final String code) {
        if (!LoginManager.getInstance().isLoggedIn()) {
            LoginActivity.launch(from, 6);
        } else if (LoginManager.getInstance().isLoggedIn() && LoginManager.getInstance().getMember().needsActivation()) {
            InactiveAccountActivity.launch(from, InactiveAccountActivity.InactiveAccountSource.GIFTCARD);
        } else {
            GiftCardActivity.Companion.launch(from, code);
        }
    }

    public static void goToRecruitment(Activity from) {
        goToRecruitment(from, false);
    }

    /**
     * Fetches recruitment data synchronously on a new thread with call.execute() and launches
     * RecruitmentActivity from that thread when a body arrives. The Handler is created on the
     * calling thread's looper, so the loader is hidden back on that thread after success, after a
     * null body, and after an IOException.
     */
    public static void goToRecruitment(final Activity from, boolean useBackstack) {
        MemberResource member;

        if (!LoginManager.getInstance().isLoggedIn()) {
            LoginActivity.launch(from, 13);
            return;
        } else if (LoginManager.getInstance().isLoggedIn() && LoginManager.getInstance().getMember().needsActivation()) {
            InactiveAccountActivity.launch(from, InactiveAccountActivity.InactiveAccountSource.RECRUITMENT);
            return;
        }

        // A missing member or member unique returns before the loader is shown, so no overlay is
        // left behind.
        if ((member = LoginManager.getInstance().getMember()) == null) {
            return;
        }

        String memberId = member.getUnique();

        if (memberId == null) {
            return;
        }

        LoaderService.getInstance().show(from);

        final Handler handler = new Handler();
        new Thread(() -> {
            Call<RecruitmentResource> call = RestService.getSDEndPoint().getRecruitment(memberId);
            Response<RecruitmentResource> response;
            try {
                response = call.execute();
                if (response.body() != null) {
                    RecruitmentResource recruitmentResource = response.body();
                    RecruitmentActivity.launch(from, recruitmentResource, useBackstack);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            handler.post(() -> hideProgressDialog(from));
        }).start();
    }

    public static void goToSharingIsCaring(Activity from) {
        goToSharingIsCaring(from, false, true);
    }

    /**
     * Uses the same threaded fetch as recruitment. from is finished after the launch only when
     * finishActivity is false; the default overload passes true and so keeps from.
     */
    public static void goToSharingIsCaring(final Activity from, boolean useBackstack, final boolean finishActivity) {
        MemberResource member;

        if (!LoginManager.getInstance().isLoggedIn()) {
            LoginActivity.launch(from, 12);
            return;
        } else if (LoginManager.getInstance().isLoggedIn() && LoginManager.getInstance().getMember() != null && LoginManager.getInstance().getMember().needsActivation()) {
            InactiveAccountActivity.launch(from, InactiveAccountActivity.InactiveAccountSource.SHARING_IS_CARING);
            return;
        }

        if ((member = LoginManager.getInstance().getMember()) == null) {
            return;
        }

        String memberId = member.getUnique();

        if (memberId == null) {
            return;
        }

        LoaderService.getInstance().show(from);

        final Handler handler = new Handler();
        new Thread(() -> {
            Call<SharingIsCaringResource> call = RestService.getSDEndPoint().getSharingIsCaring(memberId);
            Response<SharingIsCaringResource> response;
            try {
                response = call.execute();
                if (response.body() != null) {
                    SharingIsCaringResource recruitmentResource = response.body();
                    SharingIsCaringActivity.launch(from, recruitmentResource, useBackstack);
                    if (!finishActivity) {
                        from.finish();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            handler.post(() -> hideProgressDialog(from));
        }).start();
    }

    /**
     * Generic menu launcher. Login and activation are enforced only when needLogin is true, and
     * both redirects use the recruitment request code and inactive source whatever targetClass is.
     * The target opens with a slide-up transition.
     */
    public static void goToMenuScreen(Activity from, Class<? extends Activity> targetClass, boolean needLogin) {
        MemberResource member = LoginManager.getInstance().getMember();
        if (needLogin && !LoginManager.getInstance().isLoggedIn()) {
            LoginActivity.launch(from, 13);
        } else if (needLogin && LoginManager.getInstance().isLoggedIn() && member != null && member.needsActivation()) {
            InactiveAccountActivity.launch(from, InactiveAccountActivity.InactiveAccountSource.RECRUITMENT);
        } else {
            Intent intent = new Intent(from, targetClass);
            from.startActivity(intent);
            from.overridePendingTransition(R.anim.view_slide_up_fast, R.anim.view_slide_down);
        }
    }

    /**
     * Non-cancelable, so only the button closes it. Unlike showNiceToUpdateDialog, the button only
     * opens the store and leaves from open.
     */
    public static void showForceUpdateDialog(final AppCompatActivity from) {
        AlertDialog.Builder builder = new AlertDialog.Builder(from, R.style.AppTheme_Dialog)
                .setTitle(getTranslation("4071.App_updateTitleMessage"))
                .setMessage(getTranslation("4072.App_updateDialogTextMessage"))
                .setPositiveButton(getTranslation("4073.App_updateButtonText"), (dialog, which) -> Navigate.openPlayStore(from))
                .setCancelable(false);
        if (from != null && !from.isFinishing()) {
            builder.show();
        }
    }

    /**
     * The button opens the store, dismisses the dialog and finishes from, so returning from the
     * store does not land on this screen.
     */
    public static void showNiceToUpdateDialog(final AppCompatActivity from) {
        AlertDialog.Builder builder = new AlertDialog.Builder(from, R.style.AppTheme_Dialog)
                .setTitle(getTranslation("4071.App_updateTitleMessage"))
                .setMessage(getTranslation("4072.App_updateDialogTextMessage"))
                .setPositiveButton(getTranslation("4073.App_updateButtonText"), (dialog, which) -> {
                    Navigate.openPlayStore(from);
                    dialog.dismiss();
                    from.finish();
                })
                .setCancelable(false);
        if (from != null && !from.isFinishing()) {
            builder.show();
        }
    }

    /**
     * Non-cancelable, so back and outside taps leave it open until OK is pressed. Nothing is shown
     * when from is null or finishing.
     */
    public static void showAlertDialog(Activity from, String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(from, R.style.AppTheme_Dialog)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(getTranslation("3921.App_dialogButtonOK"), (dialog, which) -> {
                    dialog.dismiss();
                })
                .setCancelable(false);
        if (from != null && !from.isFinishing()) {
            builder.show();
        }
    }

    /**
     * MainActivity navigation goes through MainActivityLauncher with a bundle naming the tab to
     * show, here "restaurants".
     */
    public static void goToRestaurants(Activity from) {
        MainActivityBundle bundle = new MainActivityBundle("restaurants");
        MainActivityLauncher.INSTANCE.launch(bundle);
    }

    /**
     * The bundle carries the cached city list, which may be null, the nearby tab and the
     * inspiration category slug.
     */
    public static void goToNearby(Activity activity, String inspirationSlug) {
        ArrayList<CityResource> cities = Application.getModelObjectArrayList("cities", CityResource.class);
        MainActivityBundle bundle = new MainActivityBundle(cities, "nearby");
        bundle.setInspirationCategorySlug(inspirationSlug);
        MainActivityLauncher.INSTANCE.launch(bundle);
    }

    /**
     * Nearby tab with a tag-cloud view type, an identifier and a label; this overload takes no
     * activity.
     */
    public static void goToNearby(String viewType, String nearbyIdentifier, String nearbyTitle) {
        ArrayList<CityResource> cities = Application.getModelObjectArrayList("cities", CityResource.class);
        MainActivityBundle bundle = new MainActivityBundle(cities, "nearby");
        bundle.setTagCloudViewType(viewType);
        bundle.setNearbyIdentifier(nearbyIdentifier);
        bundle.setNearbyLabel(nearbyTitle);
        MainActivityLauncher.INSTANCE.launch(bundle);
    }

    /**
     * Opens the hotels tab in MainActivity with the cached city list.
     */
    public static void goToHotelNearbyMap(Activity activity) {
        ArrayList<CityResource> cities = Application.getModelObjectArrayList("cities", CityResource.class);
        MainActivityBundle bundle = new MainActivityBundle(cities, "hotels");
        MainActivityLauncher.INSTANCE.launch(bundle);
    }

    /**
     * When logged out, the review url is stored under deeplinkURLAfterLogin and login is launched.
     * Otherwise the review questions are fetched. A body opens the feedback form, and an API error
     * shows its message and detail, with missing ones as empty strings. An unparsable error shows
     * the raw response, and a failure shows the throwable.
     */
    public static void goToFeedback(final Activity from, String reviewURL) {
        if (!LoginManager.getInstance().isLoggedIn()) {
            Application.set("deeplinkURLAfterLogin", reviewURL);
            LoginActivity.launch(from, 15);
            return;
        }

        LoaderService.getInstance().show(from);
        Call<CompanyReviewDetailResource> call = RestService.getSDEndPoint().getCompanyReviewQuestionsByUrl(reviewURL);
        call.enqueue(new Callback<CompanyReviewDetailResource>() {
            @Override
            public void onResponse(Call<CompanyReviewDetailResource> call, Response<CompanyReviewDetailResource> response) {
                Navigate.hideProgressDialog(from);

                if (response.body() != null) {
                    CompanyReviewDetailResource companyReviewDetailResource = response.body();
                    Navigate.goToProfileAddFeedback(from, companyReviewDetailResource);
                    return;
                }

                APIError apiError = RestService.convertAPIError(response.errorBody());
                if (apiError != null) {
                    String errorTitle = apiError.getMessage() != null ? apiError.getMessage() : "";
                    String errorMessage = apiError.getDetail() != null ? apiError.getDetail() : "";

                    AlertDialog dialog = new AlertDialog.Builder(from, R.style.AppTheme_Dialog)
                            .setPositiveButton(getTranslation("3921.App_dialogButtonOK"), null)
                            .setMessage(errorMessage)
                            .setTitle(errorTitle)
                            .create();
                    if (from != null && !from.isFinishing()) {
                        dialog.show();
                    }
                } else {
                    Utils.showErrorDialog(from, response.toString());
                }
            }

            @Override
            public void onFailure(Call<CompanyReviewDetailResource> call, Throwable t) {
                Navigate.hideProgressDialog(from);
                Utils.showErrorDialog(from, t);
            }
        });
    }

    /**
     * Stored location coordinates take priority, and defaultCoordinates are used only when none
     * are stored. The restaurant-details view and restaurantUnique go with the request, and
     * partySize goes to the restaurant screen. A non-2xx status or a null body shows the error.
     */
    public static void goToRestaurantDealDetailsWithUnique(final Activity from, final String dealUnique, final Integer partySize, String restaurantUnique, String defaultCoordinates) {
        LoaderService.getInstance().show(from);
        String coordinates = Application.getString("current_location_coordinates", defaultCoordinates);

        Call<DealResource> call = RestService.getSDEndPoint().getDealForUnique(coordinates, dealUnique, "restaurant-details", restaurantUnique);
        call.enqueue(new Callback<DealResource>() {
            @Override
            public void onResponse(Call<DealResource> call, Response<DealResource> response) {
                hideProgressDialog(from);

                if (response.body() == null || !response.isSuccessful()) {
                    Utils.showErrorDialog(from, response.toString());
                } else {
                    RestaurantDealActivity.Companion.launch(from, response.body(), partySize);
                }
            }

            @Override
            public void onFailure(Call<DealResource> call, Throwable t) {
                hideProgressDialog(from);
                // A failure shows the generic description with the throwable's message and also
                // posts an ISE MightBeBug log carrying that message.
                Utils.showErrorDialog(from, getTranslation("3415.App_appGlobalErrorDescription"), t.getMessage());
                new MightBeBug.Log(MightBeBugType.ISE).setView("LmdDealActivity").setThrowable(t.getMessage()).post();
            }
        });
    }

    /**
     * Cities and the selected city are read before the request and captured by the callback. The
     * notification screen opens in every case: with the device's subscriptions on success, or with
     * an empty list on a null body or a failure.
     */
    public static void goToNotifications(AppCompatActivity from) {
        final ArrayList<CityResource> cities = Application.getModelObjectArrayList("cities", CityResource.class);
        final CityResource selectedCity = Application.getModelObject("selectedCity", CityResource.class);

        LoaderService.getInstance().show(from);
        RestService.getSDEndPoint().getSubscriptions(Application.getString("deviceToken")).enqueue(new Callback<NotificationResource>() {
            @Override
            public void onResponse(Call<NotificationResource> call, Response<NotificationResource> response) {
                hideProgressDialog(from);

                if (response.body() != null) {
                    NotificationActivity.launch(from, cities, response.body().getNotificationSubscriptions(), selectedCity);
                } else {
                    NotificationActivity.launch(from, cities, new ArrayList<>(), selectedCity);
                }
            }

            @Override
            public void onFailure(Call<NotificationResource> call, Throwable t) {
                hideProgressDialog(from);
                NotificationActivity.launch(from, cities, new ArrayList<>(), selectedCity);
            }
        });
    }

    /**
     * Same as the overload above, with followCity passed through to the notification screen.
     */
    public static void goToNotifications(AppCompatActivity from, CityResource followCity) {
        final ArrayList<CityResource> cities = Application.getModelObjectArrayList("cities", CityResource.class);
        final CityResource selectedCity = Application.getModelObject("selectedCity", CityResource.class);

        LoaderService.getInstance().show(from);
        RestService.getSDEndPoint().getSubscriptions(Application.getString("deviceToken")).enqueue(new Callback<NotificationResource>() {
            @Override
            public void onResponse(Call<NotificationResource> call, Response<NotificationResource> response) {
                hideProgressDialog(from);

                if (response.body() != null) {
                    NotificationActivity.launch(from, cities, response.body().getNotificationSubscriptions(), selectedCity, followCity);
                } else {
                    NotificationActivity.launch(from, cities, new ArrayList<>(), selectedCity, followCity);
                }
            }

            @Override
            public void onFailure(Call<NotificationResource> call, Throwable t) {
                hideProgressDialog(from);
                NotificationActivity.launch(from, cities, new ArrayList<>(), selectedCity, followCity);
            }
        });
    }

    /**
     * The url and the push notification travel in the bundle to MainActivity, with null in the
     * leading position.
     */
    public static void goToDeals(AppCompatActivity from, String url, PushNotification notification) {
        MainActivityBundle bundle = new MainActivityBundle(null, url, notification);
        MainActivityLauncher.INSTANCE.launch(bundle);
    }

    /**
     * These overloads differ only in the bundle: "home" alone, "home" with the bottom-nav flag, a
     * caller-chosen tab, or only the flag.
     */
    public static void goToDeals() {
        MainActivityBundle bundle = new MainActivityBundle("home");
        MainActivityLauncher.INSTANCE.launch(bundle);
    }

    public static void goToDeals(Boolean bottomNavHandled) {
        MainActivityBundle bundle = new MainActivityBundle("home", bottomNavHandled);
        MainActivityLauncher.INSTANCE.launch(bundle);
    }

    public static void goToDeals(Activity from, String tabToShow) {
        MainActivityBundle bundle = new MainActivityBundle(tabToShow, null, null);
        MainActivityLauncher.INSTANCE.launch(bundle);
    }

    public static void goToDeals(Activity from, boolean bottomNavHandled) {
        MainActivityBundle bundle = new MainActivityBundle(null, null, null, bottomNavHandled);
        MainActivityLauncher.INSTANCE.launch(bundle);
    }

    /**
     * Menu tab with the cached selected city; the next overload also names a selectedNav.
     */
    public static void goToMenu(Activity from) {
        final CityResource selectedCity = Application.getModelObject("selectedCity", CityResource.class);
        MainActivityBundle bundle = new MainActivityBundle("menu", selectedCity);
        MainActivityLauncher.INSTANCE.launch(bundle);
    }

    public static void goToMenu(Activity from, String selectedNav) {
        final CityResource selectedCity = Application.getModelObject("selectedCity", CityResource.class);
        MainActivityBundle bundle = new MainActivityBundle(null, "menu", selectedNav, selectedCity);
        MainActivityLauncher.INSTANCE.launch(bundle);
    }

    /**
     * Feedback reuses VoucherActivity through its review-detail launch overload.
     */
    public static void goToProfileAddFeedback(Activity from, CompanyReviewDetailResource companyReviewDetail) {
        VoucherActivity.launch(from, companyReviewDetail);
    }

    /**
     * campaignId travels as the promotionId extra. A logged-out user goes to login, and no
     * activation check is made.
     */
    public static void goToLoyaltyCampaign(final Activity from, int campaignId) {
        if (!LoginManager.getInstance().isLoggedIn()) {
            LoginActivity.launch(from, 17);
            return;
        }
        Intent intent = new Intent(from, LoyaltyCampaignActivity.class);
        intent.putExtra("promotionId", campaignId);
        from.startActivity(intent);
        from.overridePendingTransition(R.anim.view_slide_up_fast, R.anim.view_slide_down_fast);
    }

    public static void goToRockPaperScissor(Activity from) {
        if (!LoginManager.getInstance().isLoggedIn()) {
            LoginActivity.launch((AppCompatActivity) from, 18);
            return;
        } else {
            // Show loader while the game theme is fetched
            LoaderService.getInstance().show(from);
            // Get game theme
            GameViewRepository gameViewRepository = new GameViewRepository();
            // The theme is fetched before the game opens. On failure the game still opens, just
            // without a theme, and openRockPaperScissor hides the loader shown above in both
            // cases.
            gameViewRepository.getGameTheme(new RepositoryCallback<GameTheme, APIError>() {
                @Override
                public void onResponse(GameTheme themeResponse) {
                    Navigate.openRockPaperScissor(from, themeResponse.getTheme());
                }

                @Override
                public void onFailure(APIError serviceError) {
                    Navigate.openRockPaperScissor(from,null);
                }
            });
        }
    }

    /**
     * Hides the loader first because goToRockPaperScissor leaves it showing during the theme
     * fetch. The theme extra is added only when present, so after a failure the game screen
     * receives no game_theme extra.
     */
    public static void openRockPaperScissor(Activity from, Theme theme) {
        LoaderService.getInstance().hide(from);
        Intent intent = new Intent(from, GameViewActivity.class);
        if (theme != null) {
            intent.putExtra("game_theme", theme);
        }
        from.startActivity(intent);
    }

    /**
     * Delegates account activation entirely to LoginManager with the code and reference from the
     * link.
     */
    public static void goToActivateAccount(Activity from, String code, String reference) {
        LoginManager.activateAccount(from, code, reference);
    }

    public static void goToSearch(Activity from, SearchResultDeeplink searchResultDeeplink) {
        // getCityUnique must be non-null because isEmpty is called on it.
        String cityUnique = searchResultDeeplink.getCityUnique();
        ArrayList<CityResource> cities = Application.getModelObjectArrayList("cities", CityResource.class);
        LoaderService.getInstance().show(from);
        // An empty city unique or no cached cities leaves the selected city alone. Otherwise the
        // first cached city with that unique is selected, unless the current city already has the
        // same slug, ignoring case.
        if (!cityUnique.isEmpty() && cities != null) {
            for (CityResource city : cities) {
                if (city.getUnique().equals(cityUnique)) {
                    CityResource selectedCity = Application.getModelObject("selectedCity", CityResource.class);
                    if (selectedCity == null || !selectedCity.getSlug().equalsIgnoreCase(city.getSlug())) {
                        Application.set("selectedCity", city);
                    }
                    break;
                }
            }
        }

        // The loader wraps only synchronous work, so it is hidden before this method returns. A
        // MainActivity caller then applies the search result, and other activities get no further
        // action.
        hideProgressDialog(from);

        if (from instanceof MainActivity) {
            ((MainActivity) from).onSearchResultChange(searchResultDeeplink);
        }
    }

    /**
     * A null or empty code or reference does nothing. A security handshake first retrieves the
     * server key, and only after it succeeds is the password check sent with security headers. A
     * failed handshake hides the loader and shows the generic error.
     */
    public static void goToResetPassword(Activity from, String code, String reference) {
        if (code == null || reference == null || TextUtils.isEmpty(code) || TextUtils.isEmpty(reference)) {
            return;
        }

        LoaderService.getInstance().show(from);
        SDSecurityHandshakeService.INSTANCE.retrieveServerKey(new SecurityRequestCallback() {
            @Override
            public void onSucceed() {
                PasswordCheckRequest requestBody = new PasswordCheckRequest(code, reference);
                SecurityRequestHeader securityHeaders = new SecurityRequestHeader();

                Call<MemberPasswordCheckRecourse> call = RestService.getSDEndPoint().updatePasswordCheck(requestBody, securityHeaders);
                call.enqueue(new Callback<MemberPasswordCheckRecourse>() {
                    @Override
                    public void onResponse(Call<MemberPasswordCheckRecourse> call, Response<MemberPasswordCheckRecourse> response) {
                        Navigate.hideProgressDialog(from);
                        MemberPasswordCheckRecourse recourse = response.body();
                        // A null body only hides the loader. A valid check logs out while keeping
                        // the reference and opens change-password. An invalid one shows the
                        // server's title and message, where OK closes the dialog and the
                        // forgot-password button logs out the same way and opens login.
                        if (recourse != null) {
                            if (recourse.isValid()) {
                                LoginManager.getInstance().logoutButKeepReference();
                                Navigate.goToChangePassword(from, 9);
                            } else {
                                AlertDialog.Builder builder = new AlertDialog.Builder(from, R.style.AppTheme_Dialog);
                                builder.setTitle(recourse.getTitle());
                                builder.setMessage(recourse.getMessage());
                                builder.setPositiveButton(SDBase.getTranslation("3921.App_dialogButtonOK"), (dialog, which) -> { });
                                builder.setNegativeButton(SDBase.getTranslation("1713.App_appLoginForgotPassword"), (dialog, which) -> {
                                    LoginManager.getInstance().logoutButKeepReference();
                                    LoginActivity.launch(from, true);
                                });
                                builder.create();
                                builder.show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<MemberPasswordCheckRecourse> call, Throwable t) {
                        Navigate.hideProgressDialog(from);
                        Utils.showErrorDialog(from, t);
                    }
                });
            }

            @Override
            public void onFailure(String message) {
                Navigate.hideProgressDialog(from);
                Utils.showErrorDialog(from, SDBase.getTranslation("3415.App_appGlobalErrorDescription"));
            }
        }, true);
    }

    /**
     * The three public entry points differ only in the Source value sent to the server.
     */
    public static void handleInternalDeepLink(String url, Activity from) {
        handleDeepLink(url, from, DeepLinkHandler.Source.INTERNAL);
    }

    public static void handleExternalDeepLink(String url, Activity from) {
        handleDeepLink(url, from, DeepLinkHandler.Source.EXTERNAL);
    }

    public static void handlePushDeepLink(String url, Activity from) {
        handleDeepLink(url, from, DeepLinkHandler.Source.PUSH);
    }

    /**
     * The server resolves the url, together with the current city slug (empty when none) and the
     * source value, into a DeepLinkResource naming a view. The shared DeepLinkHandler instance
     * receives the resource and the command chosen by that view, then executes it on from. A null
     * body or a failure only hides the loader.
     */
    private static void handleDeepLink(String url, Activity from, DeepLinkHandler.Source source) {
        LoaderService.getInstance().show(from);
        CityResource currentCity = Application.getModelObject("selectedCity", CityResource.class);
        String currentCitySlug = currentCity != null && currentCity.getSlug() != null ? currentCity.getSlug() : "";

        Call<DeepLinkResource> call = RestService.getSDEndPoint().getDeepLinkResponse(new DeepLinkRequest(url, currentCitySlug, source.getValue()));
        call.enqueue(new Callback<DeepLinkResource>() {
            @Override
            public void onResponse(Call<DeepLinkResource> call, Response<DeepLinkResource> response) {
                hideProgressDialog(from);
                DeepLinkResource resource = response.body();

                if (resource != null) {
                    // UTM tracking runs before navigation, and it also runs when from is null.
                    trackDeeplinkIfNeeded(resource);
                    DeepLinkHandler handler = DeepLinkHandler.INSTANCE.setResource(resource).command(resource.getView());
                    if (from != null) {
                        handler.execute(from);
                    }
                }
            }

            @Override
            public void onFailure(Call<DeepLinkResource> call, Throwable t) {
                hideProgressDialog(from);
            }
        });
    }

    /**
     * UTM parameters are tracked only for a non-empty raw link; getRawLink must be non-null
     * because isEmpty is called on it.
     */
    private static void trackDeeplinkIfNeeded(DeepLinkResource resource) {
        String rawLink = resource.getRawLink();
        if (!rawLink.isEmpty()) {
            AnalyticsService.INSTANCE.trackUTMParameters(rawLink);
        }
    }

    /**
     * Two banner views are special-cased. loyalty-win resolves the fixed "/loyalty/" path as an
     * internal deep link, and gift-box opens the gift box screen directly. Any other view resolves
     * the banner's own link as an internal deep link.
     */
    public static void bannerInternalDeepLink(Activity from, MemberVoucherResource.BannerItem bannerItem) {
        switch (bannerItem.getView()) {
            case "loyalty-win":
                handleInternalDeepLink("/loyalty/", from);
                break;
            case "gift-box":
                goToGiftBox(from);
                break;
            default:
                handleInternalDeepLink(bannerItem.getLink(), from);
                break;
        }
    }

    /**
     * Tries the Play Store app through the market scheme first. When no activity handles that
     * scheme, the same listing opens over https in whatever handles web links.
     */
    public static void openPlayStore(Activity from) {
        try {
            from.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=app.nl.galralix")));
        } catch (ActivityNotFoundException anfe) {
            from.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=app.nl.galralix")));
        }
    }

    /**
     * Adds the bottom sheet under the tag inAppBrowser, built from the drawer title, url, five
     * drawer colors and the loading image url. commitAllowingStateLoss lets the commit proceed
     * after the host saved its state, where commit() would throw, at the cost that the transaction
     * may be lost on restore.
     */
    public static void openInAppBrowser(FragmentTransaction transaction, DrawerProperties drawerProperty) {
        transaction.add(InAppBrowserBottomSheet.Companion.newInstance(
                drawerProperty.getDrawerTitle(),
                drawerProperty.getUrl(),
                drawerProperty.getDrawerColors().getBackgroundColor(),
                drawerProperty.getDrawerColors().getTitleColor(),
                drawerProperty.getDrawerColors().getSubtitleColor(),
                drawerProperty.getDrawerColors().getIconButtonColor(),
                drawerProperty.getDrawerColors().getDividerColor(),
                drawerProperty.getDrawerLoadingImageURL()
        ), "inAppBrowser");
        transaction.commitAllowingStateLoss();
    }
}
