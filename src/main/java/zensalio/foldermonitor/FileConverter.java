package zensalio.foldermonitor;

import java.io.FilenameFilter;

class FileConverter {

	private String name;
	private FileConverterWorker worker;
	private String folder;
	private String extension;

	FileConverter(String name, FileConverterWorker worker, String folder, String extension) {
		this.name = name;
		this.worker = worker;
		this.folder = folder;
		this.extension = extension;
	}

	/** @return name of the converter */
	public String getName() {
		return name;
	}

	/** @return worker that processes the files */
	public FileConverterWorker getWorker() {
		return worker;
	}

	/** @return folder monitored by the converter */
	public String getFolder() {
		return folder;
	}

	/** @return filter of the file names with the converter's extension */
	public FilenameFilter getFilenameFilter() {
		return (dir, filename) -> filename.endsWith("." + extension);
	}
}
