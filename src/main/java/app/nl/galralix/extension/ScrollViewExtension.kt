/*
 * Replaces a NestedScrollView's single scroll listener, either with a no-op or with one that
 * forwards only the new and old vertical offsets.
 */
package app.nl.galralix.extension

import androidx.core.widget.NestedScrollView

fun NestedScrollView.removeOnScrollChangeListener(){
    this.setOnScrollChangeListener { _, _, _, _, _ -> }
}

fun NestedScrollView.setOnVerticalScrollChangeListener(callback : (yOffset : Int, oldOffSet : Int) -> Unit){
    this.setOnScrollChangeListener {_, _, yOffset, _, oldOffSet ->
        callback.invoke(yOffset, oldOffSet)
    }
}
