package com.evrivex.upark.ui.record;

import android.view.View;

import butterknife.ButterKnife;

import com.evrivex.upark.R;
import com.evrivex.upark.ui.common.ToolBarActivity$$ViewBinder;

public class RecordBookDetailActivity$$ViewBinder<T extends RecordBookDetailActivity> extends ToolBarActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.record_book_name, "field 'recordBookName'");
    target.recordBookName = finder.castView(view, R.id.record_book_name, "field 'recordBookName'");
    view = finder.findRequiredView(source, R.id.record_book_space, "field 'recordBookSpace'");
    target.recordBookSpace = finder.castView(view, R.id.record_book_space, "field 'recordBookSpace'");
    view = finder.findRequiredView(source, R.id.record_book_licence, "field 'recordBookLicence'");
    target.recordBookLicence = finder.castView(view, R.id.record_book_licence, "field 'recordBookLicence'");
    view = finder.findRequiredView(source, R.id.record_book_time, "field 'recordBookTime'");
    target.recordBookTime = finder.castView(view, R.id.record_book_time, "field 'recordBookTime'");
    view = finder.findRequiredView(source, R.id.record_book_status, "field 'recordBookStatus'");
    target.recordBookStatus = finder.castView(view, R.id.record_book_status, "field 'recordBookStatus'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.recordBookName = null;
    target.recordBookSpace = null;
    target.recordBookLicence = null;
    target.recordBookTime = null;
    target.recordBookStatus = null;
  }
}
