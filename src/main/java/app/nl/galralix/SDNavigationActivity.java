/*
 * Base activity for screens that share a five-tab bottom navigation bar inside a bottom bar
 * container that can slide in and out. Subclasses supply the hosting context and their own tab
 * index through getActivity and getCurrentPosition. onResume selects that tab and collects the
 * menu items. initializeBottomNavigation must run before the bar is shown or hidden, because it
 * loads the slide animations and installs the selection listener. A tapped tab becomes its index
 * in the collected items; a different index routes to the matching screen through Navigate, and
 * the current index posts a bus event instead.
 */
package app.nl.galralix;

import android.content.Context;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.nl.galralix.data.events.NavigationTabSelectedEvent;
import app.nl.galralix.modules.view.ViewMeasurement;
import app.nl.galralix.services.BusProvider;
import app.nl.galralix.utils.Navigate;
import app.nl.galralix.utils.Utils;

import butterknife.BindView;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.List;

public abstract class SDNavigationActivity extends BaseActivity {


    public static final String X_PROPERTY = "translationX";

    /**
     * Both views are bound as optional lookups, so they can be null when the layout lacks them;
     * this is why callers check mBottomNavigationMenu before use.
     */
    @BindView(R.id.bottom_navigation)
    BottomNavigationView mBottomNavigationMenu;
    @BindView(R.id.bottom_bar)
    LinearLayout mBottomBar;

    /**
     * Last requested tab index, set by the selection listener and moveToPosition; it becomes -1
     * when a tapped item is not in items.
     */
    public int mNextPosition = 0;
    private boolean mDontAnimate = true;
    /**
     * Loaded only by initBottomNavAnimation and null until it runs.
     */
    private Animation mAnimSlideUp, mAnimSlideDown;
    /**
     * Records the last requested visibility when an animation starts, not when it finishes.
     */
    private boolean mMenuShown = true;

