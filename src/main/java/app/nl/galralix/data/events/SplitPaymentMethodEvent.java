/*
 * Event with no state, and its constructor does nothing, so only the type carries meaning.
 */
package app.nl.galralix.data.events;

public class SplitPaymentMethodEvent
{
	public SplitPaymentMethodEvent()
	{
		//-- NOP
	}
}
