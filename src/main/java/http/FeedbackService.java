/*
 * Retrofit interface for listing and posting feedback; each call returns the raw JSON body as an
 * Observable.
 */
package http;

import com.google.gson.JsonObject;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 用户反馈接口，列表的总页数在响应头 X-Pagination-Page-Count 中
 */
public interface FeedbackService {

    @GET("feedback")
    Observable<JsonObject> listFeedback(@Query("page") int page, @Query("app_id") String appId);

    /**
     * Takes the same paging parameters as listFeedback, on the secondary path.
     */
    @GET("feedback/secondary")
    Observable<JsonObject> listFeedbackSecondary(@Query("page") int page, @Query("app_id") String appId);

    /**
     * Form-encoded POST whose fields are app_id, type, content and contact_way, in the order the
     * feedback screen passes them.
     */
    @FormUrlEncoded
    @POST("feedback")
    Observable<JsonObject> addFeedback(@Field("app_id") String appId, @Field("type") int type,
                                       @Field("content") String content, @Field("contact_way") String contactWay);
}
