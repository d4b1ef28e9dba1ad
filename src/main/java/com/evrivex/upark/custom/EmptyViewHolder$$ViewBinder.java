/*
 * Binds and releases the four views of an EmptyViewHolder for ButterKnife. bind looks up each view
 * by resource ID in the given source and casts it to the field's type. unbind sets the same four
 * fields back to null.
 */
package com.evrivex.upark.custom;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evrivex.upark.R;

public class EmptyViewHolder$$ViewBinder<T extends EmptyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, if the source lacks this ID, so every one
    // of the four IDs must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.empty_title, "field 'emptyTitle'");
    target.emptyTitle = finder.castView(view, R.id.empty_title, "field 'emptyTitle'");
    view = finder.findRequiredView(source, R.id.empty_subtitle, "field 'emptySubtitle'");
    target.emptySubtitle = finder.castView(view, R.id.empty_subtitle, "field 'emptySubtitle'");
    view = finder.findRequiredView(source, R.id.empty_commit, "field 'emptyCommit'");
    target.emptyCommit = finder.castView(view, R.id.empty_commit, "field 'emptyCommit'");
    view = finder.findRequiredView(source, R.id.empty_load, "field 'emptyLoad'");
    target.emptyLoad = finder.castView(view, R.id.empty_load, "field 'emptyLoad'");
  }

  @Override public void unbind(T target) {
    target.emptyTitle = null;
    target.emptySubtitle = null;
    target.emptyCommit = null;
    target.emptyLoad = null;
  }
}
