import java.io.IOException;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * Holds the rolling ball sprite and the burst effect shown when it hits spikes; sizes and images
 * depend on g.getScreen(), and Run() advances it one frame.
 */
public class Ball {

	private Image image1; // ảnh của quả bóng
	private Image image2; // ảnh hiệu ứng khi bóng rơi vào một số chỗ.

	private Sprite sprite1; // tạo đối tượng quả bóng
	private Sprite sprite2; // tạo đối tượng hiệu ứng khi bóng rơi vào một số
							// chỗ.

	private Gamecanvas g; // khởi tạo đối tượng gamecanvas
	private Map map; // khởi tạo đối tượng map

	private boolean move = false; // tạo biến chạy cho bóng

	private boolean dat = false; // gán giá trị false cho dat
	private boolean dat2 = false; // gán giá trị false cho dat2

	private boolean move_2 = true; // gán giá trị true cho move_2
	private boolean set_2 = true; // gán giá trị true cho set_2

	private int count = 0; // khởi tạo giá trị cho biến đếm
	private int count_2 = 0; // khởi tạo giá trị cho biến đếm

	private int height; // khai báo kích thước chiều cao cho đối tượng quả bóng
	private int width; // khai báo kích thước chiều rộng cho đối tượng quả bóng
	private byte pixcel;

	public boolean statusBall = true; // gán giá trị ban đầu là true cho
										// statusBall
	private int x; // khai báo giá trị cho x
	private int y; // khai báo giá trị cho y

	// cờ va đập
	boolean isCollision;

	public Ball(Gamecanvas g, Map map) {

		this.g = g; // lấy ra giá trị của đối tượng g
		this.map = map; // lấy ra giá trị của đối tượng map
		// Screens -1 and 0 load the same assets, 1 a smaller set, and any other value the
		// smallest; width matches the literal 52, 40 or 30 used in Collision().
		switch (g.getScreen()) {
		case -1:
			try {
				// load ảnh của bóng đưa vào đối tượng image1
				image1 = Image.createImage("/ball_red.png");
				sprite1 = new Sprite(image1, 16, 16); // gán 2 image có tọa độ
														// cho đối tượng
														// sprite
				// load ảnh hiệu ứng khi quả bóng rơi vào vach
				// đưa vào đối tượng image2
				image2 = Image.createImage("/ball-effect.png");
				sprite2 = new Sprite(image2, 45, 45); // gán 2 image có tọa độ
														// đưa vào đối tượng
														// sprite2
				height = 15; // gán kích thước chiều cao
				width = 52; // gán kích thước chiều rộng
				pixcel = 18;
			} catch (IOException e) {
				e.printStackTrace();
			}
			break;
		case 0:
			try {
				// load ảnh của bóng đưa vào đối tượng image1
				image1 = Image.createImage("/ball_red.png");
				sprite1 = new Sprite(image1, 16, 16); // gán 2 image có tọa độ
														// cho đối tượng
														// sprite
				// load ảnh hiệu ứng khi quả bóng rơi vào vach
				// đưa vào đối tượng image2
				image2 = Image.createImage("/ball-effect.png");
				sprite2 = new Sprite(image2, 45, 45); // gán 2 image có tọa độ
														// đưa vào đối tượng
														// sprite2
				height = 15; // gán kích thước chiều cao
				width = 52; // gán kích thước chiều rộng
				pixcel = 18;
			} catch (IOException e) {
				e.printStackTrace();
			}
			break;
		case 1:
			try {
				// load ảnh của bóng đưa vào đối tượng image1
				image1 = Image.createImage("/ball_red2.png");
				sprite1 = new Sprite(image1, 12, 12); // gán 2 image có tọa độ
														// cho đối tượng
														// sprite
				// load ảnh hiệu ứng khi quả bóng rơi vào vach
				// đưa vào đối tượng image2
				image2 = Image.createImage("/ball-effect2.png");
				sprite2 = new Sprite(image2, 30, 30); // gán 2 image có tọa độ
														// đưa vào đối tượng
														// sprite2
				height = 11; // gán kích thước chiều cao
				width = 40; // gán kích thước chiều rộng
				pixcel = 10;
			} catch (IOException e) {
				e.printStackTrace();
			}
			break;

		default:
			try {
				// load ảnh của bóng đưa vào đối tượng image1
				image1 = Image.createImage("/ball_red3.png");
				sprite1 = new Sprite(image1, 9, 9); // gán 2 image có tọa độ cho
													// đối tượng sprite
				// load ảnh hiệu ứng khi quả bóng rơi vào vach
				// đưa vào đối tượng image2
				image2 = Image.createImage("/ball-effect3.png");
				sprite2 = new Sprite(image2, 20, 20); // gán 2 image có tọa độ
														// đưa vào đối tượng
														// sprite2
				height = 8; // gán kích thước chiều cao
				width = 30; // gán kích thước chiều rộng
				pixcel = 9;
			} catch (IOException e) {
				e.printStackTrace();
			}
			break;
		}

		sprite2.setFrame(0); // chọn frame đầu tiên của ảnh hiệu ứng
		sprite2.setVisible(false); // cho ảnh hiệu ứng của bóng không hiện ra
									// lúc đầu
	}

