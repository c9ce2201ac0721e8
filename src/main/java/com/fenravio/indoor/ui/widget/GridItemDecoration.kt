/*
 * Adds an 8 dp gap between the cells of a grid RecyclerView and between its rows. Each column gap
 * is split between neighbouring cells so that every cell loses the same width, and the first row
 * gets no top gap.
 */
package com.fenravio.indoor.ui.widget

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Even gaps between the cells of a grid (8 dp), none along the outer edges.
 */
class GridItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val space = (8 * context.resources.displayMetrics.density).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Any other layout manager is treated as a single column. The column is taken as position
        // % spanCount, which assumes every item spans one column.
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        // With spanCount 3 and space 24 px, the columns get left/right offsets of 0/16, 8/8 and
        // 16/0. Each gap then sums to 24, and each cell gives up 16 px.
        val column = position % spanCount
        outRect.left = column * space / spanCount
        outRect.right = space - (column + 1) * space / spanCount
        if (position >= spanCount) {
            outRect.top = space
        }
    }
}
