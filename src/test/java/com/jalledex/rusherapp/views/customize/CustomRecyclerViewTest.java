/*
 * Attaches an empty-view TextView and a ReasonListAdapter built on a list the test keeps, then
 * moves that list from empty to one item. Visibility is checked right after setAdapter and again
 * after notifyDataSetChanged. The view must therefore swap itself and its empty view both when the
 * adapter is set and when the adapter reports a change.
 */
package com.jalledex.rusherapp.views.customize;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.jalledex.rusherapp.adapters.main.ReasonListAdapter;
import com.jalledex.rusherapp.issue.DropoffOption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** The list gives way to its empty view while its adapter has no items. */
@RunWith(RobolectricTestRunner.class)
public class CustomRecyclerViewTest {

    @Test
    public void showsTheEmptyViewOnlyWhenEmpty() {
        CustomRecyclerView list = new CustomRecyclerView(RuntimeEnvironment.getApplication());
        TextView empty = new TextView(RuntimeEnvironment.getApplication());
        list.setEmptyView(empty);
        ArrayList<DropoffOption> reasons = new ArrayList<>();
        ReasonListAdapter adapter = new ReasonListAdapter(reasons);
        list.setAdapter(adapter);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(View.GONE, list.getVisibility());

        // The adapter was built on this same list, so adding here and sending the change notice is
        // enough for the item to count, with no new adapter.
        reasons.add(new DropoffOption());
        adapter.notifyDataSetChanged();
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals(View.VISIBLE, list.getVisibility());
    }
}
