/*
 * Holds a deserialized shopping cart and turns its raw JSON fields into answers the checkout
 * screens need: payment choices, balance lines, outstanding requirements, loyalty and stamp info,
 * and deal items grouped by category. Most getters substitute empty lists, empty strings, zero or
 * true for missing fields. Payment selection combines three pieces of state: the chosen `method`,
 * the `availableMethods` list and the `requirements` list. A selection only resolves when both
 * method requirements count as met. Balance lines are exposed as one list, with the `sum` entries
 * first and then the `result` entries.
 */
package app.nl.galralix.models.resources;

import android.text.Html;

import app.nl.galralix.base.sd_base_resource.SDMainBaseResource;
import app.nl.galralix.features.payment.googlePay.GooglePayParameters;
import app.nl.galralix.fragment.PaymentMethodsFragment;
import app.nl.galralix.models.requests.ReservationInfoRequest;
import app.nl.galralix.utils.constant.TranslationKey;
import app.nl.galralix.utils.currencyformatter.CurrencyFormatter;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Objects;

public class CartResource extends SDMainBaseResource {

    /**
     * Only the first alert is ever returned, through getCartAlert.
     */
    @SerializedName("alerts")
    private ArrayList<Alert> alerts;

    @SerializedName("block_mutate_item")
    private boolean blockMutateItem;

    private String unique;

    @SerializedName("member_unique")
    private String memberUnique;

    @SerializedName("needs_member_info")
    private boolean needMemberInfo;

    @SerializedName("is_multi_tab")
    private boolean hasMultiTabs;

    @SerializedName("reservation_info")
    private ReservationInfoRequest reservationInfo;

    private String title;

    private String status;

    private AnalyticsResource analytics;

    private ArrayList<Order> items;

    private String country;

    private Alert cart_error_message;

    @SerializedName("cart_deal_info")
    private CartDealInfo dealInfo;

    private ArrayList<DealItemResource> deal_items;

    private ArrayList<String> sharing;

    private Balance balance;

    private Method method;

    @SerializedName("stamp_campaign")
    private StampCampaign stampCampaign;

    @SerializedName("promotions")
    private ArrayList<StampCampaign> loyaltyCampaign;

    private Boolean is_split_payment_enabled;

    @SerializedName("summary")
    private CartSummary summary;

    @SerializedName("available_methods")
    private ArrayList<Method> availableMethods;

    private ArrayList<Requirement> requirements;

    @SerializedName("shipping_address")
    private AddressResource shippingAddress;

    private Boolean show_balance;
    private Boolean show_payment_method;
    @SerializedName("vouchers_title")
    private String vouchersTitle;
    private Requirement requirement;

    /**
     * Names of checkout steps the cart can demand. Each entry in `requirements` carries one of
     * these together with a validity flag.
     */
    public enum RequirementName {
        multi_deal,
        method_type,
        method_reference,
        address,
        iban,
        phone,
        reservation,
        none
    }

    public boolean isMutateItemBlocked() {
        return blockMutateItem;
    }

    /**
     * Picks the amount of the balance line named "remainder" from `balance.result`, ignoring
     * `sum`, and falls back to 0 when there is no balance or no such line.
     */
    public Float getAmountRemaining() {
        Float amountRemaining = 0.0f;
        if (balance == null || balance.result == null)
            return amountRemaining;
        for (BalanceItem balanceItem : balance.result) {
            if (balanceItem.name.equals("remainder")) {
                amountRemaining = balanceItem.amount;
                break;
            }
        }
        return amountRemaining;
    }

    public Alert getCartAlert() {
        if (alerts == null || alerts.isEmpty())
            return null;
        return alerts.get(0);
    }

    /**
     * A missing flag means show, so the balance section is hidden only when the server sends false
     * explicitly.
     */
    public boolean shouldShowBalance() {
        return show_balance == null || show_balance;
    }

