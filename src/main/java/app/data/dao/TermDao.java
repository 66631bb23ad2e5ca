/*
 * Applies BaseDao's shared write methods to Note rows.
 */
package app.data.dao;

import app.bag.model.Note;

public interface TermDao extends BaseDao<Note> {
}
