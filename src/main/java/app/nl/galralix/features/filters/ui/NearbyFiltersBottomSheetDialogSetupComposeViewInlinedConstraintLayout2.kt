/*
 * Builds the body of a constraint layout for a filters bottom sheet. It places a header column on
 * the first reference, a lazy filter list on the second, and a footer column with a divider and a
 * full-width results button on the third. The class is a two-argument function that takes a
 * Composer and a change mask. It resets the layout scope, emits the three children, and calls
 * onHelpersChanged if the scope's helper hash differs afterwards. The button label reads
 * filterResponseDelegate during composition, so a new value in that state recomposes the label
 * with the new count. The list content and the button action receive the same dialog, location and
 * filterCriteriaDelegate.
 */
package app.nl.galralix.features.filters.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.sourceInformationMarkerEnd
import androidx.compose.runtime.sourceInformationMarkerStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.nl.galralix.features.filters.model.FilterResponse
import app.nl.galralix.features.filters.ui.composables.FilterBottomSheetHeader
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import nl.galralix.color.SDColor
import nl.galralix.sdelements.component.buttons.SDFilledButton
import nl.galralix.spacing.SDSpacing

/**
 * All values the content needs are held as constructor fields. changedBits is the caller's change
 * mask, shifted in invoke to derive the dirty bits for the scope. onHelpersChanged fires when the
 * layout's helpers change during a pass.
 */
