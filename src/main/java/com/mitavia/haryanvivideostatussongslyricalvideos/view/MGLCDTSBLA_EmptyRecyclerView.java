/*
 * A RecyclerView that switches visibility with a separate empty view, based on the adapter's item
 * count. setAdapter does the first sync, and after that only adapter notifications trigger one.
 * setEmptyView must therefore come before setAdapter, or before the adapter's next change, for the
 * empty view to take effect.
 */
package com.mitavia.haryanvivideostatussongslyricalvideos.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class MGLCDTSBLA_EmptyRecyclerView extends RecyclerView {
    private View emptyView;

    /**
     * Both short constructors chain to the three-argument one, passing null attributes and then
     * defStyle 0.
     */
    public MGLCDTSBLA_EmptyRecyclerView(Context context) {
        this(context, null);
    }

    public MGLCDTSBLA_EmptyRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MGLCDTSBLA_EmptyRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * A full change, an insertion or a removal can change the item count, so each resyncs the
     * visibility.
     */
    private AdapterDataObserver dataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            Adapter<?> adapter = getAdapter();
            // Without both an adapter and an empty view, nothing is changed and both views keep
            // their current visibility.
            if (adapter != null && emptyView != null) {
                if (adapter.getItemCount() == 0) {
                    emptyView.setVisibility(VISIBLE);
                    // GONE, not INVISIBLE, so the list takes no layout space while the empty view
                    // is shown.
                    MGLCDTSBLA_EmptyRecyclerView.this.setVisibility(GONE);
                } else {
                    emptyView.setVisibility(GONE);
                    MGLCDTSBLA_EmptyRecyclerView.this.setVisibility(VISIBLE);
                }
            }
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        }
    };

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);

        // Watching for changes in the view is not enough, changes in the adapter also have to be watched
        if (adapter != null) adapter.registerAdapterDataObserver(dataObserver);

        dataObserver.onChanged();
    }

    public void setEmptyView(View emptyView) {
        // Only stores the view. Visibility updates on the next setAdapter or adapter change.
        this.emptyView = emptyView;
    }
}
