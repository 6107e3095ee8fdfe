/*
 * Carries a stamp index and a layout number as a serializable pair; both are boxed and may be
 * null.
 */
package app.nl.galralix.models.requests;

import java.io.Serializable;

public class StampRequest implements Serializable {

    protected Integer index;
    protected Integer layout;

    public StampRequest(Integer index, Integer layout) {
        this.index = index;
        this.layout = layout;
    }
}
