/**
 * The player's score; it grows with the speed while the ball is in play.
 */
public class score {

	private Ball ball;
	private Gamecanvas gc;
	private int value; // điểm hiện tại
	private int count; // đếm khung hình

	public score(Ball ball, Gamecanvas gc) {
		this.ball = ball;
		this.gc = gc;
	}

	public int getScore() {
		return value;
	}

	public void setScore(int n) { // cộng thêm n điểm
		value += n;
	}

	/**
	 * Called once a frame in play: every 10 frames with the ball in play adds gc.tocdo + 1.
	 */
	public void HighScore() {
		if (ball.getMove_2()) {
			count++;
			if (count == 10) {
				count = 0;
				value += gc.tocdo + 1;
			}
		}
	}
}
