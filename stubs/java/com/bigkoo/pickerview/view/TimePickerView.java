// Stand-in for the date picker library (com.bigkoo.pickerview), which no reachable registry serves:
// a DatePickerDialog, titled as built, that hands the picked date to the listener.
package com.bigkoo.pickerview.view;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {
    private final Context context;
    private final String title;
    private final OnTimeSelectListener listener;

    public TimePickerView(Context context, String title, OnTimeSelectListener listener) {
        this.context = context;
        this.title = title;
        this.listener = listener;
    }

    public void show() {
        Calendar today = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar picked = Calendar.getInstance();
                // Calling clear() drops the current time of day, so the listener gets local
                // midnight of the picked date.
                picked.clear();
                picked.set(year, month, dayOfMonth);
                listener.onTimeSelect(picked.getTime(), view);
            }
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        dialog.setTitle(title);
        dialog.show();
    }
}
