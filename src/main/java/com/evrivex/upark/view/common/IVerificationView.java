/*
 * Adds one getter through which the view supplies the entered verification string.
 */
package com.evrivex.upark.view.common;

public interface IVerificationView extends ICommonView {
    String getVerification();
}
