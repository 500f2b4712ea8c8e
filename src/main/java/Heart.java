import java.io.IOException;
import java.util.Random;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * Manages two pickups, sprite1 (heart) and sprite2, that spawn on walls and rise with them.
 */
public class Heart {
	private Image image1; // khai báo image
	private Image image2; // khai báo image

	private Sprite sprite1; // sprite1
	private Sprite sprite2; // sprite2

	private Gamecanvas gc; // khai báo đối tượng gamecanvas
	private Ball ball; // khai báo đối tượng ball
	private Random rand; // khai báo đối tượng rand

	private boolean kt1; // khai báo giá trị cho cờ hiệu kt1
	private boolean kt2; // khai báo giá trị cho cờ hiệu kt2

	private boolean kt3; // khai báo giá trị cho cờ hiệu kt3
	private boolean kt4; // khai báo giá trị cho cờ hiệu kt4

	private boolean dat1 = true; // khai báo giá trị cho biến dat1
	private boolean dat2 = true; // khai báo giá trị cho biến dat2
	
	private int width;
	private int wallWidth;

	public Heart(Gamecanvas gc, Ball ball) {
		this.gc = gc; // lấy ra giá trị cho các đối tượng
		this.ball = ball; // lấy ra giá trị cho các đối tượng
		// Reads the width from wall 0 only and uses it to centre an item on any wall, e.g. (48 -
		// 9) / 2 = 19 px in from a 48 px wall.
		wallWidth=gc.getWall(0).getSprite().getWidth();
		switch (gc.getScreen()) {
		case -1:
		case 0:
			try {
				// load ảnh bằng đối tượng image
				image1 = Image.createImage("/icon.png");
				// gán ảnh cho đối tượng sprite
				sprite1 = new Sprite(image1);
				width=9;
			} catch (IOException e) {
				e.printStackTrace();
			}
			try {
				// load ảnh bằng đối tượng image
				image2 = Image.createImage("/i.png");
				// gán ảnh cho đối tượng sprite
				sprite2 = new Sprite(image2, 12, 12);
			} catch (IOException e) {
				e.printStackTrace();
			}
			break;
		case 1:
			try {
				// load ảnh bằng đối tượng image
				image1 = Image.createImage("/icon2.png");
				// gán ảnh cho đối tượng sprite
				sprite1 = new Sprite(image1);
				width=6;
			} catch (IOException e) {
				e.printStackTrace();
			}
			try {
				// load ảnh bằng đối tượng image
				image2 = Image.createImage("/ico.png");
				// gán ảnh cho đối tượng sprite
				sprite2 = new Sprite(image2, 8, 8);
			} catch (IOException e) {
				e.printStackTrace();
			}
			break;

		default:
			try {
				// load ảnh bằng đối tượng image
				image1 = Image.createImage("/icon3.png");
				// gán ảnh cho đối tượng sprite
				sprite1 = new Sprite(image1);
				width=5;
			} catch (IOException e) {
				e.printStackTrace();
			}
			try {
				// load ảnh bằng đối tượng image
				image2 = Image.createImage("/ico3.png");
				// gán ảnh cho đối tượng sprite
				sprite2 = new Sprite(image2, 7, 7);
			} catch (IOException e) {
				e.printStackTrace();
			}
			break;
		}

		rand = new Random(); // khai báo biến rand cho đối tượng Random
		sprite1.setVisible(false); // cho hình ảnh sprite1 không hiển thi
		sprite2.setVisible(false); // cho hình ảnh sprite2 không hiển thi
		// The strip must hold at least 3 frames, or setFrame throws IndexOutOfBoundsException.
		sprite2.setFrame(2); // hiển thị ảnh frame2 của sprite2
	}

	public Sprite getSprite1() { // trả về đối tượng sprite1 khi được gọi
		return sprite1;
	}

	public Sprite getSprite2() { // trả về đối tượng sprite2 khi được gọi
		return sprite2;
	}

	public void move(int i) { // hàm di chuyển vật phẩm lên trên
		if (i == 0) { // nếu i = 0 thì trái tim di chuyển
			if((gc.tocdo==0) || (gc.tocdo==1)){
				sprite1.move(0, -1); // di chuyển lên trên theo tốc độ
			}else if(gc.tocdo==2){
				sprite1.move(0, -2); // di chuyển lên trên theo tốc độ
			}else{
				sprite1.move(0, -3); // di chuyển lên trên theo tốc độ
			}
		} else { // nếu i khác 0 thì vật phẩm thứ hai di chuyển
			if((gc.tocdo==0) || (gc.tocdo==1)){
				sprite2.move(0, -1); // di chuyển lên trên theo tốc độ
			}else if(gc.tocdo==2){
				sprite2.move(0, -2); // di chuyển lên trên theo tốc độ
			}else{
				sprite2.move(0, -3); // di chuyển lên trên theo tốc độ
			}
		}
	}

