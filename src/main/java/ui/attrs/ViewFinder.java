package ui.attrs;

import android.view.View;

/**
 * An object that can find a {@link View} given an identifier.
 */
public interface ViewFinder {

    /**
     * Looks for the specified {@link View} given an identifier.
     *
     * @param id The identifier of the view.
     * @return The view with the specified identifier.
     */
    View findViewById(int id);
}
