/*
 * Development screen that previews drawer bottom sheets filled with stub rows. The plus and minus
 * buttons step a row count shown in an input field. The generate methods build that many stub
 * items, times or deals. showBottomSheet picks an adapter by Type, places the sheet and expands
 * it, and the drawer and item click handlers dismiss it.
 */
package app.nl.galralix.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.nl.galralix.R;
import app.nl.galralix.data.adapters.DealArrangementAdapterSD;
import app.nl.galralix.data.adapters.SubDrawerRecyclerViewAdapterSD;
import app.nl.galralix.data.adapters.TimesAdapter;
import app.nl.galralix.data.events.SetTitleEventSD;
import app.nl.galralix.data.events.SetToolAndNavigationBarEvent;
import app.nl.galralix.listener.DrawerItemOnClickListener;
import app.nl.galralix.models.resources.Drawer;
import app.nl.galralix.models.resources.ReservationModuleResource;
import app.nl.galralix.models.resources.availability.Availability;
import app.nl.galralix.services.BusProvider;
import app.nl.galralix.utils.KeyboardUtil;
import app.nl.galralix.utils.Utils;
import app.nl.galralix.utils.constant.Constants;
import app.nl.galralix.view.SDBottomSheetLayout;
import app.nl.galralix.view.inputs.SDEditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Random;

public class DevelopmentDrawerFragment extends AnalyticsFragment {

    /**
     * Selects the adapter in showBottomSheet; items, and any value not listed there, goes to the
     * default drawer-items branch.
     */
    enum Type {
        items,
        times,
        deals,
    }

    /**
     * Row count used by every generator. onCreateView starts it at 5, plus and minus step it only
     * between 1 and 100, and a typed value outside that range is kept as read.
     */
    public int totalRows;

    @BindView(R.id.bottomsheet)
    SDBottomSheetLayout mBottomSheet;

    @BindView(R.id.input_items)
    SDEditText mInputItems;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    public static DevelopmentDrawerFragment newInstance() {
        DevelopmentDrawerFragment fragment = new DevelopmentDrawerFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posted on every resume, so the title and bar state are restored when returning to this
        // screen.
        BusProvider.getInstance().post(new SetTitleEventSD("Drawers"));
        BusProvider.getInstance().post(new SetToolAndNavigationBarEvent(true, false));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        KeyboardUtil.hideKeyboard(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_dev_drawers, container, false);
        // Must run before mInputItems is used on the next lines, since binding fills that field.
        ButterKnife.bind(this, rootView);

        totalRows = 5;
        mInputItems.setText(Integer.toString(totalRows));

        return rootView;
    }

    private void showBottomSheet(Type type) {
        KeyboardUtil.hideKeyboard(getActivity());
        // Inflated against mBottomSheet for layout params but not attached; showWithSheetView
        // attaches it.
        View sheetView = LayoutInflater.from(getActivity()).inflate(R.layout.sheet_dev_drawer, mBottomSheet, false);
        TextView tv_title = (TextView) sheetView.findViewById(R.id.tv_drawer_title);
        ImageView drawerClose = (ImageView) sheetView.findViewById(R.id.drawer_close);
        drawerClose.setOnClickListener(v -> mBottomSheet.dismissSheet());

        LinearLayout absoluteSheetContainer = (LinearLayout) sheetView.findViewById(R.id.absoluteSheetContainer);
        RelativeLayout bottomSheetDrawer = (RelativeLayout) sheetView.findViewById(R.id.bottom_sheet_drawer);
        RecyclerView rv_voucher = (RecyclerView) sheetView.findViewById(R.id.rv_voucher);
        rv_voucher.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
        rv_voucher.setItemAnimator(new DefaultItemAnimator());

        switch (type) {
            case times:
                // A four-column grid replaces the linear manager set above, for times only.
                rv_voucher.setLayoutManager(new GridLayoutManager(getActivity(), 4));

                // The adapter gets an empty availability list, so this sheet shows no time rows
                // whatever totalRows is.
                TimesAdapter adapter = new TimesAdapter( new ArrayList<Availability>(), getActivity(), true, 16, (view, position) -> {
                    mBottomSheet.dismissSheet();
                });

                rv_voucher.setAdapter(adapter);
                break;

            case deals:
                DealArrangementAdapterSD dealArrangementAdapter = new DealArrangementAdapterSD(getActivity(),
                        generateDeals(), (view, position, deal) ->
                {
                    mBottomSheet.dismissSheet();
                });

                rv_voucher.setAdapter(dealArrangementAdapter);
                break;
            default:
                SubDrawerRecyclerViewAdapterSD adapter2 = new SubDrawerRecyclerViewAdapterSD(getActivity(),
                        generateItems(), new DrawerItemOnClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        mBottomSheet.dismissSheet();
                    }
                });

