/*
 * Saved search entry with an int id, the query text and the search date as a string. It is filled
 * through the constructor and mapped by Gson from "id", "query" and "searchDate".
 */
package app.bag.model;

import com.google.gson.annotations.SerializedName;

public class SearchQuery {

    @SerializedName("id")
    public int id;
    @SerializedName("query")
    public String query;
    /**
     * The key is "searchDate" in camel case, unlike the snake-case keys of the other models here;
     * the date stays a plain string with no format check.
     */
    @SerializedName("searchDate")
    public String searchDate;

    /**
     * Sets all three fields through the setters; with no no-argument constructor available, Gson
     * creates parsed instances without calling it.
     */
    public SearchQuery(int id, String query, String searchDate) {
        setId(id);
        setQuery(query);
        setSearchDate(searchDate);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public String getQuery() {
        return query;
    }

    public void setSearchDate(String searchDate) {
        this.searchDate = searchDate;
    }

    public String getSearchDate() {
        return searchDate;
    }

}
