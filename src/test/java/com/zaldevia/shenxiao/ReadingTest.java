/*
 * Robolectric tests that open JieNameDetailActivity through AppTestSupport.openReading, giving a
 * surname, a given name, a birth date and the gender and blood-type radio ids. They then poll with
 * waitUntil for views that fill from server answers. The server address is the shenxiao.server
 * system property, which one test redirects and the @After method resets. The tabs are pages of a
 * ViewPager under a row of titles, and a page asks for its data only when first shown, so showTab
 * clicks a title and waits for that page's text.
 */
package com.zaldevia.shenxiao;

import static com.zaldevia.shenxiao.AppTestSupport.openReading;
import static com.zaldevia.shenxiao.AppTestSupport.settle;
import static com.zaldevia.shenxiao.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldevia.shenxiao.myapp.activity.JieNameDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.sun.net.httpserver.HttpServer;

import stubserver.DataServer;

/** Opens readings from the form, against the stand-in data server. */
@RunWith(RobolectricTestRunner.class)
public class ReadingTest {
    private JieNameDetailActivity reading;

    private String text(int id) {
        return ((TextView) reading.findViewById(id)).getText().toString();
    }

    private ViewGroup columns() {
        return reading.findViewById(R.id.ll_ex_name_parent);
    }

    private ViewPager pager() {
        return reading.findViewById(R.id.vp_ex_detail);
    }

    /**
     * Reads, through the drawable's Robolectric shadow, the resource id the view's background was
     * built from.
     */
    private int backgroundRes(int id) {
        return shadowOf(reading.findViewById(id).getBackground()).getCreatedFromResId();
    }

    /** The indicator's row of tab titles. */
    private ViewGroup titles() {
        return (ViewGroup) ((ViewGroup) reading.findViewById(R.id.indicator_ex_detail)).getChildAt(0);
    }

    @After
    public void useTheStandIn() {
        // Runs after every test, so a test that points shenxiao.server at a broken address does
        // not carry it into the next.
        System.setProperty("shenxiao.server", AppTestSupport.standIn);
    }

    /** Waits for the fortune, which brings the tabs, then shows the tab and waits for its view to fill. */
    private void showTab(int index, int filledId) throws InterruptedException {
        // Until the adapter is set the title row may have no child at index.
        waitUntil(() -> pager().getAdapter() != null);
        titles().getChildAt(index).performClick();
        waitUntil(() -> text(filledId).length() > 0);
    }

