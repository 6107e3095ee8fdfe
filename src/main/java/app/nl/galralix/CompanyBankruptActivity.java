/*
 * Builds the bankrupt-company screen from its layout binding and fills the title and message from
 * two intent extras. Both the button and the toolbar's up arrow lead to the same back navigation.
 */
package app.nl.galralix;

import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TextView;

import app.nl.galralix.databinding.ActivityCompanyBankruptBinding;
import app.nl.galralix.utils.Tablet;

/**
 * Tells the member that the company behind a voucher is bankrupt. The intent carries the message
 * (HTML) and the company name, which becomes the title; the button goes back.
 */
public class CompanyBankruptActivity extends BaseActivity {
    TextView mBankruptMessage;
    Button mGoBackButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCompanyBankruptBinding binding = ActivityCompanyBankruptBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Tablet.init(this);

        mBankruptMessage = binding.companyBankruptView.txtBankruptMessage;
        mGoBackButton = binding.companyBankruptView.btnGoBack;

        String message = getIntent().getStringExtra("message");
        String companyName = getIntent().getStringExtra("companyName");

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // A missing companyName extra gives an empty title rather than passing null to setTitle.
        setTitle(companyName != null ? companyName : "");

        // A missing message becomes an empty string, so Html.fromHtml always gets text; tags in
        // the extra are rendered as formatting.
        mBankruptMessage.setText(Html.fromHtml(message != null ? message : ""));
        // The label comes from the translation table by key, not from string resources.
        mGoBackButton.setText(getTranslation("4093.App_bankruptBackToVouchers"));
        mGoBackButton.setOnClickListener(view -> onGoBackButtonClicked());
    }

    public void onGoBackButtonClicked() {
        onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate arrives here as android.R.id.home; handling it like the
        // button and returning true ends the menu handling.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
