/*
 * Retrofit login call: username, password and version are posted as form fields to api/login, and
 * the parsed LoginData arrives through an RxJava Observable.
 */
package com.quaridor.modules.retrofit;

import com.quaridor.modules.model.LoginData;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface LoginR {
    @FormUrlEncoded
    @POST("api/login")
    Observable<LoginData> login(
            @Field("username") String username, @Field("password") String password, @Field("version") String version
    );
}
