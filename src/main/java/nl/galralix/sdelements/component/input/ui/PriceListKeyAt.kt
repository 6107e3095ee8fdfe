/*
 * Turns an index into a key by passing the item at that position to key.
 */
package nl.galralix.sdelements.component.input.ui

internal class PriceListKeyAt(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
