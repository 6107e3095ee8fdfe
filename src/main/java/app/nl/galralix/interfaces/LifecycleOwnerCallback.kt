package app.nl.galralix.interfaces

interface LifecycleOwnerCallback {

    /**
     * Single callback that receives a Boolean flag about background state.
     */
    fun fromBackground(value: Boolean)
}
