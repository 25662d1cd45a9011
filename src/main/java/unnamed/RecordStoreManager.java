/*
 * Stores named byte blobs inside one MIDP RecordStore through a single shared instance. Record 1
 * is an index: an unsigned count byte followed by UTF names. The name at position i lives in
 * record i+2. loadIndex must run first to set storeName. openOutput buffers writes in memory, and
 * commitOutput writes them out, adding new names to the index.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.rms.RecordStore;

public final class RecordStoreManager {
    private static final RecordStoreManager instance = new RecordStoreManager();
    private String storeName;
    private Vector recordNames;
    /**
     * Holds the buffers from openOutput, keyed by name, until commitOutput; calling openOutput
     * again for the same name replaces its buffer.
     */
    private Hashtable pendingStreams;

    public static RecordStoreManager getInstance() {
        return instance;
    }

    private RecordStoreManager() {
        recordNames = new Vector(2);
        pendingStreams = new Hashtable();
    }

    public final void loadIndex(String name) {
        recordNames.removeAllElements();
        storeName = name;
        try {
            RecordStore rs = RecordStore.openRecordStore(name, false);
            DataInputStream dis = new DataInputStream(new ByteArrayInputStream(rs.getRecord(1)));
            // The count is one unsigned byte, so the index can list at most 255 names.
            for (int n = dis.readUnsignedByte(); n > 0; --n) {
                recordNames.addElement(dis.readUTF());
            }
            dis.close();
            rs.closeRecordStore();
        } catch (Exception ignored) {
        }
    }

    public final DataInputStream openInput(String name) throws Exception {
        if (!recordNames.contains(name)) {
            throw new Exception(name + " 记录不存在");
        }
        RecordStore rs = RecordStore.openRecordStore(storeName, false);
        byte[] data = rs.getRecord(recordNames.indexOf(name) + 2);
        rs.closeRecordStore();
        return new DataInputStream(new ByteArrayInputStream(data));
    }

    public final DataOutputStream openOutput(String name, boolean readFirst) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int idx = recordNames.indexOf(name);
        // With readFirst and an existing record, the buffer is preloaded with the record's bytes,
        // so new writes follow them.
        if (readFirst && idx > -1) {
            RecordStore rs = RecordStore.openRecordStore(storeName, false);
            out.write(rs.getRecord(idx + 2));
            rs.closeRecordStore();
        }
        pendingStreams.put(name, out);
        return new DataOutputStream(out);
    }

    public final void commitOutput(String name) throws Exception {
        if (!pendingStreams.containsKey(name)) {
            return;
        }
        ByteArrayOutputStream out = (ByteArrayOutputStream) pendingStreams.get(name);
        pendingStreams.remove(name);
        byte[] data = out.toByteArray();
        RecordStore rs = RecordStore.openRecordStore(storeName, true);
        int idx = recordNames.indexOf(name) + 2;
        // idx below 2 means a new name: the whole index is rewritten, then the data is appended.
        // Record ids match index positions only if records are always added in this order.
        try {
            if (idx < 2) {
                recordNames.addElement(name);
                out.reset();
                DataOutputStream dos = new DataOutputStream(out);
                dos.writeByte(recordNames.size());
                for (int i = 0; i < recordNames.size(); i++) {
                    dos.writeUTF((String) recordNames.elementAt(i));
                }
                dos.close();
                byte[] indexData = out.toByteArray();
                if (rs.getNumRecords() < 1) {
                    rs.addRecord(indexData, 0, indexData.length);
                } else {
                    rs.setRecord(1, indexData, 0, indexData.length);
                }
                rs.addRecord(data, 0, data.length);
            } else {
                rs.setRecord(idx, data, 0, data.length);
            }
        } catch (Exception e) {
            // A failed write of a new name takes it back out of the index in memory.
            if (idx < 2) {
                recordNames.removeElement(name);
            }
            throw e;
        } finally {
            rs.closeRecordStore();
        }
    }
}
