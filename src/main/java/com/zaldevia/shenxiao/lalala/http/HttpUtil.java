package com.zaldevia.shenxiao.lalala.http;

import android.app.Activity;
import android.app.ProgressDialog;

import org.json.JSONException;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends GET requests off the main thread and hands the body, or the failure, back on the main
 * thread. When the system property shenxiao.server is set, URLs of the data server's origin go to
 * that origin instead.
 */
public class HttpUtil {
    private static final String ORIGIN = "http://203.0.113.10:8060";
    private static final OkHttpClient client = new OkHttpClient();

    /** Shows a loading dialog while the request runs. */
    public static void doGet(Activity activity, String url, ReqCallback<Object> callback) {
        ProgressDialog dialog = ProgressDialog.show(activity, null, "加载中…");
        send(activity, url, callback, dialog);
    }

    /** Shows no dialog, for callers that send several requests at once. */
    public static void doGetno(Activity activity, String url, ReqCallback<Object> callback) {
        send(activity, url, callback, null);
    }

    private static void send(final Activity activity, String url, final ReqCallback<Object> callback,
                             final ProgressDialog dialog) {
        String server = System.getProperty("shenxiao.server");
        if (server != null && url.startsWith(ORIGIN)) {
            url = server + url.substring(ORIGIN.length());
        }
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                finish(activity, callback, dialog, null, e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                if (response.isSuccessful()) {
                    finish(activity, callback, dialog, body, null);
                } else {
                    finish(activity, callback, dialog, null, "HTTP " + response.code());
                }
            }
        });
    }

    private static void finish(Activity activity, final ReqCallback<Object> callback,
                               final ProgressDialog dialog, final String body, final String error) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (error != null) {
                    callback.onReqFail(error);
                    return;
                }
                try {
                    callback.onReqSuccess(body);
                } catch (JSONException e) {
                    callback.onReqFail(e.toString());
                }
            }
        });
    }
}
