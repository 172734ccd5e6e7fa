/*
 * Singleton Retrofit wrapper whose OkHttp interceptor passes every response to one optional
 * listener before returning it. It copies ApiClient's base Retrofit setup but swaps in this
 * client, so services created here share that base URL and converters.
 */
package http;

import net.ApiClient;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import retrofit2.Retrofit;

/**
 * 把每个响应交给监听器的接口客户端
 */
public class HttpClient {

    private static final HttpClient INSTANCE = new HttpClient();

    private final Retrofit retrofit;
    private ResponseListener responseListener;

    private HttpClient() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    // The listener sees each response after the call proceeds and before Retrofit
                    // decodes the body.
                    Response response = chain.proceed(chain.request());
                    if (responseListener != null) {
                        responseListener.onResponse(response);
                    }
                    return response;
                })
                .build();
        retrofit = ApiClient.getInstance().getRetrofit().newBuilder().client(client).build();
    }

    public static HttpClient getInstance() {
        return INSTANCE;
    }

    /**
     * Only one listener is held: setting a new one replaces the previous one, and null stops
     * forwarding.
     */
    public HttpClient setResponseListener(ResponseListener listener) {
        responseListener = listener;
        return this;
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }

    public interface ResponseListener {
        void onResponse(Response response);
    }
}
