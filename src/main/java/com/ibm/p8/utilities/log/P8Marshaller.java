/*
 * Serializes log data onto a Java object stream and reads it back, using the same object stream
 * for both. Building blocks are primitives, flagged strings, objects tagged with one leading type
 * byte, arrays of such objects and levels. marshallOutLogRecord and marshallInLogRecord combine
 * these into a whole LogRecord. No field names are written, only flag booleans and type bytes, so
 * every read method must be called in exactly the order its write counterpart was. A writer calls
 * startMarshallOut, any number of marshallOut methods, then endMarshallOut. A reader calls
 * startMarshallIn before any marshallIn method.
 */
package com.ibm.p8.utilities.log;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.UTFDataFormatException;
import java.util.HashMap;
import java.util.logging.Level;
import java.util.logging.LogRecord;

/**
 * P8Marshaller
 * 
 * Marshalling routines built on top of ObjectOutputStream / ObjectInputStream.
 * 
 * .marshallOut functions exist to write from various data types to stream
 * marshallIn functions exist to read from various data types from stream
 * 
 * note: user of this class has to read values in the same order they were written, otherwise exceptions can occur.
 * 
 * 
 */
public class P8Marshaller {

	// properties

	public static final long streamUID = 1L;

	/**
	 * Keyed by the exact runtime class from getClass(), so a type is only found here if its class
	 * object is one of these five keys.
	 */
	private static final HashMap<Class, Byte> marshalledObjects = new HashMap<Class, Byte>();
	/**
	 * These values travel as the single tag byte written before each object, and marshallInObject
	 * switches on the same constants, so both sides must keep identical numbers.
	 */
	private static final int T_0_SERIALIZABLE = 0, T_1_STRING = 1, T_2_INT = 2, T_3_BYTE = 3, T_4_BOOL = 4, T_5_LONG = 5, T_126_NON_SERIALIZABLE = 126, T_127_NULL = 127;
	static {
		marshalledObjects.put(String.class, (byte)T_1_STRING);
		marshalledObjects.put(Integer.class, (byte)T_2_INT);
		marshalledObjects.put(Byte.class, (byte)T_3_BYTE);
		marshalledObjects.put(Boolean.class, (byte)T_4_BOOL);
		marshalledObjects.put(Long.class, (byte)T_5_LONG);
	}

	/**
	 * Null until startMarshallOut; the write methods dereference it without a check.
	 */
	private ObjectOutputStream oos; // Serialization part: only this class can write stuff to stream
	/**
	 * Null until startMarshallIn; the read methods dereference it without a check.
	 */
	private ObjectInputStream ois; // De-Serialization part: only this class can read stuff from stream

	// operations
	public P8Marshaller() {
	}

	/**
	 * Call this before unmarshalling anything.
	 * 
	 * @param is
	 *            underlying InputStream
	 * @throws IOException
	 */
	public void startMarshallIn(InputStream is) throws IOException {
		// The ObjectInputStream constructor reads the header that the ObjectOutputStream
		// constructor wrote, so it waits until that header can be read.
		this.ois = new ObjectInputStream(is);
	}

	public boolean isMore() {
		boolean result;
		try {
			// Only reports whether bytes can be read right now without blocking; an IOException is
			// treated as no more data.
			result = this.ois.available() > 0;
		} catch (IOException ioe) {
			result = false;
		}
		return result;
	}

	public void endMarshallIn() throws IOException {
		if (this.ois != null) {
			this.ois.close();
		}

	}

	public void startMarshallOut(OutputStream os) throws IOException {
		// The ObjectOutputStream constructor writes the stream header at once, before any value.
		this.oos = new ObjectOutputStream(os);
	}

	/**
	 * Ensures the object output stream is flushed, if marshalling out has been started.
	 * 
	 * @throws IOException
	 *             when underlying stream cannot be flushed
	 */
	public void flushOut() throws IOException {
		if (this.oos != null) {
			this.oos.flush();
		}
	}

