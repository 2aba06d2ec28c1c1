/*
 * Writes log records through a P8Marshaller into rotating binary files named prefix.uuid.index.
 * The first publish opens file index 0; after publishCount records, or after a write error,
 * cycleFiles shifts existing files up one index and reopens index 0 with a fresh header. On a
 * write error the old file is kept as a CORRUPTED copy and a SEVERE Runtime record with the stack
 * trace is written to the new file.
 */
package com.ibm.p8.utilities.log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.UUID;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

public class P8BinaryFileHandler extends Handler implements NoFormatOnFly
{
	public static final long headerUID = 0x01;
	
	/**
	 * These flags are passed as the fileCorrupted argument and choose between plain and CORRUPTED
	 * file names.
	 */
	private static final boolean FILE_OK = false;
	private static final boolean FILE_CORRUPTED = true;
	private File currentFile;
	private P8Marshaller mas = new P8Marshaller();
	private String filePrefix;
	private int cycleCount;
	private int publishCount;
	private int currentPubCount;
	private enum FileState {init, open, unavailable, closed};
	private FileState fileState = FileState.init;
	private FileOutputStream currentOpenFileStream;
	private String uuid;
	/**
	 * Set around the recursive publish in the catch block, so a second failure while writing the
	 * corruption record does not cycle files again.
	 */
	private boolean publishingCorruptionRecord = false;

	public P8BinaryFileHandler(String prefix, int publishCount, int cycleCount)
	{
		this.filePrefix = prefix;
		this.cycleCount = cycleCount;
		this.publishCount =  publishCount;
	}
	
/**
 * Closes the current file, writing any close record.
 */
	public synchronized void close()
	{
		try {
			mas.endMarshallOut();
			if(currentOpenFileStream != null)
			{
				currentOpenFileStream.close();
				fileState = FileState.closed;
			}
		} catch (IOException e) {
		}
	}

	public synchronized void flush()
	{
		try {
			mas.flushOut();
			currentOpenFileStream.flush();
		} catch (IOException e) {
		}
	}

	public synchronized void publish(LogRecord record)
	{
		// A closed or never-opened handler reopens lazily here; once unavailable, records are
		// silently dropped.
		if(fileState == FileState.closed || fileState == FileState.init)
			cycleFiles(FILE_OK);
		if(fileState != FileState.unavailable)
		{
			try 
			{
				// A publishCount of zero or less turns off count-based rotation; with 10000, the
				// 10001st record starts a new file.
				if(this.currentPubCount >= this.publishCount && this.publishCount > 0)
				{
					currentPubCount = 0;
					cycleFiles(FILE_OK);
				}
				mas.marshallOutLogRecord(record);
				flush();
				this.currentPubCount++;
			} catch (IOException e) 
			{
				if(!publishingCorruptionRecord)
				{
					cycleFiles(FILE_CORRUPTED);
					ByteArrayOutputStream baos = new ByteArrayOutputStream();
					PrintStream ps = new PrintStream(baos);
					e.printStackTrace(ps);
					P8Record rec = new P8Record(P8Component.Runtime,P8Level.SEVERE,"1",new Object[]{new String(baos.toByteArray())});
					publishingCorruptionRecord = true;
					this.publish(rec);
					publishingCorruptionRecord = false;
				}
			}
		}
	}
	private void cycleFiles(boolean fileCorrupted)
	{
		if(fileState == FileState.open)
			close();
		// Walks from the highest index down so each rename target is already free: with cycleCount
		// 100, index 100 is deleted, 99 becomes 100, down to 0 becoming 1.
		if(fileState != FileState.init)
			for(int i = cycleCount;i >= 0;i--)
			{
				File file = generateFile(i, FILE_OK); 
				if (file.exists())
				{
					if (i < cycleCount)
					{
						// On corruption, index 0 becomes CORRUPTED.1 instead of plain 1.
						if (i == 0 && fileCorrupted)
							file.renameTo(generateFile(1, FILE_CORRUPTED));
						else
							file.renameTo(generateFile(i + 1, FILE_OK));
					}
					else 
						file.delete();
				}
				else // check for corrupted versions 
				{
					File cfile = generateFile(i, FILE_CORRUPTED);
					if (cfile.exists())
					{
						if (i < cycleCount)
							cfile.renameTo(generateFile(i + 1, FILE_CORRUPTED));
						else 
							cfile.delete();
					}
						
				}
			}
		currentFile = generateFile(0, FILE_OK);
		open();
	}
		private void open()
	{
		try 
		{
			currentOpenFileStream = new FileOutputStream(currentFile);
			mas.startMarshallOut(currentOpenFileStream);
			writeHeader();
			fileState = FileState.open;
		} catch (IOException e) 
		{
			// Leaves the handler unavailable, so publish skips all later writes.
			close();
			fileState = FileState.unavailable;
		}
		
	}
	
	private File generateFile(int index, boolean fileCorrupted)
	{
		// Chosen once per handler, so every rotated file shares one UUID.
		if(this.uuid == null)
			this.uuid = UUID.randomUUID().toString();
		StringBuilder filename = new StringBuilder(filePrefix);
		filename.append('.');
		filename.append(uuid);
		filename.append('.');
		if (fileCorrupted)
		{
			filename.append("CORRUPTED");
			filename.append('.');
		}
		filename.append(index);
		
		return new File(filename.toString());
	}
	

	private void writeHeader() throws IOException
	{
		// The header is headerUID, the long 1, then the build tag string.
		mas.marshallOutLong(headerUID);
		mas.marshallOutLong(1L);
		StringBuilder header = new StringBuilder("Build Tag:");
		header.append(Version.getBuildId());
		mas.marshallOutString(header.toString());
	}

	
	/**
	 * Utility function to access the name of the current trace file
	 * 
	 * @return absolute path to current trace file
	 */
	String getCurrentFilename()
	{
		return currentFile!=null?currentFile.getAbsolutePath():null;
	}
}
