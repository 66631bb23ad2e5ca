/*
 * The states a Resource can carry to its observers.
 */
package app.data.repository;

public enum Status {
  SUCCESS,
  ERROR,
  LOADING,
  DELETED,
  CACHED,OFFLINE, AUTH
}
