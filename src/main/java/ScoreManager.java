import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * The score table, best first and five at most, kept in one record of a record store.
 */
public class ScoreManager {

	private static final int MAX = 5; // số dòng tối đa

	private RecordStore store;
	private String[] names = new String[0];
	private int[] values = new int[0];

	/**
	 * Opens the store and reads the table.
	 */
	public void open() throws RecordStoreException, IOException {
		store = RecordStore.openRecordStore("score", true);
		int n = 0;
		DataInputStream in = null;
		if (store.getNumRecords() > 0) {
			in = new DataInputStream(new ByteArrayInputStream(store.getRecord(1)));
			n = in.readInt();
		}
		names = new String[n];
		values = new int[n];
		for (int i = 0; i < n; i++) {
			names[i] = in.readUTF();
			values[i] = in.readInt();
		}
	}

	public String[] getNames() {
		return names;
	}

	public int[] getValues() {
		return values;
	}

	public void close() throws RecordStoreException {
		store.closeRecordStore();
	}

	/**
	 * Puts the score after those not lower than it; past five the lowest drops out.
	 */
	public void add(String name, int value) throws RecordStoreException,
			IOException {
		open();
		try {
			int at = 0; // vị trí chèn
			while (at < values.length && values[at] >= value) {
				at++;
			}
			int n = Math.min(values.length + 1, MAX);
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			DataOutputStream out = new DataOutputStream(bytes);
			out.writeInt(n);
			for (int i = 0, k = 0; i < n; i++) {
				if (i == at) {
					out.writeUTF(name);
					out.writeInt(value);
				} else {
					out.writeUTF(names[k]);
					out.writeInt(values[k]);
					k++;
				}
			}
			byte[] data = bytes.toByteArray();
			if (store.getNumRecords() > 0) {
				store.setRecord(1, data, 0, data.length);
			} else {
				store.addRecord(data, 0, data.length);
			}
		} finally {
			close();
		}
	}
}
