package nl.galralix.inputs.interfaces

/**
 * Told when a TextInput is tapped or gains focus; drawableClicked is true when the tap hit the
 * trailing drawable.
 */
interface TextInputListener {
    fun onClick(drawableClicked: Boolean = false)
}
