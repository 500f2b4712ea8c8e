import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * Shows the stored names and scores in the device's own glyph set.
 */
public class HighScore extends Canvas {

	private RapidRoll midlet;
	private String[] name;
	private int[] score;

	private String diem = "\u0110I\u1ec2M CAO"; // tiêu đề điểm cao
	/**
	 * One index per title character; the title has 8.
	 */
	byte[] Diem = new byte[8]; // khai báo một mảng điểm có kích thước là 8

	private String back = "Quay l\u1ea1i"; // nhãn quay lại

	/**
	 * Scores are read once here, so later changes need a new instance; store errors go to the
	 * caller.
	 */
	public HighScore(RapidRoll midlet) throws Exception {
		setFullScreenMode(true);

		this.midlet = midlet; // gán midlet
		midlet.score.open(); // mở điểm
		name = midlet.score.getNames(); // lấy ra tên
		score = midlet.score.getValues(); // lấy ra điểm
		midlet.score.close(); // đóng lại
	}

	public void paint(Graphics g) {
		g.setColor(0, 0, 0); // khai báo màu
		g.fillRect(0, 0, getWidth(), getHeight()); // tô màu hình chữ nhật

		Designer.toBytesIndex(diem, Diem); // chuyển chuỗi thành mảng chỉ số
											// ký tự
		Designer.drawString(g, Diem, 0, 8, (byte) 0, 2,
				getWidth() / 2 - 20, 10);

		// Expects score to have at least as many entries as name; rows are 20 px apart, starting
		// 50 px above centre.
		for (int i = 0; i < name.length; i++) {
			byte[] text = new byte[name[i].length()];
			Designer.toBytesIndex(name[i], text); // chuyển tên thành mảng chỉ
													// số ký tự
			Designer.drawString(g, text, 0, name[i].length(), (byte) 0,
					10, getWidth() / 2 - 50, getHeight() / 2 - 50
							+ i * 20);
			byte[] text_2 = new byte[Integer.toString(score[i]).length()];
			Designer.toBytesIndex(Integer.toString(score[i]), text_2); // chuyển
																		// điểm
																		// thành
																		// mảng
																		// chỉ
																		// số
																		// ký
																		// tự
			Designer.drawString(g, text_2, 0, Integer.toString(score[i])
					.length(), (byte) 0, 10,
					getWidth() / 2 + 20, getHeight() / 2 - 50 + i * 20);

		}
		// "Quay lại" has 8 characters, matching the buffer and the draw count.
		byte[] text = new byte[8];
		Designer.toBytesIndex(back, text); // chuyển chuỗi thành mảng có kích
											// thước 8
		Designer.drawString(g, text, 0, 8, (byte) 0, 5, 2,
				getHeight() - 15);
	}

	protected void keyPressed(int keyCode) { // xử lý khi ấn phím
		int instantkeyCode = KeyCodeAdapter.getInstance().adoptKeyCode(keyCode);

		// -201 is the left soft key code from KeyCodeAdapter; memory is collected before the menu
		// returns.
		if (instantkeyCode == -201) { // ấn vào phím mềm bên trái
			Runtime.getRuntime().gc();
			midlet.display.setCurrent(midlet.getSunnetCanvas()); // thì quay lại
																	// mainmenu
		}
	}
}
