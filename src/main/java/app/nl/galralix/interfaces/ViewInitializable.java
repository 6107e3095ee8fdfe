package app.nl.galralix.interfaces;

import android.view.View;

/**
 * Interface for checking if a view is initialized
 */
public interface ViewInitializable {

    /**
     * Checks if a view is initialized
     *
     * @return true for initialized, false for not
     */
    default boolean isViewInitialized(View view) {
        // This is only a null check, so it says nothing about layout or attachment state.
        return (view != null);
    }
}
