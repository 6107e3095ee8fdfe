/*
 * Event carrying a MyReservationsActivity.Screen and an untyped Object value, both set by the
 * two-argument constructor. The no-argument constructor leaves both null, so both getters then
 * return null, and readers must cast the value themselves.
 */
package app.nl.galralix.data.events;

import app.nl.galralix.features.reservations.MyReservationsActivity;

public class UpdateReservationEvent
{
	Object value;
	MyReservationsActivity.Screen requirementName;

	public UpdateReservationEvent()
	{

	}

	public UpdateReservationEvent(MyReservationsActivity.Screen requirementName, Object value)
	{
		this.requirementName = requirementName;
		this.value = value;
	}

	public MyReservationsActivity.Screen getRequirementName()
	{
		return this.requirementName;
	}

	public Object getValue()
	{
		return this.value;
	}
}
