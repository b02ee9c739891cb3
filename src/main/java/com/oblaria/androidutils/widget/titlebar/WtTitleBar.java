/*
 * Builds the whole bar in code inside a FrameLayout: the back button pinned to the start, the
 * title centred across the full width, and a row of two texts and an icon pinned to the end.
 * Callers change the parts through setTitle and the getters, and the back button finishes whatever
 * Activity the context wraps. The right icon's visibility follows its click listener, while the
 * two right texts stay visible and take only their padding while empty.
 */
package com.oblaria.androidutils.widget.titlebar;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Title bar: a back button on the left (finishes the hosting activity), the title in the middle
 * (android:text in the layout, or setTitle), and on the right an "all" text, a right text and a
 * right icon. The right texts show once given text; the right icon shows once it has a click listener.
 */
public class WtTitleBar extends FrameLayout {

    private final ImageView ivBack;
    private final TextView tvTitle;
    private final TextView tvAll;
    private final TextView tvRight;
    private final ImageView ivRight;

    public WtTitleBar(Context context) {
        this(context, null);
    }

    public WtTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WtTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // At least 48 dp tall, matching the 48 dp back button and icon.
        setMinimumHeight(dp(48));

        ivBack = new ImageView(context);
        ivBack.setImageDrawable(new ColorDrawable(Color.DKGRAY)); // placeholder for the back arrow
        ivBack.setPadding(dp(14), dp(14), dp(14), dp(14));
        // If the context leads to no Activity, the tap does nothing.
        ivBack.setOnClickListener(v -> {
            Activity activity = findActivity(getContext());
            if (activity != null) activity.finish();
        });
        addView(ivBack, new LayoutParams(dp(48), dp(48), Gravity.START | Gravity.CENTER_VERTICAL));

        tvTitle = new TextView(context);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tvTitle.setTextColor(Color.BLACK);
        tvTitle.setSingleLine(true);
        tvTitle.setGravity(Gravity.CENTER);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        // Margins of 56 dp keep the centred title clear of the 48 dp buttons on either side, and
        // the title stays on one line.
        titleParams.leftMargin = dp(56);
        titleParams.rightMargin = dp(56);
        addView(tvTitle, titleParams);

        LinearLayout right = new LinearLayout(context);
        right.setOrientation(LinearLayout.HORIZONTAL);
        right.setGravity(Gravity.CENTER_VERTICAL);
        tvAll = rightText(context);
        tvRight = rightText(context);
        // An anonymous subclass, so that setting a click listener also shows the icon and passing
        // null hides it again.
        ivRight = new ImageView(context) {
            /** The right icon shows once it has something to do. */
            @Override
            public void setOnClickListener(OnClickListener l) {
                super.setOnClickListener(l);
                setVisibility(l == null ? GONE : VISIBLE);
            }
        };
        ivRight.setImageDrawable(new ColorDrawable(Color.DKGRAY)); // placeholder for the menu icon
        ivRight.setPadding(dp(12), dp(12), dp(12), dp(12));
        // Hidden until a click listener is set.
        ivRight.setVisibility(GONE);
        right.addView(tvAll);
        right.addView(tvRight);
        right.addView(ivRight, new LinearLayout.LayoutParams(dp(48), dp(48)));
        addView(right, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));

        if (attrs != null) {
            // Only android:text is read from the layout, and the array is recycled right after
            // reading it.
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
            CharSequence title = a.getText(0);
            a.recycle();
            if (title != null) tvTitle.setText(title);
        }
    }

    private TextView rightText(Context context) {
        TextView tv = new TextView(context);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tv.setTextColor(Color.BLACK);
        tv.setGravity(Gravity.CENTER);
        // While empty, each text is still visible and as wide as its 20 dp of side padding.
        tv.setPadding(dp(8), 0, dp(12), 0);
        tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        return tv;
    }

    private int dp(int value) {
        // Example: at density 2.75, dp(48) is 132 px after rounding.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private static Activity findActivity(Context context) {
        // Walks the chain of wrapped contexts, since a view's context may be a wrapper around the
        // Activity rather than the Activity itself; returns null when none is found.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public void setTitle(CharSequence title) {
        tvTitle.setText(title);
    }

    public ImageView getIvBack() {
        return ivBack;
    }

    public TextView getTvAll() {
        return tvAll;
    }

    public TextView getTvRight() {
        return tvRight;
    }

    public ImageView getIvRight() {
        return ivRight;
    }
}
