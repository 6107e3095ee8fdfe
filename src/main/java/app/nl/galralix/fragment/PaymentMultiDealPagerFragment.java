/*
 * Shows a deal's items as tabs, one per category, each page a PaymentMultiDealFragment holding
 * that category's items. The deal arrives in the arguments under "deal" from newInstance. While
 * resumed, the fragment hides the shared app bar through a bus event and shows it again on pause.
 * The back button delegates to the activity.
 */
package app.nl.galralix.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.nl.galralix.R;
import app.nl.galralix.data.adapters.ViewPagerAdapter;
import app.nl.galralix.data.events.ShowAppBarEvent;
import app.nl.galralix.models.resources.DealItemResource;
import app.nl.galralix.models.resources.DealResource;
import app.nl.galralix.services.BusProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class PaymentMultiDealPagerFragment extends AnalyticsFragment {

    @BindView(R.id.appBar)
    AppBarLayout mAppBarLayout;

    @BindView(R.id.txt_title)
    TextView mTitle;

    @BindView(R.id.deal_tabs)
    TabLayout mTabLayout;

    @BindView(R.id.deal_viewpager)
    ViewPager mViewPager;

    private DealResource mDeal;

    private Unbinder mUnbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both branches read the arguments, so the copy written in onSaveInstanceState is not read
        // back here.
        if (savedInstanceState == null) {
            mDeal = (DealResource) getArguments().getSerializable("deal");
        } else {
            mDeal = (DealResource) getArguments().getSerializable("deal");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_deal_pager, container, false);
        mUnbinder = ButterKnife.bind(this, rootView);

        // A LinkedHashMap keeps first-seen order, so the tabs follow the item order. Items in
        // categories A, B, A give tab A with two items and then tab B with one.
        LinkedHashMap<String, ArrayList<DealItemResource>> produceTypes = new LinkedHashMap<>();

        for (DealItemResource dealItem : mDeal.getDealItems()) {
            if (!produceTypes.containsKey(dealItem.getCategory())) {
                produceTypes.put(dealItem.getCategory(), new ArrayList<DealItemResource>());
            }

            ArrayList<DealItemResource> dealItems = produceTypes.get(dealItem.getCategory());
            dealItems.add(dealItem);
            produceTypes.put(dealItem.getCategory(), dealItems);
        }

        setupDealPager(produceTypes);

        return rootView;
    }

    private void setupDealPager(LinkedHashMap<String, ArrayList<DealItemResource>> produceTypes) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());

        // The tabs follow the pager's adapter, so pages added after setAdapter appear once
        // notifyDataSetChanged runs at the end.
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.setAdapter(adapter);

        for (String key : produceTypes.keySet()) {
            adapter.addFragment(PaymentMultiDealFragment.newInstance(produceTypes.get(key)), key);
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        mTitle.setText(getTranslation("3753.App_selectDealTitleReservations"));

        // Hidden here and shown again in onPause, so the app bar is visible whenever this fragment
        // is not resumed.
        BusProvider.getInstance().post(new ShowAppBarEvent(false));
    }

    @Override
    public void onPause() {
        super.onPause();
        BusProvider.getInstance().post(new ShowAppBarEvent(true));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset ensure a later onDestroyView does not unbind again, which would
        // throw.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.btn_back)
    public void onBackButtonClicked() {
        getActivity().onBackPressed();
    }

    public static PaymentMultiDealPagerFragment newInstance(DealResource mDeal) {
        PaymentMultiDealPagerFragment fragment = new PaymentMultiDealPagerFragment();
        Bundle args = new Bundle();
        // Stored under the same "deal" key that onCreate reads.
        args.putSerializable("deal", mDeal);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putSerializable("deal", mDeal);
        super.onSaveInstanceState(outState);
    }

}
