/*
 * A row is a plain ArrayList of one banner type and adds no behaviour.
 */
package nl.galralix.sdelements.component.banner.inspiration.model

class InspirationBannerRowPresentable<T : InspirationBannerPresentable> : ArrayList<T>()
