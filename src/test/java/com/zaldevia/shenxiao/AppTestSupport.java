package com.zaldevia.shenxiao;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RadioButton;

import com.zaldevia.shenxiao.myapp.activity.JieNameDetailActivity;
import com.zaldevia.shenxiao.myapp.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import stubserver.DataServer;

/** Runs the app as its users do: the stand-in data server, the form, the pickers. */
public final class AppTestSupport {
    static String standIn;

    /** Starts the stand-in data server once and points the app at it. */
    public static void startServer() throws Exception {
        if (System.getProperty("shenxiao.server") == null) {
            standIn = "http://127.0.0.1:" + DataServer.start(0).getAddress().getPort();
            System.setProperty("shenxiao.server", standIn);
        }
    }

    /** Points the app at a server in front of the stand-in that answers last for one character. */
    public static void holdBack(String character) throws Exception {
        startServer();
        OkHttpClient client = new OkHttpClient();
        HttpServer front = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        front.setExecutor(Executors.newCachedThreadPool());
        front.createContext("/", exchange -> {
            try {
                Thread.sleep(("Name=" + character).equals(exchange.getRequestURI().getQuery()) ? 500 : 0);
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            Response response = client.newCall(new Request.Builder().url(standIn + exchange.getRequestURI()).build()).execute();
            byte[] body = response.body().bytes();
            exchange.sendResponseHeaders(response.code(), body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        front.start();
        System.setProperty("shenxiao.server", "http://127.0.0.1:" + front.getAddress().getPort());
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    /** Lets answers still on their way arrive. */
    public static void settle() throws InterruptedException {
        long end = System.currentTimeMillis() + 500;
        waitUntil(() -> System.currentTimeMillis() > end);
    }

    /** Taps 生辰 and picks the date; month is 0-based as in DatePicker. */
    public static void pickDate(Activity activity, int year, int month, int day) {
        activity.findViewById(R.id.tv_ex_shenchen).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps 时辰 and picks the hour. */
    public static void pickHour(Activity activity, int hour) {
        activity.findViewById(R.id.tv_ex_shichen).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(hour);
    }

    /** Fills the form on a new MainActivity, submits it and opens the reading it starts. */
    public static JieNameDetailActivity openReading(String xing, String name, int year, int month, int day,
                                                    int sexId, int bloodId) throws Exception {
        startServer();
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ((EditText) main.findViewById(R.id.et_ex_xing)).setText(xing);
        ((EditText) main.findViewById(R.id.et_ex_name)).setText(name);
        pickDate(main, year, month, day);
        pickHour(main, 9);
        ((RadioButton) main.findViewById(sexId)).setChecked(true);
        ((RadioButton) main.findViewById(bloodId)).setChecked(true);
        main.findViewById(R.id.iv_ex_ok).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(JieNameDetailActivity.class, intent).setup().get();
    }
}
