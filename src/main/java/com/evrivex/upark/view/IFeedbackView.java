/*
 * The view supplies the feedback text and is told when submitting it succeeded.
 */
package com.evrivex.upark.view;

import com.evrivex.upark.view.common.ICommonView;

public interface IFeedbackView extends ICommonView {
    void feedbackSuccess();

    String getFeedback();
}
