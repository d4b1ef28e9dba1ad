/*
 * Binds four views from the inflated layout to their fields on a LockFragment, after the parent
 * binder has bound the shared lock views, and clears those same four fields again on unbind.
 */
package com.evrivex.upark.ui.device.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evrivex.upark.R;

public class LockFragment$$ViewBinder<T extends LockFragment> extends LockBaseFragment$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs first, so the inherited lock views are set before the four views
    // below.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with an error naming the field in the given string if the id is
    // absent from the source, so a layout without these ids cannot bind silently.
    view = finder.findRequiredView(source, R.id.device_down, "field 'deviceDown'");
    target.deviceDown = finder.<Button>castView(view, R.id.device_down, "field 'deviceDown'");
    view = finder.findRequiredView(source, R.id.device_connnect, "field 'deviceConnnect'");
    target.deviceConnnect = finder.<Button>castView(view, R.id.device_connnect, "field 'deviceConnnect'");
    view = finder.findRequiredView(source, R.id.device_location, "field 'deviceLocation'");
    target.deviceLocation = finder.<TextView>castView(view, R.id.device_location, "field 'deviceLocation'");
    view = finder.findRequiredView(source, R.id.opera_content, "field 'operaContent'");
    target.operaContent = finder.<LinearLayout>castView(view, R.id.opera_content, "field 'operaContent'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Nulling the fields after the parent unbind is what makes LockFragment's later null check on
    // deviceLocation stop work on a destroyed view.
    target.deviceDown = null;
    target.deviceConnnect = null;
    target.deviceLocation = null;
    target.operaContent = null;
  }
}
