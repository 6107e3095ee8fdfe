/*
 * Event pairing a DealItemResource with an int position, both stored as given and returned
 * unchanged by getDeal() and getPosition(); the constructor takes the deal first, then the
 * position.
 */
package app.nl.galralix.data.events;

import app.nl.galralix.models.resources.DealItemResource;

public class UpdateMultiDealEvent
{
	private int mPosition;
	private DealItemResource dealItemResource;

	public UpdateMultiDealEvent(DealItemResource deal, int position)
	{
		this.mPosition  = position;
		this.dealItemResource = deal;
	}

	public DealItemResource getDeal()
	{
		return this.dealItemResource;
	}

	public int getPosition()
	{
		return this.mPosition;
	}
}
