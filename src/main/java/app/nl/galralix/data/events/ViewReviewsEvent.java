/*
 * Event carrying one String link, stored in a final field and returned unchanged by its getter.
 */
package app.nl.galralix.data.events;

public class ViewReviewsEvent
{
	private final String dealLink;

	public ViewReviewsEvent(String dealLink)
	{
		this.dealLink = dealLink;
	}

	public String getDealLink()
	{
		return dealLink;
	}
}
