/*
 * Presenter for a record-entry screen that fetches lookup data and submits a household record,
 * either new or updated, to a server through a Retrofit interface. Each request goes through
 * setSubscribe, and its subscriber's onNext either toasts a message and sends the user to login on
 * code 999, or calls back into the PutOnRecordView. Submitting is a chain of calls: an optional
 * signature upload comes first, then the photo slots are uploaded one at a time. Each upload
 * starts from the previous upload's callback, and the last step joins the returned ids and calls
 * commit or commitUpdate. The photo list passed in is shared across the chain and rewritten in
 * place as ids come back.
 */
package com.quaridor.modules.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.quaridor.modules.app.MyApplication;
import com.quaridor.modules.base.BaseData;
import com.quaridor.modules.base.BasePresenter;
import com.quaridor.modules.base.BaseResponseSubscriber;
import com.quaridor.modules.config.UIHelper;
import com.quaridor.modules.model.GetJiandangDataFid;
import com.quaridor.modules.model.GetXiangData;
import com.quaridor.modules.model.ImgUploadData;
import com.quaridor.modules.retrofit.PutOnRecordR;
import com.quaridor.modules.utils.ToastUtils;
import com.quaridor.modules.view.interfaces.PutOnRecordView;

import java.util.List;

public class PutOnRecordP extends BasePresenter {
    /**
     * Only assigned in initRetrofit, using the token read at that moment; every request method
     * calls through it, so initRetrofit must have run before any of them.
     */
    private PutOnRecordR putOnRecordR;
    /**
     * Holds the same object handed to the superclass, kept under its concrete type so the
     * screen-specific callbacks can be called.
     */
    private PutOnRecordView putOnRecordView;

    public PutOnRecordP(PutOnRecordView mIBaseView) {
        super(mIBaseView);
        putOnRecordView=mIBaseView;
    }

    /**
     * Requests the list with the fixed argument "1" and reports through getAllXiangSuccess or
     * getAllXiangFailure. A non-zero code only produces a toast (and a login redirect on 999), and
     * the view gets no callback in that case.
     */
    public void getXiangInfo(){
        setSubscribe(putOnRecordR.getXiangData("1"), new BaseResponseSubscriber<GetXiangData>() {


            @Override
            public void onNext(GetXiangData data) {
                if(data!=null){
                    if(data.getCode()!=0){
                        // Appending "" turns a null message into the text "null" rather than
                        // throwing.
                        ToastUtils.showLONG(MyApplication.getInstance().getApplicationContext(),data.getMsg()+"");
                        // Code 999 is handled as a login requirement: after the toast, the
                        // application context is sent to the login screen.
                        if(data.getCode()==999){
                            UIHelper.toLoginActivity(MyApplication.getInstance().getApplicationContext());
                        }
                    }else {
                        putOnRecordView.getAllXiangSuccess(data);
                    }
                }else {
                    putOnRecordView.getAllXiangFailure();
                }

            }
        });
    }
    /**
     * Looks up an existing record by fid for editing. Unlike the other lookups, a non-zero code
     * shows no toast and calls neither view callback; the only reaction is the login redirect on
     * 999.
     */
    public void getFidData(String fid) {
        setSubscribe(putOnRecordR.getchaxunfid(fid), new BaseResponseSubscriber<GetJiandangDataFid>(true) {


            @Override
            public void onNext(GetJiandangDataFid data) {
                if (data != null) {
                    if (data.getCode() != 0) {
                        if (data.getCode() == 999) {
                            UIHelper.toLoginActivity(MyApplication.getInstance().getApplicationContext());
                        }
                    } else {
                        putOnRecordView.getFidChaxunDataSuccess(data);
                    }
                } else {
                    putOnRecordView.getFidChaxunDataFailure();
                }

            }
        });
    }

    /**
     * Same flow as the parameterless getXiangInfo but for a caller-chosen id, and it reports
     * through getXiangSuccess and getXiangFailure instead of the "All" variants.
     */
    public void getXiangInfo(String id){
        setSubscribe(putOnRecordR.getXiangData(id), new BaseResponseSubscriber<GetXiangData>() {


            @Override
            public void onNext(GetXiangData data) {
                if(data!=null){
                    if(data.getCode()!=0){
                        ToastUtils.showLONG(MyApplication.getInstance().getApplicationContext(),data.getMsg()+"");
                        if(data.getCode()==999){
                            UIHelper.toLoginActivity(MyApplication.getInstance().getApplicationContext());
                        }
                    }else {
                        putOnRecordView.getXiangSuccess(data);
                    }
                }else {
                    putOnRecordView.getXiangFailure();
                }

            }
        });
    }

