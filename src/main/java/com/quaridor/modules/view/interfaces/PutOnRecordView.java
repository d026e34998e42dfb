/*
 * Result callbacks for a record-filing screen: each of four requests (the Xiang list, all Xiang,
 * the Fid query and the filing itself) has a success method, carrying data where any comes back,
 * and a no-argument failure method.
 */
package com.quaridor.modules.view.interfaces;

import com.quaridor.modules.base.IBaseView;
import com.quaridor.modules.model.GetJiandangDataFid;
import com.quaridor.modules.model.GetXiangData;

public interface PutOnRecordView extends IBaseView {
    void getXiangSuccess(GetXiangData getXiangData);

    void getXiangFailure();

    void getAllXiangSuccess(GetXiangData getXiangData);

    void getAllXiangFailure();

    void getFidChaxunDataSuccess(GetJiandangDataFid getJiandangDataFid);

    void getFidChaxunDataFailure();

    void PutOnRecordSuccess();

    void PutOnRecordFailure();
}
