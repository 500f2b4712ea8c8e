/**
 * A game saved for the menu's "Tiếp tục", in the 23 entries that Gamecanvas.setLocation(boolean)
 * reads back.
 */
public class StatusGame {

	private int[] x = new int[23];
	private int[] y = new int[23];
	private boolean[] status = new boolean[23]; // tường hiện hay ẩn

	public int[] getX() {
		return x;
	}

	public int[] getY() {
		return y;
	}

	public boolean[] getStatus() {
		return status;
	}

	public void save(Gamecanvas gc) {
		for (int i = 0; i < 15; i++) { // các bức tường
			x[i] = gc.getWallX(i);
			y[i] = gc.getWallY(i);
			status[i] = gc.getWall(i).getSprite().isVisible();
		}
		for (int i = 0; i < 3; i++) { // các thanh đinh
			x[15 + i] = gc.getWall2().getWall(i).getX();
			y[15 + i] = gc.getWall2().getWall(i).getY();
		}
		x[18] = gc.heart.getSprite1().getX();
		y[18] = gc.heart.getSprite1().getY();
		x[19] = gc.heart.getSprite2().getX();
		y[19] = gc.heart.getSprite2().getY();
		x[20] = gc.getLife();
		y[20] = gc.scor.getScore();
		x[21] = gc.ball.getSprite().getX();
		y[21] = gc.ball.getSprite().getY();
		x[22] = gc.level;
		y[22] = gc.count_2;
	}
}