    /**
     * Final step of the new-record chain: sends every form field plus the joined photo ids
     * (housePidStrs) and the signature id (verifyPid). It is reached only from imgUpload, after
     * all photo slots have been handled.
     */
    private void commit(String name, String idcard, String number, String poor, String townID, String villageID, String villageGroup, String povertyType, String housing, String subsidy, String subsidyOption, String dismantle,
                        String dismantleOld, String reclaim, String area, String structure, String layer, String toilet, String guarantee, String housePidStrs, String houseSituation, String proposal,
                        String recognition, String appraisal, String verifyPid, String isHouseState) {
        Log.i("jll"," housePidStrs "+housePidStrs);
        // The constant "1" sits between verifyPid and isHouseState in the argument list, so
        // argument order must match CommitData exactly.
        setSubscribe(putOnRecordR.CommitData(name,idcard,number,poor,townID,villageID,villageGroup,povertyType,housing,subsidy,subsidyOption,dismantle,dismantleOld,reclaim,area,structure,layer,toilet,
                guarantee,housePidStrs,houseSituation,proposal,recognition,appraisal,verifyPid,"1",isHouseState),new BaseResponseSubscriber<BaseData>(true) {


            @Override
            public void onNext(BaseData data) {
                if(data!=null){
                    // The code is only examined when the message is non-empty. A response with
                    // code 1 and an empty message skips the check and is reported to the view as
                    // success.
                    if(!TextUtils.isEmpty(data.getMsg())){
                        ToastUtils.showLONG(MyApplication.getInstance().getApplicationContext(),data.getMsg());
                        if(data.getCode()!=0){
                            if(data.getCode()==999){
                                UIHelper.toLoginActivity(MyApplication.getInstance().getApplicationContext());
                            }
                            putOnRecordView.PutOnRecordFailure();
                            return;
                        }
                    }
                    // Reached both when the code is 0 and when the message is empty, whatever the
                    // code.
                    putOnRecordView.PutOnRecordSuccess();
                }else {
                    putOnRecordView.PutOnRecordFailure();
                }

            }
        });
    }

    /**
     * Update counterpart of commit, reached only from imgDataUpload. It has the same response
     * handling and also carries fid so the server updates the existing record.
     */
    private void commitUpdate(String fid, String name, String idcard, String number, String poor, String townID, String villageID, String villageGroup, String povertyType, String housing, String subsidy, String subsidyOption, String dismantle,
                        String dismantleOld, String reclaim, String area, String structure, String layer, String toilet, String guarantee, String housePidStrs, String houseSituation, String proposal,
                        String recognition, String appraisal, String verifyPid, String isHouseState) {
        Log.i("jll"," commitUpdate housePidStrs "+housePidStrs);
         // Here fid goes after the constant "1" and before isHouseState, unlike its first position
         // in this method's own parameters.
         setSubscribe(putOnRecordR.CommitUpdateData(name,idcard,number,poor,townID,villageID,villageGroup,povertyType,housing,subsidy,subsidyOption,dismantle,dismantleOld,reclaim,area,structure,layer,toilet,
        guarantee,housePidStrs,houseSituation,proposal,recognition,appraisal,verifyPid,"1",fid,isHouseState),new BaseResponseSubscriber<BaseData>(true) {


        @Override
        public void onNext(BaseData data) {
        if(data!=null){
        if(!TextUtils.isEmpty(data.getMsg())){
        ToastUtils.showLONG(MyApplication.getInstance().getApplicationContext(),data.getMsg());
        if(data.getCode()!=0){
        if(data.getCode()==999){
        UIHelper.toLoginActivity(MyApplication.getInstance().getApplicationContext());
        }
        putOnRecordView.PutOnRecordFailure();
        return;
        }
        }
        putOnRecordView.PutOnRecordSuccess();
        }else {
        putOnRecordView.PutOnRecordFailure();
        }

        }
        });
        }

