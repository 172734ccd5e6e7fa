/*
 * Retrofit interface that fetches a page of sentences, sending page and size as string query
 * parameters.
 */
package sentence;

import com.google.gson.JsonObject;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 句子接口
 */
public interface SentenceApi {

    @GET("sentence")
    Observable<JsonObject> fetchSentences(@Query("page") String page, @Query("size") String size);
}
