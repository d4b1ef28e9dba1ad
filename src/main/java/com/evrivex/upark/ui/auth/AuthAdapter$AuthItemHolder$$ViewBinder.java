/*
 * Binds the seven views of one grant row to AuthItemHolder's fields and clears them on unbind.
 * Unlike the activity binders it has no parent binder, as the holder is a plain view holder. It
 * runs through the ButterKnife.bind call in the holder's constructor, once per inflated row.
 */
package com.evrivex.upark.ui.auth;

import android.view.View;

import butterknife.ButterKnife;

import com.evrivex.upark.R;

public class AuthAdapter$AuthItemHolder$$ViewBinder<T extends com.evrivex.upark.ui.auth.AuthAdapter.AuthItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // Every id must be in the row layout. A missing one throws while the holder is built, before
    // any data is bound.
    view = finder.findRequiredView(source, R.id.auth_item_nick, "field 'authItemNick'");
    target.authItemNick = finder.castView(view, R.id.auth_item_nick, "field 'authItemNick'");
    view = finder.findRequiredView(source, R.id.auth_item_mobile, "field 'authItemMobile'");
    target.authItemMobile = finder.castView(view, R.id.auth_item_mobile, "field 'authItemMobile'");
    view = finder.findRequiredView(source, R.id.auth_item_del, "field 'authItemDel'");
    target.authItemDel = finder.castView(view, R.id.auth_item_del, "field 'authItemDel'");
    view = finder.findRequiredView(source, R.id.auth_tip, "field 'authTip'");
    target.authTip = finder.castView(view, R.id.auth_tip, "field 'authTip'");
    view = finder.findRequiredView(source, R.id.auth_item_address, "field 'authItemAddress'");
    target.authItemAddress = finder.castView(view, R.id.auth_item_address, "field 'authItemAddress'");
    view = finder.findRequiredView(source, R.id.auth_lock_name, "field 'authLockName'");
    target.authLockName = finder.castView(view, R.id.auth_lock_name, "field 'authLockName'");
    view = finder.findRequiredView(source, R.id.auth_item_address_tip, "field 'authItemAddressTip'");
    target.authItemAddressTip = finder.castView(view, R.id.auth_item_address_tip, "field 'authItemAddressTip'");
  }

  @Override public void unbind(T target) {
    // Only the holder's references are cleared. The views themselves stay in the row.
    target.authItemNick = null;
    target.authItemMobile = null;
    target.authItemDel = null;
    target.authTip = null;
    target.authItemAddress = null;
    target.authLockName = null;
    target.authItemAddressTip = null;
  }
}
