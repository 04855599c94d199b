package btp400.ass1;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.ConnectException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.logging.FileHandler;
import java.util.logging.Handler;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

/**
*	Station class
*
*/
public abstract class Station implements Serializable, Runnable
{

	private static final long serialVersionUID = 1L;
	/**
	 * Only classes in this package, ArrayList, String and Object (for the Object[] that ArrayList
	 * checks while it reads its elements) may be read from the socket. Every other class is
	 * rejected during reading.
	 */
	private static final ObjectInputFilter JOB_FILTER = ObjectInputFilter.Config.createFilter("btp400.ass1.*;java.util.ArrayList;java.lang.String;java.lang.Object;!*");
	private int portNumber;
	private volatile boolean isOnline;
	private Task stationTask;
	private Job currentJob;
	private Inventory stationInventory;

	/**
	 * Constructor for the Station
	 * @param portNumberInit_ the portNumber reserved for Station
	 * @param isOnline_ Whether Station should be online
	 * @throws ConfigFileException thrown if incorrect file name and port number
	 */
	Station(int portNumberInit_, boolean isOnline_) throws ConfigFileException
	{
		this.portNumber = portNumberInit_;
		this.setOnline(isOnline_);

		// The configuration is read from a file named TaskObjectConfig in the working directory.
		try (ObjectInputStream in = new ObjectInputStream(new FileInputStream("TaskObjectConfig")))
		{
			ArrayList<Task> tempArr = (ArrayList<Task>) in.readObject();
			boolean found = false;

			// The first task that lists this port wins. Later tasks with the same port are
			// ignored.
			for (Task t : tempArr)
			{
				for (int i : t.getStationPortNumber())
				{
					if(i == portNumberInit_)
					{
						this.stationTask = t;
						found = true;
						break;
					}
				}
				if(found)
					break;
			}
			// Thrown here only so the catch below turns it into the general port not found
			// message.
			if (stationTask == null)
				throw new ConfigFileException("task not found in array");
		}
		catch (ConfigFileException | ClassNotFoundException | IOException e)
		{
			throw new ConfigFileException("port not found in file");
		}
		// The station keeps a 100x copy of its task's inventory. For example, a task needing 10
		// bolts gives a stock of 1000, enough for 100 jobs.
		this.stationInventory = this.stationTask.getInventory().clone();
		for(Item i : stationInventory.getItemArrayList())
		{
			i.setQuantity(i.getQuantity() * 100);
		}
	}

	@Override
	public void run()
	{
		// Serves this station's state on the port 50 above its job port
		while (this.isOnline())
		{
			// The socket is reopened and serves one connection on each pass. Any I/O error takes
			// the whole station offline.
			try (ServerSocket serverSocket = new ServerSocket(this.getPortNumber()+50))
			{
				try (Socket receiveSocket = serverSocket.accept(); ObjectOutputStream out = new ObjectOutputStream(receiveSocket.getOutputStream()))
				{
					// The whole station is serialized, including its current job and inventory.
					out.writeObject(this);
				}
			}
			catch (IOException e)
			{
				this.setOnline(false);
			}
		}
	}

	/**
	 * Receives a job from another station
	 * @throws JobTransmissionFailureException thrown if unable to retrieve job from other station
	 */
	public void receiveJob() throws JobTransmissionFailureException
	{
		// Opens and closes a server socket for each job, so a sender that connects between jobs
		// gets ConnectException.
		try (ServerSocket serverSocket = new ServerSocket(this.getPortNumber()))
		{
			try (Socket receiveSocket = serverSocket.accept(); ObjectInputStream in = new ObjectInputStream(receiveSocket.getInputStream()))
			{
				in.setObjectInputFilter(JOB_FILTER);
				this.setCurrentJob((Job)in.readObject());
				// Loggers are looked up by job id, so stations in one JVM share a logger and add a
				// FileHandler each time.
				Logger jobLogger = Logger.getLogger("JobLog"+this.getCurrentJob().getJobId());
				try
				{
					FileHandler fileHandler = new FileHandler("JobLog"+this.getCurrentJob().getJobId()+".log", true);
					fileHandler.setFormatter(new SimpleFormatter());
					jobLogger.addHandler(fileHandler);
				} catch (IOException e)
				{
					jobLogger.severe("Could not access file");
				}
				// Needed because the job's logger is transient and arrives as null.
				this.getCurrentJob().setJobLogger(jobLogger);
				this.getCurrentJob().getJobLogger().info("Job " + this.getCurrentJob().getJobId() + "| Received on station " + this.getStationTask().getTaskName());
			}
		}
		catch (IOException | ClassNotFoundException e)
		{
			throw new JobTransmissionFailureException("receive failed");
		}
	}

