import java.io.IOException;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.lcdui.game.TiledLayer;

/**
 * The backdrop over the whole screen, the row of spikes under the top bar, and the bar behind the
 * HUD's top row.
 */
public class Map {

	private TiledLayer tiledLayer; // nền
	private TiledLayer tiledLayer_2; // hàng gai
	private Sprite sprite; // thanh trên cùng

	public Map(Gamecanvas g) throws IOException {
		int width = g.getWidth();
		int height = g.getHeight();
		sprite = new Sprite(Image.createImage("/bar.png"));
		// mỗi ô 16 x 16, thêm một hàng một cột để phủ kín màn hình
		tiledLayer = new TiledLayer(width / 16 + 1, height / 16 + 1,
				Image.createImage("/background.png"), 16, 16);
		tiledLayer.fillCells(0, 0, width / 16 + 1, height / 16 + 1, 1);
		// một hàng gai 8 x 8 ngay dưới thanh
		tiledLayer_2 = new TiledLayer(width / 8 + 1, 1,
				Image.createImage("/spike.png"), 8, 8);
		tiledLayer_2.fillCells(0, 0, width / 8 + 1, 1, 1);
		tiledLayer_2.setPosition(0, sprite.getHeight());
	}

	public TiledLayer getTiledlayer() {
		return tiledLayer;
	}

	public TiledLayer getTiledlayer_2() {
		return tiledLayer_2;
	}

	public Sprite getSprite() {
		return sprite;
	}
}
