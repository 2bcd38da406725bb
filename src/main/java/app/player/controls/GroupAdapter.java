/*
 * Shows the names in a MenuGroupList as rows and marks the selected category, and the style
 * depends on whether this column has focus. When PlayerMenu.focusColumn is 1, the selected row
 * gets the draw0063 background and all text uses color004b. Otherwise no row gets a background and
 * only the selected row's text uses color0047. Each bind attaches a GroupClick, and onItemClick
 * passes the position on to the optional listener.
 */
package app.player.controls;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.player.diyp2020.R;

public class GroupAdapter extends b.l.c.s.e {

    /**
     * Maps each char by index modulo 4: XOR with one of three constants at indices 0 to 2,
     * complement at index 3. The cast keeps only the low 16 bits.
     */
    private static String xorDecode(String s) {
        StringBuilder builder = new StringBuilder();
        char[] cArr = s.toCharArray();
        for (int i = 0; i < cArr.length; i++) {
            switch (i % 4) {
                case 0:
                    builder.append((char) (cArr[i] ^ 0x4d487));
                    break;
                case 1:
                    builder.append((char) (cArr[i] ^ 0x59d300f9));
                    break;
                case 2:
                    builder.append((char) (cArr[i] ^ 0xa08c6c73));
                    break;
                default:
                    builder.append((char) (~cArr[i]));
                    break;
            }
        }
        return builder.toString();
    }

    public Context context;
    public MenuGroupList items;
    /**
     * Assigned from outside; while it is null, clicks are ignored.
     */
    public ItemListener listener;

    public GroupAdapter(Context context, MenuGroupList items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int a() {
        // Returns the size of items, which bounds the positions passed to the bind method.
        return this.items.size();
    }

    @Override
    public b.l.c.s.z a(ViewGroup viewGroup, int viewType) {
        return new GroupHolder(LayoutInflater.from(this.context).inflate(R.layout.layout002b, viewGroup, false));
    }

    /**
     * The view is unused; only the position reaches the listener.
     */
    public void onItemClick(int position, View view) {
        if (this.listener != null) {
            this.listener.onItemClick(position);
        }
    }

    @Override
    public void a(b.l.c.s.z holder, final int position) {
        GroupHolder viewHolder = (GroupHolder) holder;
        viewHolder.title.setText(this.items.get(position).name);
        // Value 1 means focus is in this column, so the background carries the selection and the
        // text color stays uniform.
        if (PlayerMenu.focusColumn == 1) {
            viewHolder.title.setTextColor(b.e.e.a.a(this.context, R.color.color004b));
            if (PlayerMenu.selectedCategory == position) {
                viewHolder.a_3.setBackground(b.e.e.a.c(this.context, R.drawable.draw0063));
            } else {
                viewHolder.a_3.setBackground(new ColorDrawable(0));
            }
        } else {
            // Without focus, the background is cleared and the color alone shows which category is
            // selected, so the choice stays visible while another column is active.
            viewHolder.a_3.setBackground(new ColorDrawable(0));
            if (PlayerMenu.selectedCategory == position) {
                viewHolder.title.setTextColor(b.e.e.a.a(this.context, R.color.color0047));
            } else {
                viewHolder.title.setTextColor(b.e.e.a.a(this.context, R.color.color004b));
            }
        }
        // Captures the position at bind time; a new click object is made on every bind.
        viewHolder.a_3.setOnClickListener(new GroupClick(this, position));
    }

    public static class GroupHolder extends b.l.c.s.z {
        public TextView title;

        /**
         * Works like ChannelHolder, using the id014e label, with text size in raw pixels and row
         * height from Dimens.itemHeight. It needs the layout params that come from inflating with
         * a parent.
         */
        public GroupHolder(View view) {
            super(view);
            this.title = view.findViewById(R.id.id014e);
            this.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dimens.textSize);
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = Dimens.itemHeight;
            view.setLayoutParams(layoutParams);
        }

        /**
         * Uses the same index-modulo-4 XOR and complement scheme, with its own constants.
         */
        private static String decodeText(String s) {
            StringBuilder builder = new StringBuilder();
            char[] cArr = s.toCharArray();
            for (int i = 0; i < cArr.length; i++) {
                switch (i % 4) {
                    case 0:
                        builder.append((char) (cArr[i] ^ 0x54c7d));
                        break;
                    case 1:
                        builder.append((char) (cArr[i] ^ 0x59fdb0b7));
                        break;
                    case 2:
                        builder.append((char) (cArr[i] ^ 0x16cd3321));
                        break;
                    default:
                        builder.append((char) (~cArr[i]));
                        break;
                }
            }
            return builder.toString();
        }
    }
}
