/*
 * Types a banner image as a MobileDesktop of String, adding no members.
 */
package nl.galralix.sdelements.component.banner.inspiration.model

import nl.galralix.model.MobileDesktop

interface InspirationBannerImagePresentable : MobileDesktop<String>
