/*
 * Callback interface with one no-argument method, onDone, for implementers to fill in.
 */
package app.ui.common;

public interface ActionListener {
    void onDone();
}
