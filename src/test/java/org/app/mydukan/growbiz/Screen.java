package org.app.mydukan.growbiz;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import org.app.mydukan.TestSupport;

/** Finding what a code-built screen shows, for the growbiz tests. */
final class Screen {

    static Button button(Activity activity, String label) {
        for (Button button : all(activity.findViewById(android.R.id.content), Button.class))
            if (label.contentEquals(button.getText())) return button;
        throw new AssertionError("no button " + label);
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

    static List<String> items(ListView list) {
        List<String> items = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) items.add(String.valueOf(adapter.getItem(i)));
        return items;
    }

    static void awaitItems(ListView list, List<String> expected) {
        try {
            TestSupport.await(() -> items(list).equals(expected));
        } catch (AssertionError e) {
            assertEquals(expected, items(list));
        }
    }
}
