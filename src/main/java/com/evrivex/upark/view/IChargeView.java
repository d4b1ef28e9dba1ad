/*
 * Single callback that hands over the fetched charge as a String.
 */
package com.evrivex.upark.view;

import com.evrivex.upark.view.common.ICommonView;

public interface IChargeView extends ICommonView {
    void onGetChargeSuccess(String charge);
}
