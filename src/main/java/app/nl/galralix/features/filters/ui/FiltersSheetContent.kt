/*
 * Chooses the filter sheet body from a shared loading flag. While loading it shows a centered
 * progress indicator, and otherwise it shows the filter layout. The state holders, dialog,
 * coroutine scope and sheet state are kept only to be forwarded unchanged to
 * NearbyFiltersConstraintContent.
 */
package app.nl.galralix.features.filters.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout

import app.nl.galralix.features.filters.model.FilterCriteria
import app.nl.galralix.features.filters.model.FilterResponse
import app.nl.galralix.features.filters.model.sealed.FilterBottomSheetContent

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope

import nl.galralix.color.SDColor

/**
 * Toont een laadindicator zolang de filters laden, daarna de filterinhoud.
 */
class FiltersSheetContent(
    private val isLoading: MutableState<Boolean>,
    private val dialog: NearbyFiltersBottomSheetDialog,
    private val filterResponse: MutableState<FilterResponse?>,
    private val coroutineScope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
    private val filterCriteria: MutableState<FilterCriteria?>,
    private val bottomSheetContent: MutableState<FilterBottomSheetContent?>,
    private val location: Ref.ObjectRef<MutableState<String>>,
) {
    @Composable
    operator fun invoke() {
        // Reading the state during composition subscribes this call to it, so a change of
        // isLoading recomposes and swaps the branch shown.
        if (isLoading.value) {
            // Fills the available space so the indicator sits centered in the sheet.
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = SDColor.brand)
            }
        } else {
            ConstraintLayout(modifier = Modifier) {
                // Receives the ConstraintLayout scope as scope so it can place its children with
                // constraints. Location is passed as the same Ref object, so a reassignment of its
                // element is visible on both sides.
                NearbyFiltersConstraintContent(
                    scope = this,
                    dialog = dialog,
                    filterResponse = filterResponse,
                    coroutineScope = coroutineScope,
                    sheetState = sheetState,
                    filterCriteria = filterCriteria,
                    bottomSheetContent = bottomSheetContent,
                    location = location
                )
            }
        }
    }
}
