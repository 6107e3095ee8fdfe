/*
 * Declares an empty final class with no fields or methods.
 */
package app.nl.galralix.data.adapters;

public final class PaymentItemAdapter$$ExternalSyntheticBackport0 {}
