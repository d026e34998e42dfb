/*
 * Callbacks receiving the outcome of a password update: the base response, or a failure.
 */
package com.quaridor.modules.view.interfaces;

import com.quaridor.modules.base.BaseData;
import com.quaridor.modules.base.IBaseView;

public interface UpdatePwView extends IBaseView {
    void updatePwSuccess(BaseData baseData );

    void updatePwFailure();
}
