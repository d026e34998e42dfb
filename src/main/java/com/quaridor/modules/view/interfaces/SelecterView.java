/*
 * Result callbacks for a selection screen, pairing each of three requests with a success method
 * that receives the parsed data and a no-argument failure method.
 */
package com.quaridor.modules.view.interfaces;

import com.quaridor.modules.base.IBaseView;
import com.quaridor.modules.model.GetXiangData;
import com.quaridor.modules.model.SelecterData;

public interface SelecterView extends IBaseView {
    void getXiangSuccess(GetXiangData getXiangData);

    void getXiangFailure();

    void getAllXiangSuccess(GetXiangData getXiangData);

    void getAllXiangFailure();

    void SelecterDataSuccess(SelecterData selecterData);

    void SelecterDataFailure();
}
