/*
 * Gives banner colours their own type while inheriting everything from ColorPresentable unchanged.
 */
package nl.galralix.sdelements.component.banner.dynamic.ui.model

import nl.galralix.model.ColorPresentable

interface DynamicBannerColorPresentable : ColorPresentable
