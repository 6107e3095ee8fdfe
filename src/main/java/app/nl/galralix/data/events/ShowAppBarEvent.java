/*
 * Carries one immutable boolean, which isShown returns.
 */
package app.nl.galralix.data.events;

public class ShowAppBarEvent {

	private final boolean show;

	public ShowAppBarEvent(boolean show) {
		this.show = show;
	}

	public boolean isShown() {
		return show;
	}
}