	public Sprite getSprite() { // trả về đối tượng sprite1 khi được gọi
		return sprite1;
	}

	public Sprite getSprite2() {
		return sprite2; // trả về đối tượng sprite2 khi được gọi
	}

	/**
	 * Puts the ball on top of the first visible wall, among indices 0 to 14, whose y lies between
	 * 80 and canvas height minus 20; if none qualifies, the ball is left where it is.
	 */
	public void setLocation() {
		int max_wall = Gamecanvas.Max; // khởi tạo số tường tối đa
		int x,y;
		for(int i=0;i<max_wall;i++){
			final int gY = g.getWall(i).getSprite().getY();
			if(gY<(g.getHeight()-20)&&gY>80
					&&g.getWall(i).getSprite().isVisible()){
				x=g.getWallX(i);
				y=g.getWallY(i);
				// Centres the ball on the wall and sets it one ball height above; on screen 0 a
				// wall at (100, 150) gives (100 + (52 - 15) / 2, 150 - 15) = (118, 135).
				sprite1.setPosition(x+(width-height)/2, y-height);
				break;
			}
		}
	}

	public void UP() { // hàm cho bóng lăn lên
		// The rise per step (1, 2 or 3 px by tocdo) equals CreatWall.Move(), so a ball resting on
		// a wall keeps pace with it.
		if((g.tocdo==0) || (g.tocdo==1)){
			sprite1.move(0, -1); // hàm cho bóng lăn lên
		}else if(g.tocdo==2){
			sprite1.move(0, -2); // hàm cho bóng lăn lên
		}else{
			sprite1.move(0, -3); // hàm cho bóng lăn lên
		}
	}

	/**
	 * Falls 2 px at tocdo 0 or 1 and 3 px otherwise; the last two branches move the same amount.
	 */
	public void Down() { // hàm cho bóng lăn xuống
		if((g.tocdo==0) || (g.tocdo==1)){
			sprite1.move(0, 2); // hàm cho bóng lăn xuống
		}else if((g.tocdo==2)||(g.tocdo==3)){
			sprite1.move(0, 3); // hàm cho bóng lăn xuống
		}else{
			sprite1.move(0, 3); // hàm cho bóng lăn xuống
		}
	}

	public void right() {
		x = sprite1.getX(); // lấy ra giá trị cho x
		// y here is a right margin, not a coordinate: pixcel plus half the frame width plus 4,
		// e.g. 18 + 8 + 4 = 30 on screen 0.
		y = pixcel+sprite1.getWidth()/2+4;
		// The ball stops at the right edge once x + 32 exceeds the canvas width on screen 0;
		// move(0, 0) leaves it in place.
		if (((x + (y+2)) > g.getWidth())) { // nếu bóng chạm mép phải màn hình
											// thì dừng bước
			sprite1.move(0, 0); // dứng bước
		} else {
			if ((g.tocdo == 0) || (g.tocdo == 1)) {
				sprite1.move(2, 0); // nếu không thì tiếp tục đi ngang
			} else {
				sprite1.move(4, 0); // nếu không thì tiếp tục đi ngang
			}
		}
	}

