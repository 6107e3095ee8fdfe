/*
 * Shows loyalty ticket codes as tappable text buttons in a RecyclerView and passes taps on to the
 * listener given by the caller. Each row's enabled state and text color follow the ticket's
 * selected flag. setData swaps the whole list and redraws every row.
 */
package app.nl.galralix.data.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.nl.galralix.R;
import app.nl.galralix.data.listeners.ItemClickListener;
import app.nl.galralix.models.resources.loyalty.LoyaltyTicket;

import java.util.ArrayList;
import java.util.List;

public class CodesAdapter extends RecyclerView.Adapter<CodesAdapter.CodeButtonViewHolder> {

    private List<LoyaltyTicket> mTickets;
    private Context mContext;
    /**
     * Called on every tap without a null check, so it must be set before any row can be clicked.
     */
    public ItemClickListener mListener;


    public CodesAdapter(ArrayList<LoyaltyTicket> tickets, Context context, ItemClickListener listener) {
        mContext = context;
        mTickets = tickets;
        mListener = listener;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public static class CodeButtonViewHolder extends RecyclerView.ViewHolder {

        public TextView codeButton;

        /**
         * The holder is stored as its item view's tag, so code that holds only the view can get
         * back to it.
         */
        CodeButtonViewHolder(@NonNull View itemView) {
            super(itemView);
            this.codeButton = itemView.findViewById(R.id.txt_code);
            itemView.setTag(this);
        }
    }

    public void setData(ArrayList<LoyaltyTicket> tickets) {
        mTickets = tickets;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CodeButtonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_code_button, parent, false);
        CodeButtonViewHolder dvh = new CodesAdapter.CodeButtonViewHolder(view);

        // One click listener is attached per created view rather than per bind. It asks the holder
        // for its position at the moment of the click, so it reports the row's current place even
        // after items have moved.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onItemClick(v, dvh.getAdapterPosition());
            }
        });
        return dvh;
    }

    @Override
    public void onBindViewHolder(@NonNull CodeButtonViewHolder holder, int position) {

        LoyaltyTicket code = mTickets.get(position);

        // Selected codes are shown enabled in primary blue, and unselected codes are shown
        // disabled in grey.
        holder.codeButton.setEnabled(code.isSelected());
        holder.codeButton.setTextColor(ContextCompat.getColor(code.isSelected() ? mContext : mContext, code.isSelected() ? R.color.blue_primary : R.color.grey));
        holder.codeButton.setText(code.getCode());
    }

    @Override
    public int getItemCount() {
        return mTickets.size();
    }
}
