import java.io.IOException;
import java.util.Random;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * One wall sprite; its image and collision strip depend on the screen size class.
 */
class CreatWall {

	private Image image2; // khai báo một đối tượng image
	private Image image;
	private Sprite sprite;
	private Gamecanvas g; // khai báo đối tượng gamecanvas
	private Random rand; // khai báo đối tượng rand
	@SuppressWarnings("unused")
	private Ball ball; // khai báo đối tượng ball

	public CreatWall(Gamecanvas g, Ball ball) {

		this.g = g; // lấy ra giá trị của đối tượng g
		this.ball = ball; // lấy ra giá trị của đối tượng ball

		rand = new Random(); // khởi tạo đối tượng rand
		switch (g.getScreen()) {
		case -1:
		case 0:
			try {
				// load ảnh của một bức tường
				image = Image.createImage("/nail.png");
				sprite = new Sprite(image); // gán ảnh cho đối tượng sprite
				// The rectangle is a strip at the top of the image, e.g. 44 x 2 from offset 2.
				sprite.defineCollisionRectangle(2, 0, 44, 2); // khởi tạo
																	// vùng va
																	// đập cho
																	// tương
				
			} catch (IOException e) {
				e.printStackTrace();
			}
			break;
		case 1:
			try {
				// load ảnh của một bức tường
				image = Image.createImage("/nail2.png");
				sprite = new Sprite(image); // gán ảnh cho đối tượng sprite
				sprite.defineCollisionRectangle(1, 0, 33, 1); // khởi tạo
																	// vùng va
																	// đập cho
																	// tương
				
			} catch (IOException e) {
				e.printStackTrace();
			}
			break;
		default:
			try {
				// load ảnh của một bức tường
				image = Image.createImage("/nail3.png");
				sprite = new Sprite(image); // gán ảnh cho đối tượng sprite
				sprite.defineCollisionRectangle(1, 0, 18, 1); // khởi tạo
																	// vùng va
																	// đập cho
																	// tương
				
			} catch (IOException e) {
				e.printStackTrace();
			}
			break;

		}
	}

	public Sprite getSprite() { // trả về đối tượng sprite khi được gọi
		return sprite;
	}

	public void setVisible(boolean visible) { // gán trạng thái hiển thị của ảnh
		sprite.setVisible(visible);
	}

	/**
	 * Also makes the wall visible, so every Move() step shows the wall again.
	 */
	public void setLocation(int x, int y) { // hàm đặt vị trí của ảnh bức
											// tường
		sprite.setPosition(x, y); // đặt vị trí ảnh bức tường
		sprite.setVisible(true); // cho ảnh bức tường hiện ra
	}

	public void Move() { // hàm cho bức tường dịch chuyển lên trên
		int y = sprite.getY(); // gán tọa độ của y
		int x = sprite.getX(); // gán tọa độ của x
		// A wall only rises while y >= 10; e.g. y 11 at tocdo 3 moves to 8 and then stays.
		if (y >= 10) { // nếu y của ảnh lớn hơn hoặc bằng 10
			if((g.tocdo==0) || (g.tocdo==1)){
				y--; // bức tường di chuyển lên trên từ từ
			}else if(g.tocdo==2){
				y=y-2; // bức tường di chuyển lên trên từ từ
			}else{
				y=y-3; // bức tường di chuyển lên trên từ từ
			}
			setLocation(x, y); // khởi tạo vị trí của bức tường
		}
	}

	public int getX() { // trả về tọa độ của x
		return sprite.getX();
	}

	public int getY() { // trả về tọa độ của y
		return sprite.getY();
	}

}
