/*
 * Lists saved payment methods and can put a delete button on every row. When delete mode is on,
 * each row's button slides in and removes that row when tapped. deleteItem posts a
 * RecurringPaymentDeletedEvent carrying the method's unique value on the shared bus, removes the
 * row from the local list, turns delete mode off and refreshes. The two slide animations are
 * loaded once in the constructor and shared by all rows.
 */
package app.nl.galralix.data.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.nl.galralix.R;
import app.nl.galralix.data.events.RecurringPaymentDeletedEvent;
import app.nl.galralix.models.resources.MightBeBugType;
import app.nl.galralix.models.resources.PaymentMethod;
import app.nl.galralix.services.BusProvider;
import app.nl.galralix.utils.MightBeBug;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class PaymentMethodAdapter extends BaseAdapter {
    private ArrayList<PaymentMethod> mDataList;
    private Context mContext;
    /**
     * While true, every bound row shows its delete button; deleteItem sets it back to false after
     * each deletion.
     */
    private boolean mDeleteButtons;
    /**
     * Single Animation instances are started on every row's button rather than a separate copy per
     * row.
     */
    private final Animation mAnimSlideIn;
    private final Animation mAnimSlideOut;

    public PaymentMethodAdapter(Context context) {
        this.mContext = context;
        mAnimSlideIn = AnimationUtils.loadAnimation(mContext, R.anim.view_slide_in);
        mAnimSlideOut = AnimationUtils.loadAnimation(mContext, R.anim.view_slide_out);
    }

    @Override
    public int getCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public PaymentMethod getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final PaymentMethod paymentMethod = mDataList.get(position);

        if(convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_payment_method, null);
        }

        final ImageView imgLogo = (ImageView) convertView.findViewById(R.id.img_logo);

        // getMediaIcon must not be null here, because isBlank is called on it directly.
        if (!paymentMethod.getMediaIcon().isBlank()) {
            Picasso.get().load(paymentMethod.getMediaIcon()).into(imgLogo);
        } else {
            // A blank icon is reported with the bank id, and no image load is started for this
            // row.
            new MightBeBug.Log(MightBeBugType.MISSING_PAYMENT_ICON).setDescription(paymentMethod.getBankId()).post();
        }

        imgLogo.setVisibility(View.VISIBLE);

        TextView title = (TextView) convertView.findViewById(R.id.txt_title);
        title.setText(paymentMethod.getTitle());

        TextView subTitle = (TextView) convertView.findViewById(R.id.txt_subtitle);

        if(paymentMethod.getSubTitle() != null) {
            subTitle.setText(paymentMethod.getSubTitle());
            subTitle.setVisibility(View.VISIBLE);
        } else {
            subTitle.setVisibility(View.GONE);
        }

        TextView meta = (TextView) convertView.findViewById(R.id.txt_meta);

        if(paymentMethod.getMeta() != null) {
            meta.setText(paymentMethod.getMeta());
            meta.setVisibility(View.VISIBLE);
        } else {
            meta.setVisibility(View.GONE);
        }

        ImageView imgDisclosure = (ImageView) convertView.findViewById(R.id.img_disclosure);

        if(paymentMethod.showDisclosure()) {
            imgDisclosure.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the arrow's space, so titles stay aligned across rows.
            imgDisclosure.setVisibility(View.INVISIBLE);
        }

        FrameLayout deleteButton = (FrameLayout) convertView.findViewById(R.id.btn_delete);

        if(mDeleteButtons) {
            deleteButton.setVisibility(View.VISIBLE);
            // Started on every bind while delete mode is on, so the slide-in plays again each time
            // the row is rebound.
            deleteButton.startAnimation(mAnimSlideIn);

            // The position is captured at bind time; the refresh after a deletion rebinds rows, so
            // the remaining buttons get updated positions.
            deleteButton.setOnClickListener(view -> {deleteItem(position);});

        } else {
            // The slide-out is started and the button is hidden at once in the same bind.
            deleteButton.startAnimation(mAnimSlideOut);
            deleteButton.setVisibility(View.GONE);
        }

        View divider = convertView.findViewById(R.id.divider);

        // The divider is hidden only on the last row of a list with more than one row: with 3
        // rows, position 2 hides it, while a single row at position 0 keeps it.
        if(position == mDataList.size() -1 && position != 0) {
            divider.setVisibility(View.GONE);
        } else {
            divider.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    public ArrayList<PaymentMethod> getContent() {
        return this.mDataList;
    }

    public void setContent(ArrayList<PaymentMethod> items) {
        this.mDataList = items;
        notifyDataSetChanged();
    }

    /**
     * The event is built from the row before removal; removing shifts every later row down one
     * index, and the refresh rebinds them.
     */
    public void deleteItem(int position) {
        final PaymentMethod pm = mDataList.get(position);
        final RecurringPaymentDeletedEvent event = new RecurringPaymentDeletedEvent(pm.getUnique());

        BusProvider.getInstance().post(event);

        mDataList.remove(position);
        mDeleteButtons = false;
        notifyDataSetChanged();
    }
}
