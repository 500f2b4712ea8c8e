/*
 * Paints a black full-screen page with a title, six instruction lines and a back label in the
 * bottom-left corner. Every string is turned into an index buffer by Designer.toBytesIndex and
 * drawn by Designer.drawString. The key handler maps raw codes through KeyCodeAdapter and, on
 * -201, runs the garbage collector and shows midlet.getSunnetCanvas().
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Static help screen; the left soft key returns to the menu.
 */
public class Huongdan extends Canvas {

	private RapidRoll midlet;
	Font fontLarge = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
			Font.SIZE_LARGE);

	private String Help = "H\u01af\u1edaNG D\u1eaaN CH\u01a0I GAME";

	private String[] help = { "D\u00f9ng c\u00e1c ph\u00edm left",
			"right \u0111\u1ec3 \u0111i\u1ec1u khi\u1ec3n",
			"b\u00f3ng \u0103n kim c\u01b0\u01a1ng",
			"tr\u00e1i tim \u0111\u1ec3 l\u1ea5y",
			"th\u00eam \u0111i\u1ec3m v\u00e0 t\u0103ng",
			"s\u1ed1 l\u1ea7n ch\u01a1i" };

	private String back = "Quay l\u1ea1i";

	/**
	 * Each buffer is sized to the character count that paint later passes to drawString for it.
	 */
	byte[] text = new byte[19];
	byte[] text_1 = new byte[18];
	byte[] text_2 = new byte[19];
	byte[] text_3 = new byte[17];
	byte[] text_4 = new byte[15];
	byte[] text_5 = new byte[17];
	byte[] text_6 = new byte[11];

	public Huongdan(RapidRoll midlet) {
		this.midlet = midlet;
		setFullScreenMode(true);

	}

	public void paint(Graphics g) {
		g.setColor(0, 0, 0);
		g.fillRect(0, 0, getWidth(), getHeight());

		g.setFont(fontLarge);
		Designer.toBytesIndex(Help, text);
		Designer.drawString(g, text, 0, 19, (byte) 0,
				2, getWidth() / 2 - 60, 10);
		g.setFont(fontLarge);
		g.setColor(255, 51, 0);

		Designer.toBytesIndex(help[0], text_1);
		// Lines sit 20 pixels apart around the vertical middle: on a 320-pixel-high screen they
		// run from y=110 to y=210.
		Designer.drawString(g, text_1, 0, 18, (byte) 0,
				1, getWidth() / 2 - 60, getHeight() / 2 - 50);

		Designer.toBytesIndex(help[1], text_2);
		Designer.drawString(g, text_2, 0, 19, (byte) 0,
				1, getWidth() / 2 - 60, getHeight() / 2 - 30);

		Designer.toBytesIndex(help[2], text_3);
		Designer.drawString(g, text_3, 0, 17, (byte) 0,
				1, getWidth() / 2 - 60, getHeight() / 2 - 10);

		Designer.toBytesIndex(help[3], text_4);
		Designer.drawString(g, text_4, 0, 15, (byte) 0,
				1, getWidth() / 2 - 60, getHeight() / 2 + 10);

		Designer.toBytesIndex(help[4], text_5);
		Designer.drawString(g, text_5, 0, 17, (byte) 0,
				1, getWidth() / 2 - 60, getHeight() / 2 + 30);

		Designer.toBytesIndex(help[5], text_6);
		Designer.drawString(g, text_6, 0, 11, (byte) 0,
				1, getWidth() / 2 - 60, getHeight() / 2 + 50);

		// The title buffer is reused for the back label, and only its first 8 entries are drawn.
		Designer.toBytesIndex(back, text);
		Designer.drawString(g, text, 0, 8, (byte) 0,
				5, 2, getHeight() - 15);

	}

	protected void keyPressed(int keyCode) {
		int instantkeyCode = KeyCodeAdapter.getInstance().adoptKeyCode(keyCode);

		// phím mềm bên trái: quay lại menu
		if (instantkeyCode == -201) {
			Runtime.getRuntime().gc();
			midlet.display.setCurrent(midlet.getSunnetCanvas());
		}
	}
}
