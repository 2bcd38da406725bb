/*
 * Shows the labels of one MediaGroup as rows and marks the row whose stored setting or selection
 * is current. For each row, the bind method sets the label and calls DanyProxy.displayMenu. It
 * then picks a branch from the group's name and compares the row's position or text with a value
 * from MySettings, ChannelList or PlayerMenu. A matching row gets its label wrapped between two
 * decoded strings and color0047; other rows get color004b. Focus highlighting from PlayerMenu then
 * overrides background and color, and a ChannelClick is attached so clicks reach onItemClick and,
 * through it, the optional listener.
 */
package app.player.controls;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.player.diyp2020.DanyProxy;
import com.player.diyp2020.R;

import app.channel.model.ChannelList;
import setting.MySettings;

/**
 * One adapter instance serves one MediaGroup. The group's name decides which setting the rows are
 * compared against, so the same class drives every settings submenu as well as the channel list.
 */
public class ChannelAdapter extends b.l.c.s.e {

    /**
     * Maps each char by its index modulo 4: it XORs with the first, second or third constant at
     * indices 0, 1 and 2, and takes the bitwise complement at index 3. The cast to char keeps only
     * the low 16 bits of each result. Both XOR and complement undo themselves, so applying the
     * method twice to the same input gives that input back. An empty input gives an empty output.
     */
    private static String xorDecode(String s) {
        StringBuilder builder = new StringBuilder();
        char[] cArr = s.toCharArray();
        for (int i = 0; i < cArr.length; i++) {
            switch (i % 4) {
                case 0:
                    builder.append((char) (cArr[i] ^ 0x418e4));
                    break;
                case 1:
                    builder.append((char) (cArr[i] ^ 0x58658626));
                    break;
                case 2:
                    builder.append((char) (cArr[i] ^ 0x77f474dc));
                    break;
                default:
                    builder.append((char) (~cArr[i]));
                    break;
            }
        }
        return builder.toString();
    }

    /**
     * Used both to inflate rows and to resolve colors and drawables during binding.
     */
    public Context context;
    /**
     * Supplies the row labels through items and, through name, the branch that decides which row
     * is marked.
     */
    public MediaGroup group;
    /**
     * Not set by the constructor; until it is assigned from outside, clicks are dropped by
     * onItemClick.
     */
    public ItemListener listener;

    /**
     * The context and group are stored as given; nothing is copied or checked here, so a null
     * group only fails later when rows are counted or bound.
     */
    public ChannelAdapter(Context context, MediaGroup group) {
        this.context = context;
        this.group = group;
    }

    /**
     * Returns the size of group.items, so bind positions run from 0 to size minus 1 and each one
     * indexes items directly.
     */
    @Override
    public int a() {
        return group.items.size();
    }

    /**
     * The parent is passed with attachToRoot false, so the inflated row gets layout params from
     * the parent without being added to it. ChannelHolder relies on those params being non-null
     * when it sets the row height.
     */
    @Override
    public b.l.c.s.z a(ViewGroup viewGroup, int viewType) {
        return new ChannelHolder(LayoutInflater.from(this.context).inflate(R.layout.app_name, viewGroup, false));
    }

    /**
     * The view argument is ignored; only the position is forwarded, and nothing happens while
     * listener is null.
     */
    public void onItemClick(int position, View view) {
        if (this.listener != null) {
            this.listener.onItemClick(position);
        }
    }

