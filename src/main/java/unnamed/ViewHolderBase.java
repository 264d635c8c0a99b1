/*
 * Abstract base for orientation helpers that measure and move a layout manager's child views along
 * one axis. Subclasses supply the start, end, size and padding measures and the view callbacks.
 * createHelper picks a LinearHelper for orientation 0 or 1 and rejects anything else. The three
 * constructors fill the loosely typed fields with different kinds of values, so code reading
 * layoutManager or tmpRect must know which constructor built the object.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

public abstract class ViewHolderBase {
    public int cachedStart;
    public final Object layoutManager;
    public final Object tmpRect;

    public abstract void attachView(StatementDatabase statementDatabase);

    public abstract void detachView(StatementDatabase statementDatabase);

    public abstract int getDecoratedEnd(View view);

    public abstract int getDecoratedOtherSize(View view);

    public abstract int getDecoratedSize(View view);

    public abstract int getDecoratedStart(View view);

    public abstract int getEndAfterPadding();

    public abstract int getEndPadding();

    public abstract int getMode();

    public abstract int getStartAfterPadding();

    public abstract int getStartPadding();

    public abstract int getTotalSpace();

    public abstract int getTotalSpaceOther();

    public abstract int getViewEnd(View view);

    public abstract int getViewStart(View view);

    public abstract void offsetChildren(int i);

    public abstract void removeView(StatementDatabase statementDatabase);

    public abstract void prepareView(StatementDatabase statementDatabase);

    public abstract void finishView(StatementDatabase statementDatabase);

    public abstract void updateView(StatementDatabase statementDatabase);

    public static ViewHolderBase createHelper(RecyclerLayoutManager recyclerLayoutManager, int i) {
        if (i == 0) {
            return new LinearHelper(recyclerLayoutManager, 0);
        }
        if (i == 1) {
            return new LinearHelper(recyclerLayoutManager, 1);
        }
        Checks.invalidArgument("invalid orientation");
        return null;
    }

    public ViewHolderBase(RecyclerLayoutManager recyclerLayoutManager) {
        // With a layout manager, cachedStart starts at Integer.MIN_VALUE and tmpRect holds a new
        // Rect.
        this.cachedStart = Integer.MIN_VALUE;
        this.tmpRect = new Rect();
        this.layoutManager = recyclerLayoutManager;
    }

    public abstract AnchorInfo createAnchor(StatementDatabase statementDatabase);

    public ViewHolderBase(String str, int i, String str2) {
        // Here the int goes into cachedStart and the two strings go into layoutManager and
        // tmpRect.
        this.cachedStart = i;
        this.layoutManager = str;
        this.tmpRect = str2;
    }

    public ViewHolderBase(ViewContext viewContext) {
        // ViewContext-backed helpers start cachedStart at 0, with a new ViewContextState in
        // tmpRect.
        this.cachedStart = 0;
        this.tmpRect = new ViewContextState();
        this.layoutManager = viewContext;
    }
}
