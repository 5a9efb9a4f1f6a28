/*
 * showNextSlide passes HIDE for the layout it moves away from.
 */
package app.ui.logout;

/**
 * Whether a slide brings a view in (SHOW) or takes it away (HIDE).
 */
public enum VisibilityState {
    SHOW,
    HIDE
}
