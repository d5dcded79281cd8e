/*
 * Swaps visibility between the list and an empty view depending on whether the adapter has any
 * items. setAdapter moves the observer from the old adapter to the new one and runs the check at
 * once; later checks run only on a full data-set change, since the observer overrides onChanged
 * alone and not the item-range callbacks.
 */
package com.jalledex.rusherapp.views.customize;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class CustomRecyclerView extends RecyclerView {
    private View emptyView;

    private AdapterDataObserver adapterObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            Adapter adapter = getAdapter();

            if (adapter != null && emptyView != null) {
                if (adapter.getItemCount() == 0) {
                    //empty
                    emptyView.setVisibility(VISIBLE);
                    setVisibility(GONE);
                } else {
                    emptyView.setVisibility(GONE);
                    setVisibility(VISIBLE);
                }
            }
        }
    };



    public CustomRecyclerView(Context context) {
        super(context);
    }

    public CustomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        Adapter oldAdapter = getAdapter();
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(adapterObserver);
        }

        super.setAdapter(adapter);

        if (adapter != null) {
            adapter.registerAdapterDataObserver(adapterObserver);
        }

        // Runs even when adapter is null, where the check does nothing; an empty view set after
        // this call is not updated until the next onChanged.
        adapterObserver.onChanged();
    }

    public void setEmptyView(View view) {
        this.emptyView = view;
    }
}