    public boolean shouldShowPaymentMethod() {
        return show_payment_method == null || show_payment_method;
    }

    public ArrayList<Method> getAvailablePaymentMethods() {
        return availableMethods == null ? new ArrayList<>() : availableMethods;
    }

    /**
     * Matches on the raw type string of the available method against the string value of the given
     * method's payment type, so two methods of the same type are treated as one.
     */
    public Method getMethod(PaymentMethod paymentMethod) {
        if (availableMethods == null)
            return null;
        for (Method method : availableMethods) {
            if (Objects.equals(method.type, paymentMethod.getPaymentType().getValue()))
                return method;
        }
        return null;
    }

    /**
     * Returns the banks of the first available method whose type is iDEAL, or an empty list when
     * there is none.
     */
    public ArrayList<AvailableReference> getIdealBanks() {
        if (availableMethods != null) {
            for (Method method : availableMethods) {
                if (method.getPaymentType().isIdeal())
                    return method.getItems();
            }
        }
        return new ArrayList<>();
    }

    public AddressResource getAddress() {
        return shippingAddress;
    }

    public void setAddress(AddressResource addressResource) {
        shippingAddress = addressResource;
    }

    /**
     * Prefers the cart's own title, then the first order's title, then "", so callers never
     * receive null.
     */
    public String getTitle() {
        if (title != null)
            return title;
        else if (items != null && items.size() != 0 && items.get(0) != null && items.get(0).title != null)
            return items.get(0).title;
        return "";
    }

    public String getDealItemUnique() {
        if (items != null && items.size() != 0) {
            return items.get(0).unique;
        }
        return null;
    }

    /**
     * Defaults to an amount of 1 when the cart has no orders.
     */
    public Integer getDealItemAmount() {
        if (items != null && items.size() != 0)
            return items.get(0).amount;
        return 1;
    }

    public boolean isNeedMemberInfo() {
        return needMemberInfo;
    }

    public AnalyticsResource getAnalytics() {
        return analytics;
    }

    /**
     * Only tells whether the server listed the requirement; it says nothing about whether it is
     * satisfied.
     */
    public boolean hasRequirement(RequirementName name) {
        if (requirements == null)
            return false;
        for (Requirement re : requirements) {
            if (re.name == name) {
                return true;
            }
        }
        return false;
    }

    /**
     * A requirement that is absent counts as met. When the same name appears more than once, the
     * first entry's flag decides.
     */
    public boolean isRequirementMet(RequirementName name) {
        if (requirements == null)
            return true;
        for (Requirement re : requirements) {
            if (re.name == name) {
                return re.valid;
            }
        }
        return true;
    }

    public Alert getCartErrorMessage() {
        return cart_error_message;
    }

    public CartDealInfo getDealInfo() {
        return dealInfo;
    }

    /**
     * The divider index from getBalanceDividerPosition depends on this order, with the `sum`
     * entries placed first.
     */
    public ArrayList<BalanceItem> getBalanceItems() {
        ArrayList<BalanceItem> list = new ArrayList<>();
        if (balance != null && balance.sum != null)
            list.addAll(balance.sum);
        if (balance != null && balance.result != null)
            list.addAll(balance.result);
        return list;
    }

    public Boolean hasSplitPayment() {
        return (is_split_payment_enabled == null) ? false : is_split_payment_enabled;
    }

