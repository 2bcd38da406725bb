/*
 * Builds and drives a two-column on-screen settings menu shown in popup windows: a category column
 * and an item column, both filled from the current channel's URL list through MenuGroupList.
 * onMenuKey moves a static selection made of focusColumn, selectedCategory and selectedChannel.
 * Confirming an item runs applyItem, which maps the category name to an action that saves a
 * MySettings value, toggles a flag or calls into the PlayerActivity owner behind callback. show
 * creates menuWindow, so it must run before anything that dismisses it. Every handled interaction
 * re-arms a ten-second auto-hide through scheduleHide.
 */
package app.player.controls;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.lookup.NetUtils;
import app.player.lookup.SharedState;
import app.channel.model.ChannelList;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.player.activity.PlayerActivity;
import com.player.diyp2020.DanyProxy;
import com.player.diyp2020.R;
import com.player.views.RVListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Hashtable;

import setting.MySettings;

public class PlayerMenu {

    /**
     * Created lazily by the first show call and reused afterwards; it stays null until then, so
     * the hide runnable, dismissMenu and the dismiss calls in applyItem all depend on show having
     * run.
     */
    public PopupWindow menuWindow;
    public ChannelList channelList;
    public RVListView channelListView;
    public RVListView categoryListView;
    /**
     * Rebuilt from the current channel's urls in the constructor and on every refreshChannels
     * call, and indexed by selectedCategory everywhere else.
     */
    public MenuGroupList categories;
    public Context context;

    public LinearLayout listContainer;
    /**
     * A new window is created each time applyItem opens the QR panel; the show-menu button's click
     * handler dismisses it, so that handler relies on one of those branches having run first.
     */
    public PopupWindow subMenuWindow;

    /**
     * Static, so the selection is shared by every PlayerMenu instance and survives between show
     * calls; it indexes the items of categories.get(selectedCategory).
     */
    public static int selectedChannel;
    public static int selectedCategory;

    // 1 = category list focused, 0 or less = item list focused
    public static int focusColumn = 1;

    public View rootView;
    public View menuRootView;
    public View sideMenuView;
    public View qrPanel;
    public TextView titleText;
    public ImageView qrImage;
    public TextView timeText;
    public Button showMenuButton;
    public GroupAdapter categoryAdapter;
    public PlayerCallback callback;
    /**
     * Picks the starting focusColumn in show and resetSelection: true starts on the category
     * column (1), false sets -1. Up and down treat -1 as the item column and clamp it to 0, but
     * ENTER requires exactly 0, so with -1 it does nothing until up or down is pressed.
     */
    public boolean rememberFocus = true;

    /**
     * Both lists get three entries in the constructor; applyItem cases 8 and 11 index them with
     * selectedChannel, so the items of those categories must line up with positions 0 to 2.
     */
    public static ArrayList<String> urlList;
    public static ArrayList<String> backupUrlList;

    /**
     * applyItem and onResetConfirmed cast callback to PlayerActivity.MenuCallback to reach its
     * owner activity, so a callback of any other class would raise ClassCastException there.
     */
    public interface PlayerCallback {
        /**
         * Rebuilds each character by XOR with one of three keys chosen by position mod 4, and
         * bitwise complement at every fourth position; the char cast keeps only the low 16 bits of
         * each key, and the output length equals the input length.
         */
        private static String decodeText(String s) {
            StringBuilder sb = new StringBuilder();
            char[] chars = s.toCharArray();
            for (int i = 0; i < chars.length; i++) {
                switch (i % 4) {
                    case 0: sb.append((char) (chars[i] ^ 0x56133)); break;
                    case 1: sb.append((char) (chars[i] ^ 0x5a098da2)); break;
                    case 2: sb.append((char) (chars[i] ^ 0x9f0f1f85)); break;
                    default: sb.append((char) ~chars[i]);
                }
            }
            return sb.toString();
        }
    }

    /**
     * Replaced with a new adapter on every refreshChannels call and null before the first one,
     * which show runs before it touches the adapter.
     */
    public ChannelAdapter channelAdapter;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the menu, so
     * hideRunnable runs on that thread.
     */
    public Handler uiHandler = new Handler();
    /**
     * Created once and then reused, so that removeCallbacks can cancel the same pending instance.
     */
    public Runnable hideRunnable;
    /**
     * Set to true by selectChannel (touch or click) and cleared by ENTER before applyItem runs;
     * the applyItem branch that opens the clicked item acts only while it is true.
     */
    public boolean dirty = false;

