/*
 * Shows a developer menu in a RecyclerView and, when its account-info entry is tapped, loads
 * member info from the REST endpoint and swaps in a voucher-name fragment carrying it. The
 * fragment passes itself to the adapter as click listener, so taps come back through onClick,
 * which routes by item type to openAddAccountInfo. On resume it posts the screen title and a
 * toolbar/navigation-bar event with flags true, false on the shared bus, and onDestroyView and
 * onDestroy post the reverse flags. The loader shown before the request is hidden on every
 * response and failure path.
 */
package app.nl.galralix.features.playground;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.nl.galralix.R;
import app.nl.galralix.base.fragment.SDBaseFragment;
import app.nl.galralix.data.events.SetTitleEventSD;
import app.nl.galralix.data.events.SetToolAndNavigationBarEvent;
import app.nl.galralix.features.playground.adapter.OnPlaygroundMenuItemClickListener;
import app.nl.galralix.features.playground.adapter.PlaygroundMenuAdapter;
import app.nl.galralix.features.playground.adapter.PlaygroundMenuItem;
import app.nl.galralix.features.playground.adapter.PlaygroundMenuItemType;
import app.nl.galralix.features.playground.adapter.PlaygroundMenuResource;
import app.nl.galralix.fragment.VoucherNameFragment;
import app.nl.galralix.models.resources.MemberInfoResource;
import app.nl.galralix.services.BusProvider;
import app.nl.galralix.services.LoaderService;
import app.nl.galralix.services.rest.service.RestService;
import app.nl.galralix.utils.Utils;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DevelopmentPlaygroundFragment extends SDBaseFragment implements OnPlaygroundMenuItemClickListener {

    /**
     * Bound by ButterKnife in onCreateView and null until then.
     */
    @BindView(R.id.listView)
    RecyclerView listView;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * The arguments Bundle stays empty, and nothing in this fragment reads it.
     */
    public static DevelopmentPlaygroundFragment newInstance() {

        Bundle args = new Bundle();

        DevelopmentPlaygroundFragment fragment = new DevelopmentPlaygroundFragment();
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

        // Posted on each resume, not only the first, so the title and bar flags are set again
        // after Back returns from the voucher-name screen.
        BusProvider.getInstance().post(new SetTitleEventSD(getTitle()));
        BusProvider.getInstance().post(new SetToolAndNavigationBarEvent(true, false));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // itself.
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_dev_playground, container, false);

        // Binding has to come before the listView calls below, which would otherwise hit a null
        // field.
        ButterKnife.bind(this, rootView);

        // Create the list with menu items
        ArrayList<PlaygroundMenuResource> menuItems = new ArrayList<>();

        // The only entry; its ADD_ACCOUNT_INFO type is the one case onClick sends to
        // openAddAccountInfo, so any other type would only produce the toast.
        menuItems.add(new PlaygroundMenuItem("Vouchers op naam zetten", PlaygroundMenuItemType.ADD_ACCOUNT_INFO));

        PlaygroundMenuAdapter menuAdapter = new PlaygroundMenuAdapter(getActivity(), this);
        // setContent copies these entries into the adapter's own flattened list and refreshes the
        // rows.
        menuAdapter.setContent(menuItems);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        listView.setLayoutManager(linearLayoutManager);
        listView.setAdapter(menuAdapter);

        return rootView;
    }

    @Override
    public void onDestroy() {
        // When the fragment goes away together with its view, onDestroyView has already run, so
        // this event is posted a second time with the same flags.
        BusProvider.getInstance().post(new SetToolAndNavigationBarEvent(false, true));
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Also runs when the voucher-name fragment replaces this one, because a replace kept on
        // the back stack destroys this view but keeps the fragment.
        BusProvider.getInstance().post(new SetToolAndNavigationBarEvent(false, true));
        super.onDestroyView();
    }

    @Override
    public void onClick(PlaygroundMenuItem menuItem) {
        switch (menuItem.getType()) {
            case ADD_ACCOUNT_INFO:
                openAddAccountInfo();
                break;
            default:
                // Any other type only shows its title with a not-available toast.
                Toast.makeText(getActivity(), menuItem.getTitle() + ": not available", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    private void openAddAccountInfo() {
        // Shown before the request starts; each callback branch below hides it again.
        LoaderService.getInstance().show(getActivity());
        // The request runs in the background, and the callbacks arrive later, possibly after this
        // fragment has left its activity.
        RestService.getSDEndPoint().getMemberInfo().enqueue(new Callback<MemberInfoResource>() {
            @Override
            public void onResponse(Call<MemberInfoResource> call, Response<MemberInfoResource> response) {
                // The user may have left the screen while the request ran; then only the loader
                // is hidden.
                if (getActivity() == null) {
                    LoaderService.getInstance().hide(null);
                    return;
                }

                // An error status carries no member info, so the voucher-name screen is not opened.
                if (!response.isSuccessful()) {
                    LoaderService.getInstance().hide(getActivity());
                    Utils.showErrorDialog(getActivity());
                    return;
                }

                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                // The first argument is passed as null; the second is the member info parsed from
                // the successful response.
                VoucherNameFragment fragment = VoucherNameFragment.newInstance(null, response.body());
                transaction.setCustomAnimations(R.anim.frag_in, R.anim.frag_out, R.anim.frag_in_pop, R.anim.frag_out_pop);
                transaction.replace(R.id.fragment_container, fragment, "VOUCHER_NAME");
                // Same tag as the replace, so Back returns to the playground. The answer may come
                // after the app went to the background and saved its state, so that loss is allowed.
                transaction.addToBackStack("VOUCHER_NAME");
                transaction.commitAllowingStateLoss();

                LoaderService.getInstance().hide(getActivity());
            }

            @Override
            public void onFailure(Call<MemberInfoResource> call, Throwable t) {
                // A transport failure only hides the loader and shows no error dialog, unlike an
                // error status.
                LoaderService.getInstance().hide(getActivity());
            }
        });

    }

    @Override
    public String getTitle() {
        // Posted as the screen title in onResume.
        return "Playground";
    }
}