    public ArrayList<AvailabilityAmountOptionResource> getAllPurchasables() {
        if (items != null && !items.isEmpty() && items.get(0) != null && items.get(0).purchasableRange != null) {
            return items.get(0).purchasableRange;
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Returns the index of the last `sum` entry in getBalanceItems. For example, 3 sum lines give
     * 2. It gives -1 when a balance exists without sum lines, and 0 when there is no balance at
     * all.
     */
    public int getBalanceDividerPosition() {
        if (balance != null && balance.sum != null)
            return balance.sum.size() - 1;
        else if (balance != null)
            return -1;
        else
            return 0;
    }

    public String getUnique() {
        return unique;
    }

    /**
     * Scans from the end of the list, so the last invalid requirement wins. For example, [address
     * invalid, phone invalid] yields phone. The result is none when every requirement is valid or
     * the list is missing or empty.
     */
    public RequirementName getNextRequirement() {
        RequirementName nextRequirement;

        if (requirements != null && !requirements.isEmpty()) {
            nextRequirement = RequirementName.none;
            for (int i = requirements.size() - 1; i >= 0; i--) {
                Requirement item = requirements.get(i);
                if (!item.valid) {
                    nextRequirement = item.name;
                    break;
                }
            }
        } else {
            nextRequirement = RequirementName.none;
        }

        return nextRequirement;
    }

    /**
     * Counts the valid entries and subtracts them from the total, giving the number of invalid
     * ones. For example, 4 requirements with 1 valid give 3.
     */
    public int totalInvalidRequirements() {
        int totalRequirements = requirements == null ? 0 : requirements.size();
        int totalInvalidRequirements = 0;

        if (requirements == null || totalRequirements == 0)
            return 0;

        for (Requirement requirement : requirements) {
            if (requirement.valid)
                totalInvalidRequirements++;
        }

        return totalRequirements - totalInvalidRequirements;
    }

    public boolean hasRecurringPaymentMethods() {
        return !getRecurringPayments().isEmpty();
    }

    /**
     * Returns the stored contracts of the first recurring-type method, so it is the same list that
     * deleteRecurringContract prunes.
     */
    public ArrayList<AvailableReference> getRecurringPayments() {
        for (Method method : getAvailablePaymentMethods()) {
            if (method.getPaymentType().isRecurring())
                return method.getItems();
        }
        return new ArrayList<>();
    }

    /**
     * Removes the matching contracts in place from each recurring method's list through the
     * iterator. Removing with the iterator avoids a ConcurrentModificationException during the
     * loop, and the change is visible to later getRecurringPayments calls.
     */
    public void deleteRecurringContract(String reference) {
        for (Method method : availableMethods) {
            if (method.getPaymentType().isRecurring()) {
                Iterator<AvailableReference> iterator = method.getItems().iterator();

                while (iterator.hasNext()) {
                    AvailableReference availableReference = iterator.next();
                    String referenceId = availableReference.getReference();
                    if (referenceId.equals(reference)) {
                        iterator.remove();
                    }
                }
            }
        }
    }

    public boolean hasStampCampaign() {
        return stampCampaign != null;
    }

    public boolean hasLoyaltyCampaign() {
        return loyaltyCampaign != null && !loyaltyCampaign.isEmpty();
    }

    public StampCampaign getLoyaltyStampCampaign() {
        return loyaltyCampaign.get(0);
    }

    /**
     * Uses the first promotion only, read through getLoyaltyStampCampaign.
     */
    public int getNumLoyaltyCampaign() {
        if (getLoyaltyStampCampaign() != null && getLoyaltyStampCampaign().amount != null)
            return (int) getLoyaltyStampCampaign().amount;
        else
            return 0;
    }

    public String getNameLoyaltyCampaign() {
        // Html.fromHtml parses the translated markup and String.valueOf flattens it to plain text,
        // dropping styling.
        if (getLoyaltyStampCampaign() != null && getLoyaltyStampCampaign().description != null)
            return String.valueOf(Html.fromHtml((getFilteredTranslation(getLoyaltyStampCampaign().description, ""))));
        else
            return "";
    }

    /**
     * Stores a default translation key on first use when the server sent no title, then passes the
     * key or text to the inherited getFilteredTranslation.
     */
    public String getVouchersTitle() {
        if (vouchersTitle == null)
            vouchersTitle = TranslationKey.TRANSLATE_APP_NUMBER_OF_PEOPLE_4413;

        return getFilteredTranslation(vouchersTitle, null);
    }

    public int getNumStamps() {
        if (stampCampaign != null && stampCampaign.numStamps != null)
            return stampCampaign.numStamps;
        else
            return 0;
    }

    public String getNameStamps() {
        if (stampCampaign != null && stampCampaign.nameStamps != null) {
            return String.valueOf(Html.fromHtml((getFilteredTranslation(stampCampaign.nameStamps, ""))));
        } else
            return "";
    }

    public String getStampsCost() {
        if (stampCampaign != null && stampCampaign.stampCost != null)
            return String.valueOf(Html.fromHtml((getFilteredTranslation(stampCampaign.stampCost, ""))));
        else
            return "";
    }

    public ArrayList<DealItemResource> getDealItems() {
        return deal_items;
    }

    /**
     * Resolves the server's selected method into a PaymentMethod. It only proceeds when `method`
     * is set and neither method_reference nor method_type is an unmet requirement. It then looks
     * for an available method of the same type and branches on the selected method's action.
     */
    public PaymentMethod getSelectedPaymentMethod() {
        if (method != null && isRequirementMet(RequirementName.method_reference) && isRequirementMet(RequirementName.method_type)) {
            for (Method m : getAvailablePaymentMethods()) {
                if (Objects.equals(m.type, method.type)) {
                    switch (method.getPaymentType().getAction()) {
                        // Looks up the selected reference among the first iDEAL method's banks.
                        // Without a match, the break leaves the switch and the outer loop
                        // continues with the next available method.
                        case ideal: {
                            for (AvailableReference r : getIdealBanks()) {
                                if (Objects.equals(r.reference, method.reference)) {
                                    return PaymentMethod.iDealBank(r.getName(), r.getReference(), r.getMediaIcon());
                                }
                            }
                            break;
                        }
                        // Searches the matching method's stored contracts for the selected
                        // reference and builds a recurring PaymentMethod from that contract, using
                        // the reference as both its reference and its unique.
                        case recurring: {
                            for (AvailableReference r : m.getItems()) {
                                if (method.reference.equals(r.reference)) {

                                    PaymentMethod paymentMethod = new PaymentMethod(
                                            r.getLabel(),
                                            r.getName(),
                                            null,
                                            true,
                                            new CartPaymentMethodType(CartPaymentMethodType.Action.recurring.name()),
                                            r.getReference()
                                    );

                                    paymentMethod.setMediaIcon(r.getMediaIcon());
                                    paymentMethod.setUnique(r.getReference());

                                    return paymentMethod;
                                }

                            }
                            break;
                        }
                        // Google Pay is built by the payment methods screen from the type alone,
                        // without a reference lookup.
                        case google_pay: {
                            return PaymentMethodsFragment.getPaymentMethod(m.getPaymentType());
                        }
                        // Any other action returns the first available method of the same type,
                        // converted by getPaymentMethod. This branch ends the search even when
                        // nothing is found.
                        default: {

                            ArrayList<Method> availablePaymentMethods = getAvailablePaymentMethods();

                            for (Method i : availablePaymentMethods) {
                                if (i.getPaymentType() != null && Objects.equals(i.type, m.type)) {
                                    return i.getPaymentMethod();
                                }
                            }

                            return null;
                        }
                    }
                }
            }

            return null;

        } else {
            return null;
        }
    }

    /**
     * With no resolvable selection the method counts as internal. Otherwise only the creditcard,
     * cartebancaire, credits, mrcash and recurring actions count as internal.
     */
    public boolean isPaymentMethodInternal() {
        PaymentMethod paymentMethod = getSelectedPaymentMethod();

        CartPaymentMethodType.Action paymentTypeAction;

        if (paymentMethod == null) {
            return true;
        }

        paymentTypeAction = paymentMethod.getPaymentType().getAction();

        return paymentTypeAction == CartPaymentMethodType.Action.creditcard ||
                paymentTypeAction == CartPaymentMethodType.Action.cartebancaire ||
                paymentTypeAction == CartPaymentMethodType.Action.credits ||
                paymentTypeAction == CartPaymentMethodType.Action.mrcash ||
                paymentTypeAction == CartPaymentMethodType.Action.recurring;
    }

    public ReservationInfoRequest getReservationInfo() {
        return reservationInfo;
    }

    public void setReservationInfo(ReservationInfoRequest reservationInfo) {
        this.reservationInfo = reservationInfo;
    }

    /**
     * Sums every order's price as a float and truncates toward zero. For example, 12.5 + 3.75 =
     * 16.25 gives 16.
     */
    public int getPrice() {
        float price = 0.0f;
        if (items == null)
            return 0;
        for (Order item : items) {
            price += item.price;
        }
        return (int) price;
    }

    public boolean shouldShowInfoMessage() {
        return (cart_info_message != null);
    }

    /**
     * A field declared here is deserialized like the others; shouldShowInfoMessage checks whether
     * it arrived at all.
     */
    private String cart_info_message;

    public String getCartInfoMessage() {
        if (cart_info_message == null)
            return "";
        else
            return cart_info_message;
    }

    public CartSummary.Reservation getReservationSummary() {
        if (summary == null)
            return null;
        return summary.getReservation();
    }

    /**
     * One selectable entry under a payment method, such as an iDEAL bank or a stored recurring
     * contract. Its reference is the key used when matching a selection.
     */
    public static class AvailableReference implements Serializable {

        protected String name;
        protected String label;
        protected String reference;
        @SerializedName("media_icon")
        protected String mediaIcon;

        public String getLabel() {
            return label;
        }

        public String getName() {
            return name;
        }

        public String getReference() {
            return reference;
        }

        public String getMediaIcon() {
            return mediaIcon;
        }

    }

    /**
     * Raw balance block from the server. The `result` lines hold the "remainder" entry, and the
     * `sum` lines are listed before them in getBalanceItems.
     */
    private class Balance implements Serializable {

        protected ArrayList<BalanceItem> result;
        protected ArrayList<BalanceItem> sum;
    }

    public class BalanceItem implements Serializable {

        protected String name;
        protected Float amount;

        public String getName() {
            return name;
        }

        public Float getAmount() {
            return amount;
        }

        /**
         * Formats the absolute value, so -5.0 and 5.0 display the same and any sign must be shown
         * by the caller.
         */
        public String getAmountFormatted() {
            return CurrencyFormatter.Companion.formatToString(Math.abs(amount));
        }

    }

    /**
     * Deal-level flags and options of the cart. Its getters replace missing values with "", 0 or a
     * fresh default settings object.
     */
    public class CartDealInfo implements Serializable {

        @SerializedName("is_donation_deal")
        protected boolean isDonationDeal;

        @SerializedName("is_time_sensitive")
        protected boolean isTimeSensitive;

        @SerializedName("res_notitie")
        private String reservationNote;

        @SerializedName("availability")
        private CartAvailabilityResource availability;

        @SerializedName("extra_option")
        private String extraOption;

        @SerializedName("multi_deal_card_settings")
        private MultiDealCardSettings multiDealCardSettings;

        @SerializedName("force_discount")
        private Float forceDiscount;

        @SerializedName("is_customer_remark_required")
        public boolean isCustomerRemarkRequired;

        @SerializedName("is_lmd_deal")
        private boolean isLmdDeal;

        public String getReservationNote() {
            return reservationNote == null ? "" : reservationNote;
        }

        public boolean mustShowReservationNote() {
            return reservationNote != null && !reservationNote.equals("");
        }

        public CartAvailabilityResource getAvailability() {
            return availability;
        }

        public String getExtraOption() {
            return extraOption == null ? "" : extraOption;
        }

        /**
         * True only for a non-null, non-empty option.
         */
        public boolean hasExtraOption() {
            return extraOption != null && !getExtraOption().isEmpty();
        }

        public MultiDealCardSettings getMultiDealCardSettings() {
            return multiDealCardSettings == null ? new MultiDealCardSettings() : multiDealCardSettings;
        }

        public float getForceDiscount() {
            return forceDiscount == null ? 0 : forceDiscount;
        }

        /**
         * Only a strictly positive discount counts, so a missing value, 0 or a negative value all
         * report false.
         */
        public boolean hasForceDiscount() {
            return getForceDiscount() > 0f;
        }

        public boolean isLmdDeal() {
            return isLmdDeal;
        }

        public boolean isDonationDeal() {
            return isDonationDeal;
        }

        public boolean isTimeSensitive() {
            return isTimeSensitive;
        }
    }

    /**
     * One ordered deal line. Only the first order drives the title, unique, amount and purchasable
     * range that the cart exposes.
     */
    private class Order implements Serializable {

        protected Integer amount;

        protected Integer force_amount;

        protected String unique;

        protected String title;

        @SerializedName("expire_date")
        protected Date expireDate;

        @SerializedName("people_per_voucher")
        protected String peoplePerVoucher;

        protected Float price;

        @SerializedName("purchase_range")
        protected ArrayList<Integer> purchaseRange;

        @SerializedName("purchasable_range")
        protected ArrayList<AvailabilityAmountOptionResource> purchasableRange;

        protected Merchant merchant;
    }

    /**
     * An available or selected payment method. Its stored contracts or banks arrive under the
     * "_embedded" key.
     */
    public class Method implements Serializable {

        private String name;
        private String type;
        private String reference;

        @SerializedName("_embedded")
        private ArrayList<AvailableReference> items;

        @SerializedName("media_icon")
        private String mediaIcon;

        @SerializedName("parameters")
        private GooglePayParameters googlePayParameters;

        /**
         * Creates a fresh type wrapper from the raw string on every call.
         */
        public CartPaymentMethodType getPaymentType() {
            return new CartPaymentMethodType(type);
        }

        public String getMediaIcon() {
            return mediaIcon;
        }

        public GooglePayParameters getGooglePayParameters() {
            return googlePayParameters;
        }

        public ArrayList<AvailableReference> getItems() {
            return items == null ? new ArrayList<>() : items;
        }

        /**
         * The third argument is false only for the credits type.
         */
        public PaymentMethod getPaymentMethod() {
            CartPaymentMethodType type = getPaymentType();
            return new PaymentMethod(
                    this.name,
                    type,
                    !type.isCredits()
            );
        }

    }

    private class Requirement implements Serializable {
        protected RequirementName name;
        protected Boolean valid;
    }

    private class StampCampaign implements Serializable {

        @SerializedName("amount")
        private Integer amount;

        @SerializedName("num_stamps")
        private Integer numStamps;

        @SerializedName("name_stamps")
        private String nameStamps;

        @SerializedName("description")
        private String description;

        @SerializedName("stamp_cost")
        private String stampCost;
    }

    private class Merchant implements Serializable {

        protected String country;

        protected String provider;

        protected String account;
    }

    public boolean hasMultiTabs() {
        return hasMultiTabs;
    }

    /**
     * Groups deal items by category in first-seen order, which LinkedHashMap keeps. Items with a
     * null or empty category are left out. For example, categories [A, B, A, ""] give A with two
     * items, then B with one.
     */
    public LinkedHashMap<String, ArrayList<DealItemResource>> getMultiDealsPerCategory() {
        LinkedHashMap<String, ArrayList<DealItemResource>> multiDeals = new LinkedHashMap<>();
        for (DealItemResource resource : getDealItems()) {
            String category = resource.getCategory();

            if (category == null || category.isEmpty())
                continue;

            if (!multiDeals.containsKey(category)) {
                multiDeals.put(category, new ArrayList<>());
            }

            ArrayList<DealItemResource> properties = multiDeals.get(category);
            properties.add(resource);
            multiDeals.put(category, properties);
        }

        return multiDeals;
    }
}
