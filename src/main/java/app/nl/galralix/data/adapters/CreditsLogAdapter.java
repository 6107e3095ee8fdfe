/*
 * Lists credit history in a RecyclerView as one header row followed by one row per credit log
 * entry. setCreditLogResource replaces both the entries and the balance text and then redraws
 * everything. Until it is called, the list is empty and the balance is blank, so only the header
 * appears. Position 0 is always the header, so each entry row reads its entry at its position
 * minus one, and the header's column labels stay hidden while there are no entries.
 */
package app.nl.galralix.data.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.nl.galralix.R;
import app.nl.galralix.models.resources.CreditLog;
import app.nl.galralix.models.resources.CreditLogResource;
import app.nl.galralix.utils.Utils;

import java.util.ArrayList;

public class CreditsLogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder; only the
     * header code is tested, so any other value yields an entry row.
     */
    private static final int TYPE_CREDIT_LOG_ITEM = 1;
    private static final int TYPE_HEADER = 0;
    /**
     * Starts empty so that counting and binding already work before any data arrives.
     */
    private ArrayList<CreditLog> creditLogItems = new ArrayList<>();
    private String currentBalance = "";
    private final Context context;

    public CreditsLogAdapter(Context context) {
        this.context = context;
    }

    public void setCreditLogResource(@NonNull CreditLogResource creditLogResource) {
        creditLogItems = creditLogResource.getCreditLogCollection();
        currentBalance = creditLogResource.getBalance();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_credits_log_header, parent, false);
            return new HeaderViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_credit_log, parent, false);
            return new CreditLogItemViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Binding branches on the holder's class rather than on the view type. The two always
        // agree, because onCreateViewHolder builds holders by type.
        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            // The date and amount column labels are shown only when at least one entry exists.
            headerViewHolder.setCreditsListsLabelsVisible(!creditLogItems.isEmpty());
            headerViewHolder.setCurrentBalance(currentBalance);
        } else if (holder instanceof CreditLogItemViewHolder) {
            CreditLogItemViewHolder itemViewHolder = (CreditLogItemViewHolder) holder;
            // Entry rows start at position 1. With three entries, positions 1, 2 and 3 read
            // entries 0, 1 and 2.
            itemViewHolder.setCreditLog(creditLogItems.get(position - 1), context);
            // The divider is hidden only on the last row. With three entries, position 3 equals
            // the size, so that row shows no divider.
            itemViewHolder.setDividerVisible(position != creditLogItems.size());
        }
    }

    @Override
    public int getItemCount() {
        return creditLogItems.size() + 1; // Add one for the header
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER : TYPE_CREDIT_LOG_ITEM;
    }

    private static class HeaderViewHolder extends RecyclerView.ViewHolder {
        private final TextView balanceTextView;
        private final LinearLayout creditsLisLabelsContainer;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            balanceTextView = itemView.findViewById(R.id.balance_text_view);
            TextView balanceLabelTextView = itemView.findViewById(R.id.balance_label_text_view);
            creditsLisLabelsContainer = itemView.findViewById(R.id.credits_list_labels_container);
            TextView creditsListDateLabelTextView = itemView.findViewById(R.id.credits_list_date_textView);
            TextView creditsListAmountLabelTextView = itemView.findViewById(R.id.credits_list_amount_textView);

            // Fixed labels are set once, when the holder is created, because they do not depend on
            // bound data. The keys are passed to Utils.getTranslation as they stand.
            balanceLabelTextView.setText(Utils.getTranslation("3665.App_labelCurrentBalance"));
            creditsListDateLabelTextView.setText(Utils.getTranslation("4111.App_creditsDateLabel"));
            creditsListAmountLabelTextView.setText(Utils.getTranslation("4112.App_creditsAmountLabel"));
        }

        public void setCreditsListsLabelsVisible(boolean visible) {
            // GONE removes the labels' space entirely rather than leaving a blank band.
            creditsLisLabelsContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        public void setCurrentBalance(String currentBalance) {
            balanceTextView.setText(currentBalance);
        }
    }

    private static class CreditLogItemViewHolder extends RecyclerView.ViewHolder {

        private final TextView descriptionTextView;
        private final TextView dateTextView;
        private final TextView amountTextView;
        private final View divider;

        public CreditLogItemViewHolder(@NonNull View itemView) {
            super(itemView);
            descriptionTextView = itemView.findViewById(R.id.txt_description);
            dateTextView = itemView.findViewById(R.id.txt_date);
            amountTextView = itemView.findViewById(R.id.txt_amount);
            divider = itemView.findViewById(R.id.divider);
        }

        /**
         * The context is passed in only to resolve the amount colors, since the holder keeps none
         * of its own.
         */
        public void setCreditLog(CreditLog creditLog, Context context) {
            descriptionTextView.setText(creditLog.getDescription());
            dateTextView.setText(creditLog.getDateFormatted());
            amountTextView.setText(creditLog.getAmountFormatted());
            // Only a strictly positive amount turns green. Zero and negative amounts both use
            // light gray.
            if (creditLog.getAmount() > 0) {
                amountTextView.setTextColor(ContextCompat.getColor(context, R.color.textGreen));
            } else {
                amountTextView.setTextColor(ContextCompat.getColor(context, R.color.textLightGray));
            }
        }

        public void setDividerVisible(boolean visible) {
            divider.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