	/**
	 * Terminates marshalling by flushing and closing the stream. Call this when done writing to stream!
	 * 
	 * @throws IOException
	 */
	public void endMarshallOut() throws IOException {
		if (this.oos != null) {
			this.oos.flush();
			this.oos.close();
		}
	}

	/**
	 * write a byte
	 * 
	 * @throws IOException
	 */
	public void marshallOutByte(byte aByte) throws IOException {
		this.oos.writeByte(aByte);
	}

	/**
	 * read a byte
	 * 
	 * @return byte
	 * @throws IOException
	 */
	public byte marshallInByte() throws IOException {
		byte res = 0;
		res = this.ois.readByte();
		return res;
	}

	/**
	 * write a boolean
	 * 
	 * @throws IOException
	 */
	public void marshallOutBool(boolean aBool) throws IOException {
		this.oos.writeBoolean(aBool);
	}

	/**
	 * read a boolean
	 * 
	 * @return boolean
	 * @throws IOException
	 */
	public boolean marshallInBool() throws IOException {
		boolean res = false;
		res = this.ois.readBoolean();
		return res;
	}

	/**
	 * write an int
	 * 
	 * @throws IOException
	 */
	public void marshallOutInt(int anInt) throws IOException {
		this.oos.writeInt(anInt);
	}

	/**
	 * read an int
	 * 
	 * @return int
	 * @throws IOException
	 */
	public int marshallInInt() throws IOException {
		int res = 0;
		res = this.ois.readInt();
		return res;
	}

	/**
	 * write a String; short strings as UTF, long ones as serialized objects
	 * 
	 * @throws IOException
	 */
	public void marshallOutString(String aString) throws IOException {
		assert aString != null;
		// The boolean flag tells marshallInString which form follows. writeUTF rejects encoded
		// forms over 65535 bytes, so a string within 32767 chars can still fail. For example,
		// 30000 chars of 3 bytes each encode to 90000 bytes, and the catch then writes only the
		// first 1000 chars. Longer strings use writeObject instead.
		if (aString.length() <= 32767) {
			marshallOutBool(true);
			try {
				this.oos.writeUTF(aString);
			} catch (UTFDataFormatException dfe) { // encoded form too long: write a truncated version
				// The reader gets only this 1000-char prefix back, with no marker that anything
				// was cut.
				this.oos.writeUTF(aString.substring(0, 1000));
			}
		} else {
			marshallOutBool(false);
			this.oos.writeObject(aString);
		}
	}

	/**
	 * read a String
	 * 
	 * @return String
	 * @throws IOException
	 */
	public String marshallInString() throws IOException, ClassNotFoundException {
		String res = null;
		// The flag must be consumed first, since it selects between the UTF form and the object
		// form.
		if (marshallInBool()) {
			res = this.ois.readUTF();
		} else {
			// A null written through writeObject comes back as null here, which
			// marshallOutLogRecord relies on for null messages.
			res = (String) this.ois.readObject();
		}
		return res;
	}

	/** write a long */
	public void marshallOutLong(long along) throws IOException {
		this.oos.writeLong(along);
	}

	/**
	 * read a long
	 * 
	 * @return long
	 * @throws IOException
	 */
	public long marshallInLong() throws IOException {
		long res = 0;
		res = this.ois.readLong();
		return res;
	}

