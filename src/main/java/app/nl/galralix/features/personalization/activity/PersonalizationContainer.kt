/*
 * Inflates a layout and, on setup, fills its inner LinearLayout with one
 * PersonalizationCarouselView per section that PersonalizationService returns for the view type.
 * Sections with no entry in links are skipped, and the carousels keep the service's section order.
 */
package app.nl.galralix.features.personalization.activity

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import androidx.fragment.app.FragmentActivity

import app.nl.galralix.R
import app.nl.galralix.features.personalization.model.PersonalizationViewType
import app.nl.galralix.features.personalization.service.PersonalizationService

class PersonalizationContainer(context: Context, val attrs: AttributeSet) : LinearLayout (context, attrs) {

    init {
        inflate(context, R.layout.personalization_container, this)
    }

    fun setup(activity: FragmentActivity, links: HashMap<String, String>, viewType: PersonalizationViewType) {
        fillContainer(viewType, links, activity)
    }

   private fun fillContainer(viewType: PersonalizationViewType, links: HashMap<String, String>, fragmentActivity: FragmentActivity) {
       // Clears earlier carousels first, so calling setup again does not add duplicates.
       findViewById<LinearLayout>(R.id.linearLayoutContainer).removeAllViews()

       for (key in PersonalizationService.getSectionsForView(viewType)) {
           val link = links[key]

           if (link != null) {
               // The activity is passed both as the Context and as the LifecycleOwner that the
               // carousel's observers are bound to.
               findViewById<LinearLayout>(R.id.linearLayoutContainer).addView(
                   PersonalizationCarouselView(
                       fragmentActivity,
                       fragmentActivity,
                       key,
                       link,
                       viewType
                   )
               )
           }
       }

       invalidate()
    }
}
