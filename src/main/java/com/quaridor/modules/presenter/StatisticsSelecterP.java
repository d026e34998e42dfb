/*
 * Presenter for one statistics query: it asks the SelecteR service for figures filtered by town,
 * village, creation date, login name and type, and passes the result to a StatisticsSelecterView.
 * Code 0 goes to StatisticsSelecterSuccess. Any other code shows the message in a toast, with 999
 * also opening the login screen, and then reports failure, as do null responses and errors. The
 * services are created in initRetrofit from the application token.
 */
package com.quaridor.modules.presenter;

import com.quaridor.modules.app.MyApplication;
import com.quaridor.modules.base.BasePresenter;
import com.quaridor.modules.base.BaseResponseSubscriber;
import com.quaridor.modules.config.UIHelper;
import com.quaridor.modules.model.StatisticsSelecter;
import com.quaridor.modules.retrofit.PutOnRecordR;
import com.quaridor.modules.retrofit.SelecteR;
import com.quaridor.modules.utils.ToastUtils;
import com.quaridor.modules.view.interfaces.StatisticsSelecterView;

public class StatisticsSelecterP extends BasePresenter {

    private StatisticsSelecterView statisticsSelecterView;
    private SelecteR selecteR;
    private PutOnRecordR putOnRecordR;

    public StatisticsSelecterP(StatisticsSelecterView mIBaseView) {
        super(mIBaseView);
        this.statisticsSelecterView = mIBaseView;
    }



    /**
     * townID and villageID are longs here, not strings as in SelecterP; all five values go to
     * getTongjiChaxunData unchanged.
     */
    public void selecterData( long townID, long villageID, String createDate, String longinName, int type) {
        setSubscribe(selecteR.getTongjiChaxunData( townID, villageID, createDate, longinName, type), new BaseResponseSubscriber<StatisticsSelecter>(true) {
            @Override
            public void onNext(StatisticsSelecter data) {
                if (data != null) {
                    if (data.getCode() != 0) {
                        ToastUtils.showLONG(MyApplication.getInstance().getApplicationContext(), data.getMsg());
                        if (data.getCode() == 999)
                            UIHelper.toLoginActivity(MyApplication.getInstance().getApplicationContext());
                        // Failure is reported after the toast, so every non-success outcome ends
                        // in the same callback.
                        statisticsSelecterView.StatisticsSelecterFailure();
                    } else {
                        statisticsSelecterView.StatisticsSelecterSuccess(data);
                    }
                } else {
                    statisticsSelecterView.StatisticsSelecterFailure();
                }
            }
            // Base error handling runs before the view callback.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                statisticsSelecterView.StatisticsSelecterFailure();
            }
        });
    }


    @Override
    protected void initRetrofit() {
        // selecteR is assigned only here, so this must run before selecterData is called.
        selecteR = getRetrofit(SelecteR.class, MyApplication.getInstance().getToken());
        putOnRecordR = getRetrofit(PutOnRecordR.class, MyApplication.getInstance().getToken());

    }
}
