/*
 * Empty interface with no members; it adds no behavior.
 */
package app.ui.base;

public interface Marker {
}
