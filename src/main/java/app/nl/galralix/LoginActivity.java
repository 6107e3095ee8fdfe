/*
 * Hosts login and registration as two tabs of a ViewPager, each one a LoginFragment, and runs
 * Google sign-in on their behalf. Launch options arrive as intent extras or saved state and decide
 * the starting tab, whether the login tab opens its forgot-password dialog, and the deal and
 * promotion values kept across recreation. startGoogleLogin opens Google's sign-in screen, and
 * onActivityResult reads the account and hands its email, ID token and ID to the fragment of the
 * current tab. The scrollTo methods let a fragment switch tabs and prepare the other fragment, and
 * the public email field is passed to each tab as it is shown.
 */
package app.nl.galralix;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.transition.Fade;
import android.transition.TransitionInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.nl.galralix.data.adapters.ViewPagerAdapter;
import app.nl.galralix.fragment.LoginFragment;
import app.nl.galralix.models.resources.LoginRequest;
import app.nl.galralix.models.resources.MightBeBugType;
import app.nl.galralix.services.BusProvider;
import app.nl.galralix.utils.MightBeBug;
import app.nl.galralix.utils.Tablet;
import app.nl.galralix.utils.constant.Alignment;
import app.nl.galralix.utils.constant.RequestCode;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;

public class LoginActivity extends BaseActivity implements GoogleApiClient.OnConnectionFailedListener {
    public static final String TAG = "LoginActivity";
    private TabLayout mTabLayout;
    private ViewPager mViewPager;

    private boolean mBuyingDeal = false;
    private boolean mShowForgotPassword = false;
    /**
     * Read back with getIntExtra, which gives -1 when the intent holds no int under this key.
     */
    private Integer mPromotionId;
    private boolean mGoToRegister = false;

    private ViewPagerAdapter mAdapter;
    /**
     * Email shared between the tabs; onPageSelected copies it into the fragment of the page being
     * shown.
     */
    public String email = "";
    private ConstraintLayout mContainer;
    /**
     * Auto-managed by this activity, so it connects and disconnects with the lifecycle and reports
     * failures to onConnectionFailed.
     */
    private GoogleApiClient mGoogleApiClient;

    /**
     * Each public overload fills in defaults and delegates to the private launch, which takes all
     * six options.
     */
    public static void launch(Activity callingActivity) {
        LoginActivity.launch(callingActivity, false, false, null, false, null);
    }

    public static void launch(Activity callingActivity, boolean showForgotPassword) {
        LoginActivity.launch(callingActivity, false, false, null, showForgotPassword, null);
    }

    public static void launch(Activity callingActivity, Integer requestCode) {
        LoginActivity.launch(callingActivity, false, false, requestCode, false, null);
    }

    public static void launch(Activity callingActivity, boolean goToRegister, Integer requestCode, Integer promotionId) {
        LoginActivity.launch(callingActivity, goToRegister, false, requestCode, false, promotionId);
    }

    public static void launch(Activity callingActivity, boolean goToRegister, boolean buyingDeal, Integer requestCode, boolean showForgotPassword) {
        LoginActivity.launch(callingActivity, goToRegister, buyingDeal, requestCode, showForgotPassword, null);
    }

    /**
     * Without a request code the screen is started plainly; with one, the caller receives the
     * result in its onActivityResult.
     */
    private static void launch(Activity callingActivity, boolean goToRegister, boolean buyingDeal, Integer requestCode, boolean showForgotPassword, Integer promotionId) {
        Intent intent = new Intent(callingActivity, LoginActivity.class);
        intent.putExtra("goToRegister", goToRegister);
        intent.putExtra("buyingDeal", buyingDeal);
        intent.putExtra("showForgotPassword", showForgotPassword);
        intent.putExtra("promotionId", promotionId);
        if (requestCode == null) {
            callingActivity.startActivity(intent);
        } else {
            callingActivity.startActivityForResult(intent, requestCode);
        }
        callingActivity.overridePendingTransition(R.anim.view_slide_up_fast, R.anim.view_slide_down);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        setSupportActionBar((Toolbar)findViewById(R.id.toolbar));
        mContainer = findViewById(R.id.container);
        Tablet.init(this);

        // Restored state takes precedence over the intent, so an option already consumed, such as
        // showForgotPassword after it is cleared, stays cleared after recreation.
        if (savedInstanceState != null) {
            mGoToRegister = savedInstanceState.getBoolean("goToRegister");
            mBuyingDeal = savedInstanceState.getBoolean("buyingDeal");
            mShowForgotPassword = savedInstanceState.getBoolean("showForgotPassword");
            mPromotionId = savedInstanceState.getInt("promotionId");
        } else {
            mGoToRegister = getIntent().getBooleanExtra("goToRegister", false);
            mBuyingDeal = getIntent().getBooleanExtra("buyingDeal", false);
            mShowForgotPassword = getIntent().getBooleanExtra("showForgotPassword", false);
            mPromotionId = getIntent().getIntExtra("promotionId", -1);
        }

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getTranslation("4069.App_signInTitle"));

