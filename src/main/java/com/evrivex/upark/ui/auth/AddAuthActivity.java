/*
 * Collects a mobile number to grant a chosen lock to, and hands both back to the caller as an
 * activity result. The caller passes the lock id under LOCK_ID, and init reads it and fills the
 * tip. A tap on the commit button checks the number and finishes with RESULT_OK, with LOCK_ID and
 * MOBILE set in the returned intent.
 */
package com.evrivex.upark.ui.auth;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.evrivex.upark.R;
import com.evrivex.upark.common.utils.StringUtill;
import com.evrivex.upark.ui.common.ToolBarActivity;

public class AddAuthActivity extends ToolBarActivity {


    @Bind(R.id.add_tip)
    TextView addTip;
    @Bind(R.id.add_mobile)
    EditText addMobile;
    private int lockid;
    public static final String LOCK_ID = "LOCK_ID";
    public static final String MOBILE = "MOBILE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_add_auth);
    }

    @Override
    public void init() {
        super.init();
        // -1 marks a missing extra. The tip then keeps its layout text and only a snackbar is
        // shown.
        lockid = getIntent().getIntExtra(LOCK_ID, -1);
        if (lockid == -1) {
            showSnackBar("没有选择地锁设备");
        } else {
            String txt = "将地锁(编号" + lockid + ")授权给他人使用";
            addTip.setText(txt);
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.add_commit:
                checkInput();
                break;
        }
    }

    public void checkInput() {
        String mon = addMobile.getText().toString();
        String reg = StringUtill.TEL;
        // String.matches needs the whole input to fit the pattern, not just part of it.
        if (mon.matches(reg)) {
            Intent intent = new Intent();
            intent.putExtra(LOCK_ID, lockid);
            intent.putExtra(MOBILE, mon);
            // The caller reads this intent in its onActivityResult, under the same LOCK_ID and
            // MOBILE keys.
            setResult(RESULT_OK, intent);
            finish();
        } else {
            showSnackBar("请输入正确的手机号");
        }

    }
}
