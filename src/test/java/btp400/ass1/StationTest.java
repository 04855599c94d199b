/*
 * Starts stations through Station.main in daemon threads, or in a separate JVM where the process
 * has to end, and plays the neighbouring stations over sockets: send hands a job to a station's
 * port, and receive listens on a port as the next station would. Jobs are built fresh from the
 * TaskObjectConfig file written once before all tests, so every task starts not completed. Each
 * test uses different ports because started stations are never stopped.
 */
package btp400.ass1;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.ConnectException;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
*	Test class for the stations, each run through Station.main as its own process would run it.
*	Every test uses its own ports, since the stations keep running in daemon threads.
*
*/
class StationTest
{
	@TempDir
	static Path dir;

	@BeforeAll
	static void setUp() throws Exception
	{
		// Writes TaskObjectConfig into the working directory, where job reads it for every test.
		tempTaskObjectConfigCreator.main(new String[0]);
	}

	private static void start(String... args)
	{
		Thread station = new Thread(() -> Station.main(args));
		// Daemon, so a station still blocked on its socket does not keep the JVM alive after the
		// tests.
		station.setDaemon(true);
		station.start();
	}

	/**
	 * A job holding the nine tasks of TaskObjectConfig, none completed
	 */
	@SuppressWarnings("unchecked")
	private static Job job(int id) throws Exception
	{
		try (ObjectInputStream in = new ObjectInputStream(new FileInputStream("TaskObjectConfig")))
		{
			return new Job(id, (ArrayList<Task>) in.readObject());
		}
	}

	/**
	 * Connects to a station's port, waiting until the station listens on it
	 */
	private static Socket connect(int port) throws Exception
	{
		for (int i = 0; ; i++)
		{
			try
			{
				return new Socket("localhost", port);
			}
			catch (ConnectException e)
			{
				// Allows up to 101 attempts 100 ms apart, about ten seconds, before the refused
				// connection fails the test.
				if (i == 100)
					throw e;
				Thread.sleep(100);
			}
		}
	}

	private static void send(int port, Job job) throws Exception
	{
		try (Socket socket = connect(port); ObjectOutputStream out = new ObjectOutputStream(socket.getOutputStream()))
		{
			out.writeObject(job);
		}
	}

	/**
	 * Receives a job as the next station would, within a minute
	 */
	private static Job receive(int port) throws Exception
	{
		try (ServerSocket server = new ServerSocket(port))
		{
			// If no station connects within 60 seconds, accept throws and the test fails.
			server.setSoTimeout(60000);
			try (Socket socket = server.accept(); ObjectInputStream in = new ObjectInputStream(socket.getInputStream()))
			{
				return (Job) in.readObject();
			}
		}
	}

	private static boolean completed(Job job, String taskName)
	{
		// get throws NoSuchElementException if no task has that name.
		return job.getTasks().stream().filter(t -> t.getTaskName().equals(taskName)).findFirst().get().isCompleted();
	}

	@Test
	void initialStationSendsOnlyValidJobs() throws Exception
	{
		Job invalid = job(1);
		// Paint and Engrave VIN swapped, so the last task is not Engrave VIN.
		Collections.swap(invalid.getTasks(), 7, 8);
		Path jobFile = dir.resolve("JobInput");
		try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(jobFile.toFile())))
		{
			out.writeObject(new ArrayList<>(List.of(invalid, job(2))));
		}
		// Arguments are station type, port, a flag and the job file; job 1 has to be dropped, so
		// job 2 is the first to reach 9002, the first port of Install Axels.
		start("initial", "9001", "true", jobFile.toString());

		Job sent = receive(9002);
		Assertions.assertEquals(2, sent.getJobId());
		Assertions.assertTrue(completed(sent, "Install Chassis"));
	}

	@Test
	void intermediateStationSendsToAlternatePort() throws Exception
	{
		start("intermediate", "9004", "true");
		send(9004, job(3));

		// Nothing listens on 9005, the first port of Install GearBox.
		Job sent = receive(9006);
		Assertions.assertEquals(3, sent.getJobId());
		Assertions.assertTrue(completed(sent, "Install Brakes"));
		// The job arrived fresh, so Install Axels is still not completed while the station's own
		// Install Brakes is.
		Assertions.assertFalse(completed(sent, "Install Axels"));
	}

	@Test
	void finalStationAppendsSummary() throws Exception
	{
		Path output = dir.resolve("output.txt");
		Files.writeString(output, "earlier\n");
		start("final", "9011", "true", output.toString());
		send(9011, job(4));

		// The earlier content stays, followed by the job id, one tab-indented line per task and a
		// trailing line separator; only Engrave VIN, the final station's own task, is completed.
		String expected = "earlier\nJob id: 4\n";
		for (String name : List.of("Install Chassis", "Install Axels", "Install Brakes", "Install GearBox", "Install Transmission", "Install CollisionSensors", "Install Doors/WindShield", "Paint"))
			expected += "\t" + name + ": Not Completed\n";
		expected += "\tEngrave VIN: Completed\n" + System.lineSeparator();
		// Polls up to 600 times at 100 ms, about a minute, because the station writes the file on
		// its own thread.
		for (int i = 0; i < 600 && !Files.readString(output).equals(expected); i++)
			Thread.sleep(100);
		Assertions.assertEquals(expected, Files.readString(output));
	}

	@Test
	void offlineStationProcessEnds() throws Exception
	{
		// The classpath is the directory or jar that Station was loaded from, so the child JVM
		// finds the same classes.
		String classes = Path.of(Station.class.getProtectionDomain().getCodeSource().getLocation().toURI()).toString();
		Process process = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(), "-cp", classes,
				"btp400.ass1.Station", "intermediate", "9009", "true").inheritIO().start();
		try
		{
			// Bytes that are no serialized job make receiving fail, which takes the station offline.
			try (Socket socket = connect(9009))
			{
				socket.getOutputStream().write(new byte[] {1, 2, 3, 4});
			}
			// waitFor returns false if the process is still running after 20 seconds.
			Assertions.assertTrue(process.waitFor(20, TimeUnit.SECONDS));
		}
		finally
		{
			// Kills the child even after a failed assertion, so no station process outlives the
			// test.
			process.destroyForcibly();
		}
	}

	@Test
	void stationServesItsState() throws Exception
	{
		start("intermediate", "9007", "true");
		// The state is read from port 9057, not from the station's job port 9007.
		try (Socket socket = connect(9057); ObjectInputStream in = new ObjectInputStream(socket.getInputStream()))
		{
			Station station = (Station) in.readObject();
			Assertions.assertEquals("Install Transmission", station.getStationTask().getTaskName());
			Assertions.assertTrue(station.isOnline());
		}
	}

	@Test
	void commandLineMistakes()
	{
		Assertions.assertEquals("Station type incorrect", Assertions.assertThrows(IllegalArgumentException.class,
				() -> Station.main(new String[] {"middle", "9004", "true"})).getMessage());
		// 9012 lies outside the ports 9001 to 9011 that the config lists.
		Assertions.assertEquals("Port number incorrect", Assertions.assertThrows(IllegalArgumentException.class,
				() -> Station.main(new String[] {"intermediate", "9012", "true"})).getMessage());
		Assertions.assertEquals("FileName incorrect", Assertions.assertThrows(IllegalArgumentException.class,
				() -> Station.main(new String[] {"initial", "9001", "true", dir.resolve("missing").toString()})).getMessage());
	}
}