        mViewPager = findViewById(R.id.viewpager);
        mAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mAdapter);

        mTabLayout = findViewById(R.id.tabs);
        mTabLayout.setupWithViewPager(mViewPager);

        // Asks for email, ID and an ID token for the server client ID from resources; the sign-in
        // handlers pass that token on to authenticate.
        GoogleSignInOptions googleSignInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestId()
                .requestIdToken(getString(R.string.google_server_client_id))
                .build();

        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, googleSignInOptions)
                .build();

        setupWindowAnimations();
        setupLoginViewPager(mViewPager);

        // Consumed once: the flag is cleared before it can be saved, and the login fragment at
        // index 0 is told to show the dialog itself.
        if (mShowForgotPassword) {
            mShowForgotPassword = false;
            LoginFragment loginFragment = (LoginFragment) mAdapter.getItem(0);
            loginFragment.mShouldShowForgotPasswordDialog = true;
        }

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Checks the index against the adapter size before fetching the fragment for the
                // new page.
                if (mAdapter.getCount() > position) {
                    Fragment fragment = mAdapter.getItem(position);
                    if (fragment instanceof LoginFragment) {
                        ((LoginFragment) fragment).updateEmail(email);
                    }
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // A tap on the container closes the screen just as Back does.
        mContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoginActivity.this.onBackPressed();
            }
        });

        setupWhatsAppButton();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The activity is registered on the bus only while resumed, and onPause unregisters it to
        // balance this.
        BusProvider.getInstance().register(this);
        setWhatsAppButtonAlignment(Alignment.ABOVE_BOTTOM_NAVIGATION);
    }

    @Override
    protected void onPause() {
        super.onPause();
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        savedInstanceState.putBoolean("goToRegister", mGoToRegister);
        savedInstanceState.putBoolean("buyingDeal", mBuyingDeal);
        savedInstanceState.putBoolean("showForgotPassword", mShowForgotPassword);
        savedInstanceState.putInt("promotionId", mPromotionId);

        // call superclass to save any view hierarchy
        super.onSaveInstanceState(savedInstanceState);
    }

    /**
     * Rebuilds the adapter with exactly two LoginFragments: login at index 0 and register, created
     * with true, at index 1. The goToRegister tab selection and the scrollTo methods rely on this
     * order.
     */
    private void setupLoginViewPager(ViewPager viewPager) {
        mAdapter.clearFragments();
        mAdapter.addFragment(LoginFragment.newInstance(), getTranslation("3404.App_authTabLogin"));
        mAdapter.addFragment(LoginFragment.newInstance(true), getTranslation("3841.App_registerSend"));
        mAdapter.notifyDataSetChanged();

        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        mTabLayout.setupWithViewPager(mViewPager);
        viewPager.setAdapter(mAdapter);
        if (mGoToRegister) {
            TabLayout.Tab tab = mTabLayout.getTabAt(1);
            if (tab != null) {
                tab.select();
            }
        }
    }

    /**
     * Authenticates through whichever tab is current, forwarding the account's email, token and ID
     * with the google login type.
     */
    private void googleLogin(String email, String token, String id) {
        int currentPageIndex = mViewPager.getCurrentItem();
        if (mAdapter.getCount() >= currentPageIndex) {
            Fragment fragment = mAdapter.getItem(currentPageIndex);
            if (fragment instanceof LoginFragment) {
                ((LoginFragment) fragment).authenticate(email, null, LoginRequest.Type.google, token, id);
            }
        }
    }

    private void setupWindowAnimations() {
        Fade fade = (Fade) TransitionInflater.from(this).inflateTransition(R.transition.activity_fade);
        getWindow().setEnterTransition(fade);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    public void startGoogleLogin() {
        // Uses the auto-managed client built in onCreate.
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
        // SIGN_IN_MEMBER is the request code that onActivityResult matches to this sign-in intent.
        startActivityForResult(signInIntent, RequestCode.SIGN_IN_MEMBER);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code SIGN_IN_MEMBER uses the task-based result. Code REGISTER_MEMBER uses the
        // GoogleSignInResult API, and both end in googleLogin.
        if (requestCode == RequestCode.SIGN_IN_MEMBER) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        } else if (requestCode == RequestCode.REGISTER_MEMBER) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleRegisterResult(result);
        }
    }

    /**
     * Logs in only when the result is a success and carries an account; any other result is
     * dropped without a message.
     */
    private void handleRegisterResult(GoogleSignInResult result) {
        if (result.isSuccess()) {
            GoogleSignInAccount googleAccount = result.getSignInAccount();
            if (googleAccount != null) {
                googleLogin(googleAccount.getEmail(), googleAccount.getIdToken(), googleAccount.getId());
            }
        }
    }

    /**
     * getResult throws ApiException when sign-in failed or was cancelled; that error is posted to
     * the MightBeBug log with this activity's tag instead of being shown to the user.
     */
    private void handleSignInResult(Task<GoogleSignInAccount> task) {
        try {
            GoogleSignInAccount result = task.getResult(ApiException.class);
            if (result != null) {
                googleLogin(result.getEmail(), result.getIdToken(), result.getId());
            }
        } catch (ApiException e) {
            new MightBeBug.Log(MightBeBugType.API_EXCEPTION)
                    .setView(TAG)
                    .setThrowable(e.getMessage())
                    .post();
        }
    }

    /**
     * Switches to the login tab and resets its fragment; nothing is reset when that tab is already
     * current.
     */
    public void scrollToLogin() {
        if (mViewPager.getCurrentItem() == 0) {
            return;
        }

        mViewPager.setCurrentItem(0);

        if (mAdapter.getCount() >= 1) {
            Fragment fragment = mAdapter.getItem(0);
            if (fragment instanceof LoginFragment) {
                ((LoginFragment) fragment).resetForLogin();
            }
        }
    }

    /**
     * Switches to the register tab and prepares its fragment for additional info with the
     * third-party login details; does nothing when the register tab is already shown.
     */
    public void scrollToRegister(LoginFragment.AdditionalInfoScreenState state, LoginRequest.Type loginType, String thirdPartyEmail, String thirdPartyID) {
        if (mViewPager.getCurrentItem() == 1) {
            return;
        }

        mViewPager.setCurrentItem(1);

        if (mAdapter.getCount() >= 2) {
            Fragment fragment = mAdapter.getItem(1);
            if (fragment instanceof LoginFragment) {
                ((LoginFragment) fragment).setupForAdditionalInfo(state, loginType, thirdPartyEmail, thirdPartyID);
            }
        }
    }

    /**
     * Moves to the register tab and passes the email on, skipping the update when the email is
     * null or the tab was already current.
     */
    public void scrollToRegister(String email) {
        if (mViewPager.getCurrentItem() == 1) {
            return;
        }

        mViewPager.setCurrentItem(1);

        if (email == null) {
            return;
        }

        if (mAdapter.getCount() >= 2) {
            Fragment fragment = mAdapter.getItem(1);
            if (fragment instanceof LoginFragment) {
                ((LoginFragment) fragment).updateEmail(email);
            }
        }
    }

    /**
     * Left empty, so a failed connection of the Google API client is not acted on here.
     */
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    /**
     * Returns true so the WhatsApp button set up in onCreate is enabled; onResume places it above
     * the bottom navigation.
     */
    @Override
    public boolean enableWhatsAppButton() {
        return true;
    }
}