class `NearbyFiltersBottomSheetDialog$setupComposeView$1$3$invoke$$inlined$ConstraintLayout$2`(
    private val scope: ConstraintLayoutScope,
    private val changedBits: Int,
    private val onHelpersChanged: () -> Unit,
    private val dialog: NearbyFiltersBottomSheetDialog,
    private val filterResponseDelegate: MutableState<FilterResponse?>,
    private val coroutineScope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
    private val filterCriteriaDelegate: MutableState<*>,
    private val bottomSheetContentDelegate: MutableState<*>,
    private val location: Ref.ObjectRef<*>,
) : Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {
    /**
     * The int argument is this call's change mask, and it decides whether the body is emitted or
     * skipped.
     */
    override operator fun invoke(composer: Composer, i: Int) {
        // Masking with 0xb keeps bits 0, 1 and 3; the xor is zero only when just bit 1 remains.
        // For example, i = 2 gives 2 and 0xb = 2, and 2 xor 2 = 0, so a skipping composer jumps to
        // the group end. With i = 3 the xor is 1, so the content is emitted.
        if (((i and 0xb) xor 0x2) != 0 || !composer.skipping) {
            // The helper hash is captured before reset so the check after the content can tell
            // whether this pass changed the layout's helpers.
            val helpersHashCode = scope.getHelpersHashCode()
            // Reset runs before createRefs so the three references below are built for this pass.
            scope.reset()
            val layoutScope = scope
            // Dirty bits of the layout scope parameter
            val changed = (changedBits shr 0x3 and 0x70) or (0x8)
            // Worked example: with changedBits 0, changed is 0x8. Because (0x8 and 0xe) is
            // nonzero, dirty stays 0x8 and composer.changed is not consulted.
            val dirty = if ((changed and 0xe) == 0) changed or (if (composer.changed(layoutScope)) 4 else 2) else changed
            // With dirty 0x8, (0x5b and 0x8) is 0x8, and 0x8 xor 0x12 is 0x1a, which is nonzero,
            // so the content is emitted.
            if (((0x5b and dirty) xor 0x12) != 0 || !composer.skipping) {
                // component1 anchors the header, component2 the list and component3 the footer;
                // the list's constraint block refers to the first and third.
                val createRefs = layoutScope.createRefs()
                val component1 = createRefs.component1()
                val component2 = createRefs.component2()
                val component3 = createRefs.component3()

                // Header: title bar with reset and close actions
                val headerModifier = layoutScope.constrainAs(
                    Modifier,
                    component1,
                    `NearbyFiltersBottomSheetDialog$setupComposeView$1$3$2$1`.INSTANCE,
                )
                // This opens the Column group, whose nested groups and node must close in reverse
                // order after the header content.
                composer.startReplaceableGroup(-483455358)
                sourceInformation(composer, "CC(Column)P(2,3,1)77@3913L61,78@3979L133:Column.kt#2w3rfo")
                // Children stack from the top and align to the start edge.
                val columnMeasurePolicy =
                    columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0x0)
                composer.startReplaceableGroup(-1323940314)
                sourceInformation(composer, "CC(Layout)P(!1,2)72@2801L341:Layout.kt#80mrfh")
                // The current composition locals are captured here and written onto the node
                // below, so it resolves them.
                val localMap = composer.currentCompositionLocalMap
                val constructor = ComposeUiNode.Constructor
                val materializer: Function3<SkippableUpdater<ComposeUiNode>, Composer, Int, Unit> =
                    modifierMaterializerOf(headerModifier)
                if (composer.applier !is Applier<*>) {
                    invalidApplier()
                }
                composer.startReusableNode()
                // On first insertion a new layout node is created; on later passes the node
                // already at this position is reused.
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val innerComposer = Updater<ComposeUiNode>(composer)
                // Measure policy and locals are set through the Updater on each pass.
                innerComposer.set(columnMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
                innerComposer.set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                // This applies the header modifier, including its constraint to component1, to the
                // node.
                materializer(SkippableUpdater(composer), composer, 0x0)
                composer.startReplaceableGroup(2058660585)
                sourceInformationMarkerStart(composer, 276693704, "C79@4027L9:Column.kt#2w3rfo")
                val columnScope: ColumnScope = ColumnScopeInstance
                // The header receives the reset label, the title label and two callbacks bound to
                // the dialog.
                FilterBottomSheetHeader(
                    null,
                    dialog.getTranslation("36112.App_FilterResetButtonTop"),
                    dialog.getTranslation("36113.App_FilterTitleFilterScreen"),
                    `NearbyFiltersBottomSheetDialog$setupComposeView$1$3$2$2$1`(dialog),
                    `NearbyFiltersBottomSheetDialog$setupComposeView$1$3$2$2$2`(dialog),
                    composer,
                    0x0,
                    0x1,
                )
                // A 1 dp full-width line in the border color separates the header from the list.
                Spacer(
                    Modifier.height(Dp(1f)).fillMaxWidth().background(SDColor.componentBorderColor),
                    composer,
                    0x0,
                )
                // These calls close the marker, content group, node, Layout group and Column
                // group, matching the opening order in reverse.
                sourceInformationMarkerEnd(composer)
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()

                // Filter list between header and footer
                val listModifier = Modifier.fillMaxHeight()
                // This remembers the list's constraint block keyed on component1 and component3.
                composer.startReplaceableGroup(511388516)
                sourceInformation(composer, "CC(remember)P(1,2):Composables.kt#9igjgp")
                // A non-short-circuit or ensures both changed calls run on every pass, so each
                // reference's remembered slot is checked and updated.
                val refsChanged = composer.changed(component1) or composer.changed(component3)
                var constrainBlock = composer.rememberedValue()
                // Composer.Empty marks a first pass with nothing remembered yet, so the block is
                // built then or whenever a reference changes.
                if (refsChanged || constrainBlock === Composer.Empty) {
                    constrainBlock = `NearbyFiltersBottomSheetDialog$setupComposeView$1$3$2$3$1`(component1, component3)
                    composer.updateRememberedValue(constrainBlock)
                }
                composer.endReplaceableGroup()
                // The list fills the height its constraints allow and spaces items by spacing2.
                // Its content lambda carries the filter response, sheet state, coroutine scope and
                // criteria so items can read and update them.
                @Suppress("UNCHECKED_CAST")
                LazyColumn(
                    layoutScope.constrainAs(listModifier, component2, constrainBlock as ConstrainScope.() -> Unit),
                    null,
                    null,
                    false,
                    Arrangement.spacedBy(SDSpacing.spacing2),
                    null,
                    null,
                    false,
                    `NearbyFiltersBottomSheetDialog$setupComposeView$1$3$2$4`(
                        filterResponseDelegate,
                        dialog,
                        coroutineScope,
                        sheetState,
                        filterCriteriaDelegate,
                        bottomSheetContentDelegate,
                        location,
                    ),
                    composer,
                    0x0,
                    0xee,
                )

                // Footer: divider and results button
                val footerModifier = layoutScope.constrainAs(
                    Modifier,
                    component3,
                    `NearbyFiltersBottomSheetDialog$setupComposeView$1$3$2$5`.INSTANCE,
                )
                // The footer column repeats the header's node setup with its own modifier, bound
                // to component3.
                composer.startReplaceableGroup(-483455358)
                sourceInformation(composer, "CC(Column)P(2,3,1)77@3913L61,78@3979L133:Column.kt#2w3rfo")
                val columnMeasurePolicy2 =
                    columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0x0)
                composer.startReplaceableGroup(-1323940314)
                sourceInformation(composer, "CC(Layout)P(!1,2)72@2801L341:Layout.kt#80mrfh")
                val localMap2 = composer.currentCompositionLocalMap
                val constructor2 = ComposeUiNode.Constructor
                val materializer2: Function3<SkippableUpdater<ComposeUiNode>, Composer, Int, Unit> =
                    modifierMaterializerOf(footerModifier)
                if (composer.applier !is Applier<*>) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor2)
                } else {
                    composer.useNode()
                }
                val innerComposer2 = Updater<ComposeUiNode>(composer)
                innerComposer2.set(columnMeasurePolicy2, ComposeUiNode.SetMeasurePolicy)
                innerComposer2.set(localMap2, ComposeUiNode.SetResolvedCompositionLocals)
                materializer2(SkippableUpdater(composer), composer, 0x0)
                composer.startReplaceableGroup(2058660585)
                sourceInformationMarkerStart(composer, 276693704, "C79@4027L9:Column.kt#2w3rfo")
                val columnScope2: ColumnScope = ColumnScopeInstance
                // A divider above the button mirrors the one under the header.
                Spacer(
                    Modifier.height(Dp(1f)).fillMaxWidth().background(SDColor.componentBorderColor),
                    composer,
                    0x0,
                )
                // The box wraps its content height and pads the button by spacing2 on every side.
                val boxModifier = Modifier.wrapContentHeight().padding(SDSpacing.spacing2)
                composer.startReplaceableGroup(733328855)
                sourceInformation(composer, "CC(Box)P(2,1,3)69@3214L67,70@3286L130:Box.kt#2w3rfo")
                // TopStart alignment is used, with minimum constraints not propagated to the
                // child.
                val boxMeasurePolicy = rememberBoxMeasurePolicy(Alignment.TopStart, false, composer, 0x0)
                composer.startReplaceableGroup(-1323940314)
                sourceInformation(composer, "CC(Layout)P(!1,2)72@2801L341:Layout.kt#80mrfh")
                val localMap3 = composer.currentCompositionLocalMap
                val constructor3 = ComposeUiNode.Constructor
                val materializer3: Function3<SkippableUpdater<ComposeUiNode>, Composer, Int, Unit> =
                    modifierMaterializerOf(boxModifier)
                if (composer.applier !is Applier<*>) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor3)
                } else {
                    composer.useNode()
                }
                val innerComposer3 = Updater<ComposeUiNode>(composer)
                innerComposer3.set(boxMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
                innerComposer3.set(localMap3, ComposeUiNode.SetResolvedCompositionLocals)
                materializer3(SkippableUpdater(composer), composer, 0x0)
                composer.startReplaceableGroup(2058660585)
                sourceInformationMarkerStart(composer, -1253629358, "C71@3331L9:Box.kt#2w3rfo")
                val boxScope: BoxScope = BoxScopeInstance
                // Reading the state here ties the label to the current filter response.
                val filterResponse = filterResponseDelegate.value
                val results: String
                if (filterResponse != null) {
                    val resultCount = filterResponse.resultCount
                    if (resultCount != null) {
                        val resultCounting = resultCount.toInt()
                        // A count of 1 picks the singular key. Any other count, such as 12, picks
                        // the plural key and replaces ":num" with the locale-formatted number.
                        results = dialog.getTranslation(if (resultCounting == 1) "36453.App_FilterLabelButtonResultsSingular" else "36114.App_FilterLabelButtonResults").replace(":num", dialog.formatNumberBasedOnLocale(resultCounting), false)
                    } else {
                        // A response without a count falls back to the empty-results label.
                        results = dialog.getTranslation("36454.App_FilterLabelButtonResultsEmpty")
                    }
                } else {
                    // No response yet also shows the empty-results label.
                    results = dialog.getTranslation("36454.App_FilterLabelButtonResultsEmpty")
                }
                // The full-width button shows the computed label. Its click lambda captures the
                // dialog, location and criteria state.
                SDFilledButton(
                    results,
                    null,
                    0L,
                    0L,
                    Modifier.fillMaxWidth(),
                    0,
                    `NearbyFiltersBottomSheetDialog$setupComposeView$1$3$2$6$1$1`(dialog, location, filterCriteriaDelegate),
                    composer,
                    0x6000,
                    0x2e,
                )
                sourceInformationMarkerEnd(composer)
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                // This closes the box's marker, group and node, then the footer column's marker,
                // group and node, in reverse order of opening.
                sourceInformationMarkerEnd(composer)
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
            } else {
                // The content is unchanged and the composer is skipping, so the whole layout group
                // is skipped.
                composer.skipToGroupEnd()
            }
            // Notify the layout when its helpers changed during this composition
            if (scope.getHelpersHashCode() != helpersHashCode) {
                onHelpersChanged()
            }
        } else {
            // An unchanged mask while skipping leaves the previous content in place.
            composer.skipToGroupEnd()
        }
    }
}