                rv_voucher.setAdapter(adapter2);
                break;
        }

        // The value computed from DRAWER_TOP_PERCENTAGE is applied as the bottom margin, the
        // fourth argument of setMargins.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) bottomSheetDrawer.getLayoutParams();
        int topMargin = Utils.getTopPaddingOfDeviceHeightInPx(getActivity(), Constants.DRAWER_TOP_PERCENTAGE);
        params.setMargins(0, 0, 0, topMargin);
        bottomSheetDrawer.setLayoutParams(params);

        mBottomSheet.showWithSheetView(sheetView);
        mBottomSheet.setShouldDimContentView(true);
        mBottomSheet.setInterceptContentTouch(true);
        mBottomSheet.setPeekOnDismiss(false);

        mBottomSheet.expandSheet();

    }

    @OnClick(R.id.plus)
    void plus() {
        // Re-reads the input so a typed value counts. Non-numeric text keeps
        // the current count.
        totalRows = getTotalRows();
        // Example: input "7" becomes 8. At 100 the text is left unchanged.
        if (totalRows < 100) {
            mInputItems.setText(Integer.toString(++totalRows));
        }
    }

    @OnClick(R.id.minus)
    void minus() {
        totalRows = getTotalRows();
        // Example: input "2" becomes 1. At 1 nothing changes, so the count never drops below 1 by
        // this button.
        if (totalRows > 1) {
            mInputItems.setText(Integer.toString(--totalRows));
        }
    }

    public ArrayList<Drawer.DrawerSubItem> generateItems() {
        ArrayList<Drawer.DrawerSubItem> rows = new ArrayList<>();

        Drawer drawer = new Drawer();


        String[] stubDrawerItems = {"phone", "whatapp", "email", "website", "directions"};
        // One label is drawn for the whole list. With totalRows 5 every row shares it, with titles
        // "0" to "4".
        int selectedItem = new Random().nextInt(stubDrawerItems.length); // random index from 0 up to, not including, array.length

        for (int i = 0; i < totalRows; i++) {
            Drawer.DrawerSubItem row = drawer.createNew(stubDrawerItems[selectedItem], Integer.toString(i));
            rows.add(row);
        }

        return rows;
    }

    public ArrayList<String> generateTimes() {
        ArrayList<String> times = new ArrayList<String>();

        SimpleDateFormat df = new SimpleDateFormat("HH:mm");
        Calendar cal = Calendar.getInstance();
        // Only the hour is set, so the current minutes carry over. At 14:12 the calendar becomes
        // 07:12, and since 30 minutes are added before each format, the list starts "07:42",
        // "08:12".
        cal.set(Calendar.HOUR_OF_DAY, 7);

        for (int i = 0; i < totalRows; i++) {
            cal.add(Calendar.MINUTE, 30);

            times.add(df.format(cal.getTime()));
        }

        return times;
    }

    public ArrayList<ReservationModuleResource> generateDeals() {
        ArrayList<ReservationModuleResource> rows = new ArrayList<>();

        for (int i = 0; i < totalRows; i++) {
            ReservationModuleResource generatedDeal = new ReservationModuleResource();
            // Names run "Multideal 0" up to totalRows minus one.
            generatedDeal.setRandomObject("Multideal " + i);
            rows.add(generatedDeal);
        }

        return rows;
    }

    public int getTotalRows() {
        // Empty or non-numeric input returns the current count.
        try {
            return Integer.parseInt(mInputItems.getText().toString());
        } catch (NumberFormatException e) {
            return totalRows;
        }
    }

}
