/*
 * Checks DelayTable's two lookups against sample scores: a score gets the row whose threshold it
 * has reached, so 49 still gives the first soft-drop delay and 50 moves the normal delay from 1000
 * to 800.
 */
package ui;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DelayTableTest {

	@Test
	public void delaysShortenAsTheScoreCrossesEachThreshold() {
		DelayTable dt = new DelayTable();
		assertEquals(1000, dt.normalDelay(0));
		assertEquals(80, dt.softDropDelay(49));
		assertEquals(800, dt.normalDelay(50));
		assertEquals(700, dt.normalDelay(120));
		assertEquals(60, dt.softDropDelay(120));
		assertEquals(500, dt.normalDelay(300));
		// the last row holds for every higher score
		assertEquals(2000, dt.normalDelay(10000));
		assertEquals(20, dt.softDropDelay(10000));
	}
}
