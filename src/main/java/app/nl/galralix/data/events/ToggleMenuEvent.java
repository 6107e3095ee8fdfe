/*
 * Event holding one boolean; the constructor unboxes a Boolean argument, so passing null throws
 * NullPointerException.
 */
package app.nl.galralix.data.events;

public class ToggleMenuEvent
{
	private boolean visibility;
	
	public ToggleMenuEvent(Boolean visibility)
	{
		this.visibility = visibility;
	}
	
	public boolean getVisibility()
	{
		return visibility;
	}
}
