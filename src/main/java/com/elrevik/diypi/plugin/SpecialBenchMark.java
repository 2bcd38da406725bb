/*
 * Shows a channel logo in an ImageView: an icon from the app's assets, an icon from a folder under
 * the external directory, or a generated colored letter tile. A background run on the shared
 * thread pool fills two concurrent maps from lowercased channel keys to icon locations, using a
 * mapping file when one exists and file names otherwise. A stored mode (none, match, random) and a
 * bitmask of hidden flags are edited in a settings dialog and saved through Storage.
 * initBenchMark, reached from init or from setBenchMarkMode, must run before setBenchMark can find
 * any icon; until the maps fill, every lookup behaves as a miss.
 */
package com.elrevik.diypi.plugin;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.elrevik.dev2.droid.Dev2App;
import com.elrevik.diypi.settings.SettingOption;
import com.elrevik.diypi.settings.Settings;
import com.elrevik.diypi.storage.Storage;
import com.player.activity.PlayerActivity;
import com.elrevik.diypi.util.Utils;
import com.elrevik.diypi.widget.TextDrawable;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

public abstract class SpecialBenchMark extends AbsSpecialPlugin implements Runnable, DialogInterface.OnClickListener, View.OnClickListener {
    /**
     * Lowercased key to asset file name; written by the background run() while setBenchMark reads
     * it, hence the concurrent map.
     */
    private final Map<String, String> assetPaths = new ConcurrentHashMap<>();

    /**
     * Lowercased key to absolute path of an icon in the external folder; setBenchMark checks it
     * before assetPaths.
     */
    private final Map<String, String> fileAssetPaths = new ConcurrentHashMap<>();

    /**
     * Tile colors; filled with random opaque colors by initBenchMark, so a channel keeps its color
     * only until the palette is refilled.
     */
    private final int[] colorPalette = new int[128];

    protected static final int MODE_NONE = 0;

    protected static final int MODE_MATCH = 1;

    protected static final int MODE_RANDOM = 2;

    /**
     * Corner radius in pixels for the letter tile; stays 15 until initBenchMark sets it to 8dp.
     */
    protected int radius = 15;

    /**
     * Set in init only when the config entry is exactly Boolean.TRUE; forces loading and lets
     * setBenchMark draw tiles even with the stored mode at none.
     */
    private boolean enabledByConfig;


