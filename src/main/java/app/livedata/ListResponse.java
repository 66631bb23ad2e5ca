/*
 * Contract for responses that report a total count together with a message.
 */
package app.livedata;

public interface ListResponse {
    long getTotal();
    String getMessage();
}