	/**
	 * write an Object, preceded by a type byte.<br>
	 * Supports limited set of classes, otherwise default java serialization is used. <br>
	 * <li>String - stored esp. for performance without object serialization
	 * <li>Integer, Byte, Boolean, Long - stored as primitives
	 * <li><b>null</b> - saved as type only<br>
	 * <li>objects that are not {@link Serializable} - saved as a string with class name and toString() value
	 * 
	 * @throws IOException
	 */
	public void marshallOutObject(Object obj) throws IOException {
		// Default tag, kept for any non-null object that is neither mapped nor Serializable.
		byte id = T_126_NON_SERIALIZABLE;
		if (obj != null) {
			if (marshalledObjects.containsKey(obj.getClass())) {
				id = marshalledObjects.get(obj.getClass());
			} else {
				if (obj instanceof Serializable) {
					id = T_0_SERIALIZABLE;
				}
			}
		} else {
			id = T_127_NULL;
		}

		// The tag is always written, even for null, which then writes nothing more.
		marshallOutByte(id);
		switch (id) {
		case T_0_SERIALIZABLE:
			// Default Java serialization, so the object's whole reachable graph must be
			// serializable.
			this.oos.writeObject(obj);
			break;
		case T_1_STRING:
			marshallOutString((String) obj);
			break;
		case T_2_INT:
			marshallOutInt((Integer) obj);
			break;
		case T_3_BYTE:
			marshallOutByte((Byte) obj);
			break;
		case T_4_BOOL:
			marshallOutBool((Boolean) obj);
			break;
		case T_5_LONG:
			marshallOutLong((Long) obj);
			break;
		case T_126_NON_SERIALIZABLE:
			// Produces text such as "NS(java.lang.Thread)=" plus toString(); the reader gets back
			// this String, not the original object.
			StringBuilder sb = new StringBuilder("NS(");
			sb.append(obj.getClass().getName());
			sb.append(")=");
			sb.append(obj.toString());
			marshallOutString(sb.toString());
			break;
		case T_127_NULL:
			break;
		default:
			assert (false); // this should never happen
		}
	}

	/**
	 * read an Object written by marshallOutObject
	 * 
	 * @throws IOException
	 */
	public Object marshallInObject() throws IOException, ClassNotFoundException {
		// The tag byte alone decides which read method consumes the following bytes.
		byte type = marshallInByte();
		switch(type) {
		case T_0_SERIALIZABLE: 
			return ois.readObject();
		case T_1_STRING: 
			return marshallInString();
		case T_2_INT: 
			return marshallInInt();
		case T_3_BYTE: 
			return marshallInByte();
		case T_4_BOOL: 
			return marshallInBool();
		case T_5_LONG: 
			return marshallInLong();
		case T_126_NON_SERIALIZABLE: 
			return marshallInString();
		case T_127_NULL: 
			return null;
		// With assertions disabled, an unknown tag yields null after consuming only the tag byte.
		default: assert(false);
		}
		return null;
	}

	/** write a Object* in form [length] <obj1>, <obj2> ... <objlength> */
	public void marshallOutObjectArray(Object[] objs) throws IOException {
		if (objs == null) {
			marshallOutByte((byte) 0); // null is written like an empty array
		} else {
			// The length goes out as a single byte, followed by each element as a tagged object.
			marshallOutByte((byte) objs.length);
			for (Object o : objs) {
				marshallOutObject(o);
			}
		}
	}

	public Object[] marshallInObjectArray() throws IOException, ClassNotFoundException {
		Object[] res = null;
		// A null array and an empty one both read back as an empty array.
		int count = marshallInByte();
		res = new Object[count];
		for (int i = 0; i < count; i++) {
			res[i] = marshallInObject();
		}
		return res;
	}

	/** writes as well if is P8Level, or standard Loglevel */
	public void marshallOutLevel(Level level) throws IOException {
		assert (level != null);

		// Only the int value is written, not the level name; the flag picks P8Level.parse or
		// Level.parse when reading.
		if (level instanceof P8Level) {
			marshallOutBool(true);
		} else {
			marshallOutBool(false);
		}
		marshallOutInt(level.intValue());
	}

	public Level marshallInLevel() throws IOException {
		Level def = Level.ALL;
		boolean isP8Level = marshallInBool();
		int val = marshallInInt();

		if (isP8Level) {
			def = P8Level.parse(val);
		} else {
			// Level.parse accepts a numeric string, returning the standard level with that value
			// (800 gives INFO) or a new level carrying it.
			def = Level.parse(Integer.toString(val));
		}
		return def;
	}

