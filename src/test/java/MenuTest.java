/*
 * Drives the menu by key presses in the emulator and calls Designer, KeyCodeAdapter and
 * ScoreManager directly. Each emulator uses a memory record store, so the score table starts empty
 * in each test.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import java.lang.reflect.Field;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import org.junit.Test;
import org.microemu.MIDletBridge;

/**
 * Start, help, high scores and leaving, and the text, keys and score table they rest on.
 */
public class MenuTest {

	@Test
	public void startShowsTheMenu() throws Exception {
		new Emulator().await(SunnetCanvas.class);
	}

	@Test
	public void helpOpensAndTheLeftSoftKeyGoesBack() throws Exception {
		Emulator e = new Emulator();
		// Four DOWNs from "Chơi mới" reach "Hướng dẫn".
		e.press(Emulator.DOWN, Emulator.DOWN, Emulator.DOWN, Emulator.DOWN, Emulator.FIRE);
		e.await(Huongdan.class);
		e.press(Emulator.SOFT_LEFT);
		e.await(SunnetCanvas.class);
	}

	@Test
	public void highScoresShowTheStoredTableBestFirst() throws Exception {
		Emulator e = new Emulator();
		// The scores are added lowest first, so the table must reorder them, putting 30 before 10.
		e.midlet.score.add("An", 10);
		e.midlet.score.add("Bình", 30);
		e.press(Emulator.DOWN, Emulator.DOWN, Emulator.DOWN, Emulator.FIRE);
		HighScore screen = e.await(HighScore.class);
		// The screen's private "name" field is read by reflection to see the order it shows.
		Field name = HighScore.class.getDeclaredField("name");
		name.setAccessible(true);
		assertArrayEquals(new String[] { "Bình", "An" }, (String[]) name.get(screen));
		e.press(Emulator.SOFT_LEFT);
		e.await(SunnetCanvas.class);
	}

	@Test
	public void leaveEndsTheMidlet() throws Exception {
		Emulator e = new Emulator();
		e.press(Emulator.UP, Emulator.FIRE); // UP from the first item wraps to "Thoát"
		Emulator.waitFor(() -> MIDletBridge.getCurrentMIDlet() != e.midlet);
	}

	@Test
	public void designerDrawsTheCharactersItIndexed() throws Exception {
		new Emulator();
		byte[] shorter = new byte[4];
		// The 4-byte array takes only "Điểm" and drops the trailing space.
		Designer.toBytesIndex("Điểm ", shorter);
		assertEquals("Điểm", drawn(shorter));
		byte[] longer = new byte[19];
		Designer.toBytesIndex("Quay lại", longer);
		assertEquals("Quay lại", drawn(longer).substring(0, 8));
		// The eight written bytes leave the rest at 0, which draws as a space.
		assertEquals(0, longer[8]); // past the string nothing is written
		byte[] lacking = new byte[3];
		Designer.toBytesIndex("a@Ỵ", lacking);
		// '@' is not in the table and becomes index 0, a space. Ỵ is index 195, above 127, so it
		// is stored as a negative byte, and drawString's & 0xFF turns it back into 195.
		assertEquals("a Ỵ", drawn(lacking));
	}

	private static String drawn(byte[] text) {
		final StringBuilder chars = new StringBuilder();
		// This Graphics stub only collects the drawn characters. getFont still returns a real
		// font, because drawString advances x by its char widths.
		Graphics g = new Graphics() {
			public void drawChar(char c, int x, int y, int anchor) {
				chars.append(c);
			}

			public void setColor(int rgb) {
			}

			public Font getFont() {
				return Font.getDefaultFont();
			}
		};
		// Colour 10 is the palette's last entry.
		Designer.drawString(g, text, 0, text.length, (byte) 0, 10, 0, 0);
		return chars.toString();
	}

	@Test
	public void softKeysAreAdaptedAndOtherKeysPassThrough() {
		KeyCodeAdapter keys = KeyCodeAdapter.getInstance();
		assertEquals(-201, keys.adoptKeyCode(Emulator.SOFT_LEFT));
		assertEquals(-202, keys.adoptKeyCode(Emulator.SOFT_RIGHT));
		assertEquals(Emulator.LEFT, keys.adoptKeyCode(Emulator.LEFT));
	}

	@Test
	public void scoreTableKeepsTheFiveBestFirst() throws Exception {
		ScoreManager table = new Emulator().midlet.score;
		table.open();
		assertEquals(0, table.getNames().length);
		table.close();
		// Trace: the first five adds give 50, 40, 30, 20, 10. Adding 5 finds no place among the
		// first five and is not written. The second 30 goes after the first one, since equal
		// scores stay ahead, and 10 drops out.
		int[] values = { 40, 10, 50, 30, 20, 5, 30 };
		for (int i = 0; i < values.length; i++) {
			table.add("p" + i, values[i]);
		}
		table.open();
		assertArrayEquals(new String[] { "p2", "p0", "p3", "p6", "p4" }, table.getNames());
		assertArrayEquals(new int[] { 50, 40, 30, 30, 20 }, table.getValues());
		table.close();
	}
}
