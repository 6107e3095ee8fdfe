/*
 * Shows the logged-in member's credit log as a vertical list. onCreateView posts the toolbar state
 * and title, builds a hidden list, and requests the log. The fragment itself is the Retrofit
 * callback: a reply with a body reveals the list and passes the body to the adapter, and anything
 * else shows an error dialog. A loader is shown before the request and hidden in both callbacks
 * and in onDestroy. onDestroyView posts the opposite toolbar flags.
 */
package app.nl.galralix.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.nl.galralix.R;
import app.nl.galralix.base.fragment.SDBaseFragment;
import app.nl.galralix.data.adapters.CreditsLogAdapter;
import app.nl.galralix.data.events.SetTitleEventSD;
import app.nl.galralix.data.events.SetToolAndNavigationBarEvent;
import app.nl.galralix.models.resources.CreditLogResource;
import app.nl.galralix.services.BusProvider;
import app.nl.galralix.services.LoaderService;
import app.nl.galralix.services.LoginManager;
import app.nl.galralix.services.rest.service.RestService;
import app.nl.galralix.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implementing Callback lets loadCreditLog enqueue the request with this fragment as the receiver.
 */
public class CreditLogFragment extends SDBaseFragment implements Callback<CreditLogResource> {

    private RecyclerView recyclerView;
    private CreditsLogAdapter creditsLogAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_credit_log, container, false);
        recyclerView = rootView.findViewById(R.id.credits_recyclerview);
        // The flags (true, false) are posted here and reversed as (false, true) in onDestroyView.
        BusProvider.getInstance().post(new SetToolAndNavigationBarEvent(true, false));
        BusProvider.getInstance().post(new SetTitleEventSD(getTranslation("3666.App_accountCreditsTitle")));
        // The list and adapter must exist before loadCreditLog, because the callbacks use both
        // fields.
        setupRecyclerView();
        loadCreditLog();
        return rootView;
    }

    private void setupRecyclerView() {
        creditsLogAdapter = new CreditsLogAdapter(getContext());
        // The list stays invisible until a reply with a body arrives, so nothing shows while
        // loading or after an error.
        recyclerView.setVisibility(View.INVISIBLE);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(creditsLogAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hides the loader in case the fragment is destroyed while the request is still pending.
        LoaderService.getInstance().hide(getActivity());
    }

    @Override
    public void onDestroyView() {
        BusProvider.getInstance().post(new SetToolAndNavigationBarEvent(false, true));
        super.onDestroyView();
    }

    public static CreditLogFragment newInstance() {
        CreditLogFragment fragment = new CreditLogFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void loadCreditLog() {
        String memberUnique = null;
        // Without a logged-in member the method returns before the loader is shown or a request is
        // made, and the list stays invisible.
        if (LoginManager.getInstance().getMember() != null) {
            memberUnique = LoginManager.getInstance().getMember().getUnique();
        } else {
            return;
        }
        LoaderService.getInstance().show(getActivity());
        RestService.getSDEndPoint().getCreditLog(memberUnique).enqueue(this);
    }

    @Override
    public void onResponse(Call<CreditLogResource> call, Response<CreditLogResource> response) {
        LoaderService.getInstance().hide(getActivity());
        // Retrofit gives a null body for unsuccessful HTTP responses. In that case the response's
        // string form goes into the error dialog.
        if (response.body() != null) {
            recyclerView.setVisibility(View.VISIBLE);
            creditsLogAdapter.setCreditLogResource(response.body());
        } else {
            Utils.showErrorDialog(getActivity(), response.toString());
        }
    }

    @Override
    public void onFailure(Call<CreditLogResource> call, Throwable t) {
        LoaderService.getInstance().hide(getActivity());
        // Network or conversion failures reach this method and show the Throwable in a dialog.
        Utils.showErrorDialog(getActivity(), t);
    }

    @Override
    public String getTitle() {
        // Uses the same translation key as the title posted in onCreateView.
        return getTranslation("3666.App_accountCreditsTitle");
    }
}
