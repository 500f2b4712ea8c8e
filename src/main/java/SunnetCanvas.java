/*
 * Draws the six menu items as Designer index text and turns key presses into a moving selection
 * that is carried out through the midlet. UP and DOWN move the highlight with wrap-around. FIRE,
 * or the left soft key once KeyCodeAdapter maps -6 to -201, runs the selected item. Every key
 * press ends in a repaint, so a level change made by select shows at once beside "Cấp độ ".
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * The menu: a new game, continue, the level, high scores, help and leaving.
 */
public class SunnetCanvas extends Canvas {

	private RapidRoll midlet;
	private String[] items = { "Chơi mới", "Tiếp tục", "Cấp độ ", "Điểm cao",
			"Hướng dẫn", "Thoát" };
	private int selected = 0; // mục đang chọn

	public SunnetCanvas(RapidRoll midlet) {
		setFullScreenMode(true);
		this.midlet = midlet;
	}

	public void paint(Graphics g) {
		g.setColor(0, 0, 0);
		g.fillRect(0, 0, getWidth(), getHeight());
		for (int i = 0; i < items.length; i++) {
			// mục cấp độ kèm theo cấp đang chọn
			String s = i == 2 ? items[i] + midlet.level : items[i];
			// The array is sized to the string, so drawString walks exactly s.length() indices.
			byte[] text = new byte[s.length()];
			Designer.toBytesIndex(s, text);
			// Colour 2 is yellow for the selected item and 0 is white for the rest. Rows sit 20 px
			// apart from 60 px above the middle, so on a 320 px screen the rows run from y 100 to
			// y 200.
			Designer.drawString(g, text, 0, s.length(), (byte) 0,
					i == selected ? 2 : 0, getWidth() / 2 - 30,
					getHeight() / 2 - 60 + i * 20);
		}
	}

	protected void keyPressed(int keyCode) {
		if (KeyCodeAdapter.getInstance().adoptKeyCode(keyCode) == -201) {
			select(); // phím mềm trái: chọn
		} else {
			switch (getGameAction(keyCode)) {
			case UP:
				// Adding items.length - 1 instead of subtracting 1 keeps the value non-negative:
				// from 0 it gives (0 + 5) % 6 = 5, "Thoát".
				selected = (selected + items.length - 1) % items.length;
				break;
			case DOWN:
				selected = (selected + 1) % items.length;
				break;
			case FIRE:
				select();
				break;
			}
		}
		repaint();
	}

	private void select() {
		switch (selected) {
		case 0:
			midlet.newGame();
			break;
		case 1:
			midlet.continueGame();
			break;
		case 2:
			midlet.level = (midlet.level + 1) % 4; // cấp 0 đến 3
			break;
		case 3:
			try {
				midlet.display.setCurrent(new HighScore(midlet));
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case 4:
			midlet.display.setCurrent(new Huongdan(midlet));
			break;
		default:
			midlet.exit();
			break;
		}
	}
}
