/*
 * Lists notifications using the payment-method row layout: a fixed notification icon on a padded
 * background, the title and optional message in bold when unread, a visible disclosure arrow, and
 * the meta text and delete button hidden. Rows are recycled but their child views are looked up by
 * id on every bind. A pixel size derived from screen density is computed on the first bind and
 * cached for every later row.
 */
package app.nl.galralix.data.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.nl.galralix.R;
import app.nl.galralix.models.resources.Notification;

import java.util.ArrayList;

public class NotificationAdapter extends BaseAdapter {
    private ArrayList<Notification> mDataList;
    private Context mContext;

    /**
     * Pixels for 8dp at this screen density, null until the first getView.
     */
    private Integer dpAsPixels;

    public NotificationAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public Notification getItem(int i) {
        return mDataList.get(i);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Only a missing row is inflated; a recycled one is reused as is and refilled below.
        if (view == null) {
            LayoutInflater vi;
            vi = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = vi.inflate(R.layout.item_payment_method, null);
        }

        Notification notification = mDataList.get(i);

        ImageView logo = (ImageView) view.findViewById(R.id.img_logo);

        logo.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_sd_notification));
        logo.setVisibility(View.VISIBLE);

        if (dpAsPixels == null) {
            final float density = mContext.getResources().getDisplayMetrics().density;
            // Adding 0.5 before truncation rounds to the nearest pixel: at density 1.33, 8 × 1.33
            // = 10.64, plus 0.5 is 11.14, which gives 11.
            dpAsPixels = (int) (8 * density + 0.5f);
        }

        // The icon is sized six units square, 48dp, with one unit of padding on each side; at 11
        // pixels per unit that is 66 pixels with 11 on every edge.
        logo.getLayoutParams().height =
                logo.getLayoutParams().width = dpAsPixels*6;
        logo.setPadding(dpAsPixels, dpAsPixels, dpAsPixels, dpAsPixels);
        logo.setBackgroundResource(R.drawable.icon_background);

        TextView title = (TextView) view.findViewById(R.id.txt_title);

        // Unread items are wrapped in strong tags and passed through Html.fromHtml to show bold;
        // read items are set as plain text, so markup inside them shows literally.
        if (notification.isRead()) {
            title.setText(notification.getTitle());
        } else {
            title.setText(Html.fromHtml("<strong>" + notification.getTitle() + "</strong>"));
        }

        TextView subtitle = (TextView) view.findViewById(R.id.txt_subtitle);

        // A null message hides the subtitle; otherwise it follows the same bold-when-unread rule
        // as the title.
        if (notification.getMessage() != null) {
            subtitle.setVisibility(View.VISIBLE);
            if (notification.isRead()) {
                subtitle.setText(notification.getMessage());
            } else {
                subtitle.setText(Html.fromHtml("<strong>" + notification.getMessage() + "</strong>"));
            }
        } else {
            subtitle.setVisibility(View.GONE);
        }

        // The meta text and delete button are hidden and the arrow shown on every bind, since this
        // layout is shared with payment-method rows.
        TextView meta = (TextView) view.findViewById(R.id.txt_meta);
        meta.setVisibility(View.GONE);

        ImageView disclosure = (ImageView) view.findViewById(R.id.img_disclosure);
        disclosure.setVisibility(View.VISIBLE);

        FrameLayout delete = (FrameLayout) view.findViewById(R.id.btn_delete);
        delete.setVisibility(View.GONE);

        return view;
    }

    public ArrayList<Notification> getContent() {
        return mDataList;
    }

    public void setContent(ArrayList<Notification> content) {
        this.mDataList = content;
        notifyDataSetChanged();
    }

    /**
     * Returns the same list reference as getContent.
     */
    public ArrayList<Notification> getItems() {
        return mDataList;
    }
}
