/*
 * Submits a record through PutOnRecordR as a chain of uploads followed by one form post.
 * commitData passes the first path of its list to commitImageHouse. That step, then
 * commitQianmin1, commitQianmin2 and commitQianmin3, each upload their own file when the path is
 * non-empty and hand on the msg from the upload response in place of the local path. The last step
 * posts every value with commit, or with commitUpdate when isUpdate is true, and commitSubscriber
 * reports the outcome to PutOnRecordView. The two getXiangInfo methods fetch dictionary data on
 * their own, and every request goes through putOnRecordR, which only initRetrofit assigns.
 */
package com.quaridor.modules.presenter;

import android.text.TextUtils;

import com.quaridor.modules.app.MyApplication;
import com.quaridor.modules.base.BaseData;
import com.quaridor.modules.base.BasePresenter;
import com.quaridor.modules.base.BaseResponseSubscriber;
import com.quaridor.modules.config.UIHelper;
import com.quaridor.modules.model.GetXiangData;
import com.quaridor.modules.model.ImgUploadData;
import com.quaridor.modules.retrofit.PutOnRecordR;
import com.quaridor.modules.utils.ToastUtils;
import com.quaridor.modules.view.interfaces.PutOnRecordView;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class NoPutOnRecordP extends BasePresenter {


    /**
     * Built in initRetrofit with the token MyApplication holds at that moment; every method here
     * dereferences it without a null check.
     */
    private PutOnRecordR putOnRecordR;
    private PutOnRecordView putOnRecordView;

    public NoPutOnRecordP(PutOnRecordView mIBaseView) {
        super(mIBaseView);
        // Kept under its own type so the PutOnRecordView callbacks can be called; the superclass
        // receives the same object.
        putOnRecordView = mIBaseView;
    }

    /**
     * 获取字典（所有乡镇信息）
     */
    public void getXiangInfo() {
        // Fixed id "1" with the getAllXiang callbacks; a null body reports getAllXiangFailure, and
        // with no onError override here this class sends the view no callback when the request
        // itself fails.
        setSubscribe(putOnRecordR.getXiangData("1"), new BaseResponseSubscriber<GetXiangData>() {
            @Override
            public void onNext(GetXiangData data) {
                if (data != null) {
                    putOnRecordView.getAllXiangSuccess(data);
                } else {
                    putOnRecordView.getAllXiangFailure();
                }
            }
        });
    }

    /**
     * 获取字典（当前乡镇信息）
     */
    public void getXiangInfo(String id) {
        // Same request with the caller's id, but answered through the getXiang callbacks so the
        // view can tell this lookup from the no-argument one.
        setSubscribe(putOnRecordR.getXiangData(id), new BaseResponseSubscriber<GetXiangData>() {
            @Override
            public void onNext(GetXiangData data) {
                if (data != null) {
                    putOnRecordView.getXiangSuccess(data);
                } else {
                    putOnRecordView.getXiangFailure();
                }
            }
        });
    }

    //提交主图片
    public void commitImageHouse(final String filename, final String qianming1, final String qianming2,
                                 final String qianming3, final String name, final String idcard,
                                 final String number, final String tel, final String attributeID,
                                 final String housing, final String townID, final String villageID,
                                 final String villageGroup, final String structure, final String years,
                                 final String area, final String layer, final String guarantee,
                                 final String houseSituation, final boolean recognition, final String villageOpinion,
                                 final String townOpinion, final boolean isUpdate) {

        // A null or empty path skips the upload and passes the path on unchanged; commitData sends
        // "" when its list is empty.
        if (TextUtils.isEmpty(filename)) {
            commitQianmin1(filename, qianming1, qianming2, qianming3, name, idcard, number, tel, attributeID, housing, townID, villageID, villageGroup, structure, years, area, layer, guarantee, houseSituation, recognition, villageOpinion, townOpinion, isUpdate);
        } else {
            File file = new File(filename);
            // The whole file becomes the request body with a multipart/form-data media type;
            // OkHttp reads the file when the request is written, so it must still exist then.
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);

            setSubscribe(putOnRecordR.imgUpload(requestBody), new BaseResponseSubscriber<ImgUploadData>(true) {
                @Override
                public void onNext(ImgUploadData imgUploadData) {
                    // The msg of the upload response replaces the local path for the rest of the
                    // chain; if the body is null the chain stops here and the view hears nothing.
                    if (imgUploadData != null) {
                        commitQianmin1(imgUploadData.getMsg(), qianming1, qianming2, qianming3, name, idcard, number, tel, attributeID, housing, townID, villageID, villageGroup, structure, years, area, layer, guarantee, houseSituation, recognition, villageOpinion, townOpinion, isUpdate);
                    }
                }
            });
        }


    }


    //提交签名1
    public void commitQianmin1(final String filename, final String qianming1, final String qianming2,
                               final String qianming3, final String name, final String idcard,
                               final String number, final String tel, final String attributeID,
                               final String housing, final String townID, final String villageID,
                               final String villageGroup, final String structure, final String years,
                               final String area, final String layer, final String guarantee,
                               final String houseSituation, final boolean recognition, final String villageOpinion,
                               final String townOpinion, final boolean isUpdate) {

        // Same pattern as the main image, now for qianming1; the filename reaching here is already
        // either the uploaded reference or the original empty value.
        if (TextUtils.isEmpty(qianming1)) {
            commitQianmin2(filename, qianming1, qianming2, qianming3, name, idcard, number, tel, attributeID, housing, townID, villageID, villageGroup, structure, years, area, layer, guarantee, houseSituation, recognition, villageOpinion, townOpinion, isUpdate);
        } else {
            File file = new File(qianming1);
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);

            setSubscribe(putOnRecordR.imgUpload(requestBody), new BaseResponseSubscriber<ImgUploadData>(true) {
                @Override
                public void onNext(ImgUploadData imgUploadData) {
                    if (imgUploadData != null) {
                        // Only the qianming1 slot is swapped; every other argument, including
                        // isUpdate, passes through untouched.
                        commitQianmin2(filename, imgUploadData.getMsg(), qianming2, qianming3, name, idcard, number, tel, attributeID, housing, townID, villageID, villageGroup, structure, years, area, layer, guarantee, houseSituation, recognition, villageOpinion, townOpinion, isUpdate);
                    }
                }
            });
        }


    }

    //提交签名2
    public void commitQianmin2(final String filename, final String qianming1, final String qianming2,
                               final String qianming3, final String name, final String idcard,
                               final String number, final String tel, final String attributeID,
                               final String housing, final String townID, final String villageID,
                               final String villageGroup, final String structure, final String years,
                               final String area, final String layer, final String guarantee,
                               final String houseSituation, final boolean recognition, final String villageOpinion,
                               final String townOpinion, final boolean isUpdate) {

        // Same step for qianming2; with all four paths set, the chain makes four uploads in strict
        // order, each starting only after the previous response arrives.
        if (TextUtils.isEmpty(qianming2)) {
            commitQianmin3(filename, qianming1, qianming2, qianming3, name, idcard, number, tel, attributeID, housing, townID, villageID, villageGroup, structure, years, area, layer, guarantee, houseSituation, recognition, villageOpinion, townOpinion, isUpdate);
        } else {
            File file = new File(qianming2);
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);

            setSubscribe(putOnRecordR.imgUpload(requestBody), new BaseResponseSubscriber<ImgUploadData>(true) {
                @Override
                public void onNext(ImgUploadData imgUploadData) {
                    if (imgUploadData != null) {
                        commitQianmin3(filename, qianming1, imgUploadData.getMsg(), qianming3, name, idcard, number, tel, attributeID, housing, townID, villageID, villageGroup, structure, years, area, layer, guarantee, houseSituation, recognition, villageOpinion, townOpinion, isUpdate);
                    }
                }
            });
        }


    }


    //提交签名3
    private void commitQianmin3(final String filename, final String qianming1, final String qianming2,
                                final String qianming3, final String name, final String idcard,
                                final String number, final String tel, final String attributeID,
                                final String housing, final String townID, final String villageID,
                                final String villageGroup, final String structure, final String years,
                                final String area, final String layer, final String guarantee,
                                final String houseSituation, final boolean recognition, final String villageOpinion,
                                final String townOpinion, final boolean isUpdate) {
        // Final step: after qianming3 is uploaded or skipped, isUpdate picks between commit and
        // commitUpdate, and is not passed further since neither takes it.
        if (TextUtils.isEmpty(qianming3)) {
            if (!isUpdate) {
                commit(filename, qianming1, qianming2, qianming3, name, idcard, number, tel, attributeID, housing, townID, villageID, villageGroup, structure, years, area, layer, guarantee, houseSituation, recognition, villageOpinion, townOpinion);
            } else {
                commitUpdate(filename, qianming1, qianming2, qianming3, name, idcard, number, tel, attributeID, housing, townID, villageID, villageGroup, structure, years, area, layer, guarantee, houseSituation, recognition, villageOpinion, townOpinion);
            }
        } else {
            File file = new File(qianming3);
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);

            setSubscribe(putOnRecordR.imgUpload(requestBody), new BaseResponseSubscriber<ImgUploadData>(true) {
                @Override
                public void onNext(ImgUploadData imgUploadData) {
                    if (imgUploadData != null) {
                        // Same choice as above, now with the uploaded reference in the qianming3
                        // slot.
                        if (!isUpdate) {
                            commit(filename, qianming1, qianming2, imgUploadData.getMsg(), name, idcard, number, tel, attributeID, housing, townID, villageID, villageGroup, structure, years, area, layer, guarantee, houseSituation, recognition, villageOpinion, townOpinion);
                        } else {
                            commitUpdate(filename, qianming1, qianming2, imgUploadData.getMsg(), name, idcard, number, tel, attributeID, housing, townID, villageID, villageGroup, structure, years, area, layer, guarantee, houseSituation, recognition, villageOpinion, townOpinion);
                        }
                    }
                }
            });
        }
    }

    //提交信息
    public void commit(String filename, String qianming1, String qianming2,
                       String qianming3, String name, String idcard,
                       String number, String tel, String attributeID,
                       String housing, String townID, String villageID,
                       String villageGroup, String structure, String years,
                       String area, String layer, String guarantee,
                       String houseSituation, boolean recognition, String villageOpinion,
                       String townOpinion) {
        // Argument order differs from this method's parameters: the form fields come first,
        // recognition goes as the string "true" or "false", then the three signature values, then
        // filename, the two opinions, and the fixed values "" and "1".
        setSubscribe(putOnRecordR.CommitWubaoZhangData(name, idcard, number, tel, attributeID, housing, townID, villageID, villageGroup,
                structure, years, area, layer, guarantee, houseSituation, recognition + "", qianming1, qianming2, qianming3,
                filename, villageOpinion, townOpinion, "", "1"), commitSubscriber());
    }

    //提交更新信息
    public void commitUpdate(String filename, String qianming1, String qianming2,
                             String qianming3, String name, String idcard,
                             String number, String tel, String attributeID,
                             String housing, String townID, String villageID,
                             String villageGroup, String structure, String years,
                             String area, String layer, String guarantee,
                             String houseSituation, boolean recognition, String villageOpinion,
                             String townOpinion) {
        // Same arguments and order as commit, sent to CommitData instead of CommitWubaoZhangData.
        setSubscribe(putOnRecordR.CommitData(name, idcard, number, tel, attributeID, housing, townID, villageID, villageGroup,
                structure, years, area, layer, guarantee, houseSituation, recognition + "", qianming1, qianming2, qianming3,
                filename, villageOpinion, townOpinion, "", "1"), commitSubscriber());
    }

    /**
     * 提交结果:有消息即提示,非0为失败(999跳转登录)
     */
    private BaseResponseSubscriber<BaseData> commitSubscriber() {
        // A fresh subscriber each call, so both end methods share the same result handling.
        return new BaseResponseSubscriber<BaseData>(true) {
            @Override
            public void onNext(BaseData data) {
                if (data != null) {
                    if (!TextUtils.isEmpty(data.getMsg())) {
                        ToastUtils.showLONG(MyApplication.getInstance().getApplicationContext(), data.getMsg());
                    }
                    if (data.getCode() != 0) {
                        // For example, code 999 toasts any message, opens the login screen and
                        // still reports PutOnRecordFailure; code 5 toasts and fails without
                        // opening the login screen; code 0 toasts and reports PutOnRecordSuccess.
                        if (data.getCode() == 999) {
                            UIHelper.toLoginActivity(MyApplication.getInstance().getApplicationContext());
                        }
                        putOnRecordView.PutOnRecordFailure();
                        return;
                    }
                    putOnRecordView.PutOnRecordSuccess();
                } else {
                    // A null body counts as failure and shows no toast.
                    putOnRecordView.PutOnRecordFailure();
                }
            }
        };
    }

    //提交数据
    public void commitData(List<String> stringList, final String qianming1, final String qianming2,
                           final String qianming3, final String name, final String idcard,
                           final String number, final String tel, final String attributeID,
                           final String housing, final String townID, final String villageID,
                           final String villageGroup, final String structure, final String years,
                           final String area, final String layer, final String guarantee,
                           final String houseSituation, final boolean recognition, final String villageOpinion,
                           final String townOpinion, final boolean isUpdate) {
        // stringList must not be null; only its first path is sent, as the main image, and any
        // further entries are not uploaded here.
        if (stringList.size() > 0) {
            commitImageHouse(stringList.get(0), qianming1, qianming2, qianming3, name, idcard, number, tel, attributeID, housing, townID, villageID, villageGroup, structure, years, area, layer, guarantee, houseSituation, recognition, villageOpinion, townOpinion, isUpdate);
        } else {
            // An empty list passes "", which commitImageHouse treats as no main image.
            commitImageHouse("", qianming1, qianming2, qianming3, name, idcard, number, tel, attributeID, housing, townID, villageID, villageGroup, structure, years, area, layer, guarantee, houseSituation, recognition, villageOpinion, townOpinion, isUpdate);
        }
    }

    /**
     * Reads the token here and passes it to getRetrofit with the interface, so requests made later
     * still use the token from this moment.
     */
    @Override
    protected void initRetrofit() {
        putOnRecordR = getRetrofit(PutOnRecordR.class, MyApplication.getInstance().getToken());
    }
}
