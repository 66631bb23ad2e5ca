package app.data.repository;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * A protocol error from the rest of the chain (a 204 with a body) becomes a synthetic 204. Retrofit drops bodies of 204
 * responses, so the call succeeds with a null body.
 */
public class NoContentInterceptor implements Interceptor {

      @Override public Response intercept(Chain chain) throws java.io.IOException {
        try {
            return chain.proceed(chain.request());
        } catch(java.net.ProtocolException e) {
            return new Response.Builder()
              .code(204)
              .request(chain.request())
              .protocol(Protocol.HTTP_1_1)
              .message("NO CONTENT")
              .body(ResponseBody.Companion.create(MediaType.Companion.parse("application/json"), "{\"success\": true,\"data\": [],\"message\": \"\"}"))
              .build();
         }

      }
}
