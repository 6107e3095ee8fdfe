/*
 * Fills a lazy list with one header row, then one row per price in list order, each given the
 * locale; an empty list shows only the header.
 */
package nl.galralix.sdelements.component.input.ui

import androidx.compose.foundation.lazy.LazyListScope
import java.util.Locale

internal class PriceListViewContent(
    private val priceList: List<Double>,
    private val locale: Locale,
    private val onPriceSelected: (Double) -> Unit,
    private val onCloseClicked: () -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.item { PriceListHeader() }
        lazyColumn.items(priceList.size) { index ->
            val price = priceList[index]
            PriceListItem(
                price = price,
                locale = locale,
            ) {
                // Clicking a row reports its price first and then calls close, so the selection is
                // delivered before the close request.
                onPriceSelected(price)
                onCloseClicked()
            }
        }
    }
}
