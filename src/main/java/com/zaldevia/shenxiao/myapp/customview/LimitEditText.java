package com.zaldevia.shenxiao.myapp.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The form's text field for surname and given name.
 */
public class LimitEditText extends EditText {

    public LimitEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
