/*
 * Presenter that sends search and area-lookup requests through two Retrofit services and reports
 * each outcome to a SelecterView. Every public method builds one request observable and hands it
 * to the base class's setSubscribe together with a BaseResponseSubscriber. That subscriber's
 * onNext picks the view callback from the response code: 0 means success, and any other code shows
 * the server message in a long toast, with 999 also opening the login screen. The two service
 * fields are assigned only in initRetrofit, so it has to run before any request method is called.
 * The selecterData overloads differ only in which filters they forward.
 */
package com.quaridor.modules.presenter;

import com.quaridor.modules.app.MyApplication;
import com.quaridor.modules.base.BasePresenter;
import com.quaridor.modules.base.BaseResponseSubscriber;
import com.quaridor.modules.config.UIHelper;
import com.quaridor.modules.model.GetXiangData;
import com.quaridor.modules.model.SelecterData;
import com.quaridor.modules.retrofit.PutOnRecordR;
import com.quaridor.modules.retrofit.SelecteR;
import com.quaridor.modules.utils.ToastUtils;
import com.quaridor.modules.view.interfaces.SelecterView;

public class SelecterP extends BasePresenter {

    private SelecterView selecterView;
    /**
     * Service for the selecterData searches, built in initRetrofit with the application token read
     * at that moment; it stays null until then.
     */
    private SelecteR selecteR;
    /**
     * Service behind both getXiangInfo overloads, also created in initRetrofit.
     */
    private PutOnRecordR putOnRecordR;

    public SelecterP(SelecterView mIBaseView) {
        super(mIBaseView);
        this.selecterView = mIBaseView;
    }

    /**
     * Requests area data with the fixed id "1". Unlike the overload below, results go to
     * getAllXiangSuccess and getAllXiangFailure, so the view can tell the two responses apart.
     */
    public void getXiangInfo() {
        setSubscribe(putOnRecordR.getXiangData("1"), new BaseResponseSubscriber<GetXiangData>() {
            @Override
            public void onNext(GetXiangData data) {
                // A null response is the only path to getAllXiangFailure here. A nonzero code only
                // shows a toast, and the "" + prefix turns a null message into the text "null".
                if (data != null) {
                    if (data.getCode() != 0) {
                        ToastUtils.showLONG(MyApplication.getInstance().getApplicationContext(), "" + data.getMsg());
                        // Code 999 is handled on top of the toast: the user is sent to the login
                        // activity through the application context.
                        if (data.getCode() == 999)
                            UIHelper.toLoginActivity(MyApplication.getInstance().getApplicationContext());
                    } else {
                        selecterView.getAllXiangSuccess(data);
                    }
                } else {
                    selecterView.getAllXiangFailure();
                }

            }
        });
    }

    /**
     * Same flow as the no-argument version, but for a caller-supplied id, with results going to
     * getXiangSuccess and getXiangFailure.
     */
    public void getXiangInfo(String id) {
        setSubscribe(putOnRecordR.getXiangData(id), new BaseResponseSubscriber<GetXiangData>() {
            @Override
            public void onNext(GetXiangData data) {
                if (data != null) {
                    if (data.getCode() != 0) {
                        ToastUtils.showLONG(MyApplication.getInstance().getApplicationContext(), "" + data.getMsg());
                        if (data.getCode() == 999)
                            UIHelper.toLoginActivity(MyApplication.getInstance().getApplicationContext());
                    } else {
                        selecterView.getXiangSuccess(data);
                    }
                } else {
                    selecterView.getXiangFailure();
                }

            }
        });
    }

