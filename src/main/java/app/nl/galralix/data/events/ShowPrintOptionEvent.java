/*
 * Event holding one boolean, stored in a final field by the constructor and read through
 * shouldShow().
 */
package app.nl.galralix.data.events;

public class ShowPrintOptionEvent
{
	private final boolean mShow;

	public ShowPrintOptionEvent(boolean show)
	{
		this.mShow = show;
	}

	public boolean shouldShow()
	{
		return this.mShow;
	}
}
