package zensalio.foldermonitor;

import zensalio.foldermonitor.configuration.CfgConverter;
import zensalio.foldermonitor.configuration.Configuration;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FilenameFilter;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.Timer;

class Monitor implements ActionListener {

	// Parameters
	private static int MINIMUM_FREQUENCY = 1000;
	private static int MAXIMUM_FREQUENCY = 10000;
	private static int DEFAULT_FREQUENCY = 2000;
	
	private Timer timer;
	private List<FileConverter> fileConverters = new ArrayList<FileConverter>();
	private Configuration configuration;
	
	Monitor() {
		System.out.println("Starting ...");

		// Load configuration.
		configuration = Configuration.load();

		for (CfgConverter cfgConverter : configuration.getConverters())
			try {
				// Get class of converter and instantiate it
				// The class needs a public no-argument constructor and must implement
				// FileConverterWorker. Otherwise the exception is caught below, that converter is
				// skipped, and the remaining ones still load.
				FileConverterWorker worker = (FileConverterWorker) Class.forName(cfgConverter.getClazz()).newInstance();
				
				// Set parameters in converter
				Map<String, String> parameters = new HashMap<String, String>();
				// If two parameters share a name, the later value overwrites the earlier one.
				cfgConverter.getParameters().stream().forEach( p -> {
					parameters.put(p.getName(), p.getValue());
				});
				worker.setParameters(parameters);

				fileConverters.add( new FileConverter( 
						cfgConverter.getName(), 
						worker, 
						cfgConverter.getFolder(), 
						cfgConverter.getExtension()));
			} catch (Exception e) {
				System.out.println("Problem " + e.getMessage());
			}
	}

	/**
	 * Get the frequency of folder monitoring. The minimum is 1 second and 
	 * the maximum is 10 seconds. The default value is 2 seconds.
	 * @return frequency in milliseconds
	 */
	private int getFrequency() {
		try {
			// A missing (null) or non-numeric value throws and falls back to 2000. In-range values
			// are clamped, so 500 becomes 1000 and 30000 becomes 10000.
			Integer frequency = Integer.valueOf(getParameter("frequency"));
			if (frequency < MINIMUM_FREQUENCY)
				return MINIMUM_FREQUENCY;
			else if (frequency > MAXIMUM_FREQUENCY)
				return MAXIMUM_FREQUENCY;
			else
				return frequency;
		} catch (Exception e) {
			return DEFAULT_FREQUENCY;
		}
	}

	/**
	 * Gets the value of parameter. If no parameter is found in configuration, 
	 * return null.
	 * @param name name of parameter
	 * @return null if no parameter with name specified.
	 */
	public String getParameter(String name) {
		return configuration.getParameter(name);
	}

	/**
	 * Get files of the folder that match the filter.
	 * @param folder folder of the converter
	 * @param filter filename filter
	 * @return names of the matching files
	 */
	private String[] getFiles(String folder, FilenameFilter filter) {
		return new File(folder).list(filter);
	}
	
	/**
	 * Start monitoring. Call the actionPerformed method every x 
	 * milliseconds. This respects the frequency parameter.
	 */
	public void start() {
		// The delay is read only here, so a new frequency takes effect only after stop() and
		// start().
		timer = new Timer(getFrequency(), this);         
		timer.start();
		System.out.println("Monitoring started.");
	}

	/**
	 * Stop monitoring. Can be restarted with start().
	 */
	public void stop() {
		// start() must have been called first, since the timer is only created there.
		timer.stop();
		System.out.println("Monitoring stopped.");
	}

	/**
	 * This method is called every frequency milliseconds.
	 */
	@Override
	public void actionPerformed(ActionEvent event) {
		for( FileConverter converter : this.fileConverters ) {
			System.out.println("Invoking converter " + converter.getName());
			for (String filename : getFiles(converter.getFolder(), converter.getFilenameFilter()))
				try {
					// Call the worker that implements the "process" method.
					System.out.println("Converting file " + filename );
					// If process throws, the delete is skipped and the file stays in place for the
					// next tick.
					converter.getWorker().process(converter.getFolder(), filename);
					// If processed ok then remove file
					Files.delete(FileSystems.getDefault().getPath(converter.getFolder(), filename));
				} catch (Exception e) {
					// A failure on one file does not stop the remaining files or converters.
					e.printStackTrace();
				}
		}
	}
	
}
