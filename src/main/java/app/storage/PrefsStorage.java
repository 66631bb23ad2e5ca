/*
 * Declares no methods; PrefsStore implements it, so it serves only as a type through which the
 * store can be referred to.
 */
package app.storage;

public interface PrefsStorage {
}
