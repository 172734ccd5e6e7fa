/*
 * Holds two Retrofit instances, one per configured server URL, both decoding JSON with Gson and
 * returning RxJava 2 types.
 */
package net;

import config.AppConfig;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 接口客户端：业务服务器与上报服务器
 */
public class ApiClient {

    private static final ApiClient INSTANCE = new ApiClient();

    /**
     * Built when the class loads, from AppConfig's constants; Retrofit requires the base URL to
     * end in a slash.
     */
    private final Retrofit retrofit = build(AppConfig.SERVER_URL);
    private final Retrofit reportRetrofit = build(AppConfig.REPORT_URL);

    public static ApiClient getInstance() {
        return INSTANCE;
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }

    public Retrofit getReportRetrofit() {
        return reportRetrofit;
    }

    private static Retrofit build(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
