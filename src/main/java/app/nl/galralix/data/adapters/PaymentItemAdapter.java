/*
 * Renders PaymentItem rows for a list view and reuses each row through a ViewHolder kept in the
 * view's tag. Each bind picks a leading visual: a remote icon loaded with Picasso when a media
 * icon is set, otherwise a meta text when it is not empty, otherwise nothing. It then sets the
 * title, subtitle, disclosure arrow and divider, plus an optional checkbox shown on a green
 * background. The item being bound is held in mPaymentItem, which updateExtraOptionCheckbox reads,
 * so that helper is correct only inside getView. Checkbox taps pass the item's current checked
 * flag to the listener given at construction.
 */
package app.nl.galralix.data.adapters;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.nl.galralix.R;
import app.nl.galralix.models.resources.MightBeBugType;
import app.nl.galralix.models.resources.PaymentItem;
import app.nl.galralix.utils.MightBeBug;
import app.nl.galralix.utils.constant.Constants;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class PaymentItemAdapter extends BaseAdapter {
    /**
     * Null until setContent is called, and getCount reports zero while it is null.
     */
    private ArrayList<PaymentItem> mDataList;
    private onCheckBoxClickedListener mListener;
    private Context mContext;
    /**
     * Overwritten on every getView call and shared with updateExtraOptionCheckbox; it holds the
     * last row bound, not any selected item.
     */
    private PaymentItem mPaymentItem;
    private boolean extraOptionChecked;

    public PaymentItemAdapter(Context context, onCheckBoxClickedListener listener) {
        this.mContext = context;
        this.mListener = listener;
    }

    @Override
    public int getCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public PaymentItem getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        View view;

        if (convertView == null) {
            viewHolder = new ViewHolder();

            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.item_payment, parent, false);

            viewHolder.layoutContainer = (LinearLayout) view.findViewById(R.id.layout_container);
            viewHolder.paymentSelectionWrapper = (RelativeLayout) view.findViewById(R.id.payment_selection_wrapper);
            viewHolder.meta = (TextView) view.findViewById(R.id.txt_meta);
            viewHolder.title = (TextView) view.findViewById(R.id.txt_title);
            viewHolder.subTitle = (TextView) view.findViewById(R.id.txt_subtitle);
            viewHolder.disclosure = (ImageView) view.findViewById(R.id.img_disclosure);
            viewHolder.divider = view.findViewById(R.id.divider);
            viewHolder.checkBox = (ImageView) view.findViewById(R.id.cb_extra_option);
            viewHolder.paymentItemDrawable = (ImageView) view.findViewById(R.id.img_logo);
            viewHolder.titleMaxLines = viewHolder.title.getMaxLines();

            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Stored in the field so updateExtraOptionCheckbox can reach the same item further down.
        mPaymentItem = mDataList.get(position);

        // Deal item selections show the full title without a line limit
        if (mPaymentItem.getPaymentOption() == PaymentItem.PaymentOption.DEAL_ITEM_SELECT) {
            viewHolder.title.setMaxLines(Integer.MAX_VALUE);
        } else {
            viewHolder.title.setMaxLines(viewHolder.titleMaxLines);
        }

        // A non-null icon takes priority over meta text, and meta is then hidden even if it is
        // set.
        if (mPaymentItem.getMediaIcon() != null) {
            viewHolder.meta.setVisibility(View.GONE);
            if (!mPaymentItem.getMediaIcon().isBlank()) {
                Picasso.get().load(mPaymentItem.getMediaIcon()).into(viewHolder.paymentItemDrawable);
            } else {
                // Cancels any load still pending for this recycled image view so an older row's
                // icon cannot arrive after the image has been cleared.
                Picasso.get().cancelRequest(viewHolder.paymentItemDrawable);
                viewHolder.paymentItemDrawable.setImageDrawable(null);
                // A blank icon still keeps the wrapper visible, with an empty image, and reports
                // the payment title as a MISSING_PAYMENT_ICON entry.
                new MightBeBug.Log(MightBeBugType.MISSING_PAYMENT_ICON).setDescription(mPaymentItem.getTitle()).post();
            }
            viewHolder.paymentSelectionWrapper.setVisibility(View.VISIBLE);
            viewHolder.paymentItemDrawable.setVisibility(View.VISIBLE);
        } else if (mPaymentItem.getMeta() != null && !TextUtils.isEmpty(mPaymentItem.getMeta())) {
            viewHolder.paymentItemDrawable.setVisibility(View.GONE);
            viewHolder.meta.setText(mPaymentItem.getMeta());
            viewHolder.meta.setVisibility(View.VISIBLE);
            viewHolder.paymentSelectionWrapper.setVisibility(View.VISIBLE);
        } else {
            // Only the wrapper is hidden here; the visibility of the icon and meta inside it stays
            // as the recycled row left it.
            viewHolder.paymentSelectionWrapper.setVisibility(View.GONE);
        }

        viewHolder.title.setText(mPaymentItem.getTitle());

        if (mPaymentItem.getSubTitle() != null) {
            viewHolder.subTitle.setText(mPaymentItem.getSubTitle());
            viewHolder.subTitle.setVisibility(View.VISIBLE);
        } else {
            viewHolder.subTitle.setVisibility(View.GONE);
        }

        if (mPaymentItem.shouldShowDisclosure()) {
            viewHolder.disclosure.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the arrow's space, so text lines up on rows with
            // and without an arrow.
            viewHolder.disclosure.setVisibility(View.INVISIBLE);
        }

        // Only the final row loses its divider; with 4 rows, position 3 hides it.
        if (position == mDataList.size() - 1) {
            viewHolder.divider.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.divider.setVisibility(View.VISIBLE);
        }

        // Copied into a final local because mPaymentItem will point at another row by the time the
        // user taps.
        final PaymentItem item = mPaymentItem;
        // The flag is read when the tap happens, and the adapter does not change it, so the
        // checkbox image only updates when the list is bound again.
        viewHolder.checkBox.setOnClickListener(view1 -> mListener.onClicked(item.isChecked()));

        if (mPaymentItem.shouldShowCheckbox()) {
            viewHolder.layoutContainer.setBackgroundColor(mContext.getResources().getColor(R.color.opacityGreenBackground));
            viewHolder.checkBox.setVisibility(View.VISIBLE);
            updateExtraOptionCheckbox(viewHolder.checkBox);
            // Runs after the max-lines choice above, so checkbox rows use Constants.MAX_LINES even
            // when they are deal item selections.
            viewHolder.title.setMaxLines(Constants.MAX_LINES);
        } else {
            // Reset on every bind because a recycled row may still carry the green background.
            viewHolder.layoutContainer.setBackgroundColor(Color.TRANSPARENT);
            viewHolder.checkBox.setVisibility(View.GONE);
        }

        return view;
    }

    public ArrayList<PaymentItem> getContent() {
        return this.mDataList;
    }

    public void setContent(ArrayList<PaymentItem> items) {
        this.mDataList = items;
        notifyDataSetChanged();
    }

    private static class ViewHolder {
        RelativeLayout paymentSelectionWrapper;
        ImageView paymentItemDrawable;
        LinearLayout layoutContainer;
        ImageView checkBox;
        ImageView disclosure;
        View divider;
        TextView subTitle;
        TextView meta;
        TextView title;
        int titleMaxLines;
    }

    private void updateExtraOptionCheckbox(ImageView checkBox) {
        if (mPaymentItem.isChecked()) {
            checkBox.setImageDrawable(mContext.getResources().getDrawable(R.drawable.extra_option_checkbox_background_selected));
        } else {
            checkBox.setImageDrawable(mContext.getResources().getDrawable(R.drawable.extra_option_checkbox_background));
        }
    }

    public interface onCheckBoxClickedListener {
        void onClicked(boolean isChecked);
    }
}
