/*
 * Shows a URL in a WebView, with the URL and title taken from the arguments or, after recreation,
 * from saved state. The title is posted on the event bus, and a global loader shown in onCreate is
 * hidden once loading reaches 100 percent or the page finishes. Each navigation is reloaded with a
 * navbar=false query parameter, while links without a hierarchical path are handed to another app.
 * A logged-in member gets a login cookie before the first load, and the back key walks the page
 * history before leaving the screen.
 */
package app.nl.galralix.fragment;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import app.nl.galralix.data.events.SetTitleEventSD;
import app.nl.galralix.databinding.FragmentBrowserBinding;
import app.nl.galralix.models.resources.MightBeBugType;
import app.nl.galralix.models.resources.login.MemberResource;
import app.nl.galralix.services.BusProvider;
import app.nl.galralix.services.LoaderService;
import app.nl.galralix.services.LoginManager;
import app.nl.galralix.utils.MightBeBug;

public class BrowserFragment extends Fragment {

    private FragmentBrowserBinding binding;
    private String url;
    private String title;

    public BrowserFragment() {
    }

    public static BrowserFragment newInstance(String url, String title) {
        BrowserFragment fragment = new BrowserFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Saved state takes precedence; arguments are read only on first creation, as set by
        // newInstance.
        if (savedInstanceState == null) {
            url = getArguments().getString("url");
            title = getArguments().getString("title");
        } else {
            url = savedInstanceState.getString("url");
            title = savedInstanceState.getString("title");
        }

        // Shown before the view exists; one of the two page callbacks in prepareWebView hides it.
        LoaderService.getInstance().show(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentBrowserBinding.inflate(inflater, container, false);

        // The title reaches the host through the event bus rather than a direct call.
        BusProvider.getInstance().post(new SetTitleEventSD(title));

        prepareWebView();

        return binding.getRoot();
    }

    private void prepareWebView() {

        binding.webview.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int progress) {

                // This and onPageFinished both hide the loader, whichever fires first.
                if (progress == 100) {
                    hideProgressDialog();
                }
            }
        });

        binding.webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                hideProgressDialog();
            }

            @SuppressWarnings("deprecation")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Every navigation is reloaded with navbar=false appended, except a link without a
                // path (mail, phone), which goes to the app that handles it. Returning true cancels
                // the original load. This overload serves older API levels; the one below takes a
                // WebResourceRequest.
                Uri uri = Uri.parse(url);
                if (uri.isOpaque()) {
                    return openOutside(uri);
                }
                Uri.Builder builder = uri.buildUpon();
                builder.appendQueryParameter("navbar", "false");

                view.loadUrl(builder.build().toString());

                return true;
            }

            @TargetApi(Build.VERSION_CODES.N)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

                Uri uri = Uri.parse(request.getUrl().toString());
                // A URI is opaque when its part after the scheme does not start with a slash, as
                // in "mailto:" or "tel:" links.
                if (uri.isOpaque()) {
                    return openOutside(uri);
                }
                Uri.Builder builder = uri.buildUpon();
                builder.appendQueryParameter("navbar", "false");

                view.loadUrl(builder.build().toString());

                return true;
            }
        });

        WebSettings settings = binding.webview.getSettings();

        // Clearing the cache and history before any load means each opening starts fresh and the
        // first page has nothing to go back to. Cookies are not cleared by this.
        binding.webview.clearCache(true);
        binding.webview.clearHistory();

        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);

        // Allow JavaScript execution
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        // Make the webview available for debugging in debuggable builds only
        WebView.setWebContentsDebuggingEnabled((binding.webview.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

        // Set the login cookie so the member is recognized as logged in on the website
        final MemberResource member = LoginManager.getInstance().getMember();

        if (member != null) {
            final String remainLoggedInCode = member.getRemainLoggedInCode();
            final String COOKIE = "b_a=" + remainLoggedInCode;

            // The cookie is set only for URLs that contain the host name tested here, and it is
            // written for the fixed site address rather than for url. It is set before loadUrl
            // below, so the first request carries it.
            if (url != null && remainLoggedInCode != null && url.contains("dealsite")) {
                CookieManager.getInstance().setCookie("https://app.dealsite.example/", COOKIE);
            }
        }

        // Handle back key
        binding.webview.setOnKeyListener((view, keyCode, event) -> {
            // Reacts only to key-down. It consumes back only when the WebView has history;
            // otherwise false lets the activity handle back.
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                WebView webView = (WebView) view;
                switch (keyCode) {
                    case KeyEvent.KEYCODE_BACK:
                        if (webView.canGoBack()) {
                            webView.goBack();
                            return true;
                        }
                        break;
                }
            }
            return false;
        });

        // Nothing is loaded without a URL; the case is reported through MightBeBug instead.
        if (url == null) {
            new MightBeBug.Log(MightBeBugType.GENERIC_ERROR).setDescription("No url passed to BrowserFragment.java").post();
            return;
        }

        binding.webview.loadUrl(url);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Read back in onCreate, so a recreated fragment reopens the same page without relying on
        // its arguments.
        outState.putString("url", url);
        outState.putString("title", title);

        super.onSaveInstanceState(outState);
    }

    public void hideProgressDialog() {
        LoaderService.getInstance().hide(getActivity());
    }

    /**
     * Opens the link in the app that handles it. Without such an app, false lets the WebView load
     * it as it is.
     */
    private boolean openOutside(Uri uri) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
            return true;
        } catch (ActivityNotFoundException e) {
            // Only a missing handler app is caught; any other exception from startActivity is not.
            return false;
        }
    }
}
