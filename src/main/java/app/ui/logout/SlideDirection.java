/*
 * With a single constant, every slide moves to the left.
 */
package app.ui.logout;

/**
 * The way a view moves when it slides (CoroutineUtils.slide).
 */
public enum SlideDirection {
    LEFT
}
