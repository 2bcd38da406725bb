/*
 * Stores the player's settings as named values in the private SharedPreferences file "settings". A
 * single instance serves them, and get() rebuilds it whenever the application context differs from
 * the one it was made with. Each setter writes through the shared editor and commits at once, so
 * the change is on disk when the call returns. Each getter reads straight from the preferences
 * with a fixed default. Boolean switches flip through toggle, which treats a missing key as false.
 * Some keys are built from a value: hideCategory_, favored_ and urlIndex_ followed by a category
 * or channel name, or appointment followed by a number.
 */
package setting;

import android.content.Context;
import android.content.SharedPreferences;

import app.channel.model.ChannelGroup;

import com.player.activity.MyApplication;

/**
 * The player's settings, kept in the app's SharedPreferences.
 */
public class MySettings {
    /**
     * Cached instance, replaced by get() when MyApplication.appContext is a different object.
     */
    private static MySettings instance;

    private final Context context;
    private final SharedPreferences sp;
    /**
     * One editor shared by every write. Each write commits at once, so values from different
     * setters are not left waiting in it.
     */
    public final SharedPreferences.Editor ed;

    public MySettings(Context context) {
        this.context = context;
        this.sp = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        this.ed = sp.edit();
    }

    /** The settings of the running app. */
    public static MySettings get() {
        // Compares by identity. A new appContext object makes a fresh MySettings over the same
        // file, so values stay but the editor is new.
        if (instance == null || instance.context != MyApplication.appContext) {
            instance = new MySettings(MyApplication.appContext);
        }
        return instance;
    }

    public void clearSettings() {
        // Removes every key, so each getter returns its default afterwards. For example,
        // getAppointment then gives -1 and each switch reads false.
        ed.clear().commit();
    }

    /**
     * A key never written reads as false, so the first toggle stores true and the second stores
     * false.
     */
    private void toggle(String key) {
        ed.putBoolean(key, !sp.getBoolean(key, false)).commit();
    }

    // position of the channel being played
    public int getCategoryIndex() {
        // Saved position of the channel being played. Both indexes read 0 until first saved.
        return sp.getInt("categoryIndex", 0);
    }

    public void saveCategoryIndex(int index) {
        ed.putInt("categoryIndex", index).commit();
    }

    public int getChannelIndex() {
        return sp.getInt("channelIndex", 0);
    }

    public void saveChannelIndex(int index) {
        ed.putInt("channelIndex", index).commit();
    }

    // choices of the settings menu
    public int getScreenScale() {
        // Every menu choice is an int that reads 0 until the user picks another.
        return sp.getInt("screenScale", 0);
    }

    public void saveScreenScale(int scale) {
        ed.putInt("screenScale", scale).commit();
    }

    /**
     * Read each time IjkVideoView opens a video. When no player comes from the Diyp, 0 selects
     * AndroidMediaPlayer and any other value IjkMediaPlayer.
     */
    public int getMediaCodec() {
        return sp.getInt("mediaCodec", 0);
    }

    public void saveMediaCodec(int codec) {
        ed.putInt("mediaCodec", codec).commit();
    }

    public int getChannelListStyle() {
        return sp.getInt("channelListStyle", 0);
    }

    public void saveChannelListStyle(int style) {
        ed.putInt("channelListStyle", style).commit();
    }

    public int getTimeOut() {
        return sp.getInt("timeOut", 0);
    }

    public void saveTimeOut(int timeOut) {
        ed.putInt("timeOut", timeOut).commit();
    }

    public String getProvince() {
        // Like each string getter here, returns "" when the key was never saved.
        return sp.getString("province", "");
    }

    public void saveProvince(String province) {
        ed.putString("province", province).commit();
    }

    public boolean isCategoryHide(String category) {
        // One key per category name, so categories with the same name share the hidden flag.
        return sp.getBoolean("hideCategory_" + category, false);
    }

    public void toggleHideCategory(String category) {
        toggle("hideCategory_" + category);
    }

    // sources
    public String getChannelUrl() {
        return sp.getString("channelUrl", "");
    }

    public void saveChannelUrl(String url) {
        ed.putString("channelUrl", url).commit();
    }

    public String getSelectedUrl() {
        return sp.getString("selectedUrl", "");
    }

    public void saveSelectedUrl(String url) {
        ed.putString("selectedUrl", url).commit();
    }

    /**
     * Read-only here: this class has no setter for encodedSource, serverUrl or epgUrl.
     */
    public String getEncodedSource() {
        return sp.getString("encodedSource", "");
    }

    public String getSourceTag() {
        return sp.getString("sourceTag", "");
    }

    public void setSourceTag(String tag) {
        ed.putString("sourceTag", tag).commit();
    }

    public String getServerUrl() {
        return sp.getString("serverUrl", "");
    }

    public String getEpgUrl() {
        return sp.getString("epgUrl", "");
    }

    // values of the input dialogs
    public void saveUserAgent(String userAgent) {
        ed.putString("userAgent", userAgent).commit();
    }

    public String getSplashPng() {
        return sp.getString("splashPng", "");
    }

