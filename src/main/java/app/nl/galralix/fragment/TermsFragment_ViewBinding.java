/*
 * Connects a TermsFragment to its layout using ButterKnife. The constructor finds the download
 * button and the terms text, stores both on the fragment, and sends button clicks to
 * onDownloadButtonClicked. unbind undoes all of this once.
 */
package app.nl.galralix.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.nl.galralix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TermsFragment_ViewBinding implements Unbinder {
    private TermsFragment target;

    /**
     * Kept so unbind can detach the click listener, because the anonymous listener holds the
     * fragment.
     */
    private View downloadButtonView;

    public TermsFragment_ViewBinding(final TermsFragment target, View source) {
        this.target = target;

        View downloadButton;
        // This lookup is required: a layout without btn_download throws here, and the error
        // message names the click handler.
        downloadButton = Utils.findRequiredView(source, R.id.btn_download, "method 'onDownloadButtonClicked'");
        target.mDownloadButton = Utils.castView(downloadButton, R.id.btn_download, "field 'mDownloadButton'", Button.class);
        downloadButtonView = downloadButton;
        downloadButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDownloadButtonClicked();
            }
        });

        // This lookup is optional: mTerms is null when the layout has no txt_terms.
        target.mTerms = Utils.findOptionalViewAsType(source, R.id.txt_terms, "field 'mTerms'", TextView.class);
    }

    @Override
    public void unbind() {
        TermsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDownloadButton = null;
        target.mTerms = null;

        downloadButtonView.setOnClickListener(null);
        downloadButtonView = null;
    }
}