	/**
	 * A new roll happens only while dat1 is set, i.e. after the heart went above gc.topY; 36 of
	 * 101 outcomes select a wall.
	 */
	public void setLocation() { // hàm khai báo vị trí của trái tim
		if (dat1 == true) {
			// rand = 0 đến 100
			int u = rand.nextInt(101);
			if (u <= 35) { // nếu u nhỏ hơn hoặc bằng 35 thì kt1 = true
				kt1 = true; // kt1 = true
				int m = rand.nextInt(Gamecanvas.Max); // khai báo rand m = 0 đến 14
				int x = gc.getWall(m).getSprite().getX(); // gán tọa độ của x
															// của đối tượng
				int y = gc.getWall(m).getSprite().getY(); // gán tọa độ của y
															// của đối tượng

				if (gc.getWall(m).getSprite().isVisible() == true
						&& y > gc.getHeight()) { // khai báo đối tượng
															// hiển thị
					sprite1.setPosition(x+(wallWidth-width)/2, y-width); /* khai báo tọa độ */
					sprite1.setVisible(true);// trả lại giá trị cho đối tượng
				}
			} else if (u > 35) { // nếu u lớn hơn 35 thì kt1 = false
				kt1 = false; // kt1 = false
			}
		}

		// kt1 keeps its last roll, so a placed heart rises each call until setY() allows the next
		// roll.
		if (kt1 == true) { // nếu kt1 = true
			move(0); // gọi dịch chuyển vị trí của trái tim
		}
		setY(); // gọi hàm setY()
	}

	/**
	 * Same flow as setLocation(), with 26 of 101 outcomes and walls 0 to 7 only.
	 */
	public void setLocation2() { // tương tự như trên do được gọi liên tiếp
									// nên phải khai báo thêm đối tượng 2
		if (dat2 == true) {
			int u = rand.nextInt(101);
			if (u <= 25) {
				kt2 = true;
				int m = rand.nextInt(8);
				int x = gc.getWall(m).getSprite().getX();
				int y = gc.getWall(m).getSprite().getY();

				if ((gc.getWall(m).getSprite().isVisible()) == true
						&& y > gc.getHeight()) {
					sprite2.setPosition(x+(wallWidth-width)/2, y-width);
					sprite2.setVisible(true);
				}
			} else if (u > 25) {
				kt2 = false;
			}
		}

		if (kt2 == true) {
			move(1);
		}
		setY2();
	}

	/**
	 * Above gc.topY the item is hidden and a new roll is allowed; otherwise spawning is blocked.
	 */
	public void setY() { // hàm ẩn vật phẩm khi ra ngoài phía trên
		if (sprite1.getY() < gc.topY) { // nếu y của đối tượng nhỏ hơn
											// gc.topY
			dat1 = true; // dat1 = true
			sprite1.setVisible(false); // sprite1 không hiển thị
		} else { // nếu không thì dat = false
			dat1 = false;
		}
	}

	public void setY2() { // tương tự như hàm setY()
		if (sprite2.getY() < gc.topY) {
			dat2 = true;
			sprite2.setVisible(false);
		} else {
			dat2 = false;
		}
	}

	/**
	 * Hides the heart when it overlaps the second item; collidesWith returns false if either
	 * sprite is hidden.
	 */
	public void setColision() {
		if (sprite1.collidesWith(sprite2, true)) {
			sprite1.setVisible(false);
		}
	}

	/**
	 * Life is capped at 5; kt3 and kt4 stay true until reset via set_3() and set_4().
	 */
	public void setColision2() {
		if (ball.getSprite().collidesWith(sprite1, true)) { // nếu như ball va
															// chạm với trái
															// tim
			sprite1.setVisible(false); // trái tim không hiển thị
			kt3 = true;// gán kt3 = true
			if (gc.getLife() < 5) { // nếu như giá trị của life nhỏ hơn 5
				gc.setLife(gc.getLife() + 1); // thì tăng life lên 1
			}
		}

		if (ball.getSprite().collidesWith(sprite2, true)) {
			sprite2.setVisible(false); // vật phẩm thứ hai không hiển thị
			kt4 = true;
		}
	}

	public void set_3(boolean kt3) { // gán kt3
		this.kt3 = kt3;
	}

	public boolean get_3() { // trả về kt3 là boolean
		return kt3;
	}

	public void set_4(boolean kt4) { // gán kt4
		this.kt4 = kt4;

	}

	public boolean get_4() { // trả về kt4 là boolean
		return kt4;
	}
}
