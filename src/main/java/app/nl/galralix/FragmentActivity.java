/*
 * Launches and hosts a single fragment chosen by a tag extra: launch packs the tag and a string
 * map into the intent, and onCreate builds the matching fragment on a fresh start. While the
 * screen lives, the Otto bus lets that fragment change the toolbar's title and up arrow. The
 * completion handler is a static field shared by all instances, so it must be set before launch;
 * it is cleared the first time finishWithCompletion runs.
 */
package app.nl.galralix;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.nl.galralix.data.events.SetTitleEventSD;
import app.nl.galralix.data.events.SetToolAndNavigationBarEvent;
import app.nl.galralix.databinding.ActivityFragmentBinding;
import app.nl.galralix.fragment.MemberPasswordFragment;
import app.nl.galralix.fragment.MemberResetPasswordFragment;
import app.nl.galralix.fragment.PaymentTooMuchFragment;
import app.nl.galralix.listener.CompletionHandler;
import app.nl.galralix.services.BusProvider;
import app.nl.galralix.utils.Tablet;
import app.nl.galralix.utils.constant.FragmentName;

import com.squareup.otto.Subscribe;

import java.util.HashMap;


/**
 * Hosts one fragment, picked by the tag it is launched with (FragmentName): the "bought too much"
 * notice, the password reset and the forced password change. The data map is handed to the
 * fragment. A completion handler set before launch runs once, when the fragment finishes the
 * screen through finishWithCompletion.
 */
public class FragmentActivity extends BaseActivity {
    ConstraintLayout mContainer;

    private static final String EXTRA_FRAGMENT = "fragment";
    private static final String EXTRA_DATA = "data";

    /**
     * Static, so it reaches the new activity without being put in the intent; a second
     * setCompletionHandler before completion replaces the first.
     */
    private static CompletionHandler completionHandler;

    private ActivityFragmentBinding binding;

    public static void launch(Activity from, String fragmentTag, HashMap<String, String> data, boolean forResult) {
        launch(from, fragmentTag, data, forResult, null);
    }

    /**
     * With forResult and a request code the caller gets this screen's result; otherwise it is a
     * plain start.
     */
    public static void launch(Activity from, String fragmentTag, HashMap<String, String> data, boolean forResult, Integer requestCode) {
        Intent intent = new Intent(from, FragmentActivity.class);
        intent.putExtra(EXTRA_FRAGMENT, fragmentTag);
        intent.putExtra(EXTRA_DATA, data);
        // Both conditions are needed: launch(a, tag, data, true) has a null request code, falls
        // through to startActivity, and no result comes back.
        if (forResult && requestCode != null) {
            from.startActivityForResult(intent, requestCode);
        } else {
            from.startActivity(intent);
        }
    }

    public static void setCompletionHandler(CompletionHandler handler) {
        completionHandler = handler;
    }

    /**
     * Finishes the screen and runs the completion handler, once.
     */
    public void finishWithCompletion() {
        // The handler is copied and the field cleared before finish and the callback, so a second
        // call, even one made from inside completed(), finds null and does nothing.
        CompletionHandler handler = completionHandler;
        completionHandler = null;
        finish();
        if (handler != null) {
            handler.completed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFragmentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        new FragmentActivity_ViewBinding(this);

        setSupportActionBar(binding.toolbar);
        Tablet.init(this);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Registration lasts until onDestroy; meanwhile the two @Subscribe methods below receive
        // title and toolbar events from the bus.
        BusProvider.getInstance().register(this);

        // A recreated activity keeps the fragment the fragment manager restored.
        if (savedInstanceState == null) {
            String tag = getIntent().getStringExtra(EXTRA_FRAGMENT);
            @SuppressWarnings("unchecked")
            HashMap<String, String> data = (HashMap<String, String>) getIntent().getSerializableExtra(EXTRA_DATA);
            Fragment fragment = createFragment(tag, data);
            // An unknown or missing tag yields no fragment, and the screen closes at once before
            // any transaction is committed.
            if (fragment == null) {
                finish();
                return;
            }
            // The fragment is stored under its own tag, so it can be found by that tag after
            // recreation.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, fragment, tag)
                    .commit();
        }
    }

    /**
     * equals is called on the constant, so a null tag matches nothing and the method returns null.
     */
    private static Fragment createFragment(String tag, HashMap<String, String> data) {
        if (FragmentName.PAYMENT_TOO_MUCH.equals(tag)) {
            return PaymentTooMuchFragment.newInstance(data);
        } else if (FragmentName.MEMBER_RESET_PASSWORD.equals(tag)) {
            return new MemberResetPasswordFragment();
        } else if (FragmentName.MEMBER_FORCE_RESET_PASSWORD.equals(tag)) {
            return MemberPasswordFragment.newInstance(true);
        }
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate; without it the bus would keep holding this
        // destroyed activity.
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Subscribe
    public void onSetTitleEvent(SetTitleEventSD event) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(event.getTitle());
        }
    }

    /**
     * The up arrow follows the event's flag, so a fragment can hide the arrow that onCreate
     * enabled.
     */
    @Subscribe
    public void onSetToolAndNavigationBarEvent(SetToolAndNavigationBarEvent event) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(event.hasHomeButton());
        }
    }
}