    /**
     * Order matters here: the label and the displayMenu call come first, then the group-specific
     * marking, then the focus override. Each later step can replace text color set by an earlier
     * one.
     */
    @Override
    public void a(b.l.c.s.z holder, final int position) {
        ChannelHolder viewHolder = (ChannelHolder) holder;
        String text = this.group.items.get(position);
        viewHolder.title.setText(text);
        // Runs before the marking switch, so any text or color the branches below set is applied
        // after this call.
        DanyProxy.displayMenu(this, viewHolder, position);
        // The name must not be null, because its hashCode is taken right away.
        String name = group.name;
        // 65535 matches no case of the second switch. A group whose name matches none of the
        // entries therefore keeps the plain label, and this switch sets no color on it.
        char c = 65535;
        // Dispatch happens in two steps: the hash code narrows the choice to one candidate, and
        // equals confirms it. A name that only shares a hash with a candidate fails the equals
        // check and leaves c at 65535.
        switch (name.hashCode()) {
            case 67316076:
                if (name.equals(xorDecode("").intern())) {
                    c = 10;
                    break;
                }
                break;
            case 635630334:
                if (name.equals(xorDecode("").intern())) {
                    c = 9;
                    break;
                }
                break;
            case 660855327:
                if (name.equals(xorDecode("").intern())) {
                    c = 5;
                    break;
                }
                break;
            case 810714924:
                if (name.equals(xorDecode("").intern())) {
                    c = 7;
                    break;
                }
                break;
            case 928183580:
                if (name.equals(xorDecode("").intern())) {
                    c = 6;
                    break;
                }
                break;
            case 932176382:
                if (name.equals(xorDecode("").intern())) {
                    c = 1;
                    break;
                }
                break;
            case 1002688128:
                if (name.equals(xorDecode("").intern())) {
                    c = 8;
                    break;
                }
                break;
            case 1002714896:
                if (name.equals(xorDecode("").intern())) {
                    c = 0;
                    break;
                }
                break;
            case 1081946996:
                if (name.equals(xorDecode("").intern())) {
                    c = 2;
                    break;
                }
                break;
            case 1105199167:
                if (name.equals(xorDecode("").intern())) {
                    c = 3;
                    break;
                }
                break;
            case 1200063975:
                if (name.equals(xorDecode("").intern())) {
                    c = 4;
                    break;
                }
                break;
        }
        switch (c) {
            // Marks the row whose position equals ChannelList.itemCount; every other row gets the
            // plain color.
            case 0:
                if (position == ChannelList.itemCount) {
                    // The marked label is the row text placed between two decoded strings; the
                    // plain branch keeps the text set earlier in the bind.
                    viewHolder.title.setText(xorDecode("").intern() + text + xorDecode("").intern());
                    viewHolder.title.setTextColor(b.e.e.a.a(this.context, R.color.color0047));
                    break;
                } else {
                    viewHolder.title.setTextColor(b.e.e.a.a(this.context, R.color.color004b));
                    break;
                }
            // The stored screen scale is used as a row index. The row order must therefore match
            // the stored values: if getScreenScale returns 2, the third row is marked.
            case 1:
                if (position == MySettings.get().getScreenScale()) {
                    viewHolder.title.setText(xorDecode("").intern() + text + xorDecode("").intern());
                    viewHolder.title.setTextColor(b.e.e.a.a(this.context, R.color.color0047));
                    break;
                } else {
                    viewHolder.title.setTextColor(b.e.e.a.a(this.context, R.color.color004b));
                    break;
                }
            // The same rule applies to the stored media codec: its value is the index of the row
            // to mark.
            case 2:
                if (position == MySettings.get().getMediaCodec()) {
                    viewHolder.title.setText(xorDecode("").intern() + text + xorDecode("").intern());
                    viewHolder.title.setTextColor(b.e.e.a.a(this.context, R.color.color0047));
                    break;
                } else {
                    viewHolder.title.setTextColor(b.e.e.a.a(this.context, R.color.color004b));
                    break;
                }
            // The stored timeout is also compared as a row index, not as a duration.
            case 3:
                if (position == MySettings.get().getTimeOut()) {
                    viewHolder.title.setText(xorDecode("").intern() + text + xorDecode("").intern());
                    viewHolder.title.setTextColor(b.e.e.a.a(this.context, R.color.color0047));
                    break;
                } else {
                    viewHolder.title.setTextColor(b.e.e.a.a(this.context, R.color.color004b));
                    break;
                }
            case 4:
                // 已隐藏的分类以灰色删除线显示
                if (MySettings.get().isCategoryHide(text)) {
                    viewHolder.title.setTextColor(Color.GRAY);
                    // setFlags replaces every paint flag with the strike flag alone, which also
                    // clears anti-aliasing. That is why anti-aliasing is turned back on right
                    // after.
                    viewHolder.title.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    viewHolder.title.getPaint().setAntiAlias(true);
                    break;
                } else {
                    viewHolder.title.setTextColor(Color.WHITE);
                    // Only the strike bit is cleared here and the other paint flags are kept, so a
                    // row that was struck on an earlier bind is drawn plainly again.
                    viewHolder.title.getPaint().setFlags(viewHolder.title.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    viewHolder.title.getPaint().setAntiAlias(true);
                    break;
                }
            case 5:
                // The stored channel list style is compared as a row index, like the other numeric
                // settings.
                if (position == MySettings.get().getChannelListStyle()) {
                    viewHolder.title.setText(xorDecode("").intern() + text + xorDecode("").intern());
                    viewHolder.title.setTextColor(b.e.e.a.a(this.context, R.color.color0047));
                    break;
                } else {
                    viewHolder.title.setTextColor(b.e.e.a.a(this.context, R.color.color004b));
                    break;
                }
            case 6:
                // This is a substring test, so every row whose text contains the stored province
                // is marked, not just one.
                if (text.contains(MySettings.get().getProvince())) {
                    viewHolder.title.setText(xorDecode("").intern() + text + xorDecode("").intern());
                    viewHolder.title.setTextColor(b.e.e.a.a(this.context, R.color.color0047));
                    break;
                } else {
                    viewHolder.title.setTextColor(b.e.e.a.a(this.context, R.color.color004b));
                    break;
                }
            case 7:
                // Each known row label is tied to one boolean setting, and the row is marked when
                // that setting is true. A row whose text matches none of the labels gets no text
                // or color change in this case.
                if (text.equals(xorDecode("").intern())) {
                    if (MySettings.get().isShowTime()) {
                        viewHolder.title.setText(xorDecode("").intern() + text + xorDecode("").intern());
                        viewHolder.title.setTextColor(b.e.e.a.a(this.context, R.color.color0047));
                        break;
                    } else {
                        viewHolder.title.setTextColor(b.e.e.a.a(this.context, R.color.color004b));
                        break;
                    }
                } else if (text.equals(xorDecode("").intern())) {
                    if (MySettings.get().isShowNetSpeed()) {
                        viewHolder.title.setText(xorDecode("").intern() + text + xorDecode("").intern());
                        viewHolder.title.setTextColor(b.e.e.a.a(this.context, R.color.color0047));
                        break;
                    } else {
                        viewHolder.title.setTextColor(b.e.e.a.a(this.context, R.color.color004b));
                        break;
                    }
                } else if (text.equals(xorDecode("").intern())) {
                    if (MySettings.get().isEyeProtectMode()) {
                        viewHolder.title.setText(xorDecode("").intern() + text + xorDecode("").intern());
                        viewHolder.title.setTextColor(b.e.e.a.a(this.context, R.color.color0047));
                        break;
                    } else {
                        viewHolder.title.setTextColor(b.e.e.a.a(this.context, R.color.color004b));
                        break;
                    }
                } else if (text.equals(xorDecode("").intern())) {
                    if (MySettings.get().isEpg()) {
                        viewHolder.title.setText(xorDecode("").intern() + text + xorDecode("").intern());
                        viewHolder.title.setTextColor(b.e.e.a.a(this.context, R.color.color0047));
                        break;
                    } else {
                        viewHolder.title.setTextColor(b.e.e.a.a(this.context, R.color.color004b));
                        break;
                    }
                } else if (text.equals(xorDecode("").intern())) {
                    if (MySettings.get().isChannelNumHide()) {
                        viewHolder.title.setText(xorDecode("").intern() + text + xorDecode("").intern());
                        viewHolder.title.setTextColor(b.e.e.a.a(this.context, R.color.color0047));
                        break;
                    } else {
                        viewHolder.title.setTextColor(b.e.e.a.a(this.context, R.color.color004b));
                        break;
                    }
                } else if (text.equals(xorDecode("").intern())) {
                    if (MySettings.get().isShiJiListStyle()) {
                        viewHolder.title.setText(xorDecode("").intern() + text + xorDecode("").intern());
                        viewHolder.title.setTextColor(b.e.e.a.a(this.context, R.color.color0047));
                        break;
                    } else {
                        viewHolder.title.setTextColor(b.e.e.a.a(this.context, R.color.color004b));
                        break;
                    }
                } else if (text.equals(xorDecode("").intern())) {
                    if (MySettings.get().isShowEpgList()) {
                        viewHolder.title.setText(xorDecode("").intern() + text + xorDecode("").intern());
                        viewHolder.title.setTextColor(b.e.e.a.a(this.context, R.color.color0047));
                        break;
                    } else {
                        viewHolder.title.setTextColor(b.e.e.a.a(this.context, R.color.color004b));
                        break;
                    }
                } else if (text.equals(xorDecode("").intern())) {
                    if (MySettings.get().isShowback()) {
                        viewHolder.title.setText(xorDecode("").intern() + text + xorDecode("").intern());
                        viewHolder.title.setTextColor(b.e.e.a.a(this.context, R.color.color0047));
                        break;
                    } else {
                        viewHolder.title.setTextColor(b.e.e.a.a(this.context, R.color.color004b));
                        break;
                    }
                }
                break;
            case 8:
                // The row text decides which stored URL is looked up in PlayerMenu.urlList.
                // indexOf returns -1 for a URL not in the list, and -1 never equals a row
                // position, so no row is marked.
                if (text.contains(xorDecode("").intern())) {
                    if (PlayerMenu.urlList.indexOf(MySettings.get().getSelectedUrl()) == position) {
                        viewHolder.title.setText(xorDecode("").intern() + text + xorDecode("").intern());
                        viewHolder.title.setTextColor(b.e.e.a.a(this.context, R.color.color0047));
                        break;
                    } else {
                        viewHolder.title.setTextColor(b.e.e.a.a(this.context, R.color.color004b));
                        break;
                    }
                } else if (text.contains(xorDecode("").intern())) {
                    if (PlayerMenu.urlList.indexOf(MySettings.get().getChannelUrl()) == position) {
                        viewHolder.title.setText(xorDecode("").intern() + text + xorDecode("").intern());
                        viewHolder.title.setTextColor(b.e.e.a.a(this.context, R.color.color0047));
                        break;
                    } else {
                        viewHolder.title.setTextColor(b.e.e.a.a(this.context, R.color.color004b));
                        break;
                    }
                }
                break;
            case 9:
                // Works like the case 7 branch: each fixed label maps to one boolean from
                // MySettings, and unmatched labels are left unstyled.
                if (text.equals(xorDecode("").intern())) {
                    if (MySettings.get().isQuickExitStyle()) {
                        viewHolder.title.setText(xorDecode("").intern() + text + xorDecode("").intern());
                        viewHolder.title.setTextColor(b.e.e.a.a(this.context, R.color.color0047));
                        break;
                    } else {
                        viewHolder.title.setTextColor(b.e.e.a.a(this.context, R.color.color004b));
                        break;
                    }
                } else if (text.equals(xorDecode("").intern())) {
                    if (MySettings.get().isUseP2P()) {
                        viewHolder.title.setText(xorDecode("").intern() + text + xorDecode("").intern());
                        viewHolder.title.setTextColor(b.e.e.a.a(this.context, R.color.color0047));
                        break;
                    } else {
                        viewHolder.title.setTextColor(b.e.e.a.a(this.context, R.color.color004b));
                        break;
                    }
                } else if (text.equals(xorDecode("").intern())) {
                    if (MySettings.get().isUseWebDiy()) {
                        viewHolder.title.setText(xorDecode("").intern() + text + xorDecode("").intern());
                        viewHolder.title.setTextColor(b.e.e.a.a(this.context, R.color.color0047));
                        break;
                    } else {
                        viewHolder.title.setTextColor(b.e.e.a.a(this.context, R.color.color004b));
                        break;
                    }
                } else if (text.equals(xorDecode("").intern())) {
                    if (MySettings.get().isRememberPlay()) {
                        viewHolder.title.setText(xorDecode("").intern() + text + xorDecode("").intern());
                        viewHolder.title.setTextColor(b.e.e.a.a(this.context, R.color.color0047));
                        break;
                    } else {
                        viewHolder.title.setTextColor(b.e.e.a.a(this.context, R.color.color004b));
                        break;
                    }
                } else if (text.equals(xorDecode("").intern())) {
                    if (MySettings.get().isRememberURLIndex()) {
                        viewHolder.title.setText(xorDecode("").intern() + text + xorDecode("").intern());
                        viewHolder.title.setTextColor(b.e.e.a.a(this.context, R.color.color0047));
                        break;
                    } else {
                        viewHolder.title.setTextColor(b.e.e.a.a(this.context, R.color.color004b));
                        break;
                    }
                } else if (text.equals(xorDecode("").intern())) {
                    if (MySettings.get().isSwitchChannelInAll()) {
                        viewHolder.title.setText(xorDecode("").intern() + text + xorDecode("").intern());
                        viewHolder.title.setTextColor(b.e.e.a.a(this.context, R.color.color0047));
                        break;
                    } else {
                        viewHolder.title.setTextColor(b.e.e.a.a(this.context, R.color.color004b));
                        break;
                    }
                } else if (text.equals(xorDecode("").intern())) {
                    if (MySettings.get().isReverseSwitchStyle()) {
                        viewHolder.title.setText(xorDecode("").intern() + text + xorDecode("").intern());
                        viewHolder.title.setTextColor(b.e.e.a.a(this.context, R.color.color0047));
                        break;
                    } else {
                        viewHolder.title.setTextColor(b.e.e.a.a(this.context, R.color.color004b));
                        break;
                    }
                } else if (text.equals(xorDecode("").intern())) {
                    if (MySettings.get().isStartAtPowerOn()) {
                        viewHolder.title.setText(xorDecode("").intern() + text + xorDecode("").intern());
                        viewHolder.title.setTextColor(b.e.e.a.a(this.context, R.color.color0047));
                        break;
                    } else {
                        viewHolder.title.setTextColor(b.e.e.a.a(this.context, R.color.color004b));
                        break;
                    }
                } else if (text.equals(xorDecode("").intern())) {
                    if (MySettings.get().isShowSeekBack()) {
                        viewHolder.title.setText(xorDecode("").intern() + text + xorDecode("").intern());
                        viewHolder.title.setTextColor(b.e.e.a.a(this.context, R.color.color0047));
                        break;
                    } else {
                        viewHolder.title.setTextColor(b.e.e.a.a(this.context, R.color.color004b));
                        break;
                    }
                }
                break;
            case 10:
                // Marks the row whose index in PlayerMenu.backupUrlList equals that of the current
                // channel URL. If the URL is missing, indexOf gives -1 and no row is marked.
                if (PlayerMenu.backupUrlList.indexOf(MySettings.get().getChannelUrl()) == position) {
                    viewHolder.title.setText(xorDecode("").intern() + text + xorDecode("").intern());
                    viewHolder.title.setTextColor(b.e.e.a.a(this.context, R.color.color0047));
                    break;
                } else {
                    viewHolder.title.setTextColor(b.e.e.a.a(this.context, R.color.color004b));
                    break;
                }
        }
        // Focus value 0 belongs to this list; GroupAdapter tests value 1. While this column has
        // focus, the selected channel row gets the draw0063 background and color004b, which
        // replaces any marking color set above.
        if (PlayerMenu.focusColumn == 0) {
            if (PlayerMenu.selectedChannel == position) {
                viewHolder.a_3.setBackground(b.e.e.a.c(this.context, R.drawable.draw0063));
                viewHolder.title.setTextColor(b.e.e.a.a(this.context, R.color.color004b));
            } else {
                // Every path sets a background, so the result never depends on what an earlier
                // bind of the same holder left behind.
                viewHolder.a_3.setBackground(new ColorDrawable(0));
            }
        } else {
            viewHolder.a_3.setBackground(new ColorDrawable(0));
        }
        // A new ChannelClick is made on every bind and holds the position of that bind, which ties
        // each click to the row it was bound for.
        viewHolder.a_3.setOnClickListener(new ChannelClick(this, position));
    }

    /**
     * Holds the label view of a channel row and sizes the row from the shared Dimens values as
     * soon as it is created.
     */
    public static class ChannelHolder extends b.l.c.s.z {
        public TextView title;

        public ChannelHolder(View view) {
            super(view);
            this.title = view.findViewById(R.id.id014f);
            // COMPLEX_UNIT_PX means Dimens.textSize is taken as raw pixels, with no density or
            // font scaling.
            this.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dimens.textSize);
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // getLayoutParams is not null here only because the row was inflated with a parent;
            // with no parent this line would throw.
            layoutParams.height = Dimens.itemHeight;
            view.setLayoutParams(layoutParams);
        }

        /**
         * Uses the same four-way scheme as xorDecode, XOR at indices 0 to 2 and complement at
         * index 3, with different constants.
         */
        private static String decodeText(String s) {
            StringBuilder builder = new StringBuilder();
            char[] cArr = s.toCharArray();
            for (int i = 0; i < cArr.length; i++) {
                switch (i % 4) {
                    case 0:
                        builder.append((char) (cArr[i] ^ 0x31dac));
                        break;
                    case 1:
                        builder.append((char) (cArr[i] ^ 0x580f1c40));
                        break;
                    case 2:
                        builder.append((char) (cArr[i] ^ 0xe901b83d));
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
