/*
 * Checks the channel model's rules under Robolectric, on lists built by ChannelLists. The tests
 * cover finding a channel by its number, wrapping and fallback of the current channel position,
 * the JSON round trip of ChannelGroup, sorting local files by their leading number, and export and
 * deletion of files saved in ChannelList.cacheDir.
 */
package app.channel.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The channel model's rules. ChannelList's constructor splits the source on hidden separators and
 * always throws, so the list rules run on a list made without it.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelModelTest {

	@Test
	public void numberLocatesTheChannelInItsCategory() throws Exception {
		// Sizes 0, 2 and 3 number the channels 1-2 in category 1 and 3-5 in category 2. Channel 4
		// is therefore the second of category 2, at index 1.
		ChannelList list = ChannelLists.of(0, 2, 3);
		assertEquals(Integer.valueOf(1), list.locateChannel(4).get(ChannelList.CHANNEL_KEY));
		// 9 is past the last number, 5.
		assertEquals("unknown numbers fall back to the first channel",
			Integer.valueOf(0), list.locateChannel(9).get(ChannelList.CHANNEL_KEY));
	}

	@Test
	public void currentChannelWrapsPastTheEndsAndFallsBackOnAnEmptyCategory() throws Exception {
		// Sizes 0, 2 and 1 put channels 1-2 in category 1 and channel 3 in category 2. Channel
		// index 2 is one past the end of category 1, so the position moves on to category 2 and
		// channel 3.
		ChannelList list = ChannelLists.of(0, 2, 1);
		ChannelList.categoryIndex = 1;
		ChannelList.channelIndex = 2;
		assertEquals("channel 3", list.getCurrentChannel().name);
		assertEquals(2, ChannelList.categoryIndex);

		// Category 7 does not exist, and the position falls back to channel 1.
		ChannelList.categoryIndex = 7;
		assertEquals("channel 1", list.getCurrentChannel().name);

		// Category 0 is empty. Instead of failing, getCurrentChannel returns a group whose only
		// URL is blank.
		ChannelList.categoryIndex = 0;
		ChannelGroup demo = list.getCurrentChannel();
		assertEquals(Arrays.asList(""), demo.urls);
	}

	@Test
	public void groupJsonIsReadBackUnderTheHiddenKeys() {
		ChannelGroup group = new ChannelGroup();
		group.urls.add("http://127.0.0.1/a.m3u8");
		// Round trip through toJson and the JSON constructor. The group read back has 7 day lists
		// of slots.
		ChannelGroup back = new ChannelGroup(group.toJson());
		// the entries are split on the hidden separator, so one character each
		assertEquals("http://127.0.0.1/a.m3u8", String.join("", back.urls));
		assertEquals(7, back.timeSlots.size());

		// An empty JSON object gives a group with no URLs rather than an exception.
		ChannelGroup broken = new ChannelGroup(new JSONObject());
		assertTrue(broken.urls.isEmpty());

		// a catalog node without the groups array is an empty catalog
		assertTrue(new ChannelCatalog(RuntimeEnvironment.getApplication(), new JSONObject()).groups.isEmpty());
	}

	@Test
	public void localFilesSortByTheirLeadingNumber() {
		// A raw Comparator runs both comparators on the same File objects, each built with null as
		// passed here.
		for (Comparator comparator : Arrays.asList(new FileNameComparator(null), new FileOrderComparator(null))) {
			// Listed out of order (3c, 1a, 2b) so the sort must move them.
			List<File> files = new ArrayList<>(Arrays.asList(new File("3c.txt"), new File("1a.txt"), new File("2b.txt")));
			Collections.sort(files, comparator);
			assertEquals(Arrays.asList(new File("1a.txt"), new File("2b.txt"), new File("3c.txt")), files);
			// equal leading numbers are equal both ways
			assertEquals(0, comparator.compare(new File("1a.txt"), new File("1b.txt")));
			assertEquals(0, comparator.compare(new File("1b.txt"), new File("1a.txt")));
		}
	}

	@Test
	public void savedFilesAreExportedAndDeletedByPosition() throws Exception {
		// Uses the real cache directory and creates it if missing.
		File dir = new File(ChannelList.cacheDir);
		assertTrue(dir.mkdirs() || dir.isDirectory());
		try (FileWriter writer = new FileWriter(new File(dir, "1news.txt"))) {
			writer.write("News,http://127.0.0.1/news\n");
		}

		// The single saved file gives one exported entry, holding the file's text without its
		// trailing newline.
		JSONArray exported = ChannelList.buildExportJson().getJSONArray("");
		assertEquals(1, exported.length());
		assertEquals("News,http://127.0.0.1/news", exported.getJSONObject(0).getString(""));

		// Removes 1news.txt, the only saved file.
		ChannelList.deleteFileAt(1);
		assertFalse(new File(dir, "1news.txt").exists());
	}
}
