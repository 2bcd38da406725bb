/*
 * Checks the network-status plug-in's stall watch on a player screen whose replay only counts
 * calls. With level 1 chosen and the received-byte total left unchanged, main-looper time leads to
 * no replay after five seconds and to one after seven. The tests also check that the chosen level
 * carries over to a new plug-in, that a resume right after create starts just one chain of checks,
 * that rising traffic keeps replays away, and that stopping halts the checks until resume.
 */
package com.elrevik.diypi.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.player.activity.PlayerActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTrafficStats;

@RunWith(RobolectricTestRunner.class)
public class NetStatusPluginTest {
	/**
	 * Overrides replay to count calls, so the test reads how often a stall was acted on.
	 */
	static class Host extends PlayerActivity {
		int replays;

		@Override
		public void replay() {
			replays++;
		}
	}

	private static void seconds(int n) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(n));
	}

	@Test
	public void chosenLevelIsKeptAndAStallReplays() {
		ShadowTrafficStats.setTotalRxBytes(1000);
		Host host = new Host();
		NetStatusPlugin plugin = new NetStatusPlugin();
		plugin.onCreated(host, null);
		// level 1: under 30 KB a second for more than 5 checks
		assertTrue(plugin.onSettingClicked(plugin.newSetting(), 1));
		seconds(5);
		assertEquals(0, host.replays);
		seconds(2);
		assertEquals(1, host.replays);
		plugin.onStopped(host);

		// the next player screen's plug-in starts with the stored level
		Host next = new Host();
		NetStatusPlugin again = new NetStatusPlugin();
		again.onCreated(next, null);
		// resumed at once: one chain of checks, not two
		again.onResumed(next);
		seconds(5);
		assertEquals(0, next.replays);
		seconds(2);
		assertEquals(1, next.replays);
		assertEquals(1, host.replays);
	}

	@Test
	public void trafficResetsTheCountAndNothingIsCheckedWhileStopped() {
		Host host = new Host();
		NetStatusPlugin plugin = new NetStatusPlugin();
		plugin.onCreated(host, null);
		plugin.onSettingClicked(plugin.newSetting(), 1);
		for (int i = 1; i <= 10; i++) {
			// Adds 40 KB each second, above level 1's 30 KB a second, so none of these checks
			// counts as slow.
			ShadowTrafficStats.setTotalRxBytes(i * 40 * 1024);
			seconds(1);
		}
		assertEquals(0, host.replays);

		plugin.onStopped(host);
		seconds(10);
		assertEquals(0, host.replays);

		plugin.onResumed(host);
		// After resume, seven seconds again give exactly one replay, as in the first test.
		seconds(7);
		assertEquals(1, host.replays);
	}
}