	/**
	 * Sends job to a different station
	 * @throws JobTransmissionFailureException thrown if unable to send job to other station
	 */
	public void sendJob() throws JobTransmissionFailureException
	{
		Task nextTask = this.getStationTask();
		for (Task t : this.getCurrentJob().getTasks())
		{
			if(t.getTaskName().equals(this.getStationTask().getTaskName()))
			{
				// Takes the task that follows this station's task in the job. If this task is last
				// in the list, get throws IndexOutOfBoundsException.
				nextTask = this.getCurrentJob().getTasks().get(this.getCurrentJob().getTasks().indexOf(t) + 1);
			}
		}
		// Retries with the next station of the task until one accepts the connection
		while (true)
		{
			// Each retry moves to the next port in round robin, so one port that is down does not
			// block sending.
			try (Socket sendSocket = new Socket("localhost", nextTask.getAltStationPortNumber()))
			{
				try (ObjectOutputStream out = new ObjectOutputStream(sendSocket.getOutputStream()))
				{
					this.getCurrentJob().getJobLogger().info("Job " + this.getCurrentJob().getJobId() + "| Sent from station " + this.getStationTask().getTaskName());

					// Handlers are closed before the job is written so the log file is released
					// while the next station may be opening it.
					for( Handler h : this.getCurrentJob().getJobLogger().getHandlers())
						h.close();

					out.writeObject(this.getCurrentJob());
				}
				break;
			}
			catch (ConnectException e)
			{
				try
				{
					// Waits 1 second between connection attempts. An interrupt is ignored and
					// retrying goes on.
					Thread.sleep(1000);
				} catch (InterruptedException ex)
				{
				}
			}
			catch (IOException e)
			{
				throw new JobTransmissionFailureException("send failed");
			}
		}

	}

	private void process() throws InventoryEmpty, InterruptedException
	{
		this.getCurrentJob().getJobLogger().info("Job " + this.currentJob.getJobId() + "| Processing start for task " + this.getStationTask().getTaskName());
		// Takes one task's worth of items. Running short throws InventoryEmpty, which takes the
		// station offline in main.
		this.stationInventory.useItems(stationTask.getInventory());
		for(Task t : this.currentJob.getTasks())
		{
			if (t.getTaskName().equals(this.stationTask.getTaskName()))
				t.setCompleted(true);
		}
		// Stands in for 10 seconds of work on each job.
		Thread.sleep(10000);
		this.getCurrentJob().getJobLogger().info("Job " + this.currentJob.getJobId() + "| Processing end for task " + this.getStationTask().getTaskName());
	}

	/**
	 * Getter for Station task
	 * @return Task specific to this Station
	 */
	public Task getStationTask()
	{
		return this.stationTask;
	}

	/**
	 * Returns whether Station is online
	 * @return boolean of whether Station is online
	 */
	public boolean isOnline()
	{
		return this.isOnline;
	}

	/**
	 * Setter for Station online status
	 * @param isOnline_ the Station's online status
	 */
	public void setOnline(boolean isOnline_)
	{
		this.isOnline = isOnline_;
	}

	/**
	 * Getter for the current Job
	 * @return the Station's current Job
	 */
	public Job getCurrentJob()
	{
		return this.currentJob;
	}

	/**
	 * Setter for Station's current Job
	 * @param currentJob_ the Station's current Job
	 */
	public void setCurrentJob(Job currentJob_)
	{
		this.currentJob = currentJob_;
	}

	/**
	 * Getter for the classes port number
	 * @return int of this Station's port number
	 */
	public int getPortNumber()
	{
		return this.portNumber;
	}

	/**
	 * Main method for Station class
	 * @param args station type (initial, intermediate or final), port number, online flag and,
	 *             for initial and final stations, a file name
	 * @throws IllegalArgumentException thrown if any of the arguments are incorrect
	 */
	public static void main(String[] args) throws IllegalArgumentException
	{

		String stationTypeInit = args[0];
		// args[1] that is not a number throws NumberFormatException, which is not caught.
		int portNumberInit = Integer.parseInt(args[1]);
		boolean isOnline = Boolean.parseBoolean(args[2]);
		Station station;
		switch (stationTypeInit)
		{
			case "initial":
				try
				{
					station = new initialStation(portNumberInit, isOnline, args[3]);
				}
				catch (ConfigFileException e)
				{
					throw new IllegalArgumentException("Port number incorrect");
				}
				catch (ArrayIndexOutOfBoundsException | ClassNotFoundException | IOException e)
				{
					throw new IllegalArgumentException("FileName incorrect");
				}
				break;
			case "intermediate":
				try
				{
					station = new intermediateStation(portNumberInit, isOnline);
				} catch (ConfigFileException e)
				{
					throw new IllegalArgumentException("Port number incorrect");
				}
				break;
			case "final":
				try
				{
					station = new finalStation(portNumberInit, isOnline, args[3]);
				}
				catch (ConfigFileException e)
				{
					throw new IllegalArgumentException("Port number incorrect");
				}
				break;
			default:
				throw new IllegalArgumentException("Station type incorrect");
		}

		// The state thread is a daemon, so the process ends with this loop even while that thread
		// still waits in accept.
		Thread stateThread = new Thread(station);
		stateThread.setDaemon(true);
		stateThread.start();

		// Any failure in one job ends the loop for every later job.
		while (station.isOnline())
		{
			try
			{
				station.receiveJob();
				station.process();
				station.sendJob();
				// Cleared so that a later failure is not logged against a job that has already
				// finished.
				station.setCurrentJob(null);
			}
			catch (InventoryEmpty | JobTransmissionFailureException | InterruptedException e)
			{
				if(station.getCurrentJob() != null)
				{
					station.getCurrentJob().getJobLogger().info("Job " + station.currentJob.getJobId() + "| got interrupted at " + station.getStationTask().getTaskName());
				}
				station.setOnline(false);
			}
		}
	}
}
