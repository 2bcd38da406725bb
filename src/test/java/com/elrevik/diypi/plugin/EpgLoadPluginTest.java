/*
 * Drives the EPG-loading plug-in against a loopback HTTP server whose answer depends on the path.
 * A path with bad gets text that is not JSON, empty gets a JSON with an empty list, blank gets no
 * body, and anything else gets a one-programme JSON; a path with slow holds its handler until the
 * release latch opens. setUp points the epgUrl setting at the server and limits the plug-in to two
 * requests at once. tearDown opens the latch first, so held handlers end before the server stops.
 * The tests count server hits to tell cached, dropped and sent requests apart.
 */
package com.elrevik.diypi.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.elrevik.dev2.plugin.EnhancePlugin;
import com.elrevik.diypi.model.Channel;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import setting.MySettings;

@RunWith(RobolectricTestRunner.class)
public class EpgLoadPluginTest {
	private HttpServer server;
	/**
	 * Runs each exchange on its own pool thread, so held slow requests do not block the one sent
	 * after them.
	 */
	private final ExecutorService serverThreads = Executors.newCachedThreadPool();
	private final AtomicInteger hits = new AtomicInteger();
	private final CountDownLatch release = new CountDownLatch(1);
	private EnhancePlugin plugin;

	@Before
	public void setUp() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			String path = exchange.getRequestURI().getRawPath();
			hits.incrementAndGet();
			try {
				// Waits at most five seconds, so a handler whose test never counts down still
				// ends.
				if (path.contains("slow")) release.await(5, TimeUnit.SECONDS);
			} catch (InterruptedException ignored) {
			}
			String body = path.contains("bad") ? "not json" : path.contains("empty") ? "{\"\":[]}"
					: path.contains("blank") ? "" : "{\"\":[{\"\":\"12:00\"}]}";
			byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
			// For HttpServer, -1 means no response body and 0 would mean chunked, so an empty
			// answer must be sent as -1.
			exchange.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
			exchange.getResponseBody().write(bytes);
			exchange.close();
		});
		server.setExecutor(serverThreads);
		server.start();
		MySettings.get().ed.putString("epgUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/").commit();
		EpgLoadPlugin epg = new EpgLoadPlugin();
		// Two concurrent requests, the number the second test fills with slow loads.
		epg.setConfigs(Collections.singletonMap(EpgLoadPlugin.CONF_MAX_REQUEST, 2));
		epg.init();
		plugin = epg;
	}

	@After
	public void tearDown() {
		release.countDown();
		server.stop(0);
		serverThreads.shutdownNow();
	}

	private Channel load(String name) {
		Channel channel = new Channel("", name);
		// The loaded programmes are stored on the channel itself, so a null getEpgs means nothing
		// was loaded.
		plugin.invoke(null, EpgLoadPlugin.METHOD_LOAD_EPG, channel, "2024-05-01", true);
		return channel;
	}

	@Test
	public void badEmptyOrBlankAnswersGiveNoProgrammesAndAreNotCached() {
		assertNull(load("bad").getEpgs());
		assertNull(load("empty").getEpgs());
		assertNull(load("blank").getEpgs());
		assertNull(load("bad").getEpgs());
		// Four loads give four hits: the repeated bad load went to the server again, so failed
		// answers were not cached.
		assertEquals(4, hits.get());
	}

	@Test
	public void requestsBeyondTheLimitAreDroppedWithoutHttp() throws InterruptedException {
		Thread[] slow = new Thread[2];
		for (int i = 0; i < slow.length; i++) {
			String name = "slow" + i;
			slow[i] = new Thread(() -> load(name));
			slow[i].start();
		}
		long end = System.currentTimeMillis() + 5000;
		while (hits.get() < 2 && System.currentTimeMillis() < end) Thread.sleep(10);
		assertEquals(2, hits.get());

		// With both slots taken, this load returns no programmes and the hit count stays at two,
		// so it was dropped before any HTTP call.
		assertNull(load("fast").getEpgs());
		assertEquals(2, hits.get());

		release.countDown();
		for (Thread thread : slow) thread.join(5000);
		// Once the slow loads finish, the same load goes through as the third hit.
		assertNotNull(load("fast").getEpgs());
		assertEquals(3, hits.get());
	}
}
