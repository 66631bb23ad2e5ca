package app.data.repository;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.daldavik.stylieapp.StylieApp;

import core.util.CollectionUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClientFactory {
    /**
     * Builds a new OkHttp client and Retrofit on each call, with nothing reused between calls.
     */
    public static Retrofit createRetrofit() {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

        // adds language, content type and auth headers to every request
        Interceptor requestInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {

                Request original = chain.request();
                String lang = CollectionUtils.getLanguage(StylieApp.instance);
                String token = StylieApp.instance.getToken();
                Request.Builder requestBuilder = original.newBuilder();
                // Falls back to "en" when getLanguage returns null or empty.
                requestBuilder.header("lang", TextUtils.isEmpty(lang) ? "en" : lang);
                requestBuilder.header("Content-Type", "application/json");
                requestBuilder.header("Connection", "close");
                // Set even without a token: a null token becomes the text "Bearer null".
                requestBuilder.header("Authorization", "Bearer " + token);
                Request request = requestBuilder.build();
                // Only this log line depends on the token.
                if(!TextUtils.isEmpty(StylieApp.instance.getToken())){
                    Log.d("usertoken", "intercept added autho user token");
                }

                return chain.proceed(request);
            }
        };
        httpClient.addInterceptor(requestInterceptor);
        OkHttpClient client = httpClient.build();
        Retrofit.Builder builder = new Retrofit.Builder();
        // Retrofit requires the base URL to end in a slash, and every ApiService path resolves
        // under it. The system property stylie.server, when set, points it at another server.
        builder.baseUrl(System.getProperty("stylie.server", "https://api.shop.example/api/"));

        Gson gson=new GsonBuilder()
                .create();

        GsonConverterFactory gsonFactory = GsonConverterFactory.create(gson);

        builder.addConverterFactory(gsonFactory);
        builder.client(client);
        return builder.build();
    }
}
