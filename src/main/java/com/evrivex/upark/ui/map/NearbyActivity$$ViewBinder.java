/*
 * Binds the nearby screen's location label, its park list and the content layout that hosts the
 * empty-state view. These sit on top of the toolbar views bound by ToolBarActivity's binder.
 * unbind clears the same three fields after the parent's, leaving them null until the next bind.
 */
package com.evrivex.upark.ui.map;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evrivex.upark.R;
import com.evrivex.upark.custom.MyRecyclerView;
import com.evrivex.upark.ui.common.ToolBarActivity$$ViewBinder;

public class NearbyActivity$$ViewBinder<T extends NearbyActivity> extends ToolBarActivity$$ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Each required lookup stops the bind with an error naming the field if its id is missing from
    // the layout.
    view = finder.findRequiredView(source, R.id.neay_location, "field 'neayLocation'");
    target.neayLocation = finder.castView(view, R.id.neay_location, "field 'neayLocation'");
    view = finder.findRequiredView(source, R.id.nearby_recycler, "field 'nearbyRecycler'");
    target.nearbyRecycler = finder.castView(view, R.id.nearby_recycler, "field 'nearbyRecycler'");
    view = finder.findRequiredView(source, R.id.content_layout, "field 'contentLayout'");
    target.contentLayout = finder.castView(view, R.id.content_layout, "field 'contentLayout'");
  }

  public void unbind(T target) {
    super.unbind(target);

    target.neayLocation = null;
    target.nearbyRecycler = null;
    target.contentLayout = null;
  }
}
