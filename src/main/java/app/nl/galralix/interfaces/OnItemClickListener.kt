/*
 * Generic click callback that hands the clicked item of type T to the implementer.
 */
package app.nl.galralix.interfaces

interface OnItemClickListener<T> {

    fun onClick(item: T)
}
