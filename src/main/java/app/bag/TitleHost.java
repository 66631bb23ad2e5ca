/*
 * Callback through which a fragment sets the title shown by its host activity.
 */
package app.bag;

public interface TitleHost {

    void setTitle(String title);

}
