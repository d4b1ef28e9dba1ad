/*
 * Binds SettingActivity's eight view fields to the views with matching ids, after the parent
 * binder fills the fields that ToolBarActivity declares, and clears those same eight fields again
 * on unbind. Each lookup uses ButterKnife's required-view search, so a layout that lacks any of
 * these ids makes binding fail instead of leaving a field null.
 */
package com.evrivex.upark.ui;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evrivex.upark.R;
import com.evrivex.upark.ui.common.ToolBarActivity$$ViewBinder;

public class SettingActivity$$ViewBinder<T extends SettingActivity> extends ToolBarActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Parent binding runs first, so the toolbar fields are set before this class's own fields;
    // unbind likewise calls super before clearing its fields.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.setting_version, "field 'settingVersion'");
    target.settingVersion = finder.castView(view, R.id.setting_version, "field 'settingVersion'");
    view = finder.findRequiredView(source, R.id.setting_pwd, "field 'settingPwd'");
    target.settingPwd = finder.castView(view, R.id.setting_pwd, "field 'settingPwd'");
    view = finder.findRequiredView(source, R.id.center_change, "field 'centerChange'");
    target.centerChange = finder.castView(view, R.id.center_change, "field 'centerChange'");
    view = finder.findRequiredView(source, R.id.pwd_divider, "field 'pwdDivider'");
    // The field is declared as a plain View, so the found view is stored directly, without the
    // castView type check used for the other fields.
    target.pwdDivider = view;
    view = finder.findRequiredView(source, R.id.setting_statistics, "field 'settingStatistics'");
    target.settingStatistics = finder.castView(view, R.id.setting_statistics, "field 'settingStatistics'");
    view = finder.findRequiredView(source, R.id.setting_version_tip_tv, "field 'settingVersionTipTv'");
    target.settingVersionTipTv = finder.castView(view, R.id.setting_version_tip_tv, "field 'settingVersionTipTv'");
    view = finder.findRequiredView(source, R.id.setting_auto_download, "field 'settingAutoDownload'");
    target.settingAutoDownload = finder.castView(view, R.id.setting_auto_download, "field 'settingAutoDownload'");
    view = finder.findRequiredView(source, R.id.setting_show_notify, "field 'settingShowNofity'");
    target.settingShowNofity = finder.castView(view, R.id.setting_show_notify, "field 'settingShowNofity'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Nulling every bound field drops the activity's references to the view hierarchy; any later
    // access to these fields sees null.
    target.settingVersion = null;
    target.settingPwd = null;
    target.centerChange = null;
    target.pwdDivider = null;
    target.settingStatistics = null;
    target.settingVersionTipTv = null;
    target.settingAutoDownload = null;
    target.settingShowNofity = null;
  }
}
