/*
 * Three launch variants fill the intent: the voucher lists with a tab to open, the lists plus one
 * voucher to open at once, or a single company review. onCreate registers on the event bus, then
 * either shows the review form with the tabs hidden or builds the tabs from the voucher resource.
 * The list fragments and others post bus events; the subscribers turn them into REST calls, and
 * the results replace the one fragment container, most of them pushed on the back stack.
 * onBackPressed unwinds the sheet, an open voucher, then the back stack, and a reload runs on a
 * pop after setNeedsRestartActivity. mVouchers holds the current lists, and reloadVouchers
 * replaces it and pushes the new lists into each live list fragment.
 */
package app.nl.galralix;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.nl.galralix.data.events.ClaimVoucherEvent;
import app.nl.galralix.data.events.CompanyBankruptEvent;
import app.nl.galralix.data.events.ReloadDataEvent;
import app.nl.galralix.data.events.ReviewAddSelectedEvent;
import app.nl.galralix.data.events.SetTitleEventSD;
import app.nl.galralix.data.events.VoucherPaymentEvent;
import app.nl.galralix.data.events.VoucherSelectedEvent;
import app.nl.galralix.databinding.ActivityVoucherBinding;
import app.nl.galralix.fragment.CompanyBankruptFragment;
import app.nl.galralix.fragment.VoucherClaimFragment;
import app.nl.galralix.fragment.VoucherFragment;
import app.nl.galralix.fragment.VoucherListFragment;
import app.nl.galralix.fragment.VoucherNameFragment;
import app.nl.galralix.fragment.VoucherReviewFragment;
import app.nl.galralix.models.parcelables.VouchersContentContainer;
import app.nl.galralix.models.resources.CompanyReviewDetailResource;
import app.nl.galralix.models.resources.MemberInfoResource;
import app.nl.galralix.models.resources.MemberVoucherDetailResource;
import app.nl.galralix.models.resources.MemberVoucherResource;
import app.nl.galralix.models.resources.VoucherAbstractResource;
import app.nl.galralix.services.BusProvider;
import app.nl.galralix.services.LoaderService;
import app.nl.galralix.services.LoginManager;
import app.nl.galralix.services.rest.service.RestService;
import app.nl.galralix.utils.Tablet;
import app.nl.galralix.utils.Utils;
import app.nl.galralix.utils.constant.TranslationKey;
import app.nl.galralix.view.SDBottomSheetLayout;

import com.google.android.material.tabs.TabLayout;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The member's vouchers: active, on hold and redeemed lists in tabs, with the claim form, a
 * voucher's details, its review form and the bankrupt message swapped into one container, driven
 * by bus events.
 */
public class VoucherActivity extends BaseActivity implements VoucherFragment.OnVoucherShownListener, VoucherReviewFragment.OnReviewVoucherShownListener, CompanyBankruptFragment.OnBankruptMessageShownListener, VoucherClaimFragment.OnClaimVoucherShownListener {

    /**
     * Extra keys written by the launch methods; onCreate reads them back under the same names.
     */
    private static final String KEY_VOUCHERS = "vouchers";
    private static final String KEY_GO_TO_REDEEMED = "go_to_redeemed";
    private static final String KEY_SHOW_ACCOUNT_ACTIVATED_ALERT = "show_account_activated_alert";
    private static final String KEY_MEMBER_VOUCHER_DETAILS_LINK = "member_voucher_details_link";
    private static final String KEY_VOUCHER_INFO_LINK = "voucher_info_link";
    private static final String KEY_IS_TENTATIVE = "is_tentative";
    private static final String KEY_USE_BACKSTACK_FOR_LIST = "use_backstack_for_voucher_list";
    private static final String KEY_REVIEW = "company_review_detail";

    public ActivityVoucherBinding binding;
    SDBottomSheetLayout mBottomSheet;
    ViewPager mViewPager;
    TabLayout mTabLayout;
    FrameLayout mFragmentContainer;