    /**
     * Entry point for a new record. It uploads the signature image first, and its returned id
     * becomes verifyPid for the photo chain and the final commit. The startIndex and size
     * parameters are not used; the chain always starts at slot 0 and runs over the whole list.
     */
    public void comQianming(final List<String> list, final List<String> picFileName, final int startIndex, final int size,
                            final String name, final String idcard, final String number, final String poor,
                            final String townID, final String villageID, final String villageGroup, final String povertyType,
                            final String housing, final String subsidy, final String subsidyOption, final String dismantle,
                            final String dismantleOld, final String reclaim, final String area, final String structure, final String layer,
                            final String toilet, final String guarantee, final String houseSituation, final String proposal,
                            final String recognition, final String appraisal, String qianming, final String isHouseState) {
        // The signature always gets a fresh name made of the current time in milliseconds plus
        // ".jpg".
        setSubscribe(putOnRecordR.imgQianmingUpload(qianming, System.currentTimeMillis() + ".jpg"), new BaseResponseSubscriber<ImgUploadData>(true) {

            @Override
            public void onNext(ImgUploadData imgUploadData) {
                if (imgUploadData != null) {
                    // Failure needs both a non-zero code and a non-empty message. A non-zero code
                    // with an empty message falls to the else branch and continues with whatever
                    // id the response carries.
                    if (imgUploadData.getCode() != 0 && !TextUtils.isEmpty(imgUploadData.getMsg())) {
                        ToastUtils.showLONG(MyApplication.getInstance().getApplicationContext(), "签名图片:" + imgUploadData.getMsg());
                        if (imgUploadData.getCode() == 999) {
                            UIHelper.toLoginActivity(MyApplication.getInstance().getApplicationContext());
                        }
                        // The chain stops here: no photos are uploaded and nothing is committed. A
                        // null response also stops it, without any view callback.
                        putOnRecordView.PutOnRecordFailure();
                    } else {
                        String verifyPid = imgUploadData.getId();
                        // Passing 0 and list.size() restarts the chain at the first slot over the
                        // full list.
                        imgUpload(list, picFileName, 0, list.size(), name, idcard, number, poor,
                                townID, villageID, villageGroup, povertyType, housing, subsidy, subsidyOption, dismantle, dismantleOld,
                                reclaim, area, structure, layer, toilet, guarantee, houseSituation, proposal,
                                recognition, appraisal, verifyPid, isHouseState);
                    }
                }
            }
        });
    }


    /**
     * Entry point for updating an existing record. When isBase64qianmin is true, qianming is
     * uploaded and the returned id becomes verifyPid. Otherwise qianming is passed on unchanged as
     * verifyPid, so in that case it must already be the value the server expects.
     */
    public void comUpdateQianming(final String fid,final List<Boolean> booleanIs64List, final List<String> list, final List<String> picFileName, final int startIndex, final int size,
                                  final String name, final String idcard, final String number, final String poor,
                                  final String townID, final String villageID, final String villageGroup, final String povertyType,
                                  final String housing, final String subsidy, final String subsidyOption, final String dismantle,
                                  final String dismantleOld, final String reclaim, final String area, final String structure, final String layer,
                                  final String toilet, final String guarantee, final String houseSituation, final String proposal,
                                  final String recognition, final String appraisal, String qianming, final String isHouseState, boolean isBase64qianmin) {

        if(isBase64qianmin){
            setSubscribe(putOnRecordR.imgQianmingUpload(qianming, System.currentTimeMillis() + ".jpg"), new BaseResponseSubscriber<ImgUploadData>(true) {

                @Override
                public void onNext(ImgUploadData imgUploadData) {
                    if (imgUploadData != null) {
                        // Same failure rule as in comQianming. Here the login redirect runs before
                        // the toast, which makes no difference to the outcome.
                        if (imgUploadData.getCode() != 0 && !TextUtils.isEmpty(imgUploadData.getMsg())) {
                            if (imgUploadData.getCode() == 999) {
                                UIHelper.toLoginActivity(MyApplication.getInstance().getApplicationContext());
                            }
                            ToastUtils.showLONG(MyApplication.getInstance().getApplicationContext(), "签名图片:" + imgUploadData.getMsg());
                            putOnRecordView.PutOnRecordFailure();
                        } else {
                            String verifyPid = imgUploadData.getId();
                            imgDataUpload(fid,booleanIs64List,list, picFileName, 0, list.size(), name, idcard, number, poor,
                                    townID, villageID, villageGroup, povertyType, housing, subsidy, subsidyOption, dismantle, dismantleOld,
                                    reclaim, area, structure, layer, toilet, guarantee, houseSituation, proposal,
                                    recognition, appraisal, verifyPid, isHouseState);
                        }
                    }

                }
            });
        }else {
            // No signature request is made, so the photo chain starts at once on the calling
            // thread.
            imgDataUpload(fid,booleanIs64List,list, picFileName, 0, list.size(), name, idcard, number, poor,
                    townID, villageID, villageGroup, povertyType, housing, subsidy, subsidyOption, dismantle, dismantleOld,
                    reclaim, area, structure, layer, toilet, guarantee, houseSituation, proposal,
                    recognition, appraisal, qianming, isHouseState);
        }
    }