    /**
     * Inflates all views, sizes the columns and the QR panel, renders the QR bitmap and wires up
     * the listeners. It needs Dimens filled in and a current channel in channelList. It does not
     * create menuWindow.
     */
    public PlayerMenu(Context context, ChannelList channelList) {
        this.context = context;
        this.channelList = channelList;
        LayoutInflater inflater = LayoutInflater.from(context);

        rootView = inflater.inflate(R.layout.layout001d, null);
        menuRootView = inflater.inflate(R.layout.layout0036, null);
        channelListView = menuRootView.findViewById(R.id.id00cc);
        listContainer = menuRootView.findViewById(R.id.id0187);


        categoryListView = menuRootView.findViewById(R.id.id00cd);

        // A throwaway TextView at the menu text size measures a string; the resulting pixel width
        // is used for both columns.
        TextView tempMeasureView = new TextView(context);
        tempMeasureView.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dimens.textSize);
        int listWidth = (int) tempMeasureView.getPaint()
                .measureText(decodeText("").intern());

        // Height is set to the full screen height and width to the measured text width, and the
        // result is applied to the category column.
        ViewGroup.LayoutParams params = listContainer.getLayoutParams();
        params.height = Dimens.screenSize.y;
        params.width = listWidth;
        categoryListView.setLayoutParams(params);

        // The item column gets the same width but keeps its own height.
        ViewGroup.LayoutParams channelParams = channelListView.getLayoutParams();
        channelParams.width = listWidth;
        channelListView.setLayoutParams(channelParams);

