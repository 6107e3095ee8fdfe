/*
 * Event carrying one int index, fixed at construction with no range check and returned by
 * getIndex().
 */
package app.nl.galralix.data.events;

public class StampPlacedEvent
{
	private int index;

	public StampPlacedEvent(int index)
	{
		this.index = index;
	}

	public int getIndex()
	{
		return index;
	}
}
