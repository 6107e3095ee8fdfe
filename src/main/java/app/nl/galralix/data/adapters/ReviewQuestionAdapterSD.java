/*
 * Shows review questions, each with a row of five rating stars, and writes taps straight back into
 * the question objects. getView inflates a row only when none is recycled, looks up its views on
 * every call, puts the company name into the question text and draws the stars from the stored
 * rating. Each star gets a listener that sets the rating of the item at this position and redraws
 * all five stars, so getContent afterwards returns the list with the ratings the user chose.
 */
package app.nl.galralix.data.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.nl.galralix.R;
import app.nl.galralix.base.adapters.SDCustomBaseAdapter;
import app.nl.galralix.models.resources.QuestionResource;

import java.util.ArrayList;

public class ReviewQuestionAdapterSD extends SDCustomBaseAdapter {
    private ArrayList<QuestionResource> mDataList;
    private Context mContext;
    private String mCompanyName;

    public ReviewQuestionAdapterSD(Context context, String companyName) {
        this.mContext = context;
        mCompanyName = companyName;
    }

    @Override
    public int getCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public QuestionResource getItem(final int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater vi = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = vi.inflate(R.layout.item_question, null);
        }

        QuestionResource item = mDataList.get(position);

        TextView question = (TextView) convertView.findViewById(R.id.txt_question);

        question.
                setText(getTranslation(item.getQuestion()).replace(":name", mCompanyName));
        // The drawables are fetched on each getView call and shared by the five stars of this row.
        final Drawable greenStar = ContextCompat.getDrawable(mContext, R.drawable.ic_star_green_600_24dp);
        final Drawable emptyStar = ContextCompat.getDrawable(mContext, R.drawable.ic_star_border_grey_600_24dp);
        final ImageView star1 = (ImageView) convertView.findViewById(R.id.img_star_1);
        final ImageView star2 = (ImageView) convertView.findViewById(R.id.img_star_2);
        final ImageView star3 = (ImageView) convertView.findViewById(R.id.img_star_3);
        final ImageView star4 = (ImageView) convertView.findViewById(R.id.img_star_4);
        final ImageView star5 = (ImageView) convertView.findViewById(R.id.img_star_5);

        // Stars up to the rating are green and the rest empty: a rating of 3 fills stars 1 to 3
        // and leaves 4 and 5 empty, and a rating of 0 leaves all five empty.
        star1.setImageDrawable(item.getRating() >= 1 ? greenStar : emptyStar);
        star2.setImageDrawable(item.getRating() >= 2 ? greenStar : emptyStar);
        star3.setImageDrawable(item.getRating() >= 3 ? greenStar : emptyStar);
        star4.setImageDrawable(item.getRating() >= 4 ? greenStar : emptyStar);
        star5.setImageDrawable(item.getRating() >= 5 ? greenStar : emptyStar);

        // Listeners are set anew on every getView, so a recycled row's stars write to the position
        // it now shows. Each one sets the rating in the list and redraws this row directly,
        // without notifyDataSetChanged.
        star1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDataList.get(position).setRating(1);

                star1.setImageDrawable(greenStar);
                star2.setImageDrawable(emptyStar);
                star3.setImageDrawable(emptyStar);
                star4.setImageDrawable(emptyStar);
                star5.setImageDrawable(emptyStar);
            }
        });

        star2.setOnClickListener(v -> {

            mDataList.get(position).setRating(2);

            star1.setImageDrawable(greenStar);
            star2.setImageDrawable(greenStar);
            star3.setImageDrawable(emptyStar);
            star4.setImageDrawable(emptyStar);
            star5.setImageDrawable(emptyStar);
        });

        star3.setOnClickListener(v -> {
            mDataList.get(position).setRating(3);

            star1.setImageDrawable(greenStar);
            star2.setImageDrawable(greenStar);
            star3.setImageDrawable(greenStar);
            star4.setImageDrawable(emptyStar);
            star5.setImageDrawable(emptyStar);
        });

        star4.setOnClickListener(v -> {
            mDataList.get(position).setRating(4);

            star1.setImageDrawable(greenStar);
            star2.setImageDrawable(greenStar);
            star3.setImageDrawable(greenStar);
            star4.setImageDrawable(greenStar);
            star5.setImageDrawable(emptyStar);
        });

        star5.setOnClickListener(v -> {
            mDataList.get(position).setRating(5);

            star1.setImageDrawable(greenStar);
            star2.setImageDrawable(greenStar);
            star3.setImageDrawable(greenStar);
            star4.setImageDrawable(greenStar);
            star5.setImageDrawable(greenStar);
        });

        return convertView;
    }

    /**
     * Stores the given list itself, so ratings tapped later land in the caller's objects.
     */
    public void setContent(ArrayList<QuestionResource> contentSet) {
        mDataList = contentSet;

        notifyDataSetChanged();
    }

    /**
     * Returns that same list, including ratings changed by star taps.
     */
    public ArrayList<QuestionResource> getContent() {
        return mDataList;
    }

}
