/*
 * Carries a token string for a client, parsed from JSON by Gson.
 */
package app.bag.model;

import com.google.gson.annotations.SerializedName;

public class ClientToken {

    @SerializedName("id")
    public long tokenId;
    @SerializedName("client_id")
    public long clientId;
    @SerializedName("token")
    public String token;

    public String getToken() {
        return token;
    }
}