    /**
     * One step of the update chain for slot startIndex. Empty slots and slots whose
     * booleanIs64List flag is false are skipped at once by direct recursion. Flagged slots are
     * uploaded, and the next step runs from the upload callback, so only one upload is in flight
     * at a time. The list must have at least five entries, because the final join reads indices 0
     * to 4. booleanIs64List and picFileName must be at least as long as the slots visited. The
     * list must also accept set, since uploaded slots are overwritten with ids.
     */
    public void imgDataUpload(final String fid,final List<Boolean> booleanIs64List,final List<String> list, final List<String> picFileName, final int startIndex, final int size,
                              final String name, final String idcard, final String number, final String poor,
                              final String townID, final String villageID, final String villageGroup, final String povertyType,
                              final String housing, final String subsidy, final String subsidyOption, final String dismantle,
                              final String dismantleOld, final String reclaim, final String area, final String structure, final String layer,
                              final String toilet, final String guarantee, final String houseSituation, final String proposal,
                              final String recognition, final String appraisal, final String verifyPid, final String isHouseState) {


        // If the list is empty, this get throws before any request is made.
        if(TextUtils.isEmpty(list.get(startIndex))){
            // This recursion passes list.size() as the new size, while the other branches forward
            // size unchanged.
            if (startIndex + 1 < size) {
                imgDataUpload(fid,booleanIs64List,list, picFileName, startIndex + 1, list.size(), name, idcard, number, poor,
                        townID, villageID, villageGroup, povertyType, housing, subsidy, subsidyOption, dismantle, dismantleOld,
                        reclaim, area, structure, layer, toilet, guarantee, houseSituation, proposal,
                        recognition, appraisal, verifyPid, isHouseState);
            } else {
                // This join leaves empty slots as they are, unlike the joins below. With slots
                // ["a","","b","",""] it produces "a,,b,,", while the other branches produce
                // "a,null,b,null,null".
                commitUpdate(fid, name, idcard, number, poor, townID, villageID, villageGroup, povertyType, housing, subsidy, subsidyOption, dismantle, dismantleOld, reclaim,
                        area, structure, layer, toilet, guarantee,
                        list.get(0) + ","+list.get(1) + ","+ list.get(2) + ","+ list.get(3)+ "," + list.get(4),
                        houseSituation, proposal, recognition, appraisal, verifyPid, isHouseState);
            }
        }else {
            // A true flag means the slot still holds image content that must be uploaded. A false
            // flag means the value is kept as it is and only advanced past.
            if(booleanIs64List.get(startIndex)){
                // A slot's own file name is used if present; otherwise a name is built from the
                // current time in milliseconds plus ".jpg".
                setSubscribe(putOnRecordR.imgUpload(list.get(startIndex), TextUtils.isEmpty(picFileName.get(startIndex)) ? System.currentTimeMillis() + ".jpg" : picFileName.get(startIndex)), new BaseResponseSubscriber<ImgUploadData>(true) {

                    @Override
                    public void onNext(ImgUploadData imgUploadData) {
                        if (imgUploadData != null) {
                            if (imgUploadData.getCode() != 0 && !TextUtils.isEmpty(imgUploadData.getMsg())) {
                                String str = "";
                                // The label names the failed photo for the toast: front, side,
                                // first and second hazard photo, and toilet, for slots 0 to 4. Any
                                // slot from 5 up gets no label.
                                if (startIndex==0) {
                                    str = "正面照:";
                                } else if (startIndex==1) {
                                    str = "侧面照:";
                                } else if (startIndex==2) {
                                    str = "房屋危险源第一张:";
                                } else if (startIndex==3) {
                                    str = "房屋危险源第二张:";
                                } else if (startIndex==4) {
                                    str = "厕所照:";
                                }
                                ToastUtils.showLONG(MyApplication.getInstance().getApplicationContext(), str + imgUploadData.getMsg());
                                if (imgUploadData.getCode() == 999) {
                                    UIHelper.toLoginActivity(MyApplication.getInstance().getApplicationContext());
                                }
                                // A failed upload ends the chain, so no later slot is sent and
                                // commitUpdate is not called. Slots already uploaded keep their
                                // ids in the list.
                                putOnRecordView.PutOnRecordFailure();
                            } else {

                                // Overwrites the caller's list entry, replacing the image content
                                // with the server id. This is how the ids reach the join at the
                                // end.
                                list.set(startIndex, imgUploadData.getId());
                                if (startIndex + 1 < size) {
                                    imgDataUpload(fid,booleanIs64List,list, picFileName, startIndex + 1, size, name, idcard, number, poor,
                                            townID, villageID, villageGroup, povertyType, housing, subsidy, subsidyOption, dismantle, dismantleOld,
                                            reclaim, area, structure, layer, toilet, guarantee, houseSituation, proposal,
                                            recognition, appraisal, verifyPid, isHouseState);

                                } else {
                                    // An empty slot becomes null, and string concatenation writes
                                    // it as the text "null". With ids "7","9" in slots 0 and 2 and
                                    // the rest empty, the result is "7,null,9,null,null".
                                    commitUpdate(fid,name, idcard, number, poor, townID, villageID, villageGroup, povertyType, housing, subsidy, subsidyOption, dismantle, dismantleOld, reclaim,
                                            area, structure, layer, toilet, guarantee,
                                            (TextUtils.isEmpty(list.get(0)) ? null : list.get(0)) + "," +
                                                    (TextUtils.isEmpty(list.get(1)) ? null : list.get(1)) + "," +
                                                    (TextUtils.isEmpty(list.get(2)) ? null : list.get(2)) + "," +
                                                    (TextUtils.isEmpty(list.get(3)) ? null : list.get(3)) + "," +
                                                    (TextUtils.isEmpty(list.get(4)) ? null : list.get(4)),
                                            houseSituation, proposal, recognition, appraisal, verifyPid, isHouseState);
                                }
                            }

                        }

                    }
                });
            }else {
                // An unflagged non-empty slot is kept verbatim, so it appears in the joined string
                // exactly as passed in.
                if(startIndex+1<size){
                    imgDataUpload(fid,booleanIs64List,list, picFileName, startIndex + 1, size, name, idcard, number, poor,
                            townID, villageID, villageGroup, povertyType, housing, subsidy, subsidyOption, dismantle, dismantleOld,
                            reclaim, area, structure, layer, toilet, guarantee, houseSituation, proposal,
                            recognition, appraisal, verifyPid, isHouseState);
                }else {
                    commitUpdate(fid, name, idcard, number, poor, townID, villageID, villageGroup, povertyType, housing, subsidy, subsidyOption, dismantle, dismantleOld, reclaim,
                            area, structure, layer, toilet, guarantee,
                            (TextUtils.isEmpty(list.get(0)) ? null : list.get(0)) + "," +
                                    (TextUtils.isEmpty(list.get(1)) ? null :list.get(1)) + "," +
                                    (TextUtils.isEmpty(list.get(2))?null:list.get(2)) + "," +
                                    (TextUtils.isEmpty(list.get(3))?null:list.get(3)) + "," +
                                    (TextUtils.isEmpty(list.get(4))?null:list.get(4)),
                            houseSituation, proposal, recognition, appraisal, verifyPid, isHouseState);
                }

            }
        }



    }




