/*
 * Launch packs the recruitment resource into the intent. onCreate reads it from there on a first
 * start, or from the saved state after recreation, and onSaveInstanceState writes it back under
 * the same key. Only a first start adds a fragment, picked by the recruitment state, because after
 * recreation the fragment manager restores the one that was showing. claimRecruitmentBonus posts
 * the claim for the logged-in member's id, shows the loader while it runs, and swaps in the
 * claimed fragment on a response body; an error body or a network failure shows an error dialog
 * instead.
 */
package app.nl.galralix;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;

import app.nl.galralix.databinding.ActivityRecruitmentBinding;
import app.nl.galralix.fragment.RecruitmentClaimedFragment;
import app.nl.galralix.fragment.RecruitmentEmptyFragment;
import app.nl.galralix.fragment.RecruitmentFragment;
import app.nl.galralix.models.resources.RecruitmentClaimedResource;
import app.nl.galralix.models.resources.RecruitmentResource;
import app.nl.galralix.models.resources.login.MemberResource;
import app.nl.galralix.services.LoaderService;
import app.nl.galralix.services.LoginManager;
import app.nl.galralix.services.rest.service.RestService;
import app.nl.galralix.utils.Tablet;
import app.nl.galralix.utils.Utils;
import app.nl.galralix.utils.constant.TranslationKey;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hosts the recruitment bonus screen. Without recruitments the empty fragment shows, else the
 * recruitments fragment; a successful claim swaps in the claimed fragment.
 */
public class RecruitmentActivity extends BaseActivity {
    /**
     * Layout root, looked up by id in onCreate and given a click handler there.
     */
    ConstraintLayout mContainer;

    private ActivityRecruitmentBinding binding;
    private RecruitmentResource recruitmentResource;
    private boolean isClaiming = false;

    /**
     * Without useBackstack the calling screen is finished, so back does not return to it.
     */
    public static void launch(Activity activity, RecruitmentResource recruitmentResource, boolean useBackstack) {
        Intent intent = new Intent(activity, RecruitmentActivity.class);
        intent.putExtra("recruitment", recruitmentResource);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.view_slide_up_fast, R.anim.view_slide_down_fast);
        if (!useBackstack) {
            activity.finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRecruitmentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        Tablet.init(this);

        mContainer = findViewById(R.id.container);
        mContainer.setOnClickListener(view -> onOverlayClicked());
        binding.fragmentContainer.setOnClickListener(view -> onFragmentContainerClicked());

        setTitle(getTranslation(TranslationKey.TRANSLATE_APP_ACCOUNT_SETTINGS_RECRUITMENT_BONUS));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // A recreated screen reads the copy onSaveInstanceState stored; a first start reads the
        // extra launch put in.
        if (savedInstanceState == null) {
            recruitmentResource = (RecruitmentResource) getIntent().getSerializableExtra("recruitment");
        } else {
            recruitmentResource = (RecruitmentResource) savedInstanceState.getSerializable("recruitment");
        }

        // Without a resource there is nothing to show, so the screen closes at once.
        if (recruitmentResource == null) {
            finish();
            return;
        }

        // Fragments are added only on a first start; after recreation the fragment manager
        // restores the last one shown, such as the claimed fragment, which adding again here would
        // replace.
        if (savedInstanceState == null) {
            // State NONE picks the empty fragment; any other state, null included, picks the
            // recruitments fragment.
            if (recruitmentResource.getRecruitmentState() == RecruitmentResource.RecruitmentState.NONE) {
                showFragment(RecruitmentEmptyFragment.Companion.newInstance(recruitmentResource), "RECRUITMENT_EMPTY");
            } else {
                showFragment(RecruitmentFragment.Companion.newInstance(recruitmentResource), "RECRUITMENT");
            }
        }
        setupWhatsAppButton();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // Keeps the resource across recreation under the key onCreate reads.
        outState.putSerializable("recruitment", recruitmentResource);
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Replace drops whatever the container held, so the container keeps one fragment. The change
     * is not put on the back stack, so back leaves the screen rather than stepping to the previous
     * fragment. commitAllowingStateLoss lets the swap run from a network callback after state was
     * saved; such a change is not kept in that saved state.
     */
    private void showFragment(androidx.fragment.app.Fragment fragment, String tag) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, fragment, tag);
        transaction.commitAllowingStateLoss();
    }

    public void claimRecruitmentBonus() {
        // Repeated taps start no parallel claims; both callbacks clear the flag.
        if (isClaiming) {
            return;
        }
        // A missing member or member id ends the claim before the flag is set and before the
        // loader shows.
        final MemberResource member = LoginManager.getInstance().getMember();
        if (member == null || member.getUnique() == null) {
            return;
        }
        isClaiming = true;
        LoaderService.getInstance().show(this);
        RestService.getSDEndPoint().claimRecruitment(member.getUnique()).enqueue(new Callback<RecruitmentClaimedResource>() {
            @Override
            public void onResponse(@NonNull Call<RecruitmentClaimedResource> call, @NonNull Response<RecruitmentClaimedResource> response) {
                isClaiming = false;
                LoaderService.getInstance().hide(RecruitmentActivity.this);
                // A body means the claim went through, and the claimed fragment replaces the
                // recruitments one. With neither body nor error body, only the loader is hidden.
                if (response.body() != null) {
                    showFragment(RecruitmentClaimedFragment.Companion.newInstance(response.body()), "RECRUITMENT_CLAIMED");
                } else if (response.errorBody() != null) {
                    Utils.showErrorDialog(RecruitmentActivity.this, RestService.convertAPIError(response.errorBody()));
                }
            }

            @Override
            public void onFailure(@NonNull Call<RecruitmentClaimedResource> call, @NonNull Throwable t) {
                isClaiming = false;
                LoaderService.getInstance().hide(RecruitmentActivity.this);
                Utils.showErrorDialog(RecruitmentActivity.this, t);
            }
        });
    }
}
