/*
 * Describes a bought deal: title, description, price, expiry date, its reservation module, and
 * free and reserved coupons in maps with string keys. The voucher getters turn the map values into
 * lists of coupons or of their uniques. getAvailableVouchersTitle chooses a singular or plural
 * translated form from the free voucher count.
 */
package app.nl.galralix.models.resources;

import app.nl.galralix.utils.constant.Constants;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class BoughtDealResource extends BaseResource {

	@SerializedName("free_vouchers")
	private HashMap<String, Coupon> freeVouchers;

	@SerializedName("reserved_vouchers")
	private HashMap<String, Coupon> reservedVouchers;

	@SerializedName("bought_deal_unique_with_member")
	private String uniqueWithMember;

	private String title;
	private String description;
	private Float price;

	@SerializedName("reservation_module")
	public ReservationModuleResource reservationModule;

	@SerializedName("expire_date")
	private Date expireDate;

	public String getTitle(){
		if(!title.isEmpty()){
			return title;
		}
		return Constants.STRINGS_BLANK;
	}

	public String getDescription(){
		return description;
	}

	public String getDealTitle(){
		// The description is preferred; the title is used only when the description is null or
		// empty.
		if(description == null || description.isEmpty()){
			return title;
		} else {
			return description;
		}
	}

	public Float getPrice(){ 	return price; }

	public ArrayList<Coupon> getFreeVouchers(){
		// Copies the values into a new list, so changing it leaves the map alone; order follows
		// HashMap iteration.
		return new ArrayList<Coupon>(freeVouchers.values());
	}

	public ArrayList<String> getFreeVouchersUniques(){
		ArrayList<String> vouchers = new ArrayList<String>();
		// Collects each coupon's unique in map iteration order.
		for(Coupon coupon : freeVouchers.values()){
			vouchers.add(coupon.getUnique());
		}

		return vouchers;
	}

	public ArrayList<String> getReservedVouchersUniques(){
		ArrayList<String> vouchers = new ArrayList<String>();
		for(Coupon coupon : reservedVouchers.values()){
			vouchers.add(coupon.getUnique());
		}

		return vouchers;
	}

	public int getNumberOfFreeVouchers(){
		// A missing map counts as zero vouchers.
		if(freeVouchers == null) return 0;
		return freeVouchers.size();
	}

	public ReservationModuleResource getReservationModule(){
		return reservationModule;
	}

	public String getAvailableVouchersTitle(){
		// Index 0 is used for exactly one free voucher, index 1 for any other count, including
		// zero; with 3 vouchers ":num" becomes "3".
		String[] vouchersString = getTranslation("4183.App_voucherToggle").split("\\|");
		if(getNumberOfFreeVouchers() == 1){
			return vouchersString[0].replace(":num", String.valueOf(getNumberOfFreeVouchers()));
		} else {
			return vouchersString[1].replace(":num", String.valueOf(getNumberOfFreeVouchers()));
		}
	}

	public String getUniqueWithMember(){
		return uniqueWithMember == null ? "" : uniqueWithMember;
	}
}
