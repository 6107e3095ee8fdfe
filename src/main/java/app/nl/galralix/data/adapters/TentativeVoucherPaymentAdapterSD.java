/*
 * Shows one card per tentative voucher payment with amount, bank name, IBAN, reference code and an
 * info text, with every title filled from getTranslation. The print button in each row looks up
 * the tentative at the holder's current adapter position and passes it to the listener. The list
 * is kept by reference and read directly, so it must not be null.
 */
package app.nl.galralix.data.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.nl.galralix.R;
import app.nl.galralix.base.adapters.SDCustomRecyclerViewAdapter;
import app.nl.galralix.models.resources.MemberVoucherDetailResource;

import java.util.ArrayList;

public class TentativeVoucherPaymentAdapterSD extends SDCustomRecyclerViewAdapter<TentativeVoucherPaymentAdapterSD.ViewHolder> {

    /**
     * Kept by reference; getItemCount and the print button both read it directly.
     */
    private ArrayList<MemberVoucherDetailResource.Tentative> tentatives;
    private TentativeVoucherPaymentAdapterListener listener;

    public TentativeVoucherPaymentAdapterSD(ArrayList<MemberVoucherDetailResource.Tentative> tentatives, TentativeVoucherPaymentAdapterListener listener) {
        this.tentatives = tentatives;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tentative_voucher_payment, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        final MemberVoucherDetailResource.Tentative tentative = tentatives.get(position);

        // Per-row values come straight from the tentative.
        holder.amountTextView.setText(tentative.getPrice());
        holder.bankAccountNameTextView.setText(tentative.getBankName());
        holder.bankAccountNumberTextView.setText(tentative.getBankIban());
        holder.referenceTextView.setText(tentative.getCode());

        // Titles are the same on every row but are set on each bind.
        holder.amountTitleTextView.setText(getTranslation("3620.App_amountToBePaid"));
        holder.bankAccountNameTitleTextView.setText(getTranslation("3976.App_tentativePaymentFormMention"));
        holder.bankAccountNumberTitleTextView.setText(getTranslation("3975.App_formAccountNumber"));
        holder.referenceTitleTextView.setText(getTranslation("3977.App_openBankTransferThRefCode"));

        // The ":company" and ":vouchers" placeholders are replaced wherever they occur, e.g. "Pay
        // :vouchers vouchers of :company" with title "Shop" and a count of 3 becomes "Pay 3
        // vouchers of Shop".
        holder.infoTextView.setText(getTranslation("3978.App_printBankTransferText").replace(":company", tentative.getTitle()).replace(":vouchers", String.valueOf(tentative.getCouponCount())));
        holder.printButton.setText(getTranslation("5311.App_printPaymentFormButton"));
    }

    @Override
    public int getItemCount() {
        return tentatives.size();
    }

    /**
     * A non-static inner class, so the click handler can reach the enclosing adapter's list and
     * listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView amountTitleTextView;
        public TextView amountTextView;
        public TextView bankAccountNumberTitleTextView;
        public TextView bankAccountNumberTextView;
        public TextView bankAccountNameTitleTextView;
        public TextView bankAccountNameTextView;
        public TextView referenceTitleTextView;
        public TextView referenceTextView;
        public TextView infoTextView;
        public Button printButton;

        public ViewHolder(View view) {
            super(view);
            amountTitleTextView = view.findViewById(R.id.amount_title);
            amountTextView = view.findViewById(R.id.amount_value);
            bankAccountNumberTitleTextView = view.findViewById(R.id.bank_account_title);
            bankAccountNumberTextView = view.findViewById(R.id.bank_account_value);
            bankAccountNameTitleTextView = view.findViewById(R.id.bank_account_name_title);
            bankAccountNameTextView = view.findViewById(R.id.bank_account_name_value);
            referenceTitleTextView = view.findViewById(R.id.reference_title);
            referenceTextView = view.findViewById(R.id.reference_value);
            infoTextView = view.findViewById(R.id.info);

            printButton = view.findViewById(R.id.print_button);
            // Set once per holder and reads the adapter position at tap time, so a recycled holder
            // prints the tentative it currently shows.
            printButton.setOnClickListener(v -> {
                MemberVoucherDetailResource.Tentative tentative = tentatives.get(getAdapterPosition());
                listener.printButtonClicked(tentative);
            });
        }
    }
}
