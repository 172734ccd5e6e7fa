package net;

import com.google.gson.JsonObject;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * 配置与设备上报接口
 */
public interface ApiService {

    /**
     * 应用配置，data 为可更新的版本或 null
     */
    @GET("config")
    Observable<JsonObject> getConfig();

    /**
     * 上报设备信息
     */
    @FormUrlEncoded
    @POST("report")
    Observable<JsonObject> checkUpdate(@Field("device_id") String deviceId, @Field("brand") String brand,
                                       @Field("model") String model, @Field("sdk_int") int sdkInt,
                                       @Field("version") String version);
}
