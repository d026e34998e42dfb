/*
 * Callback pair through which a statistics query delivers either its StatisticsSelecter result or
 * a failure signal.
 */
package com.quaridor.modules.view.interfaces;

import com.quaridor.modules.base.IBaseView;
import com.quaridor.modules.model.StatisticsSelecter;

public interface StatisticsSelecterView extends IBaseView {
    void StatisticsSelecterSuccess(StatisticsSelecter statisticsSelecter );

    void StatisticsSelecterFailure();
}
