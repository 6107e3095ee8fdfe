/*
 * Shows a flat list of voucher resources, one row layout per voucher. Each row shows either a
 * redeemed date box or an info line, plus the company name and a caption. The caption joins the
 * voucher text in its own colour with the title in grey. A click on a row reports its position to
 * the listener, and setContent supplies or replaces the data.
 */
package app.nl.galralix.data.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.nl.galralix.R;
import app.nl.galralix.base.adapters.SDCustomRecyclerViewAdapter;
import app.nl.galralix.listener.VoucherItemOnClickListener;
import app.nl.galralix.models.resources.VoucherAbstractResource;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class VouchersRecyclerAdapterSD extends SDCustomRecyclerViewAdapter<VouchersRecyclerAdapterSD.VoucherViewHolder> {
    /**
     * Shared by all instances; the pattern puts the day number above the short month name, for
     * example "5" and a newline before "Jan".
     */
    private static DateFormat sdf = new SimpleDateFormat("d\nMMM", getLocale());
    private final String mVoucherString;
    private final String mVouchersString;
    private Context mContext;
    private VoucherItemOnClickListener mVoucherItemOnClickListener;
    private ArrayList<VoucherAbstractResource> mDataList;

    /**
     * The listener must be non-null, because every row click calls it without a check.
     */
    public VouchersRecyclerAdapterSD(Context context, boolean useForMap, VoucherItemOnClickListener voucherItemOnClickListener) {
        this.mContext = context;
        this.mVoucherString = getTranslation("3983.App_voucher");
        this.mVouchersString = getTranslation("3719.App_vouchers");
        this.mVoucherItemOnClickListener = voucherItemOnClickListener;
    }

    @Override
    public VoucherViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_voucher, parent, false);
        final VoucherViewHolder holderDeal = new VoucherViewHolder(itemView);

        // The position is read when the click happens, so a recycled holder reports its current
        // row.
        itemView.setOnClickListener(v -> mVoucherItemOnClickListener.onVoucherItemClicked(v, holderDeal.getLayoutPosition()));
        return holderDeal;
    }

    @Override
    public void onBindViewHolder(VoucherViewHolder holder, int position) {
        VoucherAbstractResource item = mDataList.get(position);

        // The icon is set first; a redeemed voucher then overrides its visibility to GONE below,
        // so redeemed rows never show it.
        if (item.getIcon() == null) {
            holder.voucherStatus.setVisibility(View.INVISIBLE);
        } else {
            final Drawable iconDrawable = ContextCompat.getDrawable(mContext, item.getIcon().getIconDrawable()).mutate();
            iconDrawable.setColorFilter(new PorterDuffColorFilter(Color.parseColor(item.getIcon().getHexValue()), PorterDuff.Mode.SRC_IN));

            holder.voucherStatus.setImageDrawable(iconDrawable);
            holder.voucherStatus.setVisibility(View.VISIBLE);
        }

        if (item.isRedeemed()) {
            holder.voucherStatus.setVisibility(View.GONE);

            holder.dateWrapper.setVisibility(View.VISIBLE);
            // Dots are removed from the formatted date, so a result such as "5\nJan." becomes
            // "5\nJan".
            holder.date.setText(sdf.format(item.getRedeemedOn()).replace(".", ""));
            holder.voucherValidity.setVisibility(View.GONE);
        } else {
            holder.dateWrapper.setVisibility(View.GONE);

            // The info text must be non-null, since equals is called on it. Its colour is parsed
            // even when the text is empty and the view is hidden.
            String infoText = item.getInfoText();

            holder.voucherValidity.setText(infoText);
            holder.voucherValidity.setTextColor(Color.parseColor(item.getInfoTextColor()));
            holder.voucherValidity.setVisibility(infoText.equals("") ? View.GONE : View.VISIBLE);
        }

        // The label and divider are always hidden in this list, whatever state a recycled row had.
        holder.label.setVisibility(View.GONE);

        holder.divider.setVisibility(View.GONE);

        holder.companyName.setText(item.getCompanyName());

        // The caption is cleared first because the parts below are appended; otherwise a recycled
        // row would keep adding to old text.
        holder.voucherCaption.setText("");
        String voucherText = item.getVoucherText();
        // The voucher text must be non-null. The title gets a bullet separator only when voucher
        // text precedes it: "2 vouchers" and "Coffee" give "2 vouchers • Coffee", while empty
        // voucher text leaves just "Coffee".
        String title = (voucherText.isEmpty() ? item.getTitle() : String.format(" • %s", item.getTitle()));

        if (!TextUtils.isEmpty(voucherText)) {
            Spannable spannable = new SpannableString(voucherText);
            // The span covers the whole part, and EXCLUSIVE_EXCLUSIVE keeps it from stretching
            // onto text appended after it.
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor(item.getVoucherTextColor())), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.voucherCaption.append(spannable);
        }

        if (!TextUtils.isEmpty(title)) {
            Spannable spannable = new SpannableString(title);
            // The title uses a fixed colour resource rather than a colour from the voucher.
            spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.textLightGray)), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.voucherCaption.append(spannable);
        }


    }

    @Override
    public int getItemCount() {
        return (mDataList == null ? 0 : mDataList.size());
    }

    /**
     * No bounds check: a position outside the list throws IndexOutOfBoundsException.
     */
    public VoucherAbstractResource getItem(int position) {
        return mDataList.get(position);
    }

    /**
     * Keeps the passed list itself and redraws every row.
     */
    public void setContent(ArrayList<VoucherAbstractResource> dataList) {
        this.mDataList = dataList;
        notifyDataSetChanged();
    }

    public class VoucherViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout dateWrapper;
        public TextView date;
        public TextView voucherValidity;
        public TextView voucherCaption;
        public TextView companyName;
        public ImageView voucherStatus;
        public TextView label;
        public View divider;

        public VoucherViewHolder(View v) {
            super(v);
            label = v.findViewById(R.id.txt_label);
            divider = v.findViewById(R.id.divider);
            dateWrapper = v.findViewById(R.id.date_wrapper);
            date = v.findViewById(R.id.txt_date);
            voucherStatus = v.findViewById(R.id.img_voucher_status);
            voucherValidity = v.findViewById(R.id.txt_voucher_validity);
            voucherCaption = v.findViewById(R.id.txt_voucher_caption);
            companyName = v.findViewById(R.id.txt_company_name);
        }
    }
}
