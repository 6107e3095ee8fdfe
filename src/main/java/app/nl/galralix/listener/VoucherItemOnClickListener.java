/*
 * Click callback for a voucher row, giving the tapped view and its adapter position.
 */
package app.nl.galralix.listener;

import android.view.View;

public interface VoucherItemOnClickListener {
    void onVoucherItemClicked(View item, int position);
}
