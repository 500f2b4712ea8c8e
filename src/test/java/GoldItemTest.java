/*
 * Calls GoldItem.setGold twice on a fresh in-memory record store. It reads the "turn" record as
 * decimal text, the way TurnManager writes it, and expects 50 and then 100.
 */
import static org.junit.Assert.assertEquals;

import javax.microedition.rms.RecordStore;

import org.junit.Test;

/**
 * The play count that GoldItem adds to.
 */
public class GoldItemTest {

	@Test
	public void setGoldAddsFiftyToTheStoredCount() throws Exception {
		GoldItem gold = new GoldItem(new Emulator().midlet);
		assertEquals(0, storedCount());
		gold.setGold();
		assertEquals(50, storedCount());
		gold.setGold();
		assertEquals(100, storedCount());
	}

	private static int storedCount() throws Exception {
		RecordStore store = RecordStore.openRecordStore("turn", true);
		try {
			// No record yet counts as 0.
			return store.getNumRecords() == 0 ? 0 : Integer.parseInt(new String(store.getRecord(1)));
		} finally {
			store.closeRecordStore();
		}
	}
}
