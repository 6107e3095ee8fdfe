/*
 * Triggers fetching the next page from a stream of visible list items, comparing each emission
 * against the threshold stored by the previous one, then updating that shared state.
 */
package app.nl.galralix.features.inbox.ui

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

internal class LoadNewMessagesCollector(
    private val visibleItemCount: MutableState<Int>,
    private val offset: MutableState<Int>,
    private val fetchNextPage: () -> Unit,
    private val listSize: Int
) : FlowCollector<List<LazyListItemInfo>> {
    override suspend fun emit(value: List<LazyListItemInfo>) {
        // Request the next page once the furthest visible item reaches the offset threshold
        if (visibleItemCount.value > 0 && (value.maxByOrNull { it.index }?.index
                ?: 0) >= offset.value
        ) {
            fetchNextPage()
        }
        visibleItemCount.value = value.count()
        // Example: listSize 20 with 5 visible items gives offset 14.
        offset.value = listSize - (visibleItemCount.value + 1)
    }
}
