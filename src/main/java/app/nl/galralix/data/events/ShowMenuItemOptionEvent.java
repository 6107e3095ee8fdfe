/*
 * Event object holding one boolean flag, given at construction and returned by show().
 */
package app.nl.galralix.data.events;

public class ShowMenuItemOptionEvent
{
	private boolean mShow;

	public ShowMenuItemOptionEvent(boolean mShow)
	{
		this.mShow = mShow;
	}

	public boolean show()
	{
		return mShow;
	}
}
