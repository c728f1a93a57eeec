/*
 * Builds an ItemTouchHelper that allows swiping only on rows whose item view is a
 * MaterialFavoriteLocationView. While such a row moves, it paints a red background and a delete
 * icon behind it, and on a finished swipe it hands the row's position to a DeleteListItemHelper.
 * The returned helper still has to be attached to a RecyclerView by the caller. Dragging is
 * switched off, so the only gesture is the swipe direction passed in.
 */
package com.elsanix.library.common

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.elsanix.library.R
import com.elsanix.library.interfaces.DeleteListItemHelper
import com.elsanix.library.view.MaterialFavoriteLocationView

class RecyclerSwipeHelper(private val context: Context) {
    private val backgroundColor: Int = Color.RED
    private val iconResource: Int = R.drawable.ic_material_delete_ab_default_dark
    private val iconHorizontalMargin: Int = 30

    /**
     * The background runs from the row's left edge shifted by the swipe offset to its right edge,
     * over the full row height; for example, left 0 and dX 250 give a left bound of 250.
     */
    private fun fetchBackgroundDrawable(view: View, dX: Float): Drawable {
        val background = ColorDrawable(backgroundColor)
        background.setBounds((view.left + dX).toInt(), view.top, view.right, view.bottom)
        return background
    }

    /**
     * With view.right 1080 and icon width 48, the icon spans 1002..1050, and it is centred
     * vertically: height 200 and icon 48 give top 76.
     */
    private fun fetchIconDrawable(view: View): Drawable? {
        val deleteIconDrawable = ContextCompat.getDrawable(context, iconResource)
        // If the resource cannot be loaded, the sizes fall back to 0 and the method returns null,
        // so onChildDraw simply skips the icon.
        val deleteIconHeight = deleteIconDrawable?.intrinsicHeight ?: 0
        val deleteIconWidth = deleteIconDrawable?.intrinsicWidth ?: 0
        val top = view.top + (view.height - deleteIconHeight) / 2
        val right = view.right - iconHorizontalMargin
        val left = right - deleteIconWidth
        val bottom = top + deleteIconHeight
        deleteIconDrawable?.setBounds(left, top, right, bottom)
        return deleteIconDrawable
    }

    fun createItemTouchHelperSwipe(direction: Int, deleteListItemHelper: DeleteListItemHelper): ItemTouchHelper {
        // Drag flags are 0 and the swipe flags come from direction, so every other gesture is
        // ignored.
        return ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(0, direction) {
            override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
                // Returning 0 turns swiping off for any row that is not a
                // MaterialFavoriteLocationView.
                if (viewHolder.itemView !is MaterialFavoriteLocationView)
                    return 0
                else
                    return super.getSwipeDirs(recyclerView, viewHolder)
            }

            override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
                val view = viewHolder.itemView
                // Both drawables are painted before super is called, and super then applies the
                // swipe offset to the row itself.
                fetchBackgroundDrawable(view, dX)?.draw(c)
                fetchIconDrawable(view)?.draw(c)
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
            }

            override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
                return false
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                // Only the layout position is passed on; nothing here changes the adapter.
                deleteListItemHelper.deleteItem(viewHolder.layoutPosition)
            }
        })
    }
}