    /**
     * Current voucher lists, taken from the intent and replaced on each successful reload; the tab
     * adapter and vouchersOf both read it.
     */
    private MemberVoucherResource mVouchers;
    /**
     * Tab order for the pager: adapter position i and selectTab both map to entry i. Example: with
     * no on-hold vouchers it holds ACTIVE, REDEEMED, so REDEEMED is position 1.
     */
    private final ArrayList<VoucherListFragment.VoucherType> mTabTypes = new ArrayList<>();
    /**
     * Read from the intent with true as the default, so launches without the flag keep the lists
     * behind an opened voucher.
     */
    private boolean mUseBackstackForVoucherList = true;
    /**
     * Set by setNeedsRestartActivity; the next back-stack pop in onBackPressed clears it and
     * reloads.
     */
    private boolean mNeedsRestartActivity = false;
    /**
     * True only between onCreate starting the launch voucher and openVoucher reading it, so only
     * that first open can leave the lists off the back stack.
     */
    private boolean mOpeningLaunchVoucher = false;

    /**
     * Opens the lists; goToRedeemed selects the redeemed tab in onCreate. No details link is put
     * in, so no voucher opens at start.
     */
    public static void launch(Activity from, MemberVoucherResource vouchers, boolean goToRedeemed, boolean showAccountActivatedAlert) {
        Intent intent = new Intent(from, VoucherActivity.class);
        intent.putExtra(KEY_VOUCHERS, vouchers);
        intent.putExtra(KEY_GO_TO_REDEEMED, goToRedeemed);
        intent.putExtra(KEY_SHOW_ACCOUNT_ACTIVATED_ALERT, showAccountActivatedAlert);
        from.startActivity(intent);
        from.overridePendingTransition(R.anim.view_slide_up_fast, R.anim.view_slide_down);
    }

    /**
     * Opens the lists on the on-hold tab when isTentative, and the voucher behind
     * memberVoucherDetailsLink when one is given. Without useBackStackForVoucherList, back from that
     * voucher closes the screen instead of showing the lists.
     */
    public static void launch(Activity from, MemberVoucherResource vouchers, String memberVoucherDetailsLink, String voucherInfoLink, boolean isTentative, boolean useBackStackForVoucherList, boolean finishedPayment, boolean showAccountActivatedAlert) {
        Intent intent = new Intent(from, VoucherActivity.class);
        intent.putExtra(KEY_VOUCHERS, vouchers);
        intent.putExtra(KEY_MEMBER_VOUCHER_DETAILS_LINK, memberVoucherDetailsLink);
        intent.putExtra(KEY_VOUCHER_INFO_LINK, voucherInfoLink);
        intent.putExtra(KEY_IS_TENTATIVE, isTentative);
        // Stored as given; onCreate falls back to true only when the extra is absent, as with the
        // other launch methods.
        intent.putExtra(KEY_USE_BACKSTACK_FOR_LIST, useBackStackForVoucherList);
        intent.putExtra(KEY_SHOW_ACCOUNT_ACTIVATED_ALERT, showAccountActivatedAlert);
        from.startActivity(intent);
        from.overridePendingTransition(R.anim.view_slide_up_fast, R.anim.view_slide_down);
    }

