/*
 * Adds common headers to every outgoing OkHttp request: a lang header that falls back to "en", a
 * JSON content type, and Connection: close. A Bearer Authorization header is added whenever the
 * app holds a non-empty token. The request URL is rebuilt without changes.
 */
package app.data.repository;

import android.text.TextUtils;
import android.util.Log;

import com.daldavik.stylieapp.StylieApp;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AuthInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request req = chain.request();

        HttpUrl oldUrl = req.url();
        String lang = core.util.CollectionUtils.getLanguage(StylieApp.instance);
        String userAuthorizationToken =StylieApp.instance.getToken();
        HttpUrl url = oldUrl.newBuilder().build();

        // header() replaces any value already set for the same name.
        Request.Builder builder = req.newBuilder()
                .header("lang", (!TextUtils.isEmpty(lang) ? lang : "en"))
                .header("Content-Type", "application/json")
                .header("Connection", "close")
                .url(url);

        // The token is read again here; an empty or null token sends the request without
        // Authorization.
        if (!TextUtils.isEmpty(StylieApp.instance.getToken())) {

            builder.header("Authorization", "Bearer " + userAuthorizationToken);
            Log.d("usertoken","intercept added autho user token ");

        } else {
            Log.d("usertoken","intercept not  added autho user token " + userAuthorizationToken);
        }

        Request authenticatedRequest = builder.build();

        Response response = chain.proceed(authenticatedRequest);

        return response;
    }
}
