/*
 * Holds a text note and its id, parsed by Gson from "id" and "text".
 */
package app.bag.model;

import com.google.gson.annotations.SerializedName;

public class Note {

    @SerializedName("id")
    public long noteId;
    @SerializedName("text")
    public String text;

    public long getNoteId() {
        return noteId;
    }

    public void setNoteId(long noteId) {
        this.noteId = noteId;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
