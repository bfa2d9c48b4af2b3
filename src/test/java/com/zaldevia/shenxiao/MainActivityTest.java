/*
 * Drives the name form on a fresh MainActivity through Robolectric. It picks dates and hours
 * through the shared helpers, then checks the text shown, the toasts given in order for each
 * missing field, and the extras on the Intent that opens JieNameDetailActivity. No network is
 * involved.
 */
package com.zaldevia.shenxiao;

import static com.zaldevia.shenxiao.AppTestSupport.pickDate;
import static com.zaldevia.shenxiao.AppTestSupport.pickHour;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zaldevia.shenxiao.myapp.activity.JieNameDetailActivity;
import com.zaldevia.shenxiao.myapp.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit builds a new test instance for each test method, so every test starts from an empty
     * form.
     */
    private final MainActivity main = Robolectric.setupActivity(MainActivity.class);

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void startShowsTitleAndNameForm() {
        assertEquals("生肖解名", main.getTitle().toString());
        int[] form = {R.id.et_ex_xing, R.id.et_ex_name, R.id.tv_ex_shenchen, R.id.tv_ex_shichen,
                R.id.rb_ex_nan, R.id.rb_ex_nv, R.id.rb_ex_o, R.id.rb_ex_a, R.id.rb_ex_b, R.id.rb_ex_ab, R.id.iv_ex_ok};
        for (int id : form) {
            assertNotNull(main.findViewById(id));
        }
        // The birth date field stays empty until a date is picked.
        assertEquals("", text(R.id.tv_ex_shenchen));
    }

    @Test
    public void birthDateIsPickedAndShown() {
        // Month 10 is 0-based, so it shows as 11月. The day is padded to two digits.
        pickDate(main, 1995, 10, 7);
        assertEquals("选择生辰", shadowOf(ShadowDialog.getLatestDialog()).getTitle().toString());
        assertEquals("1995年11月07日", text(R.id.tv_ex_shenchen));
    }

    @Test
    public void birthHourShowsItsTwoHourPeriod() {
        // Each hour shows as its number plus 点, with the matching two-hour period beside it. 13
        // falls in 未时.
        pickHour(main, 13);
        assertEquals("13点", text(R.id.tv_ex_shichen));
        assertEquals("未时", text(R.id.tv_ex_shichen_lll));
        // Both 23 and 0 map to 子时, the period that spans midnight.
        pickHour(main, 23);
        assertEquals("子时", text(R.id.tv_ex_shichen_lll));
        pickHour(main, 0);
        assertEquals("0点", text(R.id.tv_ex_shichen));
        assertEquals("子时", text(R.id.tv_ex_shichen_lll));
    }

    /**
     * A refused submit shows the given toast and starts no activity.
     */
    private void submitExpecting(String toast) {
        main.findViewById(R.id.iv_ex_ok).performClick();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void submitChecksFieldsInOrderThenOpensTheReading() {
        // Fields are checked in form order: surname, name, date, hour, sex, blood type. Each toast
        // appears only once the earlier fields are filled.
        submitExpecting("姓氏不能为空");
        ((EditText) main.findViewById(R.id.et_ex_xing)).setText(" 欧阳 ");
        submitExpecting("名字不能为空");
        ((EditText) main.findViewById(R.id.et_ex_name)).setText("文");
        submitExpecting("生辰不能为空");
        // The 0-based month 0 shows as 01, and the Intent carries month 1.
        pickDate(main, 1988, 0, 31);
        submitExpecting("时辰不能为空");
        pickHour(main, 5);
        submitExpecting("请选择性别");
        ((RadioButton) main.findViewById(R.id.rb_ex_nv)).setChecked(true);
        submitExpecting("请选择血型");
        ((RadioButton) main.findViewById(R.id.rb_ex_ab)).setChecked(true);

        main.findViewById(R.id.iv_ex_ok).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(JieNameDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("欧阳", intent.getStringExtra("xing"));
        assertEquals("文", intent.getStringExtra("name"));
        assertEquals("1988年01月31日", intent.getStringExtra("data"));
        assertEquals(1988, intent.getIntExtra("year", 0));
        // Unlike the picker, the month extra is 1-based.
        assertEquals(1, intent.getIntExtra("month", 0));
        assertEquals(31, intent.getIntExtra("day", 0));
        assertEquals("5点", intent.getStringExtra("time"));
        // Hour 5 falls in 卯时.
        assertEquals("卯时", intent.getStringExtra("shichen"));
        assertEquals("女", intent.getStringExtra("sexs"));
        assertEquals("AB", intent.getStringExtra("bloods"));
    }
}
