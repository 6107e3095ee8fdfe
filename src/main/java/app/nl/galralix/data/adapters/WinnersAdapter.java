/*
 * Lists previous lottery winners, one row per winner, with the name as the title and the prize as
 * the subtitle. The list comes from the constructor and can be replaced through setData, which
 * redraws every row.
 */
package app.nl.galralix.data.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.nl.galralix.R;
import app.nl.galralix.models.resources.loyalty.LotteryResult;

import java.util.ArrayList;

public class WinnersAdapter extends RecyclerView.Adapter<WinnersAdapter.WinnerViewHolder> {

    /**
     * Must be non-null, since getItemCount calls size() on it without a check.
     */
    private ArrayList<LotteryResult.PreviousWinner> mWinners;

    public WinnersAdapter(ArrayList<LotteryResult.PreviousWinner> winners) {
        mWinners = winners;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * Replaces the list reference and announces a full change, so every visible row is bound
     * again.
     */
    public void setData(ArrayList<LotteryResult.PreviousWinner> winners) {
        mWinners = winners;
        notifyDataSetChanged();
    }

    /**
     * Create new views (invoked by the layout manager)
     */
    @Override
    public WinnersAdapter.WinnerViewHolder onCreateViewHolder(ViewGroup parent,
                                                              int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_winner, parent, false);
        return new WinnerViewHolder(v);
    }

    /**
     * Replace the contents of a view (invoked by the layout manager)
     */
    @Override
    public void onBindViewHolder(WinnersAdapter.WinnerViewHolder holder, int position) {
        // Position indexes directly into the current list, so it must be below getItemCount.
        LotteryResult.PreviousWinner winner = mWinners.get(position);

        holder.winner.setText(winner.getName());
        holder.prize.setText(winner.getPrize());
    }

    /**
     * Return the size of your dataset (invoked by the layout manager)
     */
    @Override
    public int getItemCount() {
        return mWinners.size();
    }

    public static class WinnerViewHolder extends RecyclerView.ViewHolder {
        public TextView winner;
        public TextView prize;

        WinnerViewHolder(View v) {
            super(v);

            winner = v.findViewById(R.id.txt_title);
            prize = v.findViewById(R.id.txt_subtitle);
            // Tagging the view with its holder lets code that has only the row view get the holder
            // back through getTag.
            v.setTag(this);
        }
    }
}
