/*
 * Shows company reviews, one row per review, with the member's name and initial, a row of star
 * images, an optional remark and an optional reply headed by the company name given at
 * construction. addContent swaps in a whole new list and redraws. Every row uses the
 * item_deal_review layout, although even and odd positions report different view types.
 */
package app.nl.galralix.data.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.nl.galralix.R;
import app.nl.galralix.features.details.viewholder.ReviewViewHolder;
import app.nl.galralix.models.resources.CompanyReviewResource;

import java.util.ArrayList;

public class DealReviewsAdapter extends RecyclerView.Adapter<ReviewViewHolder> {

    private ArrayList<CompanyReviewResource> mReviews;
    private Context mContext;
    private final String mCompanyName;

    public DealReviewsAdapter(Context context, String companyName) {
        mContext = context;
        mCompanyName = companyName;
    }

    /**
     * Replaces the current list rather than appending to it.
     */
    public void addContent(ArrayList<CompanyReviewResource> reviews) {
        mReviews = reviews;
        notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public int getItemViewType(int position) {
        // Even positions give type 0 and odd ones give type 2, so position 3 gives (3 % 2) * 2 =
        // 2. onCreateViewHolder ignores the type, but RecyclerView pools holders separately for
        // each type.
        int type = (position % 2) * 2;
        return type;
    }

    @Override
    public ReviewViewHolder onCreateViewHolder(ViewGroup parent, int itemType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_deal_review, parent, false);
        return new ReviewViewHolder(view);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final ReviewViewHolder holder, int position) {
        CompanyReviewResource review = mReviews.get(position);
        holder.userName.setText(review.getMemberName());
        holder.initialTextView.setText(review.getInitial());
        // One tinted drawable is made per bind and shared by all the visible stars in that row.
        Drawable drawable = ContextCompat.getDrawable(mContext,R.drawable.round_star_black_18);
        drawable.setColorFilter(ContextCompat.getColor(mContext, R.color.textYellow), PorterDuff.Mode.SRC_ATOP);
        // The rating works as a zero-based count. A rating of 2 shows stars 0, 1 and 2 and hides
        // stars 3 and 4, so five star slots cover ratings 0 to 4.
        for (int i = 0; i <= review.getRating(); i++) {
            holder.stars[i].setImageDrawable(drawable);
            holder.stars[i].setVisibility(View.VISIBLE);
        }
        for (int i = review.getRating() + 1; i <= 4; i++) {
            holder.stars[i].setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(review.getRemark())) {
            // Turns literal backslash-n sequences in the remark into real newline characters
            // before the text is parsed as HTML.
            holder.messageTextView.setText(Html.fromHtml(review.getRemark().replace("\\n", "\n")));
            holder.messageTextView.setVisibility(View.VISIBLE);
        } else {
            holder.messageTextView.setVisibility(View.GONE);
        }
        final String reviewReply = review.getReply();
        if (!TextUtils.isEmpty(reviewReply)) {
            // The reply is labelled with the company name passed to the constructor, not with a
            // name taken from the review.
            holder.replyFromTextView.setText(mCompanyName);
            holder.replyMessageTextView.setText(Html.fromHtml(reviewReply.replace("\\n","\n")));
            holder.replyHolder.setVisibility(View.VISIBLE);
        } else {
            holder.replyHolder.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 until addContent has supplied a list.
        return mReviews == null ? 0 : mReviews.size();
    }

}
