/*
 * Checks the job that fills a channel's nine days of programmes. setUp serves loopback JSON whose
 * single programme is titled with the last ten characters of the path, which are the requested
 * day's date, and points epgUrl at that server. tearDown clears the static activity. The test runs
 * the job twice for one channel and compares the requested paths, the slot order and the message
 * left for the screen.
 */
package com.player.diyp2020;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.channel.model.ChannelGroup;
import app.lookup.NetUtils;

import com.elrevik.diypi.plugin.EpgLoadPlugin;
import com.player.activity.PlayerActivity;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import setting.MySettings;

@RunWith(RobolectricTestRunner.class)
public class DiypTest {
	private HttpServer server;
	private final List<String> paths = Collections.synchronizedList(new ArrayList<>());

	@Before
	public void setUp() throws IOException {
		// an EPG server on loopback: each day's programme is named after the day asked for
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			String path = exchange.getRequestURI().getRawPath();
			paths.add(path);
			// Titles each answer with the date at the path's end, so each slot's title shows which
			// day filled it.
			byte[] body = ("{\"\":[{\"\":\"" + path.substring(path.length() - 10) + "\"}]}").getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		MySettings.get().ed.putString("epgUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/epg/").commit();
	}

	@After
	public void tearDown() {
		server.stop(0);
		PlayerActivity.activity = null;
	}

	private static String day(int i) {
		// The channel name "News 1" appears with + for its space, followed by the date i days from
		// today.
		return "/epg/News+1" + NetUtils.getDateStringFromNow(i);
	}

	@Test
	public void epgExecFillsNineDaysCachesTodayAndEarlierAndRedrawsTheScreen() {
		EpgLoadPlugin plugin = new EpgLoadPlugin();
		plugin.init();
		PlayerActivity.activity = Robolectric.buildActivity(PlayerActivity.class).get();
		ChannelGroup group = new ChannelGroup();
		group.name = "News 1";

		new Diyp.EpgExec(plugin, group).run();

		// Today is fetched first, then the six days before it from oldest to newest, then the two
		// days ahead.
		assertEquals(Arrays.asList(day(0), day(-6), day(-5), day(-4), day(-3), day(-2), day(-1), day(1), day(2)), paths);
		assertEquals(9, group.timeSlots.size());
		for (int i = 0; i < 9; i++) {
			// Slots run from six days ago to two days ahead, whatever order they were fetched in.
			assertEquals(NetUtils.getDateStringFromNow(i - 6), group.timeSlots.get(i).get(0).title);
		}
		// The activity is built without setup; the job leaves message 1004 queued on its handler.
		assertTrue(PlayerActivity.activity.handler.hasMessages(1004));

		// again: the cached days are read from the store, only the days ahead are asked for
		paths.clear();
		new Diyp.EpgExec(plugin, group).run();
		// Today and earlier now come from the store, and only the two days ahead are fetched
		// again.
		assertEquals(Arrays.asList(day(1), day(2)), paths);
		assertEquals(NetUtils.getDateStringFromNow(-3), group.timeSlots.get(3).get(0).title);
	}
}
