package btp400.ass1;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.logging.FileHandler;
import java.util.logging.Handler;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

/**
 * initialStation class
 * Extends Station class
 * A class to handle the very first station of the pipeline
 * Contains additional responsibilities, specific to the first station in the pipeline
 * Receives list of jobs from a serialized file
 *
 */

public class initialStation extends Station {
	private static final long serialVersionUID = 1L;
	private ArrayList<Job> jobs;

	// constructor
	public initialStation(int portNumberInit, boolean isOnline, String fileName)
			throws IOException, ConfigFileException, ClassNotFoundException {
		super(portNumberInit, isOnline);
		// deserialize jobs file
		try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(fileName))) {
			jobs = (ArrayList<Job>) in.readObject();
		}
	}

	// overridden receiveJob method, runs until given list of jobs is exhausted or
	// valid job is found
	@Override
	public void receiveJob() throws JobTransmissionFailureException {
		try {
			boolean keepReading = true;
			while (keepReading) {
				// Only the head of the list is read and then removed, so a job that fails the
				// checks is never returned to the list or retried.
				setCurrentJob(jobs.get(0)); // always takes first member of jobs array
				jobs.remove(0); // makes sure the jobs array gets exhausted
				Logger jobLogger = Logger.getLogger("JobLog" + getCurrentJob().getJobId());
				try {
					// The log file name uses the job id, and append is false, so a second job with
					// the same id overwrites the earlier log.
					FileHandler fileHandler = new FileHandler("JobLog" + getCurrentJob().getJobId() + ".log", false);
					fileHandler.setFormatter(new SimpleFormatter());
					jobLogger.addHandler(fileHandler);
				} catch (IOException e) {
					// When the file can't be opened, the logger still works without a file
					// handler, so the job is checked anyway.
					jobLogger.severe("Could not access file");
				}
				getCurrentJob().setJobLogger(jobLogger);
				getCurrentJob().getJobLogger().info(
						"Job " + getCurrentJob().getJobId() + "| Received on station " + getStationTask().getTaskName());
				// All four JobCheck tests must pass, and && stops at the first one that fails, so
				// the remaining checks are skipped.
				if (JobCheck.tasksRepeat(getCurrentJob()) && JobCheck.mandTaskCheck(getCurrentJob())
						&& JobCheck.initialTaskFirst(getCurrentJob()) && JobCheck.finalTaskLast(getCurrentJob())) {
					keepReading = false; // valid job found
					getCurrentJob().getJobLogger().info("Job" + getCurrentJob().getJobId() 
							+ " | Valid Job, Pased Job check");
				} else {
					getCurrentJob().getJobLogger().info("Job" + getCurrentJob().getJobId() 
					+ " | Invalid Job, failed Job check");
					// Handlers are closed only for rejected jobs; the accepted job keeps its open
					// log file for the later logging.
					for (Handler h : getCurrentJob().getJobLogger().getHandlers()) {
					    h.close();   //must call h.close or a .LCK file will remain.
					}
				}
			}
		} catch (IndexOutOfBoundsException e) {
			// An IndexOutOfBoundsException means the list ran out before any job passed all four
			// checks, including when the deserialized list was empty from the start.
			throw new JobTransmissionFailureException("receive failed");
		}
	}
}
