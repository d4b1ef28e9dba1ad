/*
 * Callers read the chosen begin, end and current times from the view as long values.
 */
package com.evrivex.upark.view;

import com.evrivex.upark.view.common.ICommonView;

public interface ITimeChoiceView extends ICommonView {

    long getBeginTimeStamp();
    long getEndTimeSec();
    long getCurTimeStamp();
}
