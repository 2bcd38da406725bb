/*
 * Checks a plug-in registry. Registering under a name already taken destroys the old plug-in and
 * puts the new one in its place, a null registration removes the name, and destroying the registry
 * destroys whatever is left and empties it. A second test checks the process-wide registry handed
 * out by Platform and its two lookups for a name never registered.
 */
package com.elrevik.dev2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.elrevik.dev2.plugin.EnhancePlugin;

import org.junit.Test;

public class EmbraceTest {

	/**
	 * Counts destroy calls, so the test can tell exactly when the registry let go of a plug-in;
	 * invoke just echoes the method name.
	 */
	static class Counted implements EnhancePlugin {
		int destroyed;

		@Override
		public void destroy() {
			destroyed++;
		}

		@Override
		public void init() {
		}

		@Override
		public Object invoke(Object instance, String method, Object... parameters) {
			return method;
		}
	}

	@Test
	public void registerUnderATakenNameDestroysAndReplacesTheOld() {
		Embrace embrace = new Embrace();
		Counted first = new Counted();
		Counted second = new Counted();
		Counted other = new Counted();

		assertEquals(IEmbrace.REGISTER_SUCCESS, embrace.register("a", first));
		assertEquals(IEmbrace.REGISTER_SUCCESS, embrace.register("b", other));
		assertEquals(IEmbrace.REGISTER_UPDATE, embrace.register("a", second));

		assertEquals(1, first.destroyed);
		assertSame(second, embrace.obtain("a"));
		// The replaced entry now comes after "b", so a replacement does not keep its old place in
		// plugins().
		assertArrayEquals(new EnhancePlugin[]{other, second}, embrace.plugins());
		assertNull(embrace.obtain("c"));

		// a null plug-in takes its name's place: the old one goes, and no null is kept
		assertEquals(IEmbrace.REGISTER_UPDATE, embrace.register("b", null));
		assertEquals(1, other.destroyed);
		assertArrayEquals(new EnhancePlugin[]{second}, embrace.plugins());

		embrace.onDestroyed();
		assertEquals(1, second.destroyed);
		assertEquals(0, embrace.plugins().length);
	}

	@Test
	public void platformHandsOutAnEmptyPluginForAMissingName() {
		// opt and get must give the same instance. For a missing name, obtainNullable hands back a
		// plug-in whose invoke returns null, while obtain returns null itself.
		Embrace embrace = Platform.opt();
		assertNotNull(embrace);
		assertSame(embrace, Platform.get());
		EnhancePlugin missing = Platform.obtainNullable("no such plug-in");
		assertNull(missing.invoke(null, "any"));
		assertTrue(Platform.obtain("no such plug-in") == null);
	}
}
