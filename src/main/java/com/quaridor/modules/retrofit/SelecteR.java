/*
 * Retrofit queries that list roster records and fetch statistics, each posted as form fields and
 * returned as an RxJava Observable of the parsed reply. Six getChaxunData overloads hit the same
 * api/roster/list path and differ only in which filters they carry. A caller leaves a filter out
 * by choosing the overload without it, since no field is sent for a missing parameter.
 */
package com.quaridor.modules.retrofit;

import com.quaridor.modules.model.SelecterData;
import com.quaridor.modules.model.StatisticsSelecter;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface SelecteR {
    /**
     * Filters by iDcard and userName with pageSize and pageNum. The town and village variants
     * below insert townID and then villageID as Strings between iDcard and pageSize, and the
     * variants without userName end at pageNum.
     */
    @FormUrlEncoded
    @POST("api/roster/list")
    Observable<SelecterData> getChaxunData(@Field("iDcard") String iDCard, @Field("pageSize") int pageSize,
                                           @Field("pageNum") int pageNum, @Field("userName") String userName);


    @FormUrlEncoded
    @POST("api/roster/list")
    Observable<SelecterData> getChaxunData(@Field("iDcard") String iDCard, @Field("townID") String townID, @Field("villageID") String villageID, @Field("pageSize") int pageSize,
                                           @Field("pageNum") int pageNum, @Field("userName") String userName);

    @FormUrlEncoded
    @POST("api/roster/list")
    Observable<SelecterData> getChaxunData(@Field("iDcard") String iDCard, @Field("townID") String townID, @Field("villageID") String villageID, @Field("pageSize") int pageSize,
                                           @Field("pageNum") int pageNum);

    @FormUrlEncoded
    @POST("api/roster/list")
    Observable<SelecterData> getChaxunData(@Field("iDcard") String iDCard, @Field("townID") String townID, @Field("pageSize") int pageSize,
                                           @Field("pageNum") int pageNum, @Field("userName") String userName);

    @FormUrlEncoded
    @POST("api/roster/list")
    Observable<SelecterData> getChaxunData(@Field("iDcard") String iDCard, @Field("townID") String townID, @Field("pageSize") int pageSize,
                                           @Field("pageNum") int pageNum);

    @FormUrlEncoded
    @POST("api/roster/list")
    Observable<SelecterData> getChaxunData(@Field("iDcard") String iDCard, @Field("pageSize") int pageSize,
                                           @Field("pageNum") int pageNum);

    /**
     * Filters api/roster/list by tel alone and sends no paging fields, so whatever page the server
     * chooses by default comes back.
     */
    @FormUrlEncoded
    @POST("api/roster/list")
    Observable<SelecterData> getChaxunTelData(@Field("tel") String tel);

    @FormUrlEncoded
    @POST("api/roster/list")
    Observable<SelecterData> getChaxunIdCarData(@Field("iDcard") String stause);

    /**
     * Runs the same kind of listing against api/tRostersepar/list, filtered by iDcard and tel
     * together. The two variants below send only one of them.
     */
    @FormUrlEncoded
    @POST("api/tRostersepar/list")
    Observable<SelecterData> getChaxunWubaozhangData(@Field("iDcard") String iDcard, @Field("tel") String tel);

    @FormUrlEncoded
    @POST("api/tRostersepar/list")
    Observable<SelecterData> getChaxunWubaozhangTelData(@Field("tel") String tel);

    @FormUrlEncoded
    @POST("api/tRostersepar/list")
    Observable<SelecterData> getChaxunWubaozhangIdCarData(@Field("iDcard") String stause);

    /**
     * townID and villageID are longs and type is an int, all sent as decimal text. The login name
     * goes under the key longinName exactly as written.
     */
    @FormUrlEncoded
    @POST("api/statics/count")
    Observable<StatisticsSelecter> getTongjiChaxunData(@Field("townID") long townID,@Field("villageID") long villageID, @Field("createDate") String createDate,@Field("longinName") String longinName,@Field("type") int type);


}