    /**
     * Opens the review form for one company review.
     */
    public static void launch(Activity from, CompanyReviewDetailResource companyReviewDetail) {
        // Only the review extra is set; onCreate checks it before the vouchers, so this launch
        // needs none.
        Intent intent = new Intent(from, VoucherActivity.class);
        intent.putExtra(KEY_REVIEW, companyReviewDetail);
        from.startActivity(intent);
        from.overridePendingTransition(R.anim.view_slide_up_fast, R.anim.view_slide_down);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVoucherBinding.inflate(getLayoutInflater());
        mBottomSheet = binding.bottomsheet;
        mViewPager = binding.viewpager;
        mTabLayout = binding.tabs;
        mFragmentContainer = binding.fragmentContainer;
        setContentView(binding.getRoot());
        Tablet.init(this);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(getTranslation("3914.App_myVouchersTitle"));

        Intent intent = getIntent();
        mVouchers = (MemberVoucherResource) intent.getSerializableExtra(KEY_VOUCHERS);
        mUseBackstackForVoucherList = intent.getBooleanExtra(KEY_USE_BACKSTACK_FOR_LIST, true);
        CompanyReviewDetailResource review = (CompanyReviewDetailResource) intent.getSerializableExtra(KEY_REVIEW);

        // Registering before the branches below means every path, the finish included, is matched
        // by the unregister in onDestroy.
        BusProvider.getInstance().register(this);

        // A review launch shows only the form: tabs and pager are hidden, and the fragment is kept
        // off the back stack, so back closes the screen.
        if (review != null) {
            binding.tabs.setVisibility(View.GONE);
            binding.viewpager.setVisibility(View.GONE);
            showFragment(VoucherReviewFragment.newInstance(review, this), "ADDREVIEWS", null);
            return;
        }

        // Without vouchers there is nothing to list; the screen closes.
        if (mVouchers == null) {
            finish();
            return;
        }

        setupTabs();
        // Redeemed wins when both flags are set. selectTab ignores a type without a tab, so
        // TENTATIVE with no on-hold vouchers stays on the active tab.
        if (intent.getBooleanExtra(KEY_GO_TO_REDEEMED, false)) {
            selectTab(VoucherListFragment.VoucherType.REDEEMED);
        } else if (intent.getBooleanExtra(KEY_IS_TENTATIVE, false)) {
            selectTab(VoucherListFragment.VoucherType.TENTATIVE);
        }

        String detailsLink = intent.getStringExtra(KEY_MEMBER_VOUCHER_DETAILS_LINK);
        // Only a first start opens the linked voucher, since after recreation the fragment manager
        // restores the container. The flag makes openVoucher treat this open as the launch
        // voucher.
        if (savedInstanceState == null && detailsLink != null && !detailsLink.isEmpty()) {
            mOpeningLaunchVoucher = true;
            openVoucher(null, detailsLink);
        }

        if (intent.getBooleanExtra(KEY_SHOW_ACCOUNT_ACTIVATED_ALERT, false)) {
            showAlert(getTranslation("3937.App_accountActivatedDialogTitle"), getTranslation("3938.App_accountActivatedDialogMessage"));
        }
        // isInfoNeeded may be null, and Boolean.TRUE.equals treats that as false. The check runs
        // only on a first start, so recreation does not ask again.
        if (savedInstanceState == null && Boolean.TRUE.equals(mVouchers.isInfoNeeded())) {
            askForName();
        }

        setupWhatsAppButton();
    }

    @Override
    public boolean enableWhatsAppButton() {
        return true;
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register in onCreate.
        BusProvider.getInstance().unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The loader is hidden first so back is never left behind it; pending requests are not
        // cancelled, and their callbacks still run.
        LoaderService.getInstance().hide(this);
        // An open bottom sheet takes the back press, and nothing else happens.
        if (mBottomSheet.isSheetShowing()) {
            mBottomSheet.dismissSheet();
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        Fragment current = fm.findFragmentById(R.id.fragment_container);
        // With an open voucher, the fragment handles back itself when lists are kept. With
        // mUseBackstackForVoucherList false, back from any voucher closes the screen, one opened
        // from a list included.
        if (current instanceof VoucherFragment) {
            if (mUseBackstackForVoucherList) {
                ((VoucherFragment) current).onBackPressed();
            } else {
                super.onBackPressed();
            }
            return;
        }
        // Other fragments on the back stack are popped and the list title restored. Example: the
        // claim form is pushed, a claim calls setNeedsRestartActivity, and back pops the form,
        // clears the flag and fetches the vouchers once.
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();
            setTitle(getTranslation("3914.App_myVouchersTitle"));
            if (mNeedsRestartActivity) {
                mNeedsRestartActivity = false;
                reloadVouchers();
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * A claim changed the member's vouchers; the lists are fetched again when the claim form
     * closes.
     */
    public void setNeedsRestartActivity() {
        mNeedsRestartActivity = true;
    }

    /**
     * The member's name was added; the lists are fetched again.
     */
    public void infoAdded() {
        reloadVouchers();
    }

    /**
     * Rebuilds the tab order: ACTIVE and REDEEMED each time, with TENTATIVE between them only when
     * there are on-hold vouchers. mVouchers must be set first.
     */
    private void setupTabs() {
        mTabTypes.clear();
        mTabTypes.add(VoucherListFragment.VoucherType.ACTIVE);
        if (mVouchers.getTentative() != null && !mVouchers.getTentative().isEmpty()) {
            mTabTypes.add(VoucherListFragment.VoucherType.TENTATIVE);
        }
        mTabTypes.add(VoucherListFragment.VoucherType.REDEEMED);

        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible tab's fragment. getItem
        // reads mTabTypes and mVouchers when a page is created, so pages made after a reload get
        // the new lists.
        binding.viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                VoucherListFragment.VoucherType type = mTabTypes.get(position);
                return VoucherListFragment.Companion.newInstance(vouchersOf(type), type, null, mVouchers);
            }

            @Override
            public int getCount() {
                return mTabTypes.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Titles follow the tab type, not the position, so the labels stay right whether
                // or not the on-hold tab exists.
                switch (mTabTypes.get(position)) {
                    case TENTATIVE:
                        return getTranslation(TranslationKey.TRANSLATE_APP_LIST_ON_HOLD_TAB);
                    case REDEEMED:
                        return getTranslation(TranslationKey.TRANSLATE_APP_LIST_REDEEM_TAB);
                    default:
                        return getTranslation(TranslationKey.TRANSLATE_APP_LIST_ACTIVE_TAB);
                }
            }
        });
        binding.tabs.setupWithViewPager(binding.viewpager);
    }

