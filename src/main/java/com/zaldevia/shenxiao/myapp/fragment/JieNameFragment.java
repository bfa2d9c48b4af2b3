/*
 * Collects a person's surname, given name, birth date, birth hour, sex and blood type, then opens
 * JieNameDetailActivity with them. Taps on the date view, the hour view and the confirm image all
 * go through onClick. The date picker stores year, month and day in fields and shows a formatted
 * date. The hour picker shows the hour and its two-hour traditional period. The confirm button
 * checks the inputs one by one and starts the activity only when none is empty. Apart from the
 * TextViews' text, the year, month and day fields are the only state carried from the date picker
 * to the confirm step.
 */
package com.zaldevia.shenxiao.myapp.fragment;

import android.annotation.TargetApi;
import android.content.Intent;
import android.icu.text.SimpleDateFormat;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.zaldevia.shenxiao.R;
import com.zaldevia.shenxiao.myapp.activity.JieNameDetailActivity;
import com.zaldevia.shenxiao.myapp.activity.MainActivity;
import com.zaldevia.shenxiao.myapp.customview.LimitEditText;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * A simple {@link Fragment} subclass.
 */
public class JieNameFragment extends Fragment implements View.OnClickListener {

    /**
     * Set by casting getActivity, so the fragment must be hosted by MainActivity or onCreateView
     * throws ClassCastException.
     */
    MainActivity activity;
    LimitEditText et_ex_xing;
    LimitEditText et_ex_name;
    TextView tv_ex_shenchen;
    TextView tv_ex_shichen;
    TextView tv_ex_shichen_lll;
    RadioGroup rg_ex_sex;
    RadioButton rb_ex_nan;
    RadioButton rb_ex_nv;
    RadioGroup rg_ex_blood;
    RadioButton rb_ex_o;
    RadioButton rb_ex_a;
    RadioButton rb_ex_b;
    RadioButton rb_ex_ab;
    ImageView iv_ex_ok;
    /**
     * Filled only by the date picker callback, with month stored 1-based (1–12). Until a date is
     * picked all three stay 0, and that is what would be sent.
     */
    int year,month,day;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.jiename_fragment, container, false);
        activity = (MainActivity) getActivity();
        initView(inflate);
        initData();
        return inflate;
    }

    private void initView(View inflate) {
        et_ex_xing = inflate.findViewById(R.id.et_ex_xing);
        et_ex_name = inflate.findViewById(R.id.et_ex_name);
        tv_ex_shenchen = inflate.findViewById(R.id.tv_ex_shenchen);
        tv_ex_shichen = inflate.findViewById(R.id.tv_ex_shichen);
        tv_ex_shichen_lll= inflate.findViewById(R.id.tv_ex_shichen_lll);
        rg_ex_sex = inflate.findViewById(R.id.rg_ex_sex);
        rb_ex_nan = inflate.findViewById(R.id.rb_ex_nan);
        rb_ex_nv = inflate.findViewById(R.id.rb_ex_nv);
        rg_ex_blood = inflate.findViewById(R.id.rg_ex_blood);
        rb_ex_o = inflate.findViewById(R.id.rb_ex_o);
        rb_ex_a = inflate.findViewById(R.id.rb_ex_a);
        rb_ex_b = inflate.findViewById(R.id.rb_ex_b);
        rb_ex_ab = inflate.findViewById(R.id.rb_ex_ab);
        iv_ex_ok = inflate.findViewById(R.id.iv_ex_ok);

        // Only these three views react to clicks. The radio groups are read directly when the
        // confirm image is pressed.
        tv_ex_shenchen.setOnClickListener(this);
        tv_ex_shichen.setOnClickListener(this);
        iv_ex_ok.setOnClickListener(this);
    }

    private void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_ex_shenchen:
                TimePickerView pvTime = new TimePickerBuilder(activity, new OnTimeSelectListener() {
                    // android.icu.text.SimpleDateFormat exists only from API 24, which is why the
                    // callback is marked for Build.VERSION_CODES.N.
                    @TargetApi(Build.VERSION_CODES.N)
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // Produces a four-digit year, a two-digit month and a two-digit day, each
                        // followed by 年, 月 or 日.
                        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
                        Calendar cal=Calendar.getInstance();//使用日历类
                        cal.setTime(date);
                        year=cal.get(Calendar.YEAR);//得到年
                        month=cal.get(Calendar.MONTH)+1;//得到月，因为从0开始的，所以要加1
                        day=cal.get(Calendar.DAY_OF_MONTH);//得到天
                        tv_ex_shenchen.setText(format.format(date));
                    }
                }).setTitleText("选择生辰").isCenterLabel(false).build();
                pvTime.show();
                break;
            case R.id.tv_ex_shichen:
                // The list index equals the hour: index 0 is "0点" and index 23 is "23点", so
                // options1 below can be compared with the hour directly.
                final ArrayList<String> allist = new ArrayList<>();
                for (int i = 0; i < 24; i++) {
                    allist.add(i + "点");
                }
                OptionsPickerView pvOptions = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        String s = allist.get(options1);

                        if (s != null) {
                            tv_ex_shichen.setText(s);
                            // Hours 23 and 0 give 子时, and each later pair of hours gives the next
                            // period. For example, options1 9 shows "9点" and 巳时, and 21 or 22
                            // gives 亥时. Every index from 0 to 23 is covered.
                            if (options1 == 23 || options1 == 0) {
                                tv_ex_shichen_lll.setText("子时");
                            } else if (options1 == 1 || options1 == 2) {
                                tv_ex_shichen_lll.setText("丑时");
                            } else if (options1 == 3 || options1 == 4) {
                                tv_ex_shichen_lll.setText("寅时");
                            } else if (options1 == 5 || options1 == 6) {
                                tv_ex_shichen_lll.setText("卯时");
                            } else if (options1 == 7 || options1 == 8) {
                                tv_ex_shichen_lll.setText("辰时");
                            } else if (options1 == 9 || options1 == 10) {
                                tv_ex_shichen_lll.setText("巳时");
                            } else if (options1 == 11 || options1 == 12) {
                                tv_ex_shichen_lll.setText("午时");
                            } else if (options1 == 13 || options1 == 14) {
                                tv_ex_shichen_lll.setText("未时");
                            } else if (options1 == 15 || options1 == 16) {
                                tv_ex_shichen_lll.setText("申时");
                            } else if (options1 == 17 || options1 == 18) {
                                tv_ex_shichen_lll.setText("酉时");
                            } else if (options1 == 19 || options1 == 20) {
                                tv_ex_shichen_lll.setText("戌时");
                            } else if (options1 == 21 || options1 == 22) {
                                tv_ex_shichen_lll.setText("亥时");
                            }
                        }
                    }
                }).build();
                // The picker has a single column, so only options1 is used and options2 and
                // options3 are ignored.
                pvOptions.setPicker(allist);
                pvOptions.show();
                break;
            case R.id.iv_ex_ok:
                String xing = et_ex_xing.getText().toString().trim();
                String name = et_ex_name.getText().toString().trim();
                String data = tv_ex_shenchen.getText().toString();
                String time = tv_ex_shichen.getText().toString();
                String shichen = tv_ex_shichen_lll.getText().toString();
                String sexs = "";
                String bloods = "";
                // getCheckedRadioButtonId returns -1 when nothing is checked. That matches no
                // button id and leaves sexs empty, so the check below reports it. The same holds
                // for the blood group.
                int sex = rg_ex_sex.getCheckedRadioButtonId();
                if (sex == R.id.rb_ex_nan) {
                    sexs = "男";
                }
                if (sex == R.id.rb_ex_nv) {
                    sexs = "女";
                }
                int blood = rg_ex_blood.getCheckedRadioButtonId();
                if (blood == R.id.rb_ex_o) {
                    bloods = "O";
                }
                if (blood == R.id.rb_ex_a) {
                    bloods = "A";
                }
                if (blood == R.id.rb_ex_b) {
                    bloods = "B";
                }
                if (blood == R.id.rb_ex_ab) {
                    bloods = "AB";
                }
                // Fields are checked in this order: surname, given name, birth date, hour, sex,
                // blood type. Only the first empty one is reported with a toast, and nothing is
                // started. The name fields were trimmed, so text made only of spaces counts as
                // empty.
                if (xing == null || xing.equals("")) {
                    Toast.makeText(activity, "姓氏不能为空", Toast.LENGTH_SHORT).show();
                } else if (name == null || name.equals("")) {
                    Toast.makeText(activity, "名字不能为空", Toast.LENGTH_SHORT).show();
                } else if (data == null || data.equals("")) {
                    Toast.makeText(activity, "生辰不能为空", Toast.LENGTH_SHORT).show();
                } else if (time == null || time.equals("")) {
                    Toast.makeText(activity, "时辰不能为空", Toast.LENGTH_SHORT).show();
                } else if (sexs == null || sexs.equals("")) {
                    Toast.makeText(activity, "请选择性别", Toast.LENGTH_SHORT).show();
                } else if (bloods == null || bloods.equals("")) {
                    Toast.makeText(activity, "请选择血型", Toast.LENGTH_SHORT).show();
                } else {
                    // The detail activity reads these keys. The date goes both as the formatted
                    // text and as the separate year, month and day ints. shichen has no check of
                    // its own because it is set in the same callback as time.
                    Intent intent = new Intent(activity, JieNameDetailActivity.class);
                    intent.putExtra("xing", xing);
                    intent.putExtra("name", name);
                    intent.putExtra("data", data);
                    intent.putExtra("year", year);
                    intent.putExtra("month", month);
                    intent.putExtra("day", day);
                    intent.putExtra("time", time);
                    intent.putExtra("shichen", shichen);
                    intent.putExtra("sexs", sexs);
                    intent.putExtra("bloods", bloods);
                    startActivity(intent);


                }
                break;
        }
    }
}