    public void saveSplashPng(String url) {
        ed.putString("splashPng", url).commit();
    }

    public String getExitSplashPng() {
        return sp.getString("exitSplashPng", "");
    }

    public void saveExitSplashPng(String url) {
        ed.putString("exitSplashPng", url).commit();
    }

    public void saveSetting(String setting) {
        ed.putString("setting", setting).commit();
    }

    // channels
    public boolean isChannelFavored(ChannelGroup group) {
        // Keyed by the group's name, so groups with the same name share this flag and the line
        // index below.
        return sp.getBoolean("favored_" + group.name, false);
    }

    public int getUrlIndex(ChannelGroup group) {
        return sp.getInt("urlIndex_" + group.name, 0);
    }

    // the booked programme: category, channel, day, slot and its start time
    public void saveAppointmentChannel(int category, int channel, int day, int slot, long ts) {
        // All five values go in one commit. The ints are stored as appointment1 to appointment4 in
        // the order category, channel, day, slot.
        ed.putInt("appointment1", category).putInt("appointment2", channel)
                .putInt("appointment3", day).putInt("appointment4", slot)
                .putLong("appointTs", ts).commit();
    }

    public int getAppointment(int which) {
        // which runs from 1 to 4 in the order of saveAppointmentChannel's arguments. Returns -1
        // when nothing is booked. For example, after saveAppointmentChannel(1, 2, 3, 4, 5),
        // getAppointment(3) gives 3.
        return sp.getInt("appointment" + which, -1);
    }

    public long getAppointTs() {
        // 0 when no programme is booked.
        return sp.getLong("appointTs", 0);
    }

    // switches
    public boolean isShowTime() {
        return sp.getBoolean("showTime", false);
    }

    public void toggleShowTime() {
        toggle("showTime");
    }

    public boolean isShowNetSpeed() {
        return sp.getBoolean("showNetSpeed", false);
    }

    public void toggleShowNetSpeed() {
        toggle("showNetSpeed");
    }

    public boolean isEyeProtectMode() {
        return sp.getBoolean("eyeProtectMode", false);
    }

    public void toggleEyeProtectMode() {
        toggle("eyeProtectMode");
    }

    public boolean isChannelNumHide() {
        return sp.getBoolean("hideChannelNum", false);
    }

    public void toggleHideChannelNum() {
        toggle("hideChannelNum");
    }

    public boolean isEpg() {
        return sp.getBoolean("epg", false);
    }

    public void toggleEpg() {
        toggle("epg");
    }

    public boolean isShiJiListStyle() {
        return sp.getBoolean("shiJiListStyle", false);
    }

    public void toggleShiJiListStyle() {
        toggle("shiJiListStyle");
    }

    public boolean isShowEpgList() {
        return sp.getBoolean("showEpgList", false);
    }

    public void toggleShowEpgList() {
        toggle("showEpgList");
    }

    public boolean isShowback() {
        return sp.getBoolean("showback", false);
    }

    public void toggleShowback() {
        toggle("showback");
    }

    public boolean isQuickExitStyle() {
        return sp.getBoolean("quickExitStyle", false);
    }

    /**
     * Flips the quickExitStyle key that isQuickExitStyle reads.
     */
    public void toggleExitStyle() {
        toggle("quickExitStyle");
    }

    public boolean isUseP2P() {
        // The key is spelled useP2p, the same key that toggleUseP2p flips.
        return sp.getBoolean("useP2p", false);
    }

    public void toggleUseP2p() {
        toggle("useP2p");
    }

    public boolean isUseWebDiy() {
        return sp.getBoolean("useWebDiy", false);
    }

    public void toggleUseWebDiy() {
        toggle("useWebDiy");
    }

    public boolean isRememberPlay() {
        return sp.getBoolean("rememberPlay", false);
    }

    public void toggleRememberPlay() {
        toggle("rememberPlay");
    }

    public boolean isRememberURLIndex() {
        // Stored as rememberUrlIndex, the key toggleRememberURLIndex flips.
        return sp.getBoolean("rememberUrlIndex", false);
    }

    public void toggleRememberURLIndex() {
        toggle("rememberUrlIndex");
    }

    public boolean isSwitchChannelInAll() {
        return sp.getBoolean("switchChannelInAll", false);
    }

    public void toggleSwitchChannelInAll() {
        toggle("switchChannelInAll");
    }

    public boolean isStartAtPowerOn() {
        return sp.getBoolean("startAtPowerOn", false);
    }

    public void toggleStartAtPowerOn() {
        toggle("startAtPowerOn");
    }

    public boolean isReverseSwitchStyle() {
        return sp.getBoolean("reverseSwitchStyle", false);
    }

    /**
     * Flips reverseSwitchStyle, the key that isReverseSwitchStyle reads.
     */
    public void toggleSwitchStyle() {
        toggle("reverseSwitchStyle");
    }

    public boolean isShowSeekBack() {
        return sp.getBoolean("showSeekBack", false);
    }

    /**
     * Like every switch here, it reads false until first toggled and flips on each call.
     */
    public void toggleShowSeekBack() {
        toggle("showSeekBack");
    }
}
