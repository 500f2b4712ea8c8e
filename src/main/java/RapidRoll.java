import java.io.IOException;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet: holds the display, the menu, the live game, the saved one and the score table, and
 * takes the end of each game through upScore.
 */
public class RapidRoll extends MIDlet implements CommandListener {

	public Display display;
	public int messageType; // 0 mất một mạng, 1 về menu, 2 hết mạng
	public int sloganType;
	public StatusGame statusgame; // ván đã lưu
	public ScoreManager score = new ScoreManager(); // bảng điểm cao
	public TurnManager turnManager = new TurnManager();
	public int level; // cấp độ đang chọn

	private SunnetCanvas sunnetCanvas;
	private Gamecanvas game; // ván đang chơi
	private TextBox nameBox; // hộp nhập tên
	private int lastScore; // điểm chờ tên

	protected void startApp() {
		display = Display.getDisplay(this);
		display.setCurrent(getSunnetCanvas());
	}

	protected void pauseApp() {
	}

	protected void destroyApp(boolean unconditional) {
		stop();
	}

	public SunnetCanvas getSunnetCanvas() {
		if (sunnetCanvas == null) {
			sunnetCanvas = new SunnetCanvas(this);
		}
		return sunnetCanvas;
	}

	public void newGame() {
		play(true);
	}

	/**
	 * Hands back the live paused game, else the saved one; with neither nothing happens.
	 */
	public void continueGame() {
		if (game != null) {
			game.gameover = false;
			game.draw = true;
			display.setCurrent(game);
		} else if (statusgame != null) {
			play(false);
		}
	}

	private void play(boolean newGame) {
		stop(); // dừng ván còn chạy
		try {
			game = new Gamecanvas(this, level, newGame);
			display.setCurrent(game);
			game.start();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void stop() {
		if (game != null) {
			game.stop();
		}
	}

	public void exit() {
		destroyApp(true);
		notifyDestroyed();
	}

	public void upScore(String name, int value) {
		switch (messageType) {
		case 0: // mất một mạng: ván dừng, hiện menu
			display.setCurrent(getSunnetCanvas());
			break;
		case 1: // về menu: lưu ván rồi bỏ
			statusgame = new StatusGame();
			statusgame.save(game);
			stop();
			game.destroy();
			game = null;
			display.setCurrent(getSunnetCanvas());
			break;
		default: // hết mạng: ghi tên và điểm
			game = null;
			if (name.length() == 0) {
				lastScore = value;
				nameBox = new TextBox("Tên", "", 10, TextField.ANY);
				nameBox.addCommand(new Command("OK", Command.OK, 1));
				nameBox.setCommandListener(this);
				display.setCurrent(nameBox);
			} else {
				try {
					score.add(name, value);
					display.setCurrent(new HighScore(this));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			break;
		}
	}

	public void commandAction(Command c, Displayable d) {
		upScore(nameBox.getString(), lastScore); // tên rỗng thì hỏi lại
	}
}
