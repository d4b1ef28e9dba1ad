/*
 * Code check contract: the view gives its mobile number and the entered code, with one success
 * callback for fetching a code and one for checking it.
 */
package com.evrivex.upark.view.login;

import com.evrivex.upark.view.common.ICommonView;

public interface ICheckView extends ICommonView {
    String getMobile();

    void getCheckSuccess();

    String getCheck();

    void checkCodeSuccess();

}
