/*
 * Tests drive Monitor through a configuration.xml written into the working folder just before each
 * Monitor is built. They check the frequency values through reflection, polling between start and
 * stop, and a single tick called directly.
 */
package zensalio.foldermonitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.Test;

public class MonitorTest {

	/**
	 * Callers append the quoted folder and the rest of the converter element to this prefix.
	 */
	private static final String COPY = "<converter name='copy' class='zensalio.foldermonitor.CopyWorker' extension='txt' folder=";

	private static Monitor monitor(String body) throws Exception {
		// Files.copy needs the destination folder "out" to exist already.
		Files.createDirectories(Paths.get("out"));
		Files.writeString(Paths.get("configuration.xml"), "<configuration>" + body + "</configuration>");
		return new Monitor();
	}

	private static Path file(String name) throws Exception {
		// Each file's content is its own path, which the copy check compares later.
		Files.createDirectories(Paths.get(name).getParent());
		return Files.writeString(Paths.get(name), name);
	}

	@Test
	public void frequencyIsClampedOrDefault() throws Exception {
		Method frequency = Monitor.class.getDeclaredMethod("getFrequency");
		frequency.setAccessible(true);
		// Pairs of configured value and expected frequency.
		int[] values = { 500, 1000, 30000, 10000, 5000, 5000 };
		for (int i = 0; i < values.length; i += 2)
			assertEquals(values[i + 1], frequency.invoke(monitor("<parameter name='frequency' value='" + values[i] + "'/>")));
		assertEquals(2000, frequency.invoke(monitor("")));
	}

	@Test
	public void startProcessesUntilStop() throws Exception {
		Monitor monitor = monitor(COPY + "'run'><parameter name='destination' value='out'/></converter>");
		monitor.start();
		Path first = file("run/1.txt");
		// Waits up to 100 × 100 ms = 10 s for the first file to be moved.
		for (int i = 0; i < 100 && Files.exists(first); i++)
			Thread.sleep(100);
		monitor.stop();
		Path second = file("run/2.txt");
		// Three seconds is longer than the default 2000 frequency.
		Thread.sleep(3000);
		assertFalse(Files.exists(first));
		assertTrue(Files.exists(second));
	}

	@Test
	public void tickMovesMatchingFilesAndKeepsFailures() throws Exception {
		// The class no.Such cannot be loaded, and the folder "missing" does not exist, so copying
		// into it throws and f.txt should stay.
		Monitor monitor = monitor("<converter name='none' class='no.Such' folder='in' extension='txt'/>"
				+ COPY + "'fail'><parameter name='destination' value='missing'/></converter>"
				+ COPY + "'in'><parameter name='destination' value='out'/></converter>");
		Path failed = file("fail/f.txt"), other = file("in/c.csv");
		file("in/a.txt");
		file("in/b.txt");
		monitor.actionPerformed(null);
		for (String name : new String[] { "a.txt", "b.txt" }) {
			assertEquals("in/" + name, Files.readString(Paths.get("out", name)));
			assertFalse(Files.exists(Paths.get("in", name)));
		}
		assertTrue(Files.exists(failed));
		assertTrue(Files.exists(other));
	}
}