    @Test
    public void nameColumnsShowEachCharacterInOrder() throws Exception {
        AppTestSupport.holdBack("张");
        reading = openReading("张", "重明", 2018, 4, 1, R.id.rb_ex_nan, R.id.rb_ex_a);
        assertEquals("解名", reading.getTitle().toString());
        // One column per character of surname plus given name: 张 and 重明 give three.
        waitUntil(() -> columns().getChildCount() == 3);
        // Lets pending work finish so the columns' text is in place before it is read.
        settle();
        // The surname's answer comes last; its column still comes first.
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < 3; i++) {
            View column = columns().getChildAt(i);
            shown.append(((TextView) column.findViewById(R.id.tv_exname_name)).getText()).append(' ')
                    .append(((TextView) column.findViewById(R.id.tv_exname_piny)).getText()).append(' ')
                    .append(((TextView) column.findViewById(R.id.tv_exname_wu)).getText()).append(';');
        }
        assertEquals("张 zhang 火;重 zhong 火;明 ming 火;", shown.toString());
    }

    @Test
    public void titlesAndPagerMoveTogetherAndTabsLoadWhenFirstShown() throws Exception {
        // The expected values treat the month as 0-based: 9 March 2001 is before that month's cusp
        // day 21, hence 双鱼座 later.
        reading = openReading("王", "丽", 2001, 2, 9, R.id.rb_ex_nv, R.id.rb_ex_b);
        showTab(0, R.id.tv_zlxj_blood);
        settle();
        // Four pages, one for each title checked below.
        assertEquals(4, pager().getAdapter().getCount());
        // The sign's tab has not been shown, so it has asked for nothing yet.
        assertEquals("", text(R.id.tv_xzys_xinzuo));
        String[] names = {"资料详解", "生肖喜忌", "星座运势", "本名佛"};
        for (int i = 0; i < 4; i++) {
            assertEquals(names[i], ((TextView) titles().getChildAt(i)).getText().toString());
        }
        showTab(2, R.id.tv_xzys_xinzuo);
        assertEquals(2, pager().getCurrentItem());
        assertEquals("双鱼座", text(R.id.tv_xzys_xinzuo));
        // Moving the pager directly, with no click, must still recolour the titles so that only
        // index 1 takes #3385ff.
        pager().setCurrentItem(1);
        for (int i = 0; i < 4; i++) {
            assertEquals(Color.parseColor(i == 1 ? "#3385ff" : "#333333"),
                    ((TextView) titles().getChildAt(i)).getCurrentTextColor());
        }
    }

    @Test
    public void detailsTabShowsBirthFortuneCharactersAndBloodType() throws Exception {
        AppTestSupport.holdBack("李");
        // Month 0 is January: 20 January 1990 falls before that lunar new year, hence the 己巳
        // year's 腊月廿四.
        reading = openReading("李", "文华", 1990, 0, 20, R.id.rb_ex_nv, R.id.rb_ex_o);
        showTab(0, R.id.tv_zlxj_blood);
        assertEquals("女", text(R.id.tv_zlxj_sex));
        assertEquals("己巳年腊月廿四", text(R.id.tv_zlxj_nongli));
        assertEquals("凶", text(R.id.tv_zlxj_xiongji));
        assertEquals("多劳 少成\n宜守 勿进\n", text(R.id.tv_zlxj_shijv));
        assertEquals("O", text(R.id.tv_zlxj_blood));
        assertEquals(R.drawable.o, backgroundRes(R.id.iv_zlxj_blood));
        assertEquals("O型女面相果断", text(R.id.tv_zlxj_mianxiang));
        assertEquals("O型女处世果断", text(R.id.tv_zlxj_chushi));
        LinearLayout rows = reading.findViewById(R.id.ll_zlxj_parent);
        // The character rows fill apart from the tab's own text, so the test waits for them on
        // their own.
        waitUntil(() -> rows.getChildCount() == 3);
        // The surname's answer comes last; its row still comes first.
        for (int i = 0; i < 3; i++) {
            assertEquals("李文华".substring(i, i + 1),
                    ((TextView) rows.getChildAt(i).findViewById(R.id.tv_item_zlxj_name)).getText().toString());
        }
        View row = rows.getChildAt(0);
        assertEquals("拼音：li", ((TextView) row.findViewById(R.id.tv_item_zlxj_piny)).getText().toString());
        assertEquals("部首：木", ((TextView) row.findViewById(R.id.tv_item_zlxj_bushou)).getText().toString());
        assertEquals("五行：木", ((TextView) row.findViewById(R.id.tv_item_zlxj_wu)).getText().toString());
        RecyclerView sources = row.findViewById(R.id.rcl_item_zlxj);
        waitUntil(() -> sources.getChildCount() == 2);
        assertEquals("《尔雅》：李，果木也", ((TextView) sources.getChildAt(1)).getText().toString());
    }

    @Test
    public void animalTabShowsTheBirthYearsAnimal() throws Exception {
        reading = openReading("张", "伟", 2018, 4, 1, R.id.rb_ex_nan, R.id.rb_ex_a);
        showTab(1, R.id.tv_sxxj_animal);
        // 2018 gives (2018 - 4) % 12 = 10, 狗 in getZodiac's table.
        assertEquals("狗", text(R.id.tv_sxxj_animal));
        assertEquals(R.drawable.naming_shengxiao_3, backgroundRes(R.id.iv_sxxj_animal));
        assertEquals("属狗的人忠诚正直", text(R.id.tv_sxxj_pinjia));
        assertEquals("性格忠诚\n为人正直", text(R.id.tv__sxxj_like));
    }

    @Test
    public void signTabShowsTheBirthdaysSign() throws Exception {
        reading = openReading("陈", "明", 2018, 4, 1, R.id.rb_ex_nan, R.id.rb_ex_a);
        showTab(2, R.id.tv_xzys_xinzuo);
        // Month 4 is May; day 1 is below CUSP_DAYS[4] = 21, so 金牛座.
        assertEquals("金牛座", text(R.id.tv_xzys_xinzuo));
        assertEquals(R.drawable.sx_jinniu, backgroundRes(R.id.iv_xzys_xinzuo));
        int[] readings = {R.id.tv_xzys_pinjia, R.id.tv_xzys_shiye, R.id.tv_xzys_aiqing, R.id.tv_xzys_chushi,
                R.id.tv_xzys_xingge, R.id.tv_xzys_weiren, R.id.tv_xzys_waibiao, R.id.tv_xzys_gudian,
                R.id.tv_xzys_xingyun, R.id.tv_xzys_fenxi};
        String[] expected = {"金牛座感情稳重", "金牛座事业稳重", "金牛座爱情稳重", "金牛座处世稳重", "金牛座性格稳重",
                "金牛座为人稳重", "守护星：金星", "金牛座的神话", "金牛座幸运日", "金牛座综合稳重"};
        for (int i = 0; i < readings.length; i++) {
            assertEquals(expected[i], text(readings[i]));
        }
    }

    @Test
    public void buddhaTabShowsTheAnimalsGuardian() throws Exception {
        reading = openReading("刘", "华", 2020, 5, 1, R.id.rb_ex_nan, R.id.rb_ex_a);
        showTab(3, R.id.tv_bmf_content);
        // 2020 gives (2020 - 4) % 12 = 0, 鼠.
        assertEquals("属鼠人的本命佛", text(R.id.tv_bmf_pusa));
        assertEquals("守护佛：千手观音", text(R.id.tv_bmf_content));
    }

    @Test
    public void unheldCharactersShowNoColumns() throws Exception {
        // The surname here has two characters, and the test expects no column for them or for the
        // given name, while the lunar date still fills: month 1, day 5 of 2000 is 5 February, the
        // first day of 庚辰.
        reading = openReading("欧阳", "某", 2000, 1, 5, R.id.rb_ex_nan, R.id.rb_ex_a);
        showTab(0, R.id.tv_zlxj_nongli);
        settle();
        assertEquals("庚辰年正月初一", text(R.id.tv_zlxj_nongli));
        assertEquals(0, columns().getChildCount());
        assertEquals(0, ((ViewGroup) reading.findViewById(R.id.ll_zlxj_parent)).getChildCount());
    }

    @Test
    public void failedRequestsLeaveTheScreenAsItWas() throws Exception {
        AppTestSupport.startServer();
        String server = System.getProperty("shenxiao.server");
        // Port 0 lets the system choose a free port; stopping the server at once leaves an address
        // where nothing listens.
        HttpServer stopped = DataServer.start(0);
        stopped.stop(0);
        try {
            // A page the server does not hold answers 404; a stopped server does not answer.
            for (String broken : new String[]{server + "/missing", "http://127.0.0.1:" + stopped.getAddress().getPort()}) {
                System.setProperty("shenxiao.server", broken);
                reading = openReading("张", "明", 2018, 4, 1, R.id.rb_ex_nan, R.id.rb_ex_a);
                // The loading dialog goes once the fortune's request has failed.
                waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
                settle();
                assertEquals(0, columns().getChildCount());
                // A null adapter shows the tabs were never built.
                assertNull(pager().getAdapter());
            }
        } finally {
            // Restored even when an assertion fails, so the remaining tests see the usual server.
            System.setProperty("shenxiao.server", server);
        }
    }
}
