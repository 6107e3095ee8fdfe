/*
 * Gathers what a voucher detail screen shows, from a voucher summary and its member detail record,
 * into one Parcelable holder that can travel between Android components. The constructor fills the
 * fields from both sources. update() refreshes only the detail-derived fields from a newer detail
 * record, and the getters turn null wrappers into defaults. writeToParcel and the Parcel
 * constructor must handle the fields in exactly the same order and encoding, or every field after
 * the first mismatch is decoded from the wrong bytes.
 */
package app.nl.galralix.models.parcelables;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import app.nl.galralix.models.resources.Coupon;
import app.nl.galralix.models.resources.MemberVoucherDetailResource;
import app.nl.galralix.models.resources.ReservationsItemResource;
import app.nl.galralix.models.resources.VoucherAbstractResource;
import app.nl.galralix.utils.constant.Constants;

public class VouchersContentContainer implements Parcelable {

    private MemberVoucherDetailResource.Exception exception;
    /**
     * The flags are boxed because they are copied from the detail record as objects; their getters
     * read null as false.
     */
    private Boolean hasException;

    private String voucherInfoLink;

    private Boolean hasEnoughCoupons;
    private Coupon coupon;

    private String voucherLink;
    private String printLink;

    /**
     * Stays null unless reservation info is shown; getType() maps null to none, and the parcel
     * stores null as -1.
     */
    private MemberVoucherDetailResource.ReservationInfoType type;
    private ReservationsItemResource item;
    private MemberVoucherDetailResource.ReservationInfo reservationInfo;

    private Boolean showReservationInfo;
    private Boolean blockMobileVouchers;

    private String companyName;
    private String title;
    private String location;
    private String shortDescription;
    /**
     * Kept as CharSequence so that any spans built with the activity are carried through
     * TextUtils.writeToParcel.
     */
    private CharSequence highlights;
    private CharSequence terms;


    /**
     * context must be an AppCompatActivity because it is cast to one to build highlights and
     * terms. vouchersDetail is read unconditionally, while vouchersResource may be null; in that
     * case exception, hasException, the three links and title stay null.
     */
    public VouchersContentContainer(Context context, VoucherAbstractResource vouchersResource, MemberVoucherDetailResource vouchersDetail) {

        // abstract and detail
        if (vouchersResource != null) {

            this.exception = vouchersDetail.getException();
            this.hasException = vouchersDetail.getHasException();

            this.voucherInfoLink = vouchersResource.getVoucherInfoLink();

            this.voucherLink = vouchersResource.getVoucherLink();
            this.printLink = vouchersResource.getPrintLink();

            this.title = vouchersResource.getTitle();
        }

        // The remaining fields come only from the detail record, with the same steps as update().
        this.blockMobileVouchers = vouchersDetail.getBlockMobileVouchers();

        this.companyName = vouchersDetail.getCompanyName();
        this.location = vouchersDetail.getLocation();
        this.shortDescription = vouchersDetail.getShortDescription();
        this.highlights = vouchersDetail.getHighlights((AppCompatActivity) context);
        this.terms = vouchersDetail.getTerms((AppCompatActivity) context);

        this.showReservationInfo = vouchersDetail.isShowReservationInfo();

        // Unboxes showReservationInfo; the reservation fields are read only when it is true and
        // otherwise stay null.
        if (this.showReservationInfo) {
            this.reservationInfo = vouchersDetail.getReservationInfo();
            this.type = vouchersDetail.getReservationInfo().getReservationInfoType();
            this.item = vouchersDetail.getReservationInfo().getReservation();
        }

        // Only the first coupon is kept: a list of three coupons sets hasEnoughCoupons to true and
        // coupon to element 0. A null or empty list sets it to false and leaves coupon untouched,
        // which means null on construction.
        if (vouchersDetail.getCoupons() != null && vouchersDetail.getCoupons().size() >= 1) {
            this.hasEnoughCoupons = true;
            this.coupon = vouchersDetail.getCoupons().get(0);
        } else {
            this.hasEnoughCoupons = false;
        }
    }

    /**
     * Repeats the constructor's detail steps. Exception, hasException, the links and title keep
     * their constructed values. When showReservationInfo is false or no coupon is present, the
     * earlier reservation fields and coupon are left in place.
     */
    public void update(Context context, MemberVoucherDetailResource vouchersDetail) {

        this.blockMobileVouchers = vouchersDetail.getBlockMobileVouchers();

        this.companyName = vouchersDetail.getCompanyName();
        this.location = vouchersDetail.getLocation();
        this.shortDescription = vouchersDetail.getShortDescription();
        this.highlights = vouchersDetail.getHighlights((AppCompatActivity) context);
        this.terms = vouchersDetail.getTerms((AppCompatActivity) context);

        this.showReservationInfo = vouchersDetail.isShowReservationInfo();

        if (this.showReservationInfo) {
            this.reservationInfo = vouchersDetail.getReservationInfo();
            this.type = vouchersDetail.getReservationInfo().getReservationInfoType();
            this.item = vouchersDetail.getReservationInfo().getReservation();
        }

        if (vouchersDetail.getCoupons() != null && vouchersDetail.getCoupons().size() >= 1) {
            this.hasEnoughCoupons = true;
            this.coupon = vouchersDetail.getCoupons().get(0);
        } else {
            this.hasEnoughCoupons = false;
        }
    }

