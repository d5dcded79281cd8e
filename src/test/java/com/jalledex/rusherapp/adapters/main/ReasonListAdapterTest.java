/*
 * Parses two drop-off reasons from JSON with Gson and lists them through ReasonListAdapter in a
 * RecyclerView set as a bare activity's content. It then taps the second row's card and checks
 * three things: the listener receives that reason's id and row position, and only the tapped row
 * shows its tick.
 */
package com.jalledex.rusherapp.adapters.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalledex.rusherapp.R;
import com.jalledex.rusherapp.issue.DropoffOption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** Drop-off reasons from the server's JSON are listed; the last tapped one carries the tick. */
@RunWith(RobolectricTestRunner.class)
public class ReasonListAdapterTest {

    @Test
    public void tappedReasonIsTickedAndReported() {
        // The anonymous TypeToken subclass keeps the list's element type at run time, so Gson
        // builds DropoffOption objects for the two entries rather than untyped maps.
        ArrayList<DropoffOption> reasons = new Gson().fromJson(
                "[{\"id\":4,\"name\":\"Customer not home\"},{\"id\":9,\"name\":\"Wrong address\"}]",
                new TypeToken<ArrayList<DropoffOption>>() { }.getType());
        Activity activity = Robolectric.setupActivity(Activity.class);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        ReasonListAdapter adapter = new ReasonListAdapter(reasons);
        // A lambda can only capture effectively final locals, so the listener writes into this
        // array: slot 0 gets the reason id and slot 1 the position, which the tap below must set
        // to 9 and 1.
        int[] picked = new int[2];
        adapter.setListener((reasonId, position) -> {
            picked[0] = reasonId;
            picked[1] = position;
        });
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Rows exist as children only after the RecyclerView's layout pass, which idling the main
        // looper runs; getChildAt(1) below depends on it.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Wrong address", ((TextView) list.getChildAt(1).findViewById(R.id.tvreasons)).getText().toString());
        list.getChildAt(1).findViewById(R.id.cvReasonlist).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(9, picked[0]);
        assertEquals(1, picked[1]);
        assertEquals(View.INVISIBLE, list.getChildAt(0).findViewById(R.id.ivReasontick).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.ivReasontick).getVisibility());
    }
}
