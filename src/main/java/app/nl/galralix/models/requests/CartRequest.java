/*
 * Builds the body of cart calls, where each constructor fills only the fields for one kind of
 * call: deal items, a payment method, a shipping address, reservation details or an alert. Most
 * constructors then call addMemberReference, which attaches a recruitment sharing entry from a
 * stored member reference. Many also call addFirebaseAppInstanceId, which records the analytics
 * app instance id under the _ga key. Fields a constructor does not set stay null.
 */
package app.nl.galralix.models.requests;

import android.text.TextUtils;

import app.nl.galralix.Application;
import app.nl.galralix.models.resources.AddressResource;
import app.nl.galralix.models.resources.DealBaseResource;
import app.nl.galralix.models.resources.LmdDealDetailsResource;
import app.nl.galralix.models.resources.LmdDealResource;
import app.nl.galralix.models.resources.PaymentMethod;
import app.nl.galralix.models.resources.login.MemberResource;
import app.nl.galralix.services.analytics.AnalyticsService;
import app.nl.galralix.spontaan.models.mapDeals.RestaurantNearbyMapDealItem;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class CartRequest implements Serializable {

    private AddressResource shipping_address;
    private ReservationInfoRequest reservation_info;

    private String alert;
    private String memberUnique;
    private String country;
    private ArrayList<Order> items;
    private Method method;
    private cartType type;
    /**
     * Initialised at declaration, so the list already exists when a constructor calls
     * addMemberReference; without a stored reference it stays empty.
     */
    private ArrayList<Sharing> sharing = new ArrayList<>();
    @SerializedName("_ga")
    private String googleAnalyticsAppInstanceId;

    public enum cartType {
        deal, reservation
    }

    public CartRequest(AddressResource shipping_address) {
        this.shipping_address = shipping_address;

        addMemberReference();
    }

    /**
     * method must be non-null; its payment type value and bank id become the Method type and
     * reference.
     */
    public CartRequest(PaymentMethod method) {
        this.method = new Method(method.getPaymentType().getValue(), method.getBankId());

        addMemberReference();
        addFirebaseAppInstanceId();
    }

    /**
     * Only LmdDealResource, LmdDealDetailsResource and RestaurantNearbyMapDealItem produce an
     * order; any other DealBaseResource leaves items as an empty list.
     */
    public CartRequest(MemberResource memberResource, DealBaseResource dealResource, int amount, ReservationInfoRequest reservation_info) {
        this.memberUnique = memberResource.getUnique();
        this.items = new ArrayList<Order>() {{
            if (dealResource instanceof LmdDealResource) {
                add(new Order(((LmdDealResource) dealResource).getUnique(), amount));
            } else if (dealResource instanceof LmdDealDetailsResource) {
                add(new Order(((LmdDealDetailsResource) dealResource).getUnique(), amount));
            } else if (dealResource instanceof RestaurantNearbyMapDealItem) {
                add(new Order(((RestaurantNearbyMapDealItem) dealResource).getUnique(), amount));
            }
        }};

        this.reservation_info = reservation_info;
        addMemberReference();
        addFirebaseAppInstanceId();
    }

    public CartRequest(MemberResource memberResource, String dealItemUnique, int amount) {
        this.memberUnique = memberResource.getUnique();
        this.items = new ArrayList<Order>() {{
            add(new Order(dealItemUnique, amount));
        }};

        addMemberReference();
        addFirebaseAppInstanceId();
    }

    /**
     * Sets type to deal and passes force_amount into the order; unlike the other item
     * constructors, it does not record the analytics instance id.
     */
    public CartRequest(MemberResource memberResource, String dealItemUnique, int amount, int force_amount) {
        this.memberUnique = memberResource.getUnique();
        this.items = new ArrayList<Order>() {{
            add(new Order(dealItemUnique, amount, force_amount));
        }};

        this.type = cartType.deal;
        addMemberReference();
    }

    public CartRequest(MemberResource memberResource, String dealItemUnique, int amount, ReservationInfoRequest reservation_info) {
        this.memberUnique = memberResource.getUnique();
        this.items = new ArrayList<Order>() {{
            add(new Order(dealItemUnique, amount));
        }};

        this.reservation_info = reservation_info;

        addMemberReference();
        addFirebaseAppInstanceId();
    }

    public CartRequest(MemberResource memberResource, String dealItemUnique, int amount, String country) {
        this.memberUnique = memberResource.getUnique();
        this.items = new ArrayList<Order>() {{
            add(new Order(dealItemUnique, amount));
        }};
        this.country = country;

        addMemberReference();
        addFirebaseAppInstanceId();
    }

    public CartRequest(String alert) {
        this.alert = alert;

        addMemberReference();
    }

    /**
     * Holds only the item, with neither a sharing entry nor the analytics id.
     */
    public CartRequest(String dealItemUnique, int amount) {
        this.items = new ArrayList<Order>() {{
            add(new Order(dealItemUnique, amount));
        }};
    }

    public CartRequest(ReservationInfoRequest reservation_info) {
        this.reservation_info = reservation_info;

        addMemberReference();
        addFirebaseAppInstanceId();
    }

    public CartRequest() {
        // Sends a Method whose type and reference are both empty strings, so the method object is
        // present rather than null.
        this.method = new Method("", "");

        addMemberReference();
        addFirebaseAppInstanceId();
    }

    /**
     * Reads the stored member reference through Application.getString. A null or empty value, as
     * judged by TextUtils.isEmpty, adds nothing; otherwise one sharing entry of type recruitment
     * is appended.
     */
    private void addMemberReference() {
        String memberReference = Application.getString("memberReference");
        if (!TextUtils.isEmpty(memberReference)) {
            sharing.add(new Sharing("recruitment", memberReference));
        }
    }

    /**
     * Only a non-empty instance id is stored, so without one googleAnalyticsAppInstanceId stays
     * null.
     */
    private void addFirebaseAppInstanceId() {
        String instanceId = AnalyticsService.INSTANCE.getFirebaseAppInstanceId();
        if (!instanceId.isEmpty()) {
            this.googleAnalyticsAppInstanceId = instanceId;
        }
    }

    /**
     * Payment selection, sent as a type string and a reference such as the bank id.
     */
    private static class Method implements Serializable {

        private String type;
        private String reference;

        public Method(String type, String reference) {
            this.type = type;
            this.reference = reference;
        }
    }

    /**
     * forceAmount stays null unless the three-argument constructor is used, and it is serialised
     * under force_amount.
     */
    private static class Order implements Serializable {

        private String unique;
        private Integer amount;
        @SerializedName("force_amount")
        private Integer forceAmount;

        public Order(String unique, int amount) {
            this.unique = unique;
            this.amount = amount;
        }

        public Order(String unique, int amount, int forceAmount) {
            this.unique = unique;
            this.amount = amount;
            this.forceAmount = forceAmount;
        }
    }

    private static class Sharing implements Serializable {

        private String type;
        private String reference;

        public Sharing(String type, String reference) {
            this.type = type;
            this.reference = reference;
        }
    }
}
