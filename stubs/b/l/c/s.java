// Stand-in for the obfuscated list library (a RecyclerView under short names): a small working
// vertical list that creates one holder per item, binds it, and scrolls to a position.
package b.l.c;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

public class s extends ScrollView {
    private final LinearLayout column;
    private final LayoutManager layoutManager = new LayoutManager();
    private e adapter;

    public s(Context context) {
        this(context, null);
    }

    public s(Context context, AttributeSet attrs) {
        super(context, attrs);
        column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setAdapter(e adapter) {
        if (this.adapter != null) this.adapter.a_3.lists.remove(this);
        this.adapter = adapter;
        if (adapter != null) adapter.a_3.lists.add(this);
        rebuild();
    }

    public e getAdapter() {
        return adapter;
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    /** The item view at a position, or null. */
    public View getChildAtPosition(int position) {
        return position >= 0 && position < column.getChildCount() ? column.getChildAt(position) : null;
    }

    /** Scrolls smoothly so that the item at the position shows. */
    public void d(int position) {
        View child = getChildAtPosition(position);
        if (child != null) smoothScrollTo(0, child.getTop());
    }

    void rebuild() {
        column.removeAllViews();
        if (adapter == null) return;
        for (int i = 0, n = adapter.a(); i < n; i++) {
            z holder = adapter.a(column, 0);
            holder.position = i;
            holder.a_3.setTag(R_HOLDER, holder);
            column.addView(holder.a_3);
            adapter.a(holder, i);
        }
    }

    void rebind(int position) {
        View child = getChildAtPosition(position);
        if (child == null || adapter == null || position >= adapter.a()) {
            rebuild();
            return;
        }
        adapter.a((z) child.getTag(R_HOLDER), position);
    }

    private static final int R_HOLDER = 0x7f7f0001;

    public class LayoutManager {
        /** Jumps to the item at the position. */
        public void g(int position) {
            View child = getChildAtPosition(position);
            if (child != null) scrollTo(0, child.getTop());
        }
    }

    /** The adapter: item count, holder creation and binding. */
    public abstract static class e {
        public final f a_3 = new f();

        public abstract int a();

        public abstract z a(ViewGroup parent, int viewType);

        public abstract void a(z holder, int position);

        /** The item at the position changed. */
        public final void a(int position) {
            a_3.a(position, 1);
        }
    }

    /** The adapter's observers: the lists showing it. */
    public static class f {
        final List<s> lists = new ArrayList<>();

        /** Everything changed. */
        public void a() {
            for (s list : new ArrayList<>(lists)) list.rebuild();
        }

        /** count items from position changed. */
        public void a(int position, int count) {
            for (s list : new ArrayList<>(lists)) {
                for (int i = position; i < position + count; i++) list.rebind(i);
            }
        }
    }

    /** A view holder: the item view and its position. */
    public abstract static class z {
        public final View a_3;
        int position = -1;

        public z(View itemView) {
            a_3 = itemView;
        }

        public int c() {
            return position;
        }
    }

    /** Compile-only stand-ins for GVideoPlayer's obfuscated calls. */
    public static class l {
        public boolean aa;
        public int ad() { return 0; }
        public void an(android.media.AudioManager m, Object l, int s, int h) { }
        public void aj(tv.danmaku.ijk.media.player.IjkMediaPlayer p, int c, String n, String v) { }
    }

    public static class y {
        public static boolean i;
    }
}
