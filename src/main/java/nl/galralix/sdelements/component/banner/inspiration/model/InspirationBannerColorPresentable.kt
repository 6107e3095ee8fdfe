/*
 * Gives banner colours their own type on top of ColorPresentable, adding no members.
 */
package nl.galralix.sdelements.component.banner.inspiration.model

import nl.galralix.model.ColorPresentable

interface InspirationBannerColorPresentable : ColorPresentable
