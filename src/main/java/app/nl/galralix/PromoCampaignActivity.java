/*
 * Launch puts a serialized campaign in the intent; onCreate reads it once into a field, fills the
 * title, labels and button from it, and closes the screen first when the extra is missing. A tap
 * on the button reads the same field again and hands the campaign's view string to the shared deep
 * link handler as a command, so onCreate must have set the campaign before any click can arrive.
 */
package app.nl.galralix;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.nl.galralix.models.resources.DeepLinkResource;
import app.nl.galralix.models.resources.PromoCampaignResource;
import app.nl.galralix.utils.Tablet;
import app.nl.galralix.utils.deepLink.DeepLinkHandler;

/**
 * Shows the member's promo campaign: title, description and the member's code. The button opens
 * the screen the campaign's link view names, through the deep link commands.
 */
public class PromoCampaignActivity extends BaseActivity {
    TextView mPromoTitle;
    TextView mPromoDescription;
    TextView mPromoCode;
    Button mButtonGoToRedeem;
    ImageView mImageGiftCard;

    private PromoCampaignResource promoCampaignResource;

    /**
     * The campaign travels as a serializable extra under the key onCreate reads back; the slide
     * animations apply to the caller's transition.
     */
    public static void launch(Activity from, PromoCampaignResource promoCampaignResource) {
        Intent intent = new Intent(from, PromoCampaignActivity.class);
        intent.putExtra("promo_campaign", promoCampaignResource);
        from.startActivity(intent);
        from.overridePendingTransition(R.anim.view_slide_up_fast, R.anim.view_slide_down_fast);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promo_campaign);
        Tablet.init(this);

        mPromoTitle = findViewById(R.id.txt_promo_label);
        mPromoDescription = findViewById(R.id.txt_promo_description);
        mPromoCode = findViewById(R.id.txt_promo_code);
        mButtonGoToRedeem = findViewById(R.id.goToRedeem);
        mImageGiftCard = findViewById(R.id.img_gifcard);

        // The cast matches the type launch puts in; a missing extra gives null, and the screen
        // ends below before the title or any label is touched.
        promoCampaignResource = (PromoCampaignResource) getIntent().getSerializableExtra("promo_campaign");
        if (promoCampaignResource == null) {
            finish();
            return;
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(promoCampaignResource.getPageTitle());

        // Each text view is filled only when the layout has it; the code label shows the
        // campaign's device reference.
        if (mPromoTitle != null) {
            mPromoTitle.setText(promoCampaignResource.getTitle());
        }
        if (mPromoDescription != null) {
            mPromoDescription.setText(promoCampaignResource.getSubTitle());
        }
        if (mPromoCode != null) {
            mPromoCode.setText(promoCampaignResource.getDeviceRef());
        }
        mButtonGoToRedeem.setText(promoCampaignResource.getText());
        mButtonGoToRedeem.setOnClickListener(view -> onButtonGoToRedeemClicked());
    }

    /**
     * A missing or empty view leaves the tap with no effect; otherwise a fresh deep link resource
     * is set on the handler, and the view string becomes the command it runs against this screen.
     */
    public void onButtonGoToRedeemClicked() {
        String view = promoCampaignResource.getView();
        if (view == null || view.isEmpty()) {
            return;
        }
        DeepLinkHandler.INSTANCE.setResource(new DeepLinkResource()).command(view).execute(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's up arrow acts as the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
