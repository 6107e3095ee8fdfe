/*
 * Binds a recycled list row to one of several empty-state layouts, choosing which images, titles,
 * caption and button are visible and what text and click action they carry from the
 * EmptyStateType. For the filter-result types it also fills a ComposeView with an experience list.
 * That composition subscribes an ExperiencesObserver to TweakWiseFlowManager.experiences for the
 * given lifecycle owner and redraws whenever the observer writes new experiences into a Compose
 * state. Button and experience clicks go to the SearchResultListener, carrying the empty-state
 * type or the Experience as the item.
 */
package app.nl.galralix.features.planning.viewholders

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.LifecycleOwner

import app.nl.galralix.R
import app.nl.galralix.extension.gone
import app.nl.galralix.extension.visible
import app.nl.galralix.features.search.TweakWiseFlowManager
import app.nl.galralix.features.search.common.SearchResultListener
import app.nl.galralix.features.search.models.search.Experience
import app.nl.galralix.utils.EmptyStateType

class EmptyStateViewHolder(
    context: Context,
    itemView: View
) :
    SDViewHolder(itemView) {
    /**
     * Views are looked up once, at construction. A holder may be rebound from one type to another,
     * so each branch of bind must set every view it relies on.
     */
    private val favoriteEmptyStateImage: ImageView =
        itemView.findViewById(R.id.favoriteImage)
    private val filterResultEmptyStateImage: ImageView =
        itemView.findViewById(R.id.filterResultImage)
    private val emptyStateTitleTextView: AppCompatTextView =
        itemView.findViewById(R.id.emptyStateTitle)
    private val emptyStateExperienceTitleTextView: AppCompatTextView =
        itemView.findViewById(R.id.emptyStateExperienceTitle)
    private val emptyStateCaptionTextView: AppCompatTextView =
        itemView.findViewById(R.id.emptyStateCaption)
    private val emptyStateButton: Button = itemView.findViewById(R.id.emptyStateButton)
    private val composeExperience: ComposeView = itemView.findViewById(R.id.experienceView)

    /**
     * With a null lifecycleOwner the experience list is composed but never subscribed, so it stays
     * empty. With a null listener, clicks do nothing.
     */
    fun bind(
        type: EmptyStateType,
        lifecycleOwner: LifecycleOwner?,
        onItemClickListener: SearchResultListener<Any>?
    ) {
        // Types without a branch fall into else and keep whatever a previous bind left on the row.
        when (type) {
            EmptyStateType.FILTER_RESULTS -> {
                filterResultEmptyStateImage.visible()
                emptyStateExperienceTitleTextView.visible()
                favoriteEmptyStateImage.gone()

                composeExperience.visible()
                emptyStateButton?.let {
                    it.text = getTranslation(
                        "36080.App_FilterHomeEmptyStateButton",
                    )
                    it.setOnClickListener { view ->
                        onItemClickListener?.onItemClick(
                            view,
                            0,
                            EmptyStateType.FILTER_RESULTS
                        )
                    }
                }
                emptyStateTitleTextView?.gone()
                emptyStateCaptionTextView?.text = getTranslation(
                    "36079.App_FilterHomeEmptyStateCaption",
                )

                setupExperienceList(lifecycleOwner, onItemClickListener)
            }
            // Renders exactly like FILTER_RESULTS, and its button also reports FILTER_RESULTS as
            // the clicked item.
            EmptyStateType.NEARBY_FILTER_RESULTS -> {
                filterResultEmptyStateImage.visible()
                emptyStateExperienceTitleTextView.visible()
                favoriteEmptyStateImage.gone()

                composeExperience.visible()
                emptyStateButton?.let {
                    it.text = getTranslation(
                        "36080.App_FilterHomeEmptyStateButton",
                    )
                    it.setOnClickListener { view ->
                        onItemClickListener?.onItemClick(
                            view,
                            0,
                            EmptyStateType.FILTER_RESULTS
                        )
                    }
                }
                emptyStateTitleTextView?.gone()
                emptyStateCaptionTextView?.text = getTranslation(
                    "36079.App_FilterHomeEmptyStateCaption",
                )

                setupExperienceList(lifecycleOwner, onItemClickListener)
            }
            // The favorite layout hides the compose list and shows the title, and it sets up no
            // experience subscription.
            EmptyStateType.FAVORITE -> {
                favoriteEmptyStateImage.visible()
                filterResultEmptyStateImage.gone()

                composeExperience.gone()

                emptyStateExperienceTitleTextView.gone()
                emptyStateButton.let {
                    it.text = getTranslation(
                        "8745.App_FavoritesEmptyStateButton",
                    )
                    it.setOnClickListener { view ->
                        onItemClickListener?.onItemClick(
                            view,
                            0,
                            EmptyStateType.FAVORITE
                        )
                    }
                }
                emptyStateTitleTextView.visible()
                emptyStateTitleTextView.text = getTranslation(
                    "8743.App_FavoritesEmptyStateTitle",
                )
                emptyStateCaptionTextView.text = getTranslation(
                    "8744.App_FavoritesEmptyStateMessage",
                )
            }
            else -> {}
        }
    }

    private fun setupExperienceList(
        lifecycleOwner: LifecycleOwner?,
        onItemClickListener: SearchResultListener<Any>?
    ) {

        // setContent replaces any earlier composition on this ComposeView, so each bind rebuilds
        // the list from scratch.
        composeExperience.setContent {
            // remember keeps the same LiveData reference across recompositions, so the effect
            // below is not re-keyed on every redraw.
            val experiences = remember {
                TweakWiseFlowManager.experiences
            }
            val state = remember {
                mutableStateOf(emptyList<Experience>())
            }

            // The DisposableEffect is keyed on the owner. It adds the observer when it enters the
            // composition and removes it when it leaves or the owner changes, so rebinding does
            // not stack observers.
            lifecycleOwner?.let {
                DisposableEffect(it) {
                    val observer = ExperiencesObserver(state)
                    experiences.observe(it, observer)
                    onDispose { experiences.removeObserver(observer) }
                }
            }

            // Experience clicks pass a null view and position 0, so the listener has to tell them
            // apart by the Experience payload.
            ExperienceList(experiences = state.value, onItemClick = { experience: Experience ->
                onItemClickListener?.onItemClick(null, 0, experience)
            })
        }
    }
}
