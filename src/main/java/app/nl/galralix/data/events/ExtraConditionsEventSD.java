package app.nl.galralix.data.events;

import app.nl.galralix.base.events.SDCustomBaseEvent;

/**
 * Asks the screen to show extra conditions: a title and its content, from a modal list item.
 */
public class ExtraConditionsEventSD extends SDCustomBaseEvent {

	private final String title;
	private final String content;

	public ExtraConditionsEventSD(String title, String content) {
		this.title = title;
		this.content = content;
	}

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}
}