	public void left() {
		x = sprite1.getX(); // lấy ra giá trị cho x
		y = sprite1.getY();
		// The ball stops at the left edge while x is below pixcel + 2, e.g. 20 on screen 0.
		if ((x - (pixcel + 2) < 0)) { // nếu bóng chạm mép trái màn hình thì
										// dừng bước
			sprite1.move(0, 0);// dừng bước
		} else {
			if ((g.tocdo == 0) || (g.tocdo == 1)) {
				sprite1.move(-2, 0); // nếu x của ball chưa bé hơn 0 thì
										// tiếp tục đi ngang
			} else {
				sprite1.move(-4, 0); // nếu x của ball chưa bé hơn 0 thì
										// tiếp tục đi ngang
			}
		}
	}

	/**
	 * Once the ball passes the bottom, dat stays set and count rises by one per call; on the 20th
	 * call the ball respawns on a wall and loses a life, which is never taken below 0.
	 */
	public void fire() throws Exception { // hàm xử lý khi quả bóng rơi
											// xuống dưới màn hình
		if (sprite1.getY() > g.getHeight()) { // nếu vị trí y của ball lớn
												// hơn chiều cao của
												// canvas thì dat = true;
			dat = true;
		}
		if (dat == true) { // nếu dat = true thì count tăng thêm 1
			count++;
		}
		if (count == 20) { // nếu count = 20
			setLocation(); // gọi hàm setLocation()
			dat = false; // gán dat = false
			count = 0; // gán count = 0
			if (g.getLife() >= 1) { // nếu life lớn hơn hoặc bằng 1
				g.setLife(g.getLife() - 1); // thì giảm life đi 1
			}
			// Run() clears this flag at the start of each frame, so it reads true only in the
			// frame a life was lost.
			isCollision = true; // cho cờ va đập bật lên
		}
	}

	/**
	 * Spike hit: hides the ball, shows the burst, and takes one life; set_2 guards against a
	 * second charge before the respawn.
	 */
	public void fire2() throws Exception { // hàm xử lý khi ball chạm gai

		if (sprite1.collidesWith(map.getTiledlayer_2(), true)) { // nếu
																	// như sprite
																	// ball Va
																	// Chạm Với  tile 2 diem gai
			statusBall = false; // cho statusball = false;
			sprite1.setVisible(false); // gán ball không hiện ra
			if (set_2) { // nếu như giá trị set_2 là true
				int x = sprite1.getX(); // x = vị trí x của ball
				int y = sprite1.getY(); // y = vị trí y của ball
				sprite2.setVisible(true); // cho ảnh hiệu ứng của ball hiện ra
				sprite2.setPosition(x - 10, y - 5);// đưa ball tới nằm giữa
													// ảnh hiệu ứng
				move_2 = false; // gán giá trị bằng false
				set_2 = false; // gán giá trị bằng false
				dat2 = true; // gán giá trị bằng true
				if ((g.getLife() - 1) >= 0) { // nếu giá trị của life lớn hơn
												// hoặc bằng 1
					g.setLife(g.getLife() - 1); // thì giảm life đi 1
				}
				isCollision = true; // gán cờ va đập bật lên
			}
		}
		if (dat2 == true) { // nếu như dat2 true
			count_2++; // kích hoạt đếm số count
		}
		// From the 5th counted frame the burst is hidden; at the 10th the ball reappears, respawns
		// on a wall, and the flags reset for the next hit.
		if (count_2 >= 5) { // nếu count lớn hơn hoặc bằng 5
			sprite2.setVisible(false);// không cho sprite2 hiện ra
		}

		// Uses an exact match, so count_2 must rise by exactly one per call.
		if (count_2 == 10) { // nếu count = 10
			sprite1.setVisible(true); // ball hiện ra
			move_2 = true; // gán giá trị bằng true
			setLocation(); // và hàm setLocation()
			dat2 = false; // gán giá trị bằng false
			count_2 = 0;// gán giá trị bằng 0
			set_2 = true;// gán giá trị true
		}
	}