    /**
     * Step of the new-record chain: the same sequencing as imgDataUpload but without per-slot
     * flags, so every non-empty slot is uploaded. It ends in commit instead of commitUpdate, and
     * has the same requirements of at least five entries and a list that accepts set.
     */
    public void imgUpload(final List<String> list, final List<String> picFileName, final int startIndex, final int size,
                          final String name, final String idcard, final String number, final String poor,
                          final String townID, final String villageID, final String villageGroup, final String povertyType,
                          final String housing, final String subsidy, final String subsidyOption, final String dismantle,
                          final String dismantleOld, final String reclaim, final String area, final String structure, final String layer,
                          final String toilet, final String guarantee, final String houseSituation, final String proposal,
                          final String recognition, final String appraisal, final String verifyPid, final String isHouseState) {


        // Empty slots are skipped without a request. When the last slot is empty, the raw join
        // below writes empty entries as nothing between commas.
        if(TextUtils.isEmpty(list.get(startIndex))){
            if (startIndex + 1 < size) {
                imgUpload(list, picFileName, startIndex + 1, list.size(), name, idcard, number, poor,
                        townID, villageID, villageGroup, povertyType, housing, subsidy, subsidyOption, dismantle, dismantleOld,
                        reclaim, area, structure, layer, toilet, guarantee, houseSituation, proposal,
                        recognition, appraisal, verifyPid, isHouseState);
            } else {
                commit(name, idcard, number, poor, townID, villageID, villageGroup, povertyType, housing, subsidy, subsidyOption, dismantle, dismantleOld, reclaim,
                        area, structure, layer, toilet, guarantee,
                        list.get(0) + ","+list.get(1) + ","+ list.get(2) + ","+ list.get(3)+ "," + list.get(4),
                        houseSituation, proposal, recognition, appraisal, verifyPid, isHouseState);
            }
        }else {
            // Logs the full slot content next to the chosen file name, so large image strings end
            // up in the log.
            Log.i("jll","imgUpload  " + (TextUtils.isEmpty(picFileName.get(startIndex)) ? System.currentTimeMillis() + ".jpg" : picFileName.get(startIndex)) + "   base64" + list.get(startIndex));

            setSubscribe(putOnRecordR.imgUpload(list.get(startIndex),TextUtils.isEmpty(picFileName.get(startIndex)) ? System.currentTimeMillis() + ".jpg" : picFileName.get(startIndex)), new BaseResponseSubscriber<ImgUploadData>(true) {

                @Override
                public void onNext(ImgUploadData imgUploadData) {
                    if (imgUploadData != null) {
                        // Same failure rule as the update chain: a non-zero code with an empty
                        // message is treated as success, and its id is stored.
                        if (imgUploadData.getCode() != 0 && !TextUtils.isEmpty(imgUploadData.getMsg())) {
                            String str = "";
                            if (startIndex==0) {
                                str = "正面照:";
                            } else if (startIndex==1) {
                                str = "侧面照:";
                            } else if (startIndex==2) {
                                str = "房屋危险源第一张:";
                            } else if (startIndex==3) {
                                str = "房屋危险源第二张:";
                            } else if (startIndex==4) {
                                str = "厕所照:";
                            }
                            ToastUtils.showLONG(MyApplication.getInstance().getApplicationContext(), str + imgUploadData.getMsg());
                            if (imgUploadData.getCode() == 999) {
                                UIHelper.toLoginActivity(MyApplication.getInstance().getApplicationContext());
                            }
                            putOnRecordView.PutOnRecordFailure();
                        } else {
                            Log.i("jll"," imgUploadData.getId() "+startIndex+" imgUploadData.getId() "+imgUploadData.getId());
                            // The slot now holds the server id. If the chain is started again with
                            // this same list, the slot would be uploaded again as if it were image
                            // content.
                            list.set(startIndex, imgUploadData.getId());
                            if (startIndex + 1 < size) {
                                imgUpload(list, picFileName, startIndex + 1, size, name, idcard, number, poor,
                                        townID, villageID, villageGroup, povertyType, housing, subsidy, subsidyOption, dismantle, dismantleOld,
                                        reclaim, area, structure, layer, toilet, guarantee, houseSituation, proposal,
                                        recognition, appraisal, verifyPid, isHouseState);

                            } else {
                                // Joins slots 0 to 4 only. Slots from index 5 up are uploaded but
                                // left out of housePidStrs.
                                commit(name, idcard, number, poor, townID, villageID, villageGroup, povertyType, housing, subsidy, subsidyOption, dismantle, dismantleOld, reclaim,
                                        area, structure, layer, toilet, guarantee,
                                        (TextUtils.isEmpty(list.get(0)) ? null : list.get(0)) + "," +
                                                (TextUtils.isEmpty(list.get(1)) ? null : list.get(1)) + "," +
                                                (TextUtils.isEmpty(list.get(2)) ? null : list.get(2)) + "," +
                                                (TextUtils.isEmpty(list.get(3)) ? null : list.get(3)) + "," +
                                                (TextUtils.isEmpty(list.get(4)) ? null : list.get(4)),
                                        houseSituation, proposal, recognition, appraisal, verifyPid, isHouseState);
                            }
                        }

                    }

                }
            });
        }


    }

    /**
     * Builds the request interface with the token held by MyApplication at this moment. A token
     * that changes later is not picked up until this runs again.
     */
    @Override
    protected void initRetrofit() {
        putOnRecordR = getRetrofit(PutOnRecordR.class, MyApplication.getInstance().getToken());

    }
}
