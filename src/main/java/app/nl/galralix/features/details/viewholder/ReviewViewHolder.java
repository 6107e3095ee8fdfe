/*
 * Holds direct references to the views of one review row so a RecyclerView adapter can fill them
 * without repeated lookups: the reviewer name, the message, a reply block with its sender and
 * text, an initial text view and five star images.
 */
package app.nl.galralix.features.details.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.nl.galralix.R;

public class ReviewViewHolder extends RecyclerView.ViewHolder {

    /**
     * Stars are stored in display order, index 0 being img_star_1 and index 4 img_star_5, so a
     * caller can loop over the first n entries; the length is fixed at five.
     */
    public ImageView[] stars = new ImageView[5];
    public TextView userName;
    public TextView messageTextView;

    public final LinearLayout replyHolder;
    public final TextView replyFromTextView;
    public final TextView replyMessageTextView;
    public final TextView initialTextView;

    public ReviewViewHolder(View rootView) {
        super(rootView);

        userName = rootView.findViewById(R.id.user_name);
        messageTextView = rootView.findViewById(R.id.txt_message);
        replyHolder = rootView.findViewById(R.id.reply_holder);
        replyFromTextView = rootView.findViewById(R.id.txt_reply_from);
        replyMessageTextView = rootView.findViewById(R.id.txt_reply_message);
        initialTextView = rootView.findViewById(R.id.txt_initial);

        stars[0] = rootView.findViewById(R.id.img_star_1);
        stars[1] = rootView.findViewById(R.id.img_star_2);
        stars[2] = rootView.findViewById(R.id.img_star_3);
        stars[3] = rootView.findViewById(R.id.img_star_4);
        stars[4] = rootView.findViewById(R.id.img_star_5);
    }
}