    /**
     * Searches by idcar within one town. pageSize and pageNum are forwarded to the service
     * unchanged, and the subscriber gets the same true flag that every selecterData overload
     * passes.
     */
    public void selecterData( String idcar, String townID, int pageSize, int pageNum) {
        setSubscribe(selecteR.getChaxunData( idcar, townID, pageSize, pageNum), new BaseResponseSubscriber<SelecterData>(true) {
            @Override
            public void onNext(SelecterData data) {
                if (data != null) {
                    if (data.getCode() != 0) {
                        ToastUtils.showLONG(MyApplication.getInstance().getApplicationContext(), data.getMsg());
                        if (data.getCode() == 999)
                            UIHelper.toLoginActivity(MyApplication.getInstance().getApplicationContext());
                        // Unlike getXiangInfo, a nonzero code also reports failure, after the
                        // toast and any 999 redirect, so the view hears of every unsuccessful
                        // response.
                        selecterView.SelecterDataFailure();
                    } else {
                        selecterView.SelecterDataSuccess(data);
                    }
                } else {
                    selecterView.SelecterDataFailure();
                }
            }

            // Runs the base class's error handling first, then reports failure, so transport
            // errors end in the same view callback as a bad code.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                selecterView.SelecterDataFailure();
            }
        });
    }
    /**
     * Same as the previous overload, plus a name filter passed as the last service argument.
     */
    public void selecterData( String idcar, String townID, int pageSize, int pageNum, String name) {
        setSubscribe(selecteR.getChaxunData( idcar, townID, pageSize, pageNum, name), new BaseResponseSubscriber<SelecterData>(true) {
            @Override
            public void onNext(SelecterData data) {
                if (data != null) {
                    if (data.getCode() != 0) {
                        ToastUtils.showLONG(MyApplication.getInstance().getApplicationContext(), data.getMsg());
                        if (data.getCode() == 999)
                            UIHelper.toLoginActivity(MyApplication.getInstance().getApplicationContext());
                        selecterView.SelecterDataFailure();
                    } else {
                        selecterView.SelecterDataSuccess(data);
                    }
                } else {
                    selecterView.SelecterDataFailure();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                selecterView.SelecterDataFailure();
            }
        });
    }

    /**
     * Variant without a town filter: only idcar and the paging values are sent.
     */
    public void selecterData( String idcar, int pageSize, int pageNum) {
        setSubscribe(selecteR.getChaxunData( idcar, pageSize, pageNum), new BaseResponseSubscriber<SelecterData>(true) {
            @Override
            public void onNext(SelecterData data) {
                if (data != null) {
                    if (data.getCode() != 0) {
                        ToastUtils.showLONG(MyApplication.getInstance().getApplicationContext(), data.getMsg());
                        if (data.getCode() == 999)
                            UIHelper.toLoginActivity(MyApplication.getInstance().getApplicationContext());
                        selecterView.SelecterDataFailure();
                    } else {
                        selecterView.SelecterDataSuccess(data);
                    }
                } else {
                    selecterView.SelecterDataFailure();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                selecterView.SelecterDataFailure();
            }
        });
    }
    /**
     * Search without a town filter, narrowed by name.
     */
    public void selecterData( String idcar, int pageSize, int pageNum, String name) {
        setSubscribe(selecteR.getChaxunData( idcar, pageSize, pageNum, name), new BaseResponseSubscriber<SelecterData>(true) {
            @Override
            public void onNext(SelecterData data) {
                if (data != null) {
                    if (data.getCode() != 0) {
                        ToastUtils.showLONG(MyApplication.getInstance().getApplicationContext(), data.getMsg());
                        if (data.getCode() == 999)
                            UIHelper.toLoginActivity(MyApplication.getInstance().getApplicationContext());
                        selecterView.SelecterDataFailure();
                    } else {
                        selecterView.SelecterDataSuccess(data);
                    }
                } else {
                    selecterView.SelecterDataFailure();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                selecterView.SelecterDataFailure();
            }
        });
    }

    /**
     * Filters by the xiang and cun strings instead of a town id; all five values are forwarded in
     * this order.
     */
    public void selecterData( String idcar,String xiang, String cun, int pageSize, int pageNum) {
        setSubscribe(selecteR.getChaxunData( idcar, xiang, cun, pageSize, pageNum), new BaseResponseSubscriber<SelecterData>(true) {
            @Override
            public void onNext(SelecterData data) {
                if (data != null) {
                    if (data.getCode() != 0) {
                        ToastUtils.showLONG(MyApplication.getInstance().getApplicationContext(), data.getMsg());
                        if (data.getCode() == 999)
                            UIHelper.toLoginActivity(MyApplication.getInstance().getApplicationContext());
                        selecterView.SelecterDataFailure();
                    } else {
                        selecterView.SelecterDataSuccess(data);
                    }
                } else {
                    selecterView.SelecterDataFailure();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                selecterView.SelecterDataFailure();
            }
        });
    }
    /**
     * Adds a name filter to the xiang/cun search.
     */
    public void selecterData( String idcar, String xiang, String cun, int pageSize, int pageNum, String name) {
        setSubscribe(selecteR.getChaxunData( idcar, xiang, cun, pageSize, pageNum, name), new BaseResponseSubscriber<SelecterData>(true) {
            @Override
            public void onNext(SelecterData data) {
                if (data != null) {
                    if (data.getCode() != 0) {
                        ToastUtils.showLONG(MyApplication.getInstance().getApplicationContext(), data.getMsg());
                        if (data.getCode() == 999)
                            UIHelper.toLoginActivity(MyApplication.getInstance().getApplicationContext());
                        selecterView.SelecterDataFailure();
                    } else {
                        selecterView.SelecterDataSuccess(data);
                    }
                } else {
                    selecterView.SelecterDataFailure();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                selecterView.SelecterDataFailure();
            }
        });
    }

    @Override
    protected void initRetrofit() {
        // Each service receives the token as a value read at this point.
        selecteR = getRetrofit(SelecteR.class, MyApplication.getInstance().getToken());
        putOnRecordR = getRetrofit(PutOnRecordR.class, MyApplication.getInstance().getToken());

    }
}
