import java.io.IOException;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * A platform that the ball rides; its image depends on g.getScreen().
 */
public class Wall {

	private Sprite sprite; // ảnh bức tường

	public Wall(Gamecanvas g) throws IOException {
		String name; // tên ảnh theo cỡ màn hình
		switch (g.getScreen()) {
		case -1:
		case 0:
			name = "/wall.png"; // rộng 52
			break;
		case 1:
			name = "/wall2.png"; // rộng 40
			break;
		default:
			name = "/wall3.png"; // rộng 30
			break;
		}
		sprite = new Sprite(Image.createImage(name));
	}

	public Sprite getSprite() {
		return sprite;
	}

	public void setVisible(boolean visible) {
		sprite.setVisible(visible);
	}

	public void setLocation(int x, int y) { // chỉ đặt vị trí
		sprite.setPosition(x, y);
	}
}
