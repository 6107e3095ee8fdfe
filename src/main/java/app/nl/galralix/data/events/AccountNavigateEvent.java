/*
 * Carries one link action, fixed at construction and read back through getLinkAction.
 */
package app.nl.galralix.data.events;

import app.nl.galralix.models.resources.LinkResource;

public class AccountNavigateEvent {

    private final LinkResource.Action mAction;

    public AccountNavigateEvent(LinkResource.Action linkAction) {
        mAction = linkAction;
    }

    public LinkResource.Action getLinkAction() {
        return mAction;
    }
}