	/**
	 * Sets move when a visible wall's top lies height - 5 to height px below the ball's y and its
	 * x falls in [bX + delta - width, bX + delta]. On screen 0 with the ball at x 100, wall x must
	 * lie in 56..108 and the y gap in 10..15.
	 */
	public void Collision() { // kiểm tra bóng có đang nằm trên tường không
		int max_wall = Gamecanvas.Max; // lấy ra giá trị max_wall
		int delta = sprite1.getWidth() / 2;
		int i;
		switch (g.getScreen()) {
		
		case -1:
		case 0:
			for(i=0;i<max_wall;i++){
				final int bX = sprite1.getX() ; // tọa độ x của bóng
				final int y = sprite1.getY();
				final int sX = g.getWall(i).getSprite().getX();
				final int sY = g.getWall(i).getSprite().getY();
				final int sgX = delta-52+bX;
				final int egX = bX+delta;
				final int sgY = height-5;
				final int egY = height;
				final int gapY = sY-y;
				if(gapY>=sgY&&gapY<=egY&&sX>=sgX&&sX<=egX
						&&g.getWall(i).getSprite().isVisible()){
						move = true;
						break;
				}else{
					// Reset on every miss; the break on a hit keeps true, so the final value tells
					// whether any wall matched.
					move = false;
				}
			}
			break;
		case 1:
			for(i=0;i<max_wall;i++){
				final int bX = sprite1.getX() ; // tọa độ x của bóng
				final int y = sprite1.getY();
				final int sX = g.getWall(i).getSprite().getX();
				final int sY = g.getWall(i).getSprite().getY();
				final int sgX = delta-40+bX;
				final int egX = bX+delta;
				final int sgY = height-5;
				final int egY = height;
				final int gapY = sY-y;
				if(gapY>=sgY&&gapY<=egY&&sX>=sgX&&sX<=egX
						&&g.getWall(i).getSprite().isVisible()){
						move = true;
						break;
				}else{
					move = false;
				}
			}
			break;
		default:
			for(i=0;i<max_wall;i++){
				final int bX = sprite1.getX() ; // tọa độ x của bóng
				final int y = sprite1.getY();
				final int sX = g.getWall(i).getSprite().getX();
				final int sY = g.getWall(i).getSprite().getY();
				final int sgX = delta-30+bX;
				final int egX = bX+delta;
				final int sgY = height-5;
				final int egY = height;
				final int gapY = sY-y;
				if(gapY>=sgY&&gapY<=egY&&sX>=sgX&&sX<=egX
						&&g.getWall(i).getSprite().isVisible()){
						move = true;
						break;
				}else{
					move = false;
				}
			}
			break;
		}
	}

	public boolean getMove() { // lấy ra giá trị move là boolean
		return move;

	}

	public void setMove(boolean move) { // gán giá trị cho move
		this.move = move;
	}

	/**
	 * Order matters: the flag is cleared first, and Collision() picks up or down before the move
	 * and before the loss checks.
	 */
	public void Run() throws Exception { // hàm lăn của ball
		isCollision = false; // gán cờ va đập tắt đi
		Collision(); // kiếm tra vach tường
		if (getMove()) {
			UP(); // lăn lên

		} else {
			Down(); // lăn xuống
		}
		fire(); // xử lý khi bóng rơi xuống dưới
		fire2(); // xử lý khi bóng chạm gai
	}

	public boolean getMove_2() {// trả về giá trị cho move_2 là boolean
		return move_2;
	}

	public void setMove_2(boolean move_2) {// gán giá trị cho move_2
		this.move_2 = move_2;
	}
}
