/*
 * Declares the Retrofit HTTP API the app calls, with each method mapped to one endpoint.
 * Annotations fix the verb, the path and any constant headers, and the arguments fill path
 * segments, query parameters, headers or a request body serialized by the configured converter. A
 * Retrofit instance generates the implementation, and each method only builds an unexecuted Call
 * that the caller must run with execute or enqueue; a Call runs once, so clone it to retry. Paths
 * begin with a slash and so resolve against the host root of the base URL, while methods taking
 * @Url request an address supplied at run time. Several endpoints are shared by methods that
 * differ only in body, headers or response type.
 */
package app.nl.galralix.services.endpoints;

import app.nl.galralix.features.companyDetails.model.CompanyDealsResponse;
import app.nl.galralix.features.companyDetails.model.CompanyDetailsResponse;
import app.nl.galralix.features.companyDetails.model.SubscribeRequestBody;
import app.nl.galralix.features.companyDetails.model.SuccessResponseNewsLetterSubscribe;
import app.nl.galralix.features.contact.ContactCategory;
import app.nl.galralix.features.contact.ContactRequest;
import app.nl.galralix.features.dynamicbanner.model.DynamicBannerHotelSearchBarRequest;
import app.nl.galralix.features.dynamicbanner.model.DynamicBannerHotelsSearchBarResponse;
import app.nl.galralix.features.dynamicbanner.model.DynamicBannerRestaurantSearchBarRequest;
import app.nl.galralix.features.dynamicbanner.model.DynamicBannerRestaurantSearchBarResponse;
import app.nl.galralix.features.giftbox.models.GiftBoxContent;
import app.nl.galralix.features.giftbox.models.GiftBoxPDFRequest;
import app.nl.galralix.features.giftbox.models.GiftboxCategory;
import app.nl.galralix.features.giftcard.model.GiftCardRequest;
import app.nl.galralix.features.giftcard.model.GiftCardResponse;
import app.nl.galralix.features.language.Language;
import app.nl.galralix.features.menu.models.MenuResponse;
import app.nl.galralix.features.nearby.NearbyTagCloud;
import app.nl.galralix.features.payment.googlePay.GooglePayToken;
import app.nl.galralix.features.whatapp.WhatsAppResponse;
import app.nl.galralix.models.requests.AddressRequest;
import app.nl.galralix.models.requests.CartRequest;
import app.nl.galralix.models.requests.ClaimVoucherRequest;
import app.nl.galralix.models.requests.CollaborationRequest;
import app.nl.galralix.models.requests.DeepLinkRequest;
import app.nl.galralix.models.requests.DeliveryAddressRequest;
import app.nl.galralix.models.requests.FavoriteRequest;
import app.nl.galralix.models.requests.ForcePasswordRequest;
import app.nl.galralix.models.requests.HistoryCityRequest;
import app.nl.galralix.models.requests.LocalKeyRequest;
import app.nl.galralix.models.requests.MemberActivateRequest;
import app.nl.galralix.models.requests.MemberAddressRequest;
import app.nl.galralix.models.requests.MemberInfoRequest;
import app.nl.galralix.models.requests.MemberPhoneRequest;
import app.nl.galralix.models.requests.MemberRequest;
import app.nl.galralix.models.requests.NotificationRequest;
import app.nl.galralix.models.requests.NotificationSubscriptionRequest;
import app.nl.galralix.models.requests.PasswordCheckRequest;
import app.nl.galralix.models.requests.PasswordRequest;
import app.nl.galralix.models.requests.PasswordUpdateRequest;
import app.nl.galralix.models.requests.PaymentCreditCardRequest;
import app.nl.galralix.models.requests.PaymentSplitPaymentRequest;
import app.nl.galralix.models.requests.ResendEmailRequest;
import app.nl.galralix.models.requests.ReservationRequest;
import app.nl.galralix.models.requests.ServerKeyResponse;
import app.nl.galralix.models.requests.StampRequest;
import app.nl.galralix.models.requests.ValidateRequest;
import app.nl.galralix.models.requests.searchbar.HotelSearchBarRequest;
import app.nl.galralix.models.requests.searchbar.NearbySearchBarRequest;
import app.nl.galralix.models.requests.searchbar.LMDSearchBarRequest;
import app.nl.galralix.models.resources.ActionAlert;
import app.nl.galralix.models.resources.ActiveCartResource;
import app.nl.galralix.models.resources.AddressResource;
import app.nl.galralix.models.resources.Alert;
import app.nl.galralix.models.resources.AnalyticsPayload;
import app.nl.galralix.models.resources.AvailabilityMultiDealResource;
import app.nl.galralix.models.resources.CartCompleteResource;
import app.nl.galralix.models.resources.CartResource;
import app.nl.galralix.models.resources.CityResource;
import app.nl.galralix.models.resources.CompanyReviewDetailResource;
import app.nl.galralix.models.resources.CompanyReviewResource;
import app.nl.galralix.models.resources.CountryCodeResource;
import app.nl.galralix.models.resources.CountryResource;
import app.nl.galralix.models.resources.CreditLogResource;
import app.nl.galralix.models.resources.DealResource;
import app.nl.galralix.models.resources.DealsResource;
import app.nl.galralix.models.resources.DeepLinkResource;
import app.nl.galralix.models.resources.DevelopmentCommandResponse;
import app.nl.galralix.models.resources.DonationCollectionResource;
import app.nl.galralix.models.resources.GooglePlaceResource;
import app.nl.galralix.models.resources.LmdDealDetailsResource;
import app.nl.galralix.models.resources.LoginRequest;
import app.nl.galralix.models.resources.MemberAddressResource;
import app.nl.galralix.models.resources.MemberInfoResource;
import app.nl.galralix.models.resources.MemberPasswordCheckRecourse;
import app.nl.galralix.models.resources.MemberPasswordResource;
import app.nl.galralix.models.resources.MemberPhoneResource;
import app.nl.galralix.models.resources.MemberVoucherDetailResource;
import app.nl.galralix.models.resources.MemberVoucherResource;
import app.nl.galralix.models.resources.MemberVouchersByCampaignResource;
import app.nl.galralix.models.resources.NearbyCityListResource;
import app.nl.galralix.models.resources.NotificationResource;
import app.nl.galralix.models.resources.OpenReservationResource;
import app.nl.galralix.models.resources.PaymentStatusResource;
import app.nl.galralix.models.resources.PhoneNumberResource;
import app.nl.galralix.models.resources.PlacesResponse;
import app.nl.galralix.models.resources.PrintResource;
import app.nl.galralix.models.resources.PromoCampaignResource;
import app.nl.galralix.models.resources.RecruitmentClaimedResource;
import app.nl.galralix.models.resources.RecruitmentResource;
import app.nl.galralix.models.resources.RecurringPaymentResource;
import app.nl.galralix.models.resources.ReservationAvailabilityResource;
import app.nl.galralix.models.resources.ReservationDetailsResource;
import app.nl.galralix.models.resources.ReservationModuleResource;
import app.nl.galralix.models.resources.ReservationValidResource;
import app.nl.galralix.models.resources.ReservationsResource;
import app.nl.galralix.models.resources.Result;
import app.nl.galralix.models.resources.SettingResource;
import app.nl.galralix.models.resources.SharingIsCaringClaimedResource;
import app.nl.galralix.models.resources.SharingIsCaringResource;
import app.nl.galralix.models.resources.StampCampaignResource;
import app.nl.galralix.models.resources.StampCardResource;
import app.nl.galralix.models.resources.TransferResource;
import app.nl.galralix.models.resources.TranslatableResource;
import app.nl.galralix.models.resources.TranslationResponseResource;
import app.nl.galralix.models.resources.VoucherInfoResource;
import app.nl.galralix.models.resources.cityselect.AutoCompleteResource;
import app.nl.galralix.models.resources.customerservice.CompanyInfoResource;
import app.nl.galralix.models.resources.customerservice.ContactResource;
import app.nl.galralix.models.resources.customerservice.FAQResource;
import app.nl.galralix.models.resources.favorite.FavoriteResponse;
import app.nl.galralix.models.resources.favorite.FavoriteStateResponse;
import app.nl.galralix.models.resources.favorite.FavoriteUniquesResponse;
import app.nl.galralix.models.resources.hotel.HotelDateRangeAvailabilityResource;
import app.nl.galralix.models.resources.login.MemberResource;
import app.nl.galralix.models.resources.login.Token;
import app.nl.galralix.models.resources.planning.PlanningResponse;
import app.nl.galralix.models.resources.planning.banner.BannerResponse;
import app.nl.galralix.models.resources.planning.tag.TagCloudResponse;
import app.nl.galralix.models.resources.reservationcomment.ReservationNoteResource;
import app.nl.galralix.models.resources.restaurant.RestaurantArrangementAvailabilityResource;
import app.nl.galralix.models.resources.searchbar.HotelSearchBarResponse;
import app.nl.galralix.models.resources.searchbar.NearbySearchBarResponse;
import app.nl.galralix.models.resources.searchbar.RestaurantSearchBarResponse;
import app.nl.galralix.selectlanguage.models.SplashScreenResponse;
import app.nl.galralix.utils.MightBeBug;
import app.nl.galralix.utils.security.models.SecurityRequestHeader;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface SDEndPoint {
    /**
     * The fixed X-Supports header is sent together with every entry of the security header map;
     * Retrofit adds same-named headers side by side rather than replacing them. A null map or a
     * null body makes Retrofit throw an IllegalArgumentException when the request is built, so
     * nothing reaches the server.
     */
    @Headers("X-Supports:stylesheet_input_error_handling")
    @POST("/login/")
    Call<Token> login(@Body LoginRequest loginRequest, @HeaderMap SecurityRequestHeader securityRequestHeader);

    /**
     * Uses the same LoginRequest body, Token result and security header map as login, only on a
     * different path.
     */
    @Headers("X-Supports:stylesheet_input_error_handling")
    @POST("/lost-password/")
    Call<Token> lostPassword(@Body LoginRequest loginRequest, @HeaderMap SecurityRequestHeader securityRequestHeader);

    /**
     * With Call<Void> the response body is discarded, so only the status code and headers tell
     * success from failure.
     */
    @GET("/logout/")
    Call<Void> logout();

    @GET("/ping/")
    Call<Result> ping();

    /**
     * Posts the LocalKeyRequest and decodes the reply into a ServerKeyResponse; unlike login, it
     * adds no extra headers.
     */
    @POST("/handshake/")
    Call<ServerKeyResponse> getServerKey(@Body LocalKeyRequest localKeyRequest);

    /**
     * The city unique is percent-encoded into a single path segment, and a null source leaves the
     * X-RequestedFromView header out entirely.
     */
    @GET("/city/planning/{city_unique}/")
    Call<PlanningResponse> getPlanning(@Path("city_unique") String cityUnique, @Header("X-RequestedFromView") String source);

    /**
     * The annotation has no path, so the url argument is the whole address: a relative value
     * resolves against the base URL and an absolute one is used as is. The Content-Type header
     * goes out as a plain header because a GET has no body, and both X-Supports values are sent.
     */
    @Headers({"Content-Type:application/vnd.planning-api.v2+json", "X-Supports:multi-pills", "X-Supports:style_v2"})
    @GET
    Call<DealResource> getDeal(@Header("Geo-Point") String geoPoint, @Url String url);

    /**
     * Sends the same three headers as getDeal but builds the address from the deal unique; a null
     * view or date omits that query parameter, and a null geoPoint omits the Geo-Point header.
     */
    @Headers({"Content-Type:application/vnd.planning-api.v2+json", "X-Supports:multi-pills", "X-Supports:style_v2"})
    @GET("/planning-detail/{deal_unique}/")
    Call<DealResource> getDealForUnique(@Header("Geo-Point") String geoPoint, @Path("deal_unique") String deal_unique, @Query("view") String view, @Query("date") String date);

    /**
     * The page is a boxed Integer, so passing null drops the page parameter instead of sending a
     * number.
     */
    @GET("/deal/donations/{unique}/")
    @Headers({"X-Supports:style_v2"})
    Call<DonationCollectionResource> getDonations(@Path("unique") String planningDealUnique, @Query("page") Integer page);

    /**
     * This overload sends no page parameter at all, while the one below always sends one because
     * its page is a primitive int that cannot be null.
     */
    @GET("/deal-favorite/")
    @Headers({"X-Supports:multi-pills", "X-Supports:planning-deal-resource"})
    Call<FavoriteResponse> getFavoriteDeals();

    @GET("/deal-favorite/")
    @Headers({"X-Supports:multi-pills", "X-Supports:planning-deal-resource"})
    Call<FavoriteResponse> getFavoriteDeals(@Query("page") int page);

    @GET("/deal-favorite-unique-list/")
    Call<FavoriteUniquesResponse> getFavoriteDealsUnique();

    /**
     * Removal and addition share the favorite resource: DELETE puts the unique in the path, POST
     * carries a FavoriteRequest body, and both decode a FavoriteStateResponse.
     */
    @DELETE("/deal-favorite/{unique}/")
    Call<FavoriteStateResponse> removeFromFavorite(@Path("unique") String unique);

    @POST("/deal-favorite/")
    Call<FavoriteStateResponse> addToFavorite(@Body FavoriteRequest favoriteRequest);

    @GET("/configuration/")
    Call<SettingResource> getSettings();

    @GET("/support/country-codes/")
    Call<CountryCodeResource> getCountryCodes();

    @GET("/support/country/")
    Call<CountryResource> getCountries();

    @GET("/sharing-is-caring/{unique}/")
    Call<SharingIsCaringResource> getSharingIsCaring(@Path("unique") String unique);

    /**
     * This GET path is also used by claimRecruitment; the two methods differ only in the type the
     * response body is decoded into.
     */
    @GET("/sharing-is-caring/{unique}/cash/")
    Call<SharingIsCaringClaimedResource> claimSharingIsCaring(@Path("unique") String unique);

    @GET("/member/{unique}/")
    Call<MemberResource> getMember(@Path("unique") String unique);

    @GET("/member/info/")
    Call<MemberInfoResource> getMemberInfo();

    /**
     * Like login, activation merges the security header map into the request headers, and the map
     * must not be null.
     */
    @POST("/member/activate/")
    Call<MemberResource> activateMember(@Body MemberActivateRequest memberActivateRequest, @HeaderMap SecurityRequestHeader securityRequestHeader);

    /**
     * Creation POSTs to the address collection while updateAddress PATCHes one address by unique;
     * both ask for a HAL JSON response and send the same request type.
     */
    @Headers({"Accept:application/hal+json", "X-Supports:stylesheet_input_error_handling"})
    @POST("/member/address/")
    Call<AddressResource> createAddress(@Body MemberAddressRequest memberRequest);

    @Headers({"Accept:application/hal+json", "X-Supports:stylesheet_input_error_handling"})
    @PATCH("/member/address/{address_unique}/")
    Call<AddressResource> updateAddress(@Path("address_unique") String addressUnique, @Body MemberAddressRequest addressRequest);

    @Headers({"X-Supports:stylesheet_input_error_handling"})
    @POST("/member/phone/")
    Call<PhoneNumberResource> createPhoneNumber(@Body MemberPhoneRequest memberRequest);

    @Headers({"X-Supports:stylesheet_input_error_handling"})
    @PATCH("/member/phone/{phone_unique}/")
    Call<PhoneNumberResource> updatePhoneNumber(@Path("phone_unique") String phoneUnique, @Body MemberPhoneRequest memberRequest);


    /**
     * updateAccountInfo and updateMember hit the same PATCH path with the same body. This one also
     * sends an Accept header naming the v2 member media type, while updateMember leaves Accept to
     * the client default.
     */
    @Headers({"Accept:application/vnd.member-api.v2+json", "X-Supports:stylesheet_input_error_handling"})
    @PATCH("/member/{unique}/")
    Call<MemberResource> updateAccountInfo(@Path("unique") String unique, @Body MemberRequest memberRequest);

    @Headers({"X-Supports:stylesheet_input_error_handling"})
    @PATCH("/member/{unique}/")
    Call<MemberResource> updateMember(@Path("unique") String unique, @Body MemberRequest memberRequest);

    @Headers({"X-Supports:stylesheet_input_error_handling"})
    @PATCH("/member/info/")
    Call<MemberInfoResource> updateMemberInfo(@Body MemberInfoRequest memberInfoRequest);

    /**
     * Retrofit trims the value after the colon, so the space here still yields the same X-Supports
     * value as the other annotations.
     */
    @Headers("X-Supports: stylesheet_input_error_handling")
    @POST("/member/force-update-password/")
    Call<MemberPasswordResource> forceUpdatePassword(@Body ForcePasswordRequest passwordRequest, @HeaderMap SecurityRequestHeader securityRequestHeader);

    /**
     * updatePassword is overloaded. This version needs a PasswordRequest and the header map and
     * returns MemberPasswordResource, while the one below takes a PasswordUpdateRequest, posts to
     * another path and returns MemberResource. The argument types decide which one compiles.
     */
    @Headers("X-Supports:stylesheet_input_error_handling")
    @POST("/member/change-password/")
    Call<MemberPasswordResource> updatePassword(@Body PasswordRequest passwordRequest, @HeaderMap SecurityRequestHeader securityRequestHeader);

    @Headers("X-Supports:stylesheet_input_error_handling")
    @POST("/member/update-password/")
    Call<MemberResource> updatePassword(@Body PasswordUpdateRequest passwordRequest);

    /**
     * Unlike the other password endpoints, this check sends no X-Supports header, only the
     * security header map.
     */
    @POST("/member/change-password-check/")
    Call<MemberPasswordCheckRecourse> updatePasswordCheck(@Body PasswordCheckRequest passwordCheckRequest, @HeaderMap SecurityRequestHeader securityRequestHeader);

    /**
     * The result is a raw ResponseBody, so the caller must read it and then close it to release
     * the connection.
     */
    @Headers("X-Supports: stylesheet_input_error_handling")
    @PATCH("/member/resend-activation/{memberUnique}/")
    Call<ResponseBody> resendActivation(@Path("memberUnique") String unique, @Body ResendEmailRequest emailRequest, @HeaderMap SecurityRequestHeader securityRequestHeader);

    @GET("/member/address/")
    Call<MemberAddressResource> getAllAddresses(@Query("member") String memberUnique);

    @PATCH("/member/address/{address_unique}/")
    Call<AddressResource> selectAddress(@Path("address_unique") String addressUnique);

    @GET("/member/phone/")
    Call<MemberPhoneResource> getAllPhoneNumbers(@Query("member") String memberUnique);

    /**
     * Shares its path with updatePhoneNumber but sends an empty body instead of a
     * MemberPhoneRequest.
     */
    @PATCH("/member/phone/{phone_unique}/")
    Call<PhoneNumberResource> selectPhoneNumber(@Path("phone_unique") String phoneUnique);

    @DELETE("/member/phone/{member_phone_unique}/")
    Call<Result> deletePhoneNumber(@Path("member_phone_unique") String phoneUnique);

    /**
     * Unlike deletePhoneNumber, address deletion asks for a HAL JSON response.
     */
    @DELETE("/member/address/{member_address_unique}/")
    @Headers("Accept:application/hal+json")
    Call<Result> deleteAddress(@Path("member_address_unique") String addressUnique);

    /**
     * The response is a top-level JSON array, decoded straight into an ArrayList of Language.
     */
    @GET("/configuration/language-list/")
    Call<ArrayList<Language>> getLanguageList();

    @GET("/notification/subscription/")
    Call<NotificationResource> getSubscriptions(@Query("device") String deviceToken);

    @DELETE("/recurring/{unique}/")
    Call<RecurringPaymentResource> deleteRecurringPayment(@Path("unique") String recurringUnique);

    @POST("/notification/subscription/")
    Call<NotificationResource> subscribeCity(@Body NotificationSubscriptionRequest locationSubscriptionRequest);

    @POST("/notification/device/")
    Call<NotificationResource> registerDeviceToken(@Body NotificationRequest notificationRequest);

    /**
     * The full address of the subscription to delete comes from the caller, so any relative value
     * resolves against the base URL.
     */
    @DELETE
    Call<NotificationResource> deleteSubscription(@Url String url);

    /**
     * Each argument is optional: null for any of them, including the boxed maxItems, leaves that
     * query parameter out of the request.
     */
    @GET("/translation/get-modified/")
    Call<TranslationResponseResource> getTranslations(@Query("modified") String language, @Query("namespaces") String namespaces, @Query("items") Integer maxItems, @Query("order") String order);

    @GET("/legal-content/terms/")
    Call<TranslatableResource> getTerms(@Query("city") String cityUnique);

    @GET("/promo-campaign/")
    Call<PromoCampaignResource> getPromoCampaignContent();

    @GET("/stamp-campaign/")
    Call<StampCampaignResource> getStampCampaign(@Query("unique") String campaignUnique);

    @GET("/stamp-card/")
    Call<StampCardResource> getStampCard(@Query("campaign") String campaignUnique, @Query("member") String memberUnique);

    /**
     * placeStamp and redeemStampCard PATCH the same stamp-card path. Only the body type differs,
     * StampRequest here and AddressRequest below, and both decode a StampCardResource.
     */
    @PATCH("/stamp-card/{unique}/")
    Call<StampCardResource> placeStamp(@Path("unique") String unique, @Body StampRequest stampRequest);

    @PATCH("/stamp-card/{unique}/")
    Call<StampCardResource> redeemStampCard(@Path("unique") String uniqueStampCard, @Body AddressRequest addressRequest);

    @GET("/credit-log/")
    Call<CreditLogResource> getCreditLog(@Query("member") String memberUnique);

    @GET("/recruitment/{unique}/")
    Call<RecruitmentResource> getRecruitment(@Path("unique") String unique);

    /**
     * Same GET path as claimSharingIsCaring, decoded into a RecruitmentClaimedResource instead.
     */
    @GET("/sharing-is-caring/{unique}/cash/")
    Call<RecruitmentClaimedResource> claimRecruitment(@Path("unique") String unique);

    @Headers("X-Supports:stylesheet_input_error_handling")
    @POST("/transfer/")
    Call<TransferResource> claimVoucher(@Body ClaimVoucherRequest claimVoucherRequest);

    @Headers("X-Supports:stylesheet_input_error_handling")
    @POST("/claimgiftcard/")
    Call<GiftCardResponse> claimGiftCard(@Body GiftCardRequest giftCardRequest);

    /**
     * A null geoPoint drops the Geo-Point header, and a null member drops the member query
     * parameter.
     */
    @GET("/member-vouchers/")
    Call<MemberVoucherResource> getMemberVouchers(@Query("member") String memberUnique, @Header("Geo-Point") String geoPoint);

    /**
     * The detail address comes from the caller as a whole URL, with the optional Geo-Point header
     * added alongside.
     */
    @GET
    Call<MemberVoucherDetailResource> getMemberVoucherDetail(@Url String url, @Header("Geo-Point") String geoPoint);

    @GET("/member-vouchers-by-campaign/{voucherUnique}/")
    Call<MemberVouchersByCampaignResource> getMemberVouchersByCampaign(@Path(value = "voucherUnique") String voucherUnique, @Header("Geo-Point") String geoPoint);

    @GET("/member-vouchers-by-reservation/{voucherUnique}/")
    Call<MemberVouchersByCampaignResource> getMemberVouchersByReservation(@Path(value = "voucherUnique") String voucherUnique, @Header("Geo-Point") String geoPoint);

    /**
     * Returns the raw body, which the caller must close after use.
     */
    @PATCH("/member-voucher-details/{voucher_unique}/")
    Call<ResponseBody> updateDeliveryAddress(@Path(value = "voucher_unique") String voucherUnique, @Body DeliveryAddressRequest addressRequest);

    @GET("/payment/payment-request/has-outstanding-urgent-payment/{context}/")
    Call<ActionAlert> getHasOutstandingUrgentPayment(@Path(value = "context") String context);

    /**
     * The URL comes entirely from the caller, as in getDeal, but only the planning v2 Content-Type
     * header is sent and the reply decodes as LmdDealDetailsResource.
     */
    @Headers("Content-Type:application/vnd.planning-api.v2+json")
    @GET
    Call<LmdDealDetailsResource> getLmdDeal(@Header("Geo-Point") String geoPoint, @Url String url);

    /**
     * createCart posts a new CartRequest, and updateCart later PATCHes an existing cart by unique
     * with the same request type.
     */
    @POST("/cart/")
    Call<CartResource> createCart(@Body CartRequest cartRequest);

    /**
     * The member unique goes in the path and the Accept header names the v3 active-cart media
     * type.
     */
    @GET("/cart/{memberUnique}/active/")
    @Headers({"Accept:application/vnd.cart-active-api.v3+json"})
    Call<ActiveCartResource> getActiveCart(@Path("memberUnique") String memberUnique);

    @GET("/cart/{cartUnique}/")
    Call<CartResource> getCartFromUnique(@Path("cartUnique") String cartUnique);

    /**
     * The metadata map is serialized as the request body, so an empty map still sends an empty
     * object, while null makes Retrofit throw before sending.
     */
    @POST("/cart/{unique}/complete/")
    Call<CartCompleteResource> completePayment(@Path(value = "unique") String unique, @Body HashMap<String, String> metadata);

    @PATCH("/analytics-payloads/{id}/")
    Call<Void> processAnalyticsPayload(@Path(value = "id") String id);

    @GET("/cart/{unique}/release/")
    Call<PaymentStatusResource> releaseCart(@Path("unique") String cartUnique);

    @DELETE("/cart/{unique}/")
    Call<CartResource> cancelCart(@Path("unique") String cartUnique);

    /**
     * startPayment uses GET on the pay path, while the three methods below POST to the same path;
     * only their body type (credit card, split payment or Google Pay token) tells the requests
     * apart.
     */
    @GET("/cart/{unique}/pay/")
    Call<PaymentStatusResource> startPayment(@Path("unique") String cartUnique);

    @POST("/cart/{unique}/pay/")
    Call<PaymentStatusResource> startCreditCardPayment(@Path("unique") String cartUnique, @Body PaymentCreditCardRequest body);

    @POST("/cart/{unique}/pay/")
    Call<PaymentStatusResource> updateSplitPayment(@Path("unique") String cartUnique, @Body PaymentSplitPaymentRequest body);

    @POST("/cart/{unique}/pay/")
    Call<PaymentStatusResource> postGooglePayToken(@Path("unique") String cartUnique, @Body GooglePayToken googlePayToken);

    /**
     * Polls the cart's status path and returns the same PaymentStatusResource type as the pay and
     * release calls.
     */
    @GET("/cart/{unique}/status/")
    Call<PaymentStatusResource> getPaymentStatus(@Path("unique") String cartUnique);

    @PATCH("/cart/{unique}/")
    @Headers({"X-Supports:stylesheet_input_error_handling"})
    Call<CartResource> updateCart(@Path("unique") String cartUnique, @Body CartRequest cartRequest);

    @GET("/reservations-v2/deals/")
    Call<DealsResource> getAllVoucherReservations(@Query("campaign") String campaignUnique);

    /**
     * Only this reservation listing sends Geo-Point, and a null campaign omits the campaign query
     * parameter.
     */
    @GET("/reservations-v2/list/")
    Call<ReservationsResource> getAllReservations(@Query("campaign") String campaignUnique, @Header("Geo-Point") String geoPoint);

    @GET("/reservations-v2/details/{unique}/")
    Call<ReservationDetailsResource> getReservationDetails(@Path("unique") String voucherId);

    /**
     * Every search-bar method sends the same pair of headers: an X-Supports flag and an Accept
     * header naming the v4 search-bar media type.
     */
    @Headers({"X-Supports:lmd-optional-date", "Accept:application/vnd.search-bar-api.v4+json"})
    @GET("/search-bar/hotels/{city}/")
    Call<HotelSearchBarResponse> getHotelSearchBar(@Path("city") String citySlug);

    @Headers({"X-Supports:lmd-optional-date", "Accept:application/vnd.search-bar-api.v4+json"})
    @GET("/search-bar/nearby/{city-unique}/")
    Call<NearbySearchBarResponse> getNearbySearchBar(@Path("city-unique") String cityUnique);
    @Headers({"X-Supports:lmd-optional-date", "Accept:application/vnd.search-bar-api.v4+json"})
    @GET("/search-bar/lmd-nearby/{city}/")
    Call<RestaurantSearchBarResponse> getLMDSearchBar(@Path("city") String citySlug);

    /**
     * citySlug is marked encoded, so it is inserted without percent-encoding. The caller must pass
     * an already encoded value, and a slash in it splits into several path segments. The type is
     * still percent-encoded.
     */
    @GET("/search-bar/{type}/{citySlug}")
    @Headers({"X-Supports:lmd-optional-date", "Accept:application/vnd.search-bar-api.v4+json"})
    Call<DynamicBannerHotelsSearchBarResponse> getDynamicBannerHotelSearchBar(@Path("type") String type, @Path(value = "citySlug", encoded = true) String citySlug);

    /**
     * Same GET address as the hotel variant above; the caller picks the method by the response
     * type it needs.
     */
    @GET("/search-bar/{type}/{citySlug}")
    @Headers({"X-Supports:lmd-optional-date", "Accept:application/vnd.search-bar-api.v4+json"})
    Call<DynamicBannerRestaurantSearchBarResponse> getDynamicBannerRestaurantSearchBar(@Path("type") String type, @Path(value = "citySlug", encoded = true) String citySlug);

    /**
     * The hotel and restaurant updates PATCH the same templated path and differ only in body and
     * response types.
     */
    @PATCH("/search-bar/{type}/{citySlug}")
    @Headers({"X-Supports:lmd-optional-date", "Accept:application/vnd.search-bar-api.v4+json"})
    Call<DynamicBannerHotelsSearchBarResponse> updateDynamicBannerHotelSearchBar(@Path("type") String type, @Path(value = "citySlug", encoded = true) String citySlug, @Body DynamicBannerHotelSearchBarRequest dynamicBannerHotelSearchBarRequest);

    @PATCH("/search-bar/{type}/{citySlug}")
    @Headers({"X-Supports:lmd-optional-date", "Accept:application/vnd.search-bar-api.v4+json"})
    Call<DynamicBannerRestaurantSearchBarResponse> updateDynamicBannerRestaurantSearchBar(@Path("type") String type, @Path(value = "citySlug", encoded = true) String citySlug, @Body DynamicBannerRestaurantSearchBarRequest dynamicBannerRestaurantSearchBarRequest);

    /**
     * The fixed-path updates mirror the GET calls above, each PATCHing its own search-bar path
     * with a typed request body.
     */
    @PATCH("/search-bar/hotels/{city}/")
    @Headers({"X-Supports:lmd-optional-date", "Accept:application/vnd.search-bar-api.v4+json"})
    Call<HotelSearchBarResponse> updateHotelSearchBar(@Path("city") String citySlug, @Body HotelSearchBarRequest dynamicBannerHotelSearchBarRequest);

    @PATCH("/search-bar/nearby/{city}/")
    @Headers({"X-Supports:lmd-optional-date", "Accept:application/vnd.search-bar-api.v4+json"})
    Call<NearbySearchBarResponse> updateNearbySearchBar(@Path("city") String citySlug, @Body NearbySearchBarRequest dynamicBannerHotelSearchBarRequest);

    @PATCH("/search-bar/lmd-nearby/{city}/")
    @Headers({"X-Supports:lmd-optional-date", "Accept:application/vnd.search-bar-api.v4+json"})
    Call<RestaurantSearchBarResponse> updateLMDSearchBar(@Path("city") String citySlug, @Body LMDSearchBarRequest dynamicBannerHotelSearchBarRequest);

    @POST("/reset-search-bar/")
    Call<Void> resetSearchBar();

    /**
     * This method and getAvailabilityReservationModule call the same endpoint with the same query
     * parameters; only the type the response decodes into differs. The places count is passed as a
     * String.
     */
    @GET("/reservation/availability/{unique}/")
    @Headers({"X-Supports:style_v2"})
    Call<ReservationAvailabilityResource> getAvailability(@Path("unique") String unique, @Query("requester") String requester, @Query("places") String amount);

    @GET("/reservation/availability/{unique}/")
    @Headers({"X-Supports:style_v2"})
    Call<ReservationModuleResource> getAvailabilityReservationModule(@Path("unique") String unique, @Query("requester") String requester, @Query("places") String amount);


    /**
     * The places count is a boxed Integer, so null omits it, and the reply is a JSON array of
     * modules.
     */
    @GET("/reservation/availability/for-deal/{unique}/")
    @Headers({"X-Supports:style_v2"})
    Call<ArrayList<ReservationModuleResource>> getAvailabilityPerDeal(@Path("unique") String unique, @Query("places") Integer amount);

    @POST("/reservation/validate/")
    Call<ReservationValidResource> validateReservation(@Body ValidateRequest validateRequest);

    @POST("/reservation/")
    Call<VoucherInfoResource> postReservation(@Body ReservationRequest reservationRequest);

    @DELETE("/reservation/{unique}/")
    Call<VoucherInfoResource> cancelReservation(@Path(value = "unique") String reservationUnique);

    @DELETE("/reservations/open/{member_unique}/")
    Call<OpenReservationResource> deleteOpenReservation(@Path(value = "member_unique") String reservationUnique);

    @GET("/reservation/{unique}/")
    Call<VoucherInfoResource> getReservation(@Path(value = "unique") String reservationUnique);

    /**
     * A null date or time leaves that query parameter out.
     */
    @GET("/reservation/info/{unique}/")
    Call<ReservationNoteResource> getReservationNote(@Path(value = "unique") String reservationUnique, @Query("date") String date, @Query("time") String time);

    @GET("/location/autocomplete/")
    @Headers({"X-Supports:style_v2"})
    Call<AutoCompleteResource> autoComplete(@Query("query") String query);

    /**
     * Sends the query text and the place id as query parameters, adding the style_v2 header.
     */
    @GET("/location/fetch/")
    @Headers({"X-Supports:style_v2"})
    Call<GooglePlaceResource> fetchGooglePlace(@Query("query") String query, @Query("placeID") String refrenceUrl);

    /**
     * The city address is supplied whole by the caller.
     */
    @GET
    Call<CityResource> getCity(@Url String url);

    /**
     * Both company calls percent-encode the slug into one path segment and request the v2 company
     * media type.
     */
    @GET("/v2/company/{company_slug}/deals/")
    @Headers({"Accept:application/vnd.company-api.v2+json"})
    Call<CompanyDealsResponse> getCompanyAvailabilityByCompanySlug(@Path("company_slug") String company_slug);


    @GET("/v2/company/{company_slug}/")
    @Headers({"Accept:application/vnd.company-api.v2+json"})
    Call<CompanyDetailsResponse> getCompanyBySlug(@Path("company_slug") String company_slug);

    // city overview
    @GET("/city/banner/{city_unique}/")
    @Headers({"X-Supports:header-banners-per-tag-cloud"})
    Call<BannerResponse> getBanners(
            @Path("city_unique") String cityUnique,
            @Query("firstName") String firstName
    );

    /**
     * Requests the v4 tags media type for the city's tag clouds.
     */
    @GET("/tag-cloud/{cityUnique}/")
    @Headers({"Accept:application/vnd.tags-api.v4+json"})
    Call<TagCloudResponse> getTagClouds(
            @Path("cityUnique") String cityUnique
    );

    // end city overview

    @GET("/customer-service/company-info/")
    Call<ArrayList<CompanyInfoResource>> getCustomerServiceCompanyInfo();

    @GET("/customer-service/contact/")
    Call<ArrayList<ContactResource>> getCustomerServiceContact();

    @GET("/customer-service/faq/")
    Call<FAQResource> getCustomerServiceFAQ();

    /**
     * Shares the v2 company media type with the company GET calls and posts a SubscribeRequestBody
     * for the given slug.
     */
    @Headers({"Accept:application/vnd.company-api.v2+json"})
    @POST("/v2/company/{company_slug}/newsletter/")
    Call<SuccessResponseNewsLetterSubscribe> postSubscribeNewsletterForm(@Path("company_slug") String company_slug, @Body SubscribeRequestBody subscribeRequestBody);

    /**
     * getCompanyReviews has three overloads. This one fetches a caller-supplied URL as is, the
     * next builds the address from a company and page, and the third appends two query parameters
     * to a caller URL.
     */
    @GET
    @Headers({"X-Supports:style_v2"})
    Call<CompanyReviewResource> getCompanyReviews(@Url String url);

    @GET("/company-review/")
    @Headers({"X-Supports:style_v2"})
    Call<CompanyReviewResource> getCompanyReviews(@Query("company") String company, @Query("page") int page);

    /**
     * The argument named timestamp fills the items parameter and limit fills page. These are
     * appended to whatever query the url already holds, so a url that already has them sends both
     * copies.
     */
    @GET
    @Headers({"X-Supports:style_v2"})
    Call<CompanyReviewResource> getCompanyReviews(@Url String url, @Query("items") int timestamp, @Query("page") int limit);

    @GET("/company-review-detail/{unique}/")
    Call<CompanyReviewDetailResource> getCompanyReviewQuestions(@Path(value = "unique") String reviewUnique);

    /**
     * Fetches review questions from a caller-supplied address instead of a review unique.
     */
    @GET
    Call<CompanyReviewDetailResource> getCompanyReviewQuestionsByUrl(@Url String url);

    /**
     * The body is a free-form JsonObject, so the caller decides which fields go out.
     */
    @POST("/company-review-detail/")
    @Headers("X-Supports:stylesheet_input_error_handling")
    Call<Alert> postCompanyReview(@Body JsonObject jsonObject);

    @POST("/customer-service/contact-request/")
    @Headers("X-Supports:stylesheet_input_error_handling")
    Call<Alert> postContactForm(@Body ContactRequest contactRequest);

    @GET("/customer-service/contact-request/categories/")
    Call<ArrayList<ContactCategory>> getContactCategories();


    @POST("/collaboration-request/")
    Call<Alert> requestCollaboration(@Body CollaborationRequest collaborationRequest);

    @GET("/legal-content/privacy/")
    Call<TranslatableResource> getPrivacyPolicy(@Query("city") String cityUnique);

    /**
     * A POST whose typed body is sent for the gift box named in the path and whose reply is
     * decoded as GiftBoxContent.
     */
    @POST("/gift-box/{gift_box_unique}/")
    Call<GiftBoxContent> getGiftBoxPDF(@Path("gift_box_unique") String giftBoxUnique,
                                       @Body GiftBoxPDFRequest giftBoxPdfRequest);

    @GET("/gift-box-categories/")
    Call<GiftboxCategory> getGiftboxCategories();

    /**
     * The argument named Url supplies the whole address, as in getCart below.
     */
    @GET
    Call<PrintResource> getPDFPrint(@Url String Url);

    @GET
    Call<CartResource> getCart(@Url String Url);

    /**
     * The annotation's own query with-synonyms=true is always sent. The Boolean argument adds
     * without-limited-content only when it is not null.
     */
    @GET("/city/?with-synonyms=true")
    @Headers({"X-Supports:style_v2"})
    Call<CityResource> getCities(@Query("without-limited-content") Boolean withoutLimitedContent);

    @GET("/cities/near-list/")
    @Headers({"X-Supports:style_v2"})
    Call<NearbyCityListResource> getNearbyCities(@Header("Geo-Point") String geoPoint);

    @GET("/analytics-payloads/")
    Call<ArrayList<AnalyticsPayload>> getAnalyticsPayloads();

    @GET
    @Headers({"Content-Type:application/vnd.planning-api.v2+json", "X-Supports:multi-pills", "X-Supports:style_v2"})
    Call<DealResource> getHotelDeal(@Url String url, @Query("view") String view, @Query("from_date") String fromDate, @Query("till_date") String tillDate);

    /**
     * Null Integers or a null arrangement unique are omitted, and each queryMap entry is appended
     * as another query parameter. Retrofit throws if the map itself, or any of its keys or values,
     * is null. The String argument named additional_amount fills arrangement_unique.
     */
    @GET("/availability/hotel-deal/{unique}/")
    @Headers("X-Supports:style_v2")
    Call<HotelDateRangeAvailabilityResource> getHotelDealAvailability(
            @Path("unique") String key,
            @Query("amount") Integer bookingAmount,
            @Query("additional_amount") Integer additionalAmount,
            @Query("arrangement_unique") String additional_amount,
            @QueryMap Map<String, String> queryMap);

    /**
     * Same parameter scheme as the hotel availability call, but it sends no X-Supports header.
     */
    @GET("/availability/restaurant-deal/{unique}/")
    Call<RestaurantArrangementAvailabilityResource> getRestaurantDealAvailability(
            @Path("unique") String key,
            @Query("amount") Integer bookingAmount,
            @Query("additional_amount") Integer additionalAmount,
            @Query("arrangement_unique") String additional_amount,
            @QueryMap Map<String, String> queryMap);

    /**
     * Every query argument and the Geo-Point header are optional, and null drops that parameter or
     * header. The reply is a JSON array of multi-deal availabilities.
     */
    @GET("/multi-deal/with-available-availability/")
    @Headers("X-Supports:style_v2")
    Call<ArrayList<AvailabilityMultiDealResource>> getMultiDealAvailability(
            @Query("unique") String key,
            @Query("amount") Integer bookingAmount,
            @Query("additional_amount") Integer additionalAmount,
            @Query("date") String date,
            @Query("slot") String slot, @Header("Geo-Point") String geoPoint
    );

    @GET("/menu/")
    @Headers("X-Supports:style_v2")
    Call<MenuResponse> getMenu();

    /**
     * The command is percent-encoded, so it always fills exactly one path segment.
     */
    @GET("/development/execute/{command}/")
    Call<DevelopmentCommandResponse> executeDevelopmentCommand(@Path("command") String command);

    /**
     * Posts the MightBeBug object as the body; the raw ResponseBody returned must be closed by the
     * caller.
     */
    @POST("/status/warning/")
    Call<ResponseBody> logMightBeBug(@Body MightBeBug mightBeBug);

    @GET("/splash-screens/")
    Call<SplashScreenResponse> getSplashScreen(@Query("view") String view, @Query("city") String city);

    /**
     * encoded = true keeps the bracketed name params[deal_unique] literal and sends the value
     * without percent-encoding, so the caller must pass it already encoded.
     */
    @GET("/configuration/whatsapp-button/")
    Call<WhatsAppResponse> getWhatsAppButtonConfiguration(
            @Query("origin") String origin,
            @Query(value = "params[deal_unique]", encoded = true) String planningDealUnique
    );

    @POST("/deeplink/")
    Call<DeepLinkResource> getDeepLinkResponse(@Body DeepLinkRequest deepLinkRequest);

    /**
     * GET reads the popular and history places, while postPopularAndHistory POSTs a
     * HistoryCityRequest to the same path; both accept an optional Geo-Point header.
     */
    @GET("/places/")
    @Headers("X-Supports:style_v2")
    Call<PlacesResponse> getPopularAndHistory(@Header("Geo-Point") String geoPoint);

    @POST("/places/")
    @Headers("X-Supports:style_v2")
    Call<PlacesResponse> postPopularAndHistory(@Header("Geo-Point") String geoPoint, @Body HistoryCityRequest city);

    @GET("/multi-deal/location/autocomplete/")
    Call<AutoCompleteResource> multiDealAutoComplete(@Query("query") String query);

    /**
     * All four query names are hyphenated literals, and a null argument omits its parameter. The
     * v4 tags media type is requested, and the reply is a JSON array.
     */
    @GET("/tag-cloud/nearby/")
    @Headers("Accept:application/vnd.tags-api.v4+json")
    Call<ArrayList<NearbyTagCloud>> getNearbyTagClouds(@Query("city-unique") String cityUnique, @Query("geo-point") String geoPoint, @Query("selected-view") String selectedView, @Query("selected-identifier") String selectedIdentifier);
}
