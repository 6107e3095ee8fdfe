/*
 * Carries a title, which getTitle replaces with a translation lookup when it is null or empty.
 */
package app.nl.galralix.data.events;

import app.nl.galralix.base.events.SDCustomBaseEvent;

public class SetTitleEventSD extends SDCustomBaseEvent {

	private String title;

	public SetTitleEventSD(String title) {
        this.title = title;
	}

	public String getTitle() {
        // A title made only of whitespace is not empty, so it is returned unchanged.
        return title == null || title.isEmpty() ? getTranslation("3705.App_accountItemPrivacyPolicy") : title;
    }
}
