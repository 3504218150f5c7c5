package org.app.mydukan.growbiz;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import org.app.mydukan.TestSupport;

/** Finding what a code-built screen shows, for the growbiz tests. */
final class Screen {

    static Button button(Activity activity, String label) {
        Button button = TestSupport.button(activity.findViewById(android.R.id.content), label);
        if (button == null) throw new AssertionError("no button " + label);
        return button;
    }

    /** The n-th view of exactly this class, in layout order. */
    static <T extends View> T nth(Activity activity, Class<T> type, int n) {
        return all(activity.findViewById(android.R.id.content), type).get(n);
    }

    static <T extends View> List<T> all(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (view.getClass() == type) found.add(type.cast(view));
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) found.addAll(all(((ViewGroup) view).getChildAt(i), type));
        return found;
    }

    static void awaitItems(ListView list, List<String> expected) {
        try {
            TestSupport.await(() -> TestSupport.items(list).equals(expected));
        } catch (AssertionError e) {
            assertEquals(expected, TestSupport.items(list));
        }
    }
}
