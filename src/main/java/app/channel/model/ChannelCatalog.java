/*
 * Builds a channel catalog from a JSON node. It reads an id and a name, then turns each element of
 * a JSON array into a ChannelGroup. Groups sharing a name are merged by appending their URLs to
 * the first one, so groups holds unique names in first-seen order. favorites collects those first
 * occurrences that the settings report as favored.
 */
package app.channel.model;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import setting.MySettings;

public class ChannelCatalog {
    public String catalogName = "";
	public ArrayList<ChannelGroup> groups = new ArrayList<>();
	public ArrayList<ChannelGroup> favorites = new ArrayList<>();
    public String catalogId;

	public ChannelCatalog() {
    }

	/**
	 * Each character is XORed with a mask chosen by its position modulo 4, and every fourth
	 * character is bitwise-complemented; the char cast keeps only the low 16 bits of each mask.
	 */
	private static String decodeCatalogString(String input) {
		StringBuilder builder = new StringBuilder();
		char[] chars = input.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			switch (i % 4) {
				case 0:
					builder.append((char) (chars[i] ^ 0x465EB));
					break;
				case 1:
					builder.append((char) (chars[i] ^ 0x5881AA22));
					break;
				case 2:
					builder.append((char) (chars[i] ^ 0xBAC53AAB));
					break;
				default:
					builder.append((char) (~chars[i]));
					break;
			}
		}
		return builder.toString();
	}

	public ChannelCatalog(Context context, JSONObject node) {
		int i;
		MySettings mySettings = new MySettings(context);
		catalogId = node.optString(decodeCatalogString("").intern());
		catalogName = node.optString(decodeCatalogString("").intern());

		JSONArray array = node.optJSONArray(decodeCatalogString("").intern());
		// A missing array leaves both lists empty.
		for (i = 0; array != null && i < array.length(); ++i) {
			ChannelGroup group = new ChannelGroup(array.optJSONObject(i));
			// Every group is tagged with the catalog id, not the catalog name.
			group.groupName = catalogId;
			int existingIndex = -1;
			for (int j = 0; j < groups.size(); j++) {
				if (groups.get(j).name.equals(group.name)) {
					existingIndex = j;
					break;
				}
			}
			if (existingIndex != -1) {
				// A duplicate contributes only its URLs; its number and favorite check are
				// dropped.
				groups.get(existingIndex).urls.addAll(group.urls);
			} else {
				groups.add(group);
				if (mySettings.isChannelFavored(group)) {
					favorites.add(group);
					group.favored = true;
				}
			}
		}
	}
}
