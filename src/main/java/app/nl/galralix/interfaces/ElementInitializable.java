package app.nl.galralix.interfaces;

/**
 * Interface for checking if an element is initialized
 */
public interface ElementInitializable {

    /**
     * Checks if an element is initialized
     *
     * @return true for initialized, false for not
     */
    default boolean isElementInitialized(Object o) {
        // This is only a null check, so any non-null object counts as initialized.
        return (o != null);
    }
}
