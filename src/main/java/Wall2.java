import java.util.Random;

/**
 * The three nail bars; touching one costs a life.
 */
public class Wall2 {

	private CreatWall[] walls = new CreatWall[3]; // ba thanh đinh
	private Gamecanvas g;
	private Ball ball;
	private Random rand = new Random();

	public boolean isCollision; // cờ va chạm, Gamecanvas đọc rồi xoá

	public Wall2(Gamecanvas g, Ball ball) {
		this.g = g;
		this.ball = ball;
		for (int i = 0; i < 3; i++) {
			walls[i] = new CreatWall(g, ball);
		}
	}

	public CreatWall getWall(int i) {
		return walls[i];
	}

	/**
	 * Returns the largest y of the three bars, the lowest on screen.
	 */
	public int getMax() {
		int max = walls[0].getY();
		for (int i = 1; i < 3; i++) {
			if (walls[i].getY() > max) {
				max = walls[i].getY();
			}
		}
		return max;
	}

	/**
	 * Moves bar i up; once it has stopped at the top it goes back below the lowest wall or bar,
	 * by the gaps and x ranges of the screen class.
	 */
	public void Move(int i) {
		walls[i].Move();
		if (walls[i].getY() < 10) {
			int y = Math.max(g.getLowestY(), getMax()); // chỗ thấp nhất
			switch (g.getScreen()) {
			case -1:
				walls[i].setLocation(rand.nextInt(230) + 20, y + 40 + rand.nextInt(20));
				break;
			case 0:
				walls[i].setLocation(rand.nextInt(150) + 20, y + 40 + rand.nextInt(20));
				break;
			case 1:
				walls[i].setLocation(rand.nextInt(80) + 20, y + 40 + rand.nextInt(20));
				break;
			default:
				walls[i].setLocation(rand.nextInt(60) + 10, y + 20 + rand.nextInt(10));
				break;
			}
		}
	}

	/**
	 * A touch takes one life, never below 0, and puts the ball back onto a wall.
	 */
	public void Collision() {
		for (int i = 0; i < 3; i++) {
			if (ball.getSprite().collidesWith(walls[i].getSprite(), false)) {
				isCollision = true;
				if (g.getLife() > 0) {
					g.setLife(g.getLife() - 1); // mất một mạng
				}
				ball.setLocation(); // đưa bóng lên tường
				return;
			}
		}
	}
}
