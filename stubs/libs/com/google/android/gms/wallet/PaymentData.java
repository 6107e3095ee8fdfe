// Stand-in for Google Pay (Play services wallet): Google Pay needs Play services and Google's servers; a payment sheet answer. No sheet is shown here, so none carries payment data.
package com.google.android.gms.wallet;

import android.content.Intent;

import androidx.annotation.Nullable;

public final class PaymentData {
    private final String json;

    private PaymentData(String json) {
        this.json = json;
    }

    @Nullable
    public static PaymentData getFromIntent(@Nullable Intent data) {
        String json = data == null ? null : data.getStringExtra("com.google.android.gms.wallet.PaymentData");
        return json == null ? null : new PaymentData(json);
    }

    public String toJson() {
        return json;
    }
}
