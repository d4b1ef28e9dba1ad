/*
 * Runs a seven-slot licence plate entry with its own on-screen keyboard. Each RadioButton num1 to
 * num7 holds one character; checking one sets curPosition and loads a key set into a nine-column
 * RecyclerView. Tapping a key calls setNum, which writes the character into the current slot and
 * checks the next one, so the keyboard follows the cursor. Delete steps the cursor back, the
 * keyboard panel slides in and out with isImeShow tracking it, and commit requires seven
 * characters before passing the plate to InputCallback. The constructor calls init, which
 * dereferences the bound views, so they must already be bound by then.
 */
package com.evrivex.upark.ui.car;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evrivex.upark.R;
import com.evrivex.upark.common.utils.StringUtill;
import com.evrivex.upark.custom.CustomViewAbove;
import com.evrivex.upark.ui.common.BaseViewHolder;

/**
 * 输入车牌类量
 */
public class CarViewHolder extends BaseViewHolder implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    /**
     * Created by setUpRecycler. onCheckedChanged uses it, so no slot may be checked before
     * setUpRecycler has run.
     */
    private NumAdapter adapter;
    public Context context;
    @Bind(R.id.car_input_num)
    TextView carInputNum;
    @Bind(R.id.num_recycler)
    RecyclerView numRecycler;
    /**
     * 车牌号前第一位
     */
    @Bind(R.id.num1)
    RadioButton num1;
    /**
     * 车牌号前第二位
     */
    @Bind(R.id.num2)
    RadioButton num2;
    /**
     * 车牌号前第三位
     */
    @Bind(R.id.num3)
    RadioButton num3;
    /**
     * 车牌号前第四位
     */
    @Bind(R.id.num4)
    RadioButton num4;
    /**
     * 车牌号前第五位
     */
    @Bind(R.id.num5)
    RadioButton num5;
    /**
     * 车牌号前第六位
     */
    @Bind(R.id.num6)
    RadioButton num6;
    /**
     * 车牌号前第七位
     */
    @Bind(R.id.num7)
    RadioButton num7;
    /**
     * 输入错误时提示
     */
    @Bind(R.id.car_num_input_tip)
    TextView carNumInputTip;
    @Bind(R.id.show_content)
    LinearLayout showContent;
    @Bind(R.id.add_car_commit)
    Button addCarCommit;
    @Bind(R.id.add_car_del)
    ImageButton addCarDel;
    /**
     * 当前位于第几个车牌输入框
     */
    private int curPosition;
    /**
     * 是否显示输入键盘
     */
    private boolean isImeShow;
    /**
     * 该变量标记是否显示车牌号输入框上部分
     */
    public boolean isShowPass;
    /**
     * 键盘数据类型：省份简称、大写字母、字母及数字、末位字符
     */
    public static final int SHOW_PRE = 0, SHOW_UPPER = 1, SHOW_NUM = 2, SHOW_END = 3;

    /**
     * Same as the three-argument constructor with isShowPass false, so the error tip starts
     * hidden.
     */
    public CarViewHolder(Context context, View itemView) {
        this(context, itemView, false);

    }

    public CarViewHolder(Context context, View itemView, boolean isShowPass) {
        super(itemView);
        this.context = context;
        init(isShowPass);

    }

    /**
     * 初始化车牌输入页面数据
     */
    public void init(boolean isShowPass) {
        // isShowPass only decides whether the tip starts visible; setTip later shows it
        // regardless.
        this.isShowPass = isShowPass;
        carInputNum.setOnClickListener(this);

        //绑定车牌第一位监听事件
        num1.setOnCheckedChangeListener(this);

        //绑定车牌第二位监听事件
        num2.setOnCheckedChangeListener(this);

        //绑定车牌第三位监听事件
        num3.setOnCheckedChangeListener(this);

        //绑定车牌第四位监听事件
        num4.setOnCheckedChangeListener(this);

        //绑定车牌第五位监听事件
        num5.setOnCheckedChangeListener(this);

        //绑定车牌第六位监听事件
        num6.setOnCheckedChangeListener(this);

        //绑定车牌第七位监听事件
        num7.setOnCheckedChangeListener(this);

        //绑定车牌号展示框监听事件
        carInputNum.setOnClickListener(this);

        //车牌号提交按钮监听事件
        addCarCommit.setOnClickListener(this);

        //车牌号删除按钮监听事件
        addCarDel.setOnClickListener(this);

        //车牌号输入错误时显示文字的绑定监听事件
        carNumInputTip.setOnClickListener(this);

        // Must follow the listener setup above. setUpRecycler checks num1, and only the registered
        // listener turns that into curPosition 1 and the first key set. setChecked notifies the
        // listener only when the state actually changes.
        setUpRecycler();
        carNumInputTip.setVisibility(isShowPass ? View.VISIBLE : View.GONE);

    }

    /**
     * 设置顶部提示TextView显示信息
     */
    public void setTip(String msg){
        // Shows the tip even when isShowPass hid it during init.
        carNumInputTip.setVisibility(View.VISIBLE);
        carNumInputTip.setText(msg);

    }

    public interface shareInputCallback{
        void inputResultShare(String newOrder_id2,String carNum);

    }
    public interface InputCallback {
        /**
         * 传递初始化车牌号信息至绑定页面
         */
        void inputResultLicencePlate(String licencePlate);

        /**
         * 点击车牌错误提示文字
         */
        void onTipClick();
    }

    /**
     * Null until setInputCallback is called; while it is null, commit and tip taps do nothing.
     */
    private InputCallback inputCallback;

    public void setInputCallback(InputCallback inputCallback) {
        this.inputCallback = inputCallback;
    }

    /**
     * 车牌号键盘布局管理器
     */
    public void setUpRecycler() {
        // Lays out nine keys per row. A key at zero-based adapter position p sits in row p / 9 and
        // column p % 9, so position 10 is row 1, column 1.
        GridLayoutManager manager = new GridLayoutManager(context, 9);
        manager.setSpanCount(9);
        numRecycler.setLayoutManager(manager);
        adapter = new NumAdapter();
        numRecycler.setAdapter(adapter);
        num1.setChecked(true);
    }

    /**
     * 车牌号键盘适配器
     */
    public class NumAdapter extends RecyclerView.Adapter<NumAdapter.NumViewHolder> {

        /**
         * Null until the first setList, and getItemCount reports 0 until then. The array is kept
         * as passed, not copied.
         */
        private String[] list;

        @Override
        public void onBindViewHolder(NumViewHolder holder, int position) {
            final String text = list[position];
            holder.num.setText(text);
            // curPosition is read when the key is tapped, not when the row is bound, so a key
            // writes into whichever slot is current at that moment. Only a tap while slot 7 is
            // current asks setNum to hide the keyboard.
            holder.num.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    setNum(curPosition, text, curPosition == 7);

                }
            });

        }

        public void setList(String[] list) {
            this.list = list;
            // Rebinds every row, so the keys are replaced in place when the cursor moves to a slot
            // with a different key set.
            notifyDataSetChanged();

        }

        @Override
        public NumViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // parent is passed so the row's layout parameters are honoured, and attachToRoot is
            // false because the RecyclerView adds the row itself.
            View view = LayoutInflater.from(context).inflate(R.layout.layout_car_num_item, parent, false);
            return new NumViewHolder(view);

        }

        @Override
        public int getItemCount() {
            return list == null ? 0 : list.length;

        }

        public class NumViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.num)
            TextView num;

            public NumViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);

            }
        }

    }

    /**
     * 判断软键盘是否显示
     *
     * @return boolean
     */
    public boolean isImeShow() {
        // Reports the slide-in panel's state as set by the animation listeners in showContent and
        // hiddenContent, not the system soft keyboard.
        return isImeShow;

    }

    /**
     * 获取输入的车牌号
     *
     * @return String
     */
    public String getLicencePlate() {
        // Concatenates the seven slot texts in order and trims only the seventh. Empty slots add
        // nothing, so six filled slots and an empty seventh yield a six-character string.
        return new StringBuilder().append(num1.getText().toString()).append(num2.getText().toString())
                .append(num3.getText().toString()).append(num4.getText().toString())
                .append(num5.getText().toString()).append(num6.getText().toString())
                .append(num7.getText().toString().trim()).toString();

    }

    /**
     * 根据位置返回不同车牌号listView数据
     *
     * @param position 键盘数据类型
     * @return String[]
     */
    public String[] getDateByPosition(int position) {
        String[] dates;
        // Any value other than the four constants falls back to the first key set; for example, 9
        // returns CAR_PRE.
        switch (position) {
            case SHOW_PRE:
                dates = StringUtill.CAR_PRE;
                break;

            case SHOW_UPPER:
                dates = StringUtill.CAR_UPPER;
                break;

            case SHOW_NUM:
                dates = StringUtill.CAR_NUM;
                break;

            case SHOW_END:
                dates = StringUtill.CAR_NUM_END;
                break;

            default:
                dates = StringUtill.CAR_PRE;
                break;
        }
        return dates;

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only a button becoming checked counts; the uncheck event for the slot being left is
        // ignored. Slot 1 gets SHOW_PRE, slot 2 SHOW_UPPER, slots 3 to 6 SHOW_NUM, and slot 7
        // SHOW_END.
        if (isChecked) {
            switch (buttonView.getId()) {
                case R.id.num1:
                    curPosition = 1;
                    adapter.setList(getDateByPosition(SHOW_PRE));
                    break;

                case R.id.num2:
                    curPosition = 2;
                    adapter.setList(getDateByPosition(SHOW_UPPER));
                    break;

                case R.id.num3:
                    curPosition = 3;
                    adapter.setList(getDateByPosition(SHOW_NUM));
                    break;

                case R.id.num4:
                    curPosition = 4;
                    adapter.setList(getDateByPosition(SHOW_NUM));
                    break;

                case R.id.num5:
                    curPosition = 5;
                    adapter.setList(getDateByPosition(SHOW_NUM));
                    break;

                case R.id.num6:
                    curPosition = 6;
                    adapter.setList(getDateByPosition(SHOW_NUM));
                    break;

                case R.id.num7:
                    curPosition = 7;
                    adapter.setList(getDateByPosition(SHOW_END));
                    break;

                default:
                    break;
            }

        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.car_input_num:
                onLicenceContentClick();
                break;
            case R.id.add_car_commit:
                onCommitClick();
                break;
            case R.id.add_car_del:
                // Deleting reopens the keyboard, which hiddenContent may have closed after the
                // seventh character was typed.
                onDelPressed();
                showContent();
                break;
            case R.id.car_num_input_tip:
                if (inputCallback != null) {
                    inputCallback.onTipClick();
                }
                break;
            default:
                break;

        }

    }

    /**
     * 车牌号输入区域点击事件响应
     */
    public void onLicenceContentClick() {
        showContent();
    }

    /**
     * 车牌号输入完成后点击提交按钮事件响应
     */
    public void onCommitClick() {

        // The null check runs first, so without a callback the plate is not validated at all and
        // no toast appears.
        if(inputCallback != null && checkLicencePlate()){
            inputCallback.inputResultLicencePlate(getLicencePlate());

        }
    }

    /**
     * 检查车牌是否输入完整及正确
     *
     * @return boolean
     */
    public boolean checkLicencePlate() {
        boolean valid = true;
        final String licencePlate = getLicencePlate();
        // getTrimmedLength ignores leading and trailing spaces and control characters. With only
        // six slots filled the length is 6, so the seven-character toast appears.
        int length = TextUtils.getTrimmedLength(licencePlate);
        if (licencePlate == null || TextUtils.isEmpty(licencePlate)) {
            Toast.makeText(context, "车牌号不能为空", Toast.LENGTH_LONG).show();
            return false;

        } else if (length != 7) {
            Toast.makeText(context, "车牌号必须为7位", Toast.LENGTH_LONG).show();
            return false;

        }

        return valid;
    }

    /**
     * 按钮显示信息更改
     */
    public void setBtnText(String msg){
        addCarCommit.setText(msg);
    }

    /**
     * 设置车牌号输入框位置
     *
     * @param position        车牌号输入框位置，即第几个输入框
     * @param str             车牌号字符
     * @param isDismissContent 是否隐藏键盘
     */
    public void setNum(int position, String str, boolean isDismissContent) {
        RadioButton btn;
        // position is the slot to write. Each case checks the following slot before the text is
        // set, and that check, through onCheckedChanged, moves curPosition forward and loads that
        // slot's keys. For example, typing in slot 3 writes num3 and makes slot 4 current with
        // SHOW_NUM keys.
        switch (position) {
            case 1:
                btn = num1;
                num2.setChecked(true);
                break;

            case 2:
                btn = num2;
                num3.setChecked(true);
                break;

            case 3:
                btn = num3;
                num4.setChecked(true);
                break;

            case 4:
                btn = num4;
                num5.setChecked(true);
                break;

            case 5:
                btn = num5;
                num6.setChecked(true);
                break;

            case 6:
                btn = num6;
                num7.setChecked(true);
                break;

            case 7:
                btn = num7;

                // The last slot has no next slot, so the cursor stays at 7. The keyboard hides
                // only when a key tap passed true, never from onDelPressed.
                if (isDismissContent) {
                    hiddenContent();

                }
                break;

            default:
                // Unknown positions such as 0 are treated as slot 1; checking num2 then sets
                // curPosition to 2 through the listener.
                curPosition = 0;
                btn = num1;
                num2.setChecked(true);
                break;

        }
        btn.setText(str);
        // Refreshes the display after every write, including the clears from onDelPressed.
        carInputNum.setText(getLicencePlate());

    }

    /**
     * 显示数字及字母键盘
     */
    public void showContent() {
        if (!isImeShow) {
            // Starts the panel shifted down by its own height and slides it to 0 over 500 ms; with
            // a height of 300 px it begins 300 px lower. Nothing happens while isImeShow is
            // already true.
            int height = showContent.getHeight();
            ObjectAnimator animator = ObjectAnimator.ofFloat(showContent, "translationY", height, 0);
            animator.setDuration(500);
            animator.setInterpolator(CustomViewAbove.sInterpolator);
            animator.addListener(new Animator.AnimatorListener() {

                @Override
                public void onAnimationStart(Animator animation) {
                    // The flag is set when the animation starts, so a second tap during the slide
                    // does nothing.
                    if (showContent != null) {
                        showContent.setVisibility(View.VISIBLE);
                        isImeShow = true;
                    }
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {

                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }


            });
            animator.start();

        }

    }

    /**
     * 隐藏数字及字母键盘
     */
    public void hiddenContent() {
        if (isImeShow) {
            // Mirrors showContent: slides from 0 down by the panel height. isImeShow stays true
            // until the slide ends, so a showContent call mid-slide does nothing.
            int height = showContent.getHeight();
            ObjectAnimator animator = ObjectAnimator.ofFloat(showContent, "translationY", 0, height);
            animator.setDuration(500);
            animator.setInterpolator(CustomViewAbove.sInterpolator);
            animator.addListener(new Animator.AnimatorListener() {

                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (showContent != null) {
                        isImeShow = false;
                        showContent.setVisibility(View.GONE);

                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

            });
            animator.start();

        }
    }

    /**
     * 车牌号删除
     */
    public void onDelPressed() {
        // curPosition is the slot about to be typed, so delete clears the slot before it and then
        // re-checks that slot. At slot 1 no slot precedes it, so num1 itself is cleared and a
        // prompt is shown.
        if (curPosition == 1) {
            Toast.makeText(context, "请输入车牌", Toast.LENGTH_SHORT).show();

        }
        switch (curPosition) {
            case 1:
                setNum(1, "", false);
                // setNum(1, ...) has just checked num2, so num1 must be checked again to keep the
                // cursor on slot 1.
                num1.setChecked(true);
                break;

            case 2:
                setNum(1, "", false);
                num1.setChecked(true);
                break;

            case 3:
                setNum(2, "", false);
                num2.setChecked(true);
                break;

            case 4:
                // For example, with the cursor at 4 this clears num3; setNum checks num4, which is
                // already current, and then num3 becomes current with SHOW_NUM keys.
                setNum(3, "", false);
                num3.setChecked(true);
                break;

            case 5:
                setNum(4, "", false);
                num4.setChecked(true);
                break;

            case 6:
                setNum(5, "", false);
                num5.setChecked(true);
                break;

            case 7:
                // At slot 7, an empty num7 means the last typed character is in num6, so num6 is
                // cleared and the cursor steps back. Otherwise num7 itself is cleared and the
                // cursor stays.
                if (num7.getText().equals("")) {
                    setNum(6, "", false);
                    num6.setChecked(true);

                } else {
                    setNum(7, "", false);

                }
                break;

            default:
                break;

        }

    }
}
