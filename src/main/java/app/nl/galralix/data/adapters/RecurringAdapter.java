/*
 * Shows saved recurring payment methods as swipeable rows, built on the swipe library's
 * BaseSwipeAdapter. generateView inflates a row and fillValues binds it: a logo through Picasso, a
 * title and subtitle with a fallback, optional meta text, a disclosure arrow and a delete button.
 * Row clicks and deletes are handed to a RecurringListener, which must be set with
 * setOnRecurringListener before rows are tapped. deleteItem removes entries by their unique value
 * and redraws.
 */
package app.nl.galralix.data.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.nl.galralix.R;
import app.nl.galralix.models.resources.MightBeBugType;
import app.nl.galralix.models.resources.PaymentMethod;
import app.nl.galralix.utils.MightBeBug;

import com.daimajia.swipe.adapters.BaseSwipeAdapter;
import com.daimajia.swipe.util.Attributes;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Iterator;

public class RecurringAdapter extends BaseSwipeAdapter {
    private Context mContext;
    private ArrayList<PaymentMethod> mDataList;
    private RecurringListener mRecurringListener;

    public RecurringAdapter(Context context) {
        this.mContext = context;
        // Multiple mode lets several rows stay swiped open at the same time.
        mItemManger.setMode(Attributes.Mode.Multiple);
    }

    @Override
    public int getSwipeLayoutResourceId(int i) {
        // Every row uses the view with id swipe as its swipe layout.
        return R.id.swipe;
    }

    @Override
    public int getCount() {
        if (mDataList == null)
            return 0;
        else
            return mDataList.size();
    }

    @Override
    public PaymentMethod getItem(int i) {
        return mDataList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }


    @Override
    public View generateView(final int position, ViewGroup parent) {
        // Inflates with no parent and binds nothing; fillValues receives this view and fills it.
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_payment_recurring, null);
        return v;
    }

    @Override
    public void fillValues(final int position, View convertView) {

        final PaymentMethod item = mDataList.get(position);

        LinearLayout ll_recurring = convertView.findViewById(R.id.ll_recurring);
        // The handler captures this row's item, so it reports the item that was bound when the
        // handler was set.
        ll_recurring.setOnClickListener(view -> mRecurringListener.onRecurringSelected(item));

        ImageView img_logo = convertView.findViewById(R.id.img_logo);
        // isBlank also treats a whitespace-only icon value as missing.
        if (!item.getMediaIcon().isBlank()) {
            Picasso.get()
                    .load(item.getMediaIcon())
                    .into(img_logo);

            img_logo.setVisibility(View.VISIBLE);
        } else {
            // With a blank icon, the image view is cleared and a missing-icon report is
            // posted instead.
            Picasso.get().cancelRequest(img_logo);
            img_logo.setImageDrawable(null);
            new MightBeBug.Log(MightBeBugType.MISSING_PAYMENT_ICON).setDescription(item.getTitle()).post();
        }

        TextView txt_title = convertView.findViewById(R.id.txt_title);
        TextView txt_subtitle = convertView.findViewById(R.id.txt_subtitle);

        /**
         *   title can be filled DEFAULT
         **/
        if (item.getTitle() != null && !item.getTitle().isEmpty()) {

            txt_title.setText(item.getTitle());

            /**
             * Subtitle can be filled ONLY if title is also filled.
             **/

            if (item.getSubTitle() != null && !item.getSubTitle().isEmpty()) {
                txt_subtitle.setText(item.getSubTitle());
                txt_subtitle.setVisibility(View.VISIBLE);
            } else {
                txt_subtitle.setVisibility(View.GONE);
            }

        } else {

            /**
             *   title can be EMPTY,
             *   so if TITLE is not filled, SUBTITLE should be display on the title position.
             **/

            if (item.getSubTitle() != null) {
                txt_title.setText(item.getSubTitle());
                txt_subtitle.setVisibility(View.GONE);
            } else {
                txt_title.setText("");
                txt_subtitle.setVisibility(View.GONE);
            }
        }

        TextView txt_meta = convertView.findViewById(R.id.txt_meta);
        if (item.getMeta() != null) {
            txt_meta.setText(item.getMeta());
            txt_meta.setVisibility(View.VISIBLE);
        } else {
            txt_meta.setVisibility(View.GONE);
        }

        ImageView img_disclosure = convertView.findViewById(R.id.img_disclosure);

        if (item.showDisclosure()) {
            img_disclosure.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the arrow's space in the row.
            img_disclosure.setVisibility(View.INVISIBLE);
        }

        FrameLayout delete = convertView.findViewById(R.id.btn_delete);
        delete.setOnClickListener(view -> {
            // The swiped row is closed first, then the listener receives the item; the list itself
            // is not changed here.
            closeItem(position);
            mRecurringListener.onRecurringDelete(item);
        });

        View divider = convertView.findViewById(R.id.divider);
        // Hides the divider only on the last row of a list with more than one row. With 3 rows,
        // position 2 hides it, while a single row at position 0 keeps it.
        if ((position == mDataList.size() - 1) && position != 0) {
            divider.setVisibility(View.GONE);
        } else {
            divider.setVisibility(View.VISIBLE);
        }

    }

    public void setContent(ArrayList<PaymentMethod> data) {
        mDataList = data;
        notifyDataSetChanged();
    }

    public void setOnRecurringListener(RecurringListener listener) {
        mRecurringListener = listener;
    }

    public interface RecurringListener {
        void onRecurringSelected(PaymentMethod item);

        void onRecurringDelete(PaymentMethod item);
    }


    @Override
    public void openItem(int position) {
        super.openItem(position);
    }

    public void deleteItem(String unique) {
        // Removing through the iterator avoids a ConcurrentModificationException, and it drops
        // every entry whose unique value matches, not just the first.
        Iterator<PaymentMethod> i = mDataList.iterator();
        while (i.hasNext()) {
            // getUnique is called on every entry, so each entry needs a non-null unique value.
            if (i.next().getUnique().equals(unique)) {
                i.remove();
            }
        }
        this.notifyDataSetChanged();
    }
}
