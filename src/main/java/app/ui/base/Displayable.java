/*
 * Empty type that bounds the item type of BaseListAdapter.
 */
package app.ui.base;

public interface Displayable {
}
