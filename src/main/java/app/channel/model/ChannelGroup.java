/*
 * Holds one channel parsed from JSON: a number, a name, and a URL list in which entries containing
 * a separator are split into trimmed, non-empty parts. A seven-entry timeSlots list backs the
 * schedule labels, with index 6 read as the current day. toJson writes the number, name and URLs
 * back out. Static wrappers cast Object arguments to player, view, activity or builder types and
 * make one call on them.
 */
package app.channel.model;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import b.l.c.s;

import app.player.controls.PlayerControls;
import app.lookup.NetUtils;

import com.player.activity.PlayerActivity;
import com.player.views.GVideoPlayer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class ChannelGroup {

	public String number;
	public String name;
	public boolean favored = false;
	public int index;
	public ArrayList<String> urls                     = new ArrayList<>();
	public String            groupName;
	public ArrayList<String> backupUrls               = new ArrayList<>();
	public List<TimeSlotList> timeSlots = new ArrayList<>();
	public String             epgText   = "";
	public boolean            visible   = false;
	/**
	 * Static, so one value is shared by every instance.
	 */
	public static boolean     enabled   = true;

	private static String decodeGroupString(String input) {
		StringBuilder builder = new StringBuilder();
		char[] chars = input.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			switch (i % 4) {
				case 0:
					builder.append((char) (chars[i] ^ 0x2E79C));
					break;
				case 1:
					builder.append((char) (chars[i] ^ 0x56D74A29));
					break;
				case 2:
					builder.append((char) (chars[i] ^ 0xEE5FBFFF));
					break;
				default:
					builder.append((char) (~chars[i]));
					break;
			}
		}
		return builder.toString();
	}

	/**
	 * Only one schedule list is added, so getCurrentLabel and getNextLabel take their fallback
	 * branch for groups built here.
	 */
	public ChannelGroup() {
		timeSlots.clear();
		timeSlots.add(new TimeSlotList());
	}

	public ChannelGroup(JSONObject node) {
		String separator = decodeGroupString("").intern();
		try {
			number = node.optString(decodeGroupString("").intern());
			name = node.optString(decodeGroupString("").intern());
			JSONArray array = node.optJSONArray(decodeGroupString("").intern());
			// If the array key is absent, array is null and length() throws. The catch below then
			// replaces number and name with fallback values, and any URLs already added stay.
			for (int i = 0; i < array.length(); i++) {
				String entry = array.optString(i).trim();
				NetUtils.checkUrl(entry);
				// Example: an entry made of two URLs joined by a doubled separator yields exactly
				// two URLs, because the empty piece between the separators is skipped.
				if (entry.contains(separator)) {
					for (String part : entry.split(separator)) {
						if (!part.trim().isEmpty()) {
							urls.add(part.trim());
						}
					}
				} else {
					urls.add(entry.trim());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			number = decodeGroupString("").intern();
			name = decodeGroupString("").intern();
		}
		timeSlots.clear();
		TimeSlotList timeSlotList = new TimeSlotList();
		timeSlotList.add(new TimeSlot(
			decodeGroupString("").intern(),
			decodeGroupString("").intern(),
			decodeGroupString("").intern()
		));
		// the same schedule is shared by all seven entries
		timeSlots.add(timeSlotList);
		timeSlots.add(timeSlotList);
		timeSlots.add(timeSlotList);
		timeSlots.add(timeSlotList);
		timeSlots.add(timeSlotList);
		timeSlots.add(timeSlotList);
		// Seven adds bring size to 7, which meets the size checks in getCurrentLabel and
		// getNextLabel.
		timeSlots.add(timeSlotList);
	}

	public static void setBufferingListener(Object player, Object listener) {
        ((IMediaPlayer) player)
                .setOnBufferingUpdateListener((IMediaPlayer.OnBufferingUpdateListener) listener);
	}

	public static int fetchValue(Object obj) {
        return ((s.z) obj).c();
	}

	public static StringBuilder appendInt(Object sb, int value) {
        return ((StringBuilder) sb).append(value);
	}

	/**
	 * Reads count shorts starting at offset and XORs each with the low 16 bits of mask. If offset
	 * + count exceeds data.length, it throws ArrayIndexOutOfBoundsException. Example: data {5, 6,
	 * 7}, offset 1, count 2, mask 4 gives chars 2 and 3.
	 */
	public static String decodeShorts(short[] data, int offset, int count, int mask) {
        char[] chars = new char[count];
		for (int i = 0; i < count; ++i) {
            chars[i] = (char) (data[offset + i] ^ mask);
		}
        return new String(chars);
	}

	public static void setVideoPathOn(Object player, Object path) {
        ((GVideoPlayer) player)
                .setVideoPath((String) path);
	}

	public static int zero() {
		return 0;
	}

	public static View findViewOn(Object activity, int id) {
        return ((b.b.k.h) activity).findViewById(id);
	}

	public static void resetPlayer(Object player) {
        ((IMediaPlayer) player).reset();
	}

	public static boolean touchEventOn(Object gestureDetector, Object event) {
        return ((GestureDetector) gestureDetector)
                .onTouchEvent((MotionEvent) event);
	}

	public static int getTopOf(Object view) {
        return ((View) view).getTop();
	}

	public static void refreshActivity(Object activity) {
        ((PlayerActivity) activity).refresh();
	}

	public static void applyIndex(Object controller, int index) {
        ((PlayerControls) controller).applyIndex(index);
	}

	public static void resumeActivity(Object activity) {
        ((PlayerActivity) activity).resumePlayback();
	}

	/**
	 * With fewer than seven lists, as from the no-arg constructor, this returns a fallback;
	 * otherwise it returns the label of the active slot in the index-6 list.
	 */
	public String getCurrentLabel() {
		if (timeSlots.size() < 7) {
			return decodeGroupString("").intern();
		} else {
			TimeSlotList today = timeSlots.get(6);
			return today.getActiveLabel();
		}
	}

	public String getNextLabel() {
		if (timeSlots.size() >= 7) {
			TimeSlotList today = timeSlots.get(6);
			int indexActive = today.getActiveSlotIndex();
			// There is no next slot when nothing is scheduled (-1) or when the active slot is the
			// last one. getActiveSlotIndex also returns the last index when no slot matches, so
			// that case ends here too.
			if (indexActive == -1 || indexActive >= today.size() - 1) {
				return decodeGroupString("").intern();
			}
			TimeSlot slot = today.get(indexActive + 1);
			return slot.start + decodeGroupString("").intern() + slot.title;
		}
		return decodeGroupString("").intern();
	}

	/**
	 * Returns null if a put throws JSONException, so callers never get a partial object.
	 */
	public JSONObject toJson() {
		try {
			JSONObject json = new JSONObject();
			json.put(decodeGroupString("").intern(), this.number);
			json.put(decodeGroupString("").intern(), this.name);
			JSONArray urlArray = new JSONArray();
			for (String url : urls) {
				urlArray.put(url);
			}
			json.put(decodeGroupString("").intern(), urlArray);
			return json;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}
}
