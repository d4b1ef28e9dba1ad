/*
 * Connects one list row's views to the holder's fields: the image, the check mark, the property
 * name, the level text, the clickable card and the authorised label. On unbind it sets all of them
 * back to null. findRequiredView fails with the field name in its message if the row layout lacks
 * that id, and castView returns the found view as the field's declared type.
 */
package com.evrivex.upark.ui.choice;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evrivex.upark.R;

public class ChoiceAdapter$ChoiceViewHolder$$ViewBinder<T extends ChoiceAdapter.ChoiceViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * There is no parent binder here, so only these six fields are set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.choice_item_img, "field 'choiceItemImg'");
    target.choiceItemImg = finder.castView(view, R.id.choice_item_img, "field 'choiceItemImg'");
    view = finder.findRequiredView(source, R.id.choice_item_choice, "field 'choiceItemChoice'");
    target.choiceItemChoice = finder.castView(view, R.id.choice_item_choice, "field 'choiceItemChoice'");
    view = finder.findRequiredView(source, R.id.choice_item_proname, "field 'choiceItemProname'");
    target.choiceItemProname = finder.castView(view, R.id.choice_item_proname, "field 'choiceItemProname'");
    view = finder.findRequiredView(source, R.id.choice_item_level, "field 'choiceItemLevel'");
    target.choiceItemLevel = finder.castView(view, R.id.choice_item_level, "field 'choiceItemLevel'");
    view = finder.findRequiredView(source, R.id.choice_item_layout, "field 'choiceItemLayout'");
    target.choiceItemLayout = finder.castView(view, R.id.choice_item_layout, "field 'choiceItemLayout'");
    view = finder.findRequiredView(source, R.id.choice_item_authed, "field 'choiceItemAuthed'");
    target.choiceItemAuthed = finder.castView(view, R.id.choice_item_authed, "field 'choiceItemAuthed'");
  }

  /**
   * Clearing the fields drops the holder's references to the row views.
   */
  @Override public void unbind(T target) {
    target.choiceItemImg = null;
    target.choiceItemChoice = null;
    target.choiceItemProname = null;
    target.choiceItemLevel = null;
    target.choiceItemLayout = null;
    target.choiceItemAuthed = null;
  }
}
