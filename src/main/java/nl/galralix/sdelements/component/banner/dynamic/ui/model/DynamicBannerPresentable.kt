package nl.galralix.sdelements.component.banner.dynamic.ui.model

import java.util.ArrayList

/**
 * The subtitle is optional. onStartSearch and selectedInput can be reassigned by any holder.
 */
interface DynamicBannerPresentable {
    val type: String
    val title: DynamicBannerTitlePresentable
    val subtitle: DynamicBannerTitlePresentable?
    val button: DynamicBannerButtonPresentable
    val image: DynamicBannerImagesPresentable
    val action: DynamicBannerActionPresentable
    val inputs: ArrayList<DynamicBannerInputPresentable>
    var onStartSearch: (() -> Unit)?
    var selectedInput: DynamicBannerInputPresentable?
}
