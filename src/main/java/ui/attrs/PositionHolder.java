/*
 * Immutable holder for a single int position, fixed when the object is built.
 */
package ui.attrs;

public class PositionHolder {
    public final int position;

    public PositionHolder(int position) {
        this.position = position;
    }
}
