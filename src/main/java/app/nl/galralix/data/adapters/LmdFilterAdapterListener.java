/*
 * Callbacks that LmdDealsAdapter makes when the filter row's day list or its party-size button is
 * tapped.
 */
package app.nl.galralix.data.adapters;

import java.util.Date;

public interface LmdFilterAdapterListener {

    void didSelectDate(Date date);
    void didSelectNumberOfPersonsButton();
}
