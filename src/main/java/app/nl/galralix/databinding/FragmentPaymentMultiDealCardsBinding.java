/*
 * Binds fragment_payment_multi_deal_cards, a LinearLayout root holding an app bar, back button,
 * toolbar and title, plus the app's location search view and deal-card recycler view inside a
 * nested scroll view. inflate builds the tree and passes its root to bind. bind resolves the seven
 * ids in a fixed order and throws NullPointerException naming the first that is absent; otherwise
 * it returns an instance holding the root and all seven views. Each view must also be of its
 * field's class, because a matching id on another class fails the typed assignment.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;
import app.nl.galralix.view.multidealcards.MultiDealCardsRecyclerView;
import app.nl.galralix.view.multidealcards.MultiDealLocationSearchView;

import com.google.android.material.appbar.AppBarLayout;

public final class FragmentPaymentMultiDealCardsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The material AppBarLayout class; a plain layout under the appBar id does not satisfy this
     * field.
     */
    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final ImageButton btnBack;

    @NonNull
    public final MultiDealLocationSearchView locationSearchView;

    @NonNull
    public final MultiDealCardsRecyclerView multiDealsRecyclerView;

    /**
     * androidx NestedScrollView, not android.widget.ScrollView; the two classes are unrelated, so
     * a ScrollView under scroll_view would fail the assignment.
     */
    @NonNull
    public final NestedScrollView scrollView;

    /**
     * The appcompat Toolbar, not android.widget.Toolbar; a platform Toolbar under the toolbar id
     * would throw ClassCastException in bind.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView txtTitle;

    private FragmentPaymentMultiDealCardsBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
            @NonNull ImageButton btnBack, @NonNull MultiDealLocationSearchView locationSearchView,
            @NonNull MultiDealCardsRecyclerView multiDealsRecyclerView, @NonNull NestedScrollView scrollView,
            @NonNull Toolbar toolbar, @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.btnBack = btnBack;
        this.locationSearchView = locationSearchView;
        this.multiDealsRecyclerView = multiDealsRecyclerView;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPaymentMultiDealCardsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so nothing is attached and the root element's layout_
        // attributes are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPaymentMultiDealCardsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach because false is passed; the parent only supplies layout
        // parameters.
        View root = inflater.inflate(R.layout.fragment_payment_multi_deal_cards, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here, after
            // inflation has run.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPaymentMultiDealCardsBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id to report it.
        int id;
        missingId: {
            // Lookups follow a fixed order. If both btn_back and toolbar are missing, only
            // btn_back appears in the error, because the block is left at the first failure.
            id = R.id.appBar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.btn_back;
            ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.location_search_view;
            MultiDealLocationSearchView locationSearchView = ViewBindings.findChildViewById(rootView, id);
            if (locationSearchView == null) {
                break missingId;
            }

            id = R.id.multi_deals_recycler_view;
            MultiDealCardsRecyclerView multiDealsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (multiDealsRecyclerView == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.txt_title;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // The cast of the root to LinearLayout runs only after all seven children are found,
            // so a wrong root class surfaces as ClassCastException rather than the missing-view
            // message.
            return new FragmentPaymentMultiDealCardsBinding((LinearLayout) rootView, appBar, btnBack,
                    locationSearchView, multiDealsRecyclerView, scrollView, toolbar, txtTitle);
        }
        // getResourceName yields the package:type/entry name, so the message shows the XML id of
        // the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
