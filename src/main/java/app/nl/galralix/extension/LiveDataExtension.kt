/*
 * Passes the next emitted value to an observer and then unregisters the wrapper, so the observer
 * runs only once. If the LiveData already holds a value, it is delivered right away.
 */
package app.nl.galralix.extension

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

fun <T> LiveData<T>.observeOnce(lifecycleOwner: LifecycleOwner, observer: androidx.lifecycle.Observer<T>){
    this.observeForever(object : androidx.lifecycle.Observer<T>{
        override fun onChanged(t: T) {
            observer.onChanged(t)
            this@observeOnce.removeObserver(this)
        }
    })
}