        sideMenuView = inflater.inflate(R.layout.layout0038, null);
        qrPanel = inflater.inflate(R.layout.layout0040, null);
        titleText = qrPanel.findViewById(R.id.id0167);
        qrImage = qrPanel.findViewById(R.id.id0168);
        showMenuButton = qrPanel.findViewById(R.id.id0169);
        // The separator is reused for the title, the QR content and the side-panel text, each of
        // which joins the local IP address, this separator and a number.
        String portSeparator = decodeText("").intern();
        titleText.setText(decodeText("").intern() + NetUtils.getLocalIpAddress() + portSeparator + 2020);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dimens.textSize);
        // The button is one fifth of the screen width, and its text is 1.2 times the menu size
        // using integer math: for example 30 * 12 / 10 = 36 px.
        ViewGroup.LayoutParams qrbtnParams = showMenuButton.getLayoutParams();
        qrbtnParams.width = Dimens.screenSize.x / 5;
        qrbtnParams.height = Dimens.buttonHeight;
        showMenuButton.setLayoutParams(qrbtnParams);
        showMenuButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dimens.textSize * 12 / 10);
        // The QR side is two fifths of the screen height, for example 1080 * 2 / 5 = 432 px. The
        // same value sizes qrImage below, so the bitmap is shown without scaling.
        final Bitmap bitmap = CreateCode(
                decodeText("").intern() + NetUtils.getLocalIpAddress() + portSeparator + "",
                Dimens.screenSize.y * 2 / 5,
                decodeText("").intern(),
                decodeText("").intern(),
                decodeText("").intern());

        Drawable drawable = new BitmapDrawable(context.getResources(), bitmap);
        qrImage.setImageDrawable(drawable);
        ViewGroup.LayoutParams qrParams = qrImage.getLayoutParams();
        qrParams.width = Dimens.screenSize.y * 2 / 5;
        qrParams.height = Dimens.screenSize.y * 2 / 5;
        qrImage.setLayoutParams(qrParams);
        // Closes the QR popup, opens a full-screen side window over a black background at alpha
        // 191 of 255, then dismisses the main menu.
        showMenuButton.setOnClickListener(new View.OnClickListener() {
            private static String decodeText(String s) {
                StringBuilder sb = new StringBuilder();
                char[] chars = s.toCharArray();
                for (int i = 0; i < chars.length; i++) {
                    switch (i % 4) {
                        case 0: sb.append((char) (chars[i] ^ 0x5529A)); break;
                        case 1: sb.append((char) (chars[i] ^ 0x59fe3b25)); break;
                        case 2: sb.append((char) (chars[i] ^ 0x182b4ad3)); break;
                        default: sb.append((char) ~chars[i]);
                    }
                }
                return sb.toString();
            }
            @Override
            public void onClick(View v) {
                // subMenuWindow exists here only because the applyItem branches that show the QR
                // panel also move focus to this button.
                subMenuWindow.dismiss();
                PopupWindow sideWindow = new PopupWindow(sideMenuView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                sideWindow.setBackgroundDrawable(new ColorDrawable(Color.argb(191, 0, 0, 0)));
                sideWindow.setFocusable(true);
                sideWindow.setOutsideTouchable(true);
                sideWindow.update();
                sideWindow.showAtLocation(rootView, Gravity.START, 0, 0);
                menuWindow.dismiss();
            }
        });

        // The side-panel text joins the IP address, separator and number with the result of
        // b.b.k.k.i.b() placed between two further strings.
        timeText = sideMenuView.findViewById(R.id.id013f);
        timeText.setText(decodeText("").intern() + NetUtils.getLocalIpAddress() + portSeparator + 2020
                + decodeText("").intern() + b.b.k.k.i.b() + decodeText("").intern());
        timeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dimens.textSize);

        // Categories come from the current channel; a click on a category goes to setCategory.
        categories = MenuGroupList.from(channelList.getCurrentChannel().urls);
        categoryAdapter = new GroupAdapter(this.context, categories);
        categoryListView.setAdapter(categoryAdapter);
        categoryAdapter.listener = position -> setCategory(position);

        // onMenuKey always returns false, so keys stay unconsumed and still reach default handling
        // after the selection updates.
        menuRootView.setOnKeyListener((v, keyCode, event) -> onMenuKey(v, keyCode, event));

        // Clicks go through selectChannel, which marks the selection dirty before applying it.
        channelListView.setOnItemClickListener((recyclerView, itemView, position) -> selectChannel(position));


        urlList = new ArrayList<>();
        urlList.add(decodeText("").intern());
        urlList.add(decodeText("").intern());
        urlList.add(decodeText("").intern());
        backupUrlList = new ArrayList<>();
        backupUrlList.add(decodeText("").intern());
        backupUrlList.add(decodeText("").intern());
        backupUrlList.add(decodeText("").intern());

    }

    // Decodes an obfuscated string literal.
    private static String decodeText(String s) {
        StringBuilder sb = new StringBuilder();
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
                case 0: sb.append((char) (chars[i] ^ 0x35244)); break;
                case 1: sb.append((char) (chars[i] ^ 0x581ea0a0)); break;
                case 2: sb.append((char) (chars[i] ^ 0x1f2ab208)); break;
                default: sb.append((char) ~chars[i]);
            }
        }
        return sb.toString();
    }

    /**
     * Works as a debounce: the first call creates the runnable, and later calls cancel the pending
     * post before posting again. Only one hide is ever pending, and it fires 10000 ms after the
     * most recent call.
     */
    public final void scheduleHide() {
        if (hideRunnable == null) {
            hideRunnable = new Runnable() {
                @Override
                public void run() {
                    menuWindow.dismiss();
                }
            };
        } else {
            uiHandler.removeCallbacks(hideRunnable);
        }
        uiHandler.postDelayed(hideRunnable, 10000);
    }

    /**
     * Sets dirty before applyItem so that the click-only branch there can act, then re-arms the
     * auto-hide.
     */
    public void selectChannel(int pos) {
        selectedChannel = pos;
        dirty = true;
        applyItem();
        scheduleHide();
    }

    // Clears settings and cached files when the entered password matches
    public void onResetConfirmed(EditText input, DialogInterface dialog, int which) {
        String message;
        // On a match it clears settings, deletes each entry directly inside the cache directory,
        // resets SharedState.cachedValue and sends message 1003 to the owner's handler. Either way
        // the outcome message is passed to b.b.k.k.i.b.
        if (input.getText().toString().equals(decodeText("").intern())) {
            MySettings.get().clearSettings();
            File cacheDir = new File(ChannelList.cacheDir);
            // listFiles returns null when the path is missing or is not a directory, so the null
            // check skips deletion in that case. Entries whose delete fails, such as non-empty
            // subdirectories, are left in place.
            File[] files = cacheDir.listFiles();
            if (files != null) {
                for (File file : files) {
                    file.delete();
                }
            }
            // The cast below has no null check, so this branch needs callback set to a
            // PlayerActivity.MenuCallback.
            SharedState.cachedValue = "";
            ((PlayerActivity.MenuCallback) callback).owner.handler.sendEmptyMessage(1003);
            message = decodeText("").intern();
        } else {
            message = decodeText("").intern();
        }
        b.b.k.k.i.b(message);
    }

    /**
     * Acts only on ACTION_DOWN. Up and down move within the focused column, left and right switch
     * columns, and center or ENTER applies the item. Any key-down, even an unhandled one, re-arms
     * the auto-hide.
     */
    public boolean onMenuKey(View view, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                // In the item column, a focus of -1 is first clamped to 0. At index 0 nothing
                // moves; otherwise the adapter receives the old and new indices and the list view
                // receives the new one.
                case KeyEvent.KEYCODE_DPAD_UP:
                    if (focusColumn <= 0) {
                        focusColumn = 0;
                        if (selectedChannel > 0) {
                            selectedChannel--;
                            channelAdapter.a(selectedChannel + 1);
                            channelAdapter.a(selectedChannel);
                            channelListView.d(selectedChannel);
                        }
                    } else if (focusColumn == 1) {
                        if (selectedCategory > 0) {
                            selectedCategory--;
                            refreshChannels();
                            categoryAdapter.a(selectedCategory + 1);
                            categoryAdapter.a(selectedCategory);
                            categoryListView.d(selectedCategory);
                        }
                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    if (focusColumn <= 0) {
                        focusColumn = 0;
                        // The upper bound is the last item index of the current category: with 5
                        // items, movement stops at index 4.
                        if (selectedChannel < categories.get(selectedCategory).items.size() - 1) {
                            selectedChannel++;
                            channelAdapter.a(selectedChannel - 1);
                            channelAdapter.a(selectedChannel);
                            channelListView.d(selectedChannel);
                        }
                    } else if (focusColumn == 1 && selectedCategory < categories.size() - 1) {
                        selectedCategory++;
                        refreshChannels();
                        categoryAdapter.a(selectedCategory - 1);
                        categoryAdapter.a(selectedCategory);
                        categoryListView.d(selectedCategory);
                    }
                    break;
                // Acts only when focus is exactly 1. It moves focus to the item column and
                // restarts the item selection at index 0; from -1 it does nothing.
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    if (focusColumn == 1) {
                        focusColumn = focusColumn - 1;
                        selectedChannel = 0;
                        categoryAdapter.a(selectedCategory);
                        channelAdapter.a(selectedChannel);
                    }
                    break;
                // Returns focus to the category column from any value of 0 or less, including -1.
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    if (focusColumn <= 0) {
                        focusColumn = 1;
                        categoryAdapter.a(selectedCategory);
                        channelAdapter.a(selectedChannel);
                    }
                    break;
                // Needs focus exactly 0. Clearing dirty keeps applyItem's click-only branch from
                // running on a key press.
                case KeyEvent.KEYCODE_DPAD_CENTER:
                case KeyEvent.KEYCODE_ENTER:
                    if (focusColumn == 0) {
                        dirty = false;
                        applyItem();
                    }
                    break;
                default:
                    break;
            }
            scheduleHide();
        }
        return false;
    }

    /**
     * Runs refreshChannels before notifying the category adapter so the item column matches the
     * new category. focusColumn and selectedChannel are left unchanged.
     */
    public void setCategory(int pos) {
        selectedCategory = pos;
        refreshChannels();
        categoryAdapter.a_3.a();
        scheduleHide();
    }

    /**
     * Dismissing triggers the listener installed in show, which also cancels any pending
     * auto-hide.
     */
    public void dismissMenu() {
        menuWindow.dismiss();
    }

    /**
     * Cancels the pending hide and returns to the first category with focus chosen by
     * rememberFocus. selectedChannel is not reset here.
     */
    public void resetSelection() {
        uiHandler.removeCallbacks(hideRunnable);
        focusColumn = rememberFocus ? 1 : -1;
        selectedCategory = 0;
        categoryAdapter.a_3.a();
    }

    /**
     * Returns null when the content is empty, when widthPix is negative, or when ZXing throws
     * WriterException. Each hint is added only if its string is non-empty. The result is a square
     * ARGB_8888 bitmap, widthPix pixels on each side.
     */
    private static Bitmap CreateCode(String path, int widthPix, String characterSet, String errorCorrection, String margin) {

        try {
            if (TextUtils.isEmpty(path) || widthPix < 0) {
                return null;
            }
            if (widthPix < 0) {
                return null;
            }
            //配置参数
            Hashtable<EncodeHintType, Object> hints = new Hashtable<EncodeHintType, Object>();

            if (!TextUtils.isEmpty(characterSet)) {
                hints.put(EncodeHintType.CHARACTER_SET, characterSet);
            }
            if (!TextUtils.isEmpty(errorCorrection)) {
                hints.put(EncodeHintType.ERROR_CORRECTION, errorCorrection);
            }
            if (!TextUtils.isEmpty(margin)) {
                hints.put(EncodeHintType.MARGIN, margin);
            }

            //生成二维矩阵,其中1是黑色,0是白色
            BitMatrix b2dMatrix = new QRCodeWriter().encode(path, BarcodeFormat.QR_CODE, widthPix,
                    widthPix, hints);

            //创建像素数组,并根据矩阵生成二维码图像
            int[] pixels = new int[widthPix * widthPix];
            for (int y = 0; y < widthPix; y++) {
                for (int x = 0; x < widthPix; x++) {
                    // Set modules become opaque black and clear ones opaque white; only the
                    // requested widthPix by widthPix area of the matrix is read.
                    if (b2dMatrix.get(x, y)) {
                        pixels[y * widthPix + x] = 0xff000000;
                    } else {
                        pixels[y * widthPix + x] = 0xffffffff;
                    }
                }
            }

            Bitmap bitmap = Bitmap.createBitmap(widthPix, widthPix,
                    Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, widthPix);

            return bitmap;
        } catch (WriterException e1) {
            e1.printStackTrace();
        }
        return null;
    }

    /**
     * Rebuilds categories from the current channel on every call, so changes to the channel list
     * show up the next time the menu opens. Any exception, such as selectedCategory being out of
     * range after the list shrinks, is printed and swallowed, which leaves the previous adapter in
     * place.
     */
    public void refreshChannels() {
        try {
            categories = MenuGroupList.from(channelList.getCurrentChannel().urls);
            channelAdapter = new ChannelAdapter(context, categories.get(selectedCategory));
            channelListView.setAdapter(channelAdapter);
            categoryListView.getLayoutManager().g(selectedCategory);
            // Item clicks on the new adapter route to selectChannel, just like clicks on the list
            // view.
            channelAdapter.listener = position -> selectChannel(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the item text (title) and the category name at the current indices and maps the
     * category to an action number. The hash code only narrows the candidates; equals must also
     * match, otherwise the action is -1. channelAdapter must be non-null for the final notify.
     */
    public final void applyItem() {
        // Passes this menu to a static hook before anything else, for every action including -1.
        DanyProxy.onMenuChildClicked(this);
        String title = categories.get(selectedCategory).items.get(selectedChannel);
        String category = categories.get(selectedCategory).name;
        //根据分类判断对应的开关配置action
        int action;
        switch (category.hashCode()) {
            case 67316076:
                action = category.equals(decodeText("").intern()) ? 11 : -1;
                break;
            case 635630334:
                action = category.equals(decodeText("").intern()) ? 10 : -1;
                break;
            case 660855327:
                action = category.equals(decodeText("").intern()) ? 4 : -1;
                break;
            case 781717710:
                action = category.equals("") ? 7 : -1;
                break;
            case 810714924:
                action = category.equals(decodeText("").intern()) ? 9 : -1;
                break;
            case 928183580:
                action = category.equals(decodeText("").intern()) ? 6 : -1;
                break;
            case 932176382:
                action = category.equals(decodeText("").intern()) ? 1 : -1;
                break;
            case 1002688128:
                action = category.equals(decodeText("").intern()) ? 8 : -1;
                break;
            case 1002714896:
                action = category.equals(decodeText("").intern()) ? 0 : -1;
                break;
            case 1081946996:
                action = category.equals(decodeText("").intern()) ? 2 : -1;
                break;
            case 1105199167:
                action = category.equals(decodeText("").intern()) ? 5 : -1;
                break;
            case 1200063975:
                action = category.equals(decodeText("").intern()) ? 3 : -1;
                break;
            default:
                action = -1;
                break;
        }
        // Each action handles one category; -1 and any unmatched category fall through to the
        // final adapter notify.
        switch (action) {
            // Stores the selected index in ChannelList.itemCount before the activity applies it;
            // nothing happens when callback is null.
            case 0:
                if (callback != null) {
                    ChannelList.itemCount = selectedChannel;
                    PlayerActivity.applySelectedIndex(((PlayerActivity.MenuCallback) callback).owner);
                }
                break;
            // Persists the index first, so the scale is saved even without a callback, then
            // applies it to both players.
            case 1:
                MySettings.get().saveScreenScale(selectedChannel);
                if (callback != null) {
                    PlayerActivity activity = ((PlayerActivity.MenuCallback) callback).owner;
                    activity.player.setScreenScale(selectedChannel);
                    activity.secondPlayer.setScreenScale(selectedChannel);
                }
                break;
            // Saves the codec index, flags the change on the main player and restarts playback.
            case 2:
                MySettings.get().saveMediaCodec(selectedChannel);
                if (callback != null) {
                    PlayerActivity activity = ((PlayerActivity.MenuCallback) callback).owner;
                    activity.player.codecChanged = true;
                    activity.restartPlayback();
                }
                break;
            // Toggles whether the category named by the item is hidden, reports the new state,
            // then rebuilds the channel list from the activity's source and reloads it.
            case 3:
                MySettings.get().toggleHideCategory(title);
                b.b.k.k.i.b(title + (MySettings.get().isCategoryHide(title) ? decodeText("").intern() : decodeText("").intern()));
                if (callback != null) {
                    PlayerActivity activity = ((PlayerActivity.MenuCallback) callback).owner;
                    PlayerActivity.channelList = new ChannelList(activity.channelSource);
                    activity.reloadChannels();
                }
                break;
            // Actions 4 to 6 only persist a value: the item index for 4 and 5, the item text for
            // 6.
            case 4:
                MySettings.get().saveChannelListStyle(selectedChannel); break;
            case 5:
                MySettings.get().saveTimeOut(selectedChannel); break;
            case 6:
                MySettings.get().saveProvince(title); break;
            // Needs a callback. Item indices 0 to 4 open the matching prompt on the activity, and
            // index 5 opens the QR popup at half the screen width. Any other index throws
            // NullPointerException.
            case 7:
                if (callback != null) {
                    PlayerActivity activity = ((PlayerActivity.MenuCallback) callback).owner;
                    if (selectedChannel == 0) {
                        PlayerActivity.askChannelUrl(activity);
                    } else if (selectedChannel == 1) {
                        PlayerActivity.askUserAgent(activity);
                    } else if (selectedChannel == 2) {
                        PlayerActivity.askSplashPng(activity);
                    } else if (selectedChannel == 3) {
                        PlayerActivity.askExitSplashPng(activity);
                    } else if (selectedChannel == 4) {
                        PlayerActivity.askSetting(activity);
                    } else if (selectedChannel == 5) {
                        subMenuWindow = new PopupWindow(qrPanel, Dimens.screenSize.x / 2, ViewGroup.LayoutParams.WRAP_CONTENT);
                        subMenuWindow.setBackgroundDrawable(new ColorDrawable(Color.argb(3, 0, 0, 0)));
                        subMenuWindow.setFocusable(true);
                        subMenuWindow.setOutsideTouchable(true);
                        subMenuWindow.update();
                        subMenuWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
                        menuWindow.dismiss();
                        // Focusing the button lets a D-pad user reach the side panel, and its
                        // handler dismisses this popup.
                        showMenuButton.requestFocus();
                    } else {
                        throw null;
                    }
                }
                break;
            // Chooses the setting by a substring of the item text. Both branches index urlList, so
            // only items at indices 0 to 2 are valid here.
            case 8:
                if (title.contains(decodeText("").intern())) {
                    MySettings.get().saveSelectedUrl(urlList.get(selectedChannel));
                    b.b.k.k.i.b(decodeText("").intern());
                } else if (title.contains(decodeText("").intern())) {
                    MySettings.get().saveChannelUrl(urlList.get(selectedChannel));
                    b.b.k.k.i.b(decodeText("").intern());
                }
                break;
            // Most branches toggle one MySettings flag and report its new state through a ternary.
            // The remaining branches open the side panel, open the clicked item, or show the QR
            // popup.
            case 9:
                if (title.equals(decodeText("").intern())) {
                    MySettings.get().toggleShowTime();
                    String kaiguan = MySettings.get().isShowTime() ? decodeText("").intern() : decodeText("").intern();
                    b.b.k.k.i.b(kaiguan);
                } else if (title.equals(decodeText("").intern())) {
                    MySettings.get().toggleShowNetSpeed();
                    String kaiguan = MySettings.get().isShowNetSpeed() ? decodeText("").intern() : decodeText("").intern();
                    b.b.k.k.i.b(kaiguan);
                } else if (title.equals(decodeText("").intern())) {
                    MySettings.get().toggleEyeProtectMode();
                    String kaiguan = MySettings.get().isEyeProtectMode() ? decodeText("").intern() : decodeText("").intern();
                    b.b.k.k.i.b(kaiguan);
                } else if (title.equals(decodeText("").intern())) {
                    MySettings.get().toggleHideChannelNum();
                    String kaiguan = MySettings.get().isChannelNumHide() ? decodeText("").intern() : decodeText("").intern();
                    b.b.k.k.i.b(kaiguan);
                } else if (title.equals(decodeText("").intern())) {
                    MySettings.get().toggleEpg();
                    String kaiguan = MySettings.get().isEpg() ? decodeText("").intern() : decodeText("").intern();
                    b.b.k.k.i.b(kaiguan);
                } else if (title.equals(decodeText("").intern())) {
                    MySettings.get().toggleShiJiListStyle();
                    String kaiguan = MySettings.get().isShiJiListStyle() ? decodeText("").intern() : decodeText("").intern();
                    b.b.k.k.i.b(kaiguan);
                } else if (title.equals(decodeText("").intern())) {
                    MySettings.get().toggleShowEpgList();
                    String kaiguan = MySettings.get().isShowEpgList() ? decodeText("").intern() : decodeText("").intern();
                    b.b.k.k.i.b(kaiguan);
                } else if (title.equals(decodeText("").intern())) {
                    MySettings.get().toggleShowback();
                    String kaiguan = MySettings.get().isShowback() ? decodeText("").intern() : decodeText("").intern();
                    b.b.k.k.i.b(kaiguan);
                } else if (title.equals(decodeText("").intern())) {
                    // The background comes from a file under the app's files directory, and the
                    // current one is kept when no drawable can be created from it.
                    String diBianPath = context.getFilesDir() + decodeText("").intern();
                    Drawable diBian = Drawable.createFromPath(diBianPath);
                    if (diBian != null) {
                        sideMenuView.setBackground(diBian);
                    }
                    // Unlike the full-screen window in the button handler, this side window has a
                    // fixed size of 191 by 191 pixels and an almost transparent background.
                    PopupWindow sideWindow = new PopupWindow(sideMenuView, 191, 191);
                    sideWindow.setBackgroundDrawable(new ColorDrawable(Color.argb(3, 0, 0, 0)));
                    sideWindow.setFocusable(true);
                    sideWindow.setOutsideTouchable(true);
                    sideWindow.update();
                    sideWindow.showAtLocation(rootView, Gravity.START, 0, 0);
                    menuWindow.dismiss();
                } else if (title.equals(decodeText("").intern())) {
                    // dirty is true only after selectChannel, so this opens the item on a click
                    // but not on ENTER. The cast has no null check.
                    if (dirty)
                        PlayerActivity.openClickedItem(((PlayerActivity.MenuCallback) callback).owner);
                } else if (title.equals(decodeText("").intern())) {
                    subMenuWindow = new PopupWindow(qrPanel, Dimens.screenSize.x / 2, ViewGroup.LayoutParams.WRAP_CONTENT);
                    subMenuWindow.setBackgroundDrawable(new ColorDrawable(Color.argb(3, 0, 0, 0)));
                    subMenuWindow.setFocusable(true);
                    subMenuWindow.setOutsideTouchable(true);
                    subMenuWindow.update();
                    subMenuWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
                    menuWindow.dismiss();
                    showMenuButton.requestFocus();
                }
                break;
            // Toggles a flag and reports the new state. The P2P and web branches start their
            // service only when the flag is turned on and a callback exists. The last branch asks
            // for a password in a dialog.
            case 10:
                if (title.equals(decodeText("").intern())) {
                    MySettings.get().toggleExitStyle();
                    String kaiguan = MySettings.get().isQuickExitStyle() ? decodeText("").intern() : decodeText("").intern();
                    b.b.k.k.i.b(kaiguan);
                } else if (title.equals(decodeText("").intern())) {
                    MySettings.get().toggleUseP2p();
                    if (MySettings.get().isUseP2P()) {
                        if (callback != null) {
                            PlayerActivity.startP2p(((PlayerActivity.MenuCallback) callback).owner);
                        }
                        b.b.k.k.i.b(decodeText("").intern());
                    } else {
                        b.b.k.k.i.b(decodeText("").intern());
                    }
                } else if (title.equals(decodeText("").intern())) {
                    MySettings.get().toggleUseWebDiy();
                    if (MySettings.get().isUseWebDiy()) {
                        if (callback != null) {
                            PlayerActivity.startWebDiy(((PlayerActivity.MenuCallback) callback).owner);
                        }
                        b.b.k.k.i.b(decodeText("").intern());
                    } else {
                        b.b.k.k.i.b(decodeText("").intern());
                    }
                } else if (title.equals(decodeText("").intern())) {
                    MySettings.get().toggleRememberPlay();
                    String kaiguan = MySettings.get().isRememberPlay() ? decodeText("").intern() : decodeText("").intern();
                    b.b.k.k.i.b(kaiguan);
                } else if (title.equals(decodeText("").intern())) {
                    MySettings.get().toggleRememberURLIndex();
                    String kaiguan = MySettings.get().isRememberURLIndex() ? decodeText("").intern() : decodeText("").intern();
                    b.b.k.k.i.b(kaiguan);
                } else if (title.equals(decodeText("").intern())) {
                    MySettings.get().toggleSwitchChannelInAll();
                    String kaiguan = MySettings.get().isSwitchChannelInAll() ? decodeText("").intern() : decodeText("").intern();
                    b.b.k.k.i.b(kaiguan);
                } else if (title.equals(decodeText("").intern())) {
                    MySettings.get().toggleStartAtPowerOn();
                    String kaiguan = MySettings.get().isStartAtPowerOn() ? decodeText("").intern() : decodeText("").intern();
                    b.b.k.k.i.b(kaiguan);
                } else if (title.equals(decodeText("").intern())) {
                    MySettings.get().toggleSwitchStyle();
                    String kaiguan = MySettings.get().isReverseSwitchStyle() ? decodeText("").intern() : decodeText("").intern();
                    b.b.k.k.i.b(kaiguan);
                } else if (title.equals(decodeText("").intern())) {
                    MySettings.get().toggleShowSeekBack();
                    String kaiguan = MySettings.get().isShowSeekBack() ? decodeText("").intern() : decodeText("").intern();
                    b.b.k.k.i.b(kaiguan);
                } else if (title.equals(decodeText("").intern())) {
                    // The single-line input is read by onResetConfirmed when the positive button
                    // is pressed; the negative button only closes the dialog.
                    EditText input = new EditText(context);
                    input.setSingleLine();
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle(decodeText("").intern());
                    builder.setMessage(decodeText("").intern());
                    builder.setView(input);
                    builder.setPositiveButton(decodeText("").intern(), (dialog, which) -> onResetConfirmed(input, dialog, which));
                    builder.setNegativeButton(decodeText("").intern(), (dialog, which) -> dialog.dismiss());
                    builder.show();
                }
                break;
            // Saves the backup URL at the item index, so only indices 0 to 2 are valid.
            case 11:
                MySettings.get().saveChannelUrl(backupUrlList.get(selectedChannel));
                b.b.k.k.i.b(decodeText("").intern());
                break;
            default:
                break;
        }
        // Runs after every action, including -1.
        channelAdapter.a_3.a();
    }

    /**
     * The first call creates the window anchored to rootView; later calls reuse it, anchored to
     * menuRootView. It then sets focus from rememberFocus, rebuilds the lists and takes key focus
     * so onMenuKey starts receiving keys.
     */
    public void show() {
        if (menuWindow != null) {
            menuWindow.showAtLocation(menuRootView, Gravity.END, 0, 0);
        } else {

            // Wraps its content width and fills the height; focusable so the popup receives D-pad
            // keys, and a touch outside it closes it.
            menuWindow = new PopupWindow(menuRootView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            menuWindow.setBackgroundDrawable(new ColorDrawable(0));
            menuWindow.setFocusable(true);
            menuWindow.setOutsideTouchable(true);
            menuWindow.update();
            // Cancels any pending auto-hide whenever the window closes, whatever closed it.
            menuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    uiHandler.removeCallbacks(hideRunnable);
                }
            });
            menuWindow.showAtLocation(rootView, Gravity.END, 0, 0);
        }

        if (rememberFocus) {
            focusColumn = 1;
        } else {
            focusColumn = -1;
        }
        // Runs before the category adapter call so both adapters reflect the current channel when
        // the menu appears.
        refreshChannels();
        categoryAdapter.a(selectedCategory);
        menuRootView.requestFocus();
        scheduleHide();
    }
}
