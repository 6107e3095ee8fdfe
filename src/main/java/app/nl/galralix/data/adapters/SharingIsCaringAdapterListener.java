/*
 * Callback the deal-sharing list uses to pass a deal's share link out.
 */
package app.nl.galralix.data.adapters;

public interface SharingIsCaringAdapterListener {
    void shareDeal(String shareLink);
}
