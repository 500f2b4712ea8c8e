/*
 * Credits 50 through the midlet's turnManager.upDateTimes each time setGold runs; record-store
 * exceptions pass to the caller.
 */
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotOpenException;

class GoldItem {

	RapidRoll midlet;

	public GoldItem(RapidRoll midlet) {
		this.midlet=midlet;
	}

	void setGold() throws RecordStoreNotOpenException, RecordStoreException {
		midlet.turnManager.upDateTimes(50);
	}
	
	
}
