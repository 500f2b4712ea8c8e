/**
 * Gives the screens one code for each soft key: -201 for the left one, -202 for the right one.
 */
public class KeyCodeAdapter {

	private static KeyCodeAdapter instance; // đối tượng dùng chung

	public static KeyCodeAdapter getInstance() {
		if (instance == null) {
			instance = new KeyCodeAdapter();
		}
		return instance;
	}

	public int adoptKeyCode(int keyCode) {
		switch (keyCode) {
		case -6: // phím mềm trái
			return -201;
		case -7: // phím mềm phải
			return -202;
		default:
			return keyCode;
		}
	}
}
