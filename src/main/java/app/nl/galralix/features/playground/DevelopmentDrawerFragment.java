/*
 * Provides a development screen for trying bottom-sheet drawers. Five buttons each build an
 * SDBottomSheetBehaviour over the bound container with a different title and subtitle, and
 * setBottomSheetBehaviour fills the sheet's list with generated rows and expands it. The row count
 * is held both in totalRows and in the mInputItems text: plus and minus move it between 1 and 100,
 * and generateItems reads the field when a drawer opens. Views are bound in onCreateView, so the
 * click handlers only work after that call.
 */
package app.nl.galralix.features.playground;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.nl.galralix.data.adapters.SubDrawerRecyclerViewAdapterSD;
import app.nl.galralix.data.events.SetTitleEventSD;
import app.nl.galralix.data.events.SetToolAndNavigationBarEvent;
import app.nl.galralix.listener.DrawerItemOnClickListener;
import app.nl.galralix.models.resources.Drawer;
import app.nl.galralix.services.BusProvider;
import app.nl.galralix.utils.KeyboardUtil;
import app.nl.galralix.utils.Utils;
import app.nl.galralix.view.bottomsheet.SDBottomSheetBehaviour;
import app.nl.galralix.view.inputs.SDEditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.Random;

import nl.galralix.inputs.R;

public class DevelopmentDrawerFragment extends Fragment {

    @BindView(app.nl.galralix.R.id.container)
    LinearLayout mBottomSheetDrawer;

    @BindView(app.nl.galralix.R.id.recyclerview)
    RecyclerView mRecyclerView;

    @BindView(app.nl.galralix.R.id.input_items)
    SDEditText mInputItems;

    /**
     * Number of rows generateItems builds. It is set to 5 in onCreateView and refreshed from the
     * text only by plus and minus, so a value typed by hand takes effect on the next plus or minus
     * click, not when a drawer opens.
     */
    private int totalRows;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    public DevelopmentDrawerFragment() {
        // Required empty public constructor
    }

    /**
     * The arguments Bundle is empty; it is attached so getArguments returns non-null.
     */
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
        // Posted on every resume, so the title and bar settings are restored when the user comes
        // back to this screen.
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

        ViewGroup rootView = (ViewGroup) inflater.inflate(app.nl.galralix.R.layout.fragment_dev_drawers, container, false);
        // Binding must come first: the bound fields are null until this call, and the lines below
        // use mInputItems.
        ButterKnife.bind(this, rootView);

        // The field and the text start equal, so the first plus or minus works from 5.
        totalRows = 5;
        mInputItems.setText(Integer.toString(5));

        return rootView;
    }

    /**
     * Wires one newly built sheet. It builds a new adapter from the current totalRows whose item
     * click collapses this sheet, sets the list's bottom margin and expands the sheet last, so the
     * sheet opens with its content already in place.
     */
    private void setBottomSheetBehaviour(final SDBottomSheetBehaviour bottomSheetBehavior) {
        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
            }
        });

        SubDrawerRecyclerViewAdapterSD adapter = new SubDrawerRecyclerViewAdapterSD(getActivity(), generateItems(), new DrawerItemOnClickListener() {
            @Override
            public void onItemClick(int position) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(adapter);

        // Only the bottom margin changes; the params are set back so the new margin is applied.
        // The cast needs the list's parent to supply MarginLayoutParams.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) mRecyclerView.getLayoutParams();
        marginLayoutParams.setMargins(0, 0, 0, Utils.getTopPaddingOfDeviceHeightInPx(getActivity(), 15));
        mRecyclerView.setLayoutParams(marginLayoutParams);

        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @OnClick(app.nl.galralix.R.id.btn_1)
    void oneLineTitle() {
        setBottomSheetBehaviour(new SDBottomSheetBehaviour.Builder<>(getActivity())
                .setContainer(mBottomSheetDrawer)
                .setTitle("Drawer")
                .build());
    }

    ;

    @OnClick(app.nl.galralix.R.id.btn_2)
    void oneLineTitleAndOneLineSubtitle() {
        setBottomSheetBehaviour(new SDBottomSheetBehaviour.Builder<>(getActivity())
                .setContainer(mBottomSheetDrawer)
                .setTitle("Drawer")
                .setSubtitle("Subtitle (optional)")
                .build());
    }

    ;

    @OnClick(app.nl.galralix.R.id.btn_3)
    void oneLineTitleAndTwoLineSubtitle() {
        setBottomSheetBehaviour(new SDBottomSheetBehaviour.Builder<>(getActivity())
                .setContainer(mBottomSheetDrawer)
                .setTitle("Drawer")
                .setSubtitle("de Drawer heel lange titel je weet zelf Double title + double shallo allemaal wat fijn dat jubt")
                .build());
    }

    ;

    @OnClick(app.nl.galralix.R.id.btn_4)
    void twoLineTitleAndOneLineSubtitle() {
        setBottomSheetBehaviour(new SDBottomSheetBehaviour.Builder<>(getActivity())
                .setContainer(mBottomSheetDrawer)
                .setTitle("Drawer heel lange titel je weet zelf Double title + double subt")
                .setSubtitle("Subtitle (optional)")
                .build());
    }

    ;

    @OnClick(app.nl.galralix.R.id.btn_5)
    void twoLineTitleAndTwoLineSubtitle() {
        setBottomSheetBehaviour(new SDBottomSheetBehaviour.Builder<>(getActivity())
                .setContainer(mBottomSheetDrawer)
                .setTitle("Drawer heel lange titel je weet zelf Double title + double")
                .setSubtitle("de Drawer heel lange titel je weet zelf Double title + double shallo allemaal wat fijn dat jubt")
                .build());
    }

    ;

    @OnClick(app.nl.galralix.R.id.plus)
    void plus() {
        // The text is re-read first so a typed value counts. Text "7" becomes 8; text "100" is
        // left as is. A typed 500 also passes the read, gets no increment, and becomes the row
        // count.
        totalRows = getTotalRows();
        if (totalRows < 100) mInputItems.setText(Integer.toString(++totalRows));
    }

    @OnClick(app.nl.galralix.R.id.minus)
    void minus() {
        totalRows = getTotalRows();
        // This mirrors plus with a floor of 1: text "2" becomes 1, and text "1" stays. setText
        // keeps the text in step with the field.
        if (totalRows > 1) mInputItems.setText(Integer.toString(--totalRows));
    }

    /**
     * The random index in 0..4 is drawn once before the loop, so every row in one drawer gets the
     * same icon name. With totalRows 3 and index 2, the rows are ("email","0"), ("email","1") and
     * ("email","2"). A totalRows of 0 gives an empty list.
     */
    private ArrayList<Drawer.DrawerSubItem> generateItems() {

        ArrayList<Drawer.DrawerSubItem> items = new ArrayList<>();

        Drawer sample = new Drawer();

        String[] icons = {"phone", "whatapp", "email", "website", "directions"};

        Random r = new Random();
        int random = r.nextInt(5);

        for (int i = 0; i < totalRows; i++)
            items.add(sample.createNew(icons[random], Integer.toString(i)));


        return items;
    }

    public int getTotalRows() {
        // Keeps the current count on empty or non-numeric text.
        try {
            return Integer.parseInt(mInputItems.getText().toString());
        } catch (NumberFormatException e) {
            return totalRows;
        }
    }

    enum Type {
        items,
        times,
        deals
    }

}
