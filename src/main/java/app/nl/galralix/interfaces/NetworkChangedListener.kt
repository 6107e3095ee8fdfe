package app.nl.galralix.interfaces

/**
 * Implemented by anything that must react when connectivity is gained or lost.
 */
interface NetworkChangedListener {

    /**
     * Indicates whether network is currently available.
     *
     * @param hasNetwork the network connection
     */
    fun onNetworkChanged(hasNetwork: Boolean)
}
