/*
 * Holds a company's vouchers grouped by deal and flattens them into one list of display rows. Gson
 * fills the company name, deals and links, and each Deal holds its own vouchers.
 * getVouchersByCampaignItems walks the deals in order. For each deal it emits a header
 * DealItemWrapper followed by one row per voucher and decides which rows hide their divider. The
 * deals list and every deal's voucher list must be non-null.
 */
package app.nl.galralix.models.resources;

import app.nl.galralix.utils.constant.Constants;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

public class MemberVouchersByCampaignResource extends BaseResource {

    @SerializedName("company_name")
    protected String companyName;

    @SerializedName("deals")
    protected ArrayList<Deal> deals;

    @SerializedName("_links")
    protected Links links;

    public class Deal implements Serializable{

        @SerializedName("name")
        protected String name;

        @SerializedName("unique")
        protected String uniqueDeal;

        protected ArrayList<VoucherAbstractResource> vouchers;
        /**
         * No method here writes this map, so it holds only what Gson reads from a key of the same
         * name.
         */
        protected LinkedHashMap<String, ArrayList<VoucherAbstractResource>> dealAndVouchers;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUniqueDeal() {
            return uniqueDeal;
        }

        public void setUniqueDeal(String uniqueDeal) {
            this.uniqueDeal = uniqueDeal;
        }

        public ArrayList<VoucherAbstractResource> getVouchers() {
            return vouchers;
        }

        public void setVouchers(ArrayList<VoucherAbstractResource> vouchers) {
            this.vouchers = vouchers;
        }

        public LinkedHashMap<String, ArrayList<VoucherAbstractResource>> getDealAndVouchers() {
            return dealAndVouchers;
        }
    }

    public String getCompanyName() {
        // Writes the blank constant into the field on the first read, so later reads and
        // serialization see it instead of null.
        if (companyName == null)
            companyName = Constants.STRINGS_BLANK;

        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public ArrayList<Deal> getDeals() {
        return deals;
    }

    public void setDeals(ArrayList<Deal> deals) {
        this.deals = deals;
    }

    public Links getLinks() {
        return links;
    }

    public void setLinks(Links links) {
        this.links = links;
    }

    /**
     * One display row: either a section header that carries only a name, or a voucher row that
     * carries a name and its voucher. The constructor used decides which.
     */
    public class DealItemWrapper {

        protected String name;
        protected boolean isSectionHeader;
        protected VoucherAbstractResource voucher;
        protected boolean hideDivider;

        public DealItemWrapper(String name, VoucherAbstractResource voucher) {
            this.name = name;
            this.isSectionHeader = false;
            this.voucher = voucher;
        }

        /**
         * Header constructor: the row has no voucher, so code that reads rows should check
         * isSectionHeader before calling getVoucher.
         */
        public DealItemWrapper(String name) {
            this.name = name;
            this.isSectionHeader = true;
            this.voucher = null;
        }

        public String getName() {
            return name == null ? Constants.STRINGS_BLANK : name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isSectionHeader() {
            return isSectionHeader;
        }

        public void setSectionHeader(boolean sectionHeader) {
            isSectionHeader = sectionHeader;
        }

        public VoucherAbstractResource getVoucher() {
            return voucher;
        }

        public void setVoucher(VoucherAbstractResource voucher) {
            this.voucher = voucher;
        }

        public boolean isHideDivider() {
            return hideDivider;
        }

        public void setHideDivider(boolean hideDivider) {
            this.hideDivider = hideDivider;
        }
    }

    public ArrayList<DealItemWrapper> getVouchersByCampaignItems() {

        ArrayList<DealItemWrapper> vouchersByCampaignItems = new ArrayList<>();

        for (int i = 0; i < getDeals().size(); i++) {

            Deal dealItemWrapper = getDeals().get(i);

            // The header takes the deal's raw name, which may be null; getName turns that into the
            // blank constant when read.
            vouchersByCampaignItems.add(new DealItemWrapper(dealItemWrapper.name));

            Iterator<VoucherAbstractResource> voucherIterator = dealItemWrapper.getVouchers().iterator();

            int numberOfVouchersInDeal = dealItemWrapper.getVouchers().size();

            while (voucherIterator.hasNext()) {

                VoucherAbstractResource voucher = voucherIterator.next();

                // A voucher row is labelled with the voucher's company name, not the deal name.
                DealItemWrapper item = new DealItemWrapper(voucher.getCompanyName(), voucher);

                // The last voucher of a deal hides its divider, and the check below turns it back
                // on when the deal has a single voucher. Three vouchers give header, shown, shown,
                // hidden; one voucher gives header, shown; no vouchers gives only the header.
                if (!voucherIterator.hasNext())
                    item.setHideDivider(true);

                if (numberOfVouchersInDeal == 1)
                    item.setHideDivider(false);

                vouchersByCampaignItems.add(item);
            }
        }
        return vouchersByCampaignItems;
    }
}
