/*
 * Declares the Retrofit calls to the server's single api.php endpoint. Most methods pick the
 * operation through the apicall query value and send the key query alongside it, and the caller
 * supplies both strings. Each method returns a Call that does nothing until it is executed or
 * enqueued. Replies are parsed into Category, Story or AdsSetting objects, mostly as lists.
 */
package com.ralrinor.a016.api;

import com.ralrinor.a016.models.AdsSetting;
import com.ralrinor.a016.models.Category;
import com.ralrinor.a016.models.Story;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface Api {

    @GET("api.php")
    Call<List<Category>> getCategory(
            @Query("apicall") String apicall,
            @Query("key") String key
    );

    @GET("api.php")
    Call<List<Category>> getLatestCategory(
            @Query("apicall") String apicall,
            @Query("limit") int limit,
            @Query("key") String key
    );

    @GET("api.php")
    Call<List<Story>> getStory(
            @Query("apicall") String apicall,
            @Query("key") String key
    );

    @GET("api.php")
    Call<List<Story>> getLatestStory(
            @Query("apicall") String apicall,
            @Query("limit") int limit,
            @Query("key") String key
    );

    /**
     * Unlike the other calls, the category id is sent as the value of a query named getStoryByCat,
     * and there is no apicall parameter.
     */
    @GET("api.php")
    Call<List<Story>> getStoryByCat(
            @Query("getStoryByCat") int cid,
            @Query("key") String key
    );

    @GET("api.php")
    Call<List<Story>> getById(
            @Query("apicall") String apicall,
            @Query("byid") String byid,
            @Query("key") String key
    );

    /**
     * FormUrlEncoded puts the id and views fields in the POST body, while apicall and key stay in
     * the URL.
     */
    @FormUrlEncoded
    @POST("api.php")
    Call<Story> postView(
            @Query("apicall") String apicall,
            @Query("key") String key,
            @Field("id") int sid,
            @Field("views") int views
    );

    @GET("api.php")
    Call<List<AdsSetting>> getAdsSetting(
            @Query("apicall") String apicall,
            @Query("key") String key
    );

    @GET("api.php")
    Call<List<Story>> getHomeSlider(
            @Query("apicall") String apicall,
            @Query("banner") int banner,
            @Query("key") String key
    );

    /**
     * The Java parameter named key is sent as the pcode query, and the reply is left untyped as
     * Object.
     */
    @GET("api.php")
    Call<Object> getV(
            @Query("apicall") String apicall,
            @Query("pcode") String key
    );

}
