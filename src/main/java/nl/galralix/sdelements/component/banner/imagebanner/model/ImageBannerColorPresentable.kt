package nl.galralix.sdelements.component.banner.imagebanner.model

import nl.galralix.model.ColorPresentable

/**
 * @see ColorPresentable
 */
interface ImageBannerColorPresentable : ColorPresentable
