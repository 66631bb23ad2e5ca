package app.bag.model;

/**
 * Wraps a single id in an object, assigned through the constructor.
 */
public class IdHolder {
    public long id;

    public IdHolder(long id) {
        this.id = id;
    }
}
