/*
 * Immutable holder that pairs a Status with optional data and a message; each static helper fills
 * in one status.
 */
package app.data.repository;

import androidx.annotation.Nullable;

public class Resource<T> {


    public final Status status;

    @Nullable
    public final T data;

    @Nullable
    public final String message;

    public Resource(Status status, @Nullable T data, @Nullable String message) {
        this.status = status;
        this.data = data;
        this.message = message;
    }

    /**
     * The value passed as error is stored in data; start() passes cached rows here.
     */
    public static <T> Resource<T> offline(String message, @Nullable T error) {
        return new Resource<>(Status.OFFLINE, error, message);
    }

    public static <T> Resource<T> loading(@Nullable T data) {
        return new Resource<>(Status.LOADING, data, null);
    }

    public static <T> Resource<T> success(@Nullable T data) {
        return new Resource<>(Status.SUCCESS, data, null);
    }

}
