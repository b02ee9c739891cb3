/*
 * Gathers the waits and view searches that the screen tests share. The waits drain Robolectric's
 * main looper and sleep between rounds, so replies posted from server threads get delivered.
 * Outcome records one ResultCallback result for await to poll. The view searches walk a tree
 * depth-first in child order: texts keeps only visible views, while find and findType ignore
 * visibility.
 */
package com.base.chat;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.http.callback.ResultCallback;

/** The waits and view look-ups the screen tests share. */
public final class Helpers {
    private Helpers() {
    }

    /** Collects one callback outcome. */
    public static class Outcome<T> extends ResultCallback<T> {
        public T data;
        public String error;
        /**
         * Volatile, so a write on a callback thread is seen by the thread polling it.
         */
        public volatile boolean done;

        @Override
        public void onSuccess(T data) {
            this.data = data;
            // data or error is written before done, so a poll that sees done also sees them.
            done = true;
        }

        @Override
        public void onError(String message) {
            this.error = message;
            done = true;
        }
    }

    public static <T> Outcome<T> await(Outcome<T> outcome) throws InterruptedException {
        // Fails with the message "a reply" if neither callback ran in time.
        await("a reply", () -> outcome.done);
        return outcome;
    }

    /** Runs the main looper until the condition holds, for up to ten seconds. */
    public static void await(String what, BooleanSupplier condition) throws InterruptedException {
        // 500 rounds of idle(), each a looper drain plus a 20 ms sleep, come to about ten seconds.
        // The condition is checked again for the assertion, so one that turns true in the last
        // round still passes.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            idle();
        }
        assertTrue(what, condition.getAsBoolean());
    }

    public static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(20);
    }

    public static void idle(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            idle();
        }
    }

    public static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        // No match fails the test and lists the fragments the manager holds.
        throw new AssertionError("no " + type.getSimpleName() + " in " + activity.getSupportFragmentManager().getFragments());
    }

    /** The texts of the visible text views (edits too) under the view, in layout order. */
    public static List<String> texts(View view) {
        return texts(view, new ArrayList<>());
    }

    public static List<String> texts(View view, List<String> out) {
        // A null view returns the list unchanged, as does a hidden one together with all its
        // children.
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    /** The first text view under the view showing the text, shown or not; null if none. */
    public static View find(View view, String text) {
        // The root is checked first and the whole text must match exactly; a hidden view still
        // matches.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The first view of the type in depth-first order, the root included; null if none.
     */
    public static <V extends View> V findType(View view, Class<V> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = findType(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
