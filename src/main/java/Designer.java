import javax.microedition.lcdui.Graphics;

/**
 * Writes text in the device's own font as indices into one table of characters: the space, the
 * digits, the Latin letters and the Vietnamese letters with their marks.
 */
public class Designer {

	// bảng ký tự; chỉ số 0 là dấu cách, dùng cho ký tự không có trong bảng
	private static final String TABLE = " 0123456789"
			+ "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz"
			+ "àáảãạăằắẳẵặâầấẩẫậèéẻẽẹêềếểễệìíỉĩịòóỏõọôồốổỗộơờớởỡợùúủũụưừứửữựỳýỷỹỵđ"
			+ "ÀÁẢÃẠĂẰẮẲẴẶÂẦẤẨẪẬÈÉẺẼẸÊỀẾỂỄỆÌÍỈĨỊÒÓỎÕỌÔỒỐỔỖỘƠỜỚỞỠỢÙÚỦŨỤƯỪỨỬỮỰỲÝỶỸỴĐ";

	// bảng màu theo chỉ số color
	private static final int[] COLORS = { 0xFFFFFF, 0xFF3300, 0xFFFF00,
			0x00CCFF, 0xFF00FF, 0x00FF00, 0x999999, 0x0000FF, 0xFF9900,
			0x000000, 0xFF0000 };

	/**
	 * Writes the index of each of the first min(s.length(), out.length) characters of s into out.
	 */
	public static void toBytesIndex(String s, byte[] out) {
		int n = Math.min(s.length(), out.length);
		for (int i = 0; i < n; i++) {
			int index = TABLE.indexOf(s.charAt(i)); // vị trí trong bảng
			out[i] = (byte) (index < 0 ? 0 : index);
		}
	}

	/**
	 * Draws text[offset] to text[offset + length - 1] from (x, y) in g's current font; font is
	 * not used, color indexes the palette.
	 */
	public static void drawString(Graphics g, byte[] text, int offset,
			int length, byte font, int color, int x, int y) {
		g.setColor(COLORS[color]);
		for (int i = offset; i < offset + length; i++) {
			char c = TABLE.charAt(text[i] & 0xFF);
			g.drawChar(c, x, y, Graphics.TOP | Graphics.LEFT);
			x += g.getFont().charWidth(c); // sang ký tự kế tiếp
		}
	}
}