    private Menu menu;
    /**
     * Menu items collected by updateBottomNavigationBar, used to turn a tapped MenuItem into its
     * position.
     */
    final List<MenuItem> items = new ArrayList<MenuItem>();
    /**
     * Tab indices double as menu positions in updateNavigationBarTitles and gotoScreen, so they
     * must follow the order of items in the bottom navigation menu.
     */
    public static final int DEALS = 0;
    public static final int NEARBY = 1;
    public static final int RESTAURANTS = 2;
    public static final int HOTEL = 3;
    public static final int PROFILE_MENU = 4;

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mBottomNavigationMenu != null) {
            // Re-selects the tab that matches this screen, so the bar is right again when the
            // activity comes back to the foreground.
            updateBottomNavigationBar(getCurrentPosition());
        }

    }

    /**
     * Adds every menu item to items and selects the one whose position equals tabToSelect; an
     * index outside the menu selects nothing.
     */
    protected void updateBottomNavigationBar(int tabToSelect) {
        menu = mBottomNavigationMenu.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            mDontAnimate = true;
            items.add(menu.getItem(i));
            if (i == tabToSelect){
                mBottomNavigationMenu.setSelectedItemId(menu.getItem(i).getItemId());
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public abstract Context getActivity();

    /**
     * The slide-up listener shows the bar at the start so it is visible while sliding in; the
     * slide-down listener hides it with GONE only at the end, so it stays drawn while sliding out.
     */
    private void initBottomNavAnimation() {
        mAnimSlideDown = AnimationUtils.loadAnimation(getActivity(), R.anim.bnb_slide_down);
        mAnimSlideUp = AnimationUtils.loadAnimation(getActivity(), R.anim.bnb_slide_up);
        mAnimSlideUp.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mBottomBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        mAnimSlideDown.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mBottomBar.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

    }

    /**
     * Loads animations, sets tab titles, then installs the listener; titles are set on the menu
     * before the null check below.
     */
    public void initializeBottomNavigation() {
        initBottomNavAnimation();
        updateNavigationBarTitles();
        if (mBottomNavigationMenu != null) {
            mBottomNavigationMenu.setOnNavigationItemSelectedListener(
                    item -> {
                        // indexOf returns the first match, so tapping the third item gives 2
                        // (RESTAURANTS); an item missing from items gives -1, which gotoScreen
                        // sends to deals.
                        mNextPosition = items.indexOf(item);
                        if (getCurrentPosition() == mNextPosition){
                            // Tapping the tab already shown only announces the reselection on the
                            // bus; moveToPosition below then skips navigation because the
                            // positions are equal.
                            BusProvider.getInstance().post(new NavigationTabSelectedEvent());
                        }
                        moveToPosition(mNextPosition);
                        item.setChecked(true);
                        return true;
                    });
        }
    }

    abstract public int getCurrentPosition();

    /**
     * Titles come from translation keys by fixed position, so the menu needs at least five items.
     */
    protected void updateNavigationBarTitles() {

        mBottomNavigationMenu.getMenu().getItem(DEALS).setTitle(getTranslation("6381.App_homeTabTitle"));
        mBottomNavigationMenu.getMenu().getItem(NEARBY).setTitle(getTranslation("6382.App_nearbyTabTitle"));
        mBottomNavigationMenu.getMenu().getItem(RESTAURANTS).setTitle(getTranslation("6383.App_lmdTabTitle"));
        mBottomNavigationMenu.getMenu().getItem(HOTEL).setTitle(getTranslation("8025.App_bottombarTabHotelsTitle"));
        mBottomNavigationMenu.getMenu().getItem(PROFILE_MENU).setTitle(getTranslation("6405.App_menuNavigationBarTitle"));
    }

    /**
     * Stores the target and navigates only when it differs from this screen's own index.
     */
    public void moveToPosition(final int page) {
        mNextPosition = page;
        if (getCurrentPosition() != mNextPosition) {
            gotoScreen(mNextPosition);
        }
    }

    abstract protected void onLanguageUpdated();

    /**
     * Animations run on mBottomBar but the guard checks mBottomNavigationMenu.
     */
    public void showOrHideBottomNavigation(boolean show) {
        if (mBottomNavigationMenu != null) {
            if (show) {
                mBottomBar.startAnimation(mAnimSlideUp);
                mMenuShown = show;
            } else {
                mBottomBar.startAnimation(mAnimSlideDown);
                mMenuShown = show;
            }

        }
    }

    public boolean isMenuShown() {
        return mMenuShown;
    }

    /**
     * getActivity() is cast to AppCompatActivity, so subclasses must return one; any index outside
     * the five constants falls back to the deals screen.
     */
    public void gotoScreen(int nextPosition) {
        switch (nextPosition) {
            case RESTAURANTS:
                Navigate.goToRestaurants((AppCompatActivity) getActivity());
                break;
            case DEALS:
                Navigate.goToDeals((AppCompatActivity) getActivity(), null);
                break;
            case NEARBY:
                Navigate.goToNearby((AppCompatActivity) getActivity(), null);
                break;
            case HOTEL:
                Navigate.goToHotelNearbyMap((AppCompatActivity) getActivity());
                break;
            case PROFILE_MENU:
                Navigate.goToMenu((AppCompatActivity) getActivity());
                break;
            default:
                Navigate.goToDeals((AppCompatActivity) getActivity(), null);
                break;

        }
    }

    public BottomNavigationView getBottomNavigationMenu() {
        return mBottomNavigationMenu;
    }

    protected void setBottomNavigationMenu(BottomNavigationView bottomNavigationMenu) {
        this.mBottomNavigationMenu = bottomNavigationMenu;
    }

    /**
     * Delegates to the Application instance.
     */
    protected boolean isNetworkAvailable() {
        return ((Application) getApplication()).isNetworkAvailable();
    }

    public int getNextPosition() {
        return mNextPosition;
    }

    /**
     * Top margin is the status bar height plus 8dp on phones, or plus a dimension resource on
     * tablets; it is applied to the header, and the return adds 40dp. Example: status bar 24px at
     * density 2 gives margin 24+16=40 and height 40+80=120. A null header returns 0, and the
     * header's parent must use CoordinatorLayout params for the cast.
     */
    protected int getHeight(View headerBar) {
        int height = 0;
        if (headerBar != null) {
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) headerBar.getLayoutParams();
            int marginTop;
            if (!Application.isTablet()) {
                marginTop = ViewMeasurement.INSTANCE.getStatusBarHeight() + Utils.dp2px(this, 8);
            } else {
                marginTop = ViewMeasurement.INSTANCE.getStatusBarHeight() + (int) getResources().getDimension(R.dimen.map_appbar_top_margin);
            }
            layoutParams.setMargins(layoutParams.leftMargin, marginTop, layoutParams.rightMargin, layoutParams.bottomMargin);
            headerBar.setLayoutParams(layoutParams);
            height = marginTop + Utils.dp2px(this,40);
        }
        return height;
    }

    public int getStatusBarHeight() {
        return ViewMeasurement.INSTANCE.getStatusBarHeight();
    }

    /**
     * Wraps a drawable resource id as a map marker icon.
     */
    protected BitmapDescriptor getBitmapDescriptor(int drawable){
        return BitmapDescriptorFactory.fromResource(drawable);
    }
}
