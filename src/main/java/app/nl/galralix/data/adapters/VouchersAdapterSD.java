/*
 * Shows a list of vouchers as item_voucher rows. setContent swaps the backing list and triggers a
 * refresh, after which getCount and getView read from it. Each row shows an optional status icon
 * or, for a redeemed voucher, its redemption date, along with a bulleted title, the company name
 * and a count with a translated singular or plural word.
 */
package app.nl.galralix.data.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.nl.galralix.R;
import app.nl.galralix.base.adapters.SDCustomBaseAdapter;
import app.nl.galralix.models.resources.VoucherAbstractResource;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class VouchersAdapterSD extends SDCustomBaseAdapter {
    /**
     * Shared by all instances. The pattern puts the day on one line and the month abbreviation on
     * the next, so day 5 prints as 5, a line break, then the month.
     */
    private static DateFormat sdf = new SimpleDateFormat("d\nMMM", getLocale());
    private ArrayList<VoucherAbstractResource> mDataList;
    private Context mContext;
    private final String mVoucherString;
    private final String mVouchersString;

    public VouchersAdapterSD(Context context, boolean share) {
        this.mContext = context;
        // Both translated words are fetched once here and reused for every row.
        this.mVoucherString = getTranslation("3983.App_voucher");
        this.mVouchersString = getTranslation("3719.App_vouchers");
    }

    @Override
    public int getCount() {
        // A null list, as before the first setContent call, yields zero rows instead of an error.
        if (this.mDataList == null) {
            return 0;
        }
        return this.mDataList.size();
    }

    @Override
    public VoucherAbstractResource getItem(int position) {
        return this.mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Recycled rows come back with their old state, so each branch below sets visibility and
        // text explicitly to reset them.
        if (view == null) {
            view = ((LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_voucher, null);
        }
        VoucherAbstractResource info = this.mDataList.get(position);
        TextView txt_label = (TextView) view.findViewById(R.id.txt_label);
        View divider = view.findViewById(R.id.divider);
        FrameLayout fl_date = (FrameLayout) view.findViewById(R.id.date_wrapper);
        ImageView img_status = (ImageView) view.findViewById(R.id.img_voucher_status);
        if (info.getIcon() == null) {
            img_status.setVisibility(View.INVISIBLE);
        } else {
            img_status.setImageDrawable(ContextCompat.getDrawable(this.mContext, info.getIcon().getIconDrawable()).mutate());
            img_status.setVisibility(View.VISIBLE);
        }
        // A redeemed voucher hides the icon completely, overriding the visibility chosen above,
        // and shows the date; any periods in the formatted month are stripped.
        if (info.isRedeemed()) {
            img_status.setVisibility(View.GONE);
            fl_date.setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.txt_date)).setText(sdf.format(info.getRedeemedOn()).replace(".", ""));
        } else {
            fl_date.setVisibility(View.GONE);
        }

        txt_label.setVisibility(View.GONE);
        divider.setVisibility(View.GONE);
        TextView txt_title = (TextView) view.findViewById(R.id.txt_title);
        // A title such as Lunch shows as "• Lunch", while an empty or null title clears the text.
        if (TextUtils.isEmpty(info.getTitle())) {
            txt_title.setText("");
        } else {
            txt_title.setText(String.format("\u2022 %s", new Object[]{info.getTitle()}));
        }
        ((TextView) view.findViewById(R.id.txt_company_name)).setText(info.getCompanyName());
        TextView txt_total = (TextView) view.findViewById(R.id.txt_total_donated);
        // A count of 1 takes the singular word; counts of 0 or 3 take the plural.
        if (info.getCouponCount() == 1) {
            txt_total.setText(String.format("%d %s", new Object[]{Integer.valueOf(info.getCouponCount()), this.mVoucherString}));
        } else {
            txt_total.setText(String.format("%d %s", new Object[]{Integer.valueOf(info.getCouponCount()), this.mVouchersString}));
        }
        return view;
    }

    /**
     * Keeps the given list by reference and tells the attached view to redraw.
     */
    public void setContent(ArrayList<VoucherAbstractResource> data) {
        this.mDataList = data;
        notifyDataSetChanged();
    }
}