    private void selectTab(VoucherListFragment.VoucherType type) {
        // indexOf gives -1 for a type without a tab, and the pager then keeps its current page.
        int index = mTabTypes.indexOf(type);
        if (index >= 0) {
            binding.viewpager.setCurrentItem(index);
        }
    }

    private ArrayList<VoucherAbstractResource> vouchersOf(VoucherListFragment.VoucherType type) {
        ArrayList<VoucherAbstractResource> list;
        switch (type) {
            case TENTATIVE:
                list = mVouchers.getTentative();
                break;
            case REDEEMED:
                list = mVouchers.getRedeemed();
                break;
            default:
                list = mVouchers.getActive();
        }
        // A missing list becomes an empty one, so callers never get null.
        return list != null ? list : new ArrayList<>();
    }

    /**
     * Fetches the member's vouchers again and hands each list to its tab.
     */
    private void reloadVouchers() {
        // Logged-out members get no request and no loader.
        if (!LoginManager.getInstance().isLoggedIn()) return;
        LoaderService.getInstance().show(this);
        // The stored location coordinates go along with the member id, with null as the default
        // when none are stored.
        RestService.getSDEndPoint().getMemberVouchers(LoginManager.getInstance().getMember().getUnique(), Application.getString("current_location_coordinates", null)).enqueue(new Callback<MemberVoucherResource>() {
            @Override
            public void onResponse(Call<MemberVoucherResource> call, Response<MemberVoucherResource> response) {
                LoaderService.getInstance().hide(VoucherActivity.this);
                // A missing body or a closing screen drops the result; the loader is already
                // hidden.
                if (response.body() == null || isFinishing()) return;
                mVouchers = response.body();
                // The fresh lists are also stored app-wide under the vouchers key, as openVoucher
                // stores details under their link.
                Application.set("vouchers", mVouchers);
                // Live list fragments are matched by their arguments: the type under
                // key_voucherType picks the fresh list each one gets. Fragments without arguments
                // or a type keep their lists, and pages not yet created get the new ones from
                // getItem.
                for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                    if (fragment instanceof VoucherListFragment) {
                        VoucherListFragment list = (VoucherListFragment) fragment;
                        Bundle args = list.getArguments();
                        VoucherListFragment.VoucherType type = args == null ? null : (VoucherListFragment.VoucherType) args.getSerializable("key_voucherType");
                        if (type != null) {
                            list.updateVouchers(vouchersOf(type));
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<MemberVoucherResource> call, Throwable t) {
                LoaderService.getInstance().hide(VoucherActivity.this);
                Utils.showErrorDialog(VoucherActivity.this, t);
            }
        });
    }

    /**
     * Finishing screens skip the transaction. A null backStackName keeps the change off the back
     * stack, so back then goes to the screen's own handling. Animations are set before replace,
     * because a transaction applies them only to operations added after the call.
     */
    private void showFragment(Fragment fragment, String tag, @Nullable String backStackName) {
        if (isFinishing()) return;
        androidx.fragment.app.FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (backStackName != null) {
            ft.addToBackStack(backStackName);
        }
        ft.setCustomAnimations(R.anim.view_slide_up_fast, R.anim.view_slide_down_fast);
        ft.replace(R.id.fragment_container, fragment, tag);
        ft.commitAllowingStateLoss();
    }

    /**
     * Opens the voucher behind the details link in the container. A voucher opened straight from
     * the launch only keeps the lists behind it when the back stack is used for them.
     */
    private void openVoucher(@Nullable VoucherAbstractResource selectedVoucher, String detailsLink) {
        // Decided before the request. A voucher opened from an event keeps the lists behind it;
        // the launch voucher keeps them only with mUseBackstackForVoucherList. Clearing the flag
        // limits that case to the first call. Example: launched with a link and false, keepLists
        // is false; a later tap in a list gives true.
        final boolean keepLists = mUseBackstackForVoucherList || !mOpeningLaunchVoucher;
        mOpeningLaunchVoucher = false;
        LoaderService.getInstance().show(this);
        RestService.getSDEndPoint().getMemberVoucherDetail(detailsLink, Application.getString("current_location_coordinates", null)).enqueue(new Callback<MemberVoucherDetailResource>() {
            @Override
            public void onResponse(Call<MemberVoucherDetailResource> call, Response<MemberVoucherDetailResource> response) {
                LoaderService.getInstance().hide(VoucherActivity.this);
                // A response with no body, such as an error status, shows the global error text
                // together with the response's description.
                if (response.body() == null) {
                    Utils.showErrorDialog(VoucherActivity.this, getTranslation("3415.App_appGlobalErrorDescription"), response.toString());
                    return;
                }
                // The detail is stored app-wide under its own link before the fragment is built.
                Application.set(detailsLink, response.body());
                VoucherFragment fragment = VoucherFragment.newInstance(new VouchersContentContainer(VoucherActivity.this, selectedVoucher, response.body()), VoucherActivity.this);
                showFragment(fragment, "VOUCHER", keepLists ? "voucher_campaign" : null);
            }

            @Override
            public void onFailure(Call<MemberVoucherDetailResource> call, Throwable t) {
                LoaderService.getInstance().hide(VoucherActivity.this);
                Utils.showErrorDialog(VoucherActivity.this, getTranslation("3415.App_appGlobalErrorDescription"), t);
            }
        });
    }

    /**
     * Vouchers bought for someone else need the member's name: the member is asked to add it.
     */
    private void askForName() {
        // Back dismisses the dialog without a request; only the positive button fetches the member
        // info.
        new AlertDialog.Builder(this, R.style.AppTheme_Dialog)
                .setTitle(getTranslation(TranslationKey.TRANSLATE_APP_ADD_NAME_TO_VOUCHERS_TITLE))
                .setMessage(getTranslation(TranslationKey.TRANSLATE_APP_ADD_VOUCHER_TO_NAME_DIALOG_MESSAGE))
                .setPositiveButton(getTranslation(TranslationKey.TRANSLATE_APP_ADD_INFORMATION_BUTTON), (dialog, which) -> showNameForm())
                .setNegativeButton(getTranslation("3922.App_dialogButtonBack"), null)
                .show();
    }

    private void showNameForm() {
        LoaderService.getInstance().show(this);
        RestService.getSDEndPoint().getMemberInfo().enqueue(new Callback<MemberInfoResource>() {
            @Override
            public void onResponse(Call<MemberInfoResource> call, Response<MemberInfoResource> response) {
                LoaderService.getInstance().hide(VoucherActivity.this);
                // An error status carries no member info, so the name form is not opened.
                if (!response.isSuccessful()) {
                    Utils.showErrorDialog(VoucherActivity.this);
                    return;
                }
                // The name form goes on the back stack under voucher_name, so back returns to the
                // lists.
                showFragment(VoucherNameFragment.newInstance(shown -> { }, response.body()), "VOUCHER_NAME", "voucher_name");
            }

            @Override
            public void onFailure(Call<MemberInfoResource> call, Throwable t) {
                LoaderService.getInstance().hide(VoucherActivity.this);
                Utils.showErrorDialog(VoucherActivity.this, t);
            }
        });
    }

    private void showAlert(String title, String message) {
        // A finishing screen shows no alert.
        if (isFinishing()) return;
        new AlertDialog.Builder(this, R.style.AppTheme_Dialog)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(getTranslation("3921.App_dialogButtonOK"), null)
                .show();
    }

    /**
     * Each event pushes a new claim form on the back stack, with this screen as its shown
     * listener.
     */
    @Subscribe
    public void onClaimVoucherEvent(ClaimVoucherEvent event) {
        VoucherClaimFragment fragment = VoucherClaimFragment.newInstance();
        fragment.setOnClaimVoucherShownListener(this);
        showFragment(fragment, "CLAIM_VOUCHER", "claim_voucher");
    }

    @Subscribe
    public void onVoucherSelectedEvent(VoucherSelectedEvent event) {
        // Selected and paid vouchers both go through openVoucher. After onCreate,
        // mOpeningLaunchVoucher is false, so both keep the lists behind them.
        openVoucher(event.getSelectedVoucher(), event.getMemberVoucherDetailsLink());
    }

    @Subscribe
    public void onVoucherPaymentEvent(VoucherPaymentEvent event) {
        openVoucher(null, event.getMemberVoucherDetailsLink());
    }

    @Subscribe
    public void onReloadDataEvent(ReloadDataEvent event) {
        reloadVouchers();
    }

    @Subscribe
    public void onSetTitleEvent(SetTitleEventSD event) {
        setTitle(event.getTitle());
    }

    @Subscribe
    public void onReviewAddSelectedEvent(ReviewAddSelectedEvent event) {
        // Without a selected voucher no request is sent. The review questions are fetched by that
        // voucher's id, and the form is pushed on the back stack; no loader shows for this
        // request.
        if (event.getSelectedVoucher() == null) return;
        RestService.getSDEndPoint().getCompanyReviewQuestions(event.getSelectedVoucher().getUnique()).enqueue(new Callback<CompanyReviewDetailResource>() {
            @Override
            public void onResponse(Call<CompanyReviewDetailResource> call, Response<CompanyReviewDetailResource> response) {
                if (response.body() != null) {
                    showFragment(VoucherReviewFragment.newInstance(response.body(), VoucherActivity.this), "ADDREVIEWS", "addreviews");
                } else {
                    Utils.showErrorDialog(VoucherActivity.this, response.toString());
                }
            }

            @Override
            public void onFailure(Call<CompanyReviewDetailResource> call, Throwable t) {
                Utils.showErrorDialog(VoucherActivity.this, t);
            }
        });
    }

    @Subscribe
    public void onCompanyBankruptEvent(CompanyBankruptEvent event) {
        LoaderService.getInstance().show(this);
        RestService.getSDEndPoint().getMemberVoucherDetail(event.getMemberVoucherDetailsLink(), Application.getString("current_location_coordinates", null)).enqueue(new Callback<MemberVoucherDetailResource>() {
            @Override
            public void onResponse(Call<MemberVoucherDetailResource> call, Response<MemberVoucherDetailResource> response) {
                LoaderService.getInstance().hide(VoucherActivity.this);
                // The bankrupt message comes as the error of the voucher's details.
                if (response.errorBody() != null) {
                    // The API error's message becomes the text, shown with the company name from
                    // the event.
                    showFragment(CompanyBankruptFragment.newInstance(RestService.convertAPIError(response.errorBody()).getMessage(), event.getCompanyName(), VoucherActivity.this), "BANKRUPT_MESSAGE", "bankrupt");
                } else {
                    Utils.showErrorDialog(VoucherActivity.this, response.toString());
                }
            }

            @Override
            public void onFailure(Call<MemberVoucherDetailResource> call, Throwable t) {
                LoaderService.getInstance().hide(VoucherActivity.this);
                Utils.showErrorDialog(VoucherActivity.this, t);
            }
        });
    }

    @Override
    public void onVoucherShown(boolean inView) {
    }

    @Override
    public void onReviewVoucherShown(boolean shown) {
    }

    @Override
    public void onBankruptMessageShownListener(boolean showPrintOption) {
    }

    @Override
    public void onClaimVoucherShown(boolean shown) {
    }
}
