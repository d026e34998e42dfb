/*
 * Changes the password: the old and new values are posted as form fields to api/updatePassword,
 * and the BaseData reply comes back through an Observable.
 */
package com.quaridor.modules.retrofit;

import com.quaridor.modules.base.BaseData;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface UserR {

    @FormUrlEncoded
    @POST("api/updatePassword")
    Observable<BaseData> updatePas(
            @Field("oldPwd") String oldPwd, @Field("newPwd") String newPwd
    );
}
