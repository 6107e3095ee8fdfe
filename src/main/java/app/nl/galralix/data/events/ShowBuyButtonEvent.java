package app.nl.galralix.data.events;

/**
 * This event signals that the buy button should be shown.
 */
public class ShowBuyButtonEvent {
}
