import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotOpenException;

/**
 * A count kept as text in a record store of its own; 0 before the first call.
 */
public class TurnManager {

	public void upDateTimes(int n) throws RecordStoreNotOpenException,
			RecordStoreException {
		RecordStore store = RecordStore.openRecordStore("turn", true);
		try {
			int times = 0; // số đã lưu
			if (store.getNumRecords() > 0) {
				times = Integer.parseInt(new String(store.getRecord(1)));
			}
			byte[] data = Integer.toString(times + n).getBytes();
			if (store.getNumRecords() > 0) {
				store.setRecord(1, data, 0, data.length);
			} else {
				store.addRecord(data, 0, data.length);
			}
		} finally {
			store.closeRecordStore();
		}
	}
}
