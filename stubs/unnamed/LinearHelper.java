// Stands in for the list widget's orientation helper: measures children and free space along one
// axis of a layout manager (orientation 0 horizontal, 1 vertical). It is not a database delegate,
// so the StatementDatabase steps of its base class are refused.
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Measures as the library's orientation helper does, but takes the orientation as a plain int with
 * no check. The library's factory rejects anything but horizontal or vertical, while here every
 * value other than 0 acts as vertical. It also keeps no last total space, so it has no
 * layout-complete record and no total-space change.
 */
public final class LinearHelper extends ViewHolderBase {
    public final int orientation;

    public LinearHelper(RecyclerLayoutManager layoutManager, int orientation) {
        super(layoutManager);
        this.orientation = orientation;
    }

    public final RecyclerLayoutManager manager() {
        return (RecyclerLayoutManager) this.layoutManager;
    }

    public final boolean horizontal() {
        return this.orientation == 0;
    }

    public static RecyclerView.LayoutParams params(View view) {
        return (RecyclerView.LayoutParams) view.getLayoutParams();
    }

    @Override
    public final int getDecoratedEnd(View view) {
        RecyclerView.LayoutParams p = params(view);
        return horizontal() ? manager().getDecoratedRight(view) + p.rightMargin : manager().getDecoratedBottom(view) + p.bottomMargin;
    }

    @Override
    public final int getDecoratedStart(View view) {
        RecyclerView.LayoutParams p = params(view);
        return horizontal() ? manager().getDecoratedLeft(view) - p.leftMargin : manager().getDecoratedTop(view) - p.topMargin;
    }

    @Override
    public final int getDecoratedSize(View view) {
        RecyclerView.LayoutParams p = params(view);
        return horizontal()
                ? manager().getDecoratedMeasuredWidth(view) + p.leftMargin + p.rightMargin
                : manager().getDecoratedMeasuredHeight(view) + p.topMargin + p.bottomMargin;
    }

    @Override
    public final int getDecoratedOtherSize(View view) {
        RecyclerView.LayoutParams p = params(view);
        return horizontal()
                ? manager().getDecoratedMeasuredHeight(view) + p.topMargin + p.bottomMargin
                : manager().getDecoratedMeasuredWidth(view) + p.leftMargin + p.rightMargin;
    }

    @Override
    public final int getEndAfterPadding() {
        return horizontal() ? manager().getWidth() - manager().getPaddingRight() : manager().getHeight() - manager().getPaddingBottom();
    }

    @Override
    public final int getEndPadding() {
        return horizontal() ? manager().getPaddingRight() : manager().getPaddingBottom();
    }

    @Override
    public final int getMode() {
        return horizontal() ? manager().getWidthMode() : manager().getHeightMode();
    }

    @Override
    public final int getStartAfterPadding() {
        return horizontal() ? manager().getPaddingLeft() : manager().getPaddingTop();
    }

    @Override
    public final int getStartPadding() {
        return getStartAfterPadding();
    }

    @Override
    public final int getTotalSpace() {
        return horizontal()
                ? manager().getWidth() - manager().getPaddingLeft() - manager().getPaddingRight()
                : manager().getHeight() - manager().getPaddingTop() - manager().getPaddingBottom();
    }

    @Override
    public final int getTotalSpaceOther() {
        return horizontal()
                ? manager().getHeight() - manager().getPaddingTop() - manager().getPaddingBottom()
                : manager().getWidth() - manager().getPaddingLeft() - manager().getPaddingRight();
    }

    /** The end of the child's bounds with decorations, after its transform. */
    @Override
    public final int getViewEnd(View view) {
        Rect rect = (Rect) this.tmpRect;
        manager().getTransformedBoundingBox(view, true, rect);
        return horizontal() ? rect.right : rect.bottom;
    }

    @Override
    public final int getViewStart(View view) {
        Rect rect = (Rect) this.tmpRect;
        manager().getTransformedBoundingBox(view, true, rect);
        return horizontal() ? rect.left : rect.top;
    }

    @Override
    public final void offsetChildren(int amount) {
        if (horizontal()) {
            manager().offsetChildrenHorizontal(amount);
        } else {
            manager().offsetChildrenVertical(amount);
        }
    }

    @Override
    public final void attachView(StatementDatabase statementDatabase) {
        throw new UnsupportedOperationException("LinearHelper is not a database delegate");
    }

    @Override
    public final void detachView(StatementDatabase statementDatabase) {
        throw new UnsupportedOperationException("LinearHelper is not a database delegate");
    }

    @Override
    public final void removeView(StatementDatabase statementDatabase) {
        throw new UnsupportedOperationException("LinearHelper is not a database delegate");
    }

    @Override
    public final void prepareView(StatementDatabase statementDatabase) {
        throw new UnsupportedOperationException("LinearHelper is not a database delegate");
    }

    @Override
    public final void finishView(StatementDatabase statementDatabase) {
        throw new UnsupportedOperationException("LinearHelper is not a database delegate");
    }

    @Override
    public final void updateView(StatementDatabase statementDatabase) {
        throw new UnsupportedOperationException("LinearHelper is not a database delegate");
    }

    @Override
    public final AnchorInfo createAnchor(StatementDatabase statementDatabase) {
        throw new UnsupportedOperationException("LinearHelper is not a database delegate");
    }
}