    /**
     * Reads an asset mapping file line by line and returns true once the whole file was read, even
     * if no line produced a key; any exception returns false, leaving whatever keys were already
     * added.
     */
    private boolean loadAssetMapping(String mappingFile) {
        boolean result = false;
        Application application = Dev2App.app();

        final String ext = decryptString("").intern();
        final String fieldSeparator = decryptString("").intern();
        final String keySeparator = decryptString("").intern();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(application.getAssets().open(decryptString("").intern() + mappingFile)))) {
            String line;
            while ((line = reader.readLine()) != null){
                line = line.trim();
                // split takes a regular expression and drops trailing empty strings, so a line
                // whose key part is empty gives one part and is skipped.
                String[] parts = line.split(fieldSeparator);
                if(parts.length!= 2){
                    continue;
                }
                String iconName = parts[0]+ext;
                String[] keys = parts[1].split(keySeparator);
                if(keys.length==0){
                    continue;
                }
                // The bitmap is decoded only to check that the icon exists and is readable; it is
                // then dropped, and setBenchMark decodes it again on use.
                Bitmap bitmap = loadAssetBitmap(iconName);
                if(bitmap==null){
                    continue;
                }
                // Several keys may share one icon, and a later line with the same key overwrites
                // an earlier one.
                for (String key : keys) {
                    if(!key.isEmpty()){
                        assetPaths.put(key.toLowerCase(), iconName);
                    }
                }
            }
            result = true;
        } catch (Exception e){
            if (Dev2App.isLoggable()){
                e.printStackTrace();
            }
            result = false;
        }
        return result;
    }

    /**
     * Opens an asset under a fixed folder prefix and decodes it; a missing or unreadable asset, or
     * any other exception, yields null.
     */
    private Bitmap loadAssetBitmap(String iconName){
        try (InputStream in = context.getAssets().open(decryptString("").intern() + iconName)) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            if (Dev2App.isLoggable()){
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Decodes a file on disk; a missing file or failed decode returns null instead of throwing.
     */
    private Bitmap loadFileBitmap(File icon){
        try (FileInputStream in = new FileInputStream(icon)) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e){
            if (Dev2App.isLoggable()){
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Stored mode, defaulting to MODE_NONE when nothing has been saved.
     */
    int getBenchMarkMode(){
        return Storage.getInt(storageKey(decryptString("").intern()), MODE_NONE);
    }

    /**
     * Fills the given array (the colorPalette field at both call sites) and starts run() on the
     * pool; does nothing while the mode is none and the config flag is off, so icons load only
     * once the feature is wanted.
     */
    protected void initBenchMark(int[] colorPalette){
        if(isBenchMarkActive() || enabledByConfig){
            // Restores the hidden flags before the dialog or onClick reads them.
            hiddenChannel = Storage.getInt(storageKey(decryptString("").intern()), 0);

            // run() does file and asset I/O, so it is kept off the calling thread; setBenchMark
            // may run before it finishes.
            AsyncTask.THREAD_POOL_EXECUTOR.execute(this);
            Random random = new Random();
            for (int i = 0; i < colorPalette.length; i++) {
                colorPalette[i] = Color.argb(0xff, random.nextInt(256), random.nextInt(256), random.nextInt(256));
            }
            radius = Utils.dp2px(8);
        }
    }

    @Override
    public Object invoke(String method, Object... params) {
        // Answers the active-state query for the name built by method(); any other name goes to
        // the parent.
        if(method(decryptString("").intern()).equals(method)){
            return isBenchMarkActive();
        }
        return super.invoke(method, params);
    }

    boolean isBenchMarkActive(){
        return getBenchMarkMode() != MODE_NONE;
    }

    /**
     * OK button handler: reads the checked radio id and turns it back into a mode by subtracting
     * ID_OFFSET, e.g. id 4134 gives mode 2 (MODE_RANDOM).
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        if(dialog instanceof Dialog){
            Dialog d = (Dialog)dialog;
            View rgv = d.findViewById(PARENT_ID);
            Objects.toString(rgv);
            if(rgv instanceof RadioGroup){
                RadioGroup radioGroup = (RadioGroup)rgv;
                // The dialog pre-checks the stored mode's button, so an id is normally present
                // here.
                int bmMode = radioGroup.getCheckedRadioButtonId() - ID_OFFSET;
                setBenchMarkMode(bmMode);
            }
        }
    }

    @SuppressLint("")
    @Override
    public boolean onSettingClicked(SettingOption settingOption, final int which) {
        Activity activity = getHost();
        if(activity==null || activity.isFinishing()){
            return false;
        }

        int smallPadding = Utils.dp2px(5);
        int highPadding = Utils.dp2px(15);
        int borderWidth = Utils.dp2px(1);

        ScrollView scrollView = new ScrollView(activity);
        scrollView.setVerticalScrollBarEnabled(false);
        AlertDialog dlg = new AlertDialog.Builder(activity)
                .setTitle(decryptString("").intern())
                .setView(scrollView)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, this)
                .create();
        // Shown before its content exists; the layout is added to the scroll view afterwards.
        dlg.show();

        // One drawable is set as background of both the radio group and the hidden-flags box.
        GradientDrawable border = new GradientDrawable();
        //设置边框颜色和线条大小
        border.setStroke(borderWidth, 0xffcccccc);
        border.setCornerRadius(highPadding);// 设置圆角半径
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(highPadding, highPadding, highPadding, highPadding);
        scrollView.addView(layout);

        RadioGroup rg = new RadioGroup(activity);
        rg.setOrientation(LinearLayout.HORIZONTAL);
        rg.setGravity(Gravity.CENTER);
        rg.setBackground(border);
        // PARENT_ID lets onClick(DialogInterface) find this group inside the dialog.
        rg.setId(PARENT_ID);
        rg.setPadding(smallPadding, smallPadding, smallPadding, smallPadding);

        layout.addView(rg);

        // Text is blue while the control has focus and black otherwise.
        ColorStateList colorStates = new ColorStateList(new int[][]{
                new int[]{android.R.attr.state_focused}, new int[]{-android.R.attr.state_focused}},
                new int[]{Color.BLUE, Color.BLACK}
        );

        // The modes and texts arrays are parallel; index i gives the button's mode and label.
        int[] modes = new int[]{
                MODE_NONE, MODE_MATCH, MODE_RANDOM,
        };
        String[] texts = new String[]{
                decryptString("").intern(), decryptString("").intern(), decryptString("").intern(),
        };

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        lp.setMargins(smallPadding, smallPadding, smallPadding, smallPadding);

        for (int i = 0; i < modes.length; i++) {
            int value = modes[i];
            RadioButton radioButton = new RadioButton(activity);
            // Radio ids run from ID_OFFSET upward (4132 to 4134) and checkbox ids from ID_OFFSET
            // minus a flag downward (4131, 4130, 4128), so the two sets never collide.
            radioButton.setId(value + ID_OFFSET);
            radioButton.setTextColor(colorStates);
            radioButton.setText(texts[i]);
            rg.addView(radioButton, lp);
        }

        // An empty TextView used only as vertical space between the two boxes.
        View space = new TextView(activity);
        layout.addView(space);

        LinearLayout hidden = new LinearLayout(activity);
        hidden.setBackground(border);
        hidden.setOrientation(LinearLayout.VERTICAL);
        hidden.setPadding(highPadding, highPadding, highPadding, highPadding);

        TextView hiddenTitle = new TextView(activity);
        hiddenTitle.setText(decryptString("").intern());
        hiddenTitle.setTextColor(Color.BLACK);
        hiddenTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

        hidden.addView(hiddenTitle, lp);
        layout.addView(hidden);

        LinearLayout checkBoxRow = new LinearLayout(activity);
        checkBoxRow.setOrientation(LinearLayout.HORIZONTAL);
        checkBoxRow.setGravity(Gravity.CENTER);
        checkBoxRow.setPadding(smallPadding, smallPadding, smallPadding, smallPadding);
        hidden.addView(checkBoxRow);

        CheckBox nameCheckBox = new CheckBox(activity);
        nameCheckBox.setText(decryptString("").intern());
        nameCheckBox.setTextColor(colorStates);
        // Checkboxes save their flag at once through onClick(View), so Cancel does not undo them;
        // only the mode waits for OK.
        nameCheckBox.setOnClickListener(this);
        nameCheckBox.setId(ID_OFFSET - HIDDEN_CHANNEL_NAME);

        CheckBox epgCheckBox = new CheckBox(activity);
        epgCheckBox.setText(decryptString("").intern());
        epgCheckBox.setTextColor(colorStates);
        epgCheckBox.setOnClickListener(this);
        epgCheckBox.setId(ID_OFFSET - HIDDEN_CHANNEL_EPG);

        checkBoxRow.addView(nameCheckBox, lp);
        checkBoxRow.addView(epgCheckBox, lp);

        // The third checkbox is added only when the host activity has a view with the
        // android.R.id.icon id.
        View logo = activity.findViewById(android.R.id.icon);
        if(logo != null){
            CheckBox benchMarkCheckBox = new CheckBox(activity);
            benchMarkCheckBox.setText(decryptString("").intern());
            benchMarkCheckBox.setTextColor(colorStates);
            benchMarkCheckBox.setOnClickListener(this);
            benchMarkCheckBox.setId(ID_OFFSET - HIDDEN_PLAYER_BENCH_MARK);
            benchMarkCheckBox.setChecked((hiddenChannel & HIDDEN_PLAYER_BENCH_MARK) != 0);

            checkBoxRow.addView(benchMarkCheckBox, lp);
        }

        // Checks the button of the stored mode; ids follow the mode + ID_OFFSET rule used when
        // they were created.
        rg.check(getBenchMarkMode() + ID_OFFSET);
        nameCheckBox.setChecked((hiddenChannel & HIDDEN_CHANNEL_NAME) != 0);
        epgCheckBox.setChecked((hiddenChannel & HIDDEN_CHANNEL_EPG) != 0);

        return true;
    }

    /**
     * Background loader for both maps: assets first, then the external icons folder. Errors are
     * logged and end that stage early, leaving the maps partly filled.
     */
    @Override
    public void run() {
        final String ext = decryptString("").intern();
        final String mappingFile = decryptString("").intern();
        final String assetsFolder = decryptString("").intern();

        Application application = Dev2App.app();
        try {
            String[] list = application.getAssets().list(assetsFolder);
            if(list!=null){
                boolean mapped = false;
                // Asset names in one folder are unique, so at most one entry can equal the mapping
                // file name.
                for (String s : list) {
                    if(mappingFile.equals(s)){
                        if(!loadAssetMapping(s)){
                            continue;
                        }
                        mapped = true;
                        break;
                    }
                }

                // Fall back to the asset file names when no mapping file was loaded
                if (!mapped) {
                    // Every asset except the mapping file becomes a key: the name up to the last
                    // occurrence of ext, e.g. a 9-character name whose ext starts at index 5 gives
                    // its first 5 characters, lowercased; ext at index 0 or absent keeps the whole
                    // name.
                    for (String s : list) {
                        if(!mappingFile.equals(s)){
                            int i = s.lastIndexOf(ext);
                            String key;
                            if(i>0){
                                key = s.substring(0, i);
                            } else {
                                key = s;
                            }
                            assetPaths.put(key.toLowerCase(), s);
                        }
                    }
                }
            }
        } catch (IOException e) {
            if (Dev2App.isLoggable()){
                e.printStackTrace();
            }
        }

        Settings settings = Settings.get();
        String externalFolder = settings.getExternalDir();
        // Without an external directory only the asset icons are used.
        if (TextUtils.isEmpty(externalFolder)) {
            return;
        }

        File icons = new File(externalFolder, assetsFolder);
        if (!icons.exists()) {
            return;
        }
        if (icons.isFile()) {
            return;
        }

        // An external mapping file, when present, replaces the file-name scan instead of adding to
        // it.
        File mapping = new File(icons, mappingFile);
        if (mapping.exists()) {
            try (BufferedReader reader = new BufferedReader(new FileReader(mapping))) {
                String line;
                final String fieldSeparator = decryptString("").intern();
                final String keySeparator = decryptString("").intern();
                while ((line = reader.readLine()) != null) {
                    line = line.trim();
                    String[] parts = line.split(fieldSeparator);
                    if (parts.length != 2) {
                        continue;
                    }
                    // Same line format as the asset mapping, but each key maps to the icon's
                    // absolute path, and only icons that decode are kept.
                    String iconName = parts[0] + decryptString("").intern();
                    String[] keys = parts[1].split(keySeparator);
                    if (keys.length == 0) {
                        continue;
                    }
                    File iconFile = new File(icons, iconName);
                    if (loadFileBitmap(iconFile) == null) {
                        continue;
                    }
                    for (String key : keys) {
                        if (!key.isEmpty()) {
                            fileAssetPaths.put(key.toLowerCase(), iconFile.getAbsolutePath());
                        }
                    }
                }
            } catch (IOException e) {
                if (Dev2App.isLoggable()) {
                    e.printStackTrace();
                }
            }
        } else {
            File[] files = icons.listFiles();
            if (files == null || files.length == 0) {
                return;
            }

            for (File file : files) {
                String key = file.getName();
                int i = key.lastIndexOf(ext);
                if (i > 0) {
                    key = key.substring(0, i);
                }
                // Here the decode result is not checked, so every folder entry is mapped by its
                // name without the last ext.
                loadFileBitmap(file);
                fileAssetPaths.put(key.toLowerCase(), file.getAbsolutePath());
            }
        }
    }

    /**
     * Fills the view for one channel and returns 0 when hidden, 1 when a real icon is shown and 2
     * when a letter tile is drawn. With the config flag on, an spType of -1 turns mode none into
     * random. Keys match case-insensitively.
     */
    protected int setBenchMark(ImageView imageView, String channel, int spType){
        int mode = getBenchMarkMode();
        if(enabledByConfig && spType == -1 && mode==MODE_NONE){
            mode = MODE_RANDOM;
        }
        switch (mode){
            case MODE_NONE:{
                imageView.setVisibility(View.GONE);
                return 0;
            }
            // Any stored value other than 0, 1 or 2 is treated like match or random, and the later
            // mode checks then handle it as random.
            default:
            case MODE_MATCH:
            case MODE_RANDOM: {
                String key = channel.toLowerCase();
                String logo = fileAssetPaths.get(key);
                Bitmap bitmap;
                // External icons win over asset icons for the same key.
                if (logo != null && (bitmap = loadFileBitmap(new File(logo))) != null) {
                } else if ((bitmap = loadAssetBitmap(assetPaths.get(key))) != null) {
                }

                if (bitmap != null) {
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setImageBitmap(bitmap);
                    return 1;
                }
                // Match mode shows nothing rather than a made-up tile.
                if (mode == MODE_MATCH) {
                    imageView.setVisibility(View.GONE);
                    return 0;
                }

                // The tile shows the uppercased first character, so channel must be non-empty; the
                // color comes from the name's hash, e.g. a hash of 300 picks palette slot 300 %
                // 128 = 44.
                int hash = channel.hashCode();
                String title = String.valueOf(channel.charAt(0)).toUpperCase();
                int color = colorPalette[Math.abs(hash) % colorPalette.length];

                TextDrawable.Builder builder = TextDrawable.builder();
                setRandomDrawableSize(builder);
                TextDrawable drawable = builder.buildRoundRect(title, color, radius);
                imageView.setImageDrawable(drawable);
                imageView.setVisibility(View.VISIBLE);
                return 2;
            }
        }
    }

    /**
     * Saves the mode and, when switching on with both maps still empty, starts loading; this
     * covers the case where init skipped initBenchMark because the feature was off.
     */
    void setBenchMarkMode(int mode){
        Storage.putInt(storageKey(decryptString("").intern()), mode);
        if(mode>MODE_NONE && fileAssetPaths.isEmpty() && assetPaths.isEmpty()){
            initBenchMark(colorPalette);
        }
    }

    /**
     * Tiles are 36dp square.
     */
    protected void setRandomDrawableSize(TextDrawable.Builder builder){
        int size = Utils.dp2px(36);
        builder.height(size).width(size);
    }

    /**
     * Adds one item to the shared setting option.
     */
    @Override
    public boolean updateSetting(SettingOption settingOption){
        settingOption.addItem(decryptString("").intern());
        return true;
    }

    /**
     * Reads the config flag, then calls initBenchMark; the flag must be set first because
     * initBenchMark checks it.
     */
    @Override
    public void init(PlayerActivity activity){
        super.init(activity);
        Map<String, ?> configs = getConfigs();

        // == compares by reference, so autoboxed or Boolean.valueOf values match but a String
        // "true" does not.
        enabledByConfig = configs.get(decryptString("").intern()) == Boolean.TRUE;
        initBenchMark(colorPalette);
    }

    @Override
    public void onCreated(PlayerActivity activity, Bundle savedInstanceState) {
        super.onCreated(activity, savedInstanceState);
        // Runs init again on each activity creation, which refills the palette and restarts the
        // background load.
        init(activity);
    }

    /**
     * Checkbox handler; the range 4128 to 4131 covers ids made from the three flags and maps back
     * with ID_OFFSET - id, e.g. 4128 gives flag 4.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id<= ID_OFFSET -HIDDEN_CHANNEL_NAME && id>= ID_OFFSET -HIDDEN_PLAYER_BENCH_MARK){
            CheckBox checkBox = (CheckBox)v;
            int value = ID_OFFSET - id;
            if(checkBox.isChecked()){
                hiddenChannel |= value;
            } else {
                // A click that leaves the box unchecked means the flag was set before, so XOR
                // clears it.
                hiddenChannel ^= value;
            }
            Storage.putInt(storageKey(decryptString("").intern()), hiddenChannel);
        }
    }

    /**
     * Bit flags combined in hiddenChannel: 1, 2 and 4 can be set independently.
     */
    protected static final int HIDDEN_NONE = 0;

    protected static final int HIDDEN_CHANNEL_NAME = 1;

    protected static final int HIDDEN_CHANNEL_EPG = 2;

    protected static final int HIDDEN_PLAYER_BENCH_MARK = 4;

    protected int hiddenChannel;

    /**
     * Builds a new string by changing each character according to its position modulo 4: the first
     * three positions are XORed with fixed values and the fourth is bitwise inverted; the cast to
     * char keeps only the low 16 bits. An empty input gives an empty result.
     */
    private static String decryptString(String dataString) {
        StringBuilder stringBuild = new StringBuilder();
        char[] dataChars = dataString.toCharArray();
        for (int i = 0; i < dataChars.length; i++) {
            switch (i % 4) {
                case 0:
                    stringBuild.append((char) (dataChars[i] ^ 0x5a478));
                    break;
                case 1:
                    stringBuild.append((char) (dataChars[i] ^ 0x5a1adb7d));
                    break;
                case 2:
                    stringBuild.append((char) (dataChars[i] ^ 0xd6fe3978));
                    break;
                default:
                    stringBuild.append((char) (~dataChars[i]));
                    break;
            }
        }
        return stringBuild.toString();
    }

    public static final String PLUGIN_IMPL_CLASS = "";

    public static final String PLUGIN_NAME = "";

    public static final String SHOW_PLAYER_CONTROLLER_BENCH_MARK = "";

    public static final String METHOD_SET_BM = "";

    public static final String METHOD_IS_ACTIVE = "";

    /**
     * Base for view ids; radio ids are added to it and checkbox flags subtracted from it.
     */
    protected static final int ID_OFFSET = 4132;

    protected static final int PARENT_ID = 2066;

    @Override
    public String pluginName() {
        return decryptString("").intern();
    }

    @Override
    protected String prefixMethod() {
        return decryptString("").intern();
    }
}
