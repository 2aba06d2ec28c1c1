package com.ibm.p8.library.standard.xapic;

import com.ibm.phpj.sapi.FileLoadingStrategy;
import com.ibm.phpj.streams.StatInformation;
import com.ibm.phpj.xapi.RuntimeServices;

import java.io.IOException;

/**
 * Implementation of {@link com.ibm.p8.library.standard.xapic.XAPICCallbackHandler} that deals
 * with file related functionality for the native code.
 */
public class XAPICFileHandler
	implements XAPICCallbackHandler {
	
	/**
	 * A RuntimeServices object for the lifetime of the XAPIC library.
	 */
	private RuntimeServices runtimeServices;

	/**
	 * Method to initialise the handler.
	 * 
	 * @param runtimeServices a RuntimeServices metaobject for the lifetime of the server.
     * @param nativeLibrary an instance of the XAPIC native library.
	 */
	public void initHandler(RuntimeServices runtimeServices, XAPICLibrary nativeLibrary) {
		this.runtimeServices = runtimeServices;
	}
	
	/**
	 * Method to create a StatInformation struct from provided values.
	 * 
	 * @param accessModeFlags Flags for file permissions.
	 * @param fileNode File inode value.
	 * @param device File owning device.
	 * @param numberLinks Number of links to file.
	 * @param fileOwnerUser User id of file owner.
	 * @param fileOwnerGroup Group id of file owner.
	 * @param fileSize Size of file in bytes.
	 * @param specialDevice Special device.
	 * @param blocksAllocated Number of blocks allocated.
	 * @param blockSize Block size for filesystem I/O.
	 * @param lastAccessedTime Time of last access.
	 * @param lastModifiedTime Time of last modification.
	 * @param lastChangedTime Time of last inode change.
	 * @param isFile Is path a regular file?
	 * @param isDirectory Is path a directory?
	 * @param isLink Is path a symbolic link?
	 * 
	 * @return An Object representing a StatInformation struct as defined in the Streams module.
	 */
	public Object createStatInformation(long accessModeFlags, long fileNode, long device, long numberLinks,
			long fileOwnerUser, long fileOwnerGroup, long fileSize, long specialDevice,
			long blocksAllocated, long blockSize, long lastAccessedTime, long lastModifiedTime,
			long lastChangedTime, boolean isFile, boolean isDirectory, boolean isLink) {
		StatInformation statInformation = new StatInformation();
		statInformation.setSize(fileSize);
		statInformation.setLastModifiedTime(lastModifiedTime);
		statInformation.setLastChangedTime(lastChangedTime);
		statInformation.setLastAccessTime(lastAccessedTime);
		// The StatInformation fields are set one by one, and their order carries no meaning.
		statInformation.setAccessMode(accessModeFlags);
		statInformation.setNode(fileNode);
		statInformation.setOwnerUser(fileOwnerUser);
		statInformation.setOwnerGroup(fileOwnerGroup);
		statInformation.setDevice(device);
		statInformation.setNumberLinks(numberLinks);
		statInformation.setSpecialDevice(specialDevice);
		statInformation.setBlocksSize(blockSize);
		statInformation.setBlocksAllocated(blocksAllocated);
		statInformation.setIsFile(isFile);
		statInformation.setIsDirectory(isDirectory);
		statInformation.setIsLink(isLink);
		return statInformation;
	}

	/**
	 * Method to check a path against the base directory paths.
	 * 
	 * @param pathBytes The path as a byte representation in the local 8-bit
	 *                  encoding.
	 * 
	 * @return A boolean indicating the result of the check.
	 */
	public boolean checkAgainstBaseDirectoryPaths(byte[] pathBytes) {
		// The same decoded path is passed as both path arguments. Null bytes give a null path
		// rather than an exception here.
		String path = (null != pathBytes) ? runtimeServices.getEnvironmentService().decodeBytes(pathBytes) : null;
		return runtimeServices.getEnvironmentService().checkAgainstBaseDirectoryPaths(path, path, true);
	}
	
	/**
	 * Method to create a temporary file.
	 * 
	 * @param directoryBytes The directory as a byte representation in the local 8-bit encoding.
	 * @param prefixBytes The file name prefix as a byte representation in the local 8-bit encoding.
	 * 
	 * @return A byte array representing the path.
	 */
	public byte[] createTemporaryFile(byte[] directoryBytes, byte[] prefixBytes) {
        String directory = (null != directoryBytes) ? runtimeServices.getEnvironmentService().decodeBytes(directoryBytes) : null;
        String prefix = (null != prefixBytes) ? runtimeServices.getEnvironmentService().decodeBytes(prefixBytes) : null;
        // A null directory or prefix is passed to createTempFile as null.
        String tempFile = runtimeServices.getEnvironmentService().createTempFile(directory, prefix);
		// If no temporary file is created, native code receives null instead of an empty path.
		return (null != tempFile) ? runtimeServices.getEnvironmentService().encodeString(tempFile) : null;
	}

	/**
	 * Method to get the current working directory.
	 * 
	 * @return A byte array representing the current working directory.
	 */
	public byte[] getCurrentWorkingDirectory() {
	    FileLoadingStrategy strategy = runtimeServices.getRuntimeManager().getFileLoadingStrategy();
	    String cwd = strategy.getCurrentWorkingDirectory();
		return (null != cwd) ? runtimeServices.getEnvironmentService().encodeString(cwd): null;
	}

	/**
	 * Method to make an absolute path from a given file path.
	 * 
	 * @param pathBytes The file path as a byte representation in the local 8-bit
	 *                  encoding.
	 * @param pathMustExist Whether the path must exist.
	 * @param expandLinks Whether links are expanded.
	 *                  
	 * @return A byte array representing the absolute path, or null.
	 */
	public byte[] getAbsolutePath(byte[] pathBytes, boolean pathMustExist, boolean expandLinks) {
        FileLoadingStrategy strategy = runtimeServices.getRuntimeManager().getFileLoadingStrategy();
        String path = (null != pathBytes) ? runtimeServices.getEnvironmentService().decodeBytes(pathBytes) : null;
        // Relative paths are resolved against the working directory reported by the file loading
        // strategy.
        String cwd = strategy.getCurrentWorkingDirectory();
        try {
            String absolutePath = strategy.findStartingFrom(path, cwd, pathMustExist, expandLinks);
            return (null != absolutePath) ? runtimeServices.getEnvironmentService().encodeString(absolutePath) : null;
        } catch (IOException exception) {
            // An IOException returns null, the same as a path that is not found, so native code
            // cannot tell the two apart.
            return null;
        }
	}
}
