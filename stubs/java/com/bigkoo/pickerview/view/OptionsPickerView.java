// Stand-in for the option picker library (com.bigkoo.pickerview), which no reachable registry serves:
// a list dialog that hands the picked item's index to the listener.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

public class OptionsPickerView {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private CharSequence[] items = new CharSequence[0];

    public OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setPicker(List<?> options) {
        items = new CharSequence[options.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = String.valueOf(options.get(i));
        }
    }

    public void show() {
        new AlertDialog.Builder(context).setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onOptionsSelect(which, 0, 0, null);
            }
        }).show();
    }
}
