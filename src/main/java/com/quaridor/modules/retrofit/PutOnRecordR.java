/*
 * Retrofit service for creating and editing roster records, looking one up by fid, fetching town
 * or village data and uploading pictures. Each call posts its arguments as form fields or
 * multipart parts and returns an RxJava Observable that emits the parsed reply. Several methods
 * share a name and differ only in their parameter lists, so the count and order of arguments
 * decide which endpoint and which field keys a call uses. Images go up either as Base64 text in
 * form fields or as a raw multipart body.
 */
package com.quaridor.modules.retrofit;

import com.quaridor.modules.base.BaseData;
import com.quaridor.modules.model.GetJiandangDataFid;
import com.quaridor.modules.model.GetXiangData;
import com.quaridor.modules.model.ImgUploadData;

import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

public interface PutOnRecordR {
    /**
     * Creates a record through api/roster/add with 24 String fields. A 27-argument overload of the
     * same name posts to the same path with a different field set, and Java picks between them by
     * argument count alone. Retrofit leaves out any field whose value is null.
     */
    @FormUrlEncoded
    @POST("api/roster/add")
    Observable<BaseData> CommitData(@Field("userName") String userName, @Field("iDcard") String iDcard, @Field("number") String number, @Field("tel") String tel, @Field("attributeID") String attributeID,
                                    @Field("housing") String housing, @Field("townID") String townID, @Field("villageID") String villageID,
                                    @Field("villageGroup") String villageGroup, @Field("structure") String structure, @Field("years") String years,
                                    @Field("area") String area, @Field("layer") String layer, @Field("guarantee") String guarantee
            , @Field("houseSituation") String houseSituation, @Field("recognition") String recognition, @Field("villagePid") String villagePid,
                                    @Field("townPid") String townPid, @Field("verifyPid") String verifyPid, @Field("housePid") String housePid,
                                    @Field("villageOpinion") String villageOpinion, @Field("townOpinion") String townOpinion, @Field("state") String state, @Field("relationshipID") String relationshipID);

    /**
     * Sends the same 27 fields as the 27-argument CommitData, in the same order, to
     * api/roster/edit, plus fid just before isHouseState. getchaxunfid looks a record up under the
     * same fid key.
     */
    @FormUrlEncoded
    @POST("api/roster/edit")
    Observable<BaseData> CommitUpdateData(@Field("userName") String userName, @Field("iDcard") String iDcard, @Field("number") String number, @Field("poor") String poor, @Field("townID") String townID,
                                          @Field("villageID") String villageID, @Field("villageGroup") String villageGroup,
                                          @Field("povertyType") String povertyType, @Field("housing") String housing, @Field("subsidy") String subsidy,
                                          @Field("subsidyOption") String subsidyOption, @Field("dismantle") String dismantle, @Field("dismantleOld") String dismantleOld, @Field("reclaim") String reclaim,
                                          @Field("area") String area, @Field("structure") String structure, @Field("layer") String layer, @Field("toilet") String toilet, @Field("guarantee") String guarantee
            , @Field("housePidStrs") String housePidStrs, @Field("houseSituation") String houseSituation, @Field("proposal") String proposal, @Field("recognition") String recognition, @Field("appraisal") String appraisal,
                                          @Field("verifyPid") String verifyPid, @Field("relationshipID") String relationshipID, @Field("fid") String fid, @Field("isHouseState") String isHouseState);
    /**
     * This api/roster/add overload takes 27 fields, the edit call's set without fid. Its last
     * parameter is named state but is sent under the key isHouseState, not under state as in the
     * 24-field overload.
     */
    @FormUrlEncoded
    @POST("api/roster/add")
    Observable<BaseData> CommitData(@Field("userName") String userName, @Field("iDcard") String iDcard, @Field("number") String number, @Field("poor") String poor, @Field("townID") String townID,
                                          @Field("villageID") String villageID, @Field("villageGroup") String villageGroup,
                                          @Field("povertyType") String povertyType, @Field("housing") String housing, @Field("subsidy") String subsidy,
                                          @Field("subsidyOption") String subsidyOption, @Field("dismantle") String dismantle, @Field("dismantleOld") String dismantleOld, @Field("reclaim") String reclaim,
                                          @Field("area") String area, @Field("structure") String structure, @Field("layer") String layer, @Field("toilet") String toilet, @Field("guarantee") String guarantee
            , @Field("housePidStrs") String housePidStrs, @Field("houseSituation") String houseSituation, @Field("proposal") String proposal, @Field("recognition") String recognition, @Field("appraisal") String appraisal,
                                          @Field("verifyPid") String verifyPid, @Field("relationshipID") String relationshipID, @Field("isHouseState") String state);
    /**
     * Posts to the same api/roster/add path with the same 24 field keys, in the same order, as the
     * 24-field CommitData, but under a distinct name, so it involves no overload resolution.
     */
    @FormUrlEncoded
    @POST("api/roster/add")
    Observable<BaseData> CommitWubaoZhangData(@Field("userName") String userName, @Field("iDcard") String iDcard, @Field("number") String number, @Field("tel") String tel, @Field("attributeID") String attributeID,
                                    @Field("housing") String housing, @Field("townID") String townID, @Field("villageID") String villageID,
                                    @Field("villageGroup") String villageGroup, @Field("structure") String structure, @Field("years") String years,
                                    @Field("area") String area, @Field("layer") String layer, @Field("guarantee") String guarantee
            , @Field("houseSituation") String houseSituation, @Field("recognition") String recognition, @Field("villagePid") String villagePid,
                                    @Field("townPid") String townPid, @Field("verifyPid") String verifyPid, @Field("housePid") String housePid,
                                    @Field("villageOpinion") String villageOpinion, @Field("townOpinion") String townOpinion, @Field("state") String state, @Field("relationshipID") String relationshipID);


    /**
     * Fetches one record by fid and parses the reply into GetJiandangDataFid.
     */
    @FormUrlEncoded
    @POST("api/roster/findByFid")
    Observable<GetJiandangDataFid> getchaxunfid(@Field("fid") String fid);

    /**
     * Posts a single id field to api/basic/townorviliage and parses the reply into GetXiangData.
     */
    @FormUrlEncoded
    @POST("api/basic/townorviliage")
    Observable<GetXiangData> getXiangData(@Field("id") String id);

    /**
     * Sends an image as Base64 text plus a file name to api/pic/uploadBase64. Base64 turns every 3
     * bytes into 4 characters, so the body is at least a third larger than the raw image.
     */
    @FormUrlEncoded
    @POST("api/pic/uploadBase64")
    Observable<ImgUploadData> imgQianmingUpload(@Field("base64Data") String base64Data,@Field("fileName") String fileName);
    /**
     * Takes the same two form fields as imgQianmingUpload but sends them to
     * api/pic/uploadHousePicByBase64. A call with two Strings resolves here rather than to the
     * multipart overload.
     */
    @FormUrlEncoded
    @POST("api/pic/uploadHousePicByBase64")
    Observable<ImgUploadData> imgUpload(@Field("base64Data") String base64Data,@Field("fileName") String fileName);
    /**
     * Uploads a raw RequestBody as multipart to api/pic/saveFile. The quotes inside the part name
     * make the header read form-data; name="file"; filename="test.jpg", so every upload through
     * this method is labelled test.jpg whatever its content.
     */
    @Multipart
    @POST("api/pic/saveFile")
    Observable<ImgUploadData> imgUpload(@Part("file\"; filename=\"test.jpg") RequestBody file);


}
