/*
 * Item decoration that spaces RecyclerView items: in a grid every row but the last gets a bottom
 * gap and the column gap is split evenly across columns; in a linear list every item but the last
 * gets a bottom gap and a trailing side gap. Spacings arrive in dp and are converted to pixels
 * once, and right-to-left locales mirror the side offsets.
 */
package com.talvovo.baselib.weight;

import android.graphics.Rect;
import android.view.View;

import androidx.core.text.TextUtilsCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvovo.baselib.BaseApp;
import com.talvovo.baselib.utils.CommonUtils;

import java.util.Locale;

public class SuperItemDecoration extends RecyclerView.ItemDecoration {

    private final int rowSpacing;
    private final int columnSpacing;
    private final boolean isRtl;

    public SuperItemDecoration(int columnSpacing, int rowSpacing) {
        // The conversion truncates to whole pixels.
        this.columnSpacing = (int) CommonUtils.AppUtils.DensityUtils.dpToPxFloat(BaseApp.getContext(), columnSpacing);
        this.rowSpacing = (int) CommonUtils.AppUtils.DensityUtils.dpToPxFloat(BaseApp.getContext(), rowSpacing);
        this.isRtl = (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();

        if (adapter == null || layoutManager == null) return;

        outRect.top = 0;

        final int itemPosition = parent.getChildAdapterPosition(view);
        int itemCount = adapter.getItemCount();
        int lastRowCellCount = itemCount - 1;

        if (layoutManager instanceof GridLayoutManager) {
            int spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
            // Number of items before the last row. Example, spanCount 3: 7 items give 6, so
            // positions 0 to 5 get the row gap; 6 items give 6, which is not less than the count,
            // so the next step drops it to 3.
            int lastTwoRowCellCount = (spanCount * (itemCount / spanCount));

            if (lastTwoRowCellCount >= itemCount) {
                // If the last row is full, step back one row
                lastTwoRowCellCount = (spanCount * ((itemCount / spanCount) - 1));
            }

            outRect.bottom = itemPosition < lastTwoRowCellCount ? rowSpacing : 0;   // No bottom spacing for the last row

            // Assumes each item takes one span; span sizes are not read.
            final int column = itemPosition % spanCount;

            // Split the column spacing so that every column gets the same total inset
            int level = columnSpacing * (spanCount - 1) / spanCount;
            int left, right;
            // Example, 30 px gap and 3 columns: level is 20, so columns 0, 1, 2 get left/right
            // 0/20, 10/10, 20/0 in LTR and the mirror in RTL; every column is inset 20 in total
            // and neighbouring items sit 30 apart.
            left = isRtl ? (level - column * (columnSpacing - level)) : (column * (columnSpacing - level));
            right = level - left;

            outRect.left = left;
            outRect.right = right;
        } else if (layoutManager instanceof LinearLayoutManager) {
            if (itemPosition < lastRowCellCount) {
                outRect.bottom = rowSpacing;

                if (isRtl) {
                    outRect.left = this.columnSpacing;
                    outRect.right = 0;
                } else {
                    outRect.right = this.columnSpacing;
                    outRect.left = 0;
                }
            } else {
                // The last item gets no side gap, and its bottom stays 0 as set by the base
                // implementation.
                outRect.left = 0;
                outRect.right = 0;
            }
        }
    }
}
