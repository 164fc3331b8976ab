/*
 * A support-library spinner with only the constructor that layout inflation uses, adding nothing
 * else.
 */
package utils;

import android.content.Context;
import android.support.v7.widget.AppCompatSpinner;
import android.util.AttributeSet;

/**
 * The app's spinner view.
 */
public class MyCustomSpinner extends AppCompatSpinner {

    public MyCustomSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
