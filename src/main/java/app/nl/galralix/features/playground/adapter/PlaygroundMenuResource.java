/*
 * Common type for sections and items, so both fit in one adapter list.
 */
package app.nl.galralix.features.playground.adapter;

public interface PlaygroundMenuResource {
}