    public MemberVoucherDetailResource.Exception getException() {
        return exception;
    }

    /**
     * Null, as when vouchersResource was null at construction, reads as false.
     */
    public Boolean hasException() {
        return hasException == null ? false : hasException;
    }

    public String getVoucherInfoLink() {
        return voucherInfoLink;
    }

    public boolean hasEnoughCoupons() {
        return hasEnoughCoupons == null ? false : hasEnoughCoupons;
    }

    public Coupon getCoupon() {
        return coupon;
    }

    public String getVoucherLink() {
        return voucherLink;
    }

    /**
     * Returns voucherLink, the same value as getVoucherLink().
     */
    public String getMemberVoucherDetailsLink() {
        return voucherLink;
    }

    public String getPrintLink() {
        return printLink;
    }

    /**
     * Never returns null: an absent type, including one not matched when unparcelling, becomes
     * none.
     */
    public MemberVoucherDetailResource.ReservationInfoType getType() {
        return this.type == null ? MemberVoucherDetailResource.ReservationInfoType.none : this.type;
    }

    public ReservationsItemResource getItem() {
        return item;
    }

    public MemberVoucherDetailResource.ReservationInfo getReservationInfo() {
        return reservationInfo;
    }

    public boolean showReservationInfo() {
        return showReservationInfo == null ? false : showReservationInfo;
    }

    public String getCompanyName() {
        return companyName;
    }

    /**
     * Falls back to Constants.STRINGS_BLANK when no title was taken from a voucher summary.
     */
    public String getTitle() {
        return title == null ? Constants.STRINGS_BLANK : title;
    }

    public String getLocation() {
        return location;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public CharSequence getHighlights() {
        return highlights;
    }

    public CharSequence getTerms() {
        return terms;
    }

    public boolean getBlockMobileVouchers() {
        return blockMobileVouchers == null ? false : blockMobileVouchers;
    }

    /**
     * Reads in the order writeToParcel writes. Flag bytes decode as false for 0 and true
     * otherwise, so a null hasException, which is written as 0, comes back as false rather than
     * null.
     */
    private VouchersContentContainer(Parcel in) {
        exception = (MemberVoucherDetailResource.Exception) in.readSerializable();
        hasException = in.readByte() != 0x00;
        showReservationInfo = in.readByte() != 0x00;
        blockMobileVouchers = in.readByte() != 0x00;
        companyName = in.readString();
        title = in.readString();
        location = in.readString();
        shortDescription = in.readString();
        // written with TextUtils.writeToParcel, so read back with the matching creator
        highlights = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        terms = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);

        voucherInfoLink = in.readString();

        voucherLink = in.readString();
        printLink = in.readString();
		hasEnoughCoupons = in.readByte() != 0x00;
        coupon = (Coupon) in.readSerializable();
        // -1 stands for null. Either -1 or an ordinal past the enum's end leaves type null; for
        // example, 2 fails the length check when ReservationInfoType has only two constants.
        int tmpType = in.readInt();
        if (tmpType != -1 && MemberVoucherDetailResource.ReservationInfoType.values().length > tmpType)
            type = MemberVoucherDetailResource.ReservationInfoType.values()[tmpType];

        item = (ReservationsItemResource) in.readSerializable();
        reservationInfo = (MemberVoucherDetailResource.ReservationInfo) in.readSerializable();
    }

    /**
     * Creator that Android uses to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<VouchersContentContainer> CREATOR = new Creator<VouchersContentContainer>() {
        @Override
        public VouchersContentContainer createFromParcel(Parcel in) {
            return new VouchersContentContainer(in);
        }

        @Override
        public VouchersContentContainer[] newArray(int size) {
            return new VouchersContentContainer[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Exception, coupon, item and reservationInfo go through Java serialization, which writes
        // and reads back null as null.
        dest.writeSerializable(exception);

        // Only hasException gets a null check; the other flags are unboxed directly.
        if (this.hasException == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (this.hasException ? 0x01 : 0x00));
        }

        dest.writeByte((byte) (this.showReservationInfo ? 0x01 : 0x00));
        dest.writeByte((byte) (this.blockMobileVouchers ? 0x01 : 0x00));

        dest.writeString(this.companyName);
        dest.writeString(this.title);
        dest.writeString(this.location);
        dest.writeString(this.shortDescription);
        TextUtils.writeToParcel(this.highlights, dest, flags);
        TextUtils.writeToParcel(this.terms, dest, flags);

        dest.writeString(this.voucherInfoLink);

        dest.writeString(this.voucherLink);
        dest.writeString(this.printLink);
		dest.writeByte((byte) (this.hasEnoughCoupons ? 0x01 : 0x00));
        dest.writeSerializable(coupon);
        // Stored by ordinal with -1 for null; the reader maps it back by index into values().
        dest.writeInt(type == null ? -1 : type.ordinal());
        dest.writeSerializable(this.item);
        dest.writeSerializable(this.reservationInfo);
    }
}
