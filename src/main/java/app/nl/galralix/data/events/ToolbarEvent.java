/*
 * Event holding one boolean, set at construction and returned by show().
 */
package app.nl.galralix.data.events;

public class ToolbarEvent
{
	private boolean show;

	public ToolbarEvent(boolean show)
	{
		this.show = show;
	}

	public boolean show()
	{
		return show;
	}
}