	public void marshallOutLogRecord(LogRecord record) throws IOException {
		assert (record != null);
		// A null record writes nothing at all.
		if (record != null) {
			if (record instanceof P8Record) { // check wether P8 - record or standard record
				// store flag which tells us it's a P8 record
				marshallOutBool(true);
				P8Component comp = ((P8Record) record).getComponent();
				// Stored as the enum ordinal; marshallInLogRecord indexes values() with it, so
				// reordering P8Component constants changes what decodes.
				marshallOutInt(comp.ordinal());
			} else {
				// great, no P8 specifics to take care
				marshallOutBool(false);
			}
			marshallOutLevel(record.getLevel());
			// marshall the rest of things, trying to get integer from message
			String keyStr = record.getMessage();
			try {
				// A message that parses as an int is stored as an int, and no bundle name is
				// written in that case. For example, "0042" goes out as 42 and reads back as "42".
				int key = Integer.parseInt(keyStr);
				marshallOutBool(true);
				marshallOutInt(key);
			} catch (NumberFormatException nfe) { // if not integer, store as String
				marshallOutBool(false);
				if (keyStr != null) {
					marshallOutString(keyStr);
				} else { // null message is stored as a serialized null object, read back as null
					marshallOutBool(false);
					// The false flag followed by writeObject(null) matches the object branch of
					// marshallInString, which returns null.
					this.oos.writeObject(null);
				}
				String bundleName = record.getResourceBundleName();
				if (bundleName != null) { // bundle name is only stored when present
					marshallOutBool(true);
					marshallOutString(bundleName);
				} else {
					marshallOutBool(false);
				}

			}

			// The remaining fields follow in a fixed order: parameters, sequence number, millis,
			// thread ID, then the thrown flag.
			marshallOutObjectArray(record.getParameters());
			marshallOutLong(record.getSequenceNumber());
			marshallOutLong(record.getMillis());
			marshallOutInt(record.getThreadID());
			Throwable throwable = record.getThrown();
			if (throwable != null) {
				marshallOutBool(true);
				// Throwable implements Serializable, so this goes through the tag-0 default
				// serialization path.
				marshallOutObject(throwable);
			} else {
				marshallOutBool(false);
			}
		}
	}

	/** utility method for de-serialization */
	public LogRecord marshallInLogRecord() throws IOException, ClassNotFoundException {
		LogRecord rec = null;
		P8Component comp = null;

		boolean isP8Record = marshallInBool();
		if (isP8Record) {
			int ordinal = marshallInInt();
			// An ordinal outside the current values() range throws ArrayIndexOutOfBoundsException.
			comp = P8Component.values()[ordinal];
		}
		Level level = marshallInLevel();
		boolean keyIsInt = marshallInBool();
		String key = null;
		String bundleName = null;
		if (keyIsInt) {
			key = Integer.toString(marshallInInt());
		} else {
			key = marshallInString();
			// The bundle flag exists only in the string-key branch, mirroring the writer.
			if (marshallInBool()) { // bundle might be availalbe for regular restored LogRecord
				bundleName = marshallInString();
			}
		}
		Object[] params = marshallInObjectArray();
		long seqNum = marshallInLong();
		long millis = marshallInLong();
		int thdId = marshallInInt();
		Throwable thrown = null;
		boolean throwableInfo = marshallInBool();
		if (throwableInfo) {
			thrown = (Throwable) marshallInObject();
		}

		if (isP8Record) {
			// P8Record's constructor sets the parameters itself, so only the plain LogRecord
			// branch needs setParameters.
			rec = new P8Record(comp, level, key, params);
		} else {
			rec = new LogRecord(level, key);
			rec.setParameters(params);
		}

		// The LogRecord constructor assigns a fresh sequence number, time and thread ID; these
		// setters replace them with the values that were written.
		rec.setSequenceNumber(seqNum);
		// Stays null for int keys, because the writer skips the bundle name for them.
		rec.setResourceBundleName(bundleName);
		rec.setThreadID(thdId);
		rec.setMillis(millis);
		rec.setThrown(thrown);

		return rec;
	}
}
